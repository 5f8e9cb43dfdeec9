/*
 * Feeds a ListView with a beach soccer schedule, mixing header entries (ListSection) and game
 * entries (ScoreBoardViewScheduleData) in one list that getItemViewType tells apart. The list
 * given to the constructor is shown as it is, and a snapshot of it kept in searchList is what
 * filter rebuilds the display from. filter matches team names on a worker thread, then on the UI
 * thread calls divideDataSection and searchDataList. searchDataList sorts the matches and puts a
 * header before each new group key, with the grouping chosen by the section type stored in
 * PrefManager. getView then sends each position to a header or game view holder, which binds
 * names, scores, icons and date.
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

public class ScheduleScoreBeachSoccerAdapter extends ArrayAdapter<ListData> {

    /**
     * Formats a game's parsed date for the date label in setData, as two-digit month and day and a
     * four-digit year. It uses the same pattern as scoreDateFormat, so a parsed date prints back
     * in its input form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * ListView uses the view type as an index into its pools of recycled views, so these values
     * must stay in 0..2 to match the 3 returned by getViewTypeCount.
     */
    private final static int VIEW_TYPE_NONE = 0;
    private final static int VIEW_TYPE_SECTION = 1;
    private final static int VIEW_TYPE_ITEM = 2;

    /**
     * Used for resources and Glide, and cast to Activity in filter, so it must be an Activity for
     * filtering to work.
     */
    Context context;

    private LayoutInflater layoutInflater;
    /**
     * This is the same list object the caller passed and ArrayAdapter was built on. getCount and
     * getItem read it directly, while filter and searchDataList clear and refill it in place, so
     * the caller's list changes too.
     */
    private List<ListData> dataList;
    /**
     * A shallow copy of the list, taken once in the constructor, that holds the full unfiltered
     * content. Entries the caller adds to its list later are not in it.
     */
    private List<ListData> searchList;


    /**
     * Distinct keys seen by the latest divideDataSection call, in first-seen order. The list is
     * cleared at the start of each call.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Copies built by divideDataSection. The rows actually shown come from the list passed to
     * searchDataList, not from this field.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedDataList = new ArrayList<>();
    /**
     * Header titles already emitted by the latest searchDataList call. Checking it is how that
     * method adds only one header for each distinct key.
     */
    ArrayList<String> sectionTitles = new ArrayList<>();

    /**
     * Fixed at construction, so every row of one adapter makes the same icon choice in setData.
     * "ScheduleList", in any letter case, hides both team icons.
     */
    private String scoreBoardType;

    /**
     * Parses a score date and time joined by a space, with a time part such as "03:30 PM", where
     * hh is a 12-hour clock and aa is the AM/PM marker. Locale.US makes the marker English.
     * SimpleDateFormat keeps internal state, and each use of these parsers in this class runs on
     * the UI thread.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Read once in the constructor, so a later change of the preference does not reach this
     * adapter. It picks both the key in divideDataSection and the grouping in filter. It must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    String sectionType;

    /**
     * Passes layout resource 0 to ArrayAdapter, because getView is overridden and inflates its own
     * layouts.
     */
    public ScheduleScoreBeachSoccerAdapter(Context context, List<ListData> objects, String scoreBoardType) {
        super(context, 0, objects);
        this.context = context;
        this.dataList = objects;
        this.layoutInflater = LayoutInflater.from(context);
        this.scoreBoardType = scoreBoardType;
        // Takes the snapshot before any filtering, so clearing dataList later cannot empty
        // searchList.
        this.searchList = new ArrayList<>();
        this.searchList.addAll(dataList);

        // prefManager is declared further down the class but is assigned only here.
        prefManager = new PrefManager(context);
        sectionType = prefManager.getViewScheduleDataType();
    }

    /**
     * Builds one field-by-field copy of each input row and appends it, so the output has as many
     * entries as the input. sectionKeys only gets a key the first time that key is seen. Example:
     * division keys A, B, A give sectionKeys [A, B] and three copies. For "Time" or any other type
     * the key stays "", so all rows share one key. String.valueOf turns a null name into the
     * string "null".
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> objects) {
        sectionKeys.clear();
        dividedDataList.clear();

        for (int i = 0; i < objects.size(); i++) {
            String sectionKey = "";
            switch (sectionType) {
                case "Division":
                    sectionKey = String.valueOf(objects.get(i).getDivisionname());
                    break;
                case "Field":
                    sectionKey = String.valueOf(objects.get(i).getFieldname());
                    break;
                case "Team":
                    sectionKey = String.valueOf(objects.get(i).getTeam1name());
                    break;
                default:
            }

            // Both branches build the same copy. The only thing this check decides is whether the
            // key is recorded.
            if (!sectionKeys.contains(sectionKey)) {
                sectionKeys.add(sectionKey);

                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(objects.get(i).getId());
                data.setScoredate(objects.get(i).getScoredate());
                data.setFieldname(objects.get(i).getFieldname());
                data.setTeam1id(objects.get(i).getTeam1id());
                data.setTeam2id(objects.get(i).getTeam2id());
                data.setScoretime(objects.get(i).getScoretime());
                data.setTeam1name(objects.get(i).getTeam1name());
                data.setTeam1score(objects.get(i).getTeam1score());
                data.setTeam2name(objects.get(i).getTeam2name());
                data.setTeam2score(objects.get(i).getTeam2score());
                data.setStatus(objects.get(i).getStatus());
                data.setPoolid(objects.get(i).getPoolid());
                data.setPoolname(objects.get(i).getPoolname());
                data.setDivisionid(objects.get(i).getDivisionid());
                data.setDivisionname(objects.get(i).getDivisionname());
                data.setTimeupdated(objects.get(i).getTimeupdated());
                data.setTeam1overtimescore(objects.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(objects.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(objects.get(i).getTeam1pkscore());
                data.setTeam2pkscore(objects.get(i).getTeam2pkscore());
                data.setTeam1point(objects.get(i).getTeam1point());
                data.setTeam2point(objects.get(i).getTeam2point());
                data.setType(objects.get(i).getType());
                data.setTeam1image(objects.get(i).getTeam1image());
                data.setTeam2image(objects.get(i).getTeam2image());

                // If the first parse fails, the second is skipped and both parsed fields stay
                // unset on this copy. The exception is printed and the loop goes on to the next
                // row.
                try {
                    data.setDtScoreDate(scoreDateFormat.parse(objects.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(objects.get(i).getScoredate() + " " + objects.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dividedDataList.add(data);
            } else {
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(objects.get(i).getId());
                data.setScoredate(objects.get(i).getScoredate());
                data.setFieldname(objects.get(i).getFieldname());
                data.setTeam1id(objects.get(i).getTeam1id());
                data.setTeam2id(objects.get(i).getTeam2id());
                data.setScoretime(objects.get(i).getScoretime());
                data.setTeam1name(objects.get(i).getTeam1name());
                data.setTeam1score(objects.get(i).getTeam1score());
                data.setTeam2name(objects.get(i).getTeam2name());
                data.setTeam2score(objects.get(i).getTeam2score());
                data.setStatus(objects.get(i).getStatus());
                data.setPoolid(objects.get(i).getPoolid());
                data.setPoolname(objects.get(i).getPoolname());
                data.setDivisionid(objects.get(i).getDivisionid());
                data.setDivisionname(objects.get(i).getDivisionname());
                data.setTimeupdated(objects.get(i).getTimeupdated());
                data.setTeam1overtimescore(objects.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(objects.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(objects.get(i).getTeam1pkscore());
                data.setTeam2pkscore(objects.get(i).getTeam2pkscore());
                data.setTeam1point(objects.get(i).getTeam1point());
                data.setTeam2point(objects.get(i).getTeam2point());
                data.setType(objects.get(i).getType());
                data.setTeam1image(objects.get(i).getTeam1image());
                data.setTeam2image(objects.get(i).getTeam2image());

                try {
                    data.setDtScoreDate(scoreDateFormat.parse(objects.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(objects.get(i).getScoredate() + " " + objects.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dividedDataList.add(data);
            }

        }
    }

    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        SectionViewHolder viewHolder;
        if (rowView == null) {
            rowView = layoutInflater.inflate(R.layout.listviewitem_edit_schedule_beach_soccer_header, parent, false);
            rowView.setClickable(true);
            viewHolder = new SectionViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (SectionViewHolder) rowView.getTag();
        }
        ListSection item = (ListSection) getItem(position);

        // A null title shows as empty. The "_white" suffix is removed, so "Field 3_white" becomes
        // "Field 3".
        viewHolder.setTitle(item.getTitle() == null ? "" : item.getTitle().replace("_white",""));
        return rowView;
    }

    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ItemViewHolder viewHolder;
        if (rowView == null) {
            rowView = layoutInflater.inflate(R.layout.listviewitem_view_schedule_beach_soccer, parent, false);
            viewHolder = new ItemViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) rowView.getTag();
        }
        ScoreBoardViewScheduleData item = (ScoreBoardViewScheduleData) getItem(position);
        try {
            viewHolder.setData(item.getTeam1name(), item.getTeam2name(), item.getTeam1score(), item.getTeam2score(), item.getScoretime(),
                    item.getDtScoreDate(), item.getDivisionname(),
                    item.getPoolname(), item.getFieldname(), item.getStatus(),
                    item.getTeam1overtimescore(), item.getTeam2overtimescore(),
                    item.getTeam1pkscore(), item.getTeam2pkscore(), item.getTeam1point(), item.getTeam2point(), item.getTeam1image(),
                    item.getTeam2image());

            // A timeupdated value of "1" gives a grey background with a darker divider, and any
            // other value gives white. A null value throws here after setData has run, and the
            // catch below then hides the separator.
            if (item.getTimeupdated().equals("1")) {
                viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                viewHolder.divider.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
            }

            // The separator line is shown only when the time differs from the previous row
            if (position > 0) {

                // When the previous entry is a header, the separator is hidden, so the first game
                // under each header never shows one.
                if (getItem(position - 1) instanceof ScoreBoardViewScheduleData) {

                    ScoreBoardViewScheduleData data2 = (ScoreBoardViewScheduleData) getItem(position - 1);

                    // Compares only the time strings, ignoring case. Example: rows at 09:00, 09:00
                    // and 10:00 under one header get the separator GONE, GONE, VISIBLE.
                    if (item.getScoretime().equalsIgnoreCase(data2.getScoretime())) {
                        viewHolder.separator.setVisibility(View.GONE);
                    } else {
                        viewHolder.separator.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.separator.setVisibility(View.GONE);
                }

            } else {
                viewHolder.separator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.separator.setVisibility(View.GONE);
        }


        return rowView;
    }

    private PrefManager prefManager;


    /**
     * Returns at once and starts a new thread on each call, which reads only searchList and then
     * posts its result with runOnUiThread. When calls overlap, the runnable that runs last decides
     * what is shown.
     */
    public void filter(final String text) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // dataList is the list passed to the constructor and the adapter's backing list,
                // and it is only changed on the UI thread. searchList holds the full copy taken
                // at construction and is the only source refilled from.
                // Built on the worker thread and handed to the UI-thread runnable; it shadows the
                // field of the same name, so the field is only filled later by divideDataSection.
                final ArrayList<ScoreBoardViewScheduleData> dividedDataList = new ArrayList<>();
                // TextUtils.isEmpty is true for null as well as for "". The snapshot is then
                // restored exactly as given, with any headers it had and without regrouping.
                if (TextUtils.isEmpty(text)) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataList.clear();
                            dataList.addAll(searchList);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Only game entries are tested, so headers in the snapshot are dropped from a
                    // filtered result. Example: "hawk" matches a team named "Seahawks" after that
                    // name is lowercased.
                    for (ListData data : searchList) {
                        if (data instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData scoreBoardDigiData = (ScoreBoardViewScheduleData) data;
                            // The team names are lowercased but the query text is not, so a query
                            // with upper-case letters matches only if the caller lowercased it
                            // first.
                            if ((scoreBoardDigiData.getTeam1name() != null && scoreBoardDigiData.getTeam1name().toLowerCase(Locale.getDefault()).contains(text)) ||
                                    (scoreBoardDigiData.getTeam2name() != null && scoreBoardDigiData.getTeam2name().toLowerCase(Locale.getDefault()).contains(text))) {
                                dividedDataList.add(scoreBoardDigiData);
                            }

                        }
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Grouping and sorting run on the UI thread, so dataList is rebuilt
                            // there. searchDataList clears it before adding headers and rows.
                            divideDataSection(dividedDataList);
                            // The matches are regrouped by sectionType. A type other than
                            // Division, Field, Team or Time leaves the list empty.
                            searchDataList(sectionType, dividedDataList);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so ListView can ask for the count before any data exists.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getViewTypeCount() {
        // One pool each for NONE, SECTION and ITEM.
        return 3;
    }

    /**
     * Gets the id of each game row that getView draws.
     */
    private List<String> eventData = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // On an empty list, getItem returns null and the result is NONE. Any entry that is neither
        // a header nor a game also gives NONE.
        int count = getCount();
        if (count > 0) {
            ListData data = getItem(position);

            if (data instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (data instanceof ScoreBoardViewScheduleData) {
                return VIEW_TYPE_ITEM;
            }
        }
        return VIEW_TYPE_NONE;
    }

    /**
     * Clears dataList and sectionTitles, sorts objects in place with the Utils helper for
     * sortType, and then walks the sorted rows, adding a ListSection before the first row of each
     * new key. Example: keys A, A, B give Section A, r1, r2, Section B, r3. An unknown sortType
     * leaves typeId at -1, so no case runs and dataList stays empty. If a sort leaves equal keys
     * apart, later rows with a key already seen follow whatever header comes before them.
     */
    public void searchDataList(String sortType, ArrayList<ScoreBoardViewScheduleData> objects) {
        dataList.clear();
        sectionTitles.clear();
        int typeId = -1;
        switch (sortType) {
            case "Division":
                typeId = 0;
                break;
            case "Field":
                typeId = 2;
                break;
            case "Team":
                typeId = 1;
                break;
            // "Time" groups by the score date string, not by the time.
            case "Time":
                typeId = 3;
                break;
            default:
        }
        switch (typeId) {
            case 0:
                // Sorts the caller's list itself, so filter's local list ends up in this order.
                Utils.sortDataDivision(objects);

                for (int i = 0; i < objects.size(); i++) {
                    String divisionData = objects.get(i).getDivisionname();

                    if (!sectionTitles.contains(divisionData)) {
                        sectionTitles.add(divisionData);

                        ListSection listSection = new ListSection();
                        listSection.setTitle(objects.get(i).getDivisionname());
                        dataList.add(listSection);
                        dataList.add(objects.get(i));
                    } else {
                        dataList.add(objects.get(i));
                    }
                }

                break;
            case 1:
                Utils.sortDataTeam(objects);

                for (int i = 0; i < objects.size(); i++) {
                    String teamData = objects.get(i).getTeam1name();

                    if (!sectionTitles.contains(teamData)) {
                        sectionTitles.add(teamData);

                        ListSection listSection = new ListSection();
                        listSection.setTitle(objects.get(i).getTeam1name());
                        dataList.add(listSection);
                        dataList.add(objects.get(i));
                    } else {
                        dataList.add(objects.get(i));
                    }
                }
                break;
            case 2:

                Utils.sortDataField(objects);

                for (int i = 0; i < objects.size(); i++) {
                    String fieldData = objects.get(i).getFieldname();

                    if (!sectionTitles.contains(fieldData)) {
                        sectionTitles.add(fieldData);

                        ListSection listSection = new ListSection();
                        listSection.setTitle(objects.get(i).getFieldname());
                        dataList.add(listSection);
                        dataList.add(objects.get(i));
                    } else {
                        dataList.add(objects.get(i));
                    }
                }
                break;
            case 3:

                Utils.sortAllDataList(objects);

                for (int i = 0; i < objects.size(); i++) {
                    String timeData = objects.get(i).getScoredate();

                    if (!sectionTitles.contains(timeData)) {
                        sectionTitles.add(timeData);

                        ListSection listSection = new ListSection();
                        listSection.setTitle(objects.get(i).getScoredate());
                        dataList.add(listSection);
                        dataList.add(objects.get(i));
                    } else {
                        dataList.add(objects.get(i));
                    }
                }
                break;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else if (viewType == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData dataField = (ScoreBoardViewScheduleData) getItem(position);
            // Appends on every draw, so rows drawn again while scrolling add their id again.
            eventData.add(String.valueOf(dataField.getId()));
            return getItemView(position, convertView, parent);
        }
        return null;
    }

    @Override
    public ListData getItem(int position) {
        // Returns null only when the list is empty. A position outside the list throws
        // IndexOutOfBoundsException from List.get.
        return dataList.isEmpty() ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever filter reorders or drops entries.
        return position;
    }


    /**
     * Finds the child views once for each inflated game row. Reused rows keep them and are only
     * rebound through setData.
     */
    class ItemViewHolder {

        TextView teamOneName, teamTwoName, fieldText, timeText, dateText, divisionText, poolText, finalScore,
                pointsOne, pointsTwo, overtimeOne, overtimeTwo, penaltyOne, penaltyTwo, goalsOne, goalsTwo;

        LinearLayout layout;
        View divider;
        ImageView iconOne, iconTwo;
        View separator;

        public ItemViewHolder(View convertView) {
            teamOneName = (TextView) convertView.findViewById(R.id.txt_editscore_teamOneName);
            teamTwoName = (TextView) convertView.findViewById(R.id.txt_editscore_teamTwoName);
            goalsOne = (TextView) convertView.findViewById(R.id.txt_gOne);
            goalsTwo = (TextView) convertView.findViewById(R.id.txt_gTwo);
            finalScore = (TextView) convertView.findViewById(R.id.txt_editscore_final);
            timeText = (TextView) convertView.findViewById(R.id.txt_editscore_time);
            dateText = (TextView) convertView.findViewById(R.id.txt_editscore_date);
            divisionText = (TextView) convertView.findViewById(R.id.txt_editscore_division);
            poolText = (TextView) convertView.findViewById(R.id.txt_editscore_pool);
            fieldText = (TextView) convertView.findViewById(R.id.txt_editscore_field);

            overtimeOne = (TextView) convertView.findViewById(R.id.txt_otOne);
            overtimeTwo = (TextView) convertView.findViewById(R.id.txt_otTwo);
            penaltyOne = (TextView) convertView.findViewById(R.id.txt_pkOne);
            penaltyTwo = (TextView) convertView.findViewById(R.id.txt_pkTwo);
            pointsOne = (TextView) convertView.findViewById(R.id.txt_ptsOne);
            pointsTwo = (TextView) convertView.findViewById(R.id.txt_ptsTwo);

            layout = (LinearLayout) convertView.findViewById(R.id.layout_beachscoor_Schedule);
            divider = convertView.findViewById(R.id.view_beachscoor_Schedule);

            iconOne = (ImageView) convertView.findViewById(R.id.img_iconOne);
            iconTwo = (ImageView) convertView.findViewById(R.id.img_iconTwo);

            separator = convertView.findViewById(R.id.line);

        }

        public void setData(String teamOne, String teamTwo, String goalsteamOne, String goalsteamTwo,
                            String time, Date dateText, String divisionText, String poolText, String fieldText, String finalScoreText,
                            String overtimeOneText, String overtimeTwoText, String pkOneText, String pkTwoText,
                            String pointsOneText, String pointsTwoText,
                            String iconOneUrl, String iconTwoUrl) {

            // Glide shows the placeholder until the image loads. Starting a new load into the same
            // recycled ImageView replaces the load made for its previous row.
            Glide.with(context).load(iconOneUrl).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(iconOne);
            Glide.with(context).load(iconTwoUrl).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(iconTwo);
            // Icons are only hidden here and never made visible again. That holds steady only
            // because scoreBoardType does not change for an adapter.
            if (scoreBoardType.equalsIgnoreCase("ScheduleList")) {
                iconOne.setVisibility(View.GONE);
                iconTwo.setVisibility(View.GONE);
            }

            Typeface tF1 = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface tF2 = Typeface.defaultFromStyle(Typeface.NORMAL);

            try {
                this.teamOneName.setText(teamOne);
                this.teamTwoName.setText(teamTwo);
                this.goalsOne.setText(goalsteamOne);
                this.goalsTwo.setText(goalsteamTwo);
                this.timeText.setText(time);
                this.divisionText.setText(divisionText);
                this.poolText.setText(poolText);
                // Adds the field label prefix and strips "_white". A null field name throws here,
                // and the outer catch then leaves the rest of this row showing the reused view's
                // older values.
                this.fieldText.setText(context.getResources().getString(R.string.field_with_dots) + fieldText.replace("_white",""));

                // A null or empty value shows "-", and the same rule applies to the five values
                // below.
                if (overtimeOneText != null && overtimeOneText.length() > 0) {
                    this.overtimeOne.setText(overtimeOneText);
                } else {
                    this.overtimeOne.setText("-");
                }

                if (overtimeTwoText != null && overtimeTwoText.length() > 0) {
                    this.overtimeTwo.setText(overtimeTwoText);
                } else {
                    this.overtimeTwo.setText("-");
                }

                if (pkOneText != null && pkOneText.length() > 0) {
                    this.penaltyOne.setText(pkOneText);
                } else {
                    this.penaltyOne.setText("-");
                }

                if (pkTwoText != null && pkTwoText.length() > 0) {
                    this.penaltyTwo.setText(pkTwoText);
                } else {
                    this.penaltyTwo.setText("-");
                }

                if (pointsOneText != null && pointsOneText.length() > 0) {
                    this.pointsOne.setText(pointsOneText);
                } else {
                    this.pointsOne.setText("-");
                }

                if (pointsTwoText != null && pointsTwoText.length() > 0) {
                    this.pointsTwo.setText(pointsTwoText);
                } else {
                    this.pointsTwo.setText("-");
                }

                // Status "0" hides the final label and sets both sides to normal weight. A null
                // status throws and falls to the outer catch.
                if (finalScoreText.equals("0")) {
                    this.finalScore.setVisibility(View.GONE);
                    this.teamOneName.setTypeface(tF2);
                    this.goalsOne.setTypeface(tF2);
                    this.overtimeOne.setTypeface(tF2);
                    this.penaltyOne.setTypeface(tF2);
                    this.teamTwoName.setTypeface(tF2);
                    this.goalsTwo.setTypeface(tF2);
                    this.overtimeTwo.setTypeface(tF2);
                    this.penaltyTwo.setTypeface(tF2);
                } else {
                    this.finalScore.setVisibility(View.VISIBLE);

                    int totalPointsOne = 0;
                    int totalPointsTwo = 0;

                    // Points that are empty or not numeric make Integer.parseInt throw
                    // NumberFormatException. The outer catch takes it, so the typefaces and the
                    // date are not updated. Example: "3" against "1" makes team one bold.
                    if (pointsOneText != null)
                        totalPointsOne = Integer.parseInt(pointsOneText);

                    if (pointsTwoText != null)
                        totalPointsTwo = Integer.parseInt(pointsTwoText);

                    // The team with more points is shown in bold
                    if (totalPointsOne > totalPointsTwo) {
                        this.teamOneName.setTypeface(tF1);
                        this.goalsOne.setTypeface(tF1);
                        this.overtimeOne.setTypeface(tF1);
                        this.penaltyOne.setTypeface(tF1);
                        this.teamTwoName.setTypeface(tF2);
                        this.goalsTwo.setTypeface(tF2);
                        this.overtimeTwo.setTypeface(tF2);
                        this.penaltyTwo.setTypeface(tF2);
                    } else {
                        // Ties also land here, so points 1 and 1 make team two bold.
                        this.teamOneName.setTypeface(tF2);
                        this.goalsOne.setTypeface(tF2);
                        this.overtimeOne.setTypeface(tF2);
                        this.penaltyOne.setTypeface(tF2);
                        this.teamTwoName.setTypeface(tF1);
                        this.goalsTwo.setTypeface(tF1);
                        this.overtimeTwo.setTypeface(tF1);
                        this.penaltyTwo.setTypeface(tF1);
                    }
                }
                // A missing parsed date hides the date label.
                if (dateText == null) {
                    this.dateText.setVisibility(View.GONE);

                } else {
                    try {
                        String convertedDate = dateFormat.format(dateText);
                        this.dateText.setText(convertedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * Holds the header title view, found once for each inflated header and reused when the view is
     * recycled.
     */
    class SectionViewHolder {


        TextView titleView;

        public SectionViewHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.txt_scoreboard_header);
        }

        public void setTitle(String title) {
            this.titleView.setText(title);
        }
    }

}
