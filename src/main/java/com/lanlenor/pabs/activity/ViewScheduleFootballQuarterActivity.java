/*
 * Shows a list of games fetched from one of three schedule endpoints, grouped under headers by
 * date, field, division or first-named team. onCreate reads SCOREBOARD_TYPE and the ids that type
 * needs from the intent and requests the games. completeTask then copies each returned game into
 * scheduleData, parsing its date and time. The grouping in dataType, saved in PrefManager, drives
 * divideDataSection or divideDataSectionForTime into groupedData, and getFinalList turns that into
 * displayList, the header-and-row list handed to a new adapter. Refresh, the grouping rows and the
 * search close icon each rerun parts of this pipeline on the shared lists.
 */
package com.lanlenor.pabs.activity;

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
import java.util.List;
import java.util.Locale;

/**
 * One instance receives its own view clicks, the AsyncVolleyRequest results through completeTask,
 * and the ad callbacks through getADBanner and getADList.
 */
public class ViewScheduleFootballQuarterActivity extends AppCompatActivity implements
        View.OnClickListener, CompleteTaskListner, ADListListner {

    /**
     * Task code for a full schedule reply, where every returned game is kept; every type except
     * Calendar uses it.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0;
    /**
     * Task code used only by the Calendar type: the reply is filtered to games whose date string
     * equals eventDate.
     */
    public final int RESULT_GETDATE_SCHEDULE_SCORE = 1;
    /**
     * imgTime, imgField, imgDivision and imgTeam act as a radio group for the grouping: the chosen
     * one shows ic_action_selected_radio and the others ic_action_outerradiobtn. img_score_close
     * clears the search box.
     */
    private ImageView scoreboard_backimageView, scoreboard_refresh, imgDivision,
            imgField, imgTime, imgTeam,
            img_score_close;
    private TextView scoreboard_title;
    /**
     * Tapping one of these rows picks the matching grouping in onClick.
     */
    private LinearLayout layoutDivision, layoutField,
            layoutTime, layoutTeam;
    /**
     * Replaced by a new instance over displayList each time the list is regrouped. It stays null
     * until the first non-empty reply or a searchData call, and the search watcher catches the
     * failure that causes.
     */
    ScheduleScoreFootballQuarterAdapter scoreAdapter;
    private ListView listview_ScoreBoard_viewSchedulecore;
    /**
     * Opens the event map; completeTask makes it visible whenever a reply reports no games.
     */
    private Button btnViewmap_scheduleScore;
    /**
     * Typing here filters the current adapter through the watcher attached at the end of onCreate.
     */
    private EditText et_score_Search;
    /**
     * Hidden for the ScheduleList and Calendar types, so those screens offer no search.
     */
    private RelativeLayout layoutSearchBox;
    /**
     * success and message hold the flag and text of the last parsed reply; message is read only
     * when no games came back.
     */
    Boolean success;
    String message;
    /**
     * Filled from intent extras in onCreate, each only by the types that need it: eventDate only
     * by Calendar, divisionId and divisionName only by OverAllStanding, bracketId only by
     * beachScoreBracketTeam. The refresh button sends these same values again.
     */
    String eventId, eventName, divisionId, eventDate, divisionName;
    String teamId, teamName, isPoolPlay, bracketId;
    /**
     * Expected to be one of PoolPlay, OverAllStanding, ScheduleList, Calendar, beachScoreEvent,
     * beachScoreTeam or beachScoreBracketTeam; it picks the endpoint, the parameters and the task
     * code. Any other value sends no request.
     */
    String scoreboardType;
    /**
     * Current grouping: Time, Field, Division or Team. For any other value the completeTask
     * switches and getFinalList match no case, so no list is built.
     */
    public String dataType;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;

    AdListAPI adListApi;

    /**
     * Parameter list handed to each AsyncVolleyRequest this screen sends.
     */
    List<Pair<String, String>> requestParams;
    /**
     * What the adapter shows: a ListSection header before the first row of each title, then the
     * ScoreBoardViewScheduleData rows, in sorted order. Both kinds are ListData.
     */
    List<ListData> displayList;
    /**
     * Games from the last reply, after the Calendar date filter where that applies. Each
     * completeTask case clears it first, so a failed reply leaves it empty.
     */
    ArrayList<ScoreBoardViewScheduleData> scheduleData;
    /**
     * One copy per game from scheduleData, in the same order, which the sorts and getFinalList
     * then reorder while scheduleData keeps the reply order.
     */
    ArrayList<ScoreBoardViewScheduleData> groupedData;

    /**
     * groupKeys collects the distinct grouping keys in first-seen order while groupedData is
     * built. addedTitles records which header titles getFinalList or searchDataList has already
     * inserted.
     */
    ArrayList<String> groupKeys, addedTitles;
    /**
     * Both use Locale.US, so the AM or PM marker is matched in English whatever the device
     * language.
     */
    DateFormat dateTimeFormat, dateFormat;


    /**
     * Builds all working lists once, so they are non-null before onCreate and reused for the
     * screen's whole life. The helpers receive the activity itself before it has a context; the
     * shown code first uses them in onCreate.
     */
    public ViewScheduleFootballQuarterActivity() {
        connectionDetector = new ConnectionDetector(this);
        prefManager = new PrefManager(this);
        adListApi = new AdListAPI(this, this);
        requestParams = new ArrayList<Pair<String, String>>();
        displayList = new ArrayList<ListData>();
        scheduleData = new ArrayList<ScoreBoardViewScheduleData>();
        groupedData = new ArrayList<ScoreBoardViewScheduleData>();
        groupKeys = new ArrayList<String>();
        addedTitles = new ArrayList<>();
        // Parses the score date and the score time joined by one space, such as a MM/dd/yyyy date
        // followed by 09:30 PM. hh is the 12-hour clock, so with the PM marker that is 21:30.
        dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa",
                Locale.US);
        dateFormat = new SimpleDateFormat("MM/dd/yyyy",
                Locale.US);
    }

    /**
     * Both cases parse the reply into scheduleData the same way, differ only in the Calendar date
     * filter, and then rebuild the list for the current dataType. The list view gets a new adapter
     * only when at least one game survives; otherwise the previous adapter and rows stay on
     * screen.
     */
    @Override
    public void completeTask(String result, int request) {
        switch (request) {
            case RESULT_GET_SCHEDULE_SCORE:
                // Cleared before parsing, so an unreadable reply leaves an empty list rather than
                // the previous games.
                scheduleData.clear();
                try {
                    // Gson is built with Utils.apiDateFormate for any Date fields in the reply
                    // model; pretty printing has no effect on parsing.
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                    ScoreBoardViewScheduleMainObject scoreBoardViewScheduleMainObject = gson.fromJson(result, ScoreBoardViewScheduleMainObject.class);
                    success = scoreBoardViewScheduleMainObject.getSuccess();
                    // A successful reply with an empty data list takes the else branch, like a
                    // failure, and shows the server message.
                    if (success && scoreBoardViewScheduleMainObject.getData().size() > 0) {

                        // Each game is copied field by field into a new
                        // ScoreBoardViewScheduleData, so scheduleData never shares objects with
                        // the parsed reply. A field added to the model has to be copied here and
                        // in every other copy block of this class to reach the adapter.
                        for (int i = 0; i < scoreBoardViewScheduleMainObject.getData().size(); i++) {

                            ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                            data.setId(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getId());
                            data.setScoredate(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getScoredate());
                            data.setFieldname(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getFieldname());
                            data.setTeam1id(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam1id());
                            data.setTeam2id(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam2id());
                            data.setScoretime(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getScoretime());
                            data.setTeam1name(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam1name());
                            data.setTeam1score(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam1score());
                            data.setTeam2name(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam2name());
                            data.setTeam2score(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam2score());
                            data.setStatus(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getStatus());
                            data.setPoolid(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getPoolid());
                            data.setPoolname(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getPoolname());
                            data.setDivisionid(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getDivisionid());
                            data.setDivisionname(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getDivisionname());
                            data.setTimeupdated(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTimeupdated());
                            data.setTeam1overtimescore(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam1overtimescore());
                            data.setTeam2overtimescore(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam2overtimescore());
                            data.setTeam1pkscore(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam1pkscore());
                            data.setTeam2pkscore(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam2pkscore());
                            data.setTeam1point(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam1point());
                            data.setTeam2point(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getTeam2point());
                            data.setType(scoreBoardViewScheduleMainObject.getData().get(i)
                                    .getType());

                            data.setTeam1q1(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1q1());
                            data.setTeam1q2(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1q2());
                            data.setTeam1q3(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1q3());
                            data.setTeam1q4(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1q4());
                            data.setTeam1t(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1t());
                            data.setTeam2q1(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2q1());
                            data.setTeam2q2(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2q2());
                            data.setTeam2q3(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2q3());
                            data.setTeam2q4(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2q4());
                            data.setTeam2t(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2t());
                            data.setTeam1image(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1image());
                            data.setTeam2image(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2image());
                            // A date or time that does not parse is logged and leaves the Date
                            // fields unset, but the game is still added. If the date alone fails,
                            // setDateTime is skipped too, since both calls share this try.
                            try {
                                data.setDtScoreDate(dateFormat.parse(scoreBoardViewScheduleMainObject.getData().get(i).getScoredate()));
                                data.setDateTime(dateTimeFormat.parse(scoreBoardViewScheduleMainObject.getData().get(i).getScoredate()+" "+scoreBoardViewScheduleMainObject.getData().get(i).getScoretime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            scheduleData.add(data);

                        }

                    } else {
                        // No games: show the server's message, offer the map button and clear all
                        // four radio icons, since no list will be built for the current grouping.
                        message = scoreBoardViewScheduleMainObject.getMessage();
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this, message,
                                Toast.LENGTH_SHORT).show();
                        btnViewmap_scheduleScore
                                .setVisibility(View.VISIBLE);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }

                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Rebuild for the saved grouping. Each case reselects its radio icon, which the
                // refresh button cleared before the request, and runs the same steps as the
                // matching row click.
                switch (dataType) {
                    case "Time":
                        if (scheduleData.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                            // Time grouping: copy into groupedData keyed by date, sort, then
                            // insert one header per date into displayList.
                            divideDataSectionForTime(scheduleData);
                            // Sorted here with Utils.sortAllDataList; getFinalList then sorts
                            // groupedData again with the grouping's own sort before adding
                            // headers.
                            Utils.sortAllDataList(groupedData);
                            getFinalList(dataType);
                            // A new adapter over displayList is set on the list view each time,
                            // replacing the one the search box was filtering.
                            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                                    ViewScheduleFootballQuarterActivity.this, displayList);
                            listview_ScoreBoard_viewSchedulecore
                                    .setAdapter(scoreAdapter);
                            scoreAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Field":
                        if (scheduleData.size() > 0) {
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Field, Division and Team all use divideDataSection; only the key it
                            // records and the header title in getFinalList differ.
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(groupedData);
                            getFinalList(dataType);
                            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                                    ViewScheduleFootballQuarterActivity.this, displayList);
                            listview_ScoreBoard_viewSchedulecore
                                    .setAdapter(scoreAdapter);
                            scoreAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Division":
                        if (scheduleData.size() > 0) {
                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(groupedData);
                            getFinalList(dataType);
                            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                                    ViewScheduleFootballQuarterActivity.this, displayList);
                            listview_ScoreBoard_viewSchedulecore
                                    .setAdapter(scoreAdapter);
                            scoreAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Team":
                        if (scheduleData.size() > 0) {

                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(groupedData);
                            getFinalList(dataType);
                            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                                    ViewScheduleFootballQuarterActivity.this, displayList);
                            listview_ScoreBoard_viewSchedulecore
                                    .setAdapter(scoreAdapter);
                            scoreAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;

            // Only the Calendar type requests this code. The reply is parsed as in the case above,
            // but a game is kept only when eventDate is non-empty and equals its raw date string.
            case RESULT_GETDATE_SCHEDULE_SCORE:
                scheduleData.clear();
                try {
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                    ScoreBoardViewScheduleMainObject scoreBoardViewScheduleMainObject = gson.fromJson(result, ScoreBoardViewScheduleMainObject.class);
                    success = scoreBoardViewScheduleMainObject.getSuccess();
                    if (success && scoreBoardViewScheduleMainObject.getData().size() > 0) {
                        // Only games on the selected calendar date are kept
                        if (eventDate.length() > 0) {
                            for (int i = 0; i < scoreBoardViewScheduleMainObject.getData().size(); i++) {

                                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                                data.setId(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getId());
                                data.setScoredate(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getScoredate());
                                data.setFieldname(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getFieldname());
                                data.setTeam1id(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam1id());
                                data.setTeam2id(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam2id());
                                data.setScoretime(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getScoretime());
                                data.setTeam1name(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam1name());
                                data.setTeam1score(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam1score());
                                data.setTeam2name(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam2name());
                                data.setTeam2score(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam2score());
                                data.setStatus(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getStatus());
                                data.setPoolid(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getPoolid());
                                data.setPoolname(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getPoolname());
                                data.setDivisionid(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getDivisionid());
                                data.setDivisionname(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getDivisionname());
                                data.setTimeupdated(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTimeupdated());
                                data.setTeam1overtimescore(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam1overtimescore());
                                data.setTeam2overtimescore(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam2overtimescore());
                                data.setTeam1pkscore(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam1pkscore());
                                data.setTeam2pkscore(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam2pkscore());
                                data.setTeam1point(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam1point());
                                data.setTeam2point(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getTeam2point());
                                data.setType(scoreBoardViewScheduleMainObject.getData().get(i)
                                        .getType());

                                data.setTeam1q1(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1q1());
                                data.setTeam1q2(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1q2());
                                data.setTeam1q3(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1q3());
                                data.setTeam1q4(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1q4());
                                data.setTeam1t(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1t());
                                data.setTeam2q1(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2q1());
                                data.setTeam2q2(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2q2());
                                data.setTeam2q3(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2q3());
                                data.setTeam2q4(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2q4());
                                data.setTeam2t(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2t());
                                data.setTeam1image(scoreBoardViewScheduleMainObject.getData().get(i).getTeam1image());
                                data.setTeam2image(scoreBoardViewScheduleMainObject.getData().get(i).getTeam2image());
                                try {
                                    data.setDtScoreDate(dateFormat.parse(scoreBoardViewScheduleMainObject.getData().get(i).getScoredate()));
                                    data.setDateTime(dateTimeFormat.parse(scoreBoardViewScheduleMainObject.getData().get(i).getScoredate()+" "+scoreBoardViewScheduleMainObject.getData().get(i).getScoretime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // Plain string comparison: eventDate must match the reply's
                                // scoredate character for character, so a difference such as a
                                // missing leading zero drops the game. The copy and date parsing
                                // above still run for games that are dropped here.
                                if (eventDate.equals(scoreBoardViewScheduleMainObject.getData().get(i).getScoredate())) {
                                    scheduleData.add(data);
                                }
                            }
                        }
                    } else {
                        // Same fallback as the full case. A reply that has games but none on
                        // eventDate does not reach this branch: no message is shown and the old
                        // list stays.
                        message = scoreBoardViewScheduleMainObject.getMessage();
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this, message,
                                Toast.LENGTH_SHORT).show();
                        btnViewmap_scheduleScore
                                .setVisibility(View.VISIBLE);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Same rebuild as the full case; when no game falls on the chosen date, the size
                // check in each case skips the rebuild.
                switch (dataType) {
                    case "Time":
                        if (scheduleData.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSectionForTime(scheduleData);
                            Utils.sortAllDataList(groupedData);
                            getFinalList(dataType);

                            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                                    ViewScheduleFootballQuarterActivity.this, displayList);
                            listview_ScoreBoard_viewSchedulecore
                                    .setAdapter(scoreAdapter);
                            scoreAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Field":
                        if (scheduleData.size() > 0) {

                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(groupedData);
                            getFinalList(dataType);

                            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                                    ViewScheduleFootballQuarterActivity.this, displayList);
                            listview_ScoreBoard_viewSchedulecore
                                    .setAdapter(scoreAdapter);
                            scoreAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Division":
                        if (scheduleData.size() > 0) {


                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(groupedData);
                            getFinalList(dataType);

                            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                                    ViewScheduleFootballQuarterActivity.this, displayList);
                            listview_ScoreBoard_viewSchedulecore
                                    .setAdapter(scoreAdapter);
                            scoreAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Team":
                        if (scheduleData.size() > 0) {

                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);

                            divideDataSection(scheduleData, dataType);
                            Utils.sortAllDataList(groupedData);
                            getFinalList(dataType);
                            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                                    ViewScheduleFootballQuarterActivity.this, displayList);
                            listview_ScoreBoard_viewSchedulecore
                                    .setAdapter(scoreAdapter);
                            scoreAdapter.notifyDataSetChanged();

                        }
                        break;
                }
                break;
        }
    }

    /**
     * Appends a copy of every game to groupedData in list order and records each distinct Field,
     * Division or Team key in groupKeys the first time it appears. Both branches add the same kind
     * of copy, so groupedData ends with exactly one entry per game, and the headers come later
     * from getFinalList. Example: fields A, B, A give groupKeys [A, B] and three entries in
     * groupedData.
     */
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> sheduleData, String scheduleType) {
        // Both lists are cleared first, so every call starts over from the list it is given.
        groupKeys.clear();
        groupedData.clear();
        for (int i = 0; i < sheduleData.size(); i++) {
            // The key stays empty for any other scheduleType. String.valueOf turns a null name
            // into the text null, so games without a name share one key.
            String key = "";
            switch (scheduleType) {
                case "Field":
                    key = String.valueOf(sheduleData.get(i).getFieldname());
                    break;
                case "Division":
                    key = String.valueOf(sheduleData.get(i).getDivisionname());
                    break;
                case "Team":
                    key = String.valueOf(sheduleData.get(i).getTeam1name());
                    break;
            }
            if (!groupKeys.contains(key)) {
                groupKeys.add(key);
                ScoreBoardViewScheduleData data = new ScoreBoardViewScheduleData();
                // Copies are read from the scheduleData field while the key came from the
                // sheduleData parameter; every shown caller passes scheduleData, so both name the
                // same list.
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

                data.setTeam1q1(scheduleData.get(i).getTeam1q1());
                data.setTeam1q2(scheduleData.get(i).getTeam1q2());
                data.setTeam1q3(scheduleData.get(i).getTeam1q3());
                data.setTeam1q4(scheduleData.get(i).getTeam1q4());
                data.setTeam1t(scheduleData.get(i).getTeam1t());
                data.setTeam2q1(scheduleData.get(i).getTeam2q1());
                data.setTeam2q2(scheduleData.get(i).getTeam2q2());
                data.setTeam2q3(scheduleData.get(i).getTeam2q3());
                data.setTeam2q4(scheduleData.get(i).getTeam2q4());
                data.setTeam2t(scheduleData.get(i).getTeam2t());
                data.setTeam1image(scheduleData.get(i).getTeam1image());
                data.setTeam2image(scheduleData.get(i).getTeam2image());

                // Same per-game date parsing as in completeTask; a failure here is only logged and
                // the copy is still added.
                try {
                    data.setDtScoreDate(dateFormat.parse(scheduleData.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate()+" "+scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                groupedData.add(data);
            } else {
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

                data.setTeam1q1(scheduleData.get(i).getTeam1q1());
                data.setTeam1q2(scheduleData.get(i).getTeam1q2());
                data.setTeam1q3(scheduleData.get(i).getTeam1q3());
                data.setTeam1q4(scheduleData.get(i).getTeam1q4());
                data.setTeam1t(scheduleData.get(i).getTeam1t());
                data.setTeam2q1(scheduleData.get(i).getTeam2q1());
                data.setTeam2q2(scheduleData.get(i).getTeam2q2());
                data.setTeam2q3(scheduleData.get(i).getTeam2q3());
                data.setTeam2q4(scheduleData.get(i).getTeam2q4());
                data.setTeam2t(scheduleData.get(i).getTeam2t());
                data.setTeam1image(scheduleData.get(i).getTeam1image());
                data.setTeam2image(scheduleData.get(i).getTeam2image());

                try {
                    data.setDtScoreDate(dateFormat.parse(scheduleData.get(i).getScoredate()));
                    data.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate()+" "+scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                groupedData.add(data);
            }
        }
    }



    /**
     * Time grouping. Like divideDataSection, it appends one copy of every game in order and
     * records each distinct score date in groupKeys. These copies clear dtScoreDate and keep only
     * dateTime, parsed from the date and time together.
     */
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> list) {
        groupKeys.clear();
        groupedData.clear();
        for (int i = 0; i < list.size(); i++) {
            // The loop bound comes from list but the rows are read from scheduleData; every shown
            // caller passes scheduleData itself.
            String key = String.valueOf(scheduleData.get(i).getScoredate());
            if (!groupKeys.contains(key)) {
                groupKeys.add(key);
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

                data.setTeam1q1(scheduleData.get(i).getTeam1q1());
                data.setTeam1q2(scheduleData.get(i).getTeam1q2());
                data.setTeam1q3(scheduleData.get(i).getTeam1q3());
                data.setTeam1q4(scheduleData.get(i).getTeam1q4());
                data.setTeam1t(scheduleData.get(i).getTeam1t());
                data.setTeam2q1(scheduleData.get(i).getTeam2q1());
                data.setTeam2q2(scheduleData.get(i).getTeam2q2());
                data.setTeam2q3(scheduleData.get(i).getTeam2q3());
                data.setTeam2q4(scheduleData.get(i).getTeam2q4());
                data.setTeam2t(scheduleData.get(i).getTeam2t());
                data.setTeam1image(scheduleData.get(i).getTeam1image());
                data.setTeam2image(scheduleData.get(i).getTeam2image());

                // dtScoreDate is left null in the Time copies; only the combined date and time is
                // parsed.
                data.setDtScoreDate(null);
                try {
                    data.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate()+" "+scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                groupedData.add(data);
            } else {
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

                data.setTeam1q1(scheduleData.get(i).getTeam1q1());
                data.setTeam1q2(scheduleData.get(i).getTeam1q2());
                data.setTeam1q3(scheduleData.get(i).getTeam1q3());
                data.setTeam1q4(scheduleData.get(i).getTeam1q4());
                data.setTeam1t(scheduleData.get(i).getTeam1t());
                data.setTeam2q1(scheduleData.get(i).getTeam2q1());
                data.setTeam2q2(scheduleData.get(i).getTeam2q2());
                data.setTeam2q3(scheduleData.get(i).getTeam2q3());
                data.setTeam2q4(scheduleData.get(i).getTeam2q4());
                data.setTeam2t(scheduleData.get(i).getTeam2t());
                data.setTeam1image(scheduleData.get(i).getTeam1image());
                data.setTeam2image(scheduleData.get(i).getTeam2image());

                data.setDtScoreDate(null);
                try {
                    data.setDateTime(dateTimeFormat.parse(scheduleData.get(i).getScoredate()+" "+scheduleData.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                groupedData.add(data);
            }
        }
    }

    /**
     * ADListListner callback that shows one banner ad. The image at banner is loaded into
     * imgBannerAd with Glide and slides up, and a tap opens EventDetailViewEventWebview for
     * websiteUrl.
     */
    @Override
    public void getADBanner(String banner, final String websiteUrl) {

        Animation slideup = AnimationUtils.loadAnimation(
                ViewScheduleFootballQuarterActivity.this, R.anim.slide_up);
        // Looked up on each call, since initUI does not bind imgBannerAd.
        ImageView bannerIv = (ImageView) findViewById(R.id.imgBannerAd);
        Glide.with(ViewScheduleFootballQuarterActivity.this).load(banner).into(bannerIv);
        bannerIv.startAnimation(slideup);
        // websiteUrl is final so this listener can capture it; a later banner call replaces the
        // listener with one holding the new URL.
        bannerIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URL travels as the WEBSITEURL extra.
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", websiteUrl);
                Intent intent = new Intent(ViewScheduleFootballQuarterActivity.this,
                        EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }

        });
    }


    /**
     * Turns groupedData into displayList. It sorts groupedData for the grouping, then walks it,
     * and the first time a title appears it adds a ListSection with that title before the row.
     * Example for Division with sorted rows A, A, B: displayList becomes header A, row, row,
     * header B, row. A title gets only one header, so rows sharing a title sit under it only if
     * the sort leaves them adjacent. An unknown dataType leaves displayList empty.
     */
    public void getFinalList(String dataType) {
        // Cleared first; the adapter created after this call is given this same list.
        displayList.clear();
        addedTitles.clear();
        switch (dataType) {
            case "Division":
                // The order comes from Utils.sortDataDivision; the header walk below only depends
                // on equal titles being next to each other.
                Utils.sortDataDivision(groupedData);
                for (int i = 0; i < groupedData.size(); i++)
                {
                    // A title counts as new when addedTitles does not hold it yet.
                    // ArrayList.contains uses equals, so titles must match exactly, including case
                    // and spacing, and a null title gets one header of its own.
                    String divisionName = groupedData.get(i).getDivisionname();
                    if (!addedTitles.contains(divisionName)) {
                        addedTitles.add(divisionName);
                        ListSection section = new ListSection();
                        section.setTitle(groupedData.get(i).getDivisionname());
                        displayList.add(section);
                        displayList.add(groupedData.get(i));
                    } else {
                        displayList.add(groupedData.get(i));
                    }
                }
                break;
            case "Time":
                Utils.sortAllDataList(groupedData);
                for (int i = 0; i < groupedData.size(); i++)
                {
                    // Time headers use the raw score date string, so every game of one day falls
                    // under one header.
                    String time = groupedData.get(i).getScoredate();
                    if (!addedTitles.contains(time)) {
                        addedTitles.add(time);
                        ListSection timeSection = new ListSection();
                        timeSection.setTitle(groupedData.get(i).getScoredate());
                        displayList.add(timeSection);
                        displayList.add(groupedData.get(i));
                    } else {
                        displayList.add(groupedData.get(i));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(groupedData);
                for (int i = 0; i < groupedData.size(); i++)
                {
                    String fieldName = groupedData.get(i).getFieldname();
                    if (!addedTitles.contains(fieldName)) {
                        addedTitles.add(fieldName);
                        ListSection section = new ListSection();
                        section.setTitle(groupedData.get(i).getFieldname());
                        displayList.add(section);
                        displayList.add(groupedData.get(i));
                    } else {
                        displayList.add(groupedData.get(i));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(groupedData);
                for (int i = 0; i < groupedData.size(); i++)
                {
                    // Team headers group by the first-named team only, so each game appears under
                    // team1name and never under team2name.
                    String team1Name = groupedData.get(i).getTeam1name();
                    if (!addedTitles.contains(team1Name)) {
                        addedTitles.add(team1Name);
                        ListSection section = new ListSection();
                        section.setTitle(groupedData.get(i).getTeam1name());
                        displayList.add(section);
                        displayList.add(groupedData.get(i));
                    } else {
                        displayList.add(groupedData.get(i));
                    }
                }
                break;
        }
    }


    /**
     * Binds every control and sends their clicks to onClick. It must run after setContentView and
     * before onCreate reads the extras, since the type branches set scoreboard_title and hide
     * layoutSearchBox.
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
        // Turns on the ListView's own type-to-filter support; the search box filters separately,
        // through scoreAdapter.filter.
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
        KeyBoardUtils.hideKeyboard(ViewScheduleFootballQuarterActivity.this);
        // Bound here so it exists before onCreate's type branches, which may hide it.
        layoutSearchBox = (RelativeLayout) findViewById(R.id.layoutSearchBox);
    }

    /**
     * Back closes this screen with the same slide transition as the toolbar back icon.
     */
    @Override
    public void onBackPressed() {
        ViewScheduleFootballQuarterActivity.this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    /**
     * Handles every control bound in initUI. The refresh branch sends the request for the current
     * scoreboardType again. The four grouping rows change dataType and rebuild the list locally
     * from scheduleData without a request.
     */
    @Override
    public void onClick(View v) {
        // Loaded on every click, though only the back and refresh branches start it.
        Animation anim_alpha = AnimationUtils.loadAnimation(ViewScheduleFootballQuarterActivity.this, R.anim.alpha);

        switch (v.getId()) {
            case R.id.scoreboard_backimageView:
                // The fade starts and the activity finishes at once; nothing waits for the fade.
                scoreboard_backimageView.startAnimation(anim_alpha);
                ViewScheduleFootballQuarterActivity.this.finish();
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_in_right);
                break;
            // Sends the same request onCreate sent for the current type and clears the radio
            // icons; completeTask reselects the one for dataType when games come back.
            case R.id.scoreboard_refresh:
                scoreboard_refresh.startAnimation(anim_alpha);
                if (scoreboardType.equals("PoolPlay")) {
                    if (connectionDetector.isConnectingToInternet()) {
                        requestParams.add(new Pair<String, String>("eventid", eventId));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(
                                R.string.please_wait),
                                ViewScheduleFootballQuarterActivity.this, requestParams, this,
                                RESULT_GET_SCHEDULE_SCORE, 1, false)
                                .execute(Config.viewScheduleScore_poolplay_score_url);

                        // imgField gets the fade while all four icons are reset to unselected.
                        imgField.startAnimation(anim_alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this,
                                getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType
                        .equals("OverAllStanding")) {
                    // OverAllStanding sends the session token with divisionid to the all-standings
                    // URL.
                    if (connectionDetector.isConnectingToInternet()) {
                        requestParams.add(new Pair<String, String>("token", prefManager
                                .getToken()));
                        requestParams.add(new Pair<String, String>("divisionid",
                                divisionId));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(
                                R.string.please_wait),
                                ViewScheduleFootballQuarterActivity.this, requestParams, this,
                                RESULT_GET_SCHEDULE_SCORE, 1, false)
                                .execute(Config.viewScheduleScore_allStandings_score_url);

                        imgField.startAnimation(anim_alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this,
                                getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("ScheduleList")) {
                    // ScheduleList asks the list URL for one team's games by teamid.
                    if (connectionDetector.isConnectingToInternet()) {
                        requestParams.add(new Pair<String, String>("teamid", teamId));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(
                                R.string.please_wait),
                                ViewScheduleFootballQuarterActivity.this, requestParams, this,
                                RESULT_GET_SCHEDULE_SCORE, 1, false)
                                .execute(Config.viewScheduleScore_list_url);

                        imgField.startAnimation(anim_alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this,
                                getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("Calendar")) {
                    // Calendar uses the pool-play URL under RESULT_GETDATE_SCHEDULE_SCORE, so the
                    // reply is filtered to eventDate again.
                    if (connectionDetector.isConnectingToInternet()) {
                        requestParams.add(new Pair<String, String>("eventid", eventId));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(
                                R.string.please_wait),
                                ViewScheduleFootballQuarterActivity.this, requestParams, this,
                                RESULT_GETDATE_SCHEDULE_SCORE, 1, false)
                                .execute(Config.viewScheduleScore_poolplay_score_url);

                        imgField.startAnimation(anim_alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this,
                                getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("beachScoreEvent")) {
                    // beachScoreEvent adds ispoolplay, copied from the ISPOOLPLAY extra in
                    // onCreate.
                    if (connectionDetector.isConnectingToInternet()) {
                        requestParams.add(new Pair<String, String>("eventid", eventId));
                        requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(
                                R.string.please_wait),
                                ViewScheduleFootballQuarterActivity.this, requestParams, this,
                                RESULT_GET_SCHEDULE_SCORE, 1, false)
                                .execute(Config.viewScheduleScore_poolplay_score_url);

                        imgField.startAnimation(anim_alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this,
                                getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("beachScoreTeam")) {
                    if (connectionDetector.isConnectingToInternet()) {
                        requestParams.add(new Pair<String, String>("teamid", teamId));
                        requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(
                                R.string.please_wait),
                                ViewScheduleFootballQuarterActivity.this, requestParams, this,
                                RESULT_GET_SCHEDULE_SCORE, 1, false)
                                .execute(Config.viewScheduleScore_list_url);

                        imgField.startAnimation(anim_alpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this,
                                getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreboardType.equals("beachScoreBracketTeam")) {
                    // Besides teamid and ispoolplay this branch also sends bracketid, and unlike
                    // the other refresh branches it leaves the radio icons as they are.
                    if (connectionDetector.isConnectingToInternet()) {
                        requestParams.add(new Pair<String, String>("teamid", teamId));
                        requestParams.add(new Pair<String, String>("bracketid", bracketId));
                        requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                        requestParams.add(new Pair<String, String>("ispublicside", "1"));
                        requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(
                                R.string.please_wait),
                                ViewScheduleFootballQuarterActivity.this, requestParams, this,
                                RESULT_GET_SCHEDULE_SCORE, 1, false)
                                .execute(Config.viewScheduleScore_list_url);
                    } else {
                        Toast.makeText(ViewScheduleFootballQuarterActivity.this,
                                getResources().getString(R.string.check_internet_connection),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Each grouping row saves its choice in PrefManager, so the next opening of this
            // screen starts with it. It then selects its icon and rebuilds from scheduleData when
            // games are loaded.
            case R.id.layoutTime:
                dataType = "Time";
                prefManager.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                // With no games loaded, only the icon and the saved choice change and the old
                // adapter stays.
                if (scheduleData.size() > 0) {
                    divideDataSectionForTime(scheduleData);
                    Utils.sortAllDataList(groupedData);
                    getFinalList(dataType);
                    scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                            ViewScheduleFootballQuarterActivity.this, displayList);
                    listview_ScoreBoard_viewSchedulecore
                            .setAdapter(scoreAdapter);
                    scoreAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.layoutField:
                dataType = "Field";
                prefManager.setViewScheduleDataType(dataType);

                imgField.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);

                if (scheduleData.size() > 0) {
                    divideDataSection(scheduleData, dataType);
                    // Every grouping sorts with sortAllDataList here; getFinalList then applies
                    // sortDataField, sortDataDivision or sortDataTeam on top.
                    Utils.sortAllDataList(groupedData);
                    getFinalList(dataType);
                    scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                            ViewScheduleFootballQuarterActivity.this, displayList);
                    listview_ScoreBoard_viewSchedulecore
                            .setAdapter(scoreAdapter);
                    scoreAdapter.notifyDataSetChanged();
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
                    Utils.sortAllDataList(groupedData);
                    getFinalList(dataType);

                    scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                            ViewScheduleFootballQuarterActivity.this, displayList);
                    listview_ScoreBoard_viewSchedulecore
                            .setAdapter(scoreAdapter);
                    scoreAdapter.notifyDataSetChanged();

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
                    Utils.sortAllDataList(groupedData);
                    getFinalList(dataType);
                    scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                            ViewScheduleFootballQuarterActivity.this, displayList);
                    listview_ScoreBoard_viewSchedulecore
                            .setAdapter(scoreAdapter);
                    scoreAdapter.notifyDataSetChanged();
                }
                break;

            // Tapping the search field shows the close icon; typing alone does not.
            case R.id.et_score_Search:
                img_score_close.setVisibility(View.VISIBLE);
                break;
            // Hides the close icon, clears the text and rebuilds the full list for dataType.
            // Clearing the text runs the watcher, which filters the current adapter with an empty
            // string before searchData replaces that adapter.
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                et_score_Search.setText("");
                searchData(dataType);
                break;
            // Opens ViewEventMapActivity for eventId and finishes this screen, so Back from the
            // map does not come back here. For every type, eventId is the EVENT_ID extra read in
            // onCreate.
            case R.id.btnViewmap_scheduleScore:
                Intent iViewMap = new Intent(
                        ViewScheduleFootballQuarterActivity.this,
                        ViewEventMapActivity.class);
                iViewMap.putExtra("EVENT_ID", eventId);
                startActivity(iViewMap);
                ViewScheduleFootballQuarterActivity.this.finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;

        }

    }

    /**
     * Sets up the status bar and views, reads the saved grouping and the intent extras, and asks
     * AdListAPI for ads for this event. It then sends the schedule request that matches
     * scoreboardType, and attaches the search watcher and editor action last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard_viewschedulescore);

        // setStatusBarColor exists from Lollipop on, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for the window to paint that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }

        // Must come before the type branches below, which write to the title and the search box.
        initUI();

        // The grouping saved by an earlier visit; completeTask uses it to pick the radio icon and
        // the list layout once games arrive.
        dataType = prefManager.getViewScheduleDataType();
        // Every type relies on SCOREBOARD_TYPE and EVENT_ID here; the extras specific to each type
        // are read in the branches below.
        Bundle bundle = getIntent().getExtras();
        scoreboardType = bundle.getString("SCOREBOARD_TYPE");
        eventId = bundle.getString("EVENT_ID");

        // Ads are requested for the ScoreBoardViewSchedule placement with the user id and event
        // id; this activity was passed to AdListAPI as its ADListListner.
        adListApi.apiCallAdList("ScoreBoardViewSchedule", prefManager.getUserId(), eventId);
        // PoolPlay sends eventid, ispublicside 1 and the time zone offset in minutes to the
        // pool-play URL, and shows EVENT_NAME as the title.
        if (scoreboardType.equals("PoolPlay")) {
            eventName = bundle.getString("EVENT_NAME");
            scoreboard_title.setText(eventName);

            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("eventid", eventId));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                new AsyncVolleyRequest(getResources()
                        .getString(R.string.please_wait),
                        ViewScheduleFootballQuarterActivity.this, requestParams, this,
                        RESULT_GET_SCHEDULE_SCORE, 1, false)
                        .execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(
                        ViewScheduleFootballQuarterActivity.this,
                        getResources().getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }

        } else if (scoreboardType.equals("OverAllStanding")) {

            // OverAllStanding is the only type that sends the session token. It posts divisionid
            // to the all-standings URL and shows DIVISION_NAME as the title.
            divisionId = bundle.getString("DIVISION_ID");
            divisionName = bundle.getString("DIVISION_NAME");
            scoreboard_title.setText(divisionName);

            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("token", prefManager
                        .getToken()));
                requestParams.add(new Pair<String, String>("divisionid",
                        divisionId));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                new AsyncVolleyRequest(getResources().getString(
                        R.string.please_wait), ViewScheduleFootballQuarterActivity.this,
                        requestParams, this, RESULT_GET_SCHEDULE_SCORE, 1, false)
                        .execute(Config.viewScheduleScore_allStandings_score_url);
            } else {
                Toast.makeText(
                        ViewScheduleFootballQuarterActivity.this,
                        getResources().getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }

        } else if (scoreboardType.equals("ScheduleList")) {
            // ScheduleList hides the search box and asks the list URL for one team's games by
            // TEAM_ID, with TEAM_NAME as the title.
            layoutSearchBox.setVisibility(View.GONE);
            teamId = bundle.getString("TEAM_ID");
            teamName = bundle.getString("TEAM_NAME");
            scoreboard_title.setText(teamName);

            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("teamid", teamId));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                new AsyncVolleyRequest(getResources()
                        .getString(R.string.please_wait),
                        ViewScheduleFootballQuarterActivity.this, requestParams, this,
                        RESULT_GET_SCHEDULE_SCORE, 1, false)
                        .execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(
                        ViewScheduleFootballQuarterActivity.this,
                        getResources().getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }

        } else if (scoreboardType.equals("Calendar")) {
            // Calendar also reads EVENT_DATE, the date string that completeTask matches against
            // each game's scoredate. It uses the pool-play URL with RESULT_GETDATE_SCHEDULE_SCORE
            // and hides the search box.
            layoutSearchBox.setVisibility(View.GONE);
            eventId = bundle.getString("EVENT_ID");
            eventName = bundle.getString("EVENT_NAME");
            eventDate = bundle.getString("EVENT_DATE");
            scoreboard_title.setText(eventName);

            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("eventid", eventId));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                new AsyncVolleyRequest(getResources()
                        .getString(R.string.please_wait),
                        ViewScheduleFootballQuarterActivity.this, requestParams, this,
                        RESULT_GETDATE_SCHEDULE_SCORE, 1, false)
                        .execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(
                        ViewScheduleFootballQuarterActivity.this,
                        getResources().getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (scoreboardType.equals("beachScoreEvent")) {

            // beachScoreEvent sends the PoolPlay request plus ispoolplay from the ISPOOLPLAY
            // extra.
            eventName = bundle.getString("EVENT_NAME");
            isPoolPlay = bundle.getString("ISPOOLPLAY");
            scoreboard_title.setText(eventName);

            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("eventid", eventId));
                requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                new AsyncVolleyRequest(getResources()
                        .getString(R.string.please_wait),
                        ViewScheduleFootballQuarterActivity.this, requestParams, this,
                        RESULT_GET_SCHEDULE_SCORE, 1, false)
                        .execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(
                        ViewScheduleFootballQuarterActivity.this,
                        getResources().getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (scoreboardType.equals("beachScoreTeam")) {

            // beachScoreTeam sends the ScheduleList request plus ispoolplay, but keeps the search
            // box visible.
            teamId = bundle.getString("TEAM_ID");
            teamName = bundle.getString("TEAM_NAME");
            isPoolPlay = bundle.getString("ISPOOLPLAY");
            scoreboard_title.setText(teamName);

            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("teamid", teamId));
                requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                new AsyncVolleyRequest(getResources()
                        .getString(R.string.please_wait),
                        ViewScheduleFootballQuarterActivity.this, requestParams, this,
                        RESULT_GET_SCHEDULE_SCORE, 1, false)
                        .execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(
                        ViewScheduleFootballQuarterActivity.this,
                        getResources().getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (scoreboardType.equals("beachScoreBracketTeam")) {

            // beachScoreBracketTeam adds BRACKET_ID, sent as bracketid, to the beachScoreTeam
            // request.
            teamId = bundle.getString("TEAM_ID");
            teamName = bundle.getString("TEAM_NAME");
            isPoolPlay = bundle.getString("ISPOOLPLAY");
            bracketId = bundle.getString("BRACKET_ID");
            scoreboard_title.setText(teamName);

            if (connectionDetector.isConnectingToInternet()) {
                requestParams.add(new Pair<String, String>("teamid", teamId));
                requestParams.add(new Pair<String, String>("bracketid", bracketId));
                requestParams.add(new Pair<String, String>("ispoolplay", isPoolPlay));
                requestParams.add(new Pair<String, String>("ispublicside", "1"));
                requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                new AsyncVolleyRequest(getResources()
                        .getString(R.string.please_wait),
                        ViewScheduleFootballQuarterActivity.this, requestParams, this,
                        RESULT_GET_SCHEDULE_SCORE, 1, false)
                        .execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(
                        ViewScheduleFootballQuarterActivity.this,
                        getResources().getString(R.string.check_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Each change passes the whole current text to scoreAdapter.filter. Before the first
        // adapter exists the call throws, and the exception is only logged.
        et_score_Search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                try {
                    scoreAdapter.filter(cs.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        et_score_Search
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // The keyboard's search action hides the close icon and the keyboard and
                        // consumes the event; any other action returns false so the system handles
                        // it.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            img_score_close.setVisibility(View.GONE);
                            InputMethodManager imm = (InputMethodManager) getSystemService(ViewScheduleFootballQuarterActivity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return true;
                        }
                        return false;
                    }
                });

    }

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
     * Rebuilds groupedData and displayList from the full scheduleData for the given grouping and
     * sets a new adapter, replacing the one the search text was filtering. Unlike the row clicks
     * it runs even with no games, which leaves an empty list on screen.
     */
    public void searchData(String dataType) {
        if (dataType.equals("Time")) {

            divideDataSectionForTime(scheduleData);
            Utils.sortAllDataList(groupedData);
            getFinalList(dataType);
            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                    ViewScheduleFootballQuarterActivity.this, displayList);
            listview_ScoreBoard_viewSchedulecore
                    .setAdapter(scoreAdapter);
            scoreAdapter.notifyDataSetChanged();
        } else {
            divideDataSection(scheduleData, dataType);
            Utils.sortAllDataList(groupedData);
            getFinalList(dataType);
            scoreAdapter = new ScheduleScoreFootballQuarterAdapter(
                    ViewScheduleFootballQuarterActivity.this, displayList);
            listview_ScoreBoard_viewSchedulecore
                    .setAdapter(scoreAdapter);
            scoreAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds displayList from the given list the way getFinalList does from groupedData, sorting
     * dataList in place first. It creates no adapter and notifies none, so the caller has to
     * refresh the list view.
     */
    public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> dataList) {
        displayList.clear();
        addedTitles.clear();
        switch (dataType) {
            case "Division":
                Utils.sortDataDivision(dataList);
                for (int i = 0; i < dataList.size(); i++)
                {
                    String divisionName = dataList.get(i).getDivisionname();
                    if (!addedTitles.contains(divisionName)) {
                        addedTitles.add(divisionName);
                        ListSection section = new ListSection();
                        section.setTitle(dataList.get(i).getDivisionname());
                        displayList.add(section);
                        displayList.add(dataList.get(i));
                    } else {
                        displayList.add(dataList.get(i));
                    }
                }
                break;
            case "Time":
                Utils.sortAllDataList(dataList);
                for (int i = 0; i < dataList.size(); i++)
                {
                    String time = dataList.get(i).getScoredate();
                    if (!addedTitles.contains(time)) {
                        addedTitles.add(time);
                        ListSection timeSection = new ListSection();
                        timeSection.setTitle(dataList.get(i).getScoredate());
                        displayList.add(timeSection);
                        displayList.add(dataList.get(i));
                    } else {
                        displayList.add(dataList.get(i));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(dataList);
                for (int i = 0; i < dataList.size(); i++)
                {
                    String fieldName = dataList.get(i).getFieldname();
                    if (!addedTitles.contains(fieldName)) {
                        addedTitles.add(fieldName);
                        ListSection section = new ListSection();
                        section.setTitle(dataList.get(i).getFieldname());
                        displayList.add(section);
                        displayList.add(dataList.get(i));
                    } else {
                        displayList.add(dataList.get(i));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(dataList);
                for (int i = 0; i < dataList.size(); i++)
                {
                    String team1Name = dataList.get(i).getTeam1name();
                    if (!addedTitles.contains(team1Name)) {
                        addedTitles.add(team1Name);
                        ListSection section = new ListSection();
                        section.setTitle(dataList.get(i).getTeam1name());
                        displayList.add(section);
                        displayList.add(dataList.get(i));
                    } else {
                        displayList.add(dataList.get(i));
                    }
                }
                break;
        }
    }

    /**
     * The ad list itself is ignored; only the banner callback changes this screen.
     */
    @Override
    public void getADList(ArrayList<AdListData> list) {
    }

}
