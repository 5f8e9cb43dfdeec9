/*
 * Shows a fetched game schedule as a sectioned list that the user can group by date, field,
 * division or first-listed team. onCreate reads the board type and ids from the intent extras,
 * picks an endpoint and starts an AsyncVolleyRequest, and the JSON reply comes back through
 * completeTask under one of two result codes. completeTask copies each game into
 * scoreBoardViewSchedule_data, keeping only the selected date in calendar mode or only the
 * referee's own games in referee mode. The current grouping then runs divideDataSection or
 * divideDataSectionForTime to fill sortedList, and getFinalList turns that into dataList, which
 * backs a freshly built adapter. The grouping choice lives in dataType and is saved through
 * PrefManager so the next launch reuses it; the radio rows, the search box and the refresh button
 * all rebuild or refetch through these same shared lists.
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
import com.lanlenor.pabs.adapter.ViewScheduleOtherHalvesAdapter;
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
 * Acts as its own click listener, as the network callback target (CompleteTaskListner) and as the
 * ad callback target (ADListListner). Each request made here passes this as the listener, so every
 * reply lands in completeTask and every ad result lands in getADBanner or getADList.
 */
public class ViewScheduleOtherHalvesActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner,ADListListner {

    /**
     * Holds persisted settings. This activity reads and writes the chosen grouping (dataType) here
     * and reads the user id for the ad request.
     */
    private PrefManager prefrence = new PrefManager(this);
    /**
     * Checked before every network call in onCreate and on refresh. When it reports no connection,
     * the code shows a toast and sends no request.
     */
    private ConnectionDetector cd = new ConnectionDetector(this);
    /**
     * Ad loader bound to this activity as both context and listener. onCreate calls apiCallAdList,
     * and the results arrive in getADBanner and getADList.
     */
    private AdListAPI addList=new AdListAPI(this,this);
    /**
     * Result code for the ordinary schedule fetch. completeTask keeps every returned game, or in
     * referee mode only the games that list this referee.
     */
    public final int RESULT_GET_SCHEDULE_SCORE=0;
    /**
     * Result code used only by the calendar board type, in onCreate and on refresh. completeTask
     * then keeps only the games whose scoredate text equals selectedDate.
     */
    public final int RESULT_GETDATE_SCHEDULE_SCORE=1;

    /**
     * One shared parameter list. Each request below appends its key/value pairs to it and hands
     * the whole list to AsyncVolleyRequest.
     */
    private List<Pair<String, String>> params = new ArrayList<>();

    private Button btnViewmap_scheduleScore;
    private RelativeLayout layoutSearchBox;
    private ImageView scoreboard_backimageView, scoreboard_refresh, imgTime, imgField, imgDivision, imgTeam, img_score_close;
    private LinearLayout layoutTime, layoutField, layoutDivision, layoutTeam;
    private TextView scoreboard_title;
    private ListView listview_ScoreBoard_viewSchedulecore;
    private EditText et_score_Search;

    /**
     * The rows the adapter shows: ListSection headers mixed with ScoreBoardViewScheduleData games.
     * getFinalList and searchDataList clear it and rebuild it in place, and every adapter built
     * here is given this same list object.
     */
    private List<ListData> dataList = new ArrayList<>();
    /**
     * Re-created after each rebuild, never just refreshed. It stays null until the first
     * successful grouping, which the search watcher in onCreate has to tolerate.
     */
    private ViewScheduleOtherHalvesAdapter viewScheduleAdapter;

    /**
     * Current grouping key: "Time", "Field", "Division" or "Team". It is loaded from preferences
     * in onCreate, changed by the four radio rows, and switched on by completeTask, searchData and
     * getFinalList.
     */
    public String dataType;
    /**
     * Values copied from intent extras in onCreate. Which of them get filled depends on
     * scoreBoardType: team ids for the team-based types, the event id for event-based types, and
     * refereeName only for "Referee".
     */
    private String message, refereeName, eventName, teamName, teamId, scoreBoardType, eventId, divisionName, ispoolplay, bracketId;
    /**
     * Boxed success flag from the last parsed response. If the field is absent from the JSON,
     * unboxing it in the if throws NullPointerException, and completeTask's catch absorbs that.
     */
    private Boolean success;

    /**
     * Master copy of the games from the latest response, after the date or referee filter. Every
     * regrouping starts from this list, and it is cleared at the top of each completeTask branch.
     */
    private ArrayList<ScoreBoardViewScheduleData> scoreBoardViewSchedule_data = new ArrayList<>();
    /**
     * Working copy built by the divide methods: one fresh ScoreBoardViewScheduleData per master
     * row. It is then sorted, and getFinalList interleaves it with section headers.
     */
    private ArrayList<ScoreBoardViewScheduleData> sortedList = new ArrayList<>();
    /**
     * Not read or written by any method in this class.
     */
    private ArrayList<ScoreBoardViewScheduleData> filterDataList = new ArrayList<>();
    /**
     * Collects the distinct grouping keys seen by the divide methods, in first-seen order. It is
     * cleared at the start of each divide call.
     */
    private ArrayList<String> tmpDataList1 = new ArrayList<>();
    /**
     * Collects the section titles already emitted by getFinalList and searchDataList. Each key
     * gets one header, at its first occurrence.
     */
    private ArrayList<String> tmpDataList2 = new ArrayList<>();
    /**
     * Parses the scoredate text plus a space plus the scoretime text into a single Date. The
     * pattern uses a 12-hour hour and an AM/PM marker, so scoretime must look like two-digit hour,
     * colon, minutes, space, marker. Locale.US makes the marker parse in English.
     */
    private DateFormat formate = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
    /**
     * Parses scoredate alone into the day-only Date stored as dtScoreDate.
     */
    private DateFormat dateFormate = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * divisionID is sent on the "OverAllStanding" requests. selectedDate is read only in calendar
     * mode and is compared as exact text against each game's scoredate.
     */
    private String divisionID, selectedDate;

