/*
 * Drives the screen for a past event: onCreate starts a repeating announcement alarm, may register
 * the device, and posts an event-detail request whose reply reaches completeTask by request code.
 * completeTask parses the reply with Gson, fills the event fields and eventMenuList (server menus
 * plus settings and back), then setDrawerMenuList builds the drawer header and setDrawerMenuNew
 * shows the history map. Drawer group taps go through loadFragment and getMenuFragment, while the
 * index-based LoadFragment methods swap fragments in the same container. The static
 * Utils.fragmentName records the shown screen, guards repeat loads and is resynced in onResume;
 * onStart and onStop restart and cancel the alarm.
 */
package com.lanlenor.pabs.singleleague;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.ContestsListActivity;
import com.lanlenor.pabs.activity.EventOwnUrlsActivity;
import com.lanlenor.pabs.activity.HomeActivity;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.adapter.MenuNav_ListViewAdapter;
import com.lanlenor.pabs.adapter.MenuNewViewEventExpandableListAdapter;
import com.lanlenor.pabs.adapter.MenuViewEventWinterparkHistoryExpandableListAdapter;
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
import com.lanlenor.pabs.bean.EventMenuModel;
import com.lanlenor.pabs.bean.EventOwnUrlsModel;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.AnnouncementsFragment;
import com.lanlenor.pabs.fragment.BracketsFragment;
import com.lanlenor.pabs.fragment.CalenderFragment;
import com.lanlenor.pabs.fragment.DivisionsTeamsFragment;
import com.lanlenor.pabs.fragment.EventDetailFragment;
import com.lanlenor.pabs.fragment.EventMapFragment;
import com.lanlenor.pabs.fragment.GalleryFragment;
import com.lanlenor.pabs.fragment.LocalSponsorsFragment;
import com.lanlenor.pabs.fragment.MyTeamsFragment;
import com.lanlenor.pabs.fragment.NewsFragment;
import com.lanlenor.pabs.fragment.PlayOffFragment;
import com.lanlenor.pabs.fragment.RulesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreBeachSoccerFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballQuarterFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreVolleyballQuarterFragment;
import com.lanlenor.pabs.fragment.SocialFeedsFragment;
import com.lanlenor.pabs.fragment.StandingsFootballFragment;
import com.lanlenor.pabs.fragment.StandingsFragment;
import com.lanlenor.pabs.fragment.StandingsTournamentFragment;
import com.lanlenor.pabs.fragment.WeatherFragment;
import com.lanlenor.pabs.utilities.AnnouncementReceiver;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MenuContainer;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Receives three kinds of callbacks: index-based drawer taps through onItemClick, view taps
 * through onClick, and network replies through completeTask. AsyncVolleyRequest calls completeTask
 * with the request code it was started with.
 */
public class EventMapWinterParkHistoryActivity extends FragmentActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, CompleteTaskListner
{
    /**
     * Event city, country and state, copied from the last data entry of the event-detail reply and
     * joined into the drawer header's address line by setDrawerMenuList.
     */
    private String city;
    private String country;
    private String state;
    /**
     * Header bars above the fragment container; each screen switch shows some and hides the rest,
     * either directly in the LoadFragment methods or through setHeaderVisibility. layout_TitleIcon
     * shows for schedule and my-teams screens, layout_map for the map, layout_eventdetail for the
     * detail screen and layout_title for most others.
     */
    private LinearLayout layout_TitleIcon;
    private RelativeLayout layout_title;
    private LinearLayout layout_map;
    /**
     * Drawer toggle image; initUI gives it the slide-menu icon and routes its taps to onClick,
     * which opens the drawer.
     */
    private ImageView publicevent_backimageView;
    private MenuNav_ListViewAdapter adapter;
    /**
     * Typefaces loaded from assets in initUI: font renders the star glyph strings on
     * navHeader_star, and contestFont styles the contest button.
     */
    private Typeface font, contestFont;
    /**
     * publicevent_title shows the event name once the detail reply is parsed. navHeader_star is
     * bound only when setDrawerMenuList inflates the drawer header, so it is null until then; its
     * click listener is set at the same moment.
     */
    private TextView publicevent_title, navHeader_star;
    /**
     * Contest button, looked up in setDrawerMenuList and shown only when the server menus contain
     * a "contests" entry.
     */
    private Button btnContest;
    /**
     * Event values shared by every fragment switch. eventId comes from the launching intent and
     * the rest from the detail reply, except startDate and endDate, which setDrawerMenuList
     * formats from the Date fields, and isPlayOffCreated, which holds the string "true" or "false"
     * depending on whether a "playoffs" menu exists.
     */
    private String eventId, eventSportId, eventMethod, eventScoreType, isPlayOffCreated, imgURL, startDate, endDate, rules;
    private ListView listViewViewmap;
    /**
     * Drawer menu; setDrawerMenuList adds the event header view to it, and setDrawerMenuNew or
     * setDrawerMenu gives it an adapter.
     */
    private ExpandableListView expandableListView;
    /**
     * Group titles and their child lists for setDrawerMenu; every title maps to an empty list, so
     * the groups there have no children.
     */
    private ArrayList<String> header;
    private HashMap<String, List<String>> hashMap;
    private DrawerLayout drawer;
    /**
     * Holders for the fragment manager and the current transaction; each switch begins a new
     * transaction, so the field only keeps the latest one.
     */
    private FragmentTransaction fTransaction;
    private FragmentManager fManager;
    private RelativeLayout layout_eventdetail;
    /**
     * Favourite flag from the detail reply. setDrawerMenuList compares it with ==, which unboxes
     * it, so a null value throws there and the surrounding catch ends the header setup.
     */
    private Boolean favourite;
    /**
     * Shared argument bundle. Each LoadFragment method and setDrawerMenuNew replace it with a new
     * Bundle before filling it; setDrawerMenu writes into whatever Bundle the field holds, so one
     * of those must have run first.
     */
    private Bundle bundle;
    /**
     * Star state for the favourite toggle: 1 shows the filled star, 0 the empty one. It is static,
     * so every instance of this activity reads and writes the same value.
     */
    public static int _star = 0;
    /**
     * Raw event dates from the reply; setDrawerMenuList formats them into startDate and endDate.
     */
    private Date start_date, end_date;
    /**
     * Adapter on expandableListView; replaced whenever a drawer menu is rebuilt.
     */
    private ExpandableListAdapter expandableListAdapter;
    private List<String> manageEvents;
    /**
     * Broadcast to AnnouncementReceiver, created in onCreate before the first startService call.
     * startService schedules it and stopService cancels the alarm that uses it, so both must work
     * with this same object.
     */
    private PendingIntent pendingIntent;

    /**
     * Request codes given to AsyncVolleyRequest and handed back to completeTask, whose switch
     * picks the parsing branch by them; they must stay distinct.
     */
    public final int RESULT_GET_EVENTDETAIL = 0;
    public final int RESULT_ADD_DEVICE = 1;
    public final int RESULT_ADD_FAVOURITE = 2;

    /**
     * Checked before each network request; when it reports no connection, a toast is shown and no
     * request is sent.
     */
    private ConnectionDetector cd = new ConnectionDetector(this);

    /**
     * Preference store for the event id, raw detail reply, score type, map type, zoom,
     * device-registration flag, user data and login type; getEventDetailMapActivityType() == 1
     * gates the my-teams screens and the favourite toggle.
     */
    private PrefManager prefrence = new PrefManager(this);
    /**
     * Each request this activity sends replaces this with a fresh list before adding its pairs.
     */
    private List<Pair<String, String>> params = new ArrayList<>();
    /**
     * Own-URL settings copied from the detail reply. When hasownurls is "1", the division,
     * schedule, bracket and standings entries of the LoadFragment methods open
     * EventOwnUrlsActivity with the matching URL instead of a fragment.
     */
    private EventOwnUrlsModel eventOwnUrlsModel = new EventOwnUrlsModel();
    /**
     * Entries for the id-based drawer: server menus in reply order, then settings and back from
     * addTwoMenus. loadFragment and setHeaderVisibility index it by the tapped group position.
     */
    private List<EventMenuModel> eventMenuList = new ArrayList<>();

    /**
     * Latest EventMapFragment put in the container; replaced each time the map screen is shown.
     */
    private EventMapFragment mainFragment;
    /**
     * Event name from the reply, passed to fragments and EventOwnUrlsActivity and logged with
     * analytics events; null until the reply is parsed.
     */
    private String event_name;

