package com.lanlenor.pabs.singleleague;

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

/**
 * Hosts every drawer screen of a winter-park league event in the single container
 * R.id.fragment_container_viewmap. Only one of the headers layout_eventdetail, layout_title and
 * layout_TitleIcon is made visible per screen, and layout_map is visible only while the event map
 * is shown.
 */
public class EventMapWinterParkActivity extends FragmentActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {
    private RelativeLayout layout_eventdetail;

    private RelativeLayout layout_title;

    private LinearLayout layout_TitleIcon;

    private LinearLayout layout_map;

    private EventMapFragment mainFragment;

    private DrawerLayout drawer;
    private PrefManager prefrence;

    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private Bundle bundle;


    private String eventId, event_name, eventSportId, eventScoreType, eventMethod, isPlayOffCreated, startDate, endDate;
    private EventOwnUrlsModel eventOwnUrlsModel;

    /**
     * Loads the screen for the chosen drawer item of a league event with play-offs.
     *
     * @param position index of the chosen drawer item
     */

    public void LoadFragmentLeagueWithPlayOff(int position) {
        // A new Bundle is made on every call, so arguments from an earlier screen never carry
        // over. Each fragment gets "itemPosition" plus only the keys its case adds.
        bundle = new Bundle();
        bundle.putInt("itemPosition", position);
        // The drawer is closed before the switch, so it shuts even when the chosen screen is
        // already showing and nothing else happens.
        drawer.closeDrawer(GravityCompat.START);
        switch (position) {

            case 0: // Event Detail fragment
                // Utils.fragmentName is static and shared by every screen. It is the only guard
                // against rebuilding the screen already shown, and each case must set it after its
                // transaction, or a repeated tap replaces the fragment again.
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle event = new Bundle();
                    String name = prefrence.getUserName();
                    // An empty or null user name is logged as the guest string, so the analytics
                    // event always carries a name.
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
                    // The map layout is hidden after the commit. commit() only schedules the
                    // transaction, so the visibility change takes effect before the new fragment
                    // is attached.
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
                // With its own URLs, the event's division and team pages open in
                // EventOwnUrlsActivity instead of a fragment. Utils.fragmentName is not changed on
                // this path, so the screen behind stays marked as current and a repeated tap opens
                // the page again.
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
                        // The key "EVENT_SPOTID" is spelled this way. Reading fragments must use
                        // the same spelling.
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
                // Same own-URL rule as divisions: the schedule URL opens outside, and the current
                // screen name is left as it was.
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
                        // Schedules use the header with icons. The other headers and the map are
                        // hidden before the fragment is chosen.
                        layout_TitleIcon.setVisibility(View.VISIBLE);

                        layout_title.setVisibility(View.GONE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_map.setVisibility(View.GONE);


                        // Beach soccer is checked before the score type, so it always gets its own
                        // fragment whatever eventScoreType says.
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

                            // eventScoreType is compared ignoring case against "total", "halves"
                            // and "quater". The last is spelled as the stored value must be.
                            // eventScoreType and eventSportId must be non-null here, or equals
                            // throws.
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
                                // For halves, football and flag football share one fragment and
                                // every other sport uses the generic halves fragment.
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

                                // For quarters, only football, flag football and volleyball have a
                                // fragment.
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


                        // The name is set for every schedule path, including a score type or sport
                        // for which no fragment was replaced above.
                        Utils.fragmentName = "ScheduleScore";
                    }
                break;
            case 4: { // Standings fragment
                // Standings logs its analytics event before the own-URL check, so the event is
                // logged on every tap. It is logged even when Standings is already showing and
                // nothing else happens.
                Bundle event = new Bundle();
                String name = prefrence.getUserName();
                if (TextUtils.isEmpty(name))
                    name = getResources().getString(R.string.guest_user);
                event.putString(getResources().getString(R.string.username_event), name);
                event.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), event);
                // With own URLs, standings open the external standings page and the current screen
                // name stays unchanged.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent mainIntent = new Intent(EventMapWinterParkActivity.this, EventOwnUrlsActivity.class);
                    mainIntent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    mainIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(mainIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else
                    if (!Utils.fragmentName.equals("Standings")) {
                        // Football and flag football use their own standings table; every other
                        // sport uses the generic one.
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
                        // Set only after one of the two standings fragments was committed.
                        Utils.fragmentName = "Standings";
                    }

                break;
            }
            // The play-off screen is reached only through this league-with-play-off layout. It
            // receives no "PLAY_OFF" flag, unlike the schedule fragments.
            case 5: // Play-off fragment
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
                    // commitAllowingStateLoss lets the replace run after the activity state was
                    // saved instead of throwing. The transaction may then be lost if the activity
                    // is recreated.
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "PlayOff";
                }
                break;

            // Event map.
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
                    // The map fragment is kept in the mainFragment field. Its arguments hold only
                    // "itemPosition", because no event keys are added in this case.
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
                if (!Utils.fragmentName.equals("MyTeams")) {
                    Bundle event1 = new Bundle();
                    String nameEvent = prefrence.getUserName();
                    if (TextUtils.isEmpty(nameEvent))
                        nameEvent = getResources().getString(R.string.guest_user);
                    event1.putString(getResources().getString(R.string.username_event), nameEvent);
                    event1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), event1);
                    // Type 1 marks a logged-in user; the sign-out case below resets it to 0 on
                    // logout. Only then is My Teams shown. Otherwise a login dialog opens and the
                    // current layouts stay as they are.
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

                    // The name is set on both paths. After the login dialog, a second tap on My
                    // Teams does nothing until another screen is chosen.
                    Utils.fragmentName = "MyTeams";
                }
                break;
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
                    // Committed allowing state loss, like play-off and news, so a tap after state
                    // saving does not throw.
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
                    // The calendar is the only screen that gets the event's start and end dates.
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
                    // History is a separate activity. Headers are switched and the name set here
                    // anyway, so this activity shows the title layout and "History" as current
                    // when the user returns.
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

                    // This local instance shadows the mainFragment field, which keeps pointing to
                    // the last map fragment. Settings receives no arguments, not even
                    // "itemPosition".
                    FragmentWinterParkSettings mainFragment = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commit();


                    Utils.fragmentName = "Settings";
                }

                break;

            case 15: // Sign out when logged in, otherwise go to the login screen
                // The name is set first, so any screen chosen after returning is never skipped as
                // already showing. stopService() runs before either navigation.
                Utils.fragmentName = "SignOut";
                stopService();
                // On logout the logged-in type is reset to 0 and the user goes to WelcomeActivity.
                // The logout event carries the raw user name, without the guest fallback.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    Bundle event5 = new Bundle();
                    event5.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources().getString(R.string.logout), event5);
                    // The flag is cleared before starting the welcome screen, so anything that
                    // reads it next sees a logged-out user.
                    prefrence.setEventDetailMapActivityType(0);
                    Intent intent = new Intent(EventMapWinterParkActivity.this, WelcomeActivity.class);
                    // CLEAR_TOP with NEW_TASK, plus finish(), removes this activity so Back does
                    // not return to the event after logout.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                } else {
                    // When not logged in, type 1 is set before LoginActivity opens. The flag is
                    // therefore set before the login itself has happened.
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


}
