/*
 * Shows one event's screen: a side drawer of menu items over a single fragment container, with
 * four header layouts switched to suit the content shown. Startup is a chain of network replies.
 * onCreate requests the default event (request code 4); completeTask stores that event's id and
 * calls setData. setData posts the event-detail request, and that reply fills eventMenuList, the
 * event fields and eventOwnUrlsModel before setDrawerMenuList builds the drawer header and puts
 * EventMapFragment in the container. Drawer taps reach loadFragment through the group click
 * listener, or a position handler picked by eventMethod through onItemClick. These either swap the
 * container, log analytics or open another activity, using the static Utils.fragmentName to skip
 * reloading the screen already shown. An alarm that broadcasts to AnnouncementReceiver is
 * scheduled in onCreate, setData and onStart, and cancelled in onStop, on the second back press
 * and on sign in or out.
 */
package com.lanlenor.pabs.singleleague;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Pair;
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
import com.lanlenor.pabs.activity.EventOwnUrlsActivity;
import com.lanlenor.pabs.activity.HomeActivity;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.activity.WelcomeActivity;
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
import android.text.TextUtils;
import android.view.Gravity;
import com.lanlenor.pabs.activity.MyApplication;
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
import com.lanlenor.pabs.bean.CurrentEventData;
import com.lanlenor.pabs.bean.CurrentEvent_MainObjectBean;
import com.lanlenor.pabs.bean.EWMarker;
import com.lanlenor.pabs.bean.EventDetail_Areas;
import com.lanlenor.pabs.bean.EventDetail_Data;
import com.lanlenor.pabs.bean.EventDetail_Eventlines;
import com.lanlenor.pabs.bean.EventDetail_Highlighterlines;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.bean.EventDetail_Measurelines;
import com.lanlenor.pabs.bean.EventDetail_Points;
import com.lanlenor.pabs.bean.EventDetail_Polygons;
import com.lanlenor.pabs.utilities.MyConstants;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import com.lanlenor.pabs.activity.ContestsListActivity;
import com.lanlenor.pabs.fragment.RulesFragment;
import com.lanlenor.pabs.fragment.WeatherFragment;
import com.lanlenor.pabs.utilities.AnnouncementReceiver;
import android.app.AlarmManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.lanlenor.pabs.adapter.MenuViewEventWinterparkExpandableListAdapter;
import com.lanlenor.pabs.utilities.MenuContainer;
import com.bumptech.glide.Glide;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

/**
 * The activity is its own listener on three fronts. OnItemClickListener routes drawer rows by
 * position and eventMethod. OnClickListener handles the drawer button, the favourite star and the
 * contest button. CompleteTaskListner receives every AsyncVolleyRequest reply, told apart by the
 * request code passed when the request was made.
 */
public class EventMapWinterParkActivity extends FragmentActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {

    /**
     * Both are reassigned just before each use, so no navigation depends on a manager or
     * transaction left over from an earlier one.
     */
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private DrawerLayout drawer;
    /**
     * Four header variants sit over the container: layout_map for the map, layout_eventdetail for
     * event detail, layout_title for plain titled screens, and layout_TitleIcon for schedule and
     * my-teams screens. Each branch that swaps the fragment shows one of them and hides the rest.
     */
    private LinearLayout layout_TitleIcon, layout_map;
    private RelativeLayout layout_eventdetail, layout_title;
    private ImageView publicevent_backimageView;
    /**
     * publicevent_title shows the event name as soon as the detail reply is parsed. navHeader_star
     * belongs to the drawer header that setDrawerMenuList inflates, and it is replaced each time
     * that method runs.
     */
    private TextView publicevent_title, navHeader_star;
    private Button btnContest;
    /**
     * Event fields copied from the detail reply in completeTask. isPlayOffCreated holds the text
     * true or false. startDate and endDate are different: they are MM/dd/yyyy strings that
     * setDrawerMenuList formats from start_date and end_date, and they stay null until it runs.
     */
    private String eventId, event_name, country, rules, isPlayOffCreated, startDate, endDate, city, state, eventMethod, eventSportId, imgURL, eventScoreType;
    /**
     * font is applied to the favourite star text and contestFont to the contest button; both load
     * from asset files in initUI.
     */
    private Typeface font, contestFont;
    /**
     * A static separate from Utils.fragmentName. Every screen guard in this class reads and writes
     * Utils.fragmentName, not this field.
     */
    public static String fragmentName = "";
    /**
     * Broadcast to AnnouncementReceiver, built in onCreate and again in setData. startService
     * schedules it and stopService cancels it, so both need it built first.
     */
    private PendingIntent pendingIntent;
    /**
     * Request codes given to AsyncVolleyRequest and returned to completeTask to tell replies
     * apart. onCreate and onResume pass the literal 4 for the default-event request, the same
     * value as RESULT_CURRENTEVENT_DATA.
     */
    public final int RESULT_GET_EVENTDETAIL = 0;
    public final int RESULT_ADD_DEVICE = 1;
    public final int RESULT_ADD_FAVOURITE = 2;
    public final int RESULT_CURRENTEVENT_DATA = 4;
    private MenuNav_ListViewAdapter adapter;
    /**
     * Raw dates from the detail reply; setDrawerMenuList formats them into startDate and endDate
     * for the header and for fragment arguments.
     */
    private Date end_date, start_date;
    /**
     * Argument bundle rebuilt by each position handler, usually with itemPosition.
     * setDrawerMenuNew and setDrawerMenu also give it to EventMapFragment, so the map gets
     * whatever the last navigation left, or null if no handler has run yet.
     */
    private Bundle bundle;
    private ConnectionDetector cd;
    /**
     * Boxed flag from the detail reply. setDrawerMenuList unboxes it, so a null value throws there
     * and lands in that method's catch.
     */
    private Boolean favourite;
    private PrefManager prefrence;
    private ListView listViewViewmap;
    private HashMap<String, List<String>> hashMap;
    /**
     * Request pairs for AsyncVolleyRequest. A fresh list is built before each POST. The GET
     * requests in onCreate and onResume send whatever list the field holds at that moment; on
     * first launch that is the empty list from the constructor.
     */
    private List<Pair<String, String>> params;
    /**
     * Group titles and their child lists for the adapter built by setDrawerMenu. Each title maps
     * to an empty list, so the groups have no children.
     */
    private ArrayList<String> header;
    /**
     * Created once in the constructor and refilled field by field from each detail reply. When its
     * hasownurls value is 1, the divisions, schedule, brackets and standings items open
     * EventOwnUrlsActivity with the matching URL instead of showing a fragment.
     */
    private EventOwnUrlsModel eventOwnUrlsModel;
    private ExpandableListView expandableListView;
    private ExpandableListAdapter expandableListAdapter;
    /**
     * Drawer entries in display order: the server's menus from the detail reply, followed by the
     * three items addThreeMenus appends. loadFragment uses the tapped group position as an index
     * into this list.
     */
    private List<EventMenuModel> eventMenuList;
    /**
     * The most recent EventMapFragment put into the container; each map navigation replaces it
     * with a new one.
     */
    private EventMapFragment mainFragment;
    private List<String> manageEvents;
    /**
     * Static back-press counter for onBackPressed. It is 1 after the first press and is reset to 0
     * when the second press finishes the activity.
     */
    static int k;
    /**
     * Static favourite state shown by the star icon: 1 for filled and 0 for empty.
     * setDrawerMenuList sets it from favourite, and each star tap flips it.
     */
    public static int _star;

    /**
     * Runs before onCreate, so ConnectionDetector and PrefManager receive this activity at
     * construction time. The lists start empty, and eventOwnUrlsModel stays unfilled until the
     * first detail reply is parsed.
     */
    public EventMapWinterParkActivity() {
        this.cd = new ConnectionDetector(this);
        this.prefrence = new PrefManager(this);
        this.params = new ArrayList<Pair<String, String>>();
        this.eventOwnUrlsModel = new EventOwnUrlsModel();
        this.eventMenuList = new ArrayList<EventMenuModel>();
    }

    /**
     * Appends history, settings and a sign-in or sign-out item to eventMenuList, each with haslink
     * 0 so setHeaderVisibility acts on them. The third item depends on the stored activity type: 0
     * gives signin, any other value gives signout. loadFragment branches on exactly these ids.
     * completeTask calls this right after copying each data entry's server menus, so the three
     * items always follow that entry's menus.
     */
    private void addThreeMenus() {
        EventMenuModel eventmenu = new EventMenuModel();
        eventmenu.setMenuname(getResources().getString(R.string.history));
        eventmenu.setHaslink("0");
        eventmenu.setMenuid("history");

        EventMenuModel eventmenu1 = new EventMenuModel();
        eventmenu1.setMenuname(getResources().getString(R.string.settings));
        eventmenu1.setHaslink("0");
        eventmenu1.setMenuid("settings");

        EventMenuModel eventmenu2 = new EventMenuModel();
        // Type 0 means signed out throughout this class; the sign-out paths reset it to 0 and the
        // My Teams and favourite checks require 1.
        if (prefrence.getEventDetailMapActivityType() == 0) {
            eventmenu2.setMenuname(getResources().getString(R.string.sign_in));
            eventmenu2.setHaslink("0");
            eventmenu2.setMenuid("signin");
        } else {
            eventmenu2.setMenuname(getResources().getString(R.string.sign_out));
            eventmenu2.setHaslink("0");
            eventmenu2.setMenuid("signout");
        }

        eventMenuList.add(eventmenu);
        eventMenuList.add(eventmenu1);
        eventMenuList.add(eventmenu2);
    }

