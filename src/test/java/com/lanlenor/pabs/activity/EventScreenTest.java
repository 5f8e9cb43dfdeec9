/*
 * Tests drive the event screen through Host: each opens ViewEventMapActivity with an EVENT_ID
 * extra, works its drawer, and checks which fragment the fragment_container_viewmap container
 * holds. The helpers build on each other: menu opens the drawer with drawer, brings the row into
 * view with scrollTo, then taps it by its visible text. Expected values come from the backend's
 * answers for event ids 101, 108, 201, 208, 301 and 999, read back from the JSON the screen stores
 * in PrefManager. Announcement polling is checked through the shadowed AlarmManager,
 * NotificationManager and the announcement table in DatabaseHelper.
 */
package com.lanlenor.pabs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.EventDetail_MainObjectBean;
import com.lanlenor.pabs.bean.EventMenuModel;
import com.lanlenor.pabs.database.DatabaseHelper;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.AnnouncementReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** The event screen (ViewEventMapActivity): drawer, details, favourite, default event, leaving, announcements, ads. */
@RunWith(RobolectricTestRunner.class)
public class EventScreenTest {

    /**
     * The application the screens run in, so preferences and database rows the screens write are
     * what these checks read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static Host open(String eventId) {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), ViewEventMapActivity.class).putExtra("EVENT_ID", eventId));
    }

    /**
     * Gives "" when the top screen has no such container, as on EventOwnUrlsActivity; otherwise
     * gives the simple class name of the fragment placed in it.
     */
    private static String shown(Host h) {
        return h.view("fragment_container_viewmap") == null ? "" : ((FragmentActivity) h.top()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_viewmap).getClass().getSimpleName();
    }

    /** Opens the drawer, scrolls it to the entry as a user would, and taps the entry. */
    private static Host menu(Host h, String entry) {
        // The drawer has to be open before scrolling, because scrollTo reads the expandable list
        // inside it, and tapping by text needs the row laid out.
        return scrollTo(drawer(h), entry).tap(entry);
    }

