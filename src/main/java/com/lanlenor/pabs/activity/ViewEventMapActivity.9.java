package com.lanlenor.pabs.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.MenuViewEventExpandableListAdapter;
import com.lanlenor.pabs.bean.EventMenuModel;
import com.lanlenor.pabs.bean.EventOwnUrlsModel;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.AnnouncementsFragment;
import com.lanlenor.pabs.fragment.CalenderFragment;
import com.lanlenor.pabs.fragment.DivisionsTeamsFragment;
import com.lanlenor.pabs.fragment.EventDetailFragment;
import com.lanlenor.pabs.fragment.EventMapFragment;
import com.lanlenor.pabs.fragment.GalleryFragment;
import com.lanlenor.pabs.fragment.LocalSponsorsFragment;
import com.lanlenor.pabs.fragment.MyTeamsFragment;
import com.lanlenor.pabs.fragment.PlayOffFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreBeachSoccerFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballQuarterFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreVolleyballQuarterFragment;
import com.lanlenor.pabs.fragment.StandingsFootballFragment;
import com.lanlenor.pabs.fragment.StandingsFragment;
import com.lanlenor.pabs.fragment.StandingsTournamentFragment;
import com.lanlenor.pabs.utilities.AnnouncementReceiver;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MenuContainer;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Event screen hosting a left drawer menu and one fragment container; the drawer's groups depend
 * on whether the event is a League, Tournament or Other.
 */
public class ViewEventMapActivity extends FragmentActivity implements AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {

    private List<Pair<String, String>> params;
    private ConnectionDetector cd;
    private EventMapFragment mainFragment;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private DrawerLayout drawer;
    private RelativeLayout layout_eventdetail, layout_title;
    private LinearLayout layout_map;
    private LinearLayout layout_TitleIcon;
    private TextView publicevent_title;
    private ImageView publicevent_backimageView;
    private ExpandableListView expandableListView;
    private ArrayList<String> header;
    private HashMap<String, List<String>> hashMap;
    private ExpandableListAdapter expandableListAdapter;
    private Typeface font, contestFont;
    public static int _star = 0;
    private TextView navHeader_star;
    private Button btnContest;


    private static int count = 0;
    private String eventMethod;
    private EventOwnUrlsModel eventOwnUrlsModel;
    private String endDate, startDate;
    private Date start_date, end_date;

    private PendingIntent pendingIntent;
    private String country;
    private String city;
    private String state;
    private String imgURL;
    private List<EventMenuModel> eventMenuList;

    private String eventId;
    private Bundle bundle;
    private String isPlayOffCreated;
    private Boolean favourite;
    private String event_name;
    private PrefManager prefrence;

