/*
 * Shows a game schedule with scores as a sectioned list, for several viewer types chosen by the
 * SCOREBOARD_TYPE intent extra. onCreate picks an endpoint and parameters for that type and starts
 * an AsyncVolleyRequest, and completeTask parses the JSON reply into ScoreBoardViewScheduleData
 * records kept in scoreBoardViewSchedule_data. Every rebuild then runs divideDataSection or
 * divideDataSectionForTime to copy the records into sortedList, then getFinalList to sort them and
 * insert ListSection headers into dataList, and finally sets a new ViewScheduleOtherAdapter on the
 * ListView. The grouping mode in dataType is shared by onClick, completeTask and searchData and is
 * saved through PrefManager, while a separate ad request fills a banner image.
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

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.ViewScheduleOtherAdapter;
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
 * This class shows for all type(ScoreKeeper, Referre , etc) of view and edit score
 */
public class ViewScheduleOtherActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner, ADListListner {

	/**
	 * Replaced by a new instance on every rebuild and holds the shared dataList. It stays null
	 * until the first list is built, which is why the search watcher wraps its filter call in a
	 * try/catch.
	 */
	private ViewScheduleOtherAdapter viewScheduleAdapter;

	private ImageView scoreboard_backimageView;
	private ImageView scoreboard_refresh;

	private TextView scoreboard_title;

	/**
	 * The four grouping rows and their radio icons. A rebuild sets one icon to the selected
	 * drawable and the other three to the outer drawable, and refresh or an empty response resets
	 * all of them to the outer drawable.
	 */
	private LinearLayout layoutTime;
	private LinearLayout layoutField;
	private LinearLayout layoutDivision;
	private LinearLayout layoutTeam;
	private ImageView imgTime;
	private ImageView imgField;
	private ImageView imgDivision;
	private ImageView imgTeam;
	private ListView listview_ScoreBoard_viewSchedulecore;

	/**
	 * Result codes passed to each AsyncVolleyRequest and handed back to completeTask. That method
	 * uses them to choose between the plain handler (0) and the handler that keeps only games on
	 * the selected date (1), which only the Calendar type asks for.
	 */
	public final int RESULT_GET_SCHEDULE_SCORE = 0;
	public final int RESULT_GETDATE_SCHEDULE_SCORE = 1;

	/**
	 * Current grouping mode, one of Time, Field, Division or Team. onCreate reads it from
	 * PrefManager, the four grouping rows in onClick change and save it, and completeTask reads it
	 * to pick how the list is built. Any other value builds nothing.
	 */
	public String dataType;

	/**
	 * Taken from the SCOREBOARD_TYPE extra. It decides the endpoint and parameters in onCreate and
	 * on refresh, and whether the referee filter applies in completeTask. It is also passed to
	 * every adapter.
	 */
	private String scoreBoardType;

	private String message;

	private Boolean success;

	/**
	 * These helpers are created at field initialisation with the activity as context. The activity
	 * itself is given to AdListAPI as the listener, so ad results arrive through getADList and
	 * getADBanner.
	 */
	private PrefManager pref = new PrefManager(this);
	private ConnectionDetector cd = new ConnectionDetector(this);
	private AdListAPI addList = new AdListAPI(this, this);
	/**
	 * Form pairs handed to every AsyncVolleyRequest. The non-query types append to it in onCreate
	 * and again on each refresh. The Referee and ScoreKeeper paths pass it without adding
	 * anything.
	 */
	private List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
	private EditText et_score_Search;
	private ImageView img_score_close;
	private Button btnViewmap_scheduleScore;

	/**
	 * Flat list fed to the adapter, mixing ListSection headers and ScoreBoardViewScheduleData
	 * rows. getFinalList and searchDataList clear and refill this same instance, which is handed
	 * to each new adapter.
	 */
	private List<ListData> dataList = new ArrayList<ListData>();

	// score
	private ArrayList<ScoreBoardViewScheduleData> scoreBoardViewSchedule_data = new ArrayList<ScoreBoardViewScheduleData>();
	/**
	 * Working copy built by the divide methods from scoreBoardViewSchedule_data. getFinalList then
	 * sorts and groups it, and its elements end up as the rows in dataList.
	 */
	private ArrayList<ScoreBoardViewScheduleData> sortedList = new ArrayList<ScoreBoardViewScheduleData>();
	private ArrayList<ScoreBoardViewScheduleData> filterDataList = new ArrayList<ScoreBoardViewScheduleData>();

	/**
	 * tmpDataList1 records the distinct grouping keys seen by the divide methods. tmpDataList2
	 * records the section titles already emitted by getFinalList and searchDataList. Both are
	 * cleared at the start of the method that uses them.
	 */
	private ArrayList<String> tmpDataList1 = new ArrayList<String>();
	private ArrayList<String> tmpDataList2 = new ArrayList<String>();

	/**
	 * formate parses a score date and a score time joined by a space, using a 12-hour clock with
	 * an AM/PM marker such as 07:30 PM. dateFormate parses the date alone. Locale.US keeps the
	 * AM/PM text from depending on the device language.
	 */
	private DateFormat formate = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
	private DateFormat dateFormate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

	/**
	 * Identifiers and titles copied from the intent extras. Which of them get set depends on the
	 * scoreBoardType branch in onCreate, and the refresh branches in onClick reuse them to repeat
	 * the request.
	 */
	private String eventId;
	private String eventName;
	private String teamId;
	private String teamName;
	private String ispoolplay;
	private String refereeName;
	private String divisionID;
	private String divisionName;
	private String bracketId;

	/**
	 * Set only by the Calendar type from EVENT_DATE. It is compared verbatim against each game's
	 * scoredate string in the RESULT_GETDATE_SCHEDULE_SCORE handler.
	 */
	private String selectedDate;
	private RelativeLayout layoutSearchBox;
	
