/*
 * Shows an event's calendar: a month grid that marks the event's days, days with scheduled games
 * and days with notes, plus a notes list for the tapped day. onCreateView sends two network
 * requests, and completeTask routes each response by request code. The notes response fills
 * calenderData and noteDates. The schedule response fills scheduleData and scheduleDates, then
 * calls setUpCalendar, which builds the grid. calendarUpdater recomputes the marked days from
 * dateList, scheduleDates and noteDates whenever it is posted. The view-schedules button opens a
 * schedule screen chosen by sport and score type, passing the last tapped date.
 */
package com.lanlenor.pabs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
import com.lanlenor.pabs.activity.MyApplication;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.adapter.CalendarAdapter;
import com.lanlenor.pabs.adapter.CalendarEventNotesAdapter;
import com.lanlenor.pabs.bean.CalenderData;
import com.lanlenor.pabs.bean.CalenderMainObject;
import com.lanlenor.pabs.bean.CalenderNotes;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleMainObject;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AsyncVolleyRequest;
import com.lanlenor.pabs.utilities.CompleteTaskListner;
import com.lanlenor.pabs.utilities.Config;
import com.lanlenor.pabs.utilities.ConnectionDetector;
import com.lanlenor.pabs.utilities.MyConstants;
import com.lanlenor.pabs.utilities.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class CalenderFragment extends Fragment implements CompleteTaskListner , View.OnClickListener{

    View rootView;
    Context context;
    TextView titleView;
    /**
     * Request codes passed to AsyncVolleyRequest and handed back to completeTask, which uses them
     * to tell the notes response from the schedule response.
     */
    public final int RESULT_GET_CALENDERDATA = 0;
    public final int RESULT_GET_SCHEDULE = 1;
    /**
     * Shared parameter list: the same instance goes to both requests in onCreateView, and the
     * eventid, ispublicside and timezone pairs are added to it only after the notes request has
     * been handed it.
     */
    List<Pair<String, String>> requestParams = new ArrayList<>();
    boolean success;
    String message;
    ConnectionDetector connectionDetector;
    public CalendarAdapter adapter;
    public Handler handler;
    /**
     * Day-of-month strings for the displayed month, as they appear in the source dates (for
     * example "05"); calendarUpdater rebuilds items, itemsSchedule and itemsNotes, and
     * setUpCalendar replaces all four lists.
     */
    public ArrayList<String> items, itemsSchedule, itemsNotes, itemsSelectedDate;
    GridView gridView;
    ListView listView;
    ArrayList<ScoreBoardViewScheduleData> scheduleData = new ArrayList<>();
    Button viewSchedulesButton;
    /**
     * All three lists hold "MM/dd/yyyy" strings: dateList is every day from startDate to endDate,
     * scheduleDates gets one entry per game, and noteDates gets one entry per calendar record that
     * has notes.
     */
    ArrayList<String> dateList = new ArrayList<>(), scheduleDates = new ArrayList<>(), noteDates = new ArrayList<>();
    /**
     * Month shown by the grid; it stays null until setUpCalendar runs, and the previous/next
     * handlers change it in place.
     */
    public Calendar month;
    /**
     * Reduces the three date lists to day strings that fall in the displayed month and passes them
     * to the adapter. It reads noteDates and scheduleDates only when it runs, which is after
     * setUpCalendar or refreshCalendar, so notes that arrive later show up at the next month
     * change.
     */
    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {


            items.clear();
            itemsSchedule.clear();
            itemsNotes.clear();


            // Event days of the displayed month
            for (int i = 0; i < dateList.size(); i++) {
                String itemvalue = dateList.get(i);
                List<String> list = Arrays.asList(itemvalue.split("/"));


                // Calendar.MONTH is zero-based, so the stored month is compared with month + 1;
                // for "03/05/2024" item_month is 3, which matches when month holds March 2024. The
                // day stays a string so its leading zero is kept.
                int item_month = Integer.parseInt(list.get(0));
                String item_day = list.get(1);
                int item_year = Integer.parseInt(list.get(2));

                if (month.get(Calendar.MONTH) + 1 == item_month && item_year == month.get(Calendar.YEAR)) {
                    items.add(item_day);
                }
            }

            // Scheduled game days of the displayed month
            for (int i = 0; i < scheduleDates.size(); i++) {
                String itemvalue = scheduleDates.get(i);
                List<String> list = Arrays.asList(itemvalue.split("/"));


                int item_month = Integer.parseInt(list.get(0));
                String item_day = list.get(1);
                int item_year = Integer.parseInt(list.get(2));

                if (month.get(Calendar.MONTH) + 1 == item_month && item_year == month.get(Calendar.YEAR)) {
                    itemsSchedule.add(item_day);
                }
            }

            // Days with notes in the displayed month
            for (int i = 0; i < noteDates.size(); i++) {
                String itemvalue = noteDates.get(i);
                List<String> list = Arrays.asList(itemvalue.split("/"));


                int item_month = Integer.parseInt(list.get(0));
                String item_day = list.get(1);
                int item_year = Integer.parseInt(list.get(2));

                if (month.get(Calendar.MONTH) + 1 == item_month && item_year == month.get(Calendar.YEAR)) {
                    itemsNotes.add(item_day);
                }
            }


            // The adapter receives the three day lists and is then told to redraw so the marks
            // match the displayed month.
            adapter.setEvent(items);
            adapter.setSchedule(itemsSchedule);
            adapter.setNotes(itemsNotes);
            adapter.notifyDataSetChanged();
        }
    };

    public CalenderFragment() {
        // Required empty public constructor
    }

    /**
     * Locks the hosting activity to portrait whenever this fragment becomes visible; getActivity
     * can be null while detached, hence the check.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        if (isFragmentVisible_) {
            Activity activity = getActivity();
            if(activity!=null){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_calender, container, false);
        // Called directly so the portrait lock also applies when the fragment is shown without a
        // pager calling setUserVisibleHint.
        setUserVisibleHint(true);
        // initUI must run before the listeners below because it looks up gridView and listView
        // from rootView.
        initUI();
        // All six values come from the fragment arguments; getArguments must not be null here, and
        // startDate/endDate must be "MM/dd/yyyy" for getDateList to produce days.
        eventId  = getArguments().getString("EVENT_ID");
        eventName = getArguments().getString("EVENT_NAME");
        startDate = getArguments().getString("STARTDATE");
        endDate = getArguments().getString("ENDDATE");
        eventType = getArguments().getString("EVENT_SPOTID");
        scoreType = getArguments().getString("EVENT_SCORE_TYPE");

        MyApplication.setScreenTracking(getActivity(),getResources().getString(R.string.calendar_screen)+eventName,"CalenderFragment");

        if (connectionDetector.isConnectingToInternet()) {
            // Notes request: the event id travels in the query string of the URL.
            String geturl = Config.getCalender_url+"/get?eventid="+eventId;
            new AsyncVolleyRequest(this.context.getResources().getString(R.string.please_wait), this.context,
                    requestParams, this, RESULT_GET_CALENDERDATA,
                    0, false).execute(geturl);
        } else {
            Toast.makeText(this.context,
                    this.context.getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // get scores data
        if (connectionDetector.isConnectingToInternet()) {
            // Schedule request: the parameters go in requestParams; its response is the one that
            // triggers setUpCalendar.
            requestParams.add(new Pair<String, String>("eventid", eventId));
            requestParams.add(new Pair<String, String>("ispublicside", "1"));
            requestParams.add(new Pair<String, String>("timezone_offset_minutes", String.valueOf(Utils.getTimeZoneOffsetInMinutes())));
            new AsyncVolleyRequest(getActivity().getResources().getString(R.string.please_wait), getActivity(),
                    requestParams, this, RESULT_GET_SCHEDULE,
                    1, false).execute(Config.viewScheduleScore_poolplay_score_url);
        } else {
            Toast.makeText(getActivity(),
                    getActivity().getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
        }


        // Taps on a grid cell: blank cells have empty text and are ignored; otherwise the day is
        // looked up in the notes and in the event range.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long idl) {

                TextView tv = (TextView) view.findViewById(R.id.date);
                if (tv instanceof TextView && !tv.getText().equals("")) {
                    String day_string = tv.getText().toString();
                    // The day is padded to two digits ("5" becomes "05") so it matches the day
                    // part of the stored "MM/dd/yyyy" strings, which are compared as strings.
                    if(day_string.length()==1){
                        day_string  = "0" +day_string;
                        displayNotes(day_string);
                    // getSelectedDate runs after displayNotes, so its result replaces the value
                    // displayNotes wrote into selectedDate; it is "" when the tapped day is
                    // outside the event range.
                    selectedDate = getSelectedDate(day_string);
                    } else{
                        displayNotes(day_string);
                        selectedDate = getSelectedDate(day_string);
                    }

                    // The padded day is handed to the adapter so the tapped cell can be
                    // highlighted.
                    adapter.setSelectedDate(day_string);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return rootView;
    }

    /**
     * calenderData keeps one entry per notes record; selectedDate holds the tapped day as
     * "MM/dd/yyyy", or "" before any tap, and is sent to the schedule screens.
     */
    ArrayList<CalenderData> calenderData = new ArrayList<>();
    String selectedDate = "";


    /**
     * Parses the JSON response with Gson using the API date format and updates the lists for the
     * request that produced it. A null field or malformed JSON is caught, which leaves whatever
     * was added before the failure.
     */
    @Override
    public void completeTask(String result, int requestCode) {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setDateFormat(Utils.apiDateFormate).setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        CalenderMainObject mainBean;
        if (requestCode == RESULT_GET_CALENDERDATA) {
            // Both lists are cleared first so a repeated notes response replaces rather than
            // appends to the earlier data.
            calenderData.clear();
            noteDates.clear();
            try {
                mainBean = gson.fromJson(result, CalenderMainObject.class);
                success = mainBean.getSuccess();
                message = mainBean.getMessage();
                // Only a successful response with at least one record adds data; otherwise the
                // lists stay empty and no message is shown.
                if (success && mainBean.getData().size() > 0) {
                    for (int i = 0; i < mainBean.getData().size(); i++) {

                        CalenderData calenderData1 = new CalenderData();
                        calenderData1.setId(mainBean.getData().get(i).getId());
                        calenderData1.setEventid(mainBean.getData().get(i).getEventid());
                        calenderData1.setDate(mainBean.getData().get(i).getDate());
                        calenderData1.setNotes(mainBean.getData().get(i).getNotes());


                        for (int j = 0; j < calenderData1.getNotes().size(); j++) {
                            CalenderNotes calenderNotes = new CalenderNotes();
                            calenderNotes.setId(calenderData1.getNotes().get(j).getId());
                            calenderNotes.setCalendarid(calenderData1.getNotes().get(j).getCalendarid());
                            calenderNotes.setNote(calenderData1.getNotes().get(j).getNote());
                        }
                        // The record's date feeds calendarUpdater's notes marks, and the copied
                        // record feeds displayNotes.
                        noteDates.add(mainBean.getData().get(i).getDate());
                        calenderData.add(calenderData1);

                    }
                }

            } catch (NullPointerException | JsonParseException e) {
                // ignored
            }
        } else if (requestCode == RESULT_GET_SCHEDULE) {
            // Two parsers: one for the date alone and one for date plus time with an AM/PM marker,
            // both in US locale so the marker parses the same on every device.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            try {
                ScoreBoardViewScheduleMainObject mainBean1 = gson.fromJson(result, ScoreBoardViewScheduleMainObject.class);
                success = mainBean1.getSuccess();
                if (success && mainBean1.getData().size() > 0) {


                    for (int i = 0; i < mainBean1.getData().size(); i++) {

                        ScoreBoardViewScheduleData scoreScheduleData;
                        scoreScheduleData = new ScoreBoardViewScheduleData();
                        scoreScheduleData.setId(mainBean1.getData().get(i).getId());
                        scoreScheduleData.setScoredate(mainBean1.getData().get(i).getScoredate());
                        scoreScheduleData.setFieldname(mainBean1.getData().get(i).getFieldname());
                        scoreScheduleData.setTeam1id(mainBean1.getData().get(i).getTeam1id());
                        scoreScheduleData.setTeam2id(mainBean1.getData().get(i).getTeam2id());
                        scoreScheduleData.setScoretime(mainBean1.getData().get(i).getScoretime());
                        scoreScheduleData.setTeam1name(mainBean1.getData().get(i).getTeam1name());
                        scoreScheduleData.setTeam1score(mainBean1.getData().get(i).getTeam1score());
                        scoreScheduleData.setTeam2name(mainBean1.getData().get(i).getTeam2name());
                        scoreScheduleData.setTeam2score(mainBean1.getData().get(i).getTeam2score());
                        scoreScheduleData.setStatus(mainBean1.getData().get(i).getStatus());
                        scoreScheduleData.setPoolid(mainBean1.getData().get(i).getPoolid());
                        scoreScheduleData.setPoolname(mainBean1.getData().get(i).getPoolname());
                        scoreScheduleData.setDivisionid(mainBean1.getData().get(i).getDivisionid());
                        scoreScheduleData.setDivisionname(mainBean1.getData().get(i).getDivisionname());
                        try {
                            // A date or time that does not match these patterns is only logged;
                            // the game is still added, without the parsed values.
                            scoreScheduleData.setDtScoreDate(dateFormat1.parse(mainBean1.getData().get(i).getScoredate()));
                            scoreScheduleData.setDateTime(dateFormat.parse(mainBean1.getData().get(i).getScoredate() + " " + mainBean1.getData().get(i).getScoretime()));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        scheduleData.add(scoreScheduleData);
                        // scheduleDates is not cleared, so it gets one entry per game and the same
                        // day can appear many times; setUpCalendar passes it to
                        // Utils.removeDuplicateDate.
                        scheduleDates.add(mainBean1.getData().get(i).getScoredate());

                    }
                } else {
                    // On an unsuccessful or empty result the server's message is shown as a toast.
                    message = mainBean1.getMessage();
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            } catch (NullPointerException | JsonParseException nulExp) {
                nulExp.printStackTrace();
            }

            // setUpCalendar runs after every schedule response, including failed or unparsable
            // ones, so the grid is built even with no games; this is the only place the grid gets
            // its adapter.
            setUpCalendar();

        }
    }

    /**
     * Collects the notes of every record whose date is dateStr in the displayed month; dateStr
     * must be two digits, since it is compared as text with the stored day.
     */
    public void displayNotes(String dateStr) {
        ArrayList<CalenderNotes> notesArrayList = new ArrayList<>();
        for (int i = 0; i < calenderData.size(); i++) {
            String itemvalue = calenderData.get(i).getDate();
            List<String> list = Arrays.asList(itemvalue.split("/"));


            int item_month = Integer.parseInt(list.get(0));
            String item_day = list.get(1);
            int item_year = Integer.parseInt(list.get(2));

            if (month.get(Calendar.MONTH) + 1 == item_month && item_year == month.get(Calendar.YEAR) && item_day.equals(dateStr)) {
                // The month written here is not zero-padded (for example "3/05/2024"); the grid
                // click handler overwrites it right after via getSelectedDate.
                selectedDate = String.valueOf(item_month)+"/"+item_day+"/"+String.valueOf(item_year);
                for (int j = 0; j < calenderData.get(i).getNotes().size(); j++) {
                    CalenderNotes calenderNotes = new CalenderNotes();
                    calenderNotes.setId(calenderData.get(i).getNotes().get(j).getId());
                    calenderNotes.setCalendarid(calenderData.get(i).getNotes().get(j).getCalendarid());
                    calenderNotes.setNote(calenderData.get(i).getNotes().get(j).getNote());

                    notesArrayList.add(calenderNotes);
                }
            }
        }

        // With no notes for the day the list adapter is set to null, which empties the list
        // instead of leaving the previous day's notes.
        if (notesArrayList.size() > 0) {
            listView.setAdapter(new CalendarEventNotesAdapter(context, notesArrayList));
        }else{

            listView.setAdapter(null);
        }
    }
    String startDate, endDate;

    String eventType = "", scoreType;
    /**
     * Returns every day from sDate to eDate inclusive as "MM/dd/yyyy"; for 03/30/2024 to
     * 04/01/2024 it returns three strings. If either date fails to parse the exception is logged
     * and the days collected so far are returned, which is none when parsing fails.
     */
    public List<String> getDateList(String sDate, String eDate) {

        List<Date> dates = new ArrayList<>();
        List<String> strDates = new ArrayList<>();
        DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Date startDate = formatter.parse(sDate);
            Date endDate = formatter.parse(eDate);
            // Steps one calendar day at a time in the default time zone, so a daylight-saving
            // change neither repeats nor skips a date.
            Calendar cal = Calendar.getInstance();
            cal.setTime(startDate);
            long endTime = endDate.getTime();
            // The end date is included because the loop continues while the current day is at or
            // before it; an end before the start yields an empty list.
            while (cal.getTimeInMillis() <= endTime) {
                dates.add(cal.getTime());
                cal.add(Calendar.DATE, 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        for (int i = 0; i < dates.size(); i++) {
            Date lDate = dates.get(i);
            String ds = formatter.format(lDate);
            strDates.add(ds);
        }
        return strDates;
    }

    /**
     * Builds "MM/dd/yyyy" for a two-digit day of the displayed month, but only if that day lies in
     * the event range dateList; otherwise returns "". With month March 2024 and day "05" it
     * returns "03/05/2024".
     */
    public String getSelectedDate(String day) {
        String date = "";
        for (int i = 0; i < dateList.size(); i++) {
            String itemvalue = dateList.get(i);
            List<String> list = Arrays.asList(itemvalue.split("/"));


            int item_month = Integer.parseInt(list.get(0));
            String item_day = list.get(1);
            int item_year = Integer.parseInt(list.get(2));

            if (month.get(Calendar.MONTH) + 1 == item_month && item_year == month.get(Calendar.YEAR) && item_day.equals(day)) {
                date = String.valueOf(item_month);
                // A single-digit month is zero-padded so the result always has the "MM/dd/yyyy"
                // form.
                if(date.length()==1){
                    date = "0"+date;
                   date = date + "/" + item_day + "/" + String.valueOf(item_year);
                }else{
                   date = date + "/" + item_day + "/" + String.valueOf(item_year);
                }
            }
        }

        return date;
    }

    /**
     * Looks up the views; the title lives in the hosting activity's layout, not in rootView, so it
     * is found through getActivity.
     */
    public void initUI() {
        new PrefManager(getActivity());
        titleView = (TextView) getActivity().findViewById(R.id.eventTitle);
        titleView.setText(getActivity().getResources().getString(R.string.calendar));
        gridView = (GridView) rootView.findViewById(R.id.gridview);
        listView = (ListView) rootView.findViewById(R.id.listview_calendar);
        viewSchedulesButton = (Button)rootView.findViewById(R.id.btnCalendar_viewschedules);
        viewSchedulesButton.setOnClickListener(this);

        // The button's visibility is decided once, from MyConstants.isScheduleAvailable as it is
        // when the view is created.
        if (MyConstants.isScheduleAvailable) {
            viewSchedulesButton.setVisibility(View.VISIBLE);

        } else {
            viewSchedulesButton.setVisibility(View.GONE);

        }
    }
    String eventId,eventName;

    /**
     * Builds the month grid; it needs startDate and endDate from the arguments and gridView from
     * initUI. Each call creates a new adapter and new day lists and attaches fresh previous/next
     * listeners.
     */
    public void setUpCalendar() {
        dateList = (ArrayList<String>) getDateList(startDate, endDate);
        // scheduleDates may hold one entry per game, so several per day, before it is used for the
        // marks.
        Utils.removeDuplicateDate(scheduleDates);

        // month first gets the device time, and onNewIntent then sets its year, month and day from
        // Utils.getCurrentDateTime.
        month = Calendar.getInstance();
        onNewIntent();

        items = new ArrayList<>();
        itemsSchedule = new ArrayList<>();
        itemsNotes = new ArrayList<>();
        itemsSelectedDate = new ArrayList<>();


        adapter = new CalendarAdapter(getActivity(), month);
        adapter.notifyDataSetChanged();


        gridView.setAdapter(adapter);
        handler = new Handler();
        // The updater is posted rather than called, so it runs on the main thread after this
        // method returns and the adapter is already attached to the grid.
        handler.post(calendarUpdater);

        ((TextView) rootView.findViewById(R.id.title)).setText(android.text.format.DateFormat.format("MMMM - yyyy", month));

        ((TextView) rootView.findViewById(R.id.previous)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In January the previous month is December of the year before: month goes from
                // (2024, 0) to (2023, 11, 1); other months just step back by one.
                if (month.get(Calendar.MONTH) == month.getActualMinimum(Calendar.MONTH)) {
                    month.set((month.get(Calendar.YEAR) - 1), month.getActualMaximum(Calendar.MONTH), 1);
                } else {
                    month.set(Calendar.MONTH,
                            month.get(Calendar.MONTH) - 1);
                }
                refreshCalendar();
            }
        });

        ((TextView) rootView.findViewById(R.id.next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In December the next month is January of the following year, for example (2024,
                // 11) to (2025, 0, 1).
                if (month.get(Calendar.MONTH) == month.getActualMaximum(Calendar.MONTH)) {
                    month.set((month.get(Calendar.YEAR) + 1), month.getActualMinimum(Calendar.MONTH), 1);
                } else {
                    // Only the month is changed here; CalendarAdapter keeps month on day 1, so the day
                    // cannot spill into the month after the intended one.
                    month.set(Calendar.MONTH,
                            month.get(Calendar.MONTH) + 1);
                }
                refreshCalendar();

            }
        });
    }


    /**
     * Called after each month change: the adapter rebuilds its day cells, the updater is posted to
     * recompute the marks for the new month, and the title is set, for example "March - 2024".
     */
    public void refreshCalendar() {

        TextView title = (TextView) rootView.findViewById(R.id.title);
        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        handler.post(calendarUpdater);
        title.setText(android.text.format.DateFormat.format("MMMM - yyyy", month));
    }


    /**
     * Sets month to the current date taken from Utils.getCurrentDateTime. Parsing and
     * re-formatting with "yyyy-MM-dd" keeps only the leading date part of that string.
     */
    public void onNewIntent() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String date = "";
        try {
            String dateString = Utils.getCurrentDateTime();
            Date d = dateFormat.parse(dateString);
            date = dateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the parse above fails, date stays "" and the split gives one empty element, so the
        // parseInt below throws.
        String[] datearr = date.split("-");

        // The month field is zero-based in Calendar, hence the minus one: "2024-03-05" sets year
        // 2024, month 2 and day 5.
        month.set(Integer.parseInt(datearr[0]), Integer.parseInt(datearr[1]) - 1, Integer.parseInt(datearr[2]));
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Fragment Calendar");
    }

    /**
     * context and connectionDetector are set here, before onCreateView uses them for the requests.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context  = getActivity();
        connectionDetector =  new ConnectionDetector(getActivity());
    }

    /**
     * Opens a schedule screen for the view-schedules button, passing the event id, name and
     * selectedDate ("" if no day in the event range was tapped). The sport type is checked before
     * the score type.
     */
    @Override
    public void onClick(View v) {

        if(v.getId()== R.id.btnCalendar_viewschedules){
            // Beach soccer and volleyball have their own screens whatever the score type;
            // volleyball also receives scoreType.
            if(eventType.equals(Utils.event_beachsoccer)){

                Intent intent = new Intent(context, ViewScheduleBeachSoccerActivity.class);
                intent.putExtra("SCOREBOARD_TYPE", "Calendar");
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME",eventName);
                intent.putExtra("EVENT_DATE", selectedDate);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            } else if(eventType.equals(Utils.event_volleyball)){
                Intent intent = new Intent(context, ViewScheduleVolleyballQuarterActivity.class);
                intent.putExtra("SCOREBOARD_TYPE", "Calendar");
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME",eventName);
                intent.putExtra("EVENT_DATE", selectedDate);
                intent.putExtra("SCORE_TYPE_VOLLEYBALL", scoreType);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else if(scoreType.equalsIgnoreCase("total")){
                Intent intent = new Intent(context, ViewScheduleOtherActivity.class);
                intent.putExtra("SCOREBOARD_TYPE", "Calendar");
                intent.putExtra("EVENT_ID", eventId);
                intent.putExtra("EVENT_NAME",eventName);
                intent.putExtra("EVENT_DATE", selectedDate);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else if(scoreType.equalsIgnoreCase("halves")){
                if(eventType.equals(Utils.event_football) || eventType.equals(Utils.event_flagFootball)) {

                    Intent intent = new Intent(context, ViewScheduleFootballHalvesActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "Calendar");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME",eventName);
                    intent.putExtra("EVENT_DATE", selectedDate);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else{

                    Intent intent = new Intent(context, ViewScheduleOtherHalvesActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "Calendar");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME",eventName);
                    intent.putExtra("EVENT_DATE", selectedDate);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            } else if(scoreType.equalsIgnoreCase("quater")){
                if(eventType.equals(Utils.event_football)|| eventType.equals(Utils.event_flagFootball)){
                    Intent intent = new Intent(context, ViewScheduleFootballQuarterActivity.class);
                    intent.putExtra("SCOREBOARD_TYPE", "Calendar");
                    intent.putExtra("EVENT_ID", eventId);
                    intent.putExtra("EVENT_NAME",eventName);
                    intent.putExtra("EVENT_DATE", selectedDate);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }

        }
    }
}