    /**
     * Network callback for every request this activity starts. It parses the JSON into
     * ScoreBoardViewScheduleMainObject, rebuilds scoreBoardViewSchedule_data, then regroups and
     * redisplays using the current dataType. A failed or empty reply shows the server message and
     * resets the radio icons.
     */
    @Override
    public void completeTask(String result, int resultCode) {
        // The two branches differ only in their filter. RESULT_GETDATE keeps rows by date and
        // skips copying the referee and scorekeeper lists; RESULT_GET copies those lists and
        // applies the referee filter.
        switch (resultCode) {
//==========================RESULT_GETDATE_SCHEDULE_SCORE==========================
            case RESULT_GETDATE_SCHEDULE_SCORE:
                // Cleared before parsing, so a failed parse leaves the master list empty or
                // holding only the rows added before the failure.
                scoreBoardViewSchedule_data.clear();
                try {
                    // Gson reads any Date-typed fields with Utils.apiDateFormate. Pretty printing
                    // only affects Gson output, not parsing. An empty response makes fromJson
                    // return null, and the next line's call then throws NullPointerException,
                    // which is caught below.
                    ScoreBoardViewScheduleMainObject gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result, ScoreBoardViewScheduleMainObject.class);
                    success = gson.getSuccess();
                    // Only a successful reply with at least one game is copied. Anything else
                    // falls into the else branch, which toasts the server message.
                    if (success && gson.getData().size() > 0) {
                        // Calendar mode expects selectedDate from the EVENT_DATE extra. When it is
                        // the empty string, nothing is copied and the list stays empty even though
                        // the reply succeeded.
                        if (selectedDate.length() > 0) {
                            // Copies each game field by field into a new bean, then adds the two
                            // parsed Date values. No referee or scorekeeper lists are copied in
                            // this branch.
                            for (int i = 0; i < gson.getData().size(); i++) {
                                ScoreBoardViewScheduleData scoreData = new ScoreBoardViewScheduleData();
                                scoreData.setId(gson.getData().get(i).getId());
                                scoreData.setScoredate(gson.getData().get(i).getScoredate());
                                scoreData.setFieldname(gson.getData().get(i).getFieldname());
                                scoreData.setTeam1id(gson.getData().get(i).getTeam1id());
                                scoreData.setTeam2id(gson.getData().get(i).getTeam2id());
                                scoreData.setScoretime(gson.getData().get(i).getScoretime());
                                scoreData.setTeam1name(gson.getData().get(i).getTeam1name());
                                scoreData.setTeam1score(gson.getData().get(i).getTeam1score());
                                scoreData.setTeam2name(gson.getData().get(i).getTeam2name());
                                scoreData.setTeam2score(gson.getData().get(i).getTeam2score());
                                scoreData.setStatus(gson.getData().get(i).getStatus());
                                scoreData.setPoolid(gson.getData().get(i).getPoolid());
                                scoreData.setPoolname(gson.getData().get(i).getPoolname());
                                scoreData.setDivisionid(gson.getData().get(i).getDivisionid());
                                scoreData.setDivisionname(gson.getData().get(i).getDivisionname());
                                scoreData.setTimeupdated(gson.getData().get(i).getTimeupdated());
                                scoreData.setTeam1overtimescore(gson.getData().get(i).getTeam1overtimescore());
                                scoreData.setTeam2overtimescore(gson.getData().get(i).getTeam2overtimescore());
                                scoreData.setTeam1pkscore(gson.getData().get(i).getTeam1pkscore());
                                scoreData.setTeam2pkscore(gson.getData().get(i).getTeam2pkscore());
                                scoreData.setTeam1point(gson.getData().get(i).getTeam1point());
                                scoreData.setTeam2point(gson.getData().get(i).getTeam2point());
                                scoreData.setType(gson.getData().get(i).getType());
                                scoreData.setTeam1q1(gson.getData().get(i).getTeam1q1());
                                scoreData.setTeam1q2(gson.getData().get(i).getTeam1q2());
                                scoreData.setTeam1q3(gson.getData().get(i).getTeam1q3());
                                scoreData.setTeam1q4(gson.getData().get(i).getTeam1q4());
                                scoreData.setTeam1t(gson.getData().get(i).getTeam1t());
                                scoreData.setTeam2q1(gson.getData().get(i).getTeam2q1());
                                scoreData.setTeam2q2(gson.getData().get(i).getTeam2q2());
                                scoreData.setTeam2q3(gson.getData().get(i).getTeam2q3());
                                scoreData.setTeam2q4(gson.getData().get(i).getTeam2q4());
                                scoreData.setTeam2t(gson.getData().get(i).getTeam2t());
                                scoreData.setTeam1image(gson.getData().get(i).getTeam1image());
                                scoreData.setTeam2image(gson.getData().get(i).getTeam2image());
                                scoreData.setMatchnumber(gson.getData().get(i).getMatchnumber());
                                scoreData.setTeam1h1(gson.getData().get(i).getTeam1h1());
                                scoreData.setTeam1h2(gson.getData().get(i).getTeam1h2());
                                scoreData.setTeam2h1(gson.getData().get(i).getTeam2h1());
                                scoreData.setTeam2h2(gson.getData().get(i).getTeam2h2());
                                scoreData.setTeam1v1(gson.getData().get(i).getTeam1v1());
                                scoreData.setTeam1v2(gson.getData().get(i).getTeam1v2());
                                scoreData.setTeam1v3(gson.getData().get(i).getTeam1v3());
                                scoreData.setTeam1v4(gson.getData().get(i).getTeam1v4());
                                scoreData.setTeam1v5(gson.getData().get(i).getTeam1v5());
                                scoreData.setTeam2v1(gson.getData().get(i).getTeam2v1());
                                scoreData.setTeam2v2(gson.getData().get(i).getTeam2v2());
                                scoreData.setTeam2v3(gson.getData().get(i).getTeam2v3());
                                scoreData.setTeam2v4(gson.getData().get(i).getTeam2v4());
                                scoreData.setTeam2v5(gson.getData().get(i).getTeam2v5());
                                try {
                                    // Both Date fields are parsed from the text fields. If either
                                    // string does not match its pattern, the ParseException is
                                    // printed and the row keeps whatever was set before it, but
                                    // the row is still added.
                                    scoreData.setDtScoreDate(dateFormate.parse(gson.getData().get(i).getScoredate()));
                                    scoreData.setDateTime(formate.parse(gson.getData().get(i).getScoredate() + " " + gson.getData().get(i).getScoretime()));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The comparison is plain String.equals, so selectedDate must
                                // match the scoredate text character for character. For example,
                                // with 6 games returned and 2 on the selected date, only those 2
                                // enter scoreBoardViewSchedule_data.
                                if (selectedDate.equals(gson.getData().get(i).getScoredate()))
                                    scoreBoardViewSchedule_data.add(scoreData);
                            }
                        }
                    } else {
                        // Runs when success is false or the data list is empty. The toast shows
                        // whatever message the server sent.
                        message = gson.getMessage();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        // Both outcomes of this test hide the map button, so it is hidden for
                        // every board type once a reply is empty or unsuccessful.
                        if (scoreBoardType.equals("ScoreKeeper"))
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        else
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        // All four grouping icons go back to unselected, so no grouping looks
                        // active over a list that was not rebuilt.
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    // Null fields and malformed JSON are only printed. Control still reaches the
                    // grouping switch below, which then works with whatever rows were added.
                    e.printStackTrace();
                }
                // Regroups using the saved or last chosen grouping. Each case does nothing when
                // the list is empty, so the ListView keeps its previous adapter and rows.
                switch (dataType) {
                    case "Time":
//========================================SCORE GETSCHEDULEDATE FILTER TIME DATA===================================
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // The pipeline order matters. The divide step fills sortedList, the
                            // sort orders it, and getFinalList inserts headers into dataList,
                            // which the new adapter then wraps. Running getFinalList first would
                            // show a stale or empty sortedList.
                            divideDataSectionForTime(scoreBoardViewSchedule_data);
                            // The sort rules live in Utils. For the "Time" case, getFinalList runs
                            // this same sort again before adding headers.
                            Utils.sortAllDataList(sortedList);
                            // Rebuilds dataList in place. Because each new adapter is handed that
                            // same list object, the adapter sees its contents.
                            getFinalList(dataType);
                            // A new adapter each time also resets any search filter applied to the
                            // old one.
                            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                            try {
                                // Asks Utils for the date in dataList nearest to now. It is
                                // formatted the same way as the section titles so the matching
                                // header can be found.
                                Date d = Utils.getNearestDateFromCurrent(dataList);
                                // Uses the same month/day/year text shape as scoredate, which
                                // getFinalList uses as section titles. That is what lets the
                                // header comparison below match.
                                String dateTime = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(d);
                                // If no header matches, pos stays 0 and the list scrolls to the
                                // top.
                                int pos = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    // Only header rows are compared. Game rows sit between headers
                                    // and have no title.
                                    if (dataList.get(i) instanceof ListSection) {
                                        if (dateTime.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                            pos = i;
                                            break;
                                        }
                                    }
                                }
                                // In this calendar branch the scroll target is the header itself.
                                // The other "Time" paths scroll four rows past it.
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(pos);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "Field":
//========================================SCORE GETSCHEDULEDATE FILTER FIELD DATA===================================
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // "Field", "Division" and "Team" share divideDataSection, which only
                            // copies rows. The actual grouping by key happens in getFinalList's
                            // type-specific sort and header insertion.
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Division":
//========================================SCORE GETSCHEDULEDATE FILTER DIVISION DATA===================================
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Same pipeline as "Field". getFinalList sorts by division name and
                            // starts a header at each new division name.
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Team":
//========================================SCORE GETSCHEDULEDATE FILTER TEAM DATA===================================
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Same pipeline. Games are grouped under team1name only, so a game
                            // appears under its first-listed team and not under its opponent.
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
//==========================RESULT_GET_SCHEDULE_SCORE==========================
            case RESULT_GET_SCHEDULE_SCORE:
                // Ordinary fetch path, used by every board type except calendar. The master list
                // is reset before the new reply is read.
                scoreBoardViewSchedule_data.clear();
                try {
                    // Same Gson setup as the calendar branch. A null result or malformed JSON
                    // surfaces as an exception caught below.
                    ScoreBoardViewScheduleMainObject gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create().fromJson(result, ScoreBoardViewScheduleMainObject.class);
                    success = gson.getSuccess();
                    // Unlike the calendar branch, there is no date filter here. Every game is
                    // copied, and only the referee filter further down can drop rows.
                    if (success && gson.getData().size() > 0) {
                        for (int i = 0; i < gson.getData().size(); i++) {
                            ScoreBoardViewScheduleData scoreData = new ScoreBoardViewScheduleData();
                            scoreData.setId(gson.getData().get(i).getId());
                            scoreData.setScoredate(gson.getData().get(i).getScoredate());
                            scoreData.setFieldname(gson.getData().get(i).getFieldname());
                            scoreData.setTeam1id(gson.getData().get(i).getTeam1id());
                            scoreData.setTeam2id(gson.getData().get(i).getTeam2id());
                            scoreData.setScoretime(gson.getData().get(i).getScoretime());
                            scoreData.setTeam1name(gson.getData().get(i).getTeam1name());
                            scoreData.setTeam1score(gson.getData().get(i).getTeam1score());
                            scoreData.setTeam2name(gson.getData().get(i).getTeam2name());
                            scoreData.setTeam2score(gson.getData().get(i).getTeam2score());
                            scoreData.setStatus(gson.getData().get(i).getStatus());
                            scoreData.setPoolid(gson.getData().get(i).getPoolid());
                            scoreData.setPoolname(gson.getData().get(i).getPoolname());
                            scoreData.setDivisionid(gson.getData().get(i).getDivisionid());
                            scoreData.setDivisionname(gson.getData().get(i).getDivisionname());
                            scoreData.setTimeupdated(gson.getData().get(i).getTimeupdated());
                            scoreData.setTeam1overtimescore(gson.getData().get(i).getTeam1overtimescore());
                            scoreData.setTeam2overtimescore(gson.getData().get(i).getTeam2overtimescore());
                            scoreData.setTeam1pkscore(gson.getData().get(i).getTeam1pkscore());
                            scoreData.setTeam2pkscore(gson.getData().get(i).getTeam2pkscore());
                            scoreData.setTeam1point(gson.getData().get(i).getTeam1point());
                            scoreData.setTeam2point(gson.getData().get(i).getTeam2point());
                            scoreData.setType(gson.getData().get(i).getType());
                            scoreData.setTeam1q1(gson.getData().get(i).getTeam1q1());
                            scoreData.setTeam1q2(gson.getData().get(i).getTeam1q2());
                            scoreData.setTeam1q3(gson.getData().get(i).getTeam1q3());
                            scoreData.setTeam1q4(gson.getData().get(i).getTeam1q4());
                            scoreData.setTeam1t(gson.getData().get(i).getTeam1t());
                            scoreData.setTeam2q1(gson.getData().get(i).getTeam2q1());
                            scoreData.setTeam2q2(gson.getData().get(i).getTeam2q2());
                            scoreData.setTeam2q3(gson.getData().get(i).getTeam2q3());
                            scoreData.setTeam2q4(gson.getData().get(i).getTeam2q4());
                            scoreData.setTeam2t(gson.getData().get(i).getTeam2t());
                            // First stores the parsed referee and scorekeeper lists on the bean.
                            // The loops below read their sizes from these, then replace them with
                            // rebuilt lists.
                            scoreData.setRefereeList(gson.getData().get(i).getRefereeList());
                            scoreData.setScoreKeeperList(gson.getData().get(i).getScoreKeeperList());
                            scoreData.setTeam1image(gson.getData().get(i).getTeam1image());
                            scoreData.setTeam2image(gson.getData().get(i).getTeam2image());
                            scoreData.setMatchnumber(gson.getData().get(i).getMatchnumber());
                            scoreData.setTeam1h1(gson.getData().get(i).getTeam1h1());
                            scoreData.setTeam1h2(gson.getData().get(i).getTeam1h2());
                            scoreData.setTeam2h1(gson.getData().get(i).getTeam2h1());
                            scoreData.setTeam2h2(gson.getData().get(i).getTeam2h2());
                            scoreData.setTeam1v1(gson.getData().get(i).getTeam1v1());
                            scoreData.setTeam1v2(gson.getData().get(i).getTeam1v2());
                            scoreData.setTeam1v3(gson.getData().get(i).getTeam1v3());
                            scoreData.setTeam1v4(gson.getData().get(i).getTeam1v4());
                            scoreData.setTeam1v5(gson.getData().get(i).getTeam1v5());
                            scoreData.setTeam2v1(gson.getData().get(i).getTeam2v1());
                            scoreData.setTeam2v2(gson.getData().get(i).getTeam2v2());
                            scoreData.setTeam2v3(gson.getData().get(i).getTeam2v3());
                            scoreData.setTeam2v4(gson.getData().get(i).getTeam2v4());
                            scoreData.setTeam2v5(gson.getData().get(i).getTeam2v5());
                            // Date parsing failures are printed and the row is kept with unset
                            // dates. The sort helpers in Utils then receive such rows as they are.
                            try {
                                scoreData.setDtScoreDate(dateFormate.parse(gson.getData().get(i).getScoredate()));
                                scoreData.setDateTime(formate.parse(gson.getData().get(i).getScoredate() + " " + gson.getData().get(i).getScoretime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Rebuilds the referee list as new EditScoreRefereeModel objects
                            // carrying only refid and scoreid from the parsed entries. A null
                            // parsed list makes size() throw, which ends the whole loop through
                            // the outer catch.
                            ArrayList<EditScoreRefereeModel> list = new ArrayList<>();
                            for (int j = 0; j < scoreData.getRefereeList().size(); j++) {
                                EditScoreRefereeModel model = new EditScoreRefereeModel();
                                model.setRefid(gson.getData().get(i).getRefereeList().get(j).getRefid());
                                model.setScoreid(gson.getData().get(i).getRefereeList().get(j).getScoreid());
                                list.add(model);
                            }
                            scoreData.setRefereeList(list);

                            // Rebuilds the scorekeeper list the same way, keeping only
                            // scorekeeperid and scoreid for each entry.
                            ArrayList<EditScoreScoreKeeperModel> listScoreKeeper = new ArrayList<>();
                            for (int j = 0; j < scoreData.getScoreKeeperList().size(); j++) {
                                EditScoreScoreKeeperModel model = new EditScoreScoreKeeperModel();
                                model.setScorekeeperid(gson.getData().get(i).getScoreKeeperList().get(j).getScorekeeperid());
                                model.setScoreid(gson.getData().get(i).getScoreKeeperList().get(j).getScoreid());
                                listScoreKeeper.add(model);
                            }
                            scoreData.setScoreKeeperList(listScoreKeeper);
                            // In referee mode a game is added once for each of its referee entries
                            // whose refid equals refereeName, the REFEREE_NAME extra. Every other
                            // board type adds each game exactly once.
                            if (scoreBoardType.equals("Referee")) {
                                for (int j = 0; j < list.size(); j++) {
                                        if (list.get(j).getRefid().equals(refereeName))
                                        scoreBoardViewSchedule_data.add(scoreData);
                                }
                            } else
                                scoreBoardViewSchedule_data.add(scoreData);

                        }
                    } else {
                        // Empty or unsuccessful reply: the server message is toasted, the map
                        // button is hidden and all four icons are reset.
                        message = gson.getMessage();
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        if (scoreBoardType.equals("ScoreKeeper"))
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        else
                            btnViewmap_scheduleScore.setVisibility(View.GONE);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    // Parse failures are printed only. Rows added before the failure still flow
                    // into the grouping switch.
                    e.printStackTrace();
                }
                // Same grouping dispatch as the calendar branch, run on the freshly filled master
                // list.
                switch (dataType) {
                    case "Time":
//========================================SCORE SCHEDULE FILTER TIME DATA===================================
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // The date grouping pipeline: divide, sort, add headers, then attach a
                            // new adapter over dataList.
                            divideDataSectionForTime(scoreBoardViewSchedule_data);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                            try {
                                // Finds the header for the date nearest to now, as in the calendar
                                // branch. Any exception, for example a null date from Utils, is
                                // printed and the scroll is skipped.
                                Date d = Utils.getNearestDateFromCurrent(dataList);
                                String dateTime = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(d);
                                int pos = 0;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (dataList.get(i) instanceof ListSection) {
                                        if (dateTime.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                            pos = i;
                                            break;
                                        }
                                    }
                                }
                                // Scrolls to four rows past the matching header. For a header at
                                // index 10 the target is index 14. If no header matches, the
                                // target is 4.
                                listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(pos + 4);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "Field":
//========================================SCORE SCHEDULE FILTER FIELD DATA===================================
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgField.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Field grouping: divideDataSection copies the rows, then getFinalList
                            // sorts by field name and starts a header at each new name.
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Division":
//========================================SCORE SCHEDULE FILTER DIVISION DATA===================================
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgDivision.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Division grouping, using the same copy, sort and header steps with
                            // the division name as the key.
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "Team":
//========================================SCORE SCHEDULE FILTER TEAM DATA===================================
                        if (scoreBoardViewSchedule_data.size() > 0) {
                            imgTeam.setImageResource(R.drawable.ic_action_selected_radio);
                            imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                            imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                            // Team grouping, keyed on team1name.
                            divideDataSection(scoreBoardViewSchedule_data, dataType);
                            Utils.sortAllDataList(sortedList);
                            getFinalList(dataType);
                            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                            viewScheduleAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
        }
    }

    //==========================DATATYPE FILTER DATA INTO SECTION===================================
    public void divideDataSection(ArrayList<ScoreBoardViewScheduleData> list, String dataType) {
        // Copies every row of the master list into a fresh sortedList and records each distinct
        // grouping key in tmpDataList1. Both branches below build identical copies, so each input
        // row appears exactly once in sortedList, in input order. For example, fields F1, F2, F1
        // give three copies in sortedList and tmpDataList1 = [F1, F2].
        String str1 = "";
        // Both working lists are reset, so repeated regrouping does not pile up copies.
        tmpDataList1.clear();
        sortedList.clear();
        // The loop is bounded by list.size(), but the copies below read
        // scoreBoardViewSchedule_data by the same index. Every call in this class passes that
        // field, so the two always line up.
        for (int i = 0; i < list.size(); i++) {
            // Picks the key for this grouping. String.valueOf turns a null name into the text
            // "null". Any other dataType leaves str1 at its previous value.
            switch (dataType) {
                case "Field":
                    str1 = String.valueOf(list.get(i).getFieldname());
                    break;
                case "Division":
                    str1 = String.valueOf(list.get(i).getDivisionname());
                    break;
                case "Team":
                    str1 = String.valueOf(list.get(i).getTeam1name());
                    break;
            }
            // The first time a key is seen, it is recorded in tmpDataList1. The copy made
            // afterwards is the same in either branch.
            if (!tmpDataList1.contains(str1)) {
                tmpDataList1.add(str1);
                ScoreBoardViewScheduleData scoreData = new ScoreBoardViewScheduleData();
                // Copies the row field by field rather than reusing the master object. This way,
                // sorting sortedList reorders independent beans and leaves the master list's
                // objects as they were.
                scoreData.setId(scoreBoardViewSchedule_data.get(i).getId());
                scoreData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                scoreData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                scoreData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                scoreData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                scoreData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                scoreData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                scoreData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                scoreData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                scoreData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                scoreData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                scoreData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                scoreData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                scoreData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                scoreData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                scoreData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                scoreData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                scoreData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                scoreData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                scoreData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                scoreData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                scoreData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                scoreData.setType(scoreBoardViewSchedule_data.get(i).getType());
                scoreData.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                scoreData.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                scoreData.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                scoreData.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                scoreData.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                scoreData.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                scoreData.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                scoreData.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                scoreData.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                scoreData.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                // Hands over whatever referee and scorekeeper list objects the getters return. The
                // element models are not cloned here.
                scoreData.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                scoreData.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());
                scoreData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                scoreData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                scoreData.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
                scoreData.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                scoreData.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
                scoreData.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                scoreData.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());
                scoreData.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                scoreData.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                scoreData.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                scoreData.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                scoreData.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());
                scoreData.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                scoreData.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                scoreData.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                scoreData.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                scoreData.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());
                // Re-derives both Date fields from the text, so the copies carry parsed dates even
                // if the master row's dates were not set.
                try {
                    scoreData.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule_data.get(i).getScoredate()));
                    scoreData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Adds the new copy for a key seen for the first time.
                sortedList.add(scoreData);
            } else {
                // Same copy for a repeated key. Rows with repeated keys stay in sortedList, and
                // getFinalList later places them under the header of their key.
                ScoreBoardViewScheduleData scoreData = new ScoreBoardViewScheduleData();
                scoreData.setId(scoreBoardViewSchedule_data.get(i).getId());
                scoreData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                scoreData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                scoreData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                scoreData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                scoreData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                scoreData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                scoreData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                scoreData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                scoreData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                scoreData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                scoreData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                scoreData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                scoreData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                scoreData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                scoreData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                scoreData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                scoreData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                scoreData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                scoreData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                scoreData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                scoreData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                scoreData.setType(scoreBoardViewSchedule_data.get(i).getType());
                scoreData.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                scoreData.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                scoreData.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                scoreData.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                scoreData.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                scoreData.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                scoreData.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                scoreData.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                scoreData.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                scoreData.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                scoreData.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                scoreData.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());
                scoreData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                scoreData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                scoreData.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
                scoreData.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                scoreData.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
                scoreData.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                scoreData.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());
                scoreData.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                scoreData.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                scoreData.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                scoreData.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                scoreData.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());
                scoreData.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                scoreData.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                scoreData.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                scoreData.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                scoreData.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());
                try {
                    scoreData.setDtScoreDate(dateFormate.parse(scoreBoardViewSchedule_data.get(i).getScoredate()));
                    scoreData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sortedList.add(scoreData);
            }
        }
    }

