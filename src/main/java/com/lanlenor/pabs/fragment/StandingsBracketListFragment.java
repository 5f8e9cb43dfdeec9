/*
 * Lists the brackets of one event division and opens either a bracket's standings or a
 * sport-specific schedule screen. onCreate keeps the host activity as the context. onCreateView
 * then inflates the layout, wires the views through initUI, reads the event and division arguments
 * and, when online, starts an AsyncVolleyRequest whose reply comes back to completeTask under
 * RESULT_GET_BRACKETS. completeTask parses the JSON with Gson, keeps entries whose bracket_type is
 * "0" or "1" and fills the list. Tapping a row opens StandingsPoolPlayActivity for that bracket,
 * the schedules button picks an activity from eventSpotId and scoreType, and orientation changes
 * resize the bottom button bar.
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
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.StandingsPoolPlayActivity;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.adapter.BracketPlayListStandingsAdapter;
import com.lanlenor.pabs.bean.GetBracketMainObject;
import com.lanlenor.pabs.bean.GetBracketsData;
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
 * Acts as its own click listener for the schedules button and as the callback that receives the
 * network reply.
 */
public class StandingsBracketListFragment extends Fragment implements View.OnClickListener, CompleteTaskListner {

    private ListView listview_scoreboard_poolplay;
    private ImageView scoreboard_refresh;
    private LinearLayout mLlayoutBottomButtons;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    /**
     * Request code handed to AsyncVolleyRequest and checked again in completeTask; replies with
     * any other code are ignored there.
     */
    public final int RESULT_GET_BRACKETS = 0;
    /**
     * Stays empty; the whole query for the bracket request travels in the URL string instead.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();

    private TextView txt_scoreboard_wlt;
    private Button btn_poolplay_schedulesScores;

    /**
     * Set from the fragment arguments in onCreateView and read later by the request URL, the row
     * handler and onClick, so those run only after onCreateView has filled them.
     */
    String eventId, eventName, divisionId, scoreType;
    String eventSpotId;
    Context context;
    View rootView;

