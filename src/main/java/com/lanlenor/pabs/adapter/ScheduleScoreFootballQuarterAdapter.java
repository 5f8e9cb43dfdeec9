/*
 * Shows a list of football schedule rows, each with per-quarter, overtime and total scores, mixed
 * with header rows that group them by division, field, team or date. The adapter draws whatever
 * sequence of ListSection headers and ScoreBoardViewScheduleData rows sits in dataList, and
 * getItemViewType picks the layout for each entry. A snapshot of the starting list is kept in
 * searchList. filter scans that snapshot by team name on a worker thread, then on the UI thread
 * rebuilds dataList with new headers through searchDataList, using the grouping mode read once
 * from PrefManager. View holders cache row widgets so recycled rows are rebound rather than
 * inflated again.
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

/**
 * Overrides getCount and getItem to read dataList directly, so the list given to the constructor
 * is the one rows come from, and filter and searchDataList change that same list in place.
 */
public class ScheduleScoreFootballQuarterAdapter extends ArrayAdapter<ListData> {
    /**
     * Values returned by getItemViewType; each must stay below getViewTypeCount(), which is 3.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    Context context;
    /**
     * Grouping mode, read once in the constructor. The switches compare it with "Division",
     * "Field", "Team" and, in searchDataList only, "Time". Switching on a null String throws
     * NullPointerException, so a null preference value fails there.
     */
    String dataType;
    /**
     * Formats the date label in setData; scoreDateFormat below has the same pattern but is used
     * for parsing.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Filled by divideDataSection: sectionKeys holds each grouping key once, in the order first
     * seen, and dividedData holds one copy per schedule passed in.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Titles that already got a header in the current searchDataList pass; it is cleared at the
     * start of each pass.
     */
    ArrayList<String> sectionTitles = new ArrayList<>();
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    /**
     * Parses a score date and a score time joined by one space; hh is a 12-hour clock, so the aa
     * marker in a time such as "07:30 PM" is what tells morning from evening.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private LayoutInflater layoutInflater;
    private List<ListData> dataList;
    /**
     * References to the constructor's entries, taken before any filtering; filter always searches
     * and restores from here, so repeated searches never narrow each other's results.
     */
    private List<ListData> searchList;
    private PrefManager prefManager;
    /**
     * Gets the id of each schedule row every time getView binds one.
     */
    private List<String> eventData = new ArrayList<>();

    /**
     * Resource 0 is passed to ArrayAdapter because rows are inflated here by hand in getItemView
     * and getSectionView.
     */
    public ScheduleScoreFootballQuarterAdapter(Context context, List<ListData> dataList) {
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layoutInflater = LayoutInflater.from(context);
        searchList = new ArrayList<>();
        // ArrayList.addAll copies references, so the schedule objects are shared with dataList;
        // only the two lists themselves are separate.
        searchList.addAll(this.dataList);
        prefManager = new PrefManager(context);
        dataType = prefManager.getViewScheduleDataType();
    }

