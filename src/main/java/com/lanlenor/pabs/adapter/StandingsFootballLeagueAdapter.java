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
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Football pool play rows with record, percentage, points for, against and difference, name with
 * seed, and image.
 */
public class StandingsFootballLeagueAdapter extends ArrayAdapter<ScoreBoardAllStandingData> {
    Context context;
    List<ScoreBoardAllStandingData> items;

    public StandingsFootballLeagueAdapter(Context ctx, List<ScoreBoardAllStandingData> items) {
        super(ctx, 0, items);
        this.context = ctx;
        this.items = items;// initialize in constructor
    }

    //create a view to be added to the listview
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // With no context nothing is bound, and the view passed in is returned unchanged, which
        // may be null.
        if(context != null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (v == null) {
                // Create a new view
                v = inflater.inflate(R.layout.listviewitem_football_poolplay, null);// create a view from row xml file
                // Set up the ViewHolder
                holder = new ViewHolder();
                holder.teamIcon = (ImageView) v.findViewById(R.id.img_teamicon);
                holder.nameText = (TextView) v.findViewById(R.id.txt_standing_team);
                holder.recordText = (TextView) v.findViewById(R.id.txt_w);
                holder.percentageText = (TextView) v.findViewById(R.id.txt_percentage);
                holder.goalForText = (TextView) v.findViewById(R.id.txt_pf);
                holder.goalAgainstText = (TextView) v.findViewById(R.id.txt_pa);
                holder.goalDifferenceText = (TextView) v.findViewById(R.id.txt_pd);

                v.setTag(holder);
            } else {
                // Recycle an existing view
                holder = (ViewHolder) v.getTag();
            }

            try {
                String str_w = items.get(position).getW();
                String str_l = items.get(position).getL();
                String str_t = items.get(position).getT();
                // Missing counts default to "0" so the record never shows a blank part.
                if(TextUtils.isEmpty(str_t)) {str_t = "0";}
                if(TextUtils.isEmpty(str_l)) {str_l = "0";}
                if(TextUtils.isEmpty(str_w)) {str_w = "0";}
                // Ties appear only when not zero, so 3, 2 and 0 give "3-2", and 3, 2 and 1 give
                // "3-2-1".
                if(str_t.equalsIgnoreCase("0") || str_t.equalsIgnoreCase("")) {
                    holder.recordText.setText(str_w+"-"+str_l);
                } else {
                    holder.recordText.setText(str_w+"-"+str_l+"-"+str_t);
                }
                holder.percentageText.setText(items.get(position).getPercentage());
                holder.goalForText.setText(items.get(position).getGoalfor());
                holder.goalAgainstText.setText(items.get(position).getGoalagainst());
                holder.goalDifferenceText.setText(items.get(position).getGoaldifference());
                if (items.get(position).getSeeding().length() > 0) {
                    holder.nameText.setText(items.get(position).getName() + " (" + items.get(position).getSeeding() + ")");
                } else {
                    holder.nameText.setText(items.get(position).getName());
                }
                Glide.with(context).load(items.get(position).getImageurl()).placeholder(context.getResources().getDrawable(R.drawable.image_placeholder)).into(holder.teamIcon);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return v;//return the created view
    }

    private class ViewHolder {
        TextView nameText, recordText, percentageText, goalForText, goalAgainstText, goalDifferenceText;
        ImageView teamIcon;
    }
}
