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
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.WelcomeActivity;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.AnnouncementsFragment;
import com.lanlenor.pabs.fragment.EventDetailFragment;
import com.lanlenor.pabs.fragment.EventMapFragment;
import com.lanlenor.pabs.fragment.GalleryFragment;
import com.lanlenor.pabs.fragment.LocalSponsorsFragment;
import com.lanlenor.pabs.fragment.NewsFragment;
import com.lanlenor.pabs.fragment.SocialFeedsFragment;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Utils;

// Switches the content area between its fragments and screens from the navigation drawer.
public class EventMapWinterParkActivity extends FragmentActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {
    private LinearLayout layout_map;
    private LinearLayout layout_TitleIcon;
    private RelativeLayout layout_title, layout_eventdetail;
    private DrawerLayout drawer;
    private EventMapFragment mainFragment;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private String eventId;
    private String eventScoreType;
    private String eventSportId;
    private String event_name;
    private Bundle bundle;
    private PrefManager prefrence;

    /**
     * Drawer positions 0 to 9 map to one screen each. Utils.fragmentName records the screen
     * currently shown, and each case does nothing when that name already matches, so tapping the
     * current item again does not rebuild it. Positions outside 0 to 9 only close the drawer.
     */
    public void LoadFragmentOther(int position) {
        // This one Bundle is shared by whichever fragment the chosen case creates. It is rebuilt
        // on every call, so keys put in by an earlier selection never carry over.
        bundle = new Bundle();

        // The drawer is closed before the match check, so it closes even when the current screen
        // is selected again.
        drawer.closeDrawer(Gravity.START);
        switch (position) {
            case 0:
                // The other cases set their title layout visible, but this one shows
                // layout_eventdetail and hides layout_title.
                if (!Utils.fragmentName.equals("EventDetail")) {
                    Bundle bundle_event = new Bundle();
                    String name = prefrence.getUserName();
                    // An empty or missing user name is logged as the guest user string. Every case
                    // repeats this fallback before logging.
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_event.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_event.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    // The analytics event is logged only when the screen actually changes, because
                    // it sits inside the fragmentName check.
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.event_detail_event), bundle_event);
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment2 = new EventDetailFragment();

                    bundle.putString("EVENT_ID", eventId);
                    fragment2.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment2);
                    fTransaction.commit();
                    // The map layout is hidden after the replace is committed. Case 2 is the only
                    // case that makes it visible again.
                    layout_map.setVisibility(View.GONE);

