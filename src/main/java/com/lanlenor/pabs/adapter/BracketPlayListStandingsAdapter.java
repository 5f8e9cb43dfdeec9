/*
 * Fills ListView rows with the name of each bracket entry, using the scoreboard row layout. Row
 * views are reused through a ViewHolder stored in each row's tag.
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
import com.lanlenor.pabs.bean.GetBracketsData;

import java.util.List;

public class BracketPlayListStandingsAdapter extends ArrayAdapter<GetBracketsData> {
    Context context;
    List<GetBracketsData> items;

    public BracketPlayListStandingsAdapter(Context context, List<GetBracketsData> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;

        // Inflation and view lookup happen only for new rows. Recycled rows get their holder back
        // from the tag.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.listview_item_scoreboard,
                    null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView
                    .findViewById(R.id.txt_scoreboard_name);

            ImageView img_scoreboard_arrow = (ImageView) convertView
                    .findViewById(R.id.img_scoreboard_arrow);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // If reading the entry fails, the exception is logged and a recycled row keeps the name it
        // showed before.
        try {

            holder.name.setText(items.get(position).getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private class ViewHolder {
        TextView name;
    }
}
