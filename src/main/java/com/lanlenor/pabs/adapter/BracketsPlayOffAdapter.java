/*
 * Fills ListView rows with each scoreboard entry's name, using the same single-text bracket row
 * layout as BracketsAdapter. Row views are reused through a ViewHolder kept in each row's tag.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.ScoreBoardData;

import java.util.List;

public class BracketsPlayOffAdapter extends ArrayAdapter<ScoreBoardData> {
    Context context;
    List<ScoreBoardData> items;

    public BracketsPlayOffAdapter(Context context, List<ScoreBoardData> items, String isPlayOff) {
        super(context, 0, items);
        this.context = context;
        this.items = items;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;

        // Only new rows are inflated. Recycled rows reuse the holder saved in their tag.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.listviewitem_brackets,
                    null);
            holder = new ViewHolder();

            holder.name = (TextView) convertView.findViewById(R.id.txtBrackets);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // There is no try/catch here, so a null entry or a null list throws out of getView instead
        // of being logged.
        holder.name.setText(items.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        TextView name;
    }
}
