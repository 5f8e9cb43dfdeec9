/*
 * Shows an event's standings one division at a time, either as a flat table or as a list grouped
 * by pool. onCreateView reads the event arguments and requests the division list, and completeTask
 * handles each reply according to its request id. The division reply fills the spinner, and
 * getDivisionId then requests either pool standings or flat standings, depending on the chosen
 * division's has_pool value. Pool replies are flattened by displaySectionData into listItems,
 * where a ListSection header comes before each pool's team rows, and a sport-specific adapter then
 * shows them. The screen also has a banner ad, a schedule button, row taps that open one team's
 * schedule, and orientation rules keyed on the sport id.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.adapter.PoolPlayStandingFootballAdapter;
import com.lanlenor.pabs.adapter.ScoreBoardAllStandingAdapter;
import com.lanlenor.pabs.adapter.ScoreBoardPoolPlayAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingData;
import com.lanlenor.pabs.bean.ScoreBoardAllStandingsMainObject;
import com.lanlenor.pabs.bean.ScoreBoardData;
import com.lanlenor.pabs.bean.ScoreBoardMainObjectBean;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayData;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayMainObject;
import com.lanlenor.pabs.bean.ScoreBoardPoolPlayTeams;
import com.lanlenor.pabs.bean.ScoreBoardPools;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Server replies arrive through completeTask and ad results through the two ADListListner
 * callbacks, while schedule-button taps reach onClick.
 */
public class StandingsFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, ADListListner {

    /**
     * The host activity, captured in onCreate and used for resources, adapters and intents, so it
     * is only valid once onCreate has run.
     */
    Context context;
    View rootView;
    AdListAPI adListApi;
    PrefManager prefManager;
    /**
     * Read from the fragment arguments in onCreateView. eventSpotId is the sport id compared with
     * the Utils.event_* constants throughout the class, and scoreType is matched
     * case-insensitively against "total", "halves" and "quater" when a schedule screen is chosen.
     */
    String eventId, eventName, eventSpotId, scoreType;
    private Spinner spn_standings_division;
    private Button btn_standings_schedulesScores;
    private TextView tvDifference;
    private TextView txtStandingPoint;

    /**
     * Request ids handed to AsyncVolleyRequest and returned to completeTask, whose switch uses
     * them to pick the parser, so the three must stay distinct.
     */
    public final int RESULT_GET_ALLSTANDINGS = 1;
    public final int RESULT_GET_DIVISION_POOL = 0;
    public final int RESULT_GET_STANDINGS = 2;

    /**
     * Starts empty, and onCreateView appends the eventid pair for the division request.
     * getDivisionId instead assigns a fresh list, so standings requests never carry pairs from an
     * earlier call.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Rows of the flat standings table, created in initUI and refilled on every
     * RESULT_GET_ALLSTANDINGS reply.
     */
    List<ScoreBoardAllStandingData> allStandings;
    /**
     * Parallel lists in which the name at index i belongs to the division at index i, because the
     * reply handler clears and appends both together. getDivisionId relies on this pairing to map
     * a spinner label back to its id and has_pool value.
     */
    ArrayList<String> divisionNames = new ArrayList<>();
    ArrayList<ScoreBoardData> divisions = new ArrayList<>();
    ConnectionDetector connectionDetector;

    private ListView listview_standings;
    private TextView eventTitle;
    private LinearLayout layoutAllEventSpot, layoutFootball, mLlayoutBottom_standings;
    /**
     * Success flag of the most recently parsed reply, overwritten by each of the three reply
     * cases.
     */
    Boolean success;
    /**
     * Pool-mode rows, mixing ListSection headers with ScoreBoardPoolPlayTeams rows, rebuilt by
     * displaySectionData on every pool reply and given to the pool adapters.
     */
    List<ListData> listItems = new ArrayList<ListData>();
    private String hasPool = "";

    @Override
    public void completeTask(String response, int requestId) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;

