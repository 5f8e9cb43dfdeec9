/*
 * Shows an event's game schedule and scores as a sectioned, searchable list, with
 * quarter-by-quarter scores kept on each row, and a banner ad and an optional play-offs entry.
 * onCreateView reads the arguments, binds views in initUI and posts the schedule request. The
 * reply comes back through completeTask, which parses it into scheduleData. The shared lists are
 * then rebuilt in a fixed order: a divide method copies rows into dividedData, getFinalList sorts
 * them and inserts ListSection headers into finalList, and a new adapter is bound to finalList.
 * The grouping choice (Time, Field, Division, Team) is stored in dataType and persisted through
 * PrefManager, so the next visit opens with the same grouping.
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
import com.lanlenor.pabs.adapter.ScheduleScoreFootballQuarterAdapter;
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
 * Acts as the listener for three callbacks: onClick handles the grouping rows, search, refresh and
 * play-offs controls; completeTask receives the schedule reply; getADList and getADBanner receive
 * the ad results requested in onCreateView.
 */
public class ScheduleScoreFootballQuarterFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, ADListListner {
    // UI Components
    View rootView;
    /**
     * Replaced with a new instance whenever the list is rebuilt. It is null until the first
     * successful reply has been grouped, so the search watcher guards its use with a try block.
     */
    ScheduleScoreFootballQuarterAdapter adapter;
    /**
     * txtTitle and tvPlayOffs are looked up in the host activity's layout, not in this fragment's
     * view. They may be null when the activity does not contain them.
     */
    private TextView txtTitle, tvPlayOffs;
    private ImageView txtIcon;
    private ImageView img_score_close;
    private LinearLayout layoutTime, layoutField, layoutDivision, layoutTeam;
    private ImageView imgTime, imgField, imgDivision, imgTeam;
    private EditText et_score_Search;
    private ListView listview_ScoreBoard_viewSchedulecore;
    AdListAPI adListApi;
    private Button btnPlayOffs;
    // Constants
    public final int RESULT_GET_SCHEDULE_SCORE = 0;
    // Variables
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * The rows the adapter displays: ListSection headers mixed with schedule rows. The same list
     * object is cleared and refilled by getFinalList and searchDataList, and each new adapter is
     * handed this same object.
     */
    List<ListData> finalList = new ArrayList<>();
    /**
     * Holds one entry per game from the last parsed reply. It is cleared at the start of each
     * reply, so a failed or empty reply leaves it empty.
     */
    ArrayList<ScoreBoardViewScheduleData> scheduleData = new ArrayList<>();
    /**
     * The working copy that the divide methods fill, one fresh copy per schedule row. getFinalList
     * then sorts it and reads from it.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedData = new ArrayList<>();
    ArrayList<ScoreBoardViewScheduleData> filterData = new ArrayList<>();
    /**
     * Distinct group values seen by the divide methods during one pass. It is cleared at the start
     * of each pass.
     */
    ArrayList<String> dividedKeys = new ArrayList<>();
    /**
     * Group values that already have a ListSection header in finalList. A header is added only the
     * first time a value is seen.
     */
    ArrayList<String> addedSectionKeys = new ArrayList<>();
    /**
     * Holds "Time", "Field", "Division" or "Team". It selects the branch in completeTask, onClick
     * and searchData, and is loaded from and saved to PrefManager.
     */
    public String dataType;
    /**
     * A boxed Boolean, so a reply without a success value unboxes as null inside the condition.
     * That throws a NullPointerException, which completeTask catches.
     */
    Boolean success;
    /**
     * spotId and scoreType are read only when the PLAY_OFF argument is present. They are used only
     * as extras for the play-offs screen.
     */
    String message, eventId, eventName, spotId, scoreType;

    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    Context context;
    /**
     * When this equals "1" (ignoring case), every schedule request carries an extra isspeplayoff=1
     * parameter.
     */
    String isPlayOff = "";
    /**
     * Shows the play-offs button only when the argument equals "true", ignoring case. Any other
     * value, or no argument at all, hides it.
     */
    String playOffFlag = "false";

