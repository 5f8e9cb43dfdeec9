/*
 * Shows a list of upcoming events grouped under date headers, with search filtering, load-more
 * paging and swipe-to-refresh. The first page comes in as JSON in the fragment arguments and goes
 * through parseEvent; later pages and refreshes are fetched with AsyncVolleyRequest, which is
 * handed this fragment as the listener, and the results arrive in completeTask tagged with a
 * request code. Every path copies the parsed events into eventList, sorts it, rebuilds displayList
 * with section headers in displaySectionData, and sets a new CurrentEventAdapter. onCreate must
 * run before onCreateView because initUI and the click handlers rely on activity and preference,
 * and initUI must run before parseEvent because parsing touches the load-more button and
 * eventList.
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

public class UpcomingFragment extends Fragment implements View.OnClickListener, CompleteTaskListner, SwipeRefreshLayout.OnRefreshListener
{

    /**
     * Root of the inflated layout; initUI looks up the fragment's own views through it, so it is
     * assigned before initUI is called.
     */
    View rootView;


    /**
     * Replaced with a new instance every time the list is rebuilt, so any code holding an older
     * reference sees stale data.
     */
    CurrentEventAdapter eventAdapter;

    private ListView listview_upcoming;
    private EditText etSearch;
    private ImageView img_publicevent_close;
    private RelativeLayout msgUpcomingLayout;
    private Button btnUpcoming_LoadMore;
    private SwipeRefreshLayout swifeRefresh_upcoming;


    /**
     * Passed with every request but never filled in this class, so the requests carry all their
     * parameters in the query string.
     */
    List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();


    /**
     * Request codes sent with each AsyncVolleyRequest and returned as the from argument of
     * completeTask, where 0 means append a further page and 1 means replace everything after a
     * refresh.
     */
    public final int RESULT_PAGE_WISE_DATA = 0;
    public final int RESULT_SWIFE_REFRESH = 1;


    /**
     * Mixed list of ListSection headers and CurrentEventData rows, both held as ListData, which
     * backs the adapter; it is derived from eventList and cleared on every rebuild.
     */
    List<ListData> displayList = new ArrayList<ListData>();

    /**
     * Master list of every loaded event across all pages; displayList is always regenerated from
     * it rather than edited directly.
     */
    ArrayList<CurrentEventData> eventList;
    /**
     * Last page requested; load more increments it before building the URL, so the first click
     * asks for page 2, and a refresh response resets it to 1.
     */
    int currentPage = 1;
    /**
     * Only checked for null, to decide whether the load-more footer button is shown; the URL
     * itself is not used for the next request.
     */
    String nextPageUrl;
    String eventData = "";
    String appId;
    /**
     * Host context captured in onCreate, used for inflating, preferences, toasts and as the
     * requests' context.
     */
    Context activity;
    private PrefManager preference;
    ConnectionDetector connectionDetector;


    /**
     * Category key from the TYPE argument; onClick and onRefresh switch on it to pick the
     * eventmethod filter, and an unmatched value leaves the request URL empty.
     */
    String eventType;

    String pageNumber;


    /**
     * Stores the host context and builds the preference helper early, so onCreateView and the item
     * click handler can use them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        preference = new PrefManager(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {


        // Inflated without attaching, since the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_upcoming, container, false);

        initUI();


        // Application id read from resources, appended to every events URL built in onClick and
        // onRefresh.
        appId = container.getResources().getString(R.string.app_id);

        // EVENTDATA holds the first page of events as raw JSON and is parsed straight away, so no
        // network call is needed for the initial list.
        eventData = getArguments().getString("EVENTDATA");
        eventType = getArguments().getString("TYPE");
        currentPage = 1;
        parseEvent(eventData);


        // Row taps log an analytics event and open the map screen for the tapped event.
        listview_upcoming.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id)
            {
                try
                {
                    // The adapter returns the item at that position, which is cast to an event;
                    // the catch below only handles NullPointerException.
                    CurrentEventData obj = (CurrentEventData) parent.getItemAtPosition(position);
                    Bundle surveyBundle = new Bundle();

                    String userName = preference.getUserName();
                    // Falls back to the guest label so the analytics bundle always has a user name
                    // even when nobody has signed in.
                    if(TextUtils.isEmpty(userName)){
                        userName = getResources().getString(R.string.guest_user);
                    }
                    surveyBundle.putString(getResources().getString(R.string.username_event), userName);
                    surveyBundle.putString(getResources().getString(R.string.eventname_event), obj.getEventname());
                    MyApplication.setLogEvent(getResources().getString(R.string.event_list_upcoming), surveyBundle);


                    // Only the event id is passed on; the map screen receives just that key under
                    // EVENT_ID.
                    Bundle dataBundle = new Bundle();
                    dataBundle.putString("EVENT_ID", obj.getEventid());
                    Intent intent = new Intent(activity, ViewEventMapActivity.class);
                    intent.putExtras(dataBundle);
                    startActivity(intent);
                    // Must follow startActivity so the slide animation applies to this transition.
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } catch (NullPointerException e)
                {
                }
            }

        });


        // The search box belongs to the host activity, so typing there filters this fragment's
        // list through the adapter.
        etSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                try
                {
                    // Each keystroke passes the whole current text, so clearing the box sends an
                    // empty string to the filter.
                    UpcomingFragment.this.eventAdapter.filter(s.toString());
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });


        // Handles only the keyboard's search action: hides the clear icon and the keyboard and
        // returns true to consume the action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    img_publicevent_close.setVisibility(View.GONE);
                    Context context = v.getContext();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                // Other editor actions return false so the default handling still runs.
                return false;
            }
        });


        return rootView;
    }

    /**
     * Looks up views, wires listeners and creates an empty eventList, so each onCreateView starts
     * with no events before parseEvent fills it.
     */
    public void initUI()
    {

        connectionDetector = new ConnectionDetector(activity);

        // Initialize Layout Components..
        msgUpcomingLayout = (RelativeLayout) rootView.findViewById(R.id.msgUpcomingLayout);
        // The search box and its close icon come from the activity's layout, not rootView, so that
        // layout must contain them while this fragment is shown.
        etSearch = (EditText) getActivity().findViewById(R.id.etSearch);
        img_publicevent_close = (ImageView) getActivity().findViewById(R.id.img_publicevent_close);
        listview_upcoming = (ListView) rootView.findViewById(R.id.listview_upcoming);
        // Text filtering on the ListView itself is enabled, but filtering by typed text goes
        // through the adapter's filter method.
        listview_upcoming.setTextFilterEnabled(true);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // The footer layout holds the load-more button; it is inflated with no parent because a
        // list footer gets its layout params from the ListView.
        View header = inflater.inflate(R.layout.footer, null, false);

        // Added before any adapter is set, which older ListView versions require for footers.
        listview_upcoming.addFooterView(header);

        btnUpcoming_LoadMore = (Button) header.findViewById(com.lanlenor.chicagoparkdistrict.R.id.btnLoadMore);


        // Initialize SwipeRefreshLayout with id
        swifeRefresh_upcoming = (SwipeRefreshLayout) rootView.findViewById(R.id.swifeRefresh_upcoming);
        // The fragment itself receives pull-to-refresh callbacks in onRefresh.
        swifeRefresh_upcoming.setOnRefreshListener(this);
        swifeRefresh_upcoming.setColorSchemeColors(getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.status_bar_color), getResources().getColor(R.color.light_grey_color));


        // Initialize Button Events..
        btnUpcoming_LoadMore.setOnClickListener(this);
        img_publicevent_close.setOnClickListener(this);


        // Created fresh here rather than in the field declaration, so the list is emptied each
        // time the view is recreated.
        eventList = new ArrayList<CurrentEventData>();
        ArrayList<Pair<String, String>> eventImageUrl = new ArrayList<Pair<String, String>>();
    }


    /**
     * To parse Events data.
     *
     * @param eventData
     */
    public void parseEvent(String eventData)
    {


        // Parses the JSON page, turns the load-more button on or off, copies each event, then
        // sorts, groups and shows them; a null or malformed payload is caught and the list is
        // still rebuilt from whatever eventList holds.
        Gson gson = new GsonBuilder()
                .setDateFormat(Utils.apiDateFormate)
                .setPrettyPrinting()
                .create();
        try
        {
            // Here eventlist contains all the parsed event data.
            CurrentEvent_MainObjectBean eventlist = gson.fromJson(eventData, CurrentEvent_MainObjectBean.class);

            // Here i'm getting url for next page for pagination
            nextPageUrl = eventlist.dataObject.getNext_page_url();


            // A null next-page URL means the server has no further pages, so the footer button is
            // hidden.
            if (nextPageUrl != null)
            {
                btnUpcoming_LoadMore.setVisibility(View.VISIBLE);
            } else
            {
                btnUpcoming_LoadMore.setVisibility(View.GONE);
            }

            // A page with zero events shows the empty-message layout instead of adding rows.
            if(eventlist.dataObject.getData().size() > 0){

            for (int i = 0; i < eventlist.dataObject.getData().size(); i++)
            {
                // Each parsed event is copied field by field into a new CurrentEventData, so
                // eventList does not share objects with the Gson result.
                CurrentEventData objData = new CurrentEventData();
                objData.setCity(eventlist.dataObject.getData().get(i).getCity());
                objData.setEventname(eventlist.dataObject.getData().get(i).getEventname());
                objData.setFavorite(eventlist.dataObject.getData().get(i).getFavorite());
                objData.setEnddate(eventlist.dataObject.getData().get(i).getEnddate());
                objData.setEventImage(eventlist.dataObject.getData().get(i).getEventImage());
                objData.setEventid(eventlist.dataObject.getData().get(i).getEventid());
                objData.setLocation(eventlist.dataObject.getData().get(i).getLocation());
                objData.setStartdate(eventlist.dataObject.getData().get(i).getStartdate());
                objData.setState(eventlist.dataObject.getData().get(i).getState());


                eventList.add(objData);


            }
            } else {
                // This layout is shown here but is never hidden again by the refresh or load-more
                // paths.
                msgUpcomingLayout.setVisibility(View.VISIBLE);
            }


        } catch (NullPointerException | JsonParseException e)
        {
        }

        // Sorting must come before displaySectionData, which puts a header only on the first event
        // of each date and files later events of that date under whatever header came last.
        Utils.sortDataUpcomingEvent(eventList);

        displaySectionData(eventList);


        // A new adapter over displayList is set on every rebuild instead of notifying the old one.
        eventAdapter = new CurrentEventAdapter(activity, displayList);


        listview_upcoming.setAdapter(eventAdapter);
        eventAdapter.notifyDataSetChanged();


    }


    /**
     * Fills displayList with flat copies of the events and adds no section headers, unlike
     * displaySectionData.
     */
    public void displayData(ArrayList<CurrentEventData> eventList)
    {

        // Clearing first means repeated calls replace the list instead of appending duplicates.
        displayList.clear();


        // Copies every event of eventList into displayList.

        for (int i = 0; i < eventList.size(); i++)
        {
            CurrentEventData objData = new CurrentEventData();
            objData.setCity(eventList.get(i).getCity());
            objData.setEventname(eventList.get(i).getEventname());
            objData.setFavorite(eventList.get(i).getFavorite());
            objData.setEnddate(eventList.get(i).getEnddate());
            objData.setEventImage(eventList.get(i).getEventImage());
            objData.setEventid(eventList.get(i).getEventid());
            objData.setLocation(eventList.get(i).getLocation());
            objData.setStartdate(eventList.get(i).getStartdate());
            objData.setState(eventList.get(i).getState());

            displayList.add(objData);
        }


    }

    /**
     * Builds displayList by putting a ListSection before the first event of each distinct start
     * date. Example: dates A, A, B give header A, event 1, event 2, header B, event 3; unsorted
     * dates A, B, A give header A, event 1, header B, event 2, event 3, so the third event sits
     * under B.
     */
    public void displaySectionData(ArrayList<CurrentEventData> eventList)
    {
        displayList.clear();


        // Start-date strings that already have a header; contains on a list is linear, so grouping
        // costs grows with the square of the event count.
        ArrayList<String> listCompaire = new ArrayList<String>();


        for (int i = 0; i < eventList.size(); i++)
        {
            // A null start date becomes the string "null" here, which is also the header text.
            String listDate = String.valueOf(eventList.get(i).getStartdate());
            // Only the first event with a given date string adds a header, whose title is that
            // same string.
            if (!listCompaire.contains(listDate))
            {
                listCompaire.add(listDate);
                CurrentEventData objData = new CurrentEventData();
                objData.setCity(eventList.get(i).getCity());
                objData.setEventname(eventList.get(i).getEventname());
                objData.setFavorite(eventList.get(i).getFavorite());
                objData.setEnddate(eventList.get(i).getEnddate());
                objData.setEventImage(eventList.get(i).getEventImage());
                objData.setEventid(eventList.get(i).getEventid());
                objData.setLocation(eventList.get(i).getLocation());
                objData.setStartdate(eventList.get(i).getStartdate());
                objData.setState(eventList.get(i).getState());

                // The header is added before its event so the adapter shows it above the row.
                ListSection section = new ListSection();
                section.setTitle(listDate);
                displayList.add(section);
                displayList.add(objData);
            } else
            {


                // Events whose date already has a header are added as plain rows directly after
                // the previous item.
                CurrentEventData objData = new CurrentEventData();
                objData.setCity(eventList.get(i).getCity());
                objData.setEventname(eventList.get(i).getEventname());
                objData.setFavorite(eventList.get(i).getFavorite());
                objData.setEnddate(eventList.get(i).getEnddate());
                objData.setEventImage(eventList.get(i).getEventImage());
                objData.setEventid(eventList.get(i).getEventid());
                objData.setLocation(eventList.get(i).getLocation());
                objData.setStartdate(eventList.get(i).getStartdate());
                objData.setState(eventList.get(i).getState());
                displayList.add(objData);


            }

        }
    }

    /**
     * Handles the footer's load-more button and the search close icon.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case com.lanlenor.chicagoparkdistrict.R.id.btnLoadMore:
                // The page counter moves forward before the request is sent and is not moved back
                // if the request fails.
                currentPage = currentPage + 1;
                pageNumber = String.valueOf(currentPage);
                String getUrl = "";

                // Each category maps to an eventmethod filter with the page number and a fixed
                // length of 25; allevents leaves the filter out.
                switch (eventType){
                    case "tournament":
                        getUrl = Config.getEvents_url + "?type=future&&eventmethod=tournament&&appid="+appId+"&&page=" + pageNumber + "&&length=25";
                        break;

                    case "otherevents":
                        getUrl = Config.getEvents_url + "?type=future&&eventmethod=other&&appid="+appId+"&&page=" + pageNumber + "&&length=25";
                        break;
                    case "league":
                        getUrl = Config.getEvents_url + "?type=future&&eventmethod=league&&appid="+appId+"&&page=" + pageNumber + "&&length=25";
                        break;
                    case "allevents":
                        getUrl = Config.getEvents_url + "?type=future&&appid="+appId+"&&page=" + pageNumber + "&&length=25";
                        break;
                }
                // RESULT_PAGE_WISE_DATA makes completeTask treat the result as an extra page to
                // append.
                new AsyncVolleyRequest(activity.getResources().getString(R.string.load_more), activity, requestParams, UpcomingFragment.this, RESULT_PAGE_WISE_DATA, 0,false).execute(getUrl);
                break;

            // Closing the search hides the keyboard and icon, empties the search box and redraws
            // the full sectioned list.
            case R.id.img_publicevent_close:
                KeyBoardUtils.hideKeyboard(getActivity());
                img_publicevent_close.setVisibility(View.GONE);
                if(activity != null){
                    // Setting empty text also fires onTextChanged, which calls the adapter filter
                    // with an empty string.
                    etSearch.setText("");
                }if(eventList.size()>0){
                    // The list is rebuilt only when some events are loaded; with none, the current
                    // adapter stays as it is.
                    Utils.sortDataUpcomingEvent(eventList);
                    displaySectionData(eventList);
                    eventAdapter = new CurrentEventAdapter(activity, displayList);
                    listview_upcoming.setAdapter(eventAdapter);
                    eventAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    /**
     * Receives request results: code 0 appends a further page to eventList, code 1 replaces it
     * after a refresh, and both then sort, regroup and reset the adapter.
     */
    @Override
    public void completeTask(String results, int from)
    {
        // Stopping the spinner first covers both request codes, including responses that fail to
        // parse.
        swifeRefresh_upcoming.setRefreshing(false);
        Gson gson = new GsonBuilder()
                .setDateFormat(Utils.apiDateFormate)
                .setPrettyPrinting()
                .create();
        // Load-more results are added to the existing events, so earlier pages remain and the
        // whole list is re-sorted together.
        if(from == RESULT_PAGE_WISE_DATA)
        {
            try
            {
                CurrentEvent_MainObjectBean eventlist = gson.fromJson(results, CurrentEvent_MainObjectBean.class);
                // Here i'm getting url for next page for pagination
                nextPageUrl = eventlist.dataObject.getNext_page_url();
                if (nextPageUrl != null)
                {
                    btnUpcoming_LoadMore.setVisibility(View.VISIBLE);
                } else
                {
                    btnUpcoming_LoadMore.setVisibility(View.GONE);
                }

                for (int i = 0; i < eventlist.dataObject.getData().size(); i++)
                {
                    CurrentEventData objData = new CurrentEventData();
                    objData.setCity(eventlist.dataObject.getData().get(i).getCity());
                    objData.setEventname(eventlist.dataObject.getData().get(i).getEventname());
                    objData.setFavorite(eventlist.dataObject.getData().get(i).getFavorite());
                    objData.setEnddate(eventlist.dataObject.getData().get(i).getEnddate());
                    objData.setEventImage(eventlist.dataObject.getData().get(i).getEventImage());
                    objData.setEventid(eventlist.dataObject.getData().get(i).getEventid());
                    objData.setLocation(eventlist.dataObject.getData().get(i).getLocation());
                    objData.setStartdate(eventlist.dataObject.getData().get(i).getStartdate());
                    objData.setState(eventlist.dataObject.getData().get(i).getState());
                    eventList.add(objData);
                }
            } catch (NullPointerException | JsonParseException e)
            {
            }
            // Runs even when parsing threw, so the list is redrawn from whatever events were added
            // before the failure.
            Utils.sortDataUpcomingEvent(eventList);
            displaySectionData(eventList);
            eventAdapter = new CurrentEventAdapter(activity, displayList);
            listview_upcoming.setAdapter(eventAdapter);
            eventAdapter.notifyDataSetChanged();
        } else if (from == RESULT_SWIFE_REFRESH)
        {


            try
            {
                // The refresh response replaces all loaded pages: both lists are emptied and
                // paging starts again from page 1.
                swifeRefresh_upcoming.setRefreshing(false);
                eventList.clear();
                eventAdapter.clear();
                // Resetting here makes the next load-more request page 2 again.
                currentPage = 1;
                CurrentEvent_MainObjectBean eventlist = gson.fromJson(results, CurrentEvent_MainObjectBean.class);
                // Here i'm getting url for next page for pagination
                nextPageUrl = eventlist.dataObject.getNext_page_url();
                if (nextPageUrl != null)
                {
                    btnUpcoming_LoadMore.setVisibility(View.VISIBLE);
                } else
                {
                    btnUpcoming_LoadMore.setVisibility(View.GONE);
                }

                for (int i = 0; i < eventlist.dataObject.getData().size(); i++)
                {

                    CurrentEventData objData = new CurrentEventData();
                    objData.setCity(eventlist.dataObject.getData().get(i).getCity());
                    objData.setEventname(eventlist.dataObject.getData().get(i).getEventname());
                    objData.setFavorite(eventlist.dataObject.getData().get(i).getFavorite());
                    objData.setEnddate(eventlist.dataObject.getData().get(i).getEnddate());
                    objData.setEventImage(eventlist.dataObject.getData().get(i).getEventImage());
                    objData.setEventid(eventlist.dataObject.getData().get(i).getEventid());
                    objData.setLocation(eventlist.dataObject.getData().get(i).getLocation());
                    objData.setStartdate(eventlist.dataObject.getData().get(i).getStartdate());
                    objData.setState(eventlist.dataObject.getData().get(i).getState());
                    eventList.add(objData);
                }


            } catch (NullPointerException | JsonParseException e)
            {
            }
            // Same rebuild as the load-more branch, now over only the freshly fetched first page.
            Utils.sortDataUpcomingEvent(eventList);
            displaySectionData(eventList);
            eventAdapter = new CurrentEventAdapter(activity, displayList);
            listview_upcoming.setAdapter(eventAdapter);
            eventAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh reloads the first page for the current category when a connection is
     * available.
     */
    @Override
    public void onRefresh()
    {
        // Without a connection no request is sent; a toast is shown and the spinner is stopped so
        // it does not keep spinning.
        if(connectionDetector.isConnectingToInternet()){
        swifeRefresh_upcoming.setRefreshing(true);
        // Events are cleared before the request, and completeTask clears them again when the
        // refresh result arrives.
        eventList.clear();
        String getUrl = "";

        // Refresh URLs carry no page or length parameters, unlike the load-more URLs.
        switch (eventType){
            case "tournament":
                getUrl = Config.getEvents_url + "?type=future&&eventmethod=tournament&&appid="+appId;
                break;

            case "otherevents":
                getUrl = Config.getEvents_url + "?type=future&&eventmethod=other&&appid="+appId;
                break;
            case "league":
                getUrl = Config.getEvents_url + "?type=future&&eventmethod=league&&appid="+appId;
                break;
            case "allevents":
                getUrl = Config.getEvents_url + "?type=future&&appid="+appId;
                break;
        }


        new AsyncVolleyRequest(activity.getResources().getString(R.string.please_wait), activity, requestParams, UpcomingFragment.this, RESULT_SWIFE_REFRESH, 0, false).execute(getUrl);
        }else{
            Toast.makeText(activity, activity.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            swifeRefresh_upcoming.setRefreshing(false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each resume reports a screen view to both tracking calls, so returning from the map
        // screen counts again.
        MyApplication.getInstance().trackScreenView("Fragment UpcomingEvent");
        MyApplication.setScreenTracking(getActivity(), getResources().getString(R.string.eventlist_upcoming_screen), "UpcomingFragment");
    }
}
