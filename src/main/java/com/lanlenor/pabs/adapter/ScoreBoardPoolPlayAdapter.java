/*
 * Shows pool-play standings as one list that mixes section headers and team rows, taken in order
 * from a single List of ListData. getItemViewType sorts each entry by its runtime class,
 * ListSection or ScoreBoardPoolPlayTeams. getView then sends the entry to getSectionView or
 * getItemView, each of which inflates its own layout and caches its views in a holder tag. The
 * sport id passed to the constructor decides which difference label each header shows and whether
 * team rows show their difference.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayTeams;
import com.lanlenor.pabs.utilities.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScoreBoardPoolPlayAdapter extends ArrayAdapter<ListData> {

    Context context;
    private LayoutInflater layoutInflater;
    private List<ListData> dataList;
    /**
     * Both holders compare this against Utils event constants by calling equals on it, so it must
     * not be null.
     */
    private String eventSportId;

    /**
     * Receives the id of each team row every time getView binds it, so the same id can appear more
     * than once.
     */
    private List<String> poolplayData = new ArrayList<>();

    public ScoreBoardPoolPlayAdapter(Context context, List<ListData> listData,String event_sport) {
        super(context, 0, listData);
        this.context = context;
        this.dataList = listData;
        this.layoutInflater = LayoutInflater.from(context);
        this.eventSportId = event_sport;

    }

    /**
     * These are the values getItemViewType returns; each must stay below getViewTypeCount, which
     * is 3.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    @NonNull
    private View getItemView(int position, View view, ViewGroup parent) {
        ItemViewHolder messageViewHolder;
        if (view == null) {
            // Inflating with the parent but without attaching lets the row keep the layout params
            // from its XML.
            view = layoutInflater.inflate(R.layout.listviewitem_scoreboard_poolplay, parent, false);
            messageViewHolder = new ItemViewHolder(view);
            view.setTag(messageViewHolder);
        } else {
            messageViewHolder = (ItemViewHolder) view.getTag();
        }

        // getView has already matched this position to VIEW_TYPE_ITEM, so the cast holds.
        ScoreBoardPoolPlayTeams messageListData = (ScoreBoardPoolPlayTeams) getItem(position);

        if (messageListData.getSeeding().length() > 0) {
            messageViewHolder.setMessage(messageListData.getName() + " (" + messageListData.getSeeding() + ")");
        } else {
            messageViewHolder.setMessage(messageListData.getName());
        }
        // The record always has three parts, e.g. 2, 1 and 0 give "2-1-0".
        messageViewHolder.setMessageLine2(messageListData.getW() + "-" + messageListData.getL() + "-" + messageListData.getT());
        // String.valueOf turns the points value into text, whatever its type.
        messageViewHolder.setPoints(String.valueOf(messageListData.getPoints()));
        messageViewHolder.setDifference(messageListData.getGoaldifference());
        messageViewHolder.setPS(messageListData.getPs());

        return view;
    }

    @NonNull
    private View getSectionView(int position, View view, ViewGroup parent) {
        SectionViewHolder sectionViewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listviewitem_scoreboard_poolplayheader, parent, false);
            // A clickable header consumes its own touches, so taps on it do not reach the list's
            // item click handling.
            view.setClickable(true);
            sectionViewHolder = new SectionViewHolder(view);
            view.setTag(sectionViewHolder);
        } else {
            sectionViewHolder = (SectionViewHolder) view.getTag();
        }

        // Every "_white" is removed before the holder splits on "#", e.g. "Pool A_white#3" shows
        // "Pool A".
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
        // Separate recycle pools per type mean a view passed back to getSectionView or getItemView
        // was inflated by that same method, so its tag holds the matching holder.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The count check avoids calling getItem on an empty list, where it returns null. An entry
        // of any other class falls through to VIEW_TYPE_NONE.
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
        // getItemViewType runs twice for team rows, once per branch test.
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
        return position;
    }

    class ItemViewHolder {
        TextView nameText;
        TextView recordText;
        TextView pointsText;
        TextView differenceText;
        TextView psText;

        public ItemViewHolder(View v) {
            nameText = (TextView) v.findViewById(R.id.txt_poolplay_name);
            recordText = (TextView) v.findViewById(R.id.txt_poolplay_wlt);
            pointsText = (TextView) v.findViewById(R.id.txt_poolplay_pt);
            differenceText = (TextView) v.findViewById(R.id.tvDifference);
            psText = (TextView) v.findViewById(R.id.tvPS);

            ImageView arrow = (ImageView) v.findViewById(R.id.img_poolplay_arrow);
        }

        public void setPS(String temp) {
            psText.setText(temp);
        }

        public void setDifference(String temp) {
            // INVISIBLE keeps the column's space, so rows stay aligned with the header, which also
            // hides its difference label for these sports.
            if (eventSportId.equals(Utils.event_golf) || eventSportId.equals(Utils.event_disc_golf)) {
                differenceText.setVisibility(View.INVISIBLE);
            } else {
                differenceText.setVisibility(View.VISIBLE);
            }

            differenceText.setText(temp);
        }

        public void setMessage(String temp) {
            nameText.setText(temp);
        }

        public void setMessageLine2(String temp) {
            recordText.setText(String.valueOf(temp));
        }

        public void setPoints(String temp) {
            pointsText.setText(temp);
        }
    }


    class SectionViewHolder {
        TextView titleText;
        TextView differenceText;

        public SectionViewHolder(View v) {
            titleText = (TextView) v.findViewById(R.id.txt_poolplay_nameHeader);
            differenceText = (TextView) v.findViewById(R.id.tvDifference);
        }

        public void setTitle(String temp) {

            // Only the text before the first "#" is shown; a title with no "#" is shown whole.
            List<String> strings = Arrays.asList(temp.split("#"));

            titleText.setText(strings.get(0));
            // Each sport group picks its own header label resource. Any sport not listed, golf
            // included, hides the label but keeps its space.
            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball) || eventSportId.equals(Utils.event_ultimate) || eventSportId.equals(Utils.event_beach_ultimate) || eventSportId.equals(Utils.event_volleyball) || eventSportId.equals(Utils.event_other) || eventSportId.equals(Utils.event_basketball)) {
                differenceText.setVisibility(View.VISIBLE);
                differenceText.setText(context.getResources().getString(R.string.pd));
            } else if (eventSportId.equals(Utils.event_soccer) || eventSportId.equals(Utils.event_beachsoccer)) {
                differenceText.setVisibility(View.VISIBLE);
                differenceText.setText(context.getResources().getString(R.string.gd));
            } else if (eventSportId.equals(Utils.event_softball) || eventSportId.equals(Utils.event_baseball)) {
                differenceText.setVisibility(View.VISIBLE);
                differenceText.setText(context.getResources().getString(R.string.rd));
            } else {
                differenceText.setVisibility(View.INVISIBLE);
            }
        }
    }
}
