package com.lanlenor.pabs.singleleague;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.adapter.MenuViewEventWinterparkExpandableListAdapter;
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
 * Hosts the event screens behind a side drawer. Each menu item swaps a fragment into
 * R.id.fragment_container_viewmap, and the drawer menu is built from the MenuContainer title
 * arrays that match eventMethod.
 */
public class EventMapWinterParkActivity extends FragmentActivity implements AdapterView.OnItemClickListener,View.OnClickListener,CompleteTaskListner {
    private ConnectionDetector cd;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;

    private DrawerLayout drawer;
    private Button btnContest;
    private ExpandableListAdapter expandableListAdapter;
    private ExpandableListView expandableListView;
    private ArrayList<String> header;
    private HashMap<String, List<String> > hashMap;
    private List<EventMenuModel> eventMenuList;
    private EventMapFragment mainFragment;

    private String event_name,country,city, state, imgURL , startDate ,endDate;
    private Date start_date ,end_date;
    private String eventMethod;
    private List<Pair<String, String>> params;
    public static int _star = 0;
    private Boolean favourite;
    private String eventId;

    private Typeface font;
    private Bundle bundle;
    private TextView navHeader_star;
    private EventOwnUrlsModel eventOwnUrlsModel;
    private String isPlayOffCreated;
    private PrefManager prefrence;
    private PendingIntent pendingIntent ;
    private Typeface contestFont;


