/*
 * Shows an event's schedule and scores as a sectioned list that the user can group by time, field,
 * division or team, with a banner image that opens a web page. onCreate prepares the connection
 * check and preferences; onCreateView then reads the event arguments, wires the views through
 * initUI and posts the schedule request, whose reply arrives in completeTask under
 * RESULT_GET_SCHEDULE_SCORE. Every grouping rebuilds the same shared lists in a fixed order:
 * scheduleData holds the parsed rows, a divide method copies them into dividedData, and
 * getFinalList turns dividedData into displayList with a ListSection header before each new key. A
 * new ScheduleScoreOtherAdapter is then set over displayList, and a grouping picked by the user is
 * saved in PrefManager so the next opening starts with it.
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
import com.lanlenor.pabs.adapter.ScheduleScoreOtherAdapter;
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
 * Acts as the click listener for the grouping rows, refresh icon, search box and playoff button,
 * as the CompleteTaskListner that receives the schedule reply, and as the ADListListner that
 * receives the banner.
 */
public class ScheduleScoreOtherFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, ADListListner {

    /**
     * Inflated layout of this fragment; initUI and getADBanner look their views up in it, so it
     * must be set before either runs.
     */
    View rootView;
    /**
     * Host activity captured in onCreate; getADBanner hands it to Glide.
     */
    Context context;
    ConnectionDetector connectionDetector;
    ScheduleScoreOtherAdapter adapter;
    PrefManager prefManager;
    private Button btnPlayOffs;
    String message;
    private TextView tvPlayOffs;

    /**
     * img_score_close is the clear icon of the search box; the other four are the radio icons of
     * the grouping rows, and exactly one shows the selected drawable after a successful grouping.
     */
    private ImageView img_score_close, imgTime, imgField, imgDivision, imgTeam;

    /**
     * Tapping one of these rows sets dataType to its grouping and redraws the list from the rows
     * already loaded.
     */
    private LinearLayout layoutTime, layoutField, layoutDivision, layoutTeam;

    /**
     * Current grouping, expected to be "Time", "Field", "Division" or "Team"; any other non-null
     * value matches no case in the grouping switches, so nothing is drawn, and a null value throws
     * NullPointerException when switched on.
     */
    public String dataType;

    /**
     * Looked up in the host activity's layout rather than rootView, so these can be null and are
     * checked before use.
     */
    private TextView txtTitle;
    private ImageView txtIcon;

    private EditText et_score_Search;

    /**
     * Shows displayList, which mixes ListSection headers with ScoreBoardViewScheduleData rows.
     */
    private ListView listview_ScoreBoard_viewSchedulecore;

    /**
     * Boxed result flag from the reply; unboxing a missing value in completeTask throws
     * NullPointerException, which the surrounding catch absorbs.
     */
    Boolean success;
    /**
     * spotId and scoreType are only filled when the arguments carry PLAY_OFF; otherwise the
     * playoff intent gets null for both.
     */
    String eventId, eventName, spotId, scoreType;

    AdListAPI adListApi;

    /**
     * Flag given to AsyncVolleyRequest and matched in completeTask to recognise the schedule
     * reply.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0;
    /**
     * Parameter list shared by the first load in onCreateView and the refresh in onClick; both
     * append eventid, ispublicside, the optional isspeplayoff and timezone_offset_minutes in that
     * order.
     */
    List<Pair<String, String>> requestParams = new ArrayList();

    /**
     * displayList is what the adapter is built over; getFinalList and searchDataList clear and
     * refill it, so it must be rebuilt before a new adapter is set.
     */
    List<ListData> displayList = new ArrayList<>();
    /**
     * scheduleData holds the rows parsed from the last reply; dividedData holds their copies for
     * the current grouping; seenSections and seenTitles record the key values already met while
     * building those lists.
     */
    ArrayList<ScoreBoardViewScheduleData> scheduleData = new ArrayList<>();
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    ArrayList<String> seenSections = new ArrayList<>();
    ArrayList<String> seenTitles = new ArrayList<>();


    /**
     * Kept as strings from the arguments: isPlayOff equal to "1" adds the playoff request
     * parameter, and playOffEnabled equal to "true", in any case, shows the playoff button.
     */
    String isPlayOff = "", playOffEnabled = "false";

