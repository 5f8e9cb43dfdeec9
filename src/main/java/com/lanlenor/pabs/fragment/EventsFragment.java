/*
 * Shows events in four tabs: a star-icon tab that loads FavouriteFragment, then current, upcoming
 * and past tabs. Each tab swaps a child fragment into publicevent_container. Building the view
 * styles the tabs, resizes them after a delay and starts a chain of three network requests whose
 * replies arrive in completeTask. Each reply's raw JSON is kept in a field and handed to the
 * matching child fragment as EVENTDATA. After the last reply the first non-empty list, checked in
 * the order current, upcoming, past, gets its tab selected. Tab taps reach onTabSelected only once
 * the fragment registers itself as tab listener, at the end of the chain or when a step finds the
 * device offline.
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
import java.util.Objects;

public class EventsFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener, CompleteTaskListner {

    /**
     * Inflated in onCreateView; initUI looks up all views inside it, so it must be set before
     * initUI runs.
     */
    View rootView;
    /**
     * Set to the host activity in onCreate; onCreateView and every callback read resources and
     * colours through it.
     */
    Context context;
    Typeface iconTypeface;
    ConnectionDetector connectionDetector;
    private EditText etSearch;
    PrefManager prefManager;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    private ImageView img_publicevent_close;
    /**
     * Tab chosen when the chain ends: 1 current, 2 upcoming, 3 past, 0 while every list seen so
     * far is empty or failed to parse.
     */
    int eventType;

    private TabLayout tablayout_publicevent;

    /**
     * Request codes passed to AsyncVolleyRequest; completeTask switches on the same values to tell
     * which reply arrived.
     */
    public final int RESULT_CURRENTEVENT_DATA = 0;
    public final int RESULT_UPCOMIGEVENT_DATA = 1;
    public final int RESULT_PASTEVENT_DATA = 2;

    /**
     * Title TextView of each tab, indexed by tab position (0 is the star tab), so callbacks can
     * recolour a tab by its position.
     */
    ArrayList<TextView> tabTitleViews = new ArrayList<>();
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * One Bundle instance is passed to every child fragment, so keys written for one tab, such as
     * EVENTDATA, are still present when another tab's fragment gets it.
     */
    Bundle fragmentArgs = new Bundle();


    /**
     * Raw JSON of the replies. Each stays empty until its reply arrives and is stored even if it
     * fails to parse.
     */
    String currentEventData = "";
    String upcomingEventData = "";
    String pastEventData = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_public_event, container, false);
        // Font file whose glyphs draw the star in tab 0; the icon_fill_star string is shown in
        // this typeface.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        // initUI assigns tablayout_publicevent, so it must run before the tabs are added.
        initUI();
        // Tab 0 gets no text here because its custom view below shows the star glyph instead.
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(""));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.current)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.upcoming))); // to add tab in slider
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.past)));

        tabTitleViews.clear();
        for (int i = 0; i < tablayout_publicevent.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout_publicevent.getTabAt(i);
            // Each tab gets a custom view from tab_layout; its TextView is kept in tabTitleViews
            // so selection callbacks can recolour it.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tab_layout, tablayout_publicevent, false);
            TextView tabTitle = (TextView) relativeLayout.findViewById(R.id.tab_title);
            View view_eventdetail = (View) relativeLayout.findViewById(R.id.view_eventdetail);
            if (i == 0) {
                // The star tab hides view_eventdetail; the other tabs keep it.
                view_eventdetail.setVisibility(View.GONE);
                tabTitle.setTypeface(iconTypeface);
                tabTitle.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
                tabTitle.setText(getResources().getString(R.string.icon_fill_star));

            } else {
                tabTitle.setText(tab.getText());
                tabTitle.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
            }
            tabTitle.setGravity(Gravity.CENTER);
            tabTitleViews.add(tabTitle);
            tab.setCustomView(relativeLayout);

        }


        // setTabWidth finds each tab's view by its child index, so it runs after all four tabs
        // exist.
        setTabWidth();
        // The tab listener is not attached yet, so taps do nothing until the request chain ends or
        // a step finds the device offline.
        eventApiCall();
        return rootView;
    }

    /**
     * Example: widthPixels 1000 gives firstTabWidth 850, so the star tab gets 150 and each other
     * tab gets 850 / 3 = 283, totalling 999; integer division can leave up to 2 px unused.
     */
    private void setTabWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int firstTabWidth = (int) (width * .85f); // 85% of the screen, the first tab gets the remaining 15%

        final int newWidth = firstTabWidth / 3;   // the other three tabs share the 85% equally

        // The resize runs 4 * 100 = 400 ms later on a Handler bound to the calling thread. The
        // casts assume the TabLayout's first child is a LinearLayout holding one LinearLayout per
        // tab, in tab order.
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) tablayout_publicevent.getChildAt(0))
                        .getChildAt(0);
                LinearLayout.LayoutParams layoutParams0 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                layoutParams0.width = width - firstTabWidth;
                // Padding is cleared only on the star tab, so its narrow width is not taken up by
                // the default tab padding.
                linearLayout.setPadding(0, 0, 0, 0);
                linearLayout.setLayoutParams(layoutParams0);


                LinearLayout linearLayout1 = (LinearLayout) ((LinearLayout) tablayout_publicevent.getChildAt(0))
                        .getChildAt(1);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) linearLayout1.getLayoutParams();
                layoutParams1.width = newWidth;
                linearLayout1.setLayoutParams(layoutParams1);


                LinearLayout linearLayout2 = (LinearLayout) ((LinearLayout) tablayout_publicevent.getChildAt(0))
                        .getChildAt(2);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) linearLayout2.getLayoutParams();
                layoutParams2.width = newWidth;
                linearLayout2.setLayoutParams(layoutParams2);


                LinearLayout linearLayout3 = (LinearLayout) ((LinearLayout) tablayout_publicevent.getChildAt(0))
                        .getChildAt(3);
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) linearLayout3.getLayoutParams();
                layoutParams3.width = newWidth;
                linearLayout3.setLayoutParams(layoutParams3);


                // Redraws the strip so the new widths show.
                tablayout_publicevent.invalidate();
            }
        }, 4 * 100);


    }

    /**
     * First step of the request chain; the app_id string resource goes in as appid and type
     * selects the list.
     */
    public void eventApiCall() {
        String urlKey = context.getResources().getString(R.string.app_id);

        if (connectionDetector.isConnectingToInternet()) {

            String url = Config.getEvents_url + "?type=current&&appid=" + urlKey;

            // The reply is expected back in completeTask with RESULT_CURRENTEVENT_DATA as its
            // code.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_CURRENTEVENT_DATA, 0, false).execute(url);
        } else {

            Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            // With no request made, the chain never reaches its end, so the listener is attached
            // here instead; tabs then load only when tapped.
            tablayout_publicevent.addOnTabSelectedListener(this);
        }

    }

    public void initUI() {

        img_publicevent_close = (ImageView) rootView.findViewById(R.id.img_publicevent_close);
        etSearch = (EditText) rootView.findViewById(R.id.etSearch);
        tablayout_publicevent = (TabLayout) rootView.findViewById(R.id.tablayout_publicevent);


        img_publicevent_close.setOnClickListener(this);
        etSearch.setOnClickListener(this);

        // Hides the soft keyboard when the view is built.
        KeyBoardUtils.hideKeyboard(getActivity());

    }

    /**
     * Replaces whatever is in publicevent_container with a CurrentFragment given the stored
     * current JSON. requireNonNull throws if the fragment is detached. commitAllowingStateLoss
     * does not throw if the activity has already saved its state.
     */
    public void loadCurrentFragment() {

        Fragment fragment = new CurrentFragment();
        // If the current reply has not arrived, this passes an empty string.
        fragmentArgs.putString("EVENTDATA", currentEventData);
        fragmentArgs.putString("TYPE", "allevents");
        fragment.setArguments(fragmentArgs);
        fManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as loadCurrentFragment, but with PastFragment and the past JSON.
     */
    public void loadPastFragment() {

        Fragment fragment = new PastFragment();
        fragmentArgs.putString("EVENTDATA", pastEventData);
        fragmentArgs.putString("TYPE", "allevents");
        fragment.setArguments(fragmentArgs);
        fManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as loadCurrentFragment, but with UpcomingFragment and the upcoming JSON.
     */
    public void loadUpcomingFragment() {

        Fragment fragment = new UpcomingFragment();
        fragmentArgs.putString("EVENTDATA", upcomingEventData);
        fragmentArgs.putString("TYPE", "allevents");
        fragment.setArguments(fragmentArgs);
        fManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon clears the search text, hides itself and hides the keyboard; tapping
            // the search box shows it again.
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
        // Runs before onCreateView, so context, connectionDetector and prefManager are ready when
        // the view is built.
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);

    }

    @Override
    public void completeTask(String result, int RESULT_CODE) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // Dates in replies are parsed with Utils.apiDateFormate.
        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();

        // The three requests are chained: the current result starts the "future" request, that
        // result starts the "past" request, and only the past result picks a tab. Each request is
        // made only if the device is online at that moment, so an offline step stops the chain:
        // no tab is loaded, but the tabs then load their lists when tapped.
        switch (RESULT_CODE) {
            case RESULT_CURRENTEVENT_DATA:
                try {
                    currentEventData = result;
                    // A null result, or a reply without dataObject or its data list, throws
                    // NullPointerException. This is caught and printed, eventType is left
                    // unchanged and the chain goes on.
                    CurrentEvent_MainObjectBean currentEventMainObjectBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    if (currentEventMainObjectBean.dataObject.getData().size() > 0) {
                        // A non-empty current list sets 1, and the later steps never replace 1.
                        eventType = 1;
                    }

                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }

                if (connectionDetector.isConnectingToInternet()) {

                    String urlKey = context.getResources().getString(R.string.app_id);

                    String url = Config.getEvents_url + "?type=future&&appid=" + urlKey;


                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_UPCOMIGEVENT_DATA, 0, false).execute(url);
                } else {

                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }
                break;
            case RESULT_UPCOMIGEVENT_DATA:
                try {
                    upcomingEventData = result;
                    CurrentEvent_MainObjectBean upcomingEventMainObjectBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);

                    // The nested checks only set 2 when no current events were found. Example:
                    // current empty, upcoming with 4 events gives eventType 2.
                    if (upcomingEventMainObjectBean.dataObject.getData().size() > 0) {
                        if (eventType == 1) {
                            eventType = 1;
                        } else {
                            eventType = 2;
                        }
                    }

                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }


                //after upcoming event data call past event api

                if (connectionDetector.isConnectingToInternet()) {

                    String urlKey = context.getResources().getString(R.string.app_id);
                    String url = Config.getEvents_url + "?type=past&&appid=" + urlKey;
                    new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_PASTEVENT_DATA, 0, false).execute(url);
                } else {

                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }

                break;
            case RESULT_PASTEVENT_DATA:
                try {
                    pastEventData = result;
                    CurrentEvent_MainObjectBean pastEventMainObjectBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);

                    // Past sets 3 only when both earlier lists were empty or unparsed.
                    if (pastEventMainObjectBean.dataObject.getData().size() > 0) {
                        if (eventType == 1) {
                            eventType = 1;
                        } else if (eventType == 2) {
                            eventType = 2;
                        } else {
                            eventType = 3;
                        }
                    }

                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }


                // Attaching the listener before select() means the select() calls below also run
                // onTabSelected for the chosen tab and onTabUnselected for the tab selected
                // before.
                tablayout_publicevent.addOnTabSelectedListener(this);

                // If every list is empty or unparsed, eventType is still 0 and the default case
                // opens the past tab, same as case 3.
                switch (eventType) {
                    case 1:
                        tablayout_publicevent.getTabAt(1).select();
                        tabTitleViews.get(1).setTextColor(context.getResources().getColor(R.color.status_bar_color));

                        loadCurrentFragment();
                        break;
                    case 2:
                        tablayout_publicevent.getTabAt(2).select();
                        tabTitleViews.get(2).setTextColor(context.getResources().getColor(R.color.status_bar_color));

                        loadUpcomingFragment();
                        break;
                    case 3:
                        tablayout_publicevent.getTabAt(3).select();
                        tabTitleViews.get(3).setTextColor(context.getResources().getColor(R.color.status_bar_color));

                        loadPastFragment();
                        break;
                    default:
                        tablayout_publicevent.getTabAt(3).select();
                        tabTitleViews.get(3).setTextColor(context.getResources().getColor(R.color.status_bar_color));

                        loadPastFragment();
                        break;
                }

                // Utils.defaultEventFlag is static. Once set it stops this automatic launch for as
                // long as it stays true, even when the chain runs again.
                if (!Utils.defaultEventFlag) {
                    // Opens ViewEventMapActivity for the stored default event id, only when one
                    // has been saved.
                    if (prefManager.getDefaultEventId().length() > 0) {
                        Utils.defaultEventFlag = true;
                        Intent launchIntent = new Intent(getActivity(), ViewEventMapActivity.class);
                        launchIntent.putExtra("EVENT_ID", prefManager.getDefaultEventId());
                        startActivity(launchIntent);
                        // The check guards the transition call in case the fragment has left its
                        // activity after startActivity.
                        if (getActivity() != null)
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                }


                break;
        }


    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Any tab change clears the search box and hides its close icon.
        etSearch.setText("");
        img_publicevent_close.setVisibility(View.GONE);
        //here we handle tab selected item event
        switch (tab.getPosition()) {

            case 0:
                // The star text and typeface are set again so the tab keeps its icon in the
                // selected colour.
                try {
                    FavouriteFragment favouriteFragment = new FavouriteFragment();

                    tabTitleViews.get(tab.getPosition()).setTypeface(iconTypeface);
                    tabTitleViews.get(tab.getPosition()).setText(context.getResources().getString(R.string.icon_fill_star));
                    tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));

                    Fragment fragment = new FavouriteFragment();
                    // Only TYPE is written here; EVENTDATA left in the shared Bundle by an earlier
                    // tab is passed along as well.
                    fragmentArgs.putString("TYPE", "allevents");
                    fragment.setArguments(fragmentArgs);

                    fManager = (getActivity()).getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.publicevent_container, fragment);
                    // Unlike the load methods this uses commit(); if that throws, the catch below
                    // prints the exception and the container keeps its old content.
                    fTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1:
                try {
                    // Each case turns its own title to the selected colour; onTabUnselected turns
                    // the previous one grey again.
                    tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadCurrentFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                try {

                    tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadUpcomingFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3:
                try {
                    tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadPastFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        // Restores the grey unselected colour; for the star tab it also sets the glyph and icon
        // typeface again.
        if (tab.getPosition() == 0) {
            tabTitleViews.get(tab.getPosition()).setTypeface(iconTypeface);
            tabTitleViews.get(tab.getPosition()).setText(context.getResources().getString(R.string.icon_fill_star));
            tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        } else {
            tabTitleViews.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        }
    }

    /**
     * Tapping the selected tab again does nothing, so its fragment is not reloaded.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Write log on analytics when screen display
        MyApplication.getInstance().trackScreenView("Fragment Events");
        // Reports the screen under the events string title and the name AllEventsFragment each
        // time the fragment resumes.
        MyApplication.setScreenTracking(getActivity(),getResources().getString(R.string.events), "AllEventsFragment");

    }

}
