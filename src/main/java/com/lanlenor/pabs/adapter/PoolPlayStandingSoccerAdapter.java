/*
 * Feeds a ListView with soccer pool-play standings from one list mixing ListSection headers and
 * ScoreBoardPoolPlayTeams rows. getView asks getItemViewType for the row kind and hands off to
 * getSectionView or getItemView. Each of those inflates once, keeps a holder in the view's tag and
 * rebinds it when the list recycles the row. Team rows show wins, losses, ties, goals for and
 * against, goal difference, points and a "ps" value in separate columns, with the team image
 * loaded by Glide.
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
import com.bumptech.glide.Glide;

import java.util.List;

public class PoolPlayStandingSoccerAdapter extends ArrayAdapter<ListData> {
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    /**
     * getItemViewType returns these values. They must stay within 0 to getViewTypeCount() - 1 so
     * that recycled views go only to rows of the same kind.
     */
    private static final int VIEW_TYPE_ITEM = 2;

    private List<ListData> dataList;
    private LayoutInflater layoutInflater;

    Context context;

    public PoolPlayStandingSoccerAdapter(Context context, List<ListData> dataList) {
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    private View getItemView(int pos, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Reuses convertView when one is offered. Because row kinds are kept apart, its tag then
        // holds an ItemViewHolder.
        ItemViewHolder holder = null;
        if (itemView == null) {
            itemView = layoutInflater.inflate(R.layout.listviewitem_soccer_standings, parent, false);
            holder = new ItemViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ItemViewHolder) itemView.getTag();
        }
        ScoreBoardPoolPlayTeams currentItem = (ScoreBoardPoolPlayTeams) getItem(pos);

        // All parameters are Strings matched by position. Ties and ps come last, after imageurl,
        // to fit setData's order.
        holder.setData(
                String.valueOf(currentItem.getW()),
                currentItem.getL(),
                currentItem.getGoalfor(),
                currentItem.getGoalagainst(),
                currentItem.getGoaldifference(),
                currentItem.getPoints(),
                currentItem.getSeeding(),
                currentItem.getName(),
                currentItem.getImageurl(),
                currentItem.getT(),
                currentItem.getPs()
        );
        return itemView;
    }

    class ItemViewHolder {
        ImageView teamIcon;
        TextView teamName,wins,losses,goalsFor,goalsAgainst,goalDifference,points, ties, psText;

        public ItemViewHolder(View itemView) {
            teamIcon = (ImageView) itemView.findViewById(R.id.img_teamicon);
            teamName = (TextView) itemView.findViewById(R.id.txt_standing_team);
            wins = (TextView) itemView.findViewById(R.id.txt_standing_w);
            losses = (TextView) itemView.findViewById(R.id.txt_standing_l);
            goalsFor = (TextView) itemView.findViewById(R.id.txt_standing_gf);
            goalsAgainst = (TextView) itemView.findViewById(R.id.txt_standing_ga);
            goalDifference = (TextView) itemView.findViewById(R.id.txt_standing_gd);
            points = (TextView) itemView.findViewById(R.id.txt_standing_pts);
            ties = (TextView) itemView.findViewById(R.id.txt_standing_t);
            psText = (TextView) itemView.findViewById(R.id.tvPS);
        }

        /**
         * The whole body is in one try. An exception from any step is only printed and the steps
         * after it are skipped, leaving those views as the recycled row had them.
         */
        public void setData(String wins, String losses,
                            String goalsFor, String goalsAgainst,
                            String goalDifference, String points,
                            String seeding, String name, String imageUrl,
                            String ties, String psText
        ) {
            try {
                this.wins.setText(wins);
                this.losses.setText(losses);
                this.goalsFor.setText(goalsFor);
                this.goalsAgainst.setText(goalsAgainst);
                this.goalDifference.setText(goalDifference);
                // String.valueOf turns a null points value into the text "null".
                this.points.setText(String.valueOf(points));
                // Ties are shown as given in their own column, with no defaulting of blank values.
                this.ties.setText(ties);
                this.psText.setText(psText);
                // Seeding "3" shows as "Lions (3)", and an empty seeding shows plain "Lions".
                if(seeding.length() > 0) {
                    this.teamName.setText(name + " (" + seeding + ")");
                } else {
                    this.teamName.setText(name);
                }
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(context.getResources().getDrawable(R.drawable.image_placeholder))
                        .into(teamIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @NonNull
    private View getSectionView(int pos, View convertView, ViewGroup parent) {
        View sectionView = convertView;
        SectionViewHolder holder = null;
        if (sectionView == null) {
            sectionView = layoutInflater.inflate(R.layout.listview_item_header, parent, false);
            // A clickable header consumes its taps, so they do not reach the list's item-click
            // handling.
            sectionView.setClickable(true);
            holder = new SectionViewHolder(sectionView);
            sectionView.setTag(holder);
        } else {
            holder = (SectionViewHolder) sectionView.getTag();
        }
        ListSection section = (ListSection) getItem(pos);
        // Each "_white" is removed, so "Group B_white" shows as "Group B".
        holder.setTitle(section.getTitle().replace("_white", ""));

        return sectionView;
    }

    class SectionViewHolder {
        TextView title;

        public SectionViewHolder(View itemView) {
            title = (TextView) itemView.findViewById(R.id.txt_current_itemHeader);
            title.setSingleLine(true);
        }

        public void setTitle(String sectionText) {
            title.setText(sectionText);
        }
    }

    @Override
    public int getViewTypeCount() {
        // There are three kinds, 0 to 2. This must exceed the largest value getItemViewType
        // returns.
        return 3;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null list reports VIEW_TYPE_NONE without reading an item. So does any object
        // that is neither a section nor a team.
        if (getCount() > 0) {
            ListData dataObj = getItem(position);
            if (dataObj instanceof ListSection) {
                return VIEW_TYPE_SECTION;
            } else if (dataObj instanceof ScoreBoardPoolPlayTeams) {
                return VIEW_TYPE_ITEM;
            }
        }
        return VIEW_TYPE_NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // VIEW_TYPE_NONE rows get null from this method.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            return getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardPoolPlayTeams currentItem = (ScoreBoardPoolPlayTeams) getItem(position);
            return getItemView(position, convertView, parent);
        }
        return null;
    }

    @Override
    public ListData getItem(int pos) {
        // Returns null for an empty list. List.get still throws for positions outside a non-empty
        // one.
        if (dataList.isEmpty()) return null;

        return dataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position serves as the id, so ids shift when rows are inserted or removed before it.
        return pos;
    }
}
