/*
 * Feeds a ListView with beach soccer pool-play standings built from one list that mixes
 * ListSection headers and ScoreBoardPoolPlayTeams rows. getView asks getItemViewType what kind of
 * object sits at a position, then hands off to getSectionView or getItemView. Each of those
 * inflates its layout once, keeps a holder in the view's tag and rebinds that holder when the list
 * recycles the row. Team rows copy wins, overtime, penalty kicks, losses, goals, points and a "ps"
 * value into text views, and load the team image through Glide.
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

public class PoolPlayStandingBeachSoccerAdapter extends ArrayAdapter<ListData> {
    /**
     * getItemViewType returns these values. The list needs them in the range 0 to
     * getViewTypeCount() - 1 so that it only offers a recycled view to a row of the same kind.
     */
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    /**
     * getCount and getItem read this field directly instead of going through the superclass.
     */
    private List<ListData> dataList;
    private LayoutInflater layoutInflater;

    /**
     * The holders use this for Glide requests and resource lookups.
     */
    Context context;

    public PoolPlayStandingBeachSoccerAdapter(Context context, List<ListData> dataList) {
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    private View getItemView(int pos, View convertView, ViewGroup parent) {
        View itemView = convertView;
        ItemViewHolder holder = null;
        if (itemView == null) {
            itemView = layoutInflater.inflate(R.layout.listviewitem_beachultimate_standings, parent, false);
            holder = new ItemViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ItemViewHolder) itemView.getTag();
        }
        // The cast relies on getView having already found a ScoreBoardPoolPlayTeams at this
        // position.
        ScoreBoardPoolPlayTeams currentItem = (ScoreBoardPoolPlayTeams) getItem(pos);

        // Every setData parameter is a String and they are matched by position, so swapping two
        // arguments still compiles but puts values under the wrong columns.
        holder.setData(
                String.valueOf(currentItem.getW()),
                String.valueOf(currentItem.getOvertime()),
                currentItem.getPaneltykick(),
                currentItem.getL(),
                currentItem.getGoalfor(),
                currentItem.getGoalagainst(),
                currentItem.getGoaldifference(),
                currentItem.getPoints(),
                currentItem.getSeeding(),
                currentItem.getName(),
                currentItem.getImageurl(), currentItem.getPs()
        );
        return itemView;
    }

    class ItemViewHolder {
        ImageView teamIcon;
        TextView teamName,wins,overtimeLosses,penaltyKicks,losses,goalsFor,goalsAgainst,goalDifference,
                points, psText;

        public ItemViewHolder(View itemView) {
            teamIcon = (ImageView) itemView.findViewById(R.id.img_teamicon);
            teamName = (TextView) itemView.findViewById(R.id.txt_standing_team);
            wins = (TextView) itemView.findViewById(R.id.txt_standing_w);
            overtimeLosses = (TextView) itemView.findViewById(R.id.txt_standing_ot);
            penaltyKicks = (TextView) itemView.findViewById(R.id.txt_standing_pk);
            losses = (TextView) itemView.findViewById(R.id.txt_standing_l);
            goalsFor = (TextView) itemView.findViewById(R.id.txt_standing_gf);
            goalsAgainst = (TextView) itemView.findViewById(R.id.txt_standing_ga);
            goalDifference = (TextView) itemView.findViewById(R.id.txt_standing_gd);
            points = (TextView) itemView.findViewById(R.id.txt_standing_pts);
            psText = (TextView) itemView.findViewById(R.id.tvPS);
        }

        /**
         * The whole body runs in one try. If a step throws, for example on a null seeding, the
         * exception is only printed and the later steps are skipped, so those views keep what the
         * recycled row showed before.
         */
        public void setData(String wins, String overtimeLosses,
                            String penaltyKicks, String losses,
                            String goalsFor, String goalsAgainst,
                            String goalDifference, String points,
                            String seeding, String name, String imageUrl,
                            String psText
        ) {
            try {
                this.wins.setText(wins);
                this.overtimeLosses.setText(overtimeLosses);
                this.penaltyKicks.setText(penaltyKicks);
                this.losses.setText(losses);
                this.goalsFor.setText(goalsFor);
                this.goalsAgainst.setText(goalsAgainst);
                this.goalDifference.setText(goalDifference);
                // String.valueOf on a String shows a null value as the text "null" rather than
                // blank.
                this.points.setText(String.valueOf(points));
                this.psText.setText(psText);
                // The seeding is appended in parentheses only when it is non-empty: name "Sharks"
                // with seeding "2" shows "Sharks (2)", and an empty seeding shows just "Sharks".
                if(seeding.length() > 0) {
                    this.teamName.setText(name + " (" + seeding + ")");
                } else {
                    this.teamName.setText(name);
                }
                // Glide shows the placeholder drawable in the icon view until the image at
                // imageUrl has loaded.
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
            // A clickable header takes its own taps, so they do not reach the list's item-click
            // handling.
            sectionView.setClickable(true);
            holder = new SectionViewHolder(sectionView);
            sectionView.setTag(holder);
        } else {
            holder = (SectionViewHolder) sectionView.getTag();
        }
        ListSection section = (ListSection) getItem(pos);
        // Every "_white" is removed from the title, so "Pool A_white" shows as "Pool A".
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
        // There are three kinds, 0 to 2, matching the constants above. This must stay larger than
        // the highest value getItemViewType returns.
        return 3;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null list reads no item and reports VIEW_TYPE_NONE. So does any object that
        // is neither a section nor a team.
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
        // Rows of VIEW_TYPE_NONE get no view from this method; it returns null for them.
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
        // An empty list yields null here. A non-empty list still throws from List.get for
        // positions outside it.
        if (dataList.isEmpty()) return null;

        return dataList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is the position, so it changes whenever rows are inserted or removed before it.
        return pos;
    }
}
