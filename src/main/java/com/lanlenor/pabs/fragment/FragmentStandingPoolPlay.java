/*
 * Shows the pool-play standings for one division of an event as a sectioned list, and opens
 * schedule screens from that list. On view creation the fragment inflates its layout, reads the
 * cached event detail for the event id and name, reads its arguments, and picks which
 * sport-specific header layouts to show. It then posts a division request through
 * AsyncVolleyRequest with itself as the listener. completeTask parses the reply, sorts the pools,
 * and flattens them through displaySectionData into items, which a sport-specific adapter then
 * displays. The schedule button and taps on team rows both open a schedule activity chosen from
 * eventSportId and scoreType, which must already be set by onCreateView.
 */
package com.lanlenor.pabs.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.adapter.PoolPlayStandingBeachSoccerAdapter;
import com.lanlenor.pabs.adapter.PoolPlayStandingFootballAdapter;
import com.lanlenor.pabs.adapter.PoolPlayStandingSoccerAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.EventDetail_Data;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayData;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayMainObject;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayTeams;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the schedule button, as the completion callback for the
 * network request, and as the banner-ad listener, so every result and tap comes back to this one
 * instance.
 */
public class FragmentStandingPoolPlay extends Fragment implements View.OnClickListener, CompleteTaskListner, ADListListner {

    /**
     * Written by both parseDataResponse and completeTask, so it holds the flag from whichever of
     * the two parsed last.
     */
    Boolean success;

    /**
     * Filled from the fragment arguments in onCreateView; eventSportId is compared against the
     * Utils sport constants to choose header layouts, adapters and target activities, and
     * scoreType picks the schedule screen variant.
     */
    String eventSportId, eventId, divisionId, divisionName, scoreType;

    /**
     * Starts empty and is replaced only when the arguments contain HAS_POOL; it is handed to the
     * football adapter as is.
     */
    String hasPool = "";

    View rootView;

    /**
     * Request code passed to AsyncVolleyRequest and checked in completeTask, so only replies
     * tagged with this code are parsed as pool data.
     */
    public final int RESULT_GET_DIVISION_POOL = 0;

    ConnectionDetector connectionDetector;

    Context context;

    /**
     * Taken from the cached event detail; the schedule button sends these, while team-row taps
     * send eventId from the arguments instead.
     */
    String detailEventId, detailEventName;

    /**
     * Rebuilt from scratch on every successful reply, sorted, then flattened into items.
     */
    ArrayList<ScoreBoardPoolPlayData> poolDataList = new ArrayList<>();

    /**
     * Flat list of every team across all pools, refilled by completeTask and cleared with
     * poolDataList on each reply.
     */
    ArrayList<ScoreBoardPoolPlayTeams> poolTeamList = new ArrayList<>();

    PrefManager prefManager;
    /**
     * Mixed list of ListSection headers and ScoreBoardPoolPlayTeams rows; the adapter receives
     * this same list, so it is cleared and refilled in place rather than replaced.
     */
    List<ListData> items = new ArrayList<>();
    private Button btn_ScoreBoard_schedulesScores;
    private ListView listview_ScoreBoard_overallstandings;
    private LinearLayout layout_beachsoccer, layoutOverallStandings, layout_soccer, mLlayoutBottomButtons;

    private ImageView scoreboard_refresh;

    /**
     * Request parameters as name/value pairs, filled just before the pool request is sent.
     */
    List<Pair<String, String>> divisionParams = new ArrayList<Pair<String, String>>();


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * inputs arrive through getArguments instead.
     */
    public FragmentStandingPoolPlay() {

    }

