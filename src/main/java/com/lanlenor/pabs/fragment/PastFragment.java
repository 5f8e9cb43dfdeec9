/*
 * Shows past events as a list grouped under a header for each start date, starting from JSON
 * passed in the fragment arguments and growing by page requests. onCreateView runs initUI, then
 * parseEvent on the argument JSON. The Load More footer button and pull-to-refresh send
 * AsyncVolleyRequest calls whose replies come back through completeTask, told apart by their task
 * codes. Every path appends to or resets the shared events list, sorts it with Utils.sortData,
 * rebuilds displayList with displaySectionData and installs a new CurrentEventAdapter. nextPageUrl
 * decides whether Load More is visible, and page tracks which page the next request asks for.
 */
package com.lanlenor.pabs.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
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
import com.lanlenor.pabs.utilities.KeyBoardUtils;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the footer button and search close icon, as the callback for
 * its requests, and as the pull-to-refresh listener.
 */
public class PastFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, SwipeRefreshLayout.OnRefreshListener {

    private Button btnPast_LoadMore;
    private SwipeRefreshLayout swifeRefresh_past;
    private ListView listview_past;
    private EditText etSearch;
    private ImageView img_publicevent_close;
    private RelativeLayout msgPastLayout;
    /**
     * Task code for a Load More reply, which completeTask appends to the events already held.
     */
    public final int RESULT_PAGE_WISE_DATA = 0;
    /**
     * Task code for a pull-to-refresh reply, for which completeTask drops the held events and sets
     * page back to 1 before adding the new ones.
     */
    public final int RESULT_SWIFE_REFRESH = 1;
    Context context;
    /**
     * Passed unchanged to every AsyncVolleyRequest; this class never adds a pair to it.
     */
    List<Pair<String, String>> params = new ArrayList<>();
    /**
     * Every event loaded so far, kept in the order Utils.sortData leaves it; it is created in
     * initUI, so it is null until initUI has run.
     */
    ArrayList<CurrentEventData> events;
    CurrentEventAdapter adapter;
    View rootView;
    ConnectionDetector connectionDetector;
    /**
     * Rows for each new CurrentEventAdapter: ListSection headers mixed with CurrentEventData
     * copies. displaySectionData rebuilds it in place, so every adapter made here shares this one
     * list object.
     */
    List<ListData> displayList = new ArrayList<>();
    String appId;
    /**
     * Null means the last reply had no further page, which hides the Load More button.
     */
    String nextPageUrl;
    String pageNumber;
    /**
     * Number of the last page loaded; Load More raises it before building its URL, and a refresh
     * reply sets it back to 1.
     */
    int page = 1;
    /**
     * Read from the TYPE argument; it picks the eventmethod filter of each request URL from
     * tournament, league, otherevents or allevents.
     */
    String eventType;
    String eventData = "";
    private PrefManager preference;

    public PastFragment() {
    }