    /**
     * Appends the two local entries after the server menus. Both have haslink "0", so loadFragment
     * never sends them to EventOwnUrlsActivity; "back" finishes the activity and "settings" maps
     * to FragmentWinterParkSettings in getMenuFragment. completeTask calls this once per data
     * entry, so each entry adds another pair.
     */
    private void addTwoMenus() {
        EventMenuModel settings = new EventMenuModel();
        settings.setMenuname(getResources().getString(R.string.settings));
        settings.setHaslink("0");
        settings.setMenuid("settings");

        EventMenuModel back = new EventMenuModel();
        back.setMenuname(getResources().getString(R.string.back));
        back.setHaslink("0");
        back.setMenuid("back");
        eventMenuList.add(settings);
        eventMenuList.add(back);
    }

    /**
     * Handles a drawer group tap by its position in eventMenuList, which must be a valid index.
     * "back" stops the alarm and finishes; otherwise the menu id picks a fragment, and the entry's
     * haslink decides between opening its menulink in EventOwnUrlsActivity and showing the
     * fragment with the event arguments. Example: menuid "standings", haslink "0" and eventMethod
     * "Tournament" put a StandingsTournamentFragment into the container.
     */
    private void loadFragment(int position) {
        drawer.closeDrawer(Gravity.START);
        String menuId = eventMenuList.get(position).getMenuid();
        // Matched ignoring case, so "Back" also closes the screen. The alarm is cancelled before
        // finishing so no broadcast stays scheduled by this screen.
        if (menuId.equalsIgnoreCase("back")) {
            stopService();
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);

        } else {
            // Called before the link check, so the analytics event is logged even for linked
            // entries; the header change inside it is skipped for them because setHeaderVisibility
            // tests haslink too.
            Fragment fragment = getMenuFragment(menuId, position);
            boolean isCustomLinkFetched = eventMenuList.get(position).getHaslink().equalsIgnoreCase("1");
            // Only haslink "1", in any case, counts as a link; every other value, including "0",
            // shows the fragment.
            if (isCustomLinkFetched) {
                String url = eventMenuList.get(position).getMenulink();
                Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("EVENT_NAME", event_name);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else {
                // Local bundle that shadows the field. Every fragment receives the same full set
                // of keys whether it reads them or not; startDate and endDate are null until
                // setDrawerMenuList has formatted them.
                Bundle bundle = new Bundle();
                bundle.putString("EVENT_ID", eventId);
                bundle.putString("EVENT_NAME", event_name);
                bundle.putString("EVENT_SPOTID", eventSportId);
                bundle.putString("EVENT_METHOD", eventMethod);
                bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                bundle.putString("STARTDATE", startDate);
                bundle.putString("ENDDATE", endDate);
                bundle.putString("PLAY_OFF", isPlayOffCreated);
                // Marks the fragment as showing a past event.
                bundle.putString("isHistory", "1");
                bundle.putString("RULES", rules);
                fragment.setArguments(bundle);
                // Goes through replaceFragment, so tapping the entry for the screen already shown
                // keeps it as it is.
                replaceFragment(fragment);
            }
        }
    }

