/*
 * Takes one account through sign-up, sign-out, sign-in, profile editing, the favourites tab and an
 * expired session, using the HomeSteps helpers and a Robolectric Host. Checks cover the screen:
 * the drawer label, the shown rows and the error texts. They also cover stored state: PrefManager
 * values read through a fresh PrefManager, plus the static MyConstants username and token. The
 * event-detail map activity type serves as a signed-in marker in these assertions. It is 1 after a
 * successful sign-in and 0 after sign-out, a refused sign-in or an expired session.
 */
package com.lanlenor.pabs.activity;

import static com.lanlenor.pabs.activity.HomeSteps.favourite;
import static com.lanlenor.pabs.activity.HomeSteps.home;
import static com.lanlenor.pabs.activity.HomeSteps.loadMore;
import static com.lanlenor.pabs.activity.HomeSteps.menu;
import static com.lanlenor.pabs.activity.HomeSteps.on;
import static com.lanlenor.pabs.activity.HomeSteps.pull;
import static com.lanlenor.pabs.activity.HomeSteps.rows;
import static com.lanlenor.pabs.activity.HomeSteps.shows;
import static com.lanlenor.pabs.activity.HomeSteps.signUp;
import static com.lanlenor.pabs.activity.HomeSteps.tab;
import static com.lanlenor.pabs.activity.HomeSteps.viewEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.MyConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Sign-up, sign-in, sign-out, the profile and the favourites tab of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /**
     * Reads the drawer entry's label, which the tests expect to read "Sign out" once a user is
     * signed in.
     */
    private static String drawerItem(Host h) {
        return ((TextView) h.view("txtDrawerSignIn")).getText().toString();
    }

    @Test
    public void signUpSignOutAndSignInAgainWithFavouritesShown() throws Exception {
        Host h = Host.launch(WelcomeActivity.class);
        String name = signUp(h);
        assertEquals("Sign out", drawerItem(h));
        // Sign-up also sets the static MyConstants.username, which is shared process-wide rather
        // than held by an activity.
        assertEquals(name, MyConstants.username);

        menu(h, "relativeSignout");
        assertEquals(WelcomeActivity.class, h.top().getClass());
        // Signing out lands on WelcomeActivity and sets the stored map activity type back to 0.
        assertEquals(0, new PrefManager(h.top()).getEventDetailMapActivityType());

        // The password must match the one signUp registered with. The chained calls fill both
        // login fields and tap the button on the same host.
        h.tap("Sign in").type("etLoginUsername", name).type("etLoginPassword", "pw123456").tapId("btnLogin");
        home(on(h, HomeActivity.class));
        assertEquals(HomeActivity.class, h.top().getClass());
        assertEquals("Sign out", drawerItem(h));
        PrefManager pref = new PrefManager(h.top());
        assertEquals(1, pref.getEventDetailMapActivityType());
        assertEquals(name, pref.getDUsername());
        // After sign-in, the token in preferences and the static MyConstants.token must be equal.
        assertEquals(pref.getToken(), MyConstants.token);

        favourite(h, "202");
        favourite(h, "112");
        // The favourites tab lists 202 then 112, the order in which they were favourited.
        assertEquals(Arrays.asList("Spring Football League", "Midwest Soccer Cup"), rows(tab(h, "★"), "listview_favourite"));
        favourite(h, "309");
        // After 309 is favourited, pulling the list to refresh shows three rows.
        assertEquals(3, rows(pull(h), "listview_favourite").size());
    }

    @Test
    public void guestSignInItemRefusesWrongPasswordAndEmptyFields() {
        Host h = menu(viewEvents(), "relativeSignout");
        assertEquals(LoginActivity.class, h.top().getClass());
        // Empty fields are reported one at a time: the user name message comes first, and the
        // password message only once a name is typed.
        h.tapId("btnLogin");
        assertTrue(h.text(), h.text().contains("Please enter your user name or email"));
        h.type("etLoginUsername", "demo").tapId("btnLogin");
        assertTrue(h.text(), h.text().contains("Please enter your password"));
        h.type("etLoginPassword", "wrong").tapId("btnLogin");
        // A wrong password keeps LoginActivity on top and leaves the signed-in marker at 0.
        assertTrue(h.text(), shows(h, "Wrong user name or password"));
        assertEquals(LoginActivity.class, h.top().getClass());
        assertEquals(0, new PrefManager(h.top()).getEventDetailMapActivityType());

        // The demo account with its correct password then signs in and reaches HomeActivity.
        h.type("etLoginPassword", "demo1234").tapId("btnLogin");
        assertEquals(HomeActivity.class, on(h, HomeActivity.class).top().getClass());
    }

    @Test
    public void profileEditIsSavedAndAnEmptyNameIsRefused() {
        Host h = Host.launch(WelcomeActivity.class);
        signUp(h);
        menu(h, "relativeSettings").tap("Profile");
        assertEquals(UpdateProfileActivity.class, h.top().getClass());
        // The profile form opens prefilled from the sign-up data: first name "Robin" and city
        // "Chicago".
        assertTrue(h.text(), h.text().contains("Robin") && h.text().contains("Chicago"));

        // Blanking the first name must be refused with the required-fields message.
        h.type("etProfileFirstName", "").tapId("btnProfileSave");
        assertTrue(h.text(), h.text().contains("Please fill in first name, last name and email"));
        h.type("etProfileFirstName", "Robyn").type("etProfileCity", "Evanston").tapId("btnProfileSave");
        assertEquals(HomeActivity.class, on(h, HomeActivity.class).top().getClass());
        PrefManager pref = new PrefManager(h.top());
        // A successful save returns to HomeActivity and stores the new first name and city in
        // preferences.
        assertEquals("Robyn", pref.getfname());
        assertEquals("Evanston", pref.getUserCity());
    }

    @Test
    public void favouritesLoadMoreAddsTheNextPageOfFavourites() throws Exception {
        Host h = Host.launch(WelcomeActivity.class);
        signUp(h);
        // There are 26 ids, one more than the 25 rows the first favourites page shows, so Load
        // more must add exactly one row.
        List<String> ids = Arrays.asList("101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111", "112", "113",
                "201", "202", "203", "204", "205", "206", "207", "208", "209", "210", "211", "212", "213");
        for (String id : ids) favourite(h, id);
        assertEquals(25, rows(tab(h, "★"), "listview_favourite").size());
        List<String> all = rows(loadMore(h, "listview_favourite"), "listview_favourite");
        // Both counts must be 26. The set size shows the second page added no duplicate, and the
        // list size shows nothing extra was appended. The button is then hidden because nothing is
        // left to load.
        assertEquals(26, new HashSet<>(all).size());
        assertEquals(26, all.size());
        assertEquals(View.GONE, h.view("btnLoadMore").getVisibility());
    }

    @Test
    public void anExpiredSessionSendsTheUserToSignIn() {
        Host h = Host.launch(WelcomeActivity.class);
        signUp(h);
        // Overwriting the stored token makes opening the favourites tab end on LoginActivity. The
        // screen shows a message containing "expired" and the signed-in marker is back at 0.
        new PrefManager(h.top()).setToken("expired");
        on(tab(h, "★"), LoginActivity.class);
        assertEquals(LoginActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().contains("expired"));
        assertEquals(0, new PrefManager(h.top()).getEventDetailMapActivityType());
    }
}
