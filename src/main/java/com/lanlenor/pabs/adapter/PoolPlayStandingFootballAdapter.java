/*
 * Feeds a ListView with pool-play standings in a won-lost(-tied) format, from one list mixing
 * ListSection headers and ScoreBoardPoolPlayTeams rows. getView picks the row kind through
 * getItemViewType, then getSectionView or getItemView inflates once, keeps a holder in the view's
 * tag and rebinds it on recycling. The two constructor strings steer only the headers: hasPool
 * decides whether section titles are shown, and eventSportId picks the labels above the for,
 * against and difference columns. Team rows combine wins, losses and ties into one record string.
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
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayTeams;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;

import java.util.List;

public class PoolPlayStandingFootballAdapter extends ArrayAdapter<ListData> {
    private static final int VIEW_TYPE_NONE = 0;
    private static final int VIEW_TYPE_SECTION = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    private List<ListData> dataList;
    private LayoutInflater layoutInflater;

    Context context;
    /**
     * SectionViewHolder.setTitle compares this with equals against Utils.event_* constants on
     * every header bind, so it must not be null.
     */
    private String eventSportId;
    /**
     * getSectionView checks this with equalsIgnoreCase("0") on every header bind, so it must not
     * be null.
     */
    private String hasPool;


    public PoolPlayStandingFootballAdapter(Context context, List<ListData> dataList, String hasPool, String eventSportId) {
        super(context, 0, dataList);
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
        this.hasPool = hasPool;
        this.eventSportId = eventSportId;
    }

    @NonNull
    private View getItemView(int pos, View convertView, ViewGroup parent) {
        View itemView = convertView;
        ItemViewHolder holder = null;
        if (itemView == null) {
            itemView = layoutInflater.inflate(R.layout.listviewitem_football_poolplay_wlt, parent, false);
            holder = new ItemViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ItemViewHolder) itemView.getTag();
        }
        ScoreBoardPoolPlayTeams currentItem = (ScoreBoardPoolPlayTeams) getItem(pos);

        // Arguments are matched by position to setData's all-String parameters. Here
        // goaldifference and ps come after imageurl to fit that order.
        holder.setData(
                String.valueOf(currentItem.getW()),
                currentItem.getL(),
                currentItem.getT(),
                currentItem.getPercentage(),
                currentItem.getGoalfor(),
                currentItem.getGoalagainst(),
                currentItem.getSeeding(),
                currentItem.getName(),
                currentItem.getImageurl(), currentItem.getGoaldifference(),
                currentItem.getPs()
        );
        return itemView;
    }

    class ItemViewHolder {
        ImageView teamIcon;
        /**
         * There are no separate loss or tie views; losses and ties are folded into the text of the
         * wins view.
         */
        TextView teamName,wins,percentage,pointsFor,pointsAgainst,pointDifference, psText;

        public ItemViewHolder(View itemView) {
            teamIcon = (ImageView) itemView.findViewById(R.id.img_teamicon);
            teamName = (TextView) itemView.findViewById(R.id.txt_standing_team);
            wins = (TextView) itemView.findViewById(R.id.txt_w);
            percentage = (TextView) itemView.findViewById(R.id.txt_percentage);
            pointsFor = (TextView) itemView.findViewById(R.id.txt_pf);
            pointsAgainst = (TextView) itemView.findViewById(R.id.txt_pa);
            pointDifference = (TextView) itemView.findViewById(R.id.txt_pd);
            psText = (TextView) itemView.findViewById(R.id.txt_ps);
        }

        public void setData(String wins, String losses, String ties, String percentage,
                            String pointsFor, String pointsAgainst,
                            String seeding, String name, String imageUrl, String pointDifference
                            , String psText
        ) {
            try {


                // Null or empty counts become "0" first, so the record never has an empty slot
                // such as "3--1".
                if(TextUtils.isEmpty(ties)) {
                    ties ="0";
                }

                if(TextUtils.isEmpty(losses)) {
                    losses ="0";
                }

                if(TextUtils.isEmpty(wins)) {
                    wins ="0";
                }

                // Ties show only when not "0": wins "3", losses "1", ties "2" gives "3-1-2", while
                // ties "0" or blank gives "3-1".
                if (!ties.equalsIgnoreCase("0") && !ties.equalsIgnoreCase("")) {
                    this.wins.setText(wins + "-" + losses + "-" + ties);
                } else {
                    this.wins.setText(wins + "-" + losses);
                }

                this.percentage.setText(percentage);
                // The goal values from the record fill the points-for, against and difference
                // views. The header labels set in SectionViewHolder decide how these columns are
                // named.
                this.pointsFor.setText(pointsFor);
                this.pointsAgainst.setText(pointsAgainst);
                this.pointDifference.setText(pointDifference);
                this.psText.setText(psText);
                // The name gets the seeding in parentheses only when the seeding is non-empty, for
                // example "Hawks (4)".
                if (seeding.length() > 0) {
                    this.teamName.setText(name + " (" + seeding + ")");
                } else {
                    this.teamName.setText(name);
                }
                // The placeholder shows until the image at imageUrl loads.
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
            sectionView = layoutInflater.inflate(R.layout.listviewitem_standings_header, parent, false);
            // A clickable header consumes its taps, so they do not reach the list's item-click
            // handling.
            sectionView.setClickable(true);
            holder = new SectionViewHolder(sectionView);
            sectionView.setTag(holder);
        } else {
            holder = (SectionViewHolder) sectionView.getTag();
        }

        // When hasPool is "0", in any case, every header shows the R.string.team text and the item
        // at pos is not read. Otherwise the item must be a ListSection, and its title shows with
        // each "_white" removed.
        if(hasPool.equalsIgnoreCase("0")) {
            holder.setTitle(context.getResources()
                    .getString(R.string.team));
        } else {
            ListSection section = (ListSection) getItem(pos);
            holder.setTitle(section.getTitle().replace("_white", ""));
        }

        return sectionView;
    }

    class SectionViewHolder {
        /**
         * These are the header labels for the team name and for the for, against and difference
         * columns of the item rows.
         */
        TextView teamNameLabel;
        TextView pfLabel;
        TextView paLabel;
        TextView pdLabel;

        public SectionViewHolder(View itemView) {
            teamNameLabel = (TextView) itemView.findViewById(R.id.txtteamName);
            paLabel = (TextView) itemView.findViewById(R.id.tvPA);
            pfLabel = (TextView) itemView.findViewById(R.id.tvPF);
            pdLabel = (TextView) itemView.findViewById(R.id.tvPD);
            teamNameLabel.setSingleLine(true);
        }

        /**
         * Sets the header text, then chooses column labels from eventSportId. Each branch that
         * shows labels also sets their visibility back to VISIBLE.
         */
        public void setTitle(String sectionText) {
            teamNameLabel.setText(sectionText);
            // This group of sports shows the R.string.pa, pf and pd labels.
            if (eventSportId.equals(Utils.event_football)||
                    eventSportId.equals(Utils.event_flagFootball) ||
                    eventSportId.equals(Utils.event_ultimate) ||
                    eventSportId.equals(Utils.event_beach_ultimate) ||
                    eventSportId.equals(Utils.event_volleyball) ||
                    eventSportId.equals(Utils.event_other) ||
                    eventSportId.equals(Utils.event_basketball)) {
                paLabel.setVisibility(View.VISIBLE);
                pfLabel.setVisibility(View.VISIBLE);
                pdLabel.setVisibility(View.VISIBLE);

                this.paLabel.setText(context.getResources()
                        .getString(R.string.pa));
                this.pfLabel.setText(context.getResources()
                        .getString(R.string.pf));
                this.pdLabel.setText(context.getResources()
                        .getString(R.string.pd));
            } else if (eventSportId.equals(Utils.event_soccer)||
                    eventSportId.equals(Utils.event_beachsoccer)) {
                paLabel.setVisibility(View.VISIBLE);
                pfLabel.setVisibility(View.VISIBLE);
                pdLabel.setVisibility(View.VISIBLE);

                this.paLabel.setText(context.getResources()
                        .getString(R.string.ga));
                this.pfLabel.setText(context.getResources()
                        .getString(R.string.gf));
                this.pdLabel.setText(context.getResources()
                        .getString(R.string.gd));
            } else if (
                    eventSportId.equals(Utils.event_softball) ||
                    eventSportId.equals(Utils.event_baseball)) {
                 paLabel.setVisibility(View.VISIBLE);
                pfLabel.setVisibility(View.VISIBLE);
                pdLabel.setVisibility(View.VISIBLE);
                this.paLabel.setText(context.getResources()
                        .getString(R.string.ra));
                this.pfLabel.setText(context.getResources()
                        .getString(R.string.rf));
                this.pdLabel.setText(context.getResources()
                        .getString(R.string.rd));

            } else {
                // Any other eventSportId hides the three labels with INVISIBLE, which keeps their
                // space so the rest of the header stays in place. Their text is left as the layout
                // set it.
                paLabel.setVisibility(View.INVISIBLE);
                pfLabel.setVisibility(View.INVISIBLE);
                pdLabel.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // There are three kinds, 0 to 2. This must stay above the largest value getItemViewType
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
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return pos;
    }
}
