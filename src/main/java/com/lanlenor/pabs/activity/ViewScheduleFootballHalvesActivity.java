/*
 * Shows a match schedule in a ListView, fetched from one of several server endpoints picked by the
 * SCOREBOARD_TYPE intent extra, with rows grouped under section headers by date, field, division
 * or team. onCreate binds the views through initUI, reads the extras and starts an
 * AsyncVolleyRequest, whose response comes back through completeTask with a request code.
 * completeTask parses the JSON with Gson into the master list scoreBoardViewSchedule_data, then
 * the grouping chain divideDataSection or divideDataSectionForTime, a Utils sort and getFinalList
 * rebuilds dataList and a fresh adapter. The chosen grouping is kept in dataType and saved through
 * PrefManager, so onCreate reads it back on later visits, and an ad banner arrives separately
 * through getADBanner.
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
import com.lanlenor.pabs.adapter.ViewScheduleFootballHalvesAdapter;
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
 * Routes every tap on its views through one onClick switch, receives network results through
 * completeTask with the request code it passed, and gets ad callbacks through getADList and
 * getADBanner. The same instance is handed to AsyncVolleyRequest both as context and as the result
 * listener, so each response ends up in completeTask on this activity.
 */
public class ViewScheduleFootballHalvesActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner, ADListListner {

    /**
     * Request code passed to AsyncVolleyRequest for every schedule fetch except Calendar, and
     * matched again as a case label in completeTask. Both codes are final ints set from constants,
     * so Java treats them as constant expressions; removing final would stop them compiling as
     * switch labels.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0;
    /**
     * Request code used only by the Calendar type, in onCreate and on refresh; completeTask
     * handles it in a separate branch that keeps only games whose score date equals selectedDate.
     */
    public final int RESULT_GETDATE_SCHEDULE_SCORE = 1;
    /**
     * Current grouping key. The tab clicks set it to "Time", "Field", "Division" or "Team", it is
     * saved through PrefManager on each click, and onCreate loads it back, so completeTask
     * rebuilds the list with the grouping the user picked last.
     */
    public String dataType;
    private LinearLayout layoutTime, layoutField, layoutDivision, layoutTeam;
    private ImageView imgTime, imgField, imgDivision, imgTeam;
    private Button btnViewmap_scheduleScore;
    private ListView listview_ScoreBoard_viewSchedulecore;
    private ImageView scoreboard_backimageView, scoreboard_refresh, img_score_close;
    private TextView scoreboard_title;
    private EditText et_score_Search;
    private RelativeLayout layoutSearchBox;

    /**
     * Values copied from the launching intent's extras. Which of them are filled depends on the
     * scoreBoardType case in onCreate, for example teamId and teamName only for the team-based
     * types, divisionID only for OverAllStanding and selectedDate only for Calendar.
     */
    private String scoreBoardType, eventName, eventId, teamName, teamId, divisionName, divisionID, selectedDate;
    /**
     * Filled only for the beach score types in onCreate and sent back to the server unchanged as
     * the ispoolplay and bracketid request fields on first load and on refresh.
     */
    private String ispoolplay, bracketId;
    /**
     * Read from the REFEREE_NAME extra in the Referee case; completeTask keeps a game for the
     * Referee type only when one of its referee entries has a refid equal to this value.
     */
    private String refereeName;

    /**
     * Helpers built at construction time with the activity as context. The preference manager
     * stores the grouping choice, the connection detector gates every network request, and the ad
     * API is given the activity twice, and the activity implements ADListListner, whose callbacks
     * getADList and getADBanner are defined below.
     */
    private PrefManager prefrence = new PrefManager(this);
    private ConnectionDetector cd = new ConnectionDetector(this);
    private AdListAPI addList = new AdListAPI(this, this);
    /**
     * Name and value pairs that onCreate and the refresh branches append before each POST; the
     * same list object is passed to every AsyncVolleyRequest, including the GET requests for
     * Referee and ScoreKeeper, where it is still empty.
     */
    private List<Pair<String, String>> params = new ArrayList<>();
    /**
     * Flattened rows handed to the adapter, mixing ListSection header objects with
     * ScoreBoardViewScheduleData game rows. getFinalList and searchDataList clear and refill this
     * one list instance, and a new adapter is built over it after each rebuild.
     */
    private List<ListData> dataList = new ArrayList<>();

    private ViewScheduleFootballHalvesAdapter viewScheduleAdapter;
    /**
     * Result flag and server message from the last parsed response. success is a boxed Boolean, so
     * a response without it unboxes to a NullPointerException in completeTask, which that method
     * catches.
     */
    private Boolean success;
    private String message;
    /**
     * Master list of games from the latest response, cleared at the start of both completeTask
     * branches. Every regrouping, whether from a tab click, the search close icon or a new
     * response, starts again from this list.
     */
    private ArrayList<ScoreBoardViewScheduleData> scoreBoardViewSchedule_data = new ArrayList<>();
    /**
     * Working copies produced by the divide methods and then sorted and grouped by getFinalList.
     * Each divide call clears it first, so it only ever holds the copies from the latest
     * regrouping.
     */
    private ArrayList<ScoreBoardViewScheduleData> sortedList = new ArrayList<ScoreBoardViewScheduleData>();
    private ArrayList<ScoreBoardViewScheduleData> filterDataList = new ArrayList<ScoreBoardViewScheduleData>();

    /**
     * Two scratch lists of grouping keys already seen: tmpDataList1 is filled by the divide
     * methods and tmpDataList2 by getFinalList and searchDataList, where it decides when a new
     * section header is inserted.
     */
    private ArrayList<String> tmpDataList1 = new ArrayList<String>();
    private ArrayList<String> tmpDataList2 = new ArrayList<String>();

    // For Formatting date
    private DateFormat formate = new SimpleDateFormat("MM/dd/yyyy hh:mm aa",
            Locale.US);
    /**
     * formate parses a score date joined to its score time, so the time has to be in two-digit
     * 12-hour form with an AM or PM marker; dateFormate parses the date part alone. Both use
     * Locale.US so the AM and PM markers are read the same on any device locale, and a string that
     * does not match throws ParseException, which each caller catches and logs.
     */
    private DateFormat dateFormate = new SimpleDateFormat("MM/dd/yyyy",
            Locale.US);

    /**
     * Handles every registered tap. The four grouping tabs save the new dataType, mark their own
     * radio icon and rebuild the list from the master data; the refresh icon refetches with the
     * same request the screen started with; the back icon closes the screen; and the search box
     * and its close icon toggle the close icon and reset the search.
     */
    @Override
    public void onClick(View v) {

        // Short alpha animation loaded on each click; only the back, refresh and first icon in the
        // refresh branches play it, the tab cases load it without using it.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        switch (v.getId()) {

            // Date grouping. Unlike the other three tabs it uses divideDataSectionForTime and,
            // after showing the list, scrolls toward the section for the date picked from the
            // data.
            case R.id.layoutTime:
                dataType = "Time";
                // Saved at once so that the next time this screen opens, onCreate restores this
                // grouping and completeTask shows the data in it.
                prefrence.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                // Nothing is rebuilt while the master list is empty, so tapping a tab before data
                // arrives only changes the icons and the saved choice; the list keeps its current
                // adapter.
                if (scoreBoardViewSchedule_data.size() > 0) {
                    // Order matters: the divide step refills sortedList from the master list, the
                    // sort orders it, and getFinalList turns it into headers plus rows in
                    // dataList; calling getFinalList first would group the previous sortedList
                    // contents.
                    divideDataSectionForTime(scoreBoardViewSchedule_data);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    // A new adapter is created over dataList and set on the ListView each time
                    // rather than updating the old one, so any text filter applied to the previous
                    // adapter is dropped with it.
                    viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList,
                            scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore
                            .setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();

                    try {

                        // Utils.getNearestDateFromCurrent picks a date from dataList; it is
                        // printed in month/day/year form so it can be compared with the section
                        // titles, which getFinalList copies straight from each game's score date
                        // string.
                        Date date = Utils.getNearestDateFromCurrent(dataList);
                        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                        String dateString = format.format(date);
                        // Stays 0 when no section title matches, so the scroll target then falls
                        // back to row 4.
                        int positionIndex = 0;
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i) instanceof ListSection) {
                                // The match is a plain case-insensitive string comparison, so it
                                // only finds a header when the server's score date text uses the
                                // same zero-padded month/day/year layout as the formatter.
                                if (dateString.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                    positionIndex = i;
                                    break;
                                }
                            }
                        }