    /**
     * Builds a fresh list for each reply, so a repeated reply replaces the previous rows rather
     * than adding to them.
     */
    @Override
    public void completeTask(String result, int requestCode) {

        if (requestCode == RESULT_GET_BRACKETS) {

            ArrayList<GetBracketsData> arrayListPoolPlaysListing = new ArrayList<GetBracketsData>();

            try {

                GsonBuilder gsonb = new GsonBuilder();
                // Dates in the reply are parsed with the pattern in Utils.apiDateFormate; pretty
                // printing affects only Gson output, not parsing.
                gsonb.setDateFormat(Utils.apiDateFormate).setPrettyPrinting();
                Gson gson = gsonb.create();

                // A null or unparseable result gives a null object or a Gson exception; both are
                // caught below and logged.
                GetBracketMainObject object = gson.fromJson(result, GetBracketMainObject.class);

                boolean success = object.getSuccess();
                String message = object.getMessage();

                // A reply with success true but an empty data list also takes the else branch and
                // shows the server message as a toast.
                if (success && object.getData().size() > 0) {

                    for (int i = 0; i < object.getData().size(); i++) {

                        GetBracketsData getBracketsData = new GetBracketsData();

                        getBracketsData.setId(object.getData().get(i).getId());
                        getBracketsData.setUrl(object.getData().get(i).getUrl());
                        getBracketsData.setName(object.getData().get(i).getName());
                        getBracketsData.setType(object.getData().get(i).getType());
                        getBracketsData.setIsPublish(object.getData().get(i).getIsPublish());
                        getBracketsData.setBracket_type(object.getData().get(i).getBracket_type());

                        // Only bracket types "0" and "1" reach the list; for example, types "0",
                        // "2", "1" give two rows. A null bracket_type raises a
                        // NullPointerException, which the catch below handles.
                        if (object.getData().get(i).getBracket_type().equals("0") || object.getData().get(i).getBracket_type().equals("1")) {
                            arrayListPoolPlaysListing.add(getBracketsData);
                        }

                    }

                } else {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }

                // The adapter is replaced only when at least one bracket matched; with no match
                // the list keeps whatever adapter it already had, which is none on the first load.
                if (arrayListPoolPlaysListing.size() > 0) {

                    listview_scoreboard_poolplay.setAdapter(new BracketPlayListStandingsAdapter(getActivity(), arrayListPoolPlaysListing));
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs context from onCreate and rootView from onCreateView, which inflates it just before
     * calling this.
     */
    public void initUI() {
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);

        listview_scoreboard_poolplay = (ListView) rootView.findViewById(R.id.listview_scoreboard_poolplay);
        mLlayoutBottomButtons = (LinearLayout) rootView.findViewById(R.id.mLlayoutBottomButtons);

        btn_poolplay_schedulesScores = (Button) rootView.findViewById(R.id.btn_poolplay_schedulesScores);
        btn_poolplay_schedulesScores.setOnClickListener(this);

        // Visibility follows the global flag as it stands when the view is created; a later change
        // to the flag does not update the button.
        if (MyConstants.isScheduleAvailable) {
            btn_poolplay_schedulesScores.setVisibility(View.VISIBLE);
        } else {
            btn_poolplay_schedulesScores.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        AnimationUtils.loadAnimation(context, R.anim.alpha);
        if (v.getId() == R.id.btn_poolplay_schedulesScores) {
            // Beach soccer and volleyball are chosen by event type alone; every other event is
            // routed by scoreType, compared without regard to case.
            if (eventSpotId.equals(Utils.event_beachsoccer)) {

                Intent intent = new Intent(getActivity(), ViewScheduleBeachSoccerActivity.class);
                intent.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME", eventName);
                intent.putExtra("ISPOOLPLAY", "0");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            } else if (eventSpotId.equals(Utils.event_volleyball)) {

                // Only the volleyball screen also receives the score type, under
                // SCORE_TYPE_VOLLEYBALL.
                Intent intent = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
                intent.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME", eventName);
                intent.putExtra("ISPOOLPLAY", "0");
                intent.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            } else {

                // For example, "Total" or "TOTAL" both lead to ViewScheduleOtherActivity whatever
                // the sport.
                if (scoreType.equalsIgnoreCase("total")) {
                    Intent intent = new Intent(context, ViewScheduleOtherActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    intent.putExtra("ISPOOLPLAY", "0");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else if (scoreType.equalsIgnoreCase("halves")) {

                    // Football and flag football get their own halves screen; every other sport
                    // with halves uses ViewScheduleOtherHalvesActivity.
                    if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {

                        Intent intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                        intent.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                        intent.putExtra("EVENT_ID", eventId);
                        intent.putExtra("EVENT_NAME", eventName);
                        intent.putExtra("ISPOOLPLAY", "0");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                    } else {

                        Intent intent = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                        intent.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                        intent.putExtra("EVENT_ID", eventId);
                        intent.putExtra("EVENT_NAME", eventName);
                        intent.putExtra("ISPOOLPLAY", "0");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }

                } else if (scoreType.equalsIgnoreCase("quater")) {
                    if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                        Intent intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                        intent.putExtra("SCOREBOARD_TYPE", "beachScoreEvent");
                        intent.putExtra("EVENT_ID", eventId);
                        intent.putExtra("EVENT_NAME", eventName);
                        intent.putExtra("ISPOOLPLAY", "0");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                }

            }
        }
    }

    /**
     * Picks the bar height from the new orientation through setTabLayoutHeight.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setTabLayoutHeight(true);
        } else {
            setTabLayoutHeight(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because onCreate runs before onCreateView, so initUI can use it to build
        // ConnectionDetector and PrefManager.
        context = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_standing_bracketplay, container, false);
        initUI();

        // Read after initUI. If the arguments Bundle is absent, the exception is logged and the
        // fields stay null.
        try {
            eventId = getArguments().getString("EVENT_ID");
            eventName = getArguments().getString("EVENT_NAME");
            eventSpotId = getArguments().getString("EVENT_SPOTID");
            divisionId = getArguments().getString("DIVISION_ID");
            getArguments().getString("DIVISION_NAME");
            scoreType = getArguments().getString("EVENT_SCORE_TYPE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tracked screen name is the bracketlist_screen string followed directly by the event
        // name.
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.bracketlist_screen) + eventName, "StandingsBracketListFragment");

        if (connectionDetector.isConnectingToInternet()) {

            // Event id, division id and the stored token are appended to the query exactly as they
            // are, joined by "&&" separators.
            String getBracketsUrl = Config.getBrackets_url+"?eventid=" + eventId + "&&id=" + divisionId +
                    "&&token=" + prefManager.getToken() + "&&type=division&&ispublicside=1";

            // The reply arrives in completeTask with RESULT_GET_BRACKETS as the request code,
            // which selects the parsing branch there.
            new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(),
                    requestParams, this, RESULT_GET_BRACKETS, 0, false).execute(getBracketsUrl);

        } else {
            // With no connection no request is made, so the list stays empty apart from the toast.
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection),
                    Toast.LENGTH_SHORT).show();
        }

        // Registered whether or not the request was sent; it acts only once completeTask has set
        // an adapter with rows.
        listview_scoreboard_poolplay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // Rows come from BracketPlayListStandingsAdapter, so each item is cast back to
                    // GetBracketsData and its id is passed as a string under BRACKET_ID.
                    GetBracketsData getBracketsData = (GetBracketsData) parent.getItemAtPosition(position);

                    Intent intent = new Intent(getActivity(), StandingsPoolPlayActivity.class);
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_SPOTID", eventSpotId);
                    intent.putExtra("BRACKET_ID", String.valueOf(getBracketsData.getId()));
                    intent.putExtra("EVENT_SCORE_TYPE", scoreType);

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, separately from the setScreenTracking call made once per view
        // creation.
        MyApplication.getInstance().trackScreenView("Fragment Standings BracketPlay");
    }

    /**
     * In landscape the bar is fixed at 40 dp converted to pixels, so at a display density of 2.0
     * it becomes 80 px; in portrait it returns to wrap_content. Needs mLlayoutBottomButtons from
     * initUI, so it works only after onCreateView.
     */
    public void setTabLayoutHeight(boolean isLandscape) {
        if (isLandscape) {
            ViewGroup.LayoutParams params = mLlayoutBottomButtons.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            mLlayoutBottomButtons.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = mLlayoutBottomButtons.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLlayoutBottomButtons.setLayoutParams(params);
        }
    }
}
