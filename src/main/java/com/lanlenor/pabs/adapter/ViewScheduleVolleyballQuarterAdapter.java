/*
 * Feeds a list view with volleyball schedule rows and the section headers between them, from one
 * flat list where ListSection entries become headers and ScoreBoardViewScheduleData entries become
 * match rows. getView picks the view type and hands off to getSectionView or getItemView, which
 * reuse holders kept in view tags; ItemViewHolder.setData fills the per-set scores and wins and
 * bolds the side with more wins. filter matches team names on a worker thread, then on the UI
 * thread rebuilds dataList in place through divideDataSection and searchDataList, grouping by the
 * mode read from PrefManager, and calls notifyDataSetChanged. An empty query restores the snapshot
 * taken in the constructor. A scoreTypeVolleyBall of "3games" hides the fourth and fifth columns
 * in both headers and rows.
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

@SuppressWarnings("ALL")
public class ViewScheduleVolleyballQuarterAdapter extends ArrayAdapter<ListData> {
    /**
     * View type ids returned by getItemViewType; 0 covers entries that are neither header nor
     * match. Every id must stay below getViewTypeCount (3), or ListView recycling fails.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private LayoutInflater layoutInflater;
    /**
     * Formats dtScoreDate for the row's date label; used only from setData, which runs while
     * binding views on the UI thread.
     */
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    Context context;
    /**
     * Compared with "ScheduleList" in setData to decide whether team icons are hidden.
     */
    private String scoreBoardType;
    /**
     * The list the adapter shows and the same list handed to the constructor, so filter and
     * searchDataList change the caller's list when they clear and refill it in place.
     */
    private List<ListData> dataList;

    /**
     * Filled by divideDataSection: the distinct grouping keys seen and a copy of every matched
     * row.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Grouping mode ("Division", "Field", "Time" or "Team"), read once from PrefManager in the
     * constructor; switching on a null value would throw NullPointerException.
     */
    String dataType;
    /**
     * Keys that already have a header during one searchDataList pass, so each key gets exactly one
     * ListSection.
     */
    ArrayList<String> sectionTitles = new ArrayList<>();
    ArrayList<ScoreBoardViewScheduleData> sectionData = new ArrayList<>();
    /**
     * Parses score date and score time joined by a space; hh is a 12-hour hour and aa the AM/PM
     * marker.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa",Locale.US);
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy",Locale.US);
    private String scoreTypeVolleyBall = "";
    /**
     * Snapshot of the initial entries, headers included; filter searches it and restores it on an
     * empty query, because dataList itself is rewritten.
     */
    private List<ListData> searchList;
    /**
     * Grows by one id each time getView binds a match row, so the same row is added again whenever
     * it is rebound.
     */
    private List<String> eventData = new ArrayList<>();
    private PrefManager prefManager;

    public ViewScheduleVolleyballQuarterAdapter(Context context, List<ListData> dataList, String scoreBoardType, String scoreTypeVolleyBall) {
        // Resource id 0 is never used to inflate anything, because getView is overridden and picks
        // the header or row layout itself.
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
        this.scoreBoardType = scoreBoardType;
        this.scoreTypeVolleyBall = scoreTypeVolleyBall;
        // The copy is taken before any filtering, so it holds the full unfiltered list, headers
        // included.
        searchList = new ArrayList<>();
        searchList.addAll(this.dataList);
        prefManager = new PrefManager(context);
        // Read only here; a mode change in preferences after construction is not seen by this
        // adapter.
        dataType = prefManager.getViewScheduleDataType();
    }

    /**
     * Caches every child view of one match row so findViewById runs once per inflated view and not
     * on each rebind.
     */
    class ItemViewHolder {

        TextView teamOneName, teamTwoName, finalScore, timeText, dateText, divisionText, poolText, fieldText;
        LinearLayout scheduleLayout, otLayout, q4Layout;
        View scheduleView,divider;
        TextView teamOneQ1,teamOneQ2,teamOneQ3,teamOneQ4,teamTwoQ1,teamTwoQ2,teamTwoQ3,teamTwoQ4,teamOneOT,teamTwoOT,teamOneT,teamTwoT;
        ImageView teamOneIcon, teamTwoIcon;

        public ItemViewHolder(View itemView) {
            teamOneName = itemView.findViewById(R.id.txt_teamOneName);
            teamTwoName = itemView.findViewById(R.id.txt_teamTwoName);
            finalScore = itemView.findViewById(R.id.txt_editscore_final);
            timeText = itemView.findViewById(R.id.txt_editscore_time);
            dateText = itemView.findViewById(R.id.txt_editscore_date);
            divisionText = itemView.findViewById(R.id.txt_editscore_division);
            poolText = itemView.findViewById(R.id.txt_editscore_pool);
            fieldText = itemView.findViewById(R.id.txt_editscore_field);

            scheduleLayout = itemView.findViewById(R.id.layout_beachscoor_Schedule);
            q4Layout = itemView.findViewById(R.id.llQ4);
            otLayout = itemView.findViewById(R.id.llOT);
            scheduleView = itemView.findViewById(R.id.view_beachscoor_Schedule);

            //initialize Layout 4 and 5 sets
            teamOneQ1 = itemView.findViewById(R.id.txt_teamOneQ1);
            teamOneQ2 = itemView.findViewById(R.id.txt_teamOneQ2);
            teamOneQ3 = itemView.findViewById(R.id.txt_teamOneQ3);
            teamOneQ4 = itemView.findViewById(R.id.txt_teamOneQ4);
            teamTwoQ1 = itemView.findViewById(R.id.txt_teamTwoQ1);
            teamTwoQ2 = itemView.findViewById(R.id.txt_teamTwoQ2);
            teamTwoQ3 = itemView.findViewById(R.id.txt_teamTwoQ3);
            teamTwoQ4 = itemView.findViewById(R.id.txt_teamTwoQ4);
            // The OT views form the fifth set column; getItemView feeds them from the v5 values.
            teamOneOT = itemView.findViewById(R.id.txt_teamOneOT);
            teamTwoOT = itemView.findViewById(R.id.txt_teamTwoOT);
            teamOneT = itemView.findViewById(R.id.txt_teamOneT);
            teamTwoT = itemView.findViewById(R.id.txt_teamTwoT);

            teamOneIcon = itemView.findViewById(R.id.img_iconOne);
            teamTwoIcon = itemView.findViewById(R.id.img_iconTwo);
            divider = itemView.findViewById(R.id.line);

        }

        /**
         * Binds one match to the cached views. Each score, win count or fifth-set value that is
         * null or empty shows "-". Every branch sets both text and typeface, so a recycled view
         * never keeps the previous match's values. The wins values fill the T column and decide
         * which team is bold.
         */
        public void setData(String teamOneName, String teamTwoName, String time, Date dateTime, String division, String pool, String field, String status,
                            String teamOneOT, String teamTwoOT, String teamOnePoint, String teamTwoPoint,
                            String teamOneQ1score, String teamOneQ2score, String teamOneQ3score, String teamOneQ4score, String teamOneTotal,
                            String teamTwoQ1score, String teamTwoQ2score, String teamTwoQ3score, String teamTwoQ4score, String teamTwoTotal,
                            String imgOne, String imgTwo, String teamOneWins, String teamTwoWins) {

            // Glide shows the placeholder drawable until the image loads, and loads again on every
            // bind.
            Glide.with(context).load(imgOne).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(teamOneIcon);
            Glide.with(context).load(imgTwo).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(teamTwoIcon);

            // scoreBoardType stays the same for the adapter's whole life, so every recycled row
            // has the same icon visibility; icons are hidden here and never shown again.
            if (scoreBoardType.equalsIgnoreCase("ScheduleList")) {
                teamOneIcon.setVisibility(View.GONE);
                teamTwoIcon.setVisibility(View.GONE);
            }

            Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);

            // Any exception (a null field or status, or a non-numeric wins value) skips every
            // later step and is only logged. Views not reached keep whatever the recycled view
            // showed before.
            try {
                this.teamOneName.setText(teamOneName);
                this.teamTwoName.setText(teamTwoName);
                timeText.setText(time);
                divisionText.setText(division);
                poolText.setText(pool);
                // The field name loses any "_white" text before display; a null field throws here
                // and is caught by the outer catch.
                fieldText.setText(context.getResources().getString(R.string.field_with_dots) + field.replace("_white", ""));

                // Example: teamOneQ1score "25" shows 25, while null or "" shows "-".
                if (teamOneQ1score != null && teamOneQ1score.length() > 0) {
                    this.teamOneQ1.setText(teamOneQ1score);
                } else {
                    this.teamOneQ1.setText("-");
                }

                if (teamOneQ2score != null && teamOneQ2score.length() > 0) {
                    this.teamOneQ2.setText(teamOneQ2score);
                } else {
                    this.teamOneQ2.setText("-");
                }

                if (teamOneQ3score != null && teamOneQ3score.length() > 0) {
                    this.teamOneQ3.setText(teamOneQ3score);
                } else {
                    this.teamOneQ3.setText("-");
                }

                if (teamOneQ4score != null && teamOneQ4score.length() > 0) {
                    this.teamOneQ4.setText(teamOneQ4score);
                } else {
                    this.teamOneQ4.setText("-");
                }

                // the total column shows the number of sets won
                if (teamOneWins != null && teamOneWins.length() > 0) {
                    this.teamOneT.setText(teamOneWins);
                } else {
                    this.teamOneT.setText("-");
                }

                if (teamTwoQ1score != null && teamTwoQ1score.length() > 0) {
                    this.teamTwoQ1.setText(teamTwoQ1score);
                } else {
                    this.teamTwoQ1.setText("-");
                }

                if (teamTwoQ2score != null && teamTwoQ2score.length() > 0) {
                    this.teamTwoQ2.setText(teamTwoQ2score);
                } else {
                    this.teamTwoQ2.setText("-");
                }

                if (teamTwoQ3score != null && teamTwoQ3score.length() > 0) {
                    this.teamTwoQ3.setText(teamTwoQ3score);
                } else {
                    this.teamTwoQ3.setText("-");
                }

                if (teamTwoQ4score != null && teamTwoQ4score.length() > 0) {
                    this.teamTwoQ4.setText(teamTwoQ4score);
                } else {
                    this.teamTwoQ4.setText("-");
                }

                if (teamTwoWins != null && teamTwoWins.length() > 0) {
                    this.teamTwoT.setText(teamTwoWins);
                } else {
                    this.teamTwoT.setText("-");
                }

                // The fifth-set cells follow the same rule: empty or null shows "-".
                if (teamOneOT != null && teamOneOT.length() > 0) {
                    this.teamOneOT.setText(teamOneOT);
                } else {
                    this.teamOneOT.setText("-");
                }

                if (teamTwoOT != null && teamTwoOT.length() > 0) {
                    this.teamTwoOT.setText(teamTwoOT);
                } else {
                    this.teamTwoOT.setText("-");
                }

                // "3games" is matched ignoring case; the same test in SectionViewHolder.setTitle
                // keeps header labels and row columns in step.
                if (scoreTypeVolleyBall.equalsIgnoreCase("3games")) {
                    q4Layout.setVisibility(View.GONE);
                    otLayout.setVisibility(View.GONE);
                } else {
                    q4Layout.setVisibility(View.VISIBLE);
                    otLayout.setVisibility(View.VISIBLE);
                }

                // Status "0" means no result is shown: the final-score label is hidden and both
                // teams use normal weight. Any other status shows the label and bolds one side.
                if (status.equals("0")) {
                    finalScore.setVisibility(View.GONE);

                    this.teamOneName.setTypeface(normalTypeface);
                    this.teamOneQ1.setTypeface(normalTypeface);
                    this.teamOneQ2.setTypeface(normalTypeface);
                    this.teamOneQ3.setTypeface(normalTypeface);
                    this.teamOneQ4.setTypeface(normalTypeface);
                    this.teamOneT.setTypeface(normalTypeface);
                    this.teamOneOT.setTypeface(normalTypeface);

                    this.teamTwoName.setTypeface(normalTypeface);
                    this.teamTwoQ1.setTypeface(normalTypeface);
                    this.teamTwoQ2.setTypeface(normalTypeface);
                    this.teamTwoQ3.setTypeface(normalTypeface);
                    this.teamTwoQ4.setTypeface(normalTypeface);
                    this.teamTwoT.setTypeface(normalTypeface);
                    this.teamTwoOT.setTypeface(normalTypeface);
                } else {
                    finalScore.setVisibility(View.VISIBLE);
                    // Missing win counts count as 0; text that is not a number throws
                    // NumberFormatException, which the outer catch logs.
                    int score1 = 0;
                    int score2 = 0;
                    if (teamOneWins != null && teamOneWins.length() > 0)
                        score1 = Integer.parseInt(teamOneWins);
                    if (teamTwoWins != null && teamTwoWins.length() > 0)
                        score2 = Integer.parseInt(teamTwoWins);

                    // Example: wins "2" and "1" make team one bold. A tie such as "1" and "1"
                    // falls to the else branch and makes team two bold, as do two missing counts
                    // (0 and 0).
                    if (score1 > score2) {
                        this.teamOneName.setTypeface(boldTypeface);
                        this.teamOneQ1.setTypeface(boldTypeface);
                        this.teamOneQ2.setTypeface(boldTypeface);
                        this.teamOneQ3.setTypeface(boldTypeface);
                        this.teamOneQ4.setTypeface(boldTypeface);
                        this.teamOneT.setTypeface(boldTypeface);
                        this.teamOneOT.setTypeface(boldTypeface);

                        this.teamTwoName.setTypeface(normalTypeface);
                        this.teamTwoQ1.setTypeface(normalTypeface);
                        this.teamTwoQ2.setTypeface(normalTypeface);
                        this.teamTwoQ3.setTypeface(normalTypeface);
                        this.teamTwoQ4.setTypeface(normalTypeface);
                        this.teamTwoT.setTypeface(normalTypeface);
                        this.teamTwoOT.setTypeface(normalTypeface);
                    } else {
                        this.teamOneName.setTypeface(normalTypeface);
                        this.teamOneQ1.setTypeface(normalTypeface);
                        this.teamOneQ2.setTypeface(normalTypeface);
                        this.teamOneQ3.setTypeface(normalTypeface);
                        this.teamOneQ4.setTypeface(normalTypeface);
                        this.teamOneT.setTypeface(normalTypeface);
                        this.teamOneOT.setTypeface(normalTypeface);

                        this.teamTwoName.setTypeface(boldTypeface);
                        this.teamTwoQ1.setTypeface(boldTypeface);
                        this.teamTwoQ2.setTypeface(boldTypeface);
                        this.teamTwoQ3.setTypeface(boldTypeface);
                        this.teamTwoQ4.setTypeface(boldTypeface);
                        this.teamTwoT.setTypeface(boldTypeface);
                        this.teamTwoOT.setTypeface(boldTypeface);
                    }
                }

                // No parsed date hides the label; otherwise it shows as MM/dd/yyyy.
                if (dateTime == null) {
                    dateText.setVisibility(View.GONE);
                } else {
                    dateText.setVisibility(View.VISIBLE);
                    try {
                        String datetimeText = shortDateFormat.format(dateTime);
                        dateText.setText(datetimeText);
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
     * Caches the header views; the fourth and fifth labels head the columns that "3games" hides in
     * each row.
     */
    class SectionViewHolder {
        TextView header,fourthLabel,fifthLabel;

        public SectionViewHolder(View view) {
            header = view.findViewById(R.id.txt_scoreboard_header);
            fourthLabel = view.findViewById(R.id.tvSFour);
            fifthLabel = view.findViewById(R.id.tvSFive);
        }

        public void setTitle(String text) {
            header.setText(text);
            if(scoreTypeVolleyBall.equalsIgnoreCase("3games")) {
                fourthLabel.setVisibility(View.GONE);
                fifthLabel.setVisibility(View.GONE);
            }else {
                fourthLabel.setVisibility(View.VISIBLE);
                fifthLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null list counts as empty, so getItemViewType returns the none type and getItem is not
     * reached.
     */
    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Three types (none, section, item), matching the ids 0 to 2.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries of any other ListData subtype keep type 0, and getView returns null for them.
        int viewType = VIEW_TYPE_NONE;

        if (getCount() > 0) {
            ListData dataItem = getItem(position);
            if (dataItem instanceof ListSection) {
                viewType = VIEW_TYPE_SECTION;
            } else if (dataItem instanceof ScoreBoardViewScheduleData) {
                viewType = VIEW_TYPE_ITEM;
            }
        }

        return viewType;
    }

    /**
     * Ids are positions, so they change whenever filter rebuilds dataList.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ListData getItem(int position) {
        // Null only for an empty list; an index past the end still throws
        // IndexOutOfBoundsException from List.get.
        if (dataList.isEmpty()) {
            return null;
        }
        return dataList.get(position);
    }

    /**
     * Type 0 returns null, which the list view cannot draw; dataList should hold only headers and
     * match rows.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int viewType = getItemViewType(position);

        if (viewType == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else if (viewType == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData data = (ScoreBoardViewScheduleData) getItem(position);
            // Records the bound row's id before the row view is built.
            eventData.add(String.valueOf(data.getId()));
            return getItemView(position, convertView, parent);
        } else {
            return null;
        }
    }

    /**
     * Inflates the header layout only when no recycled view arrives. The view type split means a
     * recycled view here always carries a SectionViewHolder tag.
     */
    @NonNull
    private View getSectionView(final int position, View convertView, final ViewGroup parent) {
        SectionViewHolder sectionViewHolder;
        if (convertView == null) {
            //inflate the section header layout
            convertView = layoutInflater.inflate(R.layout.listviewitem_volleyball_schedule_quarter_header, parent, false);
            // A clickable header consumes its own taps, so tapping a header does not reach the
            // list's item click handling.
            convertView.setClickable(true);
            sectionViewHolder = new SectionViewHolder(convertView);
            convertView.setTag(sectionViewHolder);
        } else {
            //get the holder from the convertView
            sectionViewHolder = (SectionViewHolder) convertView.getTag();
        }
        ListSection section = (ListSection) getItem(position);
        // A null title shows as empty text; "_white" is removed as it is for field names in rows.
        String title = section.getTitle() == null ? "" : section.getTitle().replace("_white", "");
        sectionViewHolder.setTitle(title);
        return convertView;
    }

    /**
     * Builds or reuses a match row, binds it, then sets background colours and the divider from
     * the row before it.
     */
    @NonNull
    private View getItemView(final int position, View convertView, final ViewGroup parent) {
        ItemViewHolder itemViewHolder = null;
        if (convertView == null) {
            //inflate the item layout
            convertView = layoutInflater.inflate(R.layout.listviewitem_view_schedule_football_quarter, parent, false);
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        } else {
            //get the holder from the convertView
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        // Safe to cast: getView only calls this method when getItemViewType found a
        // ScoreBoardViewScheduleData.
        final ScoreBoardViewScheduleData data = (ScoreBoardViewScheduleData) getItem(position);
        try {

            // v1 to v4 feed the four set columns, v5 the fifth (OT) column, and wins the T column.
            itemViewHolder.setData(data.getTeam1name(), data.getTeam2name(), data.getScoretime(), data.getDtScoreDate(), data.getDivisionname(), data.getPoolname(), data.getFieldname(), data.getStatus(),
                    data.getTeam1v5(), data.getTeam2v5(), data.getTeam1point(), data.getTeam2point(), data.getTeam1v1(), data.getTeam1v2(), data.getTeam1v3(), data.getTeam1v4(), data.getTeam1t(), data.getTeam2v1(), data.getTeam2v2(), data.getTeam2v3(), data.getTeam2v4(), data.getTeam2t(), data.getTeam1image(), data.getTeam2image(), data.getTeam1wins(), data.getTeam2wins());

            // A timeupdated of "1" swaps the layout and separator colours; a null value throws and
            // ends in the catch, which hides the divider.
            if (data.getTimeupdated().equals("1")) {
                itemViewHolder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                itemViewHolder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                itemViewHolder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                itemViewHolder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));

            }

            //set bottom line view show or not
            if (position > 0) {
                // The divider shows only between two match rows with different score times.
                // Example: after a "10:00 AM" row, a "10:00 AM" row hides it and an "11:00 AM" row
                // shows it. The first row and any row right after a header hide it.
                if (getItem(position - 1) instanceof ScoreBoardViewScheduleData) {
                    ScoreBoardViewScheduleData previousData = (ScoreBoardViewScheduleData) getItem(position - 1);
                    String previousTime = previousData.getScoretime();
                    if (data.getScoretime().equalsIgnoreCase(previousTime)) {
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
        } catch (Exception ex) {
            // Any failure while binding still hides the divider, so a recycled row never keeps a
            // stale one.
            ex.printStackTrace();
            itemViewHolder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Matching runs on a new background thread; dataList is changed and notifyDataSetChanged
     * called only inside runOnUiThread, because the list reads the adapter from the UI thread. The
     * context must be an Activity, or the cast throws ClassCastException on the worker thread.
     */
    public void filter(final String strSearch) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ScoreBoardViewScheduleData> arrayList = new ArrayList<>();
                // An empty or null query puts back every entry from searchList, headers included,
                // without sorting or regrouping.
                if (TextUtils.isEmpty(strSearch)) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dataList.clear();
                            dataList.addAll(searchList);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Only match rows are tested; old headers are dropped and searchDataList
                    // builds new ones for the rows that match.
                    for (ListData data : searchList) {
                        if (data instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData viewScheduleData = (ScoreBoardViewScheduleData) data;
                            // The team names are lowercased with the default locale, but strSearch
                            // is compared as given. Example: names "Eagles" and "Hawks" with query
                            // "hawk" match on team two; a null name is skipped, not matched.
                            if ((viewScheduleData.getTeam1name() != null && viewScheduleData.getTeam1name().toLowerCase(Locale.getDefault()).contains(strSearch)) || (viewScheduleData.getTeam2name() != null && viewScheduleData.getTeam2name().toLowerCase(Locale.getDefault()).contains(strSearch))) {
                                arrayList.add(viewScheduleData);
                            }
                        }
                    }

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread: divideDataSection fills sectionKeys and
                            // sectionData, then searchDataList sorts the matches and rewrites
                            // dataList with headers before the refresh.
                            divideDataSection(arrayList);
                            searchDataList(dataType, arrayList);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        // Every call starts its own thread and posts its own rebuild, so the list ends up with
        // whichever result is posted last.
        thread.start();

    }


    /**
     * Rebuilds sectionKeys with the distinct grouping keys and sectionData with a fresh copy of
     * each row, in input order.
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> data) {
        sectionKeys.clear();
        sectionData.clear();

        for (int i = 0; i < data.size(); i++) {
            String key = "";
            // Switching on a null dataType throws NullPointerException. "Time" or any unknown mode
            // leaves key at its starting value, so every row shares one key. String.valueOf turns
            // a null name into "null".
            switch (dataType) {
                case "Division":
                    key = String.valueOf(data.get(i).getDivisionname());
                    break;
                case "Field":
                    key = String.valueOf(data.get(i).getFieldname());
                    break;
                case "Time":
                    break;
                case "Team":
                    key = String.valueOf(data.get(i).getTeam1name());
                    break;
            }

            // The key is recorded only at its first row, but both branches add an identical copy
            // to sectionData, so sectionData ends up the same size as data.
            if (!sectionKeys.contains(key)) {

                sectionKeys.add(key);
                // The copy carries over ids, names, scores, status, images and wins field by
                // field; the originals in data are left unchanged.
                ScoreBoardViewScheduleData scoreBoardViewScheduleData = new ScoreBoardViewScheduleData();
                scoreBoardViewScheduleData.setId(data.get(i).getId());
                scoreBoardViewScheduleData.setScoredate(data.get(i).getScoredate());
                scoreBoardViewScheduleData.setFieldname(data.get(i).getFieldname());
                scoreBoardViewScheduleData.setTeam1id(data.get(i).getTeam1id());
                scoreBoardViewScheduleData.setTeam2id(data.get(i).getTeam2id());
                scoreBoardViewScheduleData.setScoretime(data.get(i).getScoretime());
                scoreBoardViewScheduleData.setTeam1name(data.get(i).getTeam1name());
                scoreBoardViewScheduleData.setTeam1score(data.get(i).getTeam1score());
                scoreBoardViewScheduleData.setTeam2name(data.get(i).getTeam2name());
                scoreBoardViewScheduleData.setTeam2score(data.get(i).getTeam2score());
                scoreBoardViewScheduleData.setStatus(data.get(i).getStatus());
                scoreBoardViewScheduleData.setPoolid(data.get(i).getPoolid());
                scoreBoardViewScheduleData.setPoolname(data.get(i).getPoolname());
                scoreBoardViewScheduleData.setDivisionid(data.get(i).getDivisionid());
                scoreBoardViewScheduleData.setDivisionname(data.get(i).getDivisionname());
                scoreBoardViewScheduleData.setTimeupdated(data.get(i).getTimeupdated());
                scoreBoardViewScheduleData.setTeam1overtimescore(data.get(i).getTeam1overtimescore());
                scoreBoardViewScheduleData.setTeam2overtimescore(data.get(i).getTeam2overtimescore());
                scoreBoardViewScheduleData.setTeam1pkscore(data.get(i).getTeam1pkscore());
                scoreBoardViewScheduleData.setTeam2pkscore(data.get(i).getTeam2pkscore());
                scoreBoardViewScheduleData.setTeam1point(data.get(i).getTeam1point());
                scoreBoardViewScheduleData.setTeam2point(data.get(i).getTeam2point());
                scoreBoardViewScheduleData.setType(data.get(i).getType());

                //add the icon to scoreboard home/visitor for the image
                scoreBoardViewScheduleData.setTeam1image(data.get(i).getTeam1image());
                scoreBoardViewScheduleData.setTeam2image(data.get(i).getTeam2image());
                scoreBoardViewScheduleData.setTeam1wins(data.get(i).getTeam1wins());
                scoreBoardViewScheduleData.setTeam2wins(data.get(i).getTeam2wins());

                try {
                    // dtScoreDate comes from the date alone; dateTime comes from the date and time
                    // joined by one space. A ParseException is logged and leaves the copy's date
                    // fields unset.
                    scoreBoardViewScheduleData.setDtScoreDate(dateFormat.parse(data.get(i).getScoredate()));
                    scoreBoardViewScheduleData.setDateTime(dateTimeFormat.parse((data.get(i).getScoredate()+ " " + data.get(i).getScoretime())));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                sectionData.add(scoreBoardViewScheduleData);

            } else {
                ScoreBoardViewScheduleData scoreBoardViewScheduleData = new ScoreBoardViewScheduleData();
                scoreBoardViewScheduleData.setId(data.get(i).getId());
                scoreBoardViewScheduleData.setScoredate(data.get(i).getScoredate());
                scoreBoardViewScheduleData.setFieldname(data.get(i).getFieldname());
                scoreBoardViewScheduleData.setTeam1id(data.get(i).getTeam1id());
                scoreBoardViewScheduleData.setTeam2id(data.get(i).getTeam2id());
                scoreBoardViewScheduleData.setScoretime(data.get(i).getScoretime());
                scoreBoardViewScheduleData.setTeam1name(data.get(i).getTeam1name());
                scoreBoardViewScheduleData.setTeam1score(data.get(i).getTeam1score());
                scoreBoardViewScheduleData.setTeam2name(data.get(i).getTeam2name());
                scoreBoardViewScheduleData.setTeam2score(data.get(i).getTeam2score());
                scoreBoardViewScheduleData.setStatus(data.get(i).getStatus());
                scoreBoardViewScheduleData.setPoolid(data.get(i).getPoolid());
                scoreBoardViewScheduleData.setPoolname(data.get(i).getPoolname());
                scoreBoardViewScheduleData.setDivisionid(data.get(i).getDivisionid());
                scoreBoardViewScheduleData.setDivisionname(data.get(i).getDivisionname());
                scoreBoardViewScheduleData.setTimeupdated(data.get(i).getTimeupdated());
                scoreBoardViewScheduleData.setTeam1overtimescore(data.get(i).getTeam1overtimescore());
                scoreBoardViewScheduleData.setTeam2overtimescore(data.get(i).getTeam2overtimescore());
                scoreBoardViewScheduleData.setTeam1pkscore(data.get(i).getTeam1pkscore());
                scoreBoardViewScheduleData.setTeam2pkscore(data.get(i).getTeam2pkscore());
                scoreBoardViewScheduleData.setTeam1point(data.get(i).getTeam1point());
                scoreBoardViewScheduleData.setTeam2point(data.get(i).getTeam2point());
                scoreBoardViewScheduleData.setType(data.get(i).getType());

                //add the icon to scoreboard home/visitor for the image
                scoreBoardViewScheduleData.setTeam1image(data.get(i).getTeam1image());
                scoreBoardViewScheduleData.setTeam2image(data.get(i).getTeam2image());
                scoreBoardViewScheduleData.setTeam1wins(data.get(i).getTeam1wins());
                scoreBoardViewScheduleData.setTeam2wins(data.get(i).getTeam2wins());

                try {
                    scoreBoardViewScheduleData.setDtScoreDate(dateFormat.parse(data.get(i).getScoredate()));
                    scoreBoardViewScheduleData.setDateTime(dateTimeFormat.parse((data.get(i).getScoredate()+ " " + data.get(i).getScoretime())));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                sectionData.add(scoreBoardViewScheduleData);

            }
        }
    }


    /**
     * Clears dataList and sectionTitles, sorts data with the Utils helper for the chosen mode,
     * then appends a ListSection before the first row of each new key. Example with division keys
     * A, A, B: the result is [header A, row, row, header B, row].
     */
    public void searchDataList(String stringName, ArrayList<ScoreBoardViewScheduleData> data) {
        dataList.clear();
        sectionTitles.clear();
        // The mode string maps to a case number; an unmatched or different mode leaves -1, no case
        // runs, and dataList stays empty. A null stringName throws NullPointerException.
        int id = -1;
        switch (stringName) {
            case "Division":
                id = 0;
                break;
            case "Field":
                id = 2;
                break;
            case "Time":
                id = 3;
                break;
            case "Team":
                id = 1;
                break;
        }
        switch (id) {
            case 0:
                Utils.sortDataDivision(data);
                for (int i = 0; i < data.size(); i++) {
                    //for section header
                    String key = data.get(i).getDivisionname();
                    // sectionTitles holds the keys already headed, so each key gets one header at
                    // its first row, and later rows with that key are appended wherever they fall
                    // in the sorted order.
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

            case 1:
                Utils.sortDataTeam(data);
                for (int i = 0; i < data.size(); i++) {
                    //for section header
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

            case 2:
                Utils.sortDataField(data);
                for (int i = 0; i < data.size(); i++) {

                    //for section header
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

            case 3:
                // Time mode uses the score date as key, so each header is a date and rows follow
                // in the order Utils.sortAllDataList leaves them.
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
        }
    }
}
