/*
 * Shows a game schedule with scores as a sectioned list, fetched from one of three endpoints
 * chosen by the SCOREBOARD_TYPE extra. onCreate and the refresh button post a request, and the
 * reply arrives in completeTask, which copies its rows into scheduleData. The Time, Field,
 * Division and Team selectors then run a shared pipeline: copy into dividedData, sort, and
 * getFinalList, which puts a ListSection header before each new key. Each rebuild gives finalList
 * to a new ScheduleScoreOtherAdapter, and the search box filters that adapter. The chosen grouping
 * is saved in PrefManager and read back on the next launch.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//activity for viewing schedule scores
public class ScoreBoardViewScheduleActivity extends AppCompatActivity implements View.OnClickListener,
        CompleteTaskListner,ADListListner {
    /**
     * Header controls: the back arrow finishes the screen and the refresh icon repeats the request
     * that onCreate made for the current scoreboardType.
     */
    private ImageView scoreboard_backimageView, scoreboard_refresh;
    private TextView scoreboard_title;
    /**
     * Each grouping has a tappable row (layout*) and a radio icon (img*). When a list is built,
     * the chosen grouping's icon gets ic_action_selected_radio and the other three get
     * ic_action_outerradiobtn. A failed load or a refresh sets all four to the unselected
     * drawable.
     */
    private LinearLayout layoutTime, layoutField, layoutDivision, layoutTeam;
    private ImageView imgTime, imgField, imgDivision, imgTeam;
    private ListView listview_ScoreBoard_viewSchedulecore;
    /**
     * Set from the SCOREBOARD_TYPE extra. onCreate and the refresh branch recognise seven values:
     * PoolPlay, OverAllStanding, ScheduleList, Calendar, beachScoreEvent, beachScoreTeam and
     * beachScoreBracketTeam. Any other value sends no request. Calling equals on it throws
     * NullPointerException if the extra is absent.
     */
    String scoreboardType;
    /**
     * eventDate is read only for the Calendar type. completeTask keeps a row only when its
     * scoredate string is exactly equal to eventDate.
     */
    String eventId, eventName, eventDate;
    String divisionId, divisionName;
    String teamId, teamName;
    /**
     * Read from BRACKET_ID only for beachScoreBracketTeam and sent as bracketid in that type's
     * request.
     */
    String bracketId;
    /**
     * Opens ViewEventMapActivity for eventId. completeTask makes it visible whenever a reply is
     * unsuccessful or has no rows.
     */
    private Button btnViewmap_scheduleScore;
    /**
     * Holds one of "Time", "Field", "Division" or "Team", as written by the selector clicks.
     * onCreate reads it from PrefManager. completeTask switches on it, and a switch on a null
     * String throws NullPointerException outside the try block there, so it has to be set before
     * any reply arrives.
     */
    public String dataType;
    /**
     * Request ids passed to AsyncVolleyRequest and handed back to completeTask. 0 keeps every row
     * of the reply. 1, used only for Calendar, keeps only rows whose scoredate equals eventDate.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0, RESULT_GETDATE_SCHEDULE_SCORE = 1;
    String isPoolPlay, message;
    /**
     * Boxed Boolean, so the success == true tests in completeTask unbox it and throw
     * NullPointerException when getSuccess returns null. That exception is caught by the
     * surrounding catch, which skips both the row loop and the failure toast.
     */
    Boolean success;
    /**
     * Replaced by a new instance on every rebuild and null until the first one. The search
     * TextWatcher relies on its catch-all to survive typing before any list exists.
     */
    ScheduleScoreOtherAdapter scheduleAdapter;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    AdListAPI adListAPI;
    /**
     * One list is shared by every request this screen sends. Each onCreate and refresh branch
     * appends its pairs to it and passes the same list object to AsyncVolleyRequest.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Holds what the ListView shows: ListSection headers mixed with ScoreBoardViewScheduleData
     * rows, both typed as ListData. getFinalList and searchDataList clear and refill it.
     */
    List<ListData> finalList = new ArrayList<>();
    /**
     * scheduleData holds the rows parsed from the latest reply and is cleared at the start of
     * every completeTask. dividedData is rebuilt from it as field-by-field copies before each
     * grouping, so sorting dividedData never reorders scheduleData.
     */
    ArrayList<ScoreBoardViewScheduleData> scheduleData = new ArrayList<>(),
            dividedData = new ArrayList<>();
    ArrayList<AdListData> arrAdListData = new ArrayList<>();
    /**
     * sectionKeys records keys already met while copying into dividedData. titleKeys records keys
     * that already got a header in finalList. Both are cleared at the start of the method that
     * fills them.
     */
    ArrayList<String> sectionKeys = new ArrayList<>(),
            titleKeys = new ArrayList<>();

    private EditText et_score_Search;
    private ImageView img_score_close;

    /**
     * Locale.US keeps the AM/PM marker and digits fixed whatever the device locale is. Rows build
     * their date-time by joining scoredate and scoretime with one space. For example, scoretime
     * "07:30 PM" after a MM/dd/yyyy date matches this pattern, while "19:30" has no marker and
     * makes parse throw ParseException.
     */
    DateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    /**
     * Parses scoredate alone into the date-only value that divideDataSection and completeTask
     * store with setDtScoreDate.
     */
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private RelativeLayout layoutSearchBox;

    /**
     * Runs before onCreate, so the helpers exist once per activity instance. AdListAPI receives
     * the activity twice; the activity implements ADListListner, whose getADBanner callback below
     * shows the banner.
     */
    public ScoreBoardViewScheduleActivity() {
        connectionDetector = new ConnectionDetector(this);
        prefManager = new PrefManager(this);
        adListAPI = new AdListAPI(this, this);
    }

    /**
     * Receives every schedule reply, routed by requestId. Both ids parse the JSON with Gson, copy
     * each row into scheduleData and parse its date fields. If rows exist, they rebuild the list
     * for the current dataType. The two branches differ only in that RESULT_GETDATE_SCHEDULE_SCORE
     * keeps only rows dated eventDate.
     */
    @Override
    public void completeTask(String result, int requestId) {
        switch (requestId) {
            case RESULT_GET_SCHEDULE_SCORE:
                // Clearing first means a failed or empty reply leaves scheduleData empty. The
                // selector clicks rebuild only when it has rows, so they show nothing new until a
                // later reply succeeds.
                scheduleData.clear();
                try {
                    // Gson is built with Utils.apiDateFormate for any Date fields in the response
                    // classes. Pretty printing only affects serialising, which this parse does not
                    // do.
                    Gson gson = new GsonBuilder().
                            setDateFormat(Utils.apiDateFormate).
                            setPrettyPrinting().
                            create();
                    // A null result makes fromJson return null, and the next line's call then
                    // throws NullPointerException. That exception and malformed JSON
                    // (JsonParseException) are both caught below, which skips the toast and leaves
                    // scheduleData empty.
                    ScoreBoardViewScheduleMainObject objectResponse = gson.fromJson(result, ScoreBoardViewScheduleMainObject.class);
                    success = objectResponse.getSuccess();
                    // A successful reply with zero rows also falls to the else branch, so the user
                    // sees the server's message instead of an empty list.
                    if (success == true && objectResponse.getData().size() > 0) {
                        for (int i = 0; i < objectResponse.getData().size(); i++) {
                            // Each server row is copied field by field into a new object instead
                            // of being stored directly, so later date parsing writes only to the
                            // copy.
                            ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                            data.setId(objectResponse.getData().get(i).getId());
                            data.setScoredate(objectResponse.getData().get(i).getScoredate());
                            data.setFieldname(objectResponse.getData().get(i).getFieldname());
                            data.setTeam1id(objectResponse.getData().get(i).getTeam1id());
                            data.setTeam2id(objectResponse.getData().get(i).getTeam2id());
                            data.setScoretime(objectResponse.getData().get(i).getScoretime());
                            data.setTeam1name(objectResponse.getData().get(i).getTeam1name());
                            data.setTeam1score(objectResponse.getData().get(i).getTeam1score());
                            data.setTeam2name(objectResponse.getData().get(i).getTeam2name());
                            data.setTeam2score(objectResponse.getData().get(i).getTeam2score());
                            data.setStatus(objectResponse.getData().get(i).getStatus());
                            data.setPoolid(objectResponse.getData().get(i).getPoolid());
                            data.setPoolname(objectResponse.getData().get(i).getPoolname());
                            data.setDivisionid(objectResponse.getData().get(i).getDivisionid());
                            data.setDivisionname(objectResponse.getData().get(i).getDivisionname());
                            data.setTimeupdated(objectResponse.getData().get(i).getTimeupdated());
                            data.setTeam1overtimescore(objectResponse.getData().get(i).getTeam1overtimescore());
                            data.setTeam2overtimescore(objectResponse.getData().get(i).getTeam2overtimescore());
                            data.setTeam1pkscore(objectResponse.getData().get(i).getTeam1pkscore());
                            data.setTeam2pkscore(objectResponse.getData().get(i).getTeam2pkscore());
                            data.setTeam1point(objectResponse.getData().get(i).getTeam1point());
                            data.setTeam2point(objectResponse.getData().get(i).getTeam2point());
                            data.setType(objectResponse.getData().get(i).getType());
                            data.setTeam1image(objectResponse.getData().get(i).getTeam1image());
                            data.setTeam2image(objectResponse.getData().get(i).getTeam2image());
                            // Both parses share one try. If the date alone fails to parse, the
                            // date-time parse is skipped too and both fields stay unset. A failure
                            // only prints the stack trace, and the row is still added.
                            try {
                                data.setDtScoreDate(dateFormat.parse(objectResponse.getData().get(i).getScoredate()));
                                data.setDateTime(dateTimeFormat.parse(objectResponse.getData().get(i).getScoredate() + " " + objectResponse.getData().get(i).getScoretime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            scheduleData.add(data);


                        }
                    } else {
                        // Failure path: shows the server message, makes the map button visible and
                        // clears all four radio icons. The switch below then finds scheduleData
                        // empty, so the previous adapter stays on the list view.
                        message = objectResponse.getMessage();
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, message, Toast.LENGTH_SHORT).show();
                        btnViewmap_scheduleScore.setVisibility(View.VISIBLE);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Runs after the try whatever its outcome. Every case rebuilds only if rows were
                // kept, so an unknown dataType or an empty reply leaves the screen as it was apart
                // from the icons.
                switch (dataType) {
                    case "Time":
                        if (scheduleData.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Time grouping goes through divideDataSectionForTime, which keys rows
                            // by scoredate. The other three cases use divideDataSection with
                            // dataType as the key selector.
                            divideDataSectionForTime(scheduleData);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            // A new adapter is made on each rebuild instead of updating the old
                            // one. Any text in the search box is not reapplied to it until the
                            // user types again.
                            scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Field":
                        if (scheduleData.size() > 0) {
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Field grouping: rows are keyed by fieldname, sorted, then split into
                            // one header per field name in getFinalList.
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Division":
                        if (scheduleData.size() > 0) {
                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Division grouping: keyed by divisionname, and getFinalList applies
                            // Utils.sortDataDivision before inserting headers.
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Team":
                        if (scheduleData.size() > 0) {
                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Team grouping keys each game by team1name only, so a game appears
                            // once, under its first team's header.
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
            // Calendar reply. The whole event's schedule is requested, and only the games on the
            // day passed in EVENT_DATE are kept.
            case RESULT_GETDATE_SCHEDULE_SCORE:
                scheduleData.clear();
                try {
                    Gson gson = new GsonBuilder().
                            setDateFormat(Utils.apiDateFormate).
                            setPrettyPrinting().
                            create();
                    final ScoreBoardViewScheduleMainObject objectResponse = gson.fromJson(result, ScoreBoardViewScheduleMainObject.class);
                    success = objectResponse.getSuccess();
                    if (success == true && objectResponse.getData().size() > 0) {
                        // An empty eventDate keeps no rows and shows no toast. A null eventDate
                        // throws NullPointerException here, which the catch below absorbs.
                        if (eventDate.length() > 0) {
                            for (int i = 0; i < objectResponse.getData().size(); i++) {
                                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                                data.setId(objectResponse.getData().get(i).getId());
                                data.setScoredate(objectResponse.getData().get(i).getScoredate());
                                data.setFieldname(objectResponse.getData().get(i).getFieldname());
                                data.setTeam1id(objectResponse.getData().get(i).getTeam1id());
                                data.setTeam2id(objectResponse.getData().get(i).getTeam2id());
                                data.setScoretime(objectResponse.getData().get(i).getScoretime());
                                data.setTeam1name(objectResponse.getData().get(i).getTeam1name());
                                data.setTeam1score(objectResponse.getData().get(i).getTeam1score());
                                data.setTeam2name(objectResponse.getData().get(i).getTeam2name());
                                data.setTeam2score(objectResponse.getData().get(i).getTeam2score());
                                data.setStatus(objectResponse.getData().get(i).getStatus());
                                data.setPoolid(objectResponse.getData().get(i).getPoolid());
                                data.setPoolname(objectResponse.getData().get(i).getPoolname());
                                data.setDivisionid(objectResponse.getData().get(i).getDivisionid());
                                data.setDivisionname(objectResponse.getData().get(i).getDivisionname());
                                data.setTimeupdated(objectResponse.getData().get(i).getTimeupdated());
                                data.setTeam1overtimescore(objectResponse.getData().get(i).getTeam1overtimescore());
                                data.setTeam2overtimescore(objectResponse.getData().get(i).getTeam2overtimescore());
                                data.setTeam1pkscore(objectResponse.getData().get(i).getTeam1pkscore());
                                data.setTeam2pkscore(objectResponse.getData().get(i).getTeam2pkscore());
                                data.setTeam1point(objectResponse.getData().get(i).getTeam1point());
                                data.setTeam2point(objectResponse.getData().get(i).getTeam2point());
                                data.setType(objectResponse.getData().get(i).getType());
                                data.setTeam1image(objectResponse.getData().get(i).getTeam1image());
                                data.setTeam2image(objectResponse.getData().get(i).getTeam2image());
                                try {
                                    data.setDtScoreDate(dateFormat.parse(objectResponse.getData().get(i).getScoredate()));
                                    data.setDateTime(dateTimeFormat.parse(objectResponse.getData().get(i).getScoredate() + " " + objectResponse.getData().get(i).getScoretime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Exact string comparison, so the row's scoredate has to be
                                // written in the same form as EVENT_DATE. The row is fully built
                                // and parsed before this test, and rows that fail it are dropped.
                                if (eventDate.equals(objectResponse.getData().get(i).getScoredate())) {
                                    scheduleData.add(data);
                                }
                            }
                        }
                    } else {
                        message = objectResponse.getMessage();
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, message, Toast.LENGTH_SHORT).show();
                        btnViewmap_scheduleScore.setVisibility(View.VISIBLE);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Same rebuild as the other reply path, applied to the rows left after the date
                // filter.
                switch (dataType) {
                    case "Time":
                        if (scheduleData.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSectionForTime(scheduleData);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Field":
                        if (scheduleData.size() > 0) {
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(dividedData);
                            getFinalList(dataType);
                            scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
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
                            scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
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
                            scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                            scheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }

    }

    //divide data by section according to dataType
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> objects, String sortDate) {
        // Both lists are cleared so repeated calls, one per grouping change, never mix rows from
        // an earlier grouping.
        sectionKeys.clear();
        dividedData.clear();
        // The key is chosen from sortDate: team1name for "Team", fieldname for "Field",
        // divisionname for "Division", and "" for anything else. String.valueOf turns a null name
        // into the text "null" for sectionKeys. getFinalList reads the raw getter, so there a null
        // name stays null.
        for (int i = 0; i < objects.size(); i++) {
            String sectionKey;
            switch (sortDate) {
                case "Team":
                    sectionKey = String.valueOf(objects.get(i).getTeam1name());
                    break;
                case "Field":
                    sectionKey = String.valueOf(objects.get(i).getFieldname());
                    break;
                case "Division":
                    sectionKey = String.valueOf(objects.get(i).getDivisionname());
                    break;
                default:
                    sectionKey = "";
                    break;
            }
            // The first row with a new key records that key in sectionKeys, and later rows with
            // the same key take the else branch. Both branches add the same full copy, so
            // dividedData always ends with as many rows as objects. The example A, A, B gives
            // three rows and the sectionKeys list [A, B].
            if (!sectionKeys.contains(sectionKey)) {
                sectionKeys.add(sectionKey);
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                // The key comes from objects.get(i) but the copied fields come from
                // scheduleData.get(i). Every shown caller passes scheduleData, so both refer to
                // the same row.
                data.setId(scheduleData.get(i).getId());
                data.setScoredate(scheduleData.get(i).getScoredate());
                data.setFieldname(scheduleData.get(i).getFieldname());
                data.setTeam1id(scheduleData.get(i).getTeam1id());
                data.setTeam2id(scheduleData.get(i).getTeam2id());
                data.setScoretime(scheduleData.get(i).getScoretime());
                data.setTeam1name(scheduleData.get(i).getTeam1name());
                data.setTeam1score(scheduleData.get(i).getTeam1score());
                data.setTeam2name(scheduleData.get(i).getTeam2name());
                data.setTeam2score(scheduleData.get(i).getTeam2score());
                data.setStatus(scheduleData.get(i).getStatus());
                data.setPoolid(scheduleData.get(i).getPoolid());
                data.setPoolname(scheduleData.get(i).getPoolname());
                data.setDivisionid(scheduleData.get(i).getDivisionid());
                data.setDivisionname(scheduleData.get(i).getDivisionname());
                data.setTimeupdated(scheduleData.get(i).getTimeupdated());
                data.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
                data.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
                data.setTeam1point(scheduleData.get(i).getTeam1point());
                data.setTeam2point(scheduleData.get(i).getTeam2point());
                data.setType(scheduleData.get(i).getType());
                data.setTeam1image(scheduleData.get(i).getTeam1image());
                data.setTeam2image(scheduleData.get(i).getTeam2image());
                // Reparses both date values from the row's strings instead of copying them. A
                // parse failure only prints, leaving that copy's date fields unset, and the copy
                // is still added.
                try {
                    data.setDtScoreDate(dateFormat.parse(scheduleData.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(data);

            } else {
                // Repeat key: the row is copied exactly as in the first-occurrence branch and
                // appended to dividedData.
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleData.get(i).getId());
                data.setScoredate(scheduleData.get(i).getScoredate());
                data.setFieldname(scheduleData.get(i).getFieldname());
                data.setTeam1id(scheduleData.get(i).getTeam1id());
                data.setTeam2id(scheduleData.get(i).getTeam2id());
                data.setScoretime(scheduleData.get(i).getScoretime());
                data.setTeam1name(scheduleData.get(i).getTeam1name());
                data.setTeam1score(scheduleData.get(i).getTeam1score());
                data.setTeam2name(scheduleData.get(i).getTeam2name());
                data.setTeam2score(scheduleData.get(i).getTeam2score());
                data.setStatus(scheduleData.get(i).getStatus());
                data.setPoolid(scheduleData.get(i).getPoolid());
                data.setPoolname(scheduleData.get(i).getPoolname());
                data.setDivisionid(scheduleData.get(i).getDivisionid());
                data.setDivisionname(scheduleData.get(i).getDivisionname());
                data.setTimeupdated(scheduleData.get(i).getTimeupdated());
                data.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
                data.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
                data.setTeam1point(scheduleData.get(i).getTeam1point());
                data.setTeam2point(scheduleData.get(i).getTeam2point());
                data.setType(scheduleData.get(i).getType());
                data.setTeam1image(scheduleData.get(i).getTeam1image());
                data.setTeam2image(scheduleData.get(i).getTeam2image());
                try {
                    data.setDtScoreDate(dateFormat.parse(scheduleData.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(data);

            }

        }

    }

    //divide data by section according to date in dataType
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> objects) {
        // Time grouping: keys each row by its scoredate string and fills dividedData with copies.
        // Unlike divideDataSection, it sets the date-only value to null and parses only the
        // combined date and time.
        sectionKeys.clear();
        dividedData.clear();
        for (int i = 0; i < objects.size(); i++) {
            // The loop bound comes from objects but rows are read from scheduleData. Every shown
            // caller passes scheduleData, so the two match.
            String sectionKey = String.valueOf(scheduleData.get(i).getScoredate());
            if (!sectionKeys.contains(sectionKey)) {
                sectionKeys.add(sectionKey);
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleData.get(i).getId());
                data.setScoredate(scheduleData.get(i).getScoredate());
                data.setFieldname(scheduleData.get(i).getFieldname());
                data.setTeam1id(scheduleData.get(i).getTeam1id());
                data.setTeam2id(scheduleData.get(i).getTeam2id());
                data.setScoretime(scheduleData.get(i).getScoretime());
                data.setTeam1name(scheduleData.get(i).getTeam1name());
                data.setTeam1score(scheduleData.get(i).getTeam1score());
                data.setTeam2name(scheduleData.get(i).getTeam2name());
                data.setTeam2score(scheduleData.get(i).getTeam2score());
                data.setStatus(scheduleData.get(i).getStatus());
                data.setPoolid(scheduleData.get(i).getPoolid());
                data.setPoolname(scheduleData.get(i).getPoolname());
                data.setDivisionid(scheduleData.get(i).getDivisionid());
                data.setDivisionname(scheduleData.get(i).getDivisionname());
                data.setTimeupdated(scheduleData.get(i).getTimeupdated());
                data.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
                data.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
                data.setTeam1point(scheduleData.get(i).getTeam1point());
                data.setTeam2point(scheduleData.get(i).getTeam2point());
                data.setType(scheduleData.get(i).getType());
                // The date-only value is left null in this grouping. Only setDateTime carries the
                // parsed instant for these copies.
                data.setDtScoreDate(null);
                data.setTeam1image(scheduleData.get(i).getTeam1image());
                data.setTeam2image(scheduleData.get(i).getTeam2image());
                try {
                    // A time string without an AM/PM marker fails this parse. The copy then keeps
                    // a null date-time but is still added.
                    data.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(data);

            } else {
                // Repeat date: the row is copied the same way, with the date-only value null, and
                // appended.
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                data.setId(scheduleData.get(i).getId());
                data.setScoredate(scheduleData.get(i).getScoredate());
                data.setFieldname(scheduleData.get(i).getFieldname());
                data.setTeam1id(scheduleData.get(i).getTeam1id());
                data.setTeam2id(scheduleData.get(i).getTeam2id());
                data.setScoretime(scheduleData.get(i).getScoretime());
                data.setTeam1name(scheduleData.get(i).getTeam1name());
                data.setTeam1score(scheduleData.get(i).getTeam1score());
                data.setTeam2name(scheduleData.get(i).getTeam2name());
                data.setTeam2score(scheduleData.get(i).getTeam2score());
                data.setStatus(scheduleData.get(i).getStatus());
                data.setPoolid(scheduleData.get(i).getPoolid());
                data.setPoolname(scheduleData.get(i).getPoolname());
                data.setDivisionid(scheduleData.get(i).getDivisionid());
                data.setDivisionname(scheduleData.get(i).getDivisionname());
                data.setTimeupdated(scheduleData.get(i).getTimeupdated());
                data.setTeam1overtimescore(scheduleData.get(i).getTeam1overtimescore());
                data.setTeam2overtimescore(scheduleData.get(i).getTeam2overtimescore());
                data.setTeam1pkscore(scheduleData.get(i).getTeam1pkscore());
                data.setTeam2pkscore(scheduleData.get(i).getTeam2pkscore());
                data.setTeam1point(scheduleData.get(i).getTeam1point());
                data.setTeam2point(scheduleData.get(i).getTeam2point());
                data.setType(scheduleData.get(i).getType());
                data.setDtScoreDate(null);
                data.setTeam1image(scheduleData.get(i).getTeam1image());
                data.setTeam2image(scheduleData.get(i).getTeam2image());
                try {
                    data.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate() + " " + scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dividedData.add(data);

            }


        }

    }


    //showing the ad banner and setting its clickListner
    @Override
    public void getADBanner(String banner_url, final String website_url) {
        // Banner callback from AdListAPI: loads banner_url into imgBannerAd with Glide and plays
        // slide_up on the view. The ImageView comes from the activity layout, so setContentView
        // must already have run.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        ImageView imgAdBanner = (ImageView) findViewById(R.id.imgBannerAd);
        Glide.with(this)
                .load(banner_url)
                .into(imgAdBanner);
        imgAdBanner.startAnimation(animation);
        // website_url is final because the anonymous listener captures it. Each call to this
        // method replaces the view's click listener, so only the latest URL is opened.
        imgAdBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL travels under the WEBSITEURL key, which EventDetailViewEventWebview must
                // read under the same name.
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", website_url);
                Intent intent = new Intent(ScoreBoardViewScheduleActivity.this,
                        EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Called right after startActivity so the slide animations replace the default
                // transition for this launch.
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }

        });


    }

    @Override
    public void getADList(final ArrayList<AdListData> arrAdListData) {

    }


    //building the sectioned list according to dataType
    public void getFinalList(String dataType) {
        // Clearing both lists first makes the method idempotent: calling it twice with the same
        // dividedData yields the same finalList instead of duplicated headers.
        finalList.clear();
        titleKeys.clear();
        // Each case sorts dividedData with its own Utils comparator before grouping. A dataType
        // outside the four names matches no case and leaves finalList empty, so the new adapter
        // shows nothing.
        switch (dataType) {
            case "Time":
                // The caller has already run this sort on dividedData. Running it here too keeps
                // the Time grouping correct when the method is called alone.
                Utils.sortAllDataList(dividedData);
                // Grouping rule: a header is inserted only the first time a key appears, then the
                // row follows. With sorted keys A, A, B, finalList becomes [A header, row, row, B
                // header, row], five entries for three rows. The grouping relies on the sort
                // placing equal keys next to each other. A key that reappears after a different
                // key gets no second header, so its row sits under whichever header precedes it.
                for (int i = 0; i < dividedData.size(); i++) {
                    String key = dividedData.get(i).getScoredate();
                    if (!titleKeys.contains(key)) {
                        titleKeys.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dividedData.get(i).getScoredate());
                        finalList.add(listSection);
                        finalList.add(dividedData.get(i));
                    } else {
                        finalList.add(dividedData.get(i));
                    }
                }

                break;
            case "Field":
                // Sorted with Utils.sortDataField, then headed by fieldname.
                Utils.sortDataField(dividedData);
                for (int i = 0; i < dividedData.size(); i++) {
                    String key = dividedData.get(i).getFieldname();
                    if (!titleKeys.contains(key)) {
                        titleKeys.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dividedData.get(i).getFieldname());
                        finalList.add(listSection);
                        finalList.add(dividedData.get(i));
                    } else {
                        finalList.add(dividedData.get(i));
                    }
                }

                break;
            case "Division":
                // Sorted with Utils.sortDataDivision, then headed by divisionname.
                Utils.sortDataDivision(dividedData);
                for (int i = 0; i < dividedData.size(); i++) {
                    String key = dividedData.get(i).getDivisionname();
                    if (!titleKeys.contains(key)) {
                        titleKeys.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dividedData.get(i).getDivisionname());
                        finalList.add(listSection);
                        finalList.add(dividedData.get(i));
                    } else {
                        finalList.add(dividedData.get(i));
                    }
                }

                break;
            case "Team":
                // Sorted with Utils.sortDataTeam, then headed by team1name. team2name never
                // produces a header.
                Utils.sortDataTeam(dividedData);
                for (int i = 0; i < dividedData.size(); i++) {
                    String key = dividedData.get(i).getTeam1name();
                    if (!titleKeys.contains(key)) {
                        titleKeys.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dividedData.get(i).getTeam1name());
                        finalList.add(listSection);
                        finalList.add(dividedData.get(i));
                    } else {
                        finalList.add(dividedData.get(i));
                    }
                }

                break;
        }

    }

    /**
     * Binds every view and click listener. It has to run after setContentView and before anything
     * touches the fields, because onCreate, completeTask and onClick use these views without null
     * checks.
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
        // Enables the ListView's own text filtering. The search box does not use it; it calls
        // scheduleAdapter.filter directly.
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);
        btnViewmap_scheduleScore = (Button) findViewById(R.id.btnViewmap_scheduleScore);
        et_score_Search = (EditText) findViewById(R.id.et_score_Search);
        img_score_close = (ImageView) findViewById(R.id.img_score_close);
        // All of these route to this activity's onClick, which tells them apart by view id.
        // Tapping the search field only reveals the close icon.
        scoreboard_backimageView.setOnClickListener(this);
        scoreboard_refresh.setOnClickListener(this);
        layoutTime.setOnClickListener(this);
        layoutField.setOnClickListener(this);
        layoutDivision.setOnClickListener(this);
        layoutTeam.setOnClickListener(this);
        btnViewmap_scheduleScore.setOnClickListener(this);
        img_score_close.setOnClickListener(this);
        et_score_Search.setOnClickListener(this);
        // Hides the soft keyboard as the screen opens so the search field does not bring it up at
        // once.
        KeyBoardUtils.hideKeyboard(ScoreBoardViewScheduleActivity.this);
        // Looked up last. onCreate hides this box for the ScheduleList and Calendar types after
        // initUI has returned.
        layoutSearchBox = (RelativeLayout) findViewById(R.id.layoutSearchBox);

    }

    /**
     * Finishes instead of calling super, then applies the left-slide transition so leaving looks
     * the same as pressing the header's back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    @Override
    public void onClick(View v) {
        // One fade animation is loaded per click and played on whichever icon the branch below
        // touches.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        switch (v.getId()) {
            // Opens the map for eventId and finishes this screen, so Back from the map does not
            // return here. For types that never set eventId, a null EVENT_ID extra is sent.
            case R.id.btnViewmap_scheduleScore:
                Intent intentViewMap = new Intent(ScoreBoardViewScheduleActivity.this, ViewEventMapActivity.class);
                intentViewMap.putExtra("EVENT_ID", eventId);
                startActivity(intentViewMap);
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

            // Each selector branch saves its grouping to PrefManager before rebuilding, so the
            // choice survives even when no data is loaded. The icons change at once, but the list
            // is rebuilt only when scheduleData has rows.
            case R.id.layoutTime:
                dataType = "Time";
                prefManager.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                // Same rebuild as in completeTask. The data is regrouped from scheduleData, and no
                // new request is sent.
                if (scheduleData.size() > 0) {
                    divideDataSectionForTime(scheduleData);
                    Utils.sortAllDataList(dividedData);
                    getFinalList(dataType);
                    scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                    scheduleAdapter.notifyDataSetChanged();
                }
                break;
            // Field selector: the same steps as Time, using divideDataSection keyed by fieldname.
            case R.id.layoutField:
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
                    scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                    scheduleAdapter.notifyDataSetChanged();
                }
                break;
            // Division selector: divideDataSection keyed by divisionname, then
            // Utils.sortDataDivision inside getFinalList.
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
                    scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                    scheduleAdapter.notifyDataSetChanged();
                }
                break;
            // Team selector: divideDataSection keyed by team1name, then Utils.sortDataTeam inside
            // getFinalList.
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
                    scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                    scheduleAdapter.notifyDataSetChanged();
                }
                break;
            // The fade starts and then finish runs at once, so the animation may not be seen
            // before the slide transition replaces the screen.
            case R.id.scoreboard_backimageView:
                scoreboard_backimageView.startAnimation(animation);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
            // Refresh resends the request onCreate made for the same scoreboardType, with the same
            // endpoint, parameters and request id. The reply goes through completeTask again and
            // rebuilds the list in the saved grouping.
            case R.id.scoreboard_refresh:
                scoreboard_refresh.startAnimation(animation);
                if (scoreboardType.equals("PoolPlay")) {
                    //calling schedule score api
                    if (connectionDetector.isConnectingToInternet()) {
                        // PoolPlay: event-wide schedule from the pool-play endpoint with
                        // ispublicside "1". The local time-zone offset in minutes is sent with
                        // every type's request.
                        requestParams.add(new Pair<String, String>("eventid", eventId));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                                ScoreBoardViewScheduleActivity.this,
                                requestParams,
                                ScoreBoardViewScheduleActivity.this,
                                RESULT_GET_SCHEDULE_SCORE,
                                Request.Method.POST,
                                false);
                        // execute runs the POST against the pool-play URL. The lines below reset
                        // all four radio icons straight away; completeTask marks the current
                        // grouping again once rows arrive.
                        requestGetViewSchedule.execute(Config.viewScheduleScore_poolplay_score_url);
                        imgField.startAnimation(animation);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("OverAllStanding")) {
                    //calling schedule score api
                    if (connectionDetector.isConnectingToInternet()) {
                        // OverAllStanding sends the stored token and the division id instead of
                        // ispublicside, and posts to the all-standings endpoint.
                        requestParams.add(new Pair<String, String>("token", prefManager.getToken()));
                        requestParams.add(new Pair<String, String>("divisionid", divisionId));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                                ScoreBoardViewScheduleActivity.this,
                                requestParams,
                                ScoreBoardViewScheduleActivity.this,
                                RESULT_GET_SCHEDULE_SCORE,
                                Request.Method.POST,
                                false);
                        requestGetViewSchedule.execute(Config.viewScheduleScore_allStandings_score_url);
                        imgField.startAnimation(animation);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("ScheduleList")) {
                    //calling schedule score api
                    if (connectionDetector.isConnectingToInternet()) {
                        // ScheduleList: a single team's games from the list endpoint, keyed by the
                        // TEAM_ID that onCreate stored.
                        requestParams.add(new Pair<String, String>("teamid", teamId));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                                ScoreBoardViewScheduleActivity.this,
                                requestParams,
                                ScoreBoardViewScheduleActivity.this,
                                RESULT_GET_SCHEDULE_SCORE,
                                Request.Method.POST,

                                false);
                        requestGetViewSchedule.execute(Config.viewScheduleScore_list_url);
                        imgField.startAnimation(animation);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("Calendar")) {
                    //calling schedule score api
                    if (connectionDetector.isConnectingToInternet()) {
                        // Calendar posts the same parameters and endpoint as PoolPlay. It uses
                        // RESULT_GETDATE_SCHEDULE_SCORE so that completeTask again keeps only the
                        // rows dated eventDate.
                        requestParams.add(new Pair<String, String>("eventid", eventId));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                                ScoreBoardViewScheduleActivity.this,
                                requestParams,
                                ScoreBoardViewScheduleActivity.this,
                                RESULT_GETDATE_SCHEDULE_SCORE,
                                Request.Method.POST,
                                false);
                        requestGetViewSchedule.execute(Config.viewScheduleScore_poolplay_score_url);
                        imgField.startAnimation(animation);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }else if (scoreboardType.equals("beachScoreEvent")) {
                    //calling schedule score api
                    if (connectionDetector.isConnectingToInternet()) {
                        // beachScoreEvent adds ispoolplay from the ISPOOLPLAY extra. Unlike the
                        // four types above, the beach refresh branches leave the radio icons
                        // untouched while the request runs.
                        requestParams.add(new Pair<String, String>("eventid", eventId));
                        requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                                ScoreBoardViewScheduleActivity.this,
                                requestParams,
                                ScoreBoardViewScheduleActivity.this,
                                RESULT_GET_SCHEDULE_SCORE,
                                Request.Method.POST,
                                false);
                        requestGetViewSchedule.execute(Config.viewScheduleScore_poolplay_score_url);
                    } else {
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("beachScoreTeam")) {
                    //calling schedule score api
                    if (connectionDetector.isConnectingToInternet()) {
                        // beachScoreTeam: team schedule from the list endpoint, filtered by the
                        // same ispoolplay flag.
                        requestParams.add(new Pair<String, String>("teamid", teamId));
                        requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                                ScoreBoardViewScheduleActivity.this,
                                requestParams,
                                ScoreBoardViewScheduleActivity.this,
                                RESULT_GET_SCHEDULE_SCORE,
                                Request.Method.POST,
                                false);
                        requestGetViewSchedule.execute(Config.viewScheduleScore_list_url);
                    } else {
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }else if (scoreboardType.equals("beachScoreBracketTeam")) {
                    //calling schedule score api
                    if (connectionDetector.isConnectingToInternet()) {
                        // beachScoreBracketTeam: like beachScoreTeam, plus the bracket id read in
                        // onCreate.
                        requestParams.add(new Pair<String, String>("teamid", teamId));
                        requestParams.add(new Pair<String, String>("bracketid", bracketId));
                        requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));

                        AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                                ScoreBoardViewScheduleActivity.this,
                                requestParams,
                                ScoreBoardViewScheduleActivity.this,
                                RESULT_GET_SCHEDULE_SCORE,
                                Request.Method.POST,
                                false);
                        requestGetViewSchedule.execute(Config.viewScheduleScore_list_url);
                    } else {
                        Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Tapping the search field only shows the close icon. Filtering itself happens in the
            // TextWatcher added in onCreate.
            case R.id.et_score_Search:
                img_score_close.setVisibility(View.VISIBLE);
                break;
            // Clearing the text fires the TextWatcher with an empty string first. searchData then
            // rebuilds the list from scheduleData in the current grouping with a new, unfiltered
            // adapter.
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                //remove searched text and rebuild the list
                et_score_Search.setText("");
                searchData(dataType);
                break;
        }
    }

    /**
     * Startup order matters: layout, then views, then the saved grouping, then the extras that
     * decide the request. The grouping must be set before a reply can reach completeTask, and
     * views must be bound before any branch sets the title or hides the search box.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard_viewschedulescore);
        // setStatusBarColor exists only from Lollipop on, and the system-bar flag is required for
        // the colour to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        initUI();
        // Restores the last grouping saved by the selector clicks. completeTask switches on it, so
        // it must be one of the four names for a list to appear.
        dataType = prefManager.getViewScheduleDataType();
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, and the next call would then
        // throw. SCOREBOARD_TYPE and EVENT_ID are read for every type, though some types never use
        // eventId.
        scoreboardType = extras.getString("SCOREBOARD_TYPE");
        eventId = extras.getString("EVENT_ID");
        // Requests ads for this screen under the name "ScoreBoardViewSchedule". The reply comes
        // back through the ADListListner callbacks, which show the banner.
        adListAPI.apiCallAdList("ScoreBoardViewSchedule", prefManager.getUserId(), eventId);
        // PoolPlay: the title shows EVENT_NAME, and the request uses eventid with
        // RESULT_GET_SCHEDULE_SCORE, so every row of the reply is kept.
        if (scoreboardType.equals("PoolPlay")) {
            eventName = extras.getString("EVENT_NAME");
            scoreboard_title.setText(eventName);
            //calling schedule score api
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("eventid", eventId));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                        ScoreBoardViewScheduleActivity.this,
                        requestParams,
                        ScoreBoardViewScheduleActivity.this,
                        RESULT_GET_SCHEDULE_SCORE,
                        Request.Method.POST,
                        false);
                requestGetViewSchedule.execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreboardType.equals("OverAllStanding")) {
            // OverAllStanding reads the division id and name and titles the screen with the
            // division name. It is the only type that sends the user's token.
            divisionId = extras.getString("DIVISION_ID");
            divisionName = extras.getString("DIVISION_NAME");
            scoreboard_title.setText(divisionName);
            //calling schedule score api
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("token", prefManager.getToken()));
                requestParams.add(new Pair<String, String>("divisionid", divisionId));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                        ScoreBoardViewScheduleActivity.this,
                        requestParams,
                        ScoreBoardViewScheduleActivity.this,
                        RESULT_GET_SCHEDULE_SCORE,
                        Request.Method.POST,
                        false);
                requestGetViewSchedule.execute(Config.viewScheduleScore_allStandings_score_url);
            } else {
                Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreboardType.equals("ScheduleList")) {
            // ScheduleList and Calendar hide the search box, so the TextWatcher below is never
            // triggered for them.
            layoutSearchBox.setVisibility(View.GONE);
            teamId = extras.getString("TEAM_ID");
            teamName = extras.getString("TEAM_NAME");
            scoreboard_title.setText(teamName);
            //calling schedule score api
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("teamid", teamId));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                        ScoreBoardViewScheduleActivity.this,
                        requestParams,
                        ScoreBoardViewScheduleActivity.this,
                        RESULT_GET_SCHEDULE_SCORE,
                        Request.Method.POST,
                        false);
                requestGetViewSchedule.execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }

        } else if (scoreboardType.equals("Calendar")) {
            // Calendar rereads EVENT_ID and also reads EVENT_DATE, which completeTask compares
            // against each row's scoredate.
            layoutSearchBox.setVisibility(View.GONE);
            eventId = extras.getString("EVENT_ID");
            eventName = extras.getString("EVENT_NAME");
            eventDate = extras.getString("EVENT_DATE");
            scoreboard_title.setText(eventName);
            //calling schedule score api
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("eventid", eventId));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                // Calendar's only difference from PoolPlay is the request id.
                // RESULT_GETDATE_SCHEDULE_SCORE sends the reply through the date-filtered branch
                // of completeTask.
                AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                        ScoreBoardViewScheduleActivity.this,
                        requestParams,
                        ScoreBoardViewScheduleActivity.this,
                        RESULT_GETDATE_SCHEDULE_SCORE,
                        Request.Method.POST,
                        false);
                requestGetViewSchedule.execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreboardType.equals("beachScoreEvent")) {
            // The beach types also read ISPOOLPLAY and pass it through unchanged as the ispoolplay
            // parameter.
            eventName = extras.getString("EVENT_NAME");
            isPoolPlay = extras.getString("ISPOOLPLAY");
            scoreboard_title.setText(eventName);
            //calling schedule score api
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("eventid", eventId));
                requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                        ScoreBoardViewScheduleActivity.this,
                        requestParams,
                        ScoreBoardViewScheduleActivity.this,
                        RESULT_GET_SCHEDULE_SCORE,
                        Request.Method.POST,
                        false);
                requestGetViewSchedule.execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreboardType.equals("beachScoreTeam")) {
            // beachScoreTeam titles the screen with the team name and uses the list endpoint, like
            // ScheduleList, but keeps the search box visible.
            teamId = extras.getString("TEAM_ID");
            teamName = extras.getString("TEAM_NAME");
            isPoolPlay = extras.getString("ISPOOLPLAY");
            scoreboard_title.setText(teamName);
            //calling schedule score api
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("teamid", teamId));
                requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                        ScoreBoardViewScheduleActivity.this,
                        requestParams,
                        ScoreBoardViewScheduleActivity.this,
                        RESULT_GET_SCHEDULE_SCORE,
                        Request.Method.POST,
                        false);
                requestGetViewSchedule.execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }else if (scoreboardType.equals("beachScoreBracketTeam")) {
            // beachScoreBracketTeam reads BRACKET_ID as well and sends it as bracketid.
            teamId = extras.getString("TEAM_ID");
            teamName = extras.getString("TEAM_NAME");
            isPoolPlay = extras.getString("ISPOOLPLAY");
            bracketId = extras.getString("BRACKET_ID");
            scoreboard_title.setText(teamName);
            //calling schedule score api
            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("teamid", teamId));
                requestParams.add(new Pair<String, String>("bracketid", bracketId));
                requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest requestGetViewSchedule = new AsyncVolleyRequest(getResources().getString(R.string.please_wait),
                        ScoreBoardViewScheduleActivity.this,
                        requestParams,
                        ScoreBoardViewScheduleActivity.this,
                        RESULT_GET_SCHEDULE_SCORE,
                        Request.Method.POST,
                        false);
                requestGetViewSchedule.execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(ScoreBoardViewScheduleActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

        // Live search: each change in the box is passed straight to the current adapter's filter.
        // The grouping in finalList is not rebuilt for this.
        et_score_Search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // scheduleAdapter is null until the first successful rebuild, so typing earlier
            // throws. The catch-all absorbs that, and the text is not applied to an adapter
            // created later.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    scheduleAdapter.filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Handles the keyboard's search action. Filtering already happened as the text changed, so
        // this only tidies the UI.
        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Hides the close icon and the keyboard and returns true to consume the action.
                // Any other action returns false and gets the default handling.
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
     * These lifecycle overrides only call through to the superclass and hold no state of their
     * own.
     */
    public void onPause() {
        super.onPause();

    }

    public void onResume() {
        super.onResume();
    }

    public void onStart() {

        super.onStart();
    }

    public void onStop() {

        super.onStop();
    }

    /**
     * Rebuilds the list from scratch for the given grouping. The close icon uses it after clearing
     * the search text so the view shows every row again. "Time" groups by date, and every other
     * value takes divideDataSection. An unknown value yields empty keys and an empty finalList,
     * since getFinalList has no matching case.
     */
    public void searchData(String sortDate) {
        switch (sortDate) {
            case "Time":
                divideDataSectionForTime(scheduleData);
                Utils.sortAllDataList(dividedData);
                getFinalList(sortDate);
                scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                scheduleAdapter.notifyDataSetChanged();
                break;
            default:
                divideDataSection(scheduleData, sortDate);
                Utils.sortAllDataList(dividedData);
                getFinalList(sortDate);
                scheduleAdapter = new ScheduleScoreOtherAdapter(ScoreBoardViewScheduleActivity.this, finalList);
                listview_ScoreBoard_viewSchedulecore.setAdapter(scheduleAdapter);
                scheduleAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds finalList from the rows the caller passes in, without the copy step into dividedData.
     * It sorts that list through the same Utils comparators and applies the same
     * header-per-new-key rule as getFinalList. It sets no adapter, so the list view changes only
     * if a caller attaches or refreshes one.
     */
    public void searchDataList(String sortDate, ArrayList<ScoreBoardViewScheduleData> objects) {
        finalList.clear();
        titleKeys.clear();
        // A sortDate outside the four names leaves finalList and titleKeys empty, because both
        // were cleared above and no case adds to them.
        switch (sortDate) {
            case "Time":
                // The sort is applied to the caller's own list object, not to a copy made here.
                Utils.sortAllDataList(objects);
                for (int i = 0; i < objects.size(); i++) {
                    String key = objects.get(i).getScoredate();
                    if (!titleKeys.contains(key)) {
                        titleKeys.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(objects.get(i).getScoredate());
                        finalList.add(listSection);
                        finalList.add(objects.get(i));
                    } else {
                        finalList.add(objects.get(i));
                    }
                }

                break;
            case "Field":
                Utils.sortDataField(objects);
                for (int i = 0; i < objects.size(); i++) {
                    String key = objects.get(i).getFieldname();
                    if (!titleKeys.contains(key)) {
                        titleKeys.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(objects.get(i).getFieldname());
                        finalList.add(listSection);
                        finalList.add(objects.get(i));
                    } else {
                        finalList.add(objects.get(i));
                    }
                }

                break;
            case "Division":
                Utils.sortDataDivision(objects);
                for (int i = 0; i < objects.size(); i++) {
                    String key = objects.get(i).getDivisionname();
                    if (!titleKeys.contains(key)) {
                        titleKeys.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(objects.get(i).getDivisionname());
                        finalList.add(listSection);
                        finalList.add(objects.get(i));
                    } else {
                        finalList.add(objects.get(i));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(objects);
                for (int i = 0; i < objects.size(); i++) {
                    String key = objects.get(i).getTeam1name();
                    if (!titleKeys.contains(key)) {
                        titleKeys.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(objects.get(i).getTeam1name());
                        finalList.add(listSection);
                        finalList.add(objects.get(i));
                    } else {
                        finalList.add(objects.get(i));
                    }
                }

                break;
        }
    }
}
