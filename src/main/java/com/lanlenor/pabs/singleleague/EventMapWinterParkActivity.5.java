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
import com.lanlenor.pabs.fragment.BracketsFragment;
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
import com.lanlenor.pabs.fragment.StandingsTournamentFragment;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Utils;

/**
 * Host screen for a single event. A side drawer selects sections, and each section is either
 * swapped into fragment_container_viewmap or opened as a separate activity. The header layouts
 * (event detail, plain title, title with icon, map) are toggled by hand so that the one matching
 * the current section is visible.
 */
public class EventMapWinterParkActivity extends FragmentActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {
    private DrawerLayout drawer;
    private EventMapFragment mainFragment;
    private RelativeLayout layout_eventdetail, layout_title;
    private LinearLayout layout_map;
    private LinearLayout layout_TitleIcon;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private Bundle bundle;
    private String eventId, eventSportId, eventScoreType, event_name, eventMethod;
    private PrefManager prefrence;
    private EventOwnUrlsModel eventOwnUrlsModel;

    /**
     * Handles a drawer selection, where position is the drawer row index 0..14; any other value
     * only closes the drawer. Utils.fragmentName is a static record of the section now shown. Most
     * cases check it first, so tapping the current section again logs nothing and runs no
     * transaction. Each case sets it only after its own work, so a new section that forgets to set
     * it will reload on every tap.
     */
    public void LoadFragmentTournaments(int position) {
        // A fresh Bundle is made on every call, so arguments never leak from one selection to the
        // next. It always carries itemPosition, and each case adds its own keys on top.
        bundle = new Bundle();
        bundle.putInt("itemPosition", position);
        // The drawer closes first, for every position, including positions that then turn out to
        // do nothing.
        drawer.closeDrawer(Gravity.START);
        String sUserName = "";
        switch (position) {
            case 0:
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    // TextUtils.isEmpty treats both null and "" as empty, so analytics always get
                    // a non-empty user name, falling back to the guest label.
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event), params);

                    // The event detail view uses its own header, so the title header, the
                    // title-with-icon header and the map header are all hidden here.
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

                if (!Utils.fragmentName.equals("Gallery")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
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
                // Only the exact flag value "1" (case-insensitive) sends the user to the event's
                // own web page. Any other value, or a null model, uses the built-in fragment. The
                // external path skips the fragmentName check and leaves fragmentName unchanged, so
                // it opens again on every tap.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);

                    Intent in = new Intent(this, EventOwnUrlsActivity.class);
                    // Each section has its own URL getter on the model. Divisions/teams uses
                    // getDivteamsurl, schedule uses getScheduleurl, brackets uses getBracketurl,
                    // and standings uses getStandingurl.
                    in.putExtra("URL", eventOwnUrlsModel.getDivteamsurl());
                    in.putExtra("EVENT_NAME", event_name);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (!Utils.fragmentName.equals("DivisionTeams")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.divisions_teams), params);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    // DivisionsTeamsFragment gets the sport id under the key "EVENT_SPOTID". The
                    // key is spelled this way in every case, so any reader must use the same
                    // spelling.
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
                break;
            case 3:
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {

                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);

