package com.lanlenor.pabs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlenor.pabs.R;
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
import com.lanlenor.pabs.fragment.NewsFragment;
import com.lanlenor.pabs.fragment.PlayOffFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreBeachSoccerFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreFootballQuarterFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreOtherHalvesFragment;
import com.lanlenor.pabs.fragment.ScheduleScoreVolleyballQuarterFragment;
import com.lanlenor.pabs.fragment.SocialFeedsFragment;
import com.lanlenor.pabs.fragment.StandingsFootballFragment;
import com.lanlenor.pabs.fragment.StandingsFragment;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Utils;

public class ViewEventMapActivity extends FragmentActivity implements AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {

    private FragmentManager fManager;
    private FragmentTransaction fTransaction;

    private String eventId, eventScoreType, eventSportId, eventMethod,
            event_name, isPlayOffCreated, startDate, endDate;

    private Bundle bundle;


    private DrawerLayout drawer;

    private LinearLayout layout_TitleIcon, layout_map;

    private RelativeLayout layout_title, layout_eventdetail;

    private EventMapFragment mainFragment;

    private PrefManager prefrence;

    private EventOwnUrlsModel eventOwnUrlsModel;

    /**
     * Handles a tap on drawer row "positon". Rows 0 to 12 are sections shown in this screen, 13
     * opens the default-event dialog and 14 signs out. Any other value only closes the drawer.
     * Utils.fragmentName records which section is showing, and each section is rebuilt only when
     * that name differs, so tapping the open section again only closes the drawer.
     */
    public void LoadFragmentLeagueWithPlayOff(int positon) {

        // A new argument bundle is made on every call, so keys put for one section never carry
        // over into the fragment built for another.
        bundle = new Bundle();
        // The drawer is closed before any branch runs, so it also closes when the tap changes
        // nothing.
        drawer.closeDrawer(Gravity.START);

        switch (positon) {

            case 0:
                // Event details uses layout_eventdetail instead of the generic title bar, and only
                // needs the event ID.
                if (!Utils.fragmentName.equals("EventDetail")) {

                    Bundle bundlefirebase = new Bundle();

                    // Analytics events record the stored user name. If it is null or empty, the
                    // guest label from resources is recorded instead, so the parameter is never
                    // blank.
                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName)) {

                        userName = getResources().getString(R.string.guest_user);
                    }

                    bundlefirebase.putString(getResources().getString(R.string.username_event), userName);

                    bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                    // The analytics event is logged before the fragment is swapped, and only when
                    // the section actually changes.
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
                    // commitAllowingStateLoss lets the swap go through even after the activity's
                    // state has been saved. The price is that this change can be lost if the
                    // activity is then restored.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    // The name is recorded only after the commit call, so it matches the fragment
                    // that was just put in the container.
                    Utils.fragmentName = "EventDetail";
                }

                break;
            case 1:
                // Gallery is rebuilt only when it is not already showing. It needs the event ID
                // and name.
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


                // When the event has its own URLs ("1" in hasownurls), this row opens
                // EventOwnUrlsActivity with the division and teams URL instead of a fragment.
                // Utils.fragmentName is not changed in that case, so the section that was showing
                // is still recorded when the user comes back.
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

                    // Division/Teams also receives the sport, scoring method and score type. The
                    // sport is stored under the key "EVENT_SPOTID", which must match the key the
                    // fragment reads.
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

                // Same own-URL rule as row 2, but this passes the schedule URL. The analytics
                // event is logged before the activity starts.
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
                    // Each fragment is chosen first by sport and then by score type. Beach soccer
                    // is checked first, so it gets its own fragment whatever its score type is.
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

                        // The order of the checks matters here: the beach-soccer test comes before
                        // the score-type tests, and "total" comes before "halves" and "quater".
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            Fragment fragment = new ScheduleScoreBeachSoccerFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            // Schedule fragments are the only ones given PLAY_OFF, which holds the
                            // stored isPlayOffCreated value.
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
                            // With "quater", only football, flag football and volleyball have a
                            // fragment. For any other sport nothing is replaced, but the section
                            // name below is still set to "ScheduleScore".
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

                        // This name is set after every branch, so a second tap on this row does
                        // nothing even if no fragment was shown.
                        Utils.fragmentName = "ScheduleScore";
                    }
                }

                break;
            // Unlike the other rows, this one logs the standings analytics event on every tap,
            // before the own-URL and already-showing checks. A tap on the open Standings section
            // is therefore still counted.
            case 4: {
                Bundle bundlefirebase = new Bundle();

                String userName = prefrence.getUserName();
                if (TextUtils.isEmpty(userName)) {

                    userName = getResources().getString(R.string.guest_user);
                }

                bundlefirebase.putString(getResources().getString(R.string.username_event), userName);

                bundlefirebase.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), bundlefirebase);

                // Own-URL events open the standings page in EventOwnUrlsActivity and leave
                // Utils.fragmentName unchanged.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {

                    Intent eventscoreurl = new Intent(this, EventOwnUrlsActivity.class);
                    eventscoreurl.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    eventscoreurl.putExtra("EVENT_NAME", event_name);
                    startActivity(eventscoreurl);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else if (!Utils.fragmentName.equals("Standings")) {


                    // Football and flag football use their own standings fragment, and all other
                    // sports share StandingsFragment. Both fragments get the same four arguments.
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
                        // This reads the same support FragmentManager as the other branches. It is
                        // only reached through the outer class reference.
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
                // The playoff section gets no PLAY_OFF flag, only the ID, name, sport and
                // score-type arguments.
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
                // The map is the one section shown in layout_map instead of the shared title bars.
                // Its fragment is kept in mainFragment so other code in this activity can reach
                // it.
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
                    // The map fragment is given the fresh bundle from the start of this method, so
                    // it receives no keys.
                    mainFragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "EventMap";
                }

                break;
            case 7:
                // Local sponsors only needs the event ID and name.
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

                    // My Teams is shown only when the stored activity type is 1. Otherwise a login
                    // dialog opens and the current fragment stays in place.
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
                    // This name is set in both branches. After the login dialog, another tap on My
                    // Teams does nothing until a different section is picked.
                    Utils.fragmentName = "MyTeams";


                }

                break;
            case 9:
                // Social feeds, news and calendar are all given the sport and score type along
                // with the event ID and name.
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
                    // The calendar is the only section that receives the event's start and end
                    // dates.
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
                // Announcements only needs the event ID and name.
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
                // This name is set before the dialog opens. Because it matches no section name,
                // whichever section is picked next is rebuilt.
                Utils.fragmentName = "setDefaultEvent";
                setDefaultEventDialog();


                break;
            case 14:
                // The name is set to "SignOut" before the service is stopped and this activity is
                // closed.
                Utils.fragmentName = "SignOut";
                stopService();
                // finish() ends this screen. The reversed slide animation below runs the exit
                // transition in the opposite direction to the slide used when opening
                // EventOwnUrlsActivity.
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);

                break;
            default:
                break;
        }

    }
}
