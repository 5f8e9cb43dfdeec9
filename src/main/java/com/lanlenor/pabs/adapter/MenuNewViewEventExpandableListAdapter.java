/*
 * Shows event menu entries as the groups of an ExpandableListView. Each header shows the menu name
 * and an icon chosen by Utils.getMenuImage from the menu id. getChildrenCount returns 0 for every
 * group, so expanding a group adds no child rows. Headers for the weather entry without a link,
 * and for the contests entry, are collapsed to a 1-pixel height.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.EventMenuModel;
import com.lanlenor.pabs.utilities.MenuContainer;
import com.lanlenor.pabs.utilities.Utils;

import java.util.List;

public class MenuNewViewEventExpandableListAdapter extends BaseExpandableListAdapter {
    private List<EventMenuModel> eventMenuList;

    private Context _context;

    /**
     * Instantiates a new Menu new view event expandable list adapter.
     *
     * @param context       the context
     * @param eventMenuList the event menu list
     */
    public MenuNewViewEventExpandableListAdapter(Context context, List<EventMenuModel> eventMenuList) {
        this._context = context;
        this.eventMenuList = eventMenuList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menuitem_row, parent,false);
        }



        TextView txtListChild = (TextView) convertView.findViewById(R.id.nav_textview);
        ImageView arrowImage = (ImageView)convertView.findViewById(R.id.nav_imageview);

        txtListChild.setText(childText);
        arrowImage.setImageResource(MenuContainer.PlayoffImageArray[childPosition]);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero for every group, so expanding a group shows nothing below its header.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return eventMenuList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.eventMenuList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, and hasStableIds returning false tells the list these ids may
        // change.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // A reused header may be in the collapsed state. The branch below resets its size and
        // visibility for every group either way.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menuitem_row_header, parent, false);
        }



        TextView lblListHeader = (TextView) convertView.findViewById(R.id.nav_textview_header);

        ImageView ImageViewHeader = (ImageView)convertView.findViewById(R.id.nav_imageview_header);
        // The menu id must not be null, since it is used for the icon and for the equalsIgnoreCase
        // checks below.
        lblListHeader.setText(eventMenuList.get(groupPosition).getMenuname());
        ImageViewHeader.setImageResource(Utils.getMenuImage(eventMenuList.get(groupPosition).getMenuid()));

        // Hidden cases are the menu id "weather" (any case) with haslink "0", or a menu id equal
        // to the contests_small string resource. Because && binds tighter than ||, the contests
        // entry is hidden whatever its link flag.
        if((eventMenuList.get(groupPosition).getMenuid()).equalsIgnoreCase("weather") && (eventMenuList.get(groupPosition).getHaslink()).equalsIgnoreCase("0")
                ||  eventMenuList.get(groupPosition).getMenuid().equalsIgnoreCase(_context.getResources().getString(R.string.contests_small))){
            // GONE alone does not collapse the header, so its height is also set to 1 pixel.
            convertView.setLayoutParams(new AbsListView.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,1));
            convertView.setVisibility(View.GONE);
        } else {
            // Resetting to WRAP_CONTENT and VISIBLE undoes an earlier collapse when this view is
            // recycled for a group that is shown.
            convertView.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            convertView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
