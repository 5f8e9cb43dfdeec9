/*
 * Shows one division's pool-play standings as a sectioned list and opens schedule screens from it.
 * onCreate keeps the hosting activity as context. onCreateView inflates the layout, wires the
 * views in initUI, reads the event and division values from the activity's intent extras and posts
 * a pool-play request. completeTask parses the JSON reply into pool objects, flattens them into
 * header and team rows through displaySectionData, and hands those rows to the standings adapter.
 * The refresh icon repeats the same request, and list taps and the schedules button both open a
 * schedule activity chosen by sport id and score type.
 */
package com.lanlenor.pabs.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.adapter.PoolPlayStandingFootballAdapter;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayData;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayMainObject;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayTeams;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its two buttons and as the CompleteTaskListner that
 * AsyncVolleyRequest calls back with the response text and request number.
 */
public class FragmentScoreBoardPoolPlay extends Fragment implements View.OnClickListener, CompleteTaskListner {

    /**
     * Set in onCreateView before initUI runs, because initUI finds the fragment's child views
     * through it.
     */
    View rootView;
    /**
     * The hosting activity, captured in onCreate and used for the connection check, requests,
     * toasts and intents, so it is null until onCreate has run.
     */
    Context context;

    private ListView listview_scoreboard_poolplay;
    private TextView txt_poolplay_division;
    private Button btn_poolplay_schedulesScores;
    /**
     * This view is looked up in the activity's layout, not in rootView, so the hosting activity
     * must contain it.
     */
    private ImageView scoreboard_refresh;

