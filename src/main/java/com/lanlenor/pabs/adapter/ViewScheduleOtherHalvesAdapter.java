/*
 * Feeds a ListView with one flat list that mixes section header rows and match rows, and picks a
 * layout for each position from the element's runtime class. Match rows show both team names,
 * per-half and total scores, time, date, division, pool, field and team icons. The team with the
 * higher total is shown in bold, and rows flagged as updated are shaded. A snapshot of the
 * starting list lets filter search team names on a worker thread, then rebuild the flat list on
 * the UI thread, grouped under headers by the mode read from preferences at construction. The list
 * passed in is the same list the adapter shows and rewrites in place.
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
 * Elements are ListSection headers or ScoreBoardViewScheduleData rows; any other ListData subtype
 * maps to VIEW_TYPE_NONE.
 */
public class ViewScheduleOtherHalvesAdapter extends ArrayAdapter<ListData> {
    Context context;
    /**
     * The list behind every position; filter and searchDataList clear and refill this same object,
     * so the caller's reference sees each rebuild.
     */
    private List<ListData> dataList;
    private LayoutInflater layoutInflater;
    /**
     * ListView uses these values to index its recycle pools, so they must stay in the range 0 to
     * getViewTypeCount() - 1.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /**
     * Compared, ignoring case, with "ScheduleList" in setData to decide whether both team icons
     * are hidden.
     */
    private String scoreBoardType;
    /**
     * Turns a row's parsed score date back into text for the date column.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Keys already seen by divideDataSection in the current pass, used to tell the first row of a
     * section from a repeat.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Header titles already emitted by searchDataList; a key found here gets no second header.
     */
    ArrayList<String> sectionTitles = new ArrayList<>();
    /**
     * Collects the per-row copies built by divideDataSection and is cleared at the start of each
     * call.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    /**
     * Parses a score date and a score time joined by one space, on a 12-hour clock with an AM/PM
     * marker.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat scoreDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    private List<String> eventData = new ArrayList<>();
    /**
     * A separate ArrayList holding the elements given to the constructor. Clearing or refilling
     * dataList does not change it, so it is the source for every search and for restoring the full
     * list.
     */
    private List<ListData> searchList;
    private PrefManager prefManager;
    /**
     * Matched against the grouping cases "Division", "Team", "Field" and "Time". It is read once,
     * so a later preference change does not reach this adapter.
     */
    String viewScheduleType;

    public ViewScheduleOtherHalvesAdapter(Context context, List<ListData> dataList, String scoreBoardType) {
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
        this.scoreBoardType = scoreBoardType;
        searchList = new ArrayList<>();
        // Copied before any filtering, so an empty query can restore exactly the starting rows,
        // headers included.
        searchList.addAll(dataList);
        prefManager = new PrefManager(context);
        viewScheduleType = prefManager.getViewScheduleDataType();
    }

    @Override
    public int getCount() {
        return (dataList != null) ? dataList.size() : 0;
    }