                        // The target is four rows past the matched header: a header found at index
                        // 10 gives smoothScrollToPosition(14), and no match gives 4.
                        listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(positionIndex + 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Field grouping: divideDataSection keys by field name, and getFinalList("Field")
            // inserts one header per field name.
            case R.id.layoutField:
                dataType = "Field";
                prefrence.setViewScheduleDataType(dataType);
                imgField.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                if (scoreBoardViewSchedule_data.size() > 0) {
                    divideDataSection(scoreBoardViewSchedule_data, dataType);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList,
                            scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore
                            .setAdapter(viewScheduleAdapter);

                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;

            // Division grouping, built the same way as the Field tab but keyed by division name.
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
                    viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList,
                            scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore
                            .setAdapter(viewScheduleAdapter);

                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;

            // Team grouping, keyed only by the first team's name, so a game appears once, under
            // its team 1 name, and not under team 2.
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
                    viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList,
                            scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore
                            .setAdapter(viewScheduleAdapter);

                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;

            // Closes the screen with the same slide animation as the system back key in
            // onBackPressed.
            case R.id.scoreboard_backimageView:
                scoreboard_backimageView.startAnimation(myAnim);
                finish();
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_in_right);
                break;

            // Refetches using the same endpoint and fields that onCreate used for this
            // scoreBoardType. Referee and ScoreKeeper have no branch here because onCreate hides
            // the refresh icon for those types.
            case R.id.scoreboard_refresh:
                scoreboard_refresh.startAnimation(myAnim);
                // String comparisons on scoreBoardType; a type without a matching branch makes the
                // refresh tap do nothing beyond the animation.
                if (scoreBoardType.equals("PoolPlay")) {
                    if (cd.isConnectingToInternet()) {
                        // Pool play request body: the event id, the public-side flag "1", and the
                        // device's time zone offset in minutes from Utils.
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        // Starts the POST with a please-wait message; the response is delivered to
                        // completeTask with RESULT_GET_SCHEDULE_SCORE, which clears and refills
                        // the master list.
                        new AsyncVolleyRequest(
                                getResources().getString(R.string.please_wait),
                                ViewScheduleFootballHalvesActivity.this, params,
                                ViewScheduleFootballHalvesActivity.this,
                                RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                                .execute(Config.viewScheduleScore_poolplay_score_url);
						// All four radio icons are shown unselected while the request runs;
						// completeTask marks the icon for dataType again once data with at least
						// one game arrives.
						imgField.startAnimation(myAnim);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
					} else {
                        // Without a connection no request is sent and the current list stays on
                        // screen; only a short toast is shown.
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("OverAllStanding")) {
                    // Standings request: sends the shared token from MyConstants and the division
                    // id instead of an event id, to the all-standings URL.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("token", MyConstants.token));
                        params.add(new Pair<String, String>("divisionid", divisionID));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(
                                getResources().getString(R.string.please_wait),
                                ViewScheduleFootballHalvesActivity.this, params,
                                ViewScheduleFootballHalvesActivity.this,
                                RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                                .execute(Config.viewScheduleScore_allStandings_score_url);
						imgField.startAnimation(myAnim);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
					} else {
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }

                } else if (scoreBoardType.equals("ScheduleList")) {
                    // Team schedule request for ScheduleList, posted with the team id to the
                    // schedule list URL.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(
                                getResources().getString(R.string.please_wait),
                                ViewScheduleFootballHalvesActivity.this, params,
                                ViewScheduleFootballHalvesActivity.this,
                                RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                                .execute(Config.viewScheduleScore_list_url);
						imgField.startAnimation(myAnim);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
					} else {
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("Calendar")) {
                    // Calendar refetches the whole event from the pool play URL but with
                    // RESULT_GETDATE_SCHEDULE_SCORE, so completeTask again keeps only games on
                    // selectedDate.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(
                                getResources().getString(R.string.please_wait),
                                ViewScheduleFootballHalvesActivity.this, params,
                                ViewScheduleFootballHalvesActivity.this,
                                RESULT_GETDATE_SCHEDULE_SCORE, Request.Method.POST, false)
                                .execute(Config.viewScheduleScore_poolplay_score_url);
						imgField.startAnimation(myAnim);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
					} else {
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreEvent")) {
                    // Beach event request: like pool play but also forwards the ispoolplay value
                    // taken from the intent.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(
                                getResources().getString(R.string.please_wait),
                                ViewScheduleFootballHalvesActivity.this, params,
                                ViewScheduleFootballHalvesActivity.this,
                                RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                                .execute(Config.viewScheduleScore_poolplay_score_url);
						imgField.startAnimation(myAnim);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
					} else {
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreTeam")) {
                    // Beach team request: the team id plus ispoolplay, to the schedule list URL.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(
                                getResources().getString(R.string.please_wait),
                                ViewScheduleFootballHalvesActivity.this, params,
                                ViewScheduleFootballHalvesActivity.this,
                                RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                                .execute(Config.viewScheduleScore_list_url);
						imgField.startAnimation(myAnim);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
					} else {
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreBracketTeam")) {
                    // Bracket team request: adds bracketid to the beach team fields. This branch
                    // leaves the radio icons as they are while the request runs.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("bracketid", bracketId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(
                                getResources().getString(R.string.please_wait),
                                ViewScheduleFootballHalvesActivity.this, params,
                                ViewScheduleFootballHalvesActivity.this,
                                RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                                .execute(Config.viewScheduleScore_list_url);
                    } else {
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // Tapping the search field only reveals the close icon; the filtering itself runs from
            // the TextWatcher set in onCreate.
            case R.id.et_score_Search:
                img_score_close.setVisibility(View.VISIBLE);
                break;

            // Clearing the text fires the TextWatcher with an empty string, and searchData then
            // rebuilds the full grouped list in the current dataType, replacing the filtered
            // adapter.
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                et_score_Search.setText("");
                searchData(dataType);
                break;

            default:
                break;
        }
    }

    /**
     * Finishes with the same slide animation as the back icon, so both exits look the same.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    /**
     * Sets up the screen: binds views, restores the saved grouping, reads the launch extras and
     * starts the first fetch for the given scoreBoardType, then wires the search box. The data
     * itself arrives later in completeTask.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard_viewschedulescore);
        // Status bar colouring needs API 21 or later, so older devices keep the theme's default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        // Must run before anything below, since the switch sets the title, hides the refresh icon
        // or search box and these fields are null until initUI binds them.
        initUI();

        // Restores the grouping saved by the tab clicks; completeTask switches on this value when
        // the first response arrives.
        dataType = prefrence.getViewScheduleDataType();

        // Every case reads SCOREBOARD_TYPE and EVENT_ID; the other keys depend on the type, so a
        // caller must supply the extras that its case below reads.
        Bundle extras = getIntent().getExtras();
        scoreBoardType = extras.getString("SCOREBOARD_TYPE");
        eventId = extras.getString("EVENT_ID");
        // Asks for ads for this screen with the user id and event id; a banner, if any, comes back
        // through getADBanner.
        addList.apiCallAdList("ScoreBoardViewSchedule", prefrence.getUserId(), eventId);

        // Each case reads its own extras, sets the title and, when online, starts exactly one
        // request; an unknown type falls to default and nothing is loaded.
        switch (scoreBoardType) {
            // Referee view: shows the event's schedule, later narrowed in completeTask to games
            // whose referee list holds refereeName.
            case "Referee":
                eventName = extras.getString("EVENT_NAME");
                refereeName = extras.getString("REFEREE_NAME");
                scoreboard_title.setText(eventName);

                // No refresh for this type, which is why the refresh branches in onClick have no
                // Referee case.
                scoreboard_refresh.setVisibility(View.GONE);
                if (cd.isConnectingToInternet()) {
                    // A GET request whose fields are all put in the query string: token, username,
                    // event id and time zone offset in minutes; params is still empty at this
                    // point.
                    String url = Config.referee_getSchedule_url + "?token=" + MyConstants.token + "&username=" + MyConstants.username + "&eventid=" + eventId + "&timezone_offset_minutes=" + Utils.getTimeZoneOffsetInMinutes();
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.GET, false).execute(url);
                } else {
                    Toast.makeText(this, getResources().getString(
                            R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            // Score keeper view: the same GET layout as Referee but on the score keeper URL, and
            // completeTask keeps every returned game for this type.
            case "ScoreKeeper":
                eventName = extras.getString("EVENT_NAME");
                scoreboard_title.setText(eventName);

                scoreboard_refresh.setVisibility(View.GONE);
                if (cd.isConnectingToInternet()) {
                    String url = Config.scorekeeper_getschedule_url + "?token=" + MyConstants.token + "&username=" + MyConstants.username + "&eventid=" + eventId + "&timezone_offset_minutes=" + Utils.getTimeZoneOffsetInMinutes();
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.GET, false).execute(url);
                } else {
                    Toast.makeText(this, getResources().getString(
                            R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            // Pool play for one event, titled with the event name.
            case "PoolPlay":
                eventName = extras.getString("EVENT_NAME");
                scoreboard_title.setText(eventName);

                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                            .execute(Config.viewScheduleScore_poolplay_score_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            // Standings view for a division; the title is the division name and the request
            // carries the division id and token instead of an event id.
            case "OverAllStanding":
                divisionID = extras.getString("DIVISION_ID");
                divisionName = extras.getString("DIVISION_NAME");
                scoreboard_title.setText(divisionName);

                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("token", MyConstants.token));
                    params.add(new Pair<String, String>("divisionid", divisionID));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                            .execute(Config.viewScheduleScore_allStandings_score_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            // Team schedule; the search box is hidden for this type, so the text filter cannot be
            // used here.
            case "ScheduleList":
                layoutSearchBox
                        .setVisibility(View.GONE);
                teamId = extras.getString("TEAM_ID");
                teamName = extras.getString("TEAM_NAME");
                scoreboard_title.setText(teamName);

                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                            .execute(Config.viewScheduleScore_list_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            // Calendar view: the search box is hidden and selectedDate comes from EVENT_DATE;
            // completeTask compares it as a string with each game's score date, so the caller must
            // pass it in the same text form the server uses.
            case "Calendar":
                layoutSearchBox
                        .setVisibility(View.GONE);
                eventId = extras.getString("EVENT_ID");
                eventName = extras.getString("EVENT_NAME");
                selectedDate = extras.getString("EVENT_DATE");
                scoreboard_title.setText(eventName);

                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GETDATE_SCHEDULE_SCORE, Request.Method.POST, false)
                            .execute(Config.viewScheduleScore_poolplay_score_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            // Beach event schedule; ISPOOLPLAY is forwarded as is to the server.
            case "beachScoreEvent":
                eventName = extras.getString("EVENT_NAME");
                ispoolplay = extras.getString("ISPOOLPLAY");
                scoreboard_title.setText(eventName);

                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                            .execute(Config.viewScheduleScore_poolplay_score_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            // Beach team schedule, titled with the team name.
            case "beachScoreTeam":
                teamId = extras.getString("TEAM_ID");
                teamName = extras.getString("TEAM_NAME");
                ispoolplay = extras.getString("ISPOOLPLAY");
                scoreboard_title.setText(teamName);

                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                            .execute(Config.viewScheduleScore_list_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            // Beach bracket schedule for one team, adding BRACKET_ID to the request.
            case "beachScoreBracketTeam":
                teamId = extras.getString("TEAM_ID");
                teamName = extras.getString("TEAM_NAME");
                ispoolplay = extras.getString("ISPOOLPLAY");
                bracketId = extras.getString("BRACKET_ID");
                scoreboard_title.setText(teamName);

                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("bracketid", bracketId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(
                            getResources().getString(R.string.please_wait),
                            ViewScheduleFootballHalvesActivity.this, params,
                            ViewScheduleFootballHalvesActivity.this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false)
                            .execute(Config.viewScheduleScore_list_url);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            // Any other type sends no request, so the list stays empty and the tabs only change
            // their icons.
            default:
                break;
        }

        // Registers the screen view under the screen label followed by eventName, which only the
        // event-based cases set.
        MyApplication.setScreenTracking(this, getResources().getString(
                R.string.view_schedule_screen) + eventName,
                "ViewScheduleFootballHalvesActivity");

        // Live search over the current adapter. Both onTextChanged and afterTextChanged pass the
        // text on, so each keystroke filters twice through two different adapter entry points.
        et_score_Search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    // Calls the adapter's own filter method; before the first response
                    // viewScheduleAdapter is null, and the catch turns that NullPointerException
                    // into a logged trace.
                    viewScheduleAdapter.filter(s
                            .toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the adapter's standard Android Filter, which works off the UI thread and
                // publishes its results later; the null check covers typing before any data has
                // arrived.
                if (viewScheduleAdapter != null) {
                    viewScheduleAdapter.getFilter().filter(
                            s.toString());
                }
            }
        });

        // Handles the keyboard's search action so pressing it closes the keyboard instead of
        // moving focus or inserting text.
        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed: the close icon is hidden and the soft
                // keyboard is dismissed, while the filtered list stays as typed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    img_score_close.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                // Any other editor action returns false so the system applies its default
                // handling.
                return false;
            }
        });
    }

    /**
     * The lifecycle overrides only forward to the superclass; no state is saved or restored here,
     * so a recreated activity refetches from onCreate.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Finds every view in the content layout and registers this activity as their click listener.
     * onCreate calls it straight after setContentView, and every later use of these fields relies
     * on that order.
     */
    public void initUI() {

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
        // Enables the ListView's built-in text filtering, which works together with the adapter
        // filter driven by the search box.
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);

        btnViewmap_scheduleScore = (Button) findViewById(R.id.btnViewmap_scheduleScore);
        et_score_Search = (EditText) findViewById(R.id.et_score_Search);
        img_score_close = (ImageView) findViewById(R.id.img_score_close);

        // Back, refresh, the four grouping tabs, the map button, the close icon and the search
        // field all go to the single onClick switch of this class.
        scoreboard_backimageView.setOnClickListener(this);
        scoreboard_refresh.setOnClickListener(this);

        layoutTime.setOnClickListener(this);
        layoutField.setOnClickListener(this);
        layoutDivision.setOnClickListener(this);
        layoutTeam.setOnClickListener(this);

        btnViewmap_scheduleScore.setOnClickListener(this);
        img_score_close.setOnClickListener(this);
        et_score_Search.setOnClickListener(this);

        // Bound last but still before onCreate's switch, which hides it for ScheduleList and
        // Calendar.
        layoutSearchBox = (RelativeLayout) findViewById(R.id.layoutSearchBox);
    }

