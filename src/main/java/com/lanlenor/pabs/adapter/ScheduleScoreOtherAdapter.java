/*
 * Renders a sectioned ListView of game schedule rows. dataList mixes ListSection header entries
 * with ScoreBoardViewScheduleData game entries, and getView picks the header or game layout from
 * each entry's runtime type. The grouping mode, read from PrefManager at construction, decides
 * which game field becomes the section key. filter matches team names on a background thread, then
 * on the UI thread regroups the matches through divideDataSection and searchDataList, which
 * rebuild dataList in place before notifyDataSetChanged. searchList keeps the entries present at
 * construction so that an empty query can restore them.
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

public class ScheduleScoreOtherAdapter extends ArrayAdapter<ListData> {
    private LayoutInflater layoutInflater;
    /**
     * View type ids returned by getItemViewType. They must stay within 0 to getViewTypeCount()
     * minus one, or ListView's view recycling cannot store them.
     */
    private final static int VIEW_TYPE_NONE = 0;
    private final static int VIEW_TYPE_SECTION = 1;
    private final static int VIEW_TYPE_ITEM = 2;
    /**
     * Entries currently shown. The same list object is handed to the super constructor, and both
     * searchDataList and the empty-query branch of filter refill it in place.
     */
    private List<ListData> dataList;
    Context context;

    /**
     * Turns a game's parsed date back into label text, e.g. a date parsed from "03/14/2020" prints
     * as "03/14/2020" again.
     */
    SimpleDateFormat usDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Distinct grouping keys seen by divideDataSection, in first-seen order. It is cleared at the
     * start of each call.
     */
    ArrayList<String> divisionKeys = new ArrayList<String>();
    /**
     * Section titles already emitted by searchDataList. Each key is checked here so that it gets
     * only one header.
     */
    ArrayList<String> sectionTitles = new ArrayList<>();
    /**
     * Copies of the filtered games built by divideDataSection, each with its date fields parsed.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    /**
     * Parses a date joined to a 12-hour time, e.g. "03/14/2020 09:30 AM". Because of Locale.US,
     * the aa pattern expects the AM/PM marker in US form.
     */
    DateFormat scoreDateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Snapshot of the entries at construction, headers included. filter searches it, and the
     * empty-query case copies it back into dataList.
     */
    private List<ListData> searchList;
    /**
     * Receives a game's id each time its row is bound, so the same id is appended again whenever
     * that row scrolls back into view.
     */
    private List<String> eventData = new ArrayList<>();

    private PrefManager prefManager;

    /**
     * Grouping mode such as "Division", "Field", "Team" or "Time", read once in the constructor,
     * so a later preference change only affects a new adapter. It must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    String dataType;

    public ScheduleScoreOtherAdapter(Context context, List<ListData> dataList) {
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layoutInflater = LayoutInflater.from(context);
        searchList = new ArrayList<>();
        // Copies the references into a separate list, so clearing dataList during filtering does
        // not empty the snapshot.
        searchList.addAll(dataList);
        prefManager = new PrefManager(context);
        dataType = prefManager.getViewScheduleDataType();
    }

    /**
     * Rebuilds divisionKeys and dividedData from the filtered games, copying every field of each
     * game into a new object and parsing its date and date-time. The key follows dataType:
     * division name, field name or first team name. Any other mode, "Time" included, uses "" for
     * every game. String.valueOf turns a null name into the text "null", so all games with no name
     * share one key.
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> collectionList) {
        divisionKeys.clear();
        dividedData.clear();
        for (int i = 0; i < collectionList.size(); i++) {
            String key;
            switch (dataType) {
                case "Division":
                    key = String.valueOf(collectionList.get(i).getDivisionname());
                    break;
                case "Field":
                    key = String.valueOf(collectionList.get(i).getFieldname());
                    break;
                case "Team":
                    key = String.valueOf(collectionList.get(i).getTeam1name());
                    break;
                default:
                    key = "";
            }
            // Both branches build the same copy. The only difference is whether the key is first
            // recorded in divisionKeys.
            if (!divisionKeys.contains(key)) {
                divisionKeys.add(key);

                ScoreBoardViewScheduleData scheduleData = new ScoreBoardViewScheduleData();
                scheduleData.setId(collectionList.get(i).getId());
                scheduleData.setScoredate(collectionList.get(i).getScoredate());
                scheduleData.setFieldname(collectionList.get(i).getFieldname());
                scheduleData.setTeam1id(collectionList.get(i).getTeam1id());
                scheduleData.setTeam2id(collectionList.get(i).getTeam2id());
                scheduleData.setScoretime(collectionList.get(i).getScoretime());
                scheduleData.setTeam1name(collectionList.get(i).getTeam1name());
                scheduleData.setTeam1score(collectionList.get(i).getTeam1score());
                scheduleData.setTeam2name(collectionList.get(i).getTeam2name());
                scheduleData.setTeam2score(collectionList.get(i).getTeam2score());
                scheduleData.setStatus(collectionList.get(i).getStatus());
                scheduleData.setPoolid(collectionList.get(i).getPoolid());
                scheduleData.setPoolname(collectionList.get(i).getPoolname());
                scheduleData.setDivisionid(collectionList.get(i).getDivisionid());
                scheduleData.setDivisionname(collectionList.get(i).getDivisionname());
                scheduleData.setTimeupdated(collectionList.get(i).getTimeupdated());
                scheduleData.setTeam1overtimescore(collectionList.get(i).getTeam1overtimescore());
                scheduleData.setTeam2overtimescore(collectionList.get(i).getTeam2overtimescore());
                scheduleData.setTeam1pkscore(collectionList.get(i).getTeam1pkscore());
                scheduleData.setTeam2pkscore(collectionList.get(i).getTeam2pkscore());
                scheduleData.setTeam1point(collectionList.get(i).getTeam1point());
                scheduleData.setTeam2point(collectionList.get(i).getTeam2point());
                scheduleData.setType(collectionList.get(i).getType());
                scheduleData.setTeam1image(collectionList.get(i).getTeam1image());
                scheduleData.setTeam2image(collectionList.get(i).getTeam2image());
                // Parses, e.g., scoredate "03/14/2020" into dtScoreDate and "03/14/2020 09:30 AM"
                // into dateTime. If the first parse fails, neither value is set; if only the
                // second fails, dtScoreDate is kept. The copy is added to dividedData either way.
                try {
                    scheduleData.setDtScoreDate(scoreDateFormat.parse
                            (collectionList.get(i).getScoredate()));
                    scheduleData.setDateTime(scoreDateTimeFormat.parse
                            (collectionList.get(i).getScoredate() + " " + collectionList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(scheduleData);
            } else {
                ScoreBoardViewScheduleData scoreBoardViewScheduleData = new ScoreBoardViewScheduleData();
                scoreBoardViewScheduleData.setId(collectionList.get(i).getId());
                scoreBoardViewScheduleData.setScoredate(collectionList.get(i).getScoredate());
                scoreBoardViewScheduleData.setFieldname(collectionList.get(i).getFieldname());
                scoreBoardViewScheduleData.setTeam1id(collectionList.get(i).getTeam1id());
                scoreBoardViewScheduleData.setTeam2id(collectionList.get(i).getTeam2id());
                scoreBoardViewScheduleData.setScoretime(collectionList.get(i).getScoretime());
                scoreBoardViewScheduleData.setTeam1name(collectionList.get(i).getTeam1name());
                scoreBoardViewScheduleData.setTeam1score(collectionList.get(i).getTeam1score());
                scoreBoardViewScheduleData.setTeam2name(collectionList.get(i).getTeam2name());
                scoreBoardViewScheduleData.setTeam2score(collectionList.get(i).getTeam2score());
                scoreBoardViewScheduleData.setStatus(collectionList.get(i).getStatus());
                scoreBoardViewScheduleData.setPoolid(collectionList.get(i).getPoolid());
                scoreBoardViewScheduleData.setPoolname(collectionList.get(i).getPoolname());
                scoreBoardViewScheduleData.setDivisionid(collectionList.get(i).getDivisionid());
                scoreBoardViewScheduleData.setDivisionname(collectionList.get(i).getDivisionname());
                scoreBoardViewScheduleData.setTimeupdated(collectionList.get(i).getTimeupdated());
                scoreBoardViewScheduleData.setTeam1overtimescore(collectionList.get(i).getTeam1overtimescore());
                scoreBoardViewScheduleData.setTeam2overtimescore(collectionList.get(i).getTeam2overtimescore());
                scoreBoardViewScheduleData.setTeam1pkscore(collectionList.get(i).getTeam1pkscore());
                scoreBoardViewScheduleData.setTeam2pkscore(collectionList.get(i).getTeam2pkscore());
                scoreBoardViewScheduleData.setTeam1point(collectionList.get(i).getTeam1point());
                scoreBoardViewScheduleData.setTeam2point(collectionList.get(i).getTeam2point());
                scoreBoardViewScheduleData.setType(collectionList.get(i).getType());
                scoreBoardViewScheduleData.setTeam1image(collectionList.get(i).getTeam1image());
                scoreBoardViewScheduleData.setTeam2image(collectionList.get(i).getTeam2image());
                try {
                    scoreBoardViewScheduleData.setDtScoreDate(scoreDateFormat.parse
                            (collectionList.get(i).getScoredate()));
                    scoreBoardViewScheduleData.setDateTime(scoreDateTimeFormat.parse
                            (collectionList.get(i).getScoredate() + " " + collectionList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(scoreBoardViewScheduleData);

            }
        }
    }

    /**
     * Binds a game row, reusing the holder stored in a recycled view's tag so findViewById runs
     * only when a row is inflated. Any exception thrown while binding, such as from a non-numeric
     * score or a null timeupdated or scoretime, is caught and logged. The divider is then hidden,
     * and the row keeps whatever was set before the failure.
     */
    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            rowView = layoutInflater.inflate(R.layout.listviewitem_scorboard_viewschedulescore, parent, false);
            itemViewHolder = new ItemViewHolder(rowView);
            rowView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) rowView.getTag();
        }

        // The cast holds because getView calls this method only for VIEW_TYPE_ITEM positions.
        ScoreBoardViewScheduleData viewScheduleScoreData = (ScoreBoardViewScheduleData) getItem(position);
        try {
            itemViewHolder.setData(viewScheduleScoreData.getTeam1name(),
                    viewScheduleScoreData.getTeam2name(),
                    viewScheduleScoreData.getTeam1score(),
                    viewScheduleScoreData.getTeam2score(),
                    viewScheduleScoreData.getScoretime(),
                    viewScheduleScoreData.getDtScoreDate(),
                    viewScheduleScoreData.getDivisionname(),
                    viewScheduleScoreData.getPoolname(),
                    viewScheduleScoreData.getFieldname(),
                    viewScheduleScoreData.getStatus(),
                    viewScheduleScoreData.getTeam1point(),
                    viewScheduleScoreData.getTeam2point(),
                    viewScheduleScoreData.getTeam1image(),
                    viewScheduleScoreData.getTeam2image());

            // A timeupdated value of "1" gives a light grey row with a view_color strip; anything
            // else gives a white row with a light grey strip. Both branches set both colors, so a
            // recycled row never keeps the previous game's tint.
            if (viewScheduleScoreData.getTimeupdated().equals("1")) {
                itemViewHolder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                itemViewHolder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                itemViewHolder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                itemViewHolder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
            }

            // Hide the divider when the previous game starts at the same time
            if (position > 0) {
                // A header directly above, or position 0, also hides the divider. E.g. games at
                // "09:30 AM", "09:30 am" and "10:45 AM" show a divider only above the third, since
                // the times are compared ignoring case.
                if (getItem(position - 1) instanceof ScoreBoardViewScheduleData) {
                    if (viewScheduleScoreData.getScoretime().equalsIgnoreCase((((ScoreBoardViewScheduleData) getItem(position - 1)).getScoretime()))) {
                        itemViewHolder.divider.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemViewHolder.divider.setVisibility(View.GONE);
                }
            } else {
                itemViewHolder.divider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            itemViewHolder.divider.setVisibility(View.GONE);
        }
        return rowView;
    }

    /**
     * Binds a header row. Marking the inflated header clickable makes it consume taps, so the
     * list's item-click handling does not fire for headers.
     */
    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        SectionViewHolder sectionViewHolder;

        if (convertView == null) {
            rowView = layoutInflater.inflate(R.layout.listviewitem_viewschedulescore_header, parent, false);
            rowView.setClickable(true);
            sectionViewHolder = new SectionViewHolder(rowView);
            rowView.setTag(sectionViewHolder);
        } else {
            sectionViewHolder = (SectionViewHolder) rowView.getTag();
        }

        ListSection section = (ListSection) getItem(position);
        // A null title shows as empty text, and the "_white" marker is stripped, e.g.
        // "North_white" shows as "North". Field labels in game rows strip the marker the same way.
        sectionViewHolder.setTitle(section.getTitle() == null ? "" : section.getTitle().replace("_white", ""));
        return rowView;
    }

    /**
     * Holds the views of one game row, looked up once when the row is inflated.
     */
    class ItemViewHolder {
        TextView teamOneName, teamTwoName, teamOneScore, teamTwoScore,
                finalLabel, timeLabel, dateLabel, divisionLabel, poolLabel, fieldLabel;
        LinearLayout scheduleLayout;
        View scheduleView;
        ImageView iconOne, iconTwo;
        View divider;

        public ItemViewHolder(View itemView) {
            teamOneName = itemView.findViewById(R.id.txt_scoreboard_teamOneName);
            teamTwoName = itemView.findViewById(R.id.txt_scoreboard_teamTwoName);
            teamOneScore = itemView.findViewById(R.id.txt_scoreboard_teamOneScore);
            teamTwoScore = itemView.findViewById(R.id.txt_scoreboard_teamTwoScore);
            finalLabel = itemView.findViewById(R.id.txt_scoreboard_final);
            timeLabel = itemView.findViewById(R.id.txt_scoreboard_time);
            dateLabel = itemView.findViewById(R.id.txt_scoreboard_date);
            divisionLabel = itemView.findViewById(R.id.txt_scoreboard_division);
            poolLabel = itemView.findViewById(R.id.txt_scoreboard_pool);
            fieldLabel = itemView.findViewById(R.id.txt_scoreboard_field);
            scheduleLayout = itemView.findViewById(R.id.layoutSchedule);
            scheduleView = itemView.findViewById(R.id.view_schedule);
            iconOne = itemView.findViewById(R.id.img_iconOne);
            iconTwo = itemView.findViewById(R.id.img_iconTwo);
            divider = itemView.findViewById(R.id.line);
        }

        /**
         * Fills one game row. Team images load through Glide, with the placeholder drawable shown
         * until the image arrives. field must be non-null, since replace is called on it.
         */
        public void setData(String teamOneNameText, String teamTwoNameText, String teamOneScoreText, String teamTwoScoreText,
                            String timeText, Date scheduleDate, String division, String pool, String field, String status
                , String teamOnePoint, String teamTwoPoint, String teamOneImage, String teamTwoImage) {

            Glide.with(context)
                    .load(teamOneImage)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(iconOne);

            Glide.with(context)
                    .load(teamTwoImage)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(iconTwo);
            teamOneName.setText(teamOneNameText);
            teamTwoName.setText(teamTwoNameText);
            this.teamOneScore.setText(teamOneScoreText);
            teamTwoScore.setText(teamTwoScoreText);
            this.timeLabel.setText(timeText);
            divisionLabel.setText(division);
            poolLabel.setText(pool);
            fieldLabel.setText(
                    context.getResources().getString(R.string.field_with_dots) + "" + field.replace("_white", ""));

            Typeface typefaceBold = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface typefaceRegular = Typeface.defaultFromStyle(Typeface.NORMAL);

            // Status "0" means not final: the final label is hidden and all four texts are
            // regular. Any other status shows the final label and bolds the higher scorer. E.g.
            // "3" against "1" bolds team one, while "2" against "2" bolds team two, because a tie
            // falls to the else branch. A null score counts as 0, but a non-numeric one throws
            // NumberFormatException to getItemView's catch, leaving the date label untouched.
            if (status.equals("0")) {
                finalLabel.setVisibility(View.GONE);
                teamOneName.setTypeface(typefaceRegular);
                teamOneScore.setTypeface(typefaceRegular);
                teamTwoName.setTypeface(typefaceRegular);
                teamTwoScore.setTypeface(typefaceRegular);
            } else {
                finalLabel.setVisibility(View.VISIBLE);

                int team1Score = teamOneScoreText != null ? Integer.parseInt(teamOneScoreText) : 0;
                int team2Score = teamTwoScoreText != null ? Integer.parseInt(teamTwoScoreText) : 0;
                if (team1Score > team2Score) {

                    teamOneName.setTypeface(typefaceBold);
                    teamOneScore.setTypeface(typefaceBold);
                    teamTwoName.setTypeface(typefaceRegular);
                    teamTwoScore.setTypeface(typefaceRegular);
                } else {
                    teamOneName.setTypeface(typefaceRegular);
                    teamOneScore.setTypeface(typefaceRegular);
                    teamTwoName.setTypeface(typefaceBold);
                    teamTwoScore.setTypeface(typefaceBold);
                }
            }

            // A game whose date failed to parse hides the date label; otherwise the label shows
            // the date formatted as MM/dd/yyyy.
            if (scheduleDate == null) {
                dateLabel.setVisibility(View.GONE);
            } else {
                dateLabel.setVisibility(View.VISIBLE);
                try {
                    String dateString = usDateFormat.format(scheduleDate);
                    dateLabel.setText(dateString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the title text view of a header row.
     */
    class SectionViewHolder {
        TextView titleView;

        public SectionViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.txt_scoreboard_header);
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }
    }

    /**
     * Filters games by team name. Matching runs on a new thread, but every change to dataList and
     * each notifyDataSetChanged call is posted with runOnUiThread, so context must be an Activity
     * or the cast throws ClassCastException. A game matches when either team name, lower-cased
     * with the default locale, contains query exactly as passed; e.g. "ea" matches "Eagles"
     * through "eagles".
     */
    public void filter(final String query) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ScoreBoardViewScheduleData> viewSchedule = new ArrayList<>();

                // An empty or null query restores the construction snapshot, headers included and
                // in its original order, without regrouping.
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
                    // Only games are tested. Headers in the snapshot are dropped here and
                    // regenerated by searchDataList.
                    for (ListData viewScoreSchedule : searchList) {
                        if (viewScoreSchedule instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData scoreBoardViewScheduleData = (ScoreBoardViewScheduleData) viewScoreSchedule;
                            if ((scoreBoardViewScheduleData.getTeam1name() != null && scoreBoardViewScheduleData.getTeam1name().toLowerCase(Locale.getDefault())
                                    .contains(query)) || (scoreBoardViewScheduleData.getTeam2name() != null && scoreBoardViewScheduleData.getTeam2name().toLowerCase(Locale.getDefault())
                                    .contains(query))) {
                                viewSchedule.add(scoreBoardViewScheduleData);
                            }
                        }
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // divideDataSection runs first, then searchDataList clears dataList
                            // and regroups the matches, so a query with no matches leaves the list
                            // empty.
                            divideDataSection(viewSchedule);
                            searchDataList(dataType, viewSchedule);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Returns 0 when dataList is null.
     */
    @Override
    public int getCount() {
        return dataList != null ? this.dataList.size() : 0;
    }

    /**
     * Returns null for an empty list instead of calling get, and getItemViewType then yields
     * VIEW_TYPE_NONE.
     */
    @Override
    public ListData getItem(int position) {
        return dataList.isEmpty() ? null : dataList.get(position);
    }

    /**
     * The position doubles as the id, so ids shift whenever filtering rebuilds the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Three types, matching the three VIEW_TYPE constants, so ListView keeps separate recycle
     * pools for header and game rows.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Maps each entry's runtime type to a view type. Any other ListData subtype, or an empty list,
     * gives VIEW_TYPE_NONE.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = VIEW_TYPE_NONE;

        if (getCount() > 0) {
            ListData data = getItem(position);
            if (data instanceof ListSection) {
                viewType = VIEW_TYPE_SECTION;
            } else if (data instanceof ScoreBoardViewScheduleData) {
                viewType = VIEW_TYPE_ITEM;
            }
        }

        return viewType;
    }

    /**
     * Dispatches by view type, so convertView always comes from the pool whose layout matches the
     * holder cast. For VIEW_TYPE_NONE no view is built and null is returned.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            view = getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData scoreBoardViewSchedule = (ScoreBoardViewScheduleData) getItem(position);
            eventData.add(String.valueOf(scoreBoardViewSchedule.getId()));
            view = getItemView(position, convertView, parent);
        }

        return view;
    }

    /**
     * Rebuilds dataList from data grouped by the mode in pos. After the matching Utils sort, a
     * ListSection titled with the key is inserted before the first game of each key; e.g. division
     * keys A, A, B give header A, a1, a2, header B, b1. A header is emitted only once per key, so
     * groups are contiguous only if the sort places equal keys together. An unknown pos leaves
     * dataList empty, because it is cleared first.
     */
    public void searchDataList(String pos, ArrayList<ScoreBoardViewScheduleData> data) {
        dataList.clear();
        sectionTitles.clear();
        switch (pos) {
            case "Division":
                Utils.sortDataDivision(data);

                for (int i = 0; i < data.size(); i++) {
                    String key = data.get(i).getDivisionname();
                    if (!sectionTitles.contains(key)) {
                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(data.get(i).getDivisionname());
                        dataList.add(section);
                        dataList.add(data.get(i));

                    } else {
                        dataList.add(data.get(i));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(data);

                for (int i = 0; i < data.size(); i++) {
                    String key = data.get(i).getTeam1name();
                    if (!sectionTitles.contains(key)) {
                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(data.get(i).getTeam1name());
                        dataList.add(section);
                        dataList.add(data.get(i));
                    } else {
                        dataList.add(data.get(i));
                    }
                }
                break;
            // "Time" groups by the scoredate text, giving one header per date such as
            // "03/14/2020".
            case "Time":
                Utils.sortAllDataList(data);

                for (int i = 0; i < data.size(); i++) {
                    String key = data.get(i).getScoredate();
                    if (!sectionTitles.contains(key)) {
                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(data.get(i).getScoredate());
                        dataList.add(section);
                        dataList.add(data.get(i));

                    } else {
                        dataList.add(data.get(i));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(data);

                for (int i = 0; i < data.size(); i++) {
                    String key = data.get(i).getFieldname();
                    if (!sectionTitles.contains(key)) {
                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(data.get(i).getFieldname());
                        dataList.add(section);
                        dataList.add(data.get(i));
                    } else {
                        dataList.add(data.get(i));
                    }
                }
                break;
        }
    }
}