    @Override
    public ListData getItem(int position) {
        // An empty list gives null instead of throwing, but a position past the end of a non-empty
        // list still throws from List.get.
        if (dataList.isEmpty())
            return null;
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Covers all three VIEW_TYPE values. ListView keeps one recycle pool per type, so a
        // convertView handed back always came from the layout for the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        // With no rows, getItem would return null, so this guard keeps the answer at
        // VIEW_TYPE_NONE.
        if (getCount() > 0) {
            Object item = getItem(position);
            if (item instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            }

            if (item instanceof ScoreBoardViewScheduleData) {
                return VIEW_TYPE_ITEM;
            }
        }

        return VIEW_TYPE_NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Headers and match rows use different layouts and holders, so each is bound by its own
        // method.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        }
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData MyItem = (ScoreBoardViewScheduleData) getItem(position);
            // Appends the id of each match row as it is bound, including again on every rebind of
            // the same position.
            eventData.add(String.valueOf(MyItem.getId()));
            return getItemView(position, convertView, parent);
        }
        return null;
    }

    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder = null;

        // Inflates only when nothing is recycled; the holder stored in the tag lets a rebind skip
        // the findViewById lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_view_schedule_other_halves, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        ScoreBoardViewScheduleData data = (ScoreBoardViewScheduleData) getItem(position);
        try {
            // Argument order matters: status goes into the finalscore parameter, and team one's
            // h1, h2 and t come before team two's.
            holder.setData(data.getTeam1name(), data.getTeam2name(), data.getScoretime(),
                    data.getDtScoreDate(), data.getDivisionname(), data.getPoolname(), data.getFieldname(),
                    data.getStatus(), data.getTeam1point(),data.getTeam2point(), data.getTeam1h1(), data.getTeam1h2(), data.getTeam1t(), data.getTeam2h1(), data.getTeam2h2(), data.getTeam2t(),data.getTeam1image(),data.getTeam2image());
            // A timeupdated of "1" gives a light grey row with the view-coloured strip; any other
            // value gives white with a light grey strip. Both branches set both colours, so a
            // recycled view never keeps the previous row's shading.
            if (data.getTimeupdated().equals("1")) {
                holder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                holder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                holder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                holder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
            }

            // The divider shows only between two consecutive match rows whose score times differ,
            // compared ignoring case. Example: rows at 9:00 AM, 9:00 AM and 10:00 AM under one
            // header get hidden, hidden, shown. The row at position 0 and the first row after a
            // header always hide it.
            if (position >0 && getItem(position-1) instanceof ScoreBoardViewScheduleData) {
                ScoreBoardViewScheduleData previousData = (ScoreBoardViewScheduleData) getItem(position - 1);
                if (data.getScoretime().equalsIgnoreCase(previousData.getScoretime())) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }else{
                holder.divider.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.divider.setVisibility(View.GONE);
        }
        return convertView;
    }

    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {

        SectionViewHolder holder = null;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_other_edit_schedule_halves_header, parent, false);
            // A clickable header consumes its own touch events, so ListView's item click handling
            // does not fire for section rows.
            convertView.setClickable(true);
            holder = new SectionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        ListSection section = (ListSection) getItem(position);
        // A null title shows as empty text, and the "_white" marker is removed, as it is for field
        // names in match rows.
        holder.setTitle(section.getTitle() == null ? "" : section.getTitle().replace("_white",""));

        return convertView;
    }

    public void filter(final String query) {
        // Matching runs on a worker thread, but dataList is only changed on the UI thread, right
        // before notifyDataSetChanged. The context must be an Activity, or the casts below throw
        // ClassCastException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ScoreBoardViewScheduleData> dataSearchList = new ArrayList<>();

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
                    // Only match rows are searched; headers in the snapshot are dropped and
                    // rebuilt by searchDataList.
                    for (ListData data : searchList) {
                        if (data instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData ldata = (ScoreBoardViewScheduleData) data;
                            // A substring test against team names lowered with the default locale.
                            // The query itself is not lowered, so it must already be lower case to
                            // match names that contain letters. A row matches when either team
                            // matches.
                            if ((ldata.getTeam1name() != null && ldata.getTeam1name().toLowerCase(Locale.getDefault()).contains(query)) || (ldata.getTeam2name() != null && ldata.getTeam2name().toLowerCase(Locale.getDefault()).contains(query))) {
                                dataSearchList.add(ldata);
                            }
                        }
                    }

                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Builds the per-row copies in dividedData first; the flat list is
                            // then rebuilt from the match list itself.
                            divideDataSection(dataSearchList);
                            searchDataList(viewScheduleType, dataSearchList);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Sorts list by the key for searchBy, then walks it and puts a ListSection before the first
     * row of each new key. Example for "Division" with sorted divisions A, A, B: dataList becomes
     * A header, row, row, B header, row. Keys are checked against every earlier title, not just
     * the last one. A key that comes back after a different key gets no new header, so its row
     * lands under the current header; grouping holds only when the sort leaves equal keys next to
     * each other. A searchBy matching no case leaves dataList empty.
     */
    public void searchDataList(String searchBy, ArrayList<ScoreBoardViewScheduleData> list) {
        dataList.clear();
        sectionTitles.clear();

        switch (searchBy) {
            case "Division":

                //sort
                Utils.sortDataDivision(list);
                for (int i = 0; i < list.size(); i++) {
                    String key = list.get(i).getDivisionname();
                    if (!sectionTitles.contains(key)) {
                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(list.get(i).getDivisionname());
                        dataList.add(section);
                        dataList.add(list.get(i));
                    } else {
                        dataList.add(list.get(i));
                    }
                }
                break;
            // Groups by the first team's name only, so a team gets its own header only for matches
            // where it is team one.
            case "Team":
                //sort
                Utils.sortDataTeam(list);
                for (int i = 0; i < list.size(); i++) {
                    String key = list.get(i).getTeam1name();
                    if (!sectionTitles.contains(key)) {
                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(list.get(i).getTeam1name());
                        dataList.add(section);
                        dataList.add(list.get(i));
                    } else {
                        dataList.add(list.get(i));
                    }
                }
                break;
            case "Field":
                //sort
                Utils.sortDataField(list);
                for (int i = 0; i < list.size(); i++) {
                    String key = list.get(i).getFieldname();
                    if (!sectionTitles.contains(key)) {
                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(list.get(i).getFieldname());
                        dataList.add(section);
                        dataList.add(list.get(i));
                    } else {
                        dataList.add(list.get(i));
                    }
                }
                break;

            // Groups by the stored score date string, so each distinct date text gets one header.
            case "Time":
                Utils.sortAllDataList(list);
                for (int i = 0; i < list.size(); i++) {
                    String key = list.get(i).getScoredate();
                    if (!sectionTitles.contains(key)) {
                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(list.get(i).getScoredate());
                        dataList.add(section);
                        dataList.add(list.get(i));
                    } else {
                        dataList.add(list.get(i));
                    }
                }
                break;

        }
    }

    /**
     * Makes a new object for each input row with the listed fields copied and two dates parsed,
     * and appends it to dividedData in input order. Both branches build the copy the same way;
     * they differ only in whether the key is newly registered in sectionKeys.
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> responseList) {

        sectionKeys.clear();
        dividedData.clear();

        for (int i = 0; i < responseList.size(); i++) {

            // For "Time" or any other mode the key stays "", so every row shares one key.
            // String.valueOf turns a null name into the text "null".
            String sectionHeader = "";
            switch (viewScheduleType) {
                case "Division":
                    sectionHeader = String.valueOf(responseList.get(i).getDivisionname());
                    break;
                case "Field":
                    sectionHeader = String.valueOf(responseList.get(i).getFieldname());
                    break;
                case "Team":
                    sectionHeader = String.valueOf(responseList.get(i).getTeam1name());
                    break;
            }

            if (!sectionKeys.contains(sectionHeader)) {
                sectionKeys.add(sectionHeader);

                ScoreBoardViewScheduleData s = new ScoreBoardViewScheduleData();
                s.setId(responseList.get(i).getId());
                s.setScoredate(responseList.get(i).getScoredate());
                s.setFieldname(responseList.get(i).getFieldname());
                s.setTeam1id(responseList.get(i).getTeam1id());
                s.setTeam2id(responseList.get(i).getTeam2id());
                s.setScoretime(responseList.get(i).getScoretime());
                s.setTeam1name(responseList.get(i).getTeam1name());
                s.setTeam1score(responseList.get(i).getTeam1score());
                s.setTeam2name(responseList.get(i).getTeam2name());
                s.setTeam2score(responseList.get(i).getTeam2score());
                s.setStatus(responseList.get(i).getStatus());
                s.setPoolid(responseList.get(i).getPoolid());
                s.setPoolname(responseList.get(i).getPoolname());
                s.setDivisionid(responseList.get(i).getDivisionid());
                s.setDivisionname(responseList.get(i).getDivisionname());
                s.setTimeupdated(responseList.get(i).getTimeupdated());
                s.setTeam1overtimescore(responseList.get(i).getTeam1overtimescore());
                s.setTeam2overtimescore(responseList.get(i).getTeam2overtimescore());
                s.setTeam1pkscore(responseList.get(i).getTeam1pkscore());
                s.setTeam2pkscore(responseList.get(i).getTeam2pkscore());
                s.setTeam1point(responseList.get(i).getTeam1point());
                s.setTeam2point(responseList.get(i).getTeam2point());
                s.setType(responseList.get(i).getType());

                s.setTeam1image(responseList.get(i).getTeam1image());
                s.setTeam2image(responseList.get(i).getTeam2image());

                // A ParseException leaves dtScoreDate, dateTime or both unset and goes on with the
                // next row. If only the combined date-and-time parse fails, dtScoreDate is still
                // set.
                try {
                    Date date = scoreDateFormat.parse(responseList.get(i).getScoredate());
                    s.setDtScoreDate(date);
                    Date endTime = dateTimeFormat.parse(responseList.get(i).getScoredate() + " " + responseList.get(i).getScoretime());
                    s.setDateTime(endTime);
                } catch (ParseException e){
                    e.printStackTrace();
                }
                dividedData.add(s);


            } else {
                ScoreBoardViewScheduleData s = new ScoreBoardViewScheduleData();
                s.setId(responseList.get(i).getId());
                s.setScoredate(responseList.get(i).getScoredate());
                s.setFieldname(responseList.get(i).getFieldname());
                s.setTeam1id(responseList.get(i).getTeam1id());
                s.setTeam2id(responseList.get(i).getTeam2id());
                s.setScoretime(responseList.get(i).getScoretime());
                s.setTeam1name(responseList.get(i).getTeam1name());
                s.setTeam1score(responseList.get(i).getTeam1score());
                s.setTeam2name(responseList.get(i).getTeam2name());
                s.setTeam2score(responseList.get(i).getTeam2score());
                s.setStatus(responseList.get(i).getStatus());
                s.setPoolid(responseList.get(i).getPoolid());
                s.setPoolname(responseList.get(i).getPoolname());
                s.setDivisionid(responseList.get(i).getDivisionid());
                s.setDivisionname(responseList.get(i).getDivisionname());
                s.setTimeupdated(responseList.get(i).getTimeupdated());
                s.setTeam1overtimescore(responseList.get(i).getTeam1overtimescore());
                s.setTeam2overtimescore(responseList.get(i).getTeam2overtimescore());
                s.setTeam1pkscore(responseList.get(i).getTeam1pkscore());
                s.setTeam2pkscore(responseList.get(i).getTeam2pkscore());
                s.setTeam1point(responseList.get(i).getTeam1point());
                s.setTeam2point(responseList.get(i).getTeam2point());
                s.setType(responseList.get(i).getType());

                s.setTeam1image(responseList.get(i).getTeam1image());
                s.setTeam2image(responseList.get(i).getTeam2image());

                try {
                    Date date = scoreDateFormat.parse(responseList.get(i).getScoredate());
                    s.setDtScoreDate(date);
                    Date endTime = dateTimeFormat.parse(responseList.get(i).getScoredate() + " " + responseList.get(i).getScoretime());
                    s.setDateTime(endTime);
                } catch (ParseException e){
                    e.printStackTrace();
                }
                dividedData.add(s);
            }
        }
    }

    /**
     * Caches the header TextView of a section row so a recycled header skips findViewById.
     */
    class SectionViewHolder {
        TextView header;

        public SectionViewHolder(View view) {
            header = (TextView) view.findViewById(R.id.txt_scoreboard_header);
        }

        public void setTitle(String name) {
            header.setText(name);
        }
    }

    /**
     * Caches a match row's views; it is made once per inflated layout and reused through the
     * view's tag.
     */
    class ItemViewHolder {

        TextView teamOneName;
        TextView teamTwoName;
        TextView finalScore;
        TextView time;
        TextView date;
        TextView division;
        TextView pool;
        TextView field;
        LinearLayout scheduleLayout;
        View scheduleView;
        TextView teamOneQ1;
        TextView teamOneQ2;
        TextView teamTwoQ1;
        TextView teamTwoQ2;
        TextView teamOneOt;
        TextView teamTwoOt;
        ImageView teamOneIcon;
        ImageView teamTwoIcon;
        View divider;

        public ItemViewHolder(View view) {
            teamOneName = (TextView) view.findViewById(R.id.txt_teamOneName);
            teamTwoName = (TextView) view.findViewById(R.id.txt_teamTwoName);
            finalScore = (TextView) view.findViewById(R.id.txt_editscore_final);
            time = (TextView) view.findViewById(R.id.txt_editscore_time);
            date = (TextView) view.findViewById(R.id.txt_editscore_date);
            division = view.findViewById(R.id.txt_editscore_division);
            pool = view.findViewById(R.id.txt_editscore_pool);
            field = view.findViewById(R.id.txt_editscore_field);
            scheduleLayout = view.findViewById(R.id.layout_beachscoor_Schedule);
            scheduleView = view.findViewById(R.id.view_beachscoor_Schedule);
            teamOneQ1 = (TextView) view.findViewById(R.id.txt_teamOneQ1);
            teamOneQ2 = (TextView) view.findViewById(R.id.txt_teamOneQ2);
            teamTwoQ1 = (TextView) view.findViewById(R.id.txt_teamTwoQ1);
            teamTwoQ2 = (TextView) view.findViewById(R.id.txt_teamTwoQ2);
            teamOneOt = (TextView) view.findViewById(R.id.txt_teamOneT);
            teamTwoOt = (TextView) view.findViewById(R.id.txt_teamTwoT);
            teamOneIcon = (ImageView) view.findViewById(R.id.img_iconOne);
            teamTwoIcon= (ImageView) view.findViewById(R.id.img_iconTwo);
            divider = (View) view.findViewById(R.id.line);
        }

        /**
         * q1s1, q1s2 and Ot1 receive team one's h1, h2 and t values, and q2s1, q2s2 and OT2
         * receive team two's. t is the score time and finalscore is the match status.
         */
        public void setData(String teamOne, String teamTwo,
                            String t,Date date, String division, String pool, String field,
                            String finalscore, String point1, String point2, String q1s1, String q1s2, String Ot1, String q2s1, String q2s2, String OT2,String icon1,String icon2) {

            // Glide loads each icon into its ImageView and shows the placeholder until the image
            // arrives; binding a recycled view starts a new request for that view.
            Glide.with(context).load(icon1).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(this.teamOneIcon);
            Glide.with(context).load(icon2).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(this.teamTwoIcon);

            // Hidden after the load request is made, so in ScheduleList mode the icons are never
            // visible.
            if (scoreBoardType.equalsIgnoreCase("ScheduleList")) {
                this.teamOneIcon.setVisibility(View.GONE);
                this.teamTwoIcon.setVisibility(View.GONE);
            }

            Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            // The plain normal weight, used for the team that is not highlighted.
            Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
            try {
                this.teamOneName.setText(teamOne);
                this.teamTwoName.setText(teamTwo);
                this.time.setText(t);
                this.division.setText(division);
                this.pool.setText(pool);
                this.field.setText(context.getResources().getString(R.string.field_with_dots)+ field.replace("_white","") );
                // A null or empty score part shows "-" instead, and the same rule holds for all
                // six score texts below.
                if(q1s1 !=null && q1s1.length()>0){
                    this.teamOneQ1.setText(q1s1);
                }else{
                    this.teamOneQ1.setText("-");
                }
                if(q1s2 !=null && q1s2.length()>0){
                    this.teamOneQ2.setText(q1s2);
                }else{
                    this.teamOneQ2.setText("-");
                }
                if(Ot1 !=null && Ot1.length()>0) {
                    this.teamOneOt.setText(Ot1);
                }else{
                    this.teamOneOt.setText("-");
                }

                if(q2s1 !=null && q2s1.length()>0) {
                    this.teamTwoQ1.setText(q2s1);
                }else{
                    this.teamTwoQ1.setText("-");
                }
                if(q2s2 !=null && q2s2.length()>0) {
                    this.teamTwoQ2.setText(q2s2);
                }else{
                    this.teamTwoQ2.setText("-");
                }
                if(OT2 !=null && OT2.length()>0) {
                    this.teamTwoOt.setText(OT2);
                }else{
                    this.teamTwoOt.setText("-");
                }
                // A status of exactly "0" hides the final-score label and sets all eight team
                // texts to normal weight, so no team is highlighted. A null status throws here and
                // ends binding in the outer catch.
                if (finalscore.equals("0")) {
                    this.finalScore.setVisibility(View.GONE);
                    this.teamOneName.setTypeface(normalTypeface);
                    this.teamOneQ1.setTypeface(normalTypeface);
                    this.teamOneQ2.setTypeface(normalTypeface);
                    this.teamOneOt.setTypeface(normalTypeface);
                    this.teamTwoName.setTypeface(normalTypeface);
                    this.teamTwoQ1.setTypeface(normalTypeface);
                    this.teamTwoQ2.setTypeface(normalTypeface);
                    this.teamTwoOt.setTypeface(normalTypeface);
                } else {
                    this.finalScore.setVisibility(View.VISIBLE);
                    // A missing total counts as 0. Example: Ot1 "21" and OT2 "18" make team one
                    // bold; equal totals such as "15" and "15" make team two bold, because team
                    // one wins only when strictly greater. A non-numeric total throws
                    // NumberFormatException, which the outer catch handles, so the date column
                    // keeps its earlier value.
                    int one = 0;
                    int two =0;
                    if(Ot1 !=null && Ot1.length()>0) {
                         one = Integer.parseInt(Ot1);
                    }
                    if(OT2 !=null && OT2.length()>0) {
                         two = Integer.parseInt(OT2);
                    }
                    if (one > two) {
                        this.teamOneName.setTypeface(boldTypeface);
                        this.teamOneQ1.setTypeface(boldTypeface);
                        this.teamOneQ2.setTypeface(boldTypeface);
                        this.teamOneOt.setTypeface(boldTypeface);
                        this.teamTwoName.setTypeface(normalTypeface);
                        this.teamTwoQ1.setTypeface(normalTypeface);
                        this.teamTwoQ2.setTypeface(normalTypeface);
                        this.teamTwoOt.setTypeface(normalTypeface);
                    } else {
                        this.teamOneName.setTypeface(normalTypeface);
                        this.teamOneQ1.setTypeface(normalTypeface);
                        this.teamOneQ2.setTypeface(normalTypeface);
                        this.teamOneOt.setTypeface(normalTypeface);
                        this.teamTwoName.setTypeface(boldTypeface);
                        this.teamTwoQ1.setTypeface(boldTypeface);
                        this.teamTwoQ2.setTypeface(boldTypeface);
                        this.teamTwoOt.setTypeface(boldTypeface);
                    }
                }
                // A null date, such as after a failed parse in divideDataSection, hides the date
                // column instead of showing empty text.
                if (date == null) {
                    this.date.setVisibility(View.GONE);
                } else {
                    this.date.setVisibility(View.VISIBLE);
                    try {
                        // Formats to month/day/year with the US locale, whatever the device locale
                        // is.
                        String strFinalDate = displayDateFormat.format(date);
                        this.date.setText(strFinalDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Any exception here ends binding for this row; views set before the failure keep
                // their new values and the rest keep old ones.
                e.printStackTrace();
            }
        }
    }
}
