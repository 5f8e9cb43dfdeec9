package com.lanlenor.pabs.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.R;
import com.lanlenor.pabs.bean.CurrentEventData;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.database.PrefManager;
import com.lanlenor.pabs.utilities.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Steps the home screen tests share. The home screen chains three list requests and each tab, Load
 * more and refresh answers later, so a step waits (through Host.settle, bounded) until its screen
 * shows the answer.
 */
final class HomeSteps {

    private HomeSteps() {
    }

    /** Settles and follows started screens until the condition holds (at most 20 settles). */
    static Host until(Host h, BooleanSupplier done) {
        // Gives up after 20 settles even if the condition never holds, so callers must assert the
        // result. follow moves to screens started meanwhile.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) h.settle().follow();
        return h;
    }

    private static Fragment shownTab(Host h) {
        // Null while another screen is on top, so waits keep going until home is back.
        if (!(h.top() instanceof HomeActivity)) return null;
        return ((FragmentActivity) h.top()).getSupportFragmentManager().findFragmentById(R.id.publicevent_container);
    }

    /** Waits until the home screen's list host has loaded its three lists and shows a tab. */
    static Host home(Host h) {
        // The tab fragment must be attached and have its view created.
        return until(h, () -> shownTab(h) != null && shownTab(h).getView() != null);
    }

    /** Welcome → View events, once the first list is shown. */
    static Host viewEvents() {
        return home(Host.launch(WelcomeActivity.class).tap("View events"));
    }

    /** Opens the drawer and taps the item with that id; waits for a list screen to load. */
    static Host menu(Host h, String itemId) {
        h.tapId("backimageView").tapId(itemId);
        // Settings, about us and sign out open no list screen; waiting for home would only spend
        // all 20 settles.
        return itemId.equals("relativeSettings") || itemId.equals("relativeAboutus") || itemId.equals("relativeSignout") ? h : home(h);
    }

    private static String listOf(String title) {
        switch (title) {
            case "★": return "listview_favourite";
            case "Upcoming": return "listview_upcoming";
            case "Past": return "listview_past";
            // Any other title, such as "Current", maps to the current list.
            default: return "listview_current";
        }
    }

    /** Taps the event-list tab whose title reads this (the star tab is "★") and waits for its list. */
    static Host tab(Host h, String title) {
        home(h);
        TabLayout tabs = h.view("tablayout_publicevent");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView t = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title);
            if (t.getText().toString().equalsIgnoreCase(title)) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
                String list = listOf(title);
                // Type 1 is taken as signed in. A guest's star tab never gets an adapter, so its
                // wait ends once the list view exists.
                boolean signedIn = new PrefManager(h.top()).getEventDetailMapActivityType() == 1;
                // Also stops if the tap has left the home screen.
                return until(h.settle(), () -> !(h.top() instanceof HomeActivity) || h.view(list) != null
                        && (((ListView) h.view(list)).getAdapter() != null || (title.equals("★") && !signedIn)));
            }
        }
        // Titles are compared ignoring case; no match throws.
        throw new AssertionError("no tab " + title);
    }

    /** The event names of a list, in order (date header rows left out). */
    static List<String> rows(Host h, String listId) {
        ListAdapter adapter = ((ListView) h.view(listId)).getAdapter();
        List<String> names = new ArrayList<>();
        // A list with no adapter yet gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CurrentEventData) names.add(((CurrentEventData) adapter.getItem(i)).getEventname());
        }
        return names;
    }

    /** The date header rows of a list, in order. */
    static List<String> headers(Host h, String listId) {
        ListView list = h.view(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof ListSection) {
                // Each header's view is built through the adapter with no recycled view, so its
                // text can be read even when off screen.
                TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.txt_current_itemHeader);
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Taps the list's Load more and waits for the next page. */
    static Host loadMore(Host h, String listId) {
        int before = rows(h, listId).size();
        h.tapId("btnLoadMore");
        // Waits for the row count to change; if the next page adds nothing, all 20 settles run.
        return until(h, () -> rows(h, listId).size() != before);
    }

    /** Pulls the list of the shown tab down with a finger and waits for the answer. */
    static Host pull(Host h) {
        // The swipe layout is the first child of the tab's view; the wait ends when its spinner
        // stops.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) shownTab(h).getView()).getChildAt(0);
        return until(h.pull(), () -> !swipe.isRefreshing());
    }

    /** Waits until the screen, a dialog or a toast shows the text. */
    static boolean shows(Host h, String text) {
        // Returns the last check, so it is false if the text never appeared within 20 settles.
        return until(h, () -> h.text().contains(text)).text().contains(text);
    }

    /** Waits until the app has opened that screen. */
    static Host on(Host h, Class<?> screen) {
        return until(h, () -> !h.stack.isEmpty() && screen.isInstance(h.top()));
    }

    /** Signs a new user up from the welcome screen; returns the user name. Ends on the loaded home screen. */
    static String signUp(Host h) {
        // nanoTime gives each run a fresh user name, so sign-up never hits a name already taken.
        String name = "u" + System.nanoTime();
        h.tap("Sign up");
        h.type("etSignUpFirstName", "Robin").type("etSignUpLastName", "Park").type("etSignUpUsername", name)
                .type("etSignUpEmail", name + "@example.com").type("etSignUpPassword", "pw123456").type("etSignUpCity", "Chicago");
        h.tapId("btnSignUp");
        home(on(h, HomeActivity.class));
        if (!(h.top() instanceof HomeActivity)) throw new AssertionError("sign-up ended on " + h.top() + ": " + h.text());
        return name;
    }

    /** Marks an event a favourite of the signed-in user through the backend's favourite call, as the event screen does. */
    static void favourite(Host h, String eventId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Config.favourite_url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + new PrefManager(h.top()).getToken() + "&eventid=" + eventId).getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the step; the reply is closed to finish the request.
        if (c.getResponseCode() != 200) throw new AssertionError("favourite " + eventId + ": " + c.getResponseCode());
        c.getInputStream().close();
    }
}
