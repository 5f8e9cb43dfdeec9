/*
 * Backs a ListView of match schedule rows interleaved with section header rows. The adapter's
 * list, dataList, holds both ListSection headers and ScoreBoardViewScheduleData matches, and is
 * the same list object handed to the ArrayAdapter superclass. getItemViewType tells the two apart,
 * and getView hands each position to getSectionView or getItemView, which reuse recycled rows
 * through view holders. A snapshot taken in the constructor, searchList, is the source for filter:
 * it matches team names on a worker thread, then on the UI thread rebuilds dataList through
 * searchDataList, grouped by the type read once from PrefManager, and notifies the list.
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

public class ViewScheduleOtherAdapter extends ArrayAdapter<ListData> {

    /**
     * These three values are the only view types getItemViewType returns, which is why
     * getViewTypeCount reports 3.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    /**
     * Formats a parsed match date back to text for the date field of an item row.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * divideDataSection fills this and the next list: the distinct section keys in first-seen
     * order, and a copy of every record it was given.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    Context context;
    /**
     * Parses a score date joined to its score time with a space, for example "03/14/2020" and
     * "07:30 PM" become one Date.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private LayoutInflater l_Inflater;
    private List<ListData> dataList;
    private List<ListData> searchList;
    /**
     * Receives the id of every match row that getView builds, once per call, so a row shown twice
     * adds its id twice.
     */
    private List<String> eventData=new ArrayList<>();
    private PrefManager prefManager;
    /**
     * When this equals "ScheduleList", ignoring case, item rows hide both team icons.
     */
    private String scoreBoardType;
    /**
     * Grouping key ("Division", "Field", "Team" or "Time") read once in the constructor, so a
     * later change to the preference does not reach this adapter.
     */
    String dataType;
    ArrayList<String> sectionTitles = new ArrayList<>();

    /**
     * results becomes both the superclass list and dataList, while searchList is a separate list
     * holding the same entries. Later filtering therefore always starts from the entries present
     * at construction.
     */
    public ViewScheduleOtherAdapter(Context context, List<ListData> results, String type) {
        super(context, 0, results);
        this.context = context;
        dataList = results;
        l_Inflater = LayoutInflater.from(context);
        this.scoreBoardType = type;
        searchList = new ArrayList<>();
        searchList.addAll(dataList);

        prefManager=new PrefManager(context);
        dataType=prefManager.getViewScheduleDataType();


    }

    /**
     * Builds a field-by-field copy of each source record and adds every copy to dividedData, so
     * its size always equals the input size. Only the first record for each key also adds that key
     * to sectionKeys. Example with dataType "Division" and divisions U10, U12, U10: sectionKeys
     * becomes [U10, U12] and dividedData holds 3 copies.
     */
    private void divideDataSection(List<ScoreBoardViewScheduleData> list_srcData) {
        sectionKeys.clear();
        dividedData.clear();
        // A dataType other than the three cases below leaves the key at this empty value for every
        // record, giving a single section key.
        String key = "";

        for (int i = 0; i < list_srcData.size(); i++) {


            // dataType must not be null here, because a switch on a null String throws
            // NullPointerException.
            switch (dataType) {
                case "Division":
                    // String.valueOf turns a null name into the text "null", so records without a
                    // name share one "null" key.
                    key = String.valueOf(list_srcData.get(i).getDivisionname());
                    break;
                case "Field":
                    key = String.valueOf(list_srcData.get(i).getFieldname());
                    break;

                case "Team":
                    key = String.valueOf(list_srcData.get(i).getTeam1name());
                    break;


            }

            if (!sectionKeys.contains(key)) {
                sectionKeys.add(key);
                ScoreBoardViewScheduleData viewScheduleData = new ScoreBoardViewScheduleData();

                viewScheduleData.setId(list_srcData.get(i).getId());
                viewScheduleData.setScoredate(list_srcData.get(i).getScoredate());
                viewScheduleData.setFieldname(list_srcData.get(i).getFieldname());
                viewScheduleData.setTeam1id(list_srcData.get(i).getTeam1id());
                viewScheduleData.setTeam2id(list_srcData.get(i).getTeam2id());
                viewScheduleData.setScoretime(list_srcData.get(i).getScoretime());
                viewScheduleData.setTeam1name(list_srcData.get(i).getTeam1name());
                viewScheduleData.setTeam1score(list_srcData.get(i).getTeam1score());
                viewScheduleData.setTeam2name(list_srcData.get(i).getTeam2name());
                viewScheduleData.setTeam2score(list_srcData.get(i).getTeam2score());
                viewScheduleData.setStatus(list_srcData.get(i).getStatus());
                viewScheduleData.setPoolid(list_srcData.get(i).getPoolid());
                viewScheduleData.setPoolname(list_srcData.get(i).getPoolname());
                viewScheduleData.setDivisionid(list_srcData.get(i).getDivisionid());
                viewScheduleData.setDivisionname(list_srcData.get(i).getDivisionname());
                viewScheduleData.setTimeupdated(list_srcData.get(i).getTimeupdated());
                viewScheduleData.setTeam1overtimescore(list_srcData.get(i).getTeam1overtimescore());
                viewScheduleData.setTeam2overtimescore(list_srcData.get(i).getTeam2overtimescore());
                viewScheduleData.setTeam1pkscore(list_srcData.get(i).getTeam1pkscore());
                viewScheduleData.setTeam2pkscore(list_srcData.get(i).getTeam2pkscore());
                viewScheduleData.setTeam1point(list_srcData.get(i).getTeam1point());
                viewScheduleData.setTeam2point(list_srcData.get(i).getTeam2point());
                viewScheduleData.setType(list_srcData.get(i).getType());
                viewScheduleData.setTeam1image(list_srcData.get(i).getTeam1image());
                viewScheduleData.setTeam2image(list_srcData.get(i).getTeam2image());

                // If the first parse throws, neither date is set. If only the second throws,
                // dtScoreDate is kept and dateTime stays unset. The copy is added either way.
                try { viewScheduleData.setDtScoreDate(dateFormat.parse(list_srcData.get(i).getScoredate()));
                    viewScheduleData.setDateTime(dateTimeFormat.parse(list_srcData.get(i).getScoredate() + " " + list_srcData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(viewScheduleData);


            } else {

                ScoreBoardViewScheduleData viewScheduleData = new ScoreBoardViewScheduleData();
                viewScheduleData.setId(list_srcData.get(i).getId());
                viewScheduleData.setScoredate(list_srcData.get(i).getScoredate());
                viewScheduleData.setFieldname(list_srcData.get(i).getFieldname());
                viewScheduleData.setTeam1id(list_srcData.get(i).getTeam1id());
                viewScheduleData.setTeam2id(list_srcData.get(i).getTeam2id());
                viewScheduleData.setScoretime(list_srcData.get(i).getScoretime());
                viewScheduleData.setTeam1name(list_srcData.get(i).getTeam1name());
                viewScheduleData.setTeam1score(list_srcData.get(i).getTeam1score());
                viewScheduleData.setTeam2name(list_srcData.get(i).getTeam2name());
                viewScheduleData.setTeam2score(list_srcData.get(i).getTeam2score());
                viewScheduleData.setStatus(list_srcData.get(i).getStatus());
                viewScheduleData.setPoolid(list_srcData.get(i).getPoolid());
                viewScheduleData.setPoolname(list_srcData.get(i).getPoolname());
                viewScheduleData.setDivisionid(list_srcData.get(i).getDivisionid());
                viewScheduleData.setDivisionname(list_srcData.get(i).getDivisionname());
                viewScheduleData.setTimeupdated(list_srcData.get(i).getTimeupdated());
                viewScheduleData.setTeam1overtimescore(list_srcData.get(i).getTeam1overtimescore());
                viewScheduleData.setTeam2overtimescore(list_srcData.get(i).getTeam2overtimescore());
                viewScheduleData.setTeam1pkscore(list_srcData.get(i).getTeam1pkscore());
                viewScheduleData.setTeam2pkscore(list_srcData.get(i).getTeam2pkscore());
                viewScheduleData.setTeam1point(list_srcData.get(i).getTeam1point());
                viewScheduleData.setTeam2point(list_srcData.get(i).getTeam2point());
                viewScheduleData.setType(list_srcData.get(i).getType());
                viewScheduleData.setTeam1image(list_srcData.get(i).getTeam1image());
                viewScheduleData.setTeam2image(list_srcData.get(i).getTeam2image());
                try { viewScheduleData.setDtScoreDate(dateFormat.parse(list_srcData.get(i).getScoredate()));
                    viewScheduleData.setDateTime(dateTimeFormat.parse(list_srcData.get(i).getScoredate() + " " + list_srcData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(viewScheduleData);
            }

        }

    }

    @Override
    public int getCount() {
        // Reports zero rather than failing when no list was given.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields VIEW_TYPE_NONE without calling getItem, which returns null when the
        // list is empty.
        if (getCount() > 0) {
            ListData data = getItem(position);
            if (data instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (data instanceof ScoreBoardViewScheduleData) {
                return VIEW_TYPE_ITEM;
            }
        }
        return VIEW_TYPE_NONE;
    }

    @Override
    public ListData getItem(int position) {
        // A position outside a non-empty list still throws from List.get.
        if (dataList.isEmpty()) return null;
        return dataList.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Header and match rows use different layouts, so the type decides both the builder and
        // the kind of recycled view that comes back.
        final int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        }
        else if (viewType == VIEW_TYPE_ITEM) {

            ScoreBoardViewScheduleData scoreBoardViewScheduleData = (ScoreBoardViewScheduleData)getItem(position);

            eventData.add(String.valueOf(scoreBoardViewScheduleData.getId()));



            return getItemView(position, convertView, parent);
        }
        return null;
    }

    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        // The list only hands back a convertView of the same view type, so a reused view here
        // always carries an ItemViewHolder tag.
        if (convertView == null) {
            // cell is null... need new
            convertView = l_Inflater.inflate(R.layout.listviewitem_view_schedule_other, parent, false);
            // create and cache subviews
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // able to reuse successfully so get tag
            holder = (ItemViewHolder) convertView.getTag();
        }

        ScoreBoardViewScheduleData scoreBoardData = (ScoreBoardViewScheduleData) getItem(position);

        try {
            // add data from item at given position
            holder.setData(scoreBoardData.getTeam1name(), scoreBoardData.getTeam2name(), scoreBoardData.getTeam1score(), scoreBoardData.getTeam2score(), scoreBoardData.getScoretime(), scoreBoardData.getDtScoreDate(), scoreBoardData.getDivisionname(), scoreBoardData.getPoolname(), scoreBoardData.getFieldname(), scoreBoardData.getStatus(), scoreBoardData.getTeam1point(), scoreBoardData.getTeam2point(), scoreBoardData.getTeam1image(),scoreBoardData.getTeam2image());
            // A timeupdated of "1" gets a grey row with a view_color strip. Every other value gets
            // a white row with a grey strip. A null value throws and lands in the catch below.
            if (scoreBoardData.getTimeupdated().equals("1")) {
                holder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
                holder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.view_color));
            } else {
                holder.scheduleLayout.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                holder.scheduleView.setBackgroundColor(context.getResources().getColor(R.color.light_grey_color));
            }



            // The separator line marks a change of score time between two consecutive matches.
            // Example: previous row 09:00 AM and this row 09:00 AM hides it, while 10:00 AM after
            // 09:00 AM shows it. The first row, and a row just after a header, never show it.
            if(position>0){



                if(getItem(position-1) instanceof ScoreBoardViewScheduleData){

                    ScoreBoardViewScheduleData data = (ScoreBoardViewScheduleData) getItem(position-1);

                    // A null score time on this row throws here and is handled by the catch, which
                    // hides the line.
                    if(scoreBoardData.getScoretime().equalsIgnoreCase(data.getScoretime())) {
                        holder.line.setVisibility(View.GONE);
                    }
                    else {
                        holder.line.setVisibility(View.VISIBLE);
                    }

                  }
                else {
                    holder.line.setVisibility(View.GONE);
                }

            }
            else {
                holder.line.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            holder.line.setVisibility(View.GONE);
        }

        return convertView;
    }

    @NonNull

    private View getSectionView(int position, View convertView, ViewGroup parent) {

        SectionViewHolder holder;

        if (convertView == null) {
            // cell is null... need new
            convertView = l_Inflater.inflate(R.layout.listviewitem_edit_schedule_other_header, parent, false);
            // A clickable header handles its own touches, so taps on it are not passed on to the
            // list's item click handling.
            convertView.setClickable(true);
            // create and cache subviews
            holder = new SectionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // able to reuse successfully so get tag
            holder = (SectionViewHolder) convertView.getTag();
        }

        ListSection section = (ListSection) getItem(position);
        // add data for this item
        String headerData = section.getTitle();
        // A "_white" marker is removed from the title, for example "Field 3_white" shows as "Field
        // 3". A null title shows as empty text.
        String value = headerData == null ? "" : headerData.replace("_white", "");
        holder.setTitle(value);
        return convertView;
    }

    /**
     * Empty or null text restores every entry of the snapshot, headers included. Any other text
     * keeps only the matches whose team one or team two name contains it. Those matches are then
     * regrouped under fresh headers.
     */
    public void filter(final String text) {
        // Filtering runs on a worker thread, but dataList is only changed on the UI thread,
        // through runOnUiThread, right before the list is told.
        new Thread(new Runnable() {
            public void run() {
                // Filled only on the worker thread and read by the UI-thread task after the loop
                // has finished, so the two threads never touch it at the same time.
                final ArrayList<ScoreBoardViewScheduleData> tmp = new ArrayList<ScoreBoardViewScheduleData>();

                // SEARCH text IS NULL OR EMPTY, RETURN ORIGINAL VALUES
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
                    // FILTER BY SEARCHED TEXT
                    for (ListData data : searchList) {

                        // Headers in the snapshot are skipped, because searchDataList builds new
                        // ones for the matches that survive.
                        if (data instanceof ScoreBoardViewScheduleData) {
                            ScoreBoardViewScheduleData scoreboarddata = (ScoreBoardViewScheduleData) data;
                            // Names are lowercased in the default locale before the check, for
                            // example "eagle" matches the name "Eagles FC" through "eagles fc".
                            // The text itself is used exactly as passed.
                            if ((scoreboarddata.getTeam1name() != null && scoreboarddata.getTeam1name().toLowerCase(Locale.getDefault()).contains(text)) || (scoreboarddata.getTeam2name() != null && scoreboarddata.getTeam2name().toLowerCase(Locale.getDefault()).contains(text))) {
                                tmp.add(scoreboarddata);
                            }
                        }


                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The matches are grouped by the same dataType that was read at
                            // construction.
                            divideDataSection(tmp);
                            searchDataList(dataType, tmp);
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Clears dataList, sorts the given matches in place with the Utils sorter for the chosen key,
     * then walks them in order. The first time a key value appears, a header is inserted before
     * that match. Example grouping by field A, A, B gives [header A, match 1, match 2, header B,
     * match 3]. A key seen earlier never gets a second header, even if it turns up again after a
     * different key.
     */
    public void searchDataList(String _dataType, ArrayList<ScoreBoardViewScheduleData> dataList_) {
        String filterKey;
        dataList.clear();
        sectionTitles.clear();

        // An unrecognised type leaves this at -1, no case below runs, and dataList stays empty.
        int filterType = -1;

        switch (_dataType) {

            case "Time":
                filterType = 3;
                break;

            case "Field":
                filterType = 2;
                break;

            case "Team":
                filterType = 1;
                break;

            case "Division":
                filterType = 0;
                break;


        }

        switch (filterType) {
            case 0:// for DIVISION
                Utils.sortDataDivision(dataList_);
                for (int i = 0; i < dataList_.size(); i++) {

                    filterKey = dataList_.get(i).getDivisionname();

                    if (!sectionTitles.contains(filterKey)) {
                        sectionTitles.add(filterKey);
                        ListSection eventSection = new ListSection();
                        eventSection.setTitle(dataList_.get(i).getDivisionname());
                        dataList.add(eventSection);
                        dataList.add(dataList_.get(i));
                    } else {
                        dataList.add(dataList_.get(i));
                    }

                }

                break;

            case 1: // for TEAM
                Utils.sortDataTeam(dataList_);
                for (int i = 0; i < dataList_.size(); i++) {

                    filterKey = dataList_.get(i).getTeam1name();

                    if (!sectionTitles.contains(filterKey)) {
                        sectionTitles.add(filterKey);
                        ListSection eventSection = new ListSection();
                        eventSection.setTitle(dataList_.get(i).getTeam1name());
                        dataList.add(eventSection);
                        dataList.add(dataList_.get(i));
                    } else {
                        dataList.add(dataList_.get(i));
                    }

                }


                break;

            case 2: // For FIELD
                Utils.sortDataField(dataList_);
                for (int i = 0; i < dataList_.size(); i++) {

                    filterKey = dataList_.get(i).getFieldname();

                    if (!sectionTitles.contains(filterKey)) {
                        sectionTitles.add(filterKey);
                        ListSection eventSection = new ListSection();
                        eventSection.setTitle(dataList_.get(i).getFieldname());
                        dataList.add(eventSection);
                        dataList.add(dataList_.get(i));
                    } else {
                        dataList.add(dataList_.get(i));
                    }

                }

                break;

            // The "Time" grouping keys on score date, so each date gets one header with that day's
            // matches under it.
            case 3: // For DATE
                Utils.sortAllDataList(dataList_);
                for (int i = 0; i < dataList_.size(); i++) {

                    // A null date is a valid key, since ArrayList.contains accepts null. Its
                    // header title is null and is shown as empty text by getSectionView.
                    filterKey = dataList_.get(i).getScoredate();

                    if (!sectionTitles.contains(filterKey)) {
                        sectionTitles.add(filterKey);
                        ListSection eventSection = new ListSection();
                        eventSection.setTitle(dataList_.get(i).getScoredate());
                        dataList.add(eventSection);
                        dataList.add(dataList_.get(i));
                    } else {
                        dataList.add(dataList_.get(i));
                    }

                }
                break;

        }


    }

    /**
     * Looks up every subview of the item layout once, so a recycled row skips findViewById. As an
     * inner class it reads the adapter's context and scoreBoardType.
     */
    class ItemViewHolder {
        TextView teamOneName, teamTwoName, teamOneScore, teamTwoScore, timeText, dateText, divisionText, fieldText, poolText;
        ImageView iconOne, iconTwo;
        TextView finalText;
        LinearLayout scheduleLayout;
        View scheduleView;
        View line;

        public ItemViewHolder(View v) {

            teamOneName = (TextView) v.findViewById(R.id.txt_scoreboard_teamOneName);
            teamTwoName = (TextView) v.findViewById(R.id.txt_scoreboard_teamTwoName);
            teamOneScore = (TextView) v.findViewById(R.id.txt_scoreboard_teamOneScore);
            teamTwoScore = (TextView) v.findViewById(R.id.txt_scoreboard_teamTwoScore);
            finalText = (TextView) v.findViewById(R.id.txt_scoreboard_final);
            timeText = (TextView) v.findViewById(R.id.txt_scoreboard_time);
            dateText = (TextView) v.findViewById(R.id.txt_scoreboard_date);
            divisionText = (TextView) v.findViewById(R.id.txt_scoreboard_division);
            poolText = (TextView) v.findViewById(R.id.txt_scoreboard_pool);
            fieldText = (TextView) v.findViewById(R.id.txt_scoreboard_field);
            scheduleLayout = (LinearLayout) v.findViewById(R.id.layoutSchedule);
            scheduleView = v.findViewById(R.id.view_schedule);
            iconOne = (ImageView) v.findViewById(R.id.img_iconOne);
            iconTwo = (ImageView) v.findViewById(R.id.img_iconTwo);
            line= v.findViewById(R.id.line);

        }

        public void setData(String teamOne, String teamTwo, String teamOneScore_val, String teamTwoScore_val, String time, Date date, String dataDivision, String dataPool, String dataField, String status, String teamOnePoint, String teamTwoPoint,String teamOneImage,String teamTwoImage) {

            // Glide shows the placeholder drawable until the image at the given address loads into
            // the icon.
            Glide.with(context).load(teamOneImage).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(iconOne);
            Glide.with(context).load(teamTwoImage).placeholder(context.getResources().getDrawable(R.drawable.placeholder)).into(iconTwo);

            // scoreBoardType is fixed for the adapter, so this choice is the same for every row it
            // builds.
            if (scoreBoardType.equalsIgnoreCase("ScheduleList")) {
                iconOne.setVisibility(View.GONE);
                iconTwo.setVisibility(View.GONE);
            }

            teamOneName.setText(teamOne);
            teamTwoName.setText(teamTwo);
            teamOneScore.setText(teamOneScore_val);
            teamTwoScore.setText(teamTwoScore_val);
            timeText.setText(time);
            divisionText.setText(dataDivision);
            poolText.setText(dataPool);
            // The field label is prefixed by the field_with_dots string and has its "_white"
            // marker removed. A null field name throws here, and getItemView catches it.
            fieldText.setText(context.getResources().getString(R.string.field_with_dots) + dataField.replace("_white", ""));


            Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            Typeface normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);

            // A status of "0" hides the final label and draws both teams in the normal style. Any
            // other status shows the label and bolds the side with the higher score.
            if (status.equals("0")) {
                finalText.setVisibility(View.GONE);

                teamOneName.setTypeface(normalTypeface);
                teamOneScore.setTypeface(normalTypeface);
                teamTwoName.setTypeface(normalTypeface);
                teamTwoScore.setTypeface(normalTypeface);
            } else {
                finalText.setVisibility(View.VISIBLE);

                // A null or empty score counts as 0. Non-numeric text throws
                // NumberFormatException, which getItemView catches.
                int valueOne = 0;
                if (teamOneScore_val != null && !TextUtils.isEmpty(teamOneScore_val)) {
                    valueOne = Integer.parseInt(teamOneScore_val);
                }
                int valueTwo = 0;
                if (teamTwoScore_val != null && !TextUtils.isEmpty(teamTwoScore_val)) {
                    valueTwo = Integer.parseInt(teamTwoScore_val);
                }
                // Only a strictly higher team one score bolds team one, so a tie goes to team two.
                // For example, 3-1 bolds team one, and 2-2 bolds team two.
                if (valueOne > valueTwo) {

                    teamOneName.setTypeface(boldTypeface);
                    teamOneScore.setTypeface(boldTypeface);
                    teamTwoName.setTypeface(normalTypeface);
                    teamTwoScore.setTypeface(normalTypeface);
                } else {
                    teamOneName.setTypeface(normalTypeface);
                    teamOneScore.setTypeface(normalTypeface);
                    teamTwoName.setTypeface(boldTypeface);
                    teamTwoScore.setTypeface(boldTypeface);

                }
            }

            // A match without a parsed date hides the date field instead of showing empty text.
            if (date == null) {
                dateText.setVisibility(View.GONE);
            } else {
                try {
                    String inputDateStr = displayDateFormat.format(date);

                    dateText.setText(inputDateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     * Caches the single title view of a section header row, so header rows are reused the same way
     * as item rows.
     */
    class SectionViewHolder {
        TextView headerText;

        public SectionViewHolder(View v) {
            headerText = (TextView) v.findViewById(R.id.txt_scoreboard_header);
        }

        public void setTitle(String title) {
            headerText.setText(title);
        }
    }
}
