package com.lanlenor.pabs.activity;

import android.os.Build;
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
import java.lang.reflect.Field;
import java.util.List;

public class ViewEventMapActivity extends FragmentActivity implements CompleteTaskListner,
                                                                      AdapterView.OnItemClickListener, View.OnClickListener
{

    private FragmentManager                       fManager;
    private FragmentTransaction                   fTransaction;
    private Bundle                                bundle;
    private String                                eventId, event_name, eventSportId, eventScoreType;
    private DrawerLayout                          drawer;
    private List<Pair<String, String>>            params;
    private ConnectionDetector                    cd;
    private PrefManager                           prefrence;
    private LinearLayout                          layout_TitleIcon, layout_map;
    private RelativeLayout                        layout_title, layout_eventdetail;

    /**
     * Swaps the playoff view in R.id.fragment_container_viewmap: 0 is schedule/score, 1 is
     * brackets, 2 is standings; any other value does nothing, not even close the drawer. Every
     * fragment gets EVENT_ID, EVENT_NAME and ISPLAYOFF "1".
     */
    public void LoadPlayoffFragment(final int playoffNumber) {
        bundle = new Bundle();
        switch( playoffNumber )
        {
            case 0: // schedulescore
                drawer.closeDrawer(Gravity.START);
                // Utils.fragmentName is a shared static guard: selecting the view already shown
                // only closes the drawer, so the fragment is not rebuilt and the header layouts
                // stay as they are.
                if( !Utils.fragmentName.equals("ScheduleScorePlayOff") ) {
                    layout_TitleIcon.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // Beach soccer is tested before the score type, so it takes its own fragment
                    // whatever eventScoreType holds.
                    if( eventSportId.equals(Utils.event_beachsoccer)) {
                        Fragment fragment = new ScheduleScoreBeachSoccerFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("ISPLAYOFF", "1");
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        // commitAllowingStateLoss lets the swap go through after the activity
                        // state is saved; the cost is that this change can be lost if the activity
                        // is later restored.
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
                            // Here the arguments are set before ISPLAYOFF is added; the flag
                            // reaches the fragment only because the same Bundle object is put in,
                            // not a copy.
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
                    // Set after any replace, so the guard above sees this view as shown from now
                    // on.
                    Utils.fragmentName = "ScheduleScorePlayOff";
                }
                break;
            case 1: // brackets
                drawer.closeDrawer(Gravity.START);
                if( !Utils.fragmentName.equals("BracketsPlayOff") ) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    // Brackets and standings also get EVENT_SCORE_TYPE, and standings gets the
                    // sport id under EVENT_SPOTID, so they can pick a layout for the score type.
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
                    // Unlike the other cases, the map is hidden only after the commit is queued;
                    // the order does not matter because commitAllowingStateLoss does not run the
                    // transaction at once.
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "BracketsPlayOff";
                }
                break;
            case 2: // standings
                drawer.closeDrawer(Gravity.START);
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
     * Registers this device for the event. The location is read before the connection check, so it
     * is fetched even when no request is sent. Index 0 of the array is latitude and index 1 is
     * longitude.
     */
    public void addDeviceApiCall() {
        final double[] location_array = Utils.getCurrentLocation(this);
        final String latitude_str = String.valueOf(location_array[0]);
        final String longitude_str = String.valueOf(location_array[1]);

        if( cd.isConnectingToInternet() ) // send request only
                                          // if internet is
                                          // available
        {
            // Entries are appended to the shared params list and it is never cleared here, so a
            // second call sends every key twice.
            params.add(new Pair<String, String>("latitude", latitude_str));
            params.add(new Pair<String, String>("longitude", longitude_str));
            params.add(new Pair<String, String>("deviceToken", prefrence.getFCMDeviceToken()));
            params.add(new Pair<String, String>("deviceName", android.os.Build.MODEL));
            params.add(new Pair<String, String>("deviceType", "android"));
            params.add(new Pair<String, String>("userid", prefrence.getUserId()));
            params.add(new Pair<String, String>("keychain", Utils.getDeviceUniqueId(this)));
            params.add(new Pair<String, String>("companyname", android.os.Build.BRAND));

            // The platform name is found by position: public fields of Build.VERSION_CODES are
            // indexed by the SDK number. This depends on the order getFields returns and on the
            // list having at least SDK_INT + 1 entries, or the index fails.
            Field[] fields = Build.VERSION_CODES.class.getFields();
            String osName = fields[Build.VERSION.SDK_INT].getName();

            // "devicemodel" carries that field name, and "osversion" carries the plain API level
            // number.
            params.add(new Pair<String, String>("devicemodel", osName));
            params.add(new Pair<String, String>("osversion", String.valueOf(Build.VERSION.SDK_INT)));
            params.add(new Pair<String, String>("eventid", eventId));
            params.add(new Pair<String, String>("devicedatetime", Utils.getCurrentDateTime()));
            params.add(new Pair<String, String>("appid", getResources().getString(R.string.app_id)));

            // Both this activity and the listener are passed in, so the reply comes back through
            // the CompleteTaskListner methods of this class; the two 1 arguments tell this request
            // apart in that callback.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewEventMapActivity.this,
                    params, ViewEventMapActivity.this, 1, 1, false).execute(new String[] { Config.addDevice_url });

        } else {
            // When offline, a short toast is the only feedback; nothing is queued to retry.
            Toast.makeText(
                    this,
                    getResources().getString(R.string.check_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
