package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ScoreBoardData;

import java.util.List;

/**
 * Builds one row per ScoreBoardData entry, showing only the name; rows are recycled through a
 * ViewHolder stored as the view's tag.
 */
public class ScoreBoardAdapter extends ArrayAdapter<ScoreBoardData> {

    Context context;
    List<ScoreBoardData> items;

    public ScoreBoardAdapter(Context ctx, List<ScoreBoardData> items) {
        super(ctx, 0, items);
        this.context = ctx;
        // The same list is handed to the superclass, so changes made through add or clear on the
        // adapter are seen here too.
        this.items = items;// initialize in constructor
    }

    //create a view to be added to the listview
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (v == null) {
            // Create a new view
            v = inflater.inflate(R.layout.listview_item_scoreboard, null);// create a view from row xml file

            // Set up the ViewHolder
            holder = new ViewHolder();
            holder.nameText = (TextView) v.findViewById(R.id.txt_scoreboard_name);
            ImageView img_scoreboard_arrow = (ImageView) v.findViewById(R.id.img_scoreboard_arrow);
            // The tag must be set on every new view, since recycled views are cast back to
            // ViewHolder without a check.
            v.setTag(holder);
        } else {
            // Recycle an existing view
            holder = (ViewHolder) v.getTag();
        }

        // Position comes from the list view and must be within items.size(), or get throws.
        ScoreBoardData item = items.get(position);//get the object
        holder.nameText.setText(item.getName());

        return v;//return the created view
    }

    private class ViewHolder {
        TextView nameText;
    }
}
