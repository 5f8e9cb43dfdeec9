/*
 * Shows events in a four-tab bar (a star icon for favourites, then current, upcoming and past) and
 * swaps a child fragment into publicevent_container for the chosen tab. When the view is created,
 * eventApiCall asks for current events. Each reply in completeTask stores the raw JSON and starts
 * the next request, first upcoming and then past. After the past reply, activeTab names the first
 * tab whose list is not empty, the tab listener is attached, and that tab is selected and its
 * child loaded. The load methods and tab callbacks share the raw strings, the tabTitleViews list
 * indexed by tab position, and one reused Bundle of arguments.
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
 * Acts as its own click listener, tab listener and request callback, so every reply and tap is
 * routed back into this instance.
 */
public class OtherEventsFragment extends Fragment implements View.OnClickListener,  TabLayout.OnTabSelectedListener, CompleteTaskListner {
    Context context;
    ImageView img_publicevent_close;
    EditText etSearch;
    /**
     * Tab to open after the chain ends. It is 0 until a non-empty list is found, then 1, 2 or 3. A
     * later list never replaces a target set by an earlier non-empty one.
     */
    int activeTab;
    ConnectionDetector connectionDetector;
    private TabLayout tablayout_publicevent;
    Typeface iconTypeface;
    View rootView;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;

    /**
     * Request codes passed to AsyncVolleyRequest and handed back as api_type, so completeTask can
     * tell which reply it has.
     */
    public final int RESULT_CURRENTEVENT_DATA = 0;
    public final int RESULT_UPCOMIGEVENT_DATA = 1;
    public final int RESULT_PASTEVENT_DATA = 2;

    /**
     * Title TextViews of the custom tab views, added in tab order so that each index equals its
     * tab position; filled in onCreateView.
     */
    ArrayList<TextView> tabTitleViews = new ArrayList();
    /**
     * Empty list sent with every request; nothing in this class adds to it.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * One Bundle reused for every child fragment. Each load overwrites EVENTDATA and TYPE, but the
     * favourites tab sets only TYPE, so an EVENTDATA left by an earlier load stays in it.
     */
    Bundle fragmentArgs = new Bundle();
    /**
     * Raw JSON replies, kept as strings and handed to the child fragments. Each stays empty until
     * its reply arrives, for instance when the chain stops offline.
     */
    String currentEventData = "";
    String upcomingEventData = "";
    String pastEventData = "";

    /* To set tabs width as per device */
    private void setTabWidth() {

        // Gives the three text tabs equal shares of 85% of the screen width and the star tab the
        // rest. On a 1080-pixel screen, tabsWidth is 918, each text tab 306 and the star tab 162.
        // On 1000 pixels, integer division gives 850, 283 and 150, which leaves the row one pixel
        // short of the screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        final int screenWidth = displayMetrics.widthPixels;
        final int tabsWidth = (int) (0.85f * screenWidth);
        final int tabWidth = tabsWidth / 3;

        // The widths are set in a task posted 400 ms later on the main thread rather than at once.
        // It takes the tab strip as the TabLayout's child 0 and the four tab views as that strip's
        // children 0 to 3, so it throws if fewer than four tabs exist or the layout differs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout statusBarLayout = (LinearLayout) tablayout_publicevent.getChildAt(0);
                LinearLayout layout = (LinearLayout) statusBarLayout.getChildAt(0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                params.width = screenWidth - tabsWidth;
                layout.setPadding(0, 0, 0, 0);
                layout.setLayoutParams(params);

                LinearLayout layout1 = (LinearLayout) statusBarLayout.getChildAt(1);
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) layout1.getLayoutParams();
                params1.width = tabWidth;
                layout1.setLayoutParams(params1);

                LinearLayout layout2 = (LinearLayout) statusBarLayout.getChildAt(2);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) layout2.getLayoutParams();
                params2.width = tabWidth;
                layout2.setLayoutParams(params2);

