/*
 * Shows a sports event's standings by division, as either one league table or tables grouped into
 * pools, and opens schedule screens from them. onCreateView reads the event arguments, asks
 * AdListAPI for a banner and requests the event's divisions. completeTask receives every network
 * reply and picks a parser by the result code the request was started with. The division reply
 * fills the spinner and loads the first division through getDivisionId, whose pool flag decides
 * whether the next reply is parsed as league standings or as pool standings. The shared fields
 * hasPool, eventSpotId and eventScoreType later decide which schedule screen a tapped row or the
 * schedule button opens.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.lanlenor.pabs.adapter.PoolPlayStandingFootballAdapter;
import com.lanlenor.pabs.adapter.StandingsFootballLeagueAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingData;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingsMainObject;
import com.lanlenor.pabs.bean.ScoreBoardData;
import com.lanlenor.pabs.bean.ScoreBoardMainObjectBean;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayData;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayMainObject;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayTeams;
import com.lanlenor.pabs.bean.ScoreBoardPools;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as three listeners. As View.OnClickListener it handles the schedule button. As
 * CompleteTaskListner it receives the AsyncVolleyRequest replies, which come back tagged with a
 * result code. As ADListListner it receives AdListAPI's ad results.
 */
public class StandingsFootballFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, ADListListner {
    /**
     * Request codes passed to AsyncVolleyRequest and handed back as RESULT_CODE in completeTask.
     * The three values must stay distinct, or a reply would be parsed as the wrong bean type by
     * the switch there.
     */
    public final int RESULT_GET_DIVISION_POOL = 0;
    public final int RESULT_GET_ALLSTANDINGS = 1;
    public final int RESULT_GET_STANDINGS = 2;
    ListView listview_standings;
    LinearLayout layoutAllEventSpot, layoutFootball;
    /**
     * The four event fields come from the fragment arguments in onCreateView. eventSpotId and
     * eventScoreType are compared later with no null checks, so they must be present by then.
     */
    String eventId;
    String eventName;
    String eventSpotId;
    String eventScoreType;
    /**
     * Boxed flag holding the success value of the last parsed reply. If a reply lacks it, unboxing
     * it in an if statement throws a NullPointerException, which the surrounding catch in
     * completeTask absorbs.
     */
    Boolean success;
    View rootView;
    /**
     * One parameter list shared by every request this fragment sends. getDivisionId clears it
     * before adding its own pairs. The division request in onCreateView only appends to it.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Backs the spinner adapter, so spinner positions follow the order in which divisions were
     * parsed.
     */
    ArrayList<String> divisionNames = new ArrayList<>();
    private Spinner spn_standings_division;
    ArrayList<ScoreBoardData> divisions = new ArrayList<>();
    private TextView eventTitle;
    Context context;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    /**
     * Rows shown in pool mode: ListSection headers mixed with ScoreBoardPoolPlayTeams.
     * displaySectionData rebuilds it, and each new pool adapter receives this same list object.
     */
    List<ListData> listItems = new ArrayList<>();
    /**
     * String form of the selected division's has_pool, set in getDivisionId. It starts empty.
     * getDivisionId tests it against "0", while the row-tap handler tests it against "1".
     */
    String hasPool = "";
    private Button btn_standings_schedulesScores;
    AdListAPI adListAPI;