    /**
     * Example: with an EventMapFragment shown, picking "eventmap" again keeps the current instance
     * and its arguments, while picking "news" commits a NewsFragment. The container must already
     * hold a fragment, since getClass is called on the lookup result.
     */
    private void replaceFragment(Fragment fragment) {
        // replace only when a fragment of another class is shown
        if (!getSupportFragmentManager().findFragmentById(R.id.fragment_container_viewmap).getClass().equals(fragment.getClass())) {
            fManager = getSupportFragmentManager();
            fTransaction = fManager.beginTransaction();
            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
            // commitAllowingStateLoss does not throw when called after the activity saved its
            // state; the change may then be lost if the activity is recreated.
            fTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Installs the id-based adapter over eventMenuList and shows the history map as the first
     * screen. It is called at the end of setDrawerMenuList, after the event header view was added
     * to the list.
     */
    private void setDrawerMenuNew() {

        expandableListAdapter = new MenuNewViewEventExpandableListAdapter(this, eventMenuList);
        expandableListView.setAdapter(expandableListAdapter);

        // Replaces the shared bundle field, which setDrawerMenu later writes into.
        bundle = new Bundle();
        bundle.putString("isHistory", "1");
        mainFragment = new EventMapFragment();
        mainFragment.setArguments(bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
        // Unlike the LoadFragment methods, this does not set Utils.fragmentName; onResume or a
        // later switch records the screen.
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows or hides the four header bars from the flags, in the order map, event detail, title,
     * title-with-icon. Example: (false, false, true, false) leaves only the title bar visible.
     * Entries with haslink "1" keep the current bars, since another activity opens instead.
     */
    private void setHeaderVisibility(boolean layoutMap, boolean layoutEventDetail, boolean layoutTitle, boolean layoutTitleIcon, int position) {
        boolean isCustomLinkFetched = eventMenuList.get(position).getHaslink().equalsIgnoreCase("1");
        if (!isCustomLinkFetched) {
            if (layoutMap)
                layout_map.setVisibility(View.VISIBLE);
            else
                layout_map.setVisibility(View.GONE);

            if (layoutEventDetail)
                layout_eventdetail.setVisibility(View.VISIBLE);
            else
                layout_eventdetail.setVisibility(View.GONE);


            if (layoutTitle)
                layout_title.setVisibility(View.VISIBLE);
            else
                layout_title.setVisibility(View.GONE);

            if (layoutTitleIcon)
                layout_TitleIcon.setVisibility(View.VISIBLE);
            else
                layout_TitleIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Index-based switch for a league menu without a playoff entry: 0 detail, 1 gallery, 2
     * divisions, 3 schedule, 4 standings, 5 map, 6 sponsors, 7 my teams, 8 social, 9 news, 10
     * calendar, 11 announcements, 12 settings, 13 sign out. Each screen case first checks
     * Utils.fragmentName, so choosing the screen already recorded does nothing; otherwise it logs
     * analytics, sets the header bars, commits the fragment and records its name.
     */
    public void LoadFragmentLeague(int index) {
        bundle = new Bundle();
        // Every fragment opened from this method receives its menu index as itemPosition.
        bundle.putInt("itemPosition", index);
        // The drawer closes even when a guard below skips the switch.
        drawer.closeDrawer(Gravity.START);
        switch (index) {
            case 0:
                // Utils.fragmentName is static and shared beyond this class; onResume resets it
                // from the fragment actually shown.
                if (!Utils.fragmentName.equals("EventDetail")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
                    // The detail screen uses its own header bar, and its fragment gets only
                    // EVENT_ID plus itemPosition.
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragment = new EventDetailFragment();
                    bundle.putString("EVENT_ID", eventId);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    // commit() throws IllegalStateException when the activity has already saved
                    // its state; several cases here use commitAllowingStateLoss instead.
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "EventDetail";
                }
                break;
            case 1:
                if (!Utils.fragmentName.equals("Gallery")) {
                    setAnalyticsEvent(getResources().getString(R.string.gallery_event));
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
                // Own URLs take precedence over the native screen: with hasownurls "1" an external
                // page opens, the name guard is not consulted and Utils.fragmentName is left
                // unchanged, so each tap opens the page again.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    // The division screen also receives the event method, which the schedule
                    // screens in this menu do not get.
                    if (!Utils.fragmentName.equals("DivisionTeams")) {
                        setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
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
                }
                break;
            case 3:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("ScheduleScore")) {
                        setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        Fragment fragment;
                        // Beach soccer is tested first and gets its own fragment whatever the
                        // score type. Otherwise the score type picks the layout: "total", "halves"
                        // (football or flag football versus the rest) or "quater" (football or
                        // flag football, or volleyball). Example: volleyball with "halves" gets
                        // ScheduleScoreOtherHalvesFragment.
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            fragment = new ScheduleScoreBeachSoccerFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        } else if (eventScoreType.equalsIgnoreCase("total")) {
                            // Schedule fragments in this menu get only id, name and itemPosition;
                            // the playoff menus pass the sport, score type and PLAY_OFF as well.
                            fragment = new ScheduleScoreOtherFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        } else if (eventScoreType.equalsIgnoreCase("halves")) {
                            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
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

                        } else if (eventScoreType.equalsIgnoreCase("quater")) {
                            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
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
                }
                break;
            case 4:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.standings_event));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("Standings")) {
                        setAnalyticsEvent(getResources().getString(R.string.standings_event));
                        // Football and flag football use their own standings fragment; every other
                        // sport uses StandingsFragment. Both receive the same arguments.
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
                if (!Utils.fragmentName.equals("EventMap")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                    // The map case builds a fresh EventMapFragment with isHistory "1", keeps it in
                    // mainFragment and hides every other bar.
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    bundle.putString("isHistory", "1");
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
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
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
                if (!Utils.fragmentName.equals("MyTeams")) {
                    setAnalyticsEvent(getResources().getString(R.string.my_teams_event));
                    // Login type 1 is required; otherwise Utils.dialogLogIn opens and no fragment
                    // is committed.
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
                        Utils.dialogLogIn(EventMapWinterParkHistoryActivity.this);
                    }
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 8:
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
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
                    // Social feeds commit with commitAllowingStateLoss, so a switch after state
                    // saving does not throw.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }
                break;
            case 9:
                if (!Utils.fragmentName.equals("News")) {
                    setAnalyticsEvent(getResources().getString(R.string.news_event));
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
                if (!Utils.fragmentName.equals("Calender")) {
                    setAnalyticsEvent(getResources().getString(R.string.calendar_event));
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragment = new CalenderFragment();
                    // The calendar needs the dates as formatted by setDrawerMenuList; before that
                    // they are null.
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
                if (!Utils.fragmentName.equals("Announcements")) {
                    setAnalyticsEvent(getResources().getString(R.string.announcements_event));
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
                if (!Utils.fragmentName.equals("Settings")) {
                    setAnalyticsEvent(getResources().getString(R.string.settings_event));
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // The settings fragment gets no arguments; the bundle with itemPosition is not
                    // attached.
                    FragmentWinterParkSettings settings = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, settings);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }
                break;
            case 13:
                // Sign out has no guard: it records "SignOut" and leaves like the back button,
                // cancelling the alarm, finishing and playing the slide animation.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }

    /**
     * Same flow as LoadFragmentLeague with a playoff entry at index 5, which shifts the later
     * entries by one: 6 map through 13 settings and 14 sign out. onItemClick calls this for every
     * "League" event. Schedule screens here also receive EVENT_SPOTID, EVENT_SCORE_TYPE and
     * PLAY_OFF.
     */
    public void LoadFragmentLeagueWithPlayOff(int index) {
        bundle = new Bundle();
        bundle.putInt("itemPosition", index);
        drawer.closeDrawer(Gravity.START);
        switch (index) {
            case 0:
                // Indices 0 to 4 behave as in LoadFragmentLeague, apart from the extra schedule
                // arguments.
                if (!Utils.fragmentName.equals("EventDetail")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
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
                    setAnalyticsEvent(getResources().getString(R.string.gallery_event));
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
                // Division, schedule and standings honour own URLs exactly as in
                // LoadFragmentLeague.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("DivisionTeams")) {
                        setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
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
                }
                break;
            case 3:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("ScheduleScore")) {
                        setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        Fragment fragment;
                        // Every schedule fragment here also gets isPlayOffCreated as PLAY_OFF, the
                        // "true" or "false" string worked out in completeTask.
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            fragment = new ScheduleScoreBeachSoccerFragment();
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
                        } else if (eventScoreType.equalsIgnoreCase("total")) {
                            fragment = new ScheduleScoreOtherFragment();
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
                                fragment = new ScheduleScoreFootballHalvesFragment();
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
                                fragment = new ScheduleScoreOtherHalvesFragment();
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
                                fragment = new ScheduleScoreFootballQuarterFragment();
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
                                fragment = new ScheduleScoreVolleyballQuarterFragment();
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
                        Utils.fragmentName = "ScheduleScore";
                    }
                }
                break;
            case 4:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.standings_event));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("Standings")) {
                        setAnalyticsEvent(getResources().getString(R.string.standings_event));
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
                // The playoff screen gets no PLAY_OFF key; "PlayOff" is also the name onResume
                // restores for a PlayOffFragment.
                if (!Utils.fragmentName.equals("PlayOff")) {
                    setAnalyticsEvent(getResources().getString(R.string.playoff));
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
                // The map is index 6 here because the playoff entry takes 5.
                if (!Utils.fragmentName.equals("EventMap")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    bundle.putString("isHistory", "1");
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
                // Sponsors move to index 7 in this layout.
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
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
                // My teams at index 8, with the same login gate as the menu without playoffs.
                if (!Utils.fragmentName.equals("MyTeams")) {
                    setAnalyticsEvent(getResources().getString(R.string.my_teams_event));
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
                        Utils.dialogLogIn(EventMapWinterParkHistoryActivity.this);
                    }
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 9:
                // Social feeds at index 9, committed with state loss allowed.
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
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
                // News at index 10, committed with state loss allowed.
                if (!Utils.fragmentName.equals("News")) {
                    setAnalyticsEvent(getResources().getString(R.string.news_event));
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
                // Calendar at index 11; it depends on the dates formatted by setDrawerMenuList.
                if (!Utils.fragmentName.equals("Calender")) {
                    setAnalyticsEvent(getResources().getString(R.string.calendar_event));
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
            case 12:
                // Announcements at index 12.
                if (!Utils.fragmentName.equals("Announcements")) {
                    setAnalyticsEvent(getResources().getString(R.string.announcements_event));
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
            case 13:
                // Settings at index 13, again without arguments.
                if (!Utils.fragmentName.equals("Settings")) {
                    setAnalyticsEvent(getResources().getString(R.string.settings_event));
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    FragmentWinterParkSettings settings = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, settings);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }
                break;
            case 14:
                // Sign out at index 14, the last entry of this layout.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }

    /**
     * Shorter switch for events whose method is "Other": 0 detail, 1 gallery, 2 map, 3 social, 4
     * news, 5 sponsors, 6 announcements, 7 settings, 8 sign out. None of its cases check own URLs,
     * and unlike the other menus it does not put itemPosition in the bundle.
     */
    public void LoadFragmentOther(int index) {
        bundle = new Bundle();
        drawer.closeDrawer(Gravity.START);
        switch (index) {
            case 0:
                if (!Utils.fragmentName.equals("EventDetail")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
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
                    setAnalyticsEvent(getResources().getString(R.string.gallery_event));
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
                // The map sits at index 2 here, not 5 or 6 as in the league menus.
                if (!Utils.fragmentName.equals("EventMap")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    bundle.putString("isHistory", "1");
                    mainFragment = new EventMapFragment();
                    mainFragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commit();
                    Utils.fragmentName = "EventMap";
                }
                break;
            case 3:
                // Social feeds at index 3.
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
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
            case 4:
                // News at index 4.
                if (!Utils.fragmentName.equals("News")) {
                    setAnalyticsEvent(getResources().getString(R.string.news_event));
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
            case 5:
                // Sponsors at index 5.
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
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
            case 6:
                // Announcements at index 6.
                if (!Utils.fragmentName.equals("Announcements")) {
                    setAnalyticsEvent(getResources().getString(R.string.announcements_event));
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
            case 7:
                // Settings at index 7.
                if (!Utils.fragmentName.equals("Settings")) {
                    setAnalyticsEvent(getResources().getString(R.string.settings_event));
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    FragmentWinterParkSettings settings = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, settings);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }
                break;
            case 8:
                // Sign out at index 8, the last entry of this layout.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }

    /**
     * Tournament menu without playoffs: 0 detail, 1 gallery, 2 divisions, 3 schedule, 4 brackets,
     * 5 standings, 6 map, 7 sponsors, 8 my teams, 9 social, 10 news, 11 announcements, 12
     * settings, 13 sign out. onItemClick calls it for "Tournament" events. It has brackets and no
     * calendar, and its standings use StandingsTournamentFragment for every sport.
     */
    public void LoadFragmentTournaments(int index) {
        bundle = new Bundle();
        bundle.putInt("itemPosition", index);
        drawer.closeDrawer(Gravity.START);
        switch (index) {
            case 0:
                // Detail and gallery match the league menus.
                if (!Utils.fragmentName.equals("EventDetail")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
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
                    setAnalyticsEvent(getResources().getString(R.string.gallery_event));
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
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("DivisionTeams")) {
                        setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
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
                }
                break;
            case 3:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("ScheduleScore")) {
                        setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        Fragment fragment;
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            fragment = new ScheduleScoreBeachSoccerFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        } else if (eventScoreType.equalsIgnoreCase("total")) {
                            fragment = new ScheduleScoreOtherFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        } else if (eventScoreType.equalsIgnoreCase("halves")) {
                            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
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

                        } else if (eventScoreType.equalsIgnoreCase("quater")) {
                            if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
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
                }
                break;
            case 4:
                // Brackets use the bracket own URL when hasownurls is "1", else BracketsFragment
                // with the score type.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.brackets_event));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getBracketurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("Brackets")) {
                        setAnalyticsEvent(getResources().getString(R.string.brackets_event));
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
                }
                break;
            case 5:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.standings_event));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("Standings")) {
                        setAnalyticsEvent(getResources().getString(R.string.standings_event));
                        layout_title.setVisibility(View.VISIBLE);
                        layout_TitleIcon.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        // Standings do not branch on sport here; one tournament fragment handles
                        // all, committed with state loss allowed.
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
                }
                break;
            case 6:
                // The map is index 6 in this layout.
                if (!Utils.fragmentName.equals("EventMap")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    bundle.putString("isHistory", "1");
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
                    setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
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
                // My teams at index 8, behind the login-type check.
                if (!Utils.fragmentName.equals("MyTeams")) {
                    setAnalyticsEvent(getResources().getString(R.string.my_teams_event));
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
                        Utils.dialogLogIn(EventMapWinterParkHistoryActivity.this);
                    }
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 9:
                // Social feeds at index 9.
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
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
                // News at index 10.
                if (!Utils.fragmentName.equals("News")) {
                    setAnalyticsEvent(getResources().getString(R.string.news_event));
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
                // Announcements at index 11.
                if (!Utils.fragmentName.equals("Announcements")) {
                    setAnalyticsEvent(getResources().getString(R.string.announcements_event));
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
                // Settings at index 12.
                if (!Utils.fragmentName.equals("Settings")) {
                    setAnalyticsEvent(getResources().getString(R.string.settings_event));
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    FragmentWinterParkSettings settings = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, settings);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }
                break;
            case 13:
                // Sign out at index 13.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }

    /**
     * Tournament menu with a playoff entry at index 6, after standings; later entries shift by
     * one, ending with settings at 13 and sign out at 14. Schedule fragments get PLAY_OFF as in
     * the league playoff menu. onItemClick sends tournament taps to LoadFragmentTournaments, not
     * to this variant.
     */
    public void LoadFragmentTournamentsWithPlayOff(int index) {
        bundle = new Bundle();
        bundle.putInt("itemPosition", index);
        drawer.closeDrawer(Gravity.START);
        switch (index) {
            case 0:
                if (!Utils.fragmentName.equals("EventDetail")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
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
                    setAnalyticsEvent(getResources().getString(R.string.gallery_event));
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
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("DivisionTeams")) {
                        setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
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
                }
                break;
            case 3:
                // Schedule at index 3, choosing the fragment as in the other menus but passing
                // sport, score type and PLAY_OFF.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("ScheduleScore")) {
                        setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        Fragment fragment;
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            fragment = new ScheduleScoreBeachSoccerFragment();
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
                        } else if (eventScoreType.equalsIgnoreCase("total")) {
                            fragment = new ScheduleScoreOtherFragment();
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
                                fragment = new ScheduleScoreFootballHalvesFragment();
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
                                fragment = new ScheduleScoreOtherHalvesFragment();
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
                                fragment = new ScheduleScoreFootballQuarterFragment();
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
                                fragment = new ScheduleScoreVolleyballQuarterFragment();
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
                        Utils.fragmentName = "ScheduleScore";
                    }
                }
                break;
            case 4:
                // Brackets at index 4, with the same own-URL check as the tournament menu.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.brackets_event));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getBracketurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("Brackets")) {
                        setAnalyticsEvent(getResources().getString(R.string.brackets_event));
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
                }
                break;
            case 5:
                // Standings at index 5, using the tournament fragment for all sports.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    setAnalyticsEvent(getResources().getString(R.string.standings_event));
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!Utils.fragmentName.equals("Standings")) {
                        setAnalyticsEvent(getResources().getString(R.string.standings_event));
                        layout_title.setVisibility(View.VISIBLE);
                        layout_TitleIcon.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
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
                }
                break;
            case 6:
                // The playoff screen at index 6 commits with commit(), whereas the league playoff
                // case allows state loss.
                if (!Utils.fragmentName.equals("PlayOff")) {
                    setAnalyticsEvent(getResources().getString(R.string.playoff));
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
                    fTransaction.commit();
                    Utils.fragmentName = "PlayOff";
                }
                break;
            case 7:
                // The map is index 7 in this layout.
                if (!Utils.fragmentName.equals("EventMap")) {
                    setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    bundle.putString("isHistory", "1");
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
                // Sponsors at index 8.
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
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
            case 9:
                // My teams at index 9, behind the login-type check.
                if (!Utils.fragmentName.equals("MyTeams")) {
                    setAnalyticsEvent(getResources().getString(R.string.my_teams_event));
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
                        Utils.dialogLogIn(EventMapWinterParkHistoryActivity.this);
                    }
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 10:
                // Social feeds at index 10.
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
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
            case 11:
                // News at index 11.
                if (!Utils.fragmentName.equals("News")) {
                    setAnalyticsEvent(getResources().getString(R.string.news_event));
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
            case 12:
                // Announcements at index 12.
                if (!Utils.fragmentName.equals("Announcements")) {
                    setAnalyticsEvent(getResources().getString(R.string.announcements_event));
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
            case 13:
                // Settings at index 13.
                if (!Utils.fragmentName.equals("Settings")) {
                    setAnalyticsEvent(getResources().getString(R.string.settings_event));
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    FragmentWinterParkSettings settings = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, settings);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }
                break;
            case 14:
                // Sign out at index 14.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }

    /**
     * Opens the playoff versions of schedule (0), brackets (1) and standings (2), each flagged
     * with ISPLAYOFF "1". Their names end in "PlayOff" and differ from the regular ones, so moving
     * between a regular and a playoff screen of the same kind is not blocked by the guard. No
     * analytics event is logged, every commit allows state loss, and any other index does nothing,
     * leaving the drawer open.
     */
    public void LoadPlayoffFragment(int index) {
        bundle = new Bundle();
        switch (index) {
            case 0:
                drawer.closeDrawer(Gravity.START);
                if (!Utils.fragmentName.equals("ScheduleScorePlayOff")) {
                    layout_TitleIcon.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    Fragment fragment;
                    // Same sport and score-type selection as the regular schedule screens.
                    if (eventSportId.equals(Utils.event_beachsoccer)) {
                        fragment = new ScheduleScoreBeachSoccerFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("ISPLAYOFF", "1");
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commitAllowingStateLoss();
                    } else if (eventScoreType.equalsIgnoreCase("total")) {
                        fragment = new ScheduleScoreOtherFragment();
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
                            fragment = new ScheduleScoreFootballHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("ISPLAYOFF", "1");
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else {
                            fragment = new ScheduleScoreOtherHalvesFragment();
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
                            fragment = new ScheduleScoreFootballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            bundle.putString("ISPLAYOFF", "1");
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commitAllowingStateLoss();
                        } else if (eventSportId.equals(Utils.event_volleyball)) {
                            fragment = new ScheduleScoreVolleyballQuarterFragment();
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
                    // onResume maps these schedule fragments back to "ScheduleScore", not to this
                    // name.
                    Utils.fragmentName = "ScheduleScorePlayOff";
                }
                break;
            case 1:
                drawer.closeDrawer(Gravity.START);
                if (!Utils.fragmentName.equals("BracketsPlayOff")) {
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
            case 2:
                drawer.closeDrawer(Gravity.START);
                if (!Utils.fragmentName.equals("StandingsPlayOff")) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    Fragment fragment;
                    // Playoff standings use the tournament fragment whatever the event method.
                    fragment = new StandingsTournamentFragment();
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
     * Registers this device with the server. Utils.getCurrentLocation returns latitude at index 0
     * and longitude at index 1, sent as strings together with the push token, hardware, OS and app
     * details. The reply reaches completeTask under RESULT_ADD_DEVICE, which stores the success
     * flag; onCreate calls this only while that stored flag is false, so a successful registration
     * is not repeated on later launches.
     */
    public void addDeviceApiCall() {
        double[] latlng = Utils.getCurrentLocation(this);
        String latitude = String.valueOf(latlng[0]);
        String longitude = String.valueOf(latlng[1]);

        if (cd.isConnectingToInternet()) {
            // These pairs go into a fresh params list that holds only this request's fields.
            params = new ArrayList<>();
            params.add(new Pair<>("latitude", latitude));
            params.add(new Pair<>("longitude", longitude));
            params.add(new Pair<>("deviceToken", prefrence.getFCMDeviceToken()));
            params.add(new Pair<>("deviceName", Build.MODEL));
            params.add(new Pair<>("deviceType", "android"));
            params.add(new Pair<>("userid", prefrence.getUserId()));
            params.add(new Pair<>("keychain", Utils.getDeviceUniqueId(this)));
            // companyname carries the build brand, while deviceName above carries the model.
            params.add(new Pair<>("companyname", Build.BRAND));
            // The name of the Build.VERSION_CODES field whose value equals the SDK level.
            params.add(new Pair<>("devicemodel", HomeActivity.getVersionCodeName()));
            // SDK level as a number string, for example "24" on Android 7.0.
            params.add(new Pair<>("osversion", String.valueOf(android.os.Build.VERSION.SDK_INT)));
            params.add(new Pair<>("eventid", eventId));
            params.add(new Pair<>("devicedatetime", Utils.getCurrentDateTime()));
            params.add(new Pair<>("appid", getResources().getString(R.string.app_id)));
            // RESULT_ADD_DEVICE routes the reply back to completeTask; the localized please-wait
            // text is passed as the first argument.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkHistoryActivity.this,
                    params, EventMapWinterParkHistoryActivity.this,
                    RESULT_ADD_DEVICE, Request.Method.POST, false).execute(Config.addDevice_url);
        } else {
            Toast.makeText(EventMapWinterParkHistoryActivity.this,
                    getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives every reply sent by this activity and branches on the request code: event detail
     * fills the screen, device registration stores its success flag, and favourite toggles only
     * log an analytics event.
     */
    @Override
    public void completeTask(String output, int requestcode) {
        switch (requestcode) {
            case RESULT_GET_EVENTDETAIL:
                // The raw reply is stored before parsing, so it is kept even if parsing below
                // fails.
                prefrence.setEventDetailResponse(output);
                try {
                    Gson gson = new Gson();
                    // Gson maps the JSON onto the bean; a malformed reply throws
                    // JsonSyntaxException and lands in the catch below.
                    EventDetail_MainObjectBean eventDetailModel = gson.fromJson(output, EventDetail_MainObjectBean.class);
                    // A null data list throws inside the try and is only printed; an empty one
                    // shows the no-data toast.
                    if (eventDetailModel.getData().size() > 0) {
                        EventDetail_Data data_Object;
                        EventDetail_Highlighterlines highlighterlines;
                        EventDetail_Measurelines measurelines;
                        EventDetail_Polygons polygons;
                        EventDetail_Areas areas;
                        EventDetail_Eventlines eventlines;
                        EventDetail_Points points;
                        EWMarker ewMarker;
                        EventMenuModel eventMenuModel;

                        // Each data entry overwrites the scalar event fields, so with several
                        // entries the last one wins, while the menus of all entries accumulate.
                        // Example: two entries with three menus each give 3 + 2 + 3 + 2 = 10
                        // drawer entries, since addTwoMenus runs per entry.
                        for (int i = 0; i < eventDetailModel.getData().size(); i++) {
                            data_Object = new EventDetail_Data();
                            data_Object.setFavorite(eventDetailModel.getData().get(i).getFavorite());
                            data_Object.setId(eventDetailModel.getData().get(i).getId());
                            data_Object.setEventid(eventDetailModel.getData().get(i).getEventid());
                            data_Object.setEventname(eventDetailModel.getData().get(i).getEventname());
                            data_Object.setEmail(eventDetailModel.getData().get(i).getEmail());
                            data_Object.setPhone(eventDetailModel.getData().get(i).getPhone());
                            data_Object.setWebsite(eventDetailModel.getData().get(i).getWebsite());
                            data_Object.setPinstatus(eventDetailModel.getData().get(i).getPinstatus());
                            data_Object.setEventsportid(eventDetailModel.getData().get(i).getEventsportid());
                            data_Object.setIsgroup(eventDetailModel.getData().get(i).getIsgroup());
                            data_Object.setIspublic(eventDetailModel.getData().get(i).getIspublic());
                            data_Object.setEventmethod(eventDetailModel.getData().get(i).getEventmethod());
                            data_Object.setEventcity(eventDetailModel.getData().get(i).getEventcity());
                            data_Object.setEventstate(eventDetailModel.getData().get(i).getEventstate());
                            data_Object.setEventcountry(eventDetailModel.getData().get(i).getEventcountry());
                            data_Object.setEventzip(eventDetailModel.getData().get(i).getEventzip());
                            data_Object.setUpdatedon(eventDetailModel.getData().get(i).getUpdatedon());
                            data_Object.setUsername(eventDetailModel.getData().get(i).getUsername());
                            data_Object.setEventnotes(eventDetailModel.getData().get(i).getEventnotes());
                            data_Object.setEventregisterlink(eventDetailModel.getData().get(i).getEventregisterlink());
                            data_Object.setAddress(eventDetailModel.getData().get(i).getAddress());
                            data_Object.setLocation(eventDetailModel.getData().get(i).getLocation());
                            data_Object.setEventlogo(eventDetailModel.getData().get(i).getEventlogo());
                            data_Object.setEventdesc(eventDetailModel.getData().get(i).getEventdesc());
                            data_Object.setPrice(eventDetailModel.getData().get(i).getPrice());
                            data_Object.setStartdate(eventDetailModel.getData().get(i).getStartdate());
                            data_Object.setEnddate(eventDetailModel.getData().get(i).getEnddate());
                            data_Object.setAttends(eventDetailModel.getData().get(i).getAttends());
                            data_Object.setTeams(eventDetailModel.getData().get(i).getTeams());
                            data_Object.setDirector(eventDetailModel.getData().get(i).getDirector());
                            data_Object.setScoretype(eventDetailModel.getData().get(i).getScoretype());
                            data_Object.setMapType(eventDetailModel.getData().get(i).getMapType());
                            data_Object.setIsplayOffcreated(eventDetailModel.getData().get(i).getIsplayOffcreated());
                            data_Object.setDefaultzoom(eventDetailModel.getData().get(i).getDefaultzoom());
                            data_Object.setSponsslider(eventDetailModel.getData().get(i).getSponsslider());
                            data_Object.setRules(eventDetailModel.getData().get(i).getRules());

                            // Own URLs are copied into eventOwnUrlsModel field by field; a null
                            // ownurls object throws here and ends the parse in the catch below.
                            data_Object.setOwnurls(eventDetailModel.getData().get(i).getOwnurls());
                            eventOwnUrlsModel.setHasownurls(data_Object.getOwnurls().getHasownurls());
                            eventOwnUrlsModel.setBracketurl(data_Object.getOwnurls().getBracketurl());
                            eventOwnUrlsModel.setDivteamsurl(data_Object.getOwnurls().getDivteamsurl());
                            eventOwnUrlsModel.setScheduleurl(data_Object.getOwnurls().getScheduleurl());
                            eventOwnUrlsModel.setStandingurl(data_Object.getOwnurls().getStandingurl());

                            // The nested lists are read item by item; a null list for any of them
                            // throws and skips the rest of the parse.
                            data_Object.setHighlighterlines(eventDetailModel.getData().get(i).getHighlighterlines());
                            for (int h = 0; h < data_Object.getHighlighterlines().size(); h++) {
                                highlighterlines = new EventDetail_Highlighterlines();
                                highlighterlines.setHighlighterid(data_Object.getHighlighterlines().get(h).getHighlighterid());
                                highlighterlines.setHighlighterlines(data_Object.getHighlighterlines().get(h).getHighlighterlines());
                            }

                            data_Object.setMeasurelines(eventDetailModel.getData().get(i).getMeasurelines());
                            for (int h = 0; h < data_Object.getMeasurelines().size(); h++) {
                                measurelines = new EventDetail_Measurelines();
                                measurelines.setMeasureid(data_Object.getMeasurelines().get(h).getMeasureid());
                                measurelines.setMeasurelines(data_Object.getMeasurelines().get(h).getMeasurelines());
                            }

                            data_Object.setPolygons(eventDetailModel.getData().get(i).getPolygons());
                            for (int h = 0; h < data_Object.getPolygons().size(); h++) {
                                polygons = new EventDetail_Polygons();
                                polygons.setPolygonid(data_Object.getPolygons().get(h).getPolygonid());
                                polygons.setSportid(data_Object.getPolygons().get(h).getSportid());
                                polygons.setSizeid(data_Object.getPolygons().get(h).getSizeid());
                                polygons.setPolygon(data_Object.getPolygons().get(h).getPolygon());
                                polygons.setDegree(data_Object.getPolygons().get(h).getDegree());
                            }

                            data_Object.setAreas(eventDetailModel.getData().get(i).getAreas());
                            for (int h = 0; h < data_Object.getAreas().size(); h++) {
                                areas = new EventDetail_Areas();
                                areas.setAreaid(data_Object.getAreas().get(h).getAreaid());
                                areas.setArea(data_Object.getAreas().get(h).getArea());
                                areas.setAreacolor(data_Object.getAreas().get(h).getAreacolor());
                            }

                            data_Object.setEventlines(eventDetailModel.getData().get(i).getEventlines());
                            for (int h = 0; h < data_Object.getEventlines().size(); h++) {
                                eventlines = new EventDetail_Eventlines();
                                eventlines.setLineid(data_Object.getEventlines().get(h).getLineid());
                                eventlines.setEventlines(data_Object.getEventlines().get(h).getEventlines());
                            }

                            data_Object.setPoints(eventDetailModel.getData().get(i).getPoints());
                            for (int j = 0; j < data_Object.getPoints().size(); j++) {
                                points = new EventDetail_Points();
                                points.setPointsid(data_Object.getPoints().get(j).getPointsid());
                                points.setPoints(data_Object.getPoints().get(j).getPoints());
                                points.setPinname(data_Object.getPoints().get(j).getPinname());
                                points.setLocationid(data_Object.getPoints().get(j).getLocationid());
                                points.setLocationname(data_Object.getPoints().get(j).getLocationname());
                            }

                            data_Object.setEwMarkers(eventDetailModel.getData().get(i).getEwMarkers());
                            for (int j = 0; j < data_Object.getEwMarkers().size(); j++) {
                                ewMarker = new EWMarker();
                                ewMarker.setPointsid(data_Object.getEwMarkers().get(j).getPointsid());
                                ewMarker.setPoints(data_Object.getEwMarkers().get(j).getPoints());
                                ewMarker.setPinname(data_Object.getEwMarkers().get(j).getPinname());
                            }


                            // Server menus are appended in reply order; their sorting value is
                            // copied but the list is not reordered here.
                            data_Object.setMenus(eventDetailModel.getData().get(i).getMenus());
                            for (int m = 0; m < data_Object.getMenus().size(); m++) {
                                eventMenuModel = new EventMenuModel();
                                eventMenuModel.setMenuid(data_Object.getMenus().get(m).getMenuid());
                                eventMenuModel.setMenulink(data_Object.getMenus().get(m).getMenulink());
                                eventMenuModel.setHaslink(data_Object.getMenus().get(m).getHaslink());
                                eventMenuModel.setMenuname(data_Object.getMenus().get(m).getMenuname());
                                eventMenuModel.setMenutype(data_Object.getMenus().get(m).getMenutype());
                                eventMenuModel.setSorting(data_Object.getMenus().get(m).getSorting());
                                eventMenuList.add(eventMenuModel);
                            }

                            // Called after the server menus so that settings and back end up last.
                            addTwoMenus();

                            data_Object.setAdprice(eventDetailModel.getData().get(i).getAdprice());
                            data_Object.setRegistrationfee(eventDetailModel.getData().get(i).getRegistrationfee());
                            data_Object.setComissions(eventDetailModel.getData().get(i).getComissions());

                            // The score type is also saved in preferences.
                            prefrence.setScoreType(data_Object.getScoretype());

                            // These fields feed the drawer header, the fragment arguments and the
                            // schedule and standings choices.
                            imgURL = eventDetailModel.getData().get(i).getEventlogo();
                            event_name = eventDetailModel.getData().get(i).getEventname();
                            eventSportId = eventDetailModel.getData().get(i).getEventsportid();
                            start_date = eventDetailModel.getData().get(i).getStartdate();
                            end_date = eventDetailModel.getData().get(i).getEnddate();
                            city = eventDetailModel.getData().get(i).getEventcity();
                            state = eventDetailModel.getData().get(i).getEventstate();
                            country = eventDetailModel.getData().get(i).getEventcountry();
                            eventMethod = eventDetailModel.getData().get(i).getEventmethod();
                            eventScoreType = eventDetailModel.getData().get(i).getScoretype();
                            publicevent_title.setText(event_name);
                            favourite = eventDetailModel.getData().get(i).getFavorite();

                            rules = eventDetailModel.getData().get(i).getRules();

                            // Sets isPlayOffCreated to "true" when any menu id equals "playoffs"
                            // ignoring case, else "false". The list is not empty here because
                            // addTwoMenus already ran, so the field ends non-null. Example: ids
                            // eventmap, playoffs, settings, back give "false" at the first step,
                            // then "true" and a break.
                            for (int k = 0; k < eventMenuList.size(); k++) {
                                if (eventMenuList.get(k).getMenuid().equalsIgnoreCase("playoffs")) {
                                    isPlayOffCreated = "true";
                                    break;
                                } else isPlayOffCreated = "false";
                            }

                            // Same scan for "schedulescores", stored in the static
                            // MyConstants.isScheduleAvailable outside this class.
                            for (int k = 0; k < eventMenuList.size(); k++) {
                                if (eventMenuList.get(k).getMenuid().equalsIgnoreCase("schedulescores")) {
                                    MyConstants.isScheduleAvailable = true;
                                    break;
                                } else {
                                    MyConstants.isScheduleAvailable = false;
                                }
                            }

                            // The map type is compared to localized resource strings: a match with
                            // the map name stores 1, with satellite 2; any other value leaves the
                            // stored type unchanged, and a null value throws into the catch.
                            String map = eventDetailModel.getData().get(i).getMapType();
                            if (map.equalsIgnoreCase(getResources().getString(R.string.map))) {
                                prefrence.setEventDetailMapType(1);
                            } else if (map.equalsIgnoreCase(getResources().getString(R.string.satellite))) {
                                prefrence.setEventDetailMapType(2);
                            }

                            // Zoom defaults to 18 when the reply has none; "15" would store 15. A
                            // non-numeric string throws NumberFormatException, which the outer
                            // catch absorbs before setDrawerMenuList runs.
                            int zoom = 18;
                            if (eventDetailModel.getData().get(i).getDefaultzoom() != null) {
                                zoom = Integer.parseInt(eventDetailModel.getData().get(i).getDefaultzoom());
                            }
                            prefrence.setMapZoomLevel(zoom);
                        }

                        // The drawer is built once, after all entries, from the values of the last
                        // entry.
                        setDrawerMenuList();

                    } else {
                        Toast.makeText(EventMapWinterParkHistoryActivity.this,
                                getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure during the parse leaves the drawer without header or entries;
                    // only the stack trace is printed.
                    e.printStackTrace();
                }

                break;
            // Only the success flag is kept. A failed parse or a false flag leaves the stored flag
            // false, so onCreate tries again on the next launch.
            case RESULT_ADD_DEVICE:
                try {
                    Gson gson = new Gson();

                    AddDeviceBean addDeviceBean = gson.fromJson(output, AddDeviceBean.class);
                    boolean success = addDeviceBean.getSuccess();
                    addDeviceBean.getMessage();
                    prefrence.setAddDevice(success);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // The reply content is not read; an analytics event with user and event name is logged
            // for every favourite reply, and an empty user name falls back to the guest label.
            case RESULT_ADD_FAVOURITE:
                Bundle bundle = new Bundle();
                String UserName = prefrence.getUserName();
                if (TextUtils.isEmpty(UserName))
                    UserName = getResources().getString(R.string.guest_user);

                bundle.putString(getResources().getString(R.string.username_event), UserName);
                bundle.putString(getResources().getString(R.string.eventname_event), event_name);

                MyApplication.setLogEvent(getResources().getString(R.string.add_favourite_event), bundle);
                break;
        }
    }

    /**
     * Maps a menu id to a new fragment and, as side effects, sets the header bars for that menu
     * position and logs the matching analytics event; loadFragment attaches the arguments. Ids are
     * matched by exact, case-sensitive comparison, unlike the "back" check in loadFragment, and
     * any unknown id shows the map. menuId must not be null, since switching on a null String
     * throws.
     */
    public Fragment getMenuFragment(String menuId, int position) {
        Fragment fragment;
        // by default, open event map
        fragment = new EventMapFragment();
        switch (menuId) {
            case "eventdetails":
                fragment = new EventDetailFragment();
                setHeaderVisibility(false, true, false, false, position);
                setAnalyticsEvent(getResources().getString(R.string.event_detail_event));
                break;

            case "eventmap":
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, position);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;

            case "gallery":
                fragment = new GalleryFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.gallery_event));
                break;

            case "schedulescores":
                // Beach soccer and then volleyball are tested before the score type, so volleyball
                // gets the quarter fragment whatever the score type, whereas the LoadFragment
                // methods give volleyball with "halves" ScheduleScoreOtherHalvesFragment.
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

                // Schedule entries show the icon bar, as my teams does.
                setHeaderVisibility(false, false, false, true, position);
                setAnalyticsEvent(getResources().getString(R.string.schedules_scores));
                break;

            case "brackets":
                fragment = new BracketsFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.brackets_event));
                break;

            case "news":
                fragment = new NewsFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.news_event));
                break;

            case "playoffs":
                fragment = new PlayOffFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.playoff));
                break;

            case "localsponsors":
                fragment = new LocalSponsorsFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.local_sponsor));
                break;

            case "standings":
                // Tournament events take the tournament standings whatever the sport; otherwise
                // football and flag football are split from the rest. Example: a League football
                // event gets StandingsFootballFragment.
                if (eventMethod.equalsIgnoreCase("Tournament")) {
                    fragment = new StandingsTournamentFragment();
                } else if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                    fragment = new StandingsFootballFragment();
                } else {
                    fragment = new StandingsFragment();
                }

                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.standings_event));
                break;

            case "teams_divisions":
                fragment = new DivisionsTeamsFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.divisions_teams));
                break;

            case "announcements":
                fragment = new AnnouncementsFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.announcements_event));
                break;

            // Among the shown switches, weather and rules exist only in this id-based path.
            case "weather":
                fragment = new WeatherFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.weather_event));
                break;

            case "social_media":
                fragment = new SocialFeedsFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.social_feeds_event));
                break;

            case "calendar":
                fragment = new CalenderFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.calendar_event));
                break;

            case "rules":
                fragment = new RulesFragment();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.rules_event));
                break;

