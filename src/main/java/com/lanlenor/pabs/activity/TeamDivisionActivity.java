/*
 * Runs three requests in a chain, each tagged with its own code and answered in completeTask. The
 * event's divisions load when the screen opens, a division's teams load each time the spinner
 * selection changes, and the add request is sent when a team row is tapped. The divisions and
 * teams lists are filled in place and read by position from the spinner and list listeners, so
 * each must match what its view shows. Every request first checks the connection, and when offline
 * it only shows a toast.
 */
package com.lanlenor.pabs.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.adapter.TeamByDivisionAdapter;
import com.lanlenor.pabs.bean.MyTeamsMainObject;
import com.lanlenor.pabs.bean.ScoreBoardData;
import com.lanlenor.pabs.bean.ScoreBoardMainObjectBean;
import com.lanlenor.pabs.bean.TeamByDivisionData;
import com.lanlenor.pabs.bean.TeamByDivisionMainObject;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a team to the user's teams for one event; started by the "+" of MyTeamsFragment with
 * EVENTID. The event's divisions fill a spinner, the chosen division's teams fill a list, and a
 * tap on a team adds it and closes this screen, so MyTeamsFragment's onResume loads the list
 * again.
 */
public class TeamDivisionActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner {

    /**
     * The three codes must differ, because completeTask tells the replies apart by them alone.
     */
    public final int RESULT_GET_DIVISION_POOL = 0, RESULT_GET_TEAMS = 1, RESULT_ADD_MYTEAMS = 2;
    private ImageView scoreboard_backimageView;
    private TextView scoreboard_title;
    private Spinner spn_teamdivision_division;
    private ListView listview_teamdivision;
    /**
     * Checked before each of the three requests.
     */
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    PrefManager prefManager = new PrefManager(this);
    ArrayList<ScoreBoardData> divisions = new ArrayList<ScoreBoardData>();
    ArrayList<String> divisionNames = new ArrayList<String>();
    /**
     * The same list is handed to the team adapter, so row positions in onItemClick index it
     * directly.
     */
    ArrayList<TeamByDivisionData> teams = new ArrayList<TeamByDivisionData>();
    /**
     * Comes from the EVENTID extra; it is sent with the division request and again with the add
     * request.
     */
    String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_division);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
        }
        // initUI binds the spinner and the list before the listeners below are attached to them.
        initUI();

        // The key is EVENTID, without the underscore the other screens use for EVENT_ID.
        eventId = getIntent().getStringExtra("EVENTID");

        // When offline, no division request is made, the spinner gets no adapter, and so no team
        // request follows either; the screen stays empty until it is reopened.
        if (connectionDetector.isConnectingToInternet()) {
            // A new parameter list for each request, so no values carry over between calls.
            List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
            requestParams.add(new Pair<String, String>("eventid", eventId));
            // Posts eventid to divisionpool_url; the reply comes back as RESULT_GET_DIVISION_POOL.
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), TeamDivisionActivity.this,
                    requestParams, this, RESULT_GET_DIVISION_POOL, Request.Method.POST, false)
                    .execute(Config.divisionpool_url);
        } else {
            Toast.makeText(TeamDivisionActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Setting the spinner's adapter selects position 0, which loads the first division's
        // teams; divisions and divisionNames are filled together, so a position indexes both.
        spn_teamdivision_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, with divisions named A (id "5") and B (id "9"), choosing B gives
                // position 1, so getTeams("9") posts divisionid=9.
                getTeams(divisions.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        listview_teamdivision.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // String.valueOf posts the team's id as text, whatever its type.
                addMyTeam(String.valueOf(teams.get(position).getId()));
            }
        });
    }

    public void initUI() {
        scoreboard_backimageView = (ImageView) findViewById(R.id.scoreboard_backimageView);
        scoreboard_title = (TextView) findViewById(R.id.scoreboard_title);
        spn_teamdivision_division = (Spinner) findViewById(R.id.spn_teamdivision_division);
        listview_teamdivision = (ListView) findViewById(R.id.listview_teamdivision);

        scoreboard_title.setText(getResources().getString(R.string.add_team));
        scoreboard_backimageView.setOnClickListener(this);
    }

    /**
     * Loads the teams of one division; the reply is handled as RESULT_GET_TEAMS.
     */
    public void getTeams(String divisionId) {
        if (connectionDetector.isConnectingToInternet()) {
            List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
            // divisionid is the key posted to the teams endpoint; the reply replaces the whole
            // team list.
            requestParams.add(new Pair<String, String>("divisionid", divisionId));
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), TeamDivisionActivity.this,
                    requestParams, this, RESULT_GET_TEAMS, Request.Method.POST, false)
                    .execute(Config.getTeamsByDivision_url);
        } else {
            Toast.makeText(TeamDivisionActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one team to the user's teams for this event, with the same keys MyTeamsFragment sends
     * to delete one; the reply is handled as RESULT_ADD_MYTEAMS.
     */
    public void addMyTeam(String teamId) {
        if (connectionDetector.isConnectingToInternet()) {
            List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
            // userId and token come from the stored sign-in in PrefManager and are read at the
            // time of the tap.
            requestParams.add(new Pair<String, String>("userId", prefManager.getUserId()));
            requestParams.add(new Pair<String, String>("eventId", eventId));
            requestParams.add(new Pair<String, String>("teamId", teamId));
            requestParams.add(new Pair<String, String>("token", prefManager.getToken()));
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), TeamDivisionActivity.this,
                    requestParams, this, RESULT_ADD_MYTEAMS, Request.Method.POST, false)
                    .execute(Config.addMyTeams_url);
        } else {
            Toast.makeText(TeamDivisionActivity.this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void completeTask(String result, int requestCode) {
        switch (requestCode) {
            case RESULT_GET_DIVISION_POOL:
                // Cleared before parsing, so a reply replaces the previous divisions instead of
                // adding to them, and a failed parse leaves both lists empty.
                divisions.clear();
                divisionNames.clear();
                try {
                    // The date format applies to any date fields in the reply; only id and name
                    // are used below.
                    ScoreBoardMainObjectBean divisionBean = new GsonBuilder().setDateFormat(Utils.apiDateFormate).create().fromJson(result, ScoreBoardMainObjectBean.class);
                    if (divisionBean.getSuccess() == true) {
                        // Keeps the server's order, which becomes the order the spinner lists.
                        for (int i = 0; i < divisionBean.getData().size(); i++) {
                            // A fresh ScoreBoardData holds just the id and the name, the two
                            // values the spinner and getTeams need.
                            ScoreBoardData dataBean = new ScoreBoardData();
                            dataBean.setId(divisionBean.getData().get(i).getId());
                            dataBean.setName(divisionBean.getData().get(i).getName());
                            divisions.add(dataBean);
                            divisionNames.add(divisionBean.getData().get(i).getName());
                        }
                    } else {
                        // When success is false, the server's message is shown and the lists stay
                        // empty.
                        Toast.makeText(TeamDivisionActivity.this, divisionBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonParseException e) {
                    // A malformed reply is only logged here, with no toast.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    // A reply without data throws here when getSuccess or getData is called on
                    // null.
                    e.printStackTrace();
                }
                // The adapter is set only when at least one division arrived; without one, the
                // spinner has no selection, so no team request is made.
                if (divisionNames.size() > 0) {
                    ArrayAdapter<String> divisionsSpinnerAdapter = new ArrayAdapter<String>(TeamDivisionActivity.this, R.layout.spinner_item, R.id.txtSpinner, divisionNames);
                    spn_teamdivision_division.setAdapter(divisionsSpinnerAdapter);
                }
                break;
            case RESULT_GET_TEAMS:
                // Cleared first, so a new division's reply never mixes with the previous
                // division's teams.
                teams.clear();
                try {
                    TeamByDivisionMainObject teamsBean = new GsonBuilder().setDateFormat(Utils.apiDateFormate).create().fromJson(result, TeamByDivisionMainObject.class);
                    // When success is false, no message is shown; the list below is simply
                    // emptied.
                    if (teamsBean.getSuccess()) {
                        for (int i = 0; i < teamsBean.getData().size(); i++) {
                            TeamByDivisionData team = new TeamByDivisionData();
                            team.setId(teamsBean.getData().get(i).getId());
                            team.setName(teamsBean.getData().get(i).getName());
                            // Seeding is copied along with id and name; these three values are
                            // what the adapter has to show.
                            team.setSeeding(teamsBean.getData().get(i).getSeeding());
                            teams.add(team);
                        }
                    }
                } catch (JsonParseException e) {
                    // A malformed reply is only logged; the cleared team list then shows as empty.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // A new adapter each time, so a division without teams shows an empty list.
                listview_teamdivision.setAdapter(new TeamByDivisionAdapter(TeamDivisionActivity.this, teams));
                break;
            case RESULT_ADD_MYTEAMS:
                try {
                    // Parsed as MyTeamsMainObject, but only success and message are read.
                    MyTeamsMainObject addBean = new GsonBuilder().setDateFormat(Utils.apiDateFormate).create().fromJson(result, MyTeamsMainObject.class);
                    // The server's message is shown whether or not the add succeeded.
                    Toast.makeText(TeamDivisionActivity.this, addBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Closing returns to MyTeamsFragment, whose onResume requests the list again.
                    if (addBean.getSuccess() == true) {
                        // On failure the screen stays open, so another team can be tapped.
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                    }
                } catch (JsonParseException e) {
                    // If the add reply cannot be parsed, no message appears and the screen stays
                    // open.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same slide as the back arrow and the successful add.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
    }

    @Override
    public void onClick(View view) {
        // Loaded on every click; only the back arrow is acted on.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        if (view.getId() == R.id.scoreboard_backimageView) {
            scoreboard_backimageView.startAnimation(animation);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }
    }
}
