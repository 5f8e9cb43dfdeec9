/*
 * Lists teams grouped under section headers, from one List of ListData in which ListSection
 * entries become headers and ScoreBoardPoolPlayTeams entries become team rows. getItemViewType
 * picks the kind by runtime class, and getView routes each entry to getSectionView or getItemView.
 * Each of those inflates its own layout and keeps its holder in the view tag. Both holders write
 * to a TextView with the id txtMyTeams, so a header and a team row differ only in their layout and
 * the text set.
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
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayTeams;

import java.util.ArrayList;
import java.util.List;

public class TeamPoolPlayAdapter extends ArrayAdapter<ListData> {

    private LayoutInflater layoutInflater;
    /**
     * This is the list given to the superclass; getCount and getItem read it directly.
     */
    private List<ListData> dataList;

    /**
     * Receives each team row's id every time getView binds that row, so repeated binds add
     * repeated ids.
     */
    private List<String> poolplayData = new ArrayList<>();

    public TeamPoolPlayAdapter(Context context, List<ListData> listData) {
        super(context, 0, listData);

        this.dataList = listData;
        this.layoutInflater = LayoutInflater.from(context);
    }

    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    @NonNull
    private View getItemView(int position, View view, ViewGroup parent) {
        ItemViewHolder messageViewHolder;
        if (view == null) {
            // Inflating with the parent but without attaching keeps the XML layout params.
            view = layoutInflater.inflate(R.layout.listviewitems_team_poolplay, parent, false);
            messageViewHolder = new ItemViewHolder(view);
            view.setTag(messageViewHolder);
        } else {
            messageViewHolder = (ItemViewHolder) view.getTag();
        }

        // The position was already matched to VIEW_TYPE_ITEM, so the cast holds.
        ScoreBoardPoolPlayTeams messageListData = (ScoreBoardPoolPlayTeams) getItem(position);

        // Only the name is shown; the seeding is not used here.
        messageViewHolder.setMessage(messageListData.getName());

        return view;
    }

    @NonNull
    private View getSectionView(int position, View view, ViewGroup parent) {
        SectionViewHolder sectionViewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listviewitem_teampoolplay_header, parent, false);
            // A clickable header consumes its own touches, so taps on it do not reach the list's
            // item click handling.
            view.setClickable(true);
            sectionViewHolder = new SectionViewHolder(view);
            view.setTag(sectionViewHolder);
        } else {
            sectionViewHolder = (SectionViewHolder) view.getTag();
        }

        // Every "_white" is removed, e.g. "Pool B_white" shows "Pool B". No "#" split is done
        // here, so any suffix after "#" stays visible.
        sectionViewHolder.setTitle(((ListSection) getItem(position)).getTitle().replace("_white", ""));
        return view;
    }

    @Override
    public int getCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Separate recycle pools per type mean a recycled view always carries the holder class its
        // branch expects.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The count check avoids calling getItem on an empty list, where it returns null; any
        // other entry class falls to VIEW_TYPE_NONE.
        if (getCount() > 0) {
            ListData dataObj = getItem(position);
            if (dataObj instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            }

            if (dataObj instanceof ScoreBoardPoolPlayTeams) {
                return VIEW_TYPE_ITEM;
            }
        }


        return VIEW_TYPE_NONE;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            return getSectionView(position, view, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardPoolPlayTeams poolPlayTeams = (ScoreBoardPoolPlayTeams) getItem(position);
            poolplayData.add(String.valueOf(poolPlayTeams.getId()));
            return getItemView(position, view, parent);
        }

        // Entries that are neither sections nor team rows get no view.
        return null;
    }

    @Override
    public ListData getItem(int position) {
        // On an empty list this returns null instead of letting get throw.
        if (dataList.isEmpty()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the teams.
        return position;
    }

    class ItemViewHolder {
        TextView nameText;
        public ItemViewHolder(View v) {
            nameText = (TextView) v.findViewById(R.id.txtMyTeams);
        }

        public void setMessage(String temp) {
            nameText.setText(temp);
        }
    }


    class SectionViewHolder {
        TextView titleText;

        public SectionViewHolder(View v) {
            titleText = (TextView) v.findViewById(R.id.txtMyTeams);
        }

        public void setTitle(String temp) {
            titleText.setText(temp);
        }
    }
}