                    Intent in = new Intent(this, EventOwnUrlsActivity.class);
                    in.putExtra("URL", eventOwnUrlsModel.getScheduleurl());
                    in.putExtra("EVENT_NAME", event_name);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (!Utils.fragmentName.equals("ScheduleScore")) {
                    Bundle params = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params.putString(getResources().getString(R.string.username_event), sUserName);
                    params.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.schedules_scores), params);

                    // The schedule section is the only one that shows the title-with-icon header.
                    // My Teams shows it too, but only when its login check passes.
                    layout_TitleIcon.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // The schedule fragment is chosen in a fixed order. Beach soccer wins over
                    // every score type. After that, "total", "halves" and "quater" are matched
                    // case-insensitively against eventScoreType, exactly as spelled. In this
                    // branch both eventSportId and eventScoreType must be non-null, because equals
                    // and equalsIgnoreCase are called on them.
                    Fragment fragment = null;
                    if (eventSportId.equals(Utils.event_beachsoccer)) {
                        fragment = new ScheduleScoreBeachSoccerFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commit();

                    } else if (eventScoreType
                            .equalsIgnoreCase("total")) {
                        fragment = new ScheduleScoreOtherFragment();
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENT_NAME", event_name);
                        fragment.setArguments(bundle);
                        fManager = getSupportFragmentManager();
                        fTransaction = fManager.beginTransaction();
                        fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                        fTransaction.commit();
                    } else if (eventScoreType
                            .equalsIgnoreCase("halves")) {
                        // Under "halves", football and flag football share one fragment. Every
                        // other sport falls to the generic halves fragment.
                        if (eventSportId.equals(Utils.event_football)
                                || eventSportId.equals(Utils.event_flagFootball)) {
                            fragment = new ScheduleScoreFootballHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();

                        } else {
                            fragment = new ScheduleScoreOtherHalvesFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        }
                    } else if (eventScoreType
                            .equalsIgnoreCase("quater")) {
                        // Under "quater", only football, flag football and volleyball have a
                        // fragment. Any other sport, or any score type not listed above, adds no
                        // fragment. The headers are already hidden at that point, yet fragmentName
                        // still becomes "ScheduleScore", so the previous content stays on screen
                        // until another section is picked.
                        if (eventSportId.equals(Utils.event_football)
                                || eventSportId.equals(Utils.event_flagFootball)) {
                            fragment = new ScheduleScoreFootballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        } else if (eventSportId.equals(Utils.event_volleyball)) {
                            fragment = new ScheduleScoreVolleyballQuarterFragment();
                            bundle.putString("EVENT_ID", eventId);
                            bundle.putString("EVENT_NAME", event_name);
                            fragment.setArguments(bundle);
                            fManager = getSupportFragmentManager();
                            fTransaction = fManager.beginTransaction();
                            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                            fTransaction.commit();
                        }

                    }
                    Utils.fragmentName = "ScheduleScore";
                }
                break;
            case 4:

                // Unlike most sections, brackets and standings log the analytics event before the
                // fragmentName check. Every tap is recorded, even when the section is already
                // showing.
                Bundle params = new Bundle();
                sUserName = prefrence.getUserName();
                sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                params.putString(getResources().getString(R.string.username_event), sUserName);
                params.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.brackets_event), params);

                // The `params` variable declared here is in scope for the rest of the switch. Case
                // 5 assigns to it without declaring it, so moving or renaming this declaration
                // breaks case 5.
                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent in = new Intent(this, EventOwnUrlsActivity.class);
                    in.putExtra("URL", eventOwnUrlsModel.getBracketurl());
                    in.putExtra("EVENT_NAME", event_name);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (!Utils.fragmentName.equals("Brackets")) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment = new BracketsFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Brackets";
                }
                break;
            case 5:
                params = new Bundle();
                sUserName = prefrence.getUserName();
                sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                params.putString(getResources().getString(R.string.username_event), sUserName);
                params.putString(getResources().getString(R.string.eventname_event), event_name);
                MyApplication.setLogEvent(getResources().getString(R.string.standings_event), params);

                if (eventOwnUrlsModel != null && eventOwnUrlsModel.getHasownurls().equalsIgnoreCase("1")) {
                    Intent in = new Intent(this, EventOwnUrlsActivity.class);
                    in.putExtra("URL", eventOwnUrlsModel.getStandingurl());
                    in.putExtra("EVENT_NAME", event_name);
                    startActivity(in);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (!Utils.fragmentName.equals("Standings")) {
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    Fragment fragment = new StandingsTournamentFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);

                    fragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    // commitAllowingStateLoss lets the replace go through even after the activity
                    // state has been saved, where commit would throw. The cost is that the change
                    // can be dropped if the activity is later restored. Social feeds and news use
                    // it the same way.
                    fTransaction.commitAllowingStateLoss();
                    Utils.fragmentName = "Standings";
                }
                break;
            case 6:
                if (!Utils.fragmentName.equals("EventMap")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event), params1);

                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    // The map fragment is kept in mainFragment. Its arguments hold only
                    // itemPosition, with no event keys.
                    mainFragment = new EventMapFragment();
                    mainFragment.setArguments(bundle);
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap,
                            mainFragment);
                    fTransaction.commit();
                    Utils.fragmentName = "EventMap";
                }
                break;
            case 7:
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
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
            case 8:
                if (!Utils.fragmentName.equals("MyTeams")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.my_teams_event), params1);

                    // An EventDetailMapActivityType of 1 is the state in which My Teams content is
                    // shown. Any other value shows the login dialog instead. fragmentName is set
                    // to "MyTeams" in both branches, so after the dialog another tap on My Teams
                    // does nothing until a different section has been chosen.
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
                    Utils.fragmentName = "MyTeams";
                }
                break;
            case 9:
                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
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
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }
                break;
            case 10:
                if (!Utils.fragmentName.equals("News")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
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
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "News";
                }
                break;
            case 11:
                if (!Utils.fragmentName.equals("Announcements")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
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
                if (!Utils.fragmentName.equals("History")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.history_event), params1);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // History opens as a separate activity rather than a fragment, but the headers
                    // are still switched and fragmentName still becomes "History". Coming back and
                    // tapping History again is ignored until another section is selected.
                    Intent in = new Intent(EventMapWinterParkActivity.this, HistoryActivity.class);
                    in.putExtra("EVENT_ID", eventId);
                    startActivity(in);
                    Utils.fragmentName = "History";
                }
                break;
            case 13:
                if (!Utils.fragmentName.equals("Settings")) {
                    Bundle params1 = new Bundle();
                    sUserName = prefrence.getUserName();
                    sUserName = TextUtils.isEmpty(sUserName) ? getResources().getString(R.string.guest_user) : sUserName;
                    params1.putString(getResources().getString(R.string.username_event), sUserName);
                    params1.putString(getResources().getString(R.string.eventname_event), event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.settings_event), params1);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);
                    // The settings fragment gets no arguments. The itemPosition bundle built above
                    // is not passed to it.
                    Fragment fragment = new FragmentWinterParkSettings();
                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    Utils.fragmentName = "Settings";
                }

                break;
            case 14:
                // fragmentName is set before anything else here, so no section guard matches once
                // sign-out starts. This case has no guard and always runs.
                Utils.fragmentName = "SignOut";
                stopService();
                // The activity-type preference flips between 1 and 0 here. From 1, the logout is
                // logged, the value is reset to 0, and the user goes to the welcome screen. From
                // any other value, it is set to 1 before the login screen opens. My Teams reads
                // this same value.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    Bundle params2 = new Bundle();
                    // The logout event passes the raw stored user name, without the guest fallback
                    // that the other events use.
                    params2.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources().getString(R.string.logout), params2);
                    prefrence.setEventDetailMapActivityType(0);

                    Intent in = new Intent(EventMapWinterParkActivity.this, WelcomeActivity.class);
                    // NEW_TASK with CLEAR_TOP, followed by finish(), makes sure this screen does
                    // not stay on the back stack behind the welcome or login screen.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                    // The slide animation is set after finish() so it applies to this screen's
                    // exit as well as the new screen's entry.
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_in_right);
                } else {
                    prefrence.setEventDetailMapActivityType(1);
                    Intent in = new Intent(EventMapWinterParkActivity.this, LoginActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_in_right);
                }
                break;
        }
    }
}
