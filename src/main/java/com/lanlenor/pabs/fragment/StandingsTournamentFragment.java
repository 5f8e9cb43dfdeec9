/*
 * Shows the standings of one event as a division spinner above two tabs, pool play and bracket
 * play, with a child container below them. onCreateView builds the views, reads the event
 * arguments and posts a division-pool request. completeTask parses the reply into two parallel
 * division lists and fills the spinner. Choosing a division or a tab replaces the child with
 * FragmentStandingPoolPlay or StandingsBracketListFragment, and passes along the event fields and
 * the division found by getDivisionId. A banner ad arrives through getADBanner. The screen
 * orientation is locked or freed by comparing the event's spot id with three Utils constants.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.ScoreBoardData;
import com.lanlenor.pabs.bean.ScoreBoardMainObjectBean;
import com.lanlenor.pabs.bean.ScoreBoardPools;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for its own tab layout, for AdListAPI's banner callbacks and for the
 * completion of the division-pool request.
 */
public class StandingsTournamentFragment extends Fragment implements TabLayout.OnTabSelectedListener, ADListListner, CompleteTaskListner {
    private TabLayout tablayout_standings;
    private Spinner spn_standings_division;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    /**
     * Title views of the custom tabs, filled by initUI in tab order, so index 0 is pool play and
     * index 1 is bracket play; onTabSelected and setStandingsTab recolor them by these indexes.
     */
    private ArrayList<TextView> listTextView;
    private TextView eventTitle;
    /**
     * Read from the fragment arguments in onCreateView and copied unchanged into every child
     * fragment's arguments; eventSpotId also decides the orientation lock.
     */
    String eventId, eventSpotId, eventName, eventScoreType;
    Context context;
    /**
     * Parallel to divisionNames: entry i of each list describes the same division, and the spinner
     * adapter is built from divisionNames, so a spinner position is also an index into divisions.
     */
    ArrayList<ScoreBoardData> divisions = new ArrayList<ScoreBoardData>();
    ArrayList<String> divisionNames = new ArrayList<String>();
    StandingsBracketListFragment bracketListFragment;
    FragmentStandingPoolPlay poolPlayFragment;
    private Bundle bundle;
    private TextView scoreboard_title;
    View rootView;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    /**
     * Passed to AsyncVolleyRequest as the request id and checked in completeTask to recognize the
     * division-pool reply.
     */
    public final int RESULT_GET_DIVISION_POOL = 0;
    /**
     * Filled in onCreateView and sent as the POST parameters of the division-pool request.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    AdListAPI adListApi;
    /**
     * Stays empty unless the arguments carry ISPLAYOFF; the value "1" adds isspeplayoff to the
     * request, and the value is passed on to children as it is.
     */
    String isPlayoff ="";


