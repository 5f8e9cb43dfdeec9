/*
 * Shows league events under four tabs: a star tab for favourites, then current, upcoming and past.
 * Each tab fills the shared publicevent_container with the matching child fragment. Building the
 * view sizes the tabs and starts a chain of three GET requests (current, then future, then past).
 * completeTask starts each next request when the previous reply arrives and keeps every raw JSON
 * reply for the child fragments. After the last reply it opens the first of current, upcoming or
 * past whose list has events, or past if none does. Only then does it attach the tab listener, so
 * taps start loading fragments. The search box here only toggles a clear icon.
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

public class LeagueFragment extends Fragment implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, CompleteTaskListner {

    /**
     * Request codes passed to AsyncVolleyRequest and returned as methodResult, so completeTask
     * knows which step of the chain replied.
     */
    public final int RESULT_CURRENTEVENT_DATA = 0;
    public final int RESULT_UPCOMIGEVENT_DATA = 1;
    public final int RESULT_PASTEVENT_DATA = 2;
    View rootView;
    Context context;
    /**
     * Custom title views for tabs 0 to 3, indexed by tab position and recoloured on select and
     * unselect.
     */
    ArrayList<TextView> tabTitles = new ArrayList<>();
    Typeface iconTypeface;
    ConnectionDetector connectionDetector;
    /**
     * Nothing in this class adds to it, so every request goes out with an empty parameter list.
     */
    List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
    /**
     * One Bundle serves every child fragment: each load writes EVENTDATA and TYPE into it and
     * hands over that same instance, so all children created here share it.
     */
    Bundle args = new Bundle();
    /**
     * Raw reply text for each list, passed to the child fragments as EVENTDATA; each stays ""
     * until its reply arrives.
     */
    String currentEventJson = "", upcomingEventJson = "", pastEventJson = "";
    /**
     * 0 means no list with events has been seen yet; 1, 2 and 3 equal the tab positions of
     * current, upcoming and past.
     */
    int selectedTab;
    private EditText etSearch;
    private TabLayout tablayout_publicevent;
    private ImageView img_publicevent_close;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;

    public LeagueFragment() {
    }

    /**
     * Gives the star tab the 15% of screen width left over and splits the other 85% evenly among
     * the three text tabs. Example: a 1080 px screen gives tabWidth (int) 918.0 = 918, so
     * finalWidth is 306 for each text tab and nonTabWidth is 162 for the star tab.
     */
    private void setTabWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        final int width = displayMetrics.widthPixels;
        final int tabWidth = (int) (width * 0.85f);
        final int nonTabWidth = width - tabWidth;
        final int finalWidth = tabWidth / 3;
        // Posted to the main thread to run 400 ms later, where it rewrites each tab view's
        // LayoutParams.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The casts assume the TabLayout's first child is a LinearLayout strip whose
                // children are the tab views in position order. They also assume all four tabs
                // already exist, which onCreateView ensures by adding them before calling this.
                LinearLayout tab1 = (LinearLayout) (((LinearLayout) tablayout_publicevent.getChildAt(0)).getChildAt(0));
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tab1.getLayoutParams();
                params1.width = nonTabWidth;
                // Padding on the star tab is zeroed so that its narrow width is not taken up by
                // default padding.
                tab1.setPadding(0, 0, 0, 0);
                tab1.setLayoutParams(params1);


                LinearLayout tab2 = (LinearLayout) (((LinearLayout) tablayout_publicevent.getChildAt(0)).getChildAt(1));
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tab2.getLayoutParams();
                params2.width = finalWidth;
                tab2.setLayoutParams(params2);

                LinearLayout tab3 = (LinearLayout) (((LinearLayout) tablayout_publicevent.getChildAt(0)).getChildAt(2));
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) tab3.getLayoutParams();
                params3.width = finalWidth;
                tab3.setLayoutParams(params3);

                LinearLayout tab4 = (LinearLayout) (((LinearLayout) tablayout_publicevent.getChildAt(0)).getChildAt(3));
                LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) tab4.getLayoutParams();
                params4.width = finalWidth;
                tab4.setLayoutParams(params4);

                // Asks for a redraw with the new widths.
                tablayout_publicevent.invalidate();
            }
        }, 400);
    }

    @Override
    public void completeTask(String result, int methodResult) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // A NullPointerException from a null result or missing dataObject, or a
        // JsonParseException from a reply that does not parse, is swallowed in each case, so the
        // chain still moves on to the next request.
        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
        // Each case stores the raw reply, notes whether its list has events, and then starts the
        // next request; only the past case ends the chain.
        switch (methodResult) {
            case RESULT_CURRENTEVENT_DATA:
                try {
                    currentEventJson = result;
                    CurrentEvent_MainObjectBean currentEvent_main_bean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    // Current is the first reply, so a non-empty list here always wins the
                    // selection.
                    if (currentEvent_main_bean.dataObject.getData().size() > 0) {
                        selectedTab = 1;
                    }
                } catch (NullPointerException | JsonParseException e) {
                }


                // The next request is sent even when this reply failed to parse; with no
                // connection the chain stops here, no tab is selected, and taps load the tabs.
                if (connectionDetector.isConnectingToInternet()) {
                    // The future-events request, whose reply returns with
                    // RESULT_UPCOMIGEVENT_DATA.
                    String appId = context.getResources().getString(R.string.app_id);
                    String getPublicEvent_Url = Config.getEvents_url + "?"
                            + "type=future" + "&&"
                            + "eventmethod=league" + "&&"
                            + "appid=" + appId;
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, params, LeagueFragment.this, RESULT_UPCOMIGEVENT_DATA,
                            0, false).execute(getPublicEvent_Url);

                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    // The listener is attached now so the tabs still work offline; each opens with
                    // whatever JSON was stored, or "".
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }
                break;

            case RESULT_UPCOMIGEVENT_DATA:
                try {
                    upcomingEventJson = result;
                    CurrentEvent_MainObjectBean currentEvent_main_bean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    if (currentEvent_main_bean.dataObject.getData().size() > 0) {
                        // Keeps current if it already won, otherwise picks upcoming. Overall the
                        // first non-empty list wins in current, upcoming, past order. Example:
                        // empty current, non-empty upcoming and past ends with selectedTab 2.
                        if (selectedTab == 1) {
                            selectedTab = 1;
                        } else {
                            selectedTab = 2;
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {
                }

                if (connectionDetector.isConnectingToInternet()) {
                    String appId = context.getResources().getString(R.string.app_id);
                    String getPastEvent_Url = Config.getEvents_url + "?"
                            + "type=past" + "&&"
                            + "eventmethod=league" + "&&"
                            + "appid=" + appId;
                    // The past-events request, whose reply returns with RESULT_PASTEVENT_DATA.
                    new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, params, LeagueFragment.this, RESULT_PASTEVENT_DATA,
                            0, false).execute(getPastEvent_Url);

                } else {
                    Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    // Same offline fallback as in the first step: upcomingEventJson is kept and
                    // pastEventJson stays "".
                    tablayout_publicevent.addOnTabSelectedListener(this);
                }

                break;

            case RESULT_PASTEVENT_DATA:
                try {
                    pastEventJson = result;
                    CurrentEvent_MainObjectBean currentEvent_main_bean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    if (currentEvent_main_bean.dataObject.getData().size() > 0) {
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
                // Attached before the select below, so selecting a tab other than the one already
                // selected also runs onTabSelected.
                tablayout_publicevent.addOnTabSelectedListener(this);
                switch (selectedTab) {
                    case 1:
                        // The title colour is set here as well, matching what onTabSelected does
                        // for a tap.
                        tablayout_publicevent.getTabAt(1).select();
                        tabTitles.get(1).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadCurrentFragment();
                        break;

                    case 2:
                        tablayout_publicevent.getTabAt(2).select();
                        tabTitles.get(2).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadUpcomingFragment();
                        break;

                    case 3:
                        tablayout_publicevent.getTabAt(3).select();
                        tabTitles.get(3).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadPastFragment();
                        break;

                    // selectedTab is still 0 when no list had events or every reply failed to
                    // parse, so the past tab is shown.
                    default:
                        tablayout_publicevent.getTabAt(3).select();
                        tabTitles.get(3).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                        loadPastFragment();
                        break;
                }
                break;
        }
    }

    /**
     * Starts the chain with current events. With no connection no request is sent, and the tabs
     * become tappable at once, each child then receiving EVENTDATA "".
     */
    public void eventApiCall() {
        String appId = context.getResources().getString(R.string.app_id);
        if (connectionDetector.isConnectingToInternet()) {
            String getCurrentEvent_Url = Config.getEvents_url + "?"
                    + "type=current" + "&&"
                    + "eventmethod=league" + "&&"
                    + "appid=" + appId;
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, params, LeagueFragment.this, RESULT_CURRENTEVENT_DATA,
                    0, false).execute(getCurrentEvent_Url);
        } else {
            Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            tablayout_publicevent.addOnTabSelectedListener(this);
        }
    }

    public void initUI() {
        img_publicevent_close = (ImageView) rootView.findViewById(R.id.img_publicevent_close);
        etSearch = (EditText) rootView.findViewById(R.id.etSearch);
        tablayout_publicevent = (TabLayout) rootView.findViewById(R.id.tablayout_publicevent);
        img_publicevent_close.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        KeyBoardUtils.hideKeyboard(getActivity());
    }

    /**
     * Replaces the contents of publicevent_container through the activity's fragment manager, not
     * this fragment's child manager. commitAllowingStateLoss does not throw when the activity has
     * already saved its state, which matters because this also runs from network replies.
     */
    public void loadCurrentFragment() {
        Fragment fragment = new CurrentFragment();
        args.putString("EVENTDATA", currentEventJson);
        args.putString("TYPE", "league");
        fragment.setArguments(args);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    /**
     * Same as loadCurrentFragment, but with PastFragment and pastEventJson.
     */
    public void loadPastFragment() {
        Fragment fragment = new PastFragment();
        args.putString("EVENTDATA", pastEventJson);
        args.putString("TYPE", "league");
        fragment.setArguments(args);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }

    public void loadUpcomingFragment() {
        Fragment fragment = new UpcomingFragment();
        args.putString("EVENTDATA", upcomingEventJson);
        args.putString("TYPE", "league");
        fragment.setArguments(args);
        fManager = getActivity().getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        fTransaction.replace(R.id.publicevent_container, fragment);
        fTransaction.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the search box shows the clear icon; tapping the icon hides the keyboard and
            // the icon and empties the field.
            case R.id.etSearch:
                img_publicevent_close.setVisibility(View.VISIBLE);
                break;

            case R.id.img_publicevent_close:
                KeyBoardUtils.hideKeyboard(getActivity());
                img_publicevent_close.setVisibility(View.GONE);
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        connectionDetector = new ConnectionDetector(context);
        new PrefManager(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_public_event, container, false);
        // Icon font from assets, so tab 0 can draw the glyph stored in R.string.icon_fill_star.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        initUI();
        // Tab 0 gets empty text because its custom view shows the star glyph instead.
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(""));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.current)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.upcoming)));
        tablayout_publicevent.addTab(tablayout_publicevent.newTab().setText(context.getResources().getString(R.string.past)));

        // Cleared so that tabTitles indices stay equal to tab positions if the view is built again
        // on the same instance.
        tabTitles.clear();
        for (int i = 0; i < tablayout_publicevent.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout_publicevent.getTabAt(i);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.tab_layout,
                    tablayout_publicevent, false);
            TextView tabTextView = (TextView) relativeLayout.findViewById(R.id.tab_title);
            View view = relativeLayout.findViewById(R.id.view_eventdetail);

            // Tab 0 hides its view_eventdetail view and uses the icon font; the other tabs copy
            // their tab text into the custom title.
            if (i == 0) {
                view.setVisibility(View.GONE);
                tabTextView.setTypeface(iconTypeface);
                tabTextView.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
                tabTextView.setText(getResources().getString(R.string.icon_fill_star));
            } else {
                tabTextView.setText(tab.getText());
                tabTextView.setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
            }
            tabTextView.setGravity(Gravity.CENTER);
            tabTitles.add(tabTextView);
            tab.setCustomView(relativeLayout);
        }

        // The width fix is posted first and the chain then starts; replies arrive later through
        // completeTask.
        setTabWidth();
        eventApiCall();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment League");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.leagues), "LeagueFragment");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any tab change clears the search box and hides its clear icon.
        etSearch.setText("");
        img_publicevent_close.setVisibility(View.GONE);
        switch (tab.getPosition()) {
            case 0:
                try {
                    // Favourites get the shared args with TYPE set to league and use plain
                    // commit(). An IllegalStateException from committing after state save is
                    // caught and printed below.
                    Fragment fragment = new FavouriteFragment();
                    tabTitles.get(tab.getPosition()).setTypeface(iconTypeface);
                    tabTitles.get(tab.getPosition()).setText(context.getResources().getString(R.string.icon_fill_star));
                    tabTitles.get(tab.getPosition()).setTextColor(context.getResources().getColor(R.color.status_bar_color));
                    args.putString("TYPE", "league");
                    fragment.setArguments(args);
                    fManager = getActivity().getSupportFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.publicevent_container, fragment);
                    fTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    // Only the newly selected title turns status_bar_color; onTabUnselected greys
                    // the one before.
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

            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Restores the grey colour; tab 0 also gets its icon font and star glyph set again.
        int position = tab.getPosition();
        if (position == 0) {
            tabTitles.get(position).setTypeface(iconTypeface);
            tabTitles.get(position).setText(context.getResources().getString(R.string.icon_fill_star));
            tabTitles.get(position).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        } else {
            tabTitles.get(position).setTextColor(context.getResources().getColor(R.color.light_grey_arrow_color));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
