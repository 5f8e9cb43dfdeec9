/*
 * Backs a ListView that mixes ListSection header rows with CurrentEventData event rows. dataList
 * is the same list given to ArrayAdapter, and searchList is a snapshot of its entries taken at
 * construction. filter clears dataList, then either restores the snapshot or rebuilds the list
 * from matching events, adding a header before each new start date. getView uses getItemViewType
 * to choose between header and event layouts, and each kind has its own holder class stored in the
 * row tag.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.CurrentEventData;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CurrentEventAdapter extends ArrayAdapter<ListData> {

    private Context context;
    private List<ListData> dataList;
    /**
     * Gets the event id of every event row bound in getView, including repeated binds of the same
     * row.
     */
    private List<String> eventData = new ArrayList<>();
    private List<ListData> searchList;
    /**
     * Formats dates as two-digit month, two-digit day and four-digit year. It is used for event
     * rows, for filter matching and for reformatting section titles.
     */
    private SimpleDateFormat formate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * ListView needs every view type to fall in 0 to getViewTypeCount()-1, and these three values
     * do.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private LayoutInflater layoutInflater;

    public CurrentEventAdapter(Context context, List<ListData> objects) {
        super(context, 0, objects);
        this.context = context;
        this.dataList = objects;
        layoutInflater = LayoutInflater.from(context);

        // A separate list holding the original entries. filter clears dataList, so without this
        // copy an empty query would have nothing to restore.
        searchList = new ArrayList<>();
        searchList.addAll(this.dataList);
    }

    /**
     * Replaces dataList with field-by-field copies of the given events and adds no section
     * headers.
     */
    private void displayData(List<CurrentEventData> eventDataModel) {
        dataList.clear();
        for (int i = 0; i < eventDataModel.size(); i++) {
            CurrentEventData data = new CurrentEventData();

            data.setCity(eventDataModel.get(i).getCity());
            data.setEventname(eventDataModel.get(i).getEventname());
            data.setFavorite(eventDataModel.get(i).getFavorite());
            data.setEnddate(eventDataModel.get(i).getEnddate());
            data.setEventImage(eventDataModel.get(i).getEventImage());
            data.setEventid(eventDataModel.get(i).getEventid());
            data.setLocation(eventDataModel.get(i).getLocation());
            data.setStartdate(eventDataModel.get(i).getStartdate());
            data.setState(eventDataModel.get(i).getState());
            dataList.add(data);
        }
    }

    /**
     * Groups by String.valueOf(getStartdate()), which is Date.toString() including the time, or
     * "null". Input order is kept and a header is added only the first time a key appears. So for
     * A(d1), B(d2), C(d1) the result is H(d1), A, H(d2), B, C. Grouping is therefore correct only
     * if the input is sorted by start date.
     */
    private void displaySectionData(List<CurrentEventData> eventDataModel) {
        dataList.clear();

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < eventDataModel.size(); i++) {
            String startDate = String.valueOf(eventDataModel.get(i).getStartdate());
            if (!list.contains(startDate)) {
                list.add(startDate);
                CurrentEventData data = new CurrentEventData();

                data.setCity(eventDataModel.get(i).getCity());
                data.setEventname(eventDataModel.get(i).getEventname());
                data.setFavorite(eventDataModel.get(i).getFavorite());
                data.setEnddate(eventDataModel.get(i).getEnddate());
                data.setEventImage(eventDataModel.get(i).getEventImage());
                data.setEventid(eventDataModel.get(i).getEventid());
                data.setLocation(eventDataModel.get(i).getLocation());
                data.setStartdate(eventDataModel.get(i).getStartdate());
                data.setState(eventDataModel.get(i).getState());

                ListSection section = new ListSection();
                // The title is the raw Date.toString() text, which SectionViewHolder.setTitle
                // parses back into a date.
                section.setTitle(startDate);
                dataList.add(section);
                dataList.add(data);
            } else {
                CurrentEventData data = new CurrentEventData();
                data.setCity(eventDataModel.get(i).getCity());
                data.setEventname(eventDataModel.get(i).getEventname());
                data.setFavorite(eventDataModel.get(i).getFavorite());
                data.setEnddate(eventDataModel.get(i).getEnddate());
                data.setEventImage(eventDataModel.get(i).getEventImage());
                data.setEventid(eventDataModel.get(i).getEventid());
                data.setLocation(eventDataModel.get(i).getLocation());
                data.setStartdate(eventDataModel.get(i).getStartdate());
                data.setState(eventDataModel.get(i).getState());
                dataList.add(data);
            }
        }
    }


    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder;

        // Because of getItemViewType, ListView only passes back a view of the same type, so the
        // tag holds an ItemViewHolder.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listview_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        CurrentEventData item = (CurrentEventData) getItem(position);
        holder.setMessage(item.getEventname());
        String date = null, date2 = null;
        // A null start or end date makes format throw, which is caught here. The missing part then
        // stays null, and the concatenation below prints it as "null".
        try {
            Date startDate = item.getStartdate();
            date = formate.format(startDate);
            Date endDate = item.getEnddate();
            date2 = formate.format(endDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setMessageLine2(date + context.getResources().getString(R.string.to) + date2);
        holder.setLocation(item.getLocation());
        holder.setImage(item.getEventImage());

        return convertView;
    }

    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {

        SectionViewHolder sectionViewHolder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listview_item_header,
                    parent, false);
            // A clickable header takes its own taps, so they do not reach the list's item click
            // handling.
            convertView.setClickable(true);
            sectionViewHolder = new SectionViewHolder(convertView);
            convertView.setTag(sectionViewHolder);
        } else {
            sectionViewHolder = (SectionViewHolder) convertView.getTag();

        }

        ListSection section = (ListSection) getItem(position);
        // Any "_white" suffix is removed from the title before it is parsed as a date.
        sectionViewHolder.setTitle(section.getTitle().replace("_white",""));

        return convertView;
    }

    /**
     * Fields are lowercased with the default locale, but charText is used as given, so only
     * lowercase query text can match. An empty or null query restores searchList unchanged,
     * including any headers it held. Otherwise only CurrentEventData entries are tested, and
     * headers are rebuilt by displaySectionData. An exception is printed and may leave dataList
     * cleared.
     */
    public void filter(String charText) {
        try {
            dataList.clear();

            List<CurrentEventData> filterdList = new ArrayList<>();
            if (TextUtils.isEmpty(charText)) {

                dataList.addAll(searchList);
                notifyDataSetChanged();
            } else {

                for (ListData mContent : searchList) {
                    if (mContent instanceof CurrentEventData) {
                        Date startDate = ((CurrentEventData) mContent).getStartdate();
                        Date endDate = ((CurrentEventData) mContent).getEnddate();
                        // A null field does not match.
                        if (containsText(((CurrentEventData) mContent).getEventname(), charText)
                                || containsText(((CurrentEventData) mContent).getCity(), charText)
                                || containsText(((CurrentEventData) mContent).getLocation(), charText)
                                || containsText(((CurrentEventData) mContent).getState(), charText)
                                || containsText(startDate == null ? null : formate.format(startDate), charText)
                                || containsText(endDate == null ? null : formate.format(endDate), charText)) {

                            filterdList.add((CurrentEventData) mContent);
                        }
                    }

                }
                displaySectionData(filterdList);
                notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null field counts as a non-match instead of throwing.
     */
    private static boolean containsText(String field, String charText) {
        return field != null && field.toLowerCase(Locale.getDefault()).contains(charText);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        // Counts headers as well as events, because both live in dataList.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem returns null on an empty list, so this check avoids an instanceof test on
        // nothing.
        if (getCount() > 0) {
            ListData item = getItem(position);
            if (item instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (item instanceof CurrentEventData) {
                return VIEW_TYPE_ITEM;
            }
        }

        return VIEW_TYPE_NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            CurrentEventData item = (CurrentEventData) getItem(position);
            // Records the event id on every bind, before the row is drawn.
            eventData.add(item.getEventid());
            return getItemView(position, convertView, parent);
        }

        return null;
    }

    @Override
    public ListData getItem(int position) {
        // Returns null for an empty list instead of letting get throw IndexOutOfBoundsException.
        if (dataList.isEmpty()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids change whenever filter rebuilds the list.
        return position;
    }

    class ItemViewHolder {
        TextView eventNameView;
        TextView dateView;
        TextView locationView;
        ImageView imageView;

        public ItemViewHolder(View itemView) {
            eventNameView = (TextView) itemView.findViewById(R.id.txt_publicevent_eventName);
            dateView = (TextView) itemView.findViewById(R.id.txt_publicevent_date);
            locationView = (TextView) itemView.findViewById(R.id.txt_current_location);
            imageView = (ImageView) itemView.findViewById(R.id.img_publicevent);
            ImageView imgPublicEventArrow = (ImageView) itemView.findViewById(R.id.img_publicevent_arrow);

        }

        public void setImage(String imgURL) {
            // Glide shows the placeholder drawable until the image at imgURL has loaded.
            Glide.with(context)
                    .load(imgURL)
                    .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                    .into(imageView);
        }

        public void setLocation(String location) {
            locationView.setText(location);
        }

        public void setMessage(String message) {
            eventNameView.setText(message);
        }

        public void setMessageLine2(String message) {
            dateView.setText(String.valueOf(message));
        }
    }

    class SectionViewHolder {
        TextView titleView;

        public SectionViewHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.txt_current_itemHeader);
        }

        public void setTitle(String title) {
            String date = null;
            // This parses the Date.toString() format, whose month and day names are English, so
            // Locale.US is used. A failure leaves the header text null.
            SimpleDateFormat formate = new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.US);
            try {
                Date d = formate.parse(title);
                // CurrentEventAdapter.this is needed because the local formate shadows the field,
                // and the field's pattern is the one the header shows.
                date = CurrentEventAdapter.this.formate.format(d);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            titleView.setText(date);
        }
    }
}
