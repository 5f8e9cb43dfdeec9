package com.lanlenor.pabs.singleleague;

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
import com.lanlenor.pabs.activity.EventOwnUrlsActivity;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.WelcomeActivity;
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
 * Hosts the event screens shown from the side drawer. Each entry replaces the fragment in
 * fragment_container_viewmap, or opens another activity. Exactly one of the four header layouts
 * (layout_title, layout_TitleIcon, layout_eventdetail, layout_map) is left visible for the screen
 * being shown.
 */
public class EventMapWinterParkActivity extends FragmentActivity implements AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private DrawerLayout drawer;
    private RelativeLayout layout_title, layout_eventdetail;
    private LinearLayout layout_TitleIcon, layout_map;
    private String eventId, event_name, eventMethod, eventScoreType, eventSportId, startDate, endDate;
    private EventMapFragment mainFragment;
    private PrefManager prefrence;
    private Bundle bundle;
    private EventOwnUrlsModel eventOwnUrlsModel;

    // Handles a drawer menu selection: logs the analytics event and shows the matching screen
    public void LoadFragmentLeague(int position) {
        // A new bundle is made on every call, so arguments from an earlier selection never leak
        // into the next fragment. Every fragment receives itemPosition, and each branch adds only
        // the keys its screen reads.
        bundle = new Bundle();
        bundle.putInt("itemPosition", position);
        // The drawer closes before the branch runs, so it also closes for entries that change
        // nothing because they are already showing.
        drawer.closeDrawer(Gravity.START);
        switch (position) {
            case 0:
                // Utils.fragmentName is static, so its value outlives this activity instance.
                // Choosing the entry that is already showing is a no-op: nothing is logged, no
                // transaction runs, and the fragment keeps its state. Every branch that shows a
                // screen must also set this name, or re-selecting that entry will rebuild the
                // screen.
                if (!(Utils.fragmentName.equals("EventDetail"))) {
                    Bundle params = new Bundle();
                    String userName = prefrence.getUserName();
                    // An empty or null stored user name is logged as the guest string, so
                    // analytics never records a blank user.
                    if (TextUtils.isEmpty(userName)) {
                        userName = getResources().getString(R.string.guest_user);
                    }
                    // The analytics parameter keys and event names are string resources, so
                    // renaming a resource changes what is logged.
                    params.putString(getResources().getString(R.string.username_event), userName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), params);
                    // Event detail is the only screen that uses layout_eventdetail as its header.
                    // All the other header layouts are hidden here.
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
                // Own URLs are used only when the model is loaded and its flag equals "1",
                // ignoring case. If the model is null, or the flag is anything else, the built-in
                // fragment is shown instead. A null flag on a non-null model throws here.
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
                    // Without own URLs, Divisions & Teams behaves like the other fragment screens:
                    // it is guarded by fragmentName and gets the sport, method and score type as
                    // arguments.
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
                        // The schedule screens use the title bar that has icons, not the plain
                        // title.
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);
                        // eventSportId and eventScoreType are dereferenced directly, so both must
                        // be non-null whenever the schedule entry is reached. The sport is
                        // compared against the Utils sport constants, and the score type against
                        // the literals "total", "halves" and "quater". The literal "quater" must
                        // match the value the data uses, spelling included.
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
                            // Beach soccer is tested before the score type, so it always gets its
                            // own schedule fragment, whatever its score type is. Other sports are
                            // chosen first by score type and then, for halves and quarters, by
                            // sport.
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
                                // Football and flag football share one fragment for each score
                                // layout. Every other sport with halves falls through to
                                // ScheduleScoreOtherHalvesFragment.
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
                        // This is set after the sport and score-type branches, so it is set even
                        // when none of them replaced the fragment.
                        Utils.fragmentName = "ScheduleScore";
                    }
                }
                break;
            case 4:
                // Unlike the other entries, Standings logs its analytics event before the
                // fragmentName check. Re-selecting Standings while it is showing is therefore
                // still logged, even though the screen is not rebuilt.
                Bundle params = new Bundle();
                String userName = prefrence.getUserName();
                if (TextUtils.isEmpty(userName)) {
                    userName = getResources().getString(R.string.guest_user);
                }
                params.putString(getResources().getString(R.string.username_event), userName);
                params.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), params);
                // In the own-URL branches of entries 2, 3 and 4, fragmentName is neither checked
                // nor set. Each tap starts a new EventOwnUrlsActivity, and the fragment that is
                // showing does not change.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, EventOwnUrlsActivity.class);
                    intent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    intent.putExtra("EVENT_NAME", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    if (!(Utils.fragmentName.equals("Standings"))) {
                        // Standings picks StandingsFootballFragment for football and flag
                        // football, and StandingsFragment for every other sport. Both receive the
                        // same arguments.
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
                if (!(Utils.fragmentName.equals("EventMap"))) {
                    Bundle params1 = new Bundle();
                    String userName1 = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName1)) {
                        userName1 = getResources().getString(R.string.guest_user);
                    }
                    params1.putString(getResources().getString(R.string.username_event), userName1);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), params1);
                    // Only the map screen shows layout_map. Every other fragment branch hides it.
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    // The map fragment is kept in mainFragment so the activity can still reach it
                    // after the transaction. It gets only the bundle holding itemPosition, not the
                    // event identifiers the other screens receive.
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
                    // Type 1 in getEventDetailMapActivityType is the state in which My Teams is
                    // shown. Any other value shows the login dialog, and the current fragment
                    // stays in place.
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
                    // This runs in both branches, so after the login dialog, choosing My Teams
                    // again does nothing until another entry is selected.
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
                    // commitAllowingStateLoss lets this transaction run even after the activity's
                    // state has been saved, where commit() would throw. The cost is that the
                    // change can be lost if the activity is recreated.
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
                    // Same as Social Feeds: the transaction may run after state is saved, and the
                    // change is then not kept across recreation.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "News";
                }
                break;
            case 10:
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
                    // The calendar screen is the only one given the event's start and end dates.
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
                    // History is a separate activity, so the container keeps its previous fragment
                    // behind it. The name is still set to "History", so choosing History again
                    // does not reopen it until a different entry has been chosen.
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
                    // The settings fragment receives no arguments, so the item position and event
                    // data are not passed to it.
                    Fragment fragment = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }
                break;
            case 14:
                // Sign-out sets its name first, so after signing out no drawer entry matches the
                // previous screen.
                Utils.fragmentName = "SignOut";
                // stopService() runs before either branch, so it is stopped whether the user is
                // logging out or going to log in.
                stopService();
                // In the type-1 state this logs out: it records the logout with the stored user
                // name (with no guest fallback here) and sets the type to 0. Otherwise it sets the
                // type to 1 and opens the login screen.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    Bundle params2 = new Bundle();
                    params2.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources().getString(R.string.logout), params2);
                    prefrence.setEventDetailMapActivityType(0);
                    Intent intent = new Intent(EventMapWinterParkActivity.this, WelcomeActivity.class);
                    // CLEAR_TOP together with NEW_TASK, followed by finish(), removes this
                    // activity so Back cannot return to the event screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                } else {
                    // The type is set to 1 before login actually happens.
                    prefrence.setEventDetailMapActivityType(1);
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                }
                break;
            // Positions outside 0 to 14 do nothing except close the drawer.
            default:
                break;
        }

    }
}