        // Each request id maps to one reply shape: RESULT_GET_ALLSTANDINGS to flat standings,
        // RESULT_GET_DIVISION_POOL to the division list, and RESULT_GET_STANDINGS to pool
        // standings.
        switch (requestId) {

            case RESULT_GET_ALLSTANDINGS:
                // Clearing first means a failed or empty reply shows an empty table rather than
                // the previous division's rows.
                allStandings.clear();
                // Shows the header row used by the flat table; a pool reply hides it again.
                layoutAllEventSpot.setVisibility(View.VISIBLE);
                try {
                    // Dates in the JSON are parsed with Utils.apiDateFormate. Gson returns null
                    // for a null or empty response, and the NullPointerException that then follows
                    // is caught below along with malformed JSON.
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                    ScoreBoardAllStandingsMainObject standingsMainObject = gson.fromJson(response, ScoreBoardAllStandingsMainObject.class);
                    success = standingsMainObject.getSuccess();
                    if (success) {
                        if (standingsMainObject.getData().size() > 0) {
                            // Each row is copied field by field into a fresh object so that
                            // eventSpotId can be stamped on it, giving the adapter the sport along
                            // with every row.
                            for (int i = 0; i < standingsMainObject.getData().size(); i++) {
                                ScoreBoardAllStandingData allStandingDatas = new ScoreBoardAllStandingData();
                                allStandingDatas.setL(standingsMainObject.getData().get(i).getL());
                                allStandingDatas.setT(standingsMainObject.getData().get(i).getT());
                                allStandingDatas.setW(standingsMainObject.getData().get(i).getW());
                                allStandingDatas.setId(standingsMainObject.getData().get(i).getId());
                                allStandingDatas.setName(standingsMainObject.getData().get(i).getName());
                                allStandingDatas.setFinalseeding(standingsMainObject.getData().get(i).getFinalseeding());
                                allStandingDatas.setPercentage(standingsMainObject.getData().get(i).getPercentage());
                                allStandingDatas.setSeeding(standingsMainObject.getData().get(i).getSeeding());
                                allStandingDatas.setPoints(standingsMainObject.getData().get(i).getPoints());
                                allStandingDatas.setTotal_matches(standingsMainObject.getData().get(i).getTotal_matches());
                                allStandingDatas.setEventSportId(eventSpotId);

                                allStandingDatas.setImageurl(standingsMainObject.getData().get(i).getImageurl());
                                allStandingDatas.setGoalfor(standingsMainObject.getData().get(i).getGoalfor());
                                allStandingDatas.setGoalagainst(standingsMainObject.getData().get(i).getGoalagainst());
                                allStandingDatas.setGoaldifference(standingsMainObject.getData().get(i).getGoaldifference());

                                allStandings.add(allStandingDatas);
                            }

                        }

                    }


                } catch (NullPointerException | JsonParseException ne) {
                    // Parse failures are only logged, and execution falls through to install the
                    // adapter over whatever rows were added before the failure.
                    ne.printStackTrace();
                }


                // Runs on success and failure alike, so the list always shows exactly what
                // allStandings holds after this reply.
                ScoreBoardAllStandingAdapter allStandingAdapter = new ScoreBoardAllStandingAdapter(getActivity(), allStandings);
                listview_standings.setAdapter(allStandingAdapter);
                break;
            // Division reply: fills divisionNames and divisions, then starts the first standings
            // request.
            case RESULT_GET_DIVISION_POOL:
                try {
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                    ScoreBoardMainObjectBean divisionObject = gson.fromJson(response, ScoreBoardMainObjectBean.class);
                    success = divisionObject.getSuccess();
                    if (success) {
                        // The division lists are reset only on a successful reply, so a failed one
                        // keeps the previous divisions.
                        divisionNames.clear();
                        divisions.clear();
                        if (divisionObject.getData().size() > 0) {

                            for (int i = 0; i < divisionObject.getData().size(); i++) {
                                ScoreBoardData divisionData = new ScoreBoardData();
                                divisionData.setId(divisionObject.getData().get(i).getId());
                                divisionData.setName(divisionObject.getData().get(i).getName());
                                divisionData.setHas_pool(divisionObject.getData().get(i).getHas_pool());
                                divisionData.setPools(divisionObject.getData().get(i).getPools());

                                for (int j = 0; j < divisionData.getPools().size(); j++) {
                                    ScoreBoardPools pools = new ScoreBoardPools();
                                    pools.setId(divisionData.getPools().get(j).getId());
                                    pools.setName(divisionData.getPools().get(j).getName());
                                }

                                // Name and division are appended in the same pass, which keeps the
                                // two lists index-aligned for getDivisionId.
                                divisionNames.add(divisionObject.getData().get(i).getName());
                                divisions.add(divisionData);
                            }
                        }
                    }


                } catch (NullPointerException | JsonParseException ne) {
                    ne.printStackTrace();
                }

                // With at least one division, the spinner is filled and the first division's
                // standings are requested at once. With none, no standings request is made.
                if (divisionNames.size() > 0) {

                    ArrayAdapter dataAdapter = new ArrayAdapter(context, R.layout.spinner_item, R.id.txtSpinner, divisionNames);
                    spn_standings_division.setAdapter(dataAdapter);
                    getDivisionId(divisionNames.get(0));
                }
                break;


            // Pool reply: rebuilds listItems as sectioned rows and picks the adapter by sport.
            case RESULT_GET_STANDINGS:

                // Pool mode hides the flat-table header, and the list's adapter is detached before
                // listItems is cleared and rebuilt.
                layoutAllEventSpot.setVisibility(View.GONE);
                listItems.clear();
                listview_standings.setAdapter(null);

                ArrayList<ScoreBoardPoolPlayData> dataList = new ArrayList<>();
                List<ScoreBoardPoolPlayTeams> dataList1 = new ArrayList<>();

                try {
                    Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                    ScoreBoardPoolPlayMainObject poolPlayObject = gson.fromJson(response, ScoreBoardPoolPlayMainObject.class);
                    success = poolPlayObject.getSuccess();

                    dataList1.clear();
                    dataList.clear();

                    if (success) {

                        // Only a non-empty data list installs an adapter, so an empty but
                        // successful reply leaves the list blank.
                        if (poolPlayObject.getData().size() > 0) {

                            for (int i = 0; i < poolPlayObject.getData().size(); i++) {
                                ScoreBoardPoolPlayData poolPlayData = new ScoreBoardPoolPlayData();

                                poolPlayData.setId(poolPlayObject.getData().get(i).getId());
                                poolPlayData.setPoolname(poolPlayObject.getData().get(i).getPoolname());
                                poolPlayData.setDivision(poolPlayObject.getData().get(i).getDivision());
                                poolPlayData.setStatus(poolPlayObject.getData().get(i).getStatus());
                                poolPlayData.setTeams(poolPlayObject.getData().get(i).getTeams());

                                for (int j = 0; j < poolPlayData.getTeams().size(); j++) {
                                    ScoreBoardPoolPlayTeams teams = new ScoreBoardPoolPlayTeams();
                                    teams.setId(poolPlayData.getTeams().get(j).getId());
                                    teams.setName(poolPlayData.getTeams().get(j).getName());
                                    teams.setSeeding(poolPlayData.getTeams().get(j).getSeeding());
                                    teams.setStatus(poolPlayData.getTeams().get(j).getStatus());
                                    teams.setW(poolPlayData.getTeams().get(j).getW());
                                    teams.setL(poolPlayData.getTeams().get(j).getL());
                                    teams.setT(poolPlayData.getTeams().get(j).getT());
                                    teams.setPoints(poolPlayData.getTeams().get(j).getPoints());
                                    teams.setEventSportId(eventSpotId);

                                    teams.setOvertime(poolPlayData.getTeams().get(j).getOvertime());
                                    teams.setPaneltykick(poolPlayData.getTeams().get(j).getPaneltykick());
                                    teams.setGoalfor(poolPlayData.getTeams().get(j).getGoalfor());
                                    teams.setGoalagainst(poolPlayData.getTeams().get(j).getGoalagainst());
                                    teams.setGoaldifference(poolPlayData.getTeams().get(j).getGoaldifference());
                                    teams.setTotal_matches(poolPlayData.getTeams().get(j).getTotal_matches());

                                    teams.setImageurl(poolPlayData.getTeams().get(j).getImageurl());
                                    teams.setPercentage(poolPlayData.getTeams().get(j).getPercentage());
                                    teams.setPs(poolPlayData.getTeams().get(j).getPs());
                                    dataList1.add(teams);

                                }

                                dataList.add(poolPlayData);

                            }
                            // Pools are put in order by Utils.sortDataName before sectioning, and
                            // displaySectionData builds listItems in that order.
                            Utils.sortDataName(dataList);
                            displaySectionData(dataList);

                            // Football and flag football use the football pool adapter, while
                            // every other sport uses ScoreBoardPoolPlayAdapter with the sport id.
                            if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                ArrayAdapter<ListData> mlvAdapter = new PoolPlayStandingFootballAdapter(context, listItems, hasPool, eventSpotId);
                                listview_standings.setAdapter(mlvAdapter);
                                mlvAdapter.notifyDataSetChanged();
                            } else {
                                ArrayAdapter<ListData> mlvAdapter = new ScoreBoardPoolPlayAdapter(context, listItems, eventSpotId);
                                listview_standings.setAdapter(mlvAdapter);
                                mlvAdapter.notifyDataSetChanged();
                            }

                        }

                    }


                } catch (NullPointerException | JsonParseException ne) {
                    // On a parse failure the list keeps the null adapter set above, so the screen
                    // shows no rows.
                    ne.printStackTrace();
                }
                break;

        }
    }

    /**
     * Flattens the pool list into listItems. The first time a pool name appears, a ListSection
     * header is added followed by that pool's teams, while later entries with a name already seen
     * add only their teams, under whatever header precedes them. For example, pools named A, A, B
     * give header A, the first A's teams, the second A's teams, header B, then B's teams. A null
     * teams list throws NullPointerException, which reaches completeTask's catch.
     */
    public void displaySectionData(ArrayList<ScoreBoardPoolPlayData> arrList) {

        // Pool names that already have a header. String.valueOf turns a null name into "null", so
        // unnamed pools still group together.
        ArrayList<String> sectionName = new ArrayList<>();

        // Cleared here as well, so a direct call never duplicates rows.
        listItems.clear();

        for (int i = 0; i < arrList.size(); i++) {

            String poolName = String.valueOf(arrList.get(i).getPoolname());
            if (!sectionName.contains(poolName)) {
                sectionName.add(poolName);
                ScoreBoardPoolPlayData poolPlayData = new ScoreBoardPoolPlayData();

                poolPlayData.setId(arrList.get(i).getId());
                poolPlayData.setPoolname(arrList.get(i).getPoolname());
                poolPlayData.setDivision(arrList.get(i).getDivision());
                poolPlayData.setStatus(arrList.get(i).getStatus());
                poolPlayData.setTeams(arrList.get(i).getTeams());


                ListSection obj_section = new ListSection();

                // Football and flag football sections get the bare pool name. Other sports get the
                // name, "#" and the sport id, so a pool "Gold" with sport id S is titled "Gold#S".
                if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                    obj_section.setTitle(poolPlayData.getPoolname());
                } else {
                    obj_section.setTitle(poolPlayData.getPoolname() + "#" + eventSpotId);
                }

                listItems.add(obj_section);


                // Each team is copied with eventSpotId stamped on it, as in completeTask.
                for (int k = 0; k < poolPlayData.getTeams().size(); k++) {
                    ScoreBoardPoolPlayTeams teams = new ScoreBoardPoolPlayTeams();
                    teams.setId(poolPlayData.getTeams().get(k).getId());
                    teams.setName(poolPlayData.getTeams().get(k).getName());
                    teams.setSeeding(poolPlayData.getTeams().get(k).getSeeding());
                    teams.setStatus(poolPlayData.getTeams().get(k).getStatus());
                    teams.setW(poolPlayData.getTeams().get(k).getW());
                    teams.setL(poolPlayData.getTeams().get(k).getL());
                    teams.setT(poolPlayData.getTeams().get(k).getT());
                    teams.setPoints(poolPlayData.getTeams().get(k).getPoints());
                    teams.setEventSportId(eventSpotId);

                    teams.setOvertime(poolPlayData.getTeams().get(k).getOvertime());
                    teams.setPaneltykick(poolPlayData.getTeams().get(k).getPaneltykick());
                    teams.setGoalfor(poolPlayData.getTeams().get(k).getGoalfor());
                    teams.setGoalagainst(poolPlayData.getTeams().get(k).getGoalagainst());
                    teams.setGoaldifference(poolPlayData.getTeams().get(k).getGoaldifference());
                    teams.setTotal_matches(poolPlayData.getTeams().get(k).getTotal_matches());

                    teams.setImageurl(poolPlayData.getTeams().get(k).getImageurl());
                    teams.setPercentage(poolPlayData.getTeams().get(k).getPercentage());
                    teams.setPs(poolPlayData.getTeams().get(k).getPs());

                    listItems.add(teams);

                }

            } else {
                // A repeated pool name copies its teams the same way but adds no new header.
                ScoreBoardPoolPlayData poolPlayData = new ScoreBoardPoolPlayData();

                poolPlayData.setId(arrList.get(i).getId());
                poolPlayData.setPoolname(arrList.get(i).getPoolname());
                poolPlayData.setDivision(arrList.get(i).getDivision());
                poolPlayData.setStatus(arrList.get(i).getStatus());
                poolPlayData.setTeams(arrList.get(i).getTeams());

                for (int k = 0; k < poolPlayData.getTeams().size(); k++) {
                    ScoreBoardPoolPlayTeams teams = new ScoreBoardPoolPlayTeams();
                    teams.setId(poolPlayData.getTeams().get(k).getId());
                    teams.setName(poolPlayData.getTeams().get(k).getName());
                    teams.setSeeding(poolPlayData.getTeams().get(k).getSeeding());
                    teams.setStatus(poolPlayData.getTeams().get(k).getStatus());
                    teams.setW(poolPlayData.getTeams().get(k).getW());
                    teams.setL(poolPlayData.getTeams().get(k).getL());
                    teams.setT(poolPlayData.getTeams().get(k).getT());
                    teams.setPoints(poolPlayData.getTeams().get(k).getPoints());
                    teams.setEventSportId(eventSpotId);

                    teams.setOvertime(poolPlayData.getTeams().get(k).getOvertime());
                    teams.setPaneltykick(poolPlayData.getTeams().get(k).getPaneltykick());
                    teams.setGoalfor(poolPlayData.getTeams().get(k).getGoalfor());
                    teams.setGoalagainst(poolPlayData.getTeams().get(k).getGoalagainst());
                    teams.setGoaldifference(poolPlayData.getTeams().get(k).getGoaldifference());
                    teams.setTotal_matches(poolPlayData.getTeams().get(k).getTotal_matches());

                    teams.setImageurl(poolPlayData.getTeams().get(k).getImageurl());
                    teams.setPercentage(poolPlayData.getTeams().get(k).getPercentage());
                    teams.setPs(poolPlayData.getTeams().get(k).getPs());

                    listItems.add(teams);
                }

            }
        }

    }

    /**
     * Required by ADListListner; this screen shows only the banner delivered to getADBanner, so
     * the list form is ignored.
     */
    @Override
    public void getADList(ArrayList<AdListData> adArrayList) {

    }

    /**
     * Loads the ad image into imgBannerAd with Glide and slides it up. A tap opens
     * EventDetailViewEventWebview with the ad's site URL under "WEBSITEURL". It needs rootView, so
     * it can only work once onCreateView has inflated the layout.
     */
    @Override
    public void getADBanner(String adImageUrl, String adWebSiteUrl) {

        // Copied into a final local so the anonymous click listener below can capture it.
        final String eventWebSiteUrl = adWebSiteUrl;
        String eventImageUrl = adImageUrl;

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView banner = (ImageView) rootView.findViewById(R.id.imgBannerAd);

        Glide.with(context).load(eventImageUrl).into(banner);
        banner.startAnimation(animation);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putString("WEBSITEURL", eventWebSiteUrl);
                Intent eventWebView = new Intent(getActivity(), EventDetailViewEventWebview.class);
                eventWebView.putExtras(extras);
                getActivity().startActivity(eventWebView);
                // Slide transition for the webview launch, the same pair used for every screen
                // this fragment opens.
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

    }

    /**
     * Finds the division whose name matches the spinner label and requests its standings, sending
     * eventid and divisionid. A has_pool whose text is "1" goes to Config.poolPlay_url as
     * RESULT_GET_STANDINGS, and anything else goes to Config.allStandings_url as
     * RESULT_GET_ALLSTANDINGS. It is called for the first division after the division reply and
     * again from the spinner listener on each selection.
     */
    public void getDivisionId(String divisionName) {

        String divisionId = "";
        String hasPools = "";
        // Loops over divisionNames but indexes divisions, which relies on the two lists staying
        // aligned. The scan never stops early, so with duplicate names the last match wins. With
        // no match both values keep their initial empty text and the flat-standings branch is
        // taken.
        for (int i = 0; i < divisionNames.size(); i++) {

            if (divisions.get(i).getName().equals(divisionName)) {
                divisionId = String.valueOf(divisions.get(i).getId());
                hasPools = String.valueOf(divisions.get(i).getHas_pool());
            }
        }

        // For example, has_pool 1 gives "1" and the pool request, while has_pool 0 gives "0" and
        // the flat request.
        if (hasPools.equals("1")) {

            if (connectionDetector.isConnectingToInternet()) {
                // A new list for each request, so parameters never pile up across selections.
                requestParams = new ArrayList<>();
                requestParams.add(new Pair<String, String>("eventid", eventId));
                requestParams.add(new Pair<String, String>("divisionid", divisionId));
                new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, StandingsFragment.this, RESULT_GET_STANDINGS, 1, false).execute(Config.poolPlay_url);
            } else {
                // When offline there is only a toast, and the list keeps its current rows.
                Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {

            if (connectionDetector.isConnectingToInternet()) {

                requestParams = new ArrayList<>();
                requestParams.add(new Pair<String, String>("eventid", eventId));
                requestParams.add(new Pair<String, String>("divisionid", divisionId));
                // Same request shape as above, using getActivity() where the pool branch uses
                // context; after onCreate both refer to the host activity.
                new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(), requestParams, StandingsFragment.this, RESULT_GET_ALLSTANDINGS, 1, false).execute(Config.allStandings_url);

            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Creates the helpers and binds this fragment's views from rootView, so it must run after
     * inflation. It runs before onCreateView reads the arguments, so nothing here may use eventId,
     * eventSpotId or scoreType.
     */
    public void initUI() {
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);
        adListApi = new AdListAPI(getActivity(), StandingsFragment.this);
        // The title view is looked up through getActivity() rather than rootView.
        eventTitle    = (TextView)getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.standings));

        // Created here rather than at its declaration; a flat-standings reply clears it, so it
        // must exist before any request is sent.
        allStandings = new ArrayList<>();

        layoutFootball = (LinearLayout) rootView.findViewById(R.id.layoutFootball);
        mLlayoutBottom_standings = (LinearLayout) rootView.findViewById(R.id.mLlayoutBottom_standings);
        layoutAllEventSpot = (LinearLayout) rootView.findViewById(R.id.layoutAllEventSpot);
        tvDifference = (TextView) rootView.findViewById(R.id.tvDifference);
        listview_standings = (ListView) rootView.findViewById(R.id.listview_standings);
        spn_standings_division = (Spinner) rootView.findViewById(R.id.spn_standings_division);
        btn_standings_schedulesScores = (Button) rootView.findViewById(R.id.btn_standings_schedulesScores);
        txtStandingPoint = (TextView) rootView.findViewById(R.id.txtStandingPoint);

        btn_standings_schedulesScores.setOnClickListener(this);

        // The button is shown only when the global MyConstants.isScheduleAvailable flag is set,
        // and onCreateView uses the same flag to decide whether rows respond to taps.
        if (MyConstants.isScheduleAvailable) {
            btn_standings_schedulesScores.setVisibility(View.VISIBLE);
        } else {
            btn_standings_schedulesScores.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the whole event's schedule in "PoolPlay" mode. The checks run in order: beach soccer,
     * then volleyball (which also gets scoreType), then scoreType "total", then "halves" (football
     * halves screen for football or flag football, the generic halves screen otherwise), then
     * "quater" only for football or flag football. For example, football with scoreType "total"
     * opens ViewScheduleOtherActivity because the total test comes first, and a type matching none
     * of these opens nothing.
     */
    @Override
    public void onClick(View view) {

        // Short alpha animation played on the button as tap feedback.
        final Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.alpha);

        switch (view.getId()) {
            case R.id.btn_standings_schedulesScores:
                btn_standings_schedulesScores.startAnimation(animAlpha);
                if (eventSpotId.equals(Utils.event_beachsoccer)) {
                    Intent intent = new Intent(context, ViewScheduleBeachSoccerActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (eventSpotId.equals(Utils.event_volleyball)) {
                    Intent intent = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    intent.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (scoreType.equalsIgnoreCase("total")) {
                    Intent intent = new Intent(context, ViewScheduleOtherActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else if (scoreType.equalsIgnoreCase("halves")) {

                    if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                        Intent intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                        intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                        intent.putExtra("EVENT_ID", eventId);
                        intent.putExtra("EVENT_NAME", eventName);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        Intent intent = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                        intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                        intent.putExtra("EVENT_ID", eventId);
                        intent.putExtra("EVENT_NAME", eventName);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                } else if (scoreType.equalsIgnoreCase("quater") && (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball))) {
                    Intent intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "PoolPlay");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                break;
        }

    }

    /**
     * Landscape gives the bottom bar a fixed height and sets FLAG_FULLSCREEN, while portrait
     * restores the wrap-content height and clears the flag. The callback runs only when the
     * activity handles the change itself rather than being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //code for landscape mode
            setLayoutHeight(true);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            //code for portrait mode
            setLayoutHeight(false);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    /**
     * In landscape, 40 dp is converted to pixels using the display density and truncated by the
     * int cast, so density 1.5 gives 60 px and density 2.0 gives 80 px. In portrait, WRAP_CONTENT
     * lets the bar size itself to its children.
     */
    public void setLayoutHeight(boolean isLandscape) {
        if (isLandscape) {
            ViewGroup.LayoutParams params = mLlayoutBottom_standings.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            mLlayoutBottom_standings.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = mLlayoutBottom_standings.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLlayoutBottom_standings.setLayoutParams(params);
        }

    }

    /**
     * When the page becomes visible, beach soccer, football and flag football may rotate freely
     * and every other sport is locked to portrait. The null check covers calls made while no
     * activity is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Activity activity = getActivity();
            if (activity != null) {
                if (eventSpotId.equals(Utils.event_beachsoccer) || eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball))
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                else
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later use of context depends on this running first, and the fragment lifecycle
        // calls onCreate before onCreateView.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching it to the container, since the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_standings, container, false);
        // initUI reads views from rootView, so inflation has to come first.
        initUI();

        // The fragment needs arguments with these four keys, and eventSpotId in particular is
        // dereferenced without a null check throughout the class.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");
        eventSpotId = getArguments().getString("EVENT_SPOTID");
        scoreType = getArguments().getString("EVENT_SCORE_TYPE");

        // The tracked screen name is the standings_screen string followed by the event name.
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.standings_screen) + eventName, "StandingsFragment");
        // Called directly here, once eventSpotId is known, so the orientation rule applies even if
        // nothing else reports visibility.
        setUserVisibleHint(true);

        // Requests ads for this screen, user and event; the reply arrives in getADBanner or
        // getADList.
        adListApi.apiCallAdList("Standings", prefManager.getUserId(), eventId);
        // The difference column's header depends on the sport: the pd string for the seven sports
        // listed here, gd for soccer and beach soccer, and rd for softball and baseball. Any other
        // sport gets INVISIBLE, which, unlike GONE, keeps the column's space in the layout.
        if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball) || eventSpotId.equals(Utils.event_ultimate) || eventSpotId.equals(Utils.event_beach_ultimate) || eventSpotId.equals(Utils.event_volleyball) || eventSpotId.equals(Utils.event_other) || eventSpotId.equals(Utils.event_basketball)) {
            tvDifference.setVisibility(View.VISIBLE);
            tvDifference.setText(context.getResources().getString(R.string.pd));
        } else if (eventSpotId.equals(Utils.event_soccer) || eventSpotId.equals(Utils.event_beachsoccer)) {
            tvDifference.setVisibility(View.VISIBLE);
            tvDifference.setText(context.getResources().getString(R.string.gd));
        } else if (eventSpotId.equals(Utils.event_softball) || eventSpotId.equals(Utils.event_baseball)) {
            tvDifference.setVisibility(View.VISIBLE);
            tvDifference.setText(context.getResources().getString(R.string.rd));
        } else {
            tvDifference.setVisibility(View.INVISIBLE);
        }

        // First request of the chain: the division list, whose reply fills the spinner and
        // triggers the first standings request.
        if (connectionDetector.isConnectingToInternet()) {

            // Appended to the field's existing list rather than a fresh one.
            requestParams.add(new Pair<String, String>("eventid", eventId));
            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, StandingsFragment.this, RESULT_GET_DIVISION_POOL, 1, false).execute(Config.divisionpool_url);

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }


        // Each selection requests standings for the division whose label is shown.
        spn_standings_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getDivisionId(spn_standings_division.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Rows are tappable only when schedules exist, matching the schedule button's visibility.
        if (MyConstants.isScheduleAvailable) {
            listview_standings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        // Flat standings rows are ScoreBoardAllStandingData. In pool mode a team row
                        // is a ScoreBoardPoolPlayTeams, whose id and name are taken over (section
                        // rows take their own taps).
                        Object row = parent.getItemAtPosition(position);
                        ScoreBoardAllStandingData scoreBoardAllStandingData = row instanceof ScoreBoardPoolPlayTeams ? new ScoreBoardAllStandingData() : (ScoreBoardAllStandingData) row;
                        if (row instanceof ScoreBoardPoolPlayTeams) {
                            scoreBoardAllStandingData.setId(Integer.parseInt(((ScoreBoardPoolPlayTeams) row).getId()));
                            scoreBoardAllStandingData.setName(((ScoreBoardPoolPlayTeams) row).getName());
                        }
                        // Follows the same branch order as onClick, but in "ScheduleList" mode
                        // with the tapped team's id and name, so the target screen shows one
                        // team's schedule. For example, team id 57 is sent as TEAM_ID "57".
                        if (eventSpotId.equals(Utils.event_beachsoccer)) {
                            Intent intent = new Intent(context, ViewScheduleBeachSoccerActivity.class);
                            intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            intent.putExtra("EVENT_ID", eventId);
                            intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                            intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else if (eventSpotId.equals(Utils.event_volleyball)) {
                            Intent intent = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
                            intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            intent.putExtra("EVENT_ID", eventId);
                            intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                            intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                            intent.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else if (scoreType.equalsIgnoreCase("total")) {
                            Intent intent = new Intent(context, ViewScheduleOtherActivity.class);
                            intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            intent.putExtra("EVENT_ID", eventId);
                            intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                            intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else if (scoreType.equalsIgnoreCase("halves")) {

                            if (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball)) {
                                Intent intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                                intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                intent.putExtra("EVENT_ID", eventId);
                                intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                                intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else {
                                Intent intent = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                                intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                                intent.putExtra("EVENT_ID", eventId);
                                intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                                intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }
                        } else if (scoreType.equalsIgnoreCase("quater") && (eventSpotId.equals(Utils.event_football) || eventSpotId.equals(Utils.event_flagFootball))) {
                            Intent intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                            intent.putExtra("SCOREBOARD_TYPE", "ScheduleList");
                            intent.putExtra("EVENT_ID", eventId);
                            intent.putExtra("TEAM_ID", String.valueOf(scoreBoardAllStandingData.getId()));
                            intent.putExtra("TEAM_NAME", scoreBoardAllStandingData.getName());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    }

                }
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen view to analytics on every resume, not only on first creation.
        MyApplication.getInstance().trackScreenView("Fragment Standings");
    }
}
