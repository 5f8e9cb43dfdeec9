package com.lanlenor.pabs.activity;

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

/**
 * Hosts one screen per navigation-drawer entry in R.id.fragment_container_viewmap, with the map
 * shown by default. Utils.fragmentName records which screen is showing, so a repeated drawer tap
 * does nothing.
 */
public class ViewEventMapActivity extends FragmentActivity implements AdapterView.OnItemClickListener,View.OnClickListener,CompleteTaskListner
{
    private EventMapFragment mainFragment;


    private LinearLayout layout_TitleIcon,layout_map;
    private RelativeLayout layout_title,layout_eventdetail;
    private PrefManager prefrence;

    private Bundle bundle;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;

    private DrawerLayout drawer;

    private String event_name,eventId,eventSportId,eventScoreType;

    /**
     * Closes the drawer and shows the screen for the chosen drawer item,
     * logging the choice first.
     */
    public void LoadFragmentOther(int itemPosition) {

        // A fresh Bundle on every call, so keys put for one screen never reach the next. The map
        // case passes it to EventMapFragment empty.
        bundle = new Bundle();
        // The drawer closes for every position, including a tap on the screen already showing and
        // any position outside 0 to 8.
        drawer.closeDrawer(Gravity.START);


        switch (itemPosition)
        {
            case 0:


                // Utils.fragmentName is the only guard against rebuilding the same screen. If it
                // holds "EventDetail", nothing is logged and the fragment is not replaced. The
                // string must match the value set at the end of this case exactly.
                if (!(Utils.fragmentName.equals("EventDetail")))
                {
                    Bundle eventBundle1 = new Bundle();

                    // An empty or null stored user name is logged under the guest_user string, so
                    // the username parameter of the analytics event is always set.
                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    // The analytics event is sent before the transaction is committed. A commit
                    // that then throws still leaves the event logged.
                    MyApplication.setLogEvent(getResources().getString(R.string.event_detail_event),eventBundle1);


                    // Event detail has its own header, so both title bars are hidden. Each case
                    // sets every header layout itself, because the previous screen may have left
                    // any of them visible.
                    layout_eventdetail.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);

                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new EventDetailFragment();
                    bundle.putString("EVENT_ID",eventId);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    // replace() removes whatever fragment is in the container, so only one drawer
                    // screen is attached at a time. Nothing is added to the back stack, so Back
                    // does not return to the previous screen.
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    // layout_map is hidden only after the commit is queued. commit() runs
                    // asynchronously, so the old fragment can still be attached for a moment while
                    // the map layout is already gone.
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "EventDetail";
                }
                break;

            case 1:

                if (!(Utils.fragmentName.equals("Gallery")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.gallery_event),eventBundle1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new GalleryFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_NAME",event_name);

                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "Gallery";
                }


                break;

            case 2:

                // Entering the map is the only case that shows layout_map and the only one that
                // keeps a reference to the new fragment, in mainFragment. The other cases create
                // fragments that are not kept.
                if (!(Utils.fragmentName.equals("EventMap")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.event_map_event),eventBundle1);


                    layout_map.setVisibility(View.VISIBLE);
                    layout_title.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    mainFragment = new EventMapFragment();
                    // No event keys are put for the map, so EventMapFragment gets an empty
                    // argument Bundle.
                    mainFragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
                    fTransaction.commit();

                    // Set Current fragment running
                    Utils.fragmentName = "EventMap";
                }

                break;

            case 3:

                if (!(Utils.fragmentName.equals("SocialFeeds")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.social_feeds_event),eventBundle1);

                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new SocialFeedsFragment();
                    bundle.putString("EVENT_ID",eventId);
                    // The key is spelled "EVENT_SPOTID" here and in the News case, and the
                    // receiving fragments must read it with that same spelling.
                    bundle.putString("EVENT_SPOTID",eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE",eventScoreType);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    // Social feeds and News use commitAllowingStateLoss(), so they can be opened
                    // after the activity state is saved without an IllegalStateException. The
                    // trade-off is that the transaction may be lost on restore. The other cases
                    // use commit(), which throws in that state.
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "SocialFeeds";
                }
                break;

            case 4:

                if (!(Utils.fragmentName.equals("News")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    // News sends the same arguments as social feeds: id, sport id, score type and
                    // name.
                    MyApplication.setLogEvent(getResources().getString(R.string.news_event), eventBundle1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_TitleIcon.setVisibility(View.GONE);
                    layout_eventdetail.setVisibility(View.GONE);

                    Fragment fragment = new NewsFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_SPOTID",eventSportId);
                    bundle.putString("EVENT_SCORE_TYPE",eventScoreType);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commitAllowingStateLoss();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "News";
                }
                break;

            case 5:

                if (!(Utils.fragmentName.equals("LocalSponsors")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.local_sponsor), eventBundle1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new LocalSponsorsFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "LocalSponsors";
                }
                break;

            case 6:

                if (!(Utils.fragmentName.equals("Announcements")))
                {
                    Bundle eventBundle1 = new Bundle();

                    String userName = prefrence.getUserName();
                    if (TextUtils.isEmpty(userName))
                    {
                        userName= getResources().getString(R.string.guest_user);
                    }
                    eventBundle1.putString(getResources().getString(R.string.username_event),userName);
                    eventBundle1.putString(getResources().getString(R.string.eventname_event),event_name);
                    MyApplication.setLogEvent(getResources().getString(R.string.announcements_event), eventBundle1);
                    layout_title.setVisibility(View.VISIBLE);
                    layout_eventdetail.setVisibility(View.GONE);
                    layout_TitleIcon.setVisibility(View.GONE);

                    Fragment fragment = new AnnouncementsFragment();
                    bundle.putString("EVENT_ID",eventId);
                    bundle.putString("EVENT_NAME",event_name);
                    fragment.setArguments(bundle);

                    fManager = getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_container_viewmap, fragment);
                    fTransaction.commit();
                    layout_map.setVisibility(View.GONE);

                    // Set Current fragment running
                    Utils.fragmentName = "Announcements";
                }
                break;

            case 7:

                // This marker is set before the dialog opens and matches none of the guards. Once
                // the dialog is dismissed, any content item, including the screen still visible
                // underneath, reloads on its next tap.
                Utils.fragmentName = "setDefaultEvent";
                setDefaultEventDialog();
                break;

            case 8:

                // The marker is changed before stopService() and finish(). Utils.fragmentName is
                // static, so the value "SignOut" outlives this activity.
                Utils.fragmentName = "SignOut";
                stopService();
                finish();
                // The transition override is called after finish(), so it applies to the exit
                // animation of this activity.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);

                break;
        }
    }
}
