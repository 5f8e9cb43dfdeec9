package com.lanlenor.pabs.singleleague;

import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.BracketsFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreBeachSoccerFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballQuarterFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreVolleyballQuarterFragment;
import com.lanlenor.pabs.fragment.StandingsTournamentFragment;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import java.util.List;

/*
 * Event map screen. Loads the playoff fragments into the map screen and
 * registers the device with the event through a single request.
 */
public class EventMapWinterParkActivity extends FragmentActivity implements AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {
    private String eventId, event_name, eventSportId, eventScoreType;
    private FragmentTransaction fTransaction = null;
    private FragmentManager fManager = null;
    private Bundle bundle;
    private RelativeLayout layout_eventdetail;
    private LinearLayout layout_map, layout_TitleIcon;
    private RelativeLayout layout_title;
    private PrefManager prefrence;
    private ConnectionDetector cd;
    private List<Pair<String, String>> params;
    private DrawerLayout drawer;

    /**
     * Switches the map screen's container to a playoff view. 0 shows schedule and scores, 1
     * brackets and 2 standings; any other position does nothing. The drawer, layouts and event
     * fields must already be set.
     */
    public void LoadPlayoffFragment(int postion) {
        // A new Bundle for each call, so arguments from an earlier fragment never carry over.
        bundle = new Bundle();
        switch (postion) {
            case 0:
                drawer.closeDrawer(GravityCompat.START);
                // Utils.fragmentName is shared static state that records which view is showing. A
                // second tap on the current item only closes the drawer and does not rebuild the
                // fragment.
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
                        // commitAllowingStateLoss lets the swap run even after the activity state
                        // has been saved. A change made that late may be lost if the activity is
                        // recreated.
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
                        // Football and flag football share the football halves layout; every other
                        // halves sport uses the generic halves fragment.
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

                    // This name is set even when no branch above replaced the fragment, for
                    // example a "quater" event that is neither football nor volleyball. The
                    // layouts stay hidden and a repeat tap then does nothing.
                    com.lanlenor.pabs.utilities.Utils.fragmentName = "ScheduleScorePlayOff";
                }
                break;
            case 1:
                drawer.closeDrawer(GravityCompat.START);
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
                    // Brackets also receive the score type, and standings also receive the sport
                    // id under "EVENT_SPOTID". The fragments read the key spelled exactly like
                    // that.
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("ISPLAYOFF", "1");

                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();

                    // Here the map is hidden after the commit, while the other cases hide it
                    // before; the order has no effect within this one call.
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
            default:
                break;
        }
    }

    /**
     * Registers this device for the event with its location, push token, user and device details.
     * The params list must be created before this is called. Pairs are only appended here and
     * never cleared, so they add up across calls.
     */
    public void addDeviceApiCall() {

        // Index 0 is latitude and 1 is longitude. The location is read even when there is no
        // connection.
        double[] currentLocation = com.lanlenor.pabs.utilities.Utils.getCurrentLocation(this);
        String strLat = String.valueOf(currentLocation[0]);
        String strLng = String.valueOf(currentLocation[1]);

        // With no connection nothing is sent and only a toast is shown. The result comes back
        // through the CompleteTaskListner callback on this activity.
        if (cd.isConnectingToInternet()) {
            params.add(new Pair<>("latitude", strLat));
            params.add(new Pair<>("longitude", strLng));
            params.add(new Pair<>("deviceToken", prefrence.getFCMDeviceToken()));
            params.add(new Pair<>("deviceName", Build.MODEL));
            params.add(new Pair<>("deviceType", "android"));
            // The user id and FCM token come from stored preferences and may be whatever was last
            // saved.
            params.add(new Pair<>("userid", prefrence.getUserId()));
            params.add(new Pair<>("keychain", com.lanlenor.pabs.utilities.Utils.getDeviceUniqueId(this)));
            params.add(new Pair<>("companyname", Build.BRAND));
            // Reads the name of the VERSION_CODES field at index SDK_INT by reflection. This
            // relies on the order of the fields getFields returns, and throws if SDK_INT is not
            // less than the number of fields.
            params.add(new Pair<>("devicemodel", Build.VERSION_CODES.class.getFields()[android.os.Build.VERSION.SDK_INT].getName()));
            // Unlike devicemodel, osversion sends the numeric API level, for example "23".
            params.add(new Pair<>("osversion", String.valueOf(Build.VERSION.SDK_INT)));
            params.add(new Pair<>("eventid", eventId));
            params.add(new Pair<>("devicedatetime", com.lanlenor.pabs.utilities.Utils.getCurrentDateTime()));
            params.add(new Pair<>("appid", getResources().getString(R.string.app_id)));
            AsyncVolleyRequest asyncVolleyReq = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, 1, 1, false);
            asyncVolleyReq.execute(Config.addDevice_url);
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }


}