    /**
     * Called by AsyncVolleyRequest with the raw reply body and the request code that was passed in
     * when the request was made.
     */
    @Override
    public void completeTask(String result, int ResultType) {

        if (ResultType == RESULT_GET_DIVISION_POOL) {

            try {

                // Gson is given the API date format from Utils so date fields in the reply parse;
                // pretty printing only affects output and has no effect on parsing.
                Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate)
                        .setPrettyPrinting().create();
                final ScoreBoardPoolPlayMainObject scoreBoardPoolPlayDataMainObject =
                        gson.fromJson(result, ScoreBoardPoolPlayMainObject.class);

                // The two lists are cleared before success is checked, so a failed reply leaves
                // them empty, while items and the current adapter keep showing the previous
                // standings.
                success = scoreBoardPoolPlayDataMainObject.getSuccess();
                poolTeamList.clear();
                poolDataList.clear();

                if (success) {
                    // Each pool is copied into a new object with its id, name, division, status
                    // and teams list.
                    for (int i = 0; i < scoreBoardPoolPlayDataMainObject.getData().size(); i++) {

                        ScoreBoardPoolPlayData poolPlayData = new ScoreBoardPoolPlayData();
                        poolPlayData.setId(scoreBoardPoolPlayDataMainObject.getData().get(i).getId());
                        poolPlayData.setPoolname(scoreBoardPoolPlayDataMainObject.getData().get(i).getPoolname());
                        poolPlayData.setDivision(scoreBoardPoolPlayDataMainObject.getData().get(i).getDivision());
                        poolPlayData.setStatus(scoreBoardPoolPlayDataMainObject.getData().get(i).getStatus());
                        poolPlayData.setTeams(scoreBoardPoolPlayDataMainObject.getData().get(i).getTeams());

                        // Each team is copied field by field, and the fragment's eventSportId is
                        // stamped on it so the adapters can lay the row out per sport.
                        for (int j = 0; j < poolPlayData.getTeams().size(); j++) {

                            ScoreBoardPoolPlayTeams poolPlayTeams = new ScoreBoardPoolPlayTeams();
                            poolPlayTeams.setId(poolPlayData.getTeams().get(j).getId());
                            poolPlayTeams.setName(poolPlayData.getTeams().get(j).getName());
                            poolPlayTeams.setSeeding(poolPlayData.getTeams().get(j).getSeeding());
                            poolPlayTeams.setStatus(poolPlayData.getTeams().get(j).getStatus());
                            poolPlayTeams.setW(poolPlayData.getTeams().get(j).getW());
                            poolPlayTeams.setL(poolPlayData.getTeams().get(j).getL());
                            poolPlayTeams.setT(poolPlayData.getTeams().get(j).getT());
                            poolPlayTeams.setPoints(poolPlayData.getTeams().get(j).getPoints());
                            poolPlayTeams.setEventSportId(eventSportId);
                            poolPlayTeams.setOvertime(poolPlayData.getTeams().get(j).getOvertime());
                            poolPlayTeams.setPaneltykick(poolPlayData.getTeams().get(j).getPaneltykick());
                            poolPlayTeams.setGoalfor(poolPlayData.getTeams().get(j).getGoalfor());
                            poolPlayTeams.setGoalagainst(poolPlayData.getTeams().get(j).getGoalagainst());
                            poolPlayTeams.setGoaldifference(poolPlayData.getTeams().get(j).getGoaldifference());
                            poolPlayTeams.setTotal_matches(poolPlayData.getTeams().get(j).getTotal_matches());
                            poolPlayTeams.setImageurl(poolPlayData.getTeams().get(j).getImageurl());
                            poolPlayTeams.setPercentage(poolPlayData.getTeams().get(j).getPercentage());
                            poolPlayTeams.setPs(poolPlayData.getTeams().get(j).getPs());

                            poolTeamList.add(poolPlayTeams);
                        }

                        poolDataList.add(poolPlayData);
                    }

                    // Sorting happens before flattening, so the section order on screen follows
                    // whatever order Utils.sortDataName produces.
                    Utils.sortDataName(poolDataList);

                    // Must run before an adapter is built, because it is what fills items.
                    displaySectionData(poolDataList);

                    // Beach soccer and soccer each get their own adapter; football, flag football
                    // and every other sport share the football adapter, which also receives
                    // hasPool and the sport id. A new adapter is set on every successful reply.
                    if (eventSportId.equals(Utils.event_beachsoccer)) {
                        PoolPlayStandingBeachSoccerAdapter adapterAll = new PoolPlayStandingBeachSoccerAdapter(getActivity(),
                                items);
                        listview_ScoreBoard_overallstandings.setAdapter(adapterAll);

                        adapterAll.notifyDataSetChanged();
                    } else if (eventSportId.equals(Utils.event_soccer)) {
                        PoolPlayStandingSoccerAdapter adapterAll = new PoolPlayStandingSoccerAdapter(getActivity(),
                                items);
                        listview_ScoreBoard_overallstandings.setAdapter(adapterAll);
                        adapterAll.notifyDataSetChanged();
                    } else if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                        PoolPlayStandingFootballAdapter adapterAll = new PoolPlayStandingFootballAdapter(getActivity(),
                                items, hasPool, eventSportId);
                        listview_ScoreBoard_overallstandings.setAdapter(adapterAll);
                        adapterAll.notifyDataSetChanged();
                    } else {
                        PoolPlayStandingFootballAdapter adapterAll = new PoolPlayStandingFootballAdapter(getActivity(),
                                items, hasPool, eventSportId);
                        listview_ScoreBoard_overallstandings.setAdapter(adapterAll);
                        adapterAll.notifyDataSetChanged();
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Flattens pools into items as a header followed by team rows. The first pool with a given
     * name adds a ListSection header; later pools with the same name add only their rows, which
     * are appended after whatever is currently last in items. For example, pools A(2 teams), A(1
     * team), B(1 team) give [A header, t1, t2, t3, B header, t4].
     */
    public void displaySectionData(ArrayList<ScoreBoardPoolPlayData> data) {

        // Holds the pool names that already have a header; it decides between the two branches
        // below.
        ArrayList<String> dateName = new ArrayList<String>();


        // Cleared so repeated replies do not stack old rows under new ones.
        items.clear();

        for (int i = 0; i < data.size(); i++) {

            // String.valueOf turns a null pool name into the text "null", so all nameless pools
            // share one header.
            String teamName = String.valueOf(data.get(i).getPoolname());

            if (!dateName.contains(teamName)) {

                dateName.add(teamName);

                ScoreBoardPoolPlayData poolPlayData = new ScoreBoardPoolPlayData();
                poolPlayData.setId(data.get(i).getId());
                poolPlayData.setPoolname(data.get(i).getPoolname());
                poolPlayData.setDivision(data.get(i).getDivision());
                poolPlayData.setStatus(data.get(i).getStatus());
                poolPlayData.setTeams(data.get(i).getTeams());

                {
                    // The header carries only the pool name as its title; it is added before the
                    // pool's teams so it appears above them.
                    ListSection sectionItem = new ListSection();
                    sectionItem.setTitle(poolPlayData.getPoolname());
                    items.add(sectionItem);

                    // Copies each team with the same fields used in completeTask, again stamped
                    // with eventSportId.
                    for (int k = 0; k < poolPlayData.getTeams().size(); k++) {

                        ScoreBoardPoolPlayTeams poolPlayTeams = new ScoreBoardPoolPlayTeams();
                        poolPlayTeams.setId(poolPlayData.getTeams().get(k).getId());
                        poolPlayTeams.setName(poolPlayData.getTeams().get(k).getName());
                        poolPlayTeams.setSeeding(poolPlayData.getTeams().get(k).getSeeding());
                        poolPlayTeams.setStatus(poolPlayData.getTeams().get(k).getStatus());
                        poolPlayTeams.setW(poolPlayData.getTeams().get(k).getW());
                        poolPlayTeams.setL(poolPlayData.getTeams().get(k).getL());
                        poolPlayTeams.setT(poolPlayData.getTeams().get(k).getT());
                        poolPlayTeams.setEventSportId(eventSportId);
                        poolPlayTeams.setOvertime(poolPlayData.getTeams().get(k).getOvertime());
                        poolPlayTeams.setPaneltykick(poolPlayData.getTeams().get(k).getPaneltykick());
                        poolPlayTeams.setGoalfor(poolPlayData.getTeams().get(k).getGoalfor());
                        poolPlayTeams.setGoalagainst(poolPlayData.getTeams().get(k).getGoalagainst());
                        poolPlayTeams.setGoaldifference(poolPlayData.getTeams().get(k).getGoaldifference());
                        poolPlayTeams.setTotal_matches(poolPlayData.getTeams().get(k).getTotal_matches());
                        poolPlayTeams.setImageurl(poolPlayData.getTeams().get(k).getImageurl());
                        poolPlayTeams.setPoints(poolPlayData.getTeams().get(k).getPoints());
                        poolPlayTeams.setPercentage(poolPlayData.getTeams().get(k).getPercentage());
                        poolPlayTeams.setPs(poolPlayData.getTeams().get(k).getPs());

                        items.add(poolPlayTeams);
                    }
                }
            } else {

                // A repeated pool name adds no new header, only more team rows.
                ScoreBoardPoolPlayData poolPlayData = new ScoreBoardPoolPlayData();
                poolPlayData.setId(data.get(i).getId());
                poolPlayData.setPoolname(data.get(i).getPoolname());
                poolPlayData.setDivision(data.get(i).getDivision());
                poolPlayData.setStatus(data.get(i).getStatus());
                poolPlayData.setTeams(data.get(i).getTeams());

                // Same per-team copy as the first branch.
                for (int k = 0; k < poolPlayData.getTeams().size(); k++) {

                    ScoreBoardPoolPlayTeams poolPlayTeams = new ScoreBoardPoolPlayTeams();
                    poolPlayTeams.setId(poolPlayData.getTeams().get(k).getId());
                    poolPlayTeams.setName(poolPlayData.getTeams().get(k).getName());
                    poolPlayTeams.setSeeding(poolPlayData.getTeams().get(k).getSeeding());
                    poolPlayTeams.setStatus(poolPlayData.getTeams().get(k).getStatus());
                    poolPlayTeams.setW(poolPlayData.getTeams().get(k).getW());
                    poolPlayTeams.setL(poolPlayData.getTeams().get(k).getL());
                    poolPlayTeams.setT(poolPlayData.getTeams().get(k).getT());
                    poolPlayTeams.setEventSportId(eventSportId);
                    poolPlayTeams.setOvertime(poolPlayData.getTeams().get(k).getOvertime());
                    poolPlayTeams.setPaneltykick(poolPlayData.getTeams().get(k).getPaneltykick());
                    poolPlayTeams.setGoalfor(poolPlayData.getTeams().get(k).getGoalfor());
                    poolPlayTeams.setGoalagainst(poolPlayData.getTeams().get(k).getGoalagainst());
                    poolPlayTeams.setGoaldifference(poolPlayData.getTeams().get(k).getGoaldifference());
                    poolPlayTeams.setTotal_matches(poolPlayData.getTeams().get(k).getTotal_matches());
                    poolPlayTeams.setImageurl(poolPlayData.getTeams().get(k).getImageurl());
                    poolPlayTeams.setPoints(poolPlayData.getTeams().get(k).getPoints());
                    poolPlayTeams.setPercentage(poolPlayData.getTeams().get(k).getPercentage());
                    poolPlayTeams.setPs(poolPlayData.getTeams().get(k).getPs());

                    items.add(poolPlayTeams);
                }

            }
        }
    }

    /**
     * Loads the banner image with Glide into imgBannerAd and slides it in. A tap opens the in-app
     * web view with the ad URL under WEBSITEURL. This needs rootView and context, so it only works
     * once the view has been created.
     */
    @Override
    public void getADBanner(final String bannerImage, final String url) {
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        final ImageView imgBannerAd = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(context)
                .load(bannerImage)
                .into(imgBannerAd);
        imgBannerAd.startAnimation(myFadeInAnimation);
        // The URL is captured as a final parameter, so each banner's click opens the URL delivered
        // with that banner.
        imgBannerAd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", url);
                Intent nextActivity = new Intent(getActivity(), EventDetailViewEventWebview.class);
                nextActivity.putExtras(bundle);
                getActivity().startActivity(nextActivity);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Ad lists delivered through this callback are ignored in this fragment.
     */
    @Override
    public void getADList(ArrayList<AdListData> adList) {

    }

    /**
     * Looks up views in rootView and uses context, so it must run after onCreate and after
     * inflation. It also creates prefManager, which parseDataResponse relies on.
     */
    public void initUI() {

        // The connection detector is created here because onCreateView checks connectivity right
        // after initUI returns.
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);
        ArrayList<ScoreBoardPoolPlayData> dataList = new ArrayList<>();

        listview_ScoreBoard_overallstandings = (ListView) rootView.findViewById(R.id.listview_ScoreBoard_overallstandings);
        btn_ScoreBoard_schedulesScores = (Button) rootView.findViewById(R.id.btn_ScoreBoard_schedulesScores);

        layout_beachsoccer = (LinearLayout) rootView.findViewById(R.id.layout_baechsoccer);
        layoutOverallStandings = (LinearLayout) rootView.findViewById(R.id.layoutOverallStandings);
        mLlayoutBottomButtons = (LinearLayout) rootView.findViewById(R.id.mLlayoutBottomButtons);

        btn_ScoreBoard_schedulesScores.setOnClickListener(this);

        // The same MyConstants flag also decides whether team rows get a click listener in
        // onCreateView, so the button and row taps are enabled together.
        if (MyConstants.isScheduleAvailable) {
            btn_ScoreBoard_schedulesScores.setVisibility(View.VISIBLE);
        } else {
            btn_ScoreBoard_schedulesScores.setVisibility(View.GONE);
        }

        layout_soccer = (LinearLayout) rootView.findViewById(R.id.layout_soccer);

    }

    @Override
    public void onClick(View v) {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.alpha);

        switch (v.getId()) {
            case R.id.btn_ScoreBoard_schedulesScores:
                scheduleClickAction();
                break;
        }
    }

    /**
     * Picks the schedule screen for the whole event. Beach soccer and volleyball each have their
     * own screen, and volleyball also receives scoreType. For other sports, "total" opens the
     * generic screen. "halves" opens the football halves screen for football or flag football, and
     * the generic halves screen otherwise. "quater" opens the football quarter screen only for
     * football or flag football; any other combination opens nothing. Every intent carries
     * SCOREBOARD_TYPE beachScoreEvent, the cached event id and name, and ISPOOLPLAY "1".
     */
    private void scheduleClickAction() {
        if (eventSportId.equals(Utils.event_beachsoccer)) {
            Intent nextActivity1 = new Intent(getActivity(), ViewScheduleBeachSoccerActivity.class);
            nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
            nextActivity1.putExtra("EVENT_ID", detailEventId);
            nextActivity1.putExtra("EVENT_NAME", detailEventName);
            nextActivity1.putExtra("ISPOOLPLAY", "1");
            startActivity(nextActivity1);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else if (eventSportId.equals(Utils.event_volleyball)) {
            Intent nextActivity1 = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
            nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
            nextActivity1.putExtra("EVENT_ID", detailEventId);
            nextActivity1.putExtra("EVENT_NAME", detailEventName);
            nextActivity1.putExtra("ISPOOLPLAY", "1");
            nextActivity1.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
            startActivity(nextActivity1);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            // equalsIgnoreCase means "Total" or "TOTAL" from the arguments match as well.
            if (scoreType.equalsIgnoreCase("total")) {
                Intent nextActivity1 = new Intent(context, ViewScheduleOtherActivity.class);
                nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                nextActivity1.putExtra("EVENT_ID", detailEventId);
                nextActivity1.putExtra("EVENT_NAME", detailEventName);
                nextActivity1.putExtra("ISPOOLPLAY", "1");
                startActivity(nextActivity1);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else if (scoreType.equalsIgnoreCase("halves")) {

                if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                    Intent nextActivity1 = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                    nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                    nextActivity1.putExtra("EVENT_ID", detailEventId);
                    nextActivity1.putExtra("EVENT_NAME", detailEventName);
                    nextActivity1.putExtra("ISPOOLPLAY", "1");
                    startActivity(nextActivity1);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else {
                    Intent nextActivity1 = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                    nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                    nextActivity1.putExtra("EVENT_ID", detailEventId);
                    nextActivity1.putExtra("EVENT_NAME", detailEventName);
                    nextActivity1.putExtra("ISPOOLPLAY", "1");
                    startActivity(nextActivity1);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }

            } else if (scoreType.equalsIgnoreCase("quater")) {
                if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                    Intent nextActivity1 = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                    nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                    nextActivity1.putExtra("EVENT_ID", detailEventId);
                    nextActivity1.putExtra("EVENT_NAME", detailEventName);
                    nextActivity1.putExtra("ISPOOLPLAY", "1");
                    startActivity(nextActivity1);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }
            }
        }
    }

    /**
     * Android calls this only when the activity handles configuration changes itself instead of
     * being recreated. It resizes the bottom button bar to match the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setTabLayoutHeight(true);
        } else {
            setTabLayoutHeight(false);
        }
    }

    /**
     * Captures the activity as context before onCreateView runs, since initUI, the request and the
     * toasts all use this field.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_standing_poolplay, container, false);

        initUI();

        // Runs after initUI because prefManager is created there; it fills detailEventId and
        // detailEventName for the schedule button.
        parseDataResponse(prefManager.getEventDetailResponse());

        // If the arguments bundle is missing, the exception is only logged and the argument fields
        // stay null.
        try {
            eventId = getArguments().getString("EVENT_ID");
            eventSportId = getArguments().getString("EVENT_SPOTID");
            divisionId = getArguments().getString("DIVISION_ID");
            divisionName = getArguments().getString("DIVISION_NAME");
            scoreType = getArguments().getString("EVENT_SCORE_TYPE");

            // HAS_POOL is optional, so hasPool keeps its empty default when the caller leaves it
            // out.
            if (getArguments().containsKey("HAS_POOL")) {
                hasPool = getArguments().getString("HAS_POOL");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Beach soccer shows its own header layout and soccer shows the soccer header; every other
        // sport hides all three. layoutOverallStandings is hidden in every branch.
        if (eventSportId.equals(Utils.event_beachsoccer)) {
            layout_beachsoccer.setVisibility(View.VISIBLE);
            layoutOverallStandings.setVisibility(View.GONE);
            layout_soccer.setVisibility((View.GONE));
        } else if (eventSportId.equals(Utils.event_soccer)) {
            layout_soccer.setVisibility((View.VISIBLE));
            layout_beachsoccer.setVisibility(View.GONE);
            layoutOverallStandings.setVisibility(View.GONE);
        } else {
            layoutOverallStandings.setVisibility(View.GONE);
            layout_beachsoccer.setVisibility(View.GONE);
            layout_soccer.setVisibility((View.GONE));
        }

        // The pool request is sent only when a connection is detected; otherwise a toast is shown
        // and the list stays empty until the view is created again.
        if (connectionDetector.isConnectingToInternet()) {
            // The division id and ispublicside "1" are sent as parameters; the reply comes back to
            // completeTask tagged with RESULT_GET_DIVISION_POOL.
            divisionParams.add(new Pair<String, String>("divisionid", divisionId));
            divisionParams.add(new Pair<String, String>("ispublicside", "1"));
            new AsyncVolleyRequest(this.context.getResources().getString(R.string.please_wait), this.context,
                    divisionParams, this, RESULT_GET_DIVISION_POOL, 1,
                    false).execute(Config.poolPlay_url);
        } else {
            Toast.makeText(this.context,
                    context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT)
                    .show();
        }


        // Row taps are enabled only when schedules are available, matching the visibility of the
        // schedule button set in initUI.
        if (MyConstants.isScheduleAvailable) {

            listview_ScoreBoard_overallstandings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    try {
                        // Header rows are ListSection objects; if the tapped item is not a
                        // ScoreBoardPoolPlayTeams the cast throws, the catch below logs it, and
                        // nothing opens.
                        ScoreBoardPoolPlayTeams selectedTeamInfo = (ScoreBoardPoolPlayTeams) parent.getItemAtPosition(position);


                        // Same screen choice as scheduleClickAction, but for one team:
                        // SCOREBOARD_TYPE is beachScoreTeam, the event id comes from the
                        // arguments, and TEAM_ID (the id turned into text) and TEAM_NAME are
                        // added.
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            Intent nextActivity1 = new Intent(getActivity(), ViewScheduleBeachSoccerActivity.class);
                            nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                            nextActivity1.putExtra("EVENT_ID", eventId);
                            nextActivity1.putExtra("TEAM_ID", String.valueOf(selectedTeamInfo.getId()));
                            nextActivity1.putExtra("TEAM_NAME", selectedTeamInfo.getName());
                            nextActivity1.putExtra("ISPOOLPLAY", "1");
                            startActivity(nextActivity1);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else if (eventSportId.equals(Utils.event_volleyball)) {
                            Intent nextActivity1 = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
                            nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                            nextActivity1.putExtra("EVENT_ID", eventId);
                            nextActivity1.putExtra("TEAM_ID", String.valueOf(selectedTeamInfo.getId()));
                            nextActivity1.putExtra("TEAM_NAME", selectedTeamInfo.getName());
                            nextActivity1.putExtra("ISPOOLPLAY", "1");
                            nextActivity1.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                            startActivity(nextActivity1);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else {
                            if (scoreType.equalsIgnoreCase("total")) {
                                Intent nextActivity1 = new Intent(context, ViewScheduleOtherActivity.class);
                                nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                                nextActivity1.putExtra("EVENT_ID", eventId);
                                nextActivity1.putExtra("TEAM_ID", String.valueOf(selectedTeamInfo.getId()));
                                nextActivity1.putExtra("TEAM_NAME", selectedTeamInfo.getName());
                                nextActivity1.putExtra("ISPOOLPLAY", "1");
                                startActivity(nextActivity1);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else if (scoreType.equalsIgnoreCase("halves")) {

                                if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                    Intent nextActivity1 = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                                    nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                                    nextActivity1.putExtra("EVENT_ID", eventId);
                                    nextActivity1.putExtra("TEAM_ID", String.valueOf(selectedTeamInfo.getId()));
                                    nextActivity1.putExtra("TEAM_NAME", selectedTeamInfo.getName());
                                    nextActivity1.putExtra("ISPOOLPLAY", "1");
                                    startActivity(nextActivity1);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                                } else {
                                    Intent nextActivity1 = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                                    nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                                    nextActivity1.putExtra("EVENT_ID", eventId);
                                    nextActivity1.putExtra("TEAM_ID", String.valueOf(selectedTeamInfo.getId()));
                                    nextActivity1.putExtra("TEAM_NAME", selectedTeamInfo.getName());
                                    nextActivity1.putExtra("ISPOOLPLAY", "1");
                                    startActivity(nextActivity1);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                }

                            } else if (scoreType.equalsIgnoreCase("quater")) {
                                if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                    Intent nextActivity1 = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                                    nextActivity1.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                                    nextActivity1.putExtra("EVENT_ID", eventId);
                                    nextActivity1.putExtra("TEAM_ID", String.valueOf(selectedTeamInfo.getId()));
                                    nextActivity1.putExtra("TEAM_NAME", selectedTeamInfo.getName());
                                    nextActivity1.putExtra("ISPOOLPLAY", "1");
                                    startActivity(nextActivity1);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        return rootView;
    }

    /**
     * Reports the screen to both tracking calls on every resume, including when returning from a
     * schedule screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment Standings PoolPlay");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.standings_pool_play_screen), "FragmentStandingPoolPlay");
    }


    // Parse event detail data from cache
    public void parseDataResponse(String result) {
        // Each entry overwrites detailEventId and detailEventName, so with two entries the second
        // one's values remain. Empty data leaves both fields null, and a null or malformed cached
        // string is swallowed by the empty catch with the fields unchanged.
        try {
            Gson gson = new Gson();
            final EventDetail_MainObjectBean eventDetailMainObject =
                    gson.fromJson(result, EventDetail_MainObjectBean.class);

            success = eventDetailMainObject.getSuccess();
            // Checks the size before the success flag, so an empty list skips the loop even when
            // success is true.
            if (eventDetailMainObject.getData().size() > 0) {
                if (success) {
                    for (int i = 0; i < eventDetailMainObject.getData().size(); i++) {

                        EventDetail_Data data = new EventDetail_Data();

                        detailEventId = eventDetailMainObject.getData().get(i).getEventid();
                        detailEventName = eventDetailMainObject.getData().get(i).getEventname();
                    }
                }
            }

        } catch (Exception ex) {

        }

    }

    /**
     * Landscape fixes the bottom bar at 40 dp, converted to pixels with the display density; at
     * density 2.0 that is 80 px. Portrait restores WRAP_CONTENT. mLlayoutBottomButtons is looked
     * up in initUI, so this needs the view to exist.
     */
    public void setTabLayoutHeight(boolean isLandscape) {
        if (isLandscape) {
            ViewGroup.LayoutParams layoutParams = mLlayoutBottomButtons.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    getResources().getDisplayMetrics());
            mLlayoutBottomButtons.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mLlayoutBottomButtons.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mLlayoutBottomButtons.setLayoutParams(layoutParams);
        }
    }
}
