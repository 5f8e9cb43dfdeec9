/*
 * Checks the single-league app from its start on the map screen of its default event, covering the
 * drawer, History with its read-only past events, Settings, and signing in and out. Before each
 * test a setup method resets a static history flag and grants location permission. Private helpers
 * run the looper and draw the window twice so drawers settle, and scroll the drawer list to its
 * end where the local rows sit. Taps go through Host by text or id, and stored state is read back
 * with PrefManager on the application context.
 */
package com.lanlenor.pabs.singleleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.activity.HomeActivity;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.activity.UpdateProfileActivity;
import com.lanlenor.pabs.activity.WelcomeActivity;
import com.lanlenor.pabs.bean.CurrentEventData;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.MyConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The single-league app: its start on the default event, History, Settings, Sign in / Sign out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleLeagueTest {

    /**
     * Application context used for PrefManager and the alarm service, so reads don't depend on
     * which activity is on top.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void phone() {
        // Each test is a fresh launch: no history screen has been opened in this process yet.
        MyConstants.isWinterparkHistoryLoaded = false;
        // The user allowed the location when the map asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Lets a second pass with the screen drawn, as a phone's does, so a sliding drawer settles. */
    private static Host frame(Host h) {
        // Each of the two rounds advances the main looper by a second and draws the decor view
        // into a bitmap of the window's size.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View d = h.top().getWindow().getDecorView();
            d.draw(new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        return h.settle();
    }

    /** Scrolls the list to its end, as a swipe does. */
    private static Host scrollDown(Host h, String list) {
        AbsListView l = h.view(list);
        // Selecting the last index brings the end of the list on screen, so rows laid out only
        // there can be tapped by text.
        l.setSelection(l.getCount() - 1);
        return frame(h.settle());
    }

    /** Opens the drawer with the menu icon and scrolls it to the local rows at its end. */
    private static Host drawer(Host h) {
        // The drawer is framed after opening so its list is laid out before it is scrolled.
        return scrollDown(frame(h.tapId("publicevent_backimageView")), "expandableListView");
    }

    @Test
    public void theStartOpensTheAppsDefaultEventWithItsDrawer() {
        Host h = Host.launch(EventMapWinterParkActivity.class);
        // Launching the start screen stores event 101 as the current event id.
        assertEquals("101", new PrefManager(app).getEventId());
        // Back from the contests, the event's announcements are polled again.
        h.tapId("btnContest").back();
        assertEquals(EventMapWinterParkActivity.class, h.top().getClass());
        // Robolectric's AlarmManager shadow must report a scheduled alarm once the map screen is
        // back on top.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
        String text = frame(h.tapId("publicevent_backimageView")).text();
        assertTrue(text, text.startsWith("Lakeside Fall Football League | "));
        // The drawer header must show the name, the place and a from-to date range in MM/dd/yyyy
        // form before "Event Detail". (?s) lets .* span line breaks.
        assertTrue(text, text.matches("(?s).*Lakeside Fall Football League \\| Chicago, IL United States \\| \\d\\d/\\d\\d/\\d{4} to \\d\\d/\\d\\d/\\d{4} \\| Event Detail \\| .*"));
        text = scrollDown(h, "expandableListView").text();
        // The drawer must end with these local rows in this order; the trailing " | " is the
        // joiner after the last row.
        assertTrue(text, text.endsWith("History | Settings | Sign in | "));
    }

    @Test
    public void historyListsTheAppsOtherEventsByDateAndOpensAPastOneReadOnly() {
        Host h = drawer(Host.launch(EventMapWinterParkActivity.class)).tap("History");
        assertEquals(HistoryActivity.class, h.top().getClass());
        ListView list = h.view("listview_history");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Only CurrentEventData items are events, so date headers in the adapter are skipped.
            // Names are joined with '|' so a whole name can be matched.
            if (list.getItemAtPosition(i) instanceof CurrentEventData) names.append(((CurrentEventData) list.getItemAtPosition(i)).getEventname()).append('|');
        }
        assertTrue(names.toString(), names.toString().contains("Fall Flag Football League|"));
        // The app's own current event must not be listed in its history.
        assertFalse(names.toString(), names.toString().contains("Lakeside Fall Football League"));
        // A date header is no event: tapping it stays on the list.
        String header = h.text().split(" \\| ")[1];
        assertTrue(header, header.matches("\\d\\d/\\d\\d/\\d{4}"));
        h.tap(header);
        assertEquals(HistoryActivity.class, h.top().getClass());

        scrollDown(h, "listview_history").tap("Fall Flag Football League");
        assertEquals(EventMapWinterParkHistoryActivity.class, h.top().getClass());
        String text = drawer(h).text();
        assertTrue(text, text.startsWith("Fall Flag Football League | "));
        // A past event's drawer ends with Rules, Settings and Back, where the current event's
        // drawer has History and Sign in.
        assertTrue(text, text.endsWith("Rules | Settings | Back | "));
        h.tap("Back");
        assertEquals(HistoryActivity.class, h.top().getClass());
    }

    @Test
    public void settingsStoresTheChosenMapType() {
        Host h = drawer(Host.launch(EventMapWinterParkActivity.class)).tap("Settings");
        frame(h);
        assertTrue(h.text(), h.text().startsWith("Settings | Map type | "));
        assertFalse(h.text(), h.text().contains("Profile"));
        h.tap("Map type").tapId("imgMapType_satellite");
        assertEquals(2, new PrefManager(app).getEventDetailMapType());
        // Choosing a map type must close the dialog. The ternary turns a still-open dialog into a
        // failure message.
        assertNull(h.text(), ShadowDialog.getLatestDialog().isShowing() ? "dialog still shown" : null);
    }

    @Test
    public void signInAndSignOutFromTheDrawer() {
        Host h = drawer(Host.launch(EventMapWinterParkActivity.class)).tap("Sign in");
        assertEquals(LoginActivity.class, h.top().getClass());
        h.type("etLoginUsername", "demo").type("etLoginPassword", "demo1234").tapId("btnLogin");
        // A sign-in started from the single-league drawer lands on HomeActivity and sets the
        // signed-in marker to 1.
        assertEquals(HomeActivity.class, h.top().getClass());
        assertEquals(1, new PrefManager(app).getEventDetailMapActivityType());

        // A fresh launch of the map screen now lists Profile under Settings.
        h = frame(drawer(Host.launch(EventMapWinterParkActivity.class)).tap("Settings"));
        assertTrue(h.text(), h.text().startsWith("Settings | Map type | Profile | "));
        assertEquals(UpdateProfileActivity.class, h.tap("Profile").top().getClass());
        // Back from the profile, Sign out in the drawer returns to WelcomeActivity and resets the
        // marker to 0.
        drawer(h.back()).tap("Sign out");
        assertEquals(WelcomeActivity.class, h.top().getClass());
        assertEquals(0, new PrefManager(app).getEventDetailMapActivityType());
    }
}
