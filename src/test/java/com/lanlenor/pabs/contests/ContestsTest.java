/*
 * Opens an event's contests from its map screen and exercises them end to end against the backend:
 * listing, an ended contest's entries and winner, playing an entry, and recording, uploading and
 * refused entries. Helpers chain Host steps: contestsOf opens the list, startAndSignIn takes a
 * guest through sign-in back to the list, recordAndUpload films and uploads, and openEntry with
 * playing reaches the video screen. Route overrides are followed by ContestApi.routes() in a
 * finally block, which runs whether or not the steps inside fail.
 */
package com.lanlenor.pabs.contests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.google.gson.JsonParser;
import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.activity.ContestsListActivity;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.activity.VideoViewActivity;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
import com.lanlenor.pabs.database.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import backend.ContestApi;
import backend.Reply;

/** Contests of an event: list, entries and winner, playing an entry, recording and uploading one. */
@RunWith(RobolectricTestRunner.class)
public class ContestsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The phone has OpenGL ES 3.0, and the user allows the camera and storage. */
    @Before
    public void phone() {
        // Host.launch fills in a GL version only when none is set, so setting ES 3.0 here gives
        // every test a known value that a single test can still lower.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // Granted up front because Host answers permission requests only when allowAsked is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The event screen's contests button, as the event list opens it. */
    private Host contestsOf(String eventId) {
        // EVENT_ID picks the event, and tapping Contests follows into the contests screen.
        return Host.launch(new Intent(app, ViewEventMapActivity.class).putExtra("EVENT_ID", eventId)).tap("Contests");
    }

    private static RecyclerView entries(Host h) {
        return h.view("rvContestParticipants");
    }

    /** Opens entry n of the grid. */
    private static Host openEntry(Host h, int n) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // entry n must be on screen. A direct performClick skips Host.click, hence the explicit
        // settle and follow.
        entries(h).findViewHolderForAdapterPosition(n).itemView.performClick();
        return h.settle().follow();
    }

    private static ShadowVideoView playing(Host h) {
        // Fails early if the tap did not reach the video screen.
        assertEquals(VideoViewActivity.class, h.top().getClass());
        return shadowOf((VideoView) h.view("vvContestVideo"));
    }

    private static void advance(Host h, long millis) {
        // Moves the main looper's clock forward by millis so timed callbacks fire, then lets the
        // app quiet down and opens anything it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        h.settle().follow();
    }

    /** Starts an entry from the info shown on opening a contest; a guest is asked to sign in first. */
    private static void startAndSignIn(Host h, String user, String password) {
        // 600 ms lets the contest info appear before Start is tapped.
        advance(h, 600);
        h.tap("Start").tap("Sign in");
        h.type("etLoginUsername", user).type("etLoginPassword", password).tapId("btnLogin");
        // After signing in, the user must be back on the contests list.
        assertEquals(ContestsListActivity.class, h.top().getClass());
    }

    /**
     * Records a clip with the AR object in view (the ring stops it after six seconds) and uploads
     * it, until the upload's progress dialog closes; returns the recorded clip.
     */
    private static byte[] recordAndUpload(Host h) throws Exception {
        advance(h, 500); // AR frames run: the sponsor's object is placed
        // The progress ring doubles as the record button.
        h.tapId("progressBar");
        // 6100 ms is just past the ring's six seconds, so recording has stopped and Upload is
        // offered.
        advance(h, 6100);
        assertTrue(h.text(), h.text().contains("Upload"));
        // Host.Recorder writes the clip on stop with System.nanoTime() in it, so these bytes
        // belong to this one recording.
        byte[] clip = Files.readAllBytes(new File(shadowOf((VideoView) h.view("vvRecordedVideo")).getVideoPath()).toPath());
        h.tap("Upload");
        // One settle is bounded, so a long upload may need several: up to 40 rounds, ending once
        // Loading leaves the screen.
        for (int i = 0; i < 40 && h.text().contains("Loading"); i++) h.settle();
        return clip;
    }

    @Test
    public void contestsButtonListsTheEventsContestsWithTheirDetails() {
        Host h = contestsOf("101");
        String list = h.text();
        // Event 101 lists these two contests; the third title must not appear for it.
        assertTrue(list, list.contains("Win two season tickets") && list.contains("Win a team dinner for ten"));
        assertFalse(list, list.contains("Win a signed match ball"));

        h.tapId("ivContestInfo");
        // The info icon shows the contest's instructions.
        assertTrue(h.text(), h.text().contains("Film your best trick catch"));
    }

    @Test
    public void endedContestShowsItsEntriesAndTheWinnersVideo() {
        Host h = contestsOf("101").tap("Win a team dinner for ten");
        // text() joins views with " | ", so this is a Winner label followed directly by the
        // winner's name.
        assertTrue(h.text(), h.text().contains("Winner | Riley Park"));
        assertFalse(h.text(), h.text().contains("Create an entry"));
        assertEquals(3, entries(h).getAdapter().getItemCount());

        // Tapping the winner's name plays that winner's video.
        assertTrue(playing(h.tap("Riley Park")).getVideoURIString().endsWith("/Contests/touchdown-riley.mp4"));
    }

    @Test
    public void winnerTappedWithAnEmptyGalleryOpensNothing() {
        Backend.start();
        // The participants call answers with no entries, so the winner has no video to open.
        Backend.route("api/contest/participants/get", call -> JsonParser.parseString("{\"success\":true,\"data\":[]}"));
        try {
            Host h = contestsOf("101").tap("Win a team dinner for ten");
            // The app stays on the contests list instead of opening the player.
            assertEquals(ContestsListActivity.class, h.tap("Riley Park").top().getClass());
        } finally {
            new ContestApi().routes();
        }
    }

    @Test
    public void tappingAnEntryPlaysItsVideo() {
        Host h = contestsOf("101").tap("Win two season tickets");
        // Position 1 is the grid's second entry.
        ShadowVideoView video = playing(openEntry(h, 1));
        assertTrue(video.getVideoURIString().endsWith("/Contests/trick-shot-casey-2.mp4"));
        // ShadowVideoView never prepares on its own, so the prepared callback is called by hand;
        // START then shows that the screen starts playback once the video is prepared.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The back control returns to the contests list.
        assertEquals(ContestsListActivity.class, h.tapId("tvVideoBack").top().getClass());
    }

    @Test
    public void recordedEntryIsUploadedAndListed() throws Exception {
        Host h = contestsOf("202");
        startAndSignIn(h, "demo", "demo1234");
        // The grid may have no adapter yet when the contest has no entries, which counts as 0.
        int before = entries(h).getAdapter() == null ? 0 : entries(h).getAdapter().getItemCount();

        byte[] clip = recordAndUpload(h.tap("Create an entry"));
        assertTrue(h.text(), h.text().contains("Your entry has been added to Goal Celebration"));
        h.tap("OK");
        assertEquals(before + 1, entries(h).getAdapter().getItemCount());

        // The new entry is appended: with 2 entries before, it sits at position 2.
        String video = playing(openEntry(h, before)).getVideoURIString();
        try (InputStream in = new URL(video).openStream()) {
            // The video is fetched by its URL, and its bytes must equal the recorded clip, which
            // ties the upload to this file.
            assertArrayEquals(clip, in.readAllBytes());
        }
    }

    @Test
    public void failedUploadClosesItsDialogAndAsksToTryAgain() throws Exception {
        Host h = contestsOf("202");
        startAndSignIn(h, "demo", "demo1234");
        // Only the upload host's routes fail; the backend is already running from the launch.
        Backend.route("cloudinary/*", call -> Reply.error(500, "Server error"));
        try {
            recordAndUpload(h.tap("Create an entry"));
        } finally {
            new ContestApi().routes();
        }
        // The progress dialog must be gone rather than left over the error message.
        assertFalse(h.text(), h.text().contains("Loading"));
        assertTrue(h.text(), h.text().contains("Something went wrong, please try again"));
    }

    @Test
    public void entryPastTheLimitIsRefusedWithTheServersMessage() throws Exception {
        Host h = contestsOf("101").tap("Win two season tickets");
        startAndSignIn(h, "coach", "coach1234");

        recordAndUpload(h.tap("Create an entry"));
        // The coach account is at its limit, so the server refuses the entry and its own message
        // is shown.
        assertTrue(h.text(), h.text().contains("You have reached the maximum of 2 entries for this contest"));
        h.tap("OK");
        // After OK, the create button is gone and the grid still holds only the two earlier
        // entries.
        assertFalse(h.text(), h.text().contains("Create an entry"));
        assertEquals(2, entries(h).getAdapter().getItemCount());
    }

    @Test
    public void expiredSessionIsSentToSignInWhenTheEntryIsAdded() throws Exception {
        PrefManager pref = new PrefManager(app);
        // With a stored token, no sign-in step is taken here: Start leads straight to recording.
        pref.setToken("token-of-an-earlier-session");
        pref.setEventDetailMapActivityType(1);
        Host h = contestsOf("202");
        advance(h, 600);

        recordAndUpload(h.tap("Start"));
        // One more second lets the app react to the refused token and open the sign-in screen.
        advance(h, 1000);
        assertEquals(LoginActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().contains("Your session has expired, please sign in again"));
        // The stored screen type is reset to 0 on the way to sign-in.
        assertEquals(0, pref.getEventDetailMapActivityType());
    }

    @Test
    public void withoutOpenGlEs3TheScreenSaysSoAndCloses() {
        ConfigurationInfo gl = new ConfigurationInfo();
        // 0x20000 is OpenGL ES 2.0; because it is non-zero, Host.launch keeps it instead of
        // raising it to 3.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        Host h = contestsOf("101");
        // The contests screen closes itself, leaving the event's map screen on top with the
        // message.
        assertEquals(ViewEventMapActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().contains("This needs OpenGL ES 3.0 or later"));
    }
}
