/*
 * Feeds an Android ListView with one flat list that mixes ListSection header rows and
 * ScoreBoardViewScheduleData game rows, and draws each kind with its own layout and view holder.
 * getView picks the layout from the row's type and reuses convertView through the holder stored in
 * its tag. filter scans the snapshot taken in the constructor on a worker thread. On the UI thread
 * it then regroups the matches under new headers, using the section mode read from PrefManager at
 * construction, and announces the change. dataList is the caller's own list and is rewritten in
 * place, while searchList keeps the original rows so an empty search can restore them.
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

/***
 * The type Schedule score adapter.
 */
public class ScheduleScoreOtherHalvesAdapter extends ArrayAdapter<ListData> {
    /**
     * Must be an Activity, because filter casts it to Activity to post work with runOnUiThread; it
     * also serves resource lookups and Glide loads.
     */
    Context context;
    /**
     * The rows the ListView shows. It is the same object the caller passed in, so when filter and
     * searchDataList rewrite it, the caller's list changes too. getCount, getItem and
     * getItemViewType all read it.
     */
    private List<ListData> dataList;
    private LayoutInflater layoutInflater;

    /**
     * View type ids returned by getItemViewType. ListView requires each one to lie between 0 and
     * getViewTypeCount() minus one, so adding a type means raising that count.
     */
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_NONE = 0;
    /**
     * Snapshot of the rows given at construction, copied into a separate list so that clearing
     * dataList leaves it intact. filter searches it, and restores from it when the query is empty.
     */
    private List<ListData> searchList;
    private PrefManager prefManager;
    /**
     * Section mode, compared against "Team", "Field", "Division" and "Time". It is read once in
     * the constructor, so a later preference change is not seen by this adapter.
     */
    String viewScheduleDataType;
    /**
     * Formats a game row's Date for display. Like the two parse formats below, it is only used
     * from UI-thread code here, which matters because SimpleDateFormat is not thread-safe.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Keys met by divideDataSection during one pass; cleared at the start of each pass.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Keys that already have a header in searchDataList. It is cleared at the start of each call,
     * so each key gets exactly one header per search.
     */
    ArrayList<String> seenSections = new ArrayList<>();

    /**
     * Rebuilt by divideDataSection with one copy per input row, in input order, each with parsed
     * Date fields added.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    /**
     * Parses the score date and score time joined by a space; hh and aa mean a 12-hour clock
     * followed by an AM/PM marker.
     */
    DateFormat scoreDateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    // Constructor
    public ScheduleScoreOtherHalvesAdapter(Context context, List<ListData> dataList) {
        // The base class gets layout id 0 because getView is overridden and inflates its own
        // layouts, so that id is never inflated.
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);

        // A separate list, not the same reference, because the dataList.clear() calls in filter
        // and searchDataList would otherwise also wipe the rows that filter searches.
        searchList = new ArrayList<>();
        searchList.addAll(this.dataList);