    public StandingsTournamentFragment() {
        listTextView = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView runs, because initUI, the request and the spinner adapter
        // all take this context.
        context = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standings_tournament, container, false);
        // Must follow the inflate because initUI looks views up in rootView; it also creates
        // connectionDetector, prefManager and adListApi, which the rest of this method uses.
        initUI();
        // If getArguments() returns null, the first call throws, the catch prints the exception
        // and the event fields stay null.
        try {
            eventId = getArguments().getString("EVENT_ID");
            eventName = getArguments().getString("EVENT_NAME");
            eventSpotId = getArguments().getString("EVENT_SPOTID");
            eventScoreType = getArguments().getString("EVENT_SCORE_TYPE");
            MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.standings_screen)+eventName, "StandingsTournamentFragment");
            Bundle bundle = getArguments();
            if(bundle != null ){
                if(bundle.containsKey("ISPLAYOFF")){
                    isPlayoff =  bundle.getString("ISPLAYOFF");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after eventSpotId has been read, because setUserVisibleHint compares it to pick the
        // orientation lock.
        setUserVisibleHint(true);
        if (connectionDetector.isConnectingToInternet()) {
            requestParams.add(new Pair<String, String>("eventid", eventId));
            // add isspeplayoff request parameter
            if(!TextUtils.isEmpty(isPlayoff) && isPlayoff.equalsIgnoreCase("1")){
                requestParams.add(new Pair<String, String>("isspeplayoff", "1"));
            }
            // The reply is delivered to completeTask with RESULT_GET_DIVISION_POOL as its request
            // id.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                    context, requestParams, this, RESULT_GET_DIVISION_POOL,
                    Request.Method.POST, false).execute(Config.divisionpool_url);
        } else {
            Toast.makeText(context, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
        spn_standings_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes divisions directly because the adapter lists divisionNames in
                // the same order.
                String hasPool = divisions.get(position).getHas_pool();
                // A has_pool of "0" loads the pool-play child with HAS_POOL "0" and hides the
                // tabs; any other value shows the tabs and reloads whichever tab is currently
                // selected for the new division.
                if (hasPool.equalsIgnoreCase("0")) {
                    setStandingsTab(0, hasPool);
                    tablayout_standings.setVisibility(View.GONE);
                } else {
                    tablayout_standings.setVisibility(View.VISIBLE);
                    setStandingsTab(tablayout_standings.getSelectedTabPosition(),hasPool);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Call AdListAPI
        adListApi.apiCallAdList("ScoreBoard", prefManager.getUserId(), eventId);
        return rootView;
    }

    @Override
    public void completeTask(String result, int requestId) {
        if (requestId == RESULT_GET_DIVISION_POOL) {
            try {
                // Dates in the reply are parsed with Utils.apiDateFormate.
                Gson gson = new GsonBuilder()
                        .setDateFormat(Utils.apiDateFormate)
                        .setPrettyPrinting()
                        .create();
                ScoreBoardMainObjectBean bean = gson.fromJson(result, ScoreBoardMainObjectBean.class);
                // The lists are cleared only on a successful reply, so an unsuccessful one keeps
                // the divisions already shown.
                if (bean.getSuccess()) {
                    divisionNames.clear();
                    divisions.clear();
                    if (bean.getData().size() > 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Each division is copied into a new ScoreBoardData holding its id,
                            // name, pools and has_pool flag.
                            ScoreBoardData data = new ScoreBoardData();
                            data.setId(bean.getData().get(i).getId());
                            data.setName(bean.getData().get(i).getName());
                            data.setPools(bean.getData().get(i).getPools());
                            data.setHas_pool(bean.getData().get(i).getHas_pool());
                            for (int j = 0; j < data.getPools().size(); j++) {
                                ScoreBoardPools scoreboardPools = new ScoreBoardPools();
                                scoreboardPools.setId(data.getPools().get(j).getId());
                                scoreboardPools.setName(data.getPools().get(j).getName());
                            }
                            // Names and divisions are appended in step, so index i in
                            // divisionNames always matches index i in divisions. Both lists are
                            // cleared when a successful response arrives, so a repeated response
                            // replaces the earlier divisions.
                            divisionNames.add(bean.getData().get(i).getName());
                            divisions.add(data);
                        }

                    }
                }
            } catch (NullPointerException | JsonParseException e) {
                // A NullPointerException from a missing field or a JsonParseException from
                // malformed text is printed here, and any divisions added before it stay in both
                // lists.
                e.printStackTrace();
            }

            // The spinner gets an adapter only when at least one division was parsed; until then
            // both selection handlers do nothing, as they check divisionNames first.
            if (divisionNames.size() > 0) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, R.id.txtSpinner, divisionNames);
                spn_standings_division.setAdapter(dataAdapter);
            }
        }
    }

    @Override
    public void getADList(ArrayList<AdListData> bannerAdUrl) {
    }

    @Override
    public void getADBanner(final String adUrl, final String websiteUrl) {
        // Loads the banner image with Glide into imgBannerAd, slides it up, and makes a tap open
        // the website URL in EventDetailViewEventWebview.
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),R.anim.slide_up);
        ImageView bannerView = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(this)
                .load(adUrl)
                .into(bannerView);
        bannerView.startAnimation(bottomUp);
        bannerView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", websiteUrl);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Called right after startActivity so the slide transition applies to the activity
                // just started.
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
    }

    /**
     * To get the id of the division with the given name.
     *
     * @param val division name
     * @return division id, or an empty string if none matches
     */
    public String getDivisionId(String val) {
        // Scans every division and keeps the id of the last one whose name equals val, so with
        // duplicate names the later id wins; for divisions {4, "U12"} and {9, "U14"} and val "U14"
        // it returns "9", and for an unknown name it returns "". The loop is bounded by
        // divisionNames.size(), which relies on the two lists having equal length.
        String divId = "";
        for (int i = 0; i < divisionNames.size(); i++) {
            if (divisions.get(i).getName().equals(val)) {
                divId = String.valueOf(divisions.get(i).getId());
            }
        }
        return divId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Get tracker.
        MyApplication.getInstance().trackScreenView("Standings Tournament Fragment");
    }

    /**
     * To init the UI component reference
     */
    public void initUI() {
        connectionDetector  = new ConnectionDetector(context );
        prefManager = new PrefManager(context);
        adListApi = new AdListAPI(getActivity(), this);
        // The title view is taken from the host activity's layout, not from rootView, so the
        // activity must contain R.id.eventTitle.
        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.standings));
        tablayout_standings = (TabLayout) rootView.findViewById(R.id.tablayout_standings);
        spn_standings_division = (Spinner) rootView.findViewById(R.id.spn_standings_division);

        // Tabs are added in a fixed order, pool play at index 0 and bracket play at index 1, which
        // the position checks in onTabSelected and setStandingsTab rely on.
        tablayout_standings.addTab(tablayout_standings.newTab().setText(getResources().getString(R.string.pool_play)));
        tablayout_standings.addTab(tablayout_standings.newTab().setText(getResources().getString(R.string.bracket_play)));
        tablayout_standings.setTabTextColors(getResources().getColor(R.color.black_color), getResources().getColor(R.color.status_bar_color));


        for (int i = 0; i < tablayout_standings.getTabCount(); i++) {
            final TabLayout.Tab tab = tablayout_standings.getTabAt(i);
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // Each tab gets a custom view; only the first starts highlighted and has its
            // view_eventdetail hidden.
            RelativeLayout relativeLayoutTab = (RelativeLayout) layoutInflater.inflate(R.layout.tab_layout, tablayout_standings, false);
            TextView tab_title = (TextView) relativeLayoutTab.findViewById(R.id.tab_title);
            tab_title.setAllCaps(false);
            View view_evented = (View) relativeLayoutTab.findViewById(R.id.view_eventdetail);
            if (i == 0) {
                view_evented.setVisibility(View.GONE);
                tab_title.setTextColor(getResources().getColor(R.color.status_bar_color));
            }
            tab_title.setText(tab.getText());
            tab_title.setGravity(Gravity.CENTER);
            listTextView.add(tab_title);
            tab.setCustomView(relativeLayoutTab);
        }
        // Tab 0 is selected before the listener is added, so this first selection does not reach
        // onTabSelected.
        tablayout_standings.getTabAt(0).select();
        tablayout_standings.addOnTabSelectedListener(this);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Rebuilds the child for the chosen tab using the spinner's current division name and the
        // id looked up from it; nothing happens while no divisions are loaded.
        bundle = new Bundle();
        int position = tab.getPosition();
        if ( divisionNames.size() > 0) {
            // getSelectedItem() is the division name string from the adapter, which getDivisionId
            // matches against ScoreBoardData names.
            String divPosition = getDivisionId(spn_standings_division.getSelectedItem().toString());
            String divName = spn_standings_division.getSelectedItem().toString();
            switch (position) {
                case 0:
                    // The chosen tab's title takes the highlight color and the other turns black.
                    listTextView.get(0).setTextColor(getResources().getColor(R.color.status_bar_color));
                    listTextView.get(1).setTextColor(getResources().getColor(R.color.black_color));
                    poolPlayFragment = new FragmentStandingPoolPlay();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", eventName);
                    bundle.putString("EVENT_SPOTID", eventSpotId);
                    bundle.putString("DIVISION_ID", divPosition);
                    bundle.putString("DIVISION_NAME", divName);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("ISPLAYOFF", isPlayoff);
                    poolPlayFragment.setArguments(bundle);
                    // The child fragment manager keeps the pool or bracket fragment owned by this
                    // fragment, and replace removes whichever child was there before.
                    fManager = getChildFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_acstanding_container, poolPlayFragment);
                    fTransaction.commit();
                    break;
                case 1:
                    listTextView.get(1).setTextColor(getResources().getColor(R.color.status_bar_color));
                    listTextView.get(0).setTextColor(getResources().getColor(R.color.black_color));
                    bracketListFragment = new StandingsBracketListFragment();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", eventName);
                    bundle.putString("EVENT_SPOTID", eventSpotId);
                    bundle.putString("DIVISION_ID", divPosition);
                    bundle.putString("DIVISION_NAME", divName);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                    bundle.putString("ISPLAYOFF", isPlayoff);
                    bracketListFragment.setArguments(bundle);
                    fManager = getChildFragmentManager();
                    fTransaction = fManager.beginTransaction();
                    fTransaction.replace(R.id.fragment_acstanding_container, bracketListFragment);
                    fTransaction.commit();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * To set the fragment as per the tab_position
     * either standing or bracket
     *
     * @param tab_position
     */
    public void setStandingsTab(int tab_position,String hasPool) {
        // Any tab_position other than 1 loads pool play. This path, unlike onTabSelected, puts
        // HAS_POOL into the pool-play arguments.
        bundle = new Bundle();
        if (divisionNames.size() > 0) {
            String divPosition = getDivisionId(spn_standings_division.getSelectedItem().toString());
            String divName = spn_standings_division.getSelectedItem().toString();
            if (tab_position == 1) {
                // Selecting the tab also reaches onTabSelected when the selection actually
                // changes; the replacement committed below comes after that one.
                tablayout_standings.getTabAt(1).select();
                listTextView.get(1).setTextColor(getResources().getColor(R.color.status_bar_color));
                bracketListFragment = new StandingsBracketListFragment();
                bundle.putString("EVENT_ID", eventId);
                bundle.putString("EVENT_NAME", eventName);
                bundle.putString("EVENT_SPOTID", eventSpotId);
                bundle.putString("DIVISION_ID", divPosition);
                bundle.putString("DIVISION_NAME", divName);
                bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                bundle.putString("ISPLAYOFF", isPlayoff);
                bracketListFragment.setArguments(bundle);
                fManager = getChildFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_acstanding_container, bracketListFragment);
                fTransaction.commit();
            } else {
                // Used both for divisions without pools and when the pool-play tab is current.
                tablayout_standings.getTabAt(0).select();
                poolPlayFragment = new FragmentStandingPoolPlay();
                bundle.putString("EVENT_ID", eventId);
                bundle.putString("EVENT_NAME", eventName);
                bundle.putString("EVENT_SPOTID", eventSpotId);
                bundle.putString("DIVISION_ID", divPosition);
                bundle.putString("DIVISION_NAME", divName);
                bundle.putString("EVENT_SCORE_TYPE", eventScoreType);
                bundle.putString("HAS_POOL", hasPool);
                bundle.putString("ISPLAYOFF", isPlayoff);
                poolPlayFragment.setArguments(bundle);
                fManager = getChildFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_acstanding_container, poolPlayFragment);
                fTransaction.commit();
            }
        }
    }
    /**
     * To handle the screen orientation
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar and uses a 40dp tab bar; any other orientation clears
        // fullscreen and restores the action-bar height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setTabLayoutHeight(true);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setTabLayoutHeight(false);
        }
    }

    /**
     * To set the tablayout height
     * as per orientation
     * @param isLandScape
     */
    public void setTabLayoutHeight(boolean isLandScape) {
        if(isLandScape) {
            ViewGroup.LayoutParams params = tablayout_standings.getLayoutParams();
            // 40dp is converted with the screen density, for example 80 pixels at a density of
            // 2.0.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            tablayout_standings.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = tablayout_standings.getLayoutParams();
            // Portrait uses the theme's actionBarSize; if the theme lacks it the height falls back
            // to 0, and the TypedArray is recycled once the value is read.
            final TypedArray styledAttributes = getActivity().getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
            int actionbar_height = (int) styledAttributes.getDimension(0, 0);
            styledAttributes.recycle();
            params.height = actionbar_height;
            tablayout_standings.setLayoutParams(params);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // we check that the fragment is becoming visible
        if (isFragmentVisible_) {
            Activity activity = getActivity();
            if (activity != null) {
                if(eventSpotId.equals(Utils.event_beachsoccer) || eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }else{
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }
}