    /**
     * Selects the group whose menu name equals the entry; if several match, the last one wins, and
     * if none matches the list stays where it was.
     */
    private static Host scrollTo(Host h, String entry) {
        ExpandableListView list = h.view("expandableListView");
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (((EventMenuModel) list.getExpandableListAdapter().getGroup(i)).getMenuname().equals(entry)) list.setSelectedGroup(i);
        }
        // Settling lets the list lay out the selected row before the caller taps it.
        return h.settle();
    }

    /** Taps the drawer button; the drawer slides in as frames are drawn. */
    private static Host drawer(Host h) {
        return h.tapId("publicevent_backimageView");
    }

    /**
     * Returns the header star's glyph, which the tests compare with the icon_empty_star and
     * icon_fill_star strings.
     */
    private static String star(Host h) {
        return ((TextView) h.view("navHeader_star")).getText().toString();
    }

    @Test
    public void openingAnEventFromTheListStoresItsDetailAndBuildsTheDrawer() {
        // Takes the name from the first txt_publicevent_eventName view found, so the test does not
        // depend on which event the list shows first.
        Host h = Host.launch(WelcomeActivity.class).tap("View events");
        String name = ((TextView) h.view("txt_publicevent_eventName")).getText().toString();
        h.tap(name);
        assertEquals(ViewEventMapActivity.class, h.top().getClass());
        // The screen keeps the raw event-detail answer in preferences; parsing it with Gson gives
        // the values the drawer must show.
        EventDetail_MainObjectBean answer = new Gson().fromJson(new PrefManager(app).getEventDetailResponse(), EventDetail_MainObjectBean.class);
        assertEquals(name, answer.getData().get(0).getEventname());
        assertEquals("EventMapFragment", shown(h));
        String text = drawer(h).text();
        assertTrue(text, text.contains(name + " | " + answer.getData().get(0).getEventcity() + ", "));
        // (?s) lets .* cross line breaks; the pattern expects a range such as 03/14/2025 to
        // 03/16/2025, then the star, then the first two entries.
        assertTrue(text, text.matches("(?s).*\\d\\d/\\d\\d/\\d{4} to \\d\\d/\\d\\d/\\d{4} \\| \u2606 \\| Event Detail \\| Gallery \\|.*"));
        // The last two rows can only be read once the list has been scrolled to the end.
        assertTrue(text, scrollTo(h, "Exit to main menu").text().endsWith("Set default event | Exit to main menu | "));
    }

    @Test
    public void everyDrawerEntryReachesItsScreen() {
        // A LinkedHashMap keeps insertion order, so keySet().toString() reads "[eventdetails,
        // gallery, ...]" in the same order and format that menuIds builds from the server's list.
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("eventdetails", "EventDetailFragment");
        screens.put("gallery", "GalleryFragment");
        screens.put("teams_divisions", "DivisionsTeamsFragment");
        screens.put("schedulescores", "ScheduleScoreVolleyballQuarterFragment");
        screens.put("brackets", "BracketsFragment");
        screens.put("standings", "StandingsTournamentFragment");
        screens.put("playoffs", "PlayOffFragment");
        screens.put("eventmap", "EventMapFragment");
        screens.put("localsponsors", "LocalSponsorsFragment");
        screens.put("myteams", "LocalSponsorsFragment"); // a guest is asked to sign in and stays on the screen shown
        screens.put("social_media", "SocialFeedsFragment");
        screens.put("news", "NewsFragment");
        screens.put("announcements", "AnnouncementsFragment");
        screens.put("rules", "RulesFragment");
        screens.put("tickets", "EventOwnUrlsActivity");
        Host h = open("201");
        EventDetail_MainObjectBean answer = new Gson().fromJson(new PrefManager(app).getEventDetailResponse(), EventDetail_MainObjectBean.class);
        // Fails if the server adds, drops or reorders an entry, before any entry is tapped.
        assertEquals(screens.keySet().toString(), menuIds(answer));
        for (EventMenuModel m : answer.getData().get(0).getMenus()) {
            menu(h, m.getMenuname());
            // An entry with haslink "1" opens EventOwnUrlsActivity rather than a fragment, so
            // after checking its title the test goes back and skips the fragment and dialog
            // checks.
            if (m.getHaslink().equals("1")) {
                assertEquals(EventOwnUrlsActivity.class, h.top().getClass());
                assertEquals("Spring Break Volleyball Classic", ((TextView) h.view("webview_title")).getText().toString());
                h.back();
                continue;
            }
            // The menu id is the failure message, so a failure names the entry.
            assertEquals(m.getMenuid(), screens.get(m.getMenuid()), shown(h));
            String asked = "";
            // ShadowDialog returns every dialog shown so far; only those still showing count, and
            // each is dismissed so the next entry starts with no dialog open.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView message = d.findViewById(android.R.id.message);
                if (d.isShowing() && message != null) asked += message.getText();
                d.dismiss();
            }
            // The sign-in message must appear for myteams and for no other entry.
            assertEquals(m.getMenuid(), m.getMenuid().equals("myteams"), asked.contains(app.getString(R.string.login_dialog_message)));
        }
        // An event with its own URLs opens them for its teams, schedules, brackets and standings.
        h = open("208");
        // Each string is label:page; for "Brackets:brackets" the expected URL is base +
        // "page/brackets-208".
        for (String entry : new String[] {"Divisions/Teams:teams", "Schedules/Scores:schedules", "Brackets:brackets", "Standings:standings"}) {
            menu(h, entry.split(":")[0]);
            assertEquals(entry, EventOwnUrlsActivity.class, h.top().getClass());
            assertEquals(backend.Backend.base() + "page/" + entry.split(":")[1] + "-208", shadowOf((WebView) h.view("webview_event")).getLastLoadedUrl());
            // The next entry is tapped from the drawer, so the event screen has to be on top
            // again.
            h.back().back();
        }
        // A league has a calendar; a football league gets the football standings. Its contests row
        // is hidden in the list, and scrolling past it hides no other row.
        h = open("101");
        ExpandableListView list = drawer(h).view("expandableListView");
        // Scrolls to the last row, then back to the first, idling a second after each so the
        // smooth scroll completes before the rows are read.
        for (int position : new int[] {list.getCount() - 1, 0}) {
            list.smoothScrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(h.text(), h.text().contains("Event Detail | Gallery | Divisions/Teams |"));
        assertEquals("CalenderFragment", shown(menu(h, "Calendar")));
        assertEquals("StandingsFootballFragment", shown(menu(h, "Standings")));
    }

    /**
     * Joins the ids with ", " inside brackets, the same form a collection's toString gives.
     */
    private static String menuIds(EventDetail_MainObjectBean answer) {
        StringBuilder ids = new StringBuilder();
        for (EventMenuModel m : answer.getData().get(0).getMenus()) ids.append(ids.length() == 0 ? "" : ", ").append(m.getMenuid());
        return "[" + ids + "]";
    }

    @Test
    public void eventDetailsShowTheStoredAnswerAndTheirBannerOpensTheWebView() {
        Host h = menu(open("201"), "Event Detail");
        String text = h.text();
        assertTrue(text, text.contains("Spring Break Volleyball Classic | "));
        assertTrue(text, text.contains("Harbor View Park | 500 N Harbor Dr | Milwaukee, WI United States | "));
        assertTrue(text, text.contains("Teams play pool games first"));
        assertTrue(text, text.contains("Director: Robin Patel"));
        h.tapId("imgBannerAd");
        assertEquals(EventDetailViewEventWebview.class, h.top().getClass());
        // Only the end of the URL is checked, so the backend's base address may differ.
        assertTrue(h.top().getIntent().getStringExtra("WEBSITEURL").endsWith("/page/third-ward-fitness"));
    }

    @Test
    public void favouriteAsksAGuestToSignInThenTogglesForTheSignedInUser() {
        // As a guest, tapping the star shows the sign-in dialog instead of toggling.
        Host h = open("108");
        drawer(h).tapId("navHeader_star");
        assertTrue(h.text(), h.text().contains("dialog: Sign in"));
        h.tap("Sign in").type("etLoginUsername", "demo").type("etLoginPassword", "demo1234").tapId("btnLogin");
        assertEquals(ViewEventMapActivity.class, h.top().getClass());
        String empty = app.getString(R.string.icon_empty_star), full = app.getString(R.string.icon_fill_star);
        // The signed-in user starts without this favourite; one tap fills the star.
        assertEquals(empty, star(h));
        drawer(h).tapId("navHeader_star");
        assertEquals(full, star(h));
        // The server keeps it: the event opens again as a favourite, and the next tap removes it.
        h = drawer(open("108"));
        assertEquals(full, star(h));
        h.tapId("navHeader_star");
        assertEquals(empty, star(drawer(open("108"))));
    }

    @Test
    public void theDefaultEventOpensOnceFromTheHomeList() {
        // Setting the default event shows a confirmation, and only after OK is the id read from
        // preferences.
        Host h = menu(open("301"), "Set default event");
        assertTrue(h.text(), h.text().contains("dialog: Done | Your default event has been reset. | OK"));
        h.tap("OK");
        assertEquals("301", new PrefManager(app).getDefaultEventId());
        // View events now opens event 301 directly instead of the list.
        h = Host.launch(WelcomeActivity.class).tap("View events").settle();
        assertEquals(ViewEventMapActivity.class, h.top().getClass());
        assertEquals("301", h.top().getIntent().getStringExtra("EVENT_ID"));
        // The first back only shows the exit prompt; the second one returns to the home list.
        h.back();
        assertTrue(h.text(), h.text().contains("Please click back again to exit"));
        h.back();
        assertEquals(HomeActivity.class, h.top().getClass());
        // Switching tabs afterwards must not open the default event again.
        h.tap("Upcoming").tap("Current");
        assertEquals(HomeActivity.class, h.top().getClass());
    }

    @Test
    public void exitToMainMenuLeavesAndStopsThePolling() {
        Host h = Host.launch(WelcomeActivity.class).tap("View events");
        h.tap(((TextView) h.view("txt_publicevent_eventName")).getText().toString());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Opening an event schedules the polling alarm.
        assertNotNull(alarms.peekNextScheduledAlarm());
        menu(h, "Exit to main menu");
        assertEquals(HomeActivity.class, h.top().getClass());
        // No alarm is left scheduled after leaving through the drawer.
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void theContestsButtonShowsForAnEventWithContests() {
        Host h = open("101");
        assertEquals("Contests", ((TextView) h.view("btnContest")).getText().toString());
        h.view("btnContest").performClick();
        // The click's intent is read without following it, so its target and EventId extra can be
        // checked.
        Intent contests = shadowOf(h.top()).getNextStartedActivity();
        assertEquals(ContestsListActivity.class.getName(), contests.getComponent().getClassName());
        assertEquals("101", contests.getStringExtra("EventId"));
        assertEquals(View.GONE, open("201").view("btnContest").getVisibility());
    }

    @Test
    public void theDeviceIsRegisteredOnOpening() {
        // Each test starts with fresh preferences, so registration has not happened yet.
        assertFalse(new PrefManager(app).getAddDevice());
        open("201");
        assertTrue(new PrefManager(app).getAddDevice());
    }

    /**
     * Needs a scheduled alarm; it checks that the alarm targets AnnouncementReceiver, fires it,
     * and settles so the receiver's work completes.
     */
    private static void poll(Host h) throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AnnouncementReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarms.fireAlarm(alarm);
        h.settle();
    }

    /**
     * Counts announcement rows whose third column equals the event id, reading the whole table,
     * and closes the cursor.
     */
    private static int rows(Context c, String eventId) {
        Cursor cursor = new DatabaseHelper(c).getAllAnnouncementData();
        int n = 0;
        while (cursor.moveToNext()) if (cursor.getString(2).equals(eventId)) n++;
        cursor.close();
        return n;
    }

    @Test
    public void announcementsArriveNotifyAndAreListed() throws Exception {
        Host h = open("201"); // the polling alarm is delivered at once
        assertEquals(2, rows(app, "201"));
        // Notification id 0 carries the count of newly stored announcements.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("2 new announcements for you", shadowOf(n).getContentText().toString());
        // The notification's channel must be registered, or it could not be posted on newer
        // platforms.
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(n.getChannelId()));
        // Tapping the notification would open the same event screen for event 201.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ViewEventMapActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("201", opens.getStringExtra("EVENT_ID"));
        // A second poll brings the same two announcements; the count staying at 2 shows they are
        // not stored twice.
        poll(h);
        assertEquals(2, rows(app, "201"));
        String text = menu(h, "Announcements").text();
        assertTrue(text, text.contains("Pool play results are final. Bracket play starts at 1 PM."));
        assertTrue(text, text.contains("Check-in opens at 7:30 AM at the tournament desk by court 1."));
        h.tapId("imgBannerAd");
        assertEquals(EventDetailViewEventWebview.class, h.top().getClass());
        assertTrue(h.top().getIntent().getStringExtra("WEBSITEURL").endsWith("/page/third-ward-fitness"));
    }

    @Test
    public void aPollCountsEveryNewAnnouncementAndPollingResumesAfterAnotherScreen() {
        open("108"); // stores its one announcement
        Host h = open("101"); // brings its two newer ones
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // The count covers only the two announcements new to the table, not the one stored earlier
        // for event 108.
        assertEquals("2 new announcements for you", shadowOf(n).getContentText().toString());
        h.tapId("btnContest");
        assertEquals(ContestsListActivity.class, h.top().getClass());
        h.back();
        // Returning from the contests list must schedule the polling alarm again.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void anUnknownEventSaysSoAndItsFailingPollDoesNotCrash() throws Exception {
        Host h = open("999");
        // The unknown id yields a toast while the event screen stays on top.
        assertTrue(h.text(), h.text().contains("toast: No data found"));
        assertEquals(ViewEventMapActivity.class, h.top().getClass());
        // The poll for this id stores nothing and does not crash the run.
        assertEquals(0, rows(app, "999"));
    }
}
