/*
 * Feeds an ExpandableListView a two-level event menu, where each header string looks up its list
 * of child strings in a map. Rows are built from a header layout and a child layout, each with
 * text and an icon. Header icons are read by group position from the lower-case winterPark arrays
 * in MenuContainer, chosen by the isplayOffcreated flag together with eventMethod. Child icons
 * come from PlayoffImageArray by child position. Each call restores a reused header view to full
 * size and VISIBLE first. After that, if the event model reports its own URLs, the my_teams and
 * calendar headers are collapsed to one pixel and hidden, so the number and positions of groups
 * never change.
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

public class MenuViewEventWinterparkHistoryExpandableListAdapter extends BaseExpandableListAdapter {
	private Context _context;
	private List<String> header;
	/**
	 * Each header must appear as a key; otherwise the lookup returns null and getChild or
	 * getChildrenCount throw NullPointerException.
	 */
	private HashMap<String, List<String>> child;
	/**
	 * Compared on every header draw, so both must be non-null; only "League" is matched with exact
	 * case, the other values ignore case.
	 */
	private String isplayOffcreated,eventMethod;
	/**
	 * When null, the hiding check is skipped and every header shows.
	 */
	private EventOwnUrlsModel eventOwnUrlsModel;
	



	public MenuViewEventWinterparkHistoryExpandableListAdapter(Context context,
                                                               List<String> header, HashMap<String, List<String>> child, String isplayOffcreated, String eventMethod,
                                                               EventOwnUrlsModel eventOwnUrlsModel) {
		this._context = context;
		this.header = header;
		this.child = child;
		this.isplayOffcreated = isplayOffcreated;
		this.eventMethod = eventMethod;
		this.eventOwnUrlsModel = eventOwnUrlsModel;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Resolves the header text for the group, then takes the child at that index from its
		// list; an index past the list end throws IndexOutOfBoundsException.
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
			convertView = inflater.inflate(R.layout.menuitem_row, parent, false);
			
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.nav_textview);
		txtListChild.setText(childText);

		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.nav_imageview);
		// The same array is used for every group, so it needs an entry for each child index in the
		// longest list; child 0 always shows PlayoffImageArray[0].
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

		// Only a missing view is inflated; a reused one may carry the one-pixel GONE state of
		// another group until it is reset below.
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

		// Exactly one of the five branches can match, and its array must hold at least as many
		// entries as there are groups. A pair outside these, such as "true" with "Other", leaves
		// the header icon as inflated or as last set on the reused view.
		if (isplayOffcreated.equalsIgnoreCase("true")
				&& eventMethod.equals("League")) {
			headerImageView.setImageResource(MenuContainer.winterParkLeagueImageArrayWithPlayOff[groupPosition]);
		} else if (isplayOffcreated.equalsIgnoreCase("false")
				&& eventMethod.equals("League")) {
			headerImageView.setImageResource(MenuContainer.winterParkLeagueImageArray[groupPosition]);
		} else if (isplayOffcreated.equalsIgnoreCase("true")
				&& eventMethod.equalsIgnoreCase("Tournament")) {
			headerImageView.setImageResource(MenuContainer.winterParkTournamentImageArrayWithPlayOff[groupPosition]);
		} else if (isplayOffcreated.equalsIgnoreCase("false")
				&& eventMethod.equalsIgnoreCase("Tournament")) {
			headerImageView.setImageResource(MenuContainer.winterParkTournamentImageArray[groupPosition]);
		} else if (isplayOffcreated.equalsIgnoreCase("false")
				&& eventMethod.equalsIgnoreCase("Other")) {
			headerImageView.setImageResource(MenuContainer.winterParkOtherImageArray[groupPosition]);
		}

		// A recycled view may have been hidden for another group, so restore it first.
		convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		convertView.setVisibility(View.VISIBLE);

		// Events with their own URLs hide the "My Teams" and "Calendar" groups
		if(this.eventOwnUrlsModel!=null){
			if ((this.eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) && (headerTitle.equalsIgnoreCase(_context.getResources().getString(R.string.my_teams))||headerTitle.equalsIgnoreCase(_context.getResources().getString(R.string.calendar)))) {

				// The group cannot be removed from the list without shifting positions, so its row
				// is made one pixel tall and hidden.
				convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
				// Visibility and height are restored above when a recycled view shows another
				// group.
				convertView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions and declared unstable, so they identify nothing across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