    /**
     * Locks the host activity to portrait whenever this page becomes visible. The activity is
     * checked for null because this hint can arrive before the fragment is attached.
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
     * Parses the date and time strings joined by a space, using a 12-hour clock with an AM/PM
     * marker, for example "07:30 PM" after the date. Locale.US keeps the AM/PM text in English on
     * any device.
     */
    DateFormat timeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    /**
     * Parses the date string alone into the date-only value each row keeps. The "Time" grouping
     * sets that value to null instead.
     */
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    /**
     * Creates the helpers that outlive the view: the connectivity check and the preference store.
     * Both are built from the activity, so they are ready before onCreateView uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        connectionDetector = new ConnectionDetector(getActivity());
        prefManager = new PrefManager(getActivity());

    }

    /**
     * Builds the view, and then starts the schedule request at once, so the reply can arrive only
     * after initUI has bound every widget that completeTask touches.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_schedulescore, container, false);
        // Called by hand so the portrait lock applies even when no pager sets the hint.
        setUserVisibleHint(true);

        //getting argument data
        eventId = this.getArguments().getString("EVENT_ID");
        // The event name is used both for the toolbar title and for the screen-tracking label.
        eventName = this.getArguments().getString("EVENT_NAME");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.schedule_screen) + eventName, "ScheduleScoreFootballQuarterFragment");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // isPlayOff keeps its default "" when the key is absent, so no play-off parameter is
            // sent.
            if (arguments.containsKey("ISPLAYOFF")) {
                isPlayOff = arguments.getString("ISPLAYOFF");
            }
            // The play-offs flag, spot id and score type arrive together. Without this key,
            // playOffFlag stays "false" and the button stays hidden.
            if (arguments.containsKey("PLAY_OFF")){
                playOffFlag =arguments.getString("PLAY_OFF");
                spotId=this.getArguments().getString("EVENT_SPOTID");
                scoreType=this.getArguments().getString("EVENT_SCORE_TYPE");
            }
        }

        //initialize UI
        initUI();

        //setting the data
        if (txtTitle != null) {
            // The title view belongs to the activity, so it is set only when the activity provides
            // one.
            txtTitle.setText(eventName);
        }
        // Restores the grouping last chosen on this screen. completeTask branches on this value
        // when the reply arrives.
        dataType =prefManager.getViewScheduleDataType();
        // Requests the ads for this screen and event. The result returns through getADList or
        // getADBanner.
        adListApi.apiCallAdList("ScheduleScore", prefManager.getUserId(), eventId);
        // With no connection, no request is posted and only a toast appears; the list stays empty
        // until the refresh icon is used.
        if (connectionDetector.isConnectingToInternet()) {
            requestParams.add(new Pair<>("eventid", eventId));
            requestParams.add(new Pair<>("ispublicside", "1"));
            // The play-off parameter is added only when isPlayOff is non-empty and equals "1".
            if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1")) {
                requestParams.add(new Pair<>("isspeplayoff", "1"));
            }
            // Sends the device's offset from UTC in minutes, so the server can work out local
            // score times.
            requestParams.add(new Pair<>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
            // Posts the request to the pool-play score URL and tags it with
            // RESULT_GET_SCHEDULE_SCORE. completeTask uses that code to recognise the reply.
            new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(Config.viewScheduleScore_poolplay_score_url);
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        //search data using edittext
        et_score_Search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Filters the adapter on every keystroke. Before the first reply the adapter is null,
            // and the resulting exception is caught and printed, so typing early has no effect.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    adapter.filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The keyboard's search key hides the close icon and the soft keyboard. Returning true
        // marks the action as handled; any other action returns false and keeps the default
        // behaviour.
        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        img_score_close.setVisibility(View.GONE);
                        InputMethodManager in = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    default:
                        return false;
                }
            }
        });
        return rootView;
    }

    @Override
    public void completeTask(String jsonString, int resultCode) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        // Only RESULT_GET_SCHEDULE_SCORE is handled; any other code does nothing.
        switch (resultCode) {
            case RESULT_GET_SCHEDULE_SCORE:
                // Cleared before parsing, so rows from an earlier reply never mix with the new
                // ones, even when this reply fails.
                scheduleData.clear();
                try {
                    // The date format from Utils applies only to fields that Gson maps to Date.
                    // The string date and time are parsed by hand further down.
                    Gson gson = new GsonBuilder()
                            .setDateFormat(Utils.apiDateFormate)
                            .setPrettyPrinting()
                            .create();
                    // If the reply string is null, Gson returns null here. The next line then
                    // throws a NullPointerException, which the catch below absorbs.
                    ScoreBoardViewScheduleMainObject mainData = gson.fromJson(jsonString, ScoreBoardViewScheduleMainObject.class);
                    success = mainData.getSuccess();
                    // A successful reply with an empty data array goes to the else branch: its
                    // message is shown as a toast and no rows are added.
                    if (success && mainData.getData().size() > 0) {
                        // Copies each item field by field into a new object and adds the two
                        // parsed dates, which the grouping and sorting steps rely on.
                        for (int index = 0; index < mainData.getData().size(); index++) {
                            ScoreBoardViewScheduleData subData = new ScoreBoardViewScheduleData();
                            subData.setId(mainData.getData().get(index).getId());
                            subData.setScoredate(mainData.getData().get(index).getScoredate());
                            subData.setFieldname(mainData.getData().get(index).getFieldname());
                            subData.setTeam1id(mainData.getData().get(index).getTeam1id());
                            subData.setTeam2id(mainData.getData().get(index).getTeam2id());
                            subData.setScoretime(mainData.getData().get(index).getScoretime());
                            subData.setTeam1name(mainData.getData().get(index).getTeam1name());
                            subData.setTeam1score(mainData.getData().get(index).getTeam1score());
                            subData.setTeam2name(mainData.getData().get(index).getTeam2name());
                            subData.setTeam2score(mainData.getData().get(index).getTeam2score());
                            subData.setStatus(mainData.getData().get(index).getStatus());
                            subData.setPoolid(mainData.getData().get(index).getPoolid());
                            subData.setPoolname(mainData.getData().get(index).getPoolname());
                            subData.setDivisionid(mainData.getData().get(index).getDivisionid());
                            subData.setDivisionname(mainData.getData().get(index).getDivisionname());
                            subData.setTimeupdated(mainData.getData().get(index).getTimeupdated());
                            subData.setTeam1overtimescore(mainData.getData().get(index).getTeam1overtimescore());
                            subData.setTeam2overtimescore(mainData.getData().get(index).getTeam2overtimescore());
                            subData.setTeam1pkscore(mainData.getData().get(index).getTeam1pkscore());
                            subData.setTeam2pkscore(mainData.getData().get(index).getTeam2pkscore());
                            subData.setTeam1point(mainData.getData().get(index).getTeam1point());
                            subData.setTeam2point(mainData.getData().get(index).getTeam2point());
                            subData.setType(mainData.getData().get(index).getType());
                            subData.setTeam1q1(mainData.getData().get(index).getTeam1q1());
                            subData.setTeam1q2(mainData.getData().get(index).getTeam1q2());
                            subData.setTeam1q3(mainData.getData().get(index).getTeam1q3());
                            subData.setTeam1q4(mainData.getData().get(index).getTeam1q4());
                            subData.setTeam1t(mainData.getData().get(index).getTeam1t());
                            subData.setTeam2q1(mainData.getData().get(index).getTeam2q1());
                            subData.setTeam2q2(mainData.getData().get(index).getTeam2q2());
                            subData.setTeam2q3(mainData.getData().get(index).getTeam2q3());
                            subData.setTeam2q4(mainData.getData().get(index).getTeam2q4());
                            subData.setTeam2t(mainData.getData().get(index).getTeam2t());
                            subData.setTeam1image(mainData.getData().get(index).getTeam1image());
                            subData.setTeam2image(mainData.getData().get(index).getTeam2image());
                            // A ParseException is caught per row. That row is still added, but
                            // without the date value or date-time that failed, and any later sort
                            // on that value has to cope with the gap.
                            try {
                                subData.setDtScoreDate(dateFormat.parse(mainData.getData().get(index).getScoredate()));
                                subData.setDateTime(timeFormat.parse(mainData.getData().get(index).getScoredate() + " " + mainData.getData().get(index).getScoretime()));

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            scheduleData.add(subData);
                        }

                    } else {
                        // Shows the server's message and unmarks all four grouping icons, so no
                        // grouping looks active while the list is empty.
                        message = mainData.getMessage();
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }

                //setting data into list with group wise
                switch (dataType) {
                    // In Time grouping, each row keeps a full date-time and a null date-only
                    // value. The list is then scrolled to the section nearest to today.
                    case "Time":
                        if (scheduleData.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSectionForTime(scheduleData);
                            // Sorts the copied rows before getFinalList, which sorts them once
                            // more by the grouping's own key before adding headers.
                            Utils.sortAllDataList(dividedData);
                            getFinalList("Time");
                            adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            try {
                                // Finds the date nearest to today among the rows, formats it as
                                // MM/dd/yyyy and looks for the header whose title equals that
                                // text. This works because Time headers carry the raw date string.
                                Date nearDate = Utils.getNearestDateFromCurrent(finalList);
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                String currentDate = sdf.format(nearDate);
                                int indexPosition = 0;
                                for (int index = 0; index < finalList.size() ; index++) {
                                    if (finalList.get(index) instanceof ListSection) {
                                        if (currentDate.equalsIgnoreCase(((ListSection) finalList.get(index)).getTitle())) {
                                            indexPosition = index;
                                            break;
                                        }
                                    }
                                }

                                // Scrolls a few rows past the matching header. For example, a
                                // header at position 12 scrolls to 16; when no header matches,
                                // indexPosition stays 0 and the scroll goes to 4.
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(indexPosition+4);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Field, Division and Team share one shape: mark the chosen icon, copy the
                    // rows, sort, add headers and bind a new adapter. Only the key passed to
                    // divideDataSection and getFinalList changes.
                    case "Field":
                        if (scheduleData.size() > 0) {
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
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
                            adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    // Team grouping uses only team1name, so each game is listed under its first
                    // team's header and never under its second team's.
                    case "Team":
                        if (scheduleData.size() > 0) {
                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;

        }
    }

    //Copy the schedule data for grouping on the basis of Division, Field or Team name
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> data, String type) {
        // Fills dividedData with a fresh copy of every schedule row, in input order, and records
        // each new group value in dividedKeys. Both branches add the same copy, so dividedData
        // gets one entry per row whichever branch runs. It reads each row from scheduleData at the
        // same index it walks in data, and every caller in this class passes scheduleData.
        String groupValue;
        dividedKeys.clear();
        dividedData.clear();
        for (int index = 0; index < data.size(); index++) {
            // "Time" and any unknown type give every row the same empty key. String.valueOf turns
            // a null name into the text "null", so rows with no name share a single key.
            switch (type) {
                case "Time":
                    groupValue = "";
                    break;
                case "Field":
                    groupValue = String.valueOf(data.get(index).getFieldname());
                    break;
                case "Division":
                    groupValue = String.valueOf(data.get(index).getDivisionname());
                    break;
                case "Team":
                    groupValue = String.valueOf(data.get(index).getTeam1name());
                    break;
                default:
                    groupValue = "";
                    break;
            }

            // The first row with a given key records it in dividedKeys; later rows with the same
            // key take the else branch.
            if (!dividedKeys.contains(groupValue)) {
                dividedKeys.add(groupValue);
                ScoreBoardViewScheduleData subData = new ScoreBoardViewScheduleData();
                subData.setId(scheduleData.get(index).getId());
                subData.setScoredate(scheduleData.get(index).getScoredate());
                subData.setFieldname(scheduleData.get(index).getFieldname());
                subData.setTeam1id(scheduleData.get(index).getTeam1id());
                subData.setTeam2id(scheduleData.get(index).getTeam2id());
                subData.setScoretime(scheduleData.get(index).getScoretime());
                subData.setTeam1name(scheduleData.get(index).getTeam1name());
                subData.setTeam1score(scheduleData.get(index).getTeam1score());
                subData.setTeam2name(scheduleData.get(index).getTeam2name());
                subData.setTeam2score(scheduleData.get(index).getTeam2score());
                subData.setStatus(scheduleData.get(index).getStatus());
                subData.setPoolid(scheduleData.get(index).getPoolid());
                subData.setPoolname(scheduleData.get(index).getPoolname());
                subData.setDivisionid(scheduleData.get(index).getDivisionid());
                subData.setDivisionname(scheduleData.get(index).getDivisionname());
                subData.setTimeupdated(scheduleData.get(index).getTimeupdated());
                subData.setTeam1overtimescore(scheduleData.get(index).getTeam1overtimescore());
                subData.setTeam2overtimescore(scheduleData.get(index).getTeam2overtimescore());
                subData.setTeam1pkscore(scheduleData.get(index).getTeam1pkscore());
                subData.setTeam2pkscore(scheduleData.get(index).getTeam2pkscore());
                subData.setTeam1point(scheduleData.get(index).getTeam1point());
                subData.setTeam2point(scheduleData.get(index).getTeam2point());
                subData.setType(scheduleData.get(index).getType());
                subData.setTeam1q1(scheduleData.get(index).getTeam1q1());
                subData.setTeam1q2(scheduleData.get(index).getTeam1q2());
                subData.setTeam1q3(scheduleData.get(index).getTeam1q3());
                subData.setTeam1q4(scheduleData.get(index).getTeam1q4());
                subData.setTeam1t(scheduleData.get(index).getTeam1t());
                subData.setTeam2q1(scheduleData.get(index).getTeam2q1());
                subData.setTeam2q2(scheduleData.get(index).getTeam2q2());
                subData.setTeam2q3(scheduleData.get(index).getTeam2q3());
                subData.setTeam2q4(scheduleData.get(index).getTeam2q4());
                subData.setTeam2t(scheduleData.get(index).getTeam2t());
                subData.setTeam1image(scheduleData.get(index).getTeam1image());
                subData.setTeam2image(scheduleData.get(index).getTeam2image());
                try {
                    subData.setDtScoreDate(dateFormat.parse(scheduleData.get(index).getScoredate()));
                    subData.setDateTime(timeFormat.parse(scheduleData.get(index).getScoredate() + " " + scheduleData.get(index).getScoretime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dividedData.add(subData);
            } else {
                ScoreBoardViewScheduleData subData = new ScoreBoardViewScheduleData();
                subData.setId(scheduleData.get(index).getId());
                subData.setScoredate(scheduleData.get(index).getScoredate());
                subData.setFieldname(scheduleData.get(index).getFieldname());
                subData.setTeam1id(scheduleData.get(index).getTeam1id());
                subData.setTeam2id(scheduleData.get(index).getTeam2id());
                subData.setScoretime(scheduleData.get(index).getScoretime());
                subData.setTeam1name(scheduleData.get(index).getTeam1name());
                subData.setTeam1score(scheduleData.get(index).getTeam1score());
                subData.setTeam2name(scheduleData.get(index).getTeam2name());
                subData.setTeam2score(scheduleData.get(index).getTeam2score());
                subData.setStatus(scheduleData.get(index).getStatus());
                subData.setPoolid(scheduleData.get(index).getPoolid());
                subData.setPoolname(scheduleData.get(index).getPoolname());
                subData.setDivisionid(scheduleData.get(index).getDivisionid());
                subData.setDivisionname(scheduleData.get(index).getDivisionname());
                subData.setTimeupdated(scheduleData.get(index).getTimeupdated());
                subData.setTeam1overtimescore(scheduleData.get(index).getTeam1overtimescore());
                subData.setTeam2overtimescore(scheduleData.get(index).getTeam2overtimescore());
                subData.setTeam1pkscore(scheduleData.get(index).getTeam1pkscore());
                subData.setTeam2pkscore(scheduleData.get(index).getTeam2pkscore());
                subData.setTeam1point(scheduleData.get(index).getTeam1point());
                subData.setTeam2point(scheduleData.get(index).getTeam2point());
                subData.setType(scheduleData.get(index).getType());
                subData.setTeam1q1(scheduleData.get(index).getTeam1q1());
                subData.setTeam1q2(scheduleData.get(index).getTeam1q2());
                subData.setTeam1q3(scheduleData.get(index).getTeam1q3());
                subData.setTeam1q4(scheduleData.get(index).getTeam1q4());
                subData.setTeam1t(scheduleData.get(index).getTeam1t());
                subData.setTeam2q1(scheduleData.get(index).getTeam2q1());
                subData.setTeam2q2(scheduleData.get(index).getTeam2q2());
                subData.setTeam2q3(scheduleData.get(index).getTeam2q3());
                subData.setTeam2q4(scheduleData.get(index).getTeam2q4());
                subData.setTeam2t(scheduleData.get(index).getTeam2t());
                subData.setTeam1image(scheduleData.get(index).getTeam1image());
                subData.setTeam2image(scheduleData.get(index).getTeam2image());
                try {
                    subData.setDtScoreDate(dateFormat.parse(scheduleData.get(index).getScoredate()));
                    subData.setDateTime(timeFormat.parse(scheduleData.get(index).getScoredate() + " " + scheduleData.get(index).getScoretime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                dividedData.add(subData);

            }
        }
    }

    /**
     * Same copying as divideDataSection, but the key is the score date, so dividedKeys ends up
     * holding the distinct dates. The date-only value is set to null and only the combined
     * date-time is parsed.
     */
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> data) {
        String groupValue;
        dividedKeys.clear();
        dividedData.clear();
        for (int index = 0; index < data.size(); index++) {
            // Reads from scheduleData by index while looping over data's size; every caller passes
            // scheduleData, so both refer to the same list.
            groupValue = String.valueOf(scheduleData.get(index).getScoredate());
            if (!dividedKeys.contains(groupValue)) {
                dividedKeys.add(groupValue);
                ScoreBoardViewScheduleData subData = new ScoreBoardViewScheduleData();
                subData.setId(scheduleData.get(index).getId());
                subData.setScoredate(scheduleData.get(index).getScoredate());
                subData.setFieldname(scheduleData.get(index).getFieldname());
                subData.setTeam1id(scheduleData.get(index).getTeam1id());
                subData.setTeam2id(scheduleData.get(index).getTeam2id());
                subData.setScoretime(scheduleData.get(index).getScoretime());
                subData.setTeam1name(scheduleData.get(index).getTeam1name());
                subData.setTeam1score(scheduleData.get(index).getTeam1score());
                subData.setTeam2name(scheduleData.get(index).getTeam2name());
                subData.setTeam2score(scheduleData.get(index).getTeam2score());
                subData.setStatus(scheduleData.get(index).getStatus());
                subData.setPoolid(scheduleData.get(index).getPoolid());
                subData.setPoolname(scheduleData.get(index).getPoolname());
                subData.setDivisionid(scheduleData.get(index).getDivisionid());
                subData.setDivisionname(scheduleData.get(index).getDivisionname());
                subData.setTimeupdated(scheduleData.get(index).getTimeupdated());
                subData.setTeam1overtimescore(scheduleData.get(index).getTeam1overtimescore());
                subData.setTeam2overtimescore(scheduleData.get(index).getTeam2overtimescore());
                subData.setTeam1pkscore(scheduleData.get(index).getTeam1pkscore());
                subData.setTeam2pkscore(scheduleData.get(index).getTeam2pkscore());
                subData.setTeam1point(scheduleData.get(index).getTeam1point());
                subData.setTeam2point(scheduleData.get(index).getTeam2point());
                subData.setType(scheduleData.get(index).getType());
                subData.setTeam1q1(scheduleData.get(index).getTeam1q1());
                subData.setTeam1q2(scheduleData.get(index).getTeam1q2());
                subData.setTeam1q3(scheduleData.get(index).getTeam1q3());
                subData.setTeam1q4(scheduleData.get(index).getTeam1q4());
                subData.setTeam1t(scheduleData.get(index).getTeam1t());
                subData.setTeam2q1(scheduleData.get(index).getTeam2q1());
                subData.setTeam2q2(scheduleData.get(index).getTeam2q2());
                subData.setTeam2q3(scheduleData.get(index).getTeam2q3());
                subData.setTeam2q4(scheduleData.get(index).getTeam2q4());
                subData.setTeam2t(scheduleData.get(index).getTeam2t());
                subData.setTeam1image(scheduleData.get(index).getTeam1image());
                subData.setTeam2image(scheduleData.get(index).getTeam2image());
                // Time grouping relies on the full date-time; the date-only value is cleared on
                // purpose for rows in this grouping.
                subData.setDtScoreDate(null);
                try {
                    subData.setDateTime(timeFormat.parse(scheduleData.get(index).getScoredate() + " " + scheduleData.get(index).getScoretime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(subData);
            } else {
                ScoreBoardViewScheduleData subData = new ScoreBoardViewScheduleData();
                subData.setId(scheduleData.get(index).getId());
                subData.setScoredate(scheduleData.get(index).getScoredate());
                subData.setFieldname(scheduleData.get(index).getFieldname());
                subData.setTeam1id(scheduleData.get(index).getTeam1id());
                subData.setTeam2id(scheduleData.get(index).getTeam2id());
                subData.setScoretime(scheduleData.get(index).getScoretime());
                subData.setTeam1name(scheduleData.get(index).getTeam1name());
                subData.setTeam1score(scheduleData.get(index).getTeam1score());
                subData.setTeam2name(scheduleData.get(index).getTeam2name());
                subData.setTeam2score(scheduleData.get(index).getTeam2score());
                subData.setStatus(scheduleData.get(index).getStatus());
                subData.setPoolid(scheduleData.get(index).getPoolid());
                subData.setPoolname(scheduleData.get(index).getPoolname());
                subData.setDivisionid(scheduleData.get(index).getDivisionid());
                subData.setDivisionname(scheduleData.get(index).getDivisionname());
                subData.setTimeupdated(scheduleData.get(index).getTimeupdated());
                subData.setTeam1overtimescore(scheduleData.get(index).getTeam1overtimescore());
                subData.setTeam2overtimescore(scheduleData.get(index).getTeam2overtimescore());
                subData.setTeam1pkscore(scheduleData.get(index).getTeam1pkscore());
                subData.setTeam2pkscore(scheduleData.get(index).getTeam2pkscore());
                subData.setTeam1point(scheduleData.get(index).getTeam1point());
                subData.setTeam2point(scheduleData.get(index).getTeam2point());
                subData.setType(scheduleData.get(index).getType());
                subData.setTeam1q1(scheduleData.get(index).getTeam1q1());
                subData.setTeam1q2(scheduleData.get(index).getTeam1q2());
                subData.setTeam1q3(scheduleData.get(index).getTeam1q3());
                subData.setTeam1q4(scheduleData.get(index).getTeam1q4());
                subData.setTeam1t(scheduleData.get(index).getTeam1t());
                subData.setTeam2q1(scheduleData.get(index).getTeam2q1());
                subData.setTeam2q2(scheduleData.get(index).getTeam2q2());
                subData.setTeam2q3(scheduleData.get(index).getTeam2q3());
                subData.setTeam2q4(scheduleData.get(index).getTeam2q4());
                subData.setTeam2t(scheduleData.get(index).getTeam2t());
                subData.setTeam1image(scheduleData.get(index).getTeam1image());
                subData.setTeam2image(scheduleData.get(index).getTeam2image());
                subData.setDtScoreDate(null);
                try {
                    subData.setDateTime(timeFormat.parse(scheduleData.get(index).getScoredate() + " " + scheduleData.get(index).getScoretime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(subData);
            }
        }
    }


    //adding data with section header after divided
    public void getFinalList(String type) {
        // Sorts dividedData with the sort that matches the grouping, then walks it and inserts a
        // ListSection before the first row of each new key. For example, field keys A, A, B give:
        // header A, row, row, header B, row. Rows sharing a key sit under one header only if the
        // sort has placed them next to each other.
        String groupValue;
        finalList.clear();
        addedSectionKeys.clear();
        switch (type) {
            // Time headers use the raw score date string as their title. The nearest-date scroll
            // later compares against these titles.
            case "Time":
                Utils.sortAllDataList(dividedData);
                for (int index = 0; index < dividedData.size(); index++) {
                    groupValue = dividedData.get(index).getScoredate();
                    if (!addedSectionKeys.contains(groupValue)) {
                        addedSectionKeys.add(groupValue);

                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(index).getScoredate());
                        finalList.add(section);
                        finalList.add(dividedData.get(index));
                    } else {
                        finalList.add(dividedData.get(index));
                    }
                }
                break;
            case "Field":
                // Field headers take their title from the field name. A null name gives a header
                // with a null title, and those rows share the same null key.
                Utils.sortDataField(dividedData);
                for (int index = 0; index < dividedData.size(); index++) {
                    groupValue = dividedData.get(index).getFieldname();
                    if (!addedSectionKeys.contains(groupValue)) {
                        addedSectionKeys.add(groupValue);

                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(index).getFieldname());
                        finalList.add(section);
                        finalList.add(dividedData.get(index));
                    } else {
                        finalList.add(dividedData.get(index));
                    }
                }
                break;
            case "Division":
                // Division headers take their title from the division name, checked in the same
                // way.
                Utils.sortDataDivision(dividedData);
                for (int index = 0; index < dividedData.size(); index++) {
                    groupValue = dividedData.get(index).getDivisionname();
                    if (!addedSectionKeys.contains(groupValue)) {
                        addedSectionKeys.add(groupValue);

                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(index).getDivisionname());
                        finalList.add(section);
                        finalList.add(dividedData.get(index));
                    } else {
                        finalList.add(dividedData.get(index));
                    }
                }
                break;
            case "Team":
                // Team headers come from team1name only, matching the key used by
                // divideDataSection.
                Utils.sortDataTeam(dividedData);
                for (int index = 0; index < dividedData.size(); index++) {
                    groupValue = dividedData.get(index).getTeam1name();
                    if (!addedSectionKeys.contains(groupValue)) {
                        addedSectionKeys.add(groupValue);

                        ListSection section = new ListSection();
                        section.setTitle(dividedData.get(index).getTeam1name());
                        finalList.add(section);
                        finalList.add(dividedData.get(index));
                    } else {
                        finalList.add(dividedData.get(index));
                    }
                }
                break;
        }
    }

    //set click event on UI components
    public void initUI() {
        // Wires up the ad helper, the activity's toolbar views and this fragment's views. It must
        // run after rootView is inflated, because every later method assumes these fields are set.
        adListApi = new AdListAPI(getActivity(), this);
        // The title, icon and play-offs text come from the host activity's layout and may be null,
        // so each one is checked before use.
        txtTitle = (TextView) getActivity().findViewById(R.id.txtTitle);
        txtIcon = (ImageView) getActivity().findViewById(R.id.txtIcon);
        tvPlayOffs = (TextView) getActivity().findViewById(R.id.tvPlayOffs);
        if (txtIcon != null) {
            // Turns the toolbar icon into a refresh button; its click resends the schedule
            // request.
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
        // Turns on the ListView's own text filtering; the search box itself filters through
        // adapter.filter.
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);
        et_score_Search = (EditText) rootView.findViewById(R.id.et_score_Search);
        img_score_close = (ImageView) rootView.findViewById(R.id.img_score_close);
        btnPlayOffs = (Button)rootView.findViewById(R.id.btnPlayOffs);
        // playOffFlag was already set from the arguments in onCreateView, before this method runs.
        if(playOffFlag.equalsIgnoreCase("true")){
            btnPlayOffs.setVisibility(View.VISIBLE);
        }else {
            btnPlayOffs.setVisibility(View.GONE);
        }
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
        // Hides the soft keyboard as the screen opens.
        KeyBoardUtils.hideKeyboard(getActivity());
    }

    /**
     * Handles the refresh icon, the search box and close icon, the four grouping rows and the
     * play-offs button. Each grouping row sets dataType, saves it, updates the icons and rebuilds
     * the list from the data already loaded.
     */
    @Override
    public void onClick(View v) {
        // Loaded on every click, although only the refresh branch plays it.
        Animation alphaAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha);
        switch (v.getId()) {
            case R.id.btnPlayOffs:
                // Opens the play-offs screen with the event id, event name, spot id and score
                // type. The last two are null unless the PLAY_OFF argument was passed.
                Intent intent = new Intent(getActivity(), PlayOffActivity.class);
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME", eventName);
                intent.putExtra("EVENT_SPOTID", spotId);
                intent.putExtra("EVENT_SCORE_TYPE", scoreType);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                break;
            case R.id.txtIcon:
                txtIcon.startAnimation(alphaAnimation);
                // Refresh posts the same request as onCreateView. The reply rebuilds the list in
                // the saved grouping through completeTask.
                if (connectionDetector.isConnectingToInternet()) {
                    // getting data
                    requestParams.add(new Pair<>("eventid", eventId));
                    requestParams.add(new Pair<>("ispublicside", "1"));
                    if (!TextUtils.isEmpty(isPlayOff) && isPlayOff.equalsIgnoreCase("1")) {
                        requestParams.add(new Pair<>("isspeplayoff", "1"));
                    }
                    requestParams.add(new Pair<>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(Config.viewScheduleScore_poolplay_score_url);
                    // Unmarks all four icons while the request is in flight; completeTask marks
                    // the icon for the current grouping again once rows arrive.
                    imgField.startAnimation(alphaAnimation);
                    imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.et_score_Search:// Search Data using Edittext
                // Tapping the search box only shows the close icon; filtering happens in the text
                // watcher.
                img_score_close.setVisibility(View.VISIBLE);
                break;
            // Clearing the text first triggers the watcher with an empty filter. searchData then
            // rebuilds the whole list from scheduleData in the current grouping with a new
            // adapter.
            case R.id.img_score_close:// Clear the search and rebuild the list
                img_score_close.setVisibility(View.GONE);
                et_score_Search.setText("");
                searchData(dataType);
                break;
            // Switching to Time also scrolls to the section nearest to today, just as the first
            // load does.
            case R.id.layoutTime://Changing sort type as Time
                dataType = "Time";
                prefManager.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                // With no loaded rows, only the icons and the saved preference change, so the
                // chosen grouping is used when data next arrives.
                if (scheduleData.size() > 0) {
                    divideDataSectionForTime(scheduleData);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    try {
                        Date nearDate = Utils.getNearestDateFromCurrent(finalList);
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                        String currentDate = sdf.format(nearDate);
                        int indexPosition = 0;
                        for (int index = 0; index < finalList.size(); index++) {
                            if (finalList.get(index) instanceof ListSection) {
                                if (currentDate.equalsIgnoreCase(((ListSection) finalList.get(index)).getTitle())) {
                                    indexPosition = index;
                                    break;
                                }
                            }
                        }

                        listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(indexPosition + 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.layoutField://Changing sort type as Field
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
                    adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.layoutDivision://Changing sort type as Division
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
                    adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.layoutTeam://Changing sort type as Team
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
                    adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    //Rebuilding the list based on sortType
    public void searchData(String sortType) {
        // Rebuilds the list from all loaded rows, so any earlier filtering is dropped. Any type
        // other than "Time" goes through divideDataSection; an unknown type leaves finalList empty
        // because getFinalList has no branch for it.
        if (sortType.equals("Time")) {
            divideDataSectionForTime(scheduleData);
            Utils.sortAllDataList(dividedData);
            getFinalList(sortType);
            adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            divideDataSection(scheduleData, sortType);
            Utils.sortAllDataList(dividedData);
            getFinalList(sortType);
            adapter = new ScheduleScoreFootballQuarterAdapter(getActivity(), finalList);
            listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    //Building the sectioned list from the given data
    public void searchDataList(String type, ArrayList<ScoreBoardViewScheduleData> data) {
        // Builds finalList straight from the given rows, with the same headers as getFinalList but
        // with no copying step. The list passed in is handed to the sort and its own objects are
        // placed in finalList. It only fills finalList; binding an adapter is left to the caller.
        String groupValue;
        finalList.clear();
        addedSectionKeys.clear();
        switch (type) {
            case "Time":
                Utils.sortAllDataList(data);
                for (int index = 0; index < data.size(); index++) {
                    groupValue = data.get(index).getScoredate();
                    if (!addedSectionKeys.contains(groupValue)) {
                        addedSectionKeys.add(groupValue);

                        ListSection section = new ListSection();
                        section.setTitle(data.get(index).getScoredate());
                        finalList.add(section);
                        finalList.add(data.get(index));
                    } else {
                        finalList.add(data.get(index));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(data);
                for (int index = 0; index < data.size(); index++) {
                    groupValue = data.get(index).getFieldname();
                    if (!addedSectionKeys.contains(groupValue)) {
                        addedSectionKeys.add(groupValue);

                        ListSection section = new ListSection();
                        section.setTitle(data.get(index).getFieldname());
                        finalList.add(section);
                        finalList.add(data.get(index));
                    } else {
                        finalList.add(data.get(index));
                    }
                }
                break;
            case "Division":
                Utils.sortDataDivision(data);
                for (int index = 0; index < data.size(); index++) {
                    groupValue = data.get(index).getDivisionname();
                    if (!addedSectionKeys.contains(groupValue)) {
                        addedSectionKeys.add(groupValue);

                        ListSection section = new ListSection();
                        section.setTitle(data.get(index).getDivisionname());
                        finalList.add(section);
                        finalList.add(data.get(index));
                    } else {
                        finalList.add(data.get(index));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(data);
                for (int index = 0; index < data.size(); index++) {
                    groupValue = data.get(index).getTeam1name();
                    if (!addedSectionKeys.contains(groupValue)) {
                        addedSectionKeys.add(groupValue);

                        ListSection section = new ListSection();
                        section.setTitle(data.get(index).getTeam1name());
                        finalList.add(section);
                        finalList.add(data.get(index));
                    } else {
                        finalList.add(data.get(index));
                    }
                }
                break;
        }
    }

    /**
     * Reports a screen view to the app's analytics each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment ScheduleScore Beach Soccer");
    }

    /**
     * The ad list itself is not used here; only the banner callback shows anything on this screen.
     */
    @Override
    public void getADList(ArrayList<AdListData> adListData) {

    }

    /**
     * Shows the banner ad in this fragment's view with a slide-up animation. Tapping it opens the
     * ad's website in the in-app web view screen.
     */
    @Override
    public void getADBanner(String imageUrl, final String websiteUrl) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgBanner = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        // Glide is given the context saved in onCreate, so the image load is tied to the
        // activity's lifecycle.
        Glide.with(context).load(imageUrl).into(imgBanner);
        imgBanner.startAnimation(animation);
        // The website URL is passed in the Bundle under WEBSITEURL, the key the web view screen
        // reads.
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("WEBSITEURL", websiteUrl);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(b);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

}
