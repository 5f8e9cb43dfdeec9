/*
 * Fetches the public schedule and scores for one event whose games carry half-time scores, and
 * shows them in a ListView grouped under section headers by time, field, division or team.
 * onCreateView reads the event arguments, wires the views in initUI, asks AdListAPI for a banner
 * and posts the schedule request. completeTask parses the reply into scoreDataList. Every grouping
 * then runs the same pipeline over shared list fields: a divide step copies scoreDataList into
 * dividedDataList, Utils sorts it, getFinalList rebuilds listItems with a ListSection before each
 * new key, and a new adapter is set on the list. The chosen grouping is stored in PrefManager, so
 * the next screen build restores it, and the refresh icon replays the request through the same
 * callback.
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
import com.lanlenor.pabs.adapter.ScheduleScoreFootballHalvesAdapter;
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
 * Serves as its own click listener, network-result listener and ad callback. All grouping state
 * lives in the list fields below and is rebuilt in place on each reply or grouping change, so
 * these methods must run one at a time on the same thread.
 */
public class ScheduleScoreFootballHalvesFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, ADListListner {

    /**
     * Inflated fragment layout. The list, grouping rows, search box and banner are looked up
     * through it, while the title, refresh icon and play-offs label come from the host activity.
     */
    View rootView;

    private TextView txtTitle;
    private TextView tvPlayOffs;
    private ImageView txtIcon;

    private LinearLayout layoutTime;
    private LinearLayout layoutField;
    private LinearLayout layoutDivision;
    private LinearLayout layoutTeam;
    private ImageView imgTime;
    private ImageView imgField;
    private ImageView imgDivision;
    private ImageView imgTeam;

    private ListView listview_ScoreBoard_viewSchedulecore;
    private EditText et_score_Search;
    private ImageView img_score_close;
    private Button btnPlayOffs;

    /**
     * Set in onCreate from the host activity; getADBanner passes it to Glide, so onCreate must
     * have run before a banner arrives.
     */
    Context context;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    /**
     * Null until the first non-empty reply or a grouping tap builds it; each rebuild replaces it
     * with a new instance over listItems.
     */
    ScheduleScoreFootballHalvesAdapter adapter;

    //query Parameters

    String eventId, eventName, spotId, scoreType;
    /**
     * Current grouping name, one of "Time", "Field", "Division" or "Team". It is loaded from
     * PrefManager in onCreateView and replaced by the grouping taps; any other string matches no
     * case in the switches, so nothing gets built for it.
     */
    public String dataType;
    String message;

    /**
     * Boxed flag from the reply; completeTask unboxes it, so a missing value throws and is
     * absorbed by the parse catch.
     */
    Boolean success;
    /**
     * Request code handed to AsyncVolleyRequest; completeTask acts only when its which argument
     * equals it.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0;

    AdListAPI adListAPI;

    /**
     * Form parameters for the schedule request; onCreateView and the refresh click both append
     * their entries here before sending.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Rows handed to the adapter, ListSection headers mixed with ScoreBoardViewScheduleData rows
     * in display order; the scroll-to-date step searches it for a header by title.
     */
    List<ListData> listItems = new ArrayList<>();
    /**
     * Parsed server rows in reply order. completeTask clears it at the start of each reply, and it
     * is the only list the divide steps read from.
     */
    ArrayList<ScoreBoardViewScheduleData> scoreDataList = new ArrayList<>();
    /**
     * Copies of scoreDataList rows made by a divide step and then sorted; getFinalList turns it
     * into listItems.
     */
    ArrayList<ScoreBoardViewScheduleData> dividedDataList = new ArrayList<>();
    ArrayList<ScoreBoardViewScheduleData> dataListAdapter = new ArrayList<>();
    /**
     * Keys already met by the current divide step; cleared at the start of each divide call.
     */
    ArrayList<String> sectionKeys = new ArrayList<>();
    /**
     * Keys that already have a header in listItems; cleared together with listItems at the start
     * of getFinalList and searchDataList.
     */
    ArrayList<String> finalKeys = new ArrayList<>();

    /**
     * Copied from the ISPLAYOFF argument; only the value "1", in any case, adds isspeplayoff=1 to
     * the request.
     */
    String spePlayOffFlag = "";
    /**
     * Copied from the PLAY_OFF argument. initUI shows the play-offs button only when this equals
     * "true" ignoring case, so it has to be set before initUI runs.
     */
    String playOffEnabled = "false";