    @Override
    public void completeTask(String result, int RESULT_CODE) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // The date format is the only setting that matters for parsing here. Gson applies pretty
        // printing only when it writes JSON.
        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
        switch (RESULT_CODE) {
            case RESULT_GET_DIVISION_POOL:
                try {
                    ScoreBoardMainObjectBean scoreBoardMainObjectBean = gson.fromJson(result, ScoreBoardMainObjectBean.class);
                    // The flag is unboxed by the if statements below. A null value therefore jumps
                    // to the catch before either list is cleared.
                    success = scoreBoardMainObjectBean.getSuccess();
                    // A successful response replaces the divisions. divisionNames and divisions
                    // must stay index-aligned, because getDivisionId looks up divisions by the
                    // same index it uses to walk the names.
                    if (success) {
                        divisionNames.clear();
                        divisions.clear();
                    }
                    // A null data list throws here and is caught. A successful reply with zero
                    // divisions leaves both lists empty after the clears, so the spinner block
                    // below is skipped.
                    if (success && scoreBoardMainObjectBean.getData().size() > 0) {
                        for (int i = 0; i < scoreBoardMainObjectBean.getData().size(); i++) {
                            ScoreBoardData scoreBoardData = new ScoreBoardData();
                            scoreBoardData.setId(scoreBoardMainObjectBean.getData().get(i).getId());
                            scoreBoardData.setName(scoreBoardMainObjectBean.getData().get(i).getName());
                            scoreBoardData.setHas_pool(scoreBoardMainObjectBean.getData().get(i).getHas_pool());
                            scoreBoardData.setPools(scoreBoardMainObjectBean.getData().get(i).getPools());
                            for (int j = 0; j < scoreBoardData.getPools().size(); j++) {
                                ScoreBoardPools scoreBoardPools = new ScoreBoardPools();
                                scoreBoardPools.setId(scoreBoardData.getPools().get(j).getId());
                                scoreBoardPools.setName(scoreBoardData.getPools().get(j).getName());
                            }
                            // The name added here is the same one stored on scoreBoardData. This
                            // is what lets getDivisionId match a spinner label back to its
                            // division.
                            divisionNames.add(scoreBoardMainObjectBean.getData().get(i).getName());
                            divisions.add(scoreBoardData);
                        }
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Runs after the try, even when parsing stopped partway. Any divisions added
                // before the exception are still offered, and an unsuccessful reply leaves the
                // previous lists in place. Calling getDivisionId with the first name loads that
                // division straight away, without waiting for the user to pick one.
                if (divisionNames.size() > 0) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context,
                            R.layout.spinner_item, R.id.txtSpinner, divisionNames);
                    spn_standings_division.setAdapter(dataAdapter);
                    getDivisionId(divisionNames.get(0));
                }
                break;

            case RESULT_GET_ALLSTANDINGS:
                // Set to visible before parsing, so the league layout appears even when the reply
                // is empty or cannot be parsed.
                layoutFootball.setVisibility(View.VISIBLE);
                List<ScoreBoardAllStandingData> allStandingData = new ArrayList<>();
                try {
                    ScoreBoardAllStandingsMainObject allStandingsMainObject = gson.fromJson(result, ScoreBoardAllStandingsMainObject.class);
                    success = allStandingsMainObject.getSuccess();
                    // The else branch covers both a false success flag and an empty data list.
                    // Example: a reply with success false and message "x" first toasts "x".
                    // allStandingData then stays empty, so the no_data_found toast follows.
                    if (success && allStandingsMainObject.getData().size() > 0) {
                        for (int i = 0; i < allStandingsMainObject.getData().size(); i++) {
                            ScoreBoardAllStandingData alldescribedContents = new ScoreBoardAllStandingData();
                            alldescribedContents.setL(allStandingsMainObject.getData().get(i).getL());
                            alldescribedContents.setT(allStandingsMainObject.getData().get(i).getT());
                            alldescribedContents.setW(allStandingsMainObject.getData().get(i).getW());
                            alldescribedContents.setId(allStandingsMainObject.getData().get(i).getId());
                            alldescribedContents.setName(allStandingsMainObject.getData().get(i).getName());
                            alldescribedContents.setImageurl(allStandingsMainObject.getData().get(i).getImageurl());
                            alldescribedContents.setFinalseeding(allStandingsMainObject.getData().get(i).getFinalseeding());
                            alldescribedContents.setPercentage(allStandingsMainObject.getData().get(i).getPercentage());
                            alldescribedContents.setSeeding(allStandingsMainObject.getData().get(i).getSeeding());
                            alldescribedContents.setPoints(allStandingsMainObject.getData().get(i).getPoints());
                            // Each row takes the fragment's eventSpotId instead of a value from
                            // the reply.
                            alldescribedContents.setEventSportId(eventSpotId);
                            alldescribedContents.setOvertime(allStandingsMainObject.getData().get(i).getOvertime());
                            alldescribedContents.setPaneltykick(allStandingsMainObject.getData().get(i).getPaneltykick());
                            alldescribedContents.setGoalfor(allStandingsMainObject.getData().get(i).getGoalfor());
                            alldescribedContents.setGoalagainst(allStandingsMainObject.getData().get(i).getGoalagainst());
                            alldescribedContents.setGoaldifference(allStandingsMainObject.getData().get(i).getGoaldifference());
                            alldescribedContents.setTotal_matches(allStandingsMainObject.getData().get(i).getTotal_matches());
                            alldescribedContents.setPoolname(allStandingsMainObject.getData().get(i).getPoolname());
                            alldescribedContents.setQ1(allStandingsMainObject.getData().get(i).getQ1());
                            alldescribedContents.setQ2(allStandingsMainObject.getData().get(i).getQ2());
                            alldescribedContents.setQ3(allStandingsMainObject.getData().get(i).getQ3());
                            alldescribedContents.setQ4(allStandingsMainObject.getData().get(i).getQ4());

                            allStandingData.add(alldescribedContents);
                        }
                    } else {
                        String message = allStandingsMainObject.getMessage();
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // A new adapter replaces the old one on each reply. If parsing threw partway, the
                // rows collected before the exception are still shown. A list with no rows leaves
                // the previous adapter in place and shows a toast.
                if (allStandingData.size() > 0) {
                    StandingsFootballLeagueAdapter standingsListAdapter = new StandingsFootballLeagueAdapter(getActivity(), allStandingData);
                    listview_standings.setAdapter(standingsListAdapter);
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                }
                break;

            case RESULT_GET_STANDINGS:
                // Hidden before parsing, so pool mode hides layoutFootball even when the reply
                // fails.
                layoutFootball.setVisibility(View.GONE);
                ArrayList<ScoreBoardPoolPlayData> poolPlayData = new ArrayList<>();
                List<ScoreBoardPoolPlayTeams> scoreBoardPoolPlayTeams = new ArrayList<>();
                try {
                    ScoreBoardPoolPlayMainObject poolPlayMainObject = gson.fromJson(result, ScoreBoardPoolPlayMainObject.class);
                    success = poolPlayMainObject.getSuccess();
                    scoreBoardPoolPlayTeams.clear();
                    poolPlayData.clear();
                    // On failure or empty data, neither the list nor the adapter changes and no
                    // message appears, so the previous standings stay on screen.
                    if (success && poolPlayMainObject.getData().size() > 0) {
                        for (int i = 0; i < poolPlayMainObject.getData().size(); i++) {
                            ScoreBoardPoolPlayData scoreBoardPoolPlayData = new ScoreBoardPoolPlayData();
                            scoreBoardPoolPlayData.setId(poolPlayMainObject.getData().get(i).getId());
                            scoreBoardPoolPlayData.setPoolname(poolPlayMainObject.getData().get(i).getPoolname());
                            scoreBoardPoolPlayData.setDivision(poolPlayMainObject.getData().get(i).getDivision());
                            scoreBoardPoolPlayData.setStatus(poolPlayMainObject.getData().get(i).getStatus());
                            scoreBoardPoolPlayData.setTeams(poolPlayMainObject.getData().get(i).getTeams());

                            for (int j = 0; j < scoreBoardPoolPlayData.getTeams().size(); j++) {
                                ScoreBoardPoolPlayTeams scoreBoardPoolPlayTeam = new ScoreBoardPoolPlayTeams();
                                scoreBoardPoolPlayTeam.setId(scoreBoardPoolPlayData.getTeams().get(j).getId());
                                scoreBoardPoolPlayTeam.setName(scoreBoardPoolPlayData.getTeams().get(j).getName());
                                scoreBoardPoolPlayTeam.setSeeding(scoreBoardPoolPlayData.getTeams().get(j).getSeeding());
                                scoreBoardPoolPlayTeam.setStatus(scoreBoardPoolPlayData.getTeams().get(j).getStatus());
                                scoreBoardPoolPlayTeam.setW(scoreBoardPoolPlayData.getTeams().get(j).getW());
                                scoreBoardPoolPlayTeam.setL(scoreBoardPoolPlayData.getTeams().get(j).getL());
                                scoreBoardPoolPlayTeam.setT(scoreBoardPoolPlayData.getTeams().get(j).getT());
                                scoreBoardPoolPlayTeam.setPoints(scoreBoardPoolPlayData.getTeams().get(j).getPoints());
                                scoreBoardPoolPlayTeam.setEventSportId(eventSpotId);
                                scoreBoardPoolPlayTeam.setOvertime(scoreBoardPoolPlayData.getTeams().get(j).getOvertime());
                                scoreBoardPoolPlayTeam.setPaneltykick(scoreBoardPoolPlayData.getTeams().get(j).getPaneltykick());
                                scoreBoardPoolPlayTeam.setGoalfor(scoreBoardPoolPlayData.getTeams().get(j).getGoalfor());
                                scoreBoardPoolPlayTeam.setGoalagainst(scoreBoardPoolPlayData.getTeams().get(j).getGoalagainst());
                                scoreBoardPoolPlayTeam.setGoaldifference(scoreBoardPoolPlayData.getTeams().get(j).getGoaldifference());
                                scoreBoardPoolPlayTeam.setTotal_matches(scoreBoardPoolPlayData.getTeams().get(j).getTotal_matches());
                                scoreBoardPoolPlayTeam.setImageurl(scoreBoardPoolPlayData.getTeams().get(j).getImageurl());
                                scoreBoardPoolPlayTeam.setPercentage(scoreBoardPoolPlayData.getTeams().get(j).getPercentage());
                                scoreBoardPoolPlayTeam.setPoolname(scoreBoardPoolPlayData.getTeams().get(j).getPoolname());
                                scoreBoardPoolPlayTeam.setPs(scoreBoardPoolPlayData.getTeams().get(j).getPs());

                                scoreBoardPoolPlayTeams.add(scoreBoardPoolPlayTeam);
                            }

                            poolPlayData.add(scoreBoardPoolPlayData);
                        }
                        // The return value of Utils.sortDataName is not kept, so any reordering it
                        // does must happen on poolPlayData itself. displaySectionData puts pools
                        // under one header only when their names sit next to each other.
                        Utils.sortDataName(poolPlayData);
                        displaySectionData(poolPlayData);
                        // The adapter receives listItems, filled by the call just above, together
                        // with the current hasPool and eventSpotId.
                        PoolPlayStandingFootballAdapter poolPlayAdapter = new PoolPlayStandingFootballAdapter(getActivity(), listItems, hasPool, eventSpotId);
                        listview_standings.setAdapter(poolPlayAdapter);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreate runs before onCreateView, where initUI builds
        // ConnectionDetector and PrefManager from this context.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be inflated before initUI, which looks up the list, spinner, button and layouts
        // inside rootView.
        rootView = inflater.inflate(R.layout.fragment_standings, container, false);
        // Calling this on every view creation resets the host activity's requested orientation to
        // unspecified through the override below.
        setUserVisibleHint(true);
        initUI();

        // getArguments() must be non-null here and should carry all four keys. eventSpotId and
        // eventScoreType are dereferenced in the click handlers with no null check.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");
        eventSpotId = getArguments().getString("EVENT_SPOTID");
        eventScoreType = getArguments().getString("EVENT_SCORE_TYPE");

        // The tracked screen name joins the standings_screen string with the event name. onResume
        // tracks a separate, fixed label.
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.standings_screen) + eventName, "StandingsFootballFragment");
        // The banner answer comes back through getADBanner, because initUI created AdListAPI with
        // this fragment as its listener.
        adListAPI.apiCallAdList("Standings", prefManager.getUserId(), eventId);

        // Without a connection only a toast appears. No divisions are requested, so the spinner
        // stays empty and nothing else loads from this view.
        if (connectionDetector.isConnectingToInternet()) {
            // This is the only request that appends to requestParams without clearing it first.
            requestParams.add(new Pair<>("eventid", eventId));
            AsyncVolleyRequest asyncCallUpdate = new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_GET_DIVISION_POOL, 1, false);
            asyncCallUpdate.execute(Config.divisionpool_url);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Spinner changes go back through getDivisionId, which turns the chosen label into a
        // division id and pool flag and sends the matching standings request.
        spn_standings_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // If an item gets selected
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
                // The selected label is used instead of pos, so the lookup goes by name. If two
                // divisions share a name, getDivisionId resolves both to the later one.
                getDivisionId(spn_standings_division.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The flag is read once, when the view is created. When it is false, rows do not respond
        // to taps, and initUI also hides the schedule button.
        if (MyConstants.isScheduleAvailable) {
            listview_standings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    try {
                        // hasPool decides how the tapped row is cast. In pool mode the list holds
                        // ListSection headers mixed with ScoreBoardPoolPlayTeams, so tapping a
                        // header is ignored before any cast is made. In league mode every row is a
                        // ScoreBoardAllStandingData.
                        if (arg0.getItemAtPosition(arg2) instanceof ListSection) {
                            return;
                        }
                        if (hasPool.equals("1")) {
                            ScoreBoardPoolPlayTeams poolPlayTeams = (ScoreBoardPoolPlayTeams) arg0.getItemAtPosition(arg2);
                            // In pool mode, beach soccer and volleyball are routed by sport before
                            // the score type is checked. Volleyball also forwards eventScoreType
                            // as SCORE_TYPE_VOLLEYBALL.
                            if (eventSpotId.equals(Utils.event_beachsoccer)) {
                                // Every team-schedule intent carries SCOREBOARD_TYPE
                                // "ScheduleList", the event id, and the team's name and id. The id
                                // goes through String.valueOf, so a team whose getId() returns 42
                                // is sent as "42".
                                Intent intent = new Intent(getActivity(), ViewScheduleBeachSoccerActivity.class);
                                intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                intent.putExtra("EVENT_ID", eventId);
                                intent.putExtra("TEAM_ID", String.valueOf(poolPlayTeams.getId()));
                                intent.putExtra("TEAM_NAME", poolPlayTeams.getName());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else if (eventSpotId.equals(Utils.event_volleyball)) {
                                Intent intent = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
                                intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                intent.putExtra("EVENT_ID", eventId);
                                intent.putExtra("TEAM_ID", String.valueOf(poolPlayTeams.getId()));
                                intent.putExtra("TEAM_NAME", poolPlayTeams.getName());
                                intent.putExtra("SCORE_TYPE_VOLLEYBALL", eventScoreType);
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else {
                                // The other sports are routed by score type. "total" opens the
                                // generic schedule screen whatever the sport.
                                if (eventScoreType.equalsIgnoreCase("total")) {
                                    Intent intent = new Intent(context, ViewScheduleOtherActivity.class);
                                    intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                    intent.putExtra("EVENT_ID", eventId);
                                    intent.putExtra("TEAM_ID", String.valueOf(poolPlayTeams.getId()));
                                    intent.putExtra("TEAM_NAME", poolPlayTeams.getName());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                } else if (eventScoreType.equalsIgnoreCase("halves")) {
                                    if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                        Intent intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                                        intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                        intent.putExtra("EVENT_ID", eventId);
                                        intent.putExtra("TEAM_ID", String.valueOf(poolPlayTeams.getId()));
                                        intent.putExtra("TEAM_NAME", poolPlayTeams.getName());
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    } else {
                                        Intent intent = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                                        intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                        intent.putExtra("EVENT_ID", eventId);
                                        intent.putExtra("TEAM_ID", String.valueOf(poolPlayTeams.getId()));
                                        intent.putExtra("TEAM_NAME", poolPlayTeams.getName());
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    }
                                } else if (eventScoreType.equalsIgnoreCase("quater")) {
                                    if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                        Intent intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                                        intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                        intent.putExtra("EVENT_ID", eventId);
                                        intent.putExtra("TEAM_ID", String.valueOf(poolPlayTeams.getId()));
                                        intent.putExtra("TEAM_NAME", poolPlayTeams.getName());
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                    }
                                }
                            }
                        } else {
                            // In league mode the routing depends only on score type, with no beach
                            // soccer or volleyball screens. "halves" and "quater" open a screen
                            // only for football or flag football.
                            ScoreBoardAllStandingData scoreBoardAllStandingData = (ScoreBoardAllStandingData) arg0.getItemAtPosition(arg2);
                            if (eventScoreType.equalsIgnoreCase("total")) {
                                Intent intent = new Intent(context, ViewScheduleOtherActivity.class);
                                intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                intent.putExtra("EVENT_ID", eventId);
                                intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                                intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else if (eventScoreType.equalsIgnoreCase("halves")) {
                                if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                    Intent intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                                    intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                    intent.putExtra("EVENT_ID", eventId);
                                    intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                                    intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                }
                            } else if (eventScoreType.equalsIgnoreCase("quater")) {
                                if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                    Intent intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                                    intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                    intent.putExtra("EVENT_ID", eventId);
                                    intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                                    intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        return rootView;
    }

    /**
     * Flattens the pools into listItems as a header row followed by copies of that pool's teams.
     * Example: pools "A", "A", "B" with 2, 1 and 3 teams give eight rows in this order: header A,
     * the three A teams, header B, the three B teams. The second "A" adds no header of its own.
     */
    public void displaySectionData(ArrayList<ScoreBoardPoolPlayData> section_data) {
        // Pool names that already have a header. The check uses the String.valueOf form of each
        // pool name.
        List<String> dataNames = new ArrayList<>();
        // Cleared first so that each reply replaces the rows instead of adding to them. The
        // adapter built afterwards in completeTask reads this same list.
        listItems.clear();
        for (int i = 0; i < section_data.size(); i++) {
            // String.valueOf turns a null pool name into "null" for the seen check, while the
            // header below uses the raw name.
            String data = String.valueOf(section_data.get(i).getPoolname());
            if (!dataNames.contains(data)) {
                dataNames.add(data);
                ScoreBoardPoolPlayData poolPlayData = new ScoreBoardPoolPlayData();
                poolPlayData.setId(section_data.get(i).getId());
                poolPlayData.setPoolname(section_data.get(i).getPoolname());
                poolPlayData.setDivision(section_data.get(i).getDivision());
                poolPlayData.setStatus(section_data.get(i).getStatus());
                poolPlayData.setTeams(section_data.get(i).getTeams());
                ListSection sectionName = new ListSection();
                // Headers for football and flag football use the bare pool name. Other sports get
                // a "#" and the sport id appended: pool "Pool 1" with sport id "7" gives the title
                // "Pool 1#7".
                if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                    sectionName.setTitle(poolPlayData.getPoolname());
                } else {
                    sectionName.setTitle(poolPlayData.getPoolname() + "#" + eventSpotId);
                }
                listItems.add(sectionName);

                for (int j = 0; j < poolPlayData.getTeams().size(); j++) {
                    // Each team is copied into a new object that carries the fragment's
                    // eventSpotId. Its poolname is not copied.
                    ScoreBoardPoolPlayTeams team = new ScoreBoardPoolPlayTeams();
                    team.setId(poolPlayData.getTeams().get(j).getId());
                    team.setName(poolPlayData.getTeams().get(j).getName());
                    team.setSeeding(poolPlayData.getTeams().get(j).getSeeding());
                    team.setStatus(poolPlayData.getTeams().get(j).getStatus());
                    team.setW(poolPlayData.getTeams().get(j).getW());
                    team.setL(poolPlayData.getTeams().get(j).getL());
                    team.setT(poolPlayData.getTeams().get(j).getT());
                    team.setPoints(poolPlayData.getTeams().get(j).getPoints());
                    team.setEventSportId(eventSpotId);
                    team.setOvertime(poolPlayData.getTeams().get(j).getOvertime());
                    team.setPaneltykick(poolPlayData.getTeams().get(j).getPaneltykick());
                    team.setGoalfor(poolPlayData.getTeams().get(j).getGoalfor());
                    team.setGoalagainst(poolPlayData.getTeams().get(j).getGoalagainst());
                    team.setGoaldifference(poolPlayData.getTeams().get(j).getGoaldifference());
                    team.setTotal_matches(poolPlayData.getTeams().get(j).getTotal_matches());
                    team.setImageurl(poolPlayData.getTeams().get(j).getImageurl());
                    team.setPercentage(poolPlayData.getTeams().get(j).getPercentage());
                    team.setPs(poolPlayData.getTeams().get(j).getPs());
                    listItems.add(team);
                }
            } else {
                ScoreBoardPoolPlayData poolPlayData = new ScoreBoardPoolPlayData();
                poolPlayData.setId(section_data.get(i).getId());
                poolPlayData.setPoolname(section_data.get(i).getPoolname());
                poolPlayData.setDivision(section_data.get(i).getDivision());
                poolPlayData.setStatus(section_data.get(i).getStatus());
                poolPlayData.setTeams(section_data.get(i).getTeams());
                for (int j = 0; j < poolPlayData.getTeams().size(); j++) {
                    ScoreBoardPoolPlayTeams team = new ScoreBoardPoolPlayTeams();
                    team.setId(poolPlayData.getTeams().get(j).getId());
                    team.setName(poolPlayData.getTeams().get(j).getName());
                    team.setSeeding(poolPlayData.getTeams().get(j).getSeeding());
                    team.setStatus(poolPlayData.getTeams().get(j).getStatus());
                    team.setW(poolPlayData.getTeams().get(j).getW());
                    team.setL(poolPlayData.getTeams().get(j).getL());
                    team.setT(poolPlayData.getTeams().get(j).getT());
                    team.setPoints(poolPlayData.getTeams().get(j).getPoints());
                    team.setEventSportId(eventSpotId);
                    team.setOvertime(poolPlayData.getTeams().get(j).getOvertime());
                    team.setPaneltykick(poolPlayData.getTeams().get(j).getPaneltykick());
                    team.setGoalfor(poolPlayData.getTeams().get(j).getGoalfor());
                    team.setGoalagainst(poolPlayData.getTeams().get(j).getGoalagainst());
                    team.setGoaldifference(poolPlayData.getTeams().get(j).getGoaldifference());
                    team.setTotal_matches(poolPlayData.getTeams().get(j).getTotal_matches());
                    team.setImageurl(poolPlayData.getTeams().get(j).getImageurl());
                    team.setPercentage(poolPlayData.getTeams().get(j).getPercentage());
                    team.setPs(poolPlayData.getTeams().get(j).getPs());
                    listItems.add(team);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts a screen view with a fixed label on every resume, unlike the event-specific
        // tracking done once per view creation.
        MyApplication.getInstance().trackScreenView("Fragment Standings");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public void initUI() {
        // Built from the context cached in onCreate, so initUI must not run before onCreate.
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);

        adListAPI = new AdListAPI(getActivity(), this);

        // The title view is looked up in the host activity, not in rootView, so the host layout
        // must contain R.id.eventTitle. Its text is replaced with the standings string.
        eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.standings));

        listview_standings = (ListView) rootView.findViewById(R.id.listview_standings);
        spn_standings_division = (Spinner) rootView.findViewById(R.id.spn_standings_division);
        btn_standings_schedulesScores = (Button) rootView.findViewById(R.id.btn_standings_schedulesScores);
        // The fragment is the listener, and onClick tells views apart by their id.
        btn_standings_schedulesScores.setOnClickListener(this);
        // Follows the same flag that gates row taps in onCreateView, so the schedule entry points
        // appear or hide together.
        if (MyConstants.isScheduleAvailable) {
            btn_standings_schedulesScores.setVisibility(View.VISIBLE);
        } else {
            btn_standings_schedulesScores.setVisibility(View.GONE);
        }

        layoutAllEventSpot = (LinearLayout) rootView.findViewById(R.id.layoutAllEventSpot);
        layoutFootball = (LinearLayout) rootView.findViewById(R.id.layoutFootball);
    }

    /**
     * Looks up the division whose name equals the label and records its id and has_pool, then
     * requests its standings. The loop does not break, so the last matching entry wins. If nothing
     * matches, divisionId stays empty and hasPool keeps its earlier value, and the request is
     * still sent.
     */
    public void getDivisionId(String divisionValue) {
        String divisionId = "";
        for (int i = 0; i < divisionNames.size(); i++) {
            if (divisions.get(i).getName().equals(divisionValue)) {
                divisionId = String.valueOf(divisions.get(i).getId());
                hasPool = String.valueOf(divisions.get(i).getHas_pool());
            }
        }

        // Only the exact string "0" selects league standings. Example: has_pool 0 becomes "0" and
        // triggers RESULT_GET_ALLSTANDINGS. Any other value, including the initial empty string
        // and "1", takes the pool route.
        if (hasPool.equals("0")) {
            // Cleared so the eventid pair added in onCreateView is not sent with the division
            // request.
            requestParams.clear();
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<>("divisionid", divisionId));
                requestParams.add(new Pair<>("ispublicside", "1"));
                AsyncVolleyRequest asyncCallUpdate = new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this, RESULT_GET_ALLSTANDINGS, 1, false);
                asyncCallUpdate.execute(Config.allStandings_url);
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            requestParams.clear();
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<>("divisionid", divisionId));
                // Both branches post to the same allStandings_url. The extra leaguehaspool pair
                // and the result code are what tell the pool request apart.
                requestParams.add(new Pair<>("leaguehaspool", "1"));
                requestParams.add(new Pair<>("ispublicside", "1"));
                AsyncVolleyRequest asyncCallUpdate = new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this, RESULT_GET_STANDINGS, 1, false);
                asyncCallUpdate.execute(Config.allStandings_url);
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The fade animation is loaded on each click. It is started on the button before the
        // intent opens.
        Animation mFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha);
        switch (v.getId()) {
            case R.id.btn_standings_schedulesScores:
                btn_standings_schedulesScores.startAnimation(mFadeInAnimation);
                // Opens the event's schedule with SCOREBOARD_TYPE "PoolPlay" and the event name,
                // not a team. "total" works for any sport. "halves" and "quater" open only for
                // football or flag football, and any other combination only plays the animation.
                if (eventScoreType.equalsIgnoreCase("total")) {
                    Intent intent = new Intent(context, ViewScheduleOtherActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (eventScoreType.equalsIgnoreCase("halves")) {
                    if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                        Intent intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                        intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                        intent.putExtra("EVENT_ID", eventId);
                        intent.putExtra("EVENT_NAME", eventName);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                } else if (eventScoreType.equalsIgnoreCase("quater")) {
                    if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                        Intent intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                        intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                        intent.putExtra("EVENT_ID", eventId);
                        intent.putExtra("EVENT_NAME", eventName);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                }
                break;
        }
    }

    @Override
    public void getADList(ArrayList<AdListData> adDataArrayList) {

    }

    @Override
    public void getADBanner(final String image_link_url, final String websiteurl) {
        // Looks up imgBannerAd in rootView, which is set before onCreateView issues the ad
        // request. Glide loads the image, and the banner slides up as it appears.
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgBannerAd = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(context).load(image_link_url).into(imgBannerAd);
        imgBannerAd.startAnimation(bottomUp);

        imgBannerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this call's websiteurl and passes it to the web view
                // screen under WEBSITEURL. A later banner callback replaces the listener and its
                // link.
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", websiteurl);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }
}
