/*
 * Launches the welcome screen through Host and checks what its first start leaves behind: the
 * sports stored in the local database, a location permission request, where each button leads, and
 * the message shown when the phone is offline.
 */
package com.lanlenor.pabs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Counts a cursor's rows and closes it, so each database query in these tests is released
     * right after use.
     */
    private static int rows(Cursor c) {
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void firstLaunchStoresSportsWithSizesAndAsksForLocation() {
        Host host = Host.launch(WelcomeActivity.class);
        DatabaseHelper db = new DatabaseHelper(host.top());
        // Thirteen sports are stored, while the size rows are only bounded below, at least as many
        // as the sports.
        assertEquals(13, rows(db.getAllSportsData()));
        assertTrue(rows(db.getAllSizeData()) >= 13);

        // No Allow is given because Host.allowAsked is unset, so the request is left unanswered
        // and can still be read back as the last one asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(host.top()).getLastRequestedPermission();
        assertEquals(WelcomeActivity.MY_PERMISSIONS_REQUEST_LOCATION, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void buttonsOpenHomeSignInAndSignUp() {
        Host host = Host.launch(WelcomeActivity.class);
        // tap follows the activity the button starts, so top() is the newly opened screen; each
        // later line starts a fresh Host.
        assertEquals(HomeActivity.class, host.tap("View events").top().getClass());
        assertTrue(host.text().contains("Current"));

        assertEquals(HomeActivity.class, Host.launch(WelcomeActivity.class).tap("No registration required").top().getClass());
        assertEquals(LoginActivity.class, Host.launch(WelcomeActivity.class).tap("Sign in").top().getClass());
        assertEquals(SignUpActivity.class, Host.launch(WelcomeActivity.class).tap("Sign up").top().getClass());
    }

    @Test
    public void offlineShowsTheConnectionMessageAndFetchesNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app sees no connection, so nothing is fetched and the
        // sports table stays empty.
        shadowOf(cm).setActiveNetworkInfo(null);
        Host host = Host.launch(WelcomeActivity.class);
        assertTrue(host.text(), host.text().contains("Please check your internet connection"));
        assertEquals(0, rows(new DatabaseHelper(host.top()).getAllSportsData()));
        // The event list's tabs still open their lists, empty while the phone is offline.
        HomeSteps.tab(host.tap("View events"), "Upcoming");
        assertNotNull(host.view("listview_upcoming"));
    }
}