                LinearLayout layout3 = (LinearLayout) statusBarLayout.getChildAt(3);
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) layout3.getLayoutParams();
                params3.width = tabWidth;
                layout3.setLayoutParams(params3);
                tablayout_publicevent.invalidate();
            }
        }, 400);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as context for resources, toasts and requests for the rest of the
        // fragment's life.
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        new PrefManager(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_public_event, container, false);
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        // initUI must run before any tab is added, because it is what assigns
        // tablayout_publicevent.
        initUI();
        // Tab 0 gets empty text because its custom view shows the star glyph in the icon font
        // instead.
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(""));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.current)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.upcoming)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.past)));
        // Clearing keeps each index equal to its tab position if the view is created again on this
        // instance.
        tabTitleViews.clear();
        for (int i = 0; i < tablayout_publicevent.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout_publicevent.getTabAt(i);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tab_layout, tablayout_publicevent, false);
            TextView tabTextView = (TextView) relativeLayout.findViewById(R.id.tab_title);
            View tabSeparater = (View) relativeLayout.findViewById(R.id.view_eventdetail);

            // The star tab hides its separator and draws its glyph with the icon font. Every title
            // starts grey until its tab is selected.
            if (i == 0) {
                tabSeparater.setVisibility(View.GONE);
                tabTextView.setTypeface(iconTypeface);
                tabTextView.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
                tabTextView.setText(getResources().getString(R.string.icon_fill_star));

            } else {
                tabTextView.setText(tab.getText());
                tabTextView.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
            }
            tabTextView.setGravity(Gravity.CENTER);

            tabTitleViews.add(tabTextView);
            tab.setCustomView(relativeLayout);
        }
        // Widths are set only after all four tabs exist. The request chain starts last, once the
        // tab bar and title list that completeTask uses are ready.
        setTabWidth();
        eventApiCall();
        return rootView;
    }

    @Override
    public void completeTask(String result, int api_type) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // Gson parses dates with the app's API date format; pretty printing affects only output,
        // not parsing.
        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate)
                .setPrettyPrinting().create();
        switch (api_type) {
            case RESULT_CURRENTEVENT_DATA:
                try {
                    currentEventData = result;
                    // A response that does not parse throws JsonParseException, and one with no
                    // dataObject or list NullPointerException; both are caught here. activeTab
                    // then stays as it was and the chain still goes on.
                    CurrentEvent_MainObjectBean currEventMainObjBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    // An empty list leaves activeTab unchanged; a non-empty current list makes tab
                    // 1 the target.
                    if (!(currEventMainObjBean.dataObject.getData().size() > 0)) {

                    } else {
                        activeTab = 1;
                    }
                } catch (NullPointerException | JsonParseException e) {
                }
                // With no connection the chain stops here. The past request is never made, so no
                // tab is selected; the tab listener is attached so that taps load the tabs.
                if (connectionDetector.isConnectingToInternet()) {
                    // Next link in the chain: this reply comes back into completeTask as
                    // RESULT_UPCOMIGEVENT_DATA.
                    String urls = Config.getEvents_url + "?type=future&&eventmethod=other&&appid=" + context.getResources().getString(R.string.app_id);
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_UPCOMIGEVENT_DATA, 0, false).execute(urls);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }
                break;
            case RESULT_UPCOMIGEVENT_DATA:
                try {
                    upcomingEventData = result;
                    CurrentEvent_MainObjectBean currEventMainObjBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    if (!(currEventMainObjBean.dataObject.getData().size() > 0)) {

                    } else {
                        // Upcoming becomes the target only if the current list had nothing. For
                        // example, an empty current list and five upcoming events give activeTab
                        // 2.
                        if (activeTab == 1) {
                            activeTab = 1;
                        } else {
                            activeTab = 2;
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {

                }
                if (connectionDetector.isConnectingToInternet()) {
                    // Last request; its reply ends the chain in the RESULT_PASTEVENT_DATA case.
                    String urls = Config.getEvents_url + "?type=past&&eventmethod=other&&appid=" + context.getResources().getString(R.string.app_id);
                    new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_PASTEVENT_DATA, 0, false).execute(urls);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }
                break;
            case RESULT_PASTEVENT_DATA:
                try {
                    pastEventData = result;
                    CurrentEvent_MainObjectBean currEventMainObjBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    if (!(currEventMainObjBean.dataObject.getData().size() > 0)) {

                    } else {
                        // Past becomes the target only when both earlier lists were empty or
                        // failed to parse.
                        if (activeTab == 1) {
                            activeTab = 1;
                        } else if (activeTab == 2) {
                            activeTab = 2;
                        } else {
                            activeTab = 3;
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {

                }
                // The listener is attached only once all three lists have been stored (or the chain
                // stopped offline). Taps before that point only recolour nothing and load no fragment.
                tablayout_publicevent.addOnTabSelectedListener(OtherEventsFragment.this);
                // activeTab 0 means every list was empty or unreadable; the default branch then
                // still opens the past tab with its raw reply.
                switch (activeTab) {
                    case 1:
                        // Because the listener is already attached, select() also calls
                        // onTabUnselected for the tab that was showing, which greys its title.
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
                break;

        }
    }


    /**
     * Starts the three-step chain. With no connection it shows a toast and attaches the tab
     * listener at once, so no tab is selected and no child is loaded until the user taps one.
     */
    public void eventApiCall() {
        String appID = context.getResources().getString(R.string.app_id);
        if (connectionDetector.isConnectingToInternet()) {
            String urls = Config.getEvents_url + "?type=current&&eventmethod=other&&appid=" + appID;
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_CURRENTEVENT_DATA, 0, false).execute(urls);
        } else {
            Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            tablayout_publicevent.addOnTabSelectedListener(this);
        }
    }


    /**
     * Looks up its views in rootView, so onCreateView must have inflated it first. Taps on the
     * search field and the close icon are routed to onClick.
     */
    public void initUI() {
        img_publicevent_close = (ImageView) rootView.findViewById(R.id.img_publicevent_close);
        etSearch = (EditText) rootView.findViewById(R.id.etSearch);
        tablayout_publicevent = (TabLayout) rootView.findViewById(R.id.tablayout_publicevent);
        img_publicevent_close.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        KeyBoardUtils.hideKeyboard(getActivity());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etSearch:
                // Tapping the search field shows the close icon. Tapping the close icon hides the
                // keyboard, hides the icon and clears the text.
                img_publicevent_close.setVisibility(View.VISIBLE);
                break;
            case R.id.img_publicevent_close:
                KeyBoardUtils.hideKeyboard(getActivity());
                img_publicevent_close.setVisibility(View.GONE);
                etSearch.setText("");
                break;
            default:
                break;
        }
        }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab change clears the search text and hides its close icon.
        etSearch.setText("");
        img_publicevent_close.setVisibility(View.GONE);
        int position = tab.getPosition();
        try {
            switch (position) {

                case 0:
                    Fragment fragment = new FavouriteFragment();
                    tabTitleViews.get(position).setTypeface(iconTypeface);
                    tabTitleViews.get(position).setText(context.getResources().getString(R.string.icon_fill_star));
                    tabTitleViews.get(position).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    // Favourites get only TYPE and are loaded with commit(), which throws
                    // IllegalStateException once the activity has saved its state; the catch below
                    // only logs it. The other tabs use commitAllowingStateLoss.
                    Fragment fragment1 = new FavouriteFragment();
                    fragmentArgs.putString("TYPE", "otherevents");
                    fragment1.setArguments(fragmentArgs);
                    fManager = getActivity().getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.publicevent_container, fragment1);
                    fTransaction.commit();
                    break;
                // A tab selected before its reply has arrived passes the empty string as
                // EVENTDATA.
                case 1:
                    tabTitleViews.get(position).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadCurrentFragment();
                    break;
                case 2:
                    tabTitleViews.get(position).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadUpcomingFragment();
                    break;
                case 3:
                    tabTitleViews.get(position).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    loadPastFragment();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab 0 re-applies the icon font and star glyph before greying, matching what
        // onTabSelected sets before colouring it.
        if (position == 0) {
            tabTitleViews.get(position).setTypeface(iconTypeface);
            tabTitleViews.get(position).setText(context.getResources().getString(R.string.icon_fill_star));
            tabTitleViews.get(position).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        } else {
            tabTitleViews.get(position).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        }
    }

    /**
     * Reselecting the open tab does nothing, so its child fragment is not reloaded.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Each load creates a new child and replaces the container's content through the activity's
     * fragment manager, not a child manager of this fragment. commitAllowingStateLoss lets the
     * replace go ahead even when a reply lands after state is saved, though that change is then
     * lost on restore.
     */
    public void loadCurrentFragment() {
        Fragment fragment = new CurrentFragment();
        fragmentArgs.putString("EVENTDATA", currentEventData);
        fragmentArgs.putString("TYPE", "otherevents");
        fragment.setArguments(fragmentArgs);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Same steps as loadCurrentFragment, using the past reply.
     */
    public void loadPastFragment() {
        Fragment fragment = new PastFragment();
        fragmentArgs.putString("EVENTDATA", pastEventData);
        fragmentArgs.putString("TYPE", "otherevents");
        fragment.setArguments(fragmentArgs);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Same steps as loadCurrentFragment, using the upcoming reply.
     */
    public void loadUpcomingFragment() {
        Fragment fragment = new UpcomingFragment();
        fragmentArgs.putString("EVENTDATA", upcomingEventData);
        fragmentArgs.putString("TYPE", "otherevents");
        fragment.setArguments(fragmentArgs);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen each time the fragment resumes, through both MyApplication tracking
        // calls.
        MyApplication.getInstance().trackScreenView("Fragment OtherEvents");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.other_events_screen), "OtherEventsFragment");
    }
}
