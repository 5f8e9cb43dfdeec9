/*
 * Robolectric tests open the event screen with a given EVENT_ID, open an entry from its side
 * drawer, and check what that entry shows. They cover the gallery and its slideshow and zoom
 * screens, paged news, social feed tabs, rules, sponsors by category, the calendar with its notes
 * and game days, and the weather. Text checks read Host.text, which the expected strings show as
 * parts joined by " | ", with dialogs marked "dialog: ". One test replaces a backend route to hold
 * back a reply while the screen is recreated, and restores the ad routes afterwards. Native
 * graphics mode lets the tests draw images into real bitmaps.
 */
package com.lanlenor.pabs.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.activity.GallerySlideShowActivity;
import com.lanlenor.pabs.activity.NewsDetailActivity;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
import com.lanlenor.pabs.activity.WebViewAddsActivity;
import com.lanlenor.pabs.activity.ZoomInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.AdsApi;
import backend.Backend;
import backend.Reply;

/** The event drawer's gallery, news, social feeds, rules, sponsors, calendar and weather entries. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /** The event screen as the event list opens it (EVENT_ID). */
    private static Host event(String eventId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ViewEventMapActivity.class);
        // The event screen reads the event to show from this extra.
        i.putExtra("EVENT_ID", eventId);
        return Host.launch(i);
    }

    /** Opens the drawer and taps the entry. */
    private static Host menu(Host h, String name) {
        // The back image opens the drawer, and the entry is then tapped by its text.
        return h.tapId("publicevent_backimageView").tap(name);
    }

    /** The colour in the middle of the picture an image view shows once it has faded in (bounded wait). */
    private static int shownColour(Host h, ImageView view, int expected) {
        int colour = 0;
        for (int i = 0; i < 10 && colour != expected; i++) {
            // Each try draws the current drawable into a new 40 by 40 bitmap, so a fade in
            // progress shows up as a different colour.
            Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            view.getDrawable().setBounds(0, 0, 40, 40);
            view.getDrawable().draw(new Canvas(b));
            // Masking with 0xFFFFFF drops the alpha byte, so only the RGB value at the centre
            // pixel is compared.
            colour = b.getPixel(20, 20) & 0xFFFFFF;
            // Waits 300 ms after each try, including the one that matched; after ten tries the
            // last colour seen is returned, and the caller's assertion reports it.
            h.waitFor(300);
        }
        return colour;
    }

    @Test
    public void galleryGridOpensSlideshowAndFlipperOpensZoom() {
        Host h = event("101");
        menu(h, "Gallery");
        GridView grid = h.view("gridview_gallery");
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals(View.GONE, h.view("txtGalleryMsg").getVisibility());

        h.tapId("imgGalleryImage");
        assertTrue(h.top() instanceof GallerySlideShowActivity);
        ViewPager pager = h.view("viewpager_gallery");
        // The slideshow pager holds the same 7 pictures as the grid and starts at the first one.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        h.back();
        h.tapId("imageView_gallery");
        assertTrue(h.top() instanceof ZoomInActivity);
        // the zoom screen shows the first picture itself (the stand-in draws it in 1565C0)
        assertEquals(0x1565C0, shownColour(h, h.view("zoom_imageView"), 0x1565C0));
    }

    @Test
    public void newsPagesWithLoadMoreAndOpensAnItem() {
        Host h = event("101");
        menu(h, "News");
        RecyclerView list = h.view("rvNews");
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue(h.text().startsWith("News | Gates open at 8 AM tomorrow | The park gates open at 8 AM."));

        h.tap("Load more");
        // Load more adds the last 2 items, 25 to 27, and then hides its button because nothing
        // more is left.
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals(View.GONE, h.view("btnLoadMore").getVisibility());

        h.tap("Week 4 recap");
        assertTrue(h.top() instanceof NewsDetailActivity);
        assertTrue(h.text(), h.text().contains("Week 4 recap | ") && h.text().contains("The Harbor Hawks stay unbeaten after a late field goal."));
    }

    @Test
    public void eventWithoutMediaSaysSo() {
        Host h = event("103");
        menu(h, "Gallery");
        assertEquals(View.VISIBLE, h.view("txtGalleryMsg").getVisibility());
        menu(h, "News");
        // An event with no news shows its message in a dialog, not in the list.
        assertTrue(h.text(), h.text().contains("dialog: No news yet for this event."));
    }

    @Test
    public void socialFeedsShowTheEventsPagesInTabs() {
        Host h = event("101");
        menu(h, "Social Feeds");
        ViewPager pager = h.view("viewPager");
        assertEquals(3, pager.getAdapter().getCount());
        List<String> loaded = new ArrayList<>();
        // The first pass also checks that finishing the shown pages closes the loading dialog.
        finishPages(pager, loaded);
        assertTrue(loaded.toString(), loaded.get(0).endsWith("/page/facebook-lakeside-fall-football"));
        assertTrue(h.text(), !h.text().contains("dialog: Loading"));
        pager.setCurrentItem(2);
        // Changing tabs can create new page views, so the pager is looked up again after settling
        // before the pages are scanned.
        finishPages(h.settle().view("viewPager"), loaded);
        assertTrue(loaded.toString(), loaded.get(loaded.size() - 1).endsWith("/page/instagram-lakeside.football"));
    }

    /** The pages' addresses, in page order; each page then finishes loading, as the web engine reports. */
    private static void finishPages(View v, List<String> urls) {
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            // Reads the URL the WebView was last asked to load; the page itself is never fetched.
            urls.add(shadowOf(web).getLastLoadedUrl());
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        } else if (v instanceof ViewGroup) {
            // Views are walked depth-first, so the URLs are collected in the order the pages sit
            // in the view tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) finishPages(((ViewGroup) v).getChildAt(i), urls);
        }
    }

    @Test
    public void rulesShowTheEventsRules() {
        Host h = event("101");
        menu(h, "Rules");
        assertTrue(h.text(), h.text().startsWith("Rules | Football rules  Four 12-minute quarters with a running clock."));
    }

    @Test
    public void sponsorsByCategoryOpenTheSponsorsPage() {
        Host h = event("101");
        menu(h, "Local Sponsors");
        String all = h.text();
        assertTrue(all, all.contains("Lakeside Grill | Burgers, wings and cold drinks two blocks from the fields. | 10% off with your team wristband"));
        assertTrue(all, all.contains("Windy City Sports") && all.contains("Gold Coast Physio"));
        // Sponsors that are not tied to this event must not be listed.
        assertTrue(all, !all.contains("League Headquarters") && !all.contains("Oak Street Coffee"));

        h.tap("Health & Fitness");
        ListView list = h.view("listview_advertisers");
        assertEquals(1, list.getAdapter().getCount());
        h.tap("Gold Coast Physio");
        assertTrue(h.top() instanceof WebViewAddsActivity);
        assertTrue(h.text(), h.text().contains("/page/gold-coast-physio?eventid=101&adid=1016"));
    }

    @Test
    public void sponsorsStillOnTheirWayWhenTheScreenTurnsDoNotCrashIt() throws Exception {
        Host h = event("101");
        CountDownLatch answer = new CountDownLatch(1);
        // Replaces the categories route with a handler that holds its reply until the latch opens,
        // waiting at most 20 seconds, so the request is still pending while the screen is
        // recreated.
        Backend.route("api/ads/categories", call -> {
            answer.await(20, TimeUnit.SECONDS);
            return Reply.json(200, JsonParser.parseString("{\"success\":true,\"data\":[{\"id\":1,\"catname\":\"Food & Drink\"}]}"));
        });
        try {
            menu(h, "Local Sponsors");
            // The phone turns while the categories are on their way: the screen is made anew.
            h.top().recreate();
            // Lets the held reply through only after recreate, so it arrives for the old screen.
            answer.countDown();
            // The first screen's fragment, now detached, gets its answer too.
            h.settle();
        } finally {
            // Puts back the ad routes, so later tests get the normal category replies even if this
            // one fails.
            new AdsApi().routes();
        }
    }

    @Test
    public void calendarMarksDaysShowsNotesAndOpensTheDaysSchedule() {
        Host h = event("101");
        menu(h, "Calendar");
        LocalDate noteDay = LocalDate.now().plusDays(2);
        // The note day is two days ahead; if it falls in the next month, the calendar is moved on
        // first, for example from the 30th of a 30-day month to the 2nd of the next.
        if (noteDay.getMonthValue() != LocalDate.now().getMonthValue()) h.tap("Next ›");
        assertEquals(noteDay.format(DateTimeFormatter.ofPattern("MMMM - yyyy", Locale.US)), ((TextView) h.view("title")).getText().toString());
        // Days are shown with two digits, so day 5 is looked up as "05".
        View noteCell = cell(h, String.format("%02d", noteDay.getDayOfMonth()));
        assertEquals(View.VISIBLE, noteCell.findViewById(h.id("imgBlueDot")).getVisibility());
        h.tap(String.format("%02d", noteDay.getDayOfMonth()));
        assertTrue(h.text(), h.text().contains("Team photo day: photos at the tent before your first game. | Food drive: bring canned food."));

        // a game day (orange dot), this month or the next, opens that day's schedule
        View gameCell = null;
        // Looks through at most three months, tapping Next each time no orange dot is visible.
        for (int tries = 0; gameCell == null && tries < 3; tries++) {
            GridView grid = h.view("gridview");
            for (int i = 0; i < grid.getChildCount() && gameCell == null; i++) {
                if (grid.getChildAt(i).findViewById(h.id("imgOrangeDot")).getVisibility() == View.VISIBLE) gameCell = grid.getChildAt(i);
            }
            if (gameCell == null) h.tap("Next ›");
        }
        String day = ((TextView) gameCell.findViewById(h.id("date"))).getText().toString();
        String month = ((TextView) h.view("title")).getText().toString();
        h.tap(day);
        h.tap("View schedules");
        // The day text and the month title, for example "07" and "March - <year>", are parsed
        // together and written as 03/07/<year>, the form in which the schedule screen is expected
        // to show the date.
        String date = LocalDate.parse(day + " " + month, DateTimeFormatter.ofPattern("dd MMMM - yyyy", Locale.US)).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        assertTrue(h.top().getClass().getSimpleName().startsWith("ViewSchedule"));
        assertTrue(h.text(), h.text().contains(date));
    }

    private static View cell(Host h, String day) {
        GridView grid = h.view("gridview");
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matches the day's text exactly, so the first cell that shows this day is returned.
            if (((TextView) grid.getChildAt(i).findViewById(h.id("date"))).getText().toString().equals(day)) return grid.getChildAt(i);
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void weatherShowsTheEventsPlace() {
        Host h = event("101");
        menu(h, "Weather");
        // The pattern allows negative temperatures, a condition made of words only, and compass
        // points built from N, E, S and W.
        assertTrue(h.text(), h.text().matches("(?s)Weather \\| Chicago, IL United States \\| -?\\d+°F \\(-?\\d+°C\\) \\| [A-Za-z ]+ \\| Wind: [NESW]+ \\d+ mph \\| Humidity: \\d+% \\|.*"));
    }
}
