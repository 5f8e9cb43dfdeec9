/*
 * Fetches the bracket-play standings of one division and lists them, and opens a schedule screen
 * picked from the event's sport id and score type. onCreate must run first, since it stores the
 * activity as context, and both initUI and the network request need it. onCreateView binds the
 * views, reads the fragment arguments, labels the difference column and posts the standings
 * request. The reply comes back through completeTask, which fills the shared standings list and
 * sets the adapter. Row taps and the schedules button go through matching sport and score-type
 * branches. Row taps pass a TEAM_ID, and the button passes the EVENT_NAME.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.adapter.BracketPlayStandingAdapter;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingData;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingsMainObject;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the schedules button and the host's refresh icon, and as the
 * callback that AsyncVolleyRequest calls when the standings reply arrives.
 */
public class FragmentStandingBracketPlay extends Fragment implements View.OnClickListener, CompleteTaskListner {
    /**
     * Set to the host activity in onCreate, and used for resources, toasts, intents and the
     * request. It is null until onCreate has run.
     */
    Context context;
    View rootView;
    private ListView listview_scoreboard_poolplay;
    private Button btn_poolplay_schedulesScores;
    private ImageView scoreboard_refresh;
    private TextView txt_scoreboard_wlt, tvDifference;
    private LinearLayout layout_bracketplay;
    /**
     * Rows shown by the list adapter. It is created in initUI and refilled in place by
     * completeTask, so the adapter holds this same list object.
     */
    List<ScoreBoardAllStandingData> standings;
    /**
     * Boxed flag taken from the reply. It is unboxed in the condition in completeTask, so a
     * missing success value raises a NullPointerException that the catch there absorbs.
     */
    Boolean success;
    ConnectionDetector connectionDetector;
    String eventId;
    String eventName;
    String eventSportId;
    String divisionId;
    String scoreType;
    /**
     * Action code handed to AsyncVolleyRequest and passed back into completeTask, where it selects
     * the parsing branch.
     */
    public final int RESULT_GET_ALLSTANDINGS = 0;
    /**
     * POST parameters for the standings call. Both request sites append to this one field-level
     * list rather than building a new one.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated before initUI, because initUI looks up its children from rootView.
        rootView = inflater.inflate(R.layout.fragment_standing_bracketplay_points, container, false);
        // initUI runs before the arguments are read, so it cannot depend on eventSportId or the
        // other argument fields.
        initUI();
        // Any failure while reading the arguments, such as a missing bundle, is printed, and the
        // fields not yet assigned stay null.
        try {
            eventId = getArguments().getString("EVENT_ID");
            eventName = getArguments().getString("EVENT_NAME");
            eventSportId = getArguments().getString("EVENT_SPOTID");
            divisionId = getArguments().getString("DIVISION_ID");
            String divisionName = getArguments().getString("DIVISION_NAME");
            scoreType = getArguments().getString("EVENT_SCORE_TYPE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Picks the caption of the difference column by sport id. For example, Utils.event_soccer
        // gives the R.string.gd text and Utils.event_baseball gives R.string.rd.
        if (eventSportId.equals(Utils.event_football) ||
                eventSportId.equals(Utils.event_flagFootball) ||
                eventSportId.equals(Utils.event_ultimate) ||
                eventSportId.equals(Utils.event_beach_ultimate) ||
                eventSportId.equals(Utils.event_volleyball) ||
                eventSportId.equals(Utils.event_other) ||
                eventSportId.equals(Utils.event_basketball)) {
            tvDifference.setVisibility(View.VISIBLE);
            tvDifference.setText(context.getResources().getString(R.string.pd));
        } else if (eventSportId.equals(Utils.event_soccer) ||
                eventSportId.equals(Utils.event_beachsoccer)) {
            tvDifference.setVisibility(View.VISIBLE);
            tvDifference.setText(context.getResources().getString(R.string.gd));
        } else if (eventSportId.equals(Utils.event_softball) ||
                eventSportId.equals(Utils.event_baseball)) {
            tvDifference.setVisibility(View.VISIBLE);
            tvDifference.setText(context.getResources().getString(R.string.rd));
        } else {
            // INVISIBLE rather than GONE keeps the column's space, so the header layout does not
            // shift for sports with no difference caption.
            tvDifference.setVisibility(View.INVISIBLE);
        }

        // With no connection, the toast is the only result, and the list stays empty until a
        // refresh succeeds.
        if (connectionDetector.isConnectingToInternet()) {
            requestParams.add(new Pair<String, String>("divisionid", divisionId));
            requestParams.add(new Pair<String, String>("ispublicside", "1"));

            // Posts the division id with ispublicside=1 to the standings URL behind a please-wait
            // message. The reply reaches completeTask with action RESULT_GET_ALLSTANDINGS.
            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait),
                    context, requestParams, this, RESULT_GET_ALLSTANDINGS, Request.Method.POST, false).execute(Config.allStandings_url);

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Rows are tappable only when schedules are available, which matches initUI showing the
        // schedules button under the same flag.
        if (MyConstants.isScheduleAvailable) {
            listview_scoreboard_poolplay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The adapter's item at the tapped position is cast to the standings bean,
                        // so its id and name can go into the intent as TEAM_ID and TEAM_NAME.
                        ScoreBoardAllStandingData standingData = (ScoreBoardAllStandingData) parent.getItemAtPosition(position);
                        // Sport is checked before score type, so beach soccer and volleyball open
                        // their own screens whatever scoreType holds. Volleyball also forwards
                        // scoreType as SCORE_TYPE_VOLLEYBALL.
                        if (eventSportId.equals(Utils.event_beachsoccer)) {
                            Intent i = new Intent(context, ViewScheduleBeachSoccerActivity.class);
                            i.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                            i.putExtra("EVENT_ID", eventId);
                            i.putExtra("TEAM_ID", String.valueOf(standingData.getId()));
                            i.putExtra("TEAM_NAME", standingData.getName());
                            i.putExtra("ISPOOLPLAY", "0");
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else if (eventSportId.equals(Utils.event_volleyball)) {
                            Intent i = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
                            i.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                            i.putExtra("EVENT_ID", eventId);
                            i.putExtra("TEAM_ID", String.valueOf(standingData.getId()));
                            i.putExtra("TEAM_NAME", standingData.getName());
                            i.putExtra("ISPOOLPLAY", "0");
                            i.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else {

                            // Score types are compared without case, so "Total" and "TOTAL" also
                            // match. The "halves" branch then sends football and flag football to
                            // the football halves screen and every other sport to the generic
                            // halves screen.
                            if (scoreType.equalsIgnoreCase("total")) {
                                Intent i = new Intent(context, ViewScheduleOtherActivity.class);
                                i.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                                i.putExtra("EVENT_ID", eventId);
                                i.putExtra("TEAM_ID", String.valueOf(standingData.getId()));
                                i.putExtra("TEAM_NAME", standingData.getName());
                                i.putExtra("ISPOOLPLAY", "0");
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else if (scoreType.equalsIgnoreCase("halves")) {

                                if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                    Intent i = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                                    i.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                                    i.putExtra("EVENT_ID", eventId);
                                    i.putExtra("TEAM_ID", String.valueOf(standingData.getId()));
                                    i.putExtra("TEAM_NAME", standingData.getName());
                                    i.putExtra("ISPOOLPLAY", "0");
                                    startActivity(i);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                } else {
                                    Intent i = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                                    i.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                                    i.putExtra("EVENT_ID", eventId);
                                    i.putExtra("TEAM_ID", String.valueOf(standingData.getId()));
                                    i.putExtra("TEAM_NAME", standingData.getName());
                                    i.putExtra("ISPOOLPLAY", "0");
                                    startActivity(i);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                }

                            } else if (scoreType.equalsIgnoreCase("quater")) {

                                // For "quater", only football and flag football start an activity.
                                // A tap on any other sport in this branch opens nothing.
                                if (eventSportId.equals(Utils.event_football) || eventSportId.equals(Utils.event_flagFootball)) {
                                    Intent i = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                                    i.putExtra("SCOREBOARD_TYPE", "beachScoreTeam");
                                    i.putExtra("EVENT_ID", eventId);
                                    i.putExtra("TEAM_ID", String.valueOf(standingData.getId()));
                                    i.putExtra("TEAM_NAME", standingData.getName());
                                    i.putExtra("ISPOOLPLAY", "0");
                                    startActivity(i);
                                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                }

                            }
                        }
                    } catch (NullPointerException e) {
                    }
                }
            });
        }

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is stored here so that context is ready before onCreateView calls initUI
        // and builds the request.
        context = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen both to the application's tracker and through setScreenTracking,
        // using the string resource as the screen name.
        MyApplication.getInstance().trackScreenView("Fragment Standing BracketPlay");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.standings_bracket_play_screen), "FragmentStandingBracketPlay");
    }

    /**
     * Binds the views and creates the standings list and connection helper. It reads rootView and
     * context, so it must run after inflation and after onCreate.
     */
    public void initUI() {
        standings = new ArrayList<>();
        connectionDetector = new ConnectionDetector(context);
        PrefManager prefManager = new PrefManager(context);
        new ArrayList<>();
        listview_scoreboard_poolplay = (ListView) rootView.findViewById(R.id.listview_scoreboard_poolplay);
        btn_poolplay_schedulesScores = (Button) rootView.findViewById(R.id.btn_poolplay_schedulesScores);
        // The refresh icon is looked up in the host activity's view tree, not in rootView, so the
        // activity layout must contain R.id.scoreboard_refresh. Each instance of this fragment
        // sets itself as the icon's listener.
        scoreboard_refresh = (ImageView) getActivity().findViewById(R.id.scoreboard_refresh);
        scoreboard_refresh.setOnClickListener(this);
        btn_poolplay_schedulesScores.setOnClickListener(this);
        txt_scoreboard_wlt = (TextView) rootView.findViewById(R.id.txt_scoreboard_wlt);
        tvDifference = (TextView) rootView.findViewById(R.id.tvDifference);
        layout_bracketplay = (LinearLayout) rootView.findViewById(R.id.layout_bracketplay);
        layout_bracketplay.setVisibility(View.VISIBLE);

        // The button's visibility follows the same global flag that controls row taps in
        // onCreateView.
        if (MyConstants.isScheduleAvailable) {
            btn_poolplay_schedulesScores.setVisibility(View.VISIBLE);
        } else {
            btn_poolplay_schedulesScores.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Loaded on every click, but only the refresh case uses it.
        Animation alphaAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha);
        switch (v.getId()) {
            case R.id.btn_poolplay_schedulesScores:
                // Repeats the routing used for row taps, but sends SCOREBOARD_TYPE
                // "beachScoreEvent" with the event name, so the target shows the whole event's
                // schedule instead of one team's.
                if (eventSportId.equals(Utils.event_beachsoccer)) {
                    Intent i = new Intent(getActivity(), ViewScheduleBeachSoccerActivity.class);
                    i.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                    i.putExtra("EVENT_ID", eventId);
                    i.putExtra("EVENT_NAME", eventName);
                    i.putExtra("ISPOOLPLAY","0");
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (eventSportId.equals(Utils.event_volleyball)) {
                    Intent i = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
                    i.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                    i.putExtra("EVENT_ID", eventId);
                    i.putExtra("EVENT_NAME", eventName);
                    i.putExtra("ISPOOLPLAY","0");
                    i.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    // Same score-type routing as for row taps. For example, scoreType "halves"
                    // with Utils.event_flagFootball opens ViewScheduleFootballHalvesActivity.
                    if (scoreType.equalsIgnoreCase("total")) {
                        Intent i = new Intent(context, ViewScheduleOtherActivity.class);
                        i.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                        i.putExtra("EVENT_ID", eventId);
                        i.putExtra("EVENT_NAME", eventName);
                        i.putExtra("ISPOOLPLAY","0");
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else if (scoreType.equalsIgnoreCase("halves")) {
                        if (eventSportId.equals(Utils.event_football)||eventSportId.equals(Utils.event_flagFootball)) {
                            Intent i = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                            i.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                            i.putExtra("EVENT_ID", eventId);
                            i.putExtra("EVENT_NAME", eventName);
                            i.putExtra("ISPOOLPLAY","0");
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else {
                            Intent i = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                            i.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                            i.putExtra("EVENT_ID", eventId);
                            i.putExtra("EVENT_NAME", eventName);
                            i.putExtra("ISPOOLPLAY","0");
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }

                    } else if (scoreType.equalsIgnoreCase("quater")) {
                        if (eventSportId.equals(Utils.event_football)||eventSportId.equals(Utils.event_flagFootball)) {
                            Intent i = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                            i.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                            i.putExtra("EVENT_ID", eventId);
                            i.putExtra("EVENT_NAME", eventName);
                            i.putExtra("ISPOOLPLAY","0");
                            startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }

                    }
                }
                break;
            // Reruns the standings request with the same parameters and target as onCreateView.
            // The reply goes through completeTask again, which clears and rebuilds the list.
            case R.id.scoreboard_refresh:
                // The alpha animation on the icon only gives visual feedback and plays even when
                // there is no connection.
                scoreboard_refresh.startAnimation(alphaAnimation);
                if (connectionDetector.isConnectingToInternet()) {
                    requestParams.add(new Pair<String, String>("divisionid", divisionId));
                    requestParams.add(new Pair<String, String>("ispublicside", "1"));

                    new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait),
                            context, requestParams, this, RESULT_GET_ALLSTANDINGS, Request.Method.POST, false).execute(Config.allStandings_url);

                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback from AsyncVolleyRequest with the raw reply body and the action code that was passed
     * in when the request was made.
     */
    @Override
    public void completeTask(String result, int action) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // Only RESULT_GET_ALLSTANDINGS is handled, and other action codes fall through with no
        // effect.
        switch (action) {
            case RESULT_GET_ALLSTANDINGS:
                try {
                    GsonBuilder builder = new GsonBuilder();
                    // The date format must match the API's date strings, or Gson throws a
                    // JsonParseException for date fields, which the catch below absorbs. Pretty
                    // printing only affects serialization and has no effect on parsing.
                    builder.setDateFormat(Utils.apiDateFormate).setPrettyPrinting();
                    Gson gson = builder.create();
                    // Gson maps the JSON reply into the main object. A null or empty result gives
                    // a null object, and the next line then throws the NullPointerException that
                    // is caught below.
                    ScoreBoardAllStandingsMainObject mainObject = gson.fromJson(result, ScoreBoardAllStandingsMainObject.class);
                    success = mainObject.getSuccess();
                    // The list is cleared before it is refilled, so a refresh replaces the rows
                    // instead of appending to them.
                    standings.clear();
                    // Rows are built only when the flag is true and the data list is not empty. A
                    // false flag or an empty list shows the server's message as a toast instead.
                    if (success && mainObject.getData().size() > 0) {
                        for (int i = 0; i < mainObject.getData().size(); i++) {
                            // Each row is copied field by field into a new bean, so the adapter
                            // gets objects separate from the parsed reply.
                            ScoreBoardAllStandingData standingData = new ScoreBoardAllStandingData();
                            standingData.setL(mainObject.getData().get(i).getL());
                            standingData.setT(mainObject.getData().get(i).getT());
                            standingData.setW(mainObject.getData().get(i).getW());
                            standingData.setId(mainObject.getData().get(i).getId());
                            standingData.setName(mainObject.getData().get(i).getName());
                            standingData.setFinalseeding(mainObject.getData().get(i).getFinalseeding());
                            standingData.setPercentage(mainObject.getData().get(i).getPercentage());
                            standingData.setSeeding(mainObject.getData().get(i).getSeeding());
                            standingData.setPoints(mainObject.getData().get(i).getPoints());
                            // The sport id comes from this fragment's arguments, not from the
                            // reply, so the adapter can tell which sport each row belongs to.
                            standingData.setEventSportId(eventSportId);
                            standingData.setOvertime(mainObject.getData().get(i).getOvertime());
                            standingData.setPaneltykick(mainObject.getData().get(i).getPaneltykick());
                            standingData.setGoalfor(mainObject.getData().get(i).getGoalfor());
                            standingData.setGoalagainst(mainObject.getData().get(i).getGoalagainst());
                            standingData.setGoaldifference(mainObject.getData().get(i).getGoaldifference());
                            standingData.setTotal_matches(mainObject.getData().get(i).getTotal_matches());
                            standingData.setImageurl(mainObject.getData().get(i).getImageurl());
                            standings.add(standingData);
                        }
                    } else {
                        // The toast shows whatever message the server sent with the failure or
                        // empty reply.
                        String message = mainObject.getMessage();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }

                // A new adapter is set only when rows exist. When the list comes back empty, the
                // ListView keeps whatever adapter it already had.
                if (standings.size() > 0) {
                    // The adapter gets the standings list itself, so the rows it shows are the
                    // ones completeTask just built.
                    listview_scoreboard_poolplay.setAdapter(new BracketPlayStandingAdapter(getActivity(), standings));
                }
                break;
        }
    }
}
