/*
 * Renders each overall-standings entry as a list row showing the team name with an optional seed,
 * a win-loss or win-loss-tie record, the percentage, the difference and a team logo. getView reads
 * the entry at the given position from items, the same list passed to the ArrayAdapter base. A new
 * row is inflated only when ListView passes no view to recycle. Its child views are then cached in
 * a ViewHolder tag, so later calls skip the lookups.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingData;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ScoreBoardAllStandingAdapter extends ArrayAdapter<ScoreBoardAllStandingData> {

    Context context;
    /**
     * getView indexes this list by position, so it must hold at least as many entries as the count
     * the superclass reports.
     */
    List<ScoreBoardAllStandingData> items;

    public ScoreBoardAllStandingAdapter(Context ctx, List<ScoreBoardAllStandingData> items) {
        super(ctx, 0, items);
        this.context = ctx;
        this.items = items;// initialize in constructor
    }

    //create a view to be added to the listview
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            // Create a new view
            v = inflater.inflate(R.layout.listviewitem_scoreboard_overallstandings, null);// create a view from row xml file

            // Set up the ViewHolder
            holder = new ViewHolder();
            // Each lookup runs once per inflated row; a recycled row gets the same holder back
            // from its tag.
            holder.nameText = (TextView) v.findViewById(R.id.txt_overallstandings_team);
            holder.recordText = (TextView) v.findViewById(R.id.txt_overallstandings_record);
            holder.percentageText = (TextView) v.findViewById(R.id.txt_overallstandings_percentage);
            holder.differenceText = (TextView) v.findViewById(R.id.tvDifference);

            holder.teamIcon = (ImageView) v.findViewById(R.id.img_teamicon);

            v.setTag(holder);
        } else {
            // Recycle an existing view
            holder = (ViewHolder) v.getTag();
        }

        try {
            // A non-empty seeding is appended in brackets, e.g. name Hawks and seeding 2 give
            // "Hawks (2)".
            if (items.get(position).getSeeding().length() > 0) {
                holder.nameText.setText(items.get(position).getName() + " (" + items.get(position).getSeeding() + ")");
            } else {
                holder.nameText.setText(items.get(position).getName());
            }

            // Beach soccer always shows only wins and losses. Other sports add ties when T is
            // non-empty, e.g. 5, 3 and 1 give "5 - 3 - 1", while an empty T gives "5 - 3".
            if (items.get(position).getEventSportId().equals(Utils.event_beachsoccer)) {
                holder.recordText.setText(items.get(position).getW() + " - " + items.get(position).getL());
            } else {
                if (TextUtils.isEmpty(items.get(position).getT())) {
                    holder.recordText.setText(items.get(position).getW() + " - " + items.get(position).getL());
                } else {
                    holder.recordText.setText(items.get(position).getW() + " - " + items.get(position).getL() + " - " + items.get(position).getT());
                }
            }

            holder.percentageText.setText(items.get(position).getPercentage());
            holder.differenceText.setText(items.get(position).getGoaldifference());
            String strImageUrl = items.get(position).getImageurl();
            // Glide shows the placeholder drawable in the recycled icon until the logo at the URL
            // has loaded.
            Glide.with(context).load(strImageUrl).placeholder(context.getResources().getDrawable(R.drawable.image_placeholder)).into(holder.teamIcon);


        } catch (Exception ex) {
            // Any exception while filling the row is printed and the row is still returned,
            // keeping whatever fields were set before the failure.
            ex.printStackTrace();
        }

        return v;//return the created view
    }

    private class ViewHolder {
        TextView nameText, recordText, percentageText, differenceText;
        ImageView teamIcon;
    }
}
