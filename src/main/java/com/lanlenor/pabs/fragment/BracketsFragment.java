/*
 * Lists an event's divisions on the bracket screen and opens DisplayPlayoffBracketsActivity for
 * the tapped one. onCreateView reads EVENT_ID, EVENT_NAME and the optional ISPLAYOFF flag, then
 * builds helpers and views in initUI and requests a "Brackets" banner ad. When online, it sends
 * the event id through AsyncVolleyRequest to Config.divisionpool_url, adding isspeplayoff=1 for
 * the playoff variant, with this fragment as the CompleteTaskListner. completeTask parses the
 * reply with Gson into divisions and pools, builds a sectioned copy in sectionItems and binds
 * divisions with BracketsPlayOffAdapter; a reply without success or data shows a no-division
 * message instead.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.DisplayPlayoffBracketsActivity;
import com.lanlenor.pabs.activity.EventDetailViewEventWebview;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.adapter.BracketsPlayOffAdapter;
import com.lanlenor.pabs.bean.AdListData;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class BracketsFragment extends Fragment implements CompleteTaskListner, ADListListner {

    /**
     * Host activity set in onCreate; the helpers, the request and the item click all use it, and
     * the click casts it to Activity.
     */
    Context context;
    ConnectionDetector connectionDetector;
    PrefManager prefManager;
    ListView listview_brackets;
    private View view_brackets;
    private TextView txt_brackets_nodivision;
    View rootView;
    private TextView eventTitle;
    String eventId, eventName;
    BracketsPlayOffAdapter adapter;
    Boolean success;
    ArrayList<ScoreBoardData> divisions;
    ArrayList<ScoreBoardPools> pools;
    /**
     * Request code handed to AsyncVolleyRequest and checked in completeTask to recognise the
     * division-pool reply.
     */
    public final int RESULT_GET_DIVISION_POOL = 0;
    /**
     * Name/value pairs sent with the division-pool request.
     */
    List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
    /**
     * Flattened list of ListSection headers and ScoreBoardPools rows filled by displaySectionData;
     * both go in as ListData.
     */
    List<ListData> sectionItems = new ArrayList<>();
    AdListAPI adListApi;
    /**
     * Empty by default. A value of "1", compared case-insensitively, marks the separate playoff
     * variant, which keeps the activity title and adds isspeplayoff to the request.
     */
    String playoffFlag = "";

    public BracketsFragment() {
        // Required empty public constructor
    }

    /**
     * Receives the raw reply together with its request code; only RESULT_GET_DIVISION_POOL is
     * handled.
     */
    @Override
    public void completeTask(String result, int resultRequest) {
        // A reply that arrives after this fragment has left its activity (Back, rotation) is dropped.
        if (!isAdded()) return;

        if (resultRequest == RESULT_GET_DIVISION_POOL) {

            try {
                /* Json get with Gson parser */
                Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
                ScoreBoardMainObjectBean scoreBoardMainObjectBean = gson.fromJson(result, ScoreBoardMainObjectBean.class);

                success = scoreBoardMainObjectBean.getSuccess();

                if (success && scoreBoardMainObjectBean.getData().size() > 0) {
                    // Copies each division's id, name, has_pool and pools into a new
                    // ScoreBoardData, and each pool's id and name into the pools field. The loop
                    // variable shadows that field, which is why it is reached as this.pools.
                    for (int d = 0; d < scoreBoardMainObjectBean.getData().size(); d++) {
                        ScoreBoardData data = new ScoreBoardData();
                        data.setId(((ScoreBoardData) scoreBoardMainObjectBean.getData().get(d)).getId());
                        data.setName(((ScoreBoardData) scoreBoardMainObjectBean.getData().get(d)).getName());
                        data.setHas_pool(((ScoreBoardData) scoreBoardMainObjectBean.getData().get(d)).getHas_pool());
                        data.setPools(((ScoreBoardData) scoreBoardMainObjectBean.getData().get(d)).getPools());

                        for (int p = 0; p < data.getPools().size(); p++) {
                            ScoreBoardPools pools = new ScoreBoardPools();
                            pools.setId(((ScoreBoardPools) data.getPools().get(p)).getId());
                            pools.setName(((ScoreBoardPools) data.getPools().get(p)).getName());
                            this.pools.add(pools);
                        }
                        divisions.add(data);
                    }
                } else {
                    String message = scoreBoardMainObjectBean.getMessage();
                    // Both the no-division text and view_brackets are made visible when the reply
                    // reports failure or an empty data list.
                    txt_brackets_nodivision.setVisibility(View.VISIBLE);
                    view_brackets.setVisibility(View.VISIBLE);
                }

            } catch (NullPointerException e) {
                // A reply missing an expected part, which surfaces as a NullPointerException, or
                // malformed JSON is only logged. The binding below still runs on whatever
                // divisions already holds.
                e.printStackTrace();
            } catch (JsonParseException e) {
                e.printStackTrace();
            }

            // Binds only when at least one division was collected; otherwise the list keeps no
            // adapter.
            if (divisions.size() > 0) {
                displaySectionData(divisions);
                // The adapter is built from the same divisions list the click handler indexes, so
                // a row position maps directly to a division.
                adapter = new BracketsPlayOffAdapter(getActivity(), divisions, playoffFlag);
                listview_brackets.setAdapter(adapter);
                adapter.notifyDataSetChanged();


                listview_brackets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Bundle bundle = new Bundle();
                        // For example, tapping the second row sends divisions.get(1)'s id and name
                        // along with this event's id and name.
                        bundle.putString("TYPE", "division");
                        bundle.putString("DIVISIONID", divisions.get(position).getId());
                        bundle.putString("DIVISIONNAME", divisions.get(position).getName());
                        bundle.putString("EVENT_ID", eventId);
                        bundle.putString("EVENTNAME", eventName);
                        // Forwarded unchanged; this is "" when the ISPLAYOFF argument was absent.
                        bundle.putString("ISPLAYOFF", playoffFlag);
                        Intent in = new Intent(context, DisplayPlayoffBracketsActivity.class);
                        in.putExtras(bundle);
                        context.startActivity(in);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                });

            }
        }
    }

    /**
     * Builds one header per distinct division name, followed by pool rows. Header titles are
     * "name#id#eventId" and pool names get "#eventId" appended. With eventId "9", divisions A(id
     * 5, has_pool "1", pools P1,P2), A(id 6, has_pool "1", pool P3) and B(id 7, has_pool "0")
     * yield A#5#9, P1#9, P2#9, P3#9, B#7#9. A repeated name adds pools without a second header,
     * and a division whose has_pool is not "1" gets a header only. has_pool must be non-null.
     */
    public void displaySectionData(ArrayList<ScoreBoardData> divisionList) {

        sectionItems.clear();
        List<String> list_tilte = new ArrayList<>();

        for (int i = 0; i < divisionList.size(); i++) {
            // Duplicate detection applies only to divisions with pools, so divisions without pools
            // each get their own header even when names repeat.
            if (divisionList.get(i).getHas_pool().equals("1")) {
                String tilteName = String.valueOf(divisionList.get(i).getName());
                if (!list_tilte.contains(tilteName)) {
                    list_tilte.add(tilteName);
                    ScoreBoardData data = new ScoreBoardData();
                    data.setId(divisionList.get(i).getId());
                    data.setName(divisionList.get(i).getName());
                    data.setPools(divisionList.get(i).getPools());
                    ListSection section = new ListSection();
                    // Packs the division name, division id and event id into one title joined by
                    // "#".
                    section.setTitle(data.getName()+"#"+data.getId()+"#"+eventId);
                    sectionItems.add(section);

                    for (int p = 0; p < data.getPools().size(); p++) {
                        ScoreBoardPools pools = new ScoreBoardPools();
                        pools.setId(((ScoreBoardPools) data.getPools().get(p)).getId());
                        pools.setName(((ScoreBoardPools) data.getPools().get(p)).getName()+"#"+eventId);
                        sectionItems.add(pools);
                    }
                } else {

                    ScoreBoardData data = new ScoreBoardData();
                    data.setId(divisionList.get(i).getId());
                    data.setName(divisionList.get(i).getName());
                    data.setPools(divisionList.get(i).getPools());

                    for (int p = 0; p < data.getPools().size(); p++) {
                        ScoreBoardPools pools = new ScoreBoardPools();
                        pools.setId(((ScoreBoardPools) data.getPools().get(p)).getId());
                        pools.setName(((ScoreBoardPools) data.getPools().get(p)).getName()+"#"+eventId);
                        sectionItems.add(pools);
                    }
                }
            } else {
                ScoreBoardData data = new ScoreBoardData();
                data.setId(divisionList.get(i).getId());
                data.setName(divisionList.get(i).getName());
                data.setPools(divisionList.get(i).getPools());

                ListSection section = new ListSection();
                section.setTitle(data.getName()+"#"+data.getId()+"#"+eventId);
                sectionItems.add(section);
            }
        }
    }

    /**
     * Intentionally empty; this screen uses only the banner callback.
     */
    @Override
    public void getADList(ArrayList<AdListData> list) {

    }

    /**
     * Works only once rootView is inflated, which holds because the ad request is made in
     * onCreateView after inflation; text_URL is final so the click listener can capture it.
     */
    @Override
    public void getADBanner(String text_image, final String text_URL) {

        Animation slideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        ImageView imgAD = (ImageView) rootView.findViewById(R.id.imgBannerAd);
        Glide.with(context).load(text_image).into(imgAD);
        imgAD.startAnimation(slideUp);

        imgAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WEBSITEURL", text_URL);
                Intent intent = new Intent(getActivity(), EventDetailViewEventWebview.class);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }


    /**
     * Must run after rootView is inflated and after playoffFlag is read, because the title
     * decision depends on the flag. divisions and pools are recreated each time the view is built.
     */
    public void initUI() {
        adListApi = new AdListAPI(getActivity(), this);
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);

        divisions = new ArrayList<>();
        pools = new ArrayList<>();

        // the playoff screen keeps its own title
        if (TextUtils.isEmpty(playoffFlag) || !playoffFlag.equalsIgnoreCase("1")) {
            eventTitle = (TextView) getActivity().findViewById(R.id.eventTitle);
            eventTitle.setText(getActivity().getResources().getString(R.string.brackets));
        }

        listview_brackets = (ListView) rootView.findViewById(R.id.listview_brackets);
        txt_brackets_nodivision = (TextView) rootView.findViewById(R.id.txt_brackets_nodivision);
        view_brackets = (View) rootView.findViewById(R.id.view_brackets);

    }

    /**
     * Runs before onCreateView, so context is set before initUI and the request use it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_brackets, container, false);
        // Calling the override directly applies the portrait lock as soon as the view is built.
        this.setUserVisibleHint(true);

        eventId = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.bracket_screen) + eventName, "BracketsFragment");

        // ISPLAYOFF is optional; when it is absent, playoffFlag stays "".
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("ISPLAYOFF")) {
                playoffFlag = bundle.getString("ISPLAYOFF");
            }
        }

        // Called only after playoffFlag is known, so the title choice in initUI sees the right
        // value.
        initUI();
        //ADList Api
        adListApi.apiCallAdList("Brackets", prefManager.getUserId(), eventId);

        // When offline, only a toast is shown; no request is sent and the list stays empty.
        if (connectionDetector.isConnectingToInternet()) {

            requestParams.add(new Pair<String, String>("eventid", eventId));
            // only for the separate playoff request
            if (!(TextUtils.isEmpty(playoffFlag)) && playoffFlag.equalsIgnoreCase("1")) {
                requestParams.add(new Pair<String, String>("isspeplayoff", "1"));
            }
            // Takes the please_wait text, the context, the pairs, this fragment as listener and
            // RESULT_GET_DIVISION_POOL, which comes back to completeTask with the reply.
            AsyncVolleyRequest objPostDivisionPoolRequest = new AsyncVolleyRequest(this.context.getResources().getString(R.string.please_wait), this.context, requestParams, this, RESULT_GET_DIVISION_POOL, 1, false);
            objPostDivisionPoolRequest.execute(new String[]{Config.divisionpool_url});
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen each time the fragment resumes, in addition to the per-event
        // tracking done in onCreateView.
        MyApplication.getInstance().trackScreenView("Fragment Brackets");
    }

    /**
     * getActivity() can be null when this is called before the fragment is attached, hence the
     * null check before locking the orientation.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            final Activity currentActivity = getActivity();
            if (currentActivity != null) {
                currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

}