    /**
     * Drawer handler for the group click listener set in onCreate; i is a group position used as
     * an index into eventMenuList. The fixed ids history, signin and signout are handled first.
     * Every other id goes through getMenuFragment, which also sets the header and logs analytics,
     * and then either opens the menu's own link or swaps the container. An index past the end of
     * the list throws IndexOutOfBoundsException.
     */
    private void loadFragment(int i) {
        // Closing the drawer comes first, so it also closes when the tap opens another activity
        // instead of changing the fragment.
        drawer.closeDrawer(GravityCompat.START);
        if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("history")) {

            setAnalyticsEvent(getResources().getString(R.string.history_event));
            // History keeps the map header, since the container fragment stays in place while
            // HistoryActivity opens over it.
            setHeaderVisibility(true, false, false, false, i);
            Intent intent = new Intent(EventMapWinterParkActivity.this, HistoryActivity.class);
            intent.putExtra("EVENT_ID", eventId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_in_right);
        } else if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("signin")) {
            Intent intent = new Intent(EventMapWinterParkActivity.this, LoginActivity.class);
            // finish() follows the start, so pressing back on the login screen does not return to
            // this event screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_in_right);
        } else if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("signout")) {
            setAnalyticsEvent(getResources().getString(R.string.logout));
            // The type is reset to 0 before leaving, so addThreeMenus and the sign-in checks treat
            // the next visit as signed out.
            prefrence.setEventDetailMapActivityType(0);
            Intent intent = new Intent(EventMapWinterParkActivity.this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_in_right);
        } else {
            // Called before the haslink test, so link items still log their analytics event.
            // setHeaderVisibility inside it leaves the header alone when haslink is 1.
            Fragment fragment = getMenuFragment(eventMenuList.get(i).getMenuid(),i);
            // haslink 1 means the item points to a web address shown by EventOwnUrlsActivity; the
            // container keeps its current fragment.
            if (eventMenuList.get(i).getHaslink().equalsIgnoreCase("1")) {
                Intent intent = new Intent(EventMapWinterParkActivity.this, EventOwnUrlsActivity.class);
                intent.putExtra("URL", eventMenuList.get(i).getMenulink());
                intent.putExtra("EVENT_NAME", event_name);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            } else {
                // Every fragment chosen by getMenuFragment gets the same full argument set.
                // STARTDATE and ENDDATE are null until setDrawerMenuList has formatted the event
                // dates.
                Bundle b = new Bundle();
                b.putString("EVENT_ID", eventId);
                b.putString("EVENT_NAME", event_name);
                b.putString("EVENT_SPOTID", eventSportId);
                b.putString("EVENT_METHOD", eventMethod);
                b.putString("EVENT_SCORE_TYPE", eventScoreType);
                b.putString("STARTDATE", startDate);
                b.putString("ENDDATE", endDate);
                b.putString("PLAY_OFF", isPlayOffCreated);
                b.putString("RULES", rules);
                fragment.setArguments(b);
                // replaceFragment skips the swap when the fragment shown has the same class, and
                // these arguments are then dropped. For example, tapping an unknown menu id while
                // the map is shown keeps the existing EventMapFragment and its arguments.
                replaceFragment(fragment);
            }
        }
    }

    /**
     * Compares classes only, so two menu ids that resolve to the same class, such as eventmap and
     * the default branch, never replace each other. It needs a fragment already in the container,
     * which setDrawerMenuNew provides; with an empty container, findFragmentById returns null and
     * getClass throws. commitAllowingStateLoss lets the swap go ahead even after the activity has
     * saved its state.
     */
    private void replaceFragment(Fragment fragment) {

        // Skip the transaction when a fragment of the same type is already shown
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_viewmap).getClass().equals(fragment.getClass())) {
            return;
        } else {
            fManager = getSupportFragmentManager();
            fTransaction = fManager.beginTransaction();
            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
            fTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Last step of setDrawerMenuList. It binds eventMenuList to the drawer through
     * MenuNewViewEventExpandableListAdapter and puts a new EventMapFragment in the container,
     * which gives replaceFragment something to compare against. The map's arguments are the bundle
     * field, which is null when no position handler has run.
     */
    private void setDrawerMenuNew() {
        expandableListAdapter = new MenuNewViewEventExpandableListAdapter(this, eventMenuList);
        expandableListView.setAdapter(expandableListAdapter);

        mainFragment = new EventMapFragment();
        mainFragment.setArguments(bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Maps b1 to layout_map, b2 to layout_eventdetail, b3 to layout_title and b4 to
     * layout_TitleIcon; each true flag shows its layout and each false flag hides it. For example,
     * gallery passes false, false, true, false, which leaves only layout_title visible. Items with
     * haslink 1 leave all four unchanged, because they open another activity and the current
     * fragment stays.
     */
    private void setHeaderVisibility(boolean b1, boolean b2, boolean b3, boolean b4, int i) {

        if(!eventMenuList.get(i).getHaslink().equalsIgnoreCase("1")) {

            if (b1) {
                layout_map.setVisibility(View.VISIBLE);
            } else {
                layout_map.setVisibility(View.GONE);
            }

            if (b2) {
                layout_eventdetail.setVisibility(View.VISIBLE);
            } else {
                layout_eventdetail.setVisibility(View.GONE);
            }

            if (b3) {
                layout_title.setVisibility(View.VISIBLE);
            } else {
                layout_title.setVisibility(View.GONE);
            }

            if (b4) {
                layout_TitleIcon.setVisibility(View.VISIBLE);
            } else {
                layout_TitleIcon.setVisibility(View.GONE);
            }
        }
    }



    // Handles a drawer menu selection: logs the analytics event and shows the matching screen
    public void LoadFragmentLeague(int position) {
        // Position handler for league events without play-offs: 0 detail, 1 gallery, 2 divisions
        // and teams, 3 schedules and scores, 4 standings, 5 map, 6 local sponsors, 7 my teams, 8
        // social feeds, 9 news, 10 calendar, 11 announcements, 12 history, 13 settings, 14 sign in
        // or out. Fragment cases check Utils.fragmentName so a tap on the screen already shown
        // does nothing. They then log analytics, set the header, swap the container and record the
        // new name.
        bundle = new Bundle();
        // The bundle field is rebuilt on every call. itemPosition goes to every screen opened
        // here, and each case adds its own keys to this same object before handing it over.
        bundle.putInt("itemPosition", position);
        // Closed before the switch, so the drawer also closes for ignored taps and for positions
        // no case handles.
        drawer.closeDrawer(Gravity.START);
        switch (position) {
            case 0:
                // Guard against reloading: Utils.fragmentName names the screen last loaded, and
                // onResume resyncs it from the fragment actually in the container.
                if (!(Utils.fragmentName.equals("EventDetail"))) {
                    Bundle params = new Bundle();
                    String userName = prefrence.getUserName();
                    // An empty or null user name is logged as the guest string, so analytics
                    // always gets a name.
                    if (TextUtils.isEmpty(userName)) {
                        userName = getResources().getString(R.string.guest_user);
                    }
                    params.putString(getResources().getString(R.string.username_event), userName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    // Each screen has its own analytics event name from a string resource. The
                    // parameter keys, username_event and eventname_event, are resource strings
                    // too, so renaming them in resources changes the logged keys.
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), params);
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    // Event detail receives only EVENT_ID and itemPosition; everything else it
                    // shows must come from that id.
                    Fragment fragment = new EventDetailFragment();
                    bundle.putString("EVENT_ID", eventId);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    // commit() throws IllegalStateException if it runs after the activity has
                    // saved its state, unlike the commitAllowingStateLoss used by the social feeds
                    // and news cases.
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    // Recorded after the transaction is queued, so the guard above blocks the next
                    // tap on this item until another screen is chosen.
                    Utils.fragmentName = "EventDetail";
                }
                break;
            case 1:
                // Gallery shows the plain title header and receives the event id and name.
                if (!(Utils.fragmentName.equals("Gallery"))) {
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
                // When the event has its own URLs, this item opens the divisions and teams address
                // in EventOwnUrlsActivity. The container and Utils.fragmentName stay unchanged, so
                // no already-shown guard applies and every tap opens the page again. A null
                // hasownurls value throws NullPointerException at this check.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle params = new Bundle();
                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {
                        userName = getResources().getString(R.string.guest_user);
                    }
                    params.putString(getResources().getString(R.string.username_event), userName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    // Without own URLs the app's DivisionsTeamsFragment is used, guarded like the
                    // other fragment screens.
                    if (!(Utils.fragmentName.equals("DivisionTeams"))) {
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
                        // Divisions and teams is the only screen in this handler that also
                        // receives EVENT_METHOD.
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_METHOD", eventMethod);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commit();
                        layout_map.setVisibility(View.GONE);
                        Utils.fragmentName = "DivisionTeams";
                    }
                }
                break;
            case 3:
                // Same own-URL switch as divisions and teams, using the schedule address; no
                // analytics or guard difference from that case.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle params = new Bundle();
                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {
                        userName = getResources().getString(R.string.guest_user);
                    }
                    params.putString(getResources().getString(R.string.username_event), userName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!(Utils.fragmentName.equals("ScheduleScore"))) {
                        Bundle params = new Bundle();
                        String userName = prefrence.getUserName();
                        if (TextUtils.isEmpty(userName)) {
                            userName = getResources().getString(R.string.guest_user);
                        }
                        params.putString(getResources().getString(R.string.username_event), userName);
                        params.putString(getResources().getString(R.string.eventname_event), event_name);
                        MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);
                        // Schedule screens use the header with the title icon rather than the
                        // plain title, and the map header is hidden before a fragment is chosen.
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        // Schedule fragment choice. Beach soccer always gets its own fragment.
                        // Otherwise score type total gives ScheduleScoreOtherFragment, halves
                        // separates football and flag football from other sports, and quater gives
                        // the football or volleyball quarter fragment. For example, a volleyball
                        // event with halves gets ScheduleScoreOtherHalvesFragment. Any other
                        // combination commits nothing, but the header still switches and
                        // Utils.fragmentName still becomes ScheduleScore.
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            Fragment fragment = new ScheduleScoreBeachSoccerFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        } else {
                            // equalsIgnoreCase, so TOTAL or Total also match; a null
                            // eventScoreType throws here.
                            if (eventScoreType.equalsIgnoreCase("total")) {
                                Fragment fragment = new ScheduleScoreOtherFragment();
                                bundle.putString("EVENT_ID", eventId);
                                bundle.putString("EVENT_NAME", event_name);
                                fragment.setArguments(bundle);
                                fManager = getSupportFragmentManager();
                                fTransaction = fManager.beginTransaction();
                                fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                fTransaction.commit();
                            } else if (eventScoreType.equalsIgnoreCase("halves")) {
                                if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                    Fragment fragment = new ScheduleScoreFootballHalvesFragment();
                                    bundle.putString("EVENT_ID", eventId);
                                    bundle.putString("EVENT_NAME", event_name);
                                    fragment.setArguments(bundle);
                                    fManager = getSupportFragmentManager();
                                    fTransaction = fManager.beginTransaction();
                                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                    fTransaction.commit();
                                } else {
                                    Fragment fragment = new ScheduleScoreOtherHalvesFragment();
                                    bundle.putString("EVENT_ID", eventId);
                                    bundle.putString("EVENT_NAME", event_name);
                                    fragment.setArguments(bundle);
                                    fManager = getSupportFragmentManager();
                                    fTransaction = fManager.beginTransaction();
                                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                    fTransaction.commit();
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
                                    fTransaction.commit();
                                } else if (eventSportId.equals(Utils.event_volleyball)) {
                                    Fragment fragment = new ScheduleScoreVolleyballQuarterFragment();
                                    bundle.putString("EVENT_ID", eventId);
                                    bundle.putString("EVENT_NAME", event_name);
                                    fragment.setArguments(bundle);
                                    fManager = getSupportFragmentManager();
                                    fTransaction = fManager.beginTransaction();
                                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                                    fTransaction.commit();
                                }
                            }
                        }
                        Utils.fragmentName = "ScheduleScore";
                    }
                }
                break;
            case 4:
                // Declared directly in the switch block, so params and userName stay in scope for
                // the later cases; cases 5 onward use params1 and userName1 because redeclaring
                // would not compile. Standings also logs analytics before any check, so every tap
                // is logged, even when standings is already shown or an own URL opens.
                Bundle params = new Bundle();
                String userName = prefrence.getUserName();
                if (TextUtils.isEmpty(userName)) {
                    userName = getResources().getString(R.string.guest_user);
                }
                params.putString(getResources().getString(R.string.username_event), userName);
                params.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), params);
                // Own URLs open the standings address; the analytics event above has already been
                // logged either way.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!(Utils.fragmentName.equals("Standings"))) {
                        // Football and flag football get StandingsFootballFragment, every other
                        // sport gets StandingsFragment, and both receive the same four keys.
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
                            fTransaction.commit();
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
                            fTransaction.commit();
                        }
                        Utils.fragmentName = "Standings";
                    }
                }
                break;
            case 5:
                // The map item is the one that shows layout_map. The new EventMapFragment receives
                // a bundle holding only itemPosition.
                if (!(Utils.fragmentName.equals("EventMap"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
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
                    fTransaction.commit();
                    Utils.fragmentName = "EventMap";
                }
                break;
            case 6:
                // Local sponsors receives the event id and name only.
                if (!(Utils.fragmentName.equals("LocalSponsors"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), params1);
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
            case 7:
                if (!(Utils.fragmentName.equals("MyTeams"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), params1);
                    // Type 1 is the signed-in state. Signed-out users get the login dialog from
                    // Utils and the container is not changed.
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
                    // Set on both paths, so after the login dialog a second tap on My Teams is
                    // ignored until another item records a different name.
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 8:
                if (!(Utils.fragmentName.equals("SocialFeeds"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), params1);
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
                    // commitAllowingStateLoss here, as in the news case, so this swap does not
                    // throw if the activity state has already been saved.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }
                break;
            case 9:
                if (!(Utils.fragmentName.equals("News"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), params1);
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
                // Calendar is the only screen in this handler that receives STARTDATE and ENDDATE,
                // which stay null until setDrawerMenuList formats them.
                if (!(Utils.fragmentName.equals("Calender"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.calendar_event), params1);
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
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Calender";
                }
                break;
            case 11:
                // Announcements receives the event id and name and shows the plain title header.
                if (!(Utils.fragmentName.equals("Announcements"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), params1);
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
                if (!(Utils.fragmentName.equals("History"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.history_event), params1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // History is an activity, not a fragment. The container keeps its fragment and
                    // the title header is set behind it. Recording History blocks a second launch
                    // until onResume rewrites Utils.fragmentName from the foreground fragment;
                    // fragment types onResume does not list leave History in place.
                    Intent i = new Intent(this, HistoryActivity.class);
                    i.putExtra("EVENT_ID", eventId);
                    startActivity(i);
                    Utils.fragmentName = "History";
                }
                break;
            case 13:
                if (!(Utils.fragmentName.equals("Settings"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.settings_event), params1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // The settings fragment is created with no arguments, so it gets neither the
                    // event id nor itemPosition.
                    Fragment fragment = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }
                break;
            case 14:
                // Sign in or out always runs; there is no guard. stopService cancels the
                // announcement alarm first. Signed-in users (type 1) log a logout, are set to type
                // 0 and go to WelcomeActivity. Everyone else is set to type 1 and then
                // LoginActivity opens. Both paths finish this activity.
                Utils.fragmentName = "SignOut";
                stopService();
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    Bundle params2 = new Bundle();
                    params2.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources().getString(R.string.logout), params2);
                    prefrence.setEventDetailMapActivityType(0);
                    Intent intent = new Intent(EventMapWinterParkActivity.this, WelcomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                } else {
                    prefrence.setEventDetailMapActivityType(1);
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                }
                break;
            // Positions past 14 do nothing beyond the drawer close already done above.
            default:
                break;
        }

    }



    /**
     * Loads the screen for the chosen drawer item of a league event with play-offs.
     *
     * @param position index of the chosen drawer item
     */

    public void LoadFragmentLeagueWithPlayOff(int position) {
        // Same scheme as LoadFragmentLeague, with a play-off item inserted at 5 that shifts the
        // rest: 0 detail, 1 gallery, 2 divisions and teams, 3 schedules and scores, 4 standings, 5
        // play-off, 6 map, 7 local sponsors, 8 my teams, 9 social feeds, 10 news, 11 calendar, 12
        // announcements, 13 history, 14 settings, 15 sign in or out. onItemClick sends every
        // League event here, with or without play-offs.
        bundle = new Bundle();
        bundle.putInt("itemPosition", position);
        drawer.closeDrawer(GravityCompat.START);
        switch (position) {

            // Event detail again gets only EVENT_ID and itemPosition, with the event-detail header
            // shown and the others hidden.
            case 0: // Event Detail fragment
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle event = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name))
                        name = getResources().getString(R.string.guest_user);
                    event.putString(getResources().getString(R.string.username_event), name);
                    event.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), event);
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

            case 1: // Gallery fragment
                if (!Utils.fragmentName.equals("Gallery")) {
                    Bundle event = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name))
                        name = getResources().getString(R.string.guest_user);
                    event.putString(getResources().getString(R.string.username_event), name);
                    event.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.gallery_event), event);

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
            case 2: // Divisions Teams fragment
                // Own URLs skip the guard and leave Utils.fragmentName unchanged. The else below
                // has no braces, so only the following if block belongs to it.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle event = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name))
                        name = getResources().getString(R.string.guest_user);
                    event.putString(getResources().getString(R.string.username_event), name);
                    event.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), event);
                    Intent mainIntent = new Intent(EventMapWinterParkActivity.this, EventOwnUrlsActivity.class);
                    mainIntent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    mainIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(mainIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else
                    if (!Utils.fragmentName.equals("DivisionTeams")) {
                        Bundle event = new Bundle();
                        String name = prefrence.getUserName();
                        if (TextUtils.isEmpty(name))
                            name = getResources().getString(R.string.guest_user);
                        event.putString(getResources().getString(R.string.username_event), name);
                        event.putString(getResources().getString(R.string.eventname_event), event_name);
                        MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), event);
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
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commit();
                        layout_map.setVisibility(View.GONE);

                        Utils.fragmentName = "DivisionTeams";
                    }
                break;
            case 3: // Schedules and scores fragment
                // Own URLs take the schedule address. Otherwise the fragment chosen below follows
                // the same sport and score-type rules as the league handler.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle event = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name))
                        name = getResources().getString(R.string.guest_user);
                    event.putString(getResources().getString(R.string.username_event), name);
                    event.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), event);
                    Intent mainIntent = new Intent(EventMapWinterParkActivity.this, EventOwnUrlsActivity.class);
                    mainIntent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    mainIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(mainIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else
                    if (!Utils.fragmentName.equals("ScheduleScore")) {
                        Bundle event = new Bundle();
                        String name = prefrence.getUserName();
                        if (TextUtils.isEmpty(name))
                            name = getResources().getString(R.string.guest_user);
                        event.putString(getResources().getString(R.string.username_event), name);
                        event.putString(getResources().getString(R.string.eventname_event), event_name);
                        MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), event);
                        // Schedule screens use the icon header; the plain title, event-detail and
                        // map headers are hidden.
                        layout_TitleIcon.setVisibility(View.VISIBLE);

                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);


                        // Unlike LoadFragmentLeague, every schedule fragment here also gets
                        // EVENT_SPOTID, EVENT_SCORE_TYPE and PLAY_OFF. PLAY_OFF is
                        // isPlayOffCreated, the text true or false set in completeTask, or null if
                        // no detail reply has been parsed.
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
                            fTransaction.commit();

                        } else {

                            if (eventScoreType.equalsIgnoreCase("total")) {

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
                                fTransaction.commit();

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
                                    fTransaction.commit();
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
                                    fTransaction.commit();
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
                                    fTransaction.commit();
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
                                    fTransaction.commit();
                                }


                            }

                        }


                        // Set even when no branch above committed a fragment, for example a quater
                        // event whose sport is neither football nor volleyball.
                        Utils.fragmentName = "ScheduleScore";
                    }
                break;
            // This case has its own braces, so its event and name locals end at the closing brace
            // and case 6 can declare them again. Analytics is logged before the own-URL and guard
            // checks, so every tap is counted.
            case 4: { // Standings fragment
                Bundle event = new Bundle();
                String name = prefrence.getUserName();
                if (TextUtils.isEmpty(name))
                    name = getResources().getString(R.string.guest_user);
                event.putString(getResources().getString(R.string.username_event), name);
                event.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), event);
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent mainIntent = new Intent(EventMapWinterParkActivity.this, EventOwnUrlsActivity.class);
                    mainIntent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    mainIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(mainIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else
                    if (!Utils.fragmentName.equals("Standings")) {
                        // Football and flag football get StandingsFootballFragment and every other
                        // sport StandingsFragment; neither receives PLAY_OFF.
                        if(eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball) ) {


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
                            fTransaction.commit();
                        }else {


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
                            fTransaction.commit();
                        }
                        Utils.fragmentName = "Standings";
                    }

                break;
            }
            case 5: // Play-off fragment
                // Play-off screen: PlayOffFragment with event id, name, sport and score type. The
                // map header is hidden before the commit, and the commit allows state loss.
                if (!Utils.fragmentName.equals("PlayOff")) {
                    Bundle event1 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event1.putString(getResources().getString(R.string.username_event), nameEvent);
                    event1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.playoff), event1);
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

            // The map is at position 6 in this layout, and its fragment receives only
            // itemPosition.
            case 6:
                if (!Utils.fragmentName.equals("EventMap")) {
                    Bundle event = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name))
                        name = getResources().getString(R.string.guest_user);
                    event.putString(getResources().getString(R.string.username_event), name);
                    event.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), event);
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    mainFragment = new EventMapFragment();
                    mainFragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commit();
                    Utils.fragmentName = "EventMap";
                }
                break;
            case 7: // Local Sponsor fragment
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    Bundle event1 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event1.putString(getResources().getString(R.string.username_event), nameEvent);
                    event1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), event1);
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
                // My Teams needs type 1. The name is recorded even when only the login dialog
                // appears, which blocks a repeat tap until another screen is chosen.
                if (!Utils.fragmentName.equals("MyTeams")) {
                    Bundle event1 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event1.putString(getResources().getString(R.string.username_event), nameEvent);
                    event1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), event1);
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

                        Utils.dialogLogIn(EventMapWinterParkActivity.this);

                    }

                    Utils.fragmentName = "MyTeams";
                }
                break;
            // Social feeds and news commit with state loss allowed, as in the league handler; the
            // other fragment cases use commit().
            case 9: // Event Social Feeds
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    Bundle event1 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event1.putString(getResources().getString(R.string.username_event), nameEvent);
                    event1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), event1);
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
            case 10: // Event News
                if (!Utils.fragmentName.equals("News")) {
                    Bundle event2 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event2.putString(getResources().getString(R.string.username_event), nameEvent);
                    event2.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), event2);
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
            // Calendar receives the formatted start and end dates plus sport and score type; the
            // dates are null before setDrawerMenuList runs.
            case 11: // Event Calender
                if (!Utils.fragmentName.equals("Calender")) {
                    Bundle event1 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event1.putString(getResources().getString(R.string.username_event), nameEvent);
                    event1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.calendar_event), event1);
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
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "Calender";
                }
                break;
            case 12: // Announcements Fragment
                if (!Utils.fragmentName.equals("Announcements")) {
                    Bundle event3 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event3.putString(getResources().getString(R.string.username_event), nameEvent);
                    event3.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), event3);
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
            // Launches HistoryActivity over the current fragment; the History name then blocks
            // relaunch until onResume resyncs Utils.fragmentName.
            case 13: // Event History
                if (!Utils.fragmentName.equals("History")) {
                    Bundle event4 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event4.putString(getResources().getString(R.string.username_event), nameEvent);
                    event4.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.history_event), event4);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    Intent mainIntent = new Intent(EventMapWinterParkActivity.this, HistoryActivity.class);
                    mainIntent.putExtra("EVENT_ID", eventId);
                    startActivity(mainIntent);
                    Utils.fragmentName = "History";
                }
                break;

            case 14: // Settings fragment
                if (!Utils.fragmentName.equals("Settings")) {
                    Bundle event4 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event4.putString(getResources().getString(R.string.username_event), nameEvent);
                    event4.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.settings_event), event4);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // This local named mainFragment hides the EventMapFragment field inside this
                    // case, so the field keeps the last map instance.
                    FragmentWinterParkSettings mainFragment = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commit();


                    Utils.fragmentName = "Settings";
                }

                break;

            // stopService runs before either branch, so the announcement alarm is cancelled on
            // both paths; no Utils.fragmentName guard applies here.
            case 15: // Sign out when logged in, otherwise go to the login screen
                Utils.fragmentName = "SignOut";
                stopService();
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    Bundle event5 = new Bundle();
                    event5.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources().getString(R.string.logout), event5);
                    prefrence.setEventDetailMapActivityType(0);
                    Intent intent = new Intent(EventMapWinterParkActivity.this, WelcomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                } else {
                    prefrence.setEventDetailMapActivityType(1);
                    Intent intent = new Intent(EventMapWinterParkActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                }
                break;

        }

    }



    /**
     * Position handler for events whose method is Other, with a shorter list: 0 detail, 1 gallery,
     * 2 map, 3 social feeds, 4 news, 5 local sponsors, 6 announcements, 7 history, 8 settings, 9
     * sign in or out. No case checks own URLs, chooses by sport or score type, or offers
     * divisions, schedules or standings.
     */
    public void LoadFragmentOther(int position) {
        // Unlike the other handlers, this one puts no itemPosition in the bundle, so screens
        // opened from here receive only the keys each case adds.
        bundle = new Bundle();

        // The drawer closes before the switch, also for positions no case matches.
        drawer.closeDrawer(Gravity.START);
        switch (position) {
            case 0:
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle bundle_event = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_event.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_event.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.event_detail_event), bundle_event);
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    // Event detail gets only EVENT_ID here, since no itemPosition was stored.
                    Fragment fragment2 = new EventDetailFragment();

                    bundle.putString("EVENT_ID", eventId);
                    fragment2.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment2);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "EventDetail";
                }
                break;

            case 1:
                if (!Utils.fragmentName.equals("Gallery")) {
                    Bundle bundle_event_gallery = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_event_gallery.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_event_gallery.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.gallery_event), bundle_event_gallery);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment = new GalleryFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);

                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Gallery";
                }
                break;

            case 2:
                if (!Utils.fragmentName.equals("EventMap")) {
                    Bundle bundle_event_map = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_event_map.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_event_map.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.event_map_event), bundle_event_map);
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    // The map fragment here receives the new bundle with no keys at all.
                    mainFragment = new EventMapFragment();
                    mainFragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            mainFragment);
                    fTransaction.commit();

                    Utils.fragmentName = "EventMap";
                }
                break;

            case 3:

                // Social feeds gets event id, sport id, score type and name, and commits with
                // state loss allowed.
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    Bundle bundle_social = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_social.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_social.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.social_feeds_event), bundle_social);
                    layout_title.setVisibility(View.VISIBLE);

                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment3 = new SocialFeedsFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);

                    fragment3.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment3);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }
                break;

            case 4:

                if (!Utils.fragmentName.equals("News")) {
                    Bundle bundle_news = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_news.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_news.putString(getResources()
                            .getString(R.string.eventname_event), event_name);

                    MyApplication.setLogEvent(getResources()
                            .getString(R.string.news_event), bundle_news);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment4 = new NewsFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);

                    fragment4.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment4);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "News";
                }
                break;
            case 5:
                // Local sponsors receives event id and name and shows the plain title header.
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    Bundle bundle_local = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_local.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_local.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.local_sponsor), bundle_local);
                    layout_title.setVisibility(View.VISIBLE);

                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment newfragment = new LocalSponsorsFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);

                    newfragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            newfragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "LocalSponsors";

                }
                break;

            case 6:
                // Announcements receives event id and name and shows the plain title header.
                if (!Utils.fragmentName.equals("Announcements")) {
                    Bundle bundle_ana = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_ana.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_ana.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.announcements_event), bundle_ana);
                    layout_title.setVisibility(View.VISIBLE);

                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment newfragment_ana = new AnnouncementsFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);

                    newfragment_ana.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            newfragment_ana);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "Announcements";

                }
                break;
            case 7:
                // The guard and the assignment below both use the text Histoty, so they match each
                // other but not the History value the other handlers and onResume write.
                if (!Utils.fragmentName.equals("Histoty")) {
                    Bundle bundle_history = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_history.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_history.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.history_event), bundle_history);

                    layout_title.setVisibility(View.VISIBLE);

                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // History opens as an activity; the container keeps its fragment behind it.
                    Intent i = new Intent(EventMapWinterParkActivity.this,
                            HistoryActivity.class);
                    i.putExtra("EVENT_ID", eventId);
                    startActivity(i);

                    Utils.fragmentName = "Histoty";
                    break;
                }
                break;

            case 8:
                if (!Utils.fragmentName.equals("Settings")) {
                    Bundle bundle_settings = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_settings.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_settings.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.settings_event), bundle_settings);
                    layout_title.setVisibility(View.VISIBLE);

                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // Settings is created without arguments, as in the other handlers.
                    FragmentWinterParkSettings fragment5 = new FragmentWinterParkSettings();

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment5);
                    fTransaction.commit();

                    Utils.fragmentName = "Settings";
                }
                break;

            case 9:

                // Same sign in or out flow as the other handlers: the alarm is cancelled, the
                // stored type flips between 1 and 0, and this activity finishes.
                Utils.fragmentName = "SignOut";
                stopService();
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    Bundle bundle_logout = new Bundle();
                    bundle_logout.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources()
                            .getString(R.string.logout), bundle_logout);
                    prefrence.setEventDetailMapActivityType(0);

                    Intent intent_about = new Intent(this,
                            WelcomeActivity.class);
                    intent_about.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_about);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_in_right);
                } else {
                    prefrence.setEventDetailMapActivityType(1);
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_in_right);
                }

                break;
        }
    }



    /**
     * Tournament handler used by onItemClick: 0 detail, 1 gallery, 2 divisions and teams, 3
     * schedules and scores, 4 brackets, 5 standings, 6 map, 7 local sponsors, 8 my teams, 9 social
     * feeds, 10 news, 11 announcements, 12 history, 13 settings, 14 sign in or out. There is no
     * calendar or play-off item, and standings always use StandingsTournamentFragment.
     */
    public void LoadFragmentTournaments(int position) {
        bundle = new Bundle();
        bundle.putInt("itemPosition", position);
        drawer.closeDrawer(Gravity.START);
        // One variable shared by all cases for the analytics user name; each case reassigns it
        // before use, so no value carries over from an earlier tap.
        String sUserName = "";
        switch (position) {
            case 0:
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    // Ternary form of the guest fallback: an empty or null name becomes the guest
                    // string.
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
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
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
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
                // The own-URL branch and the guarded fragment branch are written as if and
                // else-if, so own URLs skip both the guard and the name update.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);

                    Intent in = new Intent(this, EventOwnUrlsActivity.class);
                    in.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    in.putExtra("EVENT_NAME", event_name);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (!Utils.fragmentName.equals("DivisionTeams")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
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
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "DivisionTeams";
                }
                break;
            case 3:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {

                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);

                    Intent in = new Intent(this, EventOwnUrlsActivity.class);
                    in.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    in.putExtra("EVENT_NAME", event_name);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (!Utils.fragmentName.equals("ScheduleScore")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);

                    layout_TitleIcon.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // Starts as null and is assigned only by the branch that matches. With no
                    // match nothing is committed, but the header and Utils.fragmentName still
                    // switch.
                    Fragment fragment = null;
                    // Tournament schedules receive only EVENT_ID and EVENT_NAME besides
                    // itemPosition; no sport, score type or play-off flag.
                    if (eventSportId.equals(Utils.event_beachsoccer)) {
                        fragment = new ScheduleScoreBeachSoccerFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commit();

                    } else if (eventScoreType
                            .equalsIgnoreCase("total")) {
                        fragment = new ScheduleScoreOtherFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commit();
                    } else if (eventScoreType
                            .equalsIgnoreCase("halves")) {
                        if (eventSportId.equals(Utils.event_football)
                                || eventSportId.equals(Utils.event_flagFootball)) {
                            fragment = new ScheduleScoreFootballHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();

                        } else {
                            fragment = new ScheduleScoreOtherHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        }
                    } else if (eventScoreType
                            .equalsIgnoreCase("quater")) {
                        if (eventSportId.equals(Utils.event_football)
                                || eventSportId.equals(Utils.event_flagFootball)) {
                            fragment = new ScheduleScoreFootballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        } else if (eventSportId.equals(Utils.event_volleyball)) {
                            fragment = new ScheduleScoreVolleyballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        }

                    }
                    Utils.fragmentName = "ScheduleScore";
                }
                break;
            case 4:

                // Declared at switch level and logged before any check, so brackets analytics
                // fires on every tap. Case 5 reuses this name by plain assignment: it is in scope
                // there, but Java requires a fresh value because case 4's initializer does not run
                // when the switch jumps straight to case 5.
                Bundle params = new Bundle();
                sUserName = prefrence.getUserName();
                sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                params.putString(getResources().getString(R.string.username_event), sUserName);
                params.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.brackets_event), params);

                // Own URLs open the bracket address; otherwise BracketsFragment is guarded by the
                // Brackets name.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent in = new Intent(this, EventOwnUrlsActivity.class);
                    in.putExtra("URL", eventOwnUrlsModel.getBracketurl());
                    in.putExtra("EVENT_NAME", event_name);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (!Utils.fragmentName.equals("Brackets")) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment = new BracketsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Brackets";
                }
                break;
            case 5:
                // Assigned, not declared, because params from case 4 is still in scope; analytics
                // is again logged before the checks.
                params = new Bundle();
                sUserName = prefrence.getUserName();
                sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                params.putString(getResources().getString(R.string.username_event), sUserName);
                params.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), params);

                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent in = new Intent(this, EventOwnUrlsActivity.class);
                    in.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    in.putExtra("EVENT_NAME", event_name);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (!Utils.fragmentName.equals("Standings")) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // Standings always use the tournament fragment here, with four keys and a
                    // commit that allows state loss.
                    Fragment fragment = new StandingsTournamentFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);

                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "Standings";
                }
                break;
            case 6:
                if (!Utils.fragmentName.equals("EventMap")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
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
                    fTransaction.replace(R.id.fragment_container_viewmap,
                            mainFragment);
                    fTransaction.commit();
                    Utils.fragmentName = "EventMap";
                }
                break;
            case 7:
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), params1);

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
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), params1);

                    // My Teams requires type 1; otherwise the login dialog appears and the name is
                    // still recorded.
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
                        Utils.dialogLogIn(EventMapWinterParkActivity.this);
                    }
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 9:
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), params1);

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
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), params1);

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
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), params1);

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
                if (!Utils.fragmentName.equals("History")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.history_event), params1);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // History opens as an activity; HistoryActivity receives only the event id.
                    Intent in = new Intent(EventMapWinterParkActivity.this, HistoryActivity.class);
                    in.putExtra("EVENT_ID", eventId);
                    startActivity(in);
                    Utils.fragmentName = "History";
                }
                break;
            case 13:
                if (!Utils.fragmentName.equals("Settings")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.settings_event), params1);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    Fragment fragment = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }

                break;
            case 14:
                // Sign in or out: alarm cancelled, then logout plus WelcomeActivity for type 1, or
                // type set to 1 plus LoginActivity otherwise; the activity finishes either way.
                Utils.fragmentName = "SignOut";
                stopService();
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    Bundle params2 = new Bundle();
                    params2.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources().getString(R.string.logout), params2);
                    prefrence.setEventDetailMapActivityType(0);

                    Intent in = new Intent(EventMapWinterParkActivity.this, WelcomeActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_in_right);
                } else {
                    prefrence.setEventDetailMapActivityType(1);
                    Intent in = new Intent(EventMapWinterParkActivity.this, LoginActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_in_right);
                }
                break;
        }
    }



	// Switches the displayed fragment or screen according to the selected drawer item position.
	public void LoadFragmentTournamentsWithPlayOff(int position) {
		// Positions: 0 detail, 1 gallery, 2 divisions and teams, 3 schedules and scores, 4
		// brackets, 5 standings, 6 play-off, 7 map, 8 local sponsors, 9 my teams, 10 social feeds,
		// 11 news, 12 announcements, 13 history, 14 settings, 15 sign in or out. Local Bundle
		// variables named bundle hide the field, so fragment arguments go through this.bundle
		// while analytics uses the local.
		bundle = new Bundle();
		bundle.putInt("itemPosition", position);
		drawer.closeDrawer(Gravity.START);
		switch (position) {
		case 0:
			if (!Utils.fragmentName.equals("EventDetail")) {
				// This local hides the field only inside the if block. It carries the analytics
				// parameters, while this.bundle carries the fragment arguments.
				Bundle bundle = new Bundle();
				String name = prefrence.getUserName();
				if (TextUtils.isEmpty(name)) {
					name = getResources().getString(R.string.guest_user);
				}
				bundle.putString(
						getResources().getString(R.string.username_event), name);
				bundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.event_detail_event),
						bundle);
				layout_eventdetail.setVisibility(View.VISIBLE);
				layout_title.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				Fragment eventDetailFragment = new EventDetailFragment();
				// The explicit this is needed because the local bundle above hides the field
				// within this block.
				this.bundle.putString("EVENT_ID", eventId);
				eventDetailFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						eventDetailFragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "EventDetail";
			}
			break;
		case 1:
			if (!Utils.fragmentName.equals("Gallery")) {
				Bundle bundle = new Bundle();
				String name = prefrence.getUserName();
				if (TextUtils.isEmpty(name)) {
					name = getResources().getString(R.string.guest_user);
				}
				bundle.putString(
						getResources().getString(R.string.username_event), name);
				bundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.gallery_event),
						bundle);
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment galleryFragment = new GalleryFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_NAME", event_name);
				galleryFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						galleryFragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "Gallery";
			}

			break;

		case 2:
			// Own URLs open the divisions and teams address, with no guard and no name update.
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Bundle bundle = new Bundle();
				String name = prefrence.getUserName();
				if (TextUtils.isEmpty(name)) {
					name = getResources().getString(R.string.guest_user);
				}
				bundle.putString(
						getResources().getString(R.string.username_event), name);
				bundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(getResources().getString(
						R.string.divisions_teams), bundle);
				Intent intent = new Intent(this, EventOwnUrlsActivity.class);
				intent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
				intent.putExtra("EVENT_NAME", event_name);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else {
				// Fallback fragment branch; its local bundle again holds analytics only.
				if (!Utils.fragmentName.equals("DivisionTeams")) {
					Bundle bundle = new Bundle();
					String name = prefrence.getUserName();
					if (TextUtils.isEmpty(name)) {
						name = getResources().getString(R.string.guest_user);
					}
					bundle.putString(getResources().getString(
							R.string.username_event), name);
					bundle.putString(getResources().getString(
							R.string.eventname_event), event_name);
					MyApplication.setLogEvent(getResources().getString(
							R.string.divisions_teams), bundle);
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					Fragment divisionsteamsFragment = new DivisionsTeamsFragment();
					this.bundle.putString("EVENT_ID", eventId);
					this.bundle.putString("EVENT_NAME", event_name);
					this.bundle.putString("EVENT_SPOTID", eventSportId);
					this.bundle.putString("EVENT_METHOD", eventMethod);
					this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					divisionsteamsFragment.setArguments(this.bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap,
							divisionsteamsFragment);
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
				Bundle bundle = new Bundle();
				String name = prefrence.getUserName();
				if (TextUtils.isEmpty(name)) {
					name = getResources().getString(R.string.guest_user);
				}
				bundle.putString(
						getResources().getString(R.string.username_event), name);
				bundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(getResources().getString(
						R.string.schedules_scores), bundle);

				Intent intent = new Intent(this, EventOwnUrlsActivity.class);
				intent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
				intent.putExtra("EVENT_NAME", event_name);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else {
				if (!Utils.fragmentName.equals("ScheduleScore")) {
					Bundle bundle = new Bundle();
					String name = prefrence.getUserName();
					if (TextUtils.isEmpty(name)) {
						name = getResources().getString(R.string.guest_user);
					}
					bundle.putString(getResources().getString(
							R.string.username_event), name);
					bundle.putString(getResources().getString(
							R.string.eventname_event), event_name);
					MyApplication.setLogEvent(getResources().getString(
							R.string.schedules_scores), bundle);
					layout_TitleIcon.setVisibility(View.VISIBLE);
					layout_title.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_map.setVisibility(View.GONE);

					// Schedule fragments here receive EVENT_SPOTID, EVENT_SCORE_TYPE and PLAY_OFF
					// as well as id and name; the choice of fragment follows the same sport and
					// score-type rules as the other handlers.
					if (eventSportId.equals(Utils.event_beachsoccer)) {
						Fragment scheduleScoreFragment = new ScheduleScoreBeachSoccerFragment();
						this.bundle.putString("EVENT_ID", eventId);
						this.bundle.putString("EVENT_NAME", event_name);
						this.bundle.putString("EVENT_SPOTID", eventSportId);
						this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
						this.bundle.putString("PLAY_OFF", isPlayOffCreated);
						scheduleScoreFragment.setArguments(this.bundle);
						fManager = getSupportFragmentManager();
						fTransaction = fManager.beginTransaction();
						fTransaction.replace(R.id.fragment_container_viewmap,
								scheduleScoreFragment);
						fTransaction.commit();
					} else if (eventScoreType.equalsIgnoreCase("total")) {
						Fragment scheduleScoreFragment = new ScheduleScoreOtherFragment();
						this.bundle.putString("EVENT_ID", eventId);
						this.bundle.putString("EVENT_NAME", event_name);
						this.bundle.putString("EVENT_SPOTID", eventSportId);
						this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
						this.bundle.putString("PLAY_OFF", isPlayOffCreated);
						scheduleScoreFragment.setArguments(this.bundle);
						fManager = getSupportFragmentManager();
						fTransaction = fManager.beginTransaction();
						fTransaction.replace(R.id.fragment_container_viewmap,
								scheduleScoreFragment);
						fTransaction.commit();
					} else if (eventScoreType.equalsIgnoreCase("halves")) {
						if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
							Fragment scheduleScoreFragment = new ScheduleScoreFootballHalvesFragment();
							this.bundle.putString("EVENT_ID", eventId);
							this.bundle.putString("EVENT_NAME", event_name);
							this.bundle.putString("EVENT_SPOTID", eventSportId);
							this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
							this.bundle.putString("PLAY_OFF", isPlayOffCreated);
							scheduleScoreFragment.setArguments(this.bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap,
									scheduleScoreFragment);
							fTransaction.commit();
						} else {
							Fragment scheduleScoreFragment = new ScheduleScoreOtherHalvesFragment();
							this.bundle.putString("EVENT_ID", eventId);
							this.bundle.putString("EVENT_NAME", event_name);
							this.bundle.putString("EVENT_SPOTID", eventSportId);
							this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
							this.bundle.putString("PLAY_OFF", isPlayOffCreated);
							scheduleScoreFragment.setArguments(this.bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap,
									scheduleScoreFragment);
							fTransaction.commit();
						}
					} else if (eventScoreType.equalsIgnoreCase("quater")) {
						if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
							Fragment scheduleScoreFragment = new ScheduleScoreFootballQuarterFragment();
							this.bundle.putString("EVENT_ID", eventId);
							this.bundle.putString("EVENT_NAME", event_name);
							this.bundle.putString("EVENT_SPOTID", eventSportId);
							this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
							this.bundle.putString("PLAY_OFF", isPlayOffCreated);
							scheduleScoreFragment.setArguments(this.bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap,
									scheduleScoreFragment);
							fTransaction.commit();
						} else if (eventSportId.equals(Utils.event_volleyball)) {
							Fragment scheduleScoreFragment = new ScheduleScoreVolleyballQuarterFragment();
							this.bundle.putString("EVENT_ID", eventId);
							this.bundle.putString("EVENT_NAME", event_name);
							this.bundle.putString("EVENT_SPOTID", eventSportId);
							this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
							this.bundle.putString("PLAY_OFF", isPlayOffCreated);
							scheduleScoreFragment.setArguments(this.bundle);
							fManager = getSupportFragmentManager();
							fTransaction = fManager.beginTransaction();
							fTransaction.replace(
									R.id.fragment_container_viewmap,
									scheduleScoreFragment);
							fTransaction.commit();
						}
					}
					Utils.fragmentName = "ScheduleScore";
				}
			}
			break;

		case 4:
			// Declared at switch level, so this bundle and name hide the field and stay in scope
			// through case 15. The later cases therefore use new names such as standingbundle,
			// mapbundle and name2, and write the field through this.bundle.
			Bundle bundle = new Bundle();
			String name = prefrence.getUserName();
			if (TextUtils.isEmpty(name)) {
				name = getResources().getString(R.string.guest_user);
			}
			bundle.putString(
					getResources().getString(R.string.username_event), name);
			bundle.putString(getResources().getString(R.string.eventname_event),
					event_name);
			MyApplication.setLogEvent(
					getResources().getString(R.string.brackets_event), bundle);

			// Own URLs open the bracket address; the analytics event above is logged in both
			// outcomes.
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Intent intent = new Intent(this, EventOwnUrlsActivity.class);
				intent.putExtra("URL", eventOwnUrlsModel.getBracketurl());
				intent.putExtra("EVENT_NAME", event_name);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else {
				if (!Utils.fragmentName.equals("Brackets")) {
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					Fragment bracketsfragment = new BracketsFragment();
					this.bundle.putString("EVENT_ID", eventId);
					this.bundle.putString("EVENT_NAME", event_name);
					this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					bracketsfragment.setArguments(this.bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap,
							bracketsfragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
					Utils.fragmentName = "Brackets";
				}
			}
			break;

		case 5:
			// A new name is needed because the bundle declared in case 4 is still in scope;
			// standings analytics is logged before the checks, like brackets.
			Bundle standingbundle = new Bundle();
			String standingname = prefrence.getUserName();
			if (TextUtils.isEmpty(standingname)) {
				standingname = getResources().getString(R.string.guest_user);
			}
			standingbundle.putString(
					getResources().getString(R.string.username_event),
					standingname);
			standingbundle.putString(
					getResources().getString(R.string.eventname_event),
					event_name);
			MyApplication.setLogEvent(
					getResources().getString(R.string.standings_event),
					standingbundle);
			if (eventOwnUrlsModel != null
					&& eventOwnUrlsModel.getHasownurls()
							.equalsIgnoreCase("1")) {
				Intent intent = new Intent(this, EventOwnUrlsActivity.class);
				intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
				intent.putExtra("EVENT_NAME", event_name);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			} else {
				if (!Utils.fragmentName.equals("Standings")) {
					layout_title.setVisibility(View.VISIBLE);
					layout_TitleIcon.setVisibility(View.GONE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_map.setVisibility(View.GONE);
					Fragment standingsFragment = new StandingsTournamentFragment();
					this.bundle.putString("EVENT_ID", eventId);
					this.bundle.putString("EVENT_NAME", event_name);
					this.bundle.putString("EVENT_SPOTID", eventSportId);
					this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					standingsFragment.setArguments(this.bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap,
							standingsFragment);
					fTransaction.commitAllowingStateLoss();
					Utils.fragmentName = "Standings";
				}
			}
			break;

		case 6:
			// Play-off here commits with commit(), while the league play-off handler uses
			// commitAllowingStateLoss for the same fragment.
			if (!Utils.fragmentName.equals("PlayOff")) {
				Bundle playoffBundle = new Bundle();
				String playoffname = prefrence.getUserName();
				if (TextUtils.isEmpty(playoffname)) {
					playoffname = getResources().getString(R.string.guest_user);
				}
				playoffBundle.putString(
						getResources().getString(R.string.username_event),
						playoffname);
				playoffBundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.playoff), playoffBundle);
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_map.setVisibility(View.GONE);
				Fragment playoffFragment = new PlayOffFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_NAME", event_name);
				this.bundle.putString("EVENT_SPOTID", eventSportId);
				this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				playoffFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						playoffFragment);
				fTransaction.commit();
				Utils.fragmentName = "PlayOff";
			}
			break;

		case 7:
			if (!Utils.fragmentName.equals("EventMap")) {
				Bundle mapbundle = new Bundle();
				String mapName = prefrence.getUserName();
				if (TextUtils.isEmpty(mapName)) {
					mapName = getResources().getString(R.string.guest_user);
				}
				mapbundle.putString(
						getResources().getString(R.string.username_event),
						mapName);
				mapbundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.event_map_event),
						mapbundle);
				layout_map.setVisibility(View.VISIBLE);
				layout_title.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				mainFragment = new EventMapFragment();
				// this.bundle holds only itemPosition at this point, since this case adds no other
				// keys.
				mainFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						mainFragment);
				fTransaction.commit();
				Utils.fragmentName = "EventMap";
			}
			break;

		case 8:
			if (!Utils.fragmentName.equals("LocalSponsors")) {
				Bundle bundle2 = new Bundle();
				String name2 = prefrence.getUserName();
				if (TextUtils.isEmpty(name2)) {
					name2 = getResources().getString(R.string.guest_user);
				}
				bundle2.putString(
						getResources().getString(R.string.username_event), name2);
				bundle2.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.local_sponsor),
						bundle2);
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				// A local named like the class. In the setArguments call below, Java reads the
				// name as this variable, while after new it still names the class.
				Fragment LocalSponsorsFragment = new LocalSponsorsFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_NAME", event_name);
				LocalSponsorsFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						LocalSponsorsFragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "LocalSponsors";
			}
			break;

		case 9:
			if (!Utils.fragmentName.equals("MyTeams")) {
				Bundle bundle3 = new Bundle();
				String name3 = prefrence.getUserName();
				if (TextUtils.isEmpty(name3)) {
					name3 = getResources().getString(R.string.guest_user);
				}
				bundle3.putString(
						getResources().getString(R.string.username_event), name3);
				bundle3.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.my_teams_event),
						bundle3);
				// My Teams requires type 1; otherwise Utils shows the login dialog, and the
				// MyTeams name is still recorded.
				if (prefrence.getEventDetailMapActivityType() == 1) {
					layout_TitleIcon.setVisibility(View.VISIBLE);
					layout_eventdetail.setVisibility(View.GONE);
					layout_title.setVisibility(View.GONE);
					Fragment myTeamsFragment = new MyTeamsFragment();
					this.bundle.putString("EVENT_ID", eventId);
					this.bundle.putString("EVENT_SPOTID", eventSportId);
					this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
					this.bundle.putString("EVENT_NAME", event_name);
					myTeamsFragment.setArguments(this.bundle);
					fManager = getSupportFragmentManager();
					fTransaction = fManager.beginTransaction();
					fTransaction.replace(R.id.fragment_container_viewmap,
							myTeamsFragment);
					fTransaction.commit();
					layout_map.setVisibility(View.GONE);
				} else {
					Utils.dialogLogIn(this);
				}
				Utils.fragmentName = "MyTeams";
			}
			break;

		case 10:
			if (!Utils.fragmentName.equals("SocialFeeds")) {
				Bundle bundle4 = new Bundle();
				String name4 = prefrence.getUserName();
				if (TextUtils.isEmpty(name4)) {
					name4 = getResources().getString(R.string.guest_user);
				}
				bundle4.putString(
						getResources().getString(R.string.username_event), name4);
				bundle4.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.social_feeds_event),
						bundle4);
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				Fragment socialFeedsFragment = new SocialFeedsFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_SPOTID", eventSportId);
				this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				this.bundle.putString("EVENT_NAME", event_name);
				socialFeedsFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						socialFeedsFragment);
				fTransaction.commitAllowingStateLoss();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "SocialFeeds";
			}
			break;

		case 11:
			if (!Utils.fragmentName.equals("News")) {
				Bundle bundle4 = new Bundle();
				String name4 = prefrence.getUserName();
				if (TextUtils.isEmpty(name4)) {
					name4 = getResources().getString(R.string.guest_user);
				}
				bundle4.putString(
						getResources().getString(R.string.username_event), name4);
				bundle4.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.news_event), bundle4);
				layout_title.setVisibility(View.VISIBLE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_eventdetail.setVisibility(View.GONE);
				// The variable is named socialFeedsFragment but holds a NewsFragment; the type
				// after new decides which screen appears.
				Fragment socialFeedsFragment = new NewsFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_SPOTID", eventSportId);
				this.bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
				this.bundle.putString("EVENT_NAME", event_name);
				socialFeedsFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						socialFeedsFragment);
				fTransaction.commitAllowingStateLoss();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "News";
			}
			break;
			
		case 12:
			if (!Utils.fragmentName.equals("Announcements")) {
				Bundle bundle5 = new Bundle();
				String name5 = prefrence.getUserName();
				if (TextUtils.isEmpty(name5)) {
					name5 = getResources().getString(R.string.guest_user);
				}
				bundle5.putString(
						getResources().getString(R.string.username_event), name5);
				bundle5.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.announcements_event),
						bundle5);
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				// Holds an AnnouncementsFragment despite the variable name; this case is separate
				// from case 8, so the name can be declared again here.
				Fragment LocalSponsorsFragment = new AnnouncementsFragment();
				this.bundle.putString("EVENT_ID", eventId);
				this.bundle.putString("EVENT_NAME", event_name);
				LocalSponsorsFragment.setArguments(this.bundle);
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap,
						LocalSponsorsFragment);
				fTransaction.commit();
				layout_map.setVisibility(View.GONE);
				Utils.fragmentName = "Announcements";
			}
			break;

		case 13:
			if (!Utils.fragmentName.equals("History")) {
				Bundle historyBundle = new Bundle();
				String historyName = prefrence.getUserName();
				if (TextUtils.isEmpty(historyName)) {
					historyName = getResources().getString(R.string.guest_user);
				}
				historyBundle.putString(
						getResources().getString(R.string.username_event),
						historyName);
				historyBundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.history_event), historyBundle);
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_map.setVisibility(View.GONE);
				// History opens as an activity with the event id; the name recorded below blocks a
				// relaunch until onResume resyncs it.
				Intent intent = new Intent(this, HistoryActivity.class);
				intent.putExtra("EVENT_ID", eventId);
				startActivity(intent);
				Utils.fragmentName = "History";
			}
			break;

		case 14:
			if (!Utils.fragmentName.equals("Settings")) {
				Bundle settingsBundle = new Bundle();
				String settingsName = prefrence.getUserName();
				if (TextUtils.isEmpty(settingsName)) {
					settingsName = getResources().getString(R.string.guest_user);
				}
				settingsBundle.putString(
						getResources().getString(R.string.username_event),
						settingsName);
				settingsBundle.putString(
						getResources().getString(R.string.eventname_event),
						event_name);
				MyApplication.setLogEvent(
						getResources().getString(R.string.settings_event), settingsBundle);
				layout_title.setVisibility(View.VISIBLE);
				layout_eventdetail.setVisibility(View.GONE);
				layout_TitleIcon.setVisibility(View.GONE);
				layout_map.setVisibility(View.GONE);
				// This local named mainFragment hides the EventMapFragment field, which keeps the
				// last map.
				FragmentWinterParkSettings mainFragment = new FragmentWinterParkSettings();
				fManager = getSupportFragmentManager();
				fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
				fTransaction.commit();
				Utils.fragmentName = "Settings";
			}
			break;
			
		case 15:
			// Sign in or out: no guard, alarm cancelled first, stored type flipped, and the
			// activity finished after the next screen starts.
			Utils.fragmentName = "SignOut";
			stopService();
			if (prefrence.getEventDetailMapActivityType() == 1) {
				Bundle bundle6 = new Bundle();
				bundle6.putString(
						getResources().getString(R.string.username_event),
						prefrence.getUserName());
				MyApplication.setLogEvent(getResources().getString(R.string.logout),
						bundle6);
				prefrence.setEventDetailMapActivityType(0);
				Intent intent = new Intent(this, WelcomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_in_right);
			} else {
				prefrence.setEventDetailMapActivityType(1);
				Intent intent = new Intent(this, LoginActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_in_right);
			}
			break;
		}
	}



    /**
     * Loads the play-off versions of three screens: 0 schedules and scores, 1 brackets, 2
     * tournament standings. Each gets ISPLAYOFF set to 1 and is committed with state loss allowed.
     * Their Utils.fragmentName values differ from the regular ones, so switching between a regular
     * screen and its play-off version always reloads. Any other position does nothing, and the
     * drawer is not closed.
     */
    public void LoadPlayoffFragment(int postion) {
        bundle = new Bundle();
        switch (postion) {
            case 0:
                drawer.closeDrawer(GravityCompat.START);
                // Fully qualified, but the same Utils class the imports bring in; the other
                // handlers and onResume share this static.
                if (com.lanlenor.pabs.utilities.Utils.fragmentName.equals("ScheduleScorePlayOff")) {
                    //do nothing
                } else {
                    //ScheduleScore_Playoff
                    layout_TitleIcon.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // based on the sport it should show fragment so comparing sportid as well
                    if (eventSportId.equals(Utils.event_beachsoccer)) {
                        Fragment fragment = new ScheduleScoreBeachSoccerFragment();

                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("ISPLAYOFF", "1");

                        fragment.setArguments(bundle);

                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();
                    } else if (eventScoreType.equalsIgnoreCase("total")) {
                        Fragment fragment = new ScheduleScoreOtherFragment();
                        //passing eventId, EVENT_NAME and other flags to fragment
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("ISPLAYOFF", "1");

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
                    } else if (eventScoreType.equalsIgnoreCase("quater")) {
                        if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                            Fragment fragment = new ScheduleScoreFootballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            bundle.putString("ISPLAYOFF", "1");
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else if (eventSportId.equals(Utils.event_volleyball)) {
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

                    // Set even when no quarter fragment matches the sport, in which case the
                    // header changed but the container did not.
                    com.lanlenor.pabs.utilities.Utils.fragmentName = "ScheduleScorePlayOff";
                }
                break;
            case 1:
                drawer.closeDrawer(GravityCompat.START);
                // Brackets in play-off form uses its own name, separate from the Brackets value
                // the tournament handlers record.
                if (com.lanlenor.pabs.utilities.Utils.fragmentName.equals("BracketsPlayOff")) {
                    //do nothing
                } else {
                    //BracketsPlayOff
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment = new BracketsFragment();
                    //passing eventId, EVENT_NAME and other flags to fragment
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    // ISPLAYOFF is the text 1, a different key from the PLAY_OFF key the league
                    // and tournament handlers send.
                    bundle.putString("ISPLAYOFF", "1");

                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();

                    layout_map.setVisibility(View.GONE);
                    com.lanlenor.pabs.utilities.Utils.fragmentName = "BracketsPlayOff";
                }
                break;
            case 2:
                drawer.closeDrawer(GravityCompat.START);
                if (com.lanlenor.pabs.utilities.Utils.fragmentName.equals("StandingsPlayOff")) {
                    //do nothing
                } else {
                    //StandingsPlayOff
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // Standings in play-off form always use the tournament fragment, with sport
                    // and score type included.
                    Fragment fragment = new StandingsTournamentFragment();
                    //passing eventId, EVENT_NAME and other flags to fragment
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
                    com.lanlenor.pabs.utilities.Utils.fragmentName = "StandingsPlayOff";
                }
                break;
            // Unmatched positions skip even the drawer close that cases 0 to 2 perform.
            default:
                break;
        }
    }


    /**
     * Registers this device for the event with its location, push token, user and device details.
     * Each call builds a fresh params list, so pairs from earlier calls are not sent again.
     */
    public void addDeviceApiCall() {

        // Location is read before the connectivity check. Index 0 is sent as latitude and index 1
        // as longitude, each as text from String.valueOf.
        double[] currentLocation = com.lanlenor.pabs.utilities.Utils.getCurrentLocation(this);
        String strLat = String.valueOf(currentLocation[0]);
        String strLng = String.valueOf(currentLocation[1]);

        if (cd.isConnectingToInternet()) {
            params = new ArrayList<Pair<String, String>>();
            params.add(new Pair<>("latitude", strLat));
            params.add(new Pair<>("longitude", strLng));
            params.add(new Pair<>("deviceToken", prefrence.getFCMDeviceToken()));
            params.add(new Pair<>("deviceName", Build.MODEL));
            params.add(new Pair<>("deviceType", "android"));
            params.add(new Pair<>("userid", prefrence.getUserId()));
            params.add(new Pair<>("keychain", com.lanlenor.pabs.utilities.Utils.getDeviceUniqueId(this)));
            params.add(new Pair<>("companyname", Build.BRAND));
            // The name of the VERSION_CODES field whose value equals SDK_INT.
            params.add(new Pair<>("devicemodel", HomeActivity.getVersionCodeName()));
            params.add(new Pair<>("osversion", String.valueOf(Build.VERSION.SDK_INT)));
            params.add(new Pair<>("eventid", eventId));
            params.add(new Pair<>("devicedatetime", com.lanlenor.pabs.utilities.Utils.getCurrentDateTime()));
            params.add(new Pair<>("appid", getResources().getString(R.string.app_id)));
            // Request code RESULT_ADD_DEVICE routes the reply to completeTask, which stores the
            // success flag; setData skips this call once that flag is true.
            AsyncVolleyRequest asyncVolleyReq = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_ADD_DEVICE, Request.Method.POST, false);
            asyncVolleyReq.execute(Config.addDevice_url);
        } else {
            // Offline, nothing is sent and nothing is retried here; the next setData call tries
            // again while the stored flag is still false.
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Single callback for every AsyncVolleyRequest this activity starts, dispatched on the request
     * code. Code 4 stores the default event's id and calls setData, which requests the detail.
     * Code 0 parses that detail and builds the drawer. Code 1 records device registration, and
     * code 2 only logs the favourite analytics event. Parse failures in codes 0, 1 and 4 are
     * printed and swallowed.
     */
    @Override
    public void completeTask(String response, int currentTask) {
        switch (currentTask) {
            case RESULT_GET_EVENTDETAIL:
                // Cleared before parsing so a reload replaces the drawer items rather than adding
                // to them; if parsing then fails, the list stays empty or partly filled.
                eventMenuList.clear();
                // The raw text is stored before parsing, so the preference holds it even if Gson
                // fails below.
                prefrence.setEventDetailResponse(response);
                try {/*----------All Detail parsing*/
                    Gson gson = new Gson();
                    EventDetail_MainObjectBean mainObjectBean = gson.fromJson(response, EventDetail_MainObjectBean.class);
                    // An empty data array shows the no-data toast and leaves the drawer unbuilt.
                    // If getData() returns null, size() throws and control goes to the catch.
                    if (mainObjectBean.getData().size() > 0) {
                        // Each entry overwrites the event fields below, so with several entries
                        // the last one wins. Each entry's menus, plus another three fixed items
                        // from addThreeMenus, are appended to eventMenuList.
                        for (int i = 0; i < mainObjectBean.getData().size(); i++) {/*--Event Detail*/
                            EventDetail_Data eventDetailData = new EventDetail_Data();
                            eventDetailData.setFavorite(mainObjectBean.getData().get(i).getFavorite());
                            eventDetailData.setId(mainObjectBean.getData().get(i).getId());
                            eventDetailData.setEventid(mainObjectBean.getData().get(i).getEventid());
                            eventDetailData.setEventname(mainObjectBean.getData().get(i).getEventname());
                            eventDetailData.setEmail(mainObjectBean.getData().get(i).getEmail());
                            eventDetailData.setPhone(mainObjectBean.getData().get(i).getPhone());
                            eventDetailData.setWebsite(mainObjectBean.getData().get(i).getWebsite());
                            eventDetailData.setPinstatus(mainObjectBean.getData().get(i).getPinstatus());
                            eventDetailData.setEventsportid(mainObjectBean.getData().get(i).getEventsportid());
                            eventDetailData.setIsgroup(mainObjectBean.getData().get(i).getIsgroup());
                            eventDetailData.setIspublic(mainObjectBean.getData().get(i).getIspublic());
                            eventDetailData.setEventmethod(mainObjectBean.getData().get(i).getEventmethod());
                            eventDetailData.setEventcity(mainObjectBean.getData().get(i).getEventcity());
                            eventDetailData.setEventstate(mainObjectBean.getData().get(i).getEventstate());
                            eventDetailData.setEventcountry(mainObjectBean.getData().get(i).getEventcountry());
                            eventDetailData.setEventzip(mainObjectBean.getData().get(i).getEventzip());
                            eventDetailData.setUpdatedon(mainObjectBean.getData().get(i).getUpdatedon());
                            eventDetailData.setUsername(mainObjectBean.getData().get(i).getUsername());
                            eventDetailData.setEventnotes(mainObjectBean.getData().get(i).getEventnotes());
                            eventDetailData.setEventregisterlink(mainObjectBean.getData().get(i).getEventregisterlink());
                            eventDetailData.setAddress(mainObjectBean.getData().get(i).getAddress());
                            eventDetailData.setLocation(mainObjectBean.getData().get(i).getLocation());
                            eventDetailData.setEventlogo(mainObjectBean.getData().get(i).getEventlogo());
                            eventDetailData.setEventdesc(mainObjectBean.getData().get(i).getEventdesc());
                            eventDetailData.setPrice(mainObjectBean.getData().get(i).getPrice());
                            eventDetailData.setStartdate(mainObjectBean.getData().get(i).getStartdate());
                            eventDetailData.setEnddate(mainObjectBean.getData().get(i).getEnddate());
                            eventDetailData.setAttends(mainObjectBean.getData().get(i).getAttends());
                            eventDetailData.setTeams(mainObjectBean.getData().get(i).getTeams());
                            eventDetailData.setDirector(mainObjectBean.getData().get(i).getDirector());
                            eventDetailData.setScoretype(mainObjectBean.getData().get(i).getScoretype());
                            eventDetailData.setMapType(mainObjectBean.getData().get(i).getMapType());
                            eventDetailData
                                    .setIsplayOffcreated(mainObjectBean.getData().get(i).getIsplayOffcreated());
                            eventDetailData.setDefaultzoom(mainObjectBean.getData().get(i).getDefaultzoom());
                            eventDetailData.setSponsslider(mainObjectBean.getData().get(i).getSponsslider());
                            eventDetailData.setRules(mainObjectBean.getData().get(i).getRules());
                            eventDetailData.setOwnurls(mainObjectBean.getData().get(i).getOwnurls());

                            // Own-URL values go into the shared eventOwnUrlsModel, which the
                            // position handlers check and the drawer adapter receives. A null
                            // ownurls object throws here and ends parsing in the catch.
                            eventOwnUrlsModel.setHasownurls(eventDetailData.getOwnurls().getHasownurls());
                            eventOwnUrlsModel.setBracketurl(eventDetailData.getOwnurls().getBracketurl());
                            eventOwnUrlsModel.setDivteamsurl(eventDetailData.getOwnurls().getDivteamsurl());
                            eventOwnUrlsModel.setScheduleurl(eventDetailData.getOwnurls().getScheduleurl());
                            eventOwnUrlsModel.setStandingurl(eventDetailData.getOwnurls().getStandingurl());

                            eventDetailData
                                    .setHighlighterlines(mainObjectBean.getData().get(i).getHighlighterlines());
                            // Each of the nested loops from here on walks one list set on
                            // eventDetailData; if that list is null, size() throws and the rest of
                            // the parsing is skipped.
                            for (int l = 0; l < eventDetailData.getHighlighterlines().size(); l++) {/*----Highlighter Lines*/
                                EventDetail_Highlighterlines eventDetailHighilighterLines = new EventDetail_Highlighterlines();
                                eventDetailHighilighterLines.setHighlighterid(eventDetailData.getHighlighterlines()
                                        .get(l).getHighlighterid());
                                eventDetailHighilighterLines.setHighlighterlines(eventDetailData
                                        .getHighlighterlines().get(l).getHighlighterlines());

                            }


                            eventDetailData.setMeasurelines(mainObjectBean.getData().get(i).getMeasurelines());
                            for (int l = 0; l < eventDetailData.getMeasurelines().size(); l++) {/*----Measure Lines*/
                                EventDetail_Measurelines measureLines = new EventDetail_Measurelines();
                                measureLines.setMeasureid(
                                        eventDetailData.getMeasurelines().get(l).getMeasureid());
                                measureLines.setMeasurelines(eventDetailData.getMeasurelines().get(l)
                                        .getMeasurelines());
                            }

                            eventDetailData.setPolygons(mainObjectBean.getData().get(i).getPolygons());
                            for (int l = 0; l < eventDetailData.getPolygons().size(); l++) {
                                EventDetail_Polygons eventDetailPolygons = new EventDetail_Polygons();
                                eventDetailPolygons.setPolygonid(
                                        eventDetailData.getPolygons().get(l).getPolygonid());
                                eventDetailPolygons.setSportid(eventDetailData.getPolygons().get(l).getSportid());
                                eventDetailPolygons.setSizeid(eventDetailData.getPolygons().get(l).getSizeid());
                                eventDetailPolygons.setPolygon(eventDetailData.getPolygons().get(l).getPolygon());
                                eventDetailPolygons.setDegree(eventDetailData.getPolygons().get(l).getDegree());
                            }

                            eventDetailData.setAreas(mainObjectBean.getData().get(i).getAreas());
                            for (int l = 0; l < eventDetailData.getAreas().size(); l++) {/*----Areas*/
                                EventDetail_Areas eventDetailAreas = new EventDetail_Areas();
                                eventDetailAreas.setAreaid(eventDetailData.getAreas().get(l).getAreaid());
                                eventDetailAreas.setArea(eventDetailData.getAreas().get(l).getArea());
                                eventDetailAreas.setAreacolor(eventDetailData.getAreas().get(l).getAreacolor());
                            }

                            eventDetailData.setEventlines(mainObjectBean.getData().get(i).getEventlines());
                            for (int l = 0; l < eventDetailData.getEventlines().size(); l++) {
                                EventDetail_Eventlines eventDetailEventLines = new EventDetail_Eventlines();
                                eventDetailEventLines.setLineid(eventDetailData.getEventlines().get(l).getLineid());
                                eventDetailEventLines
                                        .setEventlines(eventDetailData.getEventlines().get(l).getEventlines());

                            }

                            eventDetailData.setPoints(mainObjectBean.getData().get(i).getPoints());
                            for (int l = 0; l < eventDetailData.getPoints().size(); l++) {/*--Points*/
                                EventDetail_Points eventDetailPoints = new EventDetail_Points();
                                eventDetailPoints.setPointsid(eventDetailData.getPoints().get(l).getPointsid());
                                eventDetailPoints.setPoints(eventDetailData.getPoints().get(l).getPoints());
                                eventDetailPoints.setPinname(eventDetailData.getPoints().get(l).getPinname());
                                eventDetailPoints.setLocationid(eventDetailData.getPoints().get(l).getLocationid());
                                eventDetailPoints
                                        .setLocationname(eventDetailData.getPoints().get(l).getLocationname());

                            }

                            eventDetailData.setEwMarkers(mainObjectBean.getData().get(i).getEwMarkers());
                            for (int l = 0; l < eventDetailData.getEwMarkers().size(); l++) {/*--Points_Markers*/
                                EWMarker pointMarkers = new EWMarker();
                                pointMarkers.setPointsid(eventDetailData.getEwMarkers().get(l).getPointsid());
                                pointMarkers.setPoints(eventDetailData.getEwMarkers().get(l).getPoints());
                                pointMarkers.setPinname(eventDetailData.getEwMarkers().get(l).getPinname());

                            }

                            // Server menus are appended in reply order. Their sorting value is
                            // copied, but the list is not reordered here.
                            eventDetailData.setMenus(mainObjectBean.getData().get(i).getMenus());
                            for (int l = 0; l < eventDetailData.getMenus().size(); l++) {/*----Menu*/
                                EventMenuModel menu = new EventMenuModel();
                                menu.setMenuid(eventDetailData.getMenus().get(l).getMenuid());
                                menu.setMenulink(eventDetailData.getMenus().get(l).getMenulink());
                                menu.setHaslink(eventDetailData.getMenus().get(l).getHaslink());
                                menu.setMenuname(eventDetailData.getMenus().get(l).getMenuname());
                                menu.setMenutype(eventDetailData.getMenus().get(l).getMenutype());
                                menu.setSorting(eventDetailData.getMenus().get(l).getSorting());
                                eventMenuList.add(menu);
                            }
                            // Called inside the entry loop, so history, settings and sign in or
                            // out come right after this entry's server menus.
                            addThreeMenus();
                            eventDetailData.setAdprice(mainObjectBean.getData().get(i).getAdprice());
                            eventDetailData
                                    .setRegistrationfee(mainObjectBean.getData().get(i).getRegistrationfee());
                            eventDetailData.setComissions(mainObjectBean.getData().get(i).getComissions());

                            // These fields feed setDrawerMenuList and the fragment arguments. The
                            // title view is set right away, so the header shows the event name
                            // before the drawer is built.
                            imgURL = mainObjectBean.getData().get(i).getEventlogo();
                            // The score type is also stored in preferences, alongside the
                            // eventScoreType field set just below.
                            prefrence.setScoreType(eventDetailData.getScoretype());
                            eventScoreType = mainObjectBean.getData().get(i).getScoretype();
                            event_name = mainObjectBean.getData().get(i).getEventname();
                            eventSportId = mainObjectBean.getData().get(i).getEventsportid();
                            start_date = mainObjectBean.getData().get(i).getStartdate();
                            end_date = mainObjectBean.getData().get(i).getEnddate();
                            city = mainObjectBean.getData().get(i).getEventcity();
                            state = mainObjectBean.getData().get(i).getEventstate();
                            country = mainObjectBean.getData().get(i).getEventcountry();
                            eventMethod = mainObjectBean.getData().get(i).getEventmethod();
                            publicevent_title.setText(event_name);

                            favourite = mainObjectBean.getData().get(i).getFavorite();
                            rules = mainObjectBean.getData().get(i).getRules();
                            // Ends as true if any menu id equals playoffs ignoring case, otherwise
                            // false. With menus eventmap then playoffs, the first pass sets false
                            // and the second sets true and stops. The list always holds at least
                            // the three fixed items here, so the flag is always assigned.
                            for (int l = 0; l < eventMenuList.size(); l++) {
                                if (eventMenuList.get(l).getMenuid().equalsIgnoreCase("playoffs")) {
                                    isPlayOffCreated = "true";
                                    break;
                                } else {
                                    isPlayOffCreated = "false";
                                }
                            }
                            // Same scan for schedulescores; the result goes into the static
                            // MyConstants.isScheduleAvailable rather than a field of this class.
                            for (int j = 0; j < eventMenuList.size(); j++) {
                                if (eventMenuList.get(j).getMenuid().equalsIgnoreCase("schedulescores")) {
                                    MyConstants.isScheduleAvailable = true;
                                    break;
                                } else {
                                    MyConstants.isScheduleAvailable = false;
                                }
                            }

                            // Map type 1 for the map string and 2 for satellite, compared with
                            // localized resource text; any other value leaves the stored map type
                            // unchanged.
                            String mapType = mainObjectBean.getData().get(i).getMapType();
                            if (mapType.equalsIgnoreCase(getResources().getString(R.string.map))) {
                                prefrence.setEventDetailMapType(1);
                            } else if (mapType.equalsIgnoreCase(getResources().getString(R.string.satellite))) {
                                prefrence.setEventDetailMapType(2);
                            }

                            // Default zoom is parsed as an integer, falling back to 18 when
                            // absent. Non-numeric text throws NumberFormatException, which the
                            // catch swallows after the fields above are already set, and
                            // setDrawerMenuList is then skipped.
                            prefrence.setMapZoomLevel(mainObjectBean.getData().get(i).getDefaultzoom() != null ? Integer
                                    .parseInt(mainObjectBean.getData().get(i).getDefaultzoom()) : 18);


                        }/*---------All Detail Parsing End*/

                        // Runs once after all entries, building the drawer from the last entry's
                        // fields and the full menu list.
                        setDrawerMenuList();
                    } else {

                        Toast.makeText(this, getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case RESULT_ADD_DEVICE:
                try {
                    Gson gson = new Gson();
                    AddDeviceBean adddeviceBean = gson.fromJson(response, AddDeviceBean.class);
                    // The stored flag is what setData checks before calling addDeviceApiCall, so a
                    // false reply means registration is tried again on the next setData.
                    boolean success = adddeviceBean.getSuccess();
                    adddeviceBean.getMessage();
                    prefrence.setAddDevice(success);


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The favourite reply is not parsed; only an analytics event is logged. The star icon
            // and _star were already flipped in onClick before the request was sent.
            case RESULT_ADD_FAVOURITE:

                Bundle bundle = new Bundle();
                String username = prefrence.getUserName();

                if (TextUtils.isEmpty(username)) {
                    username = getResources().getString(R.string.guest_user);
                }
                bundle.putString(getResources().getString(R.string.username_event), username);
                bundle.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.add_favourite_event), bundle);
                break;

            // The literal 4 is RESULT_CURRENTEVENT_DATA, the default-event request from onCreate
            // and onResume. Dates are parsed with Utils.apiDateFormate. Only the first event in
            // the list is used: its id becomes eventId, is saved to preferences, and setData
            // starts the detail load. An empty list ends here with no message.
            case 4:
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.setDateFormat(Utils.apiDateFormate);
                    gsonBuilder.setPrettyPrinting();
                    Gson gson = gsonBuilder.create();
                    CurrentEvent_MainObjectBean currentEventMainBean = gson.fromJson(response, CurrentEvent_MainObjectBean.class);
                    if (currentEventMainBean.dataObject.getData().size() > 0) {
                        CurrentEventData currentEvent = currentEventMainBean.dataObject.getData().get(0);
                        eventId = currentEvent.getEventid();
                        prefrence.setEventId(eventId);
                        setData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }



    /**
     * Maps a server menu id to a new fragment. As side effects, it sets the header through
     * setHeaderVisibility and logs the matching analytics event. It starts from an
     * EventMapFragment, so a branch that assigns nothing still returns a map, and unknown ids fall
     * to the default map branch. The caller sets the arguments; this method sets none.
     */
    public Fragment getMenuFragment(String menu, int pos) {
        Fragment fragment = new EventMapFragment();
        switch (menu) {
            case "eventdetails":
                fragment = new EventDetailFragment();
                setHeaderVisibility(false, true, false, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
                break;
            case "eventmap":
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;
            case "gallery":
                fragment = new GalleryFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.gallery_event));
                break;
            case "schedulescores":
                // Checked in order: beach soccer, then volleyball regardless of score type, then
                // score type. For example, volleyball with halves gets the volleyball quarter
                // fragment here, whereas the position handlers give
                // ScheduleScoreOtherHalvesFragment. A non-football quater event, or an unmatched
                // score type, keeps the initial EventMapFragment under the icon header.
                if (eventSportId.equals(Utils.event_beachsoccer)) {
                    fragment = new ScheduleScoreBeachSoccerFragment();
                } else if (eventSportId.equals(Utils.event_volleyball)) {
                    fragment = new ScheduleScoreVolleyballQuarterFragment();
                } else {
                    if (eventScoreType.equalsIgnoreCase("total")) {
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
                }
                setHeaderVisibility(false, false, false, true, pos);
                setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                break;
            case "brackets":
                fragment = new BracketsFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.brackets_event));
                break;
            case "news":
                fragment = new NewsFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.news_event));
                break;
            case "playoffs":
                fragment = new PlayOffFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.playoff));
                break;
            case "localsponsors":
                fragment = new LocalSponsorsFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
                break;
            case "standings":
                // Tournament events always get tournament standings. Otherwise football and flag
                // football get the football table and every other sport the plain one. The
                // comparison ignores case here, while onItemClick's switch needs exactly
                // Tournament.
                if (eventMethod.equalsIgnoreCase("Tournament")) {
                    fragment = new StandingsTournamentFragment();
                } else {
                    if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                        fragment = new StandingsFootballFragment();
                    } else {
                        fragment = new StandingsFragment();
                    }
                }
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.standings_event));
                break;
            case "teams_divisions":
                fragment = new DivisionsTeamsFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
                break;
            case "announcements":
                fragment = new AnnouncementsFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.announcements_event));
                break;
            case "weather":
                fragment = new WeatherFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.weather_event));
                break;
            case "social_media":
                fragment = new SocialFeedsFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
                break;
            case "calendar":
                fragment = new CalenderFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.calendar_event));
                break;
            case "rules":
                fragment = new RulesFragment();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.rules_event));
                break;
            // This path shows MyTeamsFragment without the type 1 check that the position handlers
            // apply.
            case "myteams":
                fragment = new MyTeamsFragment();
                setHeaderVisibility(false, false, false, true, pos);
                setAnalyticsEvent(getResources().getString(R.string.my_teams_event));
                break;
            case "settings":
                fragment = new FragmentWinterParkSettings();
                setHeaderVisibility(false, false, true, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.settings_event));
                break;
            // The default and eventmap branches both produce EventMapFragment, which
            // replaceFragment treats as the same screen.
            default:
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;
        }
        return fragment;
    }



    /**
     * Looks up the header layouts, title, drawer and drawer list, and loads two fonts from assets
     * by file name; a missing asset file makes createFromAsset throw. It runs from onCreate and
     * again from setData, so the view fields are reassigned to the same views and the click
     * listener is set again on the same image.
     */
    public void initUI() {
        font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        contestFont = Typeface.createFromAsset(getAssets(), "ContestFont.ttf");
        layout_eventdetail = ((RelativeLayout) findViewById(R.id.layout_eventdetail));
        layout_TitleIcon = ((LinearLayout) findViewById(R.id.layout_TitleIcon));
        layout_title = ((RelativeLayout) findViewById(R.id.layout_title));
        layout_map = (LinearLayout) findViewById(R.id.layout_map);

        publicevent_title = ((TextView) findViewById(R.id.publicevent_title));
        publicevent_backimageView = ((ImageView) findViewById(R.id.publicevent_backimageView));
        // The back image acts as the drawer button: it shows the slide-menu icon, and onClick
        // opens the drawer when it is tapped.
        publicevent_backimageView.setImageResource(R.drawable.ic_action_slidemenu);
        drawer = (DrawerLayout) findViewById(R.id.drawerlayout);
        publicevent_backimageView.setOnClickListener(this);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
    }


    /**
     * Two presses are needed to leave: the first shows a toast, the second cancels the alarm and
     * finishes. The drawer close does not end the method, so a press that closes the drawer also
     * counts. k is static and has no time limit, so the second press can come any time later.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START | Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);
        }


        // Pre-increment: 0 becomes 1 and shows the toast; 1 becomes 2, takes the else branch and
        // resets to 0 before finishing.
        if (++k == 1) {
            Toast.makeText(EventMapWinterParkActivity.this, getResources().getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();
        } else {
            k = 0;
            stopService();
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publicevent_backimageView:

                // Hides any open soft keyboard using the button's window token, then opens the
                // drawer from the left.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(publicevent_backimageView.getWindowToken(), 0);
                drawer.openDrawer(Gravity.LEFT);
                break;



            // Favourites need type 1; everyone else gets the login dialog. The icon and _star flip
            // before the request, and offline they stay flipped with only a toast shown. Both
            // branches send the same token and event id and differ only in the new icon and _star
            // value.
            case R.id.navHeader_star:
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    if (_star == 1) {
                        navHeader_star.setText(R.string.icon_empty_star);
                        _star = 0;
                        if (cd.isConnectingToInternet()) {
                            params = new ArrayList<Pair<String, String>>();
                            params.add(new Pair<>("token", prefrence.getToken()));
                            params.add(new Pair<>("eventid", eventId));
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkActivity.this, params, EventMapWinterParkActivity.this, RESULT_ADD_FAVOURITE, Request.Method.POST, false).execute(Config.favourite_url);
                        } else {
                            Toast.makeText(EventMapWinterParkActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        navHeader_star.setText(R.string.icon_fill_star);
                        _star = 1;
                        if (cd.isConnectingToInternet()) {
                            params = new ArrayList<Pair<String, String>>();
                            params.add(new Pair<>("token", prefrence.getToken()));
                            params.add(new Pair<>("eventid", eventId));
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkActivity.this, params, EventMapWinterParkActivity.this, RESULT_ADD_FAVOURITE, Request.Method.POST, false).execute(Config.favourite_url);
                        } else {
                            Toast.makeText(EventMapWinterParkActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Utils.dialogLogIn(EventMapWinterParkActivity.this);
                }
                break;
            // Opens the contests list for this event, passing eventId under the extra name
            // EventId, which is capitalized differently from the EVENT_ID keys used elsewhere.
            case R.id.btnContest:
                // Contests need API level 24 or higher
                if (Build.VERSION.SDK_INT >= 24) {
                    Intent intentContests = new Intent(this, ContestsListActivity.class);
                    intentContests.putExtra("EventId", eventId);
                    startActivity(intentContests);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else {

                    Toast.makeText(this, getResources().getString(R.string.ar_is_not_supported_in_your_device), Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }


    /**
     * Sets up the window and static session values, schedules the announcement alarm, binds views
     * and requests the default event list. The rest of setup continues in completeTask when that
     * reply arrives. The group click listener is attached here, before any adapter exists, so it
     * is in place once setDrawerMenuNew sets one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_event_map);

        // Status bar colouring applies only from Lollipop (API 21) upward; older devices keep the
        // theme's status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        // Copies token, user id and display name from preferences into MyConstants statics once
        // per onCreate; later preference changes are not copied there by this class.
        MyConstants.isDrawerOpen = true;
        MyConstants.token = prefrence.getToken();
        MyConstants.userId = prefrence.getUserId();
        MyConstants.username = prefrence.getDUsername();
        Intent alarmIntent = new Intent(EventMapWinterParkActivity.this, AnnouncementReceiver.class);
        // Request code 0 and flags 0. setData builds an equal PendingIntent the same way, so both
        // refer to the same alarm and the cancel in stopService matches either one.
        pendingIntent = PendingIntent.getBroadcast(EventMapWinterParkActivity.this, 0, alarmIntent, 0);
        startService();
        initUI();
        String appId = getResources().getString(R.string.app_id);

        // The query carries type=default and this app's id; the reply returns as request code 4
        // and continues in completeTask.
        String url = Config.getEvents_url + "?type=default&&appid=" + appId;
        if (cd.isConnectingToInternet()) {
            // params is still the empty list from the constructor at this point on first launch.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkActivity.this, params, EventMapWinterParkActivity.this, 4, Request.Method.GET, false).execute(url);
        } else {
            Toast.makeText(EventMapWinterParkActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int pos, long l) {
                loadFragment(pos);
                // Returning false lets ExpandableListView continue its default group handling
                // after loadFragment runs.
                return false;
            }
        });
    }


    /**
     * Row 0 is treated as the drawer header and ignored. Other rows shift down by one and go to
     * the handler for eventMethod; for example, row 4 becomes position 3, schedules and scores.
     * Tournament uses LoadFragmentTournaments and League uses LoadFragmentLeagueWithPlayOff,
     * whatever isPlayOffCreated is. Any other method value does nothing, and a null eventMethod
     * throws in the string switch.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            position = position - 1;
            switch (eventMethod) {
                case "Tournament":
                    LoadFragmentTournaments(position);
                    break;
                case "League":
                    LoadFragmentLeagueWithPlayOff(position);
                    break;
                case "Other":
                    LoadFragmentOther(position);
                    break;
            }
        }
        // Each handler has already closed the drawer; this second close also covers the header row
        // and unmatched methods.
        if (drawer.isDrawerOpen(Gravity.START | Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }




    /**
     * Resyncs Utils.fragmentName from the fragment actually in the container, since History and
     * the login dialog can change that static without changing the container. All six schedule
     * fragments map to ScheduleScore and all three standings fragments to Standings, so the
     * play-off versions take the regular names after a resume. Fragment types not listed keep the
     * previous value.
     */
    @Override
    public void onResume() {
        super.onResume();
        Fragment fragmentForeground = getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_viewmap);

        if (fragmentForeground instanceof EventDetailFragment) {
            Utils.fragmentName = "EventDetail";
        } else if(fragmentForeground instanceof  GalleryFragment){
            Utils.fragmentName= "Gallery";
        } else if (fragmentForeground instanceof DivisionsTeamsFragment) {
            Utils.fragmentName = "DivisionTeams";
        } else if (fragmentForeground instanceof ScheduleScoreBeachSoccerFragment
                || fragmentForeground instanceof ScheduleScoreOtherFragment
                 || fragmentForeground instanceof ScheduleScoreFootballHalvesFragment
                  || fragmentForeground instanceof ScheduleScoreOtherHalvesFragment
                 || fragmentForeground instanceof ScheduleScoreFootballQuarterFragment
                  ||fragmentForeground instanceof ScheduleScoreVolleyballQuarterFragment)
        {
            Utils.fragmentName = "ScheduleScore";
        } else if (fragmentForeground instanceof PlayOffFragment) {
            Utils.fragmentName = "PlayOff";
        } else if (fragmentForeground instanceof StandingsFootballFragment
                || fragmentForeground instanceof StandingsFragment
                ||fragmentForeground instanceof  StandingsTournamentFragment ) {
            Utils.fragmentName = "Standings";
        } else if (fragmentForeground instanceof EventMapFragment) {
            Utils.fragmentName = "EventMap";
        } else if(fragmentForeground instanceof  LocalSponsorsFragment){
            Utils.fragmentName= "LocalSponsors";
        } else if(fragmentForeground instanceof MyTeamsFragment){
            Utils.fragmentName= "MyTeams";
        }else if(fragmentForeground instanceof  CalenderFragment){
            Utils.fragmentName= "Calender";
        }else if(fragmentForeground instanceof  AnnouncementsFragment){
            Utils.fragmentName= "Announcements";
        }

        // When this flag is set, the default event is fetched again, which leads through setData
        // and the detail reply to setDrawerMenuList. That method clears the flag and skips adding
        // a second drawer header.
        if(MyConstants.isWinterparkHistoryLoaded)
        {
            String id = getResources().getString(R.string.app_id);
            if (cd.isConnectingToInternet()) {
                String url = Config.getEvents_url+"?type=default&&appid="+id;
                String message = getResources().getString(R.string.please_wait);
                new AsyncVolleyRequest(message, this, params, this, 4, Request.Method.GET, false).execute(url);
            } else {
                Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

        // Reports this screen to analytics on every resume, including after returning from
        // HistoryActivity or EventOwnUrlsActivity.
        MyApplication.setScreenTracking(this,
                getResources().getString(R.string.eventmap_screen),
                "EventMapWinterParkActivity");

    }


    /**
     * On first launch onCreate has just scheduled the alarm as well; scheduling again with the
     * same PendingIntent replaces the earlier alarm instead of adding a second one.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Reschedules the announcement alarm that onStop cancels.
        startService();
    }


    /**
     * Cancels the announcement alarm whenever the screen leaves view, including while
     * HistoryActivity or another opened screen is on top; onStart schedules it again on return.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopService();
    }



    /**
     * Opens the drawer only while Utils.isRoute is 0; any other value leaves the drawer as it is.
     */
    public void openDrawer(){
        if(Utils.isRoute==0) {
            drawer.openDrawer(Gravity.LEFT);
        }
    }


    /**
     * Shared analytics helper for loadFragment and getMenuFragment. It logs eventName with the
     * user name, or the guest string when that is empty, and the current event name, which is null
     * before the detail reply. The position handlers build the same parameters inline.
     */
    public void setAnalyticsEvent(String eventName){
        Bundle params = new Bundle();
        String userName = prefrence.getUserName();
        if (TextUtils.isEmpty(userName)){
            userName = getResources().getString(R.string.guest_user);
        }
        params.putString( getResources().getString(R.string.username_event),  userName);
        params.putString(getResources().getString(R.string.eventname_event),  event_name);
        MyApplication.setLogEvent(eventName, params);
    }


    /**
     * Second stage of startup, run each time the default-event reply supplies an eventId. It
     * rebuilds and reschedules the alarm, rebinds the views, registers the device if the stored
     * flag is still false, and then posts the event-detail request. That reply,
     * RESULT_GET_EVENTDETAIL, fills the drawer.
     */
    public void setData(){
        //Set pending intent
        Intent alarmIntent = new Intent(this, AnnouncementReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
        startService();
        initUI();

        // Registration runs only while the stored add-device flag is false; the RESULT_ADD_DEVICE
        // reply sets it.
        if(!prefrence.getAddDevice())
        {
            addDeviceApiCall();
        }
        if(cd.isConnectingToInternet()){
            // These pairs go into a fresh params list, which the history reload in onResume
            // also sends.
            params = new ArrayList<Pair<String, String>>();
            params.add(new Pair<>("eventid", eventId));
            params.add(new Pair<>("userid", prefrence.getUserId()));
            // The Accept value is sent as a body pair in params, next to eventid and userid. The
            // last constructor argument is true only for this request in this class.
            params.add(new Pair<>("Accept", "application/x.ew.v2.0.8+json"));
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_EVENTDETAIL, Request.Method.POST, true)
                    .execute(Config.event_detail_url);
        }else{

            Toast.makeText(this,getResources().getString(R.string.check_internet_connection),Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the drawer from the static MenuContainer title arrays rather than from server menus.
     * It first writes a sign-in or sign-out title into the slot the position handlers treat as the
     * sign item: index 15 in the play-off arrays, 14 in the others, and 9 in the Other array. It
     * then lists the titles for eventMethod and puts a new EventMapFragment in the container.
     */
    public void setDrawerMenu() {
        try {
            // An array shorter than the written index throws ArrayIndexOutOfBoundsException, which
            // the catch prints, leaving the titles unchanged while the menu is still built below.
            if (isPlayOffCreated.equalsIgnoreCase("true")) {
                if (prefrence.getEventDetailMapActivityType() == 0) {
                    // These writes change shared static arrays, so every later reader of
                    // MenuContainer sees the updated title, not just this activity.
                    MenuContainer.ViewMapTournamentTitleArrayWinterParkWithPlayOff[15] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_in);
                    MenuContainer.ViewMapLeagueTitleArrayWinterParkWithPlayOff[15] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_in);
                    MenuContainer.ViewMapOtherTitleArrayWinterPark[9] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_in);
                } else {
                    MenuContainer.ViewMapTournamentTitleArrayWinterParkWithPlayOff[15] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_out);
                    MenuContainer.ViewMapLeagueTitleArrayWinterParkWithPlayOff[15] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_out);
                    MenuContainer.ViewMapOtherTitleArrayWinterPark[9] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_out);
                }
            } else {
                if (prefrence.getEventDetailMapActivityType() == 0) {
                    MenuContainer.ViewMapTournamentTitleArrayWinterPark[14] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_in);
                    MenuContainer.ViewMapLeagueTitleArrayWinterPark[14] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_in);
                    MenuContainer.ViewMapOtherTitleArrayWinterPark[9] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_in);
                } else {
                    MenuContainer.ViewMapTournamentTitleArrayWinterPark[14] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_out);
                    MenuContainer.ViewMapLeagueTitleArrayWinterPark[14] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_out);
                    MenuContainer.ViewMapOtherTitleArrayWinterPark[9] = EventMapWinterParkActivity.this.getResources().getString(R.string.sign_out);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }


        switch(eventMethod){
            case "Tournament":

                header = new ArrayList<String>();
                hashMap = new HashMap<String, List<String> >();

                List<String> tournamentList = Arrays.asList(MenuContainer.PlayoffTitleArray);

                // Play-off events take their titles from the WithPlayOff array. Each title is
                // paired with an empty list, so the groups have no children; a title that appears
                // twice shares one map entry but still gets two header rows.
                if( isPlayOffCreated.equalsIgnoreCase("true")) {
                    for (int i =0; i<MenuContainer.ViewMapTournamentTitleArrayWinterParkWithPlayOff.length; i++)
                    {
                        header.add(MenuContainer.ViewMapTournamentTitleArrayWinterParkWithPlayOff[i]);
                        hashMap.put(header.get(i), new ArrayList<String>());

                    }
                }
                else {
                    for (int i =0; i<MenuContainer.ViewMapTournamentTitleArrayWinterPark.length; i++)
                    {
                        header.add(MenuContainer.ViewMapTournamentTitleArrayWinterPark[i]);
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                }
                // The adapter also receives isPlayOffCreated, eventMethod and eventOwnUrlsModel,
                // the same values the position handlers branch on.
                expandableListAdapter = new MenuViewEventWinterparkExpandableListAdapter(this, header, hashMap,isPlayOffCreated,eventMethod,eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;
            case "League":
                header = new ArrayList<String>();
                hashMap = new HashMap<String, List<String> >();

                List<String> leagueList = Arrays.asList(MenuContainer.PlayoffTitleArray);
                if(isPlayOffCreated.equalsIgnoreCase("true")) {
                    for (int i =0; i<MenuContainer.ViewMapLeagueTitleArrayWinterParkWithPlayOff.length; i++) {
                        header.add(MenuContainer.ViewMapLeagueTitleArrayWinterParkWithPlayOff[i]);
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                }
                else{
                    for (int i =0; i<MenuContainer.ViewMapLeagueTitleArrayWinterPark.length; i++) {
                        header.add(MenuContainer.ViewMapLeagueTitleArrayWinterPark[i]);
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                }

                expandableListAdapter = new MenuViewEventWinterparkExpandableListAdapter(this, header, hashMap,isPlayOffCreated,eventMethod,eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;
            case "Other":

                header = new ArrayList<String>();
                hashMap = new HashMap<String, List<String> >();

                // Other events have a single title array, whatever isPlayOffCreated is.
                for (int i =0; i<MenuContainer.ViewMapOtherTitleArrayWinterPark.length; i++) {
                    header.add(MenuContainer.ViewMapOtherTitleArrayWinterPark[i]);
                    hashMap.put(header.get(i), new ArrayList<String>());
                }

                expandableListAdapter = new MenuViewEventWinterparkExpandableListAdapter(this, header, hashMap,isPlayOffCreated,eventMethod,eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;
            default:
                break;
        }

        // Always finishes on the map, with Utils.fragmentName set to EventMap so the map item's
        // guard treats it as already shown.
        mainFragment = new EventMapFragment();
        mainFragment.setArguments(this.bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
        fTransaction.commitAllowingStateLoss();
        Utils.fragmentName="EventMap";
    }


    /**
     * Builds the drawer from the parsed detail. It sets up the contest button, inflates a new
     * header with the event name, logo, dates and place, and prepares the favourite star. It then
     * adds the header once and calls setDrawerMenuNew. An empty eventMethod skips everything, and
     * any exception, such as a null eventMethod, favourite or state, is printed and stops the
     * build partway.
     */
    public void setDrawerMenuList(){
        try {
            if (eventMethod.length() > 0) {

                LayoutInflater inflater = this.getLayoutInflater();

                btnContest = (Button) findViewById(R.id.btnContest);
                btnContest.setBackgroundResource(R.drawable.contest_button);
                btnContest.setOnClickListener(this);
                btnContest.setTypeface(contestFont);

                // Shows the contest button with the name of the first menu whose id is contests.
                // Each non-matching item before it sets GONE, so with no contests menu the button
                // ends hidden; with an empty list its layout visibility is left as it was.
                for(int j=0;j<eventMenuList.size(); j++){
                    if(eventMenuList.get(j).getMenuid().equalsIgnoreCase("contests")){
                        btnContest.setText(eventMenuList.get(j).getMenuname());
                        btnContest.setVisibility(View.VISIBLE);
                        break;
                    }else
                        btnContest.setVisibility(View.GONE);
                }

                // Inflated with no parent, so it appears only if addHeaderView below attaches it;
                // when that call is skipped, this header and its star are not shown.
                ViewGroup navigationHeader = (ViewGroup) inflater.inflate(R.layout.nav_header, null, false);

                ImageView navHeader_imageView = (ImageView) navigationHeader.findViewById(R.id.navHeader_imageView);
                TextView navHeader_txtEventName = (TextView) navigationHeader.findViewById(R.id.navHeader_txtEventName);
                TextView navHeader_txtEventAddress = (TextView) navigationHeader.findViewById(R.id.navHeader_txtEventAddress);

                TextView navHeader_txtEventDate = (TextView) navigationHeader.findViewById(R.id.navHeader_txtEventDate);
                navHeader_txtEventName.setVisibility(View.VISIBLE);
                navHeader_txtEventAddress.setVisibility(View.VISIBLE);
                navHeader_txtEventDate.setVisibility(View.VISIBLE);


                navHeader_star= (TextView)navigationHeader.findViewById(R.id.navHeader_star);
                navHeader_star.setTypeface(this.font);
                navHeader_star.setOnClickListener(this);
                // The star starts hidden; its text and _star are still set from favourite below.
                navHeader_star.setVisibility(View.GONE);



                // Unboxes favourite: true gives a filled star and _star 1, false an empty star and
                // _star 0.
                if (favourite) {
                    _star = 1;
                    navHeader_star.setText(getResources().getString(R.string.icon_fill_star));
                } else {
                    _star = 0;
                    navHeader_star.setText(getResources().getString(R.string.icon_empty_star));
                }


                // Locale.US fixes the digits and layout whatever the device locale: two-digit
                // month, two-digit day and four-digit year separated by slashes.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                navHeader_txtEventName.setText(event_name);

                // Glide shows the placeholder drawable while the logo at imgURL loads into the
                // header image.
                Glide.with(this).load(imgURL).placeholder(getResources().getDrawable(R.drawable.placeholder)).into(navHeader_imageView);


                String formattedDate=null;
                String formattedEndDate=null;
                // A null date makes format throw. The exception is printed and both strings stay
                // null, so the header then reads null to null and the calendar receives null
                // dates.
                try {

                    formattedDate  = dateFormat.format(start_date);
                    formattedEndDate = dateFormat.format(end_date);

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                navHeader_txtEventDate.setText(formattedDate+" to "+ formattedEndDate);
                // These formatted strings become the STARTDATE and ENDDATE arguments for the
                // calendar and for the fragments loadFragment opens.
                startDate = formattedDate;
                endDate = formattedEndDate;


                // With city A, state B and country C the line reads A, B C; with no city it reads
                // B C. With an empty state it reads A C, where a null city shows as the word null.
                // A null state throws here.
                if (state.length() > 0) {
                    if (!TextUtils.isEmpty(city)){
                        navHeader_txtEventAddress.setText(city + ", " + state + " " + country);
                    }else{
                        navHeader_txtEventAddress.setText(state + " " + country);
                    }


                } else
                    navHeader_txtEventAddress.setText(city + " " + country);

                // The header is added only once; a history reload just clears the flag
                if(!MyConstants.isWinterparkHistoryLoaded)
                {
                    expandableListView.addHeaderView(navigationHeader);
                }
                else
                {
                    MyConstants.isWinterparkHistoryLoaded=false;
                }

                // Runs after every successful build, replacing the adapter and putting a new map
                // in the container even if another screen was showing.
                setDrawerMenuNew();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //start service
    public void startService() {
        // Schedules a repeating RTC_WAKEUP broadcast to AnnouncementReceiver, first due now, with
        // an interval of 1000 ms. Because it is inexact, Android may shift and batch the
        // deliveries. Scheduling again with the same PendingIntent replaces the earlier alarm.
        // Errors are printed and ignored.
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000L, pendingIntent);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Cancels the alarm that matches pendingIntent. It is called from onStop, from the second back
     * press and from the position handlers' sign in or out items. Errors are printed and ignored.
     */
    public void stopService() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
}