    /**
     * Walks the schedules in order, derives a grouping key from dataType, records each new key in
     * sectionKeys and appends a field-by-field copy of the schedule to dividedData. Both lists are
     * cleared first, so each call reflects only its own input.
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> schedules) {
        sectionKeys.clear();
        dividedData.clear();
        for (int i = 0; i < schedules.size(); i++) {
            // For "Time" or any other unmatched mode the key stays "", so every schedule shares
            // one key and sectionKeys ends with a single "" entry.
            String key = "";
            switch (dataType) {
                case "Division":
                    // String.valueOf on a null name gives the text "null", so schedules without a
                    // name group under that key instead of throwing.
                    key = String.valueOf(schedules.get(i).getDivisionname());
                    break;
                case "Field":
                    key = String.valueOf(schedules.get(i).getFieldname());
                    break;
                case "Team":
                    key = String.valueOf(schedules.get(i).getTeam1name());
                    break;
            }
            // The key only decides whether it is added to sectionKeys; both branches build the
            // same copy and append it, so dividedData always ends with exactly one entry per input
            // schedule.
            if (!sectionKeys.contains(key)) {
                sectionKeys.add(key);
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(schedules.get(i).getId());
                data.setScoredate(schedules.get(i).getScoredate());
                data.setFieldname(schedules.get(i).getFieldname());
                data.setTeam1id(schedules.get(i).getTeam1id());
                data.setTeam2id(schedules.get(i).getTeam2id());
                data.setScoretime(schedules.get(i).getScoretime());
                data.setTeam1name(schedules.get(i).getTeam1name());
                data.setTeam1score(schedules.get(i).getTeam1score());
                data.setTeam2name(schedules.get(i).getTeam2name());
                data.setTeam2score(schedules.get(i).getTeam2score());
                data.setStatus(schedules.get(i).getStatus());
                data.setPoolid(schedules.get(i).getPoolid());
                data.setPoolname(schedules.get(i).getPoolname());
                data.setDivisionid(schedules.get(i).getDivisionid());
                data.setDivisionname(schedules.get(i).getDivisionname());
                data.setTimeupdated(schedules.get(i).getTimeupdated());
                data.setTeam1overtimescore(schedules.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(schedules.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(schedules.get(i).getTeam1pkscore());
                data.setTeam2pkscore(schedules.get(i).getTeam2pkscore());
                data.setTeam1point(schedules.get(i).getTeam1point());
                data.setTeam2point(schedules.get(i).getTeam2point());
                data.setType(schedules.get(i).getType());
                data.setTeam1image(schedules.get(i).getTeam1image());
                data.setTeam2image(schedules.get(i).getTeam2image());
                // If parsing fails the copy is still added. If only the second parse fails,
                // dtScoreDate is already set while dateTime keeps whatever a new
                // ScoreBoardViewScheduleData starts with.
                try {
                    data.setDtScoreDate(scoreDateFormat.parse(schedules.get(i).getScoredate()));
                    // Joining date and time with one space matches the space in dateTimeFormat's
                    // pattern.
                    data.setDateTime(dateTimeFormat.parse(schedules.get(i).getScoredate() + " " + schedules.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(data);
            } else {
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(schedules.get(i).getId());
                data.setScoredate(schedules.get(i).getScoredate());
                data.setFieldname(schedules.get(i).getFieldname());
                data.setTeam1id(schedules.get(i).getTeam1id());
                data.setTeam2id(schedules.get(i).getTeam2id());
                data.setScoretime(schedules.get(i).getScoretime());
                data.setTeam1name(schedules.get(i).getTeam1name());
                data.setTeam1score(schedules.get(i).getTeam1score());
                data.setTeam2name(schedules.get(i).getTeam2name());
                data.setTeam2score(schedules.get(i).getTeam2score());
                data.setStatus(schedules.get(i).getStatus());
                data.setPoolid(schedules.get(i).getPoolid());
                data.setPoolname(schedules.get(i).getPoolname());
                data.setDivisionid(schedules.get(i).getDivisionid());
                data.setDivisionname(schedules.get(i).getDivisionname());
                data.setTimeupdated(schedules.get(i).getTimeupdated());
                data.setTeam1overtimescore(schedules.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(schedules.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(schedules.get(i).getTeam1pkscore());
                data.setTeam2pkscore(schedules.get(i).getTeam2pkscore());
                data.setTeam1point(schedules.get(i).getTeam1point());
                data.setTeam2point(schedules.get(i).getTeam2point());
                data.setType(schedules.get(i).getType());
                data.setTeam1image(schedules.get(i).getTeam1image());
                data.setTeam2image(schedules.get(i).getTeam2image());
                try {
                    data.setDtScoreDate(scoreDateFormat.parse(schedules.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(schedules.get(i).getScoredate() + " " + schedules.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(data);
            }
        }
    }

    /**
     * Binds one schedule row. getView calls it only for VIEW_TYPE_ITEM entries, and the cast of
     * getItem(pos) below relies on that.
     */
    @NonNull
    private View getItemView(int pos, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        View view;
        if (convertView == null) {
            // The view is inflated against parent without attaching, so it takes the list's layout
            // params. The holder is stored in the tag so a recycled view skips the findViewById
            // lookups.
            view = layoutInflater.inflate(R.layout.listviewitem_football_schedulescore, parent, false);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ItemViewHolder) view.getTag();
        }

