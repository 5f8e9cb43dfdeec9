/*
 * Supplies an ExpandableListView with a two-level event menu, where each header string is a key
 * into the map that holds its list of child strings. Headers and children each come from their own
 * row layout, which pairs text with an icon. The header icon is read by group position from one
 * MenuContainer array, chosen by the isplayOffcreated flag and eventMethod. Child icons come from
 * PlayoffImageArray by child position. When the event model reports its own URLs, the my_teams and
 * calendar headers are shrunk to one pixel and hidden rather than removed, so group positions and
 * counts stay the same.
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

public class MenuViewEventExpandableListAdapter extends BaseExpandableListAdapter {
	private Context _context;
	private List<String> header;
	/**
	 * Every header string must be a key here; a header with no entry yields a null list, and
	 * getChild or getChildrenCount then throw NullPointerException.
	 */
	private HashMap<String, List<String>> child;
	/**
	 * Both are compared as text when a header is drawn, so neither may be null: isplayOffcreated
	 * against "true" or "false" ignoring case, and eventMethod against "League" with case, or
	 * "Tournament" and "Other" ignoring case.
	 */
	private String isplayOffcreated,eventMethod;
	/**
	 * May be null, and then no header is hidden.
	 */
	private EventOwnUrlsModel eventOwnUrlsModel;
	



	public MenuViewEventExpandableListAdapter(Context context,
			List<String> header, HashMap<String, List<String>> child,String isplayOffcreated,String eventMethod,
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
		return child.get(header.get(groupPosition)).get(childPosititon);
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
		// One icon array serves every group, so it needs as many entries as the longest child
		// list; child 2 of any group shows PlayoffImageArray[2].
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
		
		

		// A recycled header that was hidden (GONE, one pixel tall) is not reused; inflating a
		// fresh row restores normal height and visibility, so a hidden state never carries over to
		// another group.
		if (convertView == null || convertView.getVisibility() == View.GONE) {
			LayoutInflater inflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.menuitem_row_header, parent,
					false);
		}

		TextView txtListHeader = (TextView) convertView.findViewById(R.id.nav_textview_header);
		ImageView headerImageView = (ImageView)convertView.findViewById(R.id.nav_imageview_header);
		
		txtListHeader.setText(headerTitle);

		// Each matching pair picks one array, which must hold at least getGroupCount() entries.
		// For a pair no branch lists, such as "true" with "Other", no image is set, so the row
		// keeps its inflated icon or the one last set on the recycled view.
		if (isplayOffcreated.equalsIgnoreCase("true") && eventMethod.equals("League")){
			headerImageView.setImageResource(MenuContainer.ViewMapLeagueImageArrayWithPlayOff[groupPosition]);
		}
		else if (isplayOffcreated.equalsIgnoreCase("false") && eventMethod.equals("League")){
			headerImageView.setImageResource(MenuContainer.ViewMapLeagueImageArray[groupPosition]);
		}
		else if (isplayOffcreated.equalsIgnoreCase("true") && eventMethod.equalsIgnoreCase("Tournament")){
			headerImageView.setImageResource(MenuContainer.ViewMapTournamentImageArrayWithPlayOff[groupPosition]);
		}
		else if (isplayOffcreated.equalsIgnoreCase("false") && eventMethod.equalsIgnoreCase("Tournament")){
			headerImageView.setImageResource(MenuContainer.ViewMapTournamentImageArray[groupPosition]);
		}
		else if (isplayOffcreated.equalsIgnoreCase("false") && eventMethod.equalsIgnoreCase("Other")){
			headerImageView.setImageResource(MenuContainer.ViewMapOtherImageArray[groupPosition]);
		}
		// Events with their own URLs hide the "My Teams" and "Calendar" groups
		if(this.eventOwnUrlsModel!=null){
			if ((this.eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) && (headerTitle.equalsIgnoreCase(_context.getResources().getString(R.string.my_teams))||headerTitle.equalsIgnoreCase(_context.getResources().getString(R.string.calendar)))) {

				// The list still lays out a row for every group, so the header is given a
				// one-pixel height as well as GONE instead of being dropped.
				convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
				convertView.setVisibility(View.GONE);
			}
		}


		return convertView;
	}

	/**
	 * Ids are bare positions, so they carry no identity across data changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

}
