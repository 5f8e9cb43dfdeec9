/*
 * Shows the user's favourite events as a list grouped under start-date headers, loaded page by
 * page from the events endpoint. onCreateView reads the TYPE argument and builds a query URL for
 * that kind of event. It then fires an AsyncVolleyRequest, whose response comes back through
 * completeTask tagged with one of three request codes. Each response is parsed with Gson and its
 * events are appended to favouriteEvents, or replace them after a swipe refresh. The list then
 * goes through Utils.sortData, is rebuilt into displayList with section rows, and is shown through
 * a fresh CurrentEventAdapter. The load-more footer button and the swipe gesture send further
 * requests, the search box in the host activity filters the adapter, and tapping an event logs an
 * analytics event and opens ViewEventMapActivity with the event's id.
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
 * Favourite events listing fragment class
 */
public class FavouriteFragment extends Fragment implements View.OnClickListener, CompleteTaskListner,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated layout set in onCreateView; initUI finds the list, message layout and refresh view
     * inside it, so it must be assigned before initUI runs.
     */
    View rootView;
    /**
     * The host activity, captured in onCreate and used for preferences, inflation, toasts,
     * requests and adapters.
     */
    Context context;
    private ConnectionDetector connectionDetector;
    /**
     * Two separate PrefManager instances: preference, created in onCreate, supplies the value that
     * gates the first load; prefManager, created in initUI, supplies the token and user name.
     */
    private PrefManager preference, prefManager;
    /**
     * The search box and the close icon belong to the host activity's layout, not to rootView, so
     * initUI finds them through getActivity().
     */
    private EditText etSearch;

    /**
     * Replaced by a new instance after every response and on clearing the search; null until the
     * first response arrives.
     */
    CurrentEventAdapter adapter;
    /**
     * Events gathered across all loaded pages. initUI creates it, every response appends to it,
     * and only a swipe-refresh response clears it.
     */
    ArrayList<CurrentEventData> favouriteEvents;
    /**
     * nextPageUrl only toggles the load-more button; the next request builds its own URL from
     * currentPage. eventType is the TYPE argument that selects the eventmethod filter, and appId
     * comes from the app_id string resource.
     */
    String nextPageUrl, eventType, appId;
    /**
     * Request codes handed to AsyncVolleyRequest and passed back to completeTask, where they
     * decide whether a response appends to or replaces the list.
     */
    public final int RESULT_GET_ALLDATA = 0;
    public final int RESULT_PAGE_WISE_DATA = 1;
    public final int RESULT_SWIFE_REFRESH = 2;
    private ListView listview_favourite;
    private Button btnFavourite_LoadMore;
    private RelativeLayout msgFavouriteLayout;
    /**
     * Rows the adapter shows: ListSection headers interleaved with copies of CurrentEventData.
     * displaySectionData rebuilds it wholesale each time.
     */
    List<ListData> displayList = new ArrayList<>();
    /**
     * Given as the parameter list to every request; nothing in this class adds to it.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    /**
     * Page number of the last page requested. The first load carries no currentpage parameter, so
     * the first load-more tap raises this to 2.
     */
    int currentPage = 1;
    String pageParam;
    private SwipeRefreshLayout swifeRefresh_favourite;
    private ImageView img_publicevent_close;

    @Override
    public void completeTask(String result, int RESULT_CODE) {
        // Stopped first, before any parsing, so the spinner is cleared on every response whichever
        // branch runs.
        swifeRefresh_favourite.setRefreshing(false);

        Gson gson;
        // A new Gson is built for each response, and any Date fields in the beans are parsed with
        // Utils.apiDateFormate.
        gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
        switch (RESULT_CODE) {
            case RESULT_GET_ALLDATA:
                try {
                    // A malformed body throws JsonParseException, and a missing dataObject or data
                    // list throws NullPointerException. Both are caught below, leaving
                    // favouriteEvents with what it held plus any part of this page already copied.
                    CurrentEvent_MainObjectBean mainObjectBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    nextPageUrl = mainObjectBean.dataObject.getNext_page_url();
                    // A null next_page_url marks the last page, so the footer button is hidden;
                    // any non-null value shows it.
                    if (nextPageUrl != null) {
                        btnFavourite_LoadMore.setVisibility(View.VISIBLE);
                    } else {
                        btnFavourite_LoadMore.setVisibility(View.GONE);
                    }
                    // Only the first load shows the empty-list message; the page-wise and refresh
                    // branches never make it visible.
                    if (mainObjectBean.dataObject.getData().size() > 0) {
                        for (int i = 0; i < mainObjectBean.dataObject.getData().size(); i++) {
                            // Each server item is copied field by field into a new
                            // CurrentEventData, and only these nine fields are kept.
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
                            favouriteEvents.add(eventData);
                        }
                    } else {
                        msgFavouriteLayout.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException | JsonParseException e) {
                    e.printStackTrace();
                }
                // Runs even after a caught failure, so the list is redrawn from whatever
                // favouriteEvents holds. This must come before displaySectionData, because
                // grouping only adds a header where a start date is first seen in the input order.
                Utils.sortData(favouriteEvents);
                displaySectionData(favouriteEvents);
                // A new adapter replaces the previous one on every response. The search watcher
                // reads this field, so it always filters whichever adapter is current.
                adapter = new CurrentEventAdapter(context, displayList);
                listview_favourite.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            // Load-more response: the page's events are appended to those already held, and then
            // the whole list goes through Utils.sortData and is regrouped.
            case RESULT_PAGE_WISE_DATA:
                try {
                    CurrentEvent_MainObjectBean mainObjectBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    nextPageUrl = mainObjectBean.dataObject.getNext_page_url();
                    if (nextPageUrl != null) {
                        btnFavourite_LoadMore.setVisibility(View.VISIBLE);
                    } else {
                        btnFavourite_LoadMore.setVisibility(View.GONE);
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
                        favouriteEvents.add(eventData);
                    }
                } catch (NullPointerException | JsonParseException e) {
                }
                Utils.sortData(favouriteEvents);
                displaySectionData(favouriteEvents);
                adapter = new CurrentEventAdapter(context, displayList);
                listview_favourite.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;

            // Swipe-refresh response: the gathered events and the old adapter's rows are dropped,
            // and paging restarts at 1 before the fresh first page is appended.
            case RESULT_SWIFE_REFRESH:
                try {
                    swifeRefresh_favourite.setRefreshing(false);
                    // Cleared inside the try before parsing, so a refresh whose body fails to
                    // parse leaves an empty list rather than the old one.
                    favouriteEvents.clear();
                    if (adapter != null) {
                        adapter.clear();
                    }
                    // Reset when the response arrives, not when the refresh is sent; a load-more
                    // tap in between still increments the old counter.
                    currentPage = 1;
                    CurrentEvent_MainObjectBean mainObjectBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    nextPageUrl = mainObjectBean.dataObject.getNext_page_url();
                    if (nextPageUrl != null) {
                        btnFavourite_LoadMore.setVisibility(View.VISIBLE);
                    } else {
                        btnFavourite_LoadMore.setVisibility(View.GONE);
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
                        favouriteEvents.add(eventData);
                    }
                } catch (NullPointerException | JsonParseException e) {
                }
                Utils.sortData(favouriteEvents);
                displaySectionData(favouriteEvents);
                adapter = new CurrentEventAdapter(context, displayList);
                listview_favourite.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Display the list
     *
     * @param favouriteEvents List of favourite events
     */
    public void displayData(ArrayList<CurrentEventData> favouriteEvents) {
        // Flat copy of every event into displayList with no section headers. displayList is
        // cleared first, so any earlier rows are replaced.
        displayList.clear();
        for (int i = 0; i < favouriteEvents.size(); i++) {
            CurrentEventData eventData = new CurrentEventData();
            eventData.setCity(favouriteEvents.get(i).getCity());
            eventData.setEventname(favouriteEvents.get(i).getEventname());
            eventData.setFavorite(favouriteEvents.get(i).getFavorite());
            eventData.setEnddate(favouriteEvents.get(i).getEnddate());
            eventData.setEventImage(favouriteEvents.get(i).getEventImage());
            eventData.setEventid(favouriteEvents.get(i).getEventid());
            eventData.setLocation(favouriteEvents.get(i).getLocation());
            eventData.setStartdate(favouriteEvents.get(i).getStartdate());
            eventData.setState(favouriteEvents.get(i).getState());
            displayList.add(eventData);
        }
    }

    /**
     * Display the list with sectioning
     *
     * @param currentEventsData List of favourite events
     */
    public void displaySectionData(ArrayList<CurrentEventData> currentEventsData) {
        displayList.clear();
        // Start-date keys that already have a header row; contains is a linear scan over it.
        final ArrayList<String> sectionArray = new ArrayList<String>();
        for (int i = 0; i < currentEventsData.size(); i++) {
            // String.valueOf is used as the grouping key and the header title, so two events with
            // null start dates share the same key.
            String name = String.valueOf(currentEventsData.get(i).getStartdate());
            // Example: start dates A, A, B give [header A, e1, e2, header B, e3]. A key seen
            // before never gets a second header, so the input A, B, A gives [header A, e1, header
            // B, e2, e3]; this is why callers sort first.
            if (!sectionArray.contains(name)) {
                sectionArray.add(name);
                CurrentEventData eventData = new CurrentEventData();
                eventData.setCity(currentEventsData.get(i).getCity());
                eventData.setEventname(currentEventsData.get(i).getEventname());
                eventData.setFavorite(currentEventsData.get(i).getFavorite());
                eventData.setEnddate(currentEventsData.get(i).getEnddate());
                eventData.setEventImage(currentEventsData.get(i).getEventImage());
                eventData.setEventid(currentEventsData.get(i).getEventid());
                eventData.setLocation(currentEventsData.get(i).getLocation());
                eventData.setStartdate(currentEventsData.get(i).getStartdate());
                eventData.setState(currentEventsData.get(i).getState());
                // The header row goes just before the first event carrying its key.
                ListSection sectionNew = new ListSection();
                sectionNew.setTitle(name);
                displayList.add(sectionNew);
                displayList.add(eventData);
            } else {
                // The key already has a header, so only the event copy is appended.
                CurrentEventData eventData = new CurrentEventData();
                eventData.setCity(currentEventsData.get(i).getCity());
                eventData.setEventname(currentEventsData.get(i).getEventname());
                eventData.setFavorite(currentEventsData.get(i).getFavorite());
                eventData.setEnddate(currentEventsData.get(i).getEnddate());
                eventData.setEventImage(currentEventsData.get(i).getEventImage());
                eventData.setEventid(currentEventsData.get(i).getEventid());
                eventData.setLocation(currentEventsData.get(i).getLocation());
                eventData.setStartdate(currentEventsData.get(i).getStartdate());
                eventData.setState(currentEventsData.get(i).getState());
                displayList.add(eventData);
            }
        }
    }

    /**
     * Finds the views and wires the listeners. It needs context from onCreate and rootView from
     * onCreateView, and it must run before any response arrives, since it creates favouriteEvents.
     */
    public void initUI() {
        connectionDetector = new ConnectionDetector(context);
        prefManager = new PrefManager(context);
        msgFavouriteLayout = (RelativeLayout) rootView.findViewById(R.id.msgFavouriteLayout);
        etSearch = (EditText) getActivity().findViewById(R.id.etSearch);
        img_publicevent_close = (ImageView) getActivity().findViewById(R.id.img_publicevent_close);
        listview_favourite = (ListView) rootView.findViewById(R.id.listview_favourite);
        listview_favourite.setTextFilterEnabled(true);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated without a parent and attached with addFooterView, so the
        // load-more button sits after the rows and scrolls with the list.
        View footerLayout = inflater.inflate(R.layout.footer, null, false);
        listview_favourite.addFooterView(footerLayout);
        // This id comes from the com.lanlenor.chicagoparkdistrict R class. The case label in onClick
        // uses the same class, so both must change together.
        btnFavourite_LoadMore = (Button) footerLayout.findViewById(com.lanlenor.chicagoparkdistrict.R.id.btnLoadMore);
        swifeRefresh_favourite = (SwipeRefreshLayout) rootView.findViewById(R.id.swifeRefresh_favourite);
        swifeRefresh_favourite.setOnRefreshListener(this);
        // The refresh spinner cycles through three status-bar colour entries and then a light
        // grey.
        swifeRefresh_favourite.setColorSchemeColors(getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.light_grey_color));
        btnFavourite_LoadMore.setOnClickListener(this);
        // Both clicks go to onClick, which switches on the view id.
        img_publicevent_close.setOnClickListener(this);
        favouriteEvents = new ArrayList<CurrentEventData>();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id: the footer's load-more button or the search close
        // icon.
        switch (view.getId()) {
            case com.lanlenor.chicagoparkdistrict.R.id.btnLoadMore:
                // Incremented before the URL is built. After the first load, the first tap
                // requests currentpage=2 and the next requests 3, each asking for length 25.
                currentPage++;
                String URL = "";
                pageParam = String.valueOf(currentPage);
                // eventType selects the filter: tournament and league pass their own eventmethod,
                // otherevents maps to eventmethod=other, and allevents leaves eventmethod out.
                switch (eventType) {
                    case "tournament":
                        URL = Config.getEvents_url + "?type=favorite&&eventmethod=tournament&&appid=" + appId + "&&token=" + prefManager.getToken() + "&&currentpage=" + pageParam + "&&length=25";
                        break;
                    case "league":
                        URL = Config.getEvents_url + "?type=favorite&&eventmethod=league&&appid=" + appId + "&&token=" + prefManager.getToken() + "&&currentpage=" + pageParam + "&&length=25";
                        break;
                    case "otherevents":
                        URL = Config.getEvents_url + "?type=favorite&&eventmethod=other&&appid=" + appId + "&&token=" + prefManager.getToken() + "&&currentpage=" + pageParam + "&&length=25";
                        break;

                    case "allevents":
                        URL = Config.getEvents_url + "?type=favorite&&appid=" + appId + "&&token=" + prefManager.getToken() + "&&currentpage=" + pageParam + "&&length=25";
                        break;
                }
                // The response comes back through completeTask as RESULT_PAGE_WISE_DATA, which
                // appends to the held events.
                new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, FavouriteFragment.this, RESULT_PAGE_WISE_DATA, 0, false).execute(URL);
                break;

            // Resets the search. Clearing the text fires the text watcher with an empty string,
            // and then the list is rebuilt from all held events with a new adapter.
            case R.id.img_publicevent_close:
                KeyBoardUtils.hideKeyboard(getActivity());
                img_publicevent_close.setVisibility(View.GONE);
                if (context != null) {
                    etSearch.setText("");
                }
                // Skipped when nothing is loaded, leaving the current adapter as it is.
                if (favouriteEvents.size() > 0) {
                    Utils.sortData(favouriteEvents);
                    displaySectionData(favouriteEvents);
                    adapter = new CurrentEventAdapter(context, displayList);
                    listview_favourite.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so that context is available to onCreateView, initUI and every later callback.
        context = getActivity();
        preference = new PrefManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favourite, container, false);
        String API_URL = "";
        // initUI must come first: the branch below uses msgFavouriteLayout, connectionDetector and
        // prefManager, which it sets up.
        initUI();
        appId = context.getResources().getString(R.string.app_id);
        Bundle extras = getArguments();
        // The fragment must be created with arguments that hold a TYPE string, since this value
        // picks every URL built later.
        eventType = extras.getString("TYPE");
        // A request is made only when the stored activity type equals 1. Otherwise the empty
        // message is shown and the list stays blank until a swipe refresh, which does not check
        // this value.
        if (preference.getEventDetailMapActivityType() == 1) {
            msgFavouriteLayout.setVisibility(View.GONE);
            if (connectionDetector.isConnectingToInternet()) {
                switch (eventType) {
                    case "tournament":
                        // The first load carries no currentpage or length parameter, unlike the
                        // load-more requests.
                        API_URL = Config.getEvents_url + "?type=favorite&&eventmethod=tournament&&appid=" + appId + "&&token=" + prefManager.getToken();
                        break;
                    case "league":
                        API_URL = Config.getEvents_url + "?type=favorite&&eventmethod=league&&appid=" + appId + "&&token=" + prefManager.getToken();
                        break;
                    case "otherevents":
                        API_URL = Config.getEvents_url + "?type=favorite&&eventmethod=other&&appid=" + appId + "&&token=" + prefManager.getToken();
                        break;
                    case "allevents":
                        API_URL = Config.getEvents_url + "?type=favorite&&appid=" + appId + "&&token=" + prefManager.getToken();
                        break;
                }
                // Reset so that the first load-more tap asks for page 2.
                currentPage = 1;
                new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, FavouriteFragment.this, RESULT_GET_ALLDATA, 0, false).execute(API_URL);
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            msgFavouriteLayout.setVisibility(View.VISIBLE);
        }

        // Rows are read back from the adapter and cast to CurrentEventData. The analytics bundle
        // gets the user name, or the guest string when it is empty, plus the event name, and then
        // ViewEventMapActivity opens with EVENT_ID.
        listview_favourite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    CurrentEventData eventName = (CurrentEventData) adapterView.getItemAtPosition(i);
                    Bundle params = new Bundle();
                    String username = prefManager.getUserName();
                    String checkBlank = TextUtils.isEmpty(username) ? getResources().getString(R.string.guest_user) : username;
                    params.putString(getResources().getString(R.string.username_event), checkBlank);
                    params.putString(getResources().getString(R.string.eventname_event), eventName.getEventname());
                    MyApplication.setLogEvent(getResources().getString(R.string.event_list_favourite), params);
                    Bundle bundle = new Bundle();
                    bundle.putString("EVENT_ID", eventName.getEventid());
                    Intent in = new Intent(context, ViewEventMapActivity.class);
                    in.putExtras(bundle);
                    startActivity(in);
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
                    // Every keystroke filters the current adapter. Before the first response the
                    // adapter is null, so the call throws, the catch prints the error, and typing
                    // has no effect.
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
                // The search key hides the close icon and the keyboard and returns true to consume
                // the action; other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    img_publicevent_close.setVisibility(View.GONE);
                    // hide virtual keyboard
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    getActivity();
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Started here; completeTask stops it when the response arrives.
        swifeRefresh_favourite.setRefreshing(true);
        String API_URL = "";
        // When offline, the spinner set on the line above is cleared after the toast.
        if (connectionDetector.isConnectingToInternet()) {
            // Same URLs as the first load, without paging parameters. The response returns as
            // RESULT_SWIFE_REFRESH, which replaces the list instead of appending.
            switch (eventType) {
                case "tournament":
                    API_URL = Config.getEvents_url + "?type=favorite&&eventmethod=tournament&&appid=" + appId + "&&token=" + prefManager.getToken();
                    break;
                case "league":
                    API_URL = Config.getEvents_url + "?type=favorite&&eventmethod=league&&appid=" + appId + "&&token=" + prefManager.getToken();
                    break;
                case "otherevents":
                    API_URL = Config.getEvents_url + "?type=favorite&&eventmethod=other&&appid=" + appId + "&&token=" + prefManager.getToken();
                    break;
                case "allevents":
                    API_URL = Config.getEvents_url + "?type=favorite&&appid=" + appId + "&&token=" + prefManager.getToken();
                    break;
            }
            new AsyncVolleyRequest(getResources().getString(R.string.please_wait), context, requestParams, FavouriteFragment.this, RESULT_SWIFE_REFRESH, 0, false).execute(API_URL);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            swifeRefresh_favourite.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, including on return from ViewEventMapActivity, through two
        // separate tracking calls.
        MyApplication.getInstance().trackScreenView("Fragment FavouriteEvent");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.evetlist_favourite_screen), "FavouriteFragment");
    }
}
