/*
 * Renders a flat standings list in which section headers (ListSection) and team rows
 * (ScoreBoardPoolPlayTeams) share one list of ListData. getItemViewType sorts each position by its
 * runtime type, and getView sends it to the builder for that type. Each builder inflates its own
 * layout once and keeps a view holder in the row's tag for reuse. Team rows set their standings
 * figures as text, add the seeding to the team name when one is given, and load the team image
 * through Glide with a placeholder.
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

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PoolPlayStandingAdapter extends ArrayAdapter<ListData> {
    /**
     * The values must stay within 0 to getViewTypeCount() minus 1, since ListView uses them to
     * decide which recycled views to hand back for a position.
     */
    private static final int VIEW_TYPE_NONE = 0, VIEW_TYPE_SECTION = 1, VIEW_TYPE_ITEM = 2;
    private List<ListData> dataList;
    private LayoutInflater layoutInflater;
    /**
     * Held by the adapter but not read by any of its methods.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    Context context;

    public PoolPlayStandingAdapter(Context context, List<ListData> dataList) {
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view never asks for a position.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getViewTypeCount() {
        // none, section and item rows
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = VIEW_TYPE_NONE;
        // Also makes an empty list report VIEW_TYPE_NONE without touching getItem.
        if (getCount() <= 0) {
            return VIEW_TYPE_NONE;
        }
        ListData item = getItem(position);

        // Any ListData subtype other than these two falls through as VIEW_TYPE_NONE.
        if (item instanceof ListSection) {
            viewType = VIEW_TYPE_SECTION;
        } else if (item instanceof ScoreBoardPoolPlayTeams) {
            viewType = VIEW_TYPE_ITEM;
        }

        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        // ListView recycles rows per view type, so the convertView each builder receives was built
        // by that same builder, which keeps the tag casts in the builders valid.
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            v = getSectionView(position, convertView, parent);
        } else if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            ScoreBoardPoolPlayTeams item = (ScoreBoardPoolPlayTeams) getItem(position);
            v = getItemView(position, convertView, parent);
        }
        return v;
    }

    @Override
    public ListData getItem(int position) {
        // Returns null for an empty list instead of letting List.get throw; in that state getCount
        // is 0, so no row is requested.
        if (dataList.isEmpty())
            return null;
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    private View getItemView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemRow;
        View rowView = convertView;
        if (rowView == null) {
            // Passing parent with false uses the parent's layout params without attaching the row,
            // as ListView attaches it itself.
            rowView = layoutInflater.inflate(R.layout.listviewitem_beachultimate_standings, parent, false);
            itemRow = new ItemViewHolder(rowView);
            rowView.setTag(itemRow);
        } else {
            itemRow = (ItemViewHolder) rowView.getTag();
        }
        ScoreBoardPoolPlayTeams object = (ScoreBoardPoolPlayTeams) getItem(position);

        // The first two values are numbers turned into text with String.valueOf; the rest go
        // through as the getters return them, in the order setData fills its views.
        itemRow.setData(String.valueOf(object.getW()),
                String.valueOf(object.getOvertime()),
                object.getPaneltykick(),
                object.getL(),
                object.getGoalfor(),
                object.getGoalagainst(),
                object.getGoaldifference(),
                object.getPoints(),object.getSeeding(),object.getName(),object.getImageurl());
        return rowView;

    }

    @NonNull
    private View getSectionView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        SectionViewHolder sectionRow;
        if (convertView == null) {
            rowView = layoutInflater.inflate(R.layout.listview_item_header, parent, false);
            // A clickable row handles the tap itself, so taps on a section header are taken by the
            // row.
            rowView.setClickable(true);
            sectionRow = new SectionViewHolder(rowView);
            rowView.setTag(sectionRow);
        } else {
            sectionRow = (SectionViewHolder) rowView.getTag();
        }
        String title = ((ListSection) getItem(position)).getTitle();
        // Removes every "_white" in the title, not only a trailing one, e.g. "Pool A_white" shows
        // as "Pool A".
        title = title.replace("_white","");
        sectionRow.setTitle(title);
        return rowView;

    }

    /**
     * Caches the title view so the lookup runs once per inflated header row.
     */
    class SectionViewHolder {
        TextView title;

        public SectionViewHolder(View itemView) {
            title = (TextView) itemView.findViewById(R.id.txt_current_itemHeader);

        }

        public void setTitle(String titleString) {

            title.setText(titleString);

        }
    }

    /**
     * Holds the team row's views, found once when the row is inflated and reused each time the row
     * is rebound.
     */
    class ItemViewHolder {
        ImageView teamIcon;
        TextView teamName;
        TextView wins, overtimes, penaltyKicks, losses, goalsFor, goalsAgainst, goalDifference, points;

        public ItemViewHolder(View itemView) {

            teamIcon = (ImageView)itemView.findViewById(R.id.img_teamicon);
            teamName = (TextView) itemView.findViewById(R.id.txt_standing_team);
            wins = (TextView) itemView.findViewById(R.id.txt_standing_w);
            overtimes = (TextView) itemView.findViewById(R.id.txt_standing_ot);
            penaltyKicks = (TextView) itemView.findViewById(R.id.txt_standing_pk);
            losses = (TextView) itemView.findViewById(R.id.txt_standing_l);
            goalsFor = (TextView) itemView.findViewById(R.id.txt_standing_gf);
            goalsAgainst = (TextView) itemView.findViewById(R.id.txt_standing_ga);
            goalDifference = (TextView) itemView.findViewById(R.id.txt_standing_gd);
            points = (TextView) itemView.findViewById(R.id.txt_standing_pts);
        }

        /**
         * Arguments are applied in order to wins, overtimes, penalty kicks, losses, goals for,
         * goals against, goal difference and points, then seeding, name and image URL.
         */
        public void setData(String w, String ot, String p, String l, String gf, String ga, String gd, String pts,String seeding, String name, String teamImageUrl) {
            try {
                wins.setText(w);
                overtimes.setText(ot);
                penaltyKicks.setText(p);
                losses.setText(l);
                goalsFor.setText(gf);
                goalsAgainst.setText(ga);
                goalDifference.setText(gd);
                points.setText(pts);

                // Name "Sharks" with seeding "3" shows "Sharks (3)", and an empty seeding shows
                // the name alone. A null seeding throws here, which the catch below absorbs,
                // leaving the name and icon as the reused row last had them.
                if (seeding.length()>0){
                    teamName.setText(name+" ("+seeding+")");
                }else {
                    teamName.setText(name);
                }
                // The placeholder is shown until the image from the URL loads into this row's icon
                // view.
                Glide.with(context)
                        .load(teamImageUrl).
                        placeholder(context.getResources().getDrawable(R.drawable.image_placeholder)).
                        into(teamIcon);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