    // called when a request started by this fragment has finished
    @Override
    public void completeTask(String response, int taskCode) {

        // Stops the refresh spinner for both task codes, whether or not the reply parses.
        swifeRefresh_past.setRefreshing(false);
        // Dates in the reply are read with Utils.apiDateFormate; pretty printing affects only
        // output and plays no part in reading.
        Gson gson1 = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();

        if (taskCode == RESULT_PAGE_WISE_DATA) {
            try {
                // get json response into a CurrentEvent_MainObjectBean object and populate the events list with the data
                CurrentEvent_MainObjectBean currentEvent_mainObjectBean = gson1.fromJson(response, CurrentEvent_MainObjectBean.class);
                // A missing dataObject throws NullPointerException here, which the catch below
                // absorbs, leaving events as they were.
                nextPageUrl = currentEvent_mainObjectBean.dataObject.getNext_page_url();

                // we need this, so that we know, when to stop, when we are at the last page.
                if (nextPageUrl != null)
                    btnPast_LoadMore.setVisibility(View.VISIBLE);
                else
                    btnPast_LoadMore.setVisibility(View.GONE);
                // Each item of the page is copied field by field into a new CurrentEventData and
                // appended, so page 2's items land after those already held from page 1.
                for (int i = 0; i < currentEvent_mainObjectBean.dataObject.getData().size(); i++) {
                    CurrentEventData event_data = new CurrentEventData();
                    event_data.setCity(currentEvent_mainObjectBean.dataObject.getData().get(i).getCity());
                    event_data.setEventname(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventname());
                    event_data.setFavorite(currentEvent_mainObjectBean.dataObject.getData().get(i).getFavorite());
                    event_data.setEnddate(currentEvent_mainObjectBean.dataObject.getData().get(i).getEnddate());
                    event_data.setEventImage(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventImage());
                    event_data.setEventid(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventid());
                    event_data.setLocation(currentEvent_mainObjectBean.dataObject.getData().get(i).getLocation());
                    event_data.setStartdate(currentEvent_mainObjectBean.dataObject.getData().get(i).getStartdate());
                    event_data.setState(currentEvent_mainObjectBean.dataObject.getData().get(i).getState());
                    events.add(event_data);
                }
            } catch (NullPointerException | JsonParseException e) {
                // Failures in this branch are reported to the app's exception tracker, and the
                // list is still rebuilt below from whatever events holds.
                MyApplication.getInstance().trackException(e);
            }
            // The rebuild runs after the try, so even a failed parse redraws the list; a new
            // adapter is made each time over the same displayList.
            Utils.sortData(events);
            // populate the real views with the data read in using the async task
            displaySectionData(events);
            adapter = new CurrentEventAdapter(context, displayList);
            listview_past.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else if (taskCode == RESULT_SWIFE_REFRESH) {
            try {
                swifeRefresh_past.setRefreshing(false);
                // Clearing again here drops anything appended since onRefresh cleared the list,
                // such as a Load More reply, before the fresh first page is added.
                events.clear();
                adapter.clear();
                // With page back at 1, the next Load More asks for page 2 again, matching the
                // fresh first page.
                page = 1;
                CurrentEvent_MainObjectBean currentEvent_mainObjectBean = gson1.fromJson(response, CurrentEvent_MainObjectBean.class);

                nextPageUrl = currentEvent_mainObjectBean.dataObject.getNext_page_url();
                if (nextPageUrl != null)
                    btnPast_LoadMore.setVisibility(View.VISIBLE);
                else
                    btnPast_LoadMore.setVisibility(View.GONE);
                for (int i = 0; i < currentEvent_mainObjectBean.dataObject.getData().size(); i++) {
                    CurrentEventData event_data = new CurrentEventData();
                    event_data.setCity(currentEvent_mainObjectBean.dataObject.getData().get(i).getCity());
                    event_data.setEventname(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventname());
                    event_data.setFavorite(currentEvent_mainObjectBean.dataObject.getData().get(i).getFavorite());
                    event_data.setEnddate(currentEvent_mainObjectBean.dataObject.getData().get(i).getEnddate());
                    event_data.setEventImage(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventImage());
                    event_data.setEventid(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventid());
                    event_data.setLocation(currentEvent_mainObjectBean.dataObject.getData().get(i).getLocation());
                    event_data.setStartdate(currentEvent_mainObjectBean.dataObject.getData().get(i).getStartdate());
                    event_data.setState(currentEvent_mainObjectBean.dataObject.getData().get(i).getState());
                    events.add(event_data);
                }
            } catch (NullPointerException | JsonParseException e) {
            }
            // Unlike the page-wise branch, a parse failure here is dropped without tracking, and
            // since events was already cleared the rebuilt list is then empty.
            Utils.sortData(events);
            // populate the real views with the data read in using the async task
            displaySectionData(events);
            adapter = new CurrentEventAdapter(context, displayList);
            listview_past.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /* copies the events into the list shown by the listview
      @events list of events from response
    */
    public void displayData(ArrayList<CurrentEventData> events) {
        // Gives a flat list with no section headers; each row is a new CurrentEventData object
        // rather than the one held in events.
        displayList.clear();
        for (int i = 0; i < events.size(); i++) {
            CurrentEventData event_data = new CurrentEventData();
            event_data.setCity(events.get(i).getCity());
            event_data.setEventname(events.get(i).getEventname());
            event_data.setFavorite(events.get(i).getFavorite());
            event_data.setEnddate(events.get(i).getEnddate());
            event_data.setEventImage(events.get(i).getEventImage());
            event_data.setEventid(events.get(i).getEventid());
            event_data.setLocation(events.get(i).getLocation());
            event_data.setStartdate(events.get(i).getStartdate());
            event_data.setState(events.get(i).getState());
            displayList.add(event_data);
        }
    }

    /* copies the events into the list shown by the listview, with a section for each start date
     @events list of events from response
   */
    public void displaySectionData(ArrayList<CurrentEventData> events) {
        // Clearing first lets every caller rebuild from scratch; sectionName records the
        // start-date texts that already have a header.
        displayList.clear();
        ArrayList<String> sectionName = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            // The text form of the start date is the grouping key, so two events share a header
            // only when their dates print identically.
            String startDate = String.valueOf(events.get(i).getStartdate());

            // A header is added only the first time a date text is seen, so grouping relies on
            // equal dates being adjacent. Example: dates A, A, B give [header A, e1, e2, header B,
            // e3], while A, B, A give [header A, e1, header B, e2, e3], putting the second A event
            // under B.
            if (!sectionName.contains(startDate)) {
                sectionName.add(startDate);
                CurrentEventData event_data = new CurrentEventData();
                event_data.setCity(events.get(i).getCity());
                event_data.setEventname(events.get(i).getEventname());
                event_data.setFavorite(events.get(i).getFavorite());
                event_data.setEnddate(events.get(i).getEnddate());
                event_data.setEventImage(events.get(i).getEventImage());
                event_data.setEventid(events.get(i).getEventid());
                event_data.setLocation(events.get(i).getLocation());
                event_data.setStartdate(events.get(i).getStartdate());
                event_data.setState(events.get(i).getState());

                ListSection section = new ListSection();
                // The title uses the same key text as above, so a null start date shows as "null".
                section.setTitle(startDate);

                // The header goes in before its event so the adapter shows it above the first
                // event of that date.
                displayList.add(section);

                displayList.add(event_data);

            } else {
                // Later events of a date already seen are added without a header, directly after
                // the previous row.
                CurrentEventData event_data = new CurrentEventData();
                event_data.setCity(events.get(i).getCity());
                event_data.setEventname(events.get(i).getEventname());
                event_data.setFavorite(events.get(i).getFavorite());
                event_data.setEnddate(events.get(i).getEnddate());
                event_data.setEventImage(events.get(i).getEventImage());
                event_data.setEventid(events.get(i).getEventid());
                event_data.setLocation(events.get(i).getLocation());
                event_data.setStartdate(events.get(i).getStartdate());
                event_data.setState(events.get(i).getState());

                displayList.add(event_data);
            }
        }

    }

    /**
     * Looks up the views and creates events. onCreateView calls it before parseEvent, which needs
     * the button, list view and events list set up here.
     */
    public void initUI() {
        connectionDetector = new ConnectionDetector(context);
        msgPastLayout = (RelativeLayout) rootView.findViewById(R.id.msgPastLayout);
        // etSearch and the close icon are found in the activity's view tree rather than this
        // fragment's, so the host activity must contain them or setting their listeners throws
        // NullPointerException.
        etSearch = (EditText) getActivity().findViewById(R.id.etSearch);
        img_publicevent_close = (ImageView) getActivity().findViewById(R.id.img_publicevent_close);
        listview_past = (ListView) rootView.findViewById(R.id.listview_past);
        listview_past.setTextFilterEnabled(true);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerrView = inflater.inflate(R.layout.footer, null, false);
        // The footer layout holds the Load More button, so the button stays at the end of the list
        // below every event.
        listview_past.addFooterView(headerrView);

        btnPast_LoadMore = (Button) headerrView.findViewById(com.lanlenor.chicagoparkdistrict.R.id.btnLoadMore);
        swifeRefresh_past = (SwipeRefreshLayout) rootView.findViewById(R.id.swifeRefresh_past);
        // The pull gesture is handled in onRefresh.
        swifeRefresh_past.setOnRefreshListener(this);
        swifeRefresh_past.setColorSchemeColors(
                getResources().getColor(R.color.status_bar_color),
                getResources().getColor(R.color.status_bar_color),
                getResources().getColor(R.color.status_bar_color),
                getResources().getColor(R.color.light_grey_color));

        btnPast_LoadMore.setOnClickListener(this);
        img_publicevent_close.setOnClickListener(this);
        // Creating events here is what makes parseEvent, completeTask and onRefresh usable, since
        // all of them add to or clear it.
        events = new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String url = "";
        if (id == com.lanlenor.chicagoparkdistrict.R.id.btnLoadMore) {
            // page is raised before the request, so after the first page from the arguments the
            // first tap asks for page=2 with length=25.
            page = page + 1;
            pageNumber = String.valueOf(page);
            // Switching on a null String throws NullPointerException, so eventType must be set; a
            // value outside the four cases leaves url as the empty string.
            switch(eventType){
                case "tournament":
                    url = Config.getEvents_url + "?type=past&&eventmethod=tournament&&appid=" + appId + "&&page=" + pageNumber + "&&length=25";
                    break;
                case "league":
                    url = Config.getEvents_url + "?type=past&&eventmethod=league&&appid=" + appId + "&&page=" + pageNumber + "&&length=25";
                    break;
                case "otherevents":
                    url = Config.getEvents_url + "?type=past&&eventmethod=other&&appid=" + appId + "&&page=" + pageNumber + "&&length=25";
                    break;
                case "allevents":
                    url = Config.getEvents_url + "?type=past&&appid=" + appId + "&&page=" + pageNumber + "&&length=25";
                    break;
            }


            // The reply returns to completeTask with RESULT_PAGE_WISE_DATA, which appends rather
            // than replaces.
            new AsyncVolleyRequest(context.getResources().getString(R.string.load_more), context, params, this, RESULT_PAGE_WISE_DATA, 0, false).execute(url);
        } else if (id == R.id.img_publicevent_close) {
            KeyBoardUtils.hideKeyboard(getActivity());
            img_publicevent_close.setVisibility(View.GONE);

            if (context != null) {
                // Setting empty text fires onTextChanged, which filters the current adapter with
                // the empty string before the list is rebuilt.
                etSearch.setText("");
            }
            // The full list is rebuilt only when events exist, replacing the filtered adapter with
            // a new unfiltered one.
            if (events.size() > 0) {
                Utils.sortData(events);
                displaySectionData(events);
                adapter = new CurrentEventAdapter(context, displayList);
                listview_past.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is taken here, before onCreateView runs, because initUI, the adapters and every
        // request use it.
        context = getActivity();
        preference = new PrefManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_past, container, false);
        initUI();

        appId = context.getResources().getString(R.string.app_id);

        // The initial JSON and the event type both come from arguments, so this fragment must be
        // created with a Bundle holding EVENTDATA and TYPE; a null getArguments() throws here.
        eventData = getArguments().getString("EVENTDATA");
        eventType = getArguments().getString("TYPE");

        // The argument JSON is treated as page 1, so the first Load More requests page 2.
        page = 1;
        parseEvent(eventData);

        listview_past.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // Items are read back through the list view and cast to CurrentEventData. A
                    // null item makes the first getter throw NullPointerException, which is
                    // caught, so no screen opens.
                    CurrentEventData currentEventData = (CurrentEventData) parent.getItemAtPosition(position);
                    Bundle bundleEvent = new Bundle();
                    String userName = preference.getUserName();
                    // An empty or missing user name is logged under the guest user string.
                    if (TextUtils.isEmpty(userName)) {
                        userName = getResources().getString(R.string.guest_user);
                    }
                    bundleEvent.putString(getResources().getString(R.string.username_event), userName);
                    bundleEvent.putString(getResources().getString(R.string.eventname_event), currentEventData.getEventname());
                    MyApplication.setLogEvent(getResources().getString(R.string.event_list_past), bundleEvent);
                    Bundle data = new Bundle();
                    // Only the event id is passed on, under EVENT_ID, to ViewEventMapActivity.
                    data.putString("EVENT_ID", currentEventData.getEventid());
                    Intent detailsIntent = new Intent(context, ViewEventMapActivity.class);
                    detailsIntent.putExtras(data);
                    startActivity(detailsIntent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } catch (NullPointerException e) {

                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // adapter is read when each keystroke arrives, so the filter always applies to
                    // whichever adapter was last installed; errors are only printed.
                    adapter.filter(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the close icon and keyboard, because filtering already
                // happened as the text changed. Returning true consumes the action, and other
                // actions return false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    img_publicevent_close.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    // on pull down, reloads the first page of events
    @Override
    public void onRefresh() {
        // Without a connection the spinner is stopped and a toast is shown; nothing is cleared.
        if (connectionDetector.isConnectingToInternet()) {
            swifeRefresh_past.setRefreshing(true);
            // Events are cleared when the request is sent, so the list is emptied before the reply
            // arrives.
            events.clear();
            String url="";
            switch(eventType){
                case "tournament":
                    // Refresh URLs carry no page or length parameter, unlike the Load More URLs.
                    url = Config.getEvents_url + "?type=past&&eventmethod=tournament&&appid=" + appId;
                    break;
                case "league":
                    url = Config.getEvents_url + "?type=past&&eventmethod=league&&appid=" + appId;
                    break;
                case "otherevents":
                    url = Config.getEvents_url + "?type=past&&eventmethod=other&&appid=" + appId;
                    break;
                case "allevents":
                    url = Config.getEvents_url + "?type=past&&appid=" + appId;
                    break;
            }
            // The reply returns to completeTask with RESULT_SWIFE_REFRESH, which replaces the
            // list.
            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, params, this, RESULT_SWIFE_REFRESH, 0, false).execute(url);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            swifeRefresh_past.setRefreshing(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen views are reported on every resume, to both the app tracker and the screen
        // tracking call.
        MyApplication.getInstance().trackScreenView("Fragment PastEvent");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.eventlist_past_screen), "PastFragment");


    }

    /**
     * Loads the argument JSON into events without clearing them first, then rebuilds the list the
     * same way completeTask does.
     */
    public void parseEvent(String response) {
        Gson gson1 = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();

        try {
            CurrentEvent_MainObjectBean currentEvent_mainObjectBean = gson1.fromJson(response, CurrentEvent_MainObjectBean.class);
            nextPageUrl = currentEvent_mainObjectBean.dataObject.getNext_page_url();
            if (nextPageUrl != null)
                btnPast_LoadMore.setVisibility(View.VISIBLE);
            else
                btnPast_LoadMore.setVisibility(View.GONE);

            // An empty data list is the only case in which the no-events layout is made visible;
            // replies in completeTask never change it.
            if (currentEvent_mainObjectBean.dataObject.getData().size() > 0) {
                for (int i = 0; i < currentEvent_mainObjectBean.dataObject.getData().size(); i++) {
                    CurrentEventData event_data = new CurrentEventData();
                    event_data.setCity(currentEvent_mainObjectBean.dataObject.getData().get(i).getCity());
                    event_data.setEventname(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventname());
                    event_data.setFavorite(currentEvent_mainObjectBean.dataObject.getData().get(i).getFavorite());
                    event_data.setEnddate(currentEvent_mainObjectBean.dataObject.getData().get(i).getEnddate());
                    event_data.setEventImage(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventImage());
                    event_data.setEventid(currentEvent_mainObjectBean.dataObject.getData().get(i).getEventid());
                    event_data.setLocation(currentEvent_mainObjectBean.dataObject.getData().get(i).getLocation());
                    event_data.setStartdate(currentEvent_mainObjectBean.dataObject.getData().get(i).getStartdate());
                    event_data.setState(currentEvent_mainObjectBean.dataObject.getData().get(i).getState());
                    events.add(event_data);
                }
            } else {
                msgPastLayout.setVisibility(View.VISIBLE);
            }

        } catch (NullPointerException | JsonParseException e) {
        }
        // Parse failures are ignored, yet an adapter is still built, so the list view always gets
        // one; the refresh reply's adapter.clear() and the search watcher rely on adapter being
        // set.
        Utils.sortData(events);
        displaySectionData(events);
        adapter = new CurrentEventAdapter(context, displayList);
        listview_past.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
