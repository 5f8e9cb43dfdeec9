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
import com.lanlenor.pabs.fragment.BracketsFragment;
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
import com.lanlenor.pabs.fragment.StandingsTournamentFragment;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Utils;

/**
 * Hosts the per-event screens under a navigation drawer, swapping each one into
 * R.id.fragment_container_viewmap, and keeps the map in layout_map, which is hidden whenever any
 * other screen is shown.
 */
public class ViewEventMapActivity extends FragmentActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, CompleteTaskListner {
    private DrawerLayout drawer;
    private LinearLayout layout_map, layout_TitleIcon;
    private RelativeLayout layout_eventdetail, layout_title;

    private EventOwnUrlsModel eventOwnUrlsModel;
    private PrefManager prefrence;

    private FragmentManager fManager;
    private EventMapFragment mainFragment;
    private FragmentTransaction fTransaction;
    private Bundle bundle;

    /**
     * Event values passed to the child screens as arguments; eventSportId and eventScoreType pick
     * the schedule fragment and must be non-null before position 3 is chosen, or the equals calls
     * throw.
     */
    private String eventId, eventSportId, eventScoreType, eventMethod, isPlayOffCreated, event_name;

    /**
     * Shows the content for the chosen drawer position: logs the selection and either opens
     * the event's own page or replaces the fragment under the drawer.
     */
    public void LoadFragmentTournamentsWithPlayOff(int position) {
        // A fresh Bundle on every call, so no argument from the previous selection leaks into the
        // next fragment; "itemPosition" is the only key every fragment receives.
        bundle = new Bundle();
        bundle.putInt("itemPosition", position);
        // The drawer is closed first, even when the selection turns out to be the screen already
        // shown and nothing else happens.
        drawer.closeDrawer(GravityCompat.START);
        switch (position) {
            case 0:
                // Utils.fragmentName is static and records the screen on display; choosing the
                // same entry again is a no-op, so no duplicate analytics event and no rebuilt
                // fragment. It must be non-null before this call.
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    // An empty or null stored name is logged as the guest user, so the username
                    // parameter is never empty.
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    // The analytics event is logged only when the screen actually changes, because
                    // it sits inside the same-screen guard.
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), loginEventBundle);
                    // Event detail shows its own header and hides both title bars; each case sets
                    // all four layouts so no header from the previous screen stays visible.
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragmentEventDetail = new EventDetailFragment();
                    bundle.putString("EVENT_ID", eventId);
                    fragmentEventDetail.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentEventDetail);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    // Set after commit so that a second tap on the same entry is caught by the
                    // guard above.
                    Utils.fragmentName = "EventDetail";
                }
                break;

            case 1:
                if (!Utils.fragmentName.equals("Gallery")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.gallery_event), loginEventBundle);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragmentGallery = new GalleryFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragmentGallery.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentGallery);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Gallery";
                }
                break;

            case 2:
                // When the event has its own pages (hasownurls equal to "1", any letter case), the
                // division list opens in EventOwnUrlsActivity instead of a fragment. getHasownurls
                // must not return null here, or equalsIgnoreCase throws.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), loginEventBundle);
                    Intent divsionUrl = new Intent(this, EventOwnUrlsActivity.class);
                    divsionUrl.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    divsionUrl.putExtra("EVENT_NAME", event_name);
                    startActivity(divsionUrl);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    // Leaves the switch without touching fragmentName, so the current fragment
                    // stays and this entry can be opened again after returning.
                    break;
                }

                // Reached only when the event has no own pages, or its model is not yet loaded.
                if (!Utils.fragmentName.equals("DivisionTeams")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), loginEventBundle);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragmentDivisionTeams = new DivisionsTeamsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    // The key is spelled "EVENT_SPOTID" in every case; the receiving fragments
                    // must read the same spelling.
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_METHOD", eventMethod);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragmentDivisionTeams.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentDivisionTeams);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "DivisionTeams";
                }
                break;

            case 3:
                // Same own-page rule as position 2, here with the schedule page.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), loginEventBundle);
                    Intent scheduleUrlIntent = new Intent(this, EventOwnUrlsActivity.class);
                    scheduleUrlIntent.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    scheduleUrlIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(scheduleUrlIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    break;
                }

                if (!Utils.fragmentName.equals("ScheduleScore")) {
                    Bundle loginEventBundle = new Bundle();
                    String userName = prefrence.getUserName();
                    userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                    loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                    loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), loginEventBundle);
                    // The schedule screens are the only ones, apart from My Teams, that show the
                    // title-with-icon bar instead of the plain title.
                    layout_TitleIcon.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // Beach soccer is checked before the score type, so it always gets its own
                    // screen whatever eventScoreType holds.
                    if (eventSportId.equals(Utils.event_beachsoccer)) {
                        Fragment fragmentSchedulesScores = new ScheduleScoreBeachSoccerFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        bundle.putString("PLAY_OFF", isPlayOffCreated);
                        fragmentSchedulesScores.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                        fTransaction.commit();
                    } else if (eventScoreType.equalsIgnoreCase("total")) {
                        Fragment fragmentSchedulesScores = new ScheduleScoreOtherFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        bundle.putString("PLAY_OFF", isPlayOffCreated);
                        fragmentSchedulesScores.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                        fTransaction.commit();
                    } else if (eventScoreType.equalsIgnoreCase("halves")) {
                        // Football and flag football share one halves layout; every other sport
                        // with halves uses the generic halves screen.
                        if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                            Fragment fragmentSchedulesScores = new ScheduleScoreFootballHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragmentSchedulesScores.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                            fTransaction.commit();
                        } else {
                            Fragment fragmentSchedulesScores = new ScheduleScoreOtherHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragmentSchedulesScores.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                            fTransaction.commit();

                        }
                    } else if (eventScoreType.equalsIgnoreCase("quater")) {

                        if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                            Fragment fragmentSchedulesScores = new ScheduleScoreFootballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragmentSchedulesScores.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                            fTransaction.commit();

                        } else if (eventSportId.equals(Utils.event_volleyball)) {
                            Fragment fragmentSchedulesScores = new ScheduleScoreVolleyballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            bundle.putString("EVENT_SPOTID", eventSportId);
                            bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                            bundle.putString("PLAY_OFF", isPlayOffCreated);
                            fragmentSchedulesScores.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragmentSchedulesScores);
                            fTransaction.commit();
                        }

                    }

                    // Set for every sport and score-type branch, including those that committed
                    // nothing.
                    Utils.fragmentName = "ScheduleScore";
                }
                break;

            case 4:

                // Unlike most positions, Brackets logs its analytics event before the own-page
                // check and the same-screen guard, so every tap is logged, even when the screen is
                // already shown.
                Bundle loginEventBundle = new Bundle();
                String userName = prefrence.getUserName();
                userName = TextUtils.isEmpty(userName) ? getResources().getString(R.string.guest_user) : userName;
                loginEventBundle.putString(getResources().getString(R.string.username_event), userName);
                loginEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.brackets_event), loginEventBundle);

                // Same own-page rule as position 2, here with the bracket page.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent bracketUrlIntent = new Intent(this, EventOwnUrlsActivity.class);
                    bracketUrlIntent.putExtra("URL", eventOwnUrlsModel.getBracketurl());
                    bracketUrlIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(bracketUrlIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    break;
                }

                if (!Utils.fragmentName.equals("Brackets")) {

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragmentBrackets = new BracketsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragmentBrackets.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentBrackets);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "Brackets";

                }
                break;

            // Standings also logs on every tap, before the own-page check and the guard.
            case 5:
                Bundle eventBundle = new Bundle();
                String name = prefrence.getUserName();
                name = TextUtils.isEmpty(name) ? getResources().getString(R.string.guest_user) : name;
                eventBundle.putString(getResources().getString(R.string.username_event), name);
                eventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), eventBundle);

                // Same own-page rule, here with the standings page.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent standingUrlIntent = new Intent(this, EventOwnUrlsActivity.class);
                    standingUrlIntent.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    standingUrlIntent.putExtra("EVENT_NAME", event_name);
                    startActivity(standingUrlIntent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    break;
                }

                if (!Utils.fragmentName.equals("Standings")) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    Fragment fragmentStanding = new StandingsTournamentFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragmentStanding.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentStanding);
                    // Committed with state loss allowed, so the swap does not throw when state was
                    // already saved; the change may be lost if the activity is restored.
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "Standings";


                }

                break;

            case 6:
                // Play-offs have no own-page alternative and always open the fragment.
                if (!Utils.fragmentName.equals("PlayOff")) {
                    Bundle loginPlayOffEventBundle = new Bundle();
                    String userNamePlayOff = prefrence.getUserName();
                    userNamePlayOff = TextUtils.isEmpty(userNamePlayOff) ? getResources().getString(R.string.guest_user) : userNamePlayOff;
                    loginPlayOffEventBundle.putString(getResources().getString(R.string.username_event), userNamePlayOff);
                    loginPlayOffEventBundle.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.playoff), loginPlayOffEventBundle);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    Fragment fragmentPlayOff = new PlayOffFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragmentPlayOff.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentPlayOff);
                    fTransaction.commit();
                    Utils.fragmentName = "PlayOff";
                }
                break;

            case 7:

                if (!Utils.fragmentName.equals("EventMap")) {
                    Bundle loginEventBundles = new Bundle();
                    String userNameMap = prefrence.getUserName();
                    userNameMap = TextUtils.isEmpty(userNameMap) ? getResources().getString(R.string.guest_user) : userNameMap;
                    loginEventBundles.putString(getResources().getString(R.string.username_event), userNameMap);
                    loginEventBundles.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), loginEventBundles);
                    // The map is the only screen that shows layout_map; all others hide it.
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    // The map fragment is kept in mainFragment and receives only "itemPosition";
                    // no event values are added to its bundle.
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
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    Bundle loginEventBundle5 = new Bundle();
                    String userName8 = prefrence.getUserName();
                    userName8 = TextUtils.isEmpty(userName8) ? getResources().getString(R.string.guest_user) : userName8;
                    loginEventBundle5.putString(getResources().getString(R.string.username_event), userName8);
                    loginEventBundle5.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), loginEventBundle5);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragmentLocalSponsors = new LocalSponsorsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragmentLocalSponsors.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentLocalSponsors);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "LocalSponsors";

                }

                break;

            case 9:
                // The analytics event is logged even when the user is not signed in and only the
                // login dialog appears.
                if (!Utils.fragmentName.equals("MyTeams")) {
                    Bundle loginEventBundle1 = new Bundle();
                    String userName2 = prefrence.getUserName();
                    userName2 = TextUtils.isEmpty(userName2) ? getResources().getString(R.string.guest_user) : userName2;
                    loginEventBundle1.putString(getResources().getString(R.string.username_event), userName2);
                    loginEventBundle1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), loginEventBundle1);
                    // A stored activity type of 1 lets My Teams open; any other value shows the
                    // login dialog instead.
                    if (prefrence.getEventDetailMapActivityType() == 1) {
                        layout_TitleIcon.setVisibility(View.VISIBLE);
                        layout_eventdetail.setVisibility(View.GONE);
                        layout_title.setVisibility(View.GONE);
                        Fragment fragmentMyTeams = new MyTeamsFragment();
                         bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_SPOTID", eventSportId);
                        bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                        bundle.putString("EVENT_NAME", event_name);

                        fragmentMyTeams.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragmentMyTeams);
                         fTransaction.commit();
                        layout_map.setVisibility(View.GONE);
                    } else {
                        // No fragment is replaced here, so the previous screen stays visible under
                        // whatever header it had.
                        Utils.dialogLogIn(ViewEventMapActivity.this);
                    }
                    // Set even when only the login dialog was shown, so tapping My Teams again
                    // does nothing until another entry is chosen, even after a successful login.
                    Utils.fragmentName = "MyTeams";

                }

                break;

            case 10:

                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    Bundle loginEventBundle2 = new Bundle();
                    String userName5 = prefrence.getUserName();
                    userName5 = TextUtils.isEmpty(userName5) ? getResources().getString(R.string.guest_user) : userName5;
                    loginEventBundle2.putString(getResources().getString(R.string.username_event), userName5);
                    loginEventBundle2.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event), loginEventBundle2);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragmentSocialFeeds = new SocialFeedsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);

                    fragmentSocialFeeds.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentSocialFeeds);
                    // Committed with state loss allowed, as in Standings.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }
                break;

            case 11:
                if (!Utils.fragmentName.equals("News")) {
                    Bundle loginEventBundle3 = new Bundle();
                    String userName3 = prefrence.getUserName();
                    userName3 = TextUtils.isEmpty(userName3) ? getResources().getString(R.string.guest_user) : userName3;
                    loginEventBundle3.putString(getResources().getString(R.string.username_event), userName3);
                    loginEventBundle3.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), loginEventBundle3);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragmentNews = new NewsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);

                    fragmentNews.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentNews);
                    // Committed with state loss allowed, as in Standings.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "News";

                }

                break;

            case 12:
                if (!Utils.fragmentName.equals("Announcements")) {
                    Bundle loginEventBundle4 = new Bundle();
                    String userName7 = prefrence.getUserName();
                    userName7 = TextUtils.isEmpty(userName7) ? getResources().getString(R.string.guest_user) : userName7;
                    loginEventBundle4.putString(getResources().getString(R.string.username_event), userName7);
                    loginEventBundle4.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), loginEventBundle4);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    Fragment fragmentAnnouncements = new AnnouncementsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    fragmentAnnouncements.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragmentAnnouncements);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Announcements";
                }
                break;

            case 13:
                // Choosing the default event has no same-screen guard and replaces no fragment,
                // but still changes fragmentName, so the next tap on the entry last shown rebuilds
                // that screen.
                Utils.fragmentName = "setDefaultEvent";
                setDefaultEventDialog();
                break;

            case 14:
                // Sign-out stops the service and closes this activity; the exit animation plays
                // after finish.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }


}