                    // The name is recorded last. If the steps above throw, the next tap on this
                    // item will try again.
                    Utils.fragmentName = "EventDetail";
                }
                break;

            case 1:
                if (!Utils.fragmentName.equals("Gallery")) {
                    Bundle bundle_event_gallery = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_event_gallery.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_event_gallery.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.gallery_event), bundle_event_gallery);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment = new GalleryFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);

                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "Gallery";
                }
                break;

            case 2:
                if (!Utils.fragmentName.equals("EventMap")) {
                    Bundle bundle_event_map = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_event_map.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_event_map.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.event_map_event), bundle_event_map);
                    // The map screen shows layout_map and hides every title layout.
                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    // The map fragment is kept in mainFragment, unlike the others, which live only
                    // in locals. Its arguments are the empty Bundle made at the top, because this
                    // case puts no keys into it.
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

            case 3:

                if (!Utils.fragmentName.equals("SocialFeeds")) {
                    Bundle bundle_social = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_social.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_social.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.social_feeds_event), bundle_social);
                    layout_title.setVisibility(View.VISIBLE);

                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);
                    Fragment fragment3 = new SocialFeedsFragment();

                    bundle.putString("EVENT_ID", eventId);
                    // The key is spelled "EVENT_SPOTID". Any fragment that reads it must use this
                    // exact spelling.
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);

                    fragment3.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment3);
                    // This case commits with commitAllowingStateLoss, and so does News. A commit
                    // after the activity state is saved is then dropped instead of throwing. The
                    // other cases use commit(), which throws in that state.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "SocialFeeds";
                }
                break;

            case 4:

                if (!Utils.fragmentName.equals("News")) {
                    Bundle bundle_news = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_news.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_news.putString(getResources()
                            .getString(R.string.eventname_event), event_name);

                    MyApplication.setLogEvent(getResources()
                            .getString(R.string.news_event), bundle_news);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment4 = new NewsFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_SPOTID", eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("EVENT_NAME", event_name);

                    fragment4.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment4);
                    // As with SocialFeeds, the commit is allowed to lose state instead of throwing
                    // after the state is saved.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);
                    Utils.fragmentName = "News";
                }
                break;
            case 5:
                if (!Utils.fragmentName.equals("LocalSponsors")) {
                    Bundle bundle_local = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_local.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_local.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.local_sponsor), bundle_local);
                    layout_title.setVisibility(View.VISIBLE);

                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment newfragment = new LocalSponsorsFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);

                    newfragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            newfragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "LocalSponsors";

                }
                break;

            case 6:
                if (!Utils.fragmentName.equals("Announcements")) {
                    Bundle bundle_ana = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_ana.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_ana.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.announcements_event), bundle_ana);
                    layout_title.setVisibility(View.VISIBLE);

                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment newfragment_ana = new AnnouncementsFragment();

                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", event_name);

                    newfragment_ana.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            newfragment_ana);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    Utils.fragmentName = "Announcements";

                }
                break;
            case 7:
                // The name "Histoty" must match the assignment below exactly. Otherwise this guard
                // never matches and History opens on every tap.
                if (!Utils.fragmentName.equals("Histoty")) {
                    Bundle bundle_history = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_history.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_history.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.history_event), bundle_history);

                    // The title layouts and map are changed even though History opens as a
                    // separate activity. This leaves the content area with only the title visible
                    // underneath it.
                    layout_title.setVisibility(View.VISIBLE);

                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // History is a separate activity, not a fragment. Only the event id is passed,
                    // as an Intent extra.
                    Intent i = new Intent(EventMapWinterParkActivity.this,
                            HistoryActivity.class);
                    i.putExtra("EVENT_ID", eventId);
                    startActivity(i);

                    // fragmentName stays "Histoty" after returning from HistoryActivity, so
                    // tapping History again does nothing until another screen is chosen.
                    Utils.fragmentName = "Histoty";
                    // This break exits the switch from inside the if. The break after the if is
                    // only reached when History is already the current screen.
                    break;
                }
                break;

            case 8:
                if (!Utils.fragmentName.equals("Settings")) {
                    Bundle bundle_settings = new Bundle();
                    String name = prefrence.getUserName();
                    if (TextUtils.isEmpty(name)) {
                        name = getResources().getString(R.string.guest_user);
                    }
                    bundle_settings.putString(getResources()
                            .getString(R.string.username_event), name);
                    bundle_settings.putString(getResources()
                            .getString(R.string.eventname_event), event_name);
                    MyApplication
                            .setLogEvent(getResources()
                                    .getString(R.string.settings_event), bundle_settings);
                    layout_title.setVisibility(View.VISIBLE);

                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_map.setVisibility(View.GONE);

                    // The settings fragment gets no arguments. The Bundle built above is not
                    // attached to it.
                    FragmentWinterParkSettings fragment5 = new FragmentWinterParkSettings();

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();

                    fTransaction.replace(R.id.fragment_container_viewmap,
                            fragment5);
                    fTransaction.commit();

                    Utils.fragmentName = "Settings";
                }
                break;

            case 9:

                // Sign-out has no already-current check and always runs. fragmentName is set to
                // "SignOut" first, so no other screen's guard matches afterwards.
                Utils.fragmentName = "SignOut";
                // The service is stopped in both branches below, before either navigation happens.
                stopService();
                // The activity type flag decides where sign-out goes. A value of 1 goes to
                // WelcomeActivity and resets the flag to 0. Any other value sets the flag to 1 and
                // goes to LoginActivity, so the two branches alternate the stored flag.
                if (prefrence.getEventDetailMapActivityType() == 1) {
                    Bundle bundle_logout = new Bundle();
                    // Unlike the other cases, the user name here is logged as stored, with no
                    // guest fallback.
                    bundle_logout.putString(getResources().getString(R.string.username_event), prefrence.getUserName());
                    MyApplication.setLogEvent(getResources()
                            .getString(R.string.logout), bundle_logout);
                    prefrence.setEventDetailMapActivityType(0);

                    Intent intent_about = new Intent(this,
                            WelcomeActivity.class);
                    // CLEAR_TOP with NEW_TASK removes activities above the target in the back
                    // stack, so Back does not return to this event screen.
                    intent_about.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent_about);
                    // finish() comes before overridePendingTransition, so the slide animations
                    // apply to this exit.
                    finish();
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_in_right);
                } else {
                    // In this branch no logout event is logged. Only the flag is set before going
                    // to login.
                    prefrence.setEventDetailMapActivityType(1);
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left,
                            R.anim.slide_in_right);
                }

                break;
        }
    }

}
