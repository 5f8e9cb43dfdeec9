/*
 * Shows a sectioned ListView in which ListSection entries become division headers and
 * ScoreBoardPools entries become pool rows. getItemViewType picks the layout from each entry's
 * runtime class, and getView sends the position to the matching builder. Both kinds of row pack
 * their identifiers into '#'-separated strings and split them when the row is bound. Tapping a
 * header opens BracketsWebviewActivity with type "division" and the division extras. Tapping a
 * pool row opens it with type "pool", the pool extras and the isPlayOff value given to the
 * constructor.
 */
package com.lanlenor.pabs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.BracketsWebviewActivity;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardPools;

import java.util.Arrays;
import java.util.List;

public class BracketsAdapter extends ArrayAdapter<ListData> {

    /**
     * These three codes match the count returned by getViewTypeCount. NONE covers an empty list
     * and entries of any other class, and getView builds no row for those.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    Context context;
    private List<ListData> dataList;
    private LayoutInflater layoutInflater;

    /**
     * Passed on unchanged as the ISPLAYOFF extra, but only when a pool row is tapped.
     */
    private String isPlayOff = "";

    public BracketsAdapter(Context context, List<ListData> items, String isPlayOff) {
        super(context, 0, items);
        this.context = context;
        this.dataList = items;
        this.isPlayOff = isPlayOff;

        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    private View getItemView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_brackets, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        final ScoreBoardPools itemData = (ScoreBoardPools) getItem(position);

        // Name is encoded as "bracketName#eventId"
        List<String> list = Arrays.asList(itemData.getName().split("#"));
        // For "Pool A#17", bracketName is "Pool A" and eventId is "17". A name without '#' splits
        // into a single element, and get(1) on the next line throws.
        final String bracketName = list.get(0);
        final String eventId = list.get(1);

        holder.setMessage(bracketName);
        // The bracket id comes from the pool's own id field, not from the '#'-separated name.
        final String bracketId = String.valueOf(itemData.getId());

        // A new listener is set on every bind and captures this position's values, so a recycled
        // row never opens the bracket of the row it showed before.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "pool");
                bundle.putString("BRACKETID", bracketId);
                bundle.putString("BRACKETNAME", bracketName);
                bundle.putString("EVENTID", eventId);
                bundle.putString("ISPLAYOFF", isPlayOff);
                Intent intent = new Intent(context, BracketsWebviewActivity.class);
                intent.putExtras(bundle);
                // context must be an Activity, because the next line casts it to Activity in order
                // to set the slide transition.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });


        return convertView;
    }

    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listviewitem_brackets_header, parent, false);
            holder = new SectionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SectionViewHolder) convertView.getTag();
        }
        final ListSection dataObject = (ListSection) getItem(position);

        // Title is encoded as "divisionName#divisionId#eventId"
        List<String> list = Arrays.asList(dataObject.getTitle().split("#"));

        // For "Division 1#5#17", the name is "Division 1", the id is "5" and the event is "17". A
        // title with fewer than three parts throws at get(1) or get(2).
        final String divisionName = list.get(0);

        holder.setTitle(divisionName);

        final String divisionId = list.get(1);

        final String eventId = list.get(2);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Division taps send no ISPLAYOFF extra, so the receiving screen gets only the
                // division fields.
                bundle.putString("TYPE", "division");
                bundle.putString("DIVISIONID", divisionId);
                bundle.putString("DIVISIONNAME", divisionName);
                bundle.putString("EVENTID", eventId);
                Intent intent = new Intent(context, BracketsWebviewActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (this.dataList != null)
            return this.dataList.size();
        else
            return 0;
    }


    @Override
    public int getItemViewType(int position) {
        int ret = VIEW_TYPE_NONE;
        // With an empty list, this guard returns NONE without calling getItem.
        if (getCount() > 0) {
            Object obj = getItem(position);

            if (obj instanceof ListSection)
                ret = VIEW_TYPE_SECTION;
            else if (obj instanceof ScoreBoardPools)
                ret = VIEW_TYPE_ITEM;
            else
                ret = VIEW_TYPE_NONE;
        }
        return ret;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = null;
        // Because getViewTypeCount separates the types, ListView only passes a recycled view of
        // the same type, so each builder's tag cast matches its holder.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            ret = getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ret = getItemView(position, convertView, parent);
        }
        return ret;
    }

    @Override
    public ListData getItem(int position) {
        // An empty list returns null instead of throwing an index exception.
        if (this.dataList.isEmpty())
            return null;
        else
            return this.dataList.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, which is 0 through 2.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever entries are inserted or removed.
        return position;
    }

    class SectionViewHolder {
        View root;
        TextView title;

        public SectionViewHolder(View root) {
            this.root = root;
            title = (TextView) root.findViewById(R.id.txtHeaderBrackets);
        }

        public void setTitle(String title) {
            this.title.setText(title);
        }
    }

    class ItemViewHolder {
        View root;
        TextView message;

        public ItemViewHolder(View root) {
            this.root = root;
            message = (TextView) root.findViewById(R.id.txtBrackets);
        }

        public void setMessage(String message) {
            this.message.setText(message);
        }
    }
}
