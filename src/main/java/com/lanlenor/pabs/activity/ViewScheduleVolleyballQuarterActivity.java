/*
 * Fetches matches with their scores for one event, division or team, chosen by the SCOREBOARD_TYPE
 * extra, and lists them under section headers. onCreate picks the endpoint and parameters for that
 * mode and starts an AsyncVolleyRequest; its answer returns through completeTask, which copies
 * each entry, parses its dates and keeps it subject to the referee or date filter. Rendering runs
 * one chain: a divide method copies entries into sortedList, Utils sorts it, getFinalList
 * interleaves ListSection headers into dataList, and a new adapter is set. The grouping mode in
 * dataType is shared by completeTask, the selector rows and searchData, and persisted through
 * PrefManager.
 */
package com.lanlenor.pabs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.ViewScheduleVolleyballQuarterAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleMainObject;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.model.EditScoreRefereeModel;
import com.lanlenor.pabs.model.EditScoreScoreKeeperModel;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Taps on every view registered in initUI arrive at the single onClick and are told apart by view
 * id; network responses arrive at completeTask with the request code given when the
 * AsyncVolleyRequest was built; the ad list arrives at getADList. All list state lives in fields,
 * so completeTask, onClick and searchData rebuild the same dataList and replace the same adapter
 * field.
 */