    //==========================TIME FILTER DATA INTO SECTION===================================
    public void divideDataSectionForTime(ArrayList<ScoreBoardViewScheduleData> list) {
        // Copies the master list into sortedList for date grouping. Each distinct scoredate text
        // is recorded in tmpDataList1, and every row gets one copy, the same in both branches.
        tmpDataList1.clear();
        sortedList.clear();
        for (int i = 0; i < list.size(); i++) {
            // The key is the raw scoredate text, read from the master list by this loop's index.
            // All callers pass that same list, so the index stays in range.
            String str1 = String.valueOf(scoreBoardViewSchedule_data.get(i).getScoredate());
            // Only the key bookkeeping depends on this test. Each row is copied whether or not its
            // date was seen before.
            if (!tmpDataList1.contains(str1)) {
                tmpDataList1.add(str1);
                ScoreBoardViewScheduleData scoreData = new ScoreBoardViewScheduleData();
                scoreData.setId(scoreBoardViewSchedule_data.get(i).getId());
                scoreData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                scoreData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                scoreData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                scoreData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                scoreData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                scoreData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                scoreData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                scoreData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                scoreData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                scoreData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                scoreData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                scoreData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                scoreData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                scoreData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                scoreData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                scoreData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                scoreData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                scoreData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                scoreData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                scoreData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                scoreData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                scoreData.setType(scoreBoardViewSchedule_data.get(i).getType());
                scoreData.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                scoreData.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                scoreData.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                scoreData.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                scoreData.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                scoreData.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                scoreData.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                scoreData.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                scoreData.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                scoreData.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                scoreData.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                scoreData.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());
                // Clears dtScoreDate on the copies. Only the combined dateTime is set below, so
                // whatever Utils sorts by here has no day-only Date to read.
                scoreData.setDtScoreDate(null);
                scoreData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                scoreData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                scoreData.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
                scoreData.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                scoreData.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
                scoreData.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                scoreData.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());
                scoreData.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                scoreData.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                scoreData.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                scoreData.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                scoreData.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());
                scoreData.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                scoreData.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                scoreData.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                scoreData.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                scoreData.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());
                try {
                    // Combines date and time text into dateTime. A mismatch with the pattern is
                    // printed and leaves dateTime unset.
                    scoreData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // One copy per input row. With three games on two dates, sortedList holds three
                // rows and tmpDataList1 holds two dates.
                sortedList.add(scoreData);
            } else {
                ScoreBoardViewScheduleData scoreData = new ScoreBoardViewScheduleData();
                scoreData.setId(scoreBoardViewSchedule_data.get(i).getId());
                scoreData.setScoredate(scoreBoardViewSchedule_data.get(i).getScoredate());
                scoreData.setFieldname(scoreBoardViewSchedule_data.get(i).getFieldname());
                scoreData.setTeam1id(scoreBoardViewSchedule_data.get(i).getTeam1id());
                scoreData.setTeam2id(scoreBoardViewSchedule_data.get(i).getTeam2id());
                scoreData.setScoretime(scoreBoardViewSchedule_data.get(i).getScoretime());
                scoreData.setTeam1name(scoreBoardViewSchedule_data.get(i).getTeam1name());
                scoreData.setTeam1score(scoreBoardViewSchedule_data.get(i).getTeam1score());
                scoreData.setTeam2name(scoreBoardViewSchedule_data.get(i).getTeam2name());
                scoreData.setTeam2score(scoreBoardViewSchedule_data.get(i).getTeam2score());
                scoreData.setStatus(scoreBoardViewSchedule_data.get(i).getStatus());
                scoreData.setPoolid(scoreBoardViewSchedule_data.get(i).getPoolid());
                scoreData.setPoolname(scoreBoardViewSchedule_data.get(i).getPoolname());
                scoreData.setDivisionid(scoreBoardViewSchedule_data.get(i).getDivisionid());
                scoreData.setDivisionname(scoreBoardViewSchedule_data.get(i).getDivisionname());
                scoreData.setTimeupdated(scoreBoardViewSchedule_data.get(i).getTimeupdated());
                scoreData.setTeam1overtimescore(scoreBoardViewSchedule_data.get(i).getTeam1overtimescore());
                scoreData.setTeam2overtimescore(scoreBoardViewSchedule_data.get(i).getTeam2overtimescore());
                scoreData.setTeam1pkscore(scoreBoardViewSchedule_data.get(i).getTeam1pkscore());
                scoreData.setTeam2pkscore(scoreBoardViewSchedule_data.get(i).getTeam2pkscore());
                scoreData.setTeam1point(scoreBoardViewSchedule_data.get(i).getTeam1point());
                scoreData.setTeam2point(scoreBoardViewSchedule_data.get(i).getTeam2point());
                scoreData.setType(scoreBoardViewSchedule_data.get(i).getType());
                scoreData.setTeam1q1(scoreBoardViewSchedule_data.get(i).getTeam1q1());
                scoreData.setTeam1q2(scoreBoardViewSchedule_data.get(i).getTeam1q2());
                scoreData.setTeam1q3(scoreBoardViewSchedule_data.get(i).getTeam1q3());
                scoreData.setTeam1q4(scoreBoardViewSchedule_data.get(i).getTeam1q4());
                scoreData.setTeam1t(scoreBoardViewSchedule_data.get(i).getTeam1t());
                scoreData.setTeam2q1(scoreBoardViewSchedule_data.get(i).getTeam2q1());
                scoreData.setTeam2q2(scoreBoardViewSchedule_data.get(i).getTeam2q2());
                scoreData.setTeam2q3(scoreBoardViewSchedule_data.get(i).getTeam2q3());
                scoreData.setTeam2q4(scoreBoardViewSchedule_data.get(i).getTeam2q4());
                scoreData.setTeam2t(scoreBoardViewSchedule_data.get(i).getTeam2t());
                scoreData.setRefereeList(scoreBoardViewSchedule_data.get(i).getRefereeList());
                scoreData.setScoreKeeperList(scoreBoardViewSchedule_data.get(i).getScoreKeeperList());
                scoreData.setDtScoreDate(null);
                scoreData.setTeam1image(scoreBoardViewSchedule_data.get(i).getTeam1image());
                scoreData.setTeam2image(scoreBoardViewSchedule_data.get(i).getTeam2image());
                scoreData.setMatchnumber(scoreBoardViewSchedule_data.get(i).getMatchnumber());
                scoreData.setTeam1h1(scoreBoardViewSchedule_data.get(i).getTeam1h1());
                scoreData.setTeam1h2(scoreBoardViewSchedule_data.get(i).getTeam1h2());
                scoreData.setTeam2h1(scoreBoardViewSchedule_data.get(i).getTeam2h1());
                scoreData.setTeam2h2(scoreBoardViewSchedule_data.get(i).getTeam2h2());
                scoreData.setTeam1v1(scoreBoardViewSchedule_data.get(i).getTeam1v1());
                scoreData.setTeam1v2(scoreBoardViewSchedule_data.get(i).getTeam1v2());
                scoreData.setTeam1v3(scoreBoardViewSchedule_data.get(i).getTeam1v3());
                scoreData.setTeam1v4(scoreBoardViewSchedule_data.get(i).getTeam1v4());
                scoreData.setTeam1v5(scoreBoardViewSchedule_data.get(i).getTeam1v5());
                scoreData.setTeam2v1(scoreBoardViewSchedule_data.get(i).getTeam2v1());
                scoreData.setTeam2v2(scoreBoardViewSchedule_data.get(i).getTeam2v2());
                scoreData.setTeam2v3(scoreBoardViewSchedule_data.get(i).getTeam2v3());
                scoreData.setTeam2v4(scoreBoardViewSchedule_data.get(i).getTeam2v4());
                scoreData.setTeam2v5(scoreBoardViewSchedule_data.get(i).getTeam2v5());
                try {
                    scoreData.setDateTime(formate.parse(scoreBoardViewSchedule_data.get(i).getScoredate() + " " + scoreBoardViewSchedule_data.get(i).getScoretime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                sortedList.add(scoreData);
            }
        }
    }

    /**
     * Ad callback. It loads the banner image from urlName with Glide, slides it up into view, and
     * makes a tap open the ad's website.
     */
    @Override
    public void getADBanner(final String urlName, final String websiteUrl) {
        // Animation resource for the banner's entrance. It starts right after the image load
        // begins.
        Animation animSlideUp= AnimationUtils.loadAnimation(this,R.anim.slide_up);
        ImageView imgBannerAd=(ImageView)findViewById(R.id.imgBannerAd);
        // Glide loads the image asynchronously and tied to this activity, so the ImageView fills
        // in once the download finishes.
        Glide.with(this).load(urlName).into(imgBannerAd);
        imgBannerAd.startAnimation(animSlideUp);
        // The click handler captures websiteUrl through the final parameter, so each new banner
        // callback replaces the target URL.
        imgBannerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the URL under the WEBSITEURL key, which EventDetailViewEventWebview reads
                // to show the page.
                Bundle bundle=new Bundle();
                bundle.putString("WEBSITEURL",websiteUrl);
                Intent intent=new Intent(ViewScheduleOtherHalvesActivity.this,EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    /**
     * Required by ADListListner. This screen only uses the single-banner callback.
     */
    @Override
    public void getADList(ArrayList<AdListData> arrayAdList) {

    }

//========================DATATYPE FILTER ADD IN A LIST===================================

    public void getFinalList(String dataType) {
        // Rebuilds dataList from sortedList for the given grouping. The rows are sorted by that
        // grouping's key, and a ListSection header with the key as its title goes in front of the
        // first row of each key. Rows [A, A, B] become [header A, row, row, header B, row].
        dataList.clear();
        tmpDataList2.clear();
        ListSection section;
        // Any value other than the four known types leaves dataList empty.
        switch (dataType) {
            case "Time":
                // Sorts again even though every caller has already called the same Utils method,
                // so the order going into the header loop is the Utils date order.
                Utils.sortAllDataList(sortedList);
                for (int j = 0; j < sortedList.size(); j++) {
                    String str1 = sortedList.get(j).getScoredate();
                    // tmpDataList2 ensures one header per distinct key. If the sort ever left
                    // equal keys apart, later rows with an already-seen key would get no new
                    // header and would sit under whatever header came before them.
                    if (!tmpDataList2.contains(str1)) {
                        tmpDataList2.add(str1);
                        section = new ListSection();
                        // The section title is the scoredate text. The nearest-date scroll in
                        // completeTask and onClick matches against this title.
                        section.setTitle(sortedList.get(j).getScoredate());
                        dataList.add(section);
                        dataList.add(sortedList.get(j));
                    } else
                        dataList.add(sortedList.get(j));
                }
                break;

            case "Field":
                // Re-sorts by field name, which replaces the order the caller's sortAllDataList
                // produced.
                Utils.sortDataField(sortedList);
                for (int i = 0; i < sortedList.size(); i++) {
                    String str = sortedList.get(i).getFieldname();
                    if (!tmpDataList2.contains(str)) {
                        tmpDataList2.add(str);
                        ListSection section1 = new ListSection();
                        section1.setTitle(sortedList.get(i).getFieldname());
                        dataList.add(section1);
                        dataList.add(sortedList.get(i));
                    } else
                        dataList.add(sortedList.get(i));
                }
                break;

            case "Division":
                // Re-sorts by division name before the header loop.
                Utils.sortDataDivision(sortedList);
                for (int i = 0; i < sortedList.size(); i++) {
                    String str = sortedList.get(i).getDivisionname();
                    if (!tmpDataList2.contains(str)) {
                        tmpDataList2.add(str);
                        ListSection section1 = new ListSection();
                        section1.setTitle(sortedList.get(i).getDivisionname());
                        dataList.add(section1);
                        dataList.add(sortedList.get(i));
                    } else
                        dataList.add(sortedList.get(i));
                }
                break;

            case "Team":
                // Re-sorts using the team sort in Utils. Headers are then keyed on team1name.
                Utils.sortDataTeam(sortedList);
                for (int k = 0; k < sortedList.size(); k++) {
                    // Only the first team's name is used as the key, so a team that appears only
                    // as team2 gets no section of its own.
                    String str2 = sortedList.get(k).getTeam1name();
                    if (!tmpDataList2.contains(str2)) {
                        tmpDataList2.add(str2);
                        ListSection section2 = new ListSection();
                        section2.setTitle(sortedList.get(k).getTeam1name());
                        dataList.add(section2);
                        dataList.add(sortedList.get(k));
                    } else
                        dataList.add(sortedList.get(k));
                }
                break;
        }

    }

    /**
     * Looks up the views from activity_scoreboard_viewschedulescore and routes their clicks to
     * onClick. It must run after setContentView and before onCreate touches scoreboard_title,
     * layoutSearchBox or et_score_Search.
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
        // Turns on ListView text filtering. The visible filtering here is done by the adapter's
        // own filter method, called from the search watcher.
        listview_ScoreBoard_viewSchedulecore.setTextFilterEnabled(true);

        btnViewmap_scheduleScore = (Button) findViewById(R.id.btnViewmap_scheduleScore);
        et_score_Search = (EditText) findViewById(R.id.et_score_Search);
        img_score_close = (ImageView) findViewById(R.id.img_score_close);

        // Back arrow, refresh, the four grouping rows, the map button, the close icon and the
        // search field all report to this activity's onClick. The map button has no case there.
        scoreboard_backimageView.setOnClickListener(this);
        scoreboard_refresh.setOnClickListener(this);
        layoutTime.setOnClickListener(this);
        layoutField.setOnClickListener(this);
        layoutDivision.setOnClickListener(this);
        layoutTeam.setOnClickListener(this);
        btnViewmap_scheduleScore.setOnClickListener(this);
        img_score_close.setOnClickListener(this);
        // A tap on the search field reveals the close icon. Tapping the icon clears the text and
        // rebuilds the list.
        et_score_Search.setOnClickListener(this);

        // Hidden in onCreate for "ScheduleList" and "Calendar", so those types show no search box.
        layoutSearchBox = (RelativeLayout) findViewById(R.id.layoutSearchBox);
    }


    /**
     * The system back press closes the screen with the same left-slide transition as the toolbar
     * back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Overrides the default closing animation. It must be called right after finish() to take
        // effect.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    /**
     * Handles every click routed in initUI: back navigation, search reset, refetching by board
     * type, and switching between the four groupings.
     */
    @Override
    public void onClick(View view) {
        // The same fade animation is played on whichever control was tapped.
        Animation animAlpha = AnimationUtils.loadAnimation(this, R.anim.alpha);
        switch (view.getId()) {
            case R.id.scoreboard_backimageView:
                scoreboard_backimageView.startAnimation(animAlpha);
                ViewScheduleOtherHalvesActivity.this.finish();
                ViewScheduleOtherHalvesActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
            // Tapping into the search field only reveals the close icon. Filtering itself runs in
            // the TextWatcher added in onCreate.
            case R.id.et_score_Search:
                img_score_close.setVisibility(View.VISIBLE);
                break;
            // Hides the icon and empties the field. Clearing the text fires the TextWatcher with
            // an empty filter; searchData then rebuilds the list from the master data in any case.
            case R.id.img_score_close:
                img_score_close.setVisibility(View.GONE);
                et_score_Search.setText("");
                // Regroups from scoreBoardViewSchedule_data with the current dataType, giving a
                // new, unfiltered adapter.
                searchData(dataType);
                break;

            // Refetches from the server using the same endpoint and parameters that onCreate used
            // for this board type. The reply then goes through completeTask as usual.
            case R.id.scoreboard_refresh:
                scoreboard_refresh.startAnimation(animAlpha);
                // There is no branch for "Referee" or "ScoreKeeper"; onCreate hides the refresh
                // icon for those two types.
                if (scoreBoardType.equals("PoolPlay")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        // Sends the request with the shared params list and result code
                        // RESULT_GET_SCHEDULE_SCORE, so the reply replaces the master list and
                        // regroups it by the current dataType.
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_poolplay_score_url});
                        // The four icons are reset right away. completeTask marks the active
                        // grouping again once the reply has rows.
                        imgField.startAnimation(animAlpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else
                        Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                } else if (scoreBoardType.equals("OverAllStanding")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("token", MyConstants.token));
                        params.add(new Pair<String, String>("divisionid", divisionID));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_allStandings_score_url});
                        imgField.startAnimation(animAlpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else
                        Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                } else if (scoreBoardType.equals("ScheduleList")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_list_url});
                        imgField.startAnimation(animAlpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else
                        Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                } else if (scoreBoardType.equals("Calendar")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        // Calendar refresh uses RESULT_GETDATE_SCHEDULE_SCORE, so the reply is
                        // filtered to selectedDate again.
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GETDATE_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_poolplay_score_url});
                        imgField.startAnimation(animAlpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else
                        Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                } else if (scoreBoardType.equals("beachScoreEvent")) {
                    // Same event endpoint as "PoolPlay", plus the ispoolplay value taken from the
                    // ISPOOLPLAY extra.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("eventid", eventId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_poolplay_score_url});
                        imgField.startAnimation(animAlpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else
                        Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                } else if (scoreBoardType.equals("beachScoreTeam")) {
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_list_url});
                        imgField.startAnimation(animAlpha);
                        imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                        imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                    } else
                        Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                } else if (scoreBoardType.equals("beachScoreBracketTeam")) {
                    // Team list endpoint with the bracket id added.
                    if (cd.isConnectingToInternet()) {
                        params.add(new Pair<String, String>("teamid", teamId));
                        params.add(new Pair<String, String>("bracketid", bracketId));
                        params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                        params.add(new Pair<String, String>("ispublicside", "1"));
                        params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                        // Unlike the other refresh branches, this one resets no icons, so the
                        // current selection stays highlighted until completeTask redraws it.
                        new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_list_url});
                    } else
                        Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            // Switches to date grouping, saves that choice, and rebuilds from the data already
            // loaded without a network call. With no data loaded, only the icons change.
            case R.id.layoutTime:
                dataType = "Time";
                // Persisted, so the next launch and the next completeTask use date grouping.
                prefrence.setViewScheduleDataType(dataType);
                imgTime.setImageResource(R.drawable.ic_action_selected_radio);
                imgField.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                // The rebuild and scroll run only when there is loaded data. An empty master list
                // leaves the current adapter in place.
                if (scoreBoardViewSchedule_data.size() > 0) {
                    divideDataSectionForTime(scoreBoardViewSchedule_data);
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                    try {
                        Date d = Utils.getNearestDateFromCurrent(dataList);
                        String dateTime = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(d);
                        int pos = 0;
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i) instanceof ListSection) {
                                if (dateTime.equalsIgnoreCase(((ListSection) dataList.get(i)).getTitle())) {
                                    pos = i;
                                    break;
                                }
                            }
                        }
                        // Scrolls four rows past the header of the date nearest to now, as in the
                        // ordinary fetch path. With no match, the target is row 4.
                        listview_ScoreBoard_viewSchedulecore.smoothScrollToPosition(pos + 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Switches to field grouping, saves it, and rebuilds from loaded data.
            case R.id.layoutField:
                dataType = "Field";
                prefrence.setViewScheduleDataType(dataType);
                imgField.setImageResource(R.drawable.ic_action_selected_radio);
                imgTime.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgDivision.setImageResource(R.drawable.ic_action_outerradiobtn);
                imgTeam.setImageResource(R.drawable.ic_action_outerradiobtn);
                if (scoreBoardViewSchedule_data.size() > 0) {
                    // Copies the rows. getFinalList then sorts by field name and inserts one
                    // header per field.
                    divideDataSection(scoreBoardViewSchedule_data, dataType);
                    // This order is replaced by the field sort inside getFinalList.
                    Utils.sortAllDataList(sortedList);
                    getFinalList(dataType);
                    viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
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
                    viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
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
                    viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
                    listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
                    viewScheduleAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Sets up the screen, restores the saved grouping, reads the board type from the intent,
     * starts the ad request and the schedule request for that type, and attaches the search
     * listeners. Nothing is shown until completeTask receives the reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoreboard_viewschedulescore);
        // The status bar colour API exists only from Lollipop, so older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
        // Views must exist before the switch below sets the title or hides the search box.
        initUI();
        // The saved grouping is read before any request goes out, so the first reply is grouped
        // the way the user last chose.
        dataType = prefrence.getViewScheduleDataType();
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras. getExtras() is dereferenced here, and SCOREBOARD_TYPE
        // picks the branch of the switch below.
        scoreBoardType = bundle.getString("SCOREBOARD_TYPE");
        eventId = bundle.getString("EVENT_ID");
        // Starts the ad lookup for this screen, user and event. The result comes back through
        // getADBanner.
        addList.apiCallAdList("ScoreBoardViewSchedule",prefrence.getUserId(),eventId);
        // Each board type reads its own extras, sets the title and starts one request. An
        // unrecognised type sends nothing and leaves the list empty.
        switch (scoreBoardType) {

//========================SCOREBOARD VIEW SCHEDULE SCORE FOR REFEREE================
            case "Referee":
                eventName = bundle.getString("EVENT_NAME");
                refereeName = bundle.getString("REFEREE_NAME");
                scoreboard_title.setText(eventName);
                // Referee mode has no refresh, which matches the missing "Referee" branch in
                // onClick's refresh handler.
                scoreboard_refresh.setVisibility(View.GONE);
                if (cd.isConnectingToInternet()) {
                    // Referee and scorekeeper requests put token, username, event id and time zone
                    // offset into the URL's query string. The other types send them through the
                    // params list.
                    String url = Config.referee_getSchedule_url + "?token=" + MyConstants.token + "&username=" + MyConstants.username + "&eventid=" + eventId + "&timezone_offset_minutes=" + Utils.getTimeZoneOffsetInMinutes() + "";
                    // Passes 0 as the sixth argument, where the params-based requests pass 1. The
                    // reply uses RESULT_GET_SCHEDULE_SCORE, whose referee filter then keeps only
                    // this referee's games.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 0, false).execute(new String[]{url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

//========================SCOREBOARD VIEW SCHEDULE SCORE FOR SCOREKEEPER================
            case "ScoreKeeper":
                eventName = bundle.getString("EVENT_NAME");
                scoreboard_title.setText(eventName);
                scoreboard_refresh.setVisibility(View.GONE);
                if (cd.isConnectingToInternet()) {
                    String url = Config.scorekeeper_getschedule_url + "?token=" + MyConstants.token + "&username=" + MyConstants.username + "&eventid=" + eventId + "&timezone_offset_minutes=" + Utils.getTimeZoneOffsetInMinutes() + "";
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 0, false).execute(new String[]{url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

//========================POOL PLAY SCALE VIEW SCHEDULE SCORE===================
            case "PoolPlay":
                eventName = bundle.getString("EVENT_NAME");
                scoreboard_title.setText(eventName);
                // Pool play fetches every game of the event, without the date or referee filter.
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    // The time zone offset in minutes goes with the request, next to the event id
                    // and the public-side flag.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_poolplay_score_url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

//========================OVERALL STANDING VIEW SCHEDULE SCORE===================
            case "OverAllStanding":
                divisionID = bundle.getString("DIVISION_ID");
                divisionName = bundle.getString("DIVISION_NAME");
                scoreboard_title.setText(divisionName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("token", MyConstants.token));
                    params.add(new Pair<String, String>("divisionid", divisionID));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_allStandings_score_url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

//========================TEAM SCHEDULE LIST===================
            case "ScheduleList":
                // Team schedules hide the search box, so this list cannot be filtered by text.
                layoutSearchBox.setVisibility(View.GONE);
                teamId = bundle.getString("TEAM_ID");
                teamName = bundle.getString("TEAM_NAME");
                scoreboard_title.setText(teamName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_list_url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

//========================CALENDAR VIEW SCHEDULE FOR SELECTED DATE===================
            case "Calendar":
                // Calendar mode hides the search box, and it is the only type whose reply goes
                // through the date-filtering result code.
                layoutSearchBox.setVisibility(View.GONE);
                eventId = bundle.getString("EVENT_ID");
                eventName = bundle.getString("EVENT_NAME");
                // Must be the same text form as each game's scoredate. completeTask compares the
                // two with String.equals.
                selectedDate = bundle.getString("EVENT_DATE");
                scoreboard_title.setText(eventName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    // Same event endpoint as "PoolPlay", but RESULT_GETDATE_SCHEDULE_SCORE routes
                    // the reply through the selectedDate filter.
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GETDATE_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_poolplay_score_url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            case "beachScoreEvent":
                eventName = bundle.getString("EVENT_NAME");
                ispoolplay = bundle.getString("ISPOOLPLAY");
                scoreboard_title.setText(eventName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("eventid", eventId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_poolplay_score_url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;

            case "beachScoreTeam":
                teamId = bundle.getString("TEAM_ID");
                teamName = bundle.getString("TEAM_NAME");
                ispoolplay = bundle.getString("ISPOOLPLAY");
                scoreboard_title.setText(teamName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_list_url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
            // Bracket team mode adds a bracket id to the team request. Its refresh branch in
            // onClick sends the same parameters.
            case "beachScoreBracketTeam":
                teamId = bundle.getString("TEAM_ID");
                teamName = bundle.getString("TEAM_NAME");
                ispoolplay = bundle.getString("ISPOOLPLAY");
                bracketId = bundle.getString("BRACKET_ID");
                scoreboard_title.setText(teamName);
                if (cd.isConnectingToInternet()) {
                    params.add(new Pair<String, String>("teamid", teamId));
                    params.add(new Pair<String, String>("bracketid", bracketId));
                    params.add(new Pair<String, String>("ispoolplay", ispoolplay));
                    params.add(new Pair<String, String>("ispublicside", "1"));
                    params.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
                    new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, params, this, RESULT_GET_SCHEDULE_SCORE, 1, false).execute(new String[]{Config.viewScheduleScore_list_url});
                } else {
                    Toast.makeText(ViewScheduleOtherHalvesActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Records the screen view under the view-schedule screen title plus eventName. Board types
        // that never set eventName pass it as null, which the concatenation turns into the text
        // "null".
        MyApplication.setScreenTracking(this, getResources().getString(R.string.view_schedule_screen) + eventName, "ViewScheduleOtherHalvesActivity");

        // Live search: each keystroke hands the whole field text to the current adapter's filter.
        et_score_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Until the first reply has built an adapter, viewScheduleAdapter is null. The
                    // catch absorbs the resulting exception, so typing early does nothing.
                    viewScheduleAdapter.filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Handles the keyboard's search action: it hides the close icon and the soft keyboard
        // without changing the filter already applied.
        et_score_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is handled here. Other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    img_score_close.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the action, so the system does not also apply its
                    // own search handling.
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * The lifecycle overrides below only call through to the superclass.
     */
    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }


    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Rebuilds the full, unfiltered list from scoreBoardViewSchedule_data with the given grouping
     * and attaches a new adapter. Unlike the radio clicks, it neither checks for an empty master
     * list nor scrolls to the nearest date.
     */
    public void searchData(String dataType) {
        // "Time" uses the date divider. Every other value goes to divideDataSection and then to
        // getFinalList's switch.
        if (dataType.equals("Time")) {
            divideDataSectionForTime(scoreBoardViewSchedule_data);
            Utils.sortAllDataList(sortedList);
            getFinalList(dataType);
            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
            viewScheduleAdapter.notifyDataSetChanged();
        } else {
            divideDataSection(scoreBoardViewSchedule_data, dataType);
            Utils.sortAllDataList(sortedList);
            getFinalList(dataType);
            viewScheduleAdapter = new ViewScheduleOtherHalvesAdapter(this, dataList, scoreBoardType);
            listview_ScoreBoard_viewSchedulecore.setAdapter(viewScheduleAdapter);
            viewScheduleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds dataList straight from the given list, with no copying step. That list is sorted in
     * place by the chosen key, and headers are inserted the same way getFinalList does it. The
     * parameter hides the field of the same name, so the caller's list, not the master list, is
     * the one reordered.
     */
    public void searchDataList(String dataType, ArrayList<ScoreBoardViewScheduleData> scoreBoardViewSchedule_data) {
        // Shares dataList and tmpDataList2 with getFinalList. Calling either one discards what the
        // other built.
        dataList.clear();
        tmpDataList2.clear();
        ListSection section;
        switch (dataType) {
            case "Time":
                // The sort reorders the caller's list itself. The rows then added to dataList are
                // those same objects, not copies.
                Utils.sortAllDataList(scoreBoardViewSchedule_data);
                for (int j = 0; j < scoreBoardViewSchedule_data.size(); j++) {
                    String str1 = scoreBoardViewSchedule_data.get(j).getScoredate();
                    // One header per distinct scoredate text, placed before its first row. Dates
                    // [D1, D1, D2] give [header D1, row, row, header D2, row].
                    if (!tmpDataList2.contains(str1)) {
                        tmpDataList2.add(str1);
                        section = new ListSection();
                        section.setTitle(scoreBoardViewSchedule_data.get(j).getScoredate());
                        dataList.add(section);
                        dataList.add(scoreBoardViewSchedule_data.get(j));
                    } else
                        dataList.add(scoreBoardViewSchedule_data.get(j));
                }
                break;

            case "Field":
                Utils.sortDataField(scoreBoardViewSchedule_data);
                for (int i = 0; i < scoreBoardViewSchedule_data.size(); i++) {
                    String str = scoreBoardViewSchedule_data.get(i).getFieldname();
                    if (!tmpDataList2.contains(str)) {
                        tmpDataList2.add(str);
                        ListSection section1 = new ListSection();
                        section1.setTitle(scoreBoardViewSchedule_data.get(i).getFieldname());
                        dataList.add(section1);
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    } else
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                }
                break;

            case "Division":
                Utils.sortDataDivision(scoreBoardViewSchedule_data);
                for (int i = 0; i < scoreBoardViewSchedule_data.size(); i++) {
                    String str = scoreBoardViewSchedule_data.get(i).getDivisionname();
                    if (!tmpDataList2.contains(str)) {
                        tmpDataList2.add(str);
                        ListSection section1 = new ListSection();
                        section1.setTitle(scoreBoardViewSchedule_data.get(i).getDivisionname());
                        dataList.add(section1);
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                    } else
                        dataList.add(scoreBoardViewSchedule_data.get(i));
                }
                break;

            case "Team":
                Utils.sortDataTeam(scoreBoardViewSchedule_data);
                for (int k = 0; k < scoreBoardViewSchedule_data.size(); k++) {
                    String str2 = scoreBoardViewSchedule_data.get(k).getTeam1name();
                    if (!tmpDataList2.contains(str2)) {
                        tmpDataList2.add(str2);
                        ListSection section2 = new ListSection();
                        section2.setTitle(scoreBoardViewSchedule_data.get(k).getTeam1name());
                        dataList.add(section2);
                        dataList.add(scoreBoardViewSchedule_data.get(k));
                    } else
                        dataList.add(scoreBoardViewSchedule_data.get(k));
                }
                break;
        }

    }

}