	/**
	 * Builds the screen, reads the viewer type from the intent and starts one schedule request for
	 * that type, whose reply comes back through completeTask. initUI must run before any branch
	 * touches a view, and EVENT_ID is read before the switch because the ad request and several
	 * branches use it. When no connection is reported, only a toast is shown and the list stays
	 * empty. The search listeners are attached after the request is queued.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_scoreboard_viewschedulescore);

		// setStatusBarColor exists only from Lollipop onward. The added flag lets the window draw
		// the system bar background so the chosen color shows.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
		}

		initUI();

		// Get a data type
		dataType = pref.getViewScheduleDataType();

		// The launching intent must carry extras with SCOREBOARD_TYPE and EVENT_ID, because
		// getExtras returns null when none were put.
		Bundle intentbundle = getIntent().getExtras();
		scoreBoardType = intentbundle.getString("SCOREBOARD_TYPE");

		intentbundle = getIntent().getExtras();
		eventId = intentbundle.getString("EVENT_ID");

		// Starts the banner lookup for this screen, keyed by the stored user id and the event id.
		// It runs for every type, before and independently of the schedule request.
		addList.apiCallAdList("ScoreBoardViewSchedule",pref.getUserId(), eventId);

		// There are two request styles. Referee and ScoreKeeper put token, username, event id and
		// time-zone offset into the URL query and pass 0 as the sixth constructor argument. Every
		// other type adds its fields to params as pairs and passes 1. Calendar alone asks for
		// RESULT_GETDATE_SCHEDULE_SCORE, and a type not listed here starts no request.
		switch (scoreBoardType) {

			case "Referee":
				intentbundle = getIntent().getExtras();
				eventName = intentbundle.getString("EVENT_NAME");
				// REFEREE_NAME is later matched against each game's referee ids, so only games
				// assigned to that value are kept.
				refereeName = intentbundle.getString("REFEREE_NAME");

				scoreboard_title.setText(eventName);
				// The refresh icon is hidden for Referee and ScoreKeeper, which is why the refresh
				// handler in onClick has no branch for either type.
				scoreboard_refresh.setVisibility(View.GONE);

				if (cd.isConnectingToInternet()) {

					// The query string is built by plain concatenation. The offset comes from
					// Utils.getTimeZoneOffsetInMinutes and is sent along with the MyConstants
					// credentials.
					String url = Config.referee_getSchedule_url + "?token=" + MyConstants.token + "&username=" + MyConstants.username + "&eventid=" + eventId
							+ "&timezone_offset_minutes=" + Utils.getTimeZoneOffsetInMinutes();

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 0, false);
					request.execute(url);

				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

			// Same endpoint style as Referee but with the score keeper URL, and no referee filter
			// is applied to the result.
			case "ScoreKeeper":

				intentbundle = getIntent().getExtras();
				eventName = intentbundle.getString("EVENT_NAME");
				scoreboard_title.setText(eventName);

				scoreboard_refresh.setVisibility(View.GONE);

				if (cd.isConnectingToInternet()) {

					String url = Config.scorekeeper_getschedule_url + "?token=" + MyConstants.token + "&username=" + MyConstants.username + "&eventid=" + eventId
							+ "&timezone_offset_minutes=" + Utils.getTimeZoneOffsetInMinutes();

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 0, false);
					request.execute(url);
				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

			case "PoolPlay":

				intentbundle = getIntent().getExtras();
				eventName = intentbundle.getString("EVENT_NAME");
				scoreboard_title.setText(eventName);

				if (cd.isConnectingToInternet()) {
					// Event-keyed request to the pool-play score endpoint. Every public type here
					// sends ispublicside as 1.
					params.add(new Pair<String, String>("eventid", eventId));
					params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
							1, false);
					request.execute(Config.viewScheduleScore_poolplay_score_url);
				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

			case "OverAllStanding":

				intentbundle = getIntent().getExtras();
				divisionID = intentbundle.getString("DIVISION_ID");
				divisionName = intentbundle.getString("DIVISION_NAME");
				scoreboard_title.setText(divisionName);

				if (cd.isConnectingToInternet()) {

					// Keyed by division instead of event, and the token travels as a pair rather
					// than in the URL. The title shows the division name.
					params.add(new Pair<String, String>("token", MyConstants.token));
					params.add(new Pair<String, String>("divisionid", divisionID));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
							1, false);
					request.execute(Config.viewScheduleScore_allStandings_score_url);
				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

			case "ScheduleList":

				// ScheduleList and Calendar hide the search box, so these lists cannot be
				// text-filtered.
				layoutSearchBox.setVisibility(View.GONE);

				intentbundle = getIntent().getExtras();
				teamId = intentbundle.getString("TEAM_ID");
				teamName = intentbundle.getString("TEAM_NAME");
				scoreboard_title.setText(teamName);

				if (cd.isConnectingToInternet()) {
					// Team-keyed request to the list endpoint. The same three pairs are repeated
					// on refresh.
					params.add(new Pair<String, String>("teamid", teamId));
					params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
							1, false);
					request.execute(Config.viewScheduleScore_list_url);
				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

			case "Calendar":

				layoutSearchBox.setVisibility(View.GONE);

				intentbundle = getIntent().getExtras();
				// Calendar re-reads EVENT_ID and also reads EVENT_DATE, which completeTask later
				// uses to keep only that day's games.
				eventId = intentbundle.getString("EVENT_ID");
				eventName = intentbundle.getString("EVENT_NAME");
				selectedDate = intentbundle.getString("EVENT_DATE");
				scoreboard_title.setText(eventName);

				if (cd.isConnectingToInternet()) {

					// Same endpoint and pairs as PoolPlay. The different result code makes
					// completeTask apply the date filter.
					params.add(new Pair<String, String>("eventid", eventId));
					params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GETDATE_SCHEDULE_SCORE,
							1, false);
					request.execute(Config.viewScheduleScore_poolplay_score_url);
				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

			case "beachScoreEvent":

				intentbundle = getIntent().getExtras();
				eventName = intentbundle.getString("EVENT_NAME");
				// ISPOOLPLAY is forwarded unchanged as the ispoolplay pair, both here and on
				// refresh.
				ispoolplay = intentbundle.getString("ISPOOLPLAY");
				scoreboard_title.setText(eventName);

				if (cd.isConnectingToInternet()) {
					params.add(new Pair<String, String>("eventid", eventId));
					params.add(new Pair<String, String>("ispoolplay", ispoolplay));
					params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
							1, false);
					request.execute(Config.viewScheduleScore_poolplay_score_url);
				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

			case "beachScoreTeam":

				intentbundle = getIntent().getExtras();
				// Team-keyed like ScheduleList, plus the ispoolplay pair.
				teamId = intentbundle.getString("TEAM_ID");
				teamName = intentbundle.getString("TEAM_NAME");
				ispoolplay = intentbundle.getString("ISPOOLPLAY");
				scoreboard_title.setText(teamName);

				if (cd.isConnectingToInternet()) {
					params.add(new Pair<String, String>("teamid", teamId));
					params.add(new Pair<String, String>("ispoolplay", ispoolplay));
					params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
							1, false);
					request.execute(Config.viewScheduleScore_list_url);
				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

			case "beachScoreBracketTeam":

				intentbundle = getIntent().getExtras();
				teamId = intentbundle.getString("TEAM_ID");
				teamName = intentbundle.getString("TEAM_NAME");
				ispoolplay = intentbundle.getString("ISPOOLPLAY");
				// Adds bracketid on top of the beachScoreTeam pairs.
				bracketId = intentbundle.getString("BRACKET_ID");
				scoreboard_title.setText(teamName);

				if (cd.isConnectingToInternet()) {
					params.add(new Pair<String, String>("teamid", teamId));
					params.add(new Pair<String, String>("bracketid", bracketId));
					params.add(new Pair<String, String>("ispoolplay", ispoolplay));
					params.add(new Pair<String, String>("ispublicside", "1"));
					params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

					AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
							1, false);
					request.execute(Config.viewScheduleScore_list_url);
				} else {
					Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
				}
				break;

		}

		// The reported screen name joins the view_schedule_screen string with eventName, which
		// only the event-based types set.
		MyApplication.setScreenTracking(ViewScheduleOtherActivity.this, getResources().getString(R.string.view_schedule_screen) + eventName, "ViewScheduleOtherActivity");

		// Search a field
		et_score_Search.addTextChangedListener(new TextWatcher() {

			// Called on every keystroke and hands the whole current text to the adapter's filter.
			// Before the first list is built the adapter is null, and the catch absorbs that call.
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				try {
					viewScheduleAdapter.filter(cs.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});

		// The keyboard search action hides the close icon and the soft keyboard, and returns true
		// so the action is consumed. Other actions return false and keep their default handling.
		et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					img_score_close.setVisibility(View.GONE);
				    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				    return true;
				}
				return false;
			}
		});

	}

	/**
	 * This method binds all xmlId to java components
	 */
	public void initUI() {

		// Every listener set here routes to onClick, which tells the views apart by id. The
		// ListView text filter is switched on, but the search text goes through the adapter's own
		// filter method.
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
		layoutSearchBox = (RelativeLayout)findViewById(R.id.layoutSearchBox);
	}

