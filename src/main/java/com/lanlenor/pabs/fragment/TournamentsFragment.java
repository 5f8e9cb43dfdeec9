/*
 * Shows tournament events in four tabs: a star tab, then current, upcoming and past. onCreateView
 * builds the custom tab views, then eventApiCall starts a chain of three GET requests (current,
 * then upcoming, then past). Each reply comes back to completeTask, which keeps the raw JSON,
 * notes whether the list had entries and starts the next request. After the past reply, it
 * attaches the tab listener and opens the first non-empty tab, falling back to past. Each tab load
 * replaces publicevent_container with a child fragment, passing the stored JSON and the
 * "tournament" type through one shared Bundle.
 */
package com.lanlenor.pabs.fragment;

import android.content.Context;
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

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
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

/**
 * Serves as its own click listener for the search views, its own tab listener and the callback
 * target for every AsyncVolleyRequest it starts.
 */
public class TournamentsFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener, CompleteTaskListner {

    View rootView;
    Context context;
    Typeface iconTypeface;
    ConnectionDetector connectionDetector;
    private TabLayout tablayout_publicevent;
    private ImageView img_publicevent_close;
    private EditText etSearch;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    /**
     * Request codes handed to AsyncVolleyRequest and returned as the request argument of
     * completeTask, which uses them to tell the three replies apart and to pick the next step of
     * the chain.
     */
    public final int RESULT_CURRENTEVENT_DATA = 0;
    public final int RESULT_UPCOMIGEVENT_DATA = 1;
    public final int RESULT_PASTEVENT_DATA = 2;

    /**
     * One title TextView per tab, filled in onCreateView in tab order, so an index here always
     * equals TabLayout's tab position; every tab handler relies on that.
     */
    ArrayList<TextView> tabTitleViews = new ArrayList<>();
    /**
     * Passed to all three GET requests; this class adds no pairs to it.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Stays 0 until a reply has at least one event; then holds the position (1 current, 2
     * upcoming, 3 past) of the first non-empty list in that order.
     */
    int selectedTab;
    /**
     * A single Bundle reused for every child fragment; each load overwrites EVENTDATA and TYPE,
     * and the star tab sets only TYPE, so it carries whichever EVENTDATA was stored last.
     */
    Bundle fragmentArguments = new Bundle();


    //api data
    String currentEventData = "";
    /**
     * Raw JSON replies kept as strings and handed unparsed to the child fragments; each stays
     * empty until its request returns.
     */
    String upcomingEventData = "";
    String pastEventData = "";

    /**
     * Gives the star tab 15% of the screen width and splits the other 85% evenly among the three
     * text tabs. For a 1080 px screen: firstTabWidth = 918, the star tab gets 1080 - 918 = 162 and
     * each remaining tab gets 918 / 3 = 306.
     */
    private void setTabWidth () {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int screenWidth = displayMetrics.widthPixels;
        final int firstTabWidth = (int) (screenWidth * 0.85f);
        final int remaningTabWidth = firstTabWidth / 3;
        // The widths are applied 400 ms later, not at once. The runnable casts TabLayout's first
        // child to the tab strip and reads strip children 0 to 3, so it expects exactly the four
        // tabs added in onCreateView.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LinearLayout tabStrip = ((LinearLayout)tablayout_publicevent.getChildAt(0));
                LinearLayout tabLayout = ((LinearLayout)tabStrip.getChildAt(0));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
                // Tab 0 gets the leftover width, not a third, and is the only tab whose padding is
                // cleared.
                layoutParams.width = screenWidth - firstTabWidth;
                tabLayout.setPadding(0, 0, 0, 0);
                tabLayout.setLayoutParams(layoutParams);

                LinearLayout tabLayout1 = ((LinearLayout)tabStrip.getChildAt(1));
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tabLayout1.getLayoutParams();
                layoutParams1.width = remaningTabWidth;
                tabLayout1.setLayoutParams(layoutParams1);

                LinearLayout tabLayout2 = ((LinearLayout)tabStrip.getChildAt(2));
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tabLayout2.getLayoutParams();
                layoutParams2.width = remaningTabWidth;
                tabLayout2.setLayoutParams(layoutParams2);

                LinearLayout tabLayout3 = ((LinearLayout)tabStrip.getChildAt(3));
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) tabLayout3.getLayoutParams();
                layoutParams3.width = remaningTabWidth;
                tabLayout3.setLayoutParams(layoutParams3);

