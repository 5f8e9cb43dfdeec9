/*
 * Shows a schedule that mixes date section headers (ListSection) and match rows
 * (ScoreBoardViewScheduleData) in one ListView. getItemViewType classifies each item by its class,
 * and getView sends it to the matching builder, so the list recycles header rows and match rows in
 * separate pools. Section titles hold a full date string, which the section holder rewrites as a
 * short date and a weekday. Items of any other class get type 0, which getView does not build.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventDetailMapFieldsAdapter extends ArrayAdapter<ListData> {

    /**
     * Type numbers must stay below getViewTypeCount (3), because the list uses them to index its
     * recycle pools.
     */
    private final static int VIEW_TYPE_NONE = 0;
    private final static int VIEW_TYPE_SECTION = 1;
    private final static int VIEW_TYPE_ITEM = 2;
    /**
     * The short and full formats are fixed to Locale.US, so parsing day and month names does not
     * depend on the device language; the day format uses the default locale for display.
     */
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Parsing with a single 'd' accepts one- or two-digit days, so both "Mar 4" and "Mar 04"
     * match.
     */
    SimpleDateFormat fullDateFormat = new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.US);
    SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");

    private List<ListData> dataList;
    private LayoutInflater layoutInflater;
    private List<String> eventData = new ArrayList<>();

    /**
     * Instantiates a new Event detail map fields adapter.
     *
     * @param context the context
     * @param list    the list
     */
    public EventDetailMapFieldsAdapter(Context context, List<ListData> list) {
        super(context, 0, list);
        this.dataList = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;

        if (convertView == null) {
            // The layout is inflated against the parent with attachToRoot false, so the layout's
            // own size attributes apply without adding it to the list.
            convertView = layoutInflater.inflate(R.layout.listviewitem_map_eventdetail_getfield, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // The cast holds because getView calls this only for items of VIEW_TYPE_ITEM.
        ScoreBoardViewScheduleData mapEventDetailModel = ((ScoreBoardViewScheduleData) getItem(position));
        holder.setMessage(mapEventDetailModel.getScoretime(), mapEventDetailModel.getTeam1name(), mapEventDetailModel.getTeam1score(), mapEventDetailModel.getTeam2name(), mapEventDetailModel.getTeam2score());

        return convertView;
    }

    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder holder = null;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_mapfields_header, parent, false);
            // A clickable header consumes its own taps, so the list's item-click handling does not
            // fire for section rows.
            convertView.setClickable(true);
            holder = new SectionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }

        // Every "_white" is removed before date parsing, so "Sat Mar 4 10:00:00 EST 2017_white"
        // becomes a parseable date string.
        String title = ((ListSection) getItem(position)).getTitle().replace("_white","");
        holder.setTitle(title);

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList != null ? (dataList.size()) : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, nothing is classified and getItem is not called.
        if (getCount() > 0) {
            ListData itemData = getItem(position);
            if (itemData instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (itemData instanceof ScoreBoardViewScheduleData) {
                return VIEW_TYPE_ITEM;
            }
        }
        return VIEW_TYPE_NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // Each type goes to its own builder. Because the list recycles by type, the convertView
        // passed in was made by that same builder.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            view = getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardViewScheduleData itemData = (ScoreBoardViewScheduleData) getItem(position);
            eventData.add(String.valueOf(itemData.getId()));
            view = getItemView(position, convertView, parent);
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever items move.
        return position;
    }

    @Override
    public ListData getItem(int position) {
        // Returns null for an empty list instead of letting get throw; a position past the end of
        // a non-empty list still throws.
        if (dataList.isEmpty()) {
            return null;
        } else {
            return dataList.get(position);
        }
    }

    /**
     * Caches the five text fields of a match row.
     */
    class ItemViewHolder {
        TextView time, teamOneName, teamTwoName, teamOneScore, teamTwoScore;

        public ItemViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.txt_eventdetailmap_time);
             teamOneName = (TextView) view.findViewById(R.id.txt_eventdetailmap_teamOneName);
             teamOneScore = (TextView) view.findViewById(R.id.txt_eventdetailmap_teamOneScore);
             teamTwoName = (TextView) view.findViewById(R.id.txt_eventdetailmap_teamTwoName);
             teamTwoScore = (TextView) view.findViewById(R.id.txt_eventdetailmap_teamTwoScore);
        }

        /**
         * Each value is shown as given, and a null shows as empty text.
         */
        public void setMessage(String time, String teamOneName, String teamOneScore,String teamTwoName,String teamTwoScore) {

            this.time.setText(time);
            this.teamOneName.setText(teamOneName);
            this.teamOneScore.setText(teamOneScore);
            this.teamTwoName.setText(teamTwoName);
            this.teamTwoScore.setText(teamTwoScore);
        }
    }


    class SectionViewHolder {
        TextView header;

        /**
         * Instantiates a new Section view holder.
         *
         * @param view the view
         */
        public SectionViewHolder(View view) {
            header = (TextView) view.findViewById(R.id.txt_mapfields_itemHeader);
        }

        /**
         * Sets title.
         *
         * @param title the title
         */
        public void setTitle(String title) {
            // A title that does not parse is shown as it is.
            String fullDate = "", dayName = null;
            try {
                // The title must match the full-date pattern such as
                // "Sat Mar 4 10:00:00 EST 2017"; the header then reads "03/04/2017 Saturday".
                Date date = fullDateFormat.parse(title);
                dayName = dayFormat.format(date);

                fullDate = shortDateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                header.setText(title);
                return;
            }
            header.setText(fullDate + " " + dayName);
        }
    }
}
