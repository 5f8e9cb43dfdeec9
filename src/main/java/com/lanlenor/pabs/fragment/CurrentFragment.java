/*
 * Shows a paged list of current events, grouped under start-date headers, for one event type taken
 * from the fragment arguments. The first page arrives as a JSON string argument and goes through
 * parseEvent. Later pages come from Load More and from pull-to-refresh, which both send a Volley
 * GET whose reply returns through completeTask with a result code naming the case. Each path
 * parses the reply into eventList, the shared master list, then sorts it, rebuilds displayItems
 * with section headers and installs a new CurrentEventAdapter. Tapping an event logs an analytics
 * event and opens ViewEventMapActivity with its id, and typing in the host activity's search box
 * filters the adapter.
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

import com.android.volley.Request;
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
 * Acts as its own click, refresh and request-completion listener, so all three callbacks share the
 * fields below.
 */
public class CurrentFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, SwipeRefreshLayout.OnRefreshListener {
    Context context;
    private ListView listview_current;
    /**
     * Next page link from the last parsed reply; a null value hides the Load More footer button.
     * Only whether it is null is used, since Load More builds its own URL.
     */
    String nextPageUrl;
    /**
     * Master list of every event loaded so far across pages; displayItems is rebuilt from it
     * rather than edited directly.
     */
    ArrayList<CurrentEventData> eventList;
    CurrentEventAdapter adapter;
    private Button btnCurrent_LoadMore;
    /**
     * page is pageNumber as text for the Load More URL; appId is read from the app_id string
     * resource in onCreateView.
     */
    String page, appId;
    /**
     * Event category from the TYPE argument; it selects the query string, matched against
     * tournament, league, otherevents or allevents.
     */
    String type;
    /**
     * Result codes passed to AsyncVolleyRequest and handed back to completeTask; they can serve as
     * case labels because they are final with constant initializers.
     */
    public final int RESULT_PAGE_WISE_DATA = 0;
    public final int RESULT_SWIFE_REFRESH = 1;
    private SwipeRefreshLayout swifeRefresh_current;
    View rootView;
    ConnectionDetector connectionDetector;
    private RelativeLayout msgCurrentLayout;
    /**
     * Kept empty and passed to every GET request.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Rows backing the adapter: ListSection headers mixed with CurrentEventData copies, in display
     * order.
     */
    List<ListData> displayItems = new ArrayList<>();
    /**
     * Page last requested; Load More increments it before building its URL, so the first tap asks
     * for page 2.
     */
    int pageNumber = 1;
    private EditText etSearch;
    private ImageView img_publicevent_close;
    private PrefManager preference;
    /**
     * Raw JSON of the first page, taken from the EVENTDATA argument.
     */
    String eventData = "";