        prefManager = new PrefManager(context);
        // A null value here would make the string switch statements in divideDataSection and
        // searchDataList throw NullPointerException.
        viewScheduleDataType = prefManager.getViewScheduleDataType();
    }

    /**
     * To divide data.
     *
     * @param dataList the data list
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> dataList) {
        // Builds dividedData from the matched rows. For each row it derives a section key from the
        // mode: team one's name, the field name or the division name, or "" for any other mode, so
        // in "Time" mode every row shares one key. First-seen keys are recorded in sectionKeys.
        // Both branches add a field-by-field copy, so dividedData ends with one entry per input
        // row. String.valueOf turns a null name into the key "null".
        sectionKeys.clear();
        dividedData.clear();
        for (int i = 0; i < dataList.size(); i++) {
            String sectionKey = "";
            switch (viewScheduleDataType) {
                case "Team":
                    sectionKey = String.valueOf(dataList.get(i).getTeam1name());
                    break;
                case "Field":
                    sectionKey = String.valueOf(dataList.get(i).getFieldname());
                    break;
                case "Division":
                    sectionKey = String.valueOf(dataList.get(i).getDivisionname());
                    break;
                default:
                    sectionKey = "";
                    break;
            }


            if (!sectionKeys.contains(sectionKey)) {
                sectionKeys.add(sectionKey);
                // Only the properties set below are carried into the copy; the else branch sets
                // the same list.
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(dataList.get(i).getId());
                data.setScoredate(dataList.get(i).getScoredate());
                data.setFieldname(dataList.get(i).getFieldname());
                data.setTeam1id(dataList.get(i).getTeam1id());
                data.setTeam2id(dataList.get(i).getTeam2id());
                data.setScoretime(dataList.get(i).getScoretime());
                data.setTeam1name(dataList.get(i).getTeam1name());
                data.setTeam1score(dataList.get(i).getTeam1score());
                data.setTeam2name(dataList.get(i).getTeam2name());
                data.setTeam2score(dataList.get(i).getTeam2score());
                data.setStatus(dataList.get(i).getStatus());
                data.setPoolid(dataList.get(i).getPoolid());
                data.setPoolname(dataList.get(i).getPoolname());
                data.setDivisionid(dataList.get(i).getDivisionid());
                data.setDivisionname(dataList.get(i).getDivisionname());
                data.setTimeupdated(dataList.get(i).getTimeupdated());
                data.setTeam1overtimescore(dataList.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(dataList.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(dataList.get(i).getTeam1pkscore());
                data.setTeam2pkscore(dataList.get(i).getTeam2pkscore());
                data.setTeam1point(dataList.get(i).getTeam1point());
                data.setTeam2point(dataList.get(i).getTeam2point());
                data.setType(dataList.get(i).getType());
                data.setTeam1image(dataList.get(i).getTeam1image());
                data.setTeam2image(dataList.get(i).getTeam2image());

                // The date is parsed first, then the date plus time. If the first parse throws,
                // neither Date is set; if only the second throws, dtScoreDate is kept. The copy is
                // added either way.
                try {
                    data.setDtScoreDate(scoreDateFormat.parse(dataList.get(i).getScoredate()));
                    data.setDateTime(scoreDateTimeFormat.parse(dataList.get(i).getScoredate() + " " + dataList.get(i).getScoretime()));



                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dividedData.add(data);
            } else {
                // The same copy is made for rows whose key was already seen; the grouping is
                // recorded only in sectionKeys, not in dividedData's order.
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(dataList.get(i).getId());
                data.setScoredate(dataList.get(i).getScoredate());
                data.setFieldname(dataList.get(i).getFieldname());
                data.setTeam1id(dataList.get(i).getTeam1id());
                data.setTeam2id(dataList.get(i).getTeam2id());
                data.setScoretime(dataList.get(i).getScoretime());
                data.setTeam1name(dataList.get(i).getTeam1name());
                data.setTeam1score(dataList.get(i).getTeam1score());
                data.setTeam2name(dataList.get(i).getTeam2name());
                data.setTeam2score(dataList.get(i).getTeam2score());
                data.setStatus(dataList.get(i).getStatus());
                data.setPoolid(dataList.get(i).getPoolid());
                data.setPoolname(dataList.get(i).getPoolname());
                data.setDivisionid(dataList.get(i).getDivisionid());
                data.setDivisionname(dataList.get(i).getDivisionname());
                data.setTimeupdated(dataList.get(i).getTimeupdated());
                data.setTeam1overtimescore(dataList.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(dataList.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(dataList.get(i).getTeam1pkscore());
                data.setTeam2pkscore(dataList.get(i).getTeam2pkscore());
                data.setTeam1point(dataList.get(i).getTeam1point());
                data.setTeam2point(dataList.get(i).getTeam2point());
                data.setType(dataList.get(i).getType());
                data.setTeam1image(dataList.get(i).getTeam1image());
                data.setTeam2image(dataList.get(i).getTeam2image());

                try {
                    data.setDtScoreDate(scoreDateFormat.parse(dataList.get(i).getScoredate()));
                    data.setDateTime(scoreDateTimeFormat.parse(dataList.get(i).getScoredate() + " " + dataList.get(i).getScoretime()));



                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dividedData.add(data);
            }
        }
    }

    /**
     * The id of an item row is appended each time getView binds that row, so scrolling back and
     * forth adds repeats and the list grows for as long as the adapter lives.
     */
    private List<String> eventData = new ArrayList<>();


    /**
     * Binds one game row: it reuses or inflates the row layout, pushes the game's fields into the
     * holder, then sets background colours and the divider. Colours and divider visibility are set
     * on every path, because a recycled view would otherwise keep the look of the row it last
     * showed.
     */
    @NonNull
    private View getItemView(final int position, View convertView, ViewGroup parent) {

        ItemViewHolder viewHolder = null;

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_view_schedule_other_halves, parent, false);
            viewHolder = new ItemViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        // getItem returns ListData. The cast holds because getView only sends VIEW_TYPE_ITEM
        // positions here.
        final ScoreBoardViewScheduleData event = (ScoreBoardViewScheduleData) getItem(position);


        try {

            // The score time goes into timeText, and a null dtScoreDate hides the date text.
            // setData catches its own exceptions, so a failure inside it never reaches the catch
            // below.
            viewHolder.setData(event.getTeam1name(), event.getTeam2name(),
                    event.getScoretime(), event.getDtScoreDate(), event.getDivisionname(),
                    event.getPoolname(), event.getFieldname(), event.getStatus(),
                    event.getTeam1point(), event.getTeam2point(), event.getTeam1h1(), event.getTeam1h2(), event.getTeam1t(),
                    event.getTeam2h1(), event.getTeam2h2(), event.getTeam2t(), event.getTeam1image(), event.getTeam2image());

            // Rows whose timeupdated is "1" get a light grey body with a view_color strip; any
            // other value gets white with a light grey strip. A null timeupdated throws here, and
            // the catch then only hides the divider, leaving the colours as the recycled view had
            // them.
            if (event.getTimeupdated().equals("1")) {
                viewHolder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                viewHolder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                viewHolder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                viewHolder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
            }

            // The divider shows only between two game rows whose score times differ, ignoring
            // case. For rows at 10:00 AM, 10:00 AM and 11:00 AM it is hidden, hidden, then shown.
            // It is also hidden on the first row and on a row right after a header.
            if (position > 0) {
                if (getItem(position - 1) instanceof ScoreBoardViewScheduleData) {
                    ScoreBoardViewScheduleData prevEvent = (ScoreBoardViewScheduleData) getItem(position - 1);

                    if (event.getScoretime().equalsIgnoreCase(prevEvent.getScoretime())) {
                        viewHolder.divider.setVisibility(View.GONE);
                    } else {
                        viewHolder.divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.divider.setVisibility(View.GONE);
                }
            } else {
                viewHolder.divider.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.divider.setVisibility(View.GONE);
        }

        return (convertView);
    }

    /**
     * Binds a header row. Making the inflated header clickable lets it take its own taps, so the
     * ListView's item click listener does not fire for headers.
     */
    @NonNull
    private View getSectionView(final int position, View convertView, ViewGroup parent) {
        SectionViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_other_edit_schedule_halves_header, parent, false);
            convertView.setClickable(true);
            holder = new SectionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        ListSection sectionItem = (ListSection) getItem(position);
        // A null title shows as empty text, and any "_white" in the title is removed before
        // display, as setData also does for field names.
        holder.setTitle(sectionItem.getTitle() == null ? "" : sectionItem.getTitle().replace("_white", ""));

        return convertView;
    }

    /**
     * Filter.
     *
     * @param query the query
     */
    public void filter(final String query) {
        // The search runs on a new thread, but dataList is only changed on the UI thread, right
        // before the change is announced through notifyDataSetChanged.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread. Only searchList is read here, and nothing in this class
                // changes it after construction; every write to dataList is posted to the UI
                // thread. If context is not an Activity, the casts below throw ClassCastException
                // on this thread.
                final ArrayList<ScoreBoardViewScheduleData> data = new ArrayList<>();
                if (TextUtils.isEmpty(query)) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty or null query restores every row of the snapshot, headers
                            // included, in its original order, with no regrouping.
                            dataList.clear();
                            dataList.addAll(searchList);
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    // Only game rows are tested: header rows in the snapshot are skipped, and
                    // searchDataList builds new headers for the matches. A row matches when either
                    // team's name contains the query, and null names are skipped. Names are
                    // lowercased with the default locale but the query is not, so only a lowercase
                    // query can match: "ea" finds "Eagles" while "Ea" finds nothing.
                    for (ListData listData : searchList) {
                        if (listData instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData scheduleData = (ScoreBoardViewScheduleData) listData;
                            if ((scheduleData.getTeam1name() != null && scheduleData.getTeam1name().toLowerCase(Locale.getDefault()).contains(query))
                                    || (scheduleData.getTeam2name() != null && scheduleData.getTeam2name().toLowerCase(Locale.getDefault()).contains(query))) {
                                data.add(scheduleData);
                            }
                        }
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // divideDataSection and searchDataList both run on the UI thread right
                            // before the notify call. searchDataList clears dataList, then
                            // refills it with headers and matching rows.
                            divideDataSection(data);
                            searchDataList(viewScheduleDataType, data);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        // Returns at once; the list changes only later, when the posted UI-thread task runs.
        thread.start();


    }

    /**
     * Treats a null list as empty, so the ListView asks for no rows.
     */
    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null only when the list is empty; otherwise an out-of-range position throws
     * IndexOutOfBoundsException from List.get.
     */
    @Override
    public ListData getItem(int position) {
        if (dataList.isEmpty()) {
            return null;
        } else {
            return dataList.get(position);
        }
    }

    /**
     * The id is the position itself, so a row's id changes whenever rows before it are added or
     * removed by filtering.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView sizes its recycle bins from this value, and every id from getItemViewType must be
     * below it; the highest id used is VIEW_TYPE_ITEM at 2.
     */
    @Override
    public int getViewTypeCount() {
        // NONE, SECTION and ITEM
        return 3;
    }

    /**
     * Headers map to 1, game rows to 2, and anything else, or any position of an empty list, to 0.
     * ListView uses these ids to hand each row only a recycled view of the same kind.
     */
    @Override
    public int getItemViewType(int position) {
        if (getCount() > 0) {
            ListData item = getItem(position);

            if (item instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (item instanceof ScoreBoardViewScheduleData) {
                return VIEW_TYPE_ITEM;
            }
        }
        return VIEW_TYPE_NONE;
    }

    /**
     * Dispatches on view type so each layout gets its matching holder. This relies on ListView
     * passing only a convertView of the same type, which keeps the tag casts in the two bind
     * methods valid. Before an item row is bound, its id is recorded in eventData, and a type 0
     * row gets null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else if (viewType == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData event = (ScoreBoardViewScheduleData) getItem(position);
            eventData.add(String.valueOf(event.getId()));
            return getItemView(position, convertView, parent);
        } else {
            return null;
        }
    }

    /**
     * To search data.
     * @param filterType the serach type
     * @param data       the data
     */
    public void searchDataList(String filterType, ArrayList<ScoreBoardViewScheduleData> data) {
        // Rebuilds dataList as headers followed by their rows. It sorts data with the Utils helper
        // for the mode, then walks it; the first time a key is seen, a ListSection titled with
        // that key is added before the row. It does not call notifyDataSetChanged, so the caller
        // must, and an unknown filterType leaves dataList empty.
        dataList.clear();
        seenSections.clear();
        switch (filterType) {
            case "Division":
                Utils.sortDataDivision(data);
                // seenSections remembers every key, not just the last one, so the grouping relies
                // on the sort putting equal keys together. Keys A, B, A would give header A, row,
                // header B, row, row, which places the third row under B. A null key also works,
                // because ArrayList.contains accepts null, and getSectionView shows it blank.
                for (int j = 0; j < data.size(); j++) {
                    String sectionKey = data.get(j).getDivisionname();
                    if (!seenSections.contains(sectionKey)) {
                        seenSections.add(sectionKey);
                        ListSection section = new ListSection();
                        section.setTitle(data.get(j).getDivisionname());
                        dataList.add(section);
                        dataList.add(data.get(j));
                    } else {
                        dataList.add(data.get(j));
                    }

                }
                break;
            case "Team":
                Utils.sortDataTeam(data);
                for (int j = 0; j < data.size(); j++) {
                    // Only team one's name is the key, so a game is listed only under the team
                    // named first in it.
                    String sectionKey = data.get(j).getTeam1name();
                    if (!seenSections.contains(sectionKey)) {
                        seenSections.add(sectionKey);
                        ListSection section = new ListSection();
                        section.setTitle(data.get(j).getTeam1name());
                        dataList.add(section);
                        dataList.add(data.get(j));
                    } else {
                        dataList.add(data.get(j));
                    }

                }
                break;
            case "Field":
                Utils.sortDataField(data);
                for (int j = 0; j < data.size(); j++) {
                    String sectionKey = data.get(j).getFieldname();
                    if (!seenSections.contains(sectionKey)) {
                        seenSections.add(sectionKey);
                        ListSection section = new ListSection();
                        section.setTitle(data.get(j).getFieldname());
                        dataList.add(section);
                        dataList.add(data.get(j));
                    } else {
                        dataList.add(data.get(j));
                    }

                }


                break;
            case "Time":
                Utils.sortAllDataList(data);
                for (int j = 0; j < data.size(); j++) {
                    // Keyed by the raw score date string, giving one header per distinct date
                    // text.
                    String sectionKey = data.get(j).getScoredate();
                    if (!seenSections.contains(sectionKey)) {
                        seenSections.add(sectionKey);
                        ListSection section = new ListSection();
                        section.setTitle(data.get(j).getScoredate());
                        dataList.add(section);
                        dataList.add(data.get(j));
                    } else {
                        dataList.add(data.get(j));
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * The type Item view holder.
     */
// View holder for View Schedule Data List.
    class ItemViewHolder {

        /**
         * The Team one name.
         */
        TextView teamOneName, /**
     * The Team two name.
     */
    teamTwoName, /**
     * The Final score.
     */
    finalScore, /**
     * The Time text.
     */
    timeText, /**
     * The Date text.
     */
    dateText, /**
     * The Division text.
     */
    divisionText, /**
     * The Pool text.
     */
    poolText, /**
     * The Field text.
     */
    fieldText,

        /**
         * The Team one q 1.
         */
        teamOneQ1, /**
     * The Team one q 2.
     */
    teamOneQ2, /**
     * The Team one overtime.
     */
    teamOneOvertime,
        /**
         * The Team two Q 1.
         */
        teamTwoQ1,
        /**
         * The Team two Q 2.
         */
        teamTwoQ2,
        /**
         * The Team two overtime.
         */
        teamTwoOvertime;

        /**
         * The Schedule layout.
         */
        LinearLayout scheduleLayout;

        /**
         * The Schedule view.
         */
        View scheduleView;


        /**
         * The Team one icon.
         */
        ImageView teamOneIcon,
        /**
         * The Team two icon.
         */
        teamTwoIcon;

        /**
         * The Divider.
         */
        View divider;

        /**
         * Instantiates a new Item view holder.
         *
         * @param itemView the item view
         */
        public ItemViewHolder(final View itemView) {
            // Every child is looked up once, when the row is inflated, so later binds of the
            // recycled view skip findViewById. The two "overtime" fields hold the txt_teamOneT and
            // txt_teamTwoT views.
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

            teamOneQ1 = (TextView) itemView.findViewById(R.id.txt_teamOneQ1);
            teamOneQ2 = (TextView) itemView.findViewById(R.id.txt_teamOneQ2);
            teamTwoQ1 = (TextView) itemView.findViewById(R.id.txt_teamTwoQ1);
            teamTwoQ2 = (TextView) itemView.findViewById(R.id.txt_teamTwoQ2);
            teamOneOvertime = (TextView) itemView.findViewById(R.id.txt_teamOneT);
            teamTwoOvertime = (TextView) itemView.findViewById(R.id.txt_teamTwoT);

            teamOneIcon = (ImageView) itemView.findViewById(R.id.img_iconOne);
            teamTwoIcon = (ImageView) itemView.findViewById(R.id.img_iconTwo);

            divider = itemView.findViewById(R.id.line);

        }


        /**
         * Data Binding
         *
         * @param teamOneNameText     the team one name text
         * @param teamTwoNameText     the team two name text
         * @param dateTimeText        the date time text
         * @param dateText            the date text
         * @param division            the division
         * @param pool                the pool
         * @param field               the field
         * @param status              the status
         * @param teamOnePoint        the team one point
         * @param teamTwoPoint        the team two point
         * @param teamOneQ1           the team one q 1
         * @param teamOneQ2           the team one q 2
         * @param teamOneOvertime     the team one overtime
         * @param teamTwoQ1           the team two q 1
         * @param teamTwoQ2           the team two q 2
         * @param teamTwoOvertime     the team two overtime
         * @param teamOneImage        the team one image
         * @param teamTwoImage        the team two image
         */
        public void setData(final String teamOneNameText, final String teamTwoNameText,
                            final String dateTimeText, final Date dateText, final String division, final String pool, final String field, final String status,
                            final String teamOnePoint, final String teamTwoPoint,
                            final String teamOneQ1, final String teamOneQ2, final String teamOneOvertime,
                            final String teamTwoQ1, final String teamTwoQ2, final String teamTwoOvertime,
                            final String teamOneImage, final String teamTwoImage) {

            // Fills one game row. Several parameters share names with the holder's fields, so the
            // fields are reached through "this."; an unprefixed name means the String argument.
            // Each icon shows the placeholder until Glide finishes loading the image.
            Glide.with(context)
                    .load(teamOneImage)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(teamOneIcon);
            Glide.with(context)
                    .load(teamTwoImage)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(teamTwoIcon);
            // Default-family typefaces; the bold one marks the side with the larger total.
            Typeface bold = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface normal = Typeface.defaultFromStyle(Typeface.NORMAL);

            // Everything below runs inside one try. A null field or status, or a non-numeric
            // total, throws and skips every later step, leaving those views as the recycled row
            // last had them.
            try {

                this.teamOneName.setText(teamOneNameText);
                this.teamTwoName.setText(teamTwoNameText);
                timeText.setText(dateTimeText);
                divisionText.setText(division);
                poolText.setText(pool);
                // The field name gets the field_with_dots string as a prefix, and any "_white" in
                // it is removed.
                fieldText.setText(context.getResources().getString(R.string.field_with_dots) + field.replace("_white", ""));

                // A null or empty period value shows "-", so a recycled view never keeps another
                // game's score.
                if (teamOneQ1 != null && teamOneQ1.length() > 0) {
                    this.teamOneQ1.setText(teamOneQ1);
                } else {
                    this.teamOneQ1.setText("-");
                }

                if (teamOneQ2 != null && teamOneQ2.length() > 0) {
                    this.teamOneQ2.setText(teamOneQ2);
                } else {
                    this.teamOneQ2.setText("-");
                }

                if (teamOneOvertime != null && teamOneOvertime.length() > 0) {
                    this.teamOneOvertime.setText(teamOneOvertime);
                } else {
                    this.teamOneOvertime.setText("-");
                }


                if (teamTwoQ1 != null && teamTwoQ1.length() > 0) {
                    this.teamTwoQ1.setText(teamTwoQ1);
                } else {
                    this.teamTwoQ1.setText("-");
                }

                if (teamTwoQ2 != null && teamTwoQ2.length() > 0) {
                    this.teamTwoQ2.setText(teamTwoQ2);
                } else {
                    this.teamTwoQ2.setText("-");
                }

                if (teamTwoOvertime != null && teamTwoOvertime.length() > 0) {
                    this.teamTwoOvertime.setText(teamTwoOvertime);
                } else {
                    this.teamTwoOvertime.setText("-");
                }


                // Status "0" hides the final-score label and draws both sides in normal weight;
                // any other status shows the label and bolds one side.
                if (status.equals("0")) {
                    this.finalScore.setVisibility(View.GONE);

                    this.teamOneName.setTypeface(normal);
                    this.teamOneQ1.setTypeface(normal);
                    this.teamOneQ2.setTypeface(normal);
                    this.teamOneOvertime.setTypeface(normal);

                    this.teamTwoName.setTypeface(normal);
                    this.teamTwoQ1.setTypeface(normal);
                    this.teamTwoQ2.setTypeface(normal);
                    this.teamTwoOvertime.setTypeface(normal);

                } else {
                    this.finalScore.setVisibility(View.VISIBLE);

                    // Totals are the values passed as overtime, which come from getTeam1t and
                    // getTeam2t, parsed as ints; a missing value counts as 0. Team one is bold
                    // only when its total is strictly greater: 5 against 3 bolds team one, while 3
                    // against 5 and 4 against 4 bold team two.
                    int scoreOneTotal = 0;
                    int scoreTwoTotal = 0;

                    if (teamOneOvertime != null && teamOneOvertime.length() > 0) {
                        scoreOneTotal = Integer.parseInt(teamOneOvertime);
                    }

                    if (teamTwoOvertime != null && teamTwoOvertime.length() > 0) {
                        scoreTwoTotal = Integer.parseInt(teamTwoOvertime);
                    }

                    if (scoreOneTotal > scoreTwoTotal) {

                        teamOneName.setTypeface(bold);
                        this.teamOneQ1.setTypeface(bold);
                        this.teamOneQ2.setTypeface(bold);
                        this.teamOneOvertime.setTypeface(bold);

                        this.teamTwoName.setTypeface(normal);
                        this.teamTwoQ1.setTypeface(normal);
                        this.teamTwoQ2.setTypeface(normal);
                        this.teamTwoOvertime.setTypeface(normal);

                    } else {

                        teamOneName.setTypeface(normal);
                        this.teamOneQ1.setTypeface(normal);
                        this.teamOneQ2.setTypeface(normal);
                        this.teamOneOvertime.setTypeface(normal);

                        this.teamTwoName.setTypeface(bold);
                        this.teamTwoQ1.setTypeface(bold);
                        this.teamTwoQ2.setTypeface(bold);
                        this.teamTwoOvertime.setTypeface(bold);

                    }
                }



                // A null Date hides the date view; otherwise the date shows as MM/dd/yyyy through
                // displayDateFormat.
                if (dateText == null) {
                    this.dateText.setVisibility(View.GONE);
                } else {
                    this.dateText.setVisibility(View.VISIBLE);
                    try {
                        String dueDate = displayDateFormat.format(dateText);
                        this.dateText.setText(dueDate);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * The type Section view holder.
     */
    class SectionViewHolder {

        /**
         * The Header text.
         */
        TextView headerText;

        /**
         * Instantiates a new Section view holder.
         *
         * @param convertView the convert view
         */
        public SectionViewHolder(final View convertView) {
            // The header TextView is cached here, so a recycled header row skips the lookup.
            headerText = (TextView) convertView.findViewById(R.id.txt_scoreboard_header);
        }

        /**
         * Sets title.
         *
         * @param title the title
         */
        public void setTitle(final String title) {
            headerText.setText(title);
        }
    }

}
