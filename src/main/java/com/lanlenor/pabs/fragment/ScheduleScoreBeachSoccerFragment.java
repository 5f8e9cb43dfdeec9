/*
 * Shows one event's match schedule and scores in a list that the user can group by time, field,
 * division or team. When the view is created it reads the event arguments, wires the views, asks
 * for ad banners and posts the schedule request. The reply arrives in completeTask, which parses
 * it into scheduleData, copies the rows into dividedData, sorts them and builds finalList, a run
 * of section headers and rows that is handed to a new adapter. The chosen grouping is held in
 * dataType and saved through PrefManager, so both the grouping taps and the next load use it,
 * while the refresh icon posts the same request again. A search box filters through the adapter,
 * and a play-off button opens a separate screen with the event's ids.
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

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.PlayOffActivity;
import com.lanlenor.pabs.adapter.ScheduleScoreBeachSoccerAdapter;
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
 * Acts as its own click listener for every tappable view, as the CompleteTaskListner that receives
 * the schedule reply, and as the ADListListner that receives banner data from AdListAPI.
 */
public class ScheduleScoreBeachSoccerFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, ADListListner {

    /**
     * Activity context captured in onCreate; getADBanner uses it to give Glide its context.
     */
    Context context;

    private LinearLayout layoutTime;
    private LinearLayout layoutField;
    private LinearLayout layoutDivision;
    private LinearLayout layoutTeam;
    private ImageView imgTime;
    private ImageView imgField;
    private ImageView imgDivision;
    private ImageView imgTeam;
    /**
     * Checked before each schedule request; when it reports no connection, only a toast is shown
     * and no request is sent.
     */
    ConnectionDetector connectionDetector;
    private ListView listview_ScoreBoard_viewSchedulecore;
    private TextView txtTitle;
    /**
     * Current grouping: "Time", "Field", "Division" or "Team". It is read from PrefManager in
     * onCreateView and overwritten by the grouping taps, and it selects both the radio icon and
     * the way finalList is built.
     */
    public String dataType;
    /**
     * Request id given to AsyncVolleyRequest and compared in completeTask, so that only the
     * schedule reply is parsed there.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0;
    private EditText et_score_Search;
    private ImageView img_score_close;
    private ImageView txtIcon;
    /**
     * POST parameters for the schedule request, built in onCreateView and again by the refresh
     * icon before each call.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * List the adapter shows: ListSection headers mixed with schedule rows, both treated as
     * ListData. getFinalList and searchDataList clear it and refill it.
     */
    List<ListData> finalList = new ArrayList<>();
    /**
     * Every row parsed from the latest successful reply. completeTask clears it first, so a failed
     * or empty reply leaves it empty and the grouping taps then do nothing.
     */
    ArrayList<ScoreBoardViewScheduleData> scheduleData = new ArrayList<>();
    /**
     * Copies of scheduleData rows for the current grouping. The divide methods refill it, and the
     * Utils sorts and getFinalList then read it.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    /**
     * Distinct grouping keys seen by the divide methods in the order they were first met; they
     * only record keys and do not decide which rows go into dividedData.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Header titles already placed in finalList, so each key gets exactly one ListSection, at the
     * first row that carries it.
     */
    ArrayList<String> sectionTitles = new ArrayList<>();
    /**
     * Replaced by a new instance each time the list is rebuilt; it stays null until the first
     * build, which the search watcher's catch covers.
     */
    ScheduleScoreBeachSoccerAdapter adapter;
    Boolean success;
    String message, eventId, eventName, eventSpotId, eventScoreType;
    PrefManager prefManager;
    View rootView;
    AdListAPI adListApi;
    private Button btnPlayOffs;
    private TextView tvPlayOffs;
    /**
     * Set from the ISPLAYOFF argument; when it equals "1" (any case), each schedule request also
     * carries isspeplayoff=1.
     */
    String isPlayOff = "";
    /**
     * Set from the PLAY_OFF argument; only the text "true" (any case) makes the play-off button
     * visible in initUI.
     */
    String playOffEnabled = "false";

