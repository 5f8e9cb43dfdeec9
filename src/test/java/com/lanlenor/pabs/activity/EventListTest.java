/*
 * Drives the home screen's event lists through Host and the HomeSteps helpers, then compares the
 * visible row titles with the events the backend serves. Each test starts its own Host and reads
 * rows by list view id. Tests that replace a backend route with Backend.route run new
 * EventsApi().routes() in a finally block, which runs even when an assertion fails.
 */
package com.lanlenor.pabs.activity;

import static com.lanlenor.pabs.activity.HomeSteps.loadMore;
import static com.lanlenor.pabs.activity.HomeSteps.menu;
import static com.lanlenor.pabs.activity.HomeSteps.pull;
import static com.lanlenor.pabs.activity.HomeSteps.rows;
import static com.lanlenor.pabs.activity.HomeSteps.tab;
import static com.lanlenor.pabs.activity.HomeSteps.viewEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonParser;
import com.lanlenor.pabs.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.EventsApi;
import backend.Reply;

/** The event-list tabs of the home screen: upcoming, past, favourites for a guest, search, load more, refresh. */
@RunWith(RobolectricTestRunner.class)
public class EventListTest {

    @Test
    public void upcomingAndPastTabsListTheirEventsSoonestAndLatestFirst() {
        Host h = viewEvents();
        // Upcoming is ordered soonest first, so comparing with the exact six-title list checks
        // both which events show and their order.
        assertEquals(Arrays.asList("Golf Skills Night", "Park Cleanup and Picnic", "Winter Indoor Soccer League",
                "Holiday Volleyball Tournament", "Beach Soccer Bash", "Spring Football League"), rows(tab(h, "Upcoming"), "listview_upcoming"));
        List<String> past = rows(tab(h, "Past"), "listview_past");
        // Past also has six events; only its ends are pinned, with the latest first and the oldest
        // last.
        assertEquals(6, past.size());
        assertEquals("Basketball Clinic", past.get(0));
        assertEquals("Spring Softball League", past.get(5));

        // The tournaments menu narrows both tabs: two of the six upcoming events and two past ones
        // remain.
        menu(h, "relativeTournaments");
        assertEquals(Arrays.asList("Holiday Volleyball Tournament", "Beach Soccer Bash"), rows(tab(h, "Upcoming"), "listview_upcoming"));
        assertEquals(Arrays.asList("Beach Volleyball Bash", "Labor Day Soccer Tournament"), rows(tab(h, "Past"), "listview_past"));
    }

    @Test
    public void guestFavouritesTabAsksToSignIn() {
        Host h = tab(viewEvents(), "★");
        // The screen text is the assertion message, so a failure shows what was on screen instead.
        assertTrue(h.text(), h.text().contains("Sign in, then tap the star on an event"));
        assertTrue(rows(h, "listview_favourite").isEmpty());
    }

    @Test
    public void searchKeepsMatchingEventsAndCloseBringsAllBack() {
        Host h = viewEvents();
        h.tapId("etSearch");
        // Tapping the search field alone reveals the close icon, before anything is typed.
        assertEquals(View.VISIBLE, h.view("img_publicevent_close").getVisibility());
        h.type("etSearch", "golf");
        // These are compared as sets, since only which events match "golf" matters here, not their
        // order.
        assertEquals(new HashSet<>(Arrays.asList("Charity Golf Scramble", "Disc Golf Demo Day", "Disc Golf Weekly League")),
                new HashSet<>(rows(h, "listview_current")));
        h.tapId("img_publicevent_close");
        // Closing the search restores the full first page of 25 rows and hides the close icon
        // again.
        assertEquals(25, rows(h, "listview_current").size());
        assertEquals(View.GONE, h.view("img_publicevent_close").getVisibility());
    }

    @Test
    public void loadMoreAddsTheNextPageAndRefreshStartsOver() {
        for (String menu : new String[] {"relativeAllEvents", "relativeEvents"}) {
            Host h = menu(viewEvents(), menu);
            List<String> first = rows(h, "listview_current");
            assertEquals(View.VISIBLE, h.view("btnLoadMore").getVisibility());
            // The first page holds 25 rows, and load more appends the remaining 2, giving 27. A
            // set size of 27 shows no event came twice across the pages, and the hidden button
            // shows there is no further page.
            List<String> all = rows(loadMore(h, "listview_current"), "listview_current");
            assertEquals(menu, 27, all.size());
            assertEquals(27, new HashSet<>(all).size());
            assertTrue(all.containsAll(first));
            assertEquals(View.GONE, h.view("btnLoadMore").getVisibility());

            // Pulling to refresh drops the second page, so the list is back to 25 rows with the
            // load-more button shown again. The loop repeats the same checks for both menus.
            assertEquals(menu, 25, rows(pull(h), "listview_current").size());
            assertEquals(View.VISIBLE, h.view("btnLoadMore").getVisibility());
        }
    }

    @Test
    public void aServerErrorStillEndsTheListRequestsOnTheirLastTab() {
        // Backend.start() runs before Backend.route so the override is in place before the first
        // list request is made.
        Backend.start();
        Backend.route("api/events/list", call -> Reply.error(500, "Server error"));
        try {
            Host h = viewEvents();
            // Every list request gets a 500, yet the past tab must still end with an empty list
            // rather than stay waiting.
            assertEquals(Collections.emptyList(), rows(h, "listview_past"));
        } finally {
            new EventsApi().routes();
        }
    }

    @Test
    public void listsThatArriveWhileTheAppIsAwayShowWhenItComesBack() {
        Backend.start();
        CountDownLatch answer = new CountDownLatch(1);
        // Each list request blocks on the latch for at most 20 s, so it is still open when the app
        // goes away. Host.settle stops waiting after its bound instead of hanging.
        Backend.route("api/events/list", call -> {
            answer.await(20, TimeUnit.SECONDS);
            return JsonParser.parseString("{\"success\":true,\"message\":\"No events found\",\"data\":{\"data\":[]}}");
        });
        Host h;
        try {
            // The user goes to the home screen while the current events are still on their way.
            h = Host.launch(WelcomeActivity.class).tap("View events").away(() -> {
                new EventsApi().routes();
                answer.countDown();
            });
        } finally {
            new EventsApi().routes();
            // Counting down here too releases the handler if launching or tapping throws before
            // away runs; a second countDown on a released latch does nothing.
            answer.countDown();
        }
        // After coming back, the upcoming tab shows the served events, not the empty reply the
        // blocked request returned.
        assertEquals(Arrays.asList("Golf Skills Night", "Park Cleanup and Picnic", "Winter Indoor Soccer League",
                "Holiday Volleyball Tournament", "Beach Soccer Bash", "Spring Football League"), rows(h, "listview_upcoming"));
    }

    @Test
    public void refreshOnTheOtherTabsReloadsTheirList() {
        Host h = menu(viewEvents(), "relativeLeagues");
        List<String> upcoming = rows(tab(h, "Upcoming"), "listview_upcoming");
        // Refreshing the leagues' upcoming tab must give back the same rows it had.
        assertEquals(upcoming, rows(pull(h), "listview_upcoming"));
        List<String> past = rows(tab(h, "Past"), "listview_past");
        assertEquals(Arrays.asList("Fall Flag Football League", "Spring Softball League"), past);
        // The same holds for past: exactly the two leagues, both before and after the pull.
        assertEquals(past, rows(pull(h), "listview_past"));
    }
}
