/*
 * Shows one event's schedule and scores as a sectioned, searchable list that the user can group by
 * time, field, division or team. onCreateView reads the event arguments, builds the views in
 * initUI, asks AdListAPI for a banner and posts the schedule request. completeTask parses the JSON
 * reply into scheduleData and then redraws using the grouping saved in PrefManager. Every redraw
 * runs the same chain: a divide method copies scheduleData into dividedData, getFinalList sorts
 * that copy by the grouping key and interleaves ListSection headers into displayList, and a fresh
 * adapter is set on the ListView. The radio rows, the refresh icon and the clear-search icon all
 * re-enter this chain, while the play-off button and the banner open other activities.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.PlayOffActivity;
import com.lanlenor.pabs.adapter.ScheduleScoreOtherHalvesAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleMainObject;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.KeyBoardUtils;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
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
 * Serves as the click listener for every tappable view it wires up, as the CompleteTaskListner
 * that receives the schedule reply, and as the ADListListner that receives banner results from
 * AdListAPI.
 */
public class ScheduleScoreOtherHalvesFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, ADListListner {
    /**
     * Inflated fragment layout; initUI and getADBanner look up their child views here, whereas the
     * title, refresh icon and play-off label are searched for in the host activity's layout
     * instead.
     */
    View rootView;
    /**
     * Captured in onCreate and later handed to Glide in getADBanner, so it must be set before any
     * banner callback arrives.
     */
    Context activityContext;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;

    private EditText et_score_Search;
    private ImageView img_score_close;
    private ListView listview_ScoreBoard_viewSchedulecore;
    private LinearLayout layoutTime, layoutField, layoutDivision, layoutTeam;
    private ImageView imgTime, imgField, imgDivision, imgTeam;
    private ImageView txtIcon;
    private TextView txtTitle,tvPlayOffs;
    private Button btnPlayOffs;

    /**
     * Task id passed to AsyncVolleyRequest on both the first load and a refresh; completeTask acts
     * only on replies that carry this id.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0;
    /**
     * message holds the server text shown on an unsuccessful reply; eventSpotId and eventScoreType
     * are filled only when the PLAY_OFF argument is present, and they are forwarded unchanged to
     * PlayOffActivity.
     */
    String message, eventId, eventName, eventSpotId, eventScoreType;
    /**
     * Boxed flag taken from the reply; if it is null, the unboxing in the success test throws
     * NullPointerException, which completeTask catches.
     */
    Boolean isSuccess;
    /**
     * Current grouping, one of "Time", "Field", "Division" or "Team" in the shown code; it is read
     * from PrefManager when the view is created and written back on each radio tap. With any other
     * value, completeTask matches no case and renders nothing.
     */
    public String dataType;
    AdListAPI adListApi;

    /**
     * Name/value pairs that AsyncVolleyRequest sends with the schedule request; they are appended
     * in onCreateView and again in the refresh branch of onClick.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * List backing the adapter, mixing ListSection header items with ScoreBoardViewScheduleData
     * rows; getFinalList and searchDataList clear it and refill it in display order.
     */
    List<ListData> displayList = new ArrayList<>();
    /**
     * Master rows parsed from the latest schedule reply; each reply clears it first, so after a
     * failed reply it stays empty and no regrouping takes place.
     */
    ArrayList<ScoreBoardViewScheduleData> scheduleData = new ArrayList<>();
    /**
     * Working copies produced by the divide methods from scheduleData; getFinalList sorts this
     * list in place and reads it to build displayList.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    ScheduleScoreOtherHalvesAdapter adapter;

    ArrayList<String> fieldList = new ArrayList<>();
    /**
     * Distinct keys recorded while dividing; cleared at the start of each divide call.
     */
    ArrayList<String> dividedKeys = new ArrayList<>();
    /**
     * Keys that already have a header in displayList, so each distinct key gets exactly one
     * ListSection.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Only the exact value "1" adds the isspeplayoff parameter to the request; the empty default
     * leaves it out.
     */
    String isPlayOff = "";
    /**
     * Compared case-insensitively to "true" in initUI, so the default "false" hides the play-off
     * button.
     */
    String playOffEnabled = "false";

