package com.lanlenor.pabs.activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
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

/**
 * Hosts the screens of one event in a single container and swaps them from the side drawer. Every
 * screen except the map is passed the event fields it needs as fragment arguments.
 */
public class ViewEventMapActivity extends FragmentActivity implements
        View.OnClickListener, CompleteTaskListner, AdapterView.OnItemClickListener {

    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private Bundle bundle;
    private String eventId, event_name, eventSportId, eventScoreType, eventMethod;
    private String startDate,endDate;

    private RelativeLayout layout_eventdetail, layout_title;
    private LinearLayout layout_map, layout_TitleIcon;
    private PrefManager prefrence;

    private EventOwnUrlsModel eventOwnUrlsModel;
    private DrawerLayout drawer;

    private EventMapFragment mainFragment;

    /**
     * Shows the screen for drawer position 0 to 13; any other position does nothing.
     * Utils.fragmentName records the screen shown last. Each case skips its work when that name
     * already matches, so picking the open screen again neither reloads it nor logs a second
     * analytics event. Each replace targets the one container, so the previous screen's fragment
     * is removed.
     */
    public void LoadFragmentLeague(int position) {
        // A new Bundle on every call keeps arguments from a previous screen from reaching the next
        // fragment. Position 5 attaches it with no keys at all.
        bundle = new Bundle();
        // Closing the drawer here also covers positions 8 and 9, which have no close call of their
        // own.
        drawer.closeDrawer(GravityCompat.START);
        switch (position) {
            case 0:
                drawer.closeDrawer(GravityCompat.START);
                // Every analytics event below follows the same pattern. When the stored user name
                // is null or empty, the guest string from resources is logged in its place,
                // together with the event name.
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle params = new Bundle();
                    String username = prefrence.getUserName();
                    if (TextUtils.isEmpty(username)) {
                        username = getResources().getString(R.string.guest_user);
                    }
                    params.putString(getResources().getString(R.string.username_event), username);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), params);
                    // Four header layouts sit above the container, and each screen makes one of
                    // them visible and hides the rest. The event detail screen uses
                    // layout_eventdetail, and the map screen uses layout_map. Screens from
                    // schedule/scores, and my teams when logged in, use layout_TitleIcon. All
                    // others use layout_title.
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragment = new EventDetailFragment();
                    bundle.putString("EVENT_ID", eventId);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    // commitAllowingStateLoss lets the swap run after the activity state has been
                    // saved without throwing IllegalStateException. The cost is that this change
                    // can be lost if the activity is later restored from that saved state.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    // The name is set only after the commit, so the guard above still sees the old
                    // screen while the swap is being built.
                    Utils.fragmentName = "EventDetail";
                }
                break;
            case 1:
                drawer.closeDrawer(GravityCompat.START);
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
                // When the event supplies its own URLs ("1", compared ignoring case), the page
                // opens in EventOwnUrlsActivity instead of a fragment. That branch neither checks
                // nor changes Utils.fragmentName, so each tap starts the activity again and the
                // screen underneath stays recorded as current.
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
                        // The key is spelled "EVENT_SPOTID", and the fragments read it under that
                        // exact name.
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
                        // Beach soccer is checked before the score type, so it always gets its own
                        // fragment whatever eventScoreType holds. Score types after that are
                        // matched ignoring case, and "quater" must match the spelling the data
                        // uses.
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
                            // Football and flag football share one halves fragment. Every other
                            // sport with halves uses the generic halves fragment.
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
                            // For quarters, football and flag football share one fragment and
                            // volleyball has its own. The name is still set to "ScheduleScore"
                            // after this chain whichever branch ran.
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
                        Utils.fragmentName = "ScheduleScore";
                    }
                }
                break;
            case 4:
                drawer.closeDrawer(GravityCompat.START);
                // Unlike the other positions, standings logs its analytics event before the
                // own-URL check and without the same-screen guard. It logs on every tap, including
                // repeat taps and taps that open an external URL.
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
                        // Football and flag football standings use StandingsFootballFragment and
                        // all other sports use StandingsFragment. Both receive the same argument
                        // keys.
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
                    // The map fragment is kept in mainFragment so the activity still holds a
                    // reference to it after the swap.
                    mainFragment = new EventMapFragment();
                    // The map fragment gets the fresh bundle from the top of this method, which
                    // carries no event keys.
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
                if (!Utils.fragmentName.equals("MyTeams")) {
                    Bundle myteams = new Bundle();
                    String myteamsname = prefrence.getUserName();
                    if (TextUtils.isEmpty(myteamsname)) {
                        myteamsname = getResources().getString(R.string.guest_user);
                    }
                    myteams.putString(getResources().getString(R.string.username_event), myteamsname);
                    myteams.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), myteams);
                    // The value 1 from getEventDetailMapActivityType gates the my teams screen.
                    // Otherwise the login dialog is shown instead of a fragment. The name
                    // "MyTeams" is set in both cases, so choosing position 7 again does nothing
                    // until another screen has been opened.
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
                        Utils.dialogLogIn(this);
                    }
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 8:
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
                    // Only the calendar receives the event start and end dates, under "STARTDATE"
                    // and "ENDDATE".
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
                // Setting a name no screen uses means that choosing any screen after the dialog
                // loads it, even the screen that was open before.
                Utils.fragmentName = "setDefaultEvent";
                setDefaultEventDialog();
                break;
            case 13:
                drawer.closeDrawer(GravityCompat.START);
                // "SignOut" matches no screen name, so the guard lets the first screen load again
                // if this class is used next time. Utils.fragmentName is static and outlives this
                // activity.
                Utils.fragmentName = "SignOut";
                // The service is stopped before finish so it does not keep running after this
                // activity closes.
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
            default:
                break;
        }
    }

}
