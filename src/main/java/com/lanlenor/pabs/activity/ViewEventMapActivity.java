/*
 * Runs the screen for one event: a navigation drawer whose entries swap fragments into the
 * fragment_container_viewmap container, while four header layouts (map, event detail, plain title,
 * title with icon) are shown or hidden to match the screen. On creation it schedules a repeating
 * announcement alarm, may register the device once, and posts an event-detail request whose reply,
 * handled in completeTask, fills the event fields and eventMenuList before setDrawerMenuList
 * builds the drawer header and puts the map fragment in place. Drawer choices go either through
 * loadFragment, keyed by menu id, or through the position-based LoadFragment methods picked by
 * eventMethod. The static Utils.fragmentName records the screen on show so each loader can skip
 * reloading it, and onResume resyncs it from the fragment actually in the container.
 */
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

import com.android.volley.Request;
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
import android.support.v4.view.GravityCompat;
import android.text.TextUtils;
import com.lanlenor.pabs.fragment.AnnouncementsFragment;
import com.lanlenor.pabs.fragment.CalenderFragment;
import com.lanlenor.pabs.fragment.DivisionsTeamsFragment;
import com.lanlenor.pabs.fragment.EventDetailFragment;
import com.lanlenor.pabs.fragment.GalleryFragment;
import com.lanlenor.pabs.fragment.LocalSponsorsFragment;
import com.lanlenor.pabs.fragment.MyTeamsFragment;
import com.lanlenor.pabs.fragment.NewsFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreBeachSoccerFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballQuarterFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreVolleyballQuarterFragment;
import com.lanlenor.pabs.fragment.SocialFeedsFragment;
import com.lanlenor.pabs.fragment.StandingsFootballFragment;
import com.lanlenor.pabs.fragment.StandingsFragment;
import com.lanlenor.pabs.utilities.Utils;
import com.lanlenor.pabs.fragment.PlayOffFragment;
import com.lanlenor.pabs.fragment.BracketsFragment;
import com.lanlenor.pabs.fragment.StandingsTournamentFragment;
import android.os.Build;
import android.widget.Toast;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.bean.AddDeviceBean;
import com.lanlenor.pabs.bean.EWMarker;
import com.lanlenor.pabs.bean.EventDetail_Areas;
import com.lanlenor.pabs.bean.EventDetail_Data;
import com.lanlenor.pabs.bean.EventDetail_Eventlines;
import com.lanlenor.pabs.bean.EventDetail_Highlighterlines;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.bean.EventDetail_Measurelines;
import com.lanlenor.pabs.bean.EventDetail_Points;
import com.lanlenor.pabs.bean.EventDetail_Polygons;
import com.lanlenor.pabs.fragment.RulesFragment;
import com.lanlenor.pabs.fragment.WeatherFragment;
import com.lanlenor.pabs.utilities.MyConstants;
import com.google.gson.Gson;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import com.lanlenor.pabs.adapter.MenuViewEventExpandableListAdapter;
import com.lanlenor.pabs.utilities.AnnouncementReceiver;
import com.lanlenor.pabs.utilities.MenuContainer;
import com.bumptech.glide.Glide;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class ViewEventMapActivity extends FragmentActivity  implements AdapterView.OnItemClickListener,
        		View.OnClickListener, CompleteTaskListner {

	/**
	 * Favourite state of the event as drawn by the star in the drawer header: 1 for a filled star,
	 * 0 for an empty one. setDrawerMenuList seeds it from the server's favourite flag and onClick
	 * flips it before sending the request. It is static, so every instance of this activity reads
	 * and writes the same value.
	 */
	public static int _star;
	/**
	 * Back-press counter read by onBackPressed. The first press makes it 1 and shows a toast; the
	 * next press exits and resets it to 0. It is static, so its value is kept across instances of
	 * the activity, and no time limit applies between the two presses.
	 */
	private static int count;
	private MenuNav_ListViewAdapter adapter;
	private Button btnContest;
	/**
	 * Argument bundle for the fragment about to be shown. Each LoadFragment method replaces it
	 * with a new Bundle before filling it, and setDrawerMenu and setDrawerMenuNew hand whatever it
	 * holds at that moment to the map fragment; before any loader has run it is still null.
	 */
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
	/**
	 * Fragment manager and transaction are kept in fields only as scratch; every swap fetches the
	 * manager again and begins a new transaction, so nothing depends on their earlier values.
	 */
	private FragmentManager fManager;
	private FragmentTransaction fTransaction;
	/**
	 * Boxed flag from the event-detail reply; setDrawerMenuList unboxes it, so a null value throws
	 * there and ends up in that method's catch.
	 */
	private Boolean favourite;
	private Typeface font;
	/**
	 * Group titles and their child lists for the drawer built by setDrawerMenu; every title maps
	 * to an empty list, so the groups have no children.
	 */
	private HashMap<String, List<String>> hashMap;
	private ArrayList<String> header;
	private String imgURL;
	/**
	 * Holds the text "true" or "false", never a boolean. completeTask sets it by looking for a
	 * "playoffs" menu id; it is passed as PLAY_OFF to fragments and steers setDrawerMenu toward
	 * the menu arrays with a playoff entry.
	 */
	private String isPlayOffCreated;
	private LinearLayout layout_TitleIcon;
	private RelativeLayout layout_eventdetail;
	private LinearLayout layout_map;
	private RelativeLayout layout_title;
	private ListView listViewViewmap;
	private EventMapFragment mainFragment;
	private List<String> manageEvents;
	private TextView navHeader_star;
	/**
	 * Broadcast intent aimed at AnnouncementReceiver, built in onCreate. startService and
	 * stopService both use this same object, which is what lets the cancel match the alarm that
	 * was scheduled.
	 */
	private PendingIntent pendingIntent;
	private ImageView publicevent_backimageView;
	private TextView publicevent_title;
	/**
	 * Rules text from the event-detail reply, passed to fragments under the RULES key by
	 * loadFragment.
	 */
	private String rules;
	/**
	 * Start and end dates as text in MM/dd/yyyy form, produced by setDrawerMenuList from
	 * start_date and end_date and then sent to the calendar fragment as STARTDATE and ENDDATE.
	 */
	private String startDate;
	private Date start_date;
	private String state;
	/**
	 * Request codes passed to AsyncVolleyRequest and echoed back to completeTask, whose switch
	 * uses them to tell the event-detail, add-device and favourite replies apart. They are
	 * constant-initialised finals, which is what lets them serve as case labels.
	 */
	public final int RESULT_GET_EVENTDETAIL = 0;
	public final int RESULT_ADD_DEVICE = 1;
	public final int RESULT_ADD_FAVOURITE = 2;
	private ConnectionDetector cd = new ConnectionDetector(this);
	private PrefManager prefrence = new PrefManager(this);
	/**
	 * Key/value pairs for the next POST. Each request path assigns a new list before adding pairs,
	 * so values from one request never leak into the next.
	 */
	private List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
	/**
	 * Created empty and filled from the ownurls part of the event-detail reply. When its
	 * hasownurls value is "1", the divisions, schedule, standings and brackets entries open
	 * EventOwnUrlsActivity with one of its URLs rather than a fragment; it is also handed to the
	 * drawer adapter in setDrawerMenu.
	 */
	private EventOwnUrlsModel eventOwnUrlsModel = new EventOwnUrlsModel();
	/**
	 * Drawer entries in display order: the server's menus first, then the two local entries added
	 * by addTwoMenus. loadFragment and setHeaderVisibility index it by the clicked group position,
	 * so its order has to match what the adapter shows.
	 */
	private List<EventMenuModel> eventMenuList = new ArrayList<EventMenuModel>();


	/**
	 * Appends two entries that exist only on the client, after the server's menus. loadFragment
	 * recognises them by menu id rather than by position, so they still work wherever they end up
	 * in the list.
	 */
	private void addTwoMenus() {
		EventMenuModel event_menu;
		event_menu = new EventMenuModel();
		event_menu.setMenuname(getResources().getString(
				R.string.set_default_event));
		// Haslink "0" makes loadFragment and setHeaderVisibility treat these entries as internal
		// rather than as links to open in EventOwnUrlsActivity.
		event_menu.setHaslink("0");
		event_menu.setMenuid("set_default_event");

		EventMenuModel event_menu1 = new EventMenuModel();
		event_menu1.setMenuname(getResources().getString(
				R.string.exit_to_main_menu));
		event_menu1.setHaslink("0");
		event_menu1.setMenuid("exit_to_main_menu");

		// Added in this order, so "set default event" sits just above "exit to main menu" at the
		// bottom of the drawer.
		eventMenuList.add(event_menu);
		eventMenuList.add(event_menu1);
	}

	/**
	 * Handles a click on a drawer group built from eventMenuList. The two local ids run their own
	 * action; any other id gets a fragment from getMenuFragment, which also sets the header
	 * layouts and logs the analytics event, and the entry then either opens its link in
	 * EventOwnUrlsActivity or shows that fragment through replaceFragment.
	 */
	private void loadFragment(int position) {
		drawer.closeDrawer(Gravity.START);
		// Ids are compared without regard to case, so "SET_DEFAULT_EVENT" behaves the same as the
		// id addTwoMenus stores.
		if (eventMenuList.get(position).getMenuid()
				.equalsIgnoreCase("set_default_event")) {
			setDefaultEventDialog();
		} else if (eventMenuList.get(position).getMenuid()
				.equalsIgnoreCase("exit_to_main_menu")) {
			// Cancels the announcement alarm before finishing, so it stops firing once this screen
			// is left through the menu.
			stopService();
			finish();
			overridePendingTransition(R.anim.slide_in_left,
					R.anim.slide_in_right);
		} else {
			// getMenuFragment runs on every path past this point, so the header visibility change
			// and the analytics log happen even for linked entries that never show the fragment
			// (setHeaderVisibility itself does nothing for those).
			Fragment frag = getMenuFragment(eventMenuList.get(position)
					.getMenuid(), position);
				// A linked entry opens its menulink in a separate activity and the fragment made
				// above is dropped; the fragment container is left as it was.
				if (eventMenuList.get(position).getHaslink()
					.equalsIgnoreCase("1")) {
					Intent intent = new Intent(this, EventOwnUrlsActivity.class);
					intent.putExtra("URL", eventMenuList.get(position)
							.getMenulink());
					intent.putExtra("EVENT_NAME", event_name);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
				} else if (!eventMenuList.get(position).getMenuid().equals("myteams")
						|| prefrence.getEventDetailMapActivityType() == 1) {
					// Every fragment gets the same full set of keys whichever screen it is, so
					// each one can read whatever it needs; values still unset when the reply
					// lacked them go in as null.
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
					// replaceFragment compares classes, so choosing an entry whose fragment class
					// is already on show keeps the current fragment and drops these arguments.
					replaceFragment(frag);
				}
			}
	}
	
	
	
	/**
	 * Reads the class of the fragment now in the container, so a fragment must already be there;
	 * setDrawerMenuNew puts the map fragment in place before the drawer can be used. If
	 * findFragmentById returned null, the getClass call would throw NullPointerException. Example:
	 * with the gallery showing, picking "gallery" again does nothing, while picking "news" swaps
	 * in NewsFragment.
	 */
	private void replaceFragment(Fragment frag){
		Class<?> fragment_class = getSupportFragmentManager().findFragmentById(R.id.fragment_container_viewmap).getClass();
		// Only replace when a different fragment type is requested
		if(!fragment_class.equals(frag.getClass())){
			// commitAllowingStateLoss lets the swap go through even if the activity has already
			// saved its state, at the cost of that swap being absent from the saved state.
			fManager = getSupportFragmentManager();
			fTransaction = fManager.beginTransaction();
			fTransaction.replace(R.id.fragment_container_viewmap, frag);
			fTransaction.commitAllowingStateLoss();
		}
		
	}

	/*
	 * SET DRAWER MENU FOR MORE EVENT DETAILS
	 */
	private void setDrawerMenuNew() {
		// Binds the drawer to eventMenuList and puts the map fragment in the container as the
		// first screen. It runs only from setDrawerMenuList, after the menus from the reply are in
		// the list.
		expandableListAdapter = new MenuNewViewEventExpandableListAdapter(this,
				eventMenuList);
		expandableListView.setAdapter(expandableListAdapter);

		mainFragment = new EventMapFragment();
		// The bundle field is only assigned in the LoadFragment methods, so here it is usually
		// still null and the map fragment starts without arguments.
		mainFragment.setArguments(bundle);
		fManager = getSupportFragmentManager();
		fTransaction = fManager.beginTransaction();
		fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
		fTransaction.commitAllowingStateLoss();
	}

	/**
	 * Shows or hides each of the four header layouts from one flag each; the position is used only
	 * to look up whether the entry is a link. Example: (false, true, false, false) leaves only
	 * layout_eventdetail visible, as used for event details.
	 */
	private void setHeaderVisibility(boolean visibility_map,
			boolean visibility_event_detail, boolean visibility_title,
			boolean visibility_title_icon, int position) {
		// Linked entries open another activity, so the headers of this screen are left untouched
		// for them.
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



    /**
     * Position-based drawer handler for League events without playoffs. Positions: 0 detail, 1
     * gallery, 2 divisions/teams, 3 schedule and scores, 4 standings, 5 map, 6 sponsors, 7 my
     * teams, 8 social feeds, 9 news, 10 calendar, 11 announcements, 12 set default event, 13 exit.
     * onItemClick calls it with the header row already subtracted.
     */
    public void LoadFragmentLeague(int position) {
        // A fresh bundle per call, so keys put for one screen never reach the next fragment.
        bundle = new Bundle();
        drawer.closeDrawer(GravityCompat.START);
        switch (position) {
            case 0:
                drawer.closeDrawer(GravityCompat.START);
                // The shared screen name guards against rebuilding the screen already on show;
                // selecting it again only closes the drawer.
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle params = new Bundle();
                    // The analytics log always carries a user name: the guest label stands in when
                    // no user name is stored, whether it is null or empty.
                    String username = prefrence.getUserName();
                    if (TextUtils.isEmpty(username)) {
                        username = getResources().getString(R.string.guest_user);
                    }
                    params.putString(getResources().getString(R.string.username_event), username);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), params);
                    // Event detail uses its own header, so the title bars and the map bar are
                    // hidden and only layout_eventdetail stays visible.
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragment = new EventDetailFragment();
                    bundle.putString("EVENT_ID", eventId);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    // Recorded after the commit so the guard above sees this screen on the next
                    // selection.
                    Utils.fragmentName = "EventDetail";
                }
                break;
            case 1:
                drawer.closeDrawer(GravityCompat.START);
                // Gallery, like most content screens here, shows the plain title bar and hides the
                // detail, title-icon and map bars.
                if (!Utils.fragmentName.equals("Gallery")) {
                    Bundle params = new Bundle();
                    String username = prefrence.getUserName();
                    if (TextUtils.isEmpty(username)) {
                        username = getResources().getString(R.string.guest_user);
                    }
                    params.putString(getResources().getString(R.string.username_event), username);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.gallery_event), params);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment = new GalleryFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Gallery";
                }
                break;
            case 2:
                drawer.closeDrawer(GravityCompat.START);
                // When the event supplies its own pages (hasownurls "1"), the divisions entry
                // opens the divteams URL in EventOwnUrlsActivity, and the screen-name guard is not
                // checked, so every selection opens that activity again.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle params = new Bundle();
                    String username = prefrence.getUserName();
                    if (TextUtils.isEmpty(username)) {
                        username = getResources().getString(R.string.guest_user);
                    }
                    params.putString(getResources().getString(R.string.username_event), username);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    // Without own pages the divisions fragment is built in place; it also receives
                    // the event method, score type and sport id.
                    if (!Utils.fragmentName.equals("DivisionTeams")) {
                        Bundle params = new Bundle();
                        String username = prefrence.getUserName();
                        if (TextUtils.isEmpty(username)) {
                            username = getResources().getString(R.string.guest_user);
                        }
                        params.putString(getResources().getString(R.string.username_event), username);
                        params.putString(getResources().getString(R.string.eventname_event), event_name);
                        MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);
                        layout_title.setVisibility(View.VISIBLE);
                        layout_TitleIcon.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        Fragment fragment = new DivisionsTeamsFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_METHOD", eventMethod);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();
                        Utils.fragmentName = "DivisionTeams";
                    }
                }
                break;
            case 3:
                drawer.closeDrawer(GravityCompat.START);
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle params = new Bundle();
                    String username = prefrence.getUserName();
                    if (TextUtils.isEmpty(username)) {
                        username = getResources().getString(R.string.guest_user);
                    }
                    params.putString(getResources().getString(R.string.username_event), username);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    // Schedule and scores shows the title bar with icon; the fragment class
                    // depends on sport id and score type.
                    if (!Utils.fragmentName.equals("ScheduleScore")) {
                        Bundle params = new Bundle();
                        String username = prefrence.getUserName();
                        if (TextUtils.isEmpty(username)) {
                            username = getResources().getString(R.string.guest_user);
                        }
                        params.putString(getResources().getString(R.string.username_event), username);
                        params.putString(getResources().getString(R.string.eventname_event), event_name);
                        MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        // Beach soccer is checked first, so it gets its own schedule fragment
                        // whatever the score type is.
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            Fragment fragment = new ScheduleScoreBeachSoccerFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else if (eventScoreType.equalsIgnoreCase("total")) {
                            Fragment fragment = new ScheduleScoreOtherFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else if (eventScoreType.equalsIgnoreCase("halves")) {
                            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                Fragment fragment = new ScheduleScoreFootballHalvesFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commitAllowingStateLoss();
                            } else {
                                Fragment fragment = new ScheduleScoreOtherHalvesFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commitAllowingStateLoss();
                            }
                        } else if (eventScoreType.equalsIgnoreCase("quater")) {
                            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                Fragment fragment = new ScheduleScoreFootballQuarterFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commitAllowingStateLoss();
                            } else if (eventSportId.equals(Utils.event_volleyball)) {
                                Fragment fragment = new ScheduleScoreVolleyballQuarterFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commitAllowingStateLoss();
                            }
                        }
                        // Set once all the branches are done, whichever fragment (if any) was
                        // picked.
                        Utils.fragmentName = "ScheduleScore";
                    }
                }
                break;
            case 4:
                drawer.closeDrawer(GravityCompat.START);
                // Standings logs its analytics event before the own-URL check, so the event is
                // logged even when the standings screen is already on show.
                Bundle params = new Bundle();
                String username = prefrence.getUserName();
                if (TextUtils.isEmpty(username)) {
                    username = getResources().getString(R.string.guest_user);
                }
                params.putString(getResources().getString(R.string.username_event), username);
                params.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), params);
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("Standings")) {
                        // Football and flag football use a dedicated standings fragment; all other
                        // sports fall to StandingsFragment. Both get the same four keys.
                        if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                            layout_title.setVisibility(View.VISIBLE);
                            layout_TitleIcon.setVisibility(View.GONE);
                            layout_eventdetail.setVisibility(View.GONE);
                            layout_map.setVisibility(View.GONE);
                            Fragment fragment = new StandingsFootballFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else {
                            layout_title.setVisibility(View.VISIBLE);
                            layout_TitleIcon.setVisibility(View.GONE);
                            layout_eventdetail.setVisibility(View.GONE);
                            layout_map.setVisibility(View.GONE);
                            Fragment fragment = new StandingsFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        }
                        Utils.fragmentName = "Standings";
                    }
                }
                break;
            case 5:
                drawer.closeDrawer(GravityCompat.START);
                // Map view: only layout_map stays visible. The map fragment gets the bundle made
                // at the top of this call, which holds no keys in this method.
                if (!Utils.fragmentName.equals("EventMap")) {
                    Bundle params1 = new Bundle();
                    String eusername = prefrence.getUserName();
                    if (TextUtils.isEmpty(eusername)) {
                        eusername = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), eusername);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), params1);
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    mainFragment = new EventMapFragment();
                    mainFragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "EventMap";
                }
                break;
            case 6:
                drawer.closeDrawer(GravityCompat.START);
                // Local sponsors needs only the event id and name.
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    Bundle params2 = new Bundle();
                    String sponsorname = prefrence.getUserName();
                    if (TextUtils.isEmpty(sponsorname)) {
                        sponsorname = getResources().getString(R.string.guest_user);
                    }
                    params2.putString(getResources().getString(R.string.username_event), sponsorname);
                    params2.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), params2);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragment = new LocalSponsorsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "LocalSponsors";
                }
                break;
            case 7:
                drawer.closeDrawer(GravityCompat.START);
                // My teams is only for logged-in users (activity type 1); anyone else sees the
                // login dialog, and in both cases the screen name becomes "MyTeams".
                if (!Utils.fragmentName.equals("MyTeams")) {
                    Bundle myteams = new Bundle();
                    String myteamsname = prefrence.getUserName();
                    if (TextUtils.isEmpty(myteamsname)) {
                        myteamsname = getResources().getString(R.string.guest_user);
                    }
                    myteams.putString(getResources().getString(R.string.username_event), myteamsname);
                    myteams.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), myteams);
                    if (prefrence.getEventDetailMapActivityType() == 1) {
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_title.setVisibility(View.GONE);
                        Fragment fragment = new MyTeamsFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        bundle.putString("EVENT_NAME", event_name);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();
                        layout_map.setVisibility(View.GONE);
                    } else {
                        // Utils.dialogLogIn gets this activity as its context to show the dialog.
                        Utils.dialogLogIn(this);
                    }
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 8:
                // The drawer was already closed at the top of the method, so this case does not
                // close it again.
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    Bundle socialfeeds = new Bundle();
                    String socialfeedname = prefrence.getUserName();
                    if (TextUtils.isEmpty(socialfeedname)) {
                        socialfeedname = getResources().getString(R.string.guest_user);
                    }
                    socialfeeds.putString(getResources().getString(R.string.username_event), socialfeedname);
                    socialfeeds.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), socialfeeds);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment = new SocialFeedsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }
                break;
            case 9:
                if (!Utils.fragmentName.equals("News")) {
                    Bundle newsparams = new Bundle();
                    String newsusername = prefrence.getUserName();
                    if (TextUtils.isEmpty(newsusername)) {
                        newsusername = getResources().getString(R.string.guest_user);
                    }
                    newsparams.putString(getResources().getString(R.string.username_event), newsusername);
                    newsparams.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), newsparams);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment = new NewsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "News";
                }
                break;
            case 10:
                drawer.closeDrawer(GravityCompat.START);
                // The calendar fragment gets STARTDATE and ENDDATE, which setDrawerMenuList filled
                // in; before that they are still null.
                if (!Utils.fragmentName.equals("Calender")) {
                    Bundle calenderparams = new Bundle();
                    String calenderusername = prefrence.getUserName();
                    if (TextUtils.isEmpty(calenderusername)) {
                        calenderusername = getResources().getString(R.string.guest_user);
                    }
                    calenderparams.putString(getResources().getString(R.string.username_event), calenderusername);
                    calenderparams.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.calendar_event), calenderparams);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragment = new CalenderFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("STARTDATE",startDate);
                    bundle.putString("ENDDATE",endDate);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Calender";
                }
                break;
            case 11:
                drawer.closeDrawer(GravityCompat.START);
                // Announcements gets the event id and name only.
                if (!Utils.fragmentName.equals("Announcements")) {
                    Bundle announcementsParams = new Bundle();
                    String announcementUsername = prefrence.getUserName();
                    if (TextUtils.isEmpty(announcementUsername)) {
                        announcementUsername = getResources().getString(R.string.guest_user);
                    }
                    announcementsParams.putString(getResources().getString(R.string.username_event), announcementUsername);
                    announcementsParams.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), announcementsParams);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragment = new AnnouncementsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Announcements";
                }
                break;
            case 12:
                drawer.closeDrawer(GravityCompat.START);
                // Opens the confirmation dialog; the screen name changes even though the fragment
                // in the container does not.
                Utils.fragmentName = "setDefaultEvent";
                setDefaultEventDialog();
                break;
            case 13:
                drawer.closeDrawer(GravityCompat.START);
                // Leaves the event screen: the alarm is cancelled, the activity finishes and the
                // slide-back transition plays.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
            default:
                break;
        }
    }



    /**
     * Position-based handler for League events whose playoffs exist. Compared with
     * LoadFragmentLeague, position 5 is the playoff screen and every later entry moves down one: 6
     * map, 7 sponsors, 8 my teams, 9 social, 10 news, 11 calendar, 12 announcements, 13 set
     * default event, 14 exit.
     */
    public void LoadFragmentLeagueWithPlayOff(int positon) {

        // As in the other loaders, the argument bundle starts empty and is closed over by the case
        // below.
        bundle = new Bundle();
        drawer.closeDrawer(Gravity.START);

        switch (positon) {

            case 0:
                // Unlike LoadFragmentLeague, the cases here do not close the drawer again; the
                // call at the top already does it.
                if (!Utils.fragmentName.equals("EventDetail")) {

                    Bundle bundlefirebase = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), bundlefirebase);

                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new EventDetailFragment();
                    bundle.putString("EVENT_ID", eventId);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "EventDetail";
                }

                break;
            case 1:
                if (!Utils.fragmentName.equals("Gallery")) {

                    Bundle bundlefirebase = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.gallery_event), bundlefirebase);


                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new GalleryFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Gallery";
                }

                break;
            case 2:


                // Own pages take priority for divisions; the else-if means the screen-name guard
                // only applies to the in-app fragment.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {

                    Bundle bundlefirebase = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), bundlefirebase);


                    Intent eventscoreurl = new Intent(this, EventOwnUrlsActivity.class);
                    eventscoreurl.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    eventscoreurl.putExtra("EVENT_NAME", event_name);
                    startActivity(eventscoreurl);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else if (!Utils.fragmentName.equals("DivisionTeams")) {


                    Bundle bundlefirebase = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), bundlefirebase);


                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    Fragment fragment = new DivisionsTeamsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_METHOD", eventMethod);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "DivisionTeams";

                }

                break;
            case 3:

                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {

                    Bundle bundlefirebase = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), bundlefirebase);

                    Intent eventscoreurl = new Intent(this, EventOwnUrlsActivity.class);
                    eventscoreurl.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    eventscoreurl.putExtra("EVENT_NAME", event_name);
                    startActivity(eventscoreurl);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else {
                    // The schedule branch here also passes EVENT_SPOTID, EVENT_SCORE_TYPE and
                    // PLAY_OFF, so the schedule fragments know that playoffs exist.
                    if (!Utils.fragmentName.equals("ScheduleScore")) {
                        String userName = prefrence.getUserName();

                        if (TextUtils.isEmpty(userName)) {

                            userName = getResources().getString(R.string.guest_user);
                        }

                        Bundle bundlefirebase = new Bundle();
                        bundlefirebase.putString(getResources().getString(R.string.username_event), userName);
                        bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                        MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), bundlefirebase);

                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);

                        // Same sport and score-type order as LoadFragmentLeague: beach soccer,
                        // then "total", then "halves", then "quater".
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            Fragment fragment = new ScheduleScoreBeachSoccerFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();

                        } else if (eventScoreType.equalsIgnoreCase("total")) {
                            Fragment fragment = new ScheduleScoreOtherFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else if (eventScoreType.equalsIgnoreCase("halves")) {
                            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                Fragment fragment = new ScheduleScoreFootballHalvesFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                bundle.putString("EVENT_SPOTID", eventSportId);
                                bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                                bundle.putString("PLAY_OFF", isPlayOffCreated);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commitAllowingStateLoss();

                            } else {
                                Fragment fragment = new ScheduleScoreOtherHalvesFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                bundle.putString("EVENT_SPOTID", eventSportId);
                                bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                                bundle.putString("PLAY_OFF", isPlayOffCreated);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commitAllowingStateLoss();

                            }


                        } else if (eventScoreType.equalsIgnoreCase("quater")) {
                            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                Fragment fragment = new ScheduleScoreFootballQuarterFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                bundle.putString("EVENT_SPOTID", eventSportId);
                                bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                                bundle.putString("PLAY_OFF", isPlayOffCreated);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commitAllowingStateLoss();
                            } else if (eventSportId.equals(Utils.event_volleyball)) {


                                Fragment fragment = new ScheduleScoreVolleyballQuarterFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                bundle.putString("EVENT_SPOTID", eventSportId);
                                bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                                bundle.putString("PLAY_OFF", isPlayOffCreated);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commitAllowingStateLoss();
                            }


                        }

                        Utils.fragmentName = "ScheduleScore";
                    }
                }

                break;
            // Braces give this case its own scope for the logging bundle and user name; standings
            // logs before checking for own pages.
            case 4: {
                Bundle bundlefirebase = new Bundle();

                String userName = prefrence.getUserName();
                if (TextUtils.isEmpty(userName)) {

                    userName = getResources().getString(R.string.guest_user);
                }

                bundlefirebase.putString(getResources().getString(R.string.username_event), userName);

                bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), bundlefirebase);

                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {

                    Intent eventscoreurl = new Intent(this, EventOwnUrlsActivity.class);
                    eventscoreurl.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    eventscoreurl.putExtra("EVENT_NAME", event_name);
                    startActivity(eventscoreurl);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else if (!Utils.fragmentName.equals("Standings")) {


                    if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                        layout_title.setVisibility(View.VISIBLE);
                        layout_TitleIcon.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);

                        Fragment fragment = new StandingsFootballFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        fragment.setArguments(bundle);
                        // Qualified with the activity's this; it returns the same manager as the
                        // plain call used elsewhere.
                        fManager = ViewEventMapActivity.this
                                .getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();

                    } else {
                        layout_title.setVisibility(View.VISIBLE);
                        layout_TitleIcon.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);

                        Fragment fragment = new StandingsFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();

                    }


                    Utils.fragmentName = "Standings";
                }

                break;
            }
            case 5:
                // Playoff screen, only reachable in this playoff-aware menu; it gets id, name,
                // sport id and score type.
                if (!Utils.fragmentName.equals("PlayOff")) {

                    Bundle bundlefirebase1 = new Bundle();

                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {

                        userName1 = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase1.putString(getResources().getString(R.string.username_event), userName1);

                    bundlefirebase1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.playoff), bundlefirebase1);


                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    Fragment fragment = new PlayOffFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "PlayOff";
                }

                break;
            case 6:
                // The map fragment again receives an empty bundle, since nothing is put into it in
                // this case.
                if (!Utils.fragmentName.equals("EventMap")) {

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    Bundle bundlefirebase1 = new Bundle();
                    bundlefirebase1.putString(getResources().getString(R.string.username_event), userName);
                    bundlefirebase1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), bundlefirebase1);


                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    mainFragment = new EventMapFragment();
                    mainFragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "EventMap";
                }

                break;
            case 7:
                if (!Utils.fragmentName.equals("LocalSponsors")) {


                    Bundle bundlefirebase1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase1.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), bundlefirebase1);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new LocalSponsorsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "LocalSponsors";
                }

                break;
            case 8:
                if (!Utils.fragmentName.equals("MyTeams")) {


                    Bundle bundlefirebase1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase1.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), bundlefirebase1);

                    // Same logged-in check as the other loaders: type 1 shows my teams, anything
                    // else the login dialog.
                    if (prefrence.getEventDetailMapActivityType() == 1) {
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_title.setVisibility(View.GONE);

                        Fragment fragment = new MyTeamsFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        bundle.putString("EVENT_NAME", event_name);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();
                        layout_map.setVisibility(View.GONE);
                    } else {
                        Utils.dialogLogIn(ViewEventMapActivity.this);
                    }
                    Utils.fragmentName = "MyTeams";


                }

                break;
            case 9:
                if (!Utils.fragmentName.equals("SocialFeeds")) {


                    Bundle bundlefirebase1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase1.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), bundlefirebase1);


                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new SocialFeedsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }

                break;
            case 10:
                if (!Utils.fragmentName.equals("News")) {

                    Bundle bundlefirebase1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase1.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), bundlefirebase1);


                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new NewsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "News";
                }


                break;
            case 11:
                if (!Utils.fragmentName.equals("Calender")) {

                    Bundle bundlefirebase1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase1.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.calendar_event), bundlefirebase1);


                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new CalenderFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("STARTDATE", startDate);
                    bundle.putString("ENDDATE", endDate);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "Calender";
                }


                break;

            case 12:
                if (!Utils.fragmentName.equals("Announcements")) {
                    Bundle bundlefirebase1 = new Bundle();

                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {

                        userName1 = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase1.putString(getResources().getString(R.string.username_event), userName1);

                    bundlefirebase1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), bundlefirebase1);


                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new AnnouncementsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "Announcements";
                }
                break;
            case 13:
                // Positions 13 and 14 are the set-default and exit entries in the playoff layout.
                Utils.fragmentName = "setDefaultEvent";
                setDefaultEventDialog();


                break;
            case 14:
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);

                break;
            default:
                break;
        }

    }



    /**
     * Closes the drawer and shows the screen for the chosen drawer item,
     * logging the choice first.
     */
    public void LoadFragmentOther(int itemPosition) {

        bundle = new Bundle();
        drawer.closeDrawer(Gravity.START);


        // Positions for events whose method is "Other": 0 detail, 1 gallery, 2 map, 3 social
        // feeds, 4 news, 5 sponsors, 6 announcements, 7 set default event, 8 exit. There is no
        // default case, so any other position only closes the drawer.
        switch (itemPosition)
        {
            case 0:


                if (!(Utils.fragmentName.equals("EventDetail")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event),eventBundle1);


                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);

                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new EventDetailFragment();
                    bundle.putString("EVENT_ID",eventId);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    // Several cases here use commit(), which throws IllegalStateException if run
                    // after the activity has saved its state; the social feeds and news cases use
                    // commitAllowingStateLoss instead.
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "EventDetail";
                }
                break;

            case 1:

                if (!(Utils.fragmentName.equals("Gallery")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.gallery_event),eventBundle1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new GalleryFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_NAME",event_name);

                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "Gallery";
                }


                break;

            case 2:

                if (!(Utils.fragmentName.equals("EventMap")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event),eventBundle1);


                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    mainFragment = new EventMapFragment();
                    // The map fragment gets the empty bundle made at the top of this call.
                    mainFragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commit();

                    // Set Current fragment running
                    Utils.fragmentName = "EventMap";
                }

                break;

            case 3:

                if (!(Utils.fragmentName.equals("SocialFeeds")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event),eventBundle1);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new SocialFeedsFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_SPOTID",eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE",eventScoreType);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    // Social feeds commits allowing state loss, unlike the commit() calls in the
                    // cases near it.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "SocialFeeds";
                }
                break;

            case 4:

                if (!(Utils.fragmentName.equals("News")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), eventBundle1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new NewsFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_SPOTID",eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE",eventScoreType);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "News";
                }
                break;

            case 5:

                if (!(Utils.fragmentName.equals("LocalSponsors")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), eventBundle1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new LocalSponsorsFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "LocalSponsors";
                }
                break;

            case 6:

                if (!(Utils.fragmentName.equals("Announcements")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), eventBundle1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new AnnouncementsFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "Announcements";
                }
                break;

            case 7:

                Utils.fragmentName = "setDefaultEvent";
                setDefaultEventDialog();
                break;

            case 8:

                // Exit path shared with the other loaders: cancel the alarm, finish, play the
                // slide transition.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);

                break;
        }
    }



	/**
	 * LoadFragment Function is use to load the fragment
	 * 
	 * @param position
	 *            - position of selected item
	 */

	public void LoadFragmentTournaments(final int position) {
		// Tournament handler; the clicked position is stored in the bundle as itemPosition, so
		// every fragment made in this call receives it.
		bundle = new Bundle();
		bundle.putInt("itemPosition", position);
		drawer.closeDrawer(Gravity.START);
		// Positions: 0 detail, 1 gallery, 2 divisions/teams, 3 schedule, 4 brackets, 5 standings,
		// 6 map, 7 sponsors, 8 my teams, 9 social, 10 news, 11 announcements, 12 set default
		// event, 13 exit.
		switch (position) {
		case 0:
			if (!Utils.fragmentName.equals("EventDetail")) {
				
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}
				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), params);
				
				
				layout_eventdetail.setVisibility(View.VISIBLE);
				layout_title.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment fragment = new EventDetailFragment();
				bundle.putString("EVENT_ID", eventId);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "EventDetail";
			}
			break;
		case 1:

			if (!Utils.fragmentName.equals("Gallery")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.gallery_event), params);
				
				
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment fragment = new GalleryFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "Gallery";
			}

			break;
		case 2:

			// Divisions opens the event's own page when hasownurls is "1"; otherwise the divisions
			// fragment is built under the usual screen-name guard.
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);
				
				
				Intent eventSponsors = new Intent(this,
						EventOwnUrlsActivity.class);
				eventSponsors.putExtra("URL",
						eventOwnUrlsModel.getDivteamsurl());
				eventSponsors.putExtra("EVENT_NAME", event_name);
				startActivity(eventSponsors);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			} else {
				if (!Utils.fragmentName.equals("DivisionTeams")) {
					
					Bundle params = new Bundle();
					String userName = prefrence.getUserName();
					if (TextUtils.isEmpty(userName)) {
						userName = getResources().getString(R.string.guest_user);

					}

					params.putString(getResources().getString(R.string.username_event), userName);
					params.putString(getResources().getString(R.string.eventname_event), event_name);
					MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);
					
					
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					Fragment fragment = new DivisionsTeamsFragment();
					bundle.putString("EVENT_ID", eventId);
					bundle.putString("EVENT_NAME", event_name);
					bundle.putString("EVENT_SPOTID", eventSportId);
					bundle.putString("EVENT_METHOD", eventMethod);
					bundle.putString("EVENT_SCORE_TYPE", eventScoreType);

					fragment.setArguments(bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction
							.replace(R.id.fragment_container_viewmap, fragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
					Utils.fragmentName = "DivisionTeams";
				}
			}
			break;
		case 3:

			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);
				
				
				Intent eventSponsors = new Intent(this,
						EventOwnUrlsActivity.class);
				eventSponsors.putExtra("URL",
						eventOwnUrlsModel.getScheduleurl());
				eventSponsors.putExtra("EVENT_NAME", event_name);
				startActivity(eventSponsors);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			} else {
				if (!Utils.fragmentName.equals("ScheduleScore")) {
					
					Bundle params = new Bundle();
					String userName = prefrence.getUserName();
					if (TextUtils.isEmpty(userName)) {
						userName = getResources().getString(R.string.guest_user);

					}

					params.putString(getResources().getString(R.string.username_event), userName);
					params.putString(getResources().getString(R.string.eventname_event), event_name);
					MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);
					
					
					
					layout_TitleIcon.setVisibility(View.VISIBLE);
					layout_title.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_map.setVisibility(View.GONE);
					// The schedule choice follows the same order as the league handlers, but the
					// fragments only get EVENT_ID and EVENT_NAME, plus itemPosition from the top
					// of the method.
					if (eventSportId.equals(Utils.event_beachsoccer)) {
						Fragment fragment = new ScheduleScoreBeachSoccerFragment();
						bundle.putString("EVENT_ID", eventId);
						bundle.putString("EVENT_NAME", event_name);
						fragment.setArguments(bundle);
						fManager = getSupportFragmentManager();
						fTransaction = fManager.beginTransaction();
						fTransaction.replace(R.id.fragment_container_viewmap,
								fragment);
						fTransaction.commit();
					} else {

						if (eventScoreType.equalsIgnoreCase("total")) {
							Fragment fragment = new ScheduleScoreOtherFragment();
							bundle.putString("EVENT_ID", eventId);
							bundle.putString("EVENT_NAME", event_name);
							fragment.setArguments(bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap, fragment);
							fTransaction.commit();
						} else if (eventScoreType.equalsIgnoreCase("halves")) {

							if (eventSportId.equals(Utils.event_football)
									|| eventSportId
											.equals(Utils.event_flagFootball)) {
								Fragment fragment = new ScheduleScoreFootballHalvesFragment();
								bundle.putString("EVENT_ID", eventId);
								bundle.putString("EVENT_NAME", event_name);
								fragment.setArguments(bundle);
								fManager = getSupportFragmentManager();
								fTransaction = fManager.beginTransaction();
								fTransaction.replace(
										R.id.fragment_container_viewmap, fragment);
								fTransaction.commit();
							} else {
								Fragment fragment = new ScheduleScoreOtherHalvesFragment();
								bundle.putString("EVENT_ID", eventId);
								bundle.putString("EVENT_NAME", event_name);
								fragment.setArguments(bundle);
								fManager = getSupportFragmentManager();
								fTransaction = fManager.beginTransaction();
								fTransaction.replace(
										R.id.fragment_container_viewmap, fragment);
								fTransaction.commit();
							}
						} else if (eventScoreType.equalsIgnoreCase("quater")) {

							if (eventSportId.equals(Utils.event_football)
									|| eventSportId
											.equals(Utils.event_flagFootball)) {
								Fragment fragment = new ScheduleScoreFootballQuarterFragment();
								bundle.putString("EVENT_ID", eventId);
								bundle.putString("EVENT_NAME", event_name);
								fragment.setArguments(bundle);
								fManager = getSupportFragmentManager();
								fTransaction = fManager.beginTransaction();
								fTransaction.replace(
										R.id.fragment_container_viewmap, fragment);
								fTransaction.commit();

							} else if (eventSportId.equals(Utils.event_volleyball)) {
								Fragment fragment = new ScheduleScoreVolleyballQuarterFragment();
								bundle.putString("EVENT_ID", eventId);
								bundle.putString("EVENT_NAME", event_name);
								fragment.setArguments(bundle);
								fManager = getSupportFragmentManager();
								fTransaction = fManager.beginTransaction();
								fTransaction.replace(
										R.id.fragment_container_viewmap, fragment);
								fTransaction.commit();
							}

						}
					}
					Utils.fragmentName = "ScheduleScore";
				}
			}

			break;
		case 4: {

			Bundle params1 = new Bundle();
			String userName = prefrence.getUserName();
			if (TextUtils.isEmpty(userName)) {
				userName = getResources().getString(R.string.guest_user);

			}

			params1.putString(getResources().getString(R.string.username_event), userName);
			params1.putString(getResources().getString(R.string.eventname_event), event_name);
			// Brackets logs first, then opens the bracket URL when the event has own pages,
			// otherwise shows BracketsFragment.
			MyApplication.setLogEvent(getResources().getString(R.string.brackets_event), params1);

			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				
				Intent eventSponsors = new Intent(this,
						EventOwnUrlsActivity.class);
				eventSponsors.putExtra("URL",
						eventOwnUrlsModel.getBracketurl());
				eventSponsors.putExtra("EVENT_NAME", event_name);
				startActivity(eventSponsors);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			} else {
				// Unlike its other cases, this case does not hide layout_map until after the
				// commit; the end state of the four layouts is the same.
				if (!Utils.fragmentName.equals("Brackets")) {
					
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					Fragment fragment = new BracketsFragment();
					bundle.putString("EVENT_ID", eventId);
					bundle.putString("EVENT_NAME", event_name);

					fragment.setArguments(bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction
							.replace(R.id.fragment_container_viewmap, fragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
					Utils.fragmentName = "Brackets";
				}
			}

			break;
		}
		case 5: {
			
			Bundle params2 = new Bundle();
			String userName1 = prefrence.getUserName();
			if (TextUtils.isEmpty(userName1)) {
				userName1 = getResources().getString(R.string.guest_user);

			}

			params2.putString(getResources().getString(R.string.username_event), userName1);
			params2.putString(getResources().getString(R.string.eventname_event), event_name);
			MyApplication.setLogEvent(getResources().getString(R.string.standings_event), params2);
			
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Intent eventSponsors = new Intent(this,
						EventOwnUrlsActivity.class);
				eventSponsors.putExtra("URL",
						eventOwnUrlsModel.getStandingurl());
				eventSponsors.putExtra("EVENT_NAME", event_name);
				startActivity(eventSponsors);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

			} else {
				if (!Utils.fragmentName.equals("Standings")) {
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_map.setVisibility(View.GONE);
					// Tournaments always use the tournament standings fragment, whatever the
					// sport.
					Fragment fragment = new StandingsTournamentFragment();
					bundle.putString("EVENT_ID", eventId);
					bundle.putString("EVENT_NAME", event_name);
					bundle.putString("EVENT_SPOTID", eventSportId);
					bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					fragment.setArguments(bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction
							.replace(R.id.fragment_container_viewmap, fragment);
					fTransaction.commitAllowingStateLoss();
					Utils.fragmentName = "Standings";
				}

			}
			break;
		}
		case 6:

			if (!Utils.fragmentName.equals("EventMap")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), params);
				
				layout_map.setVisibility(View.VISIBLE);
				layout_title.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				// The map fragment here receives a bundle holding only itemPosition.
				mainFragment = new EventMapFragment();
				mainFragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
				fTransaction.commit();
				Utils.fragmentName = "EventMap";
			}

			break;
		case 7:

			if (!Utils.fragmentName.equals("LocalSponsors")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), params);
				
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment fragment = new LocalSponsorsFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "LocalSponsors";
			}

			break;
		case 8:

			if (!Utils.fragmentName.equals("MyTeams")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), params);
				
				
				// Logged-in check for my teams, as in the league handlers.
				if (prefrence.getEventDetailMapActivityType() == 1) {
					layout_TitleIcon.setVisibility(View.VISIBLE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_title.setVisibility(View.GONE);
					Fragment fragment = new MyTeamsFragment();
					bundle.putString("EVENT_ID", eventId);
					bundle.putString("EVENT_SPOTID", eventSportId);
					bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					bundle.putString("EVENT_NAME", event_name);
					fragment.setArguments(bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap, fragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
				} else {
					Utils.dialogLogIn(this);

				}
				Utils.fragmentName = "MyTeams";
			}

			break;
		case 9:

			if (!Utils.fragmentName.equals("SocialFeeds")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), params);
				
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment fragment = new SocialFeedsFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_SPOTID", eventSportId);
				bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				// Social feeds and news commit allowing state loss; the other cases in this method
				// use commit().
				fTransaction.commitAllowingStateLoss();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "SocialFeeds";
			}

			break;
		case 10:

			if (!Utils.fragmentName.equals("News")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.news_event), params);
				
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment fragment = new NewsFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_SPOTID", eventSportId);
				bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commitAllowingStateLoss();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "News";
			}

			break;
		case 11:
			if (!Utils.fragmentName.equals("Announcements")) {
				
				Bundle params = new Bundle();
				String userName = prefrence.getUserName();
				if (TextUtils.isEmpty(userName)) {
					userName = getResources().getString(R.string.guest_user);

				}

				params.putString(getResources().getString(R.string.username_event), userName);
				params.putString(getResources().getString(R.string.eventname_event), event_name);
				MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), params);
				
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment fragment = new AnnouncementsFragment();
				bundle.putString("EVENT_ID", eventId);
				bundle.putString("EVENT_NAME", event_name);
				fragment.setArguments(bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, fragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "Announcements";
			}
			break;
		case 12:
			// Set Default Events
			Utils.fragmentName = "setDefaultEvent";
			setDefaultEventDialog();

			break;
		case 13:
			// logout
			Utils.fragmentName = "SignOut";
			stopService();
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
			break;

		default:
			break;
		}

	}



    /**
     * Shows the content for the chosen drawer position: logs the selection and either opens
     * the event's own page or replaces the fragment under the drawer.
     */
    public void LoadFragmentTournamentsWithPlayOff(int position) {
        // Playoff-aware tournament handler; like LoadFragmentTournaments it stores itemPosition in
        // the bundle.
        bundle = new Bundle();
        bundle.putInt("itemPosition", position);
        drawer.closeDrawer(GravityCompat.START);
        // Positions: 0 detail, 1 gallery, 2 divisions, 3 schedule, 4 brackets, 5 standings, 6
        // playoff, 7 map, 8 sponsors, 9 my teams, 10 social, 11 news, 12 announcements, 13 set
        // default event, 14 exit.
        switch (position) {
            case 0:
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    // Same guest-name fallback as elsewhere, written as a conditional expression.
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), loginEventBundle);
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragmentEventDetail = new EventDetailFragment();
                    bundle.putString("EVENT_ID", eventId);
                    fragmentEventDetail.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentEventDetail);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "EventDetail";
                }
                break;

            case 1:
                if (!Utils.fragmentName.equals("Gallery")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.gallery_event), loginEventBundle);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragmentGallery = new GalleryFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragmentGallery.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentGallery);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Gallery";
                }
                break;

            case 2:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), loginEventBundle);
                    Intent divsionUrl = new Intent(this, EventOwnUrlsActivity.class);
                    divsionUrl.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    divsionUrl.putExtra("EVENT_NAME", event_name);
                    startActivity(divsionUrl);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    // The break inside the if leaves the switch once the own page is opened, doing
                    // what an else does in the other handlers.
                    break;
                }

                if (!Utils.fragmentName.equals("DivisionTeams")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), loginEventBundle);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragmentDivisionTeams = new DivisionsTeamsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_METHOD", eventMethod);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragmentDivisionTeams.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentDivisionTeams);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "DivisionTeams";
                }
                break;

            case 3:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), loginEventBundle);
                    Intent scheduleUrlIntent = new Intent(this, EventOwnUrlsActivity.class);
                    scheduleUrlIntent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    scheduleUrlIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(scheduleUrlIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    break;
                }

                if (!Utils.fragmentName.equals("ScheduleScore")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), loginEventBundle);
                    layout_TitleIcon.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // The schedule fragments here also get sport id, score type and PLAY_OFF, as
                    // in the league playoff handler.
                    if (eventSportId.equals(Utils.event_beachsoccer)) {
                        Fragment fragmentSchedulesScores = new ScheduleScoreBeachSoccerFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        bundle.putString("PLAY_OFF", isPlayOffCreated);
                        fragmentSchedulesScores.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                        fTransaction.commit();
                    } else if (eventScoreType.equalsIgnoreCase("total")) {
                        Fragment fragmentSchedulesScores = new ScheduleScoreOtherFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        bundle.putString("PLAY_OFF", isPlayOffCreated);
                        fragmentSchedulesScores.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                        fTransaction.commit();
                    } else if (eventScoreType.equalsIgnoreCase("halves")) {
                        if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                            Fragment fragmentSchedulesScores = new ScheduleScoreFootballHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragmentSchedulesScores.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                            fTransaction.commit();
                        } else {
                            Fragment fragmentSchedulesScores = new ScheduleScoreOtherHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragmentSchedulesScores.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                            fTransaction.commit();

                        }
                    } else if (eventScoreType.equalsIgnoreCase("quater")) {

                        if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                            Fragment fragmentSchedulesScores = new ScheduleScoreFootballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragmentSchedulesScores.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                            fTransaction.commit();

                        } else if (eventSportId.equals(Utils.event_volleyball)) {
                            Fragment fragmentSchedulesScores = new ScheduleScoreVolleyballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragmentSchedulesScores.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                            fTransaction.commit();
                        }

                    }

                    Utils.fragmentName = "ScheduleScore";
                }
                break;

            case 4:

                // These locals are declared at switch level, so no other case in this switch may
                // declare the same names; the later cases use other names.
                Bundle loginEventBundle = new Bundle();
                String userName = prefrence.getUserName();
                userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.brackets_event), loginEventBundle);

                // Brackets: own page if the event has one, otherwise BracketsFragment under the
                // guard.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent bracketUrlIntent = new Intent(this, EventOwnUrlsActivity.class);
                    bracketUrlIntent.putExtra("URL", eventOwnUrlsModel.getBracketurl());
                    bracketUrlIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(bracketUrlIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    break;
                }

                if (!Utils.fragmentName.equals("Brackets")) {

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragmentBrackets = new BracketsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragmentBrackets.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentBrackets);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "Brackets";

                }
                break;

            case 5:
                Bundle eventBundle = new Bundle();
                String name = prefrence.getUserName();
                name = TextUtils.isEmpty(name) ? getResources().getString(R.string.guest_user) : name;
                eventBundle.putString(getResources().getString(R.string.username_event), name);
                eventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), eventBundle);

                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent standingUrlIntent = new Intent(this, EventOwnUrlsActivity.class);
                    standingUrlIntent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    standingUrlIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(standingUrlIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    break;
                }

                if (!Utils.fragmentName.equals("Standings")) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // Standings for tournaments always use StandingsTournamentFragment, committed
                    // allowing state loss.
                    Fragment fragmentStanding = new StandingsTournamentFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragmentStanding.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentStanding);
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "Standings";


                }

                break;

            case 6:
                // The playoff screen gets the same four keys as in the league playoff handler,
                // plus itemPosition.
                if (!Utils.fragmentName.equals("PlayOff")) {
                    Bundle loginPlayOffEventBundle = new Bundle();
                    String userNamePlayOff = prefrence.getUserName();
                    userNamePlayOff = TextUtils.isEmpty(userNamePlayOff) ? getResources().getString(R.string.guest_user) : userNamePlayOff;
                    loginPlayOffEventBundle.putString(getResources().getString(R.string.username_event), userNamePlayOff);
                    loginPlayOffEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.playoff), loginPlayOffEventBundle);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    Fragment fragmentPlayOff = new PlayOffFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragmentPlayOff.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentPlayOff);
                    fTransaction.commit();
                    Utils.fragmentName = "PlayOff";
                }
                break;

            case 7:

                if (!Utils.fragmentName.equals("EventMap")) {
                    Bundle loginEventBundles = new Bundle();
                    String userNameMap = prefrence.getUserName();
                    userNameMap = TextUtils.isEmpty(userNameMap) ? getResources().getString(R.string.guest_user) : userNameMap;
                    loginEventBundles.putString(getResources().getString(R.string.username_event), userNameMap);
                    loginEventBundles.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), loginEventBundles);
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    // The map fragment receives the bundle that holds only itemPosition.
                    mainFragment = new EventMapFragment();
                    mainFragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commit();
                    Utils.fragmentName = "EventMap";

                }

                break;

            case 8:
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    Bundle loginEventBundle5 = new Bundle();
                    String userName8 = prefrence.getUserName();
                    userName8 = TextUtils.isEmpty(userName8) ? getResources().getString(R.string.guest_user) : userName8;
                    loginEventBundle5.putString(getResources().getString(R.string.username_event), userName8);
                    loginEventBundle5.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), loginEventBundle5);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragmentLocalSponsors = new LocalSponsorsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragmentLocalSponsors.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentLocalSponsors);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "LocalSponsors";

                }

                break;

            case 9:
                if (!Utils.fragmentName.equals("MyTeams")) {
                    Bundle loginEventBundle1 = new Bundle();
                    String userName2 = prefrence.getUserName();
                    userName2 = TextUtils.isEmpty(userName2) ? getResources().getString(R.string.guest_user) : userName2;
                    loginEventBundle1.putString(getResources().getString(R.string.username_event), userName2);
                    loginEventBundle1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), loginEventBundle1);
                    // My teams requires activity type 1; otherwise the login dialog is shown.
                    if (prefrence.getEventDetailMapActivityType() == 1) {
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_title.setVisibility(View.GONE);
                        Fragment fragmentMyTeams = new MyTeamsFragment();
                         bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        bundle.putString("EVENT_NAME", event_name);

                        fragmentMyTeams.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragmentMyTeams);
                         fTransaction.commit();
                        layout_map.setVisibility(View.GONE);
                    } else {
                        Utils.dialogLogIn(ViewEventMapActivity.this);
                    }
                    Utils.fragmentName = "MyTeams";

                }

                break;

            case 10:

                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    Bundle loginEventBundle2 = new Bundle();
                    String userName5 = prefrence.getUserName();
                    userName5 = TextUtils.isEmpty(userName5) ? getResources().getString(R.string.guest_user) : userName5;
                    loginEventBundle2.putString(getResources().getString(R.string.username_event), userName5);
                    loginEventBundle2.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), loginEventBundle2);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragmentSocialFeeds = new SocialFeedsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);

                    fragmentSocialFeeds.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentSocialFeeds);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }
                break;

            case 11:
                if (!Utils.fragmentName.equals("News")) {
                    Bundle loginEventBundle3 = new Bundle();
                    String userName3 = prefrence.getUserName();
                    userName3 = TextUtils.isEmpty(userName3) ? getResources().getString(R.string.guest_user) : userName3;
                    loginEventBundle3.putString(getResources().getString(R.string.username_event), userName3);
                    loginEventBundle3.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), loginEventBundle3);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragmentNews = new NewsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);

                    fragmentNews.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentNews);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "News";

                }

                break;

            case 12:
                if (!Utils.fragmentName.equals("Announcements")) {
                    Bundle loginEventBundle4 = new Bundle();
                    String userName7 = prefrence.getUserName();
                    userName7 = TextUtils.isEmpty(userName7) ? getResources().getString(R.string.guest_user) : userName7;
                    loginEventBundle4.putString(getResources().getString(R.string.username_event), userName7);
                    loginEventBundle4.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), loginEventBundle4);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragmentAnnouncements = new AnnouncementsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragmentAnnouncements.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentAnnouncements);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Announcements";
                }
                break;

            case 13:
                Utils.fragmentName = "setDefaultEvent";
                setDefaultEventDialog();
                break;

            case 14:
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }



    /**
     * Shows the playoff version of schedule, brackets or standings: 0, 1 and 2 respectively. Each
     * fragment gets ISPLAYOFF set to "1", and no analytics event is logged here.
     */
    public void LoadPlayoffFragment(final int playoffNumber) {
        bundle = new Bundle();
        switch( playoffNumber )
        {
            case 0: // schedulescore
                drawer.closeDrawer(Gravity.START);
                // Playoff screens use their own names ("ScheduleScorePlayOff" and so on), so going
                // from the regular schedule to the playoff schedule still swaps the fragment even
                // though the classes match.
                if( !Utils.fragmentName.equals("ScheduleScorePlayOff") ) {
                    layout_TitleIcon.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // Same sport and score-type order as the regular schedule: beach soccer,
                    // "total", "halves", "quater".
                    if( eventSportId.equals(Utils.event_beachsoccer)) {
                        Fragment fragment = new ScheduleScoreBeachSoccerFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("ISPLAYOFF", "1");
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();
                    } else if( eventScoreType.equalsIgnoreCase("total") ) {
                        Fragment fragment = new ScheduleScoreOtherFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("ISPLAYOFF", "1");
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();
                    } else if( eventScoreType.equalsIgnoreCase("halves") ) {
                        if( eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                            Fragment fragment = new ScheduleScoreFootballHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("ISPLAYOFF", "1");
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else {
                            Fragment fragment = new ScheduleScoreOtherHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("ISPLAYOFF", "1");
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        }
                    } else if( eventScoreType.equalsIgnoreCase("quater") ) {
                        if( eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                            Fragment fragment = new ScheduleScoreFootballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            bundle.putString("ISPLAYOFF", "1");
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else if( eventSportId.equals(Utils.event_volleyball)) {
                            Fragment fragment = new ScheduleScoreVolleyballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("ISPLAYOFF", "1");
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        }
                    }
                    Utils.fragmentName = "ScheduleScorePlayOff";
                }
                break;
            case 1: // brackets
                drawer.closeDrawer(Gravity.START);
                // Playoff brackets also get the score type, which the regular brackets case does
                // not pass.
                if( !Utils.fragmentName.equals("BracketsPlayOff") ) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new BracketsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("ISPLAYOFF", "1");
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "BracketsPlayOff";
                }
                break;
            case 2: // standings
                drawer.closeDrawer(Gravity.START);
                // Playoff standings always use the tournament standings fragment.
                if( !Utils.fragmentName.equals("StandingsPlayOff") ) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    Fragment fragment = new StandingsTournamentFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("ISPLAYOFF", "1");
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "StandingsPlayOff";
                }
                break;
        }
    }


    /**
     * Registers this device with the backend. onCreate calls it only while the stored add-device
     * flag is false, and completeTask stores the reply's success flag, so a successful call stops
     * it from running on later launches.
     */
    public void addDeviceApiCall() {
        // Index 0 is read as the latitude and index 1 as the longitude; they are turned into text
        // before being sent.
        final double[] location_array = Utils.getCurrentLocation(this);
        final String latitude_str = String.valueOf(location_array[0]);
        final String longitude_str = String.valueOf(location_array[1]);

        // Without a connection no request is built and only a toast is shown, so the flag stays
        // false and the next onCreate tries again.
        if( cd.isConnectingToInternet() ) // send request only
                                          // if internet is
                                          // available
        {
            // Each call builds a fresh params list, so pairs from earlier calls are not sent again.
            params = new ArrayList<Pair<String, String>>();
            params.add(new Pair<String, String>("latitude", latitude_str));
            params.add(new Pair<String, String>("longitude", longitude_str));
            // The push token and user id come from stored preferences; if they have not been saved
            // yet, whatever the preference manager returns for them is sent.
            params.add(new Pair<String, String>("deviceToken", prefrence.getFCMDeviceToken()));
            params.add(new Pair<String, String>("deviceName", android.os.Build.MODEL));
            params.add(new Pair<String, String>("deviceType", "android"));
            params.add(new Pair<String, String>("userid", prefrence.getUserId()));
            // The device model and brand go out as deviceName and companyname; devicemodel carries
            // the platform name and osversion the API level.
            params.add(new Pair<String, String>("keychain", Utils.getDeviceUniqueId(this)));
            params.add(new Pair<String, String>("companyname", android.os.Build.BRAND));

            // The platform name is the VERSION_CODES field whose value equals SDK_INT.
            String osName = HomeActivity.getVersionCodeName();

            params.add(new Pair<String, String>("devicemodel", osName));
            params.add(new Pair<String, String>("osversion", String.valueOf(Build.VERSION.SDK_INT)));
            // Ties the registration to the event being viewed, taken from the launch intent in
            // onCreate.
            params.add(new Pair<String, String>("eventid", eventId));
            params.add(new Pair<String, String>("devicedatetime", Utils.getCurrentDateTime()));
            params.add(new Pair<String, String>("appid", getResources().getString(R.string.app_id)));

            // Both this activity and the listener are passed in, so the reply comes back through
            // the CompleteTaskListner methods of this class; RESULT_ADD_DEVICE tells this request
            // apart in that callback.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewEventMapActivity.this,
                    params, ViewEventMapActivity.this, RESULT_ADD_DEVICE, Request.Method.POST, false).execute(new String[] { Config.addDevice_url });

        } else {
            // A short toast is the only feedback when offline.
            Toast.makeText(
                    this,
                    getResources().getString(R.string.check_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void completeTask(String result, int requestCode) {
        switch (requestCode) {
            case RESULT_GET_EVENTDETAIL:
                //perform this for eventdetail response

                prefrence.setEventDetailResponse(result);

                // The raw reply is saved to preferences before parsing, so it is kept even if the
                // parse below fails.
                EventDetail_MainObjectBean eventDetail_mainObjectBean;
                try {
                    Gson gson = new Gson();
                    // Gson maps the JSON onto the bean classes; a reply that does not match
                    // throws, and the catch below prints it and skips building the drawer.
                    eventDetail_mainObjectBean = gson.fromJson(result, EventDetail_MainObjectBean.class);
                    // An empty data list shows "no data found" and leaves the drawer unbuilt.
                    if (eventDetail_mainObjectBean.getData().size() > 0) {

                        // Each data item overwrites the same activity fields, so with several
                        // items the last one sets the event name, dates, method and so on; a reply
                        // is expected to carry one item.
                        for (int d = 0; d < eventDetail_mainObjectBean.getData().size(); d++) {
                            EventDetail_Data data = new EventDetail_Data();
                            data.setFavorite(eventDetail_mainObjectBean.getData().get(d).getFavorite());
                            data.setId(eventDetail_mainObjectBean.getData().get(d).getId());
                            data.setEventid(eventDetail_mainObjectBean.getData().get(d).getEventid());
                            data.setEventname(eventDetail_mainObjectBean.getData().get(d).getEventname());
                            data.setEmail(eventDetail_mainObjectBean.getData().get(d).getEmail());
                            data.setPhone(eventDetail_mainObjectBean.getData().get(d).getPhone());
                            data.setWebsite(eventDetail_mainObjectBean.getData().get(d).getWebsite());
                            data.setPinstatus(eventDetail_mainObjectBean.getData().get(d).getPinstatus());
                            data.setEventsportid(eventDetail_mainObjectBean.getData().get(d).getEventsportid());
                            data.setIsgroup(eventDetail_mainObjectBean.getData().get(d).getIsgroup());
                            data.setIspublic(eventDetail_mainObjectBean.getData().get(d).getIspublic());
                            data.setEventmethod(eventDetail_mainObjectBean.getData().get(d).getEventmethod());
                            data.setEventcity(eventDetail_mainObjectBean.getData().get(d).getEventcity());
                            data.setEventstate(eventDetail_mainObjectBean.getData().get(d).getEventstate());
                            data.setEventcountry(eventDetail_mainObjectBean.getData().get(d).getEventcountry());
                            data.setEventzip(eventDetail_mainObjectBean.getData().get(d).getEventzip());
                            data.setUpdatedon(eventDetail_mainObjectBean.getData().get(d).getUpdatedon());
                            data.setUsername(eventDetail_mainObjectBean.getData().get(d).getUsername());
                            data.setEventnotes(eventDetail_mainObjectBean.getData().get(d).getEventnotes());
                            data.setEventregisterlink(eventDetail_mainObjectBean.getData().get(d).getEventregisterlink());
                            data.setAddress(eventDetail_mainObjectBean.getData().get(d).getAddress());
                            data.setLocation(eventDetail_mainObjectBean.getData().get(d).getLocation());
                            data.setEventlogo(eventDetail_mainObjectBean.getData().get(d).getEventlogo());
                            data.setEventdesc(eventDetail_mainObjectBean.getData().get(d).getEventdesc());
                            data.setPrice(eventDetail_mainObjectBean.getData().get(d).getPrice());
                            data.setStartdate(eventDetail_mainObjectBean.getData().get(d).getStartdate());
                            data.setEnddate(eventDetail_mainObjectBean.getData().get(d).getEnddate());
                            data.setAttends(eventDetail_mainObjectBean.getData().get(d).getAttends());
                            data.setTeams(eventDetail_mainObjectBean.getData().get(d).getTeams());
                            data.setDirector(eventDetail_mainObjectBean.getData().get(d).getDirector());
                            data.setScoretype(eventDetail_mainObjectBean.getData().get(d).getScoretype());
                            data.setMapType(eventDetail_mainObjectBean.getData().get(d).getMapType());
                            data.setIsplayOffcreated(eventDetail_mainObjectBean.getData().get(d).getIsplayOffcreated());
                            data.setDefaultzoom(eventDetail_mainObjectBean.getData().get(d).getDefaultzoom());
                            data.setSponsslider(eventDetail_mainObjectBean.getData().get(d).getSponsslider());
                            data.setRules(eventDetail_mainObjectBean.getData().get(d).getRules());
                            data.setOwnurls(eventDetail_mainObjectBean.getData().get(d).getOwnurls());
                            // The own-URL settings are copied into the shared model read by the
                            // drawer adapter and the loaders; if ownurls is missing, getOwnurls
                            // returns null, the call throws, and the catch skips everything after
                            // it.
                            eventOwnUrlsModel.setHasownurls(data.getOwnurls().getHasownurls());
                            eventOwnUrlsModel.setBracketurl(data.getOwnurls().getBracketurl());
                            eventOwnUrlsModel.setDivteamsurl(data.getOwnurls().getDivteamsurl());
                            eventOwnUrlsModel.setScheduleurl(data.getOwnurls().getScheduleurl());
                            eventOwnUrlsModel.setStandingurl(data.getOwnurls().getStandingurl());
                            data.setHighlighterlines(eventDetail_mainObjectBean.getData().get(d).getHighlighterlines());
                            for (int h = 0; h < data.getHighlighterlines().size(); h++) {
                                EventDetail_Highlighterlines highlighterlines = new EventDetail_Highlighterlines();
                                highlighterlines.setHighlighterid(data.getHighlighterlines().get(h).getHighlighterid());
                                highlighterlines.setHighlighterlines(data.getHighlighterlines().get(h).getHighlighterlines());
                            }
                            data.setMeasurelines(eventDetail_mainObjectBean.getData().get(d).getMeasurelines());
                            for (int m = 0; m < data.getMeasurelines().size(); m++) {
                                EventDetail_Measurelines measurelines = new EventDetail_Measurelines();
                                measurelines.setMeasureid(data.getMeasurelines().get(m).getMeasureid());
                                measurelines.setMeasurelines(data.getMeasurelines().get(m).getMeasurelines());

                            }
                            data.setPolygons(eventDetail_mainObjectBean.getData().get(d).getPolygons());
                            for (int g = 0; g < data.getPolygons().size(); g++) {
                                EventDetail_Polygons polygons = new EventDetail_Polygons();
                                polygons.setPolygonid(data.getPolygons().get(g).getPolygonid());
                                polygons.setSportid(data.getPolygons().get(g).getSportid());
                                polygons.setSizeid(data.getPolygons().get(g).getSizeid());
                                polygons.setPolygon(data.getPolygons().get(g).getPolygon());
                                polygons.setDegree(data.getPolygons().get(g).getDegree());
                            }
                            data.setAreas(eventDetail_mainObjectBean.getData().get(d).getAreas());
                            for (int a = 0; a < data.getAreas().size(); a++) {
                                EventDetail_Areas areas = new EventDetail_Areas();
                                areas.setAreaid(data.getAreas().get(a).getAreaid());
                                areas.setArea(data.getAreas().get(a).getArea());
                                areas.setAreacolor(data.getAreas().get(a).getAreacolor());
                            }
                            data.setEventlines(eventDetail_mainObjectBean.getData().get(d).getEventlines());
                            for (int e = 0; e < data.getEventlines().size(); e++) {
                                EventDetail_Eventlines eventlines = new EventDetail_Eventlines();
                                eventlines.setLineid(data.getEventlines().get(e).getLineid());
                                eventlines.setEventlines(data.getEventlines().get(e).getEventlines());
                            }
                            data.setPoints(eventDetail_mainObjectBean.getData().get(d).getPoints());
                            for (int o = 0; o < data.getPoints().size(); o++) {
                                EventDetail_Points points = new EventDetail_Points();
                                points.setPointsid(data.getPoints().get(o).getPointsid());
                                points.setPoints(data.getPoints().get(o).getPoints());
                                points.setPinname(data.getPoints().get(o).getPinname());
                                points.setLocationid(data.getPoints().get(o).getLocationid());
                                points.setLocationname(data.getPoints().get(o).getLocationname());
                            }
                            data.setEwMarkers(eventDetail_mainObjectBean.getData().get(d).getEwMarkers());
                            for (int ew = 0; ew < data.getEwMarkers().size(); ew++) {
                                EWMarker ewMarkers = new EWMarker();
                                ewMarkers.setPointsid(data.getEwMarkers().get(ew).getPointsid());
                                ewMarkers.setPoints(data.getEwMarkers().get(ew).getPoints());
                                ewMarkers.setPinname(data.getEwMarkers().get(ew).getPinname());
                            }
                            // Server menus are copied into eventMenuList in the order received,
                            // before the local entries are appended.
                            data.setMenus(eventDetail_mainObjectBean.getData().get(d).getMenus());
                            for (int k = 0; k < data.getMenus().size(); k++) {
                                EventMenuModel menuModel = new EventMenuModel();
                                menuModel.setMenuid(data.getMenus().get(k).getMenuid());
                                menuModel.setMenulink(data.getMenus().get(k).getMenulink());
                                menuModel.setHaslink(data.getMenus().get(k).getHaslink());
                                menuModel.setMenuname(data.getMenus().get(k).getMenuname());
                                menuModel.setMenutype(data.getMenus().get(k).getMenutype());
                                menuModel.setSorting(data.getMenus().get(k).getSorting());
                                eventMenuList.add(menuModel);
                            }
                            // Called once per data item, so the two local entries are appended
                            // after each item's menus.
                            addTwoMenus();

                            data.setAdprice(eventDetail_mainObjectBean.getData().get(d).getAdprice());
                            data.setRegistrationfee(eventDetail_mainObjectBean.getData().get(d).getRegistrationfee());
                            data.setComissions(eventDetail_mainObjectBean.getData().get(d).getComissions());


                            // Setting score type.
                            prefrence.setScoreType(data.getScoretype());
                            // Setting event logo URL.

                            imgURL = eventDetail_mainObjectBean.getData().get(d).getEventlogo();
                            // Setting eventscore type.
                            eventScoreType = eventDetail_mainObjectBean.getData().get(d).getScoretype();

                            // Setting EventName.
                            event_name = eventDetail_mainObjectBean.getData().get(d).getEventname();

                            // Setting Sports Id.
                            eventSportId = eventDetail_mainObjectBean.getData().get(d).getEventsportid();

                            // Setting Start date.
                            start_date = eventDetail_mainObjectBean.getData().get(d).getStartdate();

                            // Setting End date.
                            end_date = eventDetail_mainObjectBean.getData().get(d).getEnddate();

                            // Setting City/State/Country.
                            city = eventDetail_mainObjectBean.getData().get(d).getEventcity();
                            state = eventDetail_mainObjectBean.getData().get(d).getEventstate();
                            country = eventDetail_mainObjectBean.getData().get(d).getEventcountry();


                            // Setting EventMethod
                            eventMethod = eventDetail_mainObjectBean.getData().get(d).getEventmethod();

                            // Setting Title for Public Event.
                            publicevent_title.setText(event_name);

                            // Setting isFavorite status.
                            favourite = eventDetail_mainObjectBean.getData().get(d).getFavorite();

                            // Setting Rules.
                            rules = eventDetail_mainObjectBean.getData().get(d).getRules();


                            // After addTwoMenus the list holds at least two entries, so this loop
                            // always runs. Example: ids [eventmap, playoffs, news,
                            // set_default_event, exit_to_main_menu] stop at index 1 with "true";
                            // with no "playoffs" id every pass writes "false".
                            for (int i = 0; i < eventMenuList.size(); i++) {
                                if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("playoffs")) {
                                    isPlayOffCreated = "true";
                                    break;
                                } else {
                                    isPlayOffCreated = "false";
                                }
                            }
                            // Sets the shared schedule flag the same way: true at the first
                            // "schedulescores" id, otherwise false after the last entry.
                            for (int i = 0; i < eventMenuList.size(); i++) {
                                if (eventMenuList.get(i).getMenuid().
                                        equalsIgnoreCase("schedulescores")) {
                                    MyConstants.isScheduleAvailable = true;
                                    break;
                                } else {
                                    MyConstants.isScheduleAvailable = false;
                                }

                            }

                            // Matched against the map and satellite resource strings: map gives 1,
                            // satellite gives 2, and any other value leaves the stored map type
                            // unchanged.
                            String eventDetailMapType = eventDetail_mainObjectBean.getData().get(d).getMapType();
                            if (eventDetailMapType.equalsIgnoreCase(getResources().getString(R.string.map)))
                                prefrence.setEventDetailMapType(1);
                            else if (eventDetailMapType.equalsIgnoreCase(getResources().getString(R.string.satellite)))
                                prefrence.setEventDetailMapType(2);
                            // A null zoom falls back to 18; a value that is not an integer makes
                            // parseInt throw NumberFormatException, which the catch takes, so the
                            // drawer is not built.
                            prefrence.setMapZoomLevel(eventDetail_mainObjectBean.getData().get(d).
                                    getDefaultzoom() != null ? Integer.parseInt(eventDetail_mainObjectBean.getData().get(d).
                                    getDefaultzoom()) : 18);

                        }
                        // Runs once after every data item has been copied, building the drawer
                        // from the final field values.
                        setDrawerMenuList();

                    } else {
                        Toast.makeText(this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any failure above only prints a stack trace; the user sees no message and
                    // the drawer stays empty.
                    e.printStackTrace();
                }

                break;
            case RESULT_ADD_DEVICE:
                try {
                    Gson gson = new Gson();
                    // Only the success flag is kept; the message is read and thrown away.
                    AddDeviceBean signUpBean = gson.fromJson(result, AddDeviceBean.class);
                    // Reading getSuccess into a primitive boolean throws if the reply has no
                    // success value, landing in the catch.
                    boolean success = signUpBean.getSuccess();
                    signUpBean.getMessage();
                    //Setting isAdd device.
                    prefrence.setAddDevice(success);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RESULT_ADD_FAVOURITE:
                // The favourite reply itself is not read; the star was already changed in onClick,
                // and this branch only logs the add-favourite analytics event.
                Bundle bundle = new Bundle();
                String firstName = prefrence.getUserName();
                String userName;
                if (TextUtils.isEmpty(firstName))
                    userName= getResources().getString(R.string.guest_user);
                else userName=firstName;

                bundle.putString(getResources().getString(R.string.username_event), userName);
                bundle.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.add_favourite_event), bundle);
                break;
        }
    }


    /**
     * Maps a menu id to a new fragment and, as side effects, sets the header layouts and logs the
     * analytics event for it. The position is only passed on to setHeaderVisibility. loadFragment
     * adds the arguments and shows the result.
     */
    public Fragment getMenuFragment(String selectedKey, int myPosition) {
        // EventMapFragment is the starting value, so it is returned for unknown ids, for schedule
        // cases with no match, and for "myteams" when the user is not logged in.
        Fragment fragment = new EventMapFragment();
        switch (selectedKey) {
            case "eventdetails":
                fragment = new EventDetailFragment();
                setHeaderVisibility(false, true, false, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
                break;
            case "eventmap":
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;
            case "gallery":
                fragment = new GalleryFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.gallery_event));
                break;
            case "schedulescores":
                // Order here differs from the LoadFragment methods: volleyball is checked before
                // score type, so volleyball always gets the volleyball quarter fragment. Example:
                // a volleyball event with score type "total" gets
                // ScheduleScoreVolleyballQuarterFragment here but ScheduleScoreOtherFragment from
                // LoadFragmentLeague.
                if (eventSportId.equals(Utils.event_beachsoccer)) {
                    fragment = new ScheduleScoreBeachSoccerFragment();
                } else if (eventSportId.equals(Utils.event_volleyball)) {
                    fragment = new ScheduleScoreVolleyballQuarterFragment();
                } else if (eventScoreType.equalsIgnoreCase("total")) {
                    fragment = new ScheduleScoreOtherFragment();
                } else if (eventScoreType.equalsIgnoreCase("halves")) {
                    if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                        fragment = new ScheduleScoreFootballHalvesFragment();
                    } else {
                        fragment = new ScheduleScoreOtherHalvesFragment();
                    }
                } else if (eventScoreType.equalsIgnoreCase("quater")) {
                    if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                        fragment = new ScheduleScoreFootballQuarterFragment();
                    }
                }
                setHeaderVisibility(false, false, false, true, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                break;
            case "brackets":
                fragment = new BracketsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.brackets_event));
                break;
            case "news":
                fragment = new NewsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.news_event));
                break;
            case "playoffs":
                fragment = new PlayOffFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.playoff));
                break;
            case "localsponsors":
                fragment = new LocalSponsorsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
                break;
            case "standings":
                // The event method is checked first: a tournament always gets tournament
                // standings, and for other methods football and flag football get their own
                // fragment.
                if (eventMethod.equalsIgnoreCase("Tournament")) {
                    fragment = new StandingsTournamentFragment();
                } else if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                    fragment = new StandingsFootballFragment();
                } else {
                    fragment = new StandingsFragment();
                }
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.standings_event));
                break;
            case "teams_divisions":
                fragment = new DivisionsTeamsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
                break;
            case "announcements":
                fragment = new AnnouncementsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.announcements_event));
                break;
            case "weather":
                fragment = new WeatherFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.weather_event));
                break;
            case "social_media":
                fragment = new SocialFeedsFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
                break;
            case "calendar":
                fragment = new CalenderFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.calendar_event));
                break;
            case "rules":
                fragment = new RulesFragment();
                setHeaderVisibility(false, false, true, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.rules_event));
                break;
            // Not logged in: the login dialog is shown, no header or analytics change is made, and
            // the map fragment is returned; loadFragment then does not show it for this id.
            case "myteams":
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    fragment = new MyTeamsFragment();
                    setHeaderVisibility(false, false, false, true, myPosition);
                    setAnalyticsEvent(getResources().getString(R.string.my_teams_event));
                } else
                    Utils.dialogLogIn(ViewEventMapActivity.this);
                break;
            // Any unknown id, such as "contests", falls back to the map with the map header.
            default:
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, myPosition);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;
        }
        return fragment;
    }



    /**
     * Binds the header views and drawer from the content view, so it must run after setContentView
     * and before anything uses those fields; onCreate calls it before the event-detail request
     * whose reply writes the title.
     */
    public void initUI() {

        // Font files from the app assets: the first is used for the star icon text, the second for
        // the contest button.
        font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        contestFont = Typeface.createFromAsset(getAssets(), "ContestFont.ttf");

        //Title
        layout_eventdetail = (RelativeLayout) findViewById(R.id.layout_eventdetail);

        layout_TitleIcon = (LinearLayout) findViewById(R.id.layout_TitleIcon);

        layout_title = (RelativeLayout) findViewById(R.id.layout_title);

        layout_map = (LinearLayout) findViewById(R.id.layout_map);
        publicevent_title = (TextView) findViewById(R.id.publicevent_title);
        publicevent_backimageView = (ImageView) findViewById(R.id.publicevent_backimageView);
        // The header's back image shows the slide-menu icon and, through onClick, opens the drawer
        // rather than going back.
        publicevent_backimageView.setImageResource(R.drawable.ic_action_slidemenu);


        drawer = (DrawerLayout) findViewById(R.id.drawerlayout);

        publicevent_backimageView.setOnClickListener(this);

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);

    }



    /**
     * Back closes the drawer if it is open and also counts as a press. Example: the first press
     * shows the "click back again" toast and makes count 1; the next press makes it 2, resets it
     * to 0, cancels the alarm and finishes.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(Gravity.LEFT);
        }

        count++;
        if (count == 1) {
            Toast.makeText(this, getResources().getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();
        } else {
            count = 0;
            stopService();
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }
    }


    // click events
    @Override
    public void onClick(View v) {

        // Dispatches by view id for the header back image, the drawer's star and the contest
        // button.
        switch (v.getId()) {
            case R.id.publicevent_backimageView:

                // Hides the keyboard tied to the back image's window before the drawer opens over
                // the screen.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(publicevent_backimageView.getWindowToken(), 0);
                drawer.openDrawer(Gravity.LEFT);

                break;
            case R.id.navHeader_star:

                // Only logged-in users (type 1) can mark favourites; others see the login dialog
                // and the star stays as it is.
                if (prefrence.getEventDetailMapActivityType() == 1) {

                    // The star and _star change before the request is sent and are not reverted if
                    // the request fails or the device is offline.
                    if (_star == 1) {
                        //Unfavourite
                        navHeader_star.setText(R.string.icon_empty_star);
                        _star = 0;
                        if (cd.isConnectingToInternet()) {
                            params = new ArrayList<Pair<String, String>>();
                            params.add(new Pair("token", prefrence.getToken()));
                            params.add(new Pair("eventid", eventId));
                            // Both directions send the same request to the favourite URL with only
                            // the token and event id; the reply comes back under
                            // RESULT_ADD_FAVOURITE.
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_ADD_FAVOURITE, Request.Method.POST, false).execute(Config.favourite_url);

                        } else {
                            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        //Favourite
                        navHeader_star.setText(R.string.icon_fill_star);
                        _star = 1;
                        if (cd.isConnectingToInternet()) {
                            params = new ArrayList<Pair<String, String>>();
                            params.add(new Pair("token", prefrence.getToken()));
                            params.add(new Pair("eventid", eventId));
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_ADD_FAVOURITE, Request.Method.POST, false).execute(Config.favourite_url);
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Utils.dialogLogIn(ViewEventMapActivity.this);
                }
                break;

            case R.id.btnContest:
                // The contest list opens only on API level 24 (Android N) or newer; older devices
                // get a not-supported toast.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

                    Intent intent = new Intent(ViewEventMapActivity.this, ContestsListActivity.class);
                    intent.putExtra("EventId", eventId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Toast.makeText(ViewEventMapActivity.this, getResources().getString(R.string.ar_is_not_supported_in_your_device), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }


    /**
     * Sets up the layout, reads the event id, schedules the alarm, optionally registers the device
     * and sends the event-detail request; the drawer is built later, in completeTask, once that
     * reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_event_map);

        //setup material design status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and newer the window draws the system bars itself, so it can colour the
            // status bar.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        //get event Id
        try {
            Intent intent = getIntent();
            // The event id comes from the EVENT_ID extra and is also saved to preferences; if the
            // extra is missing it is null and is sent that way in the requests below.
            eventId = intent.getStringExtra("EVENT_ID");
            prefrence.setEventId(eventId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Copies login values from preferences into shared static fields used elsewhere in the
        // app.
        MyConstants.isDrawerOpen = true;
        MyConstants.token = prefrence.getToken();
        MyConstants.userId = prefrence.getUserId();
        MyConstants.username = prefrence.getDUsername();


        Intent alarmIntent = new Intent(this, AnnouncementReceiver.class);
        // Request code 0 and no flags; startService and stopService both rely on this exact
        // PendingIntent.
        pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);

        // Schedules the alarm now; onStart, which follows onCreate, schedules it again with the
        // same PendingIntent, which replaces the earlier alarm rather than adding another.
        startService();

        //setup layout
        initUI();
        // Device registration runs until a successful reply has been stored.
        if (!prefrence.getAddDevice()) {
            addDeviceApiCall();
        }
        //Call event detail web service
        if (cd.isConnectingToInternet()) {

            params = new ArrayList<Pair<String, String>>();
            params.add(new Pair("eventid", eventId));
            params.add(new Pair("userid", prefrence.getUserId()));
            params.add(new Pair("Accept", "application/x.ew.v2.0.8+json"));
            // The reply comes back through completeTask under RESULT_GET_EVENTDETAIL; the last
            // argument is true here, while the other requests in this class pass false.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_EVENTDETAIL, Request.Method.POST, true).execute(Config.event_detail_url);
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        //Drawer group click
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The group position indexes eventMenuList directly, so the adapter's groups must
                // be in the same order as that list.
                loadFragment(groupPosition);
                // Returning false leaves the click to the default group handling after the
                // fragment has been chosen.
                return false;
            }
        });
    }


    /**
     * Position-based handler that forwards to the loader for the event method; eventMethod must
     * already be set by the event-detail reply, because a switch on a null String throws
     * NullPointerException.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the header row, so it triggers no loader; every other position is shifted
        // down by one before dispatch.
        if (position != 0) {
            // the first row is the drawer header
            position = position - 1;
            // Only "League", "Other" and "Tournament" are handled, and only the loaders without
            // playoffs are called from here; any other method does nothing.
            switch (eventMethod) {
                case "League":
                    LoadFragmentLeague(position);
                    break;
                case "Other":
                    LoadFragmentOther(position);
                    break;
                case "Tournament":
                    LoadFragmentTournaments(position);
                    break;
            }
        }

        // Closes the drawer even if the header row was tapped.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(Gravity.LEFT);
        }

    }



    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Resyncs the shared screen name from the fragment actually in the container, since the static
     * value may have been changed by other screens while this one was in the background. Fragments
     * not listed below leave the name as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Returns null when the container is empty, which matches no instanceof test, so the name
        // is left unchanged.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_viewmap);

        if (currentFragment instanceof EventDetailFragment) {

            Utils.fragmentName = "EventDetail";

        } else if (currentFragment instanceof GalleryFragment) {

            Utils.fragmentName = "Gallery";

        } else if (currentFragment instanceof DivisionsTeamsFragment) {

            Utils.fragmentName = "DivisionTeams";

        } else if ((currentFragment instanceof ScheduleScoreBeachSoccerFragment) || (currentFragment instanceof ScheduleScoreOtherFragment) || (currentFragment instanceof ScheduleScoreFootballHalvesFragment) || (currentFragment instanceof ScheduleScoreOtherHalvesFragment) || (currentFragment instanceof ScheduleScoreFootballQuarterFragment) || (currentFragment instanceof ScheduleScoreVolleyballQuarterFragment)) {

            Utils.fragmentName = "ScheduleScore";

        } else if (currentFragment instanceof PlayOffFragment) {

            Utils.fragmentName = "PlayOff";

        } else if ((currentFragment instanceof StandingsFootballFragment) || (currentFragment instanceof StandingsFragment) || (currentFragment instanceof StandingsTournamentFragment)) {

            Utils.fragmentName = "Standings";

        } else if (currentFragment instanceof EventMapFragment) {
            Utils.fragmentName = "EventMap";

        } else if (currentFragment instanceof LocalSponsorsFragment) {

            Utils.fragmentName = "LocalSponsors";

        } else if (currentFragment instanceof MyTeamsFragment) {

            Utils.fragmentName = "MyTeams";

        } else if (currentFragment instanceof CalenderFragment) {

            Utils.fragmentName = "Calender";

        } else if (currentFragment instanceof AnnouncementsFragment) {

            Utils.fragmentName = "Announcements";
        }

        // Records a screen view for analytics every time the activity resumes.
        MyApplication.setScreenTracking(this, getResources().getString(R.string.eventmap_screen), "ViewEventMapActivity");

    }


    @Override
    public void onStart() {
        super.onStart();
        // Reschedules the announcement alarm that onStop cancels.
        startService();
    }


    @Override
    public void onStop() {
        super.onStop();
        // The alarm is cancelled while the activity is stopped; onStart schedules it again.
        stopService();
    }


    /**
     * Opens the drawer only while Utils.isRoute is 0; any other value leaves it shut.
     */
    public void openDrawer() {
        if (Utils.isRoute == 0) {
            drawer.openDrawer(Gravity.LEFT);
        }
    }


    /**
     * Logs one analytics event carrying the user name (or the guest label) and the event name;
     * getMenuFragment calls it for every drawer choice.
     */
    public void setAnalyticsEvent(String methodName) {

        Bundle bundle = new Bundle();
        String username = prefrence.getUserName();
        if (TextUtils.isEmpty(username)) {
            username = getResources().getString(R.string.guest_user);
        }
        bundle.putString(getResources().getString(R.string.username_event), username);
        bundle.putString(getResources().getString(R.string.eventname_event), event_name);
        MyApplication.setLogEvent(methodName, bundle);
    }


    /**
     * Shows a confirmation dialog for making this event the default; the preference is only
     * written when OK is tapped.
     */
    public void setDefaultEventDialog() {
        final Dialog dialog = new Dialog(ViewEventMapActivity.this);
        Window window = dialog.getWindow();
        // The transparent ColorDrawable is replaced by the rounded background resource set on the
        // next line.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_defaultevent);
        // Not cancelable, so back and outside taps do nothing; OK is the only way to close it.
        dialog.setCancelable(false);
        TextView txtOne = (TextView) dialog.findViewById(R.id.dialog_message_one);
        TextView txtTwo = (TextView) dialog.findViewById(R.id.dialog_message_two);

        txtOne.setText(getResources().getString(R.string.done));
        txtTwo.setText(getResources().getString(R.string.event_reset_msg));

        TextView txtOK = (TextView) dialog.findViewById(R.id.txtResetEventOk);

        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the event id as the default and raises the shared default-event flag
                // before dismissing.
                prefrence.setDefaultEventId(eventId);
                Utils.defaultEventFlag = true;
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * Builds the drawer from fixed title arrays chosen by event method and playoff state, then
     * shows the map fragment. For League and Tournament it needs isPlayOffCreated to be set, since
     * it calls equalsIgnoreCase on it.
     */
    public void setDrawerMenu() {

        switch (eventMethod) {
            case "League":

                header = new ArrayList<>();
                hashMap = new HashMap<>();
                Arrays.asList(MenuContainer.PlayoffTitleArray);

                // Playoff events use the title array that includes the playoff entry; positions
                // then line up with the WithPlayOff loaders.
                if (isPlayOffCreated.equalsIgnoreCase("true")) {
                    for (int i = 0; i < MenuContainer.ViewMapLeagueTitleArrayWithPlayOff.length; i++) {
                        header.add(MenuContainer.ViewMapLeagueTitleArrayWithPlayOff[i]);
                        // Every title is a group with an empty child list, so the drawer shows
                        // flat entries.
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                } else {
                    for (int i = 0; i < MenuContainer.ViewMapLeagueTitleArray.length; i++) {
                        header.add(MenuContainer.ViewMapLeagueTitleArray[i]);
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                }
                // The adapter also gets the playoff flag, method and own-URL model, so it can
                // reflect those settings in the entries it draws.
                expandableListAdapter = new MenuViewEventExpandableListAdapter(this, header, hashMap, isPlayOffCreated, eventMethod, eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;
            case "Tournament":
                header = new ArrayList<>();
                hashMap = new HashMap<>();
                Arrays.asList(MenuContainer.PlayoffTitleArray);
                if (isPlayOffCreated.equalsIgnoreCase("true")) {
                    for (int i = 0; i < MenuContainer.ViewMapTournamentTitleArrayWithPlayOff.length; i++) {
                        header.add(MenuContainer.ViewMapTournamentTitleArrayWithPlayOff[i]);
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                } else {
                    for (int i = 0; i < MenuContainer.ViewMapTournamentTitleArray.length; i++) {
                        header.add(MenuContainer.ViewMapTournamentTitleArray[i]);
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                }

                expandableListAdapter = new MenuViewEventExpandableListAdapter(this, header, hashMap, isPlayOffCreated, eventMethod, eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);

                break;
            // "Other" events have one fixed title array whatever the playoff state.
            case "Other":

                header = new ArrayList<>();
                hashMap = new HashMap<>();

                for (int i = 0; i < MenuContainer.ViewMapOtherTitleArray.length; i++) {
                    header.add(MenuContainer.ViewMapOtherTitleArray[i]);
                    hashMap.put(header.get(i), new ArrayList<String>());
                }
                expandableListAdapter = new MenuViewEventExpandableListAdapter(this, header, hashMap, isPlayOffCreated, eventMethod, eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;
        }

        // Whichever method matched, the map fragment is shown and the screen name set to
        // "EventMap"; for a method not listed the drawer adapter is left unchanged.
        mainFragment = new EventMapFragment();
        mainFragment.setArguments(bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
        fTransaction.commitAllowingStateLoss();
        Utils.fragmentName = "EventMap";

    }


    /**
     * Builds the drawer header from the event fields filled by completeTask, shows or hides the
     * contest button, then calls setDrawerMenuNew. Any exception on the way is caught and printed,
     * leaving the drawer partly built.
     */
    public void setDrawerMenuList() {

        try {
            // Needs a non-null event method; an empty one skips the whole build, and a null one
            // throws into the catch.
            if (eventMethod.length() > 0) {
                //layout for the header
                LayoutInflater layoutInflater = getLayoutInflater();
                // The contest button lives in the activity layout, not in the drawer header
                // inflated below.
                btnContest = (Button) findViewById(R.id.btnContest);
                btnContest.setBackgroundResource(R.drawable.contest_button);
                btnContest.setOnClickListener(this);
                btnContest.setTypeface(contestFont);
                // The button is shown with the menu's own name at the first "contests" entry;
                // entries before it set it to GONE. Example: ids [eventmap, contests, ...] hide it
                // at index 0, then show it at index 1 and stop.
                for (int i = 0; i < eventMenuList.size(); i++) {
                    if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("contests")) {
                        btnContest.setText(eventMenuList.get(i).getMenuname());
                        btnContest.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        btnContest.setVisibility(View.GONE);
                    }
                }

                // Inflated with no parent, so the header view has no layout params from a parent;
                // it is attached with addHeaderView further down.
                ViewGroup headerView = (ViewGroup) layoutInflater.inflate(R.layout.nav_header, null, false);
                ImageView imgEventLogo = (ImageView) headerView.findViewById(R.id.navHeader_imageView);
                TextView txtEventLogo = (TextView) headerView.findViewById(R.id.navHeader_txtEventName);
                TextView txtAddress = (TextView) headerView.findViewById(R.id.navHeader_txtEventAddress);
                TextView txtDate = (TextView) headerView.findViewById(R.id.navHeader_txtEventDate);
                txtEventLogo.setVisibility(View.VISIBLE);
                txtAddress.setVisibility(View.VISIBLE);
                txtDate.setVisibility(View.VISIBLE);

                navHeader_star = (TextView) headerView.findViewById(R.id.navHeader_star);
                navHeader_star.setTypeface(font);
                navHeader_star.setOnClickListener(this);

                // Unboxing the Boolean throws if the reply had no favourite value, which the outer
                // catch takes.
                if (favourite) {
                    _star = 1;
                    navHeader_star.setText(getResources().getString(R.string.icon_fill_star));

                } else {
                    _star = 0;
                    navHeader_star.setText(getResources().getString(R.string.icon_empty_star));
                }

                navHeader_star.setVisibility(View.VISIBLE);
                // Dates are shown as month/day/year with US formatting, whatever the device
                // locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

                txtEventLogo.setText(event_name);


                // Glide loads the logo URL into the header image and shows the placeholder until
                // it arrives.
                Glide.with(ViewEventMapActivity.this)
                        .load(imgURL)
                        .placeholder(getResources().getDrawable(R.drawable.placeholder))
                        .into(imgEventLogo);

                // If either date is null, format throws, the catch prints it, and the missing
                // value stays null, so the text then reads "null to ..." or similar.
                String sd = null, ed = null;
                try {
                    sd = dateFormat.format(start_date);
                    ed = dateFormat.format(end_date);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                txtDate.setText(sd + " to " + ed);

                // Kept for the calendar fragment's STARTDATE and ENDDATE arguments.
                startDate = sd;
                endDate = ed;

                // Address rules: with a state and a city, "city, state country"; with a state and
                // no city, "state country"; with no state, "city country". Example: city "X",
                // state "Y", country "Z" gives "X, Y Z".
                String strAddress = "";
                if (state.length() > 0) {
                    if (!TextUtils.isEmpty(city)) {
                        strAddress = city + ", " + state + " " + country;
                    } else {
                        strAddress = state + " " + country;
                    }
                } else {
                    strAddress = city + " " + country;
                }

                txtAddress.setText(strAddress);
                // The header goes on before setDrawerMenuNew sets the adapter; older Android
                // versions require header views to be added before setAdapter.
                expandableListView.addHeaderView(headerView);
                setDrawerMenuNew();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Schedules the announcement broadcast with an inexact repeating RTC_WAKEUP alarm starting
     * now, with an interval of 1000 ms; the system may batch and delay inexact alarms. Failures
     * are only printed.
     */
    public void startService() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000L, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Cancels any alarm that uses the same PendingIntent; failures are only printed.
     */
    public void stopService() {

        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
