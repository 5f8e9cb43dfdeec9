/*
 * Builds a four-tab event browser: a favourites tab shown as a star icon, then current, upcoming
 * and past. When the view is created, it chains three network requests whose replies all arrive in
 * completeTask. Each reply stores the raw JSON and records which category first has events. After
 * the last reply, the tab listener is attached and the first non-empty category is selected and
 * shown; past is used when none has events. Tabs load child fragments into a shared container,
 * each passed the stored JSON through one reused Bundle, and tab titles are recoloured to mark the
 * active tab.
 */
package com.lanlenor.pabs.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
import com.lanlenor.pabs.bean.CurrentEvent_MainObjectBean;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.KeyBoardUtils;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class AllEventsFragment extends Fragment implements View.OnClickListener,TabLayout.OnTabSelectedListener, CompleteTaskListner {
    View rootView;
    Context context;
    private EditText etSearch;
    private ImageView img_publicevent_close;
    ArrayList<TextView> tabTitles = new ArrayList<>();
    Typeface fontTypeface;
    private TabLayout tablayout_publicevent;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    /**
     * The same empty parameter list is passed to every request this fragment starts.
     */
    List<Pair<String,String>> requestParams = new ArrayList<>();
    /**
     * One Bundle is reused for every child fragment, so keys written for one tab stay in it for
     * the next. For example, the favourites tab receives whatever EVENTDATA the last load wrote.
     */
    Bundle fragmentArgs=new Bundle();
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    /**
     * Raw JSON from the three requests is kept as text and handed to the child fragments unparsed.
     */
    String currentEventData="",upcomingEventData="",pastEventData="";
    /**
     * These request codes are passed to AsyncVolleyRequest and come back as completeTask's type,
     * so each reply is routed to its step in the chain.
     */
    public final int RESULT_CURRENTEVENT_DATA = 0;
    public final int RESULT_UPCOMIGEVENT_DATA = 1;
    public final int RESULT_PASTEVENT_DATA = 2;
    /**
     * 0 means no category has events yet, 1 means current has events, 2 means upcoming has events
     * but current does not, and 3 means only past has events.
     */
    int currentEventState;

    public AllEventsFragment() {
    }

    /**
     * Gives the star tab the leftover 15% of the screen width and splits the other 85% evenly
     * across the three text tabs.
     */
    private void setTabWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int screenWidth = displayMetrics.widthPixels;
        final int firstTitleWidth = (int) (screenWidth * 0.85f);
        // For example, a 1080 px wide screen gives 918 and 306, so the star tab gets 1080 - 918 =
        // 162 px and each text tab gets 306 px, summing back to 1080.
        final int remainingWidth = firstTitleWidth / 3;
        // The resize runs 400 ms later on the handler of the thread that called this method, which
        // is the UI thread in onCreateView.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // This relies on the TabLayout's first child being the strip that holds one
                // LinearLayout per tab, and on four tabs existing, since children 0 through 3 are
                // cast and resized.
                LinearLayout tabStrip = (LinearLayout) tablayout_publicevent.getChildAt(0);
                LinearLayout linearLayoutTabFirst = (LinearLayout) tabStrip.getChildAt(0);
                LinearLayout.LayoutParams firstTabLayoutParams = (LinearLayout.LayoutParams) linearLayoutTabFirst.getLayoutParams();
                firstTabLayoutParams.width = screenWidth - firstTitleWidth;
                linearLayoutTabFirst.setPadding(0, 0, 0, 0);
                linearLayoutTabFirst.setLayoutParams(firstTabLayoutParams);

                LinearLayout linearLayoutTabSecond = (LinearLayout) tabStrip.getChildAt(1);
                LinearLayout.LayoutParams secondTabLayoutparams = (LinearLayout.LayoutParams) linearLayoutTabSecond.getLayoutParams();
                secondTabLayoutparams.width = remainingWidth;
                linearLayoutTabSecond.setLayoutParams(secondTabLayoutparams);

                LinearLayout linearLayoutTabThird = (LinearLayout) tabStrip.getChildAt(2);
                LinearLayout.LayoutParams thirdTabLayoutparams = (LinearLayout.LayoutParams) linearLayoutTabThird.getLayoutParams();
                thirdTabLayoutparams.width = remainingWidth;
                linearLayoutTabThird.setLayoutParams(thirdTabLayoutparams);

                LinearLayout linearLayoutTabFourth = (LinearLayout) tabStrip.getChildAt(3);
                LinearLayout.LayoutParams fourthTabLayoutparams = (LinearLayout.LayoutParams) linearLayoutTabFourth.getLayoutParams();
                fourthTabLayoutparams.width = remainingWidth;
                linearLayoutTabFourth.setLayoutParams(fourthTabLayoutparams);
                tablayout_publicevent.invalidate();
            }
        }, 400);
    }

    /*
     * Async response for the current, upcoming and past event requests
     * */
    public void completeTask(String data, int type) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // Dates in the replies are parsed with the API date format from Utils.
        final Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
        switch (type) {
            case RESULT_CURRENTEVENT_DATA:
                try {
                    // The raw text is stored before parsing, so a reply that fails to parse is
                    // still passed on to the tab later.
                    currentEventData = data;
                    CurrentEvent_MainObjectBean currentEventMainObjectBean = gson.fromJson(currentEventData, CurrentEvent_MainObjectBean.class);
                    // A missing data object or list throws NullPointerException, which is caught
                    // like a parse error, so that category counts as empty and the state is left
                    // unchanged.
                    if (currentEventMainObjectBean.dataObject.getData().size() > 0){
                        currentEventState = 1;
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                if (connectionDetector.isConnectingToInternet()) {
                    String app_id= context.getResources().getString(R.string.app_id);
                    // Each response triggers the next request, so the order is current, upcoming,
                    // past; any offline step stops the chain, selects no tab and lets taps load the tabs.
                    String upcomingEvents_URL = Config.getEvents_url + "?type=future&&appid="+app_id;
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_UPCOMIGEVENT_DATA, 0, false).execute(upcomingEvents_URL);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }
                break;
            case RESULT_UPCOMIGEVENT_DATA:
                try {
                    upcomingEventData = data;
                    CurrentEvent_MainObjectBean upcomingEventMainObjectBean = gson.fromJson(upcomingEventData, CurrentEvent_MainObjectBean.class);
                    if (upcomingEventMainObjectBean.dataObject.getData().size() > 0){
                        // Upcoming only sets state 2 when current had no events, which keeps
                        // current's priority.
                        if (currentEventState == 1){
                            currentEventState = 1;
                        }else {
                            currentEventState = 2;
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                if (connectionDetector.isConnectingToInternet()) {
                    String app_id= context.getResources().getString(R.string.app_id);
                    String upcomingEvents_URL = Config.getEvents_url + "?type=past&&appid="+app_id;
                    new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_PASTEVENT_DATA, 0, false).execute(upcomingEvents_URL);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }
                break;
            case RESULT_PASTEVENT_DATA:
                try {
                    pastEventData = data;
                    CurrentEvent_MainObjectBean pastEventMainObjectBean = gson.fromJson(pastEventData, CurrentEvent_MainObjectBean.class);
                    // Past only sets state 3 when neither earlier category set a value, so the
                    // priority is current, then upcoming, then past.
                    if (pastEventMainObjectBean.dataObject.getData().size() > 0){
                        if (currentEventState == 1){
                            currentEventState = 1;
                        }else if (currentEventState == 2){
                            currentEventState = 2;
                        }else {
                            currentEventState = 3;
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {
                }
                // The listener is attached before the programmatic select below, so the tab change
                // also runs onTabSelected and onTabUnselected.
                tablayout_publicevent.addOnTabSelectedListener(this);
                // For example, an empty current list and two upcoming events leave state 2, so the
                // Upcoming tab is selected and UpcomingFragment shows the upcoming JSON.
                switch (currentEventState)
                {
                    case 1:
                        //Populate current events fragment
                        tablayout_publicevent.getTabAt(1).select();
                        tabTitles.get(1).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadCurrentFragment();
                        break;
                    case 2:
                        //Populate for upcoming events
                        tablayout_publicevent.getTabAt(2).select();
                        tabTitles.get(2).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadUpcomingFragment();
                        break;
                    case 3:
                        //Populate past events fragment
                        tablayout_publicevent.getTabAt(3).select();
                        tabTitles.get(3).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadPastFragment();
                        break;
                    // State 0 means all three replies were empty or unreadable, and falls back to
                    // the past tab.
                    default:
                        //Populate for past event
                        tablayout_publicevent.getTabAt(3).select();
                        tabTitles.get(3).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadPastFragment();
                        break;
                }

                // A stored default event opens its map screen once. The static flag is set first,
                // so later completions skip this, and nothing opens when the stored id is empty.
                if (!Utils.defaultEventFlag && prefManager.getDefaultEventId().length()>0)
                {
                    Utils.defaultEventFlag = true;
                    Intent currentEventIntent = new Intent(getActivity(), ViewEventMapActivity.class);
                    currentEventIntent.putExtra("EVENT_ID", prefManager.getDefaultEventId());
                    startActivity(currentEventIntent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;
        }
    }

    /**
     * Starts the request chain with the current events; the other two requests are started from
     * completeTask.
     */
    public void eventApiCall() {
        String app_id=context.getResources().getString(R.string.app_id);
        if (connectionDetector.isConnectingToInternet()) {
            String events_url = Config.getEvents_url + "?type=current&&appid="+app_id;
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_CURRENTEVENT_DATA, 0, false).execute(events_url);
        } else {
            Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            // Offline, no request is made and the listener is attached at once, so tabs only load
            // when the user taps them.
            tablayout_publicevent.addOnTabSelectedListener(this);
        }
    }

    /**
     * Must run after rootView is inflated, because it finds and wires the search field, its close
     * icon and the tab layout.
     */
    public void initUI() {
        img_publicevent_close = rootView.findViewById(R.id.img_publicevent_close);
        etSearch = rootView.findViewById(R.id.etSearch);
        tablayout_publicevent = rootView.findViewById(R.id.tablayout_publicevent);
        img_publicevent_close.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        KeyBoardUtils.hideKeyboard(getActivity());
    }

    /**
     * Replaces the activity's publicevent_container with a CurrentFragment that receives the
     * stored current JSON and the "allevents" type. The commit allows state loss because this can
     * run from an async reply after the activity has saved its state.
     */
    public void loadCurrentFragment(){
        Fragment fragment = new CurrentFragment();
        fragmentArgs.putString("EVENTDATA",currentEventData);
        fragmentArgs.putString("TYPE","allevents");
        fragment.setArguments(fragmentArgs);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Works like loadCurrentFragment, but with PastFragment and the past JSON.
     */
    public void loadPastFragment(){
        Fragment fragment = new PastFragment();
        fragmentArgs.putString("EVENTDATA",pastEventData);
        fragmentArgs.putString("TYPE","allevents");
        fragment.setArguments(fragmentArgs);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Works like loadCurrentFragment, but with UpcomingFragment and the upcoming JSON.
     */
    public void loadUpcomingFragment(){
        Fragment fragment = new UpcomingFragment();
        fragmentArgs.putString("EVENTDATA",upcomingEventData);
        fragmentArgs.putString("TYPE","allevents");
        fragment.setArguments(fragmentArgs);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // The close icon is only visible after the search field is tapped. Closing it hides the
        // keyboard, hides the icon again and empties the field.
        switch (view.getId()) {
            case R.id.img_publicevent_close:
                KeyBoardUtils.hideKeyboard(getActivity());
                img_publicevent_close.setVisibility(View.GONE);
                etSearch.setText("");
                break;
            case R.id.etSearch:
                img_publicevent_close.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        // ConnectionDetector and PrefManager are built here so they exist before onCreateView
        // starts the requests.
        prefManager = new PrefManager(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_public_event, container, false);
        // The icon font supplies the star glyph drawn as the first tab's title.
        fontTypeface = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        initUI();
        // Tab order is fixed as star (favourites), current, upcoming and past, and positions 0 to
        // 3 are what every switch in this class uses.
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(""));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.current)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.upcoming)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.past)));
        // The list is cleared because the fragment instance can have its view created again, and
        // stale titles would shift the indexes.
        tabTitles.clear();
        for (int i = 0; i < tablayout_publicevent.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout_publicevent.getTabAt(i);
            // Each tab gets a custom view, and its TextView is what later code recolours.
            RelativeLayout relativeLayoutTab = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tab_layout, tablayout_publicevent, false);
            TextView tabTitle = relativeLayoutTab.findViewById(R.id.tab_title);
            View viewEventDetail = relativeLayoutTab.findViewById(R.id.view_eventdetail);
            // The first tab hides its detail view and shows the star glyph in the icon font
            // instead of text.
            if (i == 0) {
                viewEventDetail.setVisibility(View.GONE);
                tabTitle.setTypeface(fontTypeface);
                tabTitle.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
                tabTitle.setText(getResources().getString(R.string.icon_fill_star));
            } else {
                tabTitle.setText(tab.getText());
                tabTitle.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
            }
            tabTitle.setGravity(Gravity.CENTER);
            // The titles are added in tab order, so tabTitles.get(i) is always the title of tab i.
            tabTitles.add(tabTitle);
            tab.setCustomView(relativeLayoutTab);
        }
        setTabWidth();
        // Requests start only after the tabs and titles exist, because completeTask selects tabs
        // and indexes tabTitles.
        eventApiCall();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports the screen twice, once as a screen view and once through the static
        // screen-tracking helper.
        MyApplication.getInstance().trackScreenView("Fragment AllEvents");
        MyApplication.setScreenTracking(this.getActivity(), getResources().getString(R.string.all_events_screen), "AllEventsFragment");
    }

    /**
     * Any tab change clears the search and hides its close icon, highlights the chosen title and
     * loads that tab's fragment.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        etSearch.setText("");
        img_publicevent_close.setVisibility(View.GONE);
        switch (tab.getPosition()) {
            case 0:
                try {
                    FavouriteFragment fragment1 = new FavouriteFragment();
                    tabTitles.get(tab.getPosition()).setTypeface(fontTypeface);
                    tabTitles.get(tab.getPosition()).setText(context.getResources().getString(R.string.icon_fill_star));
                    tabTitles.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    Fragment fragment = new FavouriteFragment();
                    // The favourites fragment gets the shared Bundle with its type set, plus any
                    // EVENTDATA left from an earlier load.
                    fragmentArgs.putString("TYPE","allevents");
                    fragment.setArguments(fragmentArgs);
                    fManager = getActivity().getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.publicevent_container, fragment);
                    // This plain commit throws if state is already saved; the catch below only
                    // prints the exception.
                    fTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    tabTitles.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadCurrentFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    tabTitles.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadUpcomingFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    tabTitles.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadPastFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Returns the title to grey, and for the first tab also reapplies the icon font and star
     * glyph.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position=tab.getPosition();
        if (position==0)
        {
            tabTitles.get(position).setTypeface(fontTypeface);
            tabTitles.get(position).setText(context.getResources().getString(R.string.icon_fill_star));
            tabTitles.get(position).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        }else{
            tabTitles.get(position).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        }
    }

    /**
     * Tapping the active tab again does nothing, so its fragment is not reloaded.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
