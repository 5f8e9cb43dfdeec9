/*
 * Shows the divisions of one event as a list loaded from the server, and opens a score board for a
 * division when its row is tapped. onCreateView inflates the layout, runs initUI to bind views and
 * reset the lists, reads the event details from the arguments, asks AdListAPI for ads and, when
 * online, posts the event id to the division-pool URL with this fragment as listener. completeTask
 * parses the reply, copies each division into divisions and builds the list adapter from it. The
 * click handler reads that same list by position, so row order and list order match. getADBanner
 * shows a banner image that opens its site in a web view.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ScoreBoardActivity;
import com.lanlenor.pabs.activity.ScoreBoardBeachSoccerActivity;
import com.lanlenor.pabs.adapter.ScoreBoardAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.ScoreBoardData;
import com.lanlenor.pabs.bean.ScoreBoardMainObjectBean;
import com.lanlenor.pabs.bean.ScoreBoardPools;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.ADListListner;
import com.lanlenor.pabs.utilities.AdListAPI;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class DivisionsTeamsFragment extends Fragment implements CompleteTaskListner,ADListListner {

    View rootView;
    private ListView listview_ScoreBoard;

    ArrayList<ScoreBoardData> divisions;
    ArrayList<ScoreBoardPools> pools;

    String eventId, eventName, eventSpotId, eventMethod, eventScoreType;
    ConnectionDetector connectionDetector;
    private LinearLayout layout_map;
    private TextView txt_scoreboard_nodivision;
    private View view_scoreboard;
    private TextView eventTitle;
    /**
     * Task code sent with the division request and checked in completeTask to recognise that
     * reply.
     */
    public final int RESULT_GET_DIVISION_POOL = 0;
    Boolean success;
    Context context;

    /**
     * Lives as long as the fragment; onCreateView appends the eventid pair to it before each
     * request.
     */
    List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();

    PrefManager prefManager;
    AdListAPI adListAPI;

    @Override
    public void completeTask(String result, int taskCode) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;
        if (taskCode == RESULT_GET_DIVISION_POOL) {
            try {
                // Gson is built per reply with Utils.apiDateFormate so date fields in the bean
                // parse; pretty printing only affects output, not parsing.
                ScoreBoardMainObjectBean scoreBordmainObjectBean = new GsonBuilder().setDateFormat(Utils.apiDateFormate)
                        .setPrettyPrinting()
                        .create().fromJson(result, ScoreBoardMainObjectBean.class);

                success = scoreBordmainObjectBean.getSuccess();
                // The no-division text and separator show on an unsuccessful response, a missing
                // success flag, and a missing or empty data list.
                if (Boolean.TRUE.equals(success) && scoreBordmainObjectBean.getData() != null
                        && scoreBordmainObjectBean.getData().size() > 0) {
                    for (int i = 0; i < scoreBordmainObjectBean.getData().size(); i++) {
                        // Each division is copied field by field into a new ScoreBoardData instead
                        // of keeping the parsed object.
                        ScoreBoardData scoreBoardData = new ScoreBoardData();
                        scoreBoardData.setId(scoreBordmainObjectBean.getData().get(i).getId());
                        scoreBoardData.setName(scoreBordmainObjectBean.getData().get(i).getName());
                        scoreBoardData.setHas_pool(scoreBordmainObjectBean.getData().get(i).getHas_pool());
                        scoreBoardData.setPools(scoreBordmainObjectBean.getData().get(i).getPools());

                        // A division whose pools list is null adds no pools but is still kept.
                        for(int j = 0; scoreBoardData.getPools() != null && j < scoreBoardData.getPools().size(); j++){
                            ScoreBoardPools scoreBoardPools1 = new ScoreBoardPools();
                            scoreBoardPools1.setId(scoreBoardData.getPools().get(j).getId());
                            scoreBoardPools1.setName(scoreBoardData.getPools().get(j).getName());
                            // Pools from all divisions go into one flat list in order, so
                            // divisions with 2 and 3 pools give 5 entries.
                            pools.add(scoreBoardPools1);
                        }
                        divisions.add(scoreBoardData);
                    }
                } else {
                    scoreBordmainObjectBean.getMessage();
                    txt_scoreboard_nodivision.setVisibility(View.VISIBLE);
                    view_scoreboard.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException | JsonParseException e) {
                e.printStackTrace();
            }
            // Runs even after a parse failure; with no divisions, for example on an unsuccessful
            // or empty reply, no adapter is set and the list stays blank.
            if (divisions.size() > 0) {
                listview_ScoreBoard.setAdapter(new ScoreBoardAdapter(getActivity(), divisions));
            }
        }

    }

    @Override
    public void getADList(ArrayList<AdListData> res) {

    }

    @Override
    public void getADBanner(String bannerUrl, final String websiteUrl) {
        // The slide_up animation starts on the image right after Glide is asked to load the
        // banner.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        // Looks the view up in rootView, so this callback only works after onCreateView has
        // inflated the layout.
        ImageView adImage = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(context).load(bannerUrl).into(adImage);
        adImage.startAnimation(anim);

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The captured websiteUrl is passed to the web view activity under the
                // "WEBSITEURL" key.
                bundle.putString("WEBSITEURL", websiteUrl);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    public void initUI(){

        // AdListAPI gets this fragment as its listener, which is how getADList and getADBanner are
        // reached.
        adListAPI = new AdListAPI(getActivity(),this);
        connectionDetector = new ConnectionDetector(context);
        prefManager=new PrefManager(context);
        // Both lists are recreated on each view creation, so a rebuilt view does not show
        // divisions from an earlier reply.
        divisions = new ArrayList<>();
        pools = new ArrayList<>();

        //Globel
        eventTitle = (TextView)getActivity().findViewById(R.id.eventTitle);
        eventTitle.setText(getActivity().getResources().getString(R.string.divisions));
        layout_map=(LinearLayout)getActivity().findViewById(R.id.layout_map);
        layout_map.setVisibility(View.GONE);

        //Current
        listview_ScoreBoard = (ListView) rootView.findViewById(R.id.listview_ScoreBoard);
        txt_scoreboard_nodivision = (TextView)rootView.findViewById(R.id.txt_scoreboard_nodivision);
        view_scoreboard = (View)rootView.findViewById(R.id.view_scoreboard);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept from onCreate because initUI, the request, the toast and Glide all use it later.
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_scoreboard, container, false);
        // Calls the override below, which locks the host activity to portrait as soon as the view
        // is built.
        setUserVisibleHint(true);

        // Must run before the request and the click listener, since it creates connectionDetector,
        // prefManager, the lists and listview_ScoreBoard.
        initUI();

        // The fragment must be created with an arguments bundle holding these keys; eventSpotId is
        // compared later in the click handler.
        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");
        eventSpotId = getArguments().getString("EVENT_SPOTID");
        eventMethod = getArguments().getString("EVENT_METHOD");
        eventScoreType = getArguments().getString("EVENT_SCORE_TYPE");

        MyApplication.setScreenTracking(getActivity(),getResources().getString(R.string.divisiions_screen)+eventName,"DivisionsTeamsFragment");

        // The ad request is made before and apart from the connectivity check, tagged "Divisions"
        // with the user and event ids.
        adListAPI.apiCallAdList("Divisions",prefManager.getUserId(),eventId);

        // Offline, no request is sent and only a toast appears, so the list stays empty until the
        // view is created again.
        if(connectionDetector.isConnectingToInternet()){

            requestParams.add(new Pair<String, String>("eventid",eventId));

            // Passes the please-wait text, this fragment as listener and RESULT_GET_DIVISION_POOL,
            // which completeTask checks on the reply.
            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait),
                    context, requestParams, this, RESULT_GET_DIVISION_POOL,
                    1,false)
                    .execute(Config.divisionpool_url);
        }else{
            Toast.makeText(context,context.getResources().getString(R.string.check_internet_connection),Toast.LENGTH_SHORT).show();
        }

        listview_ScoreBoard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Beach soccer events open their own score board with plain extras and no
                // transition; all others get a bundle that also carries has_pool and the event
                // method, plus the slide animation.
                if (eventSpotId.equals(Utils.event_beachsoccer)) {
                    Intent intent = new Intent(getActivity(), ScoreBoardBeachSoccerActivity.class);
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME", eventName);
                    intent.putExtra("EVENT_SPOTID", eventSpotId);
                    // position indexes divisions directly, which holds because the adapter was
                    // built from this same list.
                    intent.putExtra("DIVISION_ID", String.valueOf(divisions.get(position).getId()));
                    intent.putExtra("DIVISION_NAME", String.valueOf(divisions.get(position).getName()));
                    intent.putExtra("EVENT_SCORE_TYPE", eventScoreType);
                    startActivity(intent);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("EVENT_ID", eventId);
                    bundle.putString("EVENT_NAME", eventName);
                    bundle.putString("EVENT_SPOTID", eventSpotId);
                    bundle.putString("DIVISION_ID", String.valueOf(divisions.get(position).getId()));
                    bundle.putString("DIVISION_NAME", String.valueOf(divisions.get(position).getName()));
                    bundle.putString("DIVISION_HASPOOL", divisions.get(position).getHas_pool());
                    bundle.putString("EVENT_METHOD", eventMethod);
                    bundle.putString("EVENT_SCORE_TYPE", eventScoreType);

                    Intent intent = new Intent(context, ScoreBoardActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks a screen view on every resume, separate from the named screen tracking done once
        // in onCreateView.
        MyApplication.getInstance().trackScreenView("Fragment DivisionsTeams");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // set Portrait orientation
            Activity activity = getActivity();
            // getActivity is null when the hint is set before the fragment is attached, so the
            // orientation is only set once there is an activity.
            if(null != activity) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