    /**
     * Get Complete Data
     */

    @Override
    public void completeTask(String result, int from) {

        // Handles every response delivered by AsyncVolleyRequest, dispatched on the request code.
        // Both branches clear the master list, parse the JSON, copy the games they keep, and then
        // rebuild the list in the current grouping; a failed or empty response leaves the master
        // list empty.
        switch (from) {

            case RESULT_GET_SCHEDULE_SCORE:

                // Cleared before parsing so that a failed response leaves no stale games behind;
                // the ListView itself keeps its old adapter until a non-empty rebuild below
                // replaces it.
                scoreBoardViewSchedule_data.clear();
                try {

                    // Gson is told the API's date pattern from Utils so any Date fields in the
                    // response can be read; pretty printing only affects writing JSON and has no
                    // effect on fromJson.
                    Gson gson2 = new GsonBuilder()
                            .setDateFormat(Utils.apiDateFormate)
                            .setPrettyPrinting()
                            .create();

                    // Gson returns null for a null or empty result string, and the next line then
                    // throws a NullPointerException, which the catch below handles by only
                    // logging.
                    ScoreBoardViewScheduleMainObject scoreboardViewScheduleobj =
                            gson2.fromJson(result,
                                    ScoreBoardViewScheduleMainObject.class);

                    success = scoreboardViewScheduleobj.getSuccess();


                    // Rows are copied only when the server reports success and sends at least one
                    // game; otherwise the server's message is shown.
                    if (success && scoreboardViewScheduleobj.getData().size() > 0) {

                        // Referee responses are narrowed to the games assigned to this referee;
                        // every other type keeps all games.
                        if (scoreBoardType.equals("Referee")) {
                            for (int i = 0; i < scoreboardViewScheduleobj.getData().size(); i++) {
                                // Each game is copied field by field into a new
                                // ScoreBoardViewScheduleData, so the displayed objects are
                                // separate from the Gson result objects; a field added to the
                                // model has to be added to every copy block in this class.
                                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                                data.setId(scoreboardViewScheduleobj.getData().get(i).getId());
                                data.setScoredate(scoreboardViewScheduleobj.getData().get(i).getScoredate());
                                data.setFieldname(scoreboardViewScheduleobj.getData().get(i).getFieldname());
                                data.setTeam1id(scoreboardViewScheduleobj.getData().get(i).getTeam1id());
                                data.setTeam2id(scoreboardViewScheduleobj.getData().get(i).getTeam2id());
                                data.setScoretime(scoreboardViewScheduleobj.getData().get(i).getScoretime());
                                data.setTeam1name(scoreboardViewScheduleobj.getData().get(i).getTeam1name());
                                data.setTeam1score(scoreboardViewScheduleobj.getData().get(i).getTeam1score());
                                data.setTeam2name(scoreboardViewScheduleobj.getData().get(i).getTeam2name());
                                data.setTeam2score(scoreboardViewScheduleobj.getData().get(i).getTeam2score());
                                data.setStatus(scoreboardViewScheduleobj.getData().get(i).getStatus());
                                data.setPoolid(scoreboardViewScheduleobj.getData().get(i).getPoolid());
                                data.setPoolname(scoreboardViewScheduleobj.getData().get(i).getPoolname());
                                data.setDivisionid(scoreboardViewScheduleobj.getData().get(i).getDivisionid());
                                data.setDivisionname(scoreboardViewScheduleobj.getData().get(i).getDivisionname());
                                data.setTimeupdated(scoreboardViewScheduleobj.getData().get(i).getTimeupdated());
                                data.setTeam1overtimescore(scoreboardViewScheduleobj.getData().get(i).getTeam1overtimescore());
                                data.setTeam2overtimescore(scoreboardViewScheduleobj.getData().get(i).getTeam2overtimescore());
                                data.setTeam1pkscore(scoreboardViewScheduleobj.getData().get(i).getTeam1pkscore());
                                data.setTeam2pkscore(scoreboardViewScheduleobj.getData().get(i).getTeam2pkscore());
                                data.setTeam1point(scoreboardViewScheduleobj.getData().get(i).getTeam1point());
                                data.setTeam2point(scoreboardViewScheduleobj.getData().get(i).getTeam2point());
                                data.setType(scoreboardViewScheduleobj.getData().get(i).getType());
                                data.setTeam1q1(scoreboardViewScheduleobj.getData().get(i).getTeam1q1());
                                data.setTeam1q2(scoreboardViewScheduleobj.getData().get(i).getTeam1q2());
                                data.setTeam1q3(scoreboardViewScheduleobj.getData().get(i).getTeam1q3());
                                data.setTeam1q4(scoreboardViewScheduleobj.getData().get(i).getTeam1q4());
                                data.setTeam1t(scoreboardViewScheduleobj.getData().get(i).getTeam1t());
                                data.setTeam2q1(scoreboardViewScheduleobj.getData().get(i).getTeam2q1());
                                data.setTeam2q2(scoreboardViewScheduleobj.getData().get(i).getTeam2q2());
                                data.setTeam2q3(scoreboardViewScheduleobj.getData().get(i).getTeam2q3());
                                data.setTeam2q4(scoreboardViewScheduleobj.getData().get(i).getTeam2q4());
                                data.setTeam2t(scoreboardViewScheduleobj.getData().get(i).getTeam2t());
                                data.setRefereeList(scoreboardViewScheduleobj.getData().get(i).getRefereeList());
                                data.setScoreKeeperList(scoreboardViewScheduleobj.getData().get(i).getScoreKeeperList());

                                data.setTeam1image(scoreboardViewScheduleobj.getData().get(i).getTeam1image());
                                data.setTeam2image(scoreboardViewScheduleobj.getData().get(i).getTeam2image());
                                data.setMatchnumber(scoreboardViewScheduleobj.getData().get(i).getMatchnumber());

                                data.setTeam1h1(scoreboardViewScheduleobj.getData().get(i).getTeam1h1());
                                data.setTeam1h2(scoreboardViewScheduleobj.getData().get(i).getTeam1h2());
                                data.setTeam2h1(scoreboardViewScheduleobj.getData().get(i).getTeam2h1());
                                data.setTeam2h2(scoreboardViewScheduleobj.getData().get(i).getTeam2h2());

                                data.setTeam1v1(scoreboardViewScheduleobj.getData().get(i).getTeam1v1());
                                data.setTeam1v2(scoreboardViewScheduleobj.getData().get(i).getTeam1v2());
                                data.setTeam1v3(scoreboardViewScheduleobj.getData().get(i).getTeam1v3());
                                data.setTeam1v4(scoreboardViewScheduleobj.getData().get(i).getTeam1v4());
                                data.setTeam1v5(scoreboardViewScheduleobj.getData().get(i).getTeam1v5());

                                data.setTeam2v1(scoreboardViewScheduleobj.getData().get(i).getTeam2v1());
                                data.setTeam2v2(scoreboardViewScheduleobj.getData().get(i).getTeam2v2());
                                data.setTeam2v3(scoreboardViewScheduleobj.getData().get(i).getTeam2v3());
                                data.setTeam2v4(scoreboardViewScheduleobj.getData().get(i).getTeam2v4());
                                data.setTeam2v5(scoreboardViewScheduleobj.getData().get(i).getTeam2v5());

                                // Fills the parsed date and the combined date-time used for
                                // sorting. If the first parse fails neither is set; if only the
                                // second fails the date is set but the date-time is not.
                                try {
                                    data.setDtScoreDate(dateFormate.parse(scoreboardViewScheduleobj.getData().get(i).getScoredate()));
                                    data.setDateTime(formate.parse(scoreboardViewScheduleobj.getData().get(i).getScoredate() + " " + scoreboardViewScheduleobj.getData().get(i).getScoretime()));
                                } catch (ParseException pe) {
                                    pe.printStackTrace();
                                }

                                // Rebuilds the referee list as new EditScoreRefereeModel objects
                                // carrying only refid and scoreid. A game whose referee list is
                                // null throws here, which ends the whole loop in the outer catch;
                                // games added before it stay in the list.
                                ArrayList<EditScoreRefereeModel> ref = new ArrayList<>();
                                EditScoreRefereeModel status;
                                for (int j = 0; j < data.getRefereeList().size(); j++) {
                                    status = new EditScoreRefereeModel();
                                    status.setRefid(data.getRefereeList().get(j).getRefid());
                                    status.setScoreid(data.getRefereeList().get(j).getScoreid());
                                    ref.add(status);
                                }
                                data.setRefereeList(ref);

                                // Same rebuild for score keepers, keeping only scorekeeperid and
                                // scoreid on each new model.
                                ArrayList<EditScoreScoreKeeperModel> setlist = new ArrayList<>();
                                EditScoreScoreKeeperModel status1;
                                for (int j = 0; j < data.getScoreKeeperList().size(); j++) {
                                    status1 = new EditScoreScoreKeeperModel();
                                    status1.setScorekeeperid(data.getScoreKeeperList().get(j).getScorekeeperid());
                                    status1.setScoreid(data.getScoreKeeperList().get(j).getScoreid());
                                    setlist.add(status1);

                                }
                                data.setScoreKeeperList(setlist);

                                // The game is added once for every referee entry whose refid
                                // equals refereeName, so a game with no matching entry is not
                                // shown at all.
                                for (int j = 0; j < ref.size(); j++) {
                                    if (ref.get(j).getRefid().equals(refereeName)) {
                                        scoreBoardViewSchedule_data.add(data);
                                    }
                                }
                            }
                        } else {
                            // All other types keep every game from the response, in the server's
                            // order; grouping and sorting happen later.
                            for (int i = 0; i < scoreboardViewScheduleobj.getData().size(); i++) {
                                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                                data.setId(scoreboardViewScheduleobj.getData().get(i).getId());
                                data.setScoredate(scoreboardViewScheduleobj.getData().get(i).getScoredate());
                                data.setFieldname(scoreboardViewScheduleobj.getData().get(i).getFieldname());
                                data.setTeam1id(scoreboardViewScheduleobj.getData().get(i).getTeam1id());
                                data.setTeam2id(scoreboardViewScheduleobj.getData().get(i).getTeam2id());
                                data.setScoretime(scoreboardViewScheduleobj.getData().get(i).getScoretime());
                                data.setTeam1name(scoreboardViewScheduleobj.getData().get(i).getTeam1name());
                                data.setTeam1score(scoreboardViewScheduleobj.getData().get(i).getTeam1score());
                                data.setTeam2name(scoreboardViewScheduleobj.getData().get(i).getTeam2name());
                                data.setTeam2score(scoreboardViewScheduleobj.getData().get(i).getTeam2score());
                                data.setStatus(scoreboardViewScheduleobj.getData().get(i).getStatus());
                                data.setPoolid(scoreboardViewScheduleobj.getData().get(i).getPoolid());
                                data.setPoolname(scoreboardViewScheduleobj.getData().get(i).getPoolname());
                                data.setDivisionid(scoreboardViewScheduleobj.getData().get(i).getDivisionid());
                                data.setDivisionname(scoreboardViewScheduleobj.getData().get(i).getDivisionname());
                                data.setTimeupdated(scoreboardViewScheduleobj.getData().get(i).getTimeupdated());
                                data.setTeam1overtimescore(scoreboardViewScheduleobj.getData().get(i).getTeam1overtimescore());
                                data.setTeam2overtimescore(scoreboardViewScheduleobj.getData().get(i).getTeam2overtimescore());
                                data.setTeam1pkscore(scoreboardViewScheduleobj.getData().get(i).getTeam1pkscore());
                                data.setTeam2pkscore(scoreboardViewScheduleobj.getData().get(i).getTeam2pkscore());
                                data.setTeam1point(scoreboardViewScheduleobj.getData().get(i).getTeam1point());
                                data.setTeam2point(scoreboardViewScheduleobj.getData().get(i).getTeam2point());
                                data.setType(scoreboardViewScheduleobj.getData().get(i).getType());
                                data.setTeam1q1(scoreboardViewScheduleobj.getData().get(i).getTeam1q1());
                                data.setTeam1q2(scoreboardViewScheduleobj.getData().get(i).getTeam1q2());
                                data.setTeam1q3(scoreboardViewScheduleobj.getData().get(i).getTeam1q3());
                                data.setTeam1q4(scoreboardViewScheduleobj.getData().get(i).getTeam1q4());
                                data.setTeam1t(scoreboardViewScheduleobj.getData().get(i).getTeam1t());
                                data.setTeam2q1(scoreboardViewScheduleobj.getData().get(i).getTeam2q1());
                                data.setTeam2q2(scoreboardViewScheduleobj.getData().get(i).getTeam2q2());
                                data.setTeam2q3(scoreboardViewScheduleobj.getData().get(i).getTeam2q3());
                                data.setTeam2q4(scoreboardViewScheduleobj.getData().get(i).getTeam2q4());
                                data.setTeam2t(scoreboardViewScheduleobj.getData().get(i).getTeam2t());
                                data.setRefereeList(scoreboardViewScheduleobj.getData().get(i).getRefereeList());
                                data.setScoreKeeperList(scoreboardViewScheduleobj.getData().get(i).getScoreKeeperList());

                                data.setTeam1image(scoreboardViewScheduleobj.getData().get(i).getTeam1image());
                                data.setTeam2image(scoreboardViewScheduleobj.getData().get(i).getTeam2image());
                                data.setMatchnumber(scoreboardViewScheduleobj.getData().get(i).getMatchnumber());

                                data.setTeam1h1(scoreboardViewScheduleobj.getData().get(i).getTeam1h1());
                                data.setTeam1h2(scoreboardViewScheduleobj.getData().get(i).getTeam1h2());
                                data.setTeam2h1(scoreboardViewScheduleobj.getData().get(i).getTeam2h1());
                                data.setTeam2h2(scoreboardViewScheduleobj.getData().get(i).getTeam2h2());

                                data.setTeam1v1(scoreboardViewScheduleobj.getData().get(i).getTeam1v1());
                                data.setTeam1v2(scoreboardViewScheduleobj.getData().get(i).getTeam1v2());
                                data.setTeam1v3(scoreboardViewScheduleobj.getData().get(i).getTeam1v3());
                                data.setTeam1v4(scoreboardViewScheduleobj.getData().get(i).getTeam1v4());
                                data.setTeam1v5(scoreboardViewScheduleobj.getData().get(i).getTeam1v5());

                                data.setTeam2v1(scoreboardViewScheduleobj.getData().get(i).getTeam2v1());
                                data.setTeam2v2(scoreboardViewScheduleobj.getData().get(i).getTeam2v2());
                                data.setTeam2v3(scoreboardViewScheduleobj.getData().get(i).getTeam2v3());
                                data.setTeam2v4(scoreboardViewScheduleobj.getData().get(i).getTeam2v4());
                                data.setTeam2v5(scoreboardViewScheduleobj.getData().get(i).getTeam2v5());

                                try {
                                    data.setDtScoreDate(dateFormate.parse(scoreboardViewScheduleobj.getData().get(i).getScoredate()));
                                    data.setDateTime(formate.parse(scoreboardViewScheduleobj.getData().get(i).getScoredate() + " " + scoreboardViewScheduleobj.getData().get(i).getScoretime()));
                                } catch (ParseException pe) {
                                    pe.printStackTrace();
                                }


                                ArrayList<EditScoreRefereeModel> ref = new ArrayList<>();
                                EditScoreRefereeModel status;
                                for (int j = 0; j < data.getRefereeList().size(); j++) {
                                    status = new EditScoreRefereeModel();
                                    status.setRefid(data.getRefereeList().get(j).getRefid());
                                    status.setScoreid(data.getRefereeList().get(j).getScoreid());
                                    ref.add(status);

                                }
                                data.setRefereeList(ref);

                                ArrayList<EditScoreScoreKeeperModel> setlist = new ArrayList<>();
                                EditScoreScoreKeeperModel status1;
                                for (int j = 0; j < data.getScoreKeeperList().size(); j++) {
                                    status1 = new EditScoreScoreKeeperModel();
                                    status1.setScorekeeperid(data.getScoreKeeperList().get(j).getScorekeeperid());
                                    status1.setScoreid(data.getScoreKeeperList().get(j).getScoreid());
                                    setlist.add(status1);

                                }
                                data.setScoreKeeperList(setlist);

                                // Added unconditionally, unlike the Referee branch.
                                scoreBoardViewSchedule_data.add(data);
                            }
                        }

                    } else {
                        // Reached when success is false or the data list is empty: the server's
                        // message is toasted, and a null message makes Toast show an empty text.
                        message = scoreboardViewScheduleobj.getMessage();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

                        // Both branches hide the map button, so a failed or empty response hides
                        // it for every type.
                        if (scoreBoardType.equals("ScoreKeeper")) {
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        } else {
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        }

                        // All radio icons are cleared; since the master list is empty, the rebuild
                        // below does nothing and no tab is marked as selected.
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }

                } catch (NullPointerException | JsonParseException e) {
                    // Only NullPointerException and JsonParseException are caught here; any other
                    // exception leaves this method before the rebuild below.
                    e.printStackTrace();
                }


                // Runs after the try whether parsing worked or not; each case rebuilds only when
                // the master list has games, so after a failed fetch the previous rows remain on
                // screen.
                switch (dataType) {
                    case "Time":
                        // Same steps as the Time tab in onClick: mark the icon, group by date,
                        // sort, build headers and rows, set a new adapter, then scroll near the
                        // chosen date.
                        if (scoreBoardViewSchedule_data.size() > 0) {

                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSectionForTime(scoreBoardViewSchedule_data);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();


                            try {


                                // The row search works as in onClick: the first header whose title
                                // equals the formatted date sets positionIndex, and the list
                                // scrolls to that index plus 4.
                                Date date = Utils.getNearestDateFromCurrent(dataList);
                                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                String dateString = format.format(date);
                                int positionIndex = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i) instanceof ListSection) {
                                        if (dateString.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                            positionIndex = i;
                                            break;
                                        }
                                    }
                                }

                                // For example, a matching header at index 6 scrolls to row 10;
                                // with no match the target is row 4.
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(positionIndex + 4);

                            } catch (Exception ex) {

                                ex.printStackTrace();
                            }
                        }
                        break;

