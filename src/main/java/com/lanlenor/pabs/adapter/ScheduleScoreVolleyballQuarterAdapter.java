/*
 * Feeds an Android ListView of volleyball schedule rows, mixing section header rows (ListSection)
 * and match rows (ScoreBoardViewScheduleData) in one list and inflating a different layout for
 * each. getView asks getItemViewType which kind sits at a position and hands off to getSectionView
 * or getItemView. Each of those recycles its view through a view holder kept in the view's tag.
 * The backing list is shared with the caller and the ArrayAdapter superclass. filter rebuilds that
 * list from a snapshot taken at construction, grouping the matches under new headers according to
 * the grouping mode read from PrefManager, while gameType decides whether the fourth and extra
 * score columns are shown.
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

public class ScheduleScoreVolleyballQuarterAdapter extends ArrayAdapter<ListData> {

    /**
     * Formats a row's parsed date for the date label in setData; only the month/day/year part is
     * shown.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Distinct grouping keys met by divideDataSection, in first-seen order; cleared at the start
     * of each run.
     */
    ArrayList<String> sectionKeys = new ArrayList<String>();
    /**
     * Headings that already received a header during the current searchDataList run, so each
     * heading gets exactly one ListSection per rebuild.
     */
    ArrayList<String> sectionTitles = new ArrayList<String>();
    /**
     * Copies of the filtered rows made by divideDataSection, each with its parsed date fields set;
     * the rows actually displayed are read from dataList, not from here.
     */
    ArrayList<ScoreBoardViewScheduleData> sectionDataList = new ArrayList<>();
    /**
     * Parses the stored date and time joined by a space, expecting a 12-hour time followed by an
     * AM/PM marker.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    Context context;
    private LayoutInflater layoutInflater;
    /**
     * Same list object that is passed to the constructor and to ArrayAdapter, so clearing or
     * refilling it here changes the caller's list as well.
     */
    private List<ListData> dataList;
    /**
     * Compared case-insensitively with "3games" to decide whether the fourth score column and the
     * extra column are hidden in headers and rows.
     */
    String gameType = "";
    /**
     * View types returned by getItemViewType; their count must agree with getViewTypeCount so
     * ListView keeps one recycle pool per type and hands each builder a convertView of its own
     * layout.
     */
    private final static int VIEW_TYPE_NONE = 0;
    private final static int VIEW_TYPE_SECTION = 1;
    private final static int VIEW_TYPE_ITEM = 2;
    /**
     * Collects the id of each match row as it is drawn; a row drawn again after scrolling adds its
     * id again.
     */
    private List<String> eventData = new ArrayList<>();
    /**
     * Snapshot of the rows present at construction, headers included; filter searches it and
     * restores from it, and nothing changes it after the constructor.
     */
    private List<ListData> searchList;
    /**
     * Grouping mode matched against Division, Team, Field and Time; read once in the constructor,
     * so a later change to the stored preference only reaches a newly created adapter.
     */
    String dataType;
    private PrefManager prefManager;

    /**
     * Resource id 0 is handed to ArrayAdapter because every row view is inflated by getSectionView
     * or getItemView rather than by the superclass.
     */
    public ScheduleScoreVolleyballQuarterAdapter(Context ctx, List<ListData> values, String Type) {
        super(ctx, 0, values);

        this.context = ctx;
        this.dataList = values;
        this.gameType = Type;
        this.layoutInflater = LayoutInflater.from(context);
        // Copies the starting rows before any filtering can clear dataList, so an empty filter can
        // put them back.
        searchList = new ArrayList<>();
        searchList.addAll(dataList);
        prefManager = new PrefManager(ctx);
        dataType = prefManager.getViewScheduleDataType();
    }

    /**
     * Walks the filtered rows, records each new grouping key in sectionKeys and adds a
     * field-by-field copy of every row to sectionDataList. Both branches copy the same fields; the
     * only difference is that the first one also records a key not seen before. For example, with
     * dataType Field and rows on fields A, B, A, sectionKeys ends as [A, B] and sectionDataList
     * holds three copies.
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> scheduleList) {
        sectionKeys.clear();
        sectionDataList.clear();
        for (int i = 0; i < scheduleList.size(); i++) {
            String eventStrAppType;
            // String.valueOf turns a null name into the text "null", so it still works as a key.
            // Any dataType other than the three cases, Time included, gives the empty key for
            // every row, leaving one entry in sectionKeys.
            switch (dataType) {
                case "Division":
                    eventStrAppType = String.valueOf(scheduleList.get(i).getDivisionname());
                    break;
                case "Team":
                    eventStrAppType = String.valueOf(scheduleList.get(i).getTeam1name());
                    break;
                case "Field":
                    eventStrAppType = String.valueOf(scheduleList.get(i).getFieldname());
                    break;
                default:
                    eventStrAppType = "";
                    break;
            }
            if (!sectionKeys.contains(eventStrAppType)) {
                sectionKeys.add(eventStrAppType);
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleList.get(i).getId());
                data.setScoredate(scheduleList.get(i).getScoredate());
                data.setFieldname(scheduleList.get(i).getFieldname());
                data.setTeam1id(scheduleList.get(i).getTeam1id());
                data.setTeam2id(scheduleList.get(i).getTeam2id());
                data.setScoretime(scheduleList.get(i).getScoretime());
                data.setTeam1name(scheduleList.get(i).getTeam1name());
                data.setTeam1score(scheduleList.get(i).getTeam1score());
                data.setTeam2name(scheduleList.get(i).getTeam2name());
                data.setTeam2score(scheduleList.get(i).getTeam2score());
                data.setStatus(scheduleList.get(i).getStatus());
                data.setPoolid(scheduleList.get(i).getPoolid());
                data.setPoolname(scheduleList.get(i).getPoolname());
                data.setDivisionid(scheduleList.get(i).getDivisionid());
                data.setDivisionname(scheduleList.get(i).getDivisionname());
                data.setTimeupdated(scheduleList.get(i).getTimeupdated());
                data.setTeam1overtimescore(scheduleList.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleList.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleList.get(i).getTeam1pkscore());
                data.setTeam2pkscore(scheduleList.get(i).getTeam2pkscore());
                data.setTeam1point(scheduleList.get(i).getTeam1point());
                data.setTeam2point(scheduleList.get(i).getTeam2point());
                data.setType(scheduleList.get(i).getType());
                data.setTeam1image(scheduleList.get(i).getTeam1image());
                data.setTeam2image(scheduleList.get(i).getTeam2image());
                data.setTeam1wins(scheduleList.get(i).getTeam1wins());
                data.setTeam2wins(scheduleList.get(i).getTeam2wins());
                // If a date fails to parse, the exception is printed and the failing field and any
                // after it stay unset; the copy is still added, so sectionDataList keeps one entry
                // per input row.
                try {
                    data.setDtScoreDate(scoreDateFormat.parse(scheduleList.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(scheduleList.get(i).getScoredate() + " " + scheduleList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sectionDataList.add(data);
            } else {
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleList.get(i).getId());
                data.setScoredate(scheduleList.get(i).getScoredate());
                data.setFieldname(scheduleList.get(i).getFieldname());
                data.setTeam1id(scheduleList.get(i).getTeam1id());
                data.setTeam2id(scheduleList.get(i).getTeam2id());
                data.setScoretime(scheduleList.get(i).getScoretime());
                data.setTeam1name(scheduleList.get(i).getTeam1name());
                data.setTeam1score(scheduleList.get(i).getTeam1score());
                data.setTeam2name(scheduleList.get(i).getTeam2name());
                data.setTeam2score(scheduleList.get(i).getTeam2score());
                data.setStatus(scheduleList.get(i).getStatus());
                data.setPoolid(scheduleList.get(i).getPoolid());
                data.setPoolname(scheduleList.get(i).getPoolname());
                data.setDivisionid(scheduleList.get(i).getDivisionid());
                data.setDivisionname(scheduleList.get(i).getDivisionname());
                data.setTimeupdated(scheduleList.get(i).getTimeupdated());
                data.setTeam1overtimescore(scheduleList.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleList.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleList.get(i).getTeam1pkscore());
                data.setTeam2pkscore(scheduleList.get(i).getTeam2pkscore());
                data.setTeam1point(scheduleList.get(i).getTeam1point());
                data.setTeam2point(scheduleList.get(i).getTeam2point());
                data.setType(scheduleList.get(i).getType());
                data.setTeam1image(scheduleList.get(i).getTeam1image());
                data.setTeam2image(scheduleList.get(i).getTeam2image());
                data.setTeam1wins(scheduleList.get(i).getTeam1wins());
                data.setTeam2wins(scheduleList.get(i).getTeam2wins());

                try {
                    data.setDtScoreDate(scoreDateFormat.parse(scheduleList.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(scheduleList.get(i).getScoredate() + " " + scheduleList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sectionDataList.add(data);
            }
        }
    }

    /**
     * Three types: none, section and item, matching the constants above.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        // Header rows and match rows are both counted, since both live in dataList.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows that are neither a header nor a match fall back to VIEW_TYPE_NONE, and an empty
        // list skips getItem entirely.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = null;
        // Dispatches on view type; for a match row the id is appended to eventData before the row
        // view is built.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            result = getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData item = (ScoreBoardViewScheduleData) getItem(position);
            eventData.add(String.valueOf(item.getId()));
            result = getItemView(position, convertView, parent);
        }
        return result;
    }

    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder viewHolder;
        // A null convertView means nothing can be recycled; because ListView only passes back
        // views of the same type, the tag read in the other branch is always a SectionViewHolder
        // for header rows.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_volleyball_schedule_quarter_header, parent, false);
            // A clickable header consumes its own taps, so they are not reported to the list as
            // item clicks.
            convertView.setClickable(true);
            viewHolder = new SectionViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SectionViewHolder) convertView.getTag();
        }

        ListSection section = (ListSection) getItem(position);
        // A null title shows as empty text; otherwise the "_white" suffix is removed before
        // display.
        viewHolder.setTitle(section.getTitle() == null ? "" : section.getTitle().replace("_white", ""));
        return convertView;
    }

    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {
        View result;
        ItemViewHolder viewHolder;
        // Inflates and tags a new row only when no recycled view is offered; otherwise the holder
        // stored in the tag is reused.
        if (null == convertView) {
            result = layoutInflater.inflate(R.layout.listviewitem_view_schedule_football_quarter, parent, false);
            viewHolder = new ItemViewHolder(result);
            result.setTag(viewHolder);
        } else {
            result = convertView;
            viewHolder = (ItemViewHolder) result.getTag();
        }

        ScoreBoardViewScheduleData item = (ScoreBoardViewScheduleData) getItem(position);
        try {

            // Set scores go in as v1 to v4 for the four score columns, v5 for the extra column and
            // the wins count for the total column.
            viewHolder.setData(item.getTeam1name(),
                    item.getTeam2name(),
                    item.getScoretime(),
                    item.getDtScoreDate(),
                    item.getDivisionname(),
                    item.getPoolname(),
                    item.getFieldname(),
                    item.getStatus(),
                    item.getTeam1v5(),
                    item.getTeam2v5(),
                    item.getTeam1point(),
                    item.getTeam2point(),
                    item.getTeam1v1(),
                    item.getTeam1v2(),
                    item.getTeam1v3(),
                    item.getTeam1v4(),
                    item.getTeam1t(),
                    item.getTeam2v1(),
                    item.getTeam2v2(),
                    item.getTeam2v3(),
                    item.getTeam2v4(),
                    item.getTeam2t(),
                    item.getTeam1image(),
                    item.getTeam2image(),
                    item.getTeam1wins(),
                    item.getTeam2wins());

            // Rows whose timeupdated flag is "1" get the grey row background and darker bar
            // colour; all others get white with a grey bar. Both branches set both colours so a
            // recycled view does not keep the previous row's shading.
            if (item.getTimeupdated().equals("1")) {
                viewHolder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                viewHolder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                viewHolder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                viewHolder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
            }

            // the divider is only shown where the start time changes from the previous row
            if (position > 0) {
                // A header directly above means the row opens a new group, so no divider is drawn.
                // For a row at 09:30 AM after one at 09:00 AM the divider shows; two rows both at
                // 09:00 AM hide it.
                if ((getItem(position - 1)) instanceof ScoreBoardViewScheduleData) {
                    ScoreBoardViewScheduleData prevItem = (ScoreBoardViewScheduleData) getItem(position - 1);
                    if (item.getScoretime().equalsIgnoreCase(prevItem.getScoretime())) {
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

        return result;
    }

    /**
     * Searches on a new thread and applies the result on the UI thread, since dataList backs the
     * ListView and notifyDataSetChanged belongs there. The context must be an Activity for the
     * runOnUiThread cast. Non-empty text keeps only match rows where either team name, lowercased
     * with the default locale, contains the text, then regroups them under fresh headers.
     */
    public void filter(final String filterStr) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String filterWord = filterStr;
                final ArrayList<ScoreBoardViewScheduleData> filteredDataList = new ArrayList<>();
                // TextUtils.isEmpty treats null and empty text alike, so both restore the whole
                // constructor snapshot, original headers included.
                if (TextUtils.isEmpty(filterWord)) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            dataList.clear();
                            dataList.addAll(searchList);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Header rows in the snapshot are skipped here; searchDataList creates new
                    // ones for the filtered rows.
                    for (final ListData obj : searchList) {
                        if (obj instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData data = (ScoreBoardViewScheduleData) obj;
                            if ((data.getTeam1name() != null && data.getTeam1name().toLowerCase(Locale.getDefault()).contains(filterWord)) ||
                                    (data.getTeam2name() != null && data.getTeam2name().toLowerCase(Locale.getDefault()).contains(filterWord))) {
                                filteredDataList.add(data);
                            }
                        }
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            // divideDataSection sees the rows in snapshot order, before
                            // searchDataList sorts filteredDataList in place and refills dataList;
                            // notifyDataSetChanged must come last so the ListView reads the
                            // rebuilt list.
                            divideDataSection(filteredDataList);
                            searchDataList(dataType, filteredDataList);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public ListData getItem(int position) {
        // Returns null on an empty list instead of throwing; an out-of-range position on a
        // non-empty list still throws from List.get.
        if (dataList.isEmpty())
            return null;
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes whenever filtering rebuilds the
        // list.
        return position;
    }

    /**
     * Rebuilds dataList as headers followed by their matches: the filtered rows are sorted with
     * the Utils helper for the mode, then a ListSection is added the first time each heading
     * appears. For example, Division rows sorted as U12, U12, U14 give [U12 header, row, row, U14
     * header, row]. A heading already in sectionTitles gets no second header even if it reappears
     * after another heading. Any other dataType leaves dataList empty.
     */
    public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> filteredDataList) {
        dataList.clear();
        sectionTitles.clear();
        switch (dataType) {
            case "Division":
                Utils.sortDataDivision(filteredDataList);
                for (int i = 0; i < filteredDataList.size(); i++) {
                    String heading = filteredDataList.get(i).getDivisionname();
                    if (!sectionTitles.contains(heading)) {
                        sectionTitles.add(heading);
                        ListSection section = new ListSection();
                        section.setTitle(filteredDataList.get(i).getDivisionname());
                        dataList.add(section);
                        dataList.add(filteredDataList.get(i));
                    } else {
                        dataList.add(filteredDataList.get(i));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(filteredDataList);
                for (int i = 0; i < filteredDataList.size(); i++) {
                    String heading = filteredDataList.get(i).getTeam1name();
                    if (!sectionTitles.contains(heading)) {
                        sectionTitles.add(heading);
                        ListSection section = new ListSection();
                        section.setTitle(filteredDataList.get(i).getTeam1name());
                        dataList.add(section);
                        dataList.add(filteredDataList.get(i));
                    } else {
                        dataList.add(filteredDataList.get(i));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(filteredDataList);
                for (int i = 0; i < filteredDataList.size(); i++) {
                    String heading = filteredDataList.get(i).getFieldname();
                    if (!sectionTitles.contains(heading)) {
                        sectionTitles.add(heading);
                        ListSection section = new ListSection();
                        section.setTitle(filteredDataList.get(i).getFieldname());
                        dataList.add(section);
                        dataList.add(filteredDataList.get(i));
                    } else {
                        dataList.add(filteredDataList.get(i));
                    }
                }
                break;
            // Time groups by the stored score date string, so every match on one day shares a
            // header.
            case "Time":
                Utils.sortAllDataList(filteredDataList);
                for (int i = 0; i < filteredDataList.size(); i++) {
                    String heading = filteredDataList.get(i).getScoredate();
                    if (!sectionTitles.contains(heading)) {
                        sectionTitles.add(heading);
                        ListSection section = new ListSection();
                        section.setTitle(filteredDataList.get(i).getScoredate());
                        dataList.add(section);
                        dataList.add(filteredDataList.get(i));
                    } else {
                        dataList.add(filteredDataList.get(i));
                    }
                }
                break;
        }
    }

    /**
     * Binds a header row; scoreFourText and scoreFiveText are the two extra header labels, hidden
     * in three-game mode just as the matching columns are hidden in match rows.
     */
    class SectionViewHolder {
        TextView titleText;
        TextView scoreFourText;
        TextView scoreFiveText;

        public SectionViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.txt_scoreboard_header);
            scoreFourText = (TextView) view.findViewById(R.id.tvSFour);
            scoreFiveText = (TextView) view.findViewById(R.id.tvSFive);
        }

        /**
         * Both branches set visibility so a recycled header always reflects the current gameType.
         */
        public void setTitle(String title) {
            titleText.setText(title);
            if (gameType.equalsIgnoreCase("3games")) {
                scoreFourText.setVisibility(View.GONE);
                scoreFiveText.setVisibility(View.GONE);
            } else {
                scoreFourText.setVisibility(View.VISIBLE);
                scoreFiveText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the match row's views, looked up once per inflated view so that recycling avoids
     * repeated findViewById calls.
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
        TextView teamOneQ1;
        TextView teamOneQ2;
        TextView teamOneQ3;
        TextView teamOneQ4;
        TextView teamTwoQ1;
        TextView teamTwoQ2;
        TextView teamTwoQ3;
        TextView teamTwoQ4;
        TextView teamOneOT;
        TextView teamTwoOT;
        TextView teamOneT;
        TextView teamTwoT;
        ImageView iconOne;
        ImageView iconTwo;
        LinearLayout scheduleLayout;
        LinearLayout quarter4Layout;
        LinearLayout overtimeLayout;
        View scheduleView;
        View divider;


        public ItemViewHolder(View view) {
            teamOneName = (TextView) view.findViewById(R.id.txt_teamOneName);
            teamTwoName = (TextView) view.findViewById(R.id.txt_teamTwoName);
            finalScore = (TextView) view.findViewById(R.id.txt_editscore_final);
            timeText = (TextView) view.findViewById(R.id.txt_editscore_time);
            dateText = (TextView) view.findViewById(R.id.txt_editscore_date);
            divisionText = (TextView) view.findViewById(R.id.txt_editscore_division);
            poolText = (TextView) view.findViewById(R.id.txt_editscore_pool);
            fieldText = (TextView) view.findViewById(R.id.txt_editscore_field);
            scheduleLayout = (LinearLayout) view.findViewById(R.id.layout_beachscoor_Schedule);
            quarter4Layout = (LinearLayout) view.findViewById(R.id.llQ4);
            overtimeLayout = (LinearLayout) view.findViewById(R.id.llOT);
            scheduleView = view.findViewById(R.id.view_beachscoor_Schedule);
            teamOneQ1 = (TextView) view.findViewById(R.id.txt_teamOneQ1);
            teamOneQ2 = (TextView) view.findViewById(R.id.txt_teamOneQ2);
            teamOneQ3 = (TextView) view.findViewById(R.id.txt_teamOneQ3);
            teamOneQ4 = (TextView) view.findViewById(R.id.txt_teamOneQ4);
            teamTwoQ1 = (TextView) view.findViewById(R.id.txt_teamTwoQ1);
            teamTwoQ2 = (TextView) view.findViewById(R.id.txt_teamTwoQ2);
            teamTwoQ3 = (TextView) view.findViewById(R.id.txt_teamTwoQ3);
            teamTwoQ4 = (TextView) view.findViewById(R.id.txt_teamTwoQ4);
            teamOneOT = (TextView) view.findViewById(R.id.txt_teamOneOT);
            teamTwoOT = (TextView) view.findViewById(R.id.txt_teamTwoOT);
            teamOneT = (TextView) view.findViewById(R.id.txt_teamOneT);
            teamTwoT = (TextView) view.findViewById(R.id.txt_teamTwoT);
            iconOne = (ImageView) view.findViewById(R.id.img_iconOne);
            iconTwo = (ImageView) view.findViewById(R.id.img_iconTwo);
            divider = view.findViewById(R.id.line);
        }

        /**
         * Fills every view of a match row; each score field shows its value, or "-" when it is
         * null or empty. Everything after the logo loads runs in one try block, so the first
         * exception, for example from a null fieldValue, a null status or a non-numeric wins
         * count, skips all remaining steps.
         */
        public void setData(String teamOneNameValue, String teamTwoNameValue, String timeValue, Date dateValue,
                            String divisionValue, String poolValue, String fieldValue, String scoreboardStatus, String team1v5Value,
                            String team2v5Value, String team1finalValue, String team2finalValue, String team1v1Value,
                            String team1v2Value, String team1v3Value, String team1v4Value, String team1TValue, String team2v1Value,
                            String team2v2Value, String team2v3Value, String team2v4Value, String team2TValue, String team1Logo,
                            String team2Logo, String team1Win, String team2Win) {

            // Glide loads each logo asynchronously into its ImageView, showing the placeholder
            // drawable until the image is ready.
            Glide.with(context)
                    .load(team1Logo)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(iconOne);
            Glide.with(context)
                    .load(team2Logo)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(iconTwo);
            Typeface Bold = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface Normal = Typeface.defaultFromStyle(Typeface.NORMAL);
            try {
                teamOneName.setText(teamOneNameValue);
                teamTwoName.setText(teamTwoNameValue);
                timeText.setText(timeValue);
                divisionText.setText(divisionValue);
                poolText.setText(poolValue);
                // The field label is prefixed with the field_with_dots string and loses any
                // "_white" suffix, the same suffix header titles drop.
                fieldText.setText(context.getResources().getString(R.string.field_with_dots) + fieldValue.replace("_white", ""));

                if (team1v1Value != null && team1v1Value.length() > 0) {
                    teamOneQ1.setText(team1v1Value);
                } else {
                    teamOneQ1.setText("-");
                }
                if (team1v2Value != null && team1v2Value.length() > 0) {
                    teamOneQ2.setText(team1v2Value);
                } else {
                    teamOneQ2.setText("-");
                }
                if (team1v3Value != null && team1v3Value.length() > 0) {
                    teamOneQ3.setText(team1v3Value);
                } else {
                    teamOneQ3.setText("-");
                }
                if (team1v4Value != null && team1v4Value.length() > 0) {
                    teamOneQ4.setText(team1v4Value);
                } else {
                    teamOneQ4.setText("-");
                }
                if (team1Win != null && team1Win.length() > 0) {
                    teamOneT.setText(team1Win);
                } else {
                    teamOneT.setText("-");
                }

                if (team2v1Value != null && team2v1Value.length() > 0) {
                    teamTwoQ1.setText(team2v1Value);
                } else {
                    teamTwoQ1.setText("-");
                }
                if (team2v2Value != null && team2v2Value.length() > 0) {
                    teamTwoQ2.setText(team2v2Value);
                } else {
                    teamTwoQ2.setText("-");
                }
                if (team2v3Value != null && team2v3Value.length() > 0) {
                    teamTwoQ3.setText(team2v3Value);
                } else {
                    teamTwoQ3.setText("-");
                }
                if (team2v4Value != null && team2v4Value.length() > 0) {
                    teamTwoQ4.setText(team2v4Value);
                } else {
                    teamTwoQ4.setText("-");
                }
                if (team2Win != null && team2Win.length() > 0) {
                    teamTwoT.setText(team2Win);
                } else {
                    teamTwoT.setText("-");
                }
                if (team1v5Value != null && team1v5Value.length() > 0) {
                    teamOneOT.setText(team1v5Value);
                } else {
                    teamOneOT.setText("-");
                }
                if (team2v5Value != null && team2v5Value.length() > 0) {
                    teamTwoOT.setText(team2v5Value);
                } else {
                    teamTwoOT.setText("-");
                }
                // In three-game mode the fourth column and the extra column are hidden; any other
                // gameType shows both, which recycled rows need after a mode change.
                if (gameType.equalsIgnoreCase("3games")) {
                    quarter4Layout.setVisibility(View.GONE);
                    overtimeLayout.setVisibility(View.GONE);
                } else {
                    quarter4Layout.setVisibility(View.VISIBLE);
                    overtimeLayout.setVisibility(View.VISIBLE);
                }

                // Status "0" hides the final label and draws both teams in normal weight; any
                // other status treats the match as scored and bolds exactly one side.
                if (scoreboardStatus.equals("0")) {
                    finalScore.setVisibility(View.GONE);
                    teamOneName.setTypeface(Normal);
                    teamOneQ1.setTypeface(Normal);
                    teamOneQ2.setTypeface(Normal);
                    teamOneQ3.setTypeface(Normal);
                    teamOneQ4.setTypeface(Normal);
                    teamOneT.setTypeface(Normal);
                    teamOneOT.setTypeface(Normal);
                    teamTwoName.setTypeface(Normal);
                    teamTwoQ1.setTypeface(Normal);
                    teamTwoQ2.setTypeface(Normal);
                    teamTwoQ3.setTypeface(Normal);
                    teamTwoQ4.setTypeface(Normal);
                    teamTwoT.setTypeface(Normal);
                    teamTwoOT.setTypeface(Normal);
                } else {
                    finalScore.setVisibility(View.VISIBLE);
                    // team1scr and team1score hold the wins of team one and team two; an empty
                    // value counts as 0 and a non-numeric one throws to the outer catch. Team one
                    // is bold only with strictly more wins, so a tie bolds team two: "3" against
                    // "1" bolds team one, "2" against "2" bolds team two.
                    int team1scr = 0, team1score = 0;
                    if (team1Win != null && team1Win.length() > 0) {
                        team1scr = Integer.parseInt(team1Win);
                    }
                    if (team2Win != null && team2Win.length() > 0) {
                        team1score = Integer.parseInt(team2Win);
                    }
                    if (team1scr > team1score) {
                        teamOneName.setTypeface(Bold);
                        teamOneQ1.setTypeface(Bold);
                        teamOneQ2.setTypeface(Bold);
                        teamOneQ3.setTypeface(Bold);
                        teamOneQ4.setTypeface(Bold);
                        teamOneT.setTypeface(Bold);
                        teamOneOT.setTypeface(Bold);
                        teamTwoName.setTypeface(Normal);
                        teamTwoQ1.setTypeface(Normal);
                        teamTwoQ2.setTypeface(Normal);
                        teamTwoQ3.setTypeface(Normal);
                        teamTwoQ4.setTypeface(Normal);
                        teamTwoT.setTypeface(Normal);
                        teamTwoOT.setTypeface(Normal);
                    } else {
                        teamOneName.setTypeface(Normal);
                        teamOneQ1.setTypeface(Normal);
                        teamOneQ2.setTypeface(Normal);
                        teamOneQ3.setTypeface(Normal);
                        teamOneQ4.setTypeface(Normal);
                        teamOneT.setTypeface(Normal);
                        teamOneOT.setTypeface(Normal);
                        teamTwoName.setTypeface(Bold);
                        teamTwoQ1.setTypeface(Bold);
                        teamTwoQ2.setTypeface(Bold);
                        teamTwoQ3.setTypeface(Bold);
                        teamTwoQ4.setTypeface(Bold);
                        teamTwoT.setTypeface(Bold);
                        teamTwoOT.setTypeface(Bold);
                    }
                }
                // A null date hides the date label; otherwise it is shown and formatted as
                // month/day/year, with formatting errors only printed.
                if (dateValue == null)
                    dateText.setVisibility(View.GONE);
                else {
                    dateText.setVisibility(View.VISIBLE);
                    try {
                        String str_date = dateFormat.format(dateValue);
                        dateText.setText(str_date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