    /**
     * Handles a finished request. Both cases parse the reply the same way, but the refresh case
     * first empties eventList and the adapter and resets pageNumber to 1, while the page case
     * appends. A reply that fails to parse or lacks dataObject is swallowed, so the list is still
     * re-sorted and redrawn from whatever eventList already holds.
     */
    @Override
    public void completeTask(String result, int resultCode) {
        // Stops the pull-to-refresh spinner for either result code.
        swifeRefresh_current.setRefreshing(false);
        // The date format lets Gson turn the API's date strings into Date fields; pretty printing
        // only affects output, not parsing.
        Gson gson = new GsonBuilder()
                .setDateFormat(Utils.apiDateFormate)
                .setPrettyPrinting()
                .create();
        switch (resultCode) {
            case RESULT_PAGE_WISE_DATA:
                try {
                    CurrentEvent_MainObjectBean mainObject = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    nextPageUrl = mainObject.dataObject.getNext_page_url();
                    // A null next_page_url marks the last page.
                    if (nextPageUrl != null) {
                        btnCurrent_LoadMore.setVisibility(View.VISIBLE);
                    } else {
                        btnCurrent_LoadMore.setVisibility(View.GONE);
                    }
                    // Copies each parsed item field by field into a new CurrentEventData and
                    // appends it, so a second page lands after the first.
                    for (int i = 0; i < mainObject.dataObject.getData().size(); i++) {
                        CurrentEventData eventData = new CurrentEventData();
                        eventData.setCity(mainObject.dataObject.getData().get(i).getCity());
                        eventData.setEventname(mainObject.dataObject.getData().get(i).getEventname());
                        eventData.setFavorite(mainObject.dataObject.getData().get(i).getFavorite());
                        eventData.setEnddate(mainObject.dataObject.getData().get(i).getEnddate());
                        eventData.setEventImage(mainObject.dataObject.getData().get(i).getEventImage());
                        eventData.setEventid(mainObject.dataObject.getData().get(i).getEventid());
                        eventData.setLocation(mainObject.dataObject.getData().get(i).getLocation());
                        eventData.setStartdate(mainObject.dataObject.getData().get(i).getStartdate());
                        eventData.setState(mainObject.dataObject.getData().get(i).getState());
                        eventList.add(eventData);
                    }
                } catch (NullPointerException | JsonParseException e) {
                }
                // The whole list is re-sorted and the headers rebuilt from scratch, because
                // displaySectionData adds a header only the first time it meets a start date.
                Utils.sortData(eventList);
                displaySectionData(eventList);
                // A fresh adapter is created and set each time instead of notifying the old one.
                adapter = new CurrentEventAdapter(context, displayItems);
                listview_current.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                break;

            case RESULT_SWIFE_REFRESH:
                try {
                    swifeRefresh_current.setRefreshing(false);
                    // Clearing before parsing makes the refresh reply replace what was shown;
                    // resetting pageNumber to 1 makes the next Load More request page 2 again.
                    eventList.clear();
                    // adapter is set by then, since parseEvent always installs one during
                    // onCreateView.
                    adapter.clear();
                    pageNumber = 1;
                    CurrentEvent_MainObjectBean mainObjectBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    nextPageUrl = mainObjectBean.dataObject.getNext_page_url();
                    if (nextPageUrl != null) {
                        btnCurrent_LoadMore.setVisibility(View.VISIBLE);
                    } else {
                        btnCurrent_LoadMore.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < mainObjectBean.dataObject.getData().size(); i++) {
                        CurrentEventData eventData = new CurrentEventData();

                        eventData.setCity(mainObjectBean.dataObject.getData().get(i).getCity());
                        eventData.setEventname(mainObjectBean.dataObject.getData().get(i).getEventname());
                        eventData.setFavorite(mainObjectBean.dataObject.getData().get(i).getFavorite());
                        eventData.setEnddate(mainObjectBean.dataObject.getData().get(i).getEnddate());
                        eventData.setEventImage(mainObjectBean.dataObject.getData().get(i).getEventImage());
                        eventData.setEventid(mainObjectBean.dataObject.getData().get(i).getEventid());
                        eventData.setLocation(mainObjectBean.dataObject.getData().get(i).getLocation());
                        eventData.setStartdate(mainObjectBean.dataObject.getData().get(i).getStartdate());
                        eventData.setState(mainObjectBean.dataObject.getData().get(i).getState());
                        eventList.add(eventData);
                    }
                } catch (NullPointerException | JsonParseException e) {
                }
                Utils.sortData(eventList);
                displaySectionData(eventList);
                adapter = new CurrentEventAdapter(context, displayItems);
                listview_current.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Fills displayItems with a flat copy of each event, with no section headers.
     */
    public void displayData(ArrayList<CurrentEventData> eventList) {
        displayItems.clear();
        for (int i = 0; i < eventList.size(); i++) {
            CurrentEventData data = new CurrentEventData();
            data.setCity(eventList.get(i).getCity());
            data.setEventname(eventList.get(i).getEventname());
            data.setFavorite(eventList.get(i).getFavorite());
            data.setEnddate(eventList.get(i).getEnddate());
            data.setEventImage(eventList.get(i).getEventImage());
            data.setEventid(eventList.get(i).getEventid());
            data.setLocation(eventList.get(i).getLocation());
            data.setStartdate(eventList.get(i).getStartdate());
            data.setState(eventList.get(i).getState());
            displayItems.add(data);
        }
    }

    // A section header is inserted before the first event of each start date
    public void displaySectionData(ArrayList<CurrentEventData> eventList) {
        // Each event is copied into a new CurrentEventData before being added, so displayItems
        // holds its own objects, not those in eventList.
        displayItems.clear();
        // Holds every start date seen so far as text. The check is against all earlier dates, not
        // only the previous row, so a date that reappears after another date gets no second
        // header. Example: dates A, A, B give rows header A, event, event, header B, event.
        ArrayList<String> dates = new ArrayList<>();
        for (int i = 0; i < eventList.size(); i++) {
            String date = String.valueOf(eventList.get(i).getStartdate());
            if (!dates.contains(date)) {
                dates.add(date);
                CurrentEventData data = new CurrentEventData();
                data.setCity(eventList.get(i).getCity());
                data.setEventname(eventList.get(i).getEventname());
                data.setFavorite(eventList.get(i).getFavorite());
                data.setEnddate(eventList.get(i).getEnddate());
                data.setEventImage(eventList.get(i).getEventImage());
                data.setEventid(eventList.get(i).getEventid());
                data.setLocation(eventList.get(i).getLocation());
                data.setStartdate(eventList.get(i).getStartdate());
                data.setState(eventList.get(i).getState());

                // The header goes in directly before the first event with its date, titled with
                // the same date text used for the check.
                ListSection section = new ListSection();
                section.setTitle(date);
                displayItems.add(section);
                displayItems.add(data);

            } else {
                CurrentEventData data = new CurrentEventData();
                data.setCity(eventList.get(i).getCity());
                data.setEventname(eventList.get(i).getEventname());
                data.setFavorite(eventList.get(i).getFavorite());
                data.setEnddate(eventList.get(i).getEnddate());
                data.setEventImage(eventList.get(i).getEventImage());
                data.setEventid(eventList.get(i).getEventid());
                data.setLocation(eventList.get(i).getLocation());
                data.setStartdate(eventList.get(i).getStartdate());
                data.setState(eventList.get(i).getState());
                displayItems.add(data);
            }

        }
    }

    /**
     * Binds views and resets list state; it needs rootView inflated and context set by onCreate.
     * The search box and close icon are looked up in the host activity's layout, not this
     * fragment's, so that layout must contain them.
     */
    public void initUI() {
        connectionDetector = new ConnectionDetector(context);
        msgCurrentLayout = (RelativeLayout) rootView.findViewById(R.id.msgCurrentLayout);
        etSearch = (EditText) getActivity().findViewById(R.id.etSearch);
        img_publicevent_close = (ImageView) getActivity().findViewById(R.id.img_publicevent_close);
        listview_current = (ListView) rootView.findViewById(R.id.listview_current);
        listview_current.setTextFilterEnabled(true);

        LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The Load More button lives in a footer view added to the list, so it appears as the
        // list's last row.
        View footerView = inflater2.inflate(R.layout.footer, null, false);
        listview_current.addFooterView(footerView);
        btnCurrent_LoadMore = (Button) footerView.findViewById(R.id.btnLoadMore);
        swifeRefresh_current = (SwipeRefreshLayout) rootView.findViewById(R.id.swifeRefresh_current);
        swifeRefresh_current.setOnRefreshListener(this);
        swifeRefresh_current.setColorSchemeColors(getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.light_grey_color));
        btnCurrent_LoadMore.setOnClickListener(this);
        img_publicevent_close.setOnClickListener(this);
        // A fresh master list and page counter every time the view is built, before parseEvent
        // fills it.
        eventList = new ArrayList<>();
        pageNumber = 1;
        ArrayList<String> dayList = new ArrayList<>();
    }


    /**
     * Load More requests the next page of 25 for the current type; the close icon clears the
     * search box and redraws the list from eventList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLoadMore:
                // Incremented before the request is sent. Example: after the first page,
                // pageNumber goes from 1 to 2 and the URL carries page=2.
                pageNumber++;
                page = String.valueOf(pageNumber);
                String url = "";
                // A type outside the four cases leaves url empty.
                switch (type) {
                    case "tournament":
                        url = Config.getEvents_url + "?type=current&&eventmethod=tournament&&appid=" + appId + "&&page=" + page + "&&length=25";
                        break;
                    case "league":
                        url = Config.getEvents_url + "?type=current&&eventmethod=league&&appid=" + appId + "&&page=" + page + "&&length=25";
                        break;
                    case "otherevents":
                        url = Config.getEvents_url + "?type=current&&eventmethod=other&&appid=" + appId + "&&page=" + page + "&&length=25";
                        break;
                    case "allevents":
                        url = Config.getEvents_url + "?type=current&&appid=" + appId + "&&page=" + page + "&&length=25";
                        break;
                }
                // The reply returns to completeTask with RESULT_PAGE_WISE_DATA, which appends it.
                new AsyncVolleyRequest(context.getResources().getString(R.string.load_more), context, requestParams, this, RESULT_PAGE_WISE_DATA, Request.Method.GET, false).execute(url);

                break;
            case R.id.img_publicevent_close:
                KeyBoardUtils.hideKeyboard(getActivity());
                img_publicevent_close.setVisibility(View.GONE);
                if (context != null) {
                    // Setting the text also fires the text watcher, which filters with an empty
                    // string before the list is rebuilt below.
                    etSearch.setText("");
                }
                // With nothing loaded, the current adapter is kept as is.
                if (eventList.size() > 0) {
                    Utils.sortData(eventList);
                    displaySectionData(eventList);

                    adapter = new CurrentEventAdapter(context, displayItems);
                    listview_current.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Captures the host activity as context and creates the preference store before onCreateView
     * runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        preference = new PrefManager(context);
    }

    /**
     * Builds the UI, then parses the first page handed in through arguments, so getArguments must
     * carry EVENTDATA and TYPE. The order matters: initUI creates eventList and the Load More
     * button that parseEvent uses.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_current, container, false);
        initUI();
        appId = context.getResources().getString(R.string.app_id);
        eventData = getArguments().getString("EVENTDATA");
        type = getArguments().getString("TYPE");
        parseEvent(eventData);
        listview_current.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A footer row has no data item, so the getters below throw
                    // NullPointerException, which the catch swallows, and nothing opens.
                    CurrentEventData eventData = (CurrentEventData) parent.getItemAtPosition(position);
                    Bundle bundleForFb = new Bundle();
                    String UserName = preference.getUserName();
                    // Users with no stored name are logged under the guest label.
                    if (TextUtils.isEmpty(UserName)) {
                        UserName = getResources().getString(R.string.guest_user);
                    }
                    bundleForFb.putString(getResources().getString(R.string.username_event), UserName);
                    bundleForFb.putString(getResources().getString(R.string.eventname_event), eventData.getEventname());
                    MyApplication.setLogEvent(getResources().getString(R.string.event_list_current), bundleForFb);

                    String event_Id = eventData.getEventid();
                    Bundle bundle = new Bundle();
                    // Only the event id is passed on, under the EVENT_ID key.
                    bundle.putString("EVENT_ID", event_Id);
                    Intent intent = new Intent(context, ViewEventMapActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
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
                    // Each keystroke filters the adapter that is currently set; any exception is
                    // printed and the text change goes ahead.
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
                // The search action only hides the close icon and the keyboard, since filtering
                // already happened as the text changed; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    img_publicevent_close.setVisibility(View.GONE);
                    Context viewContext = v.getContext();
                    getActivity();
                    InputMethodManager imm = (InputMethodManager) viewContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }


    /**
     * Reloads the first page for the current type when online, and the reply goes to completeTask
     * as RESULT_SWIFE_REFRESH, which replaces the list. Offline, it shows a toast and stops the
     * spinner that the swipe started.
     */
    @Override
    public void onRefresh() {
        if (connectionDetector.isConnectingToInternet()) {
            // completeTask clears the list again before adding the fresh page; the screen is not
            // redrawn until the reply arrives.
            eventList.clear();
            swifeRefresh_current.setRefreshing(true);
            String swipeUrl = "";
            switch (type) {
                case "tournament":
                    // Unlike Load More, no page or length parameter is sent here.
                    swipeUrl = Config.getEvents_url + "?type=current&&eventmethod=tournament&&appid=" + appId;
                    break;
                case "league":
                    swipeUrl = Config.getEvents_url + "?type=current&&eventmethod=league&&appid=" + appId;
                    break;
                case "otherevents":
                    swipeUrl = Config.getEvents_url + "?type=current&&eventmethod=other&&appid=" + appId;
                    break;
                case "allevents":
                    swipeUrl = Config.getEvents_url + "?type=current&&appid=" + appId;
                    break;
            }

            new AsyncVolleyRequest(context.getResources().getString(R.string.please_wait), context, requestParams, this, RESULT_SWIFE_REFRESH, Request.Method.GET, false).execute(swipeUrl);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            swifeRefresh_current.setRefreshing(false);
        }
    }


    @Override
    public void onResume() {
        // Reports the screen view to analytics each time the fragment resumes.
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment CurrentEvent");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.eventlist_current_scren), "CurrentFragment");
    }

    /**
     * Parses the first-page JSON passed in as an argument. Unlike completeTask, an empty data list
     * shows the no-events message layout. Parse failures or a missing dataObject are swallowed,
     * and the adapter is still created, so adapter is non-null after this runs.
     */
    public void parseEvent(String result) {
        Gson gson = new GsonBuilder()
                .setDateFormat(Utils.apiDateFormate)
                .setPrettyPrinting()
                .create();
        try {
            CurrentEvent_MainObjectBean mainObject = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
            nextPageUrl = mainObject.dataObject.getNext_page_url();
            if (nextPageUrl != null) {
                btnCurrent_LoadMore.setVisibility(View.VISIBLE);
            } else {
                btnCurrent_LoadMore.setVisibility(View.GONE);
            }
            // Events are added only when the data list is non-empty; an empty list leaves
            // eventList as initUI created it.
            if (mainObject.dataObject.getData().size() > 0) {
                for (int i = 0; i < mainObject.dataObject.getData().size(); i++) {
                    CurrentEventData eventData = new CurrentEventData();
                    eventData.setCity(mainObject.dataObject.getData().get(i).getCity());
                    eventData.setEventname(mainObject.dataObject.getData().get(i).getEventname());
                    eventData.setFavorite(mainObject.dataObject.getData().get(i).getFavorite());
                    eventData.setEnddate(mainObject.dataObject.getData().get(i).getEnddate());
                    eventData.setEventImage(mainObject.dataObject.getData().get(i).getEventImage());
                    eventData.setEventid(mainObject.dataObject.getData().get(i).getEventid());
                    eventData.setLocation(mainObject.dataObject.getData().get(i).getLocation());
                    eventData.setStartdate(mainObject.dataObject.getData().get(i).getStartdate());
                    eventData.setState(mainObject.dataObject.getData().get(i).getState());
                    eventList.add(eventData);
                }

            } else {
                msgCurrentLayout.setVisibility(View.VISIBLE);
            }

        } catch (NullPointerException | JsonParseException e) {
        }


        // Runs even when parsing failed, which leaves an empty list with a fresh adapter.
        Utils.sortData(eventList);
        displaySectionData(eventList);
        adapter = new CurrentEventAdapter(context, displayItems);
        listview_current.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


}