                    // Field grouping after a response, identical to the Field tab in onClick.
                    case "Field":
                        if (scoreBoardViewSchedule_data.size() > 0) {

                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);

                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;

                    // Division grouping after a response, identical to the Division tab in
                    // onClick.
                    case "Division":
                        if (scoreBoardViewSchedule_data.size() > 0) {

                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();

                        }
                        break;

                    // Team grouping after a response, keyed by the first team's name.
                    case "Team":
                        if (scoreBoardViewSchedule_data.size() > 0) {

                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }

                break;


            // Calendar responses: the whole event is fetched and only games whose score date
            // string equals selectedDate are kept.
            case RESULT_GETDATE_SCHEDULE_SCORE:

                // Cleared first, so a day with no games ends with an empty master list and no
                // rebuild below.
                scoreBoardViewSchedule_data.clear();
                try {

                    Gson gson2 = new GsonBuilder()
                            .setDateFormat(Utils.apiDateFormate)
                            .setPrettyPrinting()
                            .create();

                    ScoreBoardViewScheduleMainObject scoreboardViewScheduleobj =
                            gson2.fromJson(result,
                                    ScoreBoardViewScheduleMainObject.class);

                    success = scoreboardViewScheduleobj.getSuccess();

                    // Same success and non-empty check as the other branch; a failure toasts the
                    // server's message.
                    if (success && scoreboardViewScheduleobj.getData().size() > 0) {

                        // An empty selectedDate keeps no games at all, and a null one throws a
                        // NullPointerException that the catch below logs.
                        if (selectedDate.length() > 0) {

                            for (int i = 0; i < scoreboardViewScheduleobj.getData().size(); i++) {
                                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                                // The same field-by-field copy as the other branch, except that
                                // the referee and score keeper lists are not copied in this
                                // branch.
                                data.setId(scoreboardViewScheduleobj.getData().get(i).getId());
                                data.setScoredate(scoreboardViewScheduleobj.getData().get(i).getScoredate());
                                data.setFieldname(scoreboardViewScheduleobj.getData().get(i).getFieldname());
                                data.setTeam1id(scoreboardViewScheduleobj.getData().get(i).getTeam1id());
                                data.setTeam2id(scoreboardViewScheduleobj.getData().get(i).getTeam2id());
                                data.setScoretime(scoreboardViewScheduleobj.getData().get(i).getScoretime());
                                data.setTeam1name(scoreboardViewScheduleobj.getData().get(i).getTeam1name());
                                data.setTeam1score(scoreboardViewScheduleobj.getData().get(i).getTeam1score());
                                data.setTeam2name(scoreboardViewScheduleobj.getData().get(i).getTeam2name());
                                data.setTeam2score(scoreboardViewScheduleobj.getData().get(i).getTeam2score());
                                data.setStatus(scoreboardViewScheduleobj.getData().get(i).getStatus());
                                data.setPoolid(scoreboardViewScheduleobj.getData().get(i).getPoolid());
                                data.setPoolname(scoreboardViewScheduleobj.getData().get(i).getPoolname());
                                data.setDivisionid(scoreboardViewScheduleobj.getData().get(i).getDivisionid());
                                data.setDivisionname(scoreboardViewScheduleobj.getData().get(i).getDivisionname());
                                data.setTimeupdated(scoreboardViewScheduleobj.getData().get(i).getTimeupdated());
                                data.setTeam1overtimescore(scoreboardViewScheduleobj.getData().get(i).getTeam1overtimescore());
                                data.setTeam2overtimescore(scoreboardViewScheduleobj.getData().get(i).getTeam2overtimescore());
                                data.setTeam1pkscore(scoreboardViewScheduleobj.getData().get(i).getTeam1pkscore());
                                data.setTeam2pkscore(scoreboardViewScheduleobj.getData().get(i).getTeam2pkscore());
                                data.setTeam1point(scoreboardViewScheduleobj.getData().get(i).getTeam1point());
                                data.setTeam2point(scoreboardViewScheduleobj.getData().get(i).getTeam2point());
                                data.setType(scoreboardViewScheduleobj.getData().get(i).getType());
                                data.setTeam1q1(scoreboardViewScheduleobj.getData().get(i).getTeam1q1());
                                data.setTeam1q2(scoreboardViewScheduleobj.getData().get(i).getTeam1q2());
                                data.setTeam1q3(scoreboardViewScheduleobj.getData().get(i).getTeam1q3());
                                data.setTeam1q4(scoreboardViewScheduleobj.getData().get(i).getTeam1q4());
                                data.setTeam1t(scoreboardViewScheduleobj.getData().get(i).getTeam1t());
                                data.setTeam2q1(scoreboardViewScheduleobj.getData().get(i).getTeam2q1());
                                data.setTeam2q2(scoreboardViewScheduleobj.getData().get(i).getTeam2q2());
                                data.setTeam2q3(scoreboardViewScheduleobj.getData().get(i).getTeam2q3());
                                data.setTeam2q4(scoreboardViewScheduleobj.getData().get(i).getTeam2q4());
                                data.setTeam2t(scoreboardViewScheduleobj.getData().get(i).getTeam2t());

                                data.setTeam1image(scoreboardViewScheduleobj.getData().get(i).getTeam1image());
                                data.setTeam2image(scoreboardViewScheduleobj.getData().get(i).getTeam2image());
                                data.setMatchnumber(scoreboardViewScheduleobj.getData().get(i).getMatchnumber());

                                data.setTeam1h1(scoreboardViewScheduleobj.getData().get(i).getTeam1h1());
                                data.setTeam1h2(scoreboardViewScheduleobj.getData().get(i).getTeam1h2());
                                data.setTeam2h1(scoreboardViewScheduleobj.getData().get(i).getTeam2h1());
                                data.setTeam2h2(scoreboardViewScheduleobj.getData().get(i).getTeam2h2());

                                data.setTeam1v1(scoreboardViewScheduleobj.getData().get(i).getTeam1v1());
                                data.setTeam1v2(scoreboardViewScheduleobj.getData().get(i).getTeam1v2());
                                data.setTeam1v3(scoreboardViewScheduleobj.getData().get(i).getTeam1v3());
                                data.setTeam1v4(scoreboardViewScheduleobj.getData().get(i).getTeam1v4());
                                data.setTeam1v5(scoreboardViewScheduleobj.getData().get(i).getTeam1v5());

                                data.setTeam2v1(scoreboardViewScheduleobj.getData().get(i).getTeam2v1());
                                data.setTeam2v2(scoreboardViewScheduleobj.getData().get(i).getTeam2v2());
                                data.setTeam2v3(scoreboardViewScheduleobj.getData().get(i).getTeam2v3());
                                data.setTeam2v4(scoreboardViewScheduleobj.getData().get(i).getTeam2v4());
                                data.setTeam2v5(scoreboardViewScheduleobj.getData().get(i).getTeam2v5());
                                // The parsed date and date-time are filled the same way here; a
                                // parse failure leaves them unset and only logs.
                                try {
                                    data.setDtScoreDate(dateFormate.parse(scoreboardViewScheduleobj.getData().get(i).getScoredate()));
                                    data.setDateTime(formate.parse(scoreboardViewScheduleobj.getData().get(i).getScoredate() + " " + scoreboardViewScheduleobj.getData().get(i).getScoretime()));
                                } catch (ParseException pe) {
                                    pe.printStackTrace();
                                }

                                // The comparison is on the raw strings, so a selectedDate of the
                                // same day written differently, such as without leading zeros,
                                // matches nothing.
                                if (selectedDate.equals(scoreboardViewScheduleobj.getData().get(i).getScoredate())) {
                                    scoreBoardViewSchedule_data.add(data);
                                }
                            }
                        }

                    } else {
                        // Failure or empty response: the server's message is toasted and the map
                        // button hidden, as in the other branch.
                        message = scoreboardViewScheduleobj.getMessage();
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


                // Rebuilds the Calendar list in the saved grouping, with the same four cases and
                // the same empty-list guard as the branch above.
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
                            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();


                            // With only one date kept, the Time grouping yields at most one date
                            // header, so the scroll search finds it at index 0 when the nearest
                            // date matches it.
                            try {


                                Date date = Utils.getNearestDateFromCurrent(dataList);
                                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                String dateString = format.format(date);
                                int positionIndex = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i) instanceof ListSection) {
                                        if (dateString.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                            positionIndex = i;
                                            break;
                                        }
                                    }
                                }

                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(positionIndex + 4);

                            } catch (Exception ex) {

                                ex.printStackTrace();
                            }
                        }
                        break;

                    // Field grouping of the single day's games.
                    case "Field":
                        if (scoreBoardViewSchedule_data.size() > 0) {

                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);

                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;

                    // Division grouping of the single day's games.
                    case "Division":
                        if (scoreBoardViewSchedule_data.size() > 0) {

                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();

                        }
                        break;

                    // Team grouping of the single day's games.
                    case "Team":
                        if (scoreBoardViewSchedule_data.size() > 0) {

                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Refills sortedList with fresh copies of every game in the master list, in order, and records
     * in tmpDataList1 each distinct key of the chosen kind. Both branches build the same copy, so
     * sortedList ends with one entry per game whatever the keys are.
     */
    public void divideDataSection(
            final ArrayList<ScoreBoardViewScheduleData> data, final String filterValue) {

        // Both scratch lists are emptied first, so repeated tab taps never add copies on top of
        // earlier ones.
        tmpDataList1.clear();
        sortedList.clear();

        for (int i = 0; i < data.size(); i++) {

            // Key for this game by filterValue; any value other than Team, Field or Division
            // leaves it as an empty string, so all games share one key.
            String callingApp = "";

            switch (filterValue) {

                case "Team":
                    // String.valueOf turns a null name into the text "null", so games without a
                    // team 1 name still get a key instead of throwing.
                    callingApp = String.valueOf(data.get(i).getTeam1name());
                    break;

                case "Field":
                    callingApp = String.valueOf(data.get(i).getFieldname());
                    break;

                case "Division":
                    callingApp = String.valueOf(data.get(i).getDivisionname());
                    break;

                default:
                    break;
            }

            // The first game with a given key records it in tmpDataList1; for example keys A, B, A
            // give tmpDataList1 = [A, B] while sortedList still receives three copies.
            if (!tmpDataList1.contains(callingApp)) {
                tmpDataList1.add(callingApp);
                ScoreBoardViewScheduleData viewScheduledata = new ScoreBoardViewScheduleData();
                // Reads from the master list by index i rather than from data; every caller passes
                // scoreBoardViewSchedule_data, so both refer to the same game.
                viewScheduledata.setId(scoreBoardViewSchedule_data.get(i).getId());
                viewScheduledata.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                viewScheduledata.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                viewScheduledata.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                viewScheduledata.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                viewScheduledata.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                viewScheduledata.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                viewScheduledata.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                viewScheduledata.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                viewScheduledata.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                viewScheduledata.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                viewScheduledata.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                viewScheduledata.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                viewScheduledata.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                viewScheduledata.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                viewScheduledata.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                viewScheduledata.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                viewScheduledata.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                viewScheduledata.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                viewScheduledata.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                viewScheduledata.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                viewScheduledata.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                viewScheduledata.setType(scoreBoardViewSchedule_data.get(i).getType());
                viewScheduledata.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                viewScheduledata.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                viewScheduledata.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                viewScheduledata.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                viewScheduledata.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                viewScheduledata.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                viewScheduledata.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                viewScheduledata.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                viewScheduledata.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                viewScheduledata.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                viewScheduledata.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                viewScheduledata.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());

                viewScheduledata.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                viewScheduledata.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                viewScheduledata.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());

                viewScheduledata.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                viewScheduledata.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
                viewScheduledata.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                viewScheduledata.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

                viewScheduledata.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                viewScheduledata.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                viewScheduledata.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                viewScheduledata.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                viewScheduledata.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

                viewScheduledata.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                viewScheduledata.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                viewScheduledata.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                viewScheduledata.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                viewScheduledata.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());
                // Recomputes the date and the date-time from the strings, so the copies do not
                // depend on the parse done in completeTask.
                try {
                    viewScheduledata.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule_data.get(i).getScoredate()));
                    viewScheduledata.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                // Copy appended in master-list order; the sort calls after this method set the
                // final order.
                sortedList.add(viewScheduledata);
            } else {
                // A repeated key makes the same copy as the first-seen case; only tmpDataList1
                // differs between the two branches.
                ScoreBoardViewScheduleData viewScheduledata = new ScoreBoardViewScheduleData();
                viewScheduledata.setId(scoreBoardViewSchedule_data.get(i).getId());
                viewScheduledata.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                viewScheduledata.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                viewScheduledata.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                viewScheduledata.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                viewScheduledata.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                viewScheduledata.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                viewScheduledata.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                viewScheduledata.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                viewScheduledata.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                viewScheduledata.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                viewScheduledata.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                viewScheduledata.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                viewScheduledata.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                viewScheduledata.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                viewScheduledata.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                viewScheduledata.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                viewScheduledata.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                viewScheduledata.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                viewScheduledata.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                viewScheduledata.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                viewScheduledata.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                viewScheduledata.setType(scoreBoardViewSchedule_data.get(i).getType());
                viewScheduledata.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                viewScheduledata.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                viewScheduledata.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                viewScheduledata.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                viewScheduledata.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                viewScheduledata.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                viewScheduledata.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                viewScheduledata.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                viewScheduledata.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                viewScheduledata.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());

                viewScheduledata.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                viewScheduledata.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());

                viewScheduledata.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                viewScheduledata.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                viewScheduledata.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());

                viewScheduledata.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                viewScheduledata.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
                viewScheduledata.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                viewScheduledata.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

                viewScheduledata.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                viewScheduledata.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                viewScheduledata.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                viewScheduledata.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                viewScheduledata.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

                viewScheduledata.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                viewScheduledata.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                viewScheduledata.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                viewScheduledata.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                viewScheduledata.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());
                try {
                    viewScheduledata.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule_data.get(i).getScoredate()));
                    viewScheduledata.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                sortedList.add(viewScheduledata);
            }
        }
    }

    /**
     * Date-grouping counterpart of divideDataSection: refills sortedList with a copy of each game
     * and records each distinct score date string in tmpDataList1.
     */
    public void divideDataSectionForTime(
            final ArrayList<ScoreBoardViewScheduleData> data) {

        // Both scratch lists are cleared so a later regrouping starts again from the master list.
        tmpDataList1.clear();
        sortedList.clear();

        for (int i = 0; i < data.size(); i++) {

            String callingApp = "";

            // The key is the raw score date string, so two spellings of the same day count as
            // different keys.
            callingApp = String.valueOf(scoreBoardViewSchedule_data.get(i)
                    .getScoredate());

            if (!tmpDataList1.contains(callingApp)) {
                tmpDataList1.add(callingApp);

                ScoreBoardViewScheduleData viewScheduledata = new ScoreBoardViewScheduleData();
                viewScheduledata.setId(scoreBoardViewSchedule_data.get(i).getId());
                viewScheduledata.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                viewScheduledata.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                viewScheduledata.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                viewScheduledata.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                viewScheduledata.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                viewScheduledata.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                viewScheduledata.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                viewScheduledata.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                viewScheduledata.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                viewScheduledata.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                viewScheduledata.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                viewScheduledata.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                viewScheduledata.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                viewScheduledata.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                viewScheduledata.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                viewScheduledata.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                viewScheduledata.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                viewScheduledata.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                viewScheduledata.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                viewScheduledata.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                viewScheduledata.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                viewScheduledata.setType(scoreBoardViewSchedule_data.get(i).getType());
                viewScheduledata.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                viewScheduledata.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                viewScheduledata.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                viewScheduledata.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                viewScheduledata.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                viewScheduledata.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                viewScheduledata.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                viewScheduledata.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                viewScheduledata.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                viewScheduledata.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                viewScheduledata.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                viewScheduledata.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());
                // The date-only field is set to null on these copies; only the combined date-time
                // is filled, just below.
                viewScheduledata.setDtScoreDate(null);

                viewScheduledata.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                viewScheduledata.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                viewScheduledata.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());

                viewScheduledata.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                viewScheduledata.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
                viewScheduledata.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                viewScheduledata.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

                viewScheduledata.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                viewScheduledata.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                viewScheduledata.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                viewScheduledata.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                viewScheduledata.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

                viewScheduledata.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                viewScheduledata.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                viewScheduledata.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                viewScheduledata.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                viewScheduledata.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());
                try {
                    // Only the date-time is parsed here; when the time string does not fit the
                    // hour, minute and AM or PM pattern it stays unset and the error is logged.
                    viewScheduledata.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                // First game for this date, appended in master-list order.
                sortedList.add(viewScheduledata);
            } else {
                ScoreBoardViewScheduleData viewScheduledata = new ScoreBoardViewScheduleData();
                viewScheduledata.setId(scoreBoardViewSchedule_data.get(i).getId());
                viewScheduledata.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                viewScheduledata.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                viewScheduledata.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                viewScheduledata.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                viewScheduledata.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                viewScheduledata.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                viewScheduledata.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                viewScheduledata.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                viewScheduledata.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                viewScheduledata.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                viewScheduledata.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                viewScheduledata.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                viewScheduledata.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                viewScheduledata.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                viewScheduledata.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                viewScheduledata.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                viewScheduledata.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                viewScheduledata.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                viewScheduledata.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                viewScheduledata.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                viewScheduledata.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                viewScheduledata.setType(scoreBoardViewSchedule_data.get(i).getType());
                viewScheduledata.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                viewScheduledata.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                viewScheduledata.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                viewScheduledata.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                viewScheduledata.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                viewScheduledata.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                viewScheduledata.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                viewScheduledata.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                viewScheduledata.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                viewScheduledata.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                viewScheduledata.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                viewScheduledata.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());
                // Repeated dates are copied the same way, again with the date-only field cleared.
                viewScheduledata.setDtScoreDate(null);

                viewScheduledata.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                viewScheduledata.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                viewScheduledata.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());

                viewScheduledata.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                viewScheduledata.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
                viewScheduledata.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                viewScheduledata.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

                viewScheduledata.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                viewScheduledata.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                viewScheduledata.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                viewScheduledata.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                viewScheduledata.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

                viewScheduledata.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                viewScheduledata.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                viewScheduledata.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                viewScheduledata.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                viewScheduledata.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());
                try {
                    viewScheduledata.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                // Appended like the first-seen case, so sortedList always ends up with as many
                // copies as there are games.
                sortedList.add(viewScheduledata);
            }
        }
    }

    /**
     * Ad list callback from AdListAPI; this screen leaves it empty and reacts only to the banner
     * callback below.
     */
    @Override
    public void getADList(ArrayList<AdListData> data) {

    }

    /**
     * Shows the ad banner: the image at adImgurl is loaded into the banner view and slides up, and
     * a tap opens adUrl in the in-app web view screen.
     */
    @Override
    public void getADBanner(final String adImgurl, final String adUrl) {

        Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        // The banner view is looked up here rather than in initUI, so it is bound only once an ad
        // arrives.
        ImageView imgBannerAd = (ImageView) findViewById(R.id.imgBannerAd);
        // Glide loads the image asynchronously and tied to this activity's lifecycle, so the
        // banner may appear after the animation has started.
        Glide.with(this).load(adImgurl).into(imgBannerAd);
        imgBannerAd.startAnimation(slideUpAnimation);

        // Each banner callback replaces the click listener, so a tap opens the URL from the most
        // recent ad.
        imgBannerAd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Bundle conData = new Bundle();
                // The web view screen reads the link from the WEBSITEURL extra.
                conData.putString("WEBSITEURL", adUrl);
                Intent intent = new Intent(ViewScheduleFootballHalvesActivity.this,
                        EventDetailViewEventWebview.class);
                intent.putExtras(conData);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Turns sortedList into the rows of dataList: for the given filter it sorts, then walks the
     * games and inserts a ListSection header whose title is the game's key the first time that key
     * appears, followed by the game itself. An unrecognised filter leaves dataList empty.
     */
    public void getFinalList(final String filter) {

        // dataList is the list the adapter is built on, so it is emptied and refilled in place;
        // tmpDataList2 is reset so headers are decided afresh.
        dataList.clear();
        tmpDataList2.clear();

        switch (filter) {

            case "Team":

                // Sorted before grouping; headers are inserted only on first sight of a key, so
                // rows of one team stay together under one header only if the sort puts them next
                // to each other.
                Utils.sortDataTeam(sortedList);

                for (int j = 0; j < sortedList.size(); j++) {

                    String dataTypeName = sortedList.get(j).getTeam1name();

                    // Worked case: team keys A, A, B give [header A, game, game, header B, game],
                    // that is five rows from three games.
                    if (!tmpDataList2.contains(dataTypeName)) {
                        tmpDataList2.add(dataTypeName);
                        ListSection datatype = new ListSection();
                        datatype.setTitle(sortedList.get(j).getTeam1name());
                        dataList.add(datatype);

                        dataList.add(sortedList.get(j));
                    } else {
                        dataList.add(sortedList.get(j));
                    }
                }
                break;

            case "Field":

                // Field names are sorted, then one header is added per distinct field name.
                Utils.sortDataField(sortedList);

                for (int j = 0; j < sortedList.size(); j++) {

                    String dataTypeName = sortedList.get(j).getFieldname();

                    if (!tmpDataList2.contains(dataTypeName)) {
                        tmpDataList2.add(dataTypeName);
                        ListSection datatype = new ListSection();
                        datatype.setTitle(sortedList.get(j).getFieldname());
                        dataList.add(datatype);

                        dataList.add(sortedList.get(j));
                    } else {
                        dataList.add(sortedList.get(j));
                    }
                }
                break;

            case "Division":

                // Same grouping on division names.
                Utils.sortDataDivision(sortedList);

                for (int j = 0; j < sortedList.size(); j++) {

                    String dataTypeName = sortedList.get(j)
                            .getDivisionname();

                    if (!tmpDataList2.contains(dataTypeName)) {
                        tmpDataList2.add(dataTypeName);
                        ListSection datatype = new ListSection();
                        datatype.setTitle(sortedList.get(j).getDivisionname());
                        dataList.add(datatype);

                        dataList.add(sortedList.get(j));
                    } else {
                        dataList.add(sortedList.get(j));
                    }
                }
                break;

            // The date list is sorted again here even though the callers already ran the same sort
            // on sortedList.
            case "Time":

                Utils.sortAllDataList(sortedList);

                for (int j = 0; j < sortedList.size(); j++) {

                    String dataTypeName = sortedList.get(j).getScoredate();

                    // One header per distinct score date string; the title is that raw string,
                    // which the scroll logic later compares with the formatted nearest date.
                    if (!tmpDataList2.contains(dataTypeName)) {
                        tmpDataList2.add(dataTypeName);
                        ListSection datatype = new ListSection();
                        datatype.setTitle(sortedList.get(j).getScoredate());
                        dataList.add(datatype);

                        dataList.add(sortedList.get(j));
                    } else {
                        dataList.add(sortedList.get(j));
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the unfiltered list in the given grouping from the master list, in the same order
     * of steps as the tab clicks; it is called from the close icon with the current dataType.
     */
    public void searchData(String filter) {

        // Date grouping needs divideDataSectionForTime; all other values go to divideDataSection,
        // which keys them all the same when the value is not Team, Field or Division.
        if (filter.equals("Time")) {

            divideDataSectionForTime(scoreBoardViewSchedule_data);
            Utils.sortAllDataList(sortedList);
            getFinalList(filter);
            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
            viewScheduleAdapter.notifyDataSetChanged();

        } else {

            divideDataSection(scoreBoardViewSchedule_data, filter);
            Utils.sortAllDataList(sortedList);
            getFinalList(filter);
            // A fresh adapter replaces the filtered one, so the search box's earlier filter no
            // longer applies to what is shown.
            viewScheduleAdapter = new ViewScheduleFootballHalvesAdapter(this, dataList, scoreBoardType);
            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
            viewScheduleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Groups a caller-supplied game list straight into dataList, without copying: the list passed
     * in is sorted in place and its own objects become the rows.
     */
    public void searchDataList(String filter, ArrayList<ScoreBoardViewScheduleData> data) {

        // Both the row list and the header keys are reset, as in getFinalList.
        dataList.clear();
        tmpDataList2.clear();

        switch (filter) {

            case "Team":

                // Team grouping over the given list: sort, then insert a header on the first sight
                // of each team 1 name.
                Utils.sortDataTeam(data);

                for (int j = 0; j < data.size(); j++) {

                    String dataTypeName = data.get(j).getTeam1name();

                    if (!tmpDataList2.contains(dataTypeName)) {
                        tmpDataList2.add(dataTypeName);
                        ListSection datatype = new ListSection();
                        datatype.setTitle(data.get(j).getTeam1name());
                        dataList.add(datatype);

                        dataList.add(data.get(j));
                    } else {
                        dataList.add(data.get(j));
                    }
                }
                break;

            case "Field":

                // Field grouping over the given list.
                Utils.sortDataField(data);

                for (int j = 0; j < data.size(); j++) {

                    String dataTypeName = data.get(j).getFieldname();

                    if (!tmpDataList2.contains(dataTypeName)) {
                        tmpDataList2.add(dataTypeName);
                        ListSection datatype = new ListSection();
                        datatype.setTitle(data.get(j).getFieldname());
                        dataList.add(datatype);

                        dataList.add(data.get(j));
                    } else {
                        dataList.add(data.get(j));
                    }
                }
                break;

            case "Division":

                // Division grouping over the given list.
                Utils.sortDataDivision(data);

                for (int j = 0; j < data.size(); j++) {

                    String dataTypeName = data.get(j)
                            .getDivisionname();

                    if (!tmpDataList2.contains(dataTypeName)) {
                        tmpDataList2.add(dataTypeName);
                        ListSection datatype = new ListSection();
                        datatype.setTitle(data.get(j).getDivisionname());
                        dataList.add(datatype);

                        dataList.add(data.get(j));
                    } else {
                        dataList.add(data.get(j));
                    }
                }
                break;

            // Date grouping over the given list, with one header per distinct raw score date
            // string, for example dates D1, D2, D2 give [header D1, game, header D2, game, game].
            case "Time":

                Utils.sortAllDataList(data);

                for (int j = 0; j < data.size(); j++) {

                    String dataTypeName = data.get(j).getScoredate();

                    if (!tmpDataList2.contains(dataTypeName)) {
                        tmpDataList2.add(dataTypeName);
                        ListSection datatype = new ListSection();
                        datatype.setTitle(data.get(j).getScoredate());
                        dataList.add(datatype);

                        dataList.add(data.get(j));
                    } else {
                        dataList.add(data.get(j));
                    }
                }

                break;
        }
    }
}