        ScoreBoardViewScheduleData scheduleScoreData = (ScoreBoardViewScheduleData) getItem(pos);

        try {
            holder.setData(scheduleScoreData.getTeam1name(), scheduleScoreData.getTeam2name(), scheduleScoreData.getScoretime(),
                    scheduleScoreData.getDtScoreDate(), scheduleScoreData.getDivisionname(), scheduleScoreData.getPoolname(), scheduleScoreData.getFieldname(),
                    scheduleScoreData.getStatus(), scheduleScoreData.getTeam1overtimescore(), scheduleScoreData.getTeam2overtimescore(),
                    scheduleScoreData.getTeam1point(), scheduleScoreData.getTeam2point(), scheduleScoreData.getTeam1q1(), scheduleScoreData.getTeam1q2(), scheduleScoreData.getTeam1q3(),
                    scheduleScoreData.getTeam1q4(), scheduleScoreData.getTeam1t(), scheduleScoreData.getTeam2q1(), scheduleScoreData.getTeam2q2(), scheduleScoreData.getTeam2q3(),
                    scheduleScoreData.getTeam2q4(), scheduleScoreData.getTeam2t(), scheduleScoreData.getTeam1image(), scheduleScoreData.getTeam2image());

            // Each branch sets both colours, and every path below sets dividerLine, because a
            // recycled view still carries the previous row's colours and visibility. A null
            // timeupdated throws here; the catch then only hides the divider and leaves the
            // recycled colours.
            if (scheduleScoreData.getTimeupdated().equals("1")) {
                holder.scheduleLayout.setBackgroundColor(context.getResources()
                        .getColor(R.color.light_grey_color));
                holder.scheduleView
                        .setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                holder.scheduleLayout.setBackgroundColor(context.getResources()
                        .getColor(R.color.white_color));

                holder.scheduleView.setBackgroundColor(context.getResources()
                        .getColor(R.color.light_grey_color));
            }

            // The divider marks a new score time. With consecutive rows at "7:00", "7:00", "7:30",
            // the second hides it because its time matches case-insensitively, and the third shows
            // it. The first row and any row right after a header never show it.
            if (pos > 0) {
                if (getItem(pos - 1) instanceof ScoreBoardViewScheduleData) {
                    ScoreBoardViewScheduleData previousScheduleScoreData = (ScoreBoardViewScheduleData) getItem(pos - 1);
                    if (scheduleScoreData.getScoretime().equalsIgnoreCase(previousScheduleScoreData.getScoretime())) {
                        holder.dividerLine.setVisibility(View.GONE);
                    } else {
                        holder.dividerLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.dividerLine.setVisibility(View.GONE);
                }
            } else {
                holder.dividerLine.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Hides the divider whenever binding fails part way, whatever the recycled view showed
            // before.
            holder.dividerLine.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Binds a header row; getView calls it only for ListSection entries, which the cast below
     * relies on.
     */
    @NonNull
    private View getSectionView(final int pos, View convertView,
                                ViewGroup parent) {
        final SectionViewHolder holder;
        final View view;
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.listviewitem_football_schedulescore_header, parent,
                    false);
            // Marking the row clickable lets it take taps itself, so a header tap is not reported
            // as a list item click.
            view.setClickable(true);
            holder = new SectionViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (SectionViewHolder) view.getTag();
        }
        ListSection listSection = (ListSection) getItem(pos);
        // A null title shows as empty text, and "_white" is removed, so "North_white" shows as
        // "North".
        holder.setTitle(listSection.getTitle() == null ? "" : listSection.getTitle().replace("_white", ""));
        return view;
    }

    public void filter(final String teamName) {
        // Each call starts its own thread, and nothing orders their results, so with overlapping
        // calls the shown list is decided by whichever runOnUiThread block runs last. The casts to
        // Activity need context to be one, or they throw ClassCastException.
        Thread appThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Built only on this worker thread, and read only by the UI-thread block queued
                // after it is complete.
                final ArrayList<ScoreBoardViewScheduleData> filterList = new ArrayList<>();
                // dataList is only changed on the UI thread, right before notifyDataSetChanged.
                if (TextUtils.isEmpty(teamName)) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty or null query restores the snapshot as it was, headers
                            // included, without grouping it again.
                            dataList.clear();
                            dataList.addAll(searchList);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Only schedule entries are tested; headers in the snapshot are skipped, and
                    // searchDataList makes new headers for the matches.
                    for (ListData data : searchList) {
                        if (data instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData scheduleScoreData = (ScoreBoardViewScheduleData) data;
                            // Only the team names are lowercased, not teamName. Matching is
                            // therefore case-insensitive only if the caller passes teamName
                            // already in lowercase; "Eagles" never matches.
                            if ((scheduleScoreData.getTeam1name() != null && scheduleScoreData.getTeam1name().toLowerCase(Locale.getDefault()).contains(teamName)) || (scheduleScoreData.getTeam2name() != null && scheduleScoreData.getTeam2name().toLowerCase(Locale.getDefault()).contains(teamName))) {
                                // A row matches when either team name contains the query as a
                                // substring, so "hawk" matches a team named "City Hawks" once that
                                // name is lowercased.
                                filterList.add(scheduleScoreData);
                            }
                        }
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // divideDataSection refills sectionKeys and dividedData, then
                            // searchDataList replaces dataList's contents. Both run in this one
                            // UI-thread block before notifyDataSetChanged, so the list cannot be
                            // drawn between them.
                            divideDataSection(filterList);
                            searchDataList(dataType, filterList);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        appThread.start();
    }

    @Override
    public int getCount() {
        // With a null dataList the list shows no rows instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public ListData getItem(int position) {
        // Returns null for an empty list. Otherwise an out-of-range position throws
        // IndexOutOfBoundsException, as List.get does.
        return dataList.isEmpty() ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever filtering reorders or removes rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps a pool of recycled views per type, so this must be greater than the
        // largest value getItemViewType returns, 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any other entry, including the null that getItem returns for an empty list, falls
        // through to VIEW_TYPE_NONE.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItemViewType is evaluated again for each comparison; both calls read the same entry,
        // so they agree.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData item = (ScoreBoardViewScheduleData) getItem(position);
            // Added on every bind, so a row scrolled away and back adds its id again and eventData
            // can hold duplicates.
            eventData.add(String.valueOf(item.getId()));
            return getItemView(position, convertView, parent);
        }

        return null;
    }

    /**
     * Replaces dataList with filterList's schedules sorted by the Utils helper for the mode,
     * inserting a ListSection header before the first row of each new title. The dataType
     * parameter shadows the field of the same name.
     */
    public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> filterList) {
        dataList.clear();
        sectionTitles.clear();
        switch (dataType) {
            case "Division":
                // A header is added only the first time a title appears. Titles "A", "A", "B" in
                // that order give [header A, A1, A2, header B, B1]. If "A" appeared again after
                // "B", that row would sit under header B, so correct grouping depends on the sort
                // placing equal titles together.
                Utils.sortDataDivision(filterList);
                for (int i = 0; i < filterList.size(); i++) {
                    String title = filterList.get(i).getDivisionname();
                    if (!sectionTitles.contains(title)) {
                        sectionTitles.add(title);
                        ListSection dateSection = new ListSection();
                        dateSection.setTitle(filterList.get(i).getDivisionname());
                        dataList.add(dateSection);
                        dataList.add(filterList.get(i));
                    } else {
                        dataList.add(filterList.get(i));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(filterList);
                for (int i = 0; i < filterList.size(); i++) {
                    String title = filterList.get(i).getFieldname();
                    if (!sectionTitles.contains(title)) {
                        sectionTitles.add(title);
                        ListSection fieldSection = new ListSection();
                        fieldSection.setTitle(filterList.get(i).getFieldname());
                        dataList.add(fieldSection);
                        dataList.add(filterList.get(i));
                    } else {
                        dataList.add(filterList.get(i));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(filterList);
                for (int i = 0; i < filterList.size(); i++) {
                    // Team mode groups by team1name only; a team that appears only as team two
                    // gets no header of its own.
                    String title = filterList.get(i).getTeam1name();
                    if (!sectionTitles.contains(title)) {
                        sectionTitles.add(title);
                        ListSection teamSection = new ListSection();
                        teamSection.setTitle(filterList.get(i).getTeam1name());
                        dataList.add(teamSection);
                        dataList.add(filterList.get(i));
                    } else {
                        dataList.add(filterList.get(i));
                    }
                }
                break;
            case "Time":
                Utils.sortAllDataList(filterList);
                for (int i = 0; i < filterList.size(); i++) {
                    // Time mode groups by the raw scoredate string, so headers show the stored
                    // date text as it is.
                    String title = filterList.get(i).getScoredate();
                    if (!sectionTitles.contains(title)) {
                        sectionTitles.add(title);
                        ListSection timeSection = new ListSection();
                        timeSection.setTitle(filterList.get(i).getScoredate());
                        dataList.add(timeSection);
                        dataList.add(filterList.get(i));
                    } else {
                        dataList.add(filterList.get(i));
                    }
                }
                // A mode matching none of the cases leaves dataList empty after the clear at the
                // top.
                break;
        }
    }

    /**
     * Caches every widget of one schedule row; the lookups run once per inflated view, and the
     * holder stays in its tag while the view is recycled.
     */
    class ItemViewHolder {
        TextView teamOneName, teamTwoName, finalScore, timeText, dateText, divisionText, poolText, fieldText;
        TextView teamOneQ1, teamOneQ2, teamOneQ3, teamOneQ4, teamTwoQ1, teamTwoQ2, teamTwoQ3, teamTwoQ4;
        TextView teamOneOvertime, teamTwoOvertime, teamOneTotal, teamTwoTotal;
        LinearLayout scheduleLayout;
        ImageView teamOneIcon, teamTwoIcon;
        View scheduleView;
        View dividerLine;

        public ItemViewHolder(View view) {
            teamOneName = view.findViewById(R.id.txt_teamOneName);
            teamTwoName = view.findViewById(R.id.txt_teamTwoName);
            finalScore = view.findViewById(R.id.txt_editscore_final);
            timeText = view.findViewById(R.id.txt_editscore_time);
            dateText = view.findViewById(R.id.txt_editscore_date);
            divisionText = view.findViewById(R.id.txt_editscore_division);
            poolText = view.findViewById(R.id.txt_editscore_pool);
            fieldText = view.findViewById(R.id.txt_editscore_field);
            scheduleLayout = view.findViewById(R.id.layout_beachscoor_Schedule);
            scheduleView = view.findViewById(R.id.view_beachscoor_Schedule);

            teamOneQ1 = view.findViewById(R.id.txt_teamOneQ1);
            teamOneQ2 = view.findViewById(R.id.txt_teamOneQ2);
            teamOneQ3 = view.findViewById(R.id.txt_teamOneQ3);
            teamOneQ4 = view.findViewById(R.id.txt_teamOneQ4);

            teamTwoQ1 = view.findViewById(R.id.txt_teamTwoQ1);
            teamTwoQ2 = view.findViewById(R.id.txt_teamTwoQ2);
            teamTwoQ3 = view.findViewById(R.id.txt_teamTwoQ3);
            teamTwoQ4 = view.findViewById(R.id.txt_teamTwoQ4);

            teamOneOvertime = view.findViewById(R.id.txt_teamOneOT);
            teamTwoOvertime = view.findViewById(R.id.txt_teamTwoOT);
            teamOneTotal = view.findViewById(R.id.txt_teamOneT);
            teamTwoTotal = view.findViewById(R.id.txt_teamTwoT);

            teamOneIcon = view.findViewById(R.id.img_iconOne);
            teamTwoIcon = view.findViewById(R.id.img_iconTwo);

            dividerLine = view.findViewById(R.id.line);
        }

        /**
         * Loads both logos, then fills names, times, place labels and each score cell. Style is
         * chosen by status and by comparing the two totals. Any exception thrown inside the try
         * stops the remaining updates, so later widgets keep what the recycled view showed.
         */
        public void setData(String teamOne, String teamTwo, String scoreTime, Date scoreDate,
                            String divisionName, String poolName, String fieldName,
                            String status, String teamOneOT, String teamTwoOT, String teamOneordinarTime,
                            String teamTwoOrdinarTime, String teamOneQT1, String teamOneQT2,
                            String teamOneQT3, String teamOneQT4, String teamOneTotalValue, String teamTwoQT1,
                            String teamTwoQT2, String teamTwoQT3, String teamTwoQT4, String teamTwoTotalValue,
                            String teamOneLogo, String teamTwoLogo) {

            // Glide.with(context) ties each load to the context's lifecycle, and the placeholder
            // drawable shows while the logo loads.
            Glide.with(context).load(teamOneLogo).placeholder(
                    context.getResources().getDrawable(R.drawable.placeholder))
                    .into(teamOneIcon);
            Glide.with(context).load(teamTwoLogo).placeholder(
                    context.getResources().getDrawable(R.drawable.placeholder))
                    .into(teamTwoIcon);

            Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            try {
                teamOneName.setText(teamOne);
                teamTwoName.setText(teamTwo);
                timeText.setText(scoreTime);
                divisionText.setText(divisionName);
                poolText.setText(poolName);
                // A null fieldName throws here, so the outer catch skips every later update,
                // scores and date included.
                fieldText.setText(context.getResources().getString(R.string.field_with_dots) + fieldName.replace("_white", ""));

                // A null or empty score shows "-", so an unplayed quarter reads "-" instead of a
                // blank cell; the same rule applies to every score cell below.
                if (teamOneQT1 != null && teamOneQT1.length() > 0) {
                    teamOneQ1.setText(teamOneQT1);
                } else {
                    teamOneQ1.setText("-");
                }

                if (teamOneQT2 != null && teamOneQT2.length() > 0) {
                    teamOneQ2.setText(teamOneQT2);
                } else {
                    teamOneQ2.setText("-");
                }

                if (teamOneQT3 != null && teamOneQT3.length() > 0) {
                    teamOneQ3.setText(teamOneQT3);
                } else {
                    teamOneQ3.setText("-");
                }

                if (teamOneQT4 != null && teamOneQT4.length() > 0) {
                    teamOneQ4.setText(teamOneQT4);
                } else {
                    teamOneQ4.setText("-");
                }

                if (teamOneTotalValue != null && teamOneTotalValue.length() > 0) {
                    teamOneTotal.setText(teamOneTotalValue);
                } else {
                    teamOneTotal.setText("-");
                }

                if (teamTwoQT1 != null && teamTwoQT1.length() > 0) {
                    teamTwoQ1.setText(teamTwoQT1);
                } else {
                    teamTwoQ1.setText("-");
                }

                if (teamTwoQT2 != null && teamTwoQT2.length() > 0) {
                    teamTwoQ2.setText(teamTwoQT2);
                } else {
                    teamTwoQ2.setText("-");
                }

                if (teamTwoQT3 != null && teamTwoQT3.length() > 0) {
                    teamTwoQ3.setText(teamTwoQT3);
                } else {
                    teamTwoQ3.setText("-");
                }

                if (teamTwoQT4 != null && teamTwoQT4.length() > 0) {
                    teamTwoQ4.setText(teamTwoQT4);
                } else {
                    teamTwoQ4.setText("-");
                }

                if (teamTwoTotalValue != null && teamTwoTotalValue.length() > 0) {
                    teamTwoTotal.setText(teamTwoTotalValue);
                } else {
                    teamTwoTotal.setText("-");
                }

                if (teamOneOT != null && teamOneOT.length() > 0) {
                    teamOneOvertime.setText(teamOneOT);
                } else {
                    teamOneOvertime.setText("-");
                }

                if (teamTwoOT != null && teamTwoOT.length() > 0) {
                    teamTwoOvertime.setText(teamTwoOT);
                } else {
                    teamTwoOvertime.setText("-");
                }

                // Status "0" hides the final label and resets every cell to the normal typeface. A
                // null status throws here and stops the rest.
                if (status.equals("0")) {
                    finalScore.setVisibility(View.GONE);
                    teamOneName.setTypeface(normalTypeface);
                    teamOneQ1.setTypeface(normalTypeface);
                    teamOneQ2.setTypeface(normalTypeface);
                    teamOneQ3.setTypeface(normalTypeface);
                    teamOneQ4.setTypeface(normalTypeface);
                    teamOneTotal.setTypeface(normalTypeface);
                    teamOneOvertime.setTypeface(normalTypeface);

                    teamTwoName.setTypeface(normalTypeface);
                    teamTwoQ1.setTypeface(normalTypeface);
                    teamTwoQ2.setTypeface(normalTypeface);
                    teamTwoQ3.setTypeface(normalTypeface);
                    teamTwoQ4.setTypeface(normalTypeface);
                    teamTwoTotal.setTypeface(normalTypeface);
                    teamTwoOvertime.setTypeface(normalTypeface);
                } else {
                    finalScore.setVisibility(View.VISIBLE);
                    // An empty or null total counts as 0. A total that is not an integer throws
                    // NumberFormatException, which the outer catch takes, so the typefaces and the
                    // date label are not updated.
                    int teamOneTotalScore = teamOneTotalValue != null && teamOneTotalValue.length() > 0 ? Integer.parseInt(teamOneTotalValue) : 0;
                    int teamTwoTotalScore = teamTwoTotalValue != null && teamTwoTotalValue.length() > 0 ? Integer.parseInt(teamTwoTotalValue) : 0;

                    // Only a strictly higher total bolds team one. Totals "21" and "14" bold team
                    // one; "14" and "14", or team two ahead, bold team two.
                    if (teamOneTotalScore > teamTwoTotalScore) {
                        teamOneName.setTypeface(boldTypeface);
                        teamOneQ1.setTypeface(boldTypeface);
                        teamOneQ2.setTypeface(boldTypeface);
                        teamOneQ3.setTypeface(boldTypeface);
                        teamOneQ4.setTypeface(boldTypeface);
                        teamOneTotal.setTypeface(boldTypeface);
                        teamOneOvertime.setTypeface(boldTypeface);

                        teamTwoName.setTypeface(normalTypeface);
                        teamTwoQ1.setTypeface(normalTypeface);
                        teamTwoQ2.setTypeface(normalTypeface);
                        teamTwoQ3.setTypeface(normalTypeface);
                        teamTwoQ4.setTypeface(normalTypeface);
                        teamTwoTotal.setTypeface(normalTypeface);
                        teamTwoOvertime.setTypeface(normalTypeface);
                    } else {
                        teamOneName.setTypeface(normalTypeface);
                        teamOneQ1.setTypeface(normalTypeface);
                        teamOneQ2.setTypeface(normalTypeface);
                        teamOneQ3.setTypeface(normalTypeface);
                        teamOneQ4.setTypeface(normalTypeface);
                        teamOneTotal.setTypeface(normalTypeface);
                        teamOneOvertime.setTypeface(normalTypeface);

                        teamTwoName.setTypeface(boldTypeface);
                        teamTwoQ1.setTypeface(boldTypeface);
                        teamTwoQ2.setTypeface(boldTypeface);
                        teamTwoQ3.setTypeface(boldTypeface);
                        teamTwoQ4.setTypeface(boldTypeface);
                        teamTwoTotal.setTypeface(boldTypeface);
                        teamTwoOvertime.setTypeface(boldTypeface);
                    }
                }

                // A null date hides the label. Otherwise the date is shown in MM/dd/yyyy form, and
                // a failure while formatting leaves the previous text in place.
                if (scoreDate == null) {
                    dateText.setVisibility(View.GONE);
                } else {
                    dateText.setVisibility(View.VISIBLE);
                    try {
                        String _strDate = dateFormat.format(scoreDate);
                        dateText.setText(_strDate);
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
     * Caches the header TextView of a section row; getSectionView passes in the title already
     * cleaned of nulls and "_white".
     */
    class SectionViewHolder {
        TextView headerText;

        public SectionViewHolder(View view) {
            this.headerText = view.findViewById(R.id.txt_scoreboard_header);
        }

        public void setTitle(String title) {
            headerText.setText(title);
        }
    }
}
