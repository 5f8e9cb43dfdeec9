package com.lanlenor.pabs.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.MenuNav_ListViewAdapter;
import com.lanlenor.pabs.adapter.MenuNewViewEventExpandableListAdapter;
import com.lanlenor.pabs.bean.EventMenuModel;
import com.lanlenor.pabs.bean.EventOwnUrlsModel;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.EventMapFragment;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ViewEventMapActivity extends FragmentActivity  implements AdapterView.OnItemClickListener,
        		View.OnClickListener, CompleteTaskListner {

	public static int _star;
	private static int count;
	private MenuNav_ListViewAdapter adapter;
	private Button btnContest;
	private Bundle bundle;
	private String city;
	private Typeface contestFont;
	private String country;
	private DrawerLayout drawer;
	private String endDate;
	private Date end_date;
	private String eventId;
	private String eventMethod;
	private String eventScoreType;
	private String eventSportId;
	private String event_name;
	private ExpandableListAdapter expandableListAdapter;
	private ExpandableListView expandableListView;
	private FragmentManager fManager;
	private FragmentTransaction fTransaction;
	private Boolean favourite;
	private Typeface font;
	private HashMap<String, List<String>> hashMap;
	private ArrayList<String> header;
	private String imgURL;
	private String isPlayOffCreated;
	private LinearLayout layout_TitleIcon;
	private RelativeLayout layout_eventdetail;
	private LinearLayout layout_map;
	private RelativeLayout layout_title;
	private ListView listViewViewmap;
	private EventMapFragment mainFragment;
	private List<String> manageEvents;
	private TextView navHeader_star;
	private PendingIntent pendingIntent;
	private ImageView publicevent_backimageView;
	private TextView publicevent_title;
	private String rules;
	private String startDate;
	private Date start_date;
	private String state;
	public final int RESULT_GET_EVENTDETAIL = 0;
	public final int RESULT_ADD_DEVICE = 1;
	public final int RESULT_ADD_FAVOURITE = 2;
	private ConnectionDetector cd = new ConnectionDetector(this);
	private PrefManager prefrence = new PrefManager(this);
	private List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
	private EventOwnUrlsModel eventOwnUrlsModel = new EventOwnUrlsModel();
	private List<EventMenuModel> eventMenuList = new ArrayList<EventMenuModel>();


	/**
	 * Both entries use Haslink "0", so loadFragment never treats them as links. Their menu ids are
	 * matched case-insensitively there.
	 */
	private void addTwoMenus() {
		EventMenuModel event_menu;
		event_menu = new EventMenuModel();
		event_menu.setMenuname(getResources().getString(
				R.string.set_default_event));
		event_menu.setHaslink("0");
		event_menu.setMenuid("set_default_event");

		EventMenuModel event_menu1 = new EventMenuModel();
		event_menu1.setMenuname(getResources().getString(
				R.string.exit_to_main_menu));
		event_menu1.setHaslink("0");
		event_menu1.setMenuid("exit_to_main_menu");

		// These two entries are appended after anything already in eventMenuList, so they come
		// last in the drawer.
		eventMenuList.add(event_menu);
		eventMenuList.add(event_menu1);
	}

	/**
	 * The position indexes eventMenuList directly, so the list shown by the drawer must stay in
	 * the same order as eventMenuList.
	 */
	private void loadFragment(int position) {
		// The drawer closes before any branch runs, so it is already shut when a dialog, another
		// activity or a new fragment appears.
		drawer.closeDrawer(Gravity.START);
		if (eventMenuList.get(position).getMenuid()
				.equalsIgnoreCase("set_default_event")) {
			setDefaultEventDialog();
		} else if (eventMenuList.get(position).getMenuid()
				.equalsIgnoreCase("exit_to_main_menu")) {
			// The service is stopped before finish() so leaving through this menu entry does not
			// leave it running.
			stopService();
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_in_right);
		} else {
			// The fragment is built for every other entry, but it is only used when the entry has
			// no link.
			Fragment frag = getMenuFragment(eventMenuList.get(position)
					.getMenuid(), position);
				// A Haslink value of "1" (any case) opens the entry's URL in a separate activity
				// instead of swapping the fragment inside this one.
				if (eventMenuList.get(position).getHaslink()
					.equalsIgnoreCase("1")) {
					Intent intent = new Intent(this, EventOwnUrlsActivity.class);
					intent.putExtra("URL", eventMenuList.get(position)
							.getMenulink());
					intent.putExtra("EVENT_NAME", event_name);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				} else {
					// Each fragment gets the event fields under fixed keys; the receiving
					// fragments must read these same key strings.
					Bundle bnd = new Bundle();
					bnd.putString("EVENT_ID", eventId);
					bnd.putString("EVENT_NAME", event_name);
					bnd.putString("EVENT_SPOTID", eventSportId);
					bnd.putString("EVENT_METHOD", eventMethod);
					bnd.putString("EVENT_SCORE_TYPE", eventScoreType);
					bnd.putString("STARTDATE", startDate);
					bnd.putString("ENDDATE", endDate);
					bnd.putString("PLAY_OFF", isPlayOffCreated);
					bnd.putString("RULES", rules);
					frag.setArguments(bnd);
					replaceFragment(frag);
				}
			}
	}
	
	
	
	/**
	 * Compares fragment classes, not instances, so picking a menu entry whose fragment type is
	 * already shown keeps the current fragment and its arguments; the new Bundle set by the caller
	 * is then dropped.
	 */
	private void replaceFragment(Fragment frag){
		Class<?> fragment_class = getSupportFragmentManager().findFragmentById(R.id.fragment_container_viewmap).getClass();
		// Only replace when a different fragment type is requested
		if(!fragment_class.equals(frag.getClass())){
			fManager = getSupportFragmentManager();
			fTransaction = fManager.beginTransaction();
			fTransaction.replace(R.id.fragment_container_viewmap, frag);
			// Allowing state loss lets the swap go through even after the activity has saved its
			// state; the replacement may then be lost if the activity is recreated.
			fTransaction.commitAllowingStateLoss();
		}
		
	}

	/*
	 * SET DRAWER MENU FOR MORE EVENT DETAILS
	 */
	private void setDrawerMenuNew() {
		// The adapter is handed the live eventMenuList, so entries must be added before this runs
		// to appear in the drawer.
		expandableListAdapter = new MenuNewViewEventExpandableListAdapter(this,
				eventMenuList);
		expandableListView.setAdapter(expandableListAdapter);

		// The map fragment is always the first content and receives the activity's bundle
		// unchanged.
		mainFragment = new EventMapFragment();
		mainFragment.setArguments(bundle);
		fManager = getSupportFragmentManager();
		fTransaction = fManager.beginTransaction();
		fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
		fTransaction.commitAllowingStateLoss();
	}

	private void setHeaderVisibility(boolean visibility_map,
			boolean visibility_event_detail, boolean visibility_title,
			boolean visibility_title_icon, int position) {
		// Link entries leave the header layouts as they are, because their content opens in a
		// separate activity.
		if (!eventMenuList.get(position).getHaslink()
				.equalsIgnoreCase("1")) {
			if (visibility_map) {
				layout_map.setVisibility(View.VISIBLE);
			} else {
				layout_map.setVisibility(View.GONE);
			}
			if (visibility_event_detail) {
				layout_eventdetail.setVisibility(View.VISIBLE);
			} else {
				layout_eventdetail.setVisibility(View.GONE);
			}
			if (visibility_title) {
				layout_title.setVisibility(View.VISIBLE);
			} else {
				layout_title.setVisibility(View.GONE);
			}
			if (visibility_title_icon) {
				layout_TitleIcon.setVisibility(View.VISIBLE);
			} else {
				layout_TitleIcon.setVisibility(View.GONE);
			}
		}
	}
}
