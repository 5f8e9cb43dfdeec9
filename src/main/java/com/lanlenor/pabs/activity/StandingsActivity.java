/*
 * Shows an event's standings. onCreate reads the event extras from the launching intent and asks
 * the server for the event's divisions. completeTask parses the reply into divisions and
 * divisionNames and feeds the names to a spinner. Choosing a division or a tab swaps a pool-play
 * or bracket fragment into the same container, with event and division arguments. divisions and
 * divisionNames grow together in server order, so a spinner position or list index points at the
 * same division in both. A banner ad requested at the end of onCreate is shown when it arrives,
 * and tapping it opens a web view screen with the banner's link.
 */
package com.lanlenor.pabs.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.ScoreBoardData;
import com.lanlenor.pabs.bean.ScoreBoardMainObjectBean;
import com.lanlenor.pabs.bean.ScoreBoardPools;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.fragment.FragmentStandingPoolPlay;
import com.lanlenor.pabs.fragment.StandingsBracketListFragment;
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
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class StandingsActivity extends AppCompatActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, ADListListner, CompleteTaskListner {

    /**
     * Request code handed to AsyncVolleyRequest and checked in completeTask to recognise the
     * division-pool reply.
     */
    public final int RESULT_GET_DIVISION_POOL = 0;
    private ImageView scoreboard_backimageView;
    private TextView scoreboard_title;
    private TabLayout tablayout_standings;
    /**
     * These helpers are built in field initializers with the activity as argument, so they exist
     * before onCreate runs.
     */
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    AdListAPI adListApi = new AdListAPI(this, this);
    PrefManager prefManager = new PrefManager(this);
    /**
     * Gets the single eventid pair in onCreate just before the division request is sent.
     */
    List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
    private Spinner spn_standings_division;
    private FragmentManager fManager;
    private FragmentTransaction fTransaction;
    FragmentStandingPoolPlay poolPlayFragment;
    /**
     * Appended in the same loop as divisionNames, one entry per division, so divisions.get(i)
     * describes the i-th spinner item.
     */
    ArrayList<ScoreBoardData> divisions = new ArrayList<ScoreBoardData>();
    ArrayList<String> divisionNames = new ArrayList<String>();
    private Bundle bundle;
    String eventId, eventName, spotId,scoreType;
    /**
     * Title views of the custom tab views. Index 0 is pool play and index 1 is bracket play. The
     * tab handlers recolor them by these indexes.
     */
    private ArrayList<TextView> listTextView = new ArrayList<TextView>();
    StandingsBracketListFragment bracketFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.standings_activity);
        // setStatusBarColor exists from API 21 on, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
        }
        // Must run before the listener below is attached, because it looks up the spinner and
        // builds the tabs.
        initUI();
        try {
            // getStringExtra returns null for a missing key, so absent extras end up as null
            // fields rather than exceptions.
            eventId = getIntent().getStringExtra("EVENT_ID");
            eventName = getIntent().getStringExtra("EVENT_NAME");
            spotId = getIntent().getStringExtra("EVENT_SPOTID");
            scoreType =  getIntent().getStringExtra("EVENT_SCORE_TYPE");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Without a connection only a toast is shown and the spinner never gets an adapter. Both
        // tab handlers do nothing while divisionNames is empty, so no fragment is ever shown.
        if (connectionDetector.isConnectingToInternet()) {
            requestParams.add(new Pair<String, String>("eventid", eventId));
            // The reply comes back through completeTask with RESULT_GET_DIVISION_POOL as its id.
            AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), StandingsActivity.this, requestParams, this, RESULT_GET_DIVISION_POOL,
                    1, false);
            request.execute(new String[]{Config.divisionpool_url});
        } else {
            Toast.makeText(StandingsActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        spn_standings_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes divisions directly, which works because divisions and
                // divisionNames are filled in the same order.
                String hasPool = divisions.get(position).getHas_pool();
                // A has_pool of "0" (compared ignoring case) forces the pool-play fragment and
                // hides the tabs. Any other value shows the tabs and keeps the current tab. For
                // example, with bracket play (position 1) selected, picking a pooled division
                // reloads the bracket list for that division.
                if (hasPool.equalsIgnoreCase("0")) {
                    setStandingsTab(0,hasPool);
                    tablayout_standings.setVisibility(View.GONE);
                } else {
                    tablayout_standings.setVisibility(View.VISIBLE);
                    setStandingsTab(tablayout_standings.getSelectedTabPosition(),hasPool);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Asks for ads under the "ScoreBoard" key with the stored user id and this event. Results
        // arrive through getADList and getADBanner.
        adListApi.apiCallAdList("ScoreBoard", prefManager.getUserId(), eventId);
    } // end of method

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Applies the slide animations to the closing transition instead of the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled. Its alpha animation is started but finish() is called
        // straight after.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        if (view.getId() == R.id.scoreboard_backimageView) {
            scoreboard_backimageView.startAnimation(animation);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }
    }

    public void initUI() {
        scoreboard_backimageView = (ImageView) findViewById(R.id.scoreboard_backimageView);
        tablayout_standings = (TabLayout) findViewById(R.id.tablayout_standings);
        scoreboard_title = (TextView) findViewById(R.id.scoreboard_title);

        scoreboard_title.setText(getResources().getString(R.string.standings));
        scoreboard_backimageView.setOnClickListener(this);
        spn_standings_division = (Spinner) findViewById(R.id.spn_standings_division);

        // Tab order is fixed: position 0 is pool play and position 1 is bracket play.
        // onTabSelected and setStandingsTab both depend on these positions.
        tablayout_standings.addTab(tablayout_standings.newTab().setText(getResources().getString(R.string.pool_play)));
        tablayout_standings.addTab(tablayout_standings.newTab().setText(getResources().getString(R.string.bracket_play)));
        tablayout_standings.setTabTextColors(getResources().getColor(R.color.black_color), getResources().getColor(R.color.status_bar_color));

        // Gives each tab an inflated tab_layout view that shows the tab's own text, centred and
        // not in capitals.
        for (int i = 0; i < tablayout_standings.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout_standings.getTabAt(i);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.tab_layout, tablayout_standings, false);
            TextView tabTextView = (TextView) relativeLayout.findViewById(R.id.tab_title);
            tabTextView.setAllCaps(false);
            View view_tab = (View) relativeLayout.findViewById(R.id.view_eventdetail);
            // The view_eventdetail view is hidden on the first tab only and stays visible on the
            // second.
            if (i == 0) {
                view_tab.setVisibility(View.GONE);
            }
            tabTextView.setText(tab.getText());
            tabTextView.setGravity(Gravity.CENTER);
            listTextView.add(tabTextView);
            tab.setCustomView(relativeLayout);
        }

        // Runs before the listener is registered on the next line, so setup starts no fragment
        // transaction. Only later tab changes reach onTabSelected.
        tablayout_standings.getTabAt(0).select();
        tablayout_standings.addOnTabSelectedListener(this);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A fresh bundle per selection, so arguments from a previous fragment never carry over.
        bundle = new Bundle();
        int tabCount = tab.getPosition();
        String divisionId;
        String divisionName;
        // Taps made before the division list has loaded are ignored.
        if (divisionNames.size() > 0) {
            // The id is found by matching the spinner's selected name through getDivisionId.
            divisionId = (getDivisionId(spn_standings_division.getSelectedItem().toString()));
            divisionName = (spn_standings_division.getSelectedItem().toString());
            if (tabCount == 0) {
                // The selected tab's title takes the status bar color and the other goes black.
                listTextView.get(0).setTextColor(getResources().getColor(R.color.status_bar_color));
                listTextView.get(1).setTextColor(getResources().getColor(R.color.black_color));
                poolPlayFragment = new FragmentStandingPoolPlay();
                bundle.putString("EVENT_ID", eventId);
                bundle.putString("EVENT_NAME", eventName);
                bundle.putString("EVENT_SPOTID", spotId);
                bundle.putString("DIVISION_ID", divisionId);
                bundle.putString("DIVISION_NAME", divisionName);
                bundle.putString("EVENT_SCORE_TYPE", scoreType);
                poolPlayFragment.setArguments(bundle);
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                // replace() removes whatever fragment is in the container, so only one standings
                // fragment is shown at a time.
                fTransaction.replace(R.id.fragment_acstanding_container, poolPlayFragment);
                fTransaction.commit();
            } else if (tabCount == 1) {
                listTextView.get(1).setTextColor(getResources().getColor(R.color.status_bar_color));
                listTextView.get(0).setTextColor(getResources().getColor(R.color.black_color));
                bracketFragment = new StandingsBracketListFragment();
                bundle.putString("EVENT_ID", eventId);
                bundle.putString("EVENT_NAME", eventName);
                bundle.putString("EVENT_SPOTID", spotId);
                bundle.putString("DIVISION_ID", divisionId);
                bundle.putString("DIVISION_NAME", divisionName);
                bundle.putString("EVENT_SCORE_TYPE", scoreType);
                bracketFragment.setArguments(bundle);
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_acstanding_container, bracketFragment);
                fTransaction.commit();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void completeTask(String output, int rid) {

        // The division-pool reply is the only one this activity handles. Any other rid is ignored.
        if (rid == RESULT_GET_DIVISION_POOL) {
            try {
                ScoreBoardMainObjectBean poolDivisionDataBean;
                Gson gson1 = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                // A null output makes fromJson return null. The resulting NullPointerException,
                // like malformed JSON, is only logged below.
                poolDivisionDataBean = (ScoreBoardMainObjectBean) gson1.fromJson(output, ScoreBoardMainObjectBean.class);
                // When success is false or data is empty, both lists stay empty and the spinner
                // gets no adapter.
                if (poolDivisionDataBean.getSuccess() == true) {
                    if (poolDivisionDataBean.getData().size() > 0) {
                        for (int i = 0; i < poolDivisionDataBean.getData().size(); i++) {
                            // Each server division is copied into a new ScoreBoardData with its
                            // id, name, pools and has_pool.
                            ScoreBoardData dataBean = new ScoreBoardData();
                            dataBean.setId(poolDivisionDataBean.getData().get(i).getId());
                            dataBean.setName(poolDivisionDataBean.getData().get(i).getName());
                            dataBean.setPools(poolDivisionDataBean.getData().get(i).getPools());
                            dataBean.setHas_pool(poolDivisionDataBean.getData().get(i).getHas_pool());
                            for (int j = 0; j < dataBean.getPools().size(); j++) {
                                ScoreBoardPools poolBean = new ScoreBoardPools();
                                poolBean.setId(dataBean.getPools().get(j).getId());
                                poolBean.setName(dataBean.getPools().get(j).getName());
                            }
                            // Name and bean are added together, keeping the index pairing that
                            // getDivisionId and the spinner listener rely on.
                            divisionNames.add(poolDivisionDataBean.getData().get(i).getName());
                            divisions.add(dataBean);
                        } // end of for
                    } // end of if
                } // end of if
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            } catch (JsonSyntaxException je) {
                je.printStackTrace();
            }

            // Setting the adapter makes the spinner select its first division, which runs the
            // listener set up in onCreate and loads the first fragment.
            if (divisionNames.size() > 0) {
                ArrayAdapter<String> divisionsSpinnerAdapter = new ArrayAdapter<String>(StandingsActivity.this, R.layout.spinner_item, R.id.txtSpinner, divisionNames);
                spn_standings_division.setAdapter(divisionsSpinnerAdapter);
            }
        }

    }


    /**
     * A tabCount of 1 shows the bracket list, and any other value shows pool play. Only the
     * pool-play branch passes HAS_POOL. Does nothing while no divisions have loaded.
     */
    public void setStandingsTab(int tabCount, String hasPool) {
        bundle = new Bundle();
        String divisionId;
        String divisionName;
        if (divisionNames.size() > 0) {
            // Called from the spinner listener, so the selected item here is the division just
            // chosen.
            divisionId = (getDivisionId(spn_standings_division.getSelectedItem().toString()));
            divisionName = (spn_standings_division.getSelectedItem().toString());
            // Selecting tab 1 also moves the tab indicator. Tab 1's title is recolored here, while
            // tab 0's color is left as it was.
            if (tabCount == 1) {
                tablayout_standings.getTabAt(1).select();
                listTextView.get(1).setTextColor(getResources().getColor(R.color.status_bar_color));
                bracketFragment = new StandingsBracketListFragment();
                bundle.putString("EVENT_ID", eventId);
                bundle.putString("EVENT_NAME", eventName);
                bundle.putString("EVENT_SPOTID", spotId);
                bundle.putString("DIVISION_ID", divisionId);
                bundle.putString("DIVISION_NAME", divisionName);
                bundle.putString("EVENT_SCORE_TYPE", scoreType);
                bracketFragment.setArguments(bundle);
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_acstanding_container, bracketFragment);
                fTransaction.commit();
            } else {
                // Keeps the tab indicator on pool play, including when the tabs are hidden for a
                // division without pools.
                tablayout_standings.getTabAt(0).select();
                poolPlayFragment = new FragmentStandingPoolPlay();
                bundle.putString("EVENT_ID", eventId);
                bundle.putString("EVENT_NAME", eventName);
                bundle.putString("EVENT_SPOTID", spotId);
                bundle.putString("DIVISION_ID", divisionId);
                bundle.putString("DIVISION_NAME", divisionName);
                bundle.putString("EVENT_SCORE_TYPE", scoreType);
                // Lets the pool-play fragment know whether this division has pools, for example
                // "0" when it has none.
                bundle.putString("HAS_POOL", hasPool);
                poolPlayFragment.setArguments(bundle);
                fManager = getSupportFragmentManager();
                fTransaction = fManager.beginTransaction();
                fTransaction.replace(R.id.fragment_acstanding_container, poolPlayFragment);
                fTransaction.commit();
            }

        }
    }

    /**
     * Scans every division and returns the id of the last one whose name equals name exactly, or
     * "" when none does. For example, with divisions {7,"U12"} and {9,"U14"}, getDivisionId("U14")
     * returns "9". The loop uses divisionNames.size() as its bound, which equals divisions.size()
     * because both lists grow together.
     */
    public String getDivisionId(String name) {
        String id = "";
        for (int i = 0; i < divisionNames.size(); i++) {
            if (divisions.get(i).getName().equals(name)) {
                id = String.valueOf(divisions.get(i).getId());
            }
        }
        return id;
    }

    @Override
    public void getADList(ArrayList<AdListData> adList) {

    }

    @Override
    public void getADBanner(String image, final String websiteLink) {
        // Loads the banner image into imgBannerAd with Glide and slides the view up.
        Animation animationUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        ImageView imageView = (ImageView) findViewById(R.id.imgBannerAd);
        Glide.with(this).load(image).into(imageView);
        imageView.startAnimation(animationUp);
        // Tapping the banner opens EventDetailViewEventWebview with the link under WEBSITEURL,
        // using slide transitions.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bb = new Bundle();
                bb.putString("WEBSITEURL", websiteLink);
                Intent i = new Intent(StandingsActivity.this, EventDetailViewEventWebview.class);
                i.putExtras(bb);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });
    }
} // end of class
