/*
 * Activity that fetches the app's events, lists them grouped under start date headers, and opens a
 * history map for a tapped event. onCreate wires the views and then, when online, starts an
 * AsyncVolleyRequest whose response comes back to completeTask under the task code
 * RESULT_PASTEVENT_DATA. completeTask parses the JSON with Gson into fresh CurrentEventData copies
 * and sorts them with Utils.sortData. displaySectionData then flattens them into displayItems, a
 * mixed list of ListSection headers and event rows that leaves out the event whose id PrefManager
 * holds. The adapter is rebuilt from displayItems, or an empty message is shown when nothing is
 * left.
 */
package com.lanlenor.pabs.singleleague;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.adapter.CurrentEventAdapter;
import com.lanlenor.pabs.bean.CurrentEventData;
import com.lanlenor.pabs.bean.CurrentEvent_MainObjectBean;
import com.lanlenor.pabs.bean.ListData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AppCompatActivity implements CompleteTaskListner, View.OnClickListener {

    /**
     * Task code handed to AsyncVolleyRequest and matched in completeTask to route the response.
     */
    public final int RESULT_PASTEVENT_DATA = 0;
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
    ArrayList<CurrentEventData> pastEvents = new ArrayList<>();
    CurrentEventAdapter eventAdapter;
    /**
     * Mixed list of ListSection headers and CurrentEventData rows in display order, rebuilt from
     * scratch by displaySectionData.
     */
    List<ListData> displayItems = new ArrayList<>();
    PrefManager prefManager;
    // toolbar
    private ImageView backimageView;
    private TextView toolbar_title;
    private ListView listview_history;
    private RelativeLayout msgPastLayout;

    public HistoryActivity() {
        prefManager = new PrefManager(this);
    }

    /**
     * @param response
     * @param task_code Process data response
     */
    @Override
    public void completeTask(String response, int task_code) {
        Gson gson;
        GsonBuilder gsonb = new GsonBuilder();
        // The date format lets Gson parse the date fields in the response; pretty printing affects
        // only serialisation, not this parse.
        gsonb.setDateFormat(Utils.apiDateFormate);
        gsonb.setPrettyPrinting();
        gson = gsonb.create();

        if (task_code == RESULT_PASTEVENT_DATA) {
            try {
                // Cleared first so that a repeated response replaces the list rather than adding
                // to it.
                pastEvents.clear();
                CurrentEvent_MainObjectBean responseBean = gson.fromJson(response, CurrentEvent_MainObjectBean.class);
                // Each parsed item is copied field by field into a new CurrentEventData.
                for (int i = 0; i < responseBean.dataObject.getData().size(); i++) {
                    CurrentEventData data = new CurrentEventData();
                    data.setCity(responseBean.dataObject.getData().get(i).getCity());
                    data.setEventname(responseBean.dataObject.getData().get(i).getEventname());
                    data.setFavorite(responseBean.dataObject.getData().get(i).getFavorite());
                    data.setEnddate(responseBean.dataObject.getData().get(i).getEnddate());
                    data.setEventImage(responseBean.dataObject.getData().get(i).getEventImage());
                    data.setEventid(responseBean.dataObject.getData().get(i).getEventid());
                    data.setLocation(responseBean.dataObject.getData().get(i).getLocation());
                    data.setStartdate(responseBean.dataObject.getData().get(i).getStartdate());
                    data.setState(responseBean.dataObject.getData().get(i).getState());
                    pastEvents.add(data);
                }
            } catch (NullPointerException | JsonParseException e) {
                // A missing data object or malformed JSON is only logged; events copied before the
                // failure are kept, sorted and shown, and if none were copied the empty message
                // appears.
                e.printStackTrace();
            }
            // Sorting based on date of the events
            Utils.sortData(pastEvents);
            // Display date based on section
            displaySectionData(pastEvents);
            //set data on list adapter
            if (displayItems.size() > 0) {
                msgPastLayout.setVisibility(View.GONE);
                // A new adapter is created on each response, over the same displayItems list.
                eventAdapter = new CurrentEventAdapter(HistoryActivity.this, displayItems);
                listview_history.setAdapter(eventAdapter);
                eventAdapter.notifyDataSetChanged();
            } else {
                msgPastLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @param data Display Passed event
     *             displayData items as format of Header and Row of List
     */
    public void displaySectionData(ArrayList<CurrentEventData> data) {
        // Clearing here keeps headers from earlier calls out of the new list.
        displayItems.clear();
        ArrayList<String> sectionDates = new ArrayList<>();
        // Skips the event whose id PrefManager holds, so that event never appears in the history.
        for (int i = 0; i < data.size(); i++) {
            //display date based on section data Don't repeat
            if (!data.get(i).getEventid().equals(prefManager.getEventId())) {
                // String.valueOf turns the start date into both the header text and the key used
                // to detect repeats.
                String date = String.valueOf(data.get(i).getStartdate());
                // A header is added only the first time a date string is seen, so grouping relies
                // on equal dates sitting together. For example, A and B on d1 followed by C on d2
                // give [d1, A, B, d2, C]; a second d1 event after C would sit under the d2 header.
                if (!sectionDates.contains(date)) {
                    sectionDates.add(date);
                    // Section data
                    CurrentEventData currentEventData = new CurrentEventData();
                    currentEventData.setCity(data.get(i).getCity());
                    currentEventData.setEventname(data.get(i).getEventname());
                    currentEventData.setFavorite(data.get(i).getFavorite());
                    currentEventData.setEnddate(data.get(i).getEnddate());
                    currentEventData.setEventImage(data.get(i).getEventImage());
                    currentEventData.setEventid(data.get(i).getEventid());
                    currentEventData.setLocation(data.get(i).getLocation());
                    currentEventData.setStartdate(data.get(i).getStartdate());
                    currentEventData.setState(data.get(i).getState());

                    ListSection section = new ListSection();
                    section.setTitle(date);

                    displayItems.add(section);
                    displayItems.add(currentEventData);
                } else {
                    // The date already has a header, so only the event row is added beneath it.
                    final CurrentEventData currentEventData = new CurrentEventData();
                    currentEventData.setCity(data.get(i).getCity());
                    currentEventData.setEventname(data.get(i).getEventname());
                    currentEventData.setFavorite(data.get(i).getFavorite());
                    currentEventData.setEnddate(data.get(i).getEnddate());
                    currentEventData.setEventImage(data.get(i).getEventImage());
                    currentEventData.setEventid(data.get(i).getEventid());
                    currentEventData.setLocation(data.get(i).getLocation());
                    currentEventData.setStartdate(data.get(i).getStartdate());
                    currentEventData.setState(data.get(i).getState());
                    displayItems.add(currentEventData);
                }
            }
        }
    }

    /* Init the UI component */
    public void initUI() {
        backimageView = (ImageView) findViewById(R.id.backimageView);
        backimageView.setImageResource(R.drawable.ic_action_back_arrow);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.history));
        listview_history = (ListView) findViewById(R.id.listview_history);
        msgPastLayout = (RelativeLayout) findViewById(R.id.msgPastLayout);
        backimageView.setOnClickListener(this);
    }

    /* Click listener for the ui directly from code */
    @Override
    public void onClick(View v) {
        /* Animation */
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        switch (v.getId()) {
            case R.id.backimageView:
                // The fade is loaded anew on each click and started just before finish closes the
                // screen.
                backimageView.startAnimation(animation);
                finish();
                // Replaces the default closing transition with the left slide animations.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        /* Init UI */
        initUI();
        final String EVENT_ID = getIntent().getStringExtra("EVENT_ID");
        final String appID = getResources().getString(R.string.app_id);
        if (connectionDetector.isConnectingToInternet()) {
            /* AsyncTask Call to get past details*/
            String pastEventNearByUrl = Config.getEvents_url + "?appid=" + appID;
            // The app id goes in the appid query parameter and requestParams stays empty; with
            // this activity as listener, the response arrives in completeTask under
            // RESULT_PASTEVENT_DATA.
            AsyncVolleyRequest asyncVolleyRequest = new AsyncVolleyRequest(getResources().getString(R.string.please_wait), HistoryActivity.this, requestParams, this, RESULT_PASTEVENT_DATA, 0, false);
            asyncVolleyRequest.execute(pastEventNearByUrl);
        } else {
            // When offline only a toast appears: no request is made, so the list stays empty and
            // msgPastLayout keeps its layout visibility.
            Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }
        /* Item Click Listener */
        listview_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This listener is set whether or not the request started; a tapped event row
                // opens EventMapWinterParkHistoryActivity with its id under EVENT_ID.
                try {
                    // Clicking a date header row fails the cast and opens nothing.
                    CurrentEventData currentEventData = (CurrentEventData) parent.getItemAtPosition(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("EVENT_ID", currentEventData.getEventid());
                    Intent intent = new Intent(HistoryActivity.this, EventMapWinterParkHistoryActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } catch (NullPointerException | ClassCastException e) {

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen under the history title on every resume.
        MyApplication.setScreenTracking(this, getResources().getString(R.string.history), "HistoryActivity");
    }
}
