package com.lanlenor.pabs.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.activity.ViewEventMapActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Reads the schedule list the way a user sees it: section headers and game rows on screen. */
final class Rows {

    /**
     * Holds only static helpers; never instantiated.
     */
    private Rows() {
    }

    /** The event screen of an event, as the event list opens it. */
    static Host event(String eventId) {
        return Host.launch(new Intent(RuntimeEnvironment.getApplication(), ViewEventMapActivity.class).putExtra("EVENT_ID", eventId));
    }

    /** The event's drawer entry "Schedules/Scores". */
    static Host schedule(String eventId) {
        Host h = event(eventId);
        // Each tap is followed by a frame, so the drawer has finished sliding before the next tap.
        frame(h.tapId("publicevent_backimageView"));
        return frame(h.tap("Schedules/Scores"));
    }

    /** Lets time pass with the screen drawn, as a phone's is, so the sliding drawer settles. */
    static Host frame(Host h) {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View d = h.top().getWindow().getDecorView();
            // The window must already be laid out: Bitmap.createBitmap throws on a zero width or
            // height.
            d.draw(new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        return h.settle();
    }

    static ListView list(Host h) {
        return h.view("listview_ScoreBoard_viewSchedulecore");
    }

    /** The shown rows, top to bottom. */
    static List<View> shown(Host h) {
        ListView list = list(h);
        List<View> rows = new ArrayList<>();
        // Only child views count, i.e. rows actually on screen; rows scrolled out of view are not
        // seen.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static boolean isHeader(Host h, View row) {
        // A row is a section header exactly when it contains the header text view.
        return row.findViewById(h.id("txt_scoreboard_header")) != null;
    }

    /** The shown game rows. */
    static List<View> games(Host h) {
        List<View> games = new ArrayList<>();
        for (View row : shown(h)) if (!isHeader(h, row)) games.add(row);
        return games;
    }

    /** The shown section titles. */
    static List<String> headers(Host h) {
        List<String> titles = new ArrayList<>();
        for (View row : shown(h)) if (isHeader(h, row)) titles.add(text(h, row, "txt_scoreboard_header"));
        return titles;
    }

    /** The text of a view of the row, "" when it is hidden or absent. */
    static String text(Host h, View row, String idName) {
        View v = row.findViewById(h.id(idName));
        // isShown is also false when any ancestor is hidden.
        return v instanceof TextView && v.isShown() ? ((TextView) v).getText().toString() : "";
    }

    /** All shown text of a row. */
    static String all(View row) {
        StringBuilder out = new StringBuilder();
        collect(row, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Both INVISIBLE and GONE views are skipped, along with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Every text is followed by " | ", e.g. "Final | 21 | ".
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static int number(Host h, View row, String idName) {
        // A hidden or empty score gives "", and parseInt then throws, failing the test.
        return Integer.parseInt(text(h, row, idName));
    }

    /** The first shown game row marked "Final" (a played game). */
    static View firstFinal(Host h, String finalId) {
        for (View row : games(h)) if (text(h, row, finalId).equals("Final")) return row;
        throw new AssertionError("no played game shown in: " + h.text());
    }
}
