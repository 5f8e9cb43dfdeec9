package com.lanlenor.pabs.singleleague;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventOwnUrlsActivity;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.activity.WelcomeActivity;
import com.lanlenor.pabs.adapter.MenuNav_ListViewAdapter;
import com.lanlenor.pabs.adapter.MenuNewViewEventExpandableListAdapter;
import com.lanlenor.pabs.bean.EventMenuModel;
import com.lanlenor.pabs.bean.EventOwnUrlsModel;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.EventMapFragment;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EventMapWinterParkActivity extends FragmentActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener, CompleteTaskListner {

    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private DrawerLayout drawer;
    private LinearLayout layout_TitleIcon, layout_map;
    private RelativeLayout layout_eventdetail, layout_title;
    private ImageView publicevent_backimageView;
    private TextView publicevent_title, navHeader_star;
    private Button btnContest;
    private String eventId, event_name, country, rules, isPlayOffCreated, startDate, endDate, city, state, eventMethod, eventSportId, imgURL, eventScoreType;
    private Typeface font, contestFont;
    public static String fragmentName = "";
    private PendingIntent pendingIntent;
    public final int RESULT_GET_EVENTDETAIL = 0;
    public final int RESULT_ADD_DEVICE = 1;
    public final int RESULT_ADD_FAVOURITE = 2;
    public final int RESULT_CURRENTEVENT_DATA = 4;
    private MenuNav_ListViewAdapter adapter;
    private Date end_date, start_date;
    private Bundle bundle;
    private ConnectionDetector cd;
    private Boolean favourite;
    private PrefManager prefrence;
    private ListView listViewViewmap;
    private HashMap<String, List<String>> hashMap;
    private List<Pair<String, String>> params;
    private ArrayList<String> header;
    private EventOwnUrlsModel eventOwnUrlsModel;
    private ExpandableListView expandableListView;
    private ExpandableListAdapter expandableListAdapter;
    private List<EventMenuModel> eventMenuList;
    private EventMapFragment mainFragment;
    private List<String> manageEvents;
    static int k;
    public static int _star;

    /**
     * The menu and parameter lists start empty; addThreeMenus and the menu data fill eventMenuList
     * before any drawer position is used.
     */
    public EventMapWinterParkActivity() {
        this.cd = new ConnectionDetector(this);
        this.prefrence = new PrefManager(this);
        this.params = new ArrayList<Pair<String, String>>();
        this.eventOwnUrlsModel = new EventOwnUrlsModel();
        this.eventMenuList = new ArrayList<EventMenuModel>();
    }

    /**
     * Appends History, Settings and Sign in/Sign out to the end of eventMenuList, in that order,
     * after whatever entries are already there. A stored type of 0 is treated as signed out.
     * Calling this twice adds the three entries again.
     */
    private void addThreeMenus() {
        EventMenuModel eventmenu = new EventMenuModel();
        eventmenu.setMenuname(getResources().getString(R.string.history));
        eventmenu.setHaslink("0");
        eventmenu.setMenuid("history");

        EventMenuModel eventmenu1 = new EventMenuModel();
        eventmenu1.setMenuname(getResources().getString(R.string.settings));
        eventmenu1.setHaslink("0");
        eventmenu1.setMenuid("settings");

        EventMenuModel eventmenu2 = new EventMenuModel();
        // Sign in and sign out share one slot, so the third entry's id depends on the stored
        // activity type at the time the menu is built.
        if (prefrence.getEventDetailMapActivityType() == 0) {
            eventmenu2.setMenuname(getResources().getString(R.string.sign_in));
            eventmenu2.setHaslink("0");
            eventmenu2.setMenuid("signin");
        } else {
            eventmenu2.setMenuname(getResources().getString(R.string.sign_out));
            eventmenu2.setHaslink("0");
            eventmenu2.setMenuid("signout");
        }

        eventMenuList.add(eventmenu);
        eventMenuList.add(eventmenu1);
        eventMenuList.add(eventmenu2);
    }

    /**
     * Position i indexes eventMenuList, so it must match the order the drawer adapter was built
     * with. The "history", "signin" and "signout" ids are matched case-insensitively and leave
     * this screen; any other id either opens its link or swaps the fragment.
     */
    private void loadFragment(int i) {
        drawer.closeDrawer(GravityCompat.START);
        if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("history")) {

            setAnalyticsEvent(getResources().getString(R.string.history_event));
            setHeaderVisibility(true, false, false, false, i);
            Intent intent = new Intent(EventMapWinterParkActivity.this, HistoryActivity.class);
            intent.putExtra("EVENT_ID", eventId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_in_right);
        } else if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("signin")) {
            Intent intent = new Intent(EventMapWinterParkActivity.this, LoginActivity.class);
            // NEW_TASK with CLEAR_TOP plus finish() removes this screen, so Back from the login
            // screen does not return to the event map.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_in_right);
        } else if (eventMenuList.get(i).getMenuid().equalsIgnoreCase("signout")) {
            setAnalyticsEvent(getResources().getString(R.string.logout));
            // Resetting the type to 0 before leaving means addThreeMenus offers "Sign in" instead
            // of "Sign out" the next time the menu is built.
            prefrence.setEventDetailMapActivityType(0);
            Intent intent = new Intent(EventMapWinterParkActivity.this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_in_right);
        } else {
            // The fragment is built before the link check, so getMenuFragment runs even for
            // entries that open a URL, where its result is not used.
            Fragment fragment = getMenuFragment(eventMenuList.get(i).getMenuid(),i);
            // Only the exact text "1", in any letter case, counts as having a link; any other
            // value falls through to the fragment path.
            if (eventMenuList.get(i).getHaslink().equalsIgnoreCase("1")) {
                Intent intent = new Intent(EventMapWinterParkActivity.this, EventOwnUrlsActivity.class);
                intent.putExtra("URL", eventMenuList.get(i).getMenulink());
                intent.putExtra("EVENT_NAME", event_name);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            } else {
                // These keys are what the menu fragments read their event data from; renaming one
                // here breaks the fragment that reads it.
                Bundle b = new Bundle();
                b.putString("EVENT_ID", eventId);
                b.putString("EVENT_NAME", event_name);
                b.putString("EVENT_SPOTID", eventSportId);
                b.putString("EVENT_METHOD", eventMethod);
                b.putString("EVENT_SCORE_TYPE", eventScoreType);
                b.putString("STARTDATE", startDate);
                b.putString("ENDDATE", endDate);
                b.putString("PLAY_OFF", isPlayOffCreated);
                b.putString("RULES", rules);
                fragment.setArguments(b);
                replaceFragment(fragment);
            }
        }
    }

    /**
     * Shows the given fragment in the map container unless a fragment of the same class is already
     * there; arguments on the new instance are then discarded.
     */
    private void replaceFragment(Fragment fragment) {

        // Skip the transaction when a fragment of the same type is already shown
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_viewmap).getClass().equals(fragment.getClass())) {
            return;
        } else {
            fManager = getSupportFragmentManager();
            fTransaction = fManager.beginTransaction();
            fTransaction.replace(R.id.fragment_container_viewmap, fragment);
            // commitAllowingStateLoss does not throw when the activity state has already been
            // saved, but the change can be lost if the activity is then recreated.
            fTransaction.commitAllowingStateLoss();
        }
    }

    private void setDrawerMenuNew() {
        expandableListAdapter = new MenuNewViewEventExpandableListAdapter(this, eventMenuList);
        expandableListView.setAdapter(expandableListAdapter);

        // The map fragment receives the activity's bundle unchanged as its arguments.
        mainFragment = new EventMapFragment();
        mainFragment.setArguments(bundle);
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.fragment_container_viewmap, mainFragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Each flag sets one layout to VISIBLE or GONE: b1 map, b2 event detail, b3 title, b4 title
     * icon. For an entry whose link flag is "1" nothing changes, because that entry opens another
     * activity and the header stays as it was.
     */
    private void setHeaderVisibility(boolean b1, boolean b2, boolean b3, boolean b4, int i) {

        if(!eventMenuList.get(i).getHaslink().equalsIgnoreCase("1")) {

            if (b1) {
                layout_map.setVisibility(View.VISIBLE);
            } else {
                layout_map.setVisibility(View.GONE);
            }

            if (b2) {
                layout_eventdetail.setVisibility(View.VISIBLE);
            } else {
                layout_eventdetail.setVisibility(View.GONE);
            }

            if (b3) {
                layout_title.setVisibility(View.VISIBLE);
            } else {
                layout_title.setVisibility(View.GONE);
            }

            if (b4) {
                layout_TitleIcon.setVisibility(View.VISIBLE);
            } else {
                layout_TitleIcon.setVisibility(View.GONE);
            }
        }
    }
}