                // Redraws the tab bar so the changed layout params take effect on screen.
                tablayout_publicevent.invalidate();
            }
        }, 400);

    }

    @Override
    public void completeTask(String jsonResult, int request) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // The Gson is built with the API's date format; here it is used only to check whether each
        // reply's data list has entries.
        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
        switch (request) {
            // The JSON is stored before parsing, so the child fragment still gets the reply even
            // if parsing fails. A NullPointerException from a missing dataObject or data list, or
            // malformed JSON, is swallowed and leaves selectedTab unchanged.
            case RESULT_CURRENTEVENT_DATA: {
                try {
                    currentEventData = jsonResult;
                    CurrentEvent_MainObjectBean currentEventMainObject = gson.fromJson(jsonResult, CurrentEvent_MainObjectBean.class);
                    if (currentEventMainObject.dataObject.getData().size() > 0) {
                        selectedTab = 1;
                    }
                } catch (NullPointerException | JsonParseException e) {
                }

                // The upcoming request is made whatever the current reply held, so all three lists
                // are fetched each time the view is created.
                if (connectionDetector.isConnectingToInternet()) {
                    String appid = context.getResources().getString(R.string.app_id);
                    String upcoming_events_url = Config.getEvents_url + "?type=future&&eventmethod=tournament" + "&&" + "appid=" + appid;
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, TournamentsFragment.this, RESULT_UPCOMIGEVENT_DATA, Request.Method.GET, false).execute(upcoming_events_url);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }
                break;
            }
            case RESULT_UPCOMIGEVENT_DATA: {
                try {
                    upcomingEventData = jsonResult;
                    CurrentEvent_MainObjectBean currentEventMainObject = gson.fromJson(jsonResult, CurrentEvent_MainObjectBean.class);
                    if (currentEventMainObject.dataObject.getData().size() > 0) {
                        // Keeps 1 if the current list already had events; otherwise upcoming wins.
                        // Example: current empty and upcoming with 3 events leaves selectedTab at
                        // 2.
                        if (selectedTab == 1) {
                            selectedTab = 1;
                        } else {
                            selectedTab = 2;
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {
                }

                if (connectionDetector.isConnectingToInternet()) {
                    String appid = context.getResources().getString(R.string.app_id);
                    String past_events_url = Config.getEvents_url + "?type=past&&eventmethod=tournament" + "&&" + "appid=" + appid;
                    new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, TournamentsFragment.this, RESULT_PASTEVENT_DATA, Request.Method.GET, false).execute(past_events_url);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }
                break;
            }
            case RESULT_PASTEVENT_DATA: {
                try {
                    pastEventData = jsonResult;
                    CurrentEvent_MainObjectBean currentEventMainObject = gson.fromJson(jsonResult, CurrentEvent_MainObjectBean.class);
                    // Past is chosen only when neither earlier list had events. Example: current
                    // empty, upcoming empty, past with 5 events gives selectedTab 3.
                    if (currentEventMainObject.dataObject.getData().size() > 0) {
                        if (selectedTab == 1) {
                            selectedTab = 1;
                        } else if (selectedTab == 2) {
                            selectedTab = 2;
                        } else {
                            selectedTab = 3;
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {
                }
                // The listener is added only now (or where the chain stops offline), so taps on tabs
                // before all three responses arrive load no fragment. Selecting a tab below also fires onTabSelected through
                // this listener.
                tablayout_publicevent.addOnTabSelectedListener(this);

                // Opens the chosen tab, colours its title and loads its fragment. Case 0, when no
                // list had events or every parse failed, falls to default and opens past.
                switch (selectedTab) {

                    case 1: {
                        tablayout_publicevent.getTabAt(1).select();
                        tabTitleViews.get(1).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadCurrentFragment();
                        break;
                    }
                    case 2: {
                        tablayout_publicevent.getTabAt(2).select();
                        tabTitleViews.get(2).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadUpcomingFragment();
                        break;
                    }
                    case 3: {
                        tablayout_publicevent.getTabAt(3).select();
                        tabTitleViews.get(3).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadPastFragment();
                        break;
                    }
                    default: {
                        tablayout_publicevent.getTabAt(3).select();
                        tabTitleViews.get(3).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadPastFragment();
                        break;
                    }
                }
                break;
            }

        }
    }

    /**
     * Starts the request chain with the current-events query; completeTask carries on from there.
     * Offline, no request is made, the listener is attached, and the container stays empty until a
     * tab is tapped.
     */
    public void eventApiCall() {
        String appid = context.getResources().getString(R.string.app_id);
        if (connectionDetector.isConnectingToInternet()) {
            String current_event_url = Config.getEvents_url + "?type=current&&eventmethod=tournament" + "&&" + "appid=" + appid;
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, TournamentsFragment.this, RESULT_CURRENTEVENT_DATA, Request.Method.GET, false).execute(current_event_url);
        } else {
            Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            tablayout_publicevent.addOnTabSelectedListener(this);
        }
    }


    /**
     * Must run after rootView is inflated, since it looks up the close icon, the search field and
     * the TabLayout in it.
     */
    public void initUI() {
        img_publicevent_close = (ImageView) rootView.findViewById(R.id.img_publicevent_close);
        etSearch = (EditText) rootView.findViewById(R.id.etSearch);
        tablayout_publicevent = (TabLayout) rootView.findViewById(R.id.tablayout_publicevent);
        img_publicevent_close.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        KeyBoardUtils.hideKeyboard(getActivity());
    }

    /**
     * Replaces the container with a new CurrentFragment holding the stored current JSON. The
     * activity's support fragment manager is used, not this fragment's child manager.
     * commitAllowingStateLoss lets the swap go through even after the activity has saved its
     * state, which can happen when a network reply arrives late.
     */
    public void loadCurrentFragment() {
        Fragment fragment = new CurrentFragment();
        fragmentArguments.putString("EVENTDATA", currentEventData);
        fragmentArguments.putString("TYPE", "tournament");
        fragment.setArguments(fragmentArguments);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as loadCurrentFragment, but with PastFragment and the past-events JSON.
     */
    public void loadPastFragment() {
        Fragment fragment = new PastFragment();
        fragmentArguments.putString("EVENTDATA", pastEventData);
        fragmentArguments.putString("TYPE", "tournament");
        fragment.setArguments(fragmentArguments);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as loadCurrentFragment, but with UpcomingFragment and the upcoming-events JSON.
     */
    public void loadUpcomingFragment() {
        Fragment fragment = new UpcomingFragment();
        fragmentArguments.putString("EVENTDATA", upcomingEventData);
        fragmentArguments.putString("TYPE", "tournament");
        fragment.setArguments(fragmentArguments);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // capture the actual click on image  or button.
        switch (v.getId()) {
            // Hides the keyboard, hides the close icon and empties the search text.
            case R.id.img_publicevent_close: {
                KeyBoardUtils.hideKeyboard(getActivity());
                img_publicevent_close.setVisibility(View.GONE);
                etSearch.setText("");
                break;
            }
            // Tapping the search field only reveals the close icon.
            case R.id.etSearch: {
                img_publicevent_close.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is cached as context here; the network callbacks and tab handlers use it
        // later for resources and toasts.
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        new PrefManager(context);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the four tabs, swaps in the custom tab views, schedules the width change and
        // starts the data requests. The tab listener is not attached yet, so tab changes before
        // the chain ends load nothing.
        rootView = inflater.inflate(R.layout.fragment_public_event, container, false);
        // The icon font is loaded from assets each time the view is created; tab 0 and the tab
        // handlers use it for the star glyph.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        initUI();
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(""));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.current)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.upcoming)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.past)));
        RelativeLayout tabLayout;
        TextView textView;
        View divider;

        // Cleared first so a recreated view does not append new TextViews after stale ones, which
        // would break the index-equals-position rule.
        tabTitleViews.clear();
        for (int i = 0; i < tablayout_publicevent.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout_publicevent.getTabAt(i);
            tabLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tab_layout, tablayout_publicevent, false);
            textView = (TextView) tabLayout.findViewById(R.id.tab_title);
            divider = (View) tabLayout.findViewById(R.id.view_eventdetail);
            // Tab 0 has no text of its own: it shows the star glyph in the icon font and hides its
            // divider.
            if(i == 0) {
                divider.setVisibility(View.GONE);
                textView.setTypeface(iconTypeface);
                textView.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
                textView.setText(getResources().getString(R.string.icon_fill_star));
            } else {
                textView.setText(tab.getText());
                textView.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
            }
            textView.setGravity(Gravity.CENTER);
            tabTitleViews.add(textView);
            tab.setCustomView(tabLayout);
        }
        setTabWidth();

        eventApiCall();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment Tournaments");
        // Reports this screen to the application's tracking on every resume, not just the first
        // show.
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.tournaments), "TournamentsFragment");
    }

    /**
     * Every selection clears the search text and hides the close icon, then loads the fragment for
     * the tab's position. Each case catches and prints any exception, so a failed swap leaves the
     * previous child fragment showing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        etSearch.setText("");
        img_publicevent_close.setVisibility(View.GONE);

        switch (tab.getPosition()) {
            case 0: {
                try {
                    // The favourites fragment gets the shared Bundle with TYPE set to
                    // "tournament"; it is committed with commit(), unlike the other three tabs.
                    Fragment fragment = new FavouriteFragment();
                    tabTitleViews.get(0).setTypeface(iconTypeface);
                    tabTitleViews.get(0).setText(context.getResources().getString(R.string.icon_fill_star));
                    tabTitleViews.get(0).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    fragmentArguments.putString("TYPE", "tournament");
                    fragment.setArguments(fragmentArguments);
                    fManager = getActivity().getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.publicevent_container, fragment);
                    fTransaction.commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadCurrentFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadUpcomingFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                try {
                    tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadPastFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Greys the title of the tab being left. For tab 0 it also resets the icon typeface and
        // star glyph, matching what onTabSelected set.
        int position = tab.getPosition();
        if (position == 0) {
            tabTitleViews.get(position).setTypeface(iconTypeface);
            tabTitleViews.get(position).setText(context.getResources().getString(R.string.icon_fill_star));
            tabTitleViews.get(position).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        } else {
            tabTitleViews.get(position).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        }
    }

    /**
     * Tapping the tab that is already selected does nothing, so its fragment is not reloaded.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
