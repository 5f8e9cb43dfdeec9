/*
 * Builds navigation drawer rows from parallel arrays of titles and icon resources, indexed by
 * position. With more than seven titles, the row at position 4 is collapsed and position 10
 * carries the announcement count badge. With seven or fewer, the badge sits at position 4. The
 * count is read from PrefManager each time one of those rows is bound.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.database.PrefManager;

public class MenuNav_ListViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * The title array sets the row count, so the icon array needs at least as many entries, or
     * getView throws.
     */
    private String[] title;
    private int[] icon;
    private PrefManager prefrence;

    public MenuNav_ListViewAdapter(Context context, int[] icon, String[] title) {
        this.context = context;
        this.icon = icon;
        this.title = title;
        prefrence = new PrefManager(context);
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public Object getItem(int position) {
        return title[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null){

            convertView = LayoutInflater.from(context).
                    inflate(R.layout.menu_item_row, parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView)convertView.findViewById(R.id.nav_textview);
            holder.iconView = (ImageView) convertView.findViewById(R.id.nav_imageview);
            holder.root = (RelativeLayout) convertView.findViewById(R.id.root);
            holder.subRoot = (RelativeLayout) convertView.findViewById(R.id.subRoot);
            holder.announcementText = (TextView) convertView.findViewById(R.id.nav_txtAnnouncement);
            // Captured from the freshly inflated row, before any collapse. This lets a row shrunk
            // at position 4 get its real size back when it is reused at another position.
            holder.rowParams = convertView.getLayoutParams();
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleText.setText(title[position]);
        holder.iconView.setImageResource(icon[position]);
        // For example, with 11 titles, position 4 is hidden and the badge is at 10; with 7 titles,
        // nothing is hidden and the badge is at 4.
        if(title.length > 7){
            if(position == 4) {
                holder.root.setVisibility(View.GONE);
                holder.subRoot.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.GONE);
                convertView.setVisibility(View.GONE);
                // GONE alone still leaves room in the list, so a zero-size layout collapses the
                // row. A recycled row reused at another position is restored below.
                convertView.setLayoutParams(new LinearLayout.LayoutParams(0,0));
            } else {
                // Turns back on everything the position-4 branch turned off, since convertView may
                // be that collapsed row.
                holder.root.setVisibility(View.VISIBLE);
                holder.subRoot.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.VISIBLE);
                convertView.setVisibility(View.VISIBLE);
                convertView.setLayoutParams(holder.rowParams);
            }

            if (position ==10) {
                // A count of zero or less hides the badge; a count of 3 shows the text "3".
                if (prefrence.getAnnounceLabel() > 0) {
                    holder.announcementText.setVisibility(View.VISIBLE);
                    holder.announcementText.setText(String.valueOf(prefrence.getAnnounceLabel()));
                } else {
                    holder.announcementText.setVisibility(View.GONE);
               }
            }
        }else{
            if (position == 4) {
                if (prefrence.getAnnounceLabel() > 0) {
                    holder.announcementText.setVisibility(View.VISIBLE);
                    holder.announcementText.setText(String.valueOf(prefrence.getAnnounceLabel()));
                } else {
                    holder.announcementText.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    class ViewHolder{
        TextView titleText, announcementText;
        ImageView iconView;
        RelativeLayout root, subRoot;
        ViewGroup.LayoutParams rowParams;
    }
}
