/*
 * Drives the home drawer's settings screen through a Robolectric Host and checks both what it
 * shows and what it writes to PrefManager. Each test starts from the event list or a fresh
 * sign-up, reached through the HomeSteps helpers. It then taps rows by their visible text or by
 * view id. Stored values are read back with a new PrefManager on the current top activity, so the
 * assertions see preferences rather than screen state.
 */
package com.lanlenor.pabs.activity;

import static com.lanlenor.pabs.activity.HomeSteps.favourite;
import static com.lanlenor.pabs.activity.HomeSteps.menu;
import static com.lanlenor.pabs.activity.HomeSteps.rows;
import static com.lanlenor.pabs.activity.HomeSteps.signUp;
import static com.lanlenor.pabs.activity.HomeSteps.until;
import static com.lanlenor.pabs.activity.HomeSteps.viewEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.database.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The settings screen of the home drawer: map type, default event reset, profile and favourites rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void mapTypeChoiceIsStoredAndShownNextTime() {
        // tap returns the same Host, so the map-type chooser is opened by chaining on the host the
        // drawer step returned.
        Host h = menu(viewEvents(), "relativeSettings").tap("Map type");
        h.tapId("imgMapType_satellite");
        // The satellite choice is stored as 2. Hybrid is checked below as 3.
        assertEquals(2, new PrefManager(h.top()).getEventDetailMapType());
        h.tap("Map type");
        // Reopening the chooser must show the stored choice: satellite gets the filled radio
        // drawable and normal gets the outer ring. Each is checked through the resource id that
        // Robolectric's shadow records for the drawable.
        assertEquals(R.drawable.ic_action_radio, shadowOf(((ImageView) h.view("imgMapType_satellite")).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_action_outerradiobtn, shadowOf(((ImageView) h.view("imgMapType_normal")).getDrawable()).getCreatedFromResId());
        h.tapId("imgMapType_hybrid");
        assertEquals(3, new PrefManager(h.top()).getEventDetailMapType());
    }

    @Test
    public void resetClearsTheDefaultEventAndTellsWhenNoneIsSet() {
        Host h = menu(viewEvents(), "relativeSettings");
        // Seeds a default event straight into preferences so the reset dialog has something to
        // clear.
        new PrefManager(h.top()).setDefaultEventId("202");
        h.tap("Reset default event");
        // Cancelling must leave the stored id untouched, which the next assertion proves.
        h.tap("Cancel");
        assertEquals("202", new PrefManager(h.top()).getDefaultEventId());
        h.tap("Reset default event").tap("Reset");
        // After a confirmed reset the id reads back as the empty string, and a message mentioning
        // "Choose event" is shown.
        assertEquals("", new PrefManager(h.top()).getDefaultEventId());
        assertTrue(h.text(), h.text().contains("Choose event"));
        // With no default left, a second reset shows "No default event is set." instead of the
        // confirmation.
        h.tap("OK").tap("Reset default event");
        assertTrue(h.text(), h.text().contains("No default event is set."));
    }

    @Test
    public void guestHasNoProfileRowAndIsAskedToSignInForFavourites() {
        Host h = menu(viewEvents(), "relativeSettings");
        // No sign-up happens in this test, so the user is a guest and has no Profile row. The
        // favourites row still opens FavouritesActivity, which then asks them to sign in.
        assertFalse(h.text().contains("Profile"));
        h.tap("Favourite events");
        assertEquals(FavouritesActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().contains("Please sign in to use this feature."));
    }

    @Test
    public void favouritesRowListsTheUsersFavourites() throws Exception {
        Host h = Host.launch(WelcomeActivity.class);
        signUp(h);
        favourite(h, "305");
        menu(h, "relativeSettings").tap("Favourite events");
        assertEquals(FavouritesActivity.class, h.top().getClass());
        // The favourites list is filled after the screen starts, so the test waits until the
        // ListView has an adapter before reading rows.
        until(h, () -> ((ListView) h.view("listview_favourites")).getAdapter() != null);
        // Only event 305 was favourited, so exactly one row is expected, holding that event's
        // name.
        assertEquals(Collections.singletonList("Disc Golf Demo Day"), rows(h, "listview_favourites"));
    }
}
