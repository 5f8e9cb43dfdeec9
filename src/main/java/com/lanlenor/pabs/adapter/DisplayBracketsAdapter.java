/*
 * Lists brackets in a ListView, one row per GetBracketsData showing its name and a published or
 * unpublished label. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.GetBracketsData;

import java.util.List;

public class DisplayBracketsAdapter extends ArrayAdapter<GetBracketsData> {

    List<GetBracketsData> brackets;
    Context context;

    public DisplayBracketsAdapter(Context context, List<GetBracketsData> objects) {
        super(context, 0, objects);
        this.context = context;
        this.brackets = objects;
    }
    private class ViewHolder {
        TextView bracketsName, publishedStatus;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflator = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated only when the list has none to recycle. A reused view brings
        // its holder in the tag, so the layout is not searched again.
        if (v == null) {
            v = inflator.inflate(R.layout.listviewitems_display_brackets, null);
            holder = new ViewHolder();

            holder.bracketsName = (TextView) v.findViewById(R.id.txtBrackets);
            holder.publishedStatus = (TextView) v.findViewById(R.id.txtPublished);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        holder.bracketsName.setText(brackets.get(position).getName());

        // Only the exact string "1" counts as published; a null flag throws here.
        if (brackets.get(position).getIsPublish().equals("1")) {
            holder.publishedStatus.setText(context.getResources().getString(R.string.published));
        }else{
            holder.publishedStatus.setText(context.getResources().getString(R.string.unpublished));
        }

        return v;
    }
}
