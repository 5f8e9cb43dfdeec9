/*
 * Fills standings rows with the team name and optional seeding, a win-loss or win-loss-tie record,
 * the goal difference, points and a team icon loaded with Glide. Row views are reused through a
 * ViewHolder kept in each row's tag. Any exception while filling a row is logged, and the fields
 * not yet set keep what a recycled row showed before.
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

public class BracketPlayStandingAdapter extends ArrayAdapter<ScoreBoardAllStandingData> {
    Context context;
    List<ScoreBoardAllStandingData> items;

    public BracketPlayStandingAdapter(Context context, List<ScoreBoardAllStandingData> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;

        // Only new rows are inflated and looked up. Recycled rows reuse the holder saved in their
        // tag.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.listviewitem_scoreboard_bracketplay,
                    null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView
                    .findViewById(R.id.txt_poolplay_name);

            holder.wlt = (TextView) convertView
                    .findViewById(R.id.txt_poolplay_wlt);

            holder.points = (TextView) convertView
                    .findViewById(R.id.txt_poolplay_pt);

            holder.difference = (TextView) convertView
                    .findViewById(R.id.tvDifference);

            holder.icon = (ImageView) convertView
                    .findViewById(R.id.img_teamicon_poolplay);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {

            // A non-empty seeding is appended in parentheses, so name "Sharks" with seeding "2"
            // shows "Sharks (2)". A null seeding throws here, and the rest of the row is left
            // unset.
            if (items.get(position).getSeeding().length() > 0) {
                holder.name.setText(items.get(position).getName() + " ("
                        + items.get(position).getSeeding() + ")");
            } else {
                holder.name.setText(items.get(position).getName());
            }

            // Beach soccer always shows only wins and losses. Other sports add ties only when T is
            // non-empty: W=3, L=1, T=2 gives "3 - 1 - 2", while an empty T gives "3 - 1".
            if (items.get(position).getEventSportId().equals(Utils.event_beachsoccer)) {
                holder.wlt.setText(items.get(position).getW() + " - "
                        + items.get(position).getL());
            } else {
                if (TextUtils.isEmpty(items.get(position).getT())) {
                    holder.wlt.setText(items.get(position).getW() + " - "
                            + items.get(position).getL());
                } else {
                    holder.wlt.setText(items.get(position).getW() + " - "
                            + items.get(position).getL() + " - "
                            + items.get(position).getT());
                }
            }

            holder.difference.setText(items.get(position).getGoaldifference());

            // When points are null, the text is left as it was, so a recycled row still shows the
            // previous team's points.
            if (items.get(position).getPoints() != null) {
                holder.points.setText(String.valueOf(items.get(position).getPoints()));
            }

            // The placeholder is shown until Glide finishes loading the team image, or in its
            // place if no image loads.
            Glide.with(context).load(items.get(position).getImageurl())
                    .placeholder(context.getResources().getDrawable(R.drawable.image_placeholder))
                    .into(holder.icon);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView name, wlt, points, difference;
        ImageView icon;

    }
}
