/*
 * Tests drive the home screen through the HomeSteps helpers, which repeat bounded settles until
 * the list answers arrive. They check the first page of current events and its date headers,
 * device registration, the drawer's filtered lists and the exit prompt. They also check how a row
 * and the stored default event open the event screen, and the about-us link.
 */
package com.lanlenor.pabs.activity;

import static com.lanlenor.pabs.activity.HomeSteps.menu;
import static com.lanlenor.pabs.activity.HomeSteps.on;
import static com.lanlenor.pabs.activity.HomeSteps.rows;
import static com.lanlenor.pabs.activity.HomeSteps.until;
import static com.lanlenor.pabs.activity.HomeSteps.viewEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** HomeActivity: the default list, device registration, the drawer, the default event, about us, exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void viewEventsListsCurrentEventsUnderTheirDatesAndRegistersTheDevice() {
        // Registration answers later than the list, so the test waits on the preference before
        // asserting it.
        Host h = viewEvents();
        PrefManager pref = new PrefManager(h.top());
        until(h, pref::getAddDevice);
        assertTrue(pref.getAddDevice());

        List<String> current = rows(h, "listview_current");
        // Row counts come from rows, which leaves out date header rows, so 25 is the number of
        // events on the first page.
        assertEquals(25, current.size());
        assertTrue(current.contains("Midwest Soccer Cup"));
        assertFalse(current.contains("Spring Football League"));
        // The expected header is today's date in MM/dd/yyyy, computed when the test runs, so the
        // first group must be events running today.
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        assertEquals(today, HomeSteps.headers(h, "listview_current").get(0));
        assertTrue(h.text().contains(today + " to "));
    }

    @Test
    public void drawerItemsListTheirKindOfEventsAndBackAsksBeforeExit() {
        // Each drawer item reloads the current list with only its kind of event.
        Host h = menu(viewEvents(), "relativeLeagues");
        assertTrue(rows(h, "listview_current").contains("Lakeside Fall Football League"));
        assertFalse(rows(h, "listview_current").contains("Midwest Soccer Cup"));

        menu(h, "relativeTournaments");
        assertTrue(rows(h, "listview_current").contains("Midwest Soccer Cup"));
        assertFalse(rows(h, "listview_current").contains("Community Sports Festival"));

        menu(h, "relativeOtherEvents");
        assertEquals(7, rows(h, "listview_current").size());
        assertTrue(rows(h, "listview_current").contains("Community Sports Festival"));

        menu(h, "relativeEvents");
        assertEquals(25, rows(h, "listview_current").size());
        assertEquals("Events", ((TextView) h.view("toolbar_title")).getText().toString());

        // Back on the home screen asks first; answering Yes closes it, leaving no screen.
        h.back();
        assertTrue(h.text(), h.text().contains("Do you want to exit?"));
        h.tap("Yes");
        assertTrue(h.stack.isEmpty());
    }

    @Test
    public void rowOpensItsEventAndTheDefaultEventOpensOncePerRun() {
        Host h = on(viewEvents().tap("Charity Golf Scramble"), ViewEventMapActivity.class);
        assertEquals(ViewEventMapActivity.class, h.top().getClass());
        assertEquals("210", h.top().getIntent().getStringExtra("EVENT_ID"));

        // Clearing the flag and storing id 105 makes the next home launch open that event.
        Utils.defaultEventFlag = false;
        new PrefManager(RuntimeEnvironment.getApplication()).setDefaultEventId("105");
        Host first = on(Host.launch(HomeActivity.class), ViewEventMapActivity.class);
        assertEquals(ViewEventMapActivity.class, first.top().getClass());
        assertEquals("105", first.top().getIntent().getStringExtra("EVENT_ID"));
        // A second launch in the same run stays on the home screen.
        assertEquals(HomeActivity.class, HomeSteps.home(Host.launch(HomeActivity.class)).top().getClass());
    }

    @Test
    public void aboutUsShowsTheTextAndOpensTheWebsite() {
        Host h = menu(viewEvents(), "relativeAboutus");
        assertTrue(h.text(), h.text().contains("We help you follow your sports events"));
        assertTrue(h.text().contains("About us"));
        // The link starts an ACTION_VIEW intent, read without following it.
        h.view("txtChicago_aboutus_url").performClick();
        Intent web = shadowOf(h.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.com", web.getDataString());
    }
}