    /**
     * Parses a row's date joined to its time by one space: month/day/four-digit year, then a
     * 12-hour clock and an AM/PM marker. Locale.US makes the marker match English AM/PM text
     * whatever the device language; dateFormat below parses the date part alone.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as context and as the owner for the connectivity check and
        // preference store created here.
        context = getActivity();
        connectionDetector = new ConnectionDetector(getActivity());
        prefManager = new PrefManager(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_schedulescore, container, false);
        // Marks the fragment visible at once, which locks the host activity to portrait through
        // the override of setUserVisibleHint below.
        setUserVisibleHint(true);
        // EVENT_ID and EVENT_NAME are read without a presence check; a missing key yields null,
        // which then goes into the request parameters and the title.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");

        // The tracked screen name is the schedule label string followed by the event name.
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.schedule_screen) + eventName, "ScheduleScoreFootballHalvesFragment");

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("ISPLAYOFF")) {
                spePlayOffFlag = args.getString(("ISPLAYOFF"));
            }
            // EVENT_SPOTID and EVENT_SCORE_TYPE are read only when PLAY_OFF is present; otherwise
            // spotId and scoreType stay null and the play-offs intent carries null extras.
            if (args.containsKey("PLAY_OFF")) {
                playOffEnabled = args.getString(("PLAY_OFF"));
                spotId = getArguments().getString("EVENT_SPOTID");
                scoreType = getArguments().getString("EVENT_SCORE_TYPE");
            }
        }

        // This call has to come after the argument reads, because it reads playOffEnabled, and
        // before the ad call below, because it creates adListAPI.
        initUI();
        // txtTitle is looked up in the host activity and may be absent there, hence the null
        // check.
        if (txtTitle != null) {
            txtTitle.setText(eventName);
        }
        //getting data type form prefrance
        dataType = prefManager.getViewScheduleDataType();

        // The ad request is sent before the connectivity check, so it goes out even offline; the
        // banner comes back later through getADBanner.
        adListAPI.apiCallAdList("ScheduleScore", prefManager.getUserId(), eventId);

        // Without a connection no schedule request is sent, and the list stays empty until the
        // refresh icon is tapped while online.
        if (connectionDetector.isConnectingToInternet()) {
            requestParams.add(new Pair<>("eventid", eventId));
            requestParams.add(new Pair<>("ispublicside", "1"));
            if (!TextUtils.isEmpty(spePlayOffFlag) && spePlayOffFlag.equalsIgnoreCase("1"))
                requestParams.add(new Pair<>("isspeplayoff", "1"));

            // Device time-zone offset in minutes as computed by Utils, sent with every schedule
            // request.
            requestParams.add(new Pair<>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

            // The reply comes back to completeTask on this fragment with RESULT_GET_SCHEDULE_SCORE
            // as which; the please-wait text is shown while it runs.
            new AsyncVolleyRequest(this.getActivity().getResources().getString(R.string.please_wait), this.getActivity(), requestParams, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(Config.viewScheduleScore_poolplay_score_url);

        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Each keystroke filters the current adapter. Until the first reply builds an adapter the
        // field is null, and the resulting exception is caught and printed, so typing early has no
        // effect on the list.
        et_score_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    adapter.filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //set on Search option
        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The keyboard's search action hides the clear icon and the soft keyboard and consumes
            // the event; any other action returns false so default handling continues.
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


        return rootView;
    }

    /**
     * Binds views and click listeners and creates adListAPI. The title, refresh icon and play-offs
     * label are found in the host activity and may be null, so they are guarded; every other view
     * comes from rootView and must exist in fragment_schedulescore, or the calls on it below
     * throw.
     */
    public void initUI() {
        adListAPI = new AdListAPI(getActivity(), this);

        txtTitle = getActivity().findViewById(R.id.txtTitle);
        txtIcon = getActivity().findViewById(R.id.txtIcon);
        tvPlayOffs = getActivity().findViewById(R.id.tvPlayOffs);
        // The host's action icon is turned into a refresh button for this screen.
        if (txtIcon != null) {
            txtIcon.setImageResource(R.drawable.ic_action_refresh);
        }

        layoutTime = rootView.findViewById(R.id.layoutTime);
        layoutField = rootView.findViewById(R.id.layoutField);
        layoutDivision = rootView.findViewById(R.id.layoutDivision);
        layoutTeam = rootView.findViewById(R.id.layoutTeam);
        imgTime = rootView.findViewById(R.id.imgTime);
        imgField = rootView.findViewById(R.id.imgField);
        imgDivision = rootView.findViewById(R.id.imgDivision);
        imgTeam = rootView.findViewById(R.id.imgTeam);
        listview_ScoreBoard_viewSchedulecore = rootView.findViewById(R.id.listview_ScoreBoard_viewSchedulecore);
        // Lets the ListView take part in text filtering; the visible filtering is driven by the
        // search box's text watcher.
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);
        et_score_Search = rootView.findViewById(R.id.et_score_Search);
        img_score_close = rootView.findViewById(R.id.img_score_close);
        btnPlayOffs = rootView.findViewById(R.id.btnPlayOffs);
        if (playOffEnabled.equalsIgnoreCase("true")) {
            btnPlayOffs.setVisibility(View.VISIBLE);
        } else {
            btnPlayOffs.setVisibility(View.GONE);
        }

        // click events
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