	/**
	 * Single click handler for all views wired in initUI. The alpha animation is loaded on each
	 * click but only played by the back and refresh cases. The grouping rows rebuild the list
	 * locally from scoreBoardViewSchedule_data with no network call, while refresh goes back to
	 * the server.
	 */
	@Override
	public void onClick(View v) {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
		switch (v.getId()) {

			// Tapping the search field shows the close icon. The keyboard search action and the
			// close icon itself hide it again.
			case R.id.et_score_Search:
				img_score_close.setVisibility(View.VISIBLE);
				break;

			case R.id.scoreboard_backimageView:
	
				scoreboard_backimageView.startAnimation(animation);
				// finish comes before overridePendingTransition so the slide animation applies to
				// leaving this screen, the same as in onBackPressed.
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
				break;
	
			// Repeats the onCreate request for the current type using the identifiers stored then,
			// appending the new pairs to the shared params list. All icons are reset to unselected
			// here, and completeTask selects the one for dataType again once data arrives. Referee
			// and ScoreKeeper have no branch.
			case R.id.scoreboard_refresh:
				
				scoreboard_refresh.startAnimation(animation);
	
				// The first six branches match their onCreate counterparts pair for pair and also
				// reset the icons. Calendar again uses the date-filtered result code.
				if (scoreBoardType.equals("PoolPlay")) {
					if (cd.isConnectingToInternet()) {
						params.add(new Pair<String, String>("eventid", eventId));
						params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

						AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
								1, false);
						request.execute(Config.viewScheduleScore_poolplay_score_url);
		
						imgField.startAnimation(animation);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
						
					} else {
						Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
					}
				} else if (scoreBoardType.equals("OverAllStanding")) {
					if (cd.isConnectingToInternet()) {
						params.add(new Pair<String, String>("token", MyConstants.token));
						params.add(new Pair<String, String>("divisionid", divisionID));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

						AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
								1, false);
						request.execute(Config.viewScheduleScore_allStandings_score_url);
		
						imgField.startAnimation(animation);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
	
					} else {
						Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
					}
				} else if (scoreBoardType.equals("ScheduleList")) {
					if (cd.isConnectingToInternet()) {
						params.add(new Pair<String, String>("teamid", teamId));
						params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

						AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
								1, false);
						request.execute(Config.viewScheduleScore_list_url);
		
						imgField.startAnimation(animation);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
					} else {
						Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
					}
				} else if (scoreBoardType.equals("Calendar")) {
					if (cd.isConnectingToInternet()) {
						params.add(new Pair<String, String>("eventid", eventId));
						params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

						AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GETDATE_SCHEDULE_SCORE,
								1, false);
						request.execute(Config.viewScheduleScore_poolplay_score_url);
		
						imgField.startAnimation(animation);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
						
					} else {
						Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
					}
				} else if (scoreBoardType.equals("beachScoreEvent")) {
					if (cd.isConnectingToInternet()) {
						params.add(new Pair<String, String>("eventid", eventId));
						params.add(new Pair<String, String>("ispoolplay", ispoolplay));
						params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

						AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
								1, false);
						request.execute(Config.viewScheduleScore_poolplay_score_url);
		
						imgField.startAnimation(animation);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
						
					} else {
						Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
					}
				} else if (scoreBoardType.equals("beachScoreTeam")) {
					if (cd.isConnectingToInternet()) {
						params.add(new Pair<String, String>("teamid", teamId));
						params.add(new Pair<String, String>("ispoolplay", ispoolplay));
						params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

						AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
								1, false);
						request.execute(Config.viewScheduleScore_list_url);
		
						imgField.startAnimation(animation);
						imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
						imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
						
					} else {
						Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
					}
				} else if(scoreBoardType.equals("beachScoreBracketTeam")) {
					if (cd.isConnectingToInternet()) {
						params.add(new Pair<String, String>("teamid", teamId));
						params.add(new Pair<String, String>("bracketid", bracketId));
						params.add(new Pair<String, String>("ispoolplay", ispoolplay));
						params.add(new Pair<String, String>("ispublicside", "1"));
						params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
	
						AsyncVolleyRequest request = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE,
								1, false);
						request.execute(Config.viewScheduleScore_list_url);
		
					} else {
						Toast.makeText(ViewScheduleOtherActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
					}
				}
				
				break;
			// Choosing a grouping saves it to prefs right away, so it also governs the next
			// response and the next visit. The list is rebuilt only when data has already been
			// loaded; otherwise only the icons change.
			case R.id.layoutTime:
	
				dataType = "Time";
				pref.setViewScheduleDataType(dataType);
	
				imgTime.setImageResource(R.drawable.ic_action_selected_radio);
				imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
				imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
				imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
	
				if (scoreBoardViewSchedule_data.size() > 0) {
					// Order matters here: the split fills sortedList, that list is sorted, then
					// getFinalList turns it into sections in dataList, and only then is the
					// adapter built over dataList.
					divideDataSectionForTime(scoreBoardViewSchedule_data);
					Utils.sortAllDataList(sortedList);
					getFinalList(dataType);
	
					viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
					listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
					viewScheduleAdapter.notifyDataSetChanged();
					
					// Scroll to the section of the date nearest to today
					try {
						// Finds the header whose title equals the nearest date from
						// Utils.getNearestDateFromCurrent, formatted MM/dd/yyyy and compared
						// ignoring case, then scrolls four rows past it. For example, a header at
						// index 6 gives a target of 10. With no match, position stays 0 and the
						// list scrolls to row 4, and any exception from the helper or formatting
						// skips the scroll.
						Date currentDate = Utils.getNearestDateFromCurrent(dataList);
						SimpleDateFormat formate = new SimpleDateFormat("MM/dd/yyyy",Locale.ENGLISH);
						String sp = formate.format(currentDate);
						int position = 0;
						for (int i = 0; i < dataList.size(); i++) {
						    if (dataList.get(i) instanceof ListSection && sp.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
						        position = i;
						        break;
						    }
						}
						int cuurentDateValue = position + 4;
						listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(cuurentDateValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				break;
	
			// Same steps as the Time row but using divideDataSection with the Field key. No scroll
			// step follows.
			case R.id.layoutField:
	
				dataType = "Field";
				pref.setViewScheduleDataType(dataType);
	
				imgField.setImageResource(R.drawable.ic_action_selected_radio);
				imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
				imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
				imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
	
				if (scoreBoardViewSchedule_data.size() > 0) {
					divideDataSection(scoreBoardViewSchedule_data, dataType);
					Utils.sortAllDataList(sortedList);
					getFinalList(dataType);
	
					viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
					listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
					viewScheduleAdapter.notifyDataSetChanged();
				}
				
				break;
				
	
			// Groups by division name through the general split. The headers come from
			// getFinalList's division case.
			case R.id.layoutDivision:
	
				dataType = "Division";
				pref.setViewScheduleDataType(dataType);
	
				imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
				imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
				imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
				imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
	
				if (scoreBoardViewSchedule_data.size() > 0) {
					divideDataSection(scoreBoardViewSchedule_data, dataType);
					Utils.sortAllDataList(sortedList);
					getFinalList(dataType);
	
					viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
					listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
					viewScheduleAdapter.notifyDataSetChanged();
				}
				
				break;
	
			// Groups by the first team name only, so each game appears once, under its
			// first-listed team.
			case R.id.layoutTeam:
	
				dataType = "Team";
				pref.setViewScheduleDataType(dataType);
	
				imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
				imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
				imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
				imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
	
				if (scoreBoardViewSchedule_data.size() > 0) {
					divideDataSection(scoreBoardViewSchedule_data, dataType);
					Utils.sortAllDataList(sortedList);
					getFinalList(dataType);
	
					viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
					listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
					viewScheduleAdapter.notifyDataSetChanged();
				}
				
				break;
			// setText("") fires onTextChanged, which filters the current adapter with an empty
			// string. searchData then drops that adapter and rebuilds the full list in the current
			// grouping.
			case R.id.img_score_close:
				img_score_close.setVisibility(View.GONE);
				et_score_Search.setText("");
				searchData(dataType);
			
				break;
			
		}

	}

	/**
	 * Handles the web service responses by result code.
	 */
	@Override
	public void completeTask(String result, int resultCode) {
		// Receives each schedule reply by result code. Both handlers parse the JSON into fresh
		// records, apply their own filter, then rebuild the list for dataType. Any other code is
		// ignored.
		switch (resultCode) {

			case RESULT_GET_SCHEDULE_SCORE:
				// Clearing first means a failed or empty reply leaves no records. The dataType
				// switch then builds nothing, and the ListView keeps its current adapter and rows.
				scoreBoardViewSchedule_data.clear();

				try {

					// The date format applies to any Date fields Gson maps. Pretty printing
					// affects only serialization, not this parse.
					Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
					ScoreBoardViewScheduleMainObject scoreBoardViewSchedule = gson.fromJson(result, ScoreBoardViewScheduleMainObject.class);

					success = scoreBoardViewSchedule.getSuccess();

					// A false success flag or an empty data array goes to the else branch, which
					// toasts the server message and resets all four icons. Otherwise each server
					// item is copied field by field into a new ScoreBoardViewScheduleData.
					if (success && scoreBoardViewSchedule.getData().size() > 0) {
						for (int i = 0; i < scoreBoardViewSchedule.getData().size(); i++) {

							ScoreBoardViewScheduleData obj = new ScoreBoardViewScheduleData();

							obj.setId(scoreBoardViewSchedule.getData().get(i).getId());

							obj.setScoredate(scoreBoardViewSchedule.getData().get(i).getScoredate());
							obj.setFieldname(scoreBoardViewSchedule.getData().get(i).getFieldname());
							obj.setTeam1id(scoreBoardViewSchedule.getData().get(i).getTeam1id());
							obj.setTeam2id(scoreBoardViewSchedule.getData().get(i).getTeam2id());

							obj.setScoretime(scoreBoardViewSchedule.getData().get(i).getScoretime());
							obj.setTeam1name(scoreBoardViewSchedule.getData().get(i).getTeam1name());
							obj.setTeam1score(scoreBoardViewSchedule.getData().get(i).getTeam1score());
							obj.setTeam2name(scoreBoardViewSchedule.getData().get(i).getTeam2name());
							obj.setTeam2score(scoreBoardViewSchedule.getData().get(i).getTeam2score());
							obj.setStatus(scoreBoardViewSchedule.getData().get(i).getStatus());
							obj.setPoolid(scoreBoardViewSchedule.getData().get(i).getPoolid());
							obj.setPoolname(scoreBoardViewSchedule.getData().get(i).getPoolname());
							obj.setDivisionid(scoreBoardViewSchedule.getData().get(i).getDivisionid());
							obj.setDivisionname(scoreBoardViewSchedule.getData().get(i).getDivisionname());
							obj.setTimeupdated(scoreBoardViewSchedule.getData().get(i).getTimeupdated());
							obj.setTeam1overtimescore(scoreBoardViewSchedule.getData().get(i).getTeam1overtimescore());
							obj.setTeam2overtimescore(scoreBoardViewSchedule.getData().get(i).getTeam2overtimescore());
							obj.setTeam1pkscore(scoreBoardViewSchedule.getData().get(i).getTeam1pkscore());
							obj.setTeam2pkscore(scoreBoardViewSchedule.getData().get(i).getTeam2pkscore());
							obj.setTeam1point(scoreBoardViewSchedule.getData().get(i).getTeam1point());
							obj.setTeam2point(scoreBoardViewSchedule.getData().get(i).getTeam2point());
							obj.setType(scoreBoardViewSchedule.getData().get(i).getType());

							// These two lists are set straight from the server item, then replaced
							// below by rebuilt copies.
							obj.setRefereeList(scoreBoardViewSchedule.getData().get(i).getRefereeList());
							obj.setScoreKeeperList(scoreBoardViewSchedule.getData().get(i).getScoreKeeperList());

							obj.setTeam1image(scoreBoardViewSchedule.getData().get(i).getTeam1image());
							obj.setTeam2image(scoreBoardViewSchedule.getData().get(i).getTeam2image());

							obj.setMatchnumber(scoreBoardViewSchedule.getData().get(i).getMatchnumber());
							obj.setTeam1h1(scoreBoardViewSchedule.getData().get(i).getTeam1h1());
							obj.setTeam1h2(scoreBoardViewSchedule.getData().get(i).getTeam1h2());
							obj.setTeam2h1(scoreBoardViewSchedule.getData().get(i).getTeam2h1());
							obj.setTeam2h2(scoreBoardViewSchedule.getData().get(i).getTeam2h2());

							obj.setTeam1v1(scoreBoardViewSchedule.getData().get(i).getTeam1v1());
							obj.setTeam1v2(scoreBoardViewSchedule.getData().get(i).getTeam1v2());
							obj.setTeam1v3(scoreBoardViewSchedule.getData().get(i).getTeam1v3());
							obj.setTeam1v4(scoreBoardViewSchedule.getData().get(i).getTeam1v4());
							obj.setTeam1v5(scoreBoardViewSchedule.getData().get(i).getTeam1v5());

							obj.setTeam2v1(scoreBoardViewSchedule.getData().get(i).getTeam2v1());
							obj.setTeam2v2(scoreBoardViewSchedule.getData().get(i).getTeam2v2());
							obj.setTeam2v3(scoreBoardViewSchedule.getData().get(i).getTeam2v3());
							obj.setTeam2v4(scoreBoardViewSchedule.getData().get(i).getTeam2v4());
							obj.setTeam2v5(scoreBoardViewSchedule.getData().get(i).getTeam2v5());

							try {
								// dtScoreDate holds the day alone and dateTime the day plus time.
								// The first parse that fails leaves that field and any after it
								// unset, and the record is still kept.
								obj.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule.getData().get(i).getScoredate()));
								// Convert date into datetime
								obj.setDateTime(formate.parse(scoreBoardViewSchedule.getData().get(i).getScoredate() + " " + scoreBoardViewSchedule.getData().get(i).getScoretime()));
							} catch (ParseException e) {
								e.printStackTrace();
							}

							// Copy the referee and score keeper assignments
							ArrayList<EditScoreRefereeModel> refereeList = new ArrayList<EditScoreRefereeModel>();
							for (int j = 0; j < obj.getRefereeList().size(); j++) {
								EditScoreRefereeModel referee = new EditScoreRefereeModel();
								referee.setRefid(scoreBoardViewSchedule.getData().get(i).getRefereeList().get(j).getRefid());
								referee.setScoreid(scoreBoardViewSchedule.getData().get(i).getRefereeList().get(j).getScoreid());
								refereeList.add(referee);
							}
							obj.setRefereeList(refereeList);

							ArrayList<EditScoreScoreKeeperModel> scoreKeeperList = new ArrayList<EditScoreScoreKeeperModel>();
							for (int j = 0; j < obj.getScoreKeeperList().size(); j++) {
								EditScoreScoreKeeperModel scoreKeeper = new EditScoreScoreKeeperModel();
								scoreKeeper.setScorekeeperid(scoreBoardViewSchedule.getData().get(i).getScoreKeeperList().get(j).getScorekeeperid());
								scoreKeeper.setScoreid(scoreBoardViewSchedule.getData().get(i).getScoreKeeperList().get(j).getScoreid());
								scoreKeeperList.add(scoreKeeper);
							}
							obj.setScoreKeeperList(scoreKeeperList);

							// A referee only sees the games assigned to them
							if (scoreBoardType.equals("Referee")) {
								for (int j = 0; j < refereeList.size(); j++) {
									if (refereeList.get(j).getRefid().equals(refereeName)) {
										scoreBoardViewSchedule_data.add(obj);
									}
								}
							} else {
								scoreBoardViewSchedule_data.add(obj);
							}
						}

					} else {
						// Both branches hide the map button, whatever the type. The icons are
						// cleared so no grouping looks selected over an empty result.
						message = scoreBoardViewSchedule.getMessage();
						Toast.makeText(ViewScheduleOtherActivity.this, message, Toast.LENGTH_SHORT).show();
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
				} catch (NullPointerException | JsonParseException ex) {
					ex.printStackTrace();
				}

				// Builds the list for the saved grouping. Nothing is built when no records were
				// kept or when dataType is not one of the four names.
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

							viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
							listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
							viewScheduleAdapter.notifyDataSetChanged();
							
							try {
								// Same nearest-date scroll as the Time row in onClick, run after
								// the new adapter is set so the target row exists.
								Date currenDate = Utils.getNearestDateFromCurrent(dataList);
								SimpleDateFormat formate = new SimpleDateFormat("MM/dd/yyyy",Locale.ENGLISH);
								String sp = formate.format(currenDate);
								int position = 0;
								for (int i = 0; i < dataList.size(); i++) {
								    if (dataList.get(i) instanceof ListSection && sp.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
								        position = i;
								        break;
								    }
								}
								int cuurentDateValue = position + 4;
								listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(cuurentDateValue);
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

							viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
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

							viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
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

							viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
							listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
							viewScheduleAdapter.notifyDataSetChanged();
						}
						
						break;
				}

				break;

			// Same parsing as above, for the Calendar type, with three differences: the referee
			// and score keeper lists are not rebuilt, no referee filter applies, and only games on
			// selectedDate are kept.
			case RESULT_GETDATE_SCHEDULE_SCORE:
				scoreBoardViewSchedule_data.clear();

				try {

					Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
					ScoreBoardViewScheduleMainObject scoreBoardViewSchedule = gson.fromJson(result, ScoreBoardViewScheduleMainObject.class);
					success = scoreBoardViewSchedule.getSuccess();

					if (success && scoreBoardViewSchedule.getData().size() > 0) {

							// An empty selectedDate keeps nothing, so the list stays empty without
							// a toast.
							if (selectedDate.length() > 0) {

								for (int i = 0; i < scoreBoardViewSchedule.getData().size(); i++) {
									ScoreBoardViewScheduleData obj = new ScoreBoardViewScheduleData();

									obj.setId(scoreBoardViewSchedule.getData().get(i).getId());

									obj.setScoredate(scoreBoardViewSchedule.getData().get(i).getScoredate());
									obj.setFieldname(scoreBoardViewSchedule.getData().get(i).getFieldname());
									obj.setTeam1id(scoreBoardViewSchedule.getData().get(i).getTeam1id());
									obj.setTeam2id(scoreBoardViewSchedule.getData().get(i).getTeam2id());

									obj.setScoretime(scoreBoardViewSchedule.getData().get(i).getScoretime());
									obj.setTeam1name(scoreBoardViewSchedule.getData().get(i).getTeam1name());
									obj.setTeam1score(scoreBoardViewSchedule.getData().get(i).getTeam1score());
									obj.setTeam2name(scoreBoardViewSchedule.getData().get(i).getTeam2name());
									obj.setTeam2score(scoreBoardViewSchedule.getData().get(i).getTeam2score());
									obj.setStatus(scoreBoardViewSchedule.getData().get(i).getStatus());
									obj.setPoolid(scoreBoardViewSchedule.getData().get(i).getPoolid());
									obj.setPoolname(scoreBoardViewSchedule.getData().get(i).getPoolname());
									obj.setDivisionid(scoreBoardViewSchedule.getData().get(i).getDivisionid());
									obj.setDivisionname(scoreBoardViewSchedule.getData().get(i).getDivisionname());
									obj.setTimeupdated(scoreBoardViewSchedule.getData().get(i).getTimeupdated());
									obj.setTeam1overtimescore(scoreBoardViewSchedule.getData().get(i).getTeam1overtimescore());
									obj.setTeam2overtimescore(scoreBoardViewSchedule.getData().get(i).getTeam2overtimescore());
									obj.setTeam1pkscore(scoreBoardViewSchedule.getData().get(i).getTeam1pkscore());
									obj.setTeam2pkscore(scoreBoardViewSchedule.getData().get(i).getTeam2pkscore());
									obj.setTeam1point(scoreBoardViewSchedule.getData().get(i).getTeam1point());
									obj.setTeam2point(scoreBoardViewSchedule.getData().get(i).getTeam2point());
									obj.setType(scoreBoardViewSchedule.getData().get(i).getType());

									obj.setTeam1image(scoreBoardViewSchedule.getData().get(i).getTeam1image());
									obj.setTeam2image(scoreBoardViewSchedule.getData().get(i).getTeam2image());

									obj.setMatchnumber(scoreBoardViewSchedule.getData().get(i).getMatchnumber());
									obj.setTeam1h1(scoreBoardViewSchedule.getData().get(i).getTeam1h1());
									obj.setTeam1h2(scoreBoardViewSchedule.getData().get(i).getTeam1h2());
									obj.setTeam2h1(scoreBoardViewSchedule.getData().get(i).getTeam2h1());
									obj.setTeam2h2(scoreBoardViewSchedule.getData().get(i).getTeam2h2());

									obj.setTeam1v1(scoreBoardViewSchedule.getData().get(i).getTeam1v1());
									obj.setTeam1v2(scoreBoardViewSchedule.getData().get(i).getTeam1v2());
									obj.setTeam1v3(scoreBoardViewSchedule.getData().get(i).getTeam1v3());
									obj.setTeam1v4(scoreBoardViewSchedule.getData().get(i).getTeam1v4());
									obj.setTeam1v5(scoreBoardViewSchedule.getData().get(i).getTeam1v5());

									obj.setTeam2v1(scoreBoardViewSchedule.getData().get(i).getTeam2v1());
									obj.setTeam2v2(scoreBoardViewSchedule.getData().get(i).getTeam2v2());
									obj.setTeam2v3(scoreBoardViewSchedule.getData().get(i).getTeam2v3());
									obj.setTeam2v4(scoreBoardViewSchedule.getData().get(i).getTeam2v4());
									obj.setTeam2v5(scoreBoardViewSchedule.getData().get(i).getTeam2v5());

									try {
										obj.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule.getData().get(i).getScoredate()));
										// Convert date into datetime
										obj.setDateTime(formate.parse(scoreBoardViewSchedule.getData().get(i).getScoredate() + " " + scoreBoardViewSchedule.getData().get(i).getScoretime()));
									} catch (ParseException e) {
										e.printStackTrace();
									}

									// The match is an exact string comparison, so EVENT_DATE must
									// be written exactly as the server writes scoredate. A game
									// whose date parse failed above is still kept if the strings
									// match.
									if (selectedDate.equals(scoreBoardViewSchedule.getData().get(i).getScoredate())) {
										scoreBoardViewSchedule_data.add(obj);
									}

								}
							}
					

					} else {
						message = scoreBoardViewSchedule.getMessage();
						Toast.makeText(ViewScheduleOtherActivity.this, message, Toast.LENGTH_SHORT).show();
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
				} catch (NullPointerException | JsonParseException ex) {
					ex.printStackTrace();
				}

				// Same rebuild as in the other handler, run over the date-filtered records.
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

							viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
							listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
							viewScheduleAdapter.notifyDataSetChanged();
							try {
								Date currenDate = Utils.getNearestDateFromCurrent(dataList);
								SimpleDateFormat formate = new SimpleDateFormat("MM/dd/yyyy",Locale.ENGLISH);
								String sp = formate.format(currenDate);
								int position = 0;
								for (int i = 0; i < dataList.size(); i++) {
								    if (dataList.get(i) instanceof ListSection && sp.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
								        position = i;
								        break;
								    }
								}
								int cuurentDateValue = position + 4;
								listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(cuurentDateValue);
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

							viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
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

							viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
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

							viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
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
	 * This method is used to set the data for adapter
	 * 
	 * @param dataType
	 * @param data
	 */
	public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> data, String dataType) {
		// Fills sortedList with a fresh copy of every record, in input order, ready for sorting
		// and grouping by getFinalList. Both lists are cleared first, so each call replaces the
		// previous split. The grouping key, with a null name turned into the text null by the ""
		// concatenation, is recorded in tmpDataList1 the first time it appears. Every record is
		// copied whether or not its key was new.
		tmpDataList1.clear();
		sortedList.clear();

		// The loop bound comes from data, but the copies are read from scoreBoardViewSchedule_data
		// at the same index. Every caller in this class passes that same list as data.
		for (int i = 0; i < data.size(); i++) {
			String dataValue = "";

			switch (dataType) {
			case "Field":
				dataValue = data.get(i).getFieldname() + "";
				break;

			case "Division":
				dataValue = data.get(i).getDivisionname() + "";
				break;

			case "Team":
				// Only team1name is used as the key, matching the team headers built in
				// getFinalList.
				dataValue = data.get(i).getTeam1name() + "";
				break;
			}

			if (!tmpDataList1.contains(dataValue)) {
				tmpDataList1.add(dataValue);

				ScoreBoardViewScheduleData sb = new ScoreBoardViewScheduleData();
				sb.setId(scoreBoardViewSchedule_data.get(i).getId());
				sb.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
				sb.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
				sb.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
				sb.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
				sb.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
				sb.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
				sb.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
				sb.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
				sb.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
				sb.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
				sb.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
				sb.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
				sb.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
				sb.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
				sb.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
				sb.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
				sb.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
				sb.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
				sb.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
				sb.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
				sb.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
				sb.setType(scoreBoardViewSchedule_data.get(i).getType());

				sb.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
				sb.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());

				sb.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
				sb.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());

				sb.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
				sb.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
				sb.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
				sb.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
				sb.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

				sb.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
				sb.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
				sb.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
				sb.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
				sb.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

				sb.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
				sb.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
				sb.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
				sb.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
				sb.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());

				try {
					// The day-only and full date-time values are parsed again from the stored
					// strings, with the same rule as in completeTask: the first failing parse
					// stops the rest.
					sb.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule_data.get(i).getScoredate()));
					// Convert date into datetime
					sb.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				sortedList.add(sb);
			} else {
				ScoreBoardViewScheduleData sb = new ScoreBoardViewScheduleData();

				sb.setId(scoreBoardViewSchedule_data.get(i).getId());

				sb.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
				sb.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
				sb.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
				sb.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());

				sb.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
				sb.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
				sb.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
				sb.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
				sb.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
				sb.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
				sb.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
				sb.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
				sb.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
				sb.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
				sb.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
				sb.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
				sb.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
				sb.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
				sb.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
				sb.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
				sb.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
				sb.setType(scoreBoardViewSchedule_data.get(i).getType());

				sb.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
				sb.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());

				sb.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
				sb.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());

				sb.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
				sb.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
				sb.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
				sb.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
				sb.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

				sb.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
				sb.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
				sb.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
				sb.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
				sb.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

				sb.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
				sb.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
				sb.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
				sb.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
				sb.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());

				try {
					sb.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule_data.get(i).getScoredate()));
					// Convert date into datetime
					sb.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				sortedList.add(sb);
			}

		}
	}

	/**
	 * This method is used to set the data for adapter sort of time
	 * 
	 * @param data
	 */
	public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> data) {
		// Same copy into sortedList as divideDataSection, keyed on the scoredate string. It
		// differs in the date fields: dtScoreDate is set to null and only dateTime is parsed, so
		// these copies carry a full date and time but no day-only value.
		tmpDataList1.clear();
		sortedList.clear();

		for (int i = 0; i < data.size(); i++) {
			String dataValue = "";

			dataValue = scoreBoardViewSchedule_data.get(i).getScoredate() + "";
			if (!tmpDataList1.contains(dataValue)) {
				tmpDataList1.add(dataValue);

				ScoreBoardViewScheduleData sb = new ScoreBoardViewScheduleData();
				sb.setId(scoreBoardViewSchedule_data.get(i).getId());
				sb.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
				sb.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
				sb.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
				sb.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
				sb.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
				sb.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
				sb.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
				sb.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
				sb.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
				sb.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
				sb.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
				sb.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
				sb.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
				sb.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
				sb.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
				sb.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
				sb.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
				sb.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
				sb.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
				sb.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
				sb.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
				sb.setType(scoreBoardViewSchedule_data.get(i).getType());

				sb.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
				sb.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());

				// dtScoreDate is cleared explicitly for the time grouping. dateTime is the only
				// parsed date on these rows.
				sb.setDtScoreDate(null);

				sb.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
				sb.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());

				sb.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
				sb.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
				sb.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
				sb.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
				sb.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

				sb.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
				sb.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
				sb.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
				sb.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
				sb.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

				sb.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
				sb.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
				sb.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
				sb.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
				sb.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());

				try {
					// Convert date into datetime
					sb.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				sortedList.add(sb);
			} else {
				ScoreBoardViewScheduleData sb = new ScoreBoardViewScheduleData();

				sb.setId(scoreBoardViewSchedule_data.get(i).getId());

				sb.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
				sb.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
				sb.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
				sb.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());

				sb.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
				sb.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
				sb.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
				sb.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
				sb.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
				sb.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
				sb.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
				sb.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
				sb.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
				sb.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
				sb.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
				sb.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
				sb.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
				sb.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
				sb.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
				sb.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
				sb.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
				sb.setType(scoreBoardViewSchedule_data.get(i).getType());

				sb.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
				sb.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());

				sb.setDtScoreDate(null);

				sb.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
				sb.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());

				sb.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
				sb.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
				sb.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
				sb.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
				sb.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());

				sb.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
				sb.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
				sb.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
				sb.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
				sb.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());

				sb.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
				sb.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
				sb.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
				sb.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
				sb.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());

				try {
					// Convert date into datetime
					sb.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				sortedList.add(sb);
			}
		}
	}

	/***
	 ***** On back press it removes this activity from stack****
	 * *
	 */
	@Override
	public void onBackPressed() {
		// Closes with the same slide transition as the back icon in onClick.
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	/**
	 * This method is used to set the data for adapter
	 * 
	 * @param dataType
	 */
	public void getFinalList(String dataType) {
		// Turns sortedList into the flat adapter list. The grouping name maps to a case (Division
		// 0, Team 1, Field 2, Time 3), sortedList is sorted by the matching Utils method, and a
		// ListSection header is inserted before the first row of each new key. For example, fields
		// sorted to A, B, B give [header A, row, header B, row, row]. Headers rely on the sort
		// placing equal keys together, and an unknown name leaves datatypeValue at -1 and dataList
		// empty.
		dataList.clear();
		tmpDataList2.clear();

		int datatypeValue = -1;
		switch (dataType) {
			case "Field":
				datatypeValue = 2;
				break;

			case "Division":
				datatypeValue = 0;
				break;

			case "Team":
				datatypeValue = 1;
				break;

			case "Time":
				datatypeValue = 3;
				break;
		}

		switch (datatypeValue) {
			case 0: // Division sort
				Utils.sortDataDivision(sortedList);
				for (int i = 0; i < sortedList.size(); i++) {
					String dataValue = "";
					// Unlike divideDataSection, the key here is not concatenated with "", so a
					// null name is tracked as null. ArrayList.contains accepts null, so such rows
					// still get one header.
					dataValue = sortedList.get(i).getDivisionname();
	
					if (!tmpDataList2.contains(dataValue)) {
						tmpDataList2.add(dataValue);
						ListSection obj1 = new ListSection();
						obj1.setTitle(sortedList.get(i).getDivisionname());
						dataList.add(obj1);
						dataList.add(sortedList.get(i));
					} else {
						dataList.add(sortedList.get(i));
					}
				}
				break;
	
			case 1: // Team sort
				Utils.sortDataTeam(sortedList);
				for (int i = 0; i < sortedList.size(); i++) {
					String dataValue = "";
					dataValue = sortedList.get(i).getTeam1name();
	
					if (!tmpDataList2.contains(dataValue)) {
						tmpDataList2.add(dataValue);
						ListSection obj1 = new ListSection();
						obj1.setTitle(sortedList.get(i).getTeam1name());
						dataList.add(obj1);
		
						dataList.add(sortedList.get(i));
					} else {
						dataList.add(sortedList.get(i));
					}
				}
				break;
	
			case 2: // Field sort
				Utils.sortDataField(sortedList);
				for (int i = 0; i < sortedList.size(); i++) {
					String dataValue = "";
					dataValue = sortedList.get(i).getFieldname();
	
					if (!tmpDataList2.contains(dataValue)) {
						tmpDataList2.add(dataValue);
						ListSection obj1 = new ListSection();
						obj1.setTitle(sortedList.get(i).getFieldname());
						dataList.add(obj1);
						dataList.add(sortedList.get(i));
					} else {
						dataList.add(sortedList.get(i));
					}
				}
				break;
	
			case 3: // Time sort

				// Section titles in the time grouping are the raw scoredate strings. The
				// nearest-date scroll looks them up by its MM/dd/yyyy text.
				Utils.sortAllDataList(sortedList);
				for (int i = 0; i < sortedList.size(); i++) {
					String dataValue = "";
					dataValue = sortedList.get(i).getScoredate();
					
					if (!tmpDataList2.contains(dataValue)) {
						tmpDataList2.add(dataValue);
						ListSection obj1 = new ListSection();
						obj1.setTitle(sortedList.get(i).getScoredate());
						dataList.add(obj1);
						dataList.add(sortedList.get(i));
					} else {
						dataList.add(sortedList.get(i));
					}
				}

				break;
		}
	}

	/**
	 * This method is used to search data
	 * 
	 * @param dataType
	 * 
	 */
	public void searchData(String dataType) {

		// Rebuilds the unfiltered list for the given grouping and replaces the adapter, so any
		// filter state held by the old adapter is dropped. Time uses the date split and the other
		// names use the general split. A name outside the four produces an empty list.
		if (dataType.equals("Time")) {
			divideDataSectionForTime(scoreBoardViewSchedule_data);
			Utils.sortAllDataList(sortedList);
			getFinalList(dataType);

			viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
			listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
			viewScheduleAdapter.notifyDataSetChanged();
		} else {
			divideDataSection(scoreBoardViewSchedule_data, dataType);
			Utils.sortAllDataList(sortedList);
			getFinalList(dataType);

			viewScheduleAdapter = new ViewScheduleOtherAdapter(this, dataList, scoreBoardType);
			listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
			viewScheduleAdapter.notifyDataSetChanged();
			
		}
	}

	/**
	 * This method is used to search adapter data list
	 * 
	 * @param dataType
	 * @param data
	 */
	public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> data) {
		// Same grouping as getFinalList, but over a caller-supplied list that is sorted in place,
		// so the caller's order changes. The rows are the caller's own objects, not copies.
		// dataList is cleared and refilled, but the adapter is neither replaced nor notified here.
		dataList.clear();
		tmpDataList2.clear();

		int datatypeValue = -1;
		switch (dataType) {
			case "Field":
				datatypeValue = 2;
				break;

			case "Division":
				datatypeValue = 0;
				break;

			case "Team":
				datatypeValue = 1;
				break;

			case "Time":
				datatypeValue = 3;
				break;
		}

		switch (datatypeValue) {
			case 0: // Division sort
				// Same header rule as getFinalList: the first row of each new key gets a header,
				// and this depends on the sort grouping equal keys together.
				Utils.sortDataDivision(data);
				for (int i = 0; i < data.size(); i++) {
					String dataValue = "";
					dataValue = data.get(i).getDivisionname();
	
					if (!tmpDataList2.contains(dataValue)) {
						tmpDataList2.add(dataValue);
						ListSection obj1 = new ListSection();
						obj1.setTitle(data.get(i).getDivisionname());
						dataList.add(obj1);
						dataList.add(data.get(i));
					} else {
						dataList.add(data.get(i));
					}
				}
				break;
	
			case 1: // Team sort
				Utils.sortDataTeam(data);
				for (int i = 0; i < data.size(); i++) {
					String dataValue = "";
					dataValue = data.get(i).getTeam1name();
	
					if (!tmpDataList2.contains(dataValue)) {
						tmpDataList2.add(dataValue);
						ListSection obj1 = new ListSection();
						obj1.setTitle(data.get(i).getTeam1name());
						dataList.add(obj1);
	
						dataList.add(data.get(i));
					} else {
						dataList.add(data.get(i));
					}
				}
				break;
	
			case 2: // Field sort
				Utils.sortDataField(data);
				for (int i = 0; i < data.size(); i++) {
					String dataValue = "";
					dataValue = data.get(i).getFieldname();
	
					if (!tmpDataList2.contains(dataValue)) {
						tmpDataList2.add(dataValue);
						ListSection obj1 = new ListSection();
						obj1.setTitle(data.get(i).getFieldname());
						dataList.add(obj1);
						dataList.add(data.get(i));
					} else {
						dataList.add(data.get(i));
					}
				}
				break;
	
			case 3: // Time sort
			
				Utils.sortAllDataList(data);
				for (int i = 0; i < data.size(); i++) {
					
					String dataValue = "";
					dataValue = data.get(i).getScoredate();
					
					if (!tmpDataList2.contains(dataValue)) {
						tmpDataList2.add(dataValue);
						ListSection obj1 = new ListSection();
						obj1.setTitle(data.get(i).getScoredate());
						dataList.add(obj1);
						dataList.add(data.get(i));
					} else {
						dataList.add(data.get(i));
					}
					
					
				}
				break;
	
		}
	}

	/**
	 * These lifecycle overrides only forward to the superclass.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}


	/**
	 * The ad list is ignored; only the banner callback puts anything on screen.
	 */
	@Override
	public void getADList(ArrayList<AdListData> imageList) {

	}

	@Override
	public void getADBanner(final String ImageURl, final String Url) {

		// Shows one banner: Glide loads the image URL into imgBannerAd, which slides up into view.
		// The view is looked up here rather than in initUI.
		Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		ImageView imgBannerAd = (ImageView) findViewById(R.id.imgBannerAd);
		Glide.with(this).load(ImageURl).into(imgBannerAd);
		imgBannerAd.startAnimation(slideUpAnimation);

		// Tapping the banner opens EventDetailViewEventWebview with the target URL under
		// WEBSITEURL. Each call to this method replaces the earlier click listener.
		imgBannerAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				Bundle bundle = new Bundle();
				bundle.putString("WEBSITEURL", Url);
				Intent mEvenDetailView = new Intent(ViewScheduleOtherActivity.this, EventDetailViewEventWebview.class);
				mEvenDetailView.putExtras(bundle);
				startActivity(mEvenDetailView);
				overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
			}
		});
	}
}
