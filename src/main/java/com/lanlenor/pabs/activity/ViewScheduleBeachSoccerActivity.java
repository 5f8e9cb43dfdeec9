/*
 * Shows the matches of one event, team, division or bracket as a sectioned ListView that can be
 * regrouped by date, field, division or team. onCreate reads the SCOREBOARD_TYPE extra, picks an
 * endpoint and request pairs, and starts an AsyncVolleyRequest; the response comes back through
 * completeTask, which parses it with Gson into scoreBoardViewSchedule_data. Each regrouping copies
 * those rows into sortedList (divideDataSection or divideDataSectionForTime), then getFinalList
 * turns sortedList into dataList, a flat list of ListSection headers and rows, and a fresh
 * ScheduleScoreBeachSoccerAdapter is bound to it. The chosen grouping lives in the shared dataType
 * field and is persisted through PrefManager, so the next visit restores it. initUI must run
 * before any callback touches the views.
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
 * Acts as its own click listener, network completion callback (CompleteTaskListner) and ad
 * callback (ADListListner), so every async result lands on one of the methods below and works on
 * the same instance fields.
 */
public class ViewScheduleBeachSoccerActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner, ADListListner {

    private RelativeLayout layoutSearchBox;
    private ListView listview_ScoreBoard_viewSchedulecore;
    private ImageView scoreboard_backimageView, scoreboard_refresh;
    private TextView scoreboard_title;
    private LinearLayout layoutTime, layoutField, layoutDivision, layoutTeam;
    private EditText et_score_Search;
    private ImageView imgTime, imgField, imgDivision, imgTeam, img_score_close;


    private Button btnViewmap_scheduleScore;

    private ScheduleScoreBeachSoccerAdapter viewScheduleAdapter;
    /**
     * Request code for the unfiltered fetch; AsyncVolleyRequest hands it back to completeTask,
     * which keeps every returned row.
     */
    public final int RESULT_GET_SCHEDULE_SCORE = 0;
    /**
     * Request code used only by the Calendar type; completeTask then keeps only rows whose
     * scoredate string equals selectedDate.
     */
    public final int RESULT_GETDATE_SCHEDULE_SCORE = 1;
    /**
     * Current grouping, one of "Time", "Field", "Division" or "Team"; completeTask switches on it,
     * so it must be non-null before a response arrives, because a switch on a null String throws
     * NullPointerException.
     */
    public String dataType;
    /**
     * Values copied from the launching intent's extras in onCreate; which ones are filled depends
     * on scoreBoardType, and the refresh button reuses them to rebuild the same request.
     */
    private String scoreBoardType, eventId, eventName, divisionID, divisionName, teamId, teamName, ispoolplay, selectedDate, bracketId;
    private ConnectionDetector cd;
    private PrefManager prefrence;
    private AdListAPI addList;
    /**
     * Name/value pairs sent with each schedule request; onCreate and the refresh branch of onClick
     * both append to this one list before calling AsyncVolleyRequest.
     */
    private List<Pair<String, String>> params;
    /**
     * Backing list for the adapter, holding ListSection headers and ScoreBoardViewScheduleData
     * rows in display order; getFinalList and searchDataList clear and refill it in place.
     */
    private List<ListData> dataList;
    /**
     * Rows from the latest response, the source every regrouping starts from; it is cleared at the
     * start of each completeTask, so it only ever reflects one response.
     */
    private ArrayList<ScoreBoardViewScheduleData> scoreBoardViewSchedule_data;
    /**
     * Per-grouping copy of the rows; the divide methods fill it and getFinalList sorts and
     * sections it.
     */
    private ArrayList<ScoreBoardViewScheduleData> sortedList;
    private ArrayList<ScoreBoardViewScheduleData> filterDataList;
    /**
     * tmpDataList1 records the distinct grouping keys met by the divide methods; tmpDataList2
     * records the keys for which getFinalList or searchDataList has already inserted a header.
     */
    private ArrayList<String> tmpDataList1, tmpDataList2;
    private DateFormat formate, dateFormate;
    private Boolean success;
    private String message;

    /**
     * Helpers and lists are created once per instance, so all later callbacks share the same
     * collections and date formats rather than making new ones per response.
     */
    public ViewScheduleBeachSoccerActivity() {
        cd = new ConnectionDetector(ViewScheduleBeachSoccerActivity.this);
        prefrence = new PrefManager(ViewScheduleBeachSoccerActivity.this);
        addList = new AdListAPI(ViewScheduleBeachSoccerActivity.this, this);
        params = new ArrayList<>();
        dataList = new ArrayList<>();
        scoreBoardViewSchedule_data = new ArrayList<>();
        sortedList = new ArrayList<>();
        filterDataList = new ArrayList<>();
        tmpDataList1 = new ArrayList<>();
        tmpDataList2 = new ArrayList<>();
        // Parses scoredate plus a space plus scoretime, for example a time part of "09:30 PM", as
        // a 12-hour clock with an AM/PM marker; Locale.US keeps the marker English whatever the
        // device language.
        formate = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
        // Date-only parser for scoredate, producing the value stored as dtScoreDate.
        dateFormate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    }

