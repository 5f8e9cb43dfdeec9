package com.lanlenor.pabs.singleleague;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.ContestsListActivity;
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
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import java.util.List;

/**
 * Drawer-based host screen for one event. It loads fragments by menu key, toggles the favourite
 * star, starts contests, and fetches the event list on creation.
 */
public class EventMapWinterParkActivity extends FragmentActivity implements AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {

    private ExpandableListView expandableListView;
    private ImageView publicevent_backimageView;
    private TextView publicevent_title;
    private LinearLayout layout_TitleIcon;
    private DrawerLayout drawer;
    private RelativeLayout layout_eventdetail, layout_title;
    private LinearLayout layout_map;
    private Typeface font, contestFont;
    private List<android.util.Pair<String, String>> params;
    private ConnectionDetector cd;
    private TextView navHeader_star;
    /**
     * 1 when the current event is starred, 0 otherwise. It is static, so the value outlives this
     * instance.
     */
    public static int _star = 0;
    private String eventSportId, eventScoreType, eventMethod, eventId;

    // Back presses counted towards the "press again to exit" prompt
    static int k = 0;
    private PendingIntent pendingIntent;
    private PrefManager prefrence;

    /**
     * Maps a drawer menu key to a new fragment, and sets the header layout and analytics event for
     * that key. Every call builds a fresh fragment instance. Unknown keys fall back to the event
     * map, the same as "eventmap".
     */
    public Fragment getMenuFragment(String menu, int pos) {
        // If no branch below assigns a fragment, this EventMapFragment is what gets returned.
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
                // Sport is checked before score type, so beach soccer and volleyball always get
                // their own fragment whatever eventScoreType holds.
                if (eventSportId.equals(Utils.event_beachsoccer)) {
                    fragment = new ScheduleScoreBeachSoccerFragment();
                } else if (eventSportId.equals(Utils.event_volleyball)) {
                    fragment = new ScheduleScoreVolleyballQuarterFragment();
                } else {
                    // Score types are matched ignoring case and must be spelled exactly "total",
                    // "halves" or "quater".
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
                // A "Tournament" event always uses the tournament standings, whatever the sport.
                // Only non-tournament events split on football versus other sports.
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
            default:
                fragment = new EventMapFragment();
                setHeaderVisibility(true, false, false, false, pos);
                setAnalyticsEvent(getResources().getString(R.string.event_map_event));
                break;
        }
        return fragment;
    }


    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     * The back icon is replaced with the slide-menu icon and opens the drawer when tapped.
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
        publicevent_backimageView.setImageResource(R.drawable.ic_action_slidemenu);
        drawer = (DrawerLayout) findViewById(R.id.drawerlayout);
        publicevent_backimageView.setOnClickListener(this);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
    }

    @Override
    public void onBackPressed() {
        // Checks START as well as LEFT so an open drawer is detected on either gravity flag. The
        // press still counts towards exiting afterwards.
        if (drawer.isDrawerOpen(Gravity.START | Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);
        }


        // k is static, so the count is shared by every instance of this activity. The first press
        // only shows the prompt and the second press exits. k is reset to 0 before finishing, so
        // the next launch starts counting from zero again.
        if (++k == 1) {
            Toast.makeText(EventMapWinterParkActivity.this, getResources().getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();
        } else {
            k = 0;
            stopService();
            finish();
            // Called after finish() so the slide animation applies to this activity's exit.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publicevent_backimageView:

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides any open keyboard before the drawer slides over the content.
                imm.hideSoftInputFromWindow(publicevent_backimageView.getWindowToken(), 0);
                drawer.openDrawer(Gravity.LEFT);
                break;



            case R.id.navHeader_star:
                // Only a type of 1 may toggle the favourite. Any other value shows the login
                // dialog instead, and the star stays as it is.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    // The star icon and _star change at once, before the request is sent. They
                    // keep the new value even when there is no connection. Both directions send
                    // the same token and eventid to the same favourite URL.
                    if (_star == 1) {
                        navHeader_star.setText(R.string.icon_empty_star);
                        _star = 0;
                        if (cd.isConnectingToInternet()) {
                            params.add(new Pair<>("token", prefrence.getToken()));
                            params.add(new Pair<>("eventid", eventId));
                            // Request id 2 lets the CompleteTaskListner callback tell this
                            // favourite response apart from the events load, which uses 4.
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkActivity.this, params, EventMapWinterParkActivity.this, 2, 1, false).execute(Config.favourite_url);
                        } else {
                            Toast.makeText(EventMapWinterParkActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        navHeader_star.setText(R.string.icon_fill_star);
                        _star = 1;
                        if (cd.isConnectingToInternet()) {
                            params.add(new Pair<>("token", prefrence.getToken()));
                            params.add(new Pair<>("eventid", eventId));
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkActivity.this, params, EventMapWinterParkActivity.this, 2, 1, false).execute(Config.favourite_url);
                        } else {
                            Toast.makeText(EventMapWinterParkActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Utils.dialogLogIn(EventMapWinterParkActivity.this);
                }
                break;
            case R.id.btnContest:
                // Contests need API level 24 or higher
                if (Build.VERSION.SDK_INT >= 24) {
                    Intent intentContests = new Intent(this, ContestsListActivity.class);
                    // ContestsListActivity reads the event under the "EventId" extra key.
                    intentContests.putExtra("EventId", eventId);
                    startActivity(intentContests);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else {

                    Toast.makeText(this, getResources().getString(R.string.ar_is_not_supported_in_your_device), Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_event_map);

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from Lollipop (API
        // 21) on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        // These statics are filled before any fragment is loaded, so fragments can read the token,
        // user id and name from MyConstants.
        MyConstants.isDrawerOpen = true;
        MyConstants.token = prefrence.getToken();
        MyConstants.userId = prefrence.getUserId();
        MyConstants.username = prefrence.getDUsername();
        Intent alarmIntent = new Intent(EventMapWinterParkActivity.this, AnnouncementReceiver.class);
        // Request code 0 with no flags means a later call with an equal intent gets back this same
        // PendingIntent, not a new one.
        pendingIntent = PendingIntent.getBroadcast(EventMapWinterParkActivity.this, 0, alarmIntent, 0);
        startService();
        initUI();
        String appId = getResources().getString(R.string.app_id);

        // Asks for the default events of this app, identified by the app_id string resource.
        String url = Config.getEvents_url + "?type=default&&appid=" + appId;
        if (cd.isConnectingToInternet()) {
            // Request id 4 marks the response to this events load for the CompleteTaskListner
            // callback.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), EventMapWinterParkActivity.this, params, EventMapWinterParkActivity.this, 4, 0, false).execute(url);
        } else {
            Toast.makeText(EventMapWinterParkActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int pos, long l) {
                loadFragment(pos);
                // Returning false leaves the click unconsumed, so the list still expands or
                // collapses the group after the fragment loads.
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens nothing. Every other position is shifted down by one before it is
        // dispatched. The drawer still closes in both cases.
        if (position != 0) {
            position = position - 1;
            // Only "Tournament", "League" and "Other" load a fragment. Any other method value
            // leaves the current screen unchanged.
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
        if (drawer.isDrawerOpen(Gravity.START | Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