    /**
     * Looks up the views and fonts; it must run after setContentView, and before anything uses the
     * drawer or the list.
     */
    public void initUI() {

        font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        contestFont = Typeface.createFromAsset(getAssets(), "ContestFont.ttf");

        //Title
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


    @Override
    public void onBackPressed() {
        // closeDrawer uses LEFT while the check uses START; the two are the same side in
        // left-to-right layouts.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(Gravity.LEFT);
        }

        // The counter is static, so it lives across instances of this activity. The first press
        // only shows a toast and the second press exits. A press that closes the drawer still
        // counts toward the two.
        count++;
        if (count == 1) {
            Toast.makeText(this, getResources().getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();
        } else {
            // Resetting before finishing means the next launch again needs two presses to exit.
            count = 0;
            // The repeating alarm is cancelled before finishing, so announcements stop being
            // polled once the screen is left.
            stopService();
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }
    }

    // click events
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.publicevent_backimageView:

                // The keyboard is hidden first so it does not stay over the opened drawer.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(publicevent_backimageView.getWindowToken(), 0);
                drawer.openDrawer(Gravity.LEFT);

                break;
            case R.id.navHeader_star:

                // Only a type of 1 may change favourites; any other type shows the login dialog
                // instead.
                if (prefrence.getEventDetailMapActivityType() == 1) {

                    // The star icon and _star flip before the request is sent and are not reverted
                    // when offline. Both directions post to the same favourite URL with the same
                    // parameters.
                    if (_star == 1) {
                        //Unfavourite
                        navHeader_star.setText(R.string.icon_empty_star);
                        _star = 0;
                        if (cd.isConnectingToInternet()) {
                            params.add(new Pair("token", prefrence.getToken()));
                            params.add(new Pair("eventid", eventId));
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, 2, 1, false).execute(Config.favourite_url);

                        } else {
                            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        //Favourite
                        navHeader_star.setText(R.string.icon_fill_star);
                        _star = 1;
                        if (cd.isConnectingToInternet()) {
                            params.add(new Pair("token", prefrence.getToken()));
                            params.add(new Pair("eventid", eventId));
                            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, 2, 1, false).execute(Config.favourite_url);
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Utils.dialogLogIn(ViewEventMapActivity.this);
                }
                break;

            case R.id.btnContest:
                // Contests are opened only on API 24 and above; older devices get a not-supported
                // toast.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_event_map);

        //setup material design status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        //get event Id
        try {
            Intent intent = getIntent();
            eventId = intent.getStringExtra("EVENT_ID");
            // A missing intent or preference object is caught here, and setup continues with a
            // null event id.
            prefrence.setEventId(eventId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Session values are copied into static fields so other classes can read them without the
        // preferences.
        MyConstants.isDrawerOpen = true;
        MyConstants.token = prefrence.getToken();
        MyConstants.userId = prefrence.getUserId();
        MyConstants.username = prefrence.getDUsername();


        Intent alarmIntent = new Intent(this, AnnouncementReceiver.class);
        // Request code 0 and flags 0 give a PendingIntent that matches the one rebuilt on later
        // lookups, which lets cancel() in stopService find this alarm.
        pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);

        startService();

        //setup layout
        initUI();
        // The device is registered only once, until the preference records that it was added.
        if (!prefrence.getAddDevice()) {
            addDeviceApiCall();
        }
        //Call event detail web service
        if (cd.isConnectingToInternet()) {

            params.add(new Pair("eventid", eventId));
            params.add(new Pair("userid", prefrence.getUserId()));
            // The API version is sent as an "Accept" pair along with the request parameters.
            params.add(new Pair("Accept", "application/x.ew.v2.0.8+json"));
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, 0, 1, true).execute(Config.event_detail_url);
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        //Drawer group click
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false keeps the list's default expand and collapse behaviour after the
                // fragment loads.
                loadFragment(groupPosition);
                return false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the drawer header, so it opens no fragment, but the drawer is still closed
        // below.
        if (position != 0) {
            // the first row is the drawer header
            position = position - 1;
            // A method that matches none of the three names loads nothing.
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

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(Gravity.LEFT);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current fragment's class is mapped to a name in Utils.fragmentName. An unmatched or
        // absent fragment leaves the previous name in place.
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

        MyApplication.setScreenTracking(this, getResources().getString(R.string.eventmap_screen), "ViewEventMapActivity");

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The alarm only runs from onCreate until the activity stops. Nothing here starts it again
        // when the activity returns to the foreground.
        stopService();
    }

    public void openDrawer() {
        // The drawer opens only when Utils.isRoute is 0; otherwise the request is ignored.
        if (Utils.isRoute == 0) {
            drawer.openDrawer(Gravity.LEFT);
        }
    }

    public void setAnalyticsEvent(String methodName) {

        Bundle bundle = new Bundle();
        String username = prefrence.getUserName();
        // Analytics events without a stored user name are logged under the guest label.
        if (TextUtils.isEmpty(username)) {
            username = getResources().getString(R.string.guest_user);
        }
        bundle.putString(getResources().getString(R.string.username_event), username);
        bundle.putString(getResources().getString(R.string.eventname_event), event_name);
        MyApplication.setLogEvent(methodName, bundle);
    }

    public void setDefaultEventDialog() {
        final Dialog dialog = new Dialog(ViewEventMapActivity.this);
        Window window = dialog.getWindow();
        // The transparent colour is replaced at once by the rounded drawable set on the next line.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_defaultevent);
        // The dialog cannot be dismissed with back or an outside tap; only OK closes it, after
        // saving this event as the default.
        dialog.setCancelable(false);
        TextView txtOne = (TextView) dialog.findViewById(R.id.dialog_message_one);
        TextView txtTwo = (TextView) dialog.findViewById(R.id.dialog_message_two);

        txtOne.setText(getResources().getString(R.string.done));
        txtTwo.setText(getResources().getString(R.string.event_reset_msg));

        TextView txtOK = (TextView) dialog.findViewById(R.id.txtResetEventOk);

        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefrence.setDefaultEventId(eventId);
                // The static flag tells other screens that the default event was changed.
                Utils.defaultEventFlag = true;
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    public void setDrawerMenu() {

        switch (eventMethod) {
            case "League":

                header = new ArrayList<>();
                hashMap = new HashMap<>();
                Arrays.asList(MenuContainer.PlayoffTitleArray);

                // The flag is a string, matched case-insensitively against "true". Any other
                // value, including "false", selects the menu without the playoff entry.
                if (isPlayOffCreated.equalsIgnoreCase("true")) {
                    for (int i = 0; i < MenuContainer.ViewMapLeagueTitleArrayWithPlayOff.length; i++) {
                        header.add(MenuContainer.ViewMapLeagueTitleArrayWithPlayOff[i]);
                        // Each title is a map key with an empty child list, so groups behave as
                        // plain menu entries. Duplicate titles would share one key.
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                } else {
                    for (int i = 0; i < MenuContainer.ViewMapLeagueTitleArray.length; i++) {
                        header.add(MenuContainer.ViewMapLeagueTitleArray[i]);
                        hashMap.put(header.get(i), new ArrayList<String>());
                    }
                }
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
            case "Other":

                header = new ArrayList<>();
                hashMap = new HashMap<>();

                // Other events have no playoff variant, so isPlayOffCreated does not affect the
                // titles here, though it is still passed to the adapter.
                for (int i = 0; i < MenuContainer.ViewMapOtherTitleArray.length; i++) {
                    header.add(MenuContainer.ViewMapOtherTitleArray[i]);
                    hashMap.put(header.get(i), new ArrayList<String>());
                }
                expandableListAdapter = new MenuViewEventExpandableListAdapter(this, header, hashMap, isPlayOffCreated, eventMethod, eventOwnUrlsModel);
                expandableListView.setAdapter(expandableListAdapter);
                break;
        }

        // The map fragment is always the first content shown once the menu is built, whatever the
        // event type.
        mainFragment = new EventMapFragment();
        mainFragment.setArguments(bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
        // commitAllowingStateLoss lets this run even after the state has been saved, for example
        // when a network result arrives late. The cost is that the transaction can be lost if the
        // activity is recreated.
        fTransaction.commitAllowingStateLoss();
        // Kept in step with the fragment just committed, because onResume only updates this name
        // on the next resume.
        Utils.fragmentName = "EventMap";

    }

    public void setDrawerMenuList() {

        try {
            // An empty event method skips the whole header setup. Any exception in this block is
            // printed and swallowed, which leaves the drawer without a header.
            if (eventMethod.length() > 0) {
                //layout for the header
                LayoutInflater layoutInflater = getLayoutInflater();
                btnContest = (Button) findViewById(R.id.btnContest);
                btnContest.setBackgroundResource(R.drawable.contest_button);
                btnContest.setOnClickListener(this);
                btnContest.setTypeface(contestFont);
                // The button is shown only if some menu entry has the id "contests"
                // (case-insensitive), labelled with that entry's name. With an empty menu list,
                // the button's visibility is left as the layout defines it.
                for (int i = 0; i < eventMenuList.size(); i++) {
                    if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("contests")) {
                        btnContest.setText(eventMenuList.get(i).getMenuname());
                        btnContest.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        btnContest.setVisibility(View.GONE);
                    }
                }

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

                // The favourite flag from the event data seeds the static _star, which later star
                // clicks toggle.
                if (favourite) {
                    _star = 1;
                    navHeader_star.setText(getResources().getString(R.string.icon_fill_star));

                } else {
                    _star = 0;
                    navHeader_star.setText(getResources().getString(R.string.icon_empty_star));
                }

                navHeader_star.setVisibility(View.VISIBLE);
                // Locale.US keeps the digits and separators fixed, for example 03/09/2024,
                // regardless of the device locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

                txtEventLogo.setText(event_name);


                Glide.with(ViewEventMapActivity.this)
                        .load(imgURL)
                        .placeholder(getResources().getDrawable(R.drawable.placeholder))
                        .into(imgEventLogo);

                // If either date fails to format, both stay null or partly set, and the label
                // reads "null to null" or similar.
                String sd = null, ed = null;
                try {
                    sd = dateFormat.format(start_date);
                    ed = dateFormat.format(end_date);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                txtDate.setText(sd + " to " + ed);

                // The formatted strings are kept in fields so the same MM/dd/yyyy text can be
                // reused later.
                startDate = sd;
                endDate = ed;

                String strAddress = "";
                // The address is built from the parts present. For example, city "Austin", state
                // "TX" and country "USA" give "Austin, TX USA". An empty city gives "TX USA", and
                // an empty state gives "Austin USA".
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
                // The header becomes row 0 of the list, which is why onItemClick subtracts one
                // from the position. Calling this method again would add a second header.
                expandableListView.addHeaderView(headerView);
                setDrawerMenuNew();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startService() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Fires immediately and then asks for a one-second repeat. Being inexact, the platform
            // may batch or delay deliveries. RTC_WAKEUP lets it wake the device.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000L, pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopService() {

        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