    @Override
    public void onResume() {
        super.onResume();
        // Utils.fragmentName is kept in step with the fragment currently shown. If the foreground
        // fragment matches none of these types, the previous name is left as it was.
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

        // When the history flag is set, the events list is fetched again with request code 4.
        // setDrawerMenuList later clears the flag so the header is not added twice.
        if(MyConstants.isWinterparkHistoryLoaded)
        {
            String id = getResources().getString(R.string.app_id);
            if (cd.isConnectingToInternet()) {
                String url = Config.getEvents_url+"?type=default&&appid="+id;
                String message = getResources().getString(R.string.please_wait);
                new AsyncVolleyRequest(message, this, params, this, 4, 0, false).execute(url);
            } else {
                Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

        MyApplication.setScreenTracking(this,
                getResources().getString(R.string.eventmap_screen),
                "EventMapWinterParkActivity");

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the activity cancels the repeating announcement alarm, so broadcasts only run
        // while the screen is visible.
        stopService();
    }


    /**
     * The drawer opens only when Utils.isRoute is 0.
     */
    public void openDrawer(){
        if(Utils.isRoute==0) {
            drawer.openDrawer(Gravity.LEFT);
        }
    }

    public void setAnalyticsEvent(String eventName){
        Bundle params = new Bundle();
        String userName = prefrence.getUserName();
        // Analytics events are logged under a guest name when no user name is stored.
        if (TextUtils.isEmpty(userName)){
            userName = getResources().getString(R.string.guest_user);
        }
        params.putString( getResources().getString(R.string.username_event),  userName);
        params.putString(getResources().getString(R.string.eventname_event),  event_name);
        MyApplication.setLogEvent(eventName, params);
    }

    /**
     * The order matters here. pendingIntent must exist before startService schedules it, and
     * initUI must run before any view is touched.
     */
    public void setData(){
        //Set pending intent
        Intent alarmIntent = new Intent(this, AnnouncementReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);
        startService();
        initUI();

        // The device is registered only once; the preference records whether this was done.
        if(!prefrence.getAddDevice())
        {
            addDeviceApiCall();
        }
        if(cd.isConnectingToInternet()){
            // These pairs are appended to the shared params list, which the history reload in
            // onResume also sends.
            params.add(new Pair<>("eventid", eventId));
            params.add(new Pair<>("userid", prefrence.getUserId()));
            // The Accept header selects the versioned response format for the event detail
            // request.
            params.add(new Pair<>("Accept", "application/x.ew.v2.0.8+json"));
            // Request code 0 marks the event detail response for the completion callback.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, 0, 1, true)
                    .execute(Config.event_detail_url);
        }else{

            Toast.makeText(this,getResources().getString(R.string.check_internet_connection),Toast.LENGTH_SHORT).show();
        }

    }
    public void setDrawerMenu() {
        try {
            // Puts a sign in or sign out label into the account slot of each title array. That
            // slot is index 15 in the play-off arrays, 14 in the others, and 9 in the Other array.
            // An activity type of 0 shows sign in. The arrays are static, so the label stays in
            // effect for every later reader.
            if (isPlayOffCreated.equalsIgnoreCase("true")) {
                if (prefrence.getEventDetailMapActivityType() == 0) {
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


        // eventMethod must be exactly "Tournament", "League" or "Other", case included. Any other
        // value leaves the adapter unset, but the map fragment is still shown.
        switch(eventMethod){
            case "Tournament":

                header = new ArrayList<String>();
                hashMap = new HashMap<String, List<String> >();

                List<String> tournamentList = Arrays.asList(MenuContainer.PlayoffTitleArray);

                if( isPlayOffCreated.equalsIgnoreCase("true")) {
                    for (int i =0; i<MenuContainer.ViewMapTournamentTitleArrayWinterParkWithPlayOff.length; i++)
                    {
                        header.add(MenuContainer.ViewMapTournamentTitleArrayWinterParkWithPlayOff[i]);
                        // Each title becomes a group with an empty child list, so no group
                        // expands. Two identical titles would share one map entry.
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

        // The drawer always opens on the map fragment, using the bundle passed to this activity.
        mainFragment = new EventMapFragment();
        mainFragment.setArguments(this.bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
        // commitAllowingStateLoss lets the swap go through even after the state has been saved. In
        // that case the change can be lost when the activity is restored.
        fTransaction.commitAllowingStateLoss();
        Utils.fragmentName="EventMap";
    }

    /**
     * Builds the drawer header and contest button from the loaded event fields. It does nothing
     * when eventMethod is empty. Any exception is caught, and the rest of the header is then
     * skipped.
     */
    public void setDrawerMenuList(){
        try {
            if (eventMethod.length() > 0) {

                LayoutInflater inflater = this.getLayoutInflater();

                btnContest = (Button) findViewById(R.id.btnContest);
                btnContest.setBackgroundResource(R.drawable.contest_button);
                btnContest.setOnClickListener(this);
                btnContest.setTypeface(contestFont);

                // The button shows the name of the first menu entry whose id is "contests" and is
                // hidden otherwise. With an empty list its visibility is left unchanged.
                for(int j=0;j<eventMenuList.size(); j++){
                    if(eventMenuList.get(j).getMenuid().equalsIgnoreCase("contests")){
                        btnContest.setText(eventMenuList.get(j).getMenuname());
                        btnContest.setVisibility(View.VISIBLE);
                        break;
                    }else
                        btnContest.setVisibility(View.GONE);
                }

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
                navHeader_star.setVisibility(View.GONE);



                // _star is static and mirrors the favourite state, with 1 for filled and 0 for
                // empty, so other classes can read it.
                if (favourite) {
                    _star = 1;
                    navHeader_star.setText(getResources().getString(R.string.icon_fill_star));
                } else {
                    _star = 0;
                    navHeader_star.setText(getResources().getString(R.string.icon_empty_star));
                }


                // Locale.US keeps the digits and the month/day/year order fixed whatever the
                // device locale is.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                navHeader_txtEventName.setText(event_name);

                Glide.with(this).load(imgURL).placeholder(getResources().getDrawable(R.drawable.placeholder)).into(navHeader_imageView);


                String formattedDate=null;
                String formattedEndDate=null;
                // If either date cannot be formatted, its string stays null, and the concatenation
                // below shows it as "null".
                try {

                    formattedDate  = dateFormat.format(start_date);
                    formattedEndDate = dateFormat.format(end_date);

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                navHeader_txtEventDate.setText(formattedDate+" to "+ formattedEndDate);
                // The formatted strings are kept in startDate and endDate for use elsewhere in
                // this activity.
                startDate = formattedDate;
                endDate = formattedEndDate;


                // Address forms: "city, state country" when both are set, "state country" when the
                // city is empty, and "city country" when there is no state.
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

                setDrawerMenuNew();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //start service
    public void startService() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // The alarm asks for a 1000 ms period starting now, with wakeup. Because it is
            // inexact, the system may batch or delay the broadcasts.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000L, pendingIntent);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void stopService() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // Cancelling needs the same PendingIntent that setData created. If none was created,
            // the exception is caught and only printed.
            alarmManager.cancel(pendingIntent);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
}