    /**
     * Parses a score date joined to a score time in 12-hour form with an AM/PM marker; Locale.US
     * makes the marker parse the same on every device language.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    /**
     * Parses the score date alone; only divideDataSection and completeTask use it, and the Time
     * path leaves the date-only field null.
     */
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Helpers that need only the activity are created here, so they are ready before
        // onCreateView uses the connection check and the saved grouping.
        activityContext = getActivity();
        connectionDetector = new ConnectionDetector(getActivity());
        prefManager = new PrefManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_schedulescore, container, false);
        // Calls the override below, which locks the host activity to portrait as soon as the view
        // is built.
        setUserVisibleHint(true);
        // The event id goes into the request and the ad call; the name is used for the title and
        // screen tracking.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");
        // The tracking label is the schedule_screen string followed directly by the event name.
        MyApplication.setScreenTracking(getActivity(),getResources().getString(R.string.schedule_screen)+eventName,"ScheduleScoreOtherHalvesFragment");
        Bundle from = getArguments();
        if (from != null) {
            // ISPLAYOFF is optional; when it is absent, isPlayOff keeps its empty default.
            if (from.containsKey("ISPLAYOFF")) {
                isPlayOff = getArguments().getString("ISPLAYOFF");
            }
            // PLAY_OFF brings along the spot id and score type that the play-off screen needs;
            // without it those stay null and the button stays hidden.
            if (from.containsKey("PLAY_OFF")) {
                playOffEnabled = getArguments().getString("PLAY_OFF");
                eventSpotId = getArguments().getString("EVENT_SPOTID");
                eventScoreType = getArguments().getString("EVENT_SCORE_TYPE");
            }
        }

        // Must run after the arguments are read, because it checks playOffEnabled, and before
        // apiCallAdList, because it is the place that creates adListApi.
        initUI();

        // The title view belongs to the activity layout and may be absent, hence the null check.
        if (txtTitle != null) {
            txtTitle.setText(eventName);
        }

        // Restores the grouping chosen on the last visit; completeTask uses it to pick which radio
        // to select and how to group.
        dataType = prefManager.getViewScheduleDataType();
        // The banner request goes out regardless of connectivity, and its result returns through
        // getADBanner.
        adListApi.apiCallAdList("ScheduleScore", prefManager.getUserId(), eventId);
        // When offline, only a toast is shown and no request is sent; the list stays empty until
        // the refresh icon succeeds.
        if (connectionDetector.isConnectingToInternet()) {

            requestParams.add(new Pair<>("eventid", eventId));
            requestParams.add(new Pair<>("ispublicside", "1"));
            // isspeplayoff is sent only when ISPLAYOFF was "1"; any other non-empty value leaves
            // it out.
            if (!TextUtils.isEmpty(isPlayOff)) {
                if (isPlayOff.equalsIgnoreCase("1")) {
                    requestParams.add(new Pair<>("isspeplayoff", "1"));
                }
            }
            // Sends the device's time-zone offset in minutes, as computed by Utils, so the server
            // can relate times to the viewer's zone.
            requestParams.add(new Pair<>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
            // The reply comes back through completeTask tagged with RESULT_GET_SCHEDULE_SCORE.
            new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, ScheduleScoreOtherHalvesFragment.this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(Config.viewScheduleScore_poolplay_score_url);

        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        /**
         * Search listView
         */
        et_score_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(final CharSequence charSequence, int start, int before, int count) {
                // The adapter stays null until the first list is built; the resulting exception is
                // caught and printed, so typing before data arrives filters nothing.
                try {
                   // Each keystroke passes the full current text to the adapter's own filter,
                   // which works on the rows it was created with.
                   adapter.filter(charSequence.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled: it hides the clear icon and the
                // keyboard but keeps the typed filter in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    img_score_close.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Returning true consumes the search action; every other action returns false
                    // so the default handling still runs.
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a fixed label on every resume, separate from the per-event label sent from
        // onCreateView.
        MyApplication.getInstance().trackScreenView("Fragment ScheduleScore Beach Soccer");
    }


    /**
     * Runs both from the forced call in onCreateView and from whichever container toggles
     * visibility; when visible it pins the activity to portrait.
     */
    @Override
    public void setUserVisibleHint(boolean visible)
    {
        super.setUserVisibleHint(visible);
        if (visible) {
            Activity context = getActivity();
            // getActivity() returns null while the fragment is detached, so the orientation
            // request is skipped in that case.
            if (context != null) {
                context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    public void initUI() {
        // The ad helper reports back to this fragment through getADBanner and getADList.
        adListApi = new AdListAPI(getActivity(), this);
        // These three views are looked up in the activity rather than rootView, so each may be
        // null if the host layout lacks it; txtIcon is checked before use.
        txtTitle = (TextView) getActivity().findViewById(R.id.txtTitle);
        txtIcon = (ImageView) getActivity().findViewById(R.id.txtIcon);
        tvPlayOffs = (TextView) getActivity().findViewById(R.id.tvPlayOffs);

        if (txtIcon != null) {
            // The activity's icon is turned into a refresh button whose taps reach the txtIcon
            // case of onClick.
            txtIcon.setImageResource(R.drawable.ic_action_refresh);
        }

        layoutTime = (LinearLayout) rootView.findViewById(R.id.layoutTime);
        layoutField = (LinearLayout) rootView.findViewById(R.id.layoutField);
        layoutDivision = (LinearLayout) rootView.findViewById(R.id.layoutDivision);
        layoutTeam = (LinearLayout) rootView.findViewById(R.id.layoutTeam);

        imgTime = (ImageView) rootView.findViewById(R.id.imgTime);
        imgField = (ImageView) rootView.findViewById(R.id.imgField);
        imgDivision = (ImageView) rootView.findViewById(R.id.imgDivision);
        imgTeam = (ImageView) rootView.findViewById(R.id.imgTeam);

        listview_ScoreBoard_viewSchedulecore = (ListView) rootView.findViewById(R.id.listview_ScoreBoard_viewSchedulecore);
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);

        et_score_Search = (EditText) rootView.findViewById(R.id.et_score_Search);
        img_score_close = (ImageView) rootView.findViewById(R.id.img_score_close);

        btnPlayOffs = (Button) rootView.findViewById(R.id.btnPlayOffs);

        // String.valueOf(true) is "true", so a PLAY_OFF value of "true" in any letter case shows
        // the button; the check reads playOffEnabled, which is why arguments must be parsed first.
        if(playOffEnabled.equalsIgnoreCase(String.valueOf(true))){
            btnPlayOffs.setVisibility(View.VISIBLE);
        }else{
            btnPlayOffs.setVisibility(View.GONE);
        }

        // Every interactive view shares the single onClick below, which switches on the view id.
        btnPlayOffs.setOnClickListener(this);
        if (txtIcon != null) {
            txtIcon.setOnClickListener(this);
        }
        layoutTime.setOnClickListener(this);
        layoutField.setOnClickListener(this);
        layoutDivision.setOnClickListener(this);
        layoutTeam.setOnClickListener(this);

        img_score_close.setOnClickListener(this);

        et_score_Search.setOnClickListener(this);
        // Hides the keyboard when the screen opens so the search box does not pop it up straight
        // away.
        KeyBoardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onClick(View view) {
        // Loaded on every click, but only the refresh case plays it.
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha);
        switch (view.getId()) {
            // Clearing the text fires the TextWatcher with an empty filter, and searchData then
            // rebuilds the whole list from scheduleData with a new adapter, so no filtered view
            // survives.
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                et_score_Search.setText("");

                searchData(dataType);
                break;
            case R.id.et_score_Search:
                // Tapping the search box reveals the clear icon; the keyboard's search action and
                // the icon itself hide it again.
                img_score_close.setVisibility(View.VISIBLE);
                break;
            // Each radio row stores its grouping in PrefManager so the next load uses it, marks
            // only its own icon as selected, and regroups only if data has already loaded.
            case R.id.layoutTime:
                dataType = "Time";
                prefManager.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scheduleData.size() > 0) {
                    // Time is the one grouping that goes through the date-specific divide method,
                    // which keys on the score date.
                    divideDataSectionForTime(scheduleData);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    try {
                        // Utils chooses a date from displayList; its date-only text is then
                        // compared with the Time section titles to find where to scroll.
                        Date closestDate = Utils.getNearestDateFromCurrent(displayList);
                        int position = 0;
                        // Section titles are the raw score-date strings, so a match needs the
                        // server text to be in exactly this MM/dd/yyyy form, zero-padded.
                        String myDate = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(closestDate);
                        for (int i = 0; i < displayList.size(); i++) {
                            if (displayList.get(i) instanceof ListSection) {
                                ListSection sc = (ListSection) displayList.get(i);
                                // Stops at the first header with that date; rows are never
                                // compared because only ListSection items carry titles.
                                if (myDate.equalsIgnoreCase(sc.getTitle())) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        // Scrolls four items past the header: a header at index 6 scrolls to 10,
                        // and when no header matches, position stays 0 and the list scrolls to 4.
                        listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(position + 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.layoutField:
                // Field grouping keys on the field name; the list is rebuilt the same way as for
                // Division and Team.
                dataType = "Field";
                prefManager.setViewScheduleDataType(dataType);
                imgField.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.layoutDivision:
                // Division grouping keys on the division name.
                dataType = "Division";
                prefManager.setViewScheduleDataType(dataType);
                imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.layoutTeam:
                // Team grouping keys on the first team's name only, so a game appears under its
                // home-side team and not under its opponent.
                dataType = "Team";
                prefManager.setViewScheduleDataType(dataType);
                imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.txtIcon:
                // Refresh reissues the same request as onCreateView and shows a toast when
                // offline.
                txtIcon.startAnimation(myFadeInAnimation);
                if (connectionDetector.isConnectingToInternet()) {

                    requestParams.add(new Pair<>("eventid", eventId));
                    requestParams.add(new Pair<>("ispublicside", "1"));
                    if (!TextUtils.isEmpty(isPlayOff)) {
                        if (isPlayOff.equalsIgnoreCase("1")) {
                            requestParams.add(new Pair<>("isspeplayoff", "1"));
                        }
                    }
                    requestParams.add(new Pair<>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    // The new reply replaces scheduleData in completeTask, which then redraws
                    // using the saved grouping.
                    new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, ScheduleScoreOtherHalvesFragment.this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(Config.viewScheduleScore_poolplay_score_url);

                    // All radio icons are shown unselected while the request runs; completeTask
                    // re-selects the saved one once rows arrive.
                    imgField.startAnimation(myFadeInAnimation);
                    imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnPlayOffs:
                // Hands the event id, name, spot id and score type to the play-off screen; the
                // last two are null unless PLAY_OFF was supplied.
                Intent i = new Intent(getActivity(), PlayOffActivity.class);
                i.putExtra("EVENT_ID", eventId);
                i.putExtra("EVENT_NAME", eventName);
                i.putExtra("EVENT_SPOTID", eventSpotId);
                i.putExtra("EVENT_SCORE_TYPE", eventScoreType);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                break;
        }
    }

    /**
     * Rebuilds the full list for the given grouping from scheduleData, always with a new adapter;
     * with no rows it sets an adapter over an empty list. A null dataType throws on the equals
     * call.
     */
    public void searchData(String dataType) {
        if (dataType.equals("Time")) {
            divideDataSectionForTime(scheduleData);
            Utils.sortAllDataList(dividedData);
            getFinalList(dataType);
            adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            divideDataSection(scheduleData, dataType);
            Utils.sortAllDataList(dividedData);
            getFinalList(dataType);
            adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds displayList from a caller-supplied list instead of dividedData, using the same header
     * rule as getFinalList; it sorts finalData in place, so the caller's list order changes.
     */
    public void searchDataList(String dataType,ArrayList<ScoreBoardViewScheduleData> finalData){
        displayList.clear();
        sectionKeys.clear();
        switch (dataType) {
            case "Time":
                // Each grouping sorts by its own key first, so that rows sharing a key sit
                // together beneath one header.
                Utils.sortAllDataList(finalData);
                for (int n = 0; n < finalData.size(); n++) {
                    String key = finalData.get(n).getScoredate();
                    if (!sectionKeys.contains(key)) {
                        sectionKeys.add(key);
                        ListSection sc = new ListSection();
                        sc.setTitle(finalData.get(n).getScoredate());
                        displayList.add(sc);
                        displayList.add(finalData.get(n));
                    } else {
                        displayList.add(finalData.get(n));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(finalData);
                for (int n = 0; n < finalData.size(); n++) {
                    String key = finalData.get(n).getFieldname();
                    if (!sectionKeys.contains(key)) {
                        sectionKeys.add(key);
                        ListSection sc = new ListSection();
                        sc.setTitle(finalData.get(n).getFieldname());
                        displayList.add(sc);
                        displayList.add(finalData.get(n));
                    } else {
                        displayList.add(finalData.get(n));
                    }
                }
                break;
            case "Division":
                Utils.sortDataDivision(finalData);
                for (int n = 0; n < finalData.size(); n++) {
                    String key = finalData.get(n).getDivisionname();
                    if (!sectionKeys.contains(key)) {
                        sectionKeys.add(key);
                        ListSection sc = new ListSection();
                        sc.setTitle(finalData.get(n).getDivisionname());
                        displayList.add(sc);
                        displayList.add(finalData.get(n));
                    } else {
                        displayList.add(finalData.get(n));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(finalData);
                for (int n = 0; n < finalData.size(); n++) {
                    String key = finalData.get(n).getTeam1name();
                    if (!sectionKeys.contains(key)) {
                        sectionKeys.add(key);
                        ListSection sc = new ListSection();
                        sc.setTitle(finalData.get(n).getTeam1name());
                        displayList.add(sc);
                        displayList.add(finalData.get(n));
                    } else {
                        displayList.add(finalData.get(n));
                    }
                }
                break;
        }
    }

    /**
     * Callback from AsyncVolleyRequest carrying the raw response text and the task id it was
     * started with.
     */
    @Override
    public void completeTask(String response, int TaskId) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        if (TaskId == RESULT_GET_SCHEDULE_SCORE) {
            // Cleared before parsing, so a failed or unparseable reply leaves no rows behind and
            // the redraw below is skipped.
            scheduleData.clear();
            try {
                // Gson maps the JSON onto the response classes, using the API date pattern from
                // Utils for any Date fields; an empty response yields null data and a
                // NullPointerException on the next line.
                ScoreBoardViewScheduleMainObject data = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(response, ScoreBoardViewScheduleMainObject.class);

                isSuccess = data.getSuccess();
                // Rows are copied only when the server reports success and sends at least one row;
                // success with an empty list takes the failure branch and shows the server
                // message.
                if (isSuccess && data.getData().size() > 0) {

                    for (int i = 0; i < data.getData().size(); i++) {
                        // Each row is copied field by field into a fresh object, so scheduleData
                        // does not share instances with the parsed response.
                        ScoreBoardViewScheduleData scheduleRow = new ScoreBoardViewScheduleData();
                        scheduleRow.setId(data.getData().get(i).getId());
                        scheduleRow.setScoredate(data.getData().get(i).getScoredate());
                        scheduleRow.setFieldname(data.getData().get(i).getFieldname());
                        scheduleRow.setTeam1id(data.getData().get(i).getTeam1id());
                        scheduleRow.setTeam2id(data.getData().get(i).getTeam2id());
                        scheduleRow.setScoretime(data.getData().get(i).getScoretime());
                        scheduleRow.setTeam1name(data.getData().get(i).getTeam1name());
                        scheduleRow.setTeam1score(data.getData().get(i).getTeam1score());
                        scheduleRow.setTeam2name(data.getData().get(i).getTeam2name());
                        scheduleRow.setTeam2score(data.getData().get(i).getTeam2score());
                        scheduleRow.setStatus(data.getData().get(i).getStatus());
                        scheduleRow.setPoolid(data.getData().get(i).getPoolid());
                        scheduleRow.setPoolname(data.getData().get(i).getPoolname());
                        scheduleRow.setDivisionid(data.getData().get(i).getDivisionid());
                        scheduleRow.setDivisionname(data.getData().get(i).getDivisionname());
                        scheduleRow.setTimeupdated(data.getData().get(i).getTimeupdated());
                        scheduleRow.setTeam1overtimescore(data.getData().get(i).getTeam1overtimescore());
                        scheduleRow.setTeam2overtimescore(data.getData().get(i).getTeam2overtimescore());
                        scheduleRow.setTeam1pkscore(data.getData().get(i).getTeam1pkscore());
                        scheduleRow.setTeam2pkscore(data.getData().get(i).getTeam2pkscore());
                        scheduleRow.setTeam1point(data.getData().get(i).getTeam1point());
                        scheduleRow.setTeam2point(data.getData().get(i).getTeam2point());
                        scheduleRow.setType(data.getData().get(i).getType());
                        scheduleRow.setTeam1q1(data.getData().get(i).getTeam1q1());
                        scheduleRow.setTeam1q2(data.getData().get(i).getTeam1q2());
                        scheduleRow.setTeam1q3(data.getData().get(i).getTeam1q3());
                        scheduleRow.setTeam1q4(data.getData().get(i).getTeam1q4());
                        scheduleRow.setTeam1t(data.getData().get(i).getTeam1t());
                        scheduleRow.setTeam2q1(data.getData().get(i).getTeam2q1());
                        scheduleRow.setTeam2q2(data.getData().get(i).getTeam2q2());
                        scheduleRow.setTeam2q3(data.getData().get(i).getTeam2q3());
                        scheduleRow.setTeam2q4(data.getData().get(i).getTeam2q4());
                        scheduleRow.setTeam2t(data.getData().get(i).getTeam2t());
                        scheduleRow.setTeam1image(data.getData().get(i).getTeam1image());
                        scheduleRow.setTeam2image(data.getData().get(i).getTeam2image());

                        scheduleRow.setMatchnumber(data.getData().get(i).getMatchnumber());
                        scheduleRow.setTeam1h1(data.getData().get(i).getTeam1h1());
                        scheduleRow.setTeam1h2(data.getData().get(i).getTeam1h2());
                        scheduleRow.setTeam2h1(data.getData().get(i).getTeam2h1());
                        scheduleRow.setTeam2h2(data.getData().get(i).getTeam2h2());

                        scheduleRow.setTeam1v1(data.getData().get(i).getTeam1v1());
                        scheduleRow.setTeam1v2(data.getData().get(i).getTeam1v2());
                        scheduleRow.setTeam1v3(data.getData().get(i).getTeam1v3());
                        scheduleRow.setTeam1v4(data.getData().get(i).getTeam1v4());
                        scheduleRow.setTeam1v5(data.getData().get(i).getTeam1v5());

                        scheduleRow.setTeam2v1(data.getData().get(i).getTeam2v1());
                        scheduleRow.setTeam2v2(data.getData().get(i).getTeam2v2());
                        scheduleRow.setTeam2v3(data.getData().get(i).getTeam2v3());
                        scheduleRow.setTeam2v4(data.getData().get(i).getTeam2v4());
                        scheduleRow.setTeam2v5(data.getData().get(i).getTeam2v5());

                        // The date-only value and the combined date-time are derived here; the
                        // combined string is the score date, a space, then the score time in the
                        // dateTimeFormat pattern.
                        try {
                            scheduleRow.setDtScoreDate(dateFormat.parse(data.getData().get(i).getScoredate()));
                            scheduleRow.setDateTime(dateTimeFormat.parse(data.getData().get(i).getScoredate() + " " + data.getData().get(i).getScoretime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The row is added even if a parse failed; its date fields are then left
                        // unset.
                        scheduleData.add(scheduleRow);

                    }

                } else {
                    // On an unsuccessful reply the server message is shown as a toast and every
                    // grouping icon is cleared.
                    message = data.getMessage();
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                    imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                }


            } catch (NullPointerException | JsonParseException e) {
                e.printStackTrace();
            }

            // dataType must be non-null here, since a switch on a null String throws
            // NullPointerException; each case redraws only when rows were loaded.
            switch (dataType) {
                case "Time":
                    if (scheduleData.size() > 0) {
                        // The saved grouping's radio is re-selected because a refresh had cleared
                        // all four.
                        imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSectionForTime(scheduleData);
                        Utils.sortAllDataList(dividedData);
                        getFinalList(dataType);
                        adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        try {
                            // Same scroll-to-nearest-date logic as the Time radio tap, so a fresh
                            // load lands near the current day.
                            Date closestDate = Utils.getNearestDateFromCurrent(displayList);
                            int position = 0;

                            String myDate = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(closestDate);
                            for (int i = 0; i < displayList.size(); i++) {
                                if (displayList.get(i) instanceof ListSection) {
                                    ListSection sc = (ListSection) displayList.get(i);
                                    if (myDate.equalsIgnoreCase(sc.getTitle())) {
                                        position = i;
                                        break;
                                    }
                                }
                            }

                            // Scrolls to four items past the matched header, or to item 4 when no
                            // header matched.
                            listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(position + 4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "Field":
                    if (scheduleData.size() > 0) {
                        // Field, Division and Team redraw the same way, differing only in the key
                        // passed to divideDataSection.
                        imgField.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scheduleData, dataType);
                        Utils.sortAllDataList(dividedData);
                        getFinalList(dataType);
                        adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "Division":
                    if (scheduleData.size() > 0) {
                        imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scheduleData, dataType);
                        Utils.sortAllDataList(dividedData);
                        getFinalList(dataType);
                        adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case "Team":
                    if (scheduleData.size() > 0) {
                        imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scheduleData, dataType);
                        Utils.sortAllDataList(dividedData);
                        getFinalList(dataType);
                        adapter = new ScheduleScoreOtherHalvesAdapter(getActivity(), displayList);
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }

    /**
     * Turns dividedData into the adapter's list: it sorts by the grouping key, then places a
     * ListSection header before the first row of each new key. For example, field names A, A, B
     * give header A, row, row, header B, row. If the sort does not group equal keys together, a
     * key seen again later gets no second header.
     */
    public void getFinalList(String dataType) {

        // Both lists are cleared first so repeated calls never duplicate headers or rows.
        displayList.clear();
        sectionKeys.clear();

        switch (dataType) {
            case "Time":
                // Time re-sorts with the general sort; the others use field, division or team
                // sorts from Utils.
                Utils.sortAllDataList(dividedData);
                for (int n = 0; n < dividedData.size(); n++) {
                    String key = dividedData.get(n).getScoredate();
                    // Section titles for Time are the raw score-date strings, which the scroll
                    // logic later compares against.
                    if (!sectionKeys.contains(key)) {

                        sectionKeys.add(key);
                        ListSection sc = new ListSection();
                        sc.setTitle(dividedData.get(n).getScoredate());
                        displayList.add(sc);
                        displayList.add(dividedData.get(n));
                    } else {
                        displayList.add(dividedData.get(n));
                    }
                }

                break;
            case "Field":
                Utils.sortDataField(dividedData);
                for (int n = 0; n < dividedData.size(); n++) {
                    String key = dividedData.get(n).getFieldname();
                    if (!sectionKeys.contains(key)) {

                        sectionKeys.add(key);
                        ListSection sc = new ListSection();
                        sc.setTitle(dividedData.get(n).getFieldname());
                        displayList.add(sc);
                        displayList.add(dividedData.get(n));
                    } else {
                        displayList.add(dividedData.get(n));
                    }
                }
                break;
            case "Division":
                Utils.sortDataDivision(dividedData);
                for (int n = 0; n < dividedData.size(); n++) {
                    String key = dividedData.get(n).getDivisionname();
                    if (!sectionKeys.contains(key)) {

                        sectionKeys.add(key);
                        ListSection sc = new ListSection();
                        sc.setTitle(dividedData.get(n).getDivisionname());
                        displayList.add(sc);
                        displayList.add(dividedData.get(n));
                    } else {
                        displayList.add(dividedData.get(n));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(dividedData);
                for (int n = 0; n < dividedData.size(); n++) {
                    // Team sections use the first team's name as both key and title.
                    String key = dividedData.get(n).getTeam1name();
                    if (!sectionKeys.contains(key)) {

                        sectionKeys.add(key);
                        ListSection sc = new ListSection();
                        sc.setTitle(dividedData.get(n).getTeam1name());
                        displayList.add(sc);
                        displayList.add(dividedData.get(n));
                    } else {
                        displayList.add(dividedData.get(n));
                    }
                }
                break;
        }

    }

    // Keys come from sourceList, while the copied rows come from the loaded scheduleData field.
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> sourceList, String dataType) {
        // Both lists are reset so each call rebuilds dividedData from scratch.
        dividedKeys.clear();
        dividedData.clear();
        // Indexes into scheduleData with the same i, so sourceList must be no longer than
        // scheduleData; every caller shown passes scheduleData itself.
        for (int i = 0; i < sourceList.size(); i++) {
            // For "Time" or any unmatched grouping, the key stays empty, so every row shares one
            // key.
            String key = "";
            switch (dataType) {
                case "Time":
                    break;
                case "Field":
                    // String.valueOf turns a null name into the text "null", so rows with no field
                    // name still collect under one key.
                    key = String.valueOf(sourceList.get(i).getFieldname());
                    break;
                case "Division":
                    key = String.valueOf(sourceList.get(i).getDivisionname());
                    break;
                case "Team":
                    key = String.valueOf(sourceList.get(i).getTeam1name());
                    break;
            }
            // Both branches add an identical copy; the only difference is that a first-seen key is
            // recorded in dividedKeys. dividedData therefore ends up with one copy of every row,
            // in scheduleData order.
            if (!dividedKeys.contains(key)) {
                dividedKeys.add(key);
                // A new object per row means that sorting dividedData later never reorders or
                // changes scheduleData.
                ScoreBoardViewScheduleData scheduleRow = new ScoreBoardViewScheduleData();
                scheduleRow.setId(scheduleData.get(i).getId());
                scheduleRow.setScoredate(scheduleData.get(i).getScoredate());
                scheduleRow.setFieldname(scheduleData.get(i).getFieldname());
                scheduleRow.setTeam1id(scheduleData.get(i).getTeam1id());
                scheduleRow.setTeam2id(scheduleData.get(i).getTeam2id());
                scheduleRow.setScoretime(scheduleData.get(i).getScoretime());
                scheduleRow.setTeam1name(scheduleData.get(i).getTeam1name());
                scheduleRow.setTeam1score(scheduleData.get(i).getTeam1score());
                scheduleRow.setTeam2name(scheduleData.get(i).getTeam2name());
                scheduleRow.setTeam2score(scheduleData.get(i).getTeam2score());
                scheduleRow.setStatus(scheduleData.get(i).getStatus());
                scheduleRow.setPoolid(scheduleData.get(i).getPoolid());
                scheduleRow.setPoolname(scheduleData.get(i).getPoolname());
                scheduleRow.setDivisionid(scheduleData.get(i).getDivisionid());
                scheduleRow.setDivisionname(scheduleData.get(i).getDivisionname());
                scheduleRow.setTimeupdated(scheduleData.get(i).getTimeupdated());
                scheduleRow.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
                scheduleRow.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
                scheduleRow.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
                scheduleRow.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
                scheduleRow.setTeam1point(scheduleData.get(i).getTeam1point());
                scheduleRow.setTeam2point(scheduleData.get(i).getTeam2point());
                scheduleRow.setType(scheduleData.get(i).getType());
                scheduleRow.setTeam1q1(scheduleData.get(i).getTeam1q1());
                scheduleRow.setTeam1q2(scheduleData.get(i).getTeam1q2());
                scheduleRow.setTeam1q3(scheduleData.get(i).getTeam1q3());
                scheduleRow.setTeam1q4(scheduleData.get(i).getTeam1q4());
                scheduleRow.setTeam1t(scheduleData.get(i).getTeam1t());
                scheduleRow.setTeam2q1(scheduleData.get(i).getTeam2q1());
                scheduleRow.setTeam2q2(scheduleData.get(i).getTeam2q2());
                scheduleRow.setTeam2q3(scheduleData.get(i).getTeam2q3());
                scheduleRow.setTeam2q4(scheduleData.get(i).getTeam2q4());
                scheduleRow.setTeam2t(scheduleData.get(i).getTeam2t());
                scheduleRow.setTeam1image(scheduleData.get(i).getTeam1image());
                scheduleRow.setTeam2image(scheduleData.get(i).getTeam2image());

                scheduleRow.setMatchnumber(scheduleData.get(i).getMatchnumber());
                scheduleRow.setTeam1h1(scheduleData.get(i).getTeam1h1());
                scheduleRow.setTeam1h2(scheduleData.get(i).getTeam1h2());
                scheduleRow.setTeam2h1(scheduleData.get(i).getTeam2h1());
                scheduleRow.setTeam2h2(scheduleData.get(i).getTeam2h2());

                scheduleRow.setTeam1v1(scheduleData.get(i).getTeam1v1());
                scheduleRow.setTeam1v2(scheduleData.get(i).getTeam1v2());
                scheduleRow.setTeam1v3(scheduleData.get(i).getTeam1v3());
                scheduleRow.setTeam1v4(scheduleData.get(i).getTeam1v4());
                scheduleRow.setTeam1v5(scheduleData.get(i).getTeam1v5());

                scheduleRow.setTeam2v1(scheduleData.get(i).getTeam2v1());
                scheduleRow.setTeam2v2(scheduleData.get(i).getTeam2v2());
                scheduleRow.setTeam2v3(scheduleData.get(i).getTeam2v3());
                scheduleRow.setTeam2v4(scheduleData.get(i).getTeam2v4());
                scheduleRow.setTeam2v5(scheduleData.get(i).getTeam2v5());

                // Recomputes the date fields from the strings instead of copying them, so an
                // unparseable date leaves them unset without stopping the loop.
                try {
                    scheduleRow.setDtScoreDate(dateFormat.parse(scheduleData.get(i).getScoredate()));
                    scheduleRow.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Appended in source order; the grouping and the headers are applied afterwards by
                // getFinalList.
                dividedData.add(scheduleRow);
            } else {
                ScoreBoardViewScheduleData scheduleRow = new ScoreBoardViewScheduleData();
                scheduleRow.setId(scheduleData.get(i).getId());
                scheduleRow.setScoredate(scheduleData.get(i).getScoredate());
                scheduleRow.setFieldname(scheduleData.get(i).getFieldname());
                scheduleRow.setTeam1id(scheduleData.get(i).getTeam1id());
                scheduleRow.setTeam2id(scheduleData.get(i).getTeam2id());
                scheduleRow.setScoretime(scheduleData.get(i).getScoretime());
                scheduleRow.setTeam1name(scheduleData.get(i).getTeam1name());
                scheduleRow.setTeam1score(scheduleData.get(i).getTeam1score());
                scheduleRow.setTeam2name(scheduleData.get(i).getTeam2name());
                scheduleRow.setTeam2score(scheduleData.get(i).getTeam2score());
                scheduleRow.setStatus(scheduleData.get(i).getStatus());
                scheduleRow.setPoolid(scheduleData.get(i).getPoolid());
                scheduleRow.setPoolname(scheduleData.get(i).getPoolname());
                scheduleRow.setDivisionid(scheduleData.get(i).getDivisionid());
                scheduleRow.setDivisionname(scheduleData.get(i).getDivisionname());
                scheduleRow.setTimeupdated(scheduleData.get(i).getTimeupdated());
                scheduleRow.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
                scheduleRow.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
                scheduleRow.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
                scheduleRow.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
                scheduleRow.setTeam1point(scheduleData.get(i).getTeam1point());
                scheduleRow.setTeam2point(scheduleData.get(i).getTeam2point());
                scheduleRow.setType(scheduleData.get(i).getType());
                scheduleRow.setTeam1q1(scheduleData.get(i).getTeam1q1());
                scheduleRow.setTeam1q2(scheduleData.get(i).getTeam1q2());
                scheduleRow.setTeam1q3(scheduleData.get(i).getTeam1q3());
                scheduleRow.setTeam1q4(scheduleData.get(i).getTeam1q4());
                scheduleRow.setTeam1t(scheduleData.get(i).getTeam1t());
                scheduleRow.setTeam2q1(scheduleData.get(i).getTeam2q1());
                scheduleRow.setTeam2q2(scheduleData.get(i).getTeam2q2());
                scheduleRow.setTeam2q3(scheduleData.get(i).getTeam2q3());
                scheduleRow.setTeam2q4(scheduleData.get(i).getTeam2q4());
                scheduleRow.setTeam2t(scheduleData.get(i).getTeam2t());
                scheduleRow.setTeam1image(scheduleData.get(i).getTeam1image());
                scheduleRow.setTeam2image(scheduleData.get(i).getTeam2image());

                scheduleRow.setMatchnumber(scheduleData.get(i).getMatchnumber());
                scheduleRow.setTeam1h1(scheduleData.get(i).getTeam1h1());
                scheduleRow.setTeam1h2(scheduleData.get(i).getTeam1h2());
                scheduleRow.setTeam2h1(scheduleData.get(i).getTeam2h1());
                scheduleRow.setTeam2h2(scheduleData.get(i).getTeam2h2());

                scheduleRow.setTeam1v1(scheduleData.get(i).getTeam1v1());
                scheduleRow.setTeam1v2(scheduleData.get(i).getTeam1v2());
                scheduleRow.setTeam1v3(scheduleData.get(i).getTeam1v3());
                scheduleRow.setTeam1v4(scheduleData.get(i).getTeam1v4());
                scheduleRow.setTeam1v5(scheduleData.get(i).getTeam1v5());

                scheduleRow.setTeam2v1(scheduleData.get(i).getTeam2v1());
                scheduleRow.setTeam2v2(scheduleData.get(i).getTeam2v2());
                scheduleRow.setTeam2v3(scheduleData.get(i).getTeam2v3());
                scheduleRow.setTeam2v4(scheduleData.get(i).getTeam2v4());
                scheduleRow.setTeam2v5(scheduleData.get(i).getTeam2v5());

                try {
                    scheduleRow.setDtScoreDate(dateFormat.parse(scheduleData.get(i).getScoredate()));
                    scheduleRow.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(scheduleRow);
            }
        }

    }

    // Only the size of sourceList is used; keys and rows come from the loaded scheduleData field.
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> sourceList) {
        // Both lists are reset so each call starts empty.
        dividedKeys.clear();
        dividedData.clear();
        for (int i = 0; i < sourceList.size(); i++) {
            String key = "";

            // Keys on the score date as text; a null date becomes the key "null".
            key = String.valueOf(scheduleData.get(i).getScoredate());

            // As in divideDataSection, both branches append the same copy and only dividedKeys
            // differs, so dividedData keeps every row in order.
            if (!dividedKeys.contains(key)) {
                dividedKeys.add(key);

                ScoreBoardViewScheduleData scheduleRow = new ScoreBoardViewScheduleData();
                scheduleRow.setId(scheduleData.get(i).getId());
                scheduleRow.setScoredate(scheduleData.get(i).getScoredate());
                scheduleRow.setFieldname(scheduleData.get(i).getFieldname());
                scheduleRow.setTeam1id(scheduleData.get(i).getTeam1id());
                scheduleRow.setTeam2id(scheduleData.get(i).getTeam2id());
                scheduleRow.setScoretime(scheduleData.get(i).getScoretime());
                scheduleRow.setTeam1name(scheduleData.get(i).getTeam1name());
                scheduleRow.setTeam1score(scheduleData.get(i).getTeam1score());
                scheduleRow.setTeam2name(scheduleData.get(i).getTeam2name());
                scheduleRow.setTeam2score(scheduleData.get(i).getTeam2score());
                scheduleRow.setStatus(scheduleData.get(i).getStatus());
                scheduleRow.setPoolid(scheduleData.get(i).getPoolid());
                scheduleRow.setPoolname(scheduleData.get(i).getPoolname());
                scheduleRow.setDivisionid(scheduleData.get(i).getDivisionid());
                scheduleRow.setDivisionname(scheduleData.get(i).getDivisionname());
                scheduleRow.setTimeupdated(scheduleData.get(i).getTimeupdated());
                scheduleRow.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
                scheduleRow.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
                scheduleRow.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
                scheduleRow.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
                scheduleRow.setTeam1point(scheduleData.get(i).getTeam1point());
                scheduleRow.setTeam2point(scheduleData.get(i).getTeam2point());
                scheduleRow.setType(scheduleData.get(i).getType());
                scheduleRow.setTeam1q1(scheduleData.get(i).getTeam1q1());
                scheduleRow.setTeam1q2(scheduleData.get(i).getTeam1q2());
                scheduleRow.setTeam1q3(scheduleData.get(i).getTeam1q3());
                scheduleRow.setTeam1q4(scheduleData.get(i).getTeam1q4());
                scheduleRow.setTeam1t(scheduleData.get(i).getTeam1t());
                scheduleRow.setTeam2q1(scheduleData.get(i).getTeam2q1());
                scheduleRow.setTeam2q2(scheduleData.get(i).getTeam2q2());
                scheduleRow.setTeam2q3(scheduleData.get(i).getTeam2q3());
                scheduleRow.setTeam2q4(scheduleData.get(i).getTeam2q4());
                scheduleRow.setTeam2t(scheduleData.get(i).getTeam2t());
                scheduleRow.setTeam1image(scheduleData.get(i).getTeam1image());
                scheduleRow.setTeam2image(scheduleData.get(i).getTeam2image());

                scheduleRow.setMatchnumber(scheduleData.get(i).getMatchnumber());
                scheduleRow.setTeam1h1(scheduleData.get(i).getTeam1h1());
                scheduleRow.setTeam1h2(scheduleData.get(i).getTeam1h2());
                scheduleRow.setTeam2h1(scheduleData.get(i).getTeam2h1());
                scheduleRow.setTeam2h2(scheduleData.get(i).getTeam2h2());

                scheduleRow.setTeam1v1(scheduleData.get(i).getTeam1v1());
                scheduleRow.setTeam1v2(scheduleData.get(i).getTeam1v2());
                scheduleRow.setTeam1v3(scheduleData.get(i).getTeam1v3());
                scheduleRow.setTeam1v4(scheduleData.get(i).getTeam1v4());
                scheduleRow.setTeam1v5(scheduleData.get(i).getTeam1v5());

                scheduleRow.setTeam2v1(scheduleData.get(i).getTeam2v1());
                scheduleRow.setTeam2v2(scheduleData.get(i).getTeam2v2());
                scheduleRow.setTeam2v3(scheduleData.get(i).getTeam2v3());
                scheduleRow.setTeam2v4(scheduleData.get(i).getTeam2v4());
                scheduleRow.setTeam2v5(scheduleData.get(i).getTeam2v5());

                // In the Time path the date-only field is cleared and only the combined date-time
                // is set, unlike divideDataSection, which fills both.
                scheduleRow.setDtScoreDate(null);
                try {
                    // Uses the 12-hour pattern; a score time without an AM/PM marker fails here,
                    // is printed, and leaves dateTime unset.
                    scheduleRow.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Appended in scheduleData order; the callers sort by date afterwards.
                dividedData.add(scheduleRow);
            } else {
                ScoreBoardViewScheduleData scheduleRow = new ScoreBoardViewScheduleData();
                scheduleRow.setId(scheduleData.get(i).getId());
                scheduleRow.setScoredate(scheduleData.get(i).getScoredate());
                scheduleRow.setFieldname(scheduleData.get(i).getFieldname());
                scheduleRow.setTeam1id(scheduleData.get(i).getTeam1id());
                scheduleRow.setTeam2id(scheduleData.get(i).getTeam2id());
                scheduleRow.setScoretime(scheduleData.get(i).getScoretime());
                scheduleRow.setTeam1name(scheduleData.get(i).getTeam1name());
                scheduleRow.setTeam1score(scheduleData.get(i).getTeam1score());
                scheduleRow.setTeam2name(scheduleData.get(i).getTeam2name());
                scheduleRow.setTeam2score(scheduleData.get(i).getTeam2score());
                scheduleRow.setStatus(scheduleData.get(i).getStatus());
                scheduleRow.setPoolid(scheduleData.get(i).getPoolid());
                scheduleRow.setPoolname(scheduleData.get(i).getPoolname());
                scheduleRow.setDivisionid(scheduleData.get(i).getDivisionid());
                scheduleRow.setDivisionname(scheduleData.get(i).getDivisionname());
                scheduleRow.setTimeupdated(scheduleData.get(i).getTimeupdated());
                scheduleRow.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
                scheduleRow.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
                scheduleRow.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
                scheduleRow.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
                scheduleRow.setTeam1point(scheduleData.get(i).getTeam1point());
                scheduleRow.setTeam2point(scheduleData.get(i).getTeam2point());
                scheduleRow.setType(scheduleData.get(i).getType());
                scheduleRow.setTeam1q1(scheduleData.get(i).getTeam1q1());
                scheduleRow.setTeam1q2(scheduleData.get(i).getTeam1q2());
                scheduleRow.setTeam1q3(scheduleData.get(i).getTeam1q3());
                scheduleRow.setTeam1q4(scheduleData.get(i).getTeam1q4());
                scheduleRow.setTeam1t(scheduleData.get(i).getTeam1t());
                scheduleRow.setTeam2q1(scheduleData.get(i).getTeam2q1());
                scheduleRow.setTeam2q2(scheduleData.get(i).getTeam2q2());
                scheduleRow.setTeam2q3(scheduleData.get(i).getTeam2q3());
                scheduleRow.setTeam2q4(scheduleData.get(i).getTeam2q4());
                scheduleRow.setTeam2t(scheduleData.get(i).getTeam2t());
                scheduleRow.setTeam1image(scheduleData.get(i).getTeam1image());
                scheduleRow.setTeam2image(scheduleData.get(i).getTeam2image());

                scheduleRow.setMatchnumber(scheduleData.get(i).getMatchnumber());
                scheduleRow.setTeam1h1(scheduleData.get(i).getTeam1h1());
                scheduleRow.setTeam1h2(scheduleData.get(i).getTeam1h2());
                scheduleRow.setTeam2h1(scheduleData.get(i).getTeam2h1());
                scheduleRow.setTeam2h2(scheduleData.get(i).getTeam2h2());

                scheduleRow.setTeam1v1(scheduleData.get(i).getTeam1v1());
                scheduleRow.setTeam1v2(scheduleData.get(i).getTeam1v2());
                scheduleRow.setTeam1v3(scheduleData.get(i).getTeam1v3());
                scheduleRow.setTeam1v4(scheduleData.get(i).getTeam1v4());
                scheduleRow.setTeam1v5(scheduleData.get(i).getTeam1v5());

                scheduleRow.setTeam2v1(scheduleData.get(i).getTeam2v1());
                scheduleRow.setTeam2v2(scheduleData.get(i).getTeam2v2());
                scheduleRow.setTeam2v3(scheduleData.get(i).getTeam2v3());
                scheduleRow.setTeam2v4(scheduleData.get(i).getTeam2v4());
                scheduleRow.setTeam2v5(scheduleData.get(i).getTeam2v5());

                scheduleRow.setDtScoreDate(null);
                try {
                    scheduleRow.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(scheduleRow);
            }
        }
    }

    /**
     * AdListAPI calls this with a banner image address and its target URL; the banner slides in
     * and opens that URL when tapped.
     */
    @Override
    public void getADBanner(String adImage, final String websiteUrl) {
        Animation animSlideUpOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        // The banner view lives in this fragment's own layout, so rootView must already be
        // inflated when the callback runs.
        ImageView imgBannerAd = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        // Glide loads the image asynchronously, using the context captured in onCreate.
        Glide.with(activityContext).load(adImage).into(imgBannerAd);
        imgBannerAd.startAnimation(animSlideUpOut);
        imgBannerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target URL is passed to the web view activity under the WEBSITEURL key.
                Bundle b = new Bundle();
                b.putString("WEBSITEURL", websiteUrl);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(b);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    @Override
    public void getADList(ArrayList<AdListData> listAd) {
    }
}