public class ViewScheduleVolleyballQuarterActivity extends AppCompatActivity implements
        View.OnClickListener, CompleteTaskListner, ADListListner {

    private RelativeLayout layoutSearchBox;
    /**
     * These four rows act as one selector for the grouping mode: a tap sets dataType, gives its
     * own img icon the selected drawable and the other three the outer-ring drawable, then
     * regroups the list. completeTask sets the same icons again after each response, so the icons
     * track dataType.
     */
    private LinearLayout layoutField, layoutDivision, layoutTeam, layoutTime;
    private ImageView imgField, imgDivision, imgTeam, imgTime;
    private ListView listview_ScoreBoard_viewSchedulecore;
    private TextView scoreboard_title;
    private ImageView scoreboard_backimageView, scoreboard_refresh;
    /**
     * scoreBoardType comes from the SCOREBOARD_TYPE extra and decides which extras are read, which
     * endpoint is called, whether refresh is offered and whether completeTask filters by referee.
     * The other strings hold the extras of the chosen mode and are read again by the refresh
     * branch in onClick, so they must stay set after onCreate.
     */
    private String scoreBoardType, eventId, ispoolplay, eventName, divisionID, divisionName;
    private String teamId, teamName, bracketId, selectedDate;
    /**
     * message holds the server text of the last failed or empty response and is shown as a toast.
     * refereeName comes from the REFEREE_NAME extra and is compared with each referee entry's
     * refid when filtering in Referee mode.
     */
    private String message, refereeName;
    /**
     * dataType names the grouping mode: "Time", "Field", "Division" or "Team". onCreate reads it
     * from PrefManager and every selector tap writes it back, so the last choice is reused on the
     * next launch; any other value, including an empty one, makes the render switch in
     * completeTask build nothing.
     */
    public String dataType;
    /**
     * A boxed Boolean taken from the parsed response; testing it in an if unboxes it, so a
     * response without a success value throws NullPointerException, which completeTask catches.
     */
    private Boolean success;
    /**
     * Request code 0 is handed to AsyncVolleyRequest and echoed back to completeTask, where it
     * selects the branch without a date filter. Being final and initialised with a constant lets
     * it serve as a case label in that switch.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0;
    /**
     * Request code 1 is used only by "Calendar" mode, in onCreate and in refresh, and makes
     * completeTask keep only entries whose scoredate equals selectedDate.
     */
    public final int RESULT_GETDATE_SCHEDULE_SCORE = 1;
    /**
     * The search field filters the current adapter while typing; tapping the field shows
     * img_score_close, and tapping that icon or pressing the keyboard's search action hides it
     * again.
     */
    private EditText et_score_Search;
    private ImageView img_score_close;
    /**
     * Stays null until the first response with entries is rendered. Each regroup builds a new
     * adapter over dataList instead of updating the old one, so the search text is applied to
     * whichever adapter was set last.
     */
    private ViewScheduleVolleyballQuarterAdapter viewScheduleAdapter;
    /**
     * Keeps the grouping mode between launches through getViewScheduleDataType and
     * setViewScheduleDataType, and supplies the user id for the ad request.
     */
    private PrefManager prefrence = new PrefManager(this);
    private Button btnViewmap_scheduleScore;
    /**
     * Checked before every schedule request; when it reports no connection only a toast is shown
     * and nothing reaches completeTask.
     */
    private ConnectionDetector cd = new ConnectionDetector(this);
    /**
     * Requests the ad list for this screen from onCreate; this activity is passed as both context
     * and listener, so the result comes back to getADList.
     */
    private AdListAPI addList = new AdListAPI(this, this);
    /**
     * Body parameters for the POST requests, shared by onCreate and the refresh branch of onClick,
     * each of which appends to it. The Referee and ScoreKeeper modes put their values in the GET
     * URL and pass this list as it stands.
     */
    private List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
    /**
     * Rows given to the adapter: ListSection headers interleaved with ScoreBoardViewScheduleData
     * entries, both held as ListData. getFinalList and searchDataList clear and refill it in
     * place.
     */
    private List<ListData> dataList = new ArrayList<ListData>();
    /**
     * Entries kept from the last response after the referee or date filter. Every regroup starts
     * from this list, so a selector tap or the close-search icon can redisplay all loaded entries
     * without a new request; completeTask clears it at the start of each response.
     */
    private ArrayList<ScoreBoardViewScheduleData> scoreBoardViewSchedule_data = new ArrayList<ScoreBoardViewScheduleData>();
    /**
     * Working copies made by divideDataSection or divideDataSectionForTime, one per entry; they
     * are sorted and then walked by getFinalList, so their order after sorting is the order of
     * rows on screen.
     */
    private ArrayList<ScoreBoardViewScheduleData> sortedList = new ArrayList<ScoreBoardViewScheduleData>();
    private ArrayList<ScoreBoardViewScheduleData> filterDataList = new ArrayList<ScoreBoardViewScheduleData>();
    /**
     * Keys already seen during one divide pass; cleared at the start of each pass.
     */
    private ArrayList<String> tmpDataList1 = new ArrayList<String>();
    /**
     * Section titles already emitted during one getFinalList or searchDataList pass, so each title
     * gets a single header; cleared at the start of each pass.
     */
    private ArrayList<String> tmpDataList2 = new ArrayList<String>();
    /**
     * Passed unchanged to every adapter this activity creates; empty until onCreate reads the
     * SCORE_TYPE_VOLLEYBALL extra.
     */
    private String scoreTypeVolleyBall = "";
    /**
     * Parses a score date joined by one space to its score time into a single Date; the time part
     * uses a 12-hour clock (hh) and an English AM or PM marker because of Locale.US.
     */
    private DateFormat formate = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    /**
     * Parses the score date alone into the date-only field; text that does not begin in this
     * month/day/year pattern throws ParseException, which every caller catches and prints.
     */
    private DateFormat dateFormate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);


    /**
     * Order matters: initUI must run before the mode switch because every case sets the title and
     * some hide views, and dataType must be read before any response can arrive because
     * completeTask switches on it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard_viewschedulescore);

        // Setting the status bar colour needs Lollipop or later; older versions keep the theme's
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }

        initUI();
        dataType = prefrence.getViewScheduleDataType();

        // All values come from the launching Intent's extras; which keys are read depends on
        // SCOREBOARD_TYPE, and a key absent from the bundle yields null.
        Bundle bundle = getIntent().getExtras();
        scoreBoardType = bundle.getString("SCOREBOARD_TYPE");
        eventId = bundle.getString("EVENT_ID");
        scoreTypeVolleyBall = bundle.getString("SCORE_TYPE_VOLLEYBALL");

        // The ad request runs alongside the schedule request and names the screen by a fixed key
        // plus the user id and event id; its answer goes to getADList.
        addList.apiCallAdList("ScoreBoardViewSchedule", prefrence.getUserId(), eventId);

        // Each case reads its extras, sets the title and, when online, starts exactly one request
        // whose response comes back through completeTask. Referee and ScoreKeeper use GET with a
        // query string; the others POST the params list. Only "Calendar" uses request code 1.
        switch (scoreBoardType) {
            // Referee mode: the title is the event name, refresh is hidden, and completeTask later
            // keeps only matches with a referee whose refid equals the REFEREE_NAME extra.
            case "Referee":
                eventName = bundle.getString("EVENT_NAME");
                refereeName = bundle.getString("REFEREE_NAME");
                scoreboard_title.setText(eventName);
                scoreboard_refresh.setVisibility(View.GONE);

                if (cd.isConnectingToInternet()) {
                    // The query string carries the token and username held in MyConstants, the
                    // event id and the device's time-zone offset in minutes, joined with & in that
                    // order.
                    String url = Config.referee_getSchedule_url + "?token=" + MyConstants.token + "&" +
                            "username=" + MyConstants.username + "&" +
                            "eventid=" + eventId + "&" +
                            "timezone_offset_minutes=" + Utils.getTimeZoneOffsetInMinutes();
                    // completeTask handles the response in the RESULT_GET_SCHEDULE_SCORE branch.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.GET, false).execute(url);
                } else {
                    // Offline, only a toast appears and no request starts; with refresh hidden in
                    // this mode the list stays empty.
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }

                break;

            // ScoreKeeper mode mirrors Referee mode with its own endpoint; completeTask applies no
            // referee filter here, so every returned match is kept.
            case "ScoreKeeper":
                eventName = bundle.getString("EVENT_NAME");
                scoreboard_title.setText(eventName);
                scoreboard_refresh.setVisibility(View.GONE);

                if (cd.isConnectingToInternet()) {
                    String url = Config.scorekeeper_getschedule_url + "?token=" + MyConstants.token + "&" +
                            "username=" + MyConstants.username + "&" +
                            "eventid=" + eventId + "&" +
                            "timezone_offset_minutes=" + Utils.getTimeZoneOffsetInMinutes();
                    // Uses request code 0 like Referee; completeTask tells the two apart only
                    // through scoreBoardType.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.GET, false).execute(url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // PoolPlay posts the event id, ispublicside set to "1" and the offset; refresh stays
            // visible and posts the same parameters again from onClick.
            case "PoolPlay":
                eventName = bundle.getString("EVENT_NAME");
                scoreboard_title.setText(eventName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    // Every mode's response is parsed into the same
                    // ScoreBoardViewScheduleMainObject shape in completeTask, whichever endpoint
                    // answers.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_poolplay_score_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // OverAllStanding is keyed by division rather than event: the division name becomes
            // the title, and the token travels in the POST body instead of a query string.
            case "OverAllStanding":
                divisionID = bundle.getString("DIVISION_ID");
                divisionName = bundle.getString("DIVISION_NAME");
                scoreboard_title.setText(divisionName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("token", MyConstants.token));
                    params.add(new Pair<String, String>("divisionid", divisionID));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_allStandings_score_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // ScheduleList shows one team's matches, so the search box is hidden; the team name
            // becomes the title and the team id is posted.
            case "ScheduleList":
                layoutSearchBox.setVisibility(View.GONE);
                teamId = bundle.getString("TEAM_ID");
                teamName = bundle.getString("TEAM_NAME");
                scoreboard_title.setText(teamName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_list_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // Calendar mode reads EVENT_DATE into selectedDate; completeTask keeps only entries
            // whose scoredate text equals it exactly, so the extra must be written in the same
            // format as the server's dates.
            case "Calendar":
                layoutSearchBox.setVisibility(View.GONE);
                eventId = bundle.getString("EVENT_ID");
                eventName = bundle.getString("EVENT_NAME");
                selectedDate = bundle.getString("EVENT_DATE");
                scoreboard_title.setText(eventName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    // The code is RESULT_GETDATE_SCHEDULE_SCORE, so the response is filtered to
                    // selectedDate.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GETDATE_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_poolplay_score_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // beachScoreEvent posts the ISPOOLPLAY extra as ispoolplay to the same event endpoint
            // used by PoolPlay and Calendar.
            case "beachScoreEvent":
                eventName = bundle.getString("EVENT_NAME");
                ispoolplay = bundle.getString("ISPOOLPLAY");
                scoreboard_title.setText(eventName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_poolplay_score_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // beachScoreTeam posts the team id and ispoolplay to the list endpoint used by
            // ScheduleList; unlike ScheduleList it keeps the search box visible.
            case "beachScoreTeam":
                teamId = bundle.getString("TEAM_ID");
                teamName = bundle.getString("TEAM_NAME");
                ispoolplay = bundle.getString("ISPOOLPLAY");
                scoreboard_title.setText(teamName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_list_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // beachScoreBracketTeam adds the bracket id to the beachScoreTeam parameters and uses
            // the same endpoint.
            case "beachScoreBracketTeam":
                teamId = bundle.getString("TEAM_ID");
                teamName = bundle.getString("TEAM_NAME");
                ispoolplay = bundle.getString("ISPOOLPLAY");
                bracketId = bundle.getString("BRACKET_ID");
                scoreboard_title.setText(teamName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("bracketid", bracketId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                            params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_list_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // An unrecognised type starts no request, so the list stays empty.
            default:
                break;
        }

        // The tracked screen name is a string resource followed by eventName, which only the
        // event-based modes set.
        MyApplication.setScreenTracking(this, getResources().getString(R.string.view_schedule_screen) + eventName, "ViewScheduleVolleyballQuarterActivity");

        // Typing filters the adapter currently on the list through its filter method; the grouped
        // rows in dataList are not rebuilt here.
        et_score_Search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // viewScheduleAdapter is still null if text arrives before the first render,
                    // so this call throws; the catch absorbs it and typing has no effect until a
                    // list is shown.
                    viewScheduleAdapter.filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Handles the keyboard's action key for the search field.
        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search action hides the close icon and the soft keyboard; the filter already
                // applied while typing stays in effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    img_score_close.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the action so the field skips its default handling.
                    return true;
                }
                // Any other action is left to the default handling.
                return false;
            }
        });
    }

    /**
     * Initialize UI
     */

    public void initUI() {
        // initUI binds each view and registers this activity as click listener for the back and
        // refresh icons, the four selector rows, the map button, the search field and its close
        // icon; onCreate calls it before touching any of these fields.
        scoreboard_backimageView = (ImageView) findViewById(R.id.scoreboard_backimageView);
        scoreboard_refresh = (ImageView) findViewById(R.id.scoreboard_refresh);
        scoreboard_title = (TextView) findViewById(R.id.scoreboard_title);
        layoutTime = (LinearLayout) findViewById(R.id.layoutTime);
        layoutField = (LinearLayout) findViewById(R.id.layoutField);
        layoutDivision = (LinearLayout) findViewById(R.id.layoutDivision);
        layoutTeam = (LinearLayout) findViewById(R.id.layoutTeam);
        imgTime = (ImageView) findViewById(R.id.imgTime);
        imgField = (ImageView) findViewById(R.id.imgField);
        imgDivision = (ImageView) findViewById(R.id.imgDivision);
        imgTeam = (ImageView) findViewById(R.id.imgTeam);
        listview_ScoreBoard_viewSchedulecore = (ListView) findViewById(R.id.listview_ScoreBoard_viewSchedulecore);
        // Turns on the ListView's built-in type-to-filter mode for whichever adapter is set later.
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);
        btnViewmap_scheduleScore = (Button) findViewById(R.id.btnViewmap_scheduleScore);
        et_score_Search = (EditText) findViewById(R.id.et_score_Search);
        img_score_close = (ImageView) findViewById(R.id.img_score_close);

        scoreboard_backimageView.setOnClickListener(this);
        scoreboard_refresh.setOnClickListener(this);
        layoutTime.setOnClickListener(this);
        layoutField.setOnClickListener(this);
        layoutDivision.setOnClickListener(this);
        layoutTeam.setOnClickListener(this);
        btnViewmap_scheduleScore.setOnClickListener(this);
        img_score_close.setOnClickListener(this);
        et_score_Search.setOnClickListener(this);
        // layoutSearchBox is bound last; the ScheduleList and Calendar cases in onCreate hide it,
        // which works because initUI has already returned by then.
        layoutSearchBox = (RelativeLayout) findViewById(R.id.layoutSearchBox);
    }

    /**
     * Closes the screen with the same slide transition as the back icon in onClick, so both exits
     * look alike.
     */
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    public void onClick(View v) {
        // The fade is loaded on every tap but played only by the back and refresh branches;
        // selector and search taps load it without playing it.
        Animation alpha = AnimationUtils.loadAnimation(this, R.anim.alpha);
        switch (v.getId()) {
            case R.id.scoreboard_backimageView:
                scoreboard_backimageView.startAnimation(alpha);
                // overridePendingTransition right after finish replaces the default exit animation
                // with the slide pair.
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;

            // Refresh re-sends the request for the current mode. Referee and ScoreKeeper have no
            // branch here, matching onCreate hiding the refresh icon for them.
            case R.id.scoreboard_refresh:
                scoreboard_refresh.startAnimation(alpha);
                // The mode test relies on scoreBoardType, so the SCOREBOARD_TYPE extra must have
                // been present in onCreate.
                if (scoreBoardType.equals("PoolPlay")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                                params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_poolplay_score_url);
                        // While the new request is pending, all four selector icons show
                        // unselected; completeTask marks the one for dataType again when entries
                        // arrive, or leaves all unselected when the response is empty.
                        imgField.startAnimation(alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("OverAllStanding")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("token", MyConstants.token));
                        params.add(new Pair<String, String>("divisionid", divisionID));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                                params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_allStandings_score_url);
                        imgField.startAnimation(alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("ScheduleList")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                                params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_list_url);
                        imgField.startAnimation(alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("Calendar")) {
                    // Calendar refreshes with request code 1, so the date filter is applied again
                    // to the fresh response.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                                params, this, RESULT_GETDATE_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_poolplay_score_url);
                        imgField.startAnimation(alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreEvent")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                                params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_poolplay_score_url);
                        imgField.startAnimation(alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreTeam")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                                params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_list_url);
                        imgField.startAnimation(alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreBracketTeam")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("bracketid", bracketId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this,
                                params, this, RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_list_url);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Choosing Time groups entries by score date. The choice is saved before the data
            // check, so it persists even when nothing is loaded yet.
            case R.id.layoutTime:
                dataType = "Time";
                prefrence.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                // With no entries there is nothing to regroup, and only the icons change.
                if (scoreBoardViewSchedule_data.size() > 0) {
                    // The order is fixed: the divide step fills sortedList, it is sorted, then
                    // getFinalList turns it into headed rows in dataList; getFinalList sorts
                    // sortedList once more for the mode before grouping.
                    divideDataSectionForTime(scoreBoardViewSchedule_data);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    // A fresh adapter over dataList replaces the previous one, and
                    // notifyDataSetChanged refreshes the new adapter's rows.
                    viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                    try {
                        // Scrolls toward the day nearest to now: Utils picks that date from
                        // dataList, it is formatted as MM/dd/yyyy and compared, ignoring case,
                        // with each header title, and the first matching header gives pos.
                        Date nearest = Utils.getNearestDateFromCurrent(dataList);
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                        String currentDate = sdf.format(nearest);
                        int pos = 0;
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i) instanceof ListSection) {
                                if ((currentDate).equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                    pos = i;
                                    break;
                                }
                            }
                        }
                        // The target is four rows past the matching header: a header at index 10
                        // scrolls to 14, and with no match pos stays 0 and the target is 4. Any
                        // exception raised while finding the date is printed and the scroll is
                        // skipped.
                        listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(pos + 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Choosing Field groups entries under their field names, with the same
            // save-then-regroup steps as Time but no scroll.
            case R.id.layoutField:
                dataType = "Field";
                prefrence.setViewScheduleDataType(dataType);
                imgField.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scoreBoardViewSchedule_data.size() > 0) {
                    // divideDataSection takes each entry's key from its field name in this mode.
                    divideDataSection(scoreBoardViewSchedule_data, dataType);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                }

                break;

            // Choosing Division groups entries under their division names.
            case R.id.layoutDivision:
                dataType = "Division";
                prefrence.setViewScheduleDataType(dataType);
                imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scoreBoardViewSchedule_data.size() > 0) {
                    divideDataSection(scoreBoardViewSchedule_data, dataType);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;

            // Choosing Team groups by the first team's name only, so a match appears under its
            // team1 heading and never under its team2 heading.
            case R.id.layoutTeam:
                dataType = "Team";
                prefrence.setViewScheduleDataType(dataType);
                imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scoreBoardViewSchedule_data.size() > 0) {
                    divideDataSection(scoreBoardViewSchedule_data, dataType);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;

            // Tapping the search field reveals the close icon so the search can be cleared.
            case R.id.et_score_Search:
                img_score_close.setVisibility(View.VISIBLE);
                break;

            // Clearing the search hides the icon, empties the text and regroups from
            // scoreBoardViewSchedule_data, so every loaded entry is shown again under the current
            // mode.
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                // Setting empty text also fires onTextChanged, which filters the old adapter with
                // an empty string just before searchData replaces it.
                et_score_Search.setText("");
                searchData(dataType);
                break;
            default:
                break;
        }
    }

    /**
     * These lifecycle overrides only call the superclass; no list state is saved, so a recreated
     * activity starts over from onCreate and requests again.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives the raw response text and the request code given to AsyncVolleyRequest. Both
     * branches clear scoreBoardViewSchedule_data, parse the JSON, copy each entry into a fresh
     * object with its dates parsed, apply their filter, then render by dataType. A caught error
     * mid-loop keeps the entries added before it, and rendering still runs on them.
     */
    public void completeTask(String result, int requestType) {

        switch (requestType) {
            case RESULT_GET_SCHEDULE_SCORE:
                // Clearing first means an empty or failed response leaves nothing for the selector
                // taps or searchData to regroup.
                scoreBoardViewSchedule_data.clear();
                try {
                    // The date format applies to Date fields in the JSON; pretty printing affects
                    // only serialisation and has no effect on parsing.
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate)
                            .setPrettyPrinting().create();

                    // A null or empty result string makes Gson return null, so the next line
                    // throws NullPointerException into the catch below.
                    ScoreBoardViewScheduleMainObject scheduleMainObject = gson.fromJson(result,
                            ScoreBoardViewScheduleMainObject.class);
                    success = scheduleMainObject.getSuccess();

                    // Unboxing success and reading getData both throw NullPointerException when
                    // the values are absent, and the catch handles both. An empty data list takes
                    // the failure path and shows the server message.
                    if (success && scheduleMainObject.getData().size() > 0) {
                        for (int i = 0; i < scheduleMainObject.getData().size(); i++) {
                            // Each entry is copied field by field into a new object; the copy then
                            // gets parsed dates and rebuilt staff lists, and only copies reach
                            // scoreBoardViewSchedule_data.
                            ScoreBoardViewScheduleData viewScheduleData = new ScoreBoardViewScheduleData();

                            viewScheduleData.setId(scheduleMainObject.getData().get(i).getId());
                            viewScheduleData.setScoredate(scheduleMainObject.getData().get(i).getScoredate());
                            viewScheduleData.setFieldname(scheduleMainObject.getData().get(i).getFieldname());
                            viewScheduleData.setTeam1id(scheduleMainObject.getData().get(i).getTeam1id());
                            viewScheduleData.setTeam2id(scheduleMainObject.getData().get(i).getTeam2id());
                            viewScheduleData.setScoretime(scheduleMainObject.getData().get(i).getScoretime());
                            viewScheduleData.setTeam1name(scheduleMainObject.getData().get(i).getTeam1name());
                            viewScheduleData.setTeam1score(scheduleMainObject.getData().get(i).getTeam1score());
                            viewScheduleData.setTeam2name(scheduleMainObject.getData().get(i).getTeam2name());
                            viewScheduleData.setTeam2score(scheduleMainObject.getData().get(i).getTeam2score());
                            viewScheduleData.setStatus(scheduleMainObject.getData().get(i).getStatus());
                            viewScheduleData.setPoolid(scheduleMainObject.getData().get(i).getPoolid());
                            viewScheduleData.setPoolname(scheduleMainObject.getData().get(i).getPoolname());
                            viewScheduleData.setDivisionid(scheduleMainObject.getData().get(i).getDivisionid());
                            viewScheduleData.setDivisionname(scheduleMainObject.getData().get(i).getDivisionname());
                            viewScheduleData.setTimeupdated(scheduleMainObject.getData().get(i).getTimeupdated());
                            viewScheduleData.setTeam1overtimescore(scheduleMainObject.getData().get(i).getTeam1overtimescore());
                            viewScheduleData.setTeam2overtimescore(scheduleMainObject.getData().get(i).getTeam2overtimescore());
                            viewScheduleData.setTeam1pkscore(scheduleMainObject.getData().get(i).getTeam1pkscore());
                            viewScheduleData.setTeam2pkscore(scheduleMainObject.getData().get(i).getTeam2pkscore());
                            viewScheduleData.setTeam1point(scheduleMainObject.getData().get(i).getTeam1point());
                            viewScheduleData.setTeam2point(scheduleMainObject.getData().get(i).getTeam2point());
                            viewScheduleData.setType(scheduleMainObject.getData().get(i).getType());

                            // The q, t, h, v and wins score fields are copied unchanged; nothing
                            // in this class reads them beyond copying.
                            viewScheduleData.setTeam1q1(scheduleMainObject.getData().get(i).getTeam1q1());
                            viewScheduleData.setTeam1q2(scheduleMainObject.getData().get(i).getTeam1q2());
                            viewScheduleData.setTeam1q3(scheduleMainObject.getData().get(i).getTeam1q3());
                            viewScheduleData.setTeam1q4(scheduleMainObject.getData().get(i).getTeam1q4());
                            viewScheduleData.setTeam1t(scheduleMainObject.getData().get(i).getTeam1t());
                            viewScheduleData.setTeam2q1(scheduleMainObject.getData().get(i).getTeam2q1());
                            viewScheduleData.setTeam2q2(scheduleMainObject.getData().get(i).getTeam2q2());
                            viewScheduleData.setTeam2q3(scheduleMainObject.getData().get(i).getTeam2q3());
                            viewScheduleData.setTeam2q4(scheduleMainObject.getData().get(i).getTeam2q4());
                            viewScheduleData.setTeam2t(scheduleMainObject.getData().get(i).getTeam2t());

                            // The parsed staff lists are set here so the loops below can read
                            // their sizes; both are replaced by rebuilt lists afterwards.
                            viewScheduleData.setRefereeList(scheduleMainObject.getData().get(i).getRefereeList());
                            viewScheduleData.setScoreKeeperList(scheduleMainObject.getData().get(i).getScoreKeeperList());


                            viewScheduleData.setTeam1image(scheduleMainObject.getData().get(i).getTeam1image());
                            viewScheduleData.setTeam2image(scheduleMainObject.getData().get(i).getTeam2image());
                            viewScheduleData.setMatchnumber(scheduleMainObject.getData().get(i).getMatchnumber());
                            viewScheduleData.setTeam1h1(scheduleMainObject.getData().get(i).getTeam1h1());
                            viewScheduleData.setTeam1h2(scheduleMainObject.getData().get(i).getTeam1h2());

                            viewScheduleData.setTeam2h1(scheduleMainObject.getData().get(i).getTeam2h1());
                            viewScheduleData.setTeam2h2(scheduleMainObject.getData().get(i).getTeam2h2());

                            viewScheduleData.setTeam1v1(scheduleMainObject.getData().get(i).getTeam1v1());
                            viewScheduleData.setTeam1v2(scheduleMainObject.getData().get(i).getTeam1v2());
                            viewScheduleData.setTeam1v3(scheduleMainObject.getData().get(i).getTeam1v3());
                            viewScheduleData.setTeam1v4(scheduleMainObject.getData().get(i).getTeam1v4());
                            viewScheduleData.setTeam1v5(scheduleMainObject.getData().get(i).getTeam1v5());

                            viewScheduleData.setTeam2v1(scheduleMainObject.getData().get(i).getTeam2v1());
                            viewScheduleData.setTeam2v2(scheduleMainObject.getData().get(i).getTeam2v2());
                            viewScheduleData.setTeam2v3(scheduleMainObject.getData().get(i).getTeam2v3());
                            viewScheduleData.setTeam2v4(scheduleMainObject.getData().get(i).getTeam2v4());
                            viewScheduleData.setTeam2v5(scheduleMainObject.getData().get(i).getTeam2v5());

                            viewScheduleData.setTeam1wins(scheduleMainObject.getData().get(i).getTeam1wins());
                            viewScheduleData.setTeam2wins(scheduleMainObject.getData().get(i).getTeam2wins());

                            // dateFormate fills the date-only field from scoredate, then formate
                            // parses scoredate plus a space plus scoretime into the full
                            // date-time. If the first parse fails the second is skipped; either
                            // way the exception is printed and the entry is still kept.
                            try {
                                viewScheduleData.setDtScoreDate(dateFormate.parse(scheduleMainObject.getData().get(i).getScoredate()));
                                viewScheduleData.setDateTime(formate.parse(scheduleMainObject.getData().get(i).getScoredate() + " " + scheduleMainObject.getData().get(i).getScoretime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The referee list is rebuilt keeping only refid and scoreid from each
                            // parsed referee; a null list throws NullPointerException here and
                            // ends the loop in the catch.
                            ArrayList<EditScoreRefereeModel> listRefereeName = new ArrayList<>();
                            for (int j = 0; j < viewScheduleData.getRefereeList().size(); j++) {
                                EditScoreRefereeModel refereeModel = new EditScoreRefereeModel();
                                refereeModel.setRefid(scheduleMainObject.getData().get(i).getRefereeList().get(j).getRefid());
                                refereeModel.setScoreid(scheduleMainObject.getData().get(i).getRefereeList().get(j).getScoreid());
                                listRefereeName.add(refereeModel);
                            }
                            viewScheduleData.setRefereeList(listRefereeName);

                            // The score-keeper list is rebuilt the same way, keeping scorekeeperid
                            // and scoreid.
                            ArrayList<EditScoreScoreKeeperModel> listScorekeeperName = new ArrayList<>();
                            for (int j = 0; j < viewScheduleData.getScoreKeeperList().size(); j++) {
                                EditScoreScoreKeeperModel keeperModel = new EditScoreScoreKeeperModel();
                                keeperModel.setScorekeeperid(scheduleMainObject.getData().get(i).getScoreKeeperList().get(j).getScorekeeperid());
                                keeperModel.setScoreid(scheduleMainObject.getData().get(i).getScoreKeeperList().get(j).getScoreid());
                                listScorekeeperName.add(keeperModel);
                            }
                            viewScheduleData.setScoreKeeperList(listScorekeeperName);


                            // In Referee mode an entry is added once for each referee whose refid
                            // equals refereeName, so a match with no such referee is dropped;
                            // every other mode keeps each entry.
                            if (scoreBoardType.equals("Referee")) {
                                for (int k = 0; k < listRefereeName.size(); k++) {
                                    if (listRefereeName.get(k).getRefid().equals(refereeName)) {
                                        scoreBoardViewSchedule_data.add(viewScheduleData);
                                    }
                                }
                            } else {
                                scoreBoardViewSchedule_data.add(viewScheduleData);
                            }
                        }
                    } else {
                        // Failure path: the server message is toasted, the map button is hidden
                        // whatever the mode, and all selector icons are shown unselected.
                        message = scheduleMainObject.getMessage();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        if (scoreBoardType.equals("ScoreKeeper")) {
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        } else {
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        }
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }

                // Renders the kept entries under the current grouping mode. Each case marks its
                // own icon, regroups and sets a new adapter; when no entries were kept nothing is
                // rebuilt, so the adapter already on the list stays in place.
                switch (dataType) {
                    case "Time":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Time uses its own divide method, whose copies carry the combined
                            // date-time but a null date-only field.
                            divideDataSectionForTime(scoreBoardViewSchedule_data);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                            // Scrolls to the nearest day exactly as the Time selector tap does in
                            // onClick, landing four rows past the matching header.
                            try {
                                Date nearest = Utils.getNearestDateFromCurrent(dataList);
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                String currentDate = sdf.format(nearest);
                                int pos = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i) instanceof ListSection) {
                                        if ((currentDate).equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                            pos = i;
                                            break;
                                        }
                                    }
                                }
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(pos + 4);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    // Same steps as the Field selector tap, so a response rendered here and a
                    // later tap give identical rows.
                    case "Field":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;

                    // Groups by division name, as the Division selector tap does.
                    case "Division":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;

                    // Groups by the first team's name, as the Team selector tap does.
                    case "Team":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;

            // Calendar branch: parsed and copied like the other branch, but an entry is kept only
            // when its date matches selectedDate, and no referee filter applies.
            case RESULT_GETDATE_SCHEDULE_SCORE:
                scoreBoardViewSchedule_data.clear();
                try {
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate)
                            .setPrettyPrinting().create();

                    ScoreBoardViewScheduleMainObject scheduleMainObject = gson.fromJson(result,
                            ScoreBoardViewScheduleMainObject.class);
                    success = scheduleMainObject.getSuccess();

                    if (success && scheduleMainObject.getData().size() > 0) {
                        // With an empty selectedDate nothing is kept and the render step shows
                        // nothing new; a null selectedDate throws into the catch.
                        if (selectedDate.length() > 0) {
                            for (int i = 0; i < scheduleMainObject.getData().size(); i++) {
                                ScoreBoardViewScheduleData viewScheduleData = new ScoreBoardViewScheduleData();

                                viewScheduleData.setId(scheduleMainObject.getData().get(i).getId());
                                viewScheduleData.setScoredate(scheduleMainObject.getData().get(i).getScoredate());
                                viewScheduleData.setFieldname(scheduleMainObject.getData().get(i).getFieldname());
                                viewScheduleData.setTeam1id(scheduleMainObject.getData().get(i).getTeam1id());
                                viewScheduleData.setTeam2id(scheduleMainObject.getData().get(i).getTeam2id());
                                viewScheduleData.setScoretime(scheduleMainObject.getData().get(i).getScoretime());
                                viewScheduleData.setTeam1name(scheduleMainObject.getData().get(i).getTeam1name());
                                viewScheduleData.setTeam1score(scheduleMainObject.getData().get(i).getTeam1score());
                                viewScheduleData.setTeam2name(scheduleMainObject.getData().get(i).getTeam2name());
                                viewScheduleData.setTeam2score(scheduleMainObject.getData().get(i).getTeam2score());
                                viewScheduleData.setStatus(scheduleMainObject.getData().get(i).getStatus());
                                viewScheduleData.setPoolid(scheduleMainObject.getData().get(i).getPoolid());
                                viewScheduleData.setPoolname(scheduleMainObject.getData().get(i).getPoolname());
                                viewScheduleData.setDivisionid(scheduleMainObject.getData().get(i).getDivisionid());
                                viewScheduleData.setDivisionname(scheduleMainObject.getData().get(i).getDivisionname());
                                viewScheduleData.setTimeupdated(scheduleMainObject.getData().get(i).getTimeupdated());
                                viewScheduleData.setTeam1overtimescore(scheduleMainObject.getData().get(i).getTeam1overtimescore());
                                viewScheduleData.setTeam2overtimescore(scheduleMainObject.getData().get(i).getTeam2overtimescore());
                                viewScheduleData.setTeam1pkscore(scheduleMainObject.getData().get(i).getTeam1pkscore());
                                viewScheduleData.setTeam2pkscore(scheduleMainObject.getData().get(i).getTeam2pkscore());
                                viewScheduleData.setTeam1point(scheduleMainObject.getData().get(i).getTeam1point());
                                viewScheduleData.setTeam2point(scheduleMainObject.getData().get(i).getTeam2point());
                                viewScheduleData.setType(scheduleMainObject.getData().get(i).getType());

                                viewScheduleData.setTeam1q1(scheduleMainObject.getData().get(i).getTeam1q1());
                                viewScheduleData.setTeam1q2(scheduleMainObject.getData().get(i).getTeam1q2());
                                viewScheduleData.setTeam1q3(scheduleMainObject.getData().get(i).getTeam1q3());
                                viewScheduleData.setTeam1q4(scheduleMainObject.getData().get(i).getTeam1q4());
                                viewScheduleData.setTeam1t(scheduleMainObject.getData().get(i).getTeam1t());
                                viewScheduleData.setTeam2q1(scheduleMainObject.getData().get(i).getTeam2q1());
                                viewScheduleData.setTeam2q2(scheduleMainObject.getData().get(i).getTeam2q2());
                                viewScheduleData.setTeam2q3(scheduleMainObject.getData().get(i).getTeam2q3());
                                viewScheduleData.setTeam2q4(scheduleMainObject.getData().get(i).getTeam2q4());
                                viewScheduleData.setTeam2t(scheduleMainObject.getData().get(i).getTeam2t());

                                viewScheduleData.setTeam1image(scheduleMainObject.getData().get(i).getTeam1image());
                                viewScheduleData.setTeam2image(scheduleMainObject.getData().get(i).getTeam2image());
                                viewScheduleData.setMatchnumber(scheduleMainObject.getData().get(i).getMatchnumber());
                                viewScheduleData.setTeam1h1(scheduleMainObject.getData().get(i).getTeam1h1());
                                viewScheduleData.setTeam1h2(scheduleMainObject.getData().get(i).getTeam1h2());

                                viewScheduleData.setTeam2h1(scheduleMainObject.getData().get(i).getTeam2h1());
                                viewScheduleData.setTeam2h2(scheduleMainObject.getData().get(i).getTeam2h2());

                                viewScheduleData.setTeam1v1(scheduleMainObject.getData().get(i).getTeam1v1());
                                viewScheduleData.setTeam1v2(scheduleMainObject.getData().get(i).getTeam1v2());
                                viewScheduleData.setTeam1v3(scheduleMainObject.getData().get(i).getTeam1v3());
                                viewScheduleData.setTeam1v4(scheduleMainObject.getData().get(i).getTeam1v4());
                                viewScheduleData.setTeam1v5(scheduleMainObject.getData().get(i).getTeam1v5());

                                viewScheduleData.setTeam2v1(scheduleMainObject.getData().get(i).getTeam2v1());
                                viewScheduleData.setTeam2v2(scheduleMainObject.getData().get(i).getTeam2v2());
                                viewScheduleData.setTeam2v3(scheduleMainObject.getData().get(i).getTeam2v3());
                                viewScheduleData.setTeam2v4(scheduleMainObject.getData().get(i).getTeam2v4());
                                viewScheduleData.setTeam2v5(scheduleMainObject.getData().get(i).getTeam2v5());

                                viewScheduleData.setTeam1wins(scheduleMainObject.getData().get(i).getTeam1wins());
                                viewScheduleData.setTeam2wins(scheduleMainObject.getData().get(i).getTeam2wins());


                                // Dates are parsed before the date test, so entries the test then
                                // drops are parsed as well.
                                try {
                                    viewScheduleData.setDtScoreDate(dateFormate.parse(scheduleMainObject.getData().get(i).getScoredate()));
                                    viewScheduleData.setDateTime(formate.parse(scheduleMainObject.getData().get(i).getScoredate() + " " + scheduleMainObject.getData().get(i).getScoretime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The test compares raw strings, so EVENT_DATE must match the
                                // server's scoredate text character for character; a different
                                // format or zero padding keeps nothing.
                                if (selectedDate.equals(scheduleMainObject.getData().get(i).getScoredate())) {
                                    scoreBoardViewSchedule_data.add(viewScheduleData);
                                }
                            }
                        }
                    } else {
                        // Same failure handling as the other branch: toast, hidden map button, all
                        // icons unselected.
                        message = scheduleMainObject.getMessage();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        if (scoreBoardType.equals("ScoreKeeper")) {
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        } else {
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        }
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }

                // Render step identical to the other branch, applied to the date-filtered entries.
                switch (dataType) {
                    case "Time":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSectionForTime(scoreBoardViewSchedule_data);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                            try {
                                Date nearest = Utils.getNearestDateFromCurrent(dataList);
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                String currentDate = sdf.format(nearest);
                                int pos = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i) instanceof ListSection) {
                                        if ((currentDate).equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                            pos = i;
                                            break;
                                        }
                                    }
                                }
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(pos + 4);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        break;

                    case "Field":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;

                    case "Division":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;

                    case "Team":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Ad list results are accepted but nothing is done with them here.
     */
    @Override
    public void getADList(ArrayList<AdListData> adListData) {

    }

    /**
     * Regroups scoreBoardViewSchedule_data under the given mode and sets a new adapter. "Time"
     * goes through divideDataSectionForTime and any other value through divideDataSection; there
     * is no empty check, so with no entries, or with a mode getFinalList does not know, the new
     * adapter has no rows.
     */
    public void searchData(String dataType) {
        if (dataType.equals("Time")) {
            divideDataSectionForTime(scoreBoardViewSchedule_data);
            Utils.sortAllDataList(sortedList);
            getFinalList(dataType);
            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
            viewScheduleAdapter.notifyDataSetChanged();
        } else {
            divideDataSection(scoreBoardViewSchedule_data, dataType);
            Utils.sortAllDataList(sortedList);
            getFinalList(dataType);
            viewScheduleAdapter = new ViewScheduleVolleyballQuarterAdapter(this, dataList, scoreBoardType,scoreTypeVolleyBall);
            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
            viewScheduleAdapter.notifyDataSetChanged();
        }
    }

    // The grouping key is read from list; the copied entries come from scoreBoardViewSchedule_data.
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> list, String dataType) {
        // key_name starts empty and keeps its last value when dataType matches no case; it only
        // feeds tmpDataList1, so it never changes which entries are copied.
        String key_name = "";
        tmpDataList1.clear();
        sortedList.clear();
        // Index i reads both list and scoreBoardViewSchedule_data; every call in this class passes
        // scoreBoardViewSchedule_data itself, so both reads hit the same entry.
        for (int i = 0; i < list.size(); i++) {
            switch (dataType) {
                case "Division":
                    key_name = String.valueOf(list.get(i).getDivisionname());
                    break;
                case "Field":
                    key_name = String.valueOf(list.get(i).getFieldname());
                    break;
                case "Team":
                    key_name = String.valueOf(list.get(i).getTeam1name());
                    break;
            }
            // Both branches make the same full copy and append it, so sortedList ends with one
            // copy per entry in input order; the test only decides whether the key is recorded,
            // leaving tmpDataList1 holding each distinct key once.
            if (!tmpDataList1.contains(key_name)) {
                tmpDataList1.add(key_name);
                ScoreBoardViewScheduleData viewScheduleData = new ScoreBoardViewScheduleData();
                viewScheduleData.setId(scoreBoardViewSchedule_data.get(i).getId());
                viewScheduleData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                viewScheduleData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                viewScheduleData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                viewScheduleData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                viewScheduleData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                viewScheduleData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                viewScheduleData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                viewScheduleData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                viewScheduleData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                viewScheduleData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                viewScheduleData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                viewScheduleData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                viewScheduleData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                viewScheduleData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                viewScheduleData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                viewScheduleData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                viewScheduleData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                viewScheduleData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                viewScheduleData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                viewScheduleData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                viewScheduleData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                viewScheduleData.setType(scoreBoardViewSchedule_data.get(i).getType());

                viewScheduleData.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                viewScheduleData.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                viewScheduleData.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                viewScheduleData.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                viewScheduleData.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                viewScheduleData.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                viewScheduleData.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                viewScheduleData.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                viewScheduleData.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                viewScheduleData.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                viewScheduleData.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                viewScheduleData.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());

                viewScheduleData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                viewScheduleData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                viewScheduleData.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
                viewScheduleData.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                viewScheduleData.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());

                viewScheduleData.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                viewScheduleData.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

                viewScheduleData.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                viewScheduleData.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                viewScheduleData.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                viewScheduleData.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                viewScheduleData.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

                viewScheduleData.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                viewScheduleData.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                viewScheduleData.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                viewScheduleData.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                viewScheduleData.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());

                viewScheduleData.setTeam1wins(scoreBoardViewSchedule_data.get(i).getTeam1wins());
                viewScheduleData.setTeam2wins(scoreBoardViewSchedule_data.get(i).getTeam2wins());

                // The copy's dates are parsed again from its own strings, as in completeTask; a
                // failure leaves them unset and the copy is still added.
                try {
                    viewScheduleData.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule_data.get(i).getScoredate()));
                    viewScheduleData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                sortedList.add(viewScheduleData);
            } else {
                ScoreBoardViewScheduleData viewScheduleData = new ScoreBoardViewScheduleData();
                viewScheduleData.setId(scoreBoardViewSchedule_data.get(i).getId());
                viewScheduleData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                viewScheduleData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                viewScheduleData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                viewScheduleData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                viewScheduleData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                viewScheduleData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                viewScheduleData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                viewScheduleData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                viewScheduleData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                viewScheduleData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                viewScheduleData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                viewScheduleData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                viewScheduleData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                viewScheduleData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                viewScheduleData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                viewScheduleData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                viewScheduleData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                viewScheduleData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                viewScheduleData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                viewScheduleData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                viewScheduleData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                viewScheduleData.setType(scoreBoardViewSchedule_data.get(i).getType());

                viewScheduleData.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                viewScheduleData.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                viewScheduleData.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                viewScheduleData.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                viewScheduleData.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                viewScheduleData.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                viewScheduleData.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                viewScheduleData.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                viewScheduleData.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                viewScheduleData.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                viewScheduleData.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                viewScheduleData.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());

                viewScheduleData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                viewScheduleData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                viewScheduleData.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
                viewScheduleData.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                viewScheduleData.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());

                viewScheduleData.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                viewScheduleData.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

                viewScheduleData.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                viewScheduleData.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                viewScheduleData.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                viewScheduleData.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                viewScheduleData.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

                viewScheduleData.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                viewScheduleData.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                viewScheduleData.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                viewScheduleData.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                viewScheduleData.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());

                viewScheduleData.setTeam1wins(scoreBoardViewSchedule_data.get(i).getTeam1wins());
                viewScheduleData.setTeam2wins(scoreBoardViewSchedule_data.get(i).getTeam2wins());

                try {
                    viewScheduleData.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule_data.get(i).getScoredate()));
                    viewScheduleData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                sortedList.add(viewScheduleData);
            }
        }

    }

    /**
     * Builds headed rows in dataList straight from the list passed in, without making copies,
     * after handing that list to the Utils sorter for the mode. It follows the same header rule as
     * getFinalList; the parameter hides the field of the same name, so the caller decides which
     * list is grouped.
     */
    public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> scoreBoardViewSchedule_data) {
        dataList.clear();
        tmpDataList2.clear();
        switch (dataType) {
            case "Time":
                // Time headers are titled with scoredate as stored, so two dates written
                // differently get separate headers.
                Utils.sortAllDataList(scoreBoardViewSchedule_data);
                for (int i = 0; i < scoreBoardViewSchedule_data.size(); i++) {
                    String title = scoreBoardViewSchedule_data.get(i).getScoredate();
                    if (!tmpDataList2.contains(title)) {
                        tmpDataList2.add(title);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(scoreBoardViewSchedule_data.get(i).getScoredate());
                        dataList.add(listSection);
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    } else {
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    }
                }
                break;

            case "Field":
                Utils.sortDataField(scoreBoardViewSchedule_data);
                for (int i = 0; i < scoreBoardViewSchedule_data.size(); i++) {
                    String title = scoreBoardViewSchedule_data.get(i).getFieldname();
                    if (!tmpDataList2.contains(title)) {
                        tmpDataList2.add(title);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(scoreBoardViewSchedule_data.get(i).getFieldname());
                        dataList.add(listSection);
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    } else {
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    }
                }
                break;

            case "Division":
                Utils.sortDataDivision(scoreBoardViewSchedule_data);
                for (int i = 0; i < scoreBoardViewSchedule_data.size(); i++) {
                    String title = scoreBoardViewSchedule_data.get(i).getDivisionname();
                    if (!tmpDataList2.contains(title)) {
                        tmpDataList2.add(title);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(scoreBoardViewSchedule_data.get(i).getDivisionname());
                        dataList.add(listSection);
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    } else {
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    }
                }
                break;

            case "Team":
                Utils.sortDataTeam(scoreBoardViewSchedule_data);
                for (int i = 0; i < scoreBoardViewSchedule_data.size(); i++) {
                    String title = scoreBoardViewSchedule_data.get(i).getTeam1name();
                    if (!tmpDataList2.contains(title)) {
                        tmpDataList2.add(title);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(scoreBoardViewSchedule_data.get(i).getTeam1name());
                        dataList.add(listSection);
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    } else {
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    }
                }

                break;
        }
    }

    // list only sets how many entries are read; keys and copies come from scoreBoardViewSchedule_data.
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> list) {
        // Same copy pass as divideDataSection, keyed by score date; both branches append an
        // identical copy, so sortedList receives every entry in input order.
        tmpDataList1.clear();
        sortedList.clear();
        for (int i = 0; i < list.size(); i++) {
            // The key is read from the field at index i, so list must not be longer than
            // scoreBoardViewSchedule_data.
            String key_name = String.valueOf(scoreBoardViewSchedule_data.get(i).getScoredate());
            if (!tmpDataList1.contains(key_name)) {
                tmpDataList1.add(key_name);
                ScoreBoardViewScheduleData viewScheduleData = new ScoreBoardViewScheduleData();
                viewScheduleData.setId(scoreBoardViewSchedule_data.get(i).getId());
                viewScheduleData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                viewScheduleData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                viewScheduleData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                viewScheduleData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                viewScheduleData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                viewScheduleData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                viewScheduleData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                viewScheduleData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                viewScheduleData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                viewScheduleData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                viewScheduleData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                viewScheduleData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                viewScheduleData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                viewScheduleData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                viewScheduleData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                viewScheduleData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                viewScheduleData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                viewScheduleData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                viewScheduleData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                viewScheduleData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                viewScheduleData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                viewScheduleData.setType(scoreBoardViewSchedule_data.get(i).getType());

                viewScheduleData.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                viewScheduleData.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                viewScheduleData.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                viewScheduleData.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                viewScheduleData.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                viewScheduleData.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                viewScheduleData.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                viewScheduleData.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                viewScheduleData.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                viewScheduleData.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                viewScheduleData.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                viewScheduleData.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());
                // Time copies clear the date-only field; only the combined date-time is parsed
                // below.
                viewScheduleData.setDtScoreDate(null);

                viewScheduleData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                viewScheduleData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                viewScheduleData.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
                viewScheduleData.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                viewScheduleData.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());

                viewScheduleData.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                viewScheduleData.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

                viewScheduleData.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                viewScheduleData.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                viewScheduleData.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                viewScheduleData.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                viewScheduleData.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

                viewScheduleData.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                viewScheduleData.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                viewScheduleData.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                viewScheduleData.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                viewScheduleData.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());

                viewScheduleData.setTeam1wins(scoreBoardViewSchedule_data.get(i).getTeam1wins());
                viewScheduleData.setTeam2wins(scoreBoardViewSchedule_data.get(i).getTeam2wins());

                try {
                    // A parse failure leaves the date-time unset, and the copy is still added to
                    // sortedList.
                    viewScheduleData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sortedList.add(viewScheduleData);
            } else {
                ScoreBoardViewScheduleData viewScheduleData = new ScoreBoardViewScheduleData();
                viewScheduleData.setId(scoreBoardViewSchedule_data.get(i).getId());
                viewScheduleData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                viewScheduleData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                viewScheduleData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                viewScheduleData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                viewScheduleData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                viewScheduleData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                viewScheduleData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                viewScheduleData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                viewScheduleData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                viewScheduleData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                viewScheduleData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                viewScheduleData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                viewScheduleData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                viewScheduleData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                viewScheduleData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                viewScheduleData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                viewScheduleData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                viewScheduleData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                viewScheduleData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                viewScheduleData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                viewScheduleData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                viewScheduleData.setType(scoreBoardViewSchedule_data.get(i).getType());

                viewScheduleData.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                viewScheduleData.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                viewScheduleData.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                viewScheduleData.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                viewScheduleData.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                viewScheduleData.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                viewScheduleData.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                viewScheduleData.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                viewScheduleData.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                viewScheduleData.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                viewScheduleData.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                viewScheduleData.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());
                viewScheduleData.setDtScoreDate(null);

                viewScheduleData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                viewScheduleData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                viewScheduleData.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
                viewScheduleData.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                viewScheduleData.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());

                viewScheduleData.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                viewScheduleData.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

                viewScheduleData.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                viewScheduleData.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                viewScheduleData.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                viewScheduleData.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                viewScheduleData.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

                viewScheduleData.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                viewScheduleData.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                viewScheduleData.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                viewScheduleData.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                viewScheduleData.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());

                viewScheduleData.setTeam1wins(scoreBoardViewSchedule_data.get(i).getTeam1wins());
                viewScheduleData.setTeam2wins(scoreBoardViewSchedule_data.get(i).getTeam2wins());


                try {
                    viewScheduleData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sortedList.add(viewScheduleData);
            }
        }
    }

    /**
     * Shows a banner: Glide loads imageURL into imgBannerAd, which then slides up, and a tap opens
     * EventDetailViewEventWebview with websiteURL under the WEBSITEURL key. Each call replaces the
     * image and the click listener.
     */
    public void getADBanner(final String imageURL, final String websiteURL) {
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        ImageView imgBannerAd = (ImageView) findViewById(R.id.imgBannerAd);
        Glide.with(this).load(imageURL).into(imgBannerAd);
        imgBannerAd.startAnimation(slideUp);
        // The URL parameters are declared final so this anonymous listener can capture them.
        imgBannerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", websiteURL);
                Intent intent = new Intent(ViewScheduleVolleyballQuarterActivity.this, EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Slide transition for entering the web view screen.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Turns sortedList into the rows the adapter shows: it clears dataList and the title record,
     * sorts sortedList with the sorter for the mode, then walks it, adding a ListSection header
     * the first time a title appears, followed by the entry. A mode matching no case leaves
     * dataList empty.
     */
    public void getFinalList(String dataType) {
        dataList.clear();
        tmpDataList2.clear();
        switch (dataType) {
            case "Time":
                Utils.sortAllDataList(sortedList);
                for (int i = 0; i < sortedList.size(); i++) {
                    String title = sortedList.get(i).getScoredate();
                    // Headers here are keyed by the scoredate text; tmpDataList2.contains is a
                    // linear search, so the walk costs entries times distinct titles.
                    if (!tmpDataList2.contains(title)) {
                        tmpDataList2.add(title);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(sortedList.get(i).getScoredate());
                        dataList.add(listSection);
                        dataList.add(sortedList.get(i));
                    } else {
                        dataList.add(sortedList.get(i));
                    }
                }
                break;

            case "Field":
                // The field sort decides the order in which field headers appear.
                Utils.sortDataField(sortedList);
                for (int i = 0; i < sortedList.size(); i++) {
                    String title = sortedList.get(i).getFieldname();
                    // Example: field names in sorted order Court 1, Court 1, Court 2 give five
                    // rows: header Court 1, entry, entry, header Court 2, entry. A title gets only
                    // one header, so entries share it only if the sort puts equal titles next to
                    // each other.
                    if (!tmpDataList2.contains(title)) {
                        tmpDataList2.add(title);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(sortedList.get(i).getFieldname());
                        dataList.add(listSection);
                        dataList.add(sortedList.get(i));
                    } else {
                        dataList.add(sortedList.get(i));
                    }
                }
                break;

            case "Division":
                // Division rows follow the same pattern with division names as titles.
                Utils.sortDataDivision(sortedList);
                for (int i = 0; i < sortedList.size(); i++) {
                    String title = sortedList.get(i).getDivisionname();
                    if (!tmpDataList2.contains(title)) {
                        tmpDataList2.add(title);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(sortedList.get(i).getDivisionname());
                        dataList.add(listSection);
                        dataList.add(sortedList.get(i));
                    } else {
                        dataList.add(sortedList.get(i));
                    }
                }
                break;

            case "Team":
                // Team rows are titled by the first team's name only, matching the key used in
                // divideDataSection.
                Utils.sortDataTeam(sortedList);
                for (int i = 0; i < sortedList.size(); i++) {
                    String title = sortedList.get(i).getTeam1name();
                    if (!tmpDataList2.contains(title)) {
                        tmpDataList2.add(title);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(sortedList.get(i).getTeam1name());
                        dataList.add(listSection);
                        dataList.add(sortedList.get(i));
                    } else {
                        dataList.add(sortedList.get(i));
                    }
                }
                break;
        }
    }
}
