/*
 * Drives an ExpandableListView with a two-level event menu, where each header string keys the list
 * of child strings shown beneath it. Both levels use row layouts that pair text with an icon.
 * Header icons are taken by group position from the WinterPark variants of the MenuContainer
 * arrays, selected by the isplayOffcreated flag and eventMethod. Child icons come from
 * PlayoffImageArray by child position. Each header view is reset to full width, wrapped height and
 * VISIBLE on every call. Only after that, when the event model reports its own URLs, are the
 * my_teams and calendar headers squeezed to one pixel and hidden, so group positions stay
 * unchanged.
 */
package com.lanlenor.pabs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.EventOwnUrlsModel;
import com.lanlenor.pabs.utilities.MenuContainer;

import java.util.HashMap;
import java.util.List;

public class MenuViewEventWinterparkExpandableListAdapter extends
		BaseExpandableListAdapter {
	private Context _context;
	private List<String> header;
	/**
	 * Keyed by the header strings; a header missing from the map makes getChild and
	 * getChildrenCount call a method on null and throw NullPointerException.
	 */
	private HashMap<String, List<String>> child;
	/**
	 * Read on every header draw and so must not be null; "true"/"false" and "Tournament"/"Other"
	 * match ignoring case, "League" only with exact case.
	 */
	private String isplayOffcreated, eventMethod;
	/**
	 * Null means no header is ever hidden.
	 */
	private EventOwnUrlsModel eventOwnUrlsModel;

	public MenuViewEventWinterparkExpandableListAdapter(Context context,
			List<String> header, HashMap<String, List<String>> child,
			String isplayOffcreated, String eventMethod, EventOwnUrlsModel eventOwnUrlsModel) {
		this._context = context;
		this.header = header;
		this.child = child;
		this.isplayOffcreated = isplayOffcreated;
		this.eventMethod = eventMethod;
		this.eventOwnUrlsModel = eventOwnUrlsModel;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.child.get(this.header.get(groupPosition)).get(
				childPosititon);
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
			LayoutInflater inflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.menuitem_row, parent,
					false);

		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.nav_textview);
		txtListChild.setText(childText);

		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.nav_imageview);
		// Indexed by child position alone, so child 1 of every group shows the same icon, and the
		// array must cover the longest child list.
		imageView.setImageResource(MenuContainer.PlayoffImageArray[childPosition]);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.child.get(this.header.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.header.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.header.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		final String headerTitle = (String) getGroup(groupPosition);

		// Unlike an inflate-on-hidden check, a recycled view is reused here even if it was hidden
		// before, because its height and visibility are reset further down.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.menuitem_row_header,
					parent, false);
		}

		TextView txtListHeader = (TextView) convertView
				.findViewById(R.id.nav_textview_header);
		ImageView headerImageView = (ImageView) convertView
				.findViewById(R.id.nav_imageview_header);

		txtListHeader.setText(headerTitle);

		// Each chosen array must have an entry for every group position. A pair that matches no
		// branch, such as "true" with "Other", sets no image, so a recycled header keeps the icon
		// of the group it last showed.
		if (isplayOffcreated.equalsIgnoreCase("true")
				&& eventMethod.equals("League")) {
			headerImageView.setImageResource(MenuContainer.ViewMapLeagueImageArrayWinterParkWithPlayOff[groupPosition]);
		} else if (isplayOffcreated.equalsIgnoreCase("false")
				&& eventMethod.equals("League")) {
			headerImageView.setImageResource(MenuContainer.ViewMapLeagueImageArrayWinterPark[groupPosition]);
		} else if (isplayOffcreated.equalsIgnoreCase("true")
				&& eventMethod.equalsIgnoreCase("Tournament")) {
			headerImageView.setImageResource(MenuContainer.ViewMapTournamentImageArrayWinterParkWithPlayOff[groupPosition]);
		} else if (isplayOffcreated.equalsIgnoreCase("false")
				&& eventMethod.equalsIgnoreCase("Tournament")) {
			headerImageView.setImageResource(MenuContainer.ViewMapTournamentImageArrayWinterPark[groupPosition]);
		} else if (isplayOffcreated.equalsIgnoreCase("false")
				&& eventMethod.equalsIgnoreCase("Other")) {
			headerImageView.setImageResource(MenuContainer.ViewMapOtherImageArrayWinterPark[groupPosition]);
		}

		// A recycled view may have been hidden for another group, so restore it first.
		convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		convertView.setVisibility(View.VISIBLE);

		// Events with their own URLs hide the "My Teams" and "Calendar" groups
		if(this.eventOwnUrlsModel!=null){
			if ((this.eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) && (headerTitle.equalsIgnoreCase(_context.getResources().getString(R.string.my_teams))||headerTitle.equalsIgnoreCase(_context.getResources().getString(R.string.calendar)))) {

				// One pixel with GONE keeps a slot for the group in the list's layout while
				// showing nothing.
				convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
				// A recycled view hidden here is made visible again above for another group.
				convertView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are just positions and are declared unstable, so the list does not track rows by id
		// across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
