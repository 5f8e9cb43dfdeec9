package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.TeamByDivisionData;

import java.util.List;

/**
 * Team list by division, showing only the team name.
 */
public class TeamByDivisionAdapter extends ArrayAdapter<TeamByDivisionData> {

    Context context;
    List<TeamByDivisionData> items;

    public TeamByDivisionAdapter(Context ctx, List<TeamByDivisionData> items) {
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
            v = inflater.inflate(R.layout.listviewitems_team_poolplay, null);// create a view from row xml file

            // Set up the ViewHolder
            holder = new ViewHolder();
            holder.teamNameText = (TextView) v.findViewById(R.id.txtMyTeams);
            v.setTag(holder);
        } else {
            // Recycle an existing view
            holder = (ViewHolder) v.getTag();
        }
        // Both branches set the plain name, so the seed is never shown; a null seed still throws
        // here.
        if (items.get(position).getSeeding().length() > 0) {
            holder.teamNameText.setText(items.get(position).getName());
        } else {
            holder.teamNameText.setText(items.get(position).getName());
        }

        return v;//return the created view
    }

    private class ViewHolder {
        TextView teamNameText;
    }
}
