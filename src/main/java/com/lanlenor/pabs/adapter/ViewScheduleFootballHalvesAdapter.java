/*
 * Feeds a ListView with one flat list that mixes ListSection headers and
 * ScoreBoardViewScheduleData game rows, and draws each kind with its own layout and view holder.
 * The constructor keeps the given list as dataList, copies its entries into searchList and reads
 * the grouping mode once from PrefManager. filter matches team names against searchList on a
 * worker thread; then, on the UI thread, it either restores the full copy or hands the matches to
 * searchDataList. searchDataList rebuilds dataList with a header before each new group key.
 * getView picks a builder through getItemViewType, and game rows show half scores, totals and
 * overtime, with the higher total in bold once the status is not "0".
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

public class ViewScheduleFootballHalvesAdapter extends ArrayAdapter<ListData> {
    /**
     * View type codes returned by getItemViewType. getViewTypeCount reports 3, so ListView keeps
     * one recycle pool for each code, and each code must stay below that count.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /**
     * Used for resources and Glide, and cast to Activity in filter, so filter needs an Activity
     * here.
     */
    Context context;
    /**
     * The same list object that was passed to super, so clearing or filling it here changes what
     * ArrayAdapter and getCount see; filter and searchDataList rewrite it in place.
     */
    private List<ListData> dataList;
    private LayoutInflater layoutInflater;
    private String scoreBoardType;
    /**
     * Filled only in the constructor; filter matches against it and copies it back into dataList
     * when the query is empty.
     */
    private List<ListData> searchList;
    /**
     * Formats the row's parsed score date back into a MM/dd/yyyy label in setData.
     */
    SimpleDateFormat dateLabelFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Distinct group keys met by divideDataSection, in first-seen order; cleared at the start of
     * each call.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Keys that already have a header in the current searchDataList pass; cleared at the start of
     * each pass.
     */
    ArrayList<String> seenKeys = new ArrayList<>();
    /**
     * Copies built by divideDataSection, one per input game, refilled on each call.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    /**
     * Parses "date time" with a 12-hour hour and an AM/PM marker, using US locale so the marker
     * text does not depend on the device language.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * getView appends the id of each game row it draws, so one row drawn again adds its id again.
     */
    private List<String> eventData = new ArrayList<>();
    private PrefManager prefManager;
    /**
     * Read once in the constructor; it chooses the grouping key in divideDataSection and the case
     * in searchDataList, so later preference changes are not seen by this adapter.
     */
    String viewScheduleType;

    public ViewScheduleFootballHalvesAdapter(Context context, List<ListData> data, String scoreBoardType) {
        super(context, 0, data);
        this.context = context;
        this.dataList = data;
        this.layoutInflater = LayoutInflater.from(context);
        this.scoreBoardType = scoreBoardType;
        // Copies the entries but not the objects, so searchList still holds the original row and
        // header instances.
        searchList = new ArrayList<>();
        searchList.addAll(dataList);
        prefManager = new PrefManager(context);
        viewScheduleType = prefManager.getViewScheduleDataType();
    }

    /**
     * Walks the input in order and makes a fresh copy of each game. The first copy of each group
     * key for the current mode also puts that key in sectionKeys. Both branches add the copy to
     * dividedData, so dividedData keeps one entry per input and the input order.
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> dataList) {
        sectionKeys.clear();
        dividedData.clear();
        for (int i = 0; i < dataList.size(); i++) {
            ScoreBoardViewScheduleData itemViewData;
            String sectionKey = "";

            // A switch on a null String throws NullPointerException. For "Time" or any other mode
            // the key stays "", so all rows share one key.
            switch (viewScheduleType) {
                case "Field":
                    // String.valueOf turns a null name into "null", so the contains check below
                    // never sees null.
                    sectionKey = String.valueOf(dataList.get(i).getFieldname());
                    break;
                case "Division":
                    sectionKey = String.valueOf(dataList.get(i).getDivisionname());
                    break;
                case "Team":
                    sectionKey = String.valueOf(dataList.get(i).getTeam1name());
                    break;
            }

            // contains is a linear scan, so this check grows with the number of distinct keys
            // already seen.
            if (!sectionKeys.contains(sectionKey)) {
                sectionKeys.add(sectionKey);
                itemViewData = new ScoreBoardViewScheduleData();

                itemViewData.setId(dataList.get(i).getId());
                itemViewData.setScoredate(dataList.get(i).getScoredate());
                itemViewData.setFieldname(dataList.get(i).getFieldname());
                itemViewData.setTeam1id(dataList.get(i).getTeam1id());
                itemViewData.setTeam2id(dataList.get(i).getTeam2id());
                itemViewData.setScoretime(dataList.get(i).getScoretime());
                itemViewData.setTeam1name(dataList.get(i).getTeam1name());
                itemViewData.setTeam1score(dataList.get(i).getTeam1score());
                itemViewData.setTeam2name(dataList.get(i).getTeam2name());
                itemViewData.setTeam2score(dataList.get(i).getTeam2score());
                itemViewData.setStatus(dataList.get(i).getStatus());
                itemViewData.setPoolid(dataList.get(i).getPoolid());
                itemViewData.setPoolname(dataList.get(i).getPoolname());
                itemViewData.setDivisionid(dataList.get(i).getDivisionid());
                itemViewData.setDivisionname(dataList.get(i).getDivisionname());
                itemViewData.setTimeupdated(dataList.get(i).getTimeupdated());
                itemViewData.setTeam1overtimescore(dataList.get(i).getTeam1overtimescore());
                itemViewData.setTeam2overtimescore(dataList.get(i).getTeam2overtimescore());
                itemViewData.setTeam1pkscore(dataList.get(i).getTeam1pkscore());
                itemViewData.setTeam2pkscore(dataList.get(i).getTeam2pkscore());
                itemViewData.setTeam1point(dataList.get(i).getTeam1point());
                itemViewData.setTeam2point(dataList.get(i).getTeam2point());
                itemViewData.setType(dataList.get(i).getType());
                itemViewData.setTeam1image(dataList.get(i).getTeam1image());
                itemViewData.setTeam2image(dataList.get(i).getTeam2image());

                // On ParseException the trace is printed and the copy is still added. If the first
                // parse succeeds and the second fails, only DtScoreDate is set.
                try {
                    // DateFormat.parse(String) reads from the start and may ignore trailing text,
                    // so a date string with extra text after MM/dd/yyyy can still parse.
                    itemViewData.setDtScoreDate(scoreDateFormat.parse(dataList.get(i).getScoredate()));
                    // Joins date and time with one space to match dateTimeFormat's pattern.
                    itemViewData.setDateTime(dateTimeFormat.parse(dataList.get(i).getScoredate() + " " + dataList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dividedData.add(itemViewData);
            } else {
                itemViewData = new ScoreBoardViewScheduleData();

                itemViewData.setId(dataList.get(i).getId());
                itemViewData.setScoredate(dataList.get(i).getScoredate());
                itemViewData.setFieldname(dataList.get(i).getFieldname());
                itemViewData.setTeam1id(dataList.get(i).getTeam1id());
                itemViewData.setTeam2id(dataList.get(i).getTeam2id());
                itemViewData.setScoretime(dataList.get(i).getScoretime());
                itemViewData.setTeam1name(dataList.get(i).getTeam1name());
                itemViewData.setTeam1score(dataList.get(i).getTeam1score());
                itemViewData.setTeam2name(dataList.get(i).getTeam2name());
                itemViewData.setTeam2score(dataList.get(i).getTeam2score());
                itemViewData.setStatus(dataList.get(i).getStatus());
                itemViewData.setPoolid(dataList.get(i).getPoolid());
                itemViewData.setPoolname(dataList.get(i).getPoolname());
                itemViewData.setDivisionid(dataList.get(i).getDivisionid());
                itemViewData.setDivisionname(dataList.get(i).getDivisionname());
                itemViewData.setTimeupdated(dataList.get(i).getTimeupdated());
                itemViewData.setTeam1overtimescore(dataList.get(i).getTeam1overtimescore());
                itemViewData.setTeam2overtimescore(dataList.get(i).getTeam2overtimescore());
                itemViewData.setTeam1pkscore(dataList.get(i).getTeam1pkscore());
                itemViewData.setTeam2pkscore(dataList.get(i).getTeam2pkscore());
                itemViewData.setTeam1point(dataList.get(i).getTeam1point());
                itemViewData.setTeam2point(dataList.get(i).getTeam2point());
                itemViewData.setType(dataList.get(i).getType());
                itemViewData.setTeam1image(dataList.get(i).getTeam1image());
                itemViewData.setTeam2image(dataList.get(i).getTeam2image());

                try {
                    itemViewData.setDtScoreDate(scoreDateFormat.parse(dataList.get(i).getScoredate()));
                    itemViewData.setDateTime(dateTimeFormat.parse(dataList.get(i).getScoredate() + " " + dataList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dividedData.add(itemViewData);
            }
        }
    }

    /**
     * Binds one game row, reusing the holder stored in the view tag when ListView passes back a
     * recycled view. getView only calls this for positions whose item is a
     * ScoreBoardViewScheduleData.
     */
    @NonNull
    private View getItemView(int position, View convertView, ViewGroup container) {
        ItemViewHolder itemHolder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_view_schedule_football_halves, container, false);
            itemHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemViewHolder) convertView.getTag();
        }

        ScoreBoardViewScheduleData mData = (ScoreBoardViewScheduleData) getItem(position);
        try {
            // The half and total scores come from the team1h1/h2/t and team2h1/h2/t getters; the
            // overtime scores go to setData's shootout parameters.
            itemHolder.setData(mData.getTeam1name(), mData.getTeam2name(),
                    mData.getScoretime(),
                    mData.getDtScoreDate(), mData.getDivisionname(), mData.getPoolname(), mData.getFieldname(), mData.getStatus(),
                    mData.getTeam1overtimescore(), mData.getTeam2overtimescore(),
                    mData.getTeam1point(), mData.getTeam2point(), mData.getTeam1h1(), mData.getTeam1h2(), mData.getTeam1t(), mData.getTeam2h1(), mData.getTeam2h2(), mData.getTeam2t(),
                    mData.getTeam1image(), mData.getTeam2image());

            // A timeupdated of "1" shades the row in grey. A null value throws here, and the catch
            // below then only hides the line, so the row keeps the colours from its last use.
            if (mData.getTimeupdated().equals("1")) {
                itemHolder.beachScoreLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                itemHolder.beachScoreView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                itemHolder.beachScoreLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                itemHolder.beachScoreView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
            }
            // The divider shows only when the entry above is also a game and its score time
            // differs, compared without case. For example, 04:30 PM above 05:00 PM shows the line,
            // while two 04:30 PM rows hide it. At position 0 or under a header the line is hidden.
            if (position > 0) {
                if (getItem(position - 1) instanceof ScoreBoardViewScheduleData) {
                    ScoreBoardViewScheduleData nextData = (ScoreBoardViewScheduleData) getItem(position - 1);
                    if (mData.getScoretime().equalsIgnoreCase(nextData.getScoretime())) {
                        itemHolder.lineView.setVisibility(View.GONE);
                    } else {
                        itemHolder.lineView.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemHolder.lineView.setVisibility(View.GONE);
                }
            } else {
                itemHolder.lineView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            itemHolder.lineView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Binds a header row. Views are marked clickable only when inflated, and recycled ones keep
     * that setting.
     */
    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder sectionHolder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_football_edit_schedule_halves_header, parent, false);
            convertView.setClickable(true);
            sectionHolder = new SectionViewHolder(convertView);
            convertView.setTag(sectionHolder);
        } else {
            sectionHolder = (SectionViewHolder) convertView.getTag();
        }

        ListSection listSection = (ListSection) getItem(position);
        // A null title shows as empty text, and "_white" is removed, so "North_white" shows as
        // "North".
        sectionHolder.setTitle(listSection.getTitle() == null ? "" : listSection.getTitle().replace("_white", ""));

        return convertView;
    }

    /**
     * Runs the matching off the UI thread; dataList is only changed back on the UI thread, right
     * before notifyDataSetChanged. The context must be an Activity, or the cast throws.
     */
    public void filter(final String charText) {
        new Thread(new Runnable() {
            public void run() {
                // Built only on the worker thread and handed to the UI thread after the loop ends;
                // it is final so the inner Runnable can use it.
                final ArrayList<ScoreBoardViewScheduleData> matchedDataList = new ArrayList<>();
                // A null or empty query puts the whole searchList copy back into dataList.
                if (TextUtils.isEmpty(charText)) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            dataList.clear();
                            dataList.addAll(searchList);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    // Only game rows are tested; old headers are dropped here and searchDataList
                    // makes new ones. Names are lowercased in the default locale while charText is
                    // used as given. For example, "lio" matches team name "Lions" through "lions".
                    for (ListData listData : searchList) {
                        if (listData instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData mData = (ScoreBoardViewScheduleData) listData;
                            if ((mData.getTeam1name() != null && mData.getTeam1name().toLowerCase(Locale.getDefault()).contains(charText))
                                    || (mData.getTeam2name() != null && mData.getTeam2name().toLowerCase(Locale.getDefault()).contains(charText))) {
                                matchedDataList.add(mData);
                            }
                        }
                    }

                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            // divideDataSection refills sectionKeys and dividedData from the
                            // matches first. searchDataList then clears and rebuilds dataList, so
                            // the ListView only sees the new contents after notifyDataSetChanged.
                            divideDataSection(matchedDataList);
                            searchDataList(viewScheduleType, matchedDataList);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns 0 while dataList is null, so ListView asks for no rows.
     */
    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Returns null for an empty list; any other position outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    @Override
    public ListData getItem(int position) {
        if (dataList.isEmpty())
            return null;
        else
            return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three codes 0, 1 and 2 in VIEW_TYPE_NONE, VIEW_TYPE_SECTION and
        // VIEW_TYPE_ITEM.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list, or an entry that is neither a header nor a game, gives VIEW_TYPE_NONE.
        if (getCount() > 0) {
            if (getItem(position) instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (getItem(position) instanceof ScoreBoardViewScheduleData)
                return VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItemViewType is called again in the else-if, so the item type is checked twice for
        // game rows.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            // The id is recorded before binding, so it is added even if binding fails later.
            ScoreBoardViewScheduleData scheduleData = (ScoreBoardViewScheduleData) getItem(position);
            eventData.add(String.valueOf(scheduleData.getId()));
            return getItemView(position, convertView, parent);
        } else
            return null;
    }

    /**
     * Caches the row's child views once per inflated row. As an inner class it reads the adapter's
     * context, scoreBoardType and dateLabelFormat.
     */
    class ItemViewHolder {
        TextView teamOneName, teamTwoName;
        TextView finalScore;
        TextView timeText;
        TextView dateText;
        TextView divisionText;
        TextView poolText;
        TextView fieldText;
        TextView teamOneQ1, teamOneQ2, teamTwoQ1, teamTwoQ2, teamOneOvertime, teamTwoOvertime, teamOneT, teamTwoT;
        LinearLayout beachScoreLayout;
        ImageView iconOne, iconTwo;
        View beachScoreView;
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
            beachScoreLayout = (LinearLayout) itemView.findViewById(R.id.layout_beachscoor_Schedule);
            beachScoreView = (View) itemView.findViewById(R.id.view_beachscoor_Schedule);

            teamOneQ1 = (TextView) itemView.findViewById(R.id.txt_teamOneQ1);
            teamOneQ2 = (TextView) itemView.findViewById(R.id.txt_teamOneQ2);
            teamTwoQ1 = (TextView) itemView.findViewById(R.id.txt_teamTwoQ1);
            teamTwoQ2 = (TextView) itemView.findViewById(R.id.txt_teamTwoQ2);
            teamOneOvertime = (TextView) itemView.findViewById(R.id.txt_teamOneOT);
            teamTwoOvertime = (TextView) itemView.findViewById(R.id.txt_teamTwoOT);
            teamOneT = (TextView) itemView.findViewById(R.id.txt_teamOneT);
            teamTwoT = (TextView) itemView.findViewById(R.id.txt_teamTwoT);
            iconOne = (ImageView) itemView.findViewById(R.id.img_iconOne);
            iconTwo = (ImageView) itemView.findViewById(R.id.img_iconTwo);
            lineView = (View) itemView.findViewById(R.id.line);
        }

        /**
         * homeScore and opponent are the team names. A1, A2 and A are team one's first half,
         * second half and total, B1, B2 and B are team two's, and shootoutA and shootoutB are the
         * overtime scores. Null or empty scores show as "-".
         */
        public void setData(String homeScore, String opponent,
                            String _time,
                            Date _scoreDate, String _division, String _pool, String _field, String _status,
                            String shootoutA, String shootoutB,
                            String scoreA, String scoreB, String A1, String A2, String A, String B1, String B2, String B, String team1Image, String team2Image) {
            // Glide loads both logos even when the icons are hidden below, and it shows the
            // placeholder until the image arrives.
            Glide.with(context).load(team1Image).placeholder(context.getResources().getDrawable(
                    R.drawable.placeholder)).into(iconOne);
            Glide.with(context).load(team2Image).placeholder(context.getResources().getDrawable(
                    R.drawable.placeholder)).into(iconTwo);
            // A null scoreBoardType throws here, outside this method's try, and getItemView's
            // catch handles it. Nothing in this method sets the icons back to VISIBLE.
            if (scoreBoardType.equalsIgnoreCase("ScheduleList")) {
                iconOne.setVisibility(View.GONE);
                iconTwo.setVisibility(View.GONE);
            }
            Typeface bold = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface normal = Typeface.defaultFromStyle(Typeface.NORMAL);
            try {
                teamOneName.setText(homeScore);
                teamTwoName.setText(opponent);
                timeText.setText(_time);
                divisionText.setText(_division);
                poolText.setText(_pool);
                // A null field name throws NullPointerException; the outer catch then skips every
                // binding after this line.
                fieldText.setText(context.getResources().getString(R.string.field_with_dots) + _field.replace("_white", ""));
                if (A1 != null && A1.length() > 0) {
                    teamOneQ1.setText(A1);
                } else {
                    teamOneQ1.setText("-");
                }
                if (A2 != null && A2.length() > 0) {
                    teamOneQ2.setText(A2);
                } else {
                    teamOneQ2.setText("-");
                }
                if (A != null && A.length() > 0) {
                    teamOneT.setText(A);
                } else {
                    teamOneT.setText("-");
                }
                if (B1 != null && B1.length() > 0) {
                    teamTwoQ1.setText(B1);
                } else {
                    teamTwoQ1.setText("-");
                }
                if (B2 != null && B2.length() > 0) {
                    teamTwoQ2.setText(B2);
                } else {
                    teamTwoQ2.setText("-");
                }
                if (B != null && B.length() > 0) {
                    teamTwoT.setText(B);
                } else {
                    teamTwoT.setText("-");
                }
                if (shootoutA != null && shootoutA.length() > 0) {
                    teamOneOvertime.setText(shootoutA);
                } else {
                    teamOneOvertime.setText("-");
                }


                if (shootoutB != null && shootoutB.length() > 0) {
                    teamTwoOvertime.setText(shootoutB);
                } else {
                    teamTwoOvertime.setText("-");
                }

                // Status "0" hides the final label and draws both teams in normal weight.
                if (_status.equals("0")) {
                    finalScore.setVisibility(View.GONE);
                    teamOneName.setTypeface(normal);
                    teamOneQ1.setTypeface(normal);
                    teamOneQ2.setTypeface(normal);
                    teamOneT.setTypeface(normal);
                    teamOneOvertime.setTypeface(normal);
                    teamTwoName.setTypeface(normal);
                    teamTwoQ1.setTypeface(normal);
                    teamTwoQ2.setTypeface(normal);
                    teamTwoT.setTypeface(normal);
                    teamTwoOvertime.setTypeface(normal);
                } else {
                    finalScore.setVisibility(View.VISIBLE);

                    // Totals come from A and B, with empty treated as 0. Text that is not a number
                    // throws NumberFormatException, and the outer catch then skips the typefaces
                    // and the date. For example, A "3" and B "1" make team one bold. A tie, such
                    // as "2" and "2", goes to the else branch and makes team two bold.
                    int gameTotalTeamOne = (A != null && A.length() > 0) ? Integer.parseInt(A) : 0;
                    int gameTotalTeamTwo = (B != null && B.length() > 0) ? Integer.parseInt(B) : 0;
                    if (gameTotalTeamOne > gameTotalTeamTwo) {
                        teamOneName.setTypeface(bold);
                        teamOneQ1.setTypeface(bold);
                        teamOneQ2.setTypeface(bold);
                        teamOneT.setTypeface(bold);
                        teamOneOvertime.setTypeface(bold);
                        teamTwoName.setTypeface(normal);
                        teamTwoQ1.setTypeface(normal);
                        teamTwoQ2.setTypeface(normal);
                        teamTwoT.setTypeface(normal);
                        teamTwoOvertime.setTypeface(normal);
                    } else {
                        teamOneName.setTypeface(normal);
                        teamOneQ1.setTypeface(normal);
                        teamOneQ2.setTypeface(normal);
                        teamOneT.setTypeface(normal);
                        teamOneOvertime.setTypeface(normal);
                        teamTwoName.setTypeface(bold);
                        teamTwoQ1.setTypeface(bold);
                        teamTwoQ2.setTypeface(bold);
                        teamTwoT.setTypeface(bold);
                        teamTwoOvertime.setTypeface(bold);
                    }
                }

                // Without a parsed score date the date label is hidden, so recycled rows do not
                // show an old date.
                if (_scoreDate == null) {
                    dateText.setVisibility(View.GONE);
                } else {
                    dateText.setVisibility(View.VISIBLE);
                    try {
                        // Uses the same MM/dd/yyyy pattern that parsed the date, so the label
                        // shows only the day.
                        String date = dateLabelFormat.format(_scoreDate);
                        dateText.setText(date);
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
     * Holds the header title view, found once per inflated header.
     */
    class SectionViewHolder {
        private TextView titleText;

        public SectionViewHolder(View itemView) {
            titleText = (TextView) itemView.findViewById(R.id.txt_scoreboard_header);

        }

        public void setTitle(String title) {
            titleText.setText(title);
        }
    }
    /**
     * Clears dataList, then walks the list in the order the Utils helper for the mode leaves it,
     * and adds a header before the first game of each key. A repeated key that is not next to its
     * earlier rows gets no new header and sits under the header above it. For example, keys A, A,
     * B give header A, game, game, header B, game. An unknown mode leaves dataList empty.
     */
    public void searchDataList(String searchType, ArrayList<ScoreBoardViewScheduleData> viewScheduleList) {
        dataList.clear();
        seenKeys.clear();

        switch (searchType) {
            case "Division":
                Utils.sortDataDivision(viewScheduleList);
                for (int i = 0; i < viewScheduleList.size(); i++) {
                    // The key may be null; ArrayList.contains handles null, and getSectionView
                    // shows a null title as "".
                    String key = viewScheduleList.get(i).getDivisionname();
                    if (!seenKeys.contains(key)) {
                        seenKeys.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(viewScheduleList.get(i).getDivisionname());
                        dataList.add(section);
                        dataList.add(viewScheduleList.get(i));
                    } else
                        dataList.add(viewScheduleList.get(i));
                }
                break;
            case "Team":
                Utils.sortDataTeam(viewScheduleList);
                for (int i = 0; i < viewScheduleList.size(); i++) {
                    // Groups only by the first team's name, so a game appears once, under its
                    // team1name.
                    String key = viewScheduleList.get(i).getTeam1name();
                    if (!seenKeys.contains(key)) {
                        seenKeys.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(viewScheduleList.get(i).getTeam1name());
                        dataList.add(section);
                        dataList.add(viewScheduleList.get(i));
                    } else
                        dataList.add(viewScheduleList.get(i));
                }
                break;
            case "Field":
                Utils.sortDataField(viewScheduleList);
                for (int i = 0; i < viewScheduleList.size(); i++) {
                    String key = viewScheduleList.get(i).getFieldname();
                    if (!seenKeys.contains(key)) {
                        seenKeys.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(viewScheduleList.get(i).getFieldname());
                        dataList.add(section);
                        dataList.add(viewScheduleList.get(i));
                    } else
                        dataList.add(viewScheduleList.get(i));
                }
                break;
            // Groups by the raw score date string, so the header shows that string as it is.
            case "Time":
                Utils.sortAllDataList(viewScheduleList);
                for (int i = 0; i < viewScheduleList.size(); i++) {
                    String key = viewScheduleList.get(i).getScoredate();
                    if (!seenKeys.contains(key)) {
                        seenKeys.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(viewScheduleList.get(i).getScoredate());
                        dataList.add(section);
                        dataList.add(viewScheduleList.get(i));
                    } else
                        dataList.add(viewScheduleList.get(i));
                }
                break;
            // Any other mode, including one that does not match in case, leaves dataList empty
            // after the clear above.
            default:
                break;
        }
    }
}
