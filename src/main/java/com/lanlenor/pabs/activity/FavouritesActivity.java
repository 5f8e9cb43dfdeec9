/*
 * A signed-in user's favourites are fetched on every resume with the stored token.
 * AsyncVolleyRequest hands the JSON back to completeTask, which copies each event into
 * favouriteEvents, sorts them, and has displaySectionData turn them into header and event rows in
 * displayItems for a new CurrentEventAdapter. Both lists are shared fields that are cleared and
 * rebuilt on each response, so a reload never duplicates rows. A guest (sign-in flag not 1) gets
 * the empty text and the sign-in prompt, and no request is sent.
 */
package com.lanlenor.pabs.activity;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlenor.pabs.R;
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

/**
 * The signed-in user's favourite events (the same type=favorite list as the favourites tab),
 * grouped under start-date headers; a row opens the event. Started without extras from the
 * settings screen; a guest gets the sign-in prompt instead.
 */
public class FavouritesActivity extends AppCompatActivity implements View.OnClickListener, CompleteTaskListner {

    /**
     * Task code passed to AsyncVolleyRequest and returned in completeTask.
     */
    public final int RESULT_GET_FAVOURITES = 0;
    /**
     * It is asked only in onResume, after the activity has been created.
     */
    ConnectionDetector connectionDetector = new ConnectionDetector(this);
    /**
     * Never filled here: the favourites query travels in the URL, so this list stays empty.
     */
    List<Pair<String, String>> requestParams = new ArrayList<Pair<String, String>>();
    ArrayList<CurrentEventData> favouriteEvents = new ArrayList<>();
    List<ListData> displayItems = new ArrayList<>();
    CurrentEventAdapter eventAdapter;
    private PrefManager prefrence;
    private ImageView backimageView;
    private TextView toolbar_title, txtNoFavourites;
    private ListView listview_favourites;

    /**
     * The PrefManager only keeps the context here; it is read from onCreate on.
     */
    public FavouritesActivity() {
        prefrence = new PrefManager(this);
    }

    @Override
    public void completeTask(String result, int type) {
        // Start and end dates in the JSON are read with Utils.apiDateFormate. Pretty printing only
        // affects output and plays no part in parsing.
        Gson gson = new GsonBuilder().setDateFormat(Utils.apiDateFormate).setPrettyPrinting().create();
        switch (type) {
            case RESULT_GET_FAVOURITES:
                // Cleared before parsing, so a failed parse leaves an empty list and the "no
                // favourites" text shows instead of stale rows.
                favouriteEvents.clear();
                try {
                    CurrentEvent_MainObjectBean mainObjectBean = gson.fromJson(result, CurrentEvent_MainObjectBean.class);
                    // Only these nine fields are copied into fresh CurrentEventData objects, and
                    // only they reach the adapter.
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
                    // A missing data object or list, or malformed JSON, ends the copy here. Rows
                    // copied before the failure stay and are still sorted and shown.
                    e.printStackTrace();
                }
                // Sorted first, so events with the same start date sit together under one header.
                Utils.sortData(favouriteEvents);
                displaySectionData(favouriteEvents);
                // A new adapter is made on each response, but it wraps the same displayItems list
                // that was just rebuilt.
                eventAdapter = new CurrentEventAdapter(FavouritesActivity.this, displayItems);
                listview_favourites.setAdapter(eventAdapter);
                eventAdapter.notifyDataSetChanged();
                // For example, three events on two start dates give five rows and hide the text,
                // while zero events give zero rows and show it.
                txtNoFavourites.setVisibility(displayItems.size() > 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Rebuilds displayItems: a ListSection header before the first event of each start date,
     * then the events.
     */
    public void displaySectionData(ArrayList<CurrentEventData> events) {
        displayItems.clear();
        ArrayList<String> sectionDates = new ArrayList<>();
        // Dedupe is against every date seen so far, not just the previous one. Sorted dates A, A,
        // B give header A, e1, e2, header B, e3. Unsorted A, B, A would give header A, e1, header
        // B, e2, e3, leaving the third event under B. That is why completeTask sorts first.
        for (int i = 0; i < events.size(); i++) {
            // String.valueOf turns a missing start date into a header titled "null" rather than
            // throwing.
            String date = String.valueOf(events.get(i).getStartdate());
            if (!sectionDates.contains(date)) {
                sectionDates.add(date);
                ListSection section = new ListSection();
                section.setTitle(date);
                displayItems.add(section);
            }
            displayItems.add(events.get(i));
        }
    }

    public void initUI() {
        backimageView = (ImageView) findViewById(R.id.backimageView);
        backimageView.setImageResource(R.drawable.ic_action_back);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.user_favourites));
        txtNoFavourites = (TextView) findViewById(R.id.txtNoFavourites);
        listview_favourites = (ListView) findViewById(R.id.listview_favourites);
        backimageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimageView:
                final Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
                backimageView.startAnimation(animation);
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colored status bar
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }

        initUI();

        // Favourites belong to a signed-in user (ACTIVITYTYPE 1); a guest is asked to sign in.
        if (prefrence.getEventDetailMapActivityType() != 1) {
            // Shown at once so the screen is not blank behind the sign-in prompt.
            txtNoFavourites.setVisibility(View.VISIBLE);
            Utils.dialogLogIn(this);
        }

        listview_favourites.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are ListSection items and open nothing.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof CurrentEventData) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EVENT_ID", ((CurrentEventData) item).getEventid());
                    Intent intent = new Intent(FavouritesActivity.this, ViewEventMapActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
    }

    /**
     * The list is loaded on every resume: the sign-in prompt returns here once signed in, and an
     * opened event can have been taken out of the favourites.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The same flag as in onCreate, read again here, so a user who has just signed in through
        // the prompt gets the list on return.
        if (prefrence.getEventDetailMapActivityType() == 1) {
            if (connectionDetector.isConnectingToInternet()) {
                // The query asks for the favorite list of this app id. The token stored at sign-in
                // decides whose favourites come back.
                String url = Config.getEvents_url + "?type=favorite&&appid=" + getResources().getString(R.string.app_id)
                        + "&&token=" + prefrence.getToken();
                // RESULT_GET_FAVOURITES comes back as the type in completeTask, which picks the
                // parsing branch.
                new AsyncVolleyRequest(getResources().getString(R.string.please_wait), this, requestParams,
                        this, RESULT_GET_FAVOURITES, 0, false).execute(url);
            } else {
                // Offline, nothing is cleared, so any list shown before stays on screen.
                Toast.makeText(this, getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
        // Tracked on every resume, for guests as well as signed-in users.
        MyApplication.setScreenTracking(this, getResources().getString(R.string.favourites_screen), FavouritesActivity.class.getSimpleName());
    }
}