    /**
     * Locale.US fixes the AM/PM markers, so "07:45 PM" parses to 19:45 whatever the device
     * language is; hh with aa reads a 12-hour clock.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Fragments are re-created by the framework through a public no-argument constructor; event
     * details arrive through the arguments bundle instead.
     */
    public ScheduleScoreOtherFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_schedulescore, container, false);
        // Goes through the override below, which locks the host activity to portrait.
        setUserVisibleHint(true);

        // Arguments are required here: EVENT_ID and EVENT_NAME are read before the null check
        // further down.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");

        // Reports the screen under the schedule string followed by the event name, so each event
        // is tracked as its own screen.
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.schedule_screen) + eventName, "ScheduleScoreOtherFragment");

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("ISPLAYOFF")) {
                isPlayOff = bundle.getString("ISPLAYOFF");
            }
            // The playoff event id and score type are only read when PLAY_OFF is present, and are
            // only used when the playoff button is tapped.
            if (bundle.containsKey("PLAY_OFF")) {
                playOffEnabled = bundle.getString("PLAY_OFF");

                spotId = getArguments().getString("EVENT_SPOTID");
                scoreType = getArguments().getString("EVENT_SCORE_TYPE");
            }
        }


        // Must follow the argument reads because initUI decides the playoff button's visibility
        // from playOffEnabled; it also creates adListApi, used two lines below.
        initUI();

        if (txtTitle != null)
            txtTitle.setText(eventName);

        // Read before the request is sent so completeTask knows which grouping to draw when the
        // reply arrives.
        dataType = prefManager.getViewScheduleDataType();
        // The ad reply comes back through getADList or getADBanner on this fragment.
        adListApi.apiCallAdList("ScheduleScore", prefManager.getUserId(), eventId);

        // Offline, only a toast is shown and no request is made, so the list stays empty until the
        // refresh icon is tapped.
        if (connectionDetector.isConnectingToInternet()) {

            requestParams.add(new Pair<>("eventid", eventId));
            requestParams.add(new Pair<>("ispublicside", "1"));
            // isspeplayoff is only sent for the playoff schedule, when the ISPLAYOFF argument is
            // exactly "1" ignoring case.
            if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1")) {
                requestParams.add(new Pair<>("isspeplayoff", "1"));
            }
            // Sends the device's offset from UTC in minutes, as reported by Utils.
            requestParams.add(new Pair<>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

            // The reply is delivered to completeTask on this fragment with
            // RESULT_GET_SCHEDULE_SCORE as its flag; the please-wait string is passed along with
            // the activity.
            AsyncVolleyRequest request = new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
            request.execute(Config.viewScheduleScore_poolplay_score_url);
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Filters the list on each keystroke by passing the whole current text to the adapter.
        et_score_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
                // Before the first reply has built an adapter, adapter is null; the resulting
                // exception is caught and only printed, so typing early does nothing.
                try {
                    adapter.filter(cs.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled: it hides the clear icon and the
                // soft keyboard and returns true to consume the event; other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    img_score_close.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Runs before onCreateView, which depends on connectionDetector and prefManager being set
     * here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        connectionDetector = new ConnectionDetector(getActivity());
        prefManager = new PrefManager(getActivity());
    }

    /**
     * Whenever the fragment becomes visible, the host activity is locked to portrait; the activity
     * check covers calls made while the fragment is detached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Activity a = getActivity();
            if (a != null) {
                a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Binds the views and click listeners; needs rootView inflated and playOffEnabled already
     * read, and ends by hiding the keyboard so the search box does not open it on entry.
     */
    public void initUI() {
        adListApi = new AdListAPI(getActivity(), this);

        // The title, refresh icon and playoff label belong to the activity's toolbar area, so they
        // are found through getActivity() and may be absent.
        txtTitle = (TextView) getActivity().findViewById(R.id.txtTitle);
        txtIcon = (ImageView) getActivity().findViewById(R.id.txtIcon);

        tvPlayOffs = (TextView) getActivity().findViewById(R.id.tvPlayOffs);

        // The toolbar icon becomes a refresh button whose click is handled under R.id.txtIcon in
        // onClick.
        if (txtIcon != null)
            txtIcon.setImageResource(R.drawable.ic_action_refresh);

        layoutTime = (LinearLayout) rootView.findViewById(R.id.layoutTime);
        layoutField = (LinearLayout) rootView.findViewById(R.id.layoutField);
        layoutDivision = (LinearLayout) rootView.findViewById(R.id.layoutDivision);
        layoutTeam = (LinearLayout) rootView.findViewById(R.id.layoutTeam);

        imgTime = (ImageView) rootView.findViewById(R.id.imgTime);
        imgField = (ImageView) rootView.findViewById(R.id.imgField);
        imgDivision = (ImageView) rootView.findViewById(R.id.imgDivision);
        imgTeam = (ImageView) rootView.findViewById(R.id.imgTeam);

        listview_ScoreBoard_viewSchedulecore = (ListView) rootView.findViewById(R.id.listview_ScoreBoard_viewSchedulecore);
        // Enables ListView text filtering; the search box itself filters through the adapter's
        // filter method.
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);

        et_score_Search = (EditText) rootView.findViewById(R.id.et_score_Search);
        img_score_close = (ImageView) rootView.findViewById(R.id.img_score_close);

        btnPlayOffs = (Button) rootView.findViewById(R.id.btnPlayOffs);
        // The button only shows when the arguments set PLAY_OFF to "true", ignoring case.
        if (playOffEnabled.equalsIgnoreCase("true")) {
            btnPlayOffs.setVisibility(View.VISIBLE);
        } else {
            btnPlayOffs.setVisibility(View.GONE);
        }


        btnPlayOffs.setOnClickListener(this);


        if (txtIcon != null)
            txtIcon.setOnClickListener(this);

        layoutTime.setOnClickListener(this);
        layoutField.setOnClickListener(this);
        layoutDivision.setOnClickListener(this);
        layoutTeam.setOnClickListener(this);

        img_score_close.setOnClickListener(this);
        et_score_Search.setOnClickListener(this);
        // Called last so no focus change made above reopens the keyboard.
        KeyBoardUtils.hideKeyboard(getActivity());
    }


    @Override
    public void completeTask(String result, int flag) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // Only RESULT_GET_SCHEDULE_SCORE is handled; any other flag falls through the switch and
        // does nothing.
        int resultTaskFlag = flag;
        switch (resultTaskFlag) {
            case RESULT_GET_SCHEDULE_SCORE:
                // Cleared before parsing so a refresh replaces rather than appends; if parsing
                // fails, the list stays empty and the grouping below draws nothing.
                scheduleData.clear();

                {
                    try {
                        ScoreBoardViewScheduleMainObject obj;
                        // Gson parses dates with Utils.apiDateFormate; a null reply makes fromJson
                        // return null, and the NullPointerException that follows is caught below.
                        obj = new GsonBuilder()
                                .setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result, ScoreBoardViewScheduleMainObject.class);
                        success = obj.getSuccess();
                        // Only a successful reply with at least one row is copied; a successful
                        // but empty reply takes the message branch.
                        if (success && obj.getData().size() > 0) {
                            for (int i = 0; i < obj.getData().size(); i++) {
                                // Each row is copied field by field into a new object, so
                                // scheduleData holds no reference to the parsed response.
                                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();

                                data.setId(obj.getData().get(i).getId());
                                data.setScoredate(obj.getData().get(i).getScoredate());
                                data.setFieldname(obj.getData().get(i).getFieldname());
                                data.setTeam1id(obj.getData().get(i).getTeam1id());
                                data.setTeam2id(obj.getData().get(i).getTeam2id());
                                data.setScoretime(obj.getData().get(i).getScoretime());
                                data.setTeam1name(obj.getData().get(i).getTeam1name());
                                data.setTeam1score(obj.getData().get(i).getTeam1score());
                                data.setTeam2name(obj.getData().get(i).getTeam2name());
                                data.setTeam2score(obj.getData().get(i).getTeam2score());
                                data.setStatus(obj.getData().get(i).getStatus());
                                data.setPoolid(obj.getData().get(i).getPoolid());
                                data.setPoolname(obj.getData().get(i).getPoolname());
                                data.setDivisionid(obj.getData().get(i).getDivisionid());
                                data.setDivisionname(obj.getData().get(i).getDivisionname());
                                data.setTimeupdated(obj.getData().get(i).getTimeupdated());
                                data.setTeam1overtimescore(obj.getData().get(i).getTeam1overtimescore());
                                data.setTeam2overtimescore(obj.getData().get(i).getTeam2overtimescore());
                                data.setTeam1pkscore(obj.getData().get(i).getTeam1pkscore());
                                data.setTeam2pkscore(obj.getData().get(i).getTeam2pkscore());
                                data.setTeam1point(obj.getData().get(i).getTeam1point());
                                data.setTeam2point(obj.getData().get(i).getTeam2point());
                                data.setType(obj.getData().get(i).getType());
                                data.setTeam1image(obj.getData().get(i).getTeam1image());
                                data.setTeam2image(obj.getData().get(i).getTeam2image());

                                // dtScoreDate comes from the date alone, and dateTime from the
                                // date and time joined by a space, for example "MM/dd/yyyy" plus "
                                // 09:30 AM"; either can stay unset if parsing fails.
                                try {
                                    data.setDtScoreDate(dateFormat.parse(obj.getData().get(i).getScoredate()));
                                    data.setDateTime(dateTimeFormat.parse((obj.getData().get(i).getScoredate()) + " " + (obj.getData().get(i).getScoretime())));
                                } catch (ParseException p) {
                                    p.printStackTrace();
                                }
                                // A row is kept even when its dates fail to parse, so later sorts
                                // may meet rows without dates.
                                scheduleData.add(data);
                            }

                        } else {
                            // Shows the server's message and clears every radio icon, because no
                            // grouping can be drawn without rows.
                            message = obj.getMessage();
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        }
                    } catch (NullPointerException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }

                // These codes are local to this method: Time 0, Field 1, Division 2, Team 3, which
                // differs from the numbering inside getFinalList.
                int s = -1;
                switch (dataType) {
                    case "Time":
                        s = 0;
                        break;
                    case "Field":
                        s = 1;
                        break;
                    case "Division":
                        s = 2;
                        break;
                    case "Team":
                        s = 3;
                        break;
                }
                switch (s) {
                    case 0:
                        // Each grouping case runs only when rows exist and follows the same order:
                        // mark its icon, divide, sort, build displayList through getFinalList, and
                        // set a new adapter.
                        if (scheduleData.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Time grouping uses its own divide method, which leaves dtScoreDate
                            // null on every copy.
                            divideDataSectionForTime(scheduleData);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            // A new adapter is built on each redraw rather than reusing the old
                            // one, so any previous search filter is dropped.
                            adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            try {
                                // Scrolls to the day that Utils picks from displayList by
                                // formatting that date as MM/dd/yyyy and looking for the header
                                // with the same title, which is the raw score date string.
                                final Date dt = Utils.getNearestDateFromCurrent(displayList);
                                String sNearestDate = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(dt);
                                int mainPos = 0;
                                for (int i = 0; i < displayList.size(); i++) {
                                    if (displayList.get(i) instanceof ListSection) {
                                        if (sNearestDate.equalsIgnoreCase(((ListSection) displayList.get(i)).getTitle())) {
                                            mainPos = i;
                                            break;
                                        }
                                    }
                                }
                                // The offset of 4 scrolls a few rows past the header so the day's
                                // first games come into view; for a header at index 6 the target
                                // is 10, and with no match it scrolls to 4.
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(mainPos + 4);
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                        }
                        break;
                    case 1:
                        // Field, Division and Team groupings share divideDataSection, differing
                        // only in the icon marked and the dataType passed.
                        if (scheduleData.size() > 0) {
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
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
                            adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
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
                            adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }

                break;

        }
    }

    /**
     * Copies every row of the loaded schedule into dividedData for the Field, Division or Team
     * grouping, recording each distinct key value in seenSections; both branches copy the row in
     * full and reparse its dates.
     */
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> dataList, String dataType) {
        seenSections.clear();
        dividedData.clear();
        for (int a = 0; a < dataList.size(); a++) {
            // Key for the row: field name, division name or first team's name; String.valueOf
            // turns a null name into "null", and an unknown dataType leaves the key empty.
            String value = "";
            switch (dataType) {
                case "Field":
                    value = String.valueOf(dataList.get(a).getFieldname());
                    break;
                case "Division":
                    value = String.valueOf(dataList.get(a).getDivisionname());
                    break;
                case "Team":
                    value = String.valueOf(dataList.get(a).getTeam1name());
                    break;
            }
            // The first row with a given key adds that key to seenSections; rows sharing a key are
            // still kept, so dividedData ends up with as many rows as the input.
            if (!seenSections.contains(value)) {
                seenSections.add(value);
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleData.get(a).getId());
                data.setScoredate(scheduleData.get(a).getScoredate());
                data.setFieldname(scheduleData.get(a).getFieldname());
                data.setTeam1id(scheduleData.get(a).getTeam1id());
                data.setTeam2id(scheduleData.get(a).getTeam2id());
                data.setScoretime(scheduleData.get(a).getScoretime());
                data.setTeam1name(scheduleData.get(a).getTeam1name());
                data.setTeam1score(scheduleData.get(a).getTeam1score());
                data.setTeam2name(scheduleData.get(a).getTeam2name());
                data.setTeam2score(scheduleData.get(a).getTeam2score());
                data.setStatus(scheduleData.get(a).getStatus());
                data.setPoolid(scheduleData.get(a).getPoolid());
                data.setPoolname(scheduleData.get(a).getPoolname());
                data.setDivisionid(scheduleData.get(a).getDivisionid());
                data.setDivisionname(scheduleData.get(a).getDivisionname());
                data.setTimeupdated(scheduleData.get(a).getTimeupdated());
                data.setTeam1overtimescore(scheduleData.get(a).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleData.get(a).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleData.get(a).getTeam1pkscore());
                data.setTeam2pkscore(scheduleData.get(a).getTeam2pkscore());
                data.setTeam1point(scheduleData.get(a).getTeam1point());
                data.setTeam2point(scheduleData.get(a).getTeam2point());
                data.setType(scheduleData.get(a).getType());
                data.setTeam1image(scheduleData.get(a).getTeam1image());
                data.setTeam2image(scheduleData.get(a).getTeam2image());

                // Both dates are reparsed on each copy; a failure leaves that date unset and the
                // copy is still added.
                try {
                    data.setDtScoreDate(dateFormat.parse(scheduleData.get(a).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse((scheduleData.get(a).getScoredate()) + " " + (scheduleData.get(a).getScoretime())));
                } catch (ParseException p) {
                    p.printStackTrace();
                }

                dividedData.add(data);
            } else {
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleData.get(a).getId());
                data.setScoredate(scheduleData.get(a).getScoredate());
                data.setFieldname(scheduleData.get(a).getFieldname());
                data.setTeam1id(scheduleData.get(a).getTeam1id());
                data.setTeam2id(scheduleData.get(a).getTeam2id());
                data.setScoretime(scheduleData.get(a).getScoretime());
                data.setTeam1name(scheduleData.get(a).getTeam1name());
                data.setTeam1score(scheduleData.get(a).getTeam1score());
                data.setTeam2name(scheduleData.get(a).getTeam2name());
                data.setTeam2score(scheduleData.get(a).getTeam2score());
                data.setStatus(scheduleData.get(a).getStatus());
                data.setPoolid(scheduleData.get(a).getPoolid());
                data.setPoolname(scheduleData.get(a).getPoolname());
                data.setDivisionid(scheduleData.get(a).getDivisionid());
                data.setDivisionname(scheduleData.get(a).getDivisionname());
                data.setTimeupdated(scheduleData.get(a).getTimeupdated());
                data.setTeam1overtimescore(scheduleData.get(a).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleData.get(a).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleData.get(a).getTeam1pkscore());
                data.setTeam2pkscore(scheduleData.get(a).getTeam2pkscore());
                data.setTeam1point(scheduleData.get(a).getTeam1point());
                data.setTeam2point(scheduleData.get(a).getTeam2point());
                data.setType(scheduleData.get(a).getType());
                data.setTeam1image(scheduleData.get(a).getTeam1image());
                data.setTeam2image(scheduleData.get(a).getTeam2image());

                try {
                    data.setDtScoreDate(dateFormat.parse(scheduleData.get(a).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse((scheduleData.get(a).getScoredate()) + " " + (scheduleData.get(a).getScoretime())));
                } catch (ParseException p) {
                    p.printStackTrace();
                }

                dividedData.add(data);
            }
        }
    }

    /**
     * Copies each loaded row into dividedData for the Time grouping, keyed by score date; unlike
     * divideDataSection it leaves dtScoreDate null and only parses the combined date and time.
     */
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> dataList) {
        seenSections.clear();
        dividedData.clear();
        for (int a = 0; a < dataList.size(); a++) {
            String value = "";
            // The key is the score date string as received, so two spellings of one day count as
            // two keys.
            value = String.valueOf(scheduleData.get(a).getScoredate());
            if (!seenSections.contains(value)) {
                seenSections.add(value);
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleData.get(a).getId());
                data.setScoredate(scheduleData.get(a).getScoredate());
                data.setFieldname(scheduleData.get(a).getFieldname());
                data.setTeam1id(scheduleData.get(a).getTeam1id());
                data.setTeam2id(scheduleData.get(a).getTeam2id());
                data.setScoretime(scheduleData.get(a).getScoretime());
                data.setTeam1name(scheduleData.get(a).getTeam1name());
                data.setTeam1score(scheduleData.get(a).getTeam1score());
                data.setTeam2name(scheduleData.get(a).getTeam2name());
                data.setTeam2score(scheduleData.get(a).getTeam2score());
                data.setStatus(scheduleData.get(a).getStatus());
                data.setPoolid(scheduleData.get(a).getPoolid());
                data.setPoolname(scheduleData.get(a).getPoolname());
                data.setDivisionid(scheduleData.get(a).getDivisionid());
                data.setDivisionname(scheduleData.get(a).getDivisionname());
                data.setTimeupdated(scheduleData.get(a).getTimeupdated());
                data.setTeam1overtimescore(scheduleData.get(a).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleData.get(a).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleData.get(a).getTeam1pkscore());
                data.setTeam2pkscore(scheduleData.get(a).getTeam2pkscore());
                data.setTeam1point(scheduleData.get(a).getTeam1point());
                data.setTeam2point(scheduleData.get(a).getTeam2point());
                data.setType(scheduleData.get(a).getType());
                data.setTeam1image(scheduleData.get(a).getTeam1image());
                data.setTeam2image(scheduleData.get(a).getTeam2image());

                // dtScoreDate is cleared here, so anything that reads it sees null under this
                // grouping.
                data.setDtScoreDate(null);
                try {
                    data.setDateTime(dateTimeFormat.parse((scheduleData.get(a).getScoredate()) + " " + (scheduleData.get(a).getScoretime())));
                } catch (ParseException p) {
                    p.printStackTrace();
                }

                dividedData.add(data);
            } else {
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleData.get(a).getId());
                data.setScoredate(scheduleData.get(a).getScoredate());
                data.setFieldname(scheduleData.get(a).getFieldname());
                data.setTeam1id(scheduleData.get(a).getTeam1id());
                data.setTeam2id(scheduleData.get(a).getTeam2id());
                data.setScoretime(scheduleData.get(a).getScoretime());
                data.setTeam1name(scheduleData.get(a).getTeam1name());
                data.setTeam1score(scheduleData.get(a).getTeam1score());
                data.setTeam2name(scheduleData.get(a).getTeam2name());
                data.setTeam2score(scheduleData.get(a).getTeam2score());
                data.setStatus(scheduleData.get(a).getStatus());
                data.setPoolid(scheduleData.get(a).getPoolid());
                data.setPoolname(scheduleData.get(a).getPoolname());
                data.setDivisionid(scheduleData.get(a).getDivisionid());
                data.setDivisionname(scheduleData.get(a).getDivisionname());
                data.setTimeupdated(scheduleData.get(a).getTimeupdated());
                data.setTeam1overtimescore(scheduleData.get(a).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleData.get(a).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleData.get(a).getTeam1pkscore());
                data.setTeam2pkscore(scheduleData.get(a).getTeam2pkscore());
                data.setTeam1point(scheduleData.get(a).getTeam1point());
                data.setTeam2point(scheduleData.get(a).getTeam2point());
                data.setType(scheduleData.get(a).getType());
                data.setTeam1image(scheduleData.get(a).getTeam1image());
                data.setTeam2image(scheduleData.get(a).getTeam2image());

                data.setDtScoreDate(null);
                try {
                    data.setDateTime(dateTimeFormat.parse((scheduleData.get(a).getScoredate()) + " " + (scheduleData.get(a).getScoretime())));
                } catch (ParseException p) {
                    p.printStackTrace();
                }

                dividedData.add(data);
            }
        }
    }

    /**
     * Turns dividedData into displayList: sorts it for the grouping, then walks it and inserts a
     * ListSection header each time a key value is seen for the first time.
     */
    public void getFinalList(String dataType) {
        displayList.clear();
        seenTitles.clear();
        int s = -1;
        switch (dataType) {
            case "Time":
                s = 3;
                break;
            case "Field":
                s = 2;
                break;
            case "Division":
                s = 0;
                break;
            case "Team":
                s = 1;
                break;
        }
        // These codes differ from completeTask's: Division 0, Team 1, Field 2, Time 3; an unknown
        // dataType leaves displayList empty after the clear.
        switch (s) {
            case 0:
                // The header logic assumes the sort places rows with equal keys next to each
                // other, since each key gets a single header at its first row.
                Utils.sortDataDivision(dividedData);
                for (int a = 0; a < dividedData.size(); a++) {
                    String value = dividedData.get(a).getDivisionname();
                    // With keys A, A, B in order, displayList becomes header A, row, row, header
                    // B, row, five entries in total; section titles are the raw key, so a null key
                    // gives a header titled null.
                    if (!seenTitles.contains(value)) {
                        seenTitles.add(value);
                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(a).getDivisionname());
                        displayList.add(section);
                        displayList.add(dividedData.get(a));
                    } else {
                        displayList.add(dividedData.get(a));
                    }
                }
                break;
            case 1:
                Utils.sortDataTeam(dividedData);
                for (int a = 0; a < dividedData.size(); a++) {
                    String value = dividedData.get(a).getTeam1name();
                    if (!seenTitles.contains(value)) {
                        seenTitles.add(value);
                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(a).getTeam1name());
                        displayList.add(section);
                        displayList.add(dividedData.get(a));
                    } else {
                        displayList.add(dividedData.get(a));
                    }
                }
                break;
            case 2:
                Utils.sortDataField(dividedData);
                for (int a = 0; a < dividedData.size(); a++) {
                    String value = dividedData.get(a).getFieldname();
                    if (!seenTitles.contains(value)) {
                        seenTitles.add(value);
                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(a).getFieldname());
                        displayList.add(section);
                        displayList.add(dividedData.get(a));
                    } else {
                        displayList.add(dividedData.get(a));
                    }
                }
                break;
            case 3:
                // Time grouping is sorted again here with the same sort its callers already
                // applied, then headed by score date.
                Utils.sortAllDataList(dividedData);
                for (int a = 0; a < dividedData.size(); a++) {
                    String value = dividedData.get(a).getScoredate();
                    if (!seenTitles.contains(value)) {
                        seenTitles.add(value);
                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(a).getScoredate());
                        displayList.add(section);
                        displayList.add(dividedData.get(a));
                    } else {
                        displayList.add(dividedData.get(a));
                    }
                }
                break;
        }
    }

    /**
     * Reports the schedule screen to tracking each time the fragment resumes, separately from the
     * event-specific name sent in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment ScheduleScore");
    }

    /**
     * Routes clicks by view id; the alpha animation is loaded on every click but is only played
     * for the refresh icon.
     */
    @Override
    public void onClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha);
        switch (v.getId()) {
            case R.id.txtIcon:
                txtIcon.startAnimation(animation);
                // Refresh re-sends the schedule request with the same parameters as onCreateView
                // and clears all radio icons; completeTask then marks the saved grouping again
                // when the reply arrives.
                if (connectionDetector.isConnectingToInternet()) {

                    requestParams.add(new Pair<>("eventid", eventId));
                    requestParams.add(new Pair<>("ispublicside", "1"));
                    if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1")) {
                        requestParams.add(new Pair<>("isspeplayoff", "1"));
                    }
                    requestParams.add(new Pair<>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

                    AsyncVolleyRequest request = new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                    request.execute(Config.viewScheduleScore_poolplay_score_url);
                    // Plays the alpha animation on the field icon as well as the refresh icon.
                    imgField.startAnimation(animation);
                    imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            // Switching grouping saves the choice first, so the next opening of the schedule uses
            // it even when no rows are loaded and the list is left as it was.
            case R.id.layoutTime:
                dataType = "Time";
                prefManager.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                // With rows loaded, the redraw and scroll to the nearest day repeat the Time case
                // of completeTask.
                if (scheduleData.size() > 0) {
                    divideDataSectionForTime(scheduleData);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    try {
                        final Date dt = Utils.getNearestDateFromCurrent(displayList);
                        String sNearestDate = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(dt);
                        int mainPos = 0;
                        for (int i = 0; i < displayList.size(); i++) {
                            if (displayList.get(i) instanceof ListSection) {
                                if (sNearestDate.equalsIgnoreCase(((ListSection) displayList.get(i)).getTitle())) {
                                    mainPos = i;
                                    break;
                                }
                            }
                        }
                        // Same offset as in completeTask: four rows past the matching day header,
                        // or row 4 when no header matches.
                        listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(mainPos + 4);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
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
                // Field, Division and Team clicks redraw through divideDataSection and
                // getFinalList like their completeTask cases.
                if (scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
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
                if (scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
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
                if (scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
            // Clearing the search hides the icon, empties the box and rebuilds the unfiltered list
            // for the current grouping.
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                // Setting empty text fires the text watcher, which passes an empty string to the
                // old adapter's filter before searchData replaces that adapter.
                et_score_Search.setText("");
                searchData(dataType);
                break;
            case R.id.et_score_Search:
                // Tapping the search box shows the clear icon; the keyboard search action hides it
                // again.
                img_score_close.setVisibility(View.VISIBLE);
                break;

            // Opens the playoff screen for the same event, passing spotId and scoreType from the
            // PLAY_OFF arguments, or null when they were absent.
            case R.id.btnPlayOffs:
                Intent intent = new Intent(getActivity(), PlayOffActivity.class);
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME", eventName);
                intent.putExtra("EVENT_SPOTID", spotId);
                intent.putExtra("EVENT_SCORE_TYPE", scoreType);
                startActivity(intent);
                // The custom transition is applied right after startActivity so it replaces the
                // default animation for this launch.
                getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                break;

        }
    }

    /**
     * Rebuilds the whole list for the grouping from scheduleData with no row-count check; with
     * nothing loaded it sets an adapter over an empty displayList.
     */
    public void searchData(String dataType) {
        if (dataType.equals("Time")) {
            divideDataSectionForTime(scheduleData);
            Utils.sortAllDataList(dividedData);
            getFinalList(dataType);
            adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            divideDataSection(scheduleData, dataType);
            Utils.sortAllDataList(dividedData);
            getFinalList(dataType);
            adapter = new ScheduleScoreOtherAdapter(getActivity(), displayList);
            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds displayList from a caller-given list instead of dividedData, with the same code
     * mapping, sort and header rules as getFinalList; the given list is handed to the Utils sort
     * for its grouping.
     */
    public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> searchList) {
        displayList.clear();
        seenTitles.clear();
        int s = -1;
        switch (dataType) {
            case "Time":
                s = 3;
                break;
            case "Field":
                s = 2;
                break;
            case "Division":
                s = 0;
                break;
            case "Team":
                s = 1;
                break;
        }
        // The same precondition as getFinalList holds: equal keys must end up adjacent after
        // sorting, or rows fall under the header of the previous key.
        switch (s) {
            case 0:
                Utils.sortDataDivision(searchList);
                for (int a = 0; a < searchList.size(); a++) {
                    String value = searchList.get(a).getDivisionname();
                    if (!seenTitles.contains(value)) {
                        seenTitles.add(value);
                        ListSection section = new ListSection();
                        section.setTitle(searchList.get(a).getDivisionname());
                        displayList.add(section);
                        displayList.add(searchList.get(a));
                    } else {
                        displayList.add(searchList.get(a));
                    }
                }
                break;
            case 1:
                Utils.sortDataTeam(searchList);
                for (int a = 0; a < searchList.size(); a++) {
                    String value = searchList.get(a).getTeam1name();
                    if (!seenTitles.contains(value)) {
                        seenTitles.add(value);
                        ListSection section = new ListSection();
                        section.setTitle(searchList.get(a).getTeam1name());
                        displayList.add(section);
                        displayList.add(searchList.get(a));
                    } else {
                        displayList.add(searchList.get(a));
                    }
                }
                break;
            case 2:
                Utils.sortDataField(searchList);
                for (int a = 0; a < searchList.size(); a++) {
                    String value = searchList.get(a).getFieldname();
                    if (!seenTitles.contains(value)) {
                        seenTitles.add(value);
                        ListSection section = new ListSection();
                        section.setTitle(searchList.get(a).getFieldname());
                        displayList.add(section);
                        displayList.add(searchList.get(a));
                    } else {
                        displayList.add(searchList.get(a));
                    }
                }
                break;
            case 3:
                Utils.sortAllDataList(searchList);
                for (int a = 0; a < searchList.size(); a++) {
                    String value = searchList.get(a).getScoredate();
                    if (!seenTitles.contains(value)) {
                        seenTitles.add(value);
                        ListSection section = new ListSection();
                        section.setTitle(searchList.get(a).getScoredate());
                        displayList.add(section);
                        displayList.add(searchList.get(a));
                    } else {
                        displayList.add(searchList.get(a));
                    }
                }
                break;
        }
    }

    @Override
    public void getADList(ArrayList<AdListData> list) {

    }

    /**
     * Shows the banner image from url in imgBannerAd with a slide-up animation and makes it open
     * webUrl in the event web view screen when tapped.
     */
    @Override
    public void getADBanner(final String url, final String webUrl) {
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgbtn = (ImageView) rootView.findViewById(R.id.imgBannerAd);

        // Glide loads the image with the activity context captured in onCreate and places it into
        // the banner view.
        Glide.with(context).load(url).into(imgbtn);
        imgbtn.startAnimation(in);
        // The web address is passed under WEBSITEURL; the listener replaces any set by an earlier
        // banner call.
        imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", webUrl);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

    }
}