    /**
     * Receives the raw JSON for either request code, rebuilds scoreBoardViewSchedule_data from it,
     * then redraws the list in the grouping held in dataType. Parsing and drawing are separate
     * steps: parsing failures are caught and logged, and drawing only happens when at least one
     * row survived, so a bad or empty response leaves the old adapter on screen with no row data
     * behind it for later regrouping.
     */
    @Override
    public void completeTask(String get_data, int requestCode) {
        switch (requestCode) {
            case RESULT_GET_SCHEDULE_SCORE:
                // Old rows go first, so that a failed parse or an empty answer leaves the list
                // empty and every size() > 0 check below skips the redraw.
                scoreBoardViewSchedule_data.clear();
                try {
                    // setDateFormat tells Gson how to read Date fields using the pattern in Utils;
                    // pretty printing only affects serialisation and has no effect on fromJson.
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                    ScoreBoardViewScheduleMainObject boardViewSchedule = gson.fromJson(get_data, ScoreBoardViewScheduleMainObject.class);
                    success = boardViewSchedule.getSuccess();
                    // success is a Boolean, so a missing value unboxes to a NullPointerException
                    // here, as does a null data list; both are caught by the catch below and no
                    // toast is shown.
                    if (success && boardViewSchedule.getData().size() > 0) {
                        // Each parsed record is copied field by field into a fresh
                        // ScoreBoardViewScheduleData, so the rows kept are not the Gson-built
                        // objects.
                        for (int i = 0; i < boardViewSchedule.getData().size(); i++) {
                            ScoreBoardViewScheduleData scheduleData = new ScoreBoardViewScheduleData();
                            scheduleData.setId(boardViewSchedule.getData().get(i).getId());
                            scheduleData.setScoredate(boardViewSchedule.getData().get(i).getScoredate());
                            scheduleData.setFieldname(boardViewSchedule.getData().get(i).getFieldname());
                            scheduleData.setTeam1id(boardViewSchedule.getData().get(i).getTeam1id());
                            scheduleData.setTeam2id(boardViewSchedule.getData().get(i).getTeam2id());
                            scheduleData.setScoretime(boardViewSchedule.getData().get(i).getScoretime());
                            scheduleData.setTeam1name(boardViewSchedule.getData().get(i).getTeam1name());
                            scheduleData.setTeam1score(boardViewSchedule.getData().get(i).getTeam1score());
                            scheduleData.setTeam2name(boardViewSchedule.getData().get(i).getTeam2name());
                            scheduleData.setTeam2score(boardViewSchedule.getData().get(i).getTeam2score());
                            scheduleData.setStatus(boardViewSchedule.getData().get(i).getStatus());
                            scheduleData.setPoolid(boardViewSchedule.getData().get(i).getPoolid());
                            scheduleData.setPoolname(boardViewSchedule.getData().get(i).getPoolname());
                            scheduleData.setDivisionid(boardViewSchedule.getData().get(i).getDivisionid());
                            scheduleData.setDivisionname(boardViewSchedule.getData().get(i).getDivisionname());
                            scheduleData.setTimeupdated(boardViewSchedule.getData().get(i).getTimeupdated());
                            scheduleData.setTeam1overtimescore(boardViewSchedule.getData().get(i).getTeam1overtimescore());
                            scheduleData.setTeam2overtimescore(boardViewSchedule.getData().get(i).getTeam2overtimescore());
                            scheduleData.setTeam1pkscore(boardViewSchedule.getData().get(i).getTeam1pkscore());
                            scheduleData.setTeam2pkscore(boardViewSchedule.getData().get(i).getTeam2pkscore());
                            scheduleData.setTeam1point(boardViewSchedule.getData().get(i).getTeam1point());
                            scheduleData.setTeam2point(boardViewSchedule.getData().get(i).getTeam2point());
                            scheduleData.setType(boardViewSchedule.getData().get(i).getType());
                            scheduleData.setTeam1image(boardViewSchedule.getData().get(i).getTeam1image());
                            scheduleData.setTeam2image(boardViewSchedule.getData().get(i).getTeam2image());
                            // dtScoreDate holds the date alone and dateTime the date plus time; if
                            // either string fails to parse, the error is logged, the remaining
                            // Date fields stay unset and the row is still added.
                            try {
                                scheduleData.setDtScoreDate(dateFormate.parse(boardViewSchedule.getData().get(i).getScoredate()));
                                scheduleData.setDateTime(formate.parse(boardViewSchedule.getData().get(i).getScoredate() + " " + boardViewSchedule.getData().get(i).getScoretime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            scoreBoardViewSchedule_data.add(scheduleData);
                        }
                    } else {
                        // Failure or an empty data list shows the server's message and clears all
                        // four grouping radio icons; the switch below then finds no rows and
                        // leaves the list as it was.
                        message = boardViewSchedule.getMessage();
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, message, Toast.LENGTH_SHORT).show();
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }

                // Regrouping uses the saved dataType; any other value matches no case and nothing
                // is redrawn.
                switch (dataType) {
                    case "Time":
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Date grouping copies every row into sortedList, then getFinalList
                            // sorts it and inserts one ListSection per distinct scoredate.
                            divideDataSectionForTime(scoreBoardViewSchedule_data);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            // A new adapter is built over the same dataList object each time, so
                            // the adapter always sees the list getFinalList just refilled.
                            viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();

                            // Scroll near the section of the date closest to today
                            try {
                                // The helper is given the sectioned list; its result is formatted
                                // with the same MM/dd/yyyy pattern that scoredate uses, because
                                // section titles in the Time grouping are raw scoredate strings.
                                Date dateObj = Utils.getNearestDateFromCurrent(dataList);
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                String output = sdf.format(dateObj);
                                int index = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i) instanceof ListSection) {
                                        // Only headers are compared, case-insensitively; if no
                                        // title matches, index stays 0 and the scroll targets the
                                        // top area of the list.
                                        if (output.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                                // The target is four places past the matching header, for example
                                // header at 10 gives position 14; smoothScrollToPosition scrolls
                                // just far enough for that position to be visible. Any exception
                                // from the helper or formatter is logged and the list stays where
                                // it is.
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(index + 4);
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
                            // Field, Division and Team share divideDataSection, which takes
                            // dataType to choose the key, and getFinalList then sorts and heads
                            // sections by that same key.
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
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
                            viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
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
                            viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;

            // Calendar request: the same parsing as the full fetch, then only rows dated
            // selectedDate are kept.
            case RESULT_GETDATE_SCHEDULE_SCORE:
                scoreBoardViewSchedule_data.clear();
                try {
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                    ScoreBoardViewScheduleMainObject boardViewSchedule = gson.fromJson(get_data, ScoreBoardViewScheduleMainObject.class);
                    success = boardViewSchedule.getSuccess();
                    if (success && boardViewSchedule.getData().size() > 0) {
                        // An empty selectedDate keeps nothing and shows no toast, so the list
                        // stays unchanged; a null selectedDate throws and lands in the catch
                        // below.
                        if (selectedDate.length() > 0) {
                            for (int i = 0; i < boardViewSchedule.getData().size(); i++) {
                                ScoreBoardViewScheduleData scheduleData = new ScoreBoardViewScheduleData();
                                scheduleData.setId(boardViewSchedule.getData().get(i).getId());
                                scheduleData.setScoredate(boardViewSchedule.getData().get(i).getScoredate());
                                scheduleData.setFieldname(boardViewSchedule.getData().get(i).getFieldname());
                                scheduleData.setTeam1id(boardViewSchedule.getData().get(i).getTeam1id());
                                scheduleData.setTeam2id(boardViewSchedule.getData().get(i).getTeam2id());
                                scheduleData.setScoretime(boardViewSchedule.getData().get(i).getScoretime());
                                scheduleData.setTeam1name(boardViewSchedule.getData().get(i).getTeam1name());
                                scheduleData.setTeam1score(boardViewSchedule.getData().get(i).getTeam1score());
                                scheduleData.setTeam2name(boardViewSchedule.getData().get(i).getTeam2name());
                                scheduleData.setTeam2score(boardViewSchedule.getData().get(i).getTeam2score());
                                scheduleData.setStatus(boardViewSchedule.getData().get(i).getStatus());
                                scheduleData.setPoolid(boardViewSchedule.getData().get(i).getPoolid());
                                scheduleData.setPoolname(boardViewSchedule.getData().get(i).getPoolname());
                                scheduleData.setDivisionid(boardViewSchedule.getData().get(i).getDivisionid());
                                scheduleData.setDivisionname(boardViewSchedule.getData().get(i).getDivisionname());
                                scheduleData.setTimeupdated(boardViewSchedule.getData().get(i).getTimeupdated());
                                scheduleData.setTeam1overtimescore(boardViewSchedule.getData().get(i).getTeam1overtimescore());
                                scheduleData.setTeam2overtimescore(boardViewSchedule.getData().get(i).getTeam2overtimescore());
                                scheduleData.setTeam1pkscore(boardViewSchedule.getData().get(i).getTeam1pkscore());
                                scheduleData.setTeam2pkscore(boardViewSchedule.getData().get(i).getTeam2pkscore());
                                scheduleData.setTeam1point(boardViewSchedule.getData().get(i).getTeam1point());
                                scheduleData.setTeam2point(boardViewSchedule.getData().get(i).getTeam2point());
                                scheduleData.setType(boardViewSchedule.getData().get(i).getType());
                                scheduleData.setTeam1image(boardViewSchedule.getData().get(i).getTeam1image());
                                scheduleData.setTeam2image(boardViewSchedule.getData().get(i).getTeam2image());
                                try {
                                    scheduleData.setDtScoreDate(dateFormate.parse(boardViewSchedule.getData().get(i).getScoredate()));
                                    scheduleData.setDateTime(formate.parse(boardViewSchedule.getData().get(i).getScoredate() + " " + boardViewSchedule.getData().get(i).getScoretime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // A plain string comparison, so selectedDate must be in exactly
                                // the server's scoredate form, including leading zeros; a value
                                // equal as a date but written differently keeps nothing.
                                if (selectedDate.equals(boardViewSchedule.getData().get(i).getScoredate())) {
                                    scoreBoardViewSchedule_data.add(scheduleData);
                                }
                            }
                        }
                    } else {
                        // Same failure handling as the full fetch: server message as a toast and
                        // all radio icons reset.
                        message = boardViewSchedule.getMessage();
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, message, Toast.LENGTH_SHORT).show();
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Drawing is identical to the full-fetch branch; only the set of rows feeding it
                // differs.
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
                            viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();

                            // Scroll near the section of the date closest to today
                            try {
                                // Same nearest-date scroll as the full fetch; with a single
                                // selected date there is usually only one header, so index is
                                // normally 0 or that header's position.
                                Date dateObj = Utils.getNearestDateFromCurrent(dataList);
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                                String output = sdf.format(dateObj);
                                int index = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i) instanceof ListSection) {
                                        if (output.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(index + 4);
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
                            viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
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
                            viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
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
                            viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Copies every row of scoreBoardViewSchedule_data into sortedList and records the distinct
     * values of the grouping key in tmpDataList1, in first-seen order. Both branches add an
     * identical copy, so sortedList always ends with one entry per input row, for example rows
     * keyed A, B, A give three copies and tmpDataList1 = [A, B]. The key is read from dataArray
     * but fields are copied from scoreBoardViewSchedule_data at the same index, so callers pass
     * that field itself; every caller here does.
     */
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> dataArray, String dataType) {
        // Starts empty and keeps its last value across iterations, so an unrecognised dataType
        // leaves the key at "" for every row.
        String key = "";
        tmpDataList1.clear();
        sortedList.clear();
        for (int i = 0; i < dataArray.size(); i++) {
            switch (dataType) {
                case "Field":
                    // String.valueOf turns a null name into the text "null", so all rows missing a
                    // name share one key.
                    key = String.valueOf(dataArray.get(i).getFieldname());
                    break;
                case "Division":
                    key = String.valueOf(dataArray.get(i).getDivisionname());
                    break;
                case "Team":
                    // Team grouping keys only on team1name, so each match appears once, under its
                    // first team.
                    key = String.valueOf(dataArray.get(i).getTeam1name());
                    break;
            }

            // First occurrence of a key; the key is remembered and the row copied.
            if (!tmpDataList1.contains(key)) {
                tmpDataList1.add(key);
                ScoreBoardViewScheduleData scheduleData = new ScoreBoardViewScheduleData();
                scheduleData.setId(scoreBoardViewSchedule_data.get(i).getId());
                scheduleData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                scheduleData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                scheduleData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                scheduleData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                scheduleData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                scheduleData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                scheduleData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                scheduleData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                scheduleData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                scheduleData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                scheduleData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                scheduleData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                scheduleData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                scheduleData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                scheduleData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                scheduleData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                scheduleData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                scheduleData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                scheduleData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                scheduleData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                scheduleData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                scheduleData.setType(scoreBoardViewSchedule_data.get(i).getType());
                scheduleData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                scheduleData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                try {
                    // Unlike the Time grouping, copies made here carry a parsed dtScoreDate as
                    // well as dateTime.
                    scheduleData.setDtScoreDate(dateFormate.parse((scoreBoardViewSchedule_data.get(i).getScoredate())));
                    scheduleData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sortedList.add(scheduleData);
            } else {
                ScoreBoardViewScheduleData scheduleData = new ScoreBoardViewScheduleData();
                scheduleData.setId(scoreBoardViewSchedule_data.get(i).getId());
                scheduleData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                scheduleData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                scheduleData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                scheduleData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                scheduleData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                scheduleData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                scheduleData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                scheduleData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                scheduleData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                scheduleData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                scheduleData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                scheduleData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                scheduleData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                scheduleData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                scheduleData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                scheduleData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                scheduleData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                scheduleData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                scheduleData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                scheduleData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                scheduleData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                scheduleData.setType(scoreBoardViewSchedule_data.get(i).getType());
                scheduleData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                scheduleData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                try {
                    scheduleData.setDtScoreDate(dateFormate.parse((scoreBoardViewSchedule_data.get(i).getScoredate())));
                    scheduleData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sortedList.add(scheduleData);
            }
        }

    }

    /**
     * Date-grouping version of divideDataSection: keys each row by its scoredate string and fills
     * sortedList with one copy per row. The only difference from the other groupings is that each
     * copy gets dtScoreDate set to null while dateTime is still parsed from date plus time.
     */
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> dataArray) {
        tmpDataList1.clear();
        sortedList.clear();
        for (int i = 0; i < dataArray.size(); i++) {
            // Both the loop bound and the key use their own lists, dataArray for size and
            // scoreBoardViewSchedule_data for content, so the two must be the same list, which all
            // callers pass.
            String dateKey = String.valueOf(scoreBoardViewSchedule_data.get(i).getScoredate());
            if (!tmpDataList1.contains(dateKey)) {
                tmpDataList1.add(dateKey);
                ScoreBoardViewScheduleData scheduleData = new ScoreBoardViewScheduleData();
                scheduleData.setId(scoreBoardViewSchedule_data.get(i).getId());
                scheduleData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                scheduleData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                scheduleData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                scheduleData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                scheduleData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                scheduleData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                scheduleData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                scheduleData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                scheduleData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                scheduleData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                scheduleData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                scheduleData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                scheduleData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                scheduleData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                scheduleData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                scheduleData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                scheduleData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                scheduleData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                scheduleData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                scheduleData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                scheduleData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                scheduleData.setType(scoreBoardViewSchedule_data.get(i).getType());
                scheduleData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                scheduleData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                // dtScoreDate is cleared explicitly on copies in this grouping; only dateTime
                // carries the match time.
                scheduleData.setDtScoreDate(null);
                try {
                    scheduleData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sortedList.add(scheduleData);
            } else {
                ScoreBoardViewScheduleData scheduleData = new ScoreBoardViewScheduleData();
                scheduleData.setId(scoreBoardViewSchedule_data.get(i).getId());
                scheduleData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                scheduleData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                scheduleData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                scheduleData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                scheduleData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                scheduleData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                scheduleData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                scheduleData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                scheduleData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                scheduleData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                scheduleData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                scheduleData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                scheduleData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                scheduleData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                scheduleData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                scheduleData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                scheduleData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                scheduleData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                scheduleData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                scheduleData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                scheduleData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                scheduleData.setType(scoreBoardViewSchedule_data.get(i).getType());
                scheduleData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                scheduleData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                scheduleData.setDtScoreDate(null);
                try {
                    scheduleData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sortedList.add(scheduleData);
            }
        }
    }

    /**
     * Ad callback: loads imageUrl into the banner ImageView with Glide, slides it in, and makes a
     * tap open EventDetailViewEventWebview with the link under the "WEBSITEURL" extra.
     */
    @Override
    public void getADBanner(String imageUrl, final String websiteURL) {
        final Animation slideUp = AnimationUtils.loadAnimation(ViewScheduleBeachSoccerActivity.this, R.anim.slide_up);

        ImageView imgURL = (ImageView) findViewById(R.id.imgBannerAd);

        Glide.with(ViewScheduleBeachSoccerActivity.this).load(imageUrl).into(imgURL);
        imgURL.startAnimation(slideUp);

        // websiteURL is final so the anonymous listener can capture it; every tap reuses the URL
        // from this call, and a later call replaces the listener.
        imgURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", websiteURL);
                Intent intent = new Intent(ViewScheduleBeachSoccerActivity.this, EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Turns sortedList into the adapter's dataList: it sorts with the helper for the grouping,
     * then walks the rows and puts a ListSection titled with the key before the first row of each
     * key. For example rows sorted as field A, A, B become [A header, row, row, B header, row],
     * five entries. A key that reappears after a different one gets no second header, so sections
     * are only clean when the sort places equal keys together. An unknown dataType leaves dataList
     * empty.
     */
    public void getFinalList(String dataType) {
        // Both lists are cleared first, since dataList is the object the current adapter reads and
        // tmpDataList2 must only hold headers for this pass.
        dataList.clear();
        tmpDataList2.clear();
        switch (dataType) {
            case "Time":
                // Section titles here are raw scoredate strings, which the nearest-date scroll
                // compares against later.
                Utils.sortAllDataList(sortedList);
                for (int tm = 0; tm < sortedList.size(); tm++) {
                    String key = sortedList.get(tm).getScoredate();
                    if (!tmpDataList2.contains(key)) {
                        tmpDataList2.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(sortedList.get(tm).getScoredate());
                        dataList.add(listSection);
                        // The sortedList element itself goes into dataList, followed by later rows
                        // without a header while the key repeats.
                        dataList.add(sortedList.get(tm));
                    } else {
                        dataList.add(sortedList.get(tm));
                    }
                }
                break;
            case "Field":
                // Field, Team and Division each sort with their own Utils helper and title
                // sections with the same field they key on.
                Utils.sortDataField(sortedList);
                for (int tf = 0; tf < sortedList.size(); tf++) {
                    String key = sortedList.get(tf).getFieldname();
                    if (!tmpDataList2.contains(key)) {
                        tmpDataList2.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(sortedList.get(tf).getFieldname());
                        dataList.add(listSection);
                        dataList.add(sortedList.get(tf));
                    } else {
                        dataList.add(sortedList.get(tf));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(sortedList);
                for (int tt = 0; tt < sortedList.size(); tt++) {
                    String key = sortedList.get(tt).getTeam1name();
                    if (!tmpDataList2.contains(key)) {
                        tmpDataList2.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(sortedList.get(tt).getTeam1name());
                        dataList.add(listSection);
                        dataList.add(sortedList.get(tt));
                    } else {
                        dataList.add(sortedList.get(tt));
                    }
                }
                break;
            case "Division":
                Utils.sortDataDivision(sortedList);
                for (int td = 0; td < sortedList.size(); td++) {
                    String key = sortedList.get(td).getDivisionname();
                    if (!tmpDataList2.contains(key)) {
                        tmpDataList2.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(sortedList.get(td).getDivisionname());
                        dataList.add(listSection);
                        dataList.add(sortedList.get(td));
                    } else {
                        dataList.add(sortedList.get(td));
                    }
                }
                break;
        }
    }

    /**
     * Binds every view used by this screen and registers the activity as click listener; it must
     * run after setContentView and before any request is sent, because completeTask and onClick
     * use these fields without checks.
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
        // Turns on the ListView's built-in text filtering; the search box itself filters through
        // the adapter's filter method instead.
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
        // A tap on the search field only reveals the close icon; typing is handled by the
        // TextWatcher set in onCreate.
        et_score_Search.setOnClickListener(this);

        KeyBoardUtils.hideKeyboard(this);

        // Looked up here so onCreate can hide the search box for the ScheduleList and Calendar
        // types.
        layoutSearchBox = (RelativeLayout) findViewById(R.id.layoutSearchBox);
    }

    /**
     * Closes the screen directly without calling super, so the slide-out transition given here is
     * the one used.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    /**
     * Handles every registered view: map button, the four grouping options, back, search close,
     * search field and refresh. alphaAnim is loaded once per tap and used as press feedback by
     * back and refresh.
     */
    @Override
    public void onClick(View v) {
        Animation alphaAnim = AnimationUtils.loadAnimation(ViewScheduleBeachSoccerActivity.this, R.anim.alpha);
        switch (v.getId()) {
            case R.id.btnViewmap_scheduleScore:
                // Opens the event map with this screen's eventId and finishes this screen, so
                // going back from the map does not return here.
                Intent i_map = new Intent(ViewScheduleBeachSoccerActivity.this, ViewEventMapActivity.class);
                i_map.putExtra("EVENT_ID", eventId);
                startActivity(i_map);
                finish();
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case R.id.layoutTime:
                // The choice is stored both in the field and in PrefManager, so onCreate restores
                // it next time; the radio icons change at once even when there is no data yet.
                dataType = "Time";
                prefrence.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                // Regrouping only runs once a response has supplied rows; before that the tap just
                // records the choice for completeTask to use.
                if (scoreBoardViewSchedule_data.size() > 0) {
                    divideDataSectionForTime(scoreBoardViewSchedule_data);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();

                    // Same nearest-date scroll as in completeTask: find the header matching the
                    // formatted nearest date and scroll to four entries past it, logging any
                    // failure.
                    try {
                        Date dateObj = Utils.getNearestDateFromCurrent(dataList);
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                        String output = sdf.format(dateObj);
                        int index = 0;
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i) instanceof ListSection) {
                                if (output.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                        listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(index + 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.layoutField:
                dataType = "Field";
                prefrence.setViewScheduleDataType(dataType);
                imgField.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scoreBoardViewSchedule_data.size() > 0) {
                    // Field, Division and Team taps regroup the rows already held, without a new
                    // request.
                    divideDataSection(scoreBoardViewSchedule_data, dataType);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;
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
                    viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;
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
                    viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.scoreboard_backimageView:
                scoreboard_backimageView.startAnimation(alphaAnim);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with an empty string, and searchData then
                // rebuilds the full grouped list under a new adapter.
                et_score_Search.setText("");
                searchData(dataType);
                break;
            case R.id.et_score_Search:
                img_score_close.setVisibility(View.VISIBLE);
                break;
            // Re-sends the request matching scoreBoardType with the same parameter names and
            // endpoint as onCreate, using the ids saved from the intent. The response comes back
            // through completeTask, which reselects the radio icon for dataType.
            case R.id.scoreboard_refresh:
                scoreboard_refresh.startAnimation(alphaAnim);
                if (scoreBoardType.equals("PoolPlay")) {
                    if (cd.isConnectingToInternet()) {
                        // For PoolPlay, OverAllStanding, ScheduleList and Calendar the icons are
                        // cleared while the request runs; the three beach types leave them as they
                        // were.
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                        asyncRequest.execute(Config.viewScheduleScore_poolplay_score_url);
                        imgField.startAnimation(alphaAnim);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("OverAllStanding")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("token", prefrence.getToken()));
                        params.add(new Pair<String, String>("divisionid", divisionID));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                        asyncRequest.execute(Config.viewScheduleScore_allStandings_score_url);
                        imgField.startAnimation(alphaAnim);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("ScheduleList")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                        asyncRequest.execute(Config.viewScheduleScore_list_url);
                        imgField.startAnimation(alphaAnim);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("Calendar")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        // Calendar refreshes with RESULT_GETDATE_SCHEDULE_SCORE so the
                        // selectedDate filter is applied again.
                        AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GETDATE_SCHEDULE_SCORE, 1, false);
                        asyncRequest.execute(Config.viewScheduleScore_poolplay_score_url);
                        imgField.startAnimation(alphaAnim);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else {
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreEvent")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                        asyncRequest.execute(Config.viewScheduleScore_poolplay_score_url);
                    } else {
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreTeam")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                        asyncRequest.execute(Config.viewScheduleScore_list_url);
                    } else {
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else if (scoreBoardType.equals("beachScoreBracketTeam")) {
                    if(cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("bracketid", bracketId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                        asyncRequest.execute(Config.viewScheduleScore_list_url);
                    } else {
                        Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Builds the screen, restores the saved grouping, reads the intent extras and sends the first
     * request for the given SCOREBOARD_TYPE, then wires up search. The extras must exist and
     * contain SCOREBOARD_TYPE, since both are used without null checks; an unknown type sends no
     * schedule request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard_viewschedulescore);
        // setStatusBarColor exists from API 21 (Lollipop), so older devices keep the default bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = ViewScheduleBeachSoccerActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        // Views are bound before dataType is restored and before any request starts, so the
        // response can always reach them.
        initUI();
        // Restores the last grouping chosen on this screen; completeTask needs it to be non-null.
        dataType = prefrence.getViewScheduleDataType();

        Bundle bundle = getIntent().getExtras();
        scoreBoardType = bundle.getString("SCOREBOARD_TYPE");
        eventId = bundle.getString("EVENT_ID");
        // The ad request is sent for every type, before the type-specific branch; its results come
        // back through getADBanner and getADList.
        addList.apiCallAdList("ScoreBoardViewSchedule", prefrence.getUserId(), eventId);
        // Each branch reads the extras its request needs, sets the title, and sends the request
        // only when a connection is reported, otherwise showing a toast and leaving the list
        // empty.
        if (scoreBoardType.equals("PoolPlay")) {
            eventName = bundle.getString("EVENT_NAME");
            scoreboard_title.setText(eventName);
            if (cd.isConnectingToInternet()) {
                params.add(new Pair<String, String>("eventid", eventId));
                params.add(new Pair<String, String>("ispublicside", "1"));
                params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                asyncRequest.execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreBoardType.equals("OverAllStanding")) {
            divisionID = bundle.getString("DIVISION_ID");
            divisionName = bundle.getString("DIVISION_NAME");
            scoreboard_title.setText(divisionName);
            if (cd.isConnectingToInternet()) {
                params.add(new Pair<String, String>("token", prefrence.getToken()));
                params.add(new Pair<String, String>("divisionid", divisionID));
                params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                asyncRequest.execute(Config.viewScheduleScore_allStandings_score_url);
            } else {
                Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreBoardType.equals("ScheduleList")) {
            // Team schedules and calendar days hide the search box.
            layoutSearchBox.setVisibility(View.GONE);
            teamId = bundle.getString("TEAM_ID");
            teamName = bundle.getString("TEAM_NAME");
            scoreboard_title.setText(teamName);
            if (cd.isConnectingToInternet()) {
                params.add(new Pair<String, String>("teamid", teamId));
                params.add(new Pair<String, String>("ispublicside", "1"));
                params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                asyncRequest.execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreBoardType.equals("Calendar")) {
            layoutSearchBox.setVisibility(View.GONE);
            eventId = bundle.getString("EVENT_ID");
            eventName = bundle.getString("EVENT_NAME");
            // The date used by completeTask to keep only that day's matches.
            selectedDate = bundle.getString("EVENT_DATE");
            scoreboard_title.setText(eventName);
            if (cd.isConnectingToInternet()) {
                params.add(new Pair<String, String>("eventid", eventId));
                params.add(new Pair<String, String>("ispublicside", "1"));
                params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GETDATE_SCHEDULE_SCORE, 1, false);
                asyncRequest.execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreBoardType.equals("beachScoreEvent")) {
            eventName = bundle.getString("EVENT_NAME");
            ispoolplay = bundle.getString("ISPOOLPLAY");
            scoreboard_title.setText(eventName);
            if (cd.isConnectingToInternet()) {
                params.add(new Pair<String, String>("eventid", eventId));
                params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                params.add(new Pair<String, String>("ispublicside", "1"));
                params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                asyncRequest.execute(Config.viewScheduleScore_poolplay_score_url);
            } else {
                Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreBoardType.equals("beachScoreTeam")) {
            teamId = bundle.getString("TEAM_ID");
            teamName = bundle.getString("TEAM_NAME");
            ispoolplay = bundle.getString("ISPOOLPLAY");
            scoreboard_title.setText(teamName);
            if (cd.isConnectingToInternet()) {
                params.add(new Pair<String, String>("teamid", teamId));
                params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                params.add(new Pair<String, String>("ispublicside", "1"));
                params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                asyncRequest.execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else if (scoreBoardType.equals("beachScoreBracketTeam")) {
            teamId = bundle.getString("TEAM_ID");
            teamName = bundle.getString("TEAM_NAME");
            ispoolplay = bundle.getString("ISPOOLPLAY");
            bracketId = bundle.getString("BRACKET_ID");
            scoreboard_title.setText(teamName);
            if(cd.isConnectingToInternet()) {
                params.add(new Pair<String, String>("teamid", teamId));
                params.add(new Pair<String, String>("bracketid", bracketId));
                params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                params.add(new Pair<String, String>("ispublicside", "1"));
                params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                AsyncVolleyRequest asyncRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), ViewScheduleBeachSoccerActivity.this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false);
                asyncRequest.execute(Config.viewScheduleScore_list_url);
            } else {
                Toast.makeText(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

        // The tracked screen name is the resource string followed by eventName; for types that
        // never set eventName, string concatenation appends the text "null".
        MyApplication.setScreenTracking(ViewScheduleBeachSoccerActivity.this, getResources().getString(R.string.view_schedule_screen) + eventName, "ViewScheduleBeachSoccerActivity");

        et_score_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering goes through the current adapter; before the first response there is
                // none, and the resulting exception is caught and logged.
                try {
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

        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action hides the close icon and the keyboard and consumes
                // the event; other actions return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    img_score_close.setVisibility(View.GONE);
                    InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
     * Rebuilds the whole grouped list from scoreBoardViewSchedule_data after the search text is
     * cleared, creating a new adapter. "Time" uses the date grouping; every other value goes
     * through divideDataSection, and a value outside Field, Division and Team then yields an empty
     * dataList from getFinalList.
     */
    public void searchData(String dataType) {
        switch (dataType) {
            case "Time":
                divideDataSectionForTime(scoreBoardViewSchedule_data);
                Utils.sortAllDataList(sortedList);
                getFinalList(dataType);
                viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                viewScheduleAdapter.notifyDataSetChanged();
                break;
            default:
                divideDataSection(scoreBoardViewSchedule_data, dataType);
                Utils.sortAllDataList(sortedList);
                getFinalList(dataType);
                viewScheduleAdapter = new ScheduleScoreBeachSoccerAdapter(ViewScheduleBeachSoccerActivity.this, dataList, scoreBoardType);
                listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                viewScheduleAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Same header-building as getFinalList, but over a list the caller passes in, which is sorted
     * in place. The caller's own row objects, not copies, are placed in dataList, so the adapter
     * and the caller then share them. It clears dataList, so the current adapter's content changes
     * too.
     */
    public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> dataArray) {
        dataList.clear();
        tmpDataList2.clear();
        switch (dataType) {
            case "Time":
                Utils.sortAllDataList(dataArray);
                for (int tm = 0; tm < dataArray.size(); tm++) {
                    String key = dataArray.get(tm).getScoredate();
                    if (!tmpDataList2.contains(key)) {
                        tmpDataList2.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dataArray.get(tm).getScoredate());
                        dataList.add(listSection);
                        dataList.add(dataArray.get(tm));
                    } else {
                        dataList.add(dataArray.get(tm));
                    }
                }
                break;
            case "Field":
                Utils.sortDataField(dataArray);
                for (int tf = 0; tf < dataArray.size(); tf++) {
                    String key = dataArray.get(tf).getFieldname();
                    if (!tmpDataList2.contains(key)) {
                        tmpDataList2.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dataArray.get(tf).getFieldname());
                        dataList.add(listSection);
                        dataList.add(dataArray.get(tf));
                    } else {
                        dataList.add(dataArray.get(tf));
                    }
                }
                break;
            case "Team":
                Utils.sortDataTeam(dataArray);
                for (int tt = 0; tt < dataArray.size(); tt++) {
                    String key = dataArray.get(tt).getTeam1name();
                    if (!tmpDataList2.contains(key)) {
                        tmpDataList2.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dataArray.get(tt).getTeam1name());
                        dataList.add(listSection);
                        dataList.add(dataArray.get(tt));
                    } else {
                        dataList.add(dataArray.get(tt));
                    }
                }
                break;
            case "Division":
                Utils.sortDataDivision(dataArray);
                for (int td = 0; td < dataArray.size(); td++) {
                    String key = dataArray.get(td).getDivisionname();
                    if (!tmpDataList2.contains(key)) {
                        tmpDataList2.add(key);
                        ListSection listSection = new ListSection();
                        listSection.setTitle(dataArray.get(td).getDivisionname());
                        dataList.add(listSection);
                        dataList.add(dataArray.get(td));
                    } else {
                        dataList.add(dataArray.get(td));
                    }
                }
                break;
        }
    }

    /**
     * Ad list results are ignored; only getADBanner acts on data from the ad API.
     */
    @Override
    public void getADList(ArrayList<AdListData> data) {

    }

}
