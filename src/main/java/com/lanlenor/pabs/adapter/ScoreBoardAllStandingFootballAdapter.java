/*
 * Fills the football standings row layout for each team: logo, name with an optional seed, a
 * wins-losses record, the percentage, and points for and against. getView reads the entry at the
 * given position from items, the same list given to the ArrayAdapter base. When ListView supplies
 * a row to recycle, getView reuses the ViewHolder cached in that row's tag instead of inflating a
 * new one.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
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

public class ScoreBoardAllStandingFootballAdapter extends ArrayAdapter<ScoreBoardAllStandingData> {

    Context context;
    /**
     * getView indexes this list by position.
     */
    List<ScoreBoardAllStandingData> items;

    public ScoreBoardAllStandingFootballAdapter(Context ctx, List<ScoreBoardAllStandingData> items) {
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
            v = inflater.inflate(R.layout.listviewitem_football_standings, null);// create a view from row xml file

            // Set up the ViewHolder
            holder = new ViewHolder();
            // Child views are looked up once per inflated row and kept in the tag, so recycled
            // rows skip findViewById.
            holder.teamIcon = (ImageView) v.findViewById(R.id.img_teamicon);
            holder.nameText = (TextView) v.findViewById(R.id.txt_standing_team);
            holder.recordText = (TextView) v.findViewById(R.id.txt_record);
            holder.percentageText = (TextView) v.findViewById(R.id.txt_percentage);
            holder.goalForText = (TextView) v.findViewById(R.id.txt_pf);
            holder.goalAgainstText = (TextView) v.findViewById(R.id.txt_pa);

            v.setTag(holder);
        } else {
            // Recycle an existing view
            holder = (ViewHolder) v.getTag();
        }

        try {
            // Ties are never shown here, e.g. W 4 and L 2 give "4 - 2".
            holder.recordText.setText(items.get(position).getW() + " - " + items.get(position).getL());
            holder.percentageText.setText(items.get(position).getPercentage());
            holder.goalForText.setText(items.get(position).getGoalfor());
            holder.goalAgainstText.setText(items.get(position).getGoalagainst());
            // A non-empty seeding is added in brackets after the name.
            if (items.get(position).getSeeding().length() > 0) {
                holder.nameText.setText(items.get(position).getName() + " (" + items.get(position).getSeeding() + ")");
            } else {
                holder.nameText.setText(items.get(position).getName());
            }
            String strImageUrl = items.get(position).getImageurl();
            // The placeholder drawable shows until Glide loads the logo URL into the icon.
            Glide.with(context).load(strImageUrl).placeholder(context.getResources().getDrawable(R.drawable.image_placeholder)).into(holder.teamIcon);
        } catch (Exception ex) {
            // Errors while binding are printed rather than thrown, so the row is still returned.
            ex.printStackTrace();
        }

        return v;//return the created view
    }

    private class ViewHolder {
        TextView nameText, recordText, percentageText, goalForText, goalAgainstText;
        ImageView teamIcon;
    }
}