    /**
     * Parses a score date joined to a score time with a space, for example a date followed by "
     * 09:30 PM"; Locale.US keeps the AM/PM marker in English whatever the device language is.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    /**
     * Parses the score date alone into the row's DtScoreDate; the Time grouping leaves that field
     * null and relies on DateTime instead.
     */
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Sets up the context, the connection checker and the preference store before onCreateView
     * needs them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        connectionDetector = new ConnectionDetector(getActivity());
        prefManager = new PrefManager(getActivity());
    }

    /**
     * Builds the screen and starts both network calls. The order matters: rootView must be
     * inflated before initUI, the arguments must be read before initUI so the play-off button's
     * visibility is right, and initUI must create adListApi before the ad call is made.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflate the layout container
        rootView = inflater.inflate(R.layout.fragment_schedulescore, container, false);
        // Forces the visibility hint here so that the override below locks the activity to
        // portrait as soon as the view is built.
        setUserVisibleHint(true);
        // The fragment must be created with arguments, since this line dereferences getArguments()
        // before the null check further down.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");

        //google analytic
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.schedule_screen)+eventName, "ScheduleScoreBeachSoccerFragment");

        // EVENT_SPOTID and EVENT_SCORE_TYPE are read only when PLAY_OFF is present; otherwise they
        // stay null and the play-off intent carries nulls.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("ISPLAYOFF")) {
                isPlayOff = bundle.getString("ISPLAYOFF");
            }
            if (bundle.containsKey("PLAY_OFF")) {
                playOffEnabled = bundle.getString("PLAY_OFF");
                eventSpotId = getArguments().getString("EVENT_SPOTID");
                eventScoreType = getArguments().getString("EVENT_SCORE_TYPE");
            }
        }
        // Binds the views from rootView and the host activity, and sets up their listeners.
        initUI();
        // txtTitle belongs to the host activity's layout and may be absent there, hence the null
        // check.
        if(txtTitle!=null) txtTitle.setText(eventName);

        // Restores the grouping saved by an earlier tap; completeTask switches on this value once
        // the reply arrives.
        dataType = prefManager.getViewScheduleDataType();

        //get Ads List
        adListApi.apiCallAdList("ScheduleScore",prefManager.getUserId(),eventId);


        //Api call for schedule scores
        if (connectionDetector.isConnectingToInternet()) {
            //Passing Parameters
            requestParams.add(new Pair("eventid", eventId));
            requestParams.add(new Pair("ispublicside", "1")); //its public side
            // Adds the play-off flag only for an exact "1", ignoring case; a null or empty
            // isPlayOff adds nothing.
            if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1"))
                requestParams.add(new Pair("isspeplayoff", "1"));
            // Sends the device's time-zone offset in minutes as text, as computed by Utils.
            requestParams.add(new Pair("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
            // The final false and the please-wait text go to AsyncVolleyRequest; the result comes
            // back through completeTask with RESULT_GET_SCHEDULE_SCORE as its id.
            new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this,
                    RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_poolplay_score_url);
        } else {
            // Without a connection the list stays empty until the refresh icon is tapped while
            // online.
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Live search: each edit passes the full current text to the adapter's filter.
        et_score_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                try {
                    // Before the first successful load the adapter is null, so the exception is
                    // caught and printed and typing has no effect.
                    adapter.filter(cs.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // The keyboard's search action only hides the close icon and the keyboard; the filtering
        // has already happened as the user typed.
        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    img_score_close.setVisibility(View.GONE);
                    InputMethodManager in = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the search action so the editor does not handle it
                    // again.
                    return true;
                }
                // Any other editor action is left to the default handling.
                return false;
            }
        });


        return rootView;
    }

    /**
     * Binds views from two places, the activity's toolbar views (title, refresh icon, play-offs
     * text) and the fragment's own rootView, and points every tappable view at this fragment's
     * onClick.
     */
    public void initUI() {

        // Created here, before onCreateView calls apiCallAdList on it; the fragment is passed in
        // as the listener for the ad callbacks.
        adListApi=new AdListAPI(getActivity(),this);
        // These three are looked up in the activity, not in rootView, so they are null when the
        // host layout lacks them.
        txtTitle = (TextView) getActivity().findViewById(R.id.txtTitle);
        txtIcon = (ImageView) getActivity().findViewById(R.id.txtIcon);
        tvPlayOffs = (TextView) getActivity().findViewById(R.id.tvPlayOffs);
        if (txtIcon != null) {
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
        // Turns on ListView text filtering alongside the adapter's own filter method.
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);
        et_score_Search = (EditText) rootView.findViewById(R.id.et_score_Search);
        img_score_close = (ImageView) rootView.findViewById(R.id.img_score_close);
        btnPlayOffs = (Button) rootView.findViewById(R.id.btnPlayOffs);
        // Depends on playOffEnabled having been read from the arguments before initUI runs.
        if (playOffEnabled.equalsIgnoreCase("true"))
            btnPlayOffs.setVisibility(View.VISIBLE);
        else
            btnPlayOffs.setVisibility(View.GONE);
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

        // Hides any soft keyboard left open by the previous screen.
        KeyBoardUtils.hideKeyboard(getActivity());
    }

    /**
     * Locks the host activity to portrait whenever this fragment is marked visible; the activity
     * check covers calls made before the fragment is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Turns the schedule reply into rows and shows them with the saved grouping. On failure the
     * radio icons are reset and the old list stays as it was.
     */
    @Override
    public void completeTask(String taskResult, int requestid) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        //get ScoreBoard_viewScheduleScore
        if (requestid == RESULT_GET_SCHEDULE_SCORE) {
            // Cleared before parsing so that rows from an earlier load never mix with the new
            // reply.
            scheduleData.clear();
            try {
                // Date fields of the response beans are parsed with the Utils.apiDateFormate
                // pattern.
                Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                // A null or empty reply makes Gson return null, so the getSuccess call throws
                // NullPointerException, which the catch below handles; the same happens when
                // success or data is missing.
                ScoreBoardViewScheduleMainObject viewScheduleData = gson.fromJson(taskResult, ScoreBoardViewScheduleMainObject.class);
                success = viewScheduleData.getSuccess();
                // Unboxes success, so a null flag also ends in the NullPointerException catch. A
                // true flag with an empty data list takes the else branch and shows the server
                // message.
                if (success && viewScheduleData.getData().size() > 0) {
                    for (int i = 0; i < viewScheduleData.getData().size(); i++) {
                        ScoreBoardViewScheduleData details = new ScoreBoardViewScheduleData();
                        details.setId(viewScheduleData.getData().get(i).getId());
                        details.setScoredate(viewScheduleData.getData().get(i).getScoredate());
                        details.setFieldname(viewScheduleData.getData().get(i).getFieldname());
                        details.setTeam1id(viewScheduleData.getData().get(i).getTeam1id());
                        details.setTeam2id(viewScheduleData.getData().get(i).getTeam2id());
                        details.setScoretime(viewScheduleData.getData().get(i).getScoretime());
                        details.setTeam1name(viewScheduleData.getData().get(i).getTeam1name());
                        details.setTeam1score(viewScheduleData.getData().get(i).getTeam1score());
                        details.setTeam2name(viewScheduleData.getData().get(i).getTeam2name());
                        details.setTeam2score(viewScheduleData.getData().get(i).getTeam2score());
                        details.setStatus(viewScheduleData.getData().get(i).getStatus());
                        details.setPoolid(viewScheduleData.getData().get(i).getPoolid());
                        details.setPoolname(viewScheduleData.getData().get(i).getPoolname());
                        details.setDivisionid(viewScheduleData.getData().get(i).getDivisionid());
                        details.setDivisionname(viewScheduleData.getData().get(i).getDivisionname());
                        details.setTimeupdated(viewScheduleData.getData().get(i).getTimeupdated());
                        details.setTeam1overtimescore(viewScheduleData.getData().get(i).getTeam1overtimescore());
                        details.setTeam2overtimescore(viewScheduleData.getData().get(i).getTeam2overtimescore());
                        details.setTeam1pkscore(viewScheduleData.getData().get(i).getTeam1pkscore());
                        details.setTeam2pkscore(viewScheduleData.getData().get(i).getTeam2pkscore());
                        details.setTeam1point(viewScheduleData.getData().get(i).getTeam1point());
                        details.setTeam2point(viewScheduleData.getData().get(i).getTeam2point());
                        details.setType(viewScheduleData.getData().get(i).getType());
                        details.setTeam1image(viewScheduleData.getData().get(i).getTeam1image());
                        details.setTeam2image(viewScheduleData.getData().get(i).getTeam2image());
                        // Parse failures are per row: the row is still added, with DtScoreDate set
                        // if only the time failed and with neither date set if the date text
                        // failed.
                        try {
                            details.setDtScoreDate(dateFormat.parse(viewScheduleData.getData().get(i).getScoredate()));
                            details.setDateTime(dateTimeFormat.parse(viewScheduleData.getData().get(i).getScoredate() + " " + viewScheduleData.getData().get(i).getScoretime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Each row is added in reply order; sorting happens only after the rows
                        // are divided.
                        scheduleData.add(details);
                    }
                } else {
                    // Shown for a false success flag or for an empty data list, using the server's
                    // message.
                    message = viewScheduleData.getMessage();
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    // Clears all four grouping icons, since no list will be built for this reply.
                    imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                }
            } catch (NullPointerException | JsonParseException e) {
                // Parse or null errors only print; scheduleData stays empty, so the grouping
                // switch below builds nothing.
                e.printStackTrace();
            }

            // Maps the saved grouping name to an index, for example "Division" gives 2; any other
            // name leaves -1, and no case below then runs.
            int sectionPosition = -1;
            switch (dataType) {

                case "Time":
                    sectionPosition = 0;
                    break;
                case "Field":
                    sectionPosition = 1;
                    break;
                case "Division":
                    sectionPosition = 2;
                    break;
                case "Team":
                    sectionPosition = 3;
                    break;
            }
            // Each case marks its own radio icon, then divides, sorts and builds finalList, and
            // sets a fresh adapter, but only when rows were parsed.
            switch (sectionPosition) {
                case 0:
                    if (scheduleData.size() > 0) {
                        imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        // The Time grouping uses its own divider, which leaves DtScoreDate null
                        // and keeps only the combined date and time.
                        divideDataSectionForTime(scheduleData);
                        // Sorts dividedData through Utils before getFinalList sorts it again by
                        // the comparator for the grouping.
                        Utils.sortAllDataList(dividedData);
                        getFinalList(dataType);

                        adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        // After a Time build the list scrolls toward the section whose date Utils
                        // picks as nearest to now; any exception here only prints, and the list
                        // stays where it is.
                        try {
                            int scrollToPosition = 0;
                            // Formatted with English MM/dd/yyyy so it can be compared as text with
                            // the section titles, which are the raw scoredate strings; a match
                            // therefore needs the server to send dates in that same text form.
                            Date nierDate = Utils.getNearestDateFromCurrent(finalList);
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                            String toCompareDate = sdf.format(nierDate);
                            // Finds the first header whose title equals the chosen date, ignoring
                            // case; if none matches, scrollToPosition stays 0.
                            for (int i = 0; i < finalList.size(); i++) {
                                if (finalList.get(i) instanceof ListSection) {
                                    String sectionDate = ((ListSection) finalList.get(i)).getTitle();
                                    if (toCompareDate.equalsIgnoreCase(sectionDate)) {
                                        scrollToPosition = i;
                                        break;
                                    }
                                }
                            }
                            // Scrolls four positions past the matched header, for example to index
                            // 11 when the header sits at index 7, or to 4 when no header matched.
                            listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(scrollToPosition + 4);
                        } catch (Exception e) {
                            // A failure while choosing the scroll target is logged only; the list
                            // is still shown.
                            e.printStackTrace();
                        }

                    }
                    break;
                // Field, Division and Team all share divideDataSection; only the icon that gets
                // marked differs.
                case 1:
                    if (scheduleData.size() > 0) {
                        imgField.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scheduleData, dataType);
                        Utils.sortAllDataList(dividedData);
                        getFinalList(dataType);

                        adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                    break;
                case 2:
                    if (scheduleData.size() > 0) {
                        imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scheduleData, dataType);
                        Utils.sortAllDataList(dividedData);
                        getFinalList(dataType);

                        adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }
                    break;
                case 3:
                    if (scheduleData.size() > 0) {
                        imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scheduleData, dataType);
                        Utils.sortAllDataList(dividedData);
                        getFinalList(dataType);

                        adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }


    /**
     * Copies every row of the list into dividedData in its current order, whatever the grouping
     * key, and records the distinct keys in sectionKeys. Callers pass the scheduleData field, so
     * the parameter and this.scheduleData refer to the same list.
     */
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> scheduleData, String type) {
        sectionKeys.clear();
        dividedData.clear();
        // Maps the grouping name to a key index; "Time" or any other name leaves -1, and then
        // every row gets an empty key.
        int sectionPostion = -1;
        String key;
        switch (type) {

            case "Field":
                sectionPostion = 0;
                break;
            case "Division":
                sectionPostion = 1;
                break;
            case "Team":
                sectionPostion = 2;
                break;
        }

        // Size and key come from the parameter, while the copied fields come from the field, so
        // both must be the same list.
        for (int i = 0; i < scheduleData.size(); i++) {
            switch (sectionPostion) {

                case 0:
                    // String.valueOf turns a null field name into the text "null", so rows without
                    // a field share one key.
                    key = String.valueOf(scheduleData.get(i).getFieldname());
                    break;
                case 1:
                    key = String.valueOf(scheduleData.get(i).getDivisionname());
                    break;
                case 2:
                    // The Team key is team 1's name only; team 2 does not affect the key.
                    key = String.valueOf(scheduleData.get(i).getTeam1name());
                    break;
                // For an unknown grouping every row shares the key "", so sectionKeys ends up with
                // a single entry.
                default:
                    key = "";
            }
            // The first row with a new key records that key; both branches then add an identical
            // copy of the row to dividedData.
            if (!sectionKeys.contains(key)) {
                sectionKeys.add(key);

                // A new bean is filled field by field, so sorting dividedData never reorders
                // scheduleData.
                ScoreBoardViewScheduleData details = new ScoreBoardViewScheduleData();
                details.setId(this.scheduleData.get(i).getId());
                details.setScoredate(this.scheduleData.get(i).getScoredate());
                details.setFieldname(this.scheduleData.get(i).getFieldname());
                details.setTeam1id(this.scheduleData.get(i).getTeam1id());
                details.setTeam2id(this.scheduleData.get(i).getTeam2id());
                details.setScoretime(this.scheduleData.get(i).getScoretime());
                details.setTeam1name(this.scheduleData.get(i).getTeam1name());
                details.setTeam1score(this.scheduleData.get(i).getTeam1score());
                details.setTeam2name(this.scheduleData.get(i).getTeam2name());
                details.setTeam2score(this.scheduleData.get(i).getTeam2score());
                details.setStatus(this.scheduleData.get(i).getStatus());
                details.setPoolid(this.scheduleData.get(i).getPoolid());
                details.setPoolname(this.scheduleData.get(i).getPoolname());
                details.setDivisionid(this.scheduleData.get(i).getDivisionid());
                details.setDivisionname(this.scheduleData.get(i).getDivisionname());
                details.setTimeupdated(this.scheduleData.get(i).getTimeupdated());
                details.setTeam1overtimescore(this.scheduleData.get(i).getTeam1overtimescore());
                details.setTeam2overtimescore(this.scheduleData.get(i).getTeam2overtimescore());
                details.setTeam1pkscore(this.scheduleData.get(i).getTeam1pkscore());
                details.setTeam2pkscore(this.scheduleData.get(i).getTeam2pkscore());
                details.setTeam1point(this.scheduleData.get(i).getTeam1point());
                details.setTeam2point(this.scheduleData.get(i).getTeam2point());
                details.setType(this.scheduleData.get(i).getType());
                details.setTeam1image(this.scheduleData.get(i).getTeam1image());
                details.setTeam2image(this.scheduleData.get(i).getTeam2image());
                try {
                    details.setDtScoreDate(dateFormat.parse(this.scheduleData.get(i).getScoredate()));
                    details.setDateTime(dateTimeFormat.parse(this.scheduleData.get(i).getScoredate() + " " + this.scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Rows are appended in scheduleData order; grouping into sections happens later in
                // getFinalList.
                dividedData.add(details);

            } else {

                // A repeated key still yields a copy of the row, so dividedData always has as many
                // rows as scheduleData.
                ScoreBoardViewScheduleData details = new ScoreBoardViewScheduleData();
                details.setId(this.scheduleData.get(i).getId());
                details.setScoredate(this.scheduleData.get(i).getScoredate());
                details.setFieldname(this.scheduleData.get(i).getFieldname());
                details.setTeam1id(this.scheduleData.get(i).getTeam1id());
                details.setTeam2id(this.scheduleData.get(i).getTeam2id());
                details.setScoretime(this.scheduleData.get(i).getScoretime());
                details.setTeam1name(this.scheduleData.get(i).getTeam1name());
                details.setTeam1score(this.scheduleData.get(i).getTeam1score());
                details.setTeam2name(this.scheduleData.get(i).getTeam2name());
                details.setTeam2score(this.scheduleData.get(i).getTeam2score());
                details.setStatus(this.scheduleData.get(i).getStatus());
                details.setPoolid(this.scheduleData.get(i).getPoolid());
                details.setPoolname(this.scheduleData.get(i).getPoolname());
                details.setDivisionid(this.scheduleData.get(i).getDivisionid());
                details.setDivisionname(this.scheduleData.get(i).getDivisionname());
                details.setTimeupdated(this.scheduleData.get(i).getTimeupdated());
                details.setTeam1overtimescore(this.scheduleData.get(i).getTeam1overtimescore());
                details.setTeam2overtimescore(this.scheduleData.get(i).getTeam2overtimescore());
                details.setTeam1pkscore(this.scheduleData.get(i).getTeam1pkscore());
                details.setTeam2pkscore(this.scheduleData.get(i).getTeam2pkscore());
                details.setTeam1point(this.scheduleData.get(i).getTeam1point());
                details.setTeam2point(this.scheduleData.get(i).getTeam2point());
                details.setType(this.scheduleData.get(i).getType());
                details.setTeam1image(this.scheduleData.get(i).getTeam1image());
                details.setTeam2image(this.scheduleData.get(i).getTeam2image());
                try {
                    details.setDtScoreDate(dateFormat.parse(this.scheduleData.get(i).getScoredate()));
                    details.setDateTime(dateTimeFormat.parse(this.scheduleData.get(i).getScoredate() + " " + this.scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(details);
            }
        }

    }

    /**
     * Same copying as divideDataSection with the score date text as the key; every row is copied,
     * DtScoreDate is left null and DateTime holds the combined date and time.
     */
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> scheduleData) {
        sectionKeys.clear();
        dividedData.clear();
        String keyTime;

        for (int i = 0; i < scheduleData.size(); i++) {
            // The key is read from the field, while the loop bound comes from the parameter;
            // callers pass the field, so they match.
            keyTime = String.valueOf(this.scheduleData.get(i).getScoredate());
            if (!sectionKeys.contains(keyTime)) {
                sectionKeys.add(keyTime);

                ScoreBoardViewScheduleData details = new ScoreBoardViewScheduleData();
                details.setId(this.scheduleData.get(i).getId());
                details.setScoredate(this.scheduleData.get(i).getScoredate());
                details.setFieldname(this.scheduleData.get(i).getFieldname());
                details.setTeam1id(this.scheduleData.get(i).getTeam1id());
                details.setTeam2id(this.scheduleData.get(i).getTeam2id());
                details.setScoretime(this.scheduleData.get(i).getScoretime());
                details.setTeam1name(this.scheduleData.get(i).getTeam1name());
                details.setTeam1score(this.scheduleData.get(i).getTeam1score());
                details.setTeam2name(this.scheduleData.get(i).getTeam2name());
                details.setTeam2score(this.scheduleData.get(i).getTeam2score());
                details.setStatus(this.scheduleData.get(i).getStatus());
                details.setPoolid(this.scheduleData.get(i).getPoolid());
                details.setPoolname(this.scheduleData.get(i).getPoolname());
                details.setDivisionid(this.scheduleData.get(i).getDivisionid());
                details.setDivisionname(this.scheduleData.get(i).getDivisionname());
                details.setTimeupdated(this.scheduleData.get(i).getTimeupdated());
                details.setTeam1overtimescore(this.scheduleData.get(i).getTeam1overtimescore());
                details.setTeam2overtimescore(this.scheduleData.get(i).getTeam2overtimescore());
                details.setTeam1pkscore(this.scheduleData.get(i).getTeam1pkscore());
                details.setTeam2pkscore(this.scheduleData.get(i).getTeam2pkscore());
                details.setTeam1point(this.scheduleData.get(i).getTeam1point());
                details.setTeam2point(this.scheduleData.get(i).getTeam2point());
                details.setType(this.scheduleData.get(i).getType());
                details.setTeam1image(this.scheduleData.get(i).getTeam1image());
                details.setTeam2image(this.scheduleData.get(i).getTeam2image());
                // Set to null on purpose for the Time grouping, so in these copies only DateTime
                // carries a parsed value.
                details.setDtScoreDate(null);
                try {
                    details.setDateTime(dateTimeFormat.parse(this.scheduleData.get(i).getScoredate() + " " + this.scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(details);

            } else {
                // A repeated date still adds a full copy; sections are formed later from the score
                // date in getFinalList.
                ScoreBoardViewScheduleData details = new ScoreBoardViewScheduleData();
                details.setId(this.scheduleData.get(i).getId());
                details.setScoredate(this.scheduleData.get(i).getScoredate());
                details.setFieldname(this.scheduleData.get(i).getFieldname());
                details.setTeam1id(this.scheduleData.get(i).getTeam1id());
                details.setTeam2id(this.scheduleData.get(i).getTeam2id());
                details.setScoretime(this.scheduleData.get(i).getScoretime());
                details.setTeam1name(this.scheduleData.get(i).getTeam1name());
                details.setTeam1score(this.scheduleData.get(i).getTeam1score());
                details.setTeam2name(this.scheduleData.get(i).getTeam2name());
                details.setTeam2score(this.scheduleData.get(i).getTeam2score());
                details.setStatus(this.scheduleData.get(i).getStatus());
                details.setPoolid(this.scheduleData.get(i).getPoolid());
                details.setPoolname(this.scheduleData.get(i).getPoolname());
                details.setDivisionid(this.scheduleData.get(i).getDivisionid());
                details.setDivisionname(this.scheduleData.get(i).getDivisionname());
                details.setTimeupdated(this.scheduleData.get(i).getTimeupdated());
                details.setTeam1overtimescore(this.scheduleData.get(i).getTeam1overtimescore());
                details.setTeam2overtimescore(this.scheduleData.get(i).getTeam2overtimescore());
                details.setTeam1pkscore(this.scheduleData.get(i).getTeam1pkscore());
                details.setTeam2pkscore(this.scheduleData.get(i).getTeam2pkscore());
                details.setTeam1point(this.scheduleData.get(i).getTeam1point());
                details.setTeam2point(this.scheduleData.get(i).getTeam2point());
                details.setType(this.scheduleData.get(i).getType());
                details.setTeam1image(this.scheduleData.get(i).getTeam1image());
                details.setTeam2image(this.scheduleData.get(i).getTeam2image());
                details.setDtScoreDate(null);
                try {
                    details.setDateTime(dateTimeFormat.parse(this.scheduleData.get(i).getScoredate() + " " + this.scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(details);
            }
        }
    }

    /**
     * Called by AdListAPI with one banner; it loads the image into the fragment's banner view,
     * slides it in and makes a tap open the ad's website.
     */
    @Override
    public void getADBanner(String imageUrl, final String websiteUrl) {
        final Animation animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        // Looked up in rootView, so this callback must not arrive before onCreateView has inflated
        // the layout.
        final ImageView imageView = (ImageView) rootView.findViewById(R.id.imgBannerAd);

        // Uses the activity context stored in onCreate as Glide's request context.
        Glide.with(context).load(imageUrl).into(imageView);
        imageView.startAnimation(animSlideUp);
        // The final websiteUrl is captured by the listener, so each tap opens the URL from the
        // latest banner call.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is passed under WEBSITEURL for the web-view activity to read.
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", websiteUrl);
                Intent intent=new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
            }
        });
    }

    /**
     * Sorts dividedData for the grouping, then walks it once, putting a ListSection header before
     * the first row of each new key and adding every row after it. Example for fields sorted as A,
     * A, B: [header A, row, row, header B, row]. An unmatched type leaves finalList empty.
     */
    public void getFinalList(String type) {

        // Both lists are cleared so that headers from an earlier grouping never carry over.
        finalList.clear();
        sectionTitles.clear();
        switch (type) {

            // Headers use team 1's name, which matches the key used by divideDataSection.
            case "Team":
                //sort based on score Team
                Utils.sortDataTeam(dividedData);
                // Headers are added only the first time a key appears, so rows sharing a key end
                // up together only if the sort puts them next to each other.
                for (int i = 0; i < dividedData.size(); i++) {
                    String key1 = dividedData.get(i).getTeam1name();
                    if (!sectionTitles.contains(key1)) {

                        sectionTitles.add(key1);
                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(i).getTeam1name());
                        finalList.add(section);
                        // The header goes first, then the row, so each section title sits right
                        // above its rows.
                        finalList.add(dividedData.get(i));

                    } else {
                        finalList.add(dividedData.get(i));
                    }
                }
                break;

            // Field sections are titled with the raw field name; a null name gives a header whose
            // title is null.
            case "Field":
                //sort based on score Field
                Utils.sortDataField(dividedData);
                for (int i = 0; i < dividedData.size(); i++) {
                    String key2 = dividedData.get(i).getFieldname();
                    if (!sectionTitles.contains(key2)) {

                        sectionTitles.add(key2);
                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(i).getFieldname());
                        finalList.add(section);
                        finalList.add(dividedData.get(i));

                    } else {
                        finalList.add(dividedData.get(i));
                    }
                }
                break;

            case "Division":
                //sort based on score Division
                Utils.sortDataDivision(dividedData);
                for (int i = 0; i < dividedData.size(); i++) {
                    String key3 = dividedData.get(i).getDivisionname();
                    if (!sectionTitles.contains(key3)) {

                        sectionTitles.add(key3);
                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(i).getDivisionname());
                        finalList.add(section);
                        finalList.add(dividedData.get(i));

                    } else {
                        finalList.add(dividedData.get(i));
                    }
                }
                break;

            // Time sections are titled with the raw scoredate text, and the scroll code matches
            // these titles against the nearest date.
            case "Time":
                //sort based on score Time
                Utils.sortAllDataList(dividedData);
                for (int i = 0; i < dividedData.size(); i++) {
                    // Grouped by date only, so matches on the same day but at different times
                    // share one header.
                    String key = dividedData.get(i).getScoredate();
                    if (!sectionTitles.contains(key)) {

                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(i).getScoredate());
                        finalList.add(section);
                        finalList.add(dividedData.get(i));

                    } else {
                        finalList.add(dividedData.get(i));
                    }
                }
                break;
        }
    }


    /**
     * Handles every tap. The four grouping rows save the new grouping and rebuild the list, the
     * refresh icon posts the request again, the close icon clears the search, the search box shows
     * the close icon, and the button opens the play-off screen.
     */
    @Override
    public void onClick(View v) {

        // Loaded for each tap but used only by the refresh case.
        Animation alphaAni = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha);
        switch (v.getId()) {

            case R.id.layoutTime:

                 // The new grouping is applied at once even when no rows are loaded, so a later
                 // reply is laid out the same way.
                 dataType = "Time";
                 // Saved so the next onCreateView restores this grouping.
                 prefManager.setViewScheduleDataType(dataType);
                 imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                 imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                 imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                 imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                 // With no rows loaded only the icons change; the list is left as it is.
                 if(scheduleData.size() > 0) {
                     divideDataSectionForTime(scheduleData);
                     Utils.sortAllDataList(dividedData);
                     getFinalList(dataType);

                     adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                     listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                     adapter.notifyDataSetChanged();

                     try {
                         int scrollToPosition = 0;
                         // Same nearest-date scroll as after a load: four positions past the
                         // matching date header, or index 4 when none matches.
                         Date nierDate = Utils.getNearestDateFromCurrent(finalList);
                         SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                         String toCompareDate = sdf.format(nierDate);
                         for (int i = 0; i < finalList.size(); i++) {
                             if (finalList.get(i) instanceof ListSection) {
                                 String sectionDate = ((ListSection) finalList.get(i)).getTitle();
                                 if (toCompareDate.equalsIgnoreCase(sectionDate)) {
                                     scrollToPosition = i;
                                     break;
                                 }
                             }
                         }
                         // For example, a matched header at index 2 scrolls the list to index 6.
                         listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(scrollToPosition + 4);
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
                break;

            case R.id.layoutField:

                dataType = "Field";
                prefManager.setViewScheduleDataType(dataType);
                imgField.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                // Field, Division and Team rebuild exactly as in completeTask: divide, sort
                // through Utils, build finalList and set a new adapter.
                if(scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);

                    adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.layoutDivision:

                dataType = "Division";
                prefManager.setViewScheduleDataType(dataType);
                imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                if(scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);

                    adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.layoutTeam:

                dataType = "Team";
                prefManager.setViewScheduleDataType(dataType);
                imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);

                if(scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);

                    adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;

            // Refresh posts the schedule request again and clears all grouping icons; completeTask
            // marks the saved grouping again once the reply arrives.
            case R.id.txtIcon:

                // Fades the refresh icon as tap feedback.
                txtIcon.startAnimation(alphaAni);

                //Api call for schedule scores
                if (connectionDetector.isConnectingToInternet()) {
                    //Passing Parameters
                    requestParams.add(new Pair("eventid", eventId));
                    requestParams.add(new Pair("ispublicside", "1")); //its public side
                    if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1"))
                        requestParams.add(new Pair("isspeplayoff", "1"));
                    requestParams.add(new Pair("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    // The reply goes through the same completeTask path as the first load.
                    new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this,
                            RESULT_GET_SCHEDULE_SCORE, Request.Method.POST, false).execute(Config.viewScheduleScore_poolplay_score_url);
                    imgField.startAnimation(alphaAni);
                    // All four icons are cleared while the request is pending; on failure they
                    // stay cleared.
                    imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            // Clears the search and rebuilds the whole list for the current grouping.
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                // Setting empty text fires the watcher, which calls the adapter's filter with ""
                // before searchData replaces the adapter.
                et_score_Search.setText("");
                // Rebuilds finalList from the full scheduleData, so every row is shown again.
                searchData(dataType);

                break;

            // Tapping the search box shows the close icon; the search action or the close tap
            // hides it again.
            case R.id.et_score_Search:

                img_score_close.setVisibility(View.VISIBLE);
                break;

            // Opens the play-off screen with this event's id, name, spot id and score type; the
            // last two are null unless PLAY_OFF was in the arguments.
            case R.id.btnPlayOffs:
                Intent intent = new Intent(getActivity(), PlayOffActivity.class);
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME", eventName);
                intent.putExtra("EVENT_SPOTID", eventSpotId);
                intent.putExtra("EVENT_SCORE_TYPE", eventScoreType);
                startActivity(intent);
                // The slide animations are in the reverse order of the banner's web-view launch.
                getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                break;
        }
    }


    /**
     * Rebuilds the list for a grouping from the full scheduleData: divide, sort through Utils,
     * build finalList and set a new adapter. It does not read the search text.
     */
    public void searchData(String type) {

        // Unlike completeTask, this does not check that rows exist; an empty scheduleData simply
        // produces an empty list.
        switch (type) {

            case "Time":
                divideDataSectionForTime(scheduleData);
                Utils.sortAllDataList(dividedData);
                getFinalList(type);
                adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case "Field":
                divideDataSection(scheduleData, type);
                Utils.sortAllDataList(dividedData);
                getFinalList(type);
                adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case "Team":
                divideDataSection(scheduleData, type);
                Utils.sortAllDataList(dividedData);
                getFinalList(type);
                adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case "Division":
            // Division and any unmatched name share this branch; for an unmatched name
            // getFinalList matches no case, so the list ends up empty.
            default:
                divideDataSection(scheduleData, type);
                Utils.sortAllDataList(dividedData);
                getFinalList(type);
                adapter = new ScheduleScoreBeachSoccerAdapter(getActivity(), finalList, "");
                listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds finalList from the list passed in, not from dividedData, using the same sort, the
     * same header on the first row of each key and the same titles as getFinalList. It only fills
     * finalList, so the caller must set or refresh an adapter afterwards.
     */
    public void searchDataList(String type, ArrayList<ScoreBoardViewScheduleData> scheduleDataList) {

        // Header titles are reset as well, so each section is rebuilt from the passed list alone.
        finalList.clear();
        sectionTitles.clear();
        switch (type) {

            case "Team":
                //sort based on score Team
                Utils.sortDataTeam(scheduleDataList);
                for (int i = 0; i < scheduleDataList.size(); i++) {
                    String key1 = scheduleDataList.get(i).getTeam1name();
                    if (!sectionTitles.contains(key1)) {

                        sectionTitles.add(key1);
                        ListSection section = new ListSection();
                        section.setTitle(scheduleDataList.get(i).getTeam1name());
                        finalList.add(section);
                        finalList.add(scheduleDataList.get(i));

                    } else {
                        finalList.add(scheduleDataList.get(i));
                    }
                }
                break;

            case "Field":
                //sort based on score Field
                Utils.sortDataField(scheduleDataList);
                for (int i = 0; i < scheduleDataList.size(); i++) {
                    String key2 = scheduleDataList.get(i).getFieldname();
                    if (!sectionTitles.contains(key2)) {

                        sectionTitles.add(key2);
                        ListSection section = new ListSection();
                        section.setTitle(scheduleDataList.get(i).getFieldname());
                        finalList.add(section);
                        finalList.add(scheduleDataList.get(i));

                    } else {
                        finalList.add(scheduleDataList.get(i));
                    }
                }
                break;

            case "Division":
                //sort based on score Division
                Utils.sortDataDivision(scheduleDataList);
                for (int i = 0; i < scheduleDataList.size(); i++) {
                    String key3 = scheduleDataList.get(i).getDivisionname();
                    if (!sectionTitles.contains(key3)) {

                        sectionTitles.add(key3);
                        ListSection section = new ListSection();
                        section.setTitle(scheduleDataList.get(i).getDivisionname());
                        finalList.add(section);
                        finalList.add(scheduleDataList.get(i));

                    } else {
                        finalList.add(scheduleDataList.get(i));
                    }
                }
                break;

            // Groups the passed rows by score date text, one header per distinct date, after the
            // Utils sort.
            case "Time":
                //sort based on score Time
                Utils.sortAllDataList(scheduleDataList);
                for (int i = 0; i < scheduleDataList.size(); i++) {
                    String key = scheduleDataList.get(i).getScoredate();
                    if (!sectionTitles.contains(key)) {

                        sectionTitles.add(key);
                        ListSection section = new ListSection();
                        section.setTitle(scheduleDataList.get(i).getScoredate());
                        finalList.add(section);
                        finalList.add(scheduleDataList.get(i));

                    } else {
                        finalList.add(scheduleDataList.get(i));
                    }
                }
                break;
        }

    }



    /**
     * Records a screen view each time the fragment resumes, separate from the screen tracking done
     * in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment ScheduleScore BeachSoccer");
    }

    @Override
    public void getADList(ArrayList<AdListData> adListDatas) {

    }
}