            case "myteams":
                fragment = new MyTeamsFragment();
                setHeaderVisibility(false, false, false, true, position);
                setAnalyticsEvent(getResources().getString(R.string.my_teams_event));
                break;

            // The settings entry appended by addTwoMenus lands here.
            case "settings":
                fragment = new FragmentWinterParkSettings();
                setHeaderVisibility(false, false, true, false, position);
                setAnalyticsEvent(getResources().getString(R.string.settings_event));
                break;

            default:
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, position);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;
        }
        return fragment;
    }


    /**
     * Binds the views and fonts; it must run after setContentView, since findViewById searches the
     * inflated layout. The star and the contest button are bound later, in setDrawerMenuList.
     */
    public void initUI() {
        font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        contestFont = Typeface.createFromAsset(getAssets(), "ContestFont.ttf");
        layout_eventdetail = (RelativeLayout) findViewById(R.id.layout_eventdetail);
        layout_TitleIcon = (LinearLayout) findViewById(R.id.layout_TitleIcon);
        layout_title = (RelativeLayout) findViewById(R.id.layout_title);
        layout_map = (LinearLayout) findViewById(R.id.layout_map);
        publicevent_title = (TextView) findViewById(R.id.publicevent_title);
        publicevent_backimageView = (ImageView) findViewById(R.id.publicevent_backimageView);
        publicevent_backimageView.setImageResource(R.drawable.ic_action_slidemenu);
        drawer = (DrawerLayout) findViewById(R.id.drawerlayout);
        publicevent_backimageView.setOnClickListener(this);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
    }

    /**
     * Back does not call super; it cancels the alarm and finishes with the slide animation, like
     * the back menu entry and sign out.
     */
    @Override
    public void onBackPressed() {
        stopService();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    /**
     * Handles three sources: the contest button, the drawer toggle image and the favourite star.
     * The contest screen opens only on API level 24 or higher; lower levels get a toast.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.btnContest)
        {
            if (id == R.id.publicevent_backimageView) {
                // Any open keyboard is hidden before the drawer opens.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(publicevent_backimageView.getWindowToken(), 0);
                drawer.openDrawer(Gravity.LEFT);
            } else if (id == R.id.navHeader_star) {
                // Only login type 1 may toggle; others get the login dialog. The icon and _star
                // flip before the connection check, so they change even when no request is sent.
                // Both directions post the same token and eventid pair to the favourite URL.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    // 1 means currently favourite, so this branch switches to the empty star.
                    if (_star == 1) {
                        navHeader_star.setText(R.string.icon_empty_star);
                        _star = 0;
                        if (cd.isConnectingToInternet()) {
                            params = new ArrayList<>();
                            params.add(new Pair<String, String>("token", prefrence.getToken()));
                            params.add(new Pair<String, String>("eventid", eventId));
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkHistoryActivity.this,
                                    params, EventMapWinterParkHistoryActivity.this,
                                    RESULT_ADD_FAVOURITE, Request.Method.POST, false).execute(Config.favourite_url);
                        } else {
                            Toast.makeText(EventMapWinterParkHistoryActivity.this,
                                    getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        navHeader_star.setText(R.string.icon_fill_star);
                        _star = 1;
                        if (cd.isConnectingToInternet()) {
                            params = new ArrayList<>();
                            params.add(new Pair<String, String>("token", prefrence.getToken()));
                            params.add(new Pair<String, String>("eventid", eventId));
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkHistoryActivity.this,
                                    params, EventMapWinterParkHistoryActivity.this,
                                    RESULT_ADD_FAVOURITE, Request.Method.POST, false).execute(Config.favourite_url);
                        } else {
                            Toast.makeText(EventMapWinterParkHistoryActivity.this,
                                    getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Utils.dialogLogIn(EventMapWinterParkHistoryActivity.this);
                }
            }
        }
        else {
            // SDK level 24 is Android 7.0.
            if (Build.VERSION.SDK_INT >= 24) {

                Intent intent = new Intent(this, ContestsListActivity.class);
                intent.putExtra("EventId", eventId);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else {

                Toast.makeText(EventMapWinterParkHistoryActivity.this,
                        getResources().getString(R.string.ar_is_not_supported_in_your_device), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Order matters: the layout is set before initUI looks up views, the alarm intent is created
     * before startService uses it, and the group listener is set after initUI has bound
     * expandableListView. The detail request goes out only with a connection; without one the
     * drawer stays empty.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_event_map);
        // Colouring the status bar needs API 21; the flag lets the window draw the bar background.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        // Static flags in MyConstants, set on every creation; this class does not read them back.
        MyConstants.isDrawerOpen = true;
        MyConstants.isWinterparkHistoryLoaded = true;
        try {
            // getStringExtra returns null when the extra is missing; that null is stored and sent
            // as eventid.
            eventId = getIntent().getStringExtra("EVENT_ID");
            prefrence.setEventId(eventId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // startService and stopService both use this object, so the cancel matches the scheduled
        // alarm.
        pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AnnouncementReceiver.class), 0);
        startService();
        initUI();

        // Registration runs until the server once reports success, as stored by completeTask.
        if (!prefrence.getAddDevice()) {
            addDeviceApiCall();
        }

        if (cd.isConnectingToInternet()) {
            params = new ArrayList<>();
            params.add(new Pair<String, String>("eventid", eventId));
            params.add(new Pair<String, String>("userid", prefrence.getUserId()));
            // The Accept value is sent as a form parameter in the params list, not as an
            // HTTP header.
            params.add(new Pair<String, String>("Accept", "application/x.ew.v2.0.8+json"));
            // The reply arrives in completeTask under RESULT_GET_EVENTDETAIL; until then the
            // drawer has no header or entries.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkHistoryActivity.this,
                    params, EventMapWinterParkHistoryActivity.this,
                    RESULT_GET_EVENTDETAIL, Request.Method.POST, true).execute(Config.event_detail_url);

        } else {
            Toast.makeText(EventMapWinterParkHistoryActivity.this,
                    getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Returning false lets the list continue its default group handling after loadFragment.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                loadFragment(groupPosition);
                return false;
            }
        });
    }

    /**
     * Index-based drawer handler. Position 0 is skipped, and others drop by one before dispatch by
     * eventMethod, so position 3 becomes index 2. League events use the playoff layout and
     * tournaments the one without. A null eventMethod throws in the String switch; an unknown one
     * does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position!=0){
            position = position-1;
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
        // Closes the drawer also for position 0 and for an unknown method.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Resets the static Utils.fragmentName from the fragment actually in the container, since
     * other code may have changed it meanwhile; this keeps the repeat guards in the LoadFragment
     * methods in step with the screen. Fragments not listed, such as settings, news, social feeds,
     * brackets, weather or rules, leave the name as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_viewmap);
        if (fragment instanceof EventDetailFragment) {
            Utils.fragmentName = "EventDetail";
        } else if (fragment instanceof GalleryFragment) {
            Utils.fragmentName = "Gallery";
        } else if (fragment instanceof DivisionsTeamsFragment) {
            Utils.fragmentName = "DivisionTeams";
        } else if ((fragment instanceof ScheduleScoreBeachSoccerFragment) ||
                (fragment instanceof ScheduleScoreOtherFragment) ||
                (fragment instanceof ScheduleScoreFootballHalvesFragment) ||
                (fragment instanceof ScheduleScoreOtherHalvesFragment) ||
                (fragment instanceof ScheduleScoreFootballQuarterFragment) ||
                (fragment instanceof ScheduleScoreVolleyballQuarterFragment)) {
            Utils.fragmentName = "ScheduleScore";
        } else if (fragment instanceof PlayOffFragment) {
            Utils.fragmentName = "PlayOff";
        } else if ((fragment instanceof StandingsFootballFragment) || (fragment instanceof StandingsFragment) || (fragment instanceof StandingsTournamentFragment)) {
            Utils.fragmentName = "Standings";
        } else if (fragment instanceof EventMapFragment) {
            Utils.fragmentName = "EventMap";
        } else if (fragment instanceof LocalSponsorsFragment) {
            Utils.fragmentName = "LocalSponsors";
        } else if (fragment instanceof MyTeamsFragment) {
            Utils.fragmentName = "MyTeams";
        } else if (fragment instanceof CalenderFragment) {
            Utils.fragmentName = "Calender";
        } else if (fragment instanceof AnnouncementsFragment) {
            Utils.fragmentName = "Announcements";
        }
        // Reports this screen to analytics on every resume.
        MyApplication.setScreenTracking(EventMapWinterParkHistoryActivity.this, getResources().getString(R.string
        .eventmap_screen), "EventMapWinterParkHistoryActivity");
    }

    /**
     * The alarm is started again here, so it resumes after onStop cancelled it.
     */
    @Override
    public void onStart() {
        super.onStart();
        // On first launch this follows the startService call in onCreate; scheduling the same
        // PendingIntent again replaces the earlier alarm.
        startService();
    }

    /**
     * The repeating alarm is cancelled whenever the activity stops. onStart starts it again when
     * the activity returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopService();
    }

    /**
     * Opens the drawer only while the static Utils.isRoute is 0; any other value leaves it closed.
     */
    public void openDrawer() {
        if (Utils.isRoute == 0) {
            drawer.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Logs an analytics event named by the caller with the user name, or the guest label when it
     * is empty, and the event name, which is null before the detail reply.
     */
    public void setAnalyticsEvent(String analyticsValue) {
        Bundle bundle = new Bundle();
        String UserName = prefrence.getUserName();
        if (TextUtils.isEmpty(UserName))
            UserName = getResources().getString(R.string.guest_user);
        bundle.putString(getResources().getString(R.string.username_event), UserName);
        bundle.putString(getResources().getString(R.string.eventname_event), event_name);
        MyApplication.setLogEvent(analyticsValue, bundle);
    }

    /**
     * Builds a title-only drawer from MenuContainer arrays by eventMethod and isPlayOffCreated,
     * then shows the map. It needs isPlayOffCreated set, since the Tournament and League cases
     * call equalsIgnoreCase on it, and a non-null bundle field. An unknown method keeps the
     * current adapter but still shows the map and records "EventMap".
     */
    public void setDrawerMenu() {
        switch (eventMethod) {
            case "Tournament":
                header = new ArrayList<String>();
                hashMap = new HashMap<String, List<String>>();
                List<String> playOffMenuArray = Arrays.asList(MenuContainer.PlayoffTitleArray);
                // Each title becomes a group with an empty child list; a duplicate title would
                // replace the earlier map entry while header keeps both.
                if (isPlayOffCreated.equalsIgnoreCase("true")) {
                    for (int i = 0; i < MenuContainer.winterParkTournamentTitleArrayWithPlayOff.length; i++) {
                        header.add(MenuContainer.winterParkTournamentTitleArrayWithPlayOff[i]);
                        List<String> list = new ArrayList<String>();
                        hashMap.put(header.get(i), list);
                    }
                } else {
                    for (int i = 0; i < MenuContainer.winterParkTournamentTitleArray.length; i++) {
                        header.add(MenuContainer.winterParkTournamentTitleArray[i]);
                        List<String> list = new ArrayList<String>();
                        hashMap.put(header.get(i), list);
                    }
                }

                expandableListAdapter = new MenuViewEventWinterparkHistoryExpandableListAdapter(EventMapWinterParkHistoryActivity.this,
                        header, hashMap, isPlayOffCreated, eventMethod,eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;
            case "League":
                header = new ArrayList<String>();
                hashMap = new HashMap<String, List<String>>();
                List<String> playOffMenuArrayList = Arrays.asList(MenuContainer.PlayoffTitleArray);
                if (isPlayOffCreated.equalsIgnoreCase("true")) {
                    for (int i = 0; i < MenuContainer.winterParkLeagueTitleArrayWithPlayOff.length; i++) {
                        header.add(MenuContainer.winterParkLeagueTitleArrayWithPlayOff[i]);
                        List<String> list = new ArrayList<String>();
                        hashMap.put(header.get(i), list);
                    }
                } else {
                    for (int i = 0; i < MenuContainer.winterParkLeagueTitleArray.length; i++) {
                        header.add(MenuContainer.winterParkLeagueTitleArray[i]);
                        List<String> list = new ArrayList<String>();
                        hashMap.put(header.get(i), list);
                    }
                }
                expandableListAdapter = new MenuViewEventWinterparkHistoryExpandableListAdapter(EventMapWinterParkHistoryActivity.this,
                        header, hashMap, isPlayOffCreated, eventMethod,eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;
            case "Other":
                header = new ArrayList<String>();
                hashMap = new HashMap<String, List<String>>();
                for (int i = 0; i < MenuContainer.winterParkOtherTitleArray.length; i++) {
                    header.add(MenuContainer.winterParkOtherTitleArray[i]);
                    List<String> list = new ArrayList<String>();
                    hashMap.put(header.get(i), list);
                }
                expandableListAdapter = new MenuViewEventWinterparkHistoryExpandableListAdapter(EventMapWinterParkHistoryActivity.this,
                        header, hashMap, isPlayOffCreated, eventMethod,eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;

        }

        // Writes into the shared bundle field, so keys left by an earlier LoadFragment call, such
        // as itemPosition, travel with the map fragment.
        bundle.putString("isHistory", "1");
        mainFragment = new EventMapFragment();
        mainFragment.setArguments(bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
        fTransaction.commitAllowingStateLoss();

        Utils.fragmentName = "EventMap";
    }

    /**
     * Builds the drawer header from the parsed event and then calls setDrawerMenuNew. It runs only
     * when eventMethod is non-empty; a null method throws and is absorbed by the catch, leaving
     * the drawer unbuilt.
     */
    public void setDrawerMenuList() {

        try {
            if (eventMethod.length() > 0) {

                LayoutInflater inflater = getLayoutInflater();
                btnContest = (Button) findViewById(R.id.btnContest);
                btnContest.setBackgroundResource(R.drawable.contest_button);
                btnContest.setOnClickListener(this);
                btnContest.setTypeface(contestFont);

                // Shows the contest button, labelled with that menu's name, when a "contests" id
                // exists. Example: ids eventmap, contests hide the button at the first step, then
                // show it and stop; with no such id the button ends hidden.
                for (int i = 0; i < eventMenuList.size(); i++) {
                    if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("contests")) {
                        btnContest.setText(eventMenuList.get(i).getMenuname());
                        btnContest.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        btnContest.setVisibility(View.GONE);
                    }
                }

                // The header is inflated without a parent; addHeaderView below attaches it.
                ViewGroup navHeader = (ViewGroup) inflater.inflate(R.layout.nav_header, null, false);
                ImageView navHeader_imageView = (ImageView) navHeader.findViewById(R.id.navHeader_imageView);
                TextView navHeader_txtEventName = (TextView) navHeader.findViewById(R.id.navHeader_txtEventName);
                TextView navHeader_txtEventAddress = (TextView) navHeader.findViewById(R.id.navHeader_txtEventAddress);
                TextView navHeader_txtEventDate = (TextView) navHeader.findViewById(R.id.navHeader_txtEventDate);

                navHeader_txtEventName.setVisibility(View.VISIBLE);
                navHeader_txtEventAddress.setVisibility(View.VISIBLE);
                navHeader_txtEventDate.setVisibility(View.VISIBLE);

                navHeader_star = (TextView) navHeader.findViewById(R.id.navHeader_star);
                navHeader_star.setTypeface(font);
                navHeader_star.setOnClickListener(this);
                // The star stays hidden but still gets its text and listener.
                navHeader_star.setVisibility(View.GONE);
                // The initial _star follows the server's favourite flag, so onClick flips from the
                // matching state.
                if (favourite == true) {
                    _star = 1;
                    navHeader_star.setText(getResources().getString(R.string.icon_fill_star));
                } else {
                    _star = 0;
                    navHeader_star.setText(getResources().getString(R.string.icon_empty_star));
                }

                // The US locale fixes digits and separators, giving a two-digit month, two-digit
                // day and four-digit year joined by slashes.
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                navHeader_txtEventName.setText(event_name);
                Glide.with(EventMapWinterParkHistoryActivity.this).load(imgURL)
                        .placeholder(getResources().getDrawable(R.drawable.placeholder)).into(navHeader_imageView);
                String start_data = null;
                String end_date2 = null;
                // A null date makes format throw; the catch leaves the unformatted strings null,
                // which the concatenation below prints as "null".
                try {
                    start_data = df.format(start_date);
                    end_date2 = df.format(end_date);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                navHeader_txtEventDate.setText(start_data + " to " + end_date2);
                // These formatted strings are what the calendar screens and the id-based menu pass
                // as STARTDATE and ENDDATE.
                startDate = start_data;
                endDate = end_date2;
                // A non-empty state gives "city, state country", or "state country" when city is
                // empty; otherwise "city country". Example: Denver, CO and USA give "Denver, CO
                // USA".
                if (state.length() > 0) {
                    if (!TextUtils.isEmpty(city))
                        navHeader_txtEventAddress.setText(city + ", " + state + " " + country);
                    else
                        navHeader_txtEventAddress.setText(state + " " + country);
                } else
                    navHeader_txtEventAddress.setText(city + " " + country);

                // Adds a header each time this runs, which is once per parsed detail reply.
                expandableListView.addHeaderView(navHeader);
                setDrawerMenuNew();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules AnnouncementReceiver broadcasts starting now and repeating about every second with
     * RTC_WAKEUP, which wakes the device; inexact repeating lets the system shift deliveries.
     * Failures are only printed.
     */
    public void startService() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    1000, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the alarm that uses pendingIntent; called on stop, back, sign out and the back menu
     * entry.
     */
    public void stopService() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
