/*
 * Shows a sectioned, searchable list of game schedule rows with per-quarter football scores,
 * mixing header rows (ListSection) and game rows (ScoreBoardViewScheduleData) in one backing list.
 * The constructor keeps the caller's list as the live dataList and a snapshot of it in searchList.
 * filter scans the snapshot on a worker thread, then on the UI thread rebuilds dataList through
 * searchDataList, which sorts the matches and puts a header before each new group key, and calls
 * notifyDataSetChanged. getView picks a header or game layout from getItemViewType, and the holder
 * classes bind and recycle the row widgets.
 */
package com.lanlenor.pabs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ViewScheduleFootballQuarterAdapter extends ArrayAdapter<ListData> {

    /**
     * The view type values must stay within 0 to getViewTypeCount()-1, because ListView uses them
     * as indexes for its pools of recycled rows.
     */
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_NONE = 0;
    /**
     * Formats the parsed score date back to text for the date label in ItemViewHolder.setData.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    Context context;
    /**
     * Holds the group keys seen by divideDataSection; it is kept apart from sectionTitles, which
     * only searchDataList uses.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    ArrayList<String> sectionTitles = new ArrayList<>();
    /**
     * Filled by divideDataSection with field-by-field copies of the filtered games.
     */
    ArrayList<ScoreBoardViewScheduleData> scoreDataList = new ArrayList<>();
    /**
     * Picks the grouping used by divideDataSection and filter: "Division", "Field", "Team" or
     * "Time". It is read once in the constructor and nothing in this class changes it afterwards.
     */
    String scheduleType;
    // Parses score date and score time together
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    /**
     * Parses scoredate by itself; dateTimeFormat parses it joined with scoretime.
     */
    DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private LayoutInflater layoutInflater;
    /**
     * dataList is the caller's own list, and the adapter changes it in place, so the caller sees
     * every filtered result. searchList is a separate copy of the first contents and is what every
     * search reads from.
     */
    private List<ListData> dataList;
    private List<ListData> searchList;
    private PrefManager prefManager;
    private String scoreBoardType;
    /**
     * Collects a game id each time a game row is bound in getView.
     */
    private List<String> eventData = new ArrayList<>();

    /**
     * The context must be an Activity, because filter casts it to one to post work to the UI
     * thread.
     */
    public ViewScheduleFootballQuarterAdapter(Context context, List<ListData> dataList, String scoreBoardType) {
        // The resource id 0 is never used to inflate anything, because getView here picks the
        // layouts itself.
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
        this.scoreBoardType = scoreBoardType;
        searchList = new ArrayList<>();
        // The snapshot is taken once, so clearing a filter with an empty query restores exactly
        // what the adapter was built with, headers included.
        searchList.addAll(this.dataList);
        prefManager = new PrefManager(context);
        // Loaded once from preferences; a setting changed later is not picked up by this adapter.
        scheduleType = prefManager.getViewScheduleDataType();
    }

    /**
     * Finds the group key of each game and adds a new copy of every game, with its parsed dates,
     * to scoreDataList. Both branches below build the same copy, so the order of scoreDataList
     * matches mList. Only the listed fields are copied; the quarter scores (team1q1 and so on) are
     * not among them.
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> mList) {

        sectionKeys.clear();
        scoreDataList.clear();

        for (int i = 0; i < mList.size(); i++) {

            // For "Time", or any other value, no case matches and the key stays "", so every game
            // lands under one key. A null scheduleType makes the switch throw a
            // NullPointerException.
            String tempSection = "";
            switch (scheduleType) {
                case "Division":
                    tempSection = String.valueOf(mList.get(i).getDivisionname());
                    break;
                case "Field":
                    tempSection = String.valueOf(mList.get(i).getFieldname());
                    break;
                case "Team":
                    tempSection = String.valueOf(mList.get(i).getTeam1name());
                    break;
            }

            // The first game with a key records that key. Later games with the same key go to the
            // else branch and are copied the same way.
            if (!sectionKeys.contains(tempSection)) {
                sectionKeys.add(tempSection);
                ScoreBoardViewScheduleData section = new ScoreBoardViewScheduleData();

                section.setId(mList.get(i).getId());
                section.setScoredate(mList.get(i).getScoredate());
                section.setFieldname(mList.get(i).getFieldname());
                section.setTeam1id(mList.get(i).getTeam1id());
                section.setTeam2id(mList.get(i).getTeam2id());
                section.setScoretime(mList.get(i).getScoretime());
                section.setTeam1name(mList.get(i).getTeam1name());
                section.setTeam1score(mList.get(i).getTeam1score());
                section.setTeam2name(mList.get(i).getTeam2name());
                section.setTeam2score(mList.get(i).getTeam2score());
                section.setStatus(mList.get(i).getStatus());
                section.setPoolid(mList.get(i).getPoolid());
                section.setPoolname(mList.get(i).getPoolname());
                section.setDivisionid(mList.get(i).getDivisionid());
                section.setDivisionname(mList.get(i).getDivisionname());
                section.setTimeupdated(mList.get(i).getTimeupdated());
                section.setTeam1overtimescore(mList.get(i).getTeam1overtimescore());
                section.setTeam2overtimescore(mList.get(i).getTeam2overtimescore());
                section.setTeam1pkscore(mList.get(i).getTeam1pkscore());
                section.setTeam2pkscore(mList.get(i).getTeam2pkscore());
                section.setTeam1point(mList.get(i).getTeam1point());
                section.setTeam2point(mList.get(i).getTeam2point());
                section.setType(mList.get(i).getType());
                section.setTeam1image(mList.get(i).getTeam1image());
                section.setTeam2image(mList.get(i).getTeam2image());
                try {

                    // Both parses share one try block. If the date fails to parse, neither
                    // dtScoreDate nor dateTime is set; if only the time part fails, dtScoreDate is
                    // kept and dateTime stays unset.
                    Date date = scoreDateFormat.parse(mList.get(i).getScoredate());
                    section.setDtScoreDate(date);

                    // Joins the two strings with a space to match the "MM/dd/yyyy hh:mm aa"
                    // pattern, so a scoretime such as "10:30 AM" follows the date.
                    String dateStr = mList.get(i).getScoredate() + " " + mList.get(i).getScoretime();
                    Date dateTime = dateTimeFormat.parse(dateStr);
                    section.setDateTime(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                scoreDataList.add(section);
            } else {

                ScoreBoardViewScheduleData section = new ScoreBoardViewScheduleData();

                section.setId(mList.get(i).getId());
                section.setScoredate(mList.get(i).getScoredate());
                section.setFieldname(mList.get(i).getFieldname());
                section.setTeam1id(mList.get(i).getTeam1id());
                section.setTeam2id(mList.get(i).getTeam2id());
                section.setScoretime(mList.get(i).getScoretime());
                section.setTeam1name(mList.get(i).getTeam1name());
                section.setTeam1score(mList.get(i).getTeam1score());
                section.setTeam2name(mList.get(i).getTeam2name());
                section.setTeam2score(mList.get(i).getTeam2score());
                section.setStatus(mList.get(i).getStatus());
                section.setPoolid(mList.get(i).getPoolid());
                section.setPoolname(mList.get(i).getPoolname());
                section.setDivisionid(mList.get(i).getDivisionid());
                section.setDivisionname(mList.get(i).getDivisionname());
                section.setTimeupdated(mList.get(i).getTimeupdated());
                section.setTeam1overtimescore(mList.get(i).getTeam1overtimescore());
                section.setTeam2overtimescore(mList.get(i).getTeam2overtimescore());
                section.setTeam1pkscore(mList.get(i).getTeam1pkscore());
                section.setTeam2pkscore(mList.get(i).getTeam2pkscore());
                section.setTeam1point(mList.get(i).getTeam1point());
                section.setTeam2point(mList.get(i).getTeam2point());
                section.setType(mList.get(i).getType());
                section.setTeam1image(mList.get(i).getTeam1image());
                section.setTeam2image(mList.get(i).getTeam2image());
                try {

                    Date date = scoreDateFormat.parse(mList.get(i).getScoredate());
                    section.setDtScoreDate(date);

                    String dateStr = mList.get(i).getScoredate() + " " + mList.get(i).getScoretime();
                    Date dateTime = dateTimeFormat.parse(dateStr);
                    section.setDateTime(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                scoreDataList.add(section);

            }
        }
    }

    /**
     * Binds one game row, reusing the recycled view's ItemViewHolder when there is one. getView
     * only sends positions whose item is a ScoreBoardViewScheduleData, which makes the cast safe.
     * After the data is set, it chooses the highlight colours and whether the separator line
     * shows.
     */
    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        View view = convertView;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is stored in the tag for later reuse.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listviewitem_view_schedule_football_quarter, parent, false);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        ScoreBoardViewScheduleData dataItem = (ScoreBoardViewScheduleData) getItem(position);
        try {
            holder.setData(dataItem.getTeam1name(),
                    dataItem.getTeam2name(),
                    dataItem.getScoretime(),
                    dataItem.getDtScoreDate(),
                    dataItem.getDivisionname(),
                    dataItem.getPoolname(),
                    dataItem.getFieldname(),
                    dataItem.getStatus(),
                    dataItem.getTeam1overtimescore(),
                    dataItem.getTeam2overtimescore(),
                    dataItem.getTeam1point(),
                    dataItem.getTeam2point(),
                    dataItem.getTeam1q1(),
                    dataItem.getTeam1q2(),
                    dataItem.getTeam1q3(),
                    dataItem.getTeam1q4(),
                    dataItem.getTeam1t(),
                    dataItem.getTeam2q1(),
                    dataItem.getTeam2q2(),
                    dataItem.getTeam2q3(),
                    dataItem.getTeam2q4(),
                    dataItem.getTeam2t(),
                    dataItem.getTeam1image(),
                    dataItem.getTeam2image()

                    );
            //Highlight updated schedules
            if (dataItem.getTimeupdated().equals("1")) {
                holder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                holder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                holder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                holder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
            }
            // The separator line shows only between two game rows whose scoretime differs,
            // ignoring case. It is hidden on the first row, on the first game after a header, and
            // between games at the same time, e.g. "10:30 AM" after "10:30 am".
            if(position>0)
            {
                if (getItem(position-1) instanceof ScoreBoardViewScheduleData)
                {
                    ScoreBoardViewScheduleData dataItem2 = (ScoreBoardViewScheduleData) getItem(position - 1);

                    if (dataItem.getScoretime().equalsIgnoreCase(dataItem2.getScoretime()))
                    {
                        holder.lineView.setVisibility(View.GONE);
                    }else
                    {
                        holder.lineView.setVisibility(View.VISIBLE);
                    }

                }else
                {
                    holder.lineView.setVisibility(View.GONE);
                }

            }else
            {
                holder.lineView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in binding, such as a null timeupdated or scoretime, skips the
            // remaining steps and leaves the line hidden.
            holder.lineView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Binds a header row from its ListSection title, reusing the holder kept in the tag of a
     * recycled row.
     */
    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listviewitem_football_edit_schedule_quarter_header, parent, false);
            // Making the header view clickable lets it take taps itself, so tapping a header does
            // not fire the list's item click handler.
            view.setClickable(true);
            holder = new SectionViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (SectionViewHolder) view.getTag();
        }
        ListSection dataItem = (ListSection) getItem(position);
        // A null title shows as empty text, and "_white" is removed from the title before it is
        // shown.
        holder.setTitle(dataItem.getTitle() == null ? "" : dataItem.getTitle().replace("_white", ""));
        return view;
    }

    // filtering the entered string with list of data
    public void filter(final String query) {
        // The name matching runs on a new thread, and the worker only reads searchList and fills a
        // local list. Every change to dataList is posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // dataList is only changed on the UI thread, right before the UI is told.
                final ArrayList<ScoreBoardViewScheduleData> tempData = new ArrayList<>();
                // An empty or null query restores the full snapshot, headers included, without
                // sorting or grouping again.
                if (TextUtils.isEmpty(query)) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataList.clear();
                            dataList.addAll(searchList);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Header rows in the snapshot are skipped, so the matches are game rows only;
                    // searchDataList then creates fresh headers for them.
                    for (ListData data : searchList) {
                        if (data instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData scheduleData = (ScoreBoardViewScheduleData) data;
                            // Team names are lowered with the default locale, but the query is
                            // used exactly as passed in. A team name "Eagles" matches the query
                            // "eag" but not "Eag", so callers need to pass a lowercase query for
                            // the match to ignore case. A null name just fails that side of the
                            // test.
                            if ((scheduleData.getTeam1name() != null && scheduleData.getTeam1name().toLowerCase(Locale.getDefault()).contains(query))
                                    || (scheduleData.getTeam2name() != null && scheduleData.getTeam2name().toLowerCase(Locale.getDefault()).contains(query))) {
                                tempData.add(scheduleData);
                            }
                        }
                    }

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // divideDataSection fills sectionKeys and scoreDataList, while
                            // searchDataList rebuilds dataList, which is the list the rows are
                            // drawn from. notifyDataSetChanged must come after both so the
                            // ListView reads the new contents.
                            divideDataSection(tempData);
                            searchDataList(scheduleType, tempData);
                            notifyDataSetChanged();
                        }
                    });

                }
            }

        }).start();
    }

    @Override
    public int getViewTypeCount() {
        // Three types match the values 0, 1 and 2 of the VIEW_TYPE constants.
        return 3;
    }

    @Override
    public int getCount() {
        // Uses the live dataList, so the count follows each filter at once.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list, or an item that is neither a header nor a game, gives VIEW_TYPE_NONE, and
        // getView returns null for that type.
        if (getCount() > 0) {
            Object item = getItem(position);
            if (item instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (item instanceof ScoreBoardViewScheduleData) {
                return VIEW_TYPE_ITEM;
            }
        }
        return VIEW_TYPE_NONE;
    }

    @Override
    public ListData getItem(int position) {
        // Returns null for an empty list instead of throwing; a position out of range on a
        // non-empty list still throws from List.get.
        if (dataList.isEmpty())
            return null;

        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable once a filter reorders the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData dataItem = (ScoreBoardViewScheduleData) getItem(position);
            // The id is added again every time the row is bound, including when it is scrolled
            // back into view, so one game can appear many times in eventData.
            eventData.add(String.valueOf(dataItem.getId()));
            return getItemView(position, convertView, parent);
        } else {
            return null;
        }
    }
    /**
     * Clears dataList and rebuilds it from the filtered games in the given grouping. The parameter
     * hides the field of the same name. The list is sorted first, and a ListSection header is
     * added just before the first game with each new key. For example, divisions sorted to A, A, B
     * give [header A, game, game, header B, game].
     */
    public void searchDataList(String scheduleType, ArrayList<ScoreBoardViewScheduleData> tempDataList) {

        dataList.clear();
        sectionTitles.clear();

        // A scheduleType with no matching case leaves dataList empty. "Time" groups by the raw
        // scoredate string.
        switch (scheduleType) {
            case "Division":
                // The sorting is done by Utils, so a header comes before one unbroken run only if
                // that sort keeps equal keys next to each other. A key seen before does not get a
                // second header.
                Utils.sortDataDivision(tempDataList);
                for (int i = 0; i < tempDataList.size(); i++) {

                    String tempSection = tempDataList.get(i).getDivisionname();

                    if (!sectionTitles.contains(tempSection)) {
                        sectionTitles.add(tempSection);
                        ListSection sections = new ListSection();
                        sections.setTitle(tempDataList.get(i).getDivisionname());
                        dataList.add(sections);
                        dataList.add(tempDataList.get(i));
                    } else {
                        dataList.add(tempDataList.get(i));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(tempDataList);
                for (int i = 0; i < tempDataList.size(); i++) {

                    String tempSection = tempDataList.get(i).getFieldname();

                    if (!sectionTitles.contains(tempSection)) {
                        sectionTitles.add(tempSection);
                        ListSection sections = new ListSection();
                        sections.setTitle(tempDataList.get(i).getFieldname());
                        dataList.add(sections);
                        dataList.add(tempDataList.get(i));
                    } else {
                        dataList.add(tempDataList.get(i));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(tempDataList);
                for (int i = 0; i < tempDataList.size(); i++) {

                    String tempSection = tempDataList.get(i).getTeam1name();

                    if (!sectionTitles.contains(tempSection)) {
                        sectionTitles.add(tempSection);
                        ListSection sections = new ListSection();
                        sections.setTitle(tempDataList.get(i).getTeam1name());
                        dataList.add(sections);
                        dataList.add(tempDataList.get(i));
                    } else {
                        dataList.add(tempDataList.get(i));
                    }
                }
                break;
            case "Time":
                Utils.sortAllDataList(tempDataList);
                for (int i = 0; i < tempDataList.size(); i++) {
                    String tempSection = tempDataList.get(i).getScoredate();
                    if (!sectionTitles.contains(tempSection)) {
                        sectionTitles.add(tempSection);
                        ListSection sections = new ListSection();
                        sections.setTitle(tempDataList.get(i).getScoredate());
                        dataList.add(sections);
                        dataList.add(tempDataList.get(i));
                    } else {
                        dataList.add(tempDataList.get(i));
                    }
                }
                break;
        }
    }
    /**
     * Holds the widgets of one game row so that recycled rows skip findViewById. As an inner class
     * it uses the adapter's context, scoreBoardType and dateFormat.
     */
    class ItemViewHolder {
        TextView teamOneName;
        TextView teamTwoName;
        TextView finalScore;
        TextView timeText;
        TextView dateText;
        TextView divisionText;
        TextView poolText;
        TextView fieldText;
        TextView teamOneQuarter1;
        TextView teamTwoQuarter1;
        TextView teamOneQuarter2;
        TextView teamTwoQuarter2;
        TextView teamOneQuarter3;
        TextView teamTwoQuarter3;
        TextView teamOneQuarter4;
        TextView teamTwoQuarter4;
        TextView teamOneOvertime;
        TextView teamTwoOvertime;
        TextView teamOneTotal;
        TextView teamTwoTotal;
        ImageView iconOne;
        ImageView iconTwo;
        LinearLayout scheduleLayout;
        View scheduleView;
        View lineView;

        public ItemViewHolder(View itemView) {

            teamOneName = (TextView) itemView.findViewById(R.id.txt_teamOneName);
            teamTwoName = (TextView) itemView.findViewById(R.id.txt_teamTwoName);
            finalScore = (TextView) itemView.findViewById(R.id.txt_editscore_final);
            timeText = (TextView) itemView.findViewById(R.id.txt_editscore_time);
            dateText = (TextView) itemView.findViewById(R.id.txt_editscore_date);
            divisionText = (TextView) itemView.findViewById(R.id.txt_editscore_division);
            poolText = (TextView) itemView.findViewById(R.id.txt_editscore_pool);
            fieldText = (TextView) itemView.findViewById(R.id.txt_editscore_field);
            scheduleLayout = (LinearLayout) itemView.findViewById(R.id.layout_beachscoor_Schedule);
            scheduleView = itemView.findViewById(R.id.view_beachscoor_Schedule);
            teamOneQuarter1 = (TextView) itemView.findViewById(R.id.txt_teamOneQ1);
            teamOneQuarter2 = (TextView) itemView.findViewById(R.id.txt_teamOneQ2);
            teamOneQuarter3 = (TextView) itemView.findViewById(R.id.txt_teamOneQ3);
            teamOneQuarter4 = (TextView) itemView.findViewById(R.id.txt_teamOneQ4);
            teamTwoQuarter1 = (TextView) itemView.findViewById(R.id.txt_teamTwoQ1);
            teamTwoQuarter2 = (TextView) itemView.findViewById(R.id.txt_teamTwoQ2);
            teamTwoQuarter3 = (TextView) itemView.findViewById(R.id.txt_teamTwoQ3);
            teamTwoQuarter4 = (TextView) itemView.findViewById(R.id.txt_teamTwoQ4);
            teamOneOvertime = (TextView) itemView.findViewById(R.id.txt_teamOneOT);
            teamTwoOvertime = (TextView) itemView.findViewById(R.id.txt_teamTwoOT);
            teamOneTotal = (TextView) itemView.findViewById(R.id.txt_teamOneT);
            teamTwoTotal = (TextView) itemView.findViewById(R.id.txt_teamTwoT);
            iconOne = itemView.findViewById(R.id.img_iconOne);
            iconTwo = itemView.findViewById(R.id.img_iconTwo);
            lineView=itemView.findViewById(R.id.line);
        }

        /**
         * Fills one game row. A null or empty quarter, total or overtime value shows as "-".
         * Status "0" hides the final score label and draws everything in normal weight. Any other
         * status bolds the side with the higher total. The whole body sits in one try, so an
         * exception stops the remaining updates to this row.
         */
        public void setData(String team1name,
                            String team2name,
                            String time,
                            Date date,
                            String division,
                            String pools,
                            String field,
                            String status,
                            String team1OverTimeScore,
                            String team2OverTimeScore,
                            String team1point,
                            String team2point,
                            String team1q1,
                            String team1q2,
                            String team1q3,
                            String team1q4,
                            String team1t,
                            String team2q1,
                            String team2q2,
                            String team2q3,
                            String team2q4,
                            String team2t,
                            String iconone,
                            String icontwo

                            ) {

            // Glide shows the placeholder drawable until each team icon loads; the icons are
            // loaded even when they are hidden just below.
            Glide.with(context)
                    .load(iconone)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(iconOne);

            Glide.with(context)
                    .load(icontwo)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(iconTwo);
            // Icons are hidden for the "ScheduleList" board type, compared without case. Nothing
            // here makes them visible again, and that is fine only because scoreBoardType is fixed
            // for the adapter's lifetime.
            if(scoreBoardType.equalsIgnoreCase("ScheduleList"))
            {
                iconOne.setVisibility(View.GONE);
                iconTwo.setVisibility(View.GONE);
            }

            Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);

            try {
                teamOneName.setText(team1name);
                teamTwoName.setText(team2name);
                timeText.setText(time);
                divisionText.setText(division);
                poolText.setText(pools);
                // A null field throws a NullPointerException here, and the outer catch then skips
                // every score, typeface and date update below.
                fieldText.setText(context.getResources().getString(R.string.field_with_dots)
                        + field.replace("_white", ""));

                if(team1q1!=null && team1q1.length()>0)
                {
                    teamOneQuarter1.setText(team1q1);
                }else
                {
                    teamOneQuarter1.setText("-");
                }

                if(team1q2!=null && team1q2.length()>0)
                {
                    teamOneQuarter2.setText(team1q2);
                }else
                {
                    teamOneQuarter2.setText("-");
                }

                if(team1q3!=null && team1q3.length()>0)
                {
                    teamOneQuarter3.setText(team1q3);
                }else
                {
                    teamOneQuarter3.setText("-");
                }

                if(team1q4!=null && team1q4.length()>0)
                {
                    teamOneQuarter4.setText(team1q4);
                }else
                {
                    teamOneQuarter4.setText("-");
                }

                if(team1t!=null && team1t.length()>0)
                {
                    teamOneTotal.setText(team1t);
                }else
                {
                    teamOneTotal.setText("-");
                }

                if(team2q1!=null && team2q1.length()>0)
                {
                    teamTwoQuarter1.setText(team2q1);
                }else
                {
                    teamTwoQuarter1.setText("-");
                }

                if(team2q2!=null && team2q2.length()>0)
                {
                    teamTwoQuarter2.setText(team2q2);
                }else
                {
                    teamTwoQuarter2.setText("-");
                }

                if(team2q3!=null && team2q3.length()>0)
                {
                    teamTwoQuarter3.setText(team2q3);
                }else
                {
                    teamTwoQuarter3.setText("-");
                }

                if(team2q4!=null && team2q4.length()>0)
                {
                    teamTwoQuarter4.setText(team2q4);
                }else
                {
                    teamTwoQuarter4.setText("-");
                }

                if(team2t!=null && team2t.length()>0)
                {
                    teamTwoTotal.setText(team2t);
                }else
                {
                    teamTwoTotal.setText("-");
                }

                if(team1OverTimeScore!=null && team1OverTimeScore.length()>0)
                {
                    teamOneOvertime.setText(team1OverTimeScore);
                }else
                {
                    teamOneOvertime.setText("-");
                }

                if(team2OverTimeScore!=null && team2OverTimeScore.length()>0)
                {
                    teamTwoOvertime.setText(team2OverTimeScore);
                }else
                {
                    teamTwoOvertime.setText("-");
                }
                // A null status throws here, leaving the scores already set but the typefaces and
                // date unchanged.
                if (status.equals("0")) {
                    finalScore.setVisibility(View.GONE);
                    teamOneName.setTypeface(normalTypeface);
                    teamOneQuarter1.setTypeface(normalTypeface);
                    teamOneQuarter2.setTypeface(normalTypeface);
                    teamOneQuarter3.setTypeface(normalTypeface);
                    teamOneQuarter4.setTypeface(normalTypeface);
                    teamOneTotal.setTypeface(normalTypeface);
                    teamOneOvertime.setTypeface(normalTypeface);
                    teamTwoName.setTypeface(normalTypeface);
                    teamTwoQuarter1.setTypeface(normalTypeface);
                    teamTwoQuarter2.setTypeface(normalTypeface);
                    teamTwoQuarter3.setTypeface(normalTypeface);
                    teamTwoQuarter4.setTypeface(normalTypeface);
                    teamTwoTotal.setTypeface(normalTypeface);
                    teamTwoOvertime.setTypeface(normalTypeface);
                } else {
                    finalScore.setVisibility(View.VISIBLE);
                    // Missing totals count as 0. A total that is not a number throws
                    // NumberFormatException, which the outer catch takes, so the typefaces and
                    // date are skipped.
                    int teamOne = 0;
                    int teamTwo = 0;

                    if(team1t!=null && team1t.length()>0)
                    {
                        teamOne=Integer.parseInt(team1t);
                    }

                    if(team2t!=null && team2t.length()>0)
                    {
                        teamTwo=Integer.parseInt(team2t);
                    }

                    // Team one is bold only when its total is strictly higher: 21 to 14 bolds team
                    // one, while a 14 to 14 tie bolds team two.
                    if (teamOne > teamTwo) {
                        teamOneName.setTypeface(boldTypeface);

                        teamOneQuarter1.setTypeface(boldTypeface);
                        teamOneQuarter2.setTypeface(boldTypeface);
                        teamOneQuarter3.setTypeface(boldTypeface);
                        teamOneQuarter4.setTypeface(boldTypeface);
                        teamOneTotal.setTypeface(boldTypeface);
                        teamOneOvertime.setTypeface(boldTypeface);
                        teamTwoName.setTypeface(normalTypeface);
                        teamTwoQuarter1.setTypeface(normalTypeface);
                        teamTwoQuarter2.setTypeface(normalTypeface);
                        teamTwoQuarter3.setTypeface(normalTypeface);
                        teamTwoQuarter4.setTypeface(normalTypeface);
                        teamTwoTotal.setTypeface(normalTypeface);
                        teamTwoOvertime.setTypeface(normalTypeface);
                    } else {
                        teamOneName.setTypeface(normalTypeface);

                        teamOneQuarter1.setTypeface(normalTypeface);
                        teamOneQuarter2.setTypeface(normalTypeface);
                        teamOneQuarter3.setTypeface(normalTypeface);
                        teamOneQuarter4.setTypeface(normalTypeface);
                        teamOneTotal.setTypeface(normalTypeface);
                        teamOneOvertime.setTypeface(normalTypeface);
                        teamTwoName.setTypeface(boldTypeface);
                        teamTwoQuarter1.setTypeface(boldTypeface);
                        teamTwoQuarter2.setTypeface(boldTypeface);
                        teamTwoQuarter3.setTypeface(boldTypeface);
                        teamTwoQuarter4.setTypeface(boldTypeface);
                        teamTwoTotal.setTypeface(boldTypeface);
                        teamTwoOvertime.setTypeface(boldTypeface);
                    }
                }

                // dtScoreDate is null when its parse failed in divideDataSection or was never set,
                // and then the date label is hidden instead of showing stale text.
                if (date == null) {
                    dateText.setVisibility(View.GONE);
                } else {

                    dateText.setVisibility(View.VISIBLE);
                    try {
                        String dateStr = dateFormat.format(date);
                        dateText.setText(dateStr);

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds the header row's title view, looked up once per inflated header and kept in its tag.
     */
    class SectionViewHolder {
        TextView headerText;

        public SectionViewHolder(View itemView) {
            headerText = (TextView) itemView.findViewById(R.id.txt_scoreboard_header);
        }

        public void setTitle(String title) {
            headerText.setText(title);
        }
    }
}