    /**
     * Result flag of the latest reply; it is unboxed in the condition in completeTask.
     */
    Boolean success;
    /**
     * Filled from the activity's intent extras. eventSpotId is compared against the Utils sport
     * constants to pick the schedule activity, and scoreType picks the variant for other sports.
     * Both stay null if the extras are missing.
     */
    String eventId, eventName, eventSpotId, divisionId, divisionName;
    /**
     * Copies of the pools from the latest reply, cleared at the start of each parse so a refresh
     * replaces rather than appends.
     */
    ArrayList<ScoreBoardPoolPlayData> poolPlayData;
    /**
     * Flattened copies of every team across all pools of the latest reply, also cleared at the
     * start of each parse.
     */
    List<ScoreBoardPoolPlayTeams> teams;
    ConnectionDetector connectionDetector;
    String scoreType;
    /**
     * Request code passed to AsyncVolleyRequest and checked in completeTask; replies with any
     * other number are ignored.
     */
    public final int RESULT_GET_DIVISION_POOL = 0;
    /**
     * Form pairs sent with the pool-play request; each request call appends the divisionid and
     * ispublicside pairs to this same list.
     */
    List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
    /**
     * Rows handed to the adapter: ListSection headers mixed with ScoreBoardPoolPlayTeams rows.
     * displaySectionData rebuilds this same list object in place.
     */
    List<ListData> listItems = new ArrayList<>();
    /**
     * Passed to the adapter as is; no method of this class assigns it.
     */
    private String hasPool = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_scoreboard_poolplay, container, false);

        // Must run before the extras step, which writes the division name into
        // txt_poolplay_division found here.
        initUI();

        try {
            // Values come from the activity's intent rather than fragment arguments. A null bundle
            // throws inside this try, leaving every field null.
            Bundle bundle = getActivity().getIntent().getExtras();

            eventId = bundle.getString("EVENT_ID");
            eventName = bundle.getString("EVENT_NAME");
            eventSpotId = bundle.getString("EVENT_SPOTID");
            divisionId = bundle.getString("DIVISION_ID");
            divisionName = bundle.getString("DIVISION_NAME");
            scoreType = bundle.getString("EVENT_SCORE_TYPE");

            txt_poolplay_division.setText(divisionName);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no connection only a toast is shown, and the list stays empty until the refresh
        // icon is tapped.
        if (connectionDetector.isConnectingToInternet()) {
            requestParams.add(new Pair<>("divisionid", divisionId));
            requestParams.add(new Pair<>("ispublicside", "1"));

            // Passing this and RESULT_GET_DIVISION_POOL routes the reply back to completeTask with
            // a number that it matches.
            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_GET_DIVISION_POOL, 1, false).execute(Config.poolPlay_url);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Team taps are wired only when the schedule flag is set; the same flag hides or shows the
        // schedules button in initUI.
        if (MyConstants.isScheduleAvailable) {
            listview_scoreboard_poolplay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Each row object from the adapter is cast to a team; any exception in
                        // this handler is caught below.
                        ScoreBoardPoolPlayTeams obj = (ScoreBoardPoolPlayTeams) parent.getItemAtPosition(position);
                        Intent intent = null;
                        // Routing order: beach soccer first, then volleyball, then the score type
                        // for every other sport. For example, a flag football event with scoreType
                        // "HALVES" falls past the first two checks, matches "halves"
                        // case-insensitively, and opens ViewScheduleFootballHalvesActivity.
                        if (eventSpotId.equals(Utils.event_beachsoccer)) {
                            intent = new Intent(context, ViewScheduleBeachSoccerActivity.class);

                            intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            intent.putExtra("EVENT_ID", eventId);
                            // Concatenating with an empty string turns the id into a String extra
                            // whatever its type.
                            intent.putExtra("TEAM_ID", "" + obj.getId());
                            intent.putExtra("TEAM_NAME", obj.getName());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        } else if (eventSpotId.equals(Utils.event_volleyball)) {
                            intent = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);

                            intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            intent.putExtra("EVENT_ID", eventId);
                            intent.putExtra("TEAM_ID", "" + obj.getId());
                            intent.putExtra("TEAM_NAME", obj.getName());
                            // Only the volleyball screen receives the score type, because that one
                            // activity serves every volleyball score type.
                            intent.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);

                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        } else {
                            // Score type comparisons ignore case, so "Total" and "total" both open
                            // ViewScheduleOtherActivity.
                            if (scoreType.equalsIgnoreCase("total")) {
                                intent = new Intent(context, ViewScheduleOtherActivity.class);

                                intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                intent.putExtra("EVENT_ID", eventId);
                                intent.putExtra("TEAM_ID", "" + obj.getId());
                                intent.putExtra("TEAM_NAME", obj.getName());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                            } else if (scoreType.equalsIgnoreCase("halves")) {
                                // Football and flag football share the football halves screen;
                                // every other sport with halves uses the generic halves screen.
                                if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                    intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                                    intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                    intent.putExtra("EVENT_ID", eventId);
                                    intent.putExtra("TEAM_ID", "" + obj.getId());
                                    intent.putExtra("TEAM_NAME", obj.getName());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                                } else {
                                    intent = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                                    intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                    intent.putExtra("EVENT_ID", eventId);
                                    intent.putExtra("TEAM_ID", "" + obj.getId());
                                    intent.putExtra("TEAM_NAME", obj.getName());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                }

                            } else if (scoreType.equalsIgnoreCase("quater")) {
                                // For "quater" only football and flag football open a screen;
                                // other sports, and score types that match none of the three
                                // strings, start no activity.
                                if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                    intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                                    intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                    intent.putExtra("EVENT_ID", eventId);
                                    intent.putExtra("TEAM_ID", "" + obj.getId());
                                    intent.putExtra("TEAM_NAME", obj.getName());
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while routing, such as a null scoreType or eventSpotId, is
                        // printed, and the tap does nothing.
                        e.printStackTrace();
                    }
                }
            });
        }
        return rootView;
    }

    public void initUI() {
        // Created here because the connection check in onCreateView and onClick needs it, and this
        // runs first.
        connectionDetector = new ConnectionDetector(context);
        new PrefManager(context);

        // Fresh empty lists, so completeTask can clear and fill them without null checks.
        poolPlayData = new ArrayList<>();
        teams = new ArrayList<>();

        listview_scoreboard_poolplay = (ListView) rootView.findViewById(R.id.listview_scoreboard_poolplay);
        txt_poolplay_division = (TextView) rootView.findViewById(R.id.txt_poolplay_division);
        btn_poolplay_schedulesScores = (Button) rootView.findViewById(R.id.btn_poolplay_schedulesScores);
        // Found through the activity because the refresh icon lives outside this fragment's
        // layout.
        scoreboard_refresh = (ImageView) getActivity().findViewById(R.id.scoreboard_refresh);

        // Both views share this fragment's onClick, which tells them apart by view id.
        scoreboard_refresh.setOnClickListener(this);
        btn_poolplay_schedulesScores.setOnClickListener(this);

        // With the schedule flag off the button is GONE, so it takes no layout space.
        if (MyConstants.isScheduleAvailable)
            btn_poolplay_schedulesScores.setVisibility(View.VISIBLE);
        else
            btn_poolplay_schedulesScores.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // A new alpha animation is loaded on each click and played on the tapped view as feedback
        // before navigating or refreshing.
        Animation an = AnimationUtils.loadAnimation(context, R.anim.alpha);
        Intent intent = null;

        switch (view.getId()) {

            case R.id.btn_poolplay_schedulesScores:
                btn_poolplay_schedulesScores.startAnimation(an);
                // Uses the same sport and score type routing as a team tap, but sends "PoolPlay"
                // with the event name and division id and name instead of a team id and name.
                // Unlike the tap handler, this has no try, so a null scoreType here throws.
                if (eventSpotId.equals(Utils.event_beachsoccer)) {
                    intent = new Intent(context, ViewScheduleBeachSoccerActivity.class);

                    intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    intent.putExtra("DIVISION_ID", divisionId);
                    intent.putExtra("DIVISION_NAME", divisionName);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (eventSpotId.equals(Utils.event_volleyball)) {
                    intent = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);

                    intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    intent.putExtra("DIVISION_ID", divisionId);
                    intent.putExtra("DIVISION_NAME", divisionName);
                    intent.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else {
                    if (scoreType.equalsIgnoreCase("total")) {
                        intent = new Intent(context, ViewScheduleOtherActivity.class);

                        intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                        intent.putExtra("EVENT_ID", eventId);
                        intent.putExtra("EVENT_NAME", eventName);
                        intent.putExtra("DIVISION_ID", divisionId);
                        intent.putExtra("DIVISION_NAME", divisionName);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    } else if (scoreType.equalsIgnoreCase("halves")) {
                        if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                            intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);

                            intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                            intent.putExtra("EVENT_ID", eventId);
                            intent.putExtra("EVENT_NAME", eventName);
                            intent.putExtra("DIVISION_ID", divisionId);
                            intent.putExtra("DIVISION_NAME", divisionName);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        } else {
                            intent = new Intent(context, ViewScheduleOtherHalvesActivity.class);

                            intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                            intent.putExtra("EVENT_ID", eventId);
                            intent.putExtra("EVENT_NAME", eventName);
                            intent.putExtra("DIVISION_ID", divisionId);
                            intent.putExtra("DIVISION_NAME", divisionName);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }

                    } else if (scoreType.equalsIgnoreCase("quater")) {
                        if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                            intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);

                            intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                            intent.putExtra("EVENT_ID", eventId);
                            intent.putExtra("EVENT_NAME", eventName);
                            intent.putExtra("DIVISION_ID", divisionId);
                            intent.putExtra("DIVISION_NAME", divisionName);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    }
                }
                break;

            case R.id.scoreboard_refresh:
                scoreboard_refresh.startAnimation(an);
                // Repeats the initial request. Its two pairs are appended again to the shared
                // requestParams on each tap.
                if (connectionDetector.isConnectingToInternet()) {
                    requestParams.add(new Pair<>("divisionid", divisionId));
                    requestParams.add(new Pair<>("ispublicside", "1"));

                    new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_GET_DIVISION_POOL, 1, false).execute(Config.poolPlay_url);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void completeTask(String response, int reqNumber) {
        // Only replies tagged with the pool-play request code are handled.
        if (reqNumber == RESULT_GET_DIVISION_POOL) {
            try {
                // Gson is built with Utils.apiDateFormate for date fields; pretty printing affects
                // only output, not parsing. A malformed body throws JsonParseException, caught
                // below.
                ScoreBoardPoolPlayMainObject requestObj = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(response, ScoreBoardPoolPlayMainObject.class);

                success = requestObj.getSuccess();

                // Clearing happens before the success check, but listItems and the adapter are
                // left alone, so a failed or empty reply keeps the previous rows on screen.
                teams.clear();
                poolPlayData.clear();
                // Rows are built only when success is true and the data list is non-empty. A null
                // success or data list throws NullPointerException, which the catch below handles.
                if (success && requestObj.getData().size() > 0) {

                    for (int i = 0; i < requestObj.getData().size(); i++) {

                        ScoreBoardPoolPlayData obj = new ScoreBoardPoolPlayData();

                        // Each pool's fields are copied into a new object; the teams list itself
                        // is shared with the parsed reply, not copied.
                        obj.setId(requestObj.getData().get(i).getId());
                        obj.setPoolname(requestObj.getData().get(i).getPoolname());
                        obj.setDivision(requestObj.getData().get(i).getDivision());
                        obj.setStatus(requestObj.getData().get(i).getStatus());
                        obj.setTeams(requestObj.getData().get(i).getTeams());

                        // Each team is copied field by field into a new row. For example, two
                        // pools of 4 and 3 teams leave 7 entries in teams.
                        for (int y = 0; y < obj.getTeams().size(); y++) {

                            ScoreBoardPoolPlayTeams obj1 = new ScoreBoardPoolPlayTeams();
                            obj1.setId(obj.getTeams().get(y).getId());
                            obj1.setName(obj.getTeams().get(y).getName());
                            obj1.setSeeding(obj.getTeams().get(y).getSeeding());
                            obj1.setStatus(obj.getTeams().get(y).getStatus());

                            obj1.setW(obj.getTeams().get(y).getW());
                            obj1.setL(obj.getTeams().get(y).getL());
                            obj1.setT(obj.getTeams().get(y).getT());
                            obj1.setPoints(obj.getTeams().get(y).getPoints());
                            // The sport id is set from this fragment's field rather than the
                            // reply, so every row carries the sport the adapter needs.
                            obj1.setEventSportId(eventSpotId);
                            obj1.setOvertime(obj.getTeams().get(y).getOvertime());
                            obj1.setPaneltykick(obj.getTeams().get(y).getPaneltykick());
                            obj1.setGoalfor(obj.getTeams().get(y).getGoalfor());
                            obj1.setGoalagainst(obj.getTeams().get(y).getGoalagainst());
                            obj1.setGoaldifference(obj.getTeams().get(y).getGoaldifference());
                            obj1.setTotal_matches(obj.getTeams().get(y).getTotal_matches());
                            obj1.setImageurl(obj.getTeams().get(y).getImageurl());
                            obj1.setPercentage(obj.getTeams().get(y).getPercentage());
                            obj1.setPs(obj.getTeams().get(y).getPs());

                            teams.add(obj1);
                        }

                        poolPlayData.add(obj);

                    }

                    // Sorting happens before displaySectionData because that method adds a header
                    // only at the first occurrence of each pool name.
                    Utils.sortDataName(poolPlayData);

                    // Fills listItems, the same list object passed to the new adapter below.
                    displaySectionData(poolPlayData);
                    if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {

                        // A new adapter is created and set on every successful reply, so each
                        // refresh rebinds the list to the rebuilt rows along with hasPool and the
                        // sport id.
                        PoolPlayStandingFootballAdapter standingFootballAdapter = new PoolPlayStandingFootballAdapter(getActivity(), listItems, hasPool, eventSpotId);
                        listview_scoreboard_poolplay.setAdapter(standingFootballAdapter);
                        standingFootballAdapter.notifyDataSetChanged();

                    } else {
                        PoolPlayStandingFootballAdapter standingFootballAdapter = new PoolPlayStandingFootballAdapter(getActivity(), listItems, hasPool, eventSpotId);
                        listview_scoreboard_poolplay.setAdapter(standingFootballAdapter);
                        standingFootballAdapter.notifyDataSetChanged();
                    }
                }
            } catch (NullPointerException | JsonParseException e) {
                // Only NullPointerException and JsonParseException are caught here; other runtime
                // exceptions are thrown on to the caller.
                e.printStackTrace();
            }
        }
    }

    // Builds the list rows: a section header for each new pool name, followed by that pool's teams
    public void displaySectionData(ArrayList<ScoreBoardPoolPlayData> listData) {

        // Pool names that already have a header row; contains is a linear scan, which is fine for
        // a handful of pools.
        ArrayList<String> myarr = new ArrayList<String>();
        // Cleared first so rows from an earlier reply are not kept.
        listItems.clear();

        for (int i = 0; i < listData.size(); i++) {

            // String.valueOf turns a null pool name into the key "null", so such pools share one
            // header; the header title itself is set from the raw name.
            String mEventDate = String.valueOf(listData.get(i).getPoolname());

            // Given pools named A, A, B in that order, the rows are header A, teams of the first
            // A, teams of the second A, header B, teams of B. If the order were A, B, A, the
            // second A's teams would follow B's teams with no header of their own.
            if (!myarr.contains(mEventDate)) {

                myarr.add(mEventDate);

                ScoreBoardPoolPlayData obj = new ScoreBoardPoolPlayData();
                obj.setId(listData.get(i).getId());
                obj.setPoolname(listData.get(i).getPoolname());
                obj.setDivision(listData.get(i).getDivision());
                obj.setStatus(listData.get(i).getStatus());

                obj.setTeams(listData.get(i).getTeams());

                // The header row carries only the pool name; its title comes from obj, which holds
                // the same name as listData.get(i).
                ListSection section = new ListSection();
                section.setTitle(obj.getPoolname());
                listItems.add(section);

                for (int y = 0; y < obj.getTeams().size(); y++) {

                    ScoreBoardPoolPlayTeams obj1 = new ScoreBoardPoolPlayTeams();
                    obj1.setId(obj.getTeams().get(y).getId());
                    obj1.setName(obj.getTeams().get(y).getName());
                    obj1.setSeeding(obj.getTeams().get(y).getSeeding());
                    obj1.setStatus(obj.getTeams().get(y).getStatus());

                    obj1.setW(obj.getTeams().get(y).getW());
                    obj1.setL(obj.getTeams().get(y).getL());
                    obj1.setT(obj.getTeams().get(y).getT());
                    obj1.setPoints(obj.getTeams().get(y).getPoints());
                    // Each team row carries the fragment's sport id, as in completeTask, because
                    // the adapter receives only these rows.
                    obj1.setEventSportId(eventSpotId);
                    obj1.setOvertime(obj.getTeams().get(y).getOvertime());
                    obj1.setPaneltykick(obj.getTeams().get(y).getPaneltykick());
                    obj1.setGoalfor(obj.getTeams().get(y).getGoalfor());
                    obj1.setGoalagainst(obj.getTeams().get(y).getGoalagainst());
                    obj1.setGoaldifference(obj.getTeams().get(y).getGoaldifference());
                    obj1.setTotal_matches(obj.getTeams().get(y).getTotal_matches());
                    obj1.setImageurl(obj.getTeams().get(y).getImageurl());
                    obj1.setPercentage(obj.getTeams().get(y).getPercentage());
                    obj1.setPs(obj.getTeams().get(y).getPs());


                    // Team rows follow their header directly, in the order the reply lists them.
                    listItems.add(obj1);
                }
            } else {

                // This branch handles a repeated pool name. It copies the teams the same way but
                // adds no header, so they continue under the earlier header.
                ScoreBoardPoolPlayData obj = new ScoreBoardPoolPlayData();
                obj.setId(listData.get(i).getId());
                obj.setPoolname(listData.get(i).getPoolname());
                obj.setDivision(listData.get(i).getDivision());
                obj.setStatus(listData.get(i).getStatus());

                obj.setTeams(listData.get(i).getTeams());

                for (int y = 0; y < obj.getTeams().size(); y++) {

                    ScoreBoardPoolPlayTeams obj1 = new ScoreBoardPoolPlayTeams();
                    obj1.setId(obj.getTeams().get(y).getId());
                    obj1.setName(obj.getTeams().get(y).getName());
                    obj1.setSeeding(obj.getTeams().get(y).getSeeding());
                    obj1.setStatus(obj.getTeams().get(y).getStatus());

                    obj1.setW(obj.getTeams().get(y).getW());
                    obj1.setL(obj.getTeams().get(y).getL());
                    obj1.setT(obj.getTeams().get(y).getT());
                    obj1.setPoints(obj.getTeams().get(y).getPoints());
                    obj1.setEventSportId(eventSpotId);
                    obj1.setOvertime(obj.getTeams().get(y).getOvertime());
                    obj1.setPaneltykick(obj.getTeams().get(y).getPaneltykick());
                    obj1.setGoalfor(obj.getTeams().get(y).getGoalfor());
                    obj1.setGoalagainst(obj.getTeams().get(y).getGoalagainst());
                    obj1.setGoaldifference(obj.getTeams().get(y).getGoaldifference());
                    obj1.setTotal_matches(obj.getTeams().get(y).getTotal_matches());
                    obj1.setImageurl(obj.getTeams().get(y).getImageurl());
                    obj1.setPercentage(obj.getTeams().get(y).getPercentage());
                    obj1.setPs(obj.getTeams().get(y).getPs());

                    listItems.add(obj1);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to the app's tracking each time the fragment resumes, including when
        // returning from a schedule activity.
        MyApplication.getInstance().trackScreenView("Fragment ScoreBoard Poolplay");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.scoreboard_pool_play_screen), "FragmentScoreBoardPoolPlay");
    }
}