        // Dismisses any keyboard left open from a previous screen when the views are first bound.
        KeyBoardUtils.hideKeyboard(getActivity());

    }

    /**
     * Parses the schedule reply and shows it under the stored grouping. Each reply replaces the
     * earlier rows because scoreDataList is cleared first; a failed or empty reply leaves it
     * empty, so the grouping switch below skips the rebuild.
     */
    @Override
    public void completeTask(String result, int which) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        if (which == RESULT_GET_SCHEDULE_SCORE) {
            scoreDataList.clear();
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Dates inside the JSON are read with Utils.apiDateFormate; pretty printing
                // affects only output and plays no part in fromJson.
                Gson gson = gsonBuilder.setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                ScoreBoardViewScheduleMainObject scoreObj = gson.fromJson(result, ScoreBoardViewScheduleMainObject.class);
                // A null body, a null data list or a null success value throws
                // NullPointerException somewhere in this block, which the catch at the end of the
                // try absorbs.
                success = scoreObj.getSuccess();

                if (success && scoreObj.getData().size() > 0) {
                    // Each server row is copied field by field into a fresh object, then given the
                    // two parsed dates below before being added.
                    for (int i = 0; i < scoreObj.getData().size(); i++) {
                        ScoreBoardViewScheduleData objScoreData = new ScoreBoardViewScheduleData();
                        objScoreData.setId(scoreObj.getData().get(i).getId());
                        objScoreData.setScoredate(scoreObj.getData().get(i).getScoredate());
                        objScoreData.setFieldname(scoreObj.getData().get(i).getFieldname());
                        objScoreData.setTeam1id(scoreObj.getData().get(i).getTeam1id());
                        objScoreData.setTeam2id(scoreObj.getData().get(i).getTeam2id());
                        objScoreData.setScoretime(scoreObj.getData().get(i).getScoretime());
                        objScoreData.setTeam1name(scoreObj.getData().get(i).getTeam1name());
                        objScoreData.setTeam1score(scoreObj.getData().get(i).getTeam1score());
                        objScoreData.setTeam2name(scoreObj.getData().get(i).getTeam2name());
                        objScoreData.setTeam2score(scoreObj.getData().get(i).getTeam2score());
                        objScoreData.setStatus(scoreObj.getData().get(i).getStatus());
                        objScoreData.setPoolid(scoreObj.getData().get(i).getPoolid());
                        objScoreData.setPoolname(scoreObj.getData().get(i).getPoolname());
                        objScoreData.setDivisionid(scoreObj.getData().get(i).getDivisionid());
                        objScoreData.setDivisionname(scoreObj.getData().get(i).getDivisionname());
                        objScoreData.setTimeupdated(scoreObj.getData().get(i).getTimeupdated());

                        objScoreData.setTeam1overtimescore(scoreObj.getData().get(i).getTeam1overtimescore());
                        objScoreData.setTeam2overtimescore(scoreObj.getData().get(i).getTeam2overtimescore());
                        objScoreData.setTeam1pkscore(scoreObj.getData().get(i).getTeam1pkscore());
                        objScoreData.setTeam2pkscore(scoreObj.getData().get(i).getTeam2pkscore());
                        objScoreData.setTeam1point(scoreObj.getData().get(i).getTeam1point());
                        objScoreData.setTeam2point(scoreObj.getData().get(i).getTeam2point());
                        objScoreData.setType(scoreObj.getData().get(i).getType());

                        objScoreData.setTeam1q1(scoreObj.getData().get(i).getTeam1q1());
                        objScoreData.setTeam1q2(scoreObj.getData().get(i).getTeam1q2());
                        objScoreData.setTeam1q3(scoreObj.getData().get(i).getTeam1q3());
                        objScoreData.setTeam1q4(scoreObj.getData().get(i).getTeam1q4());
                        objScoreData.setTeam1t(scoreObj.getData().get(i).getTeam1t());

                        objScoreData.setTeam2q1(scoreObj.getData().get(i).getTeam2q1());
                        objScoreData.setTeam2q2(scoreObj.getData().get(i).getTeam2q2());
                        objScoreData.setTeam2q3(scoreObj.getData().get(i).getTeam2q3());
                        objScoreData.setTeam2q4(scoreObj.getData().get(i).getTeam2q4());
                        objScoreData.setTeam2t(scoreObj.getData().get(i).getTeam2t());

                        objScoreData.setTeam1image(scoreObj.getData().get(i).getTeam1image());
                        objScoreData.setTeam2image(scoreObj.getData().get(i).getTeam2image());

                        objScoreData.setMatchnumber(scoreObj.getData().get(i).getMatchnumber());

                        // halfs
                        objScoreData.setTeam1h1(scoreObj.getData().get(i).getTeam1h1());
                        objScoreData.setTeam1h2(scoreObj.getData().get(i).getTeam1h2());
                        objScoreData.setTeam2h1(scoreObj.getData().get(i).getTeam2h1());
                        objScoreData.setTeam2h2(scoreObj.getData().get(i).getTeam2h2());


                        objScoreData.setTeam1v1(scoreObj.getData().get(i).getTeam1v1());
                        objScoreData.setTeam1v2(scoreObj.getData().get(i).getTeam1v2());
                        objScoreData.setTeam1v3(scoreObj.getData().get(i).getTeam1v3());
                        objScoreData.setTeam1v4(scoreObj.getData().get(i).getTeam1v4());
                        objScoreData.setTeam1v5(scoreObj.getData().get(i).getTeam1v5());

                        objScoreData.setTeam2v1(scoreObj.getData().get(i).getTeam2v1());
                        objScoreData.setTeam2v2(scoreObj.getData().get(i).getTeam2v2());
                        objScoreData.setTeam2v3(scoreObj.getData().get(i).getTeam2v3());
                        objScoreData.setTeam2v4(scoreObj.getData().get(i).getTeam2v4());
                        objScoreData.setTeam2v5(scoreObj.getData().get(i).getTeam2v5());

                        // dtScoreDate holds the date alone and dateTime the date plus time. If the
                        // date text fails to parse neither is set; if only the joined text fails,
                        // only dateTime is missing. The row is added either way.
                        try {
                            objScoreData.setDtScoreDate(dateFormat.parse(scoreObj.getData().get(i).getScoredate()));

                            objScoreData.setDateTime(dateTimeFormat.parse(scoreObj.getData().get(i).getScoredate() + " " + scoreObj.getData().get(i).getScoretime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        scoreDataList.add(objScoreData);
                    }
                } else {
                    // On failure or an empty list the server's message is shown as a toast and all
                    // four grouping icons are drawn unselected.
                    message = scoreObj.getMessage();
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                }
            } catch (NullPointerException | JsonParseException e) {
                e.printStackTrace();
            }

            // Rebuilds the list for the stored grouping. Each case marks its own icon selected,
            // runs the divide, sort and getFinalList steps, then sets a new adapter. An empty
            // scoreDataList skips all of this, so any earlier adapter stays on screen.
            switch (dataType) {
                case "Time":
                    if (scoreDataList.size() > 0) {
                        imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        // Time has its own divide step keyed on scoredate; the other three
                        // groupings share divideDataSection.
                        divideDataSectionForTime(scoreDataList);
                        Utils.sortAllDataList(dividedDataList);
                        getFinalList(dataType);

                        adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        try {
                            // Finds the date in listItems nearest to now, as Utils computes it,
                            // and formats it like the Time section titles so it can be compared
                            // with a header's text.
                            Date date = Utils.getNearestDateFromCurrent(listItems);
                            SimpleDateFormat boardDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                            String dateStr = boardDateFormat.format(date);
                            int pos = 0;

                            // The first header whose title equals that date, ignoring case, gives
                            // pos; if none matches, pos stays 0.
                            for (int i = 0; i < listItems.size(); i++) {

                                if (listItems.get(i) instanceof ListSection) {
                                    if (dateStr.equalsIgnoreCase(((ListSection) listItems.get(i)).getTitle())) {
                                        pos = i;
                                        break;
                                    }
                                }
                            }

                            // Scrolls four rows past the matched header. Example: a header at
                            // index 10 scrolls to 14, and no match scrolls to 4. Any exception
                            // from these steps is printed and the list stays where it is.
                            listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(pos + 4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // Field, Division and Team pass the grouping name to divideDataSection so it picks
                // the key field, then follow the same sort, build and adapter steps.
                case "Field":
                    if (scoreDataList.size() > 0) {
                        imgField.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scoreDataList, dataType);
                        Utils.sortAllDataList(dividedDataList);
                        getFinalList(dataType);
                        adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;

                case "Division":

                    if (scoreDataList.size() > 0) {
                        imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scoreDataList, dataType);
                        Utils.sortAllDataList(dividedDataList);
                        getFinalList(dataType);

                        adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                    }

                    break;

                case "Team":

                    if (scoreDataList.size() > 0) {
                        imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        divideDataSection(scoreDataList, dataType);
                        Utils.sortAllDataList(dividedDataList);
                        getFinalList(dataType);

                        adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
                        listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    }

    /**
     * Copies every row of scoreDataList into dividedDataList in input order, recording each new
     * field, division or team-one name in sectionKeys. Both branches build the same copy, so the
     * output always has one row per input row and only sectionKeys depends on the key. Rows are
     * read from scoreDataList at the indexes of dataList, so every caller here passes
     * scoreDataList as dataList.
     */
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> dataList, String dataType) {
        sectionKeys.clear();
        dividedDataList.clear();

        for (int i = 0; i < dataList.size(); i++) {

            // Any grouping name other than the three below leaves sectionKey at its starting
            // value, so every row shares a single key.
            String sectionKey = "";
            switch (dataType) {
                case "Field":

                    // String.valueOf turns a null name into the text "null", so all rows without a
                    // field name share that key.
                    sectionKey = String.valueOf(dataList.get(i).getFieldname());

                    break;
                case "Division":

                    sectionKey = String.valueOf(dataList.get(i).getDivisionname());

                    break;
                case "Team":

                    // Team grouping keys on team one only; a team that appears only as team two
                    // gets no key of its own.
                    sectionKey = String.valueOf(dataList.get(i).getTeam1name());

                    break;
            }
            // The first time a key is met it is recorded; the row copy made here matches the one
            // in the else branch.
            if (!sectionKeys.contains(sectionKey)) {
                sectionKeys.add(sectionKey);

                ScoreBoardViewScheduleData objScheduleData = new ScoreBoardViewScheduleData();
                objScheduleData.setId(scoreDataList.get(i).getId());
                objScheduleData.setScoredate(scoreDataList.get(i).getScoredate());
                objScheduleData.setFieldname(scoreDataList.get(i).getFieldname());
                objScheduleData.setTeam1id(scoreDataList.get(i).getTeam1id());
                objScheduleData.setTeam2id(scoreDataList.get(i).getTeam2id());
                objScheduleData.setScoretime(scoreDataList.get(i).getScoretime());
                objScheduleData.setTeam1name(scoreDataList.get(i).getTeam1name());
                objScheduleData.setTeam1score(scoreDataList.get(i).getTeam1score());
                objScheduleData.setTeam2name(scoreDataList.get(i).getTeam2name());
                objScheduleData.setTeam2score(scoreDataList.get(i).getTeam2score());
                objScheduleData.setStatus(scoreDataList.get(i).getStatus());
                objScheduleData.setPoolid(scoreDataList.get(i).getPoolid());
                objScheduleData.setPoolname(scoreDataList.get(i).getPoolname());
                objScheduleData.setDivisionid(scoreDataList.get(i).getDivisionid());
                objScheduleData.setDivisionname(scoreDataList.get(i).getDivisionname());
                objScheduleData.setTimeupdated(scoreDataList.get(i).getTimeupdated());

                objScheduleData.setTeam1overtimescore(scoreDataList.get(i).getTeam1overtimescore());
                objScheduleData.setTeam2overtimescore(scoreDataList.get(i).getTeam2overtimescore());
                objScheduleData.setTeam1pkscore(scoreDataList.get(i).getTeam1pkscore());
                objScheduleData.setTeam2pkscore(scoreDataList.get(i).getTeam2pkscore());
                objScheduleData.setTeam1point(scoreDataList.get(i).getTeam1point());
                objScheduleData.setTeam2point(scoreDataList.get(i).getTeam2point());
                objScheduleData.setType(scoreDataList.get(i).getType());

                objScheduleData.setTeam1q1(scoreDataList.get(i).getTeam1q1());
                objScheduleData.setTeam1q2(scoreDataList.get(i).getTeam1q2());
                objScheduleData.setTeam1q3(scoreDataList.get(i).getTeam1q3());
                objScheduleData.setTeam1q4(scoreDataList.get(i).getTeam1q4());
                objScheduleData.setTeam1t(scoreDataList.get(i).getTeam1t());

                objScheduleData.setTeam2q1(scoreDataList.get(i).getTeam2q1());
                objScheduleData.setTeam2q2(scoreDataList.get(i).getTeam2q2());
                objScheduleData.setTeam2q3(scoreDataList.get(i).getTeam2q3());
                objScheduleData.setTeam2q4(scoreDataList.get(i).getTeam2q4());
                objScheduleData.setTeam2t(scoreDataList.get(i).getTeam2t());

                objScheduleData.setTeam1image(scoreDataList.get(i).getTeam1image());
                objScheduleData.setTeam2image(scoreDataList.get(i).getTeam2image());

                objScheduleData.setMatchnumber(scoreDataList.get(i).getMatchnumber());

                // halfs
                objScheduleData.setTeam1h1(scoreDataList.get(i).getTeam1h1());
                objScheduleData.setTeam1h2(scoreDataList.get(i).getTeam1h2());
                objScheduleData.setTeam2h1(scoreDataList.get(i).getTeam2h1());
                objScheduleData.setTeam2h2(scoreDataList.get(i).getTeam2h2());


                objScheduleData.setTeam1v1(scoreDataList.get(i).getTeam1v1());
                objScheduleData.setTeam1v2(scoreDataList.get(i).getTeam1v2());
                objScheduleData.setTeam1v3(scoreDataList.get(i).getTeam1v3());
                objScheduleData.setTeam1v4(scoreDataList.get(i).getTeam1v4());
                objScheduleData.setTeam1v5(scoreDataList.get(i).getTeam1v5());

                objScheduleData.setTeam2v1(scoreDataList.get(i).getTeam2v1());
                objScheduleData.setTeam2v2(scoreDataList.get(i).getTeam2v2());
                objScheduleData.setTeam2v3(scoreDataList.get(i).getTeam2v3());
                objScheduleData.setTeam2v4(scoreDataList.get(i).getTeam2v4());
                objScheduleData.setTeam2v5(scoreDataList.get(i).getTeam2v5());

                // Both dates are parsed exactly as in completeTask; a parse failure leaves the
                // affected field unset and the copy is still added.
                try {
                    objScheduleData.setDtScoreDate(dateFormat.parse(scoreDataList.get(i).getScoredate()));

                    objScheduleData.setDateTime(dateTimeFormat.parse(scoreDataList.get(i).getScoredate() + " " + scoreDataList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedDataList.add(objScheduleData);


            } else {

                ScoreBoardViewScheduleData objScheduleData = new ScoreBoardViewScheduleData();
                objScheduleData.setId(scoreDataList.get(i).getId());
                objScheduleData.setScoredate(scoreDataList.get(i).getScoredate());
                objScheduleData.setFieldname(scoreDataList.get(i).getFieldname());
                objScheduleData.setTeam1id(scoreDataList.get(i).getTeam1id());
                objScheduleData.setTeam2id(scoreDataList.get(i).getTeam2id());
                objScheduleData.setScoretime(scoreDataList.get(i).getScoretime());
                objScheduleData.setTeam1name(scoreDataList.get(i).getTeam1name());
                objScheduleData.setTeam1score(scoreDataList.get(i).getTeam1score());
                objScheduleData.setTeam2name(scoreDataList.get(i).getTeam2name());
                objScheduleData.setTeam2score(scoreDataList.get(i).getTeam2score());
                objScheduleData.setStatus(scoreDataList.get(i).getStatus());
                objScheduleData.setPoolid(scoreDataList.get(i).getPoolid());
                objScheduleData.setPoolname(scoreDataList.get(i).getPoolname());
                objScheduleData.setDivisionid(scoreDataList.get(i).getDivisionid());
                objScheduleData.setDivisionname(scoreDataList.get(i).getDivisionname());
                objScheduleData.setTimeupdated(scoreDataList.get(i).getTimeupdated());

                objScheduleData.setTeam1overtimescore(scoreDataList.get(i).getTeam1overtimescore());
                objScheduleData.setTeam2overtimescore(scoreDataList.get(i).getTeam2overtimescore());
                objScheduleData.setTeam1pkscore(scoreDataList.get(i).getTeam1pkscore());
                objScheduleData.setTeam2pkscore(scoreDataList.get(i).getTeam2pkscore());
                objScheduleData.setTeam1point(scoreDataList.get(i).getTeam1point());
                objScheduleData.setTeam2point(scoreDataList.get(i).getTeam2point());
                objScheduleData.setType(scoreDataList.get(i).getType());

                objScheduleData.setTeam1q1(scoreDataList.get(i).getTeam1q1());
                objScheduleData.setTeam1q2(scoreDataList.get(i).getTeam1q2());
                objScheduleData.setTeam1q3(scoreDataList.get(i).getTeam1q3());
                objScheduleData.setTeam1q4(scoreDataList.get(i).getTeam1q4());
                objScheduleData.setTeam1t(scoreDataList.get(i).getTeam1t());

                objScheduleData.setTeam2q1(scoreDataList.get(i).getTeam2q1());
                objScheduleData.setTeam2q2(scoreDataList.get(i).getTeam2q2());
                objScheduleData.setTeam2q3(scoreDataList.get(i).getTeam2q3());
                objScheduleData.setTeam2q4(scoreDataList.get(i).getTeam2q4());
                objScheduleData.setTeam2t(scoreDataList.get(i).getTeam2t());

                objScheduleData.setTeam1image(scoreDataList.get(i).getTeam1image());
                objScheduleData.setTeam2image(scoreDataList.get(i).getTeam2image());

                objScheduleData.setMatchnumber(scoreDataList.get(i).getMatchnumber());

                // halfs
                objScheduleData.setTeam1h1(scoreDataList.get(i).getTeam1h1());
                objScheduleData.setTeam1h2(scoreDataList.get(i).getTeam1h2());
                objScheduleData.setTeam2h1(scoreDataList.get(i).getTeam2h1());
                objScheduleData.setTeam2h2(scoreDataList.get(i).getTeam2h2());


                objScheduleData.setTeam1v1(scoreDataList.get(i).getTeam1v1());
                objScheduleData.setTeam1v2(scoreDataList.get(i).getTeam1v2());
                objScheduleData.setTeam1v3(scoreDataList.get(i).getTeam1v3());
                objScheduleData.setTeam1v4(scoreDataList.get(i).getTeam1v4());
                objScheduleData.setTeam1v5(scoreDataList.get(i).getTeam1v5());

                objScheduleData.setTeam2v1(scoreDataList.get(i).getTeam2v1());
                objScheduleData.setTeam2v2(scoreDataList.get(i).getTeam2v2());
                objScheduleData.setTeam2v3(scoreDataList.get(i).getTeam2v3());
                objScheduleData.setTeam2v4(scoreDataList.get(i).getTeam2v4());
                objScheduleData.setTeam2v5(scoreDataList.get(i).getTeam2v5());

                try {
                    objScheduleData.setDtScoreDate(dateFormat.parse(scoreDataList.get(i).getScoredate()));

                    objScheduleData.setDateTime(dateTimeFormat.parse(scoreDataList.get(i).getScoredate() + " " + scoreDataList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedDataList.add(objScheduleData);
            }

        }
    }

    /**
     * Same copy as divideDataSection, but keyed on scoredate. It clears dtScoreDate to null and
     * parses only dateTime, so these copies carry a full date-time and no separate date. As in
     * divideDataSection, rows are read from scoreDataList at the indexes of dataList.
     */
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> dataList) {
        sectionKeys.clear();
        dividedDataList.clear();

        for (int i = 0; i < dataList.size(); i++) {

            String sectionKey = "";

            // String.valueOf makes a null scoredate the key "null".
            sectionKey = String.valueOf(scoreDataList.get(i).getScoredate());

            if (!sectionKeys.contains(sectionKey)) {
                sectionKeys.add(sectionKey);

                ScoreBoardViewScheduleData objScheduleData = new ScoreBoardViewScheduleData();
                objScheduleData.setId(scoreDataList.get(i).getId());
                objScheduleData.setScoredate(scoreDataList.get(i).getScoredate());
                objScheduleData.setFieldname(scoreDataList.get(i).getFieldname());
                objScheduleData.setTeam1id(scoreDataList.get(i).getTeam1id());
                objScheduleData.setTeam2id(scoreDataList.get(i).getTeam2id());
                objScheduleData.setScoretime(scoreDataList.get(i).getScoretime());
                objScheduleData.setTeam1name(scoreDataList.get(i).getTeam1name());
                objScheduleData.setTeam1score(scoreDataList.get(i).getTeam1score());
                objScheduleData.setTeam2name(scoreDataList.get(i).getTeam2name());
                objScheduleData.setTeam2score(scoreDataList.get(i).getTeam2score());
                objScheduleData.setStatus(scoreDataList.get(i).getStatus());
                objScheduleData.setPoolid(scoreDataList.get(i).getPoolid());
                objScheduleData.setPoolname(scoreDataList.get(i).getPoolname());
                objScheduleData.setDivisionid(scoreDataList.get(i).getDivisionid());
                objScheduleData.setDivisionname(scoreDataList.get(i).getDivisionname());
                objScheduleData.setTimeupdated(scoreDataList.get(i).getTimeupdated());

                objScheduleData.setTeam1overtimescore(scoreDataList.get(i).getTeam1overtimescore());
                objScheduleData.setTeam2overtimescore(scoreDataList.get(i).getTeam2overtimescore());
                objScheduleData.setTeam1pkscore(scoreDataList.get(i).getTeam1pkscore());
                objScheduleData.setTeam2pkscore(scoreDataList.get(i).getTeam2pkscore());
                objScheduleData.setTeam1point(scoreDataList.get(i).getTeam1point());
                objScheduleData.setTeam2point(scoreDataList.get(i).getTeam2point());
                objScheduleData.setType(scoreDataList.get(i).getType());

                objScheduleData.setTeam1q1(scoreDataList.get(i).getTeam1q1());
                objScheduleData.setTeam1q2(scoreDataList.get(i).getTeam1q2());
                objScheduleData.setTeam1q3(scoreDataList.get(i).getTeam1q3());
                objScheduleData.setTeam1q4(scoreDataList.get(i).getTeam1q4());
                objScheduleData.setTeam1t(scoreDataList.get(i).getTeam1t());

                objScheduleData.setTeam2q1(scoreDataList.get(i).getTeam2q1());
                objScheduleData.setTeam2q2(scoreDataList.get(i).getTeam2q2());
                objScheduleData.setTeam2q3(scoreDataList.get(i).getTeam2q3());
                objScheduleData.setTeam2q4(scoreDataList.get(i).getTeam2q4());
                objScheduleData.setTeam2t(scoreDataList.get(i).getTeam2t());

                objScheduleData.setTeam1image(scoreDataList.get(i).getTeam1image());
                objScheduleData.setTeam2image(scoreDataList.get(i).getTeam2image());

                objScheduleData.setMatchnumber(scoreDataList.get(i).getMatchnumber());

                // halfs
                objScheduleData.setTeam1h1(scoreDataList.get(i).getTeam1h1());
                objScheduleData.setTeam1h2(scoreDataList.get(i).getTeam1h2());
                objScheduleData.setTeam2h1(scoreDataList.get(i).getTeam2h1());
                objScheduleData.setTeam2h2(scoreDataList.get(i).getTeam2h2());


                objScheduleData.setTeam1v1(scoreDataList.get(i).getTeam1v1());
                objScheduleData.setTeam1v2(scoreDataList.get(i).getTeam1v2());
                objScheduleData.setTeam1v3(scoreDataList.get(i).getTeam1v3());
                objScheduleData.setTeam1v4(scoreDataList.get(i).getTeam1v4());
                objScheduleData.setTeam1v5(scoreDataList.get(i).getTeam1v5());

                objScheduleData.setTeam2v1(scoreDataList.get(i).getTeam2v1());
                objScheduleData.setTeam2v2(scoreDataList.get(i).getTeam2v2());
                objScheduleData.setTeam2v3(scoreDataList.get(i).getTeam2v3());
                objScheduleData.setTeam2v4(scoreDataList.get(i).getTeam2v4());
                objScheduleData.setTeam2v5(scoreDataList.get(i).getTeam2v5());

                // The date-only field is cleared on every copy made for the Time grouping, in both
                // branches.
                objScheduleData.setDtScoreDate(null);

                try {

                    // The same date-time pattern as completeTask; on a parse failure dateTime
                    // stays unset and the row is still kept.
                    objScheduleData.setDateTime(dateTimeFormat.parse(scoreDataList.get(i).getScoredate() + " " + scoreDataList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedDataList.add(objScheduleData);


            } else {

                ScoreBoardViewScheduleData objScheduleData = new ScoreBoardViewScheduleData();
                objScheduleData.setId(scoreDataList.get(i).getId());
                objScheduleData.setScoredate(scoreDataList.get(i).getScoredate());
                objScheduleData.setFieldname(scoreDataList.get(i).getFieldname());
                objScheduleData.setTeam1id(scoreDataList.get(i).getTeam1id());
                objScheduleData.setTeam2id(scoreDataList.get(i).getTeam2id());
                objScheduleData.setScoretime(scoreDataList.get(i).getScoretime());
                objScheduleData.setTeam1name(scoreDataList.get(i).getTeam1name());
                objScheduleData.setTeam1score(scoreDataList.get(i).getTeam1score());
                objScheduleData.setTeam2name(scoreDataList.get(i).getTeam2name());
                objScheduleData.setTeam2score(scoreDataList.get(i).getTeam2score());
                objScheduleData.setStatus(scoreDataList.get(i).getStatus());
                objScheduleData.setPoolid(scoreDataList.get(i).getPoolid());
                objScheduleData.setPoolname(scoreDataList.get(i).getPoolname());
                objScheduleData.setDivisionid(scoreDataList.get(i).getDivisionid());
                objScheduleData.setDivisionname(scoreDataList.get(i).getDivisionname());
                objScheduleData.setTimeupdated(scoreDataList.get(i).getTimeupdated());

                objScheduleData.setTeam1overtimescore(scoreDataList.get(i).getTeam1overtimescore());
                objScheduleData.setTeam2overtimescore(scoreDataList.get(i).getTeam2overtimescore());
                objScheduleData.setTeam1pkscore(scoreDataList.get(i).getTeam1pkscore());
                objScheduleData.setTeam2pkscore(scoreDataList.get(i).getTeam2pkscore());
                objScheduleData.setTeam1point(scoreDataList.get(i).getTeam1point());
                objScheduleData.setTeam2point(scoreDataList.get(i).getTeam2point());
                objScheduleData.setType(scoreDataList.get(i).getType());

                objScheduleData.setTeam1q1(scoreDataList.get(i).getTeam1q1());
                objScheduleData.setTeam1q2(scoreDataList.get(i).getTeam1q2());
                objScheduleData.setTeam1q3(scoreDataList.get(i).getTeam1q3());
                objScheduleData.setTeam1q4(scoreDataList.get(i).getTeam1q4());
                objScheduleData.setTeam1t(scoreDataList.get(i).getTeam1t());

                objScheduleData.setTeam2q1(scoreDataList.get(i).getTeam2q1());
                objScheduleData.setTeam2q2(scoreDataList.get(i).getTeam2q2());
                objScheduleData.setTeam2q3(scoreDataList.get(i).getTeam2q3());
                objScheduleData.setTeam2q4(scoreDataList.get(i).getTeam2q4());
                objScheduleData.setTeam2t(scoreDataList.get(i).getTeam2t());

                objScheduleData.setTeam1image(scoreDataList.get(i).getTeam1image());
                objScheduleData.setTeam2image(scoreDataList.get(i).getTeam2image());

                objScheduleData.setMatchnumber(scoreDataList.get(i).getMatchnumber());

                // halfs
                objScheduleData.setTeam1h1(scoreDataList.get(i).getTeam1h1());
                objScheduleData.setTeam1h2(scoreDataList.get(i).getTeam1h2());
                objScheduleData.setTeam2h1(scoreDataList.get(i).getTeam2h1());
                objScheduleData.setTeam2h2(scoreDataList.get(i).getTeam2h2());


                objScheduleData.setTeam1v1(scoreDataList.get(i).getTeam1v1());
                objScheduleData.setTeam1v2(scoreDataList.get(i).getTeam1v2());
                objScheduleData.setTeam1v3(scoreDataList.get(i).getTeam1v3());
                objScheduleData.setTeam1v4(scoreDataList.get(i).getTeam1v4());
                objScheduleData.setTeam1v5(scoreDataList.get(i).getTeam1v5());

                objScheduleData.setTeam2v1(scoreDataList.get(i).getTeam2v1());
                objScheduleData.setTeam2v2(scoreDataList.get(i).getTeam2v2());
                objScheduleData.setTeam2v3(scoreDataList.get(i).getTeam2v3());
                objScheduleData.setTeam2v4(scoreDataList.get(i).getTeam2v4());
                objScheduleData.setTeam2v5(scoreDataList.get(i).getTeam2v5());

                objScheduleData.setDtScoreDate(null);

                try {
                    objScheduleData.setDateTime(dateTimeFormat.parse(scoreDataList.get(i).getScoredate() + " " + scoreDataList.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedDataList.add(objScheduleData);
            }

        }
    }

    /**
     * One handler for every view wired in initUI, dispatched on view id. The fade animation is
     * loaded on each click but started only by the refresh case.
     */
    @Override
    public void onClick(View v) {

        Animation animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha);

        switch (v.getId()) {
            case R.id.btnPlayOffs:
                // Opens PlayOffActivity with the event id, name, spot id and score type; spotId
                // and scoreType are null unless PLAY_OFF was in the arguments.
                Intent intent = new Intent(getActivity(), PlayOffActivity.class);
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME", eventName);
                intent.putExtra("EVENT_SPOTID", spotId);
                intent.putExtra("EVENT_SCORE_TYPE", scoreType);
                startActivity(intent);
                // The host activity's transition is replaced with the slide animations for this
                // move.
                getActivity().overridePendingTransition(R.anim.slide_out, R.anim.slide_in);

                break;

            case R.id.txtIcon:
                txtIcon.startAnimation(animFadein);
                // Refresh appends the same parameters to requestParams as onCreateView and sends
                // the schedule request again. All four icons are drawn unselected until
                // completeTask reselects the stored grouping's icon.
                if (connectionDetector.isConnectingToInternet()) {

                    requestParams.add(new Pair<>("eventid", eventId));
                    requestParams.add(new Pair<>("ispublicside", "1"));
                    if (!TextUtils.isEmpty(spePlayOffFlag) && spePlayOffFlag.equalsIgnoreCase("1"))
                        requestParams.add(new Pair<>("isspeplayoff", "1"));

                    requestParams.add(new Pair<>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

                    new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(Config.viewScheduleScore_poolplay_score_url);
                    imgField.startAnimation(animFadein);

                    imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                    imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.layoutTime:

                // Each grouping tap stores its choice in PrefManager, so completeTask and the next
                // screen build use it, marks its own icon, and rebuilds only when rows exist.
                dataType = "Time";
                prefManager.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                // Same rebuild and scroll-to-nearest-date steps as the Time case of completeTask.
                if (scoreDataList.size() > 0) {
                    divideDataSectionForTime(scoreDataList);
                    Utils.sortAllDataList(dividedDataList);
                    getFinalList(dataType);

                    adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    try {
                        Date date = Utils.getNearestDateFromCurrent(listItems);
                        SimpleDateFormat boardDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                        String dateStr = boardDateFormat.format(date);

                        int pos = 0;

                        for (int i = 0; i < listItems.size(); i++) {

                            if (listItems.get(i) instanceof ListSection) {
                                if (dateStr.equalsIgnoreCase(((ListSection) listItems.get(i)).getTitle())) {
                                    pos = i;
                                    break;
                                }
                            }
                        }


                        // Scrolls four rows past the matching header, or to row 4 when no header
                        // matches; failures are printed and ignored.
                        listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(pos + 4);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.layoutField:

                // Stored and marked even when there are no rows, so the choice applies to the next
                // reply.
                dataType = "Field";
                prefManager.setViewScheduleDataType(dataType);
                imgField.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                if (scoreDataList.size() > 0) {
                    divideDataSection(scoreDataList, dataType);
                    Utils.sortAllDataList(dividedDataList);
                    getFinalList(dataType);
                    // A fresh adapter replaces the old one, so any text filter applied to the
                    // previous adapter is gone after the switch.
                    adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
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

                if (scoreDataList.size() > 0) {
                    divideDataSection(scoreDataList, dataType);
                    Utils.sortAllDataList(dividedDataList);
                    getFinalList(dataType);

                    adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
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

                if (scoreDataList.size() > 0) {
                    divideDataSection(scoreDataList, dataType);
                    Utils.sortAllDataList(dividedDataList);
                    getFinalList(dataType);

                    adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.img_score_close:
                // Clearing the text fires the text watcher with an empty filter, then searchData
                // rebuilds listItems and a fresh adapter under the current grouping.
                img_score_close.setVisibility(View.GONE);
                et_score_Search.setText("");
                searchData(dataType);
                break;

            case R.id.et_score_Search:
                // Tapping the search box shows the clear icon; the keyboard's search action hides
                // it again.
                img_score_close.setVisibility(View.VISIBLE);

                break;

        }

    }

    /**
     * Rebuilds the full, unfiltered list for the given grouping: "Time" uses
     * divideDataSectionForTime and every other name goes to divideDataSection. Unlike the grouping
     * taps it runs even when scoreDataList is empty, which yields an empty listItems and a new
     * adapter over it.
     */
    public void searchData(String dataType) {
        switch (dataType) {
            case "Time":

                divideDataSectionForTime(scoreDataList);
                Utils.sortAllDataList(dividedDataList);
                getFinalList(dataType);
                adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
                listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                break;
            default:

                divideDataSection(scoreDataList, dataType);
                Utils.sortAllDataList(dividedDataList);
                getFinalList(dataType);
                adapter = new ScheduleScoreFootballHalvesAdapter(getActivity(), listItems);
                listview_ScoreBoard_viewSchedulecore.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * Turns dividedDataList into listItems. It sorts the list again by the grouping's key, then
     * walks it, adding a ListSection before the first row of each new key. Headers group rows only
     * as far as the sort places equal keys next to each other; a key met again later gets no
     * second header. Example: sorted team names A, A, B give five rows: header A, row, row, header
     * B, row. An unknown grouping name leaves listItems empty.
     */
    public void getFinalList(String dataType) {
        listItems.clear();
        finalKeys.clear();

        switch (dataType) {
            case "Time":
                // Time is keyed and titled by the raw scoredate text. The scroll step finds its
                // header only if that text is in the same MM/dd/yyyy form it formats.
                Utils.sortAllDataList(dividedDataList);
                for (int i = 0; i < dividedDataList.size(); i++) {

                    String keyString = dividedDataList.get(i).getScoredate();

                    if (!finalKeys.contains(keyString)) {
                        finalKeys.add(keyString);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dividedDataList.get(i).getScoredate());
                        listItems.add(listSection);
                        listItems.add(dividedDataList.get(i));

                    } else {
                        listItems.add(dividedDataList.get(i));
                    }
                }
                break;

            case "Team":
                // Team rows are keyed and titled by team one's name; a null name is tracked as a
                // null key, and all such rows share one header with a null title.
                Utils.sortDataTeam(dividedDataList);
                for (int i = 0; i < dividedDataList.size(); i++) {

                    String keyString = dividedDataList.get(i).getTeam1name();

                    if (!finalKeys.contains(keyString)) {
                        finalKeys.add(keyString);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dividedDataList.get(i).getTeam1name());
                        listItems.add(listSection);
                        listItems.add(dividedDataList.get(i));

                    } else {
                        listItems.add(dividedDataList.get(i));
                    }
                }
                break;

            case "Division":
                // Division rows are ordered by Utils.sortDataDivision, then headed by division
                // name.
                Utils.sortDataDivision(dividedDataList);
                for (int i = 0; i < dividedDataList.size(); i++) {

                    String keyString = dividedDataList.get(i).getDivisionname();

                    if (!finalKeys.contains(keyString)) {
                        finalKeys.add(keyString);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dividedDataList.get(i).getDivisionname());
                        listItems.add(listSection);
                        listItems.add(dividedDataList.get(i));

                    } else {
                        listItems.add(dividedDataList.get(i));
                    }
                }
                break;

            case "Field":
                // Field rows are ordered by Utils.sortDataField, then headed by field name.
                Utils.sortDataField(dividedDataList);
                for (int i = 0; i < dividedDataList.size(); i++) {

                    String keyString = dividedDataList.get(i).getFieldname();

                    if (!finalKeys.contains(keyString)) {
                        finalKeys.add(keyString);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dividedDataList.get(i).getFieldname());
                        listItems.add(listSection);
                        listItems.add(dividedDataList.get(i));

                    } else {
                        listItems.add(dividedDataList.get(i));
                    }
                }
                break;
        }

    }

    /**
     * Same header-building walk as getFinalList, but over the list passed in instead of
     * dividedDataList. It sorts that list in place, so the caller's order changes. It builds no
     * adapter; the caller must set one over listItems to show the result.
     */
    public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> dataList) {
        listItems.clear();
        finalKeys.clear();

        switch (dataType) {
            case "Time":
                // Sorted in place by the same Utils call the Time pipeline uses, then headed by
                // raw scoredate.
                Utils.sortAllDataList(dataList);
                for (int i = 0; i < dataList.size(); i++) {

                    String keyString = dataList.get(i).getScoredate();

                    if (!finalKeys.contains(keyString)) {
                        finalKeys.add(keyString);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dataList.get(i).getScoredate());
                        listItems.add(listSection);
                        listItems.add(dataList.get(i));

                    } else {
                        listItems.add(dataList.get(i));
                    }
                }
                break;

            case "Team":
                // Team grouping here also keys on team one's name only.
                Utils.sortDataTeam(dataList);
                for (int i = 0; i < dataList.size(); i++) {

                    String keyString = dataList.get(i).getTeam1name();

                    if (!finalKeys.contains(keyString)) {
                        finalKeys.add(keyString);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dataList.get(i).getTeam1name());
                        listItems.add(listSection);
                        listItems.add(dataList.get(i));

                    } else {
                        listItems.add(dataList.get(i));
                    }
                }
                break;

            case "Division":
                Utils.sortDataDivision(dataList);
                for (int i = 0; i < dataList.size(); i++) {

                    String keyString = dataList.get(i).getDivisionname();

                    if (!finalKeys.contains(keyString)) {
                        finalKeys.add(keyString);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dataList.get(i).getDivisionname());
                        listItems.add(listSection);
                        listItems.add(dataList.get(i));

                    } else {
                        listItems.add(dataList.get(i));
                    }
                }
                break;

            case "Field":
                Utils.sortDataField(dataList);
                for (int i = 0; i < dataList.size(); i++) {

                    String keyString = dataList.get(i).getFieldname();

                    if (!finalKeys.contains(keyString)) {
                        finalKeys.add(keyString);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dataList.get(i).getFieldname());
                        listItems.add(listSection);
                        listItems.add(dataList.get(i));

                    } else {
                        listItems.add(dataList.get(i));
                    }
                }
                break;
        }
    }

    /**
     * Sends a fixed screen name to analytics on every resume, in addition to the event-specific
     * tracking done in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        // set analytics
        MyApplication.getInstance().trackScreenView("Fragment ScheduleScore Beach Soccer");
    }

    /**
     * Whenever the fragment becomes visible the host activity is locked to portrait; becoming
     * hidden leaves the orientation as it is. getActivity returns null before the fragment is
     * attached, hence the check.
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
     * api callback
     */
    @Override
    public void getADList(ArrayList<AdListData> list) {
    }

    /**
     * Loads the banner image from imagePath into imgBannerAd with Glide, slides it up, and makes a
     * tap open EventDetailViewEventWebview with urlLink under WEBSITEURL. It uses rootView and
     * context, so it depends on onCreate and onCreateView having run.
     */
    @Override
    public void getADBanner(final String imagePath, final String urlLink) {
        Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgBanner = rootView.findViewById(R.id.imgBannerAd);
        // Glide is bound to the context stored in onCreate, which is the host activity.
        Glide.with(context).load(imagePath).into(imgBanner);
        imgBanner.startAnimation(slideIn);
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("WEBSITEURL", urlLink);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(b);
                // The webview is started from the host activity with the reverse slide pair to the
                // play-offs transition.
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });


    }
}
