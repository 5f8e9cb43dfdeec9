/*
 * Robolectric tests that walk the app's event screens through Host. Each test opens an event by
 * id, picks a drawer entry and reads the rows shown in the standings, brackets, divisions and
 * my-teams lists. It then taps a row and checks which schedule or bracket activity comes to the
 * top. The row helpers turn each list into plain text, one line per row with each TextView's text
 * followed by one space, so the assertions compare strings such as "Pool A W-L-T PTS GD PS \n".
 * The My Teams tests depend on the sign-in that signIn() leaves behind.
 */
package com.lanlenor.pabs.standings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.activity.BracketsWebviewActivity;
import com.lanlenor.pabs.activity.LoginActivity;
import com.lanlenor.pabs.activity.ScoreBoardActivity;
import com.lanlenor.pabs.activity.ScoreBoardBeachSoccerActivity;
import com.lanlenor.pabs.activity.StandingsPoolPlayActivity;
import com.lanlenor.pabs.activity.TeamDivisionActivity;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.database.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Standings, brackets, play-offs, divisions and teams, and my teams, each reached from the event
 * screen's drawer as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class StandingsTest {

    /** Opens the event as its list row does, opens the drawer and taps the entry. */
    private static Host menu(String eventId, String entry) {
        Host h = Host.launch(new Intent(RuntimeEnvironment.getApplication(), ViewEventMapActivity.class).putExtra("EVENT_ID", eventId));
        return h.tapId("publicevent_backimageView").tap(entry);
    }

    /**
     * Typing the item's text selects it in the spinner. The assertion stops the test here if
     * nothing matched, so later list checks never run against the wrong division.
     */
    private static Host pick(Host h, String spinnerId, String item) {
        h.type(spinnerId, item);
        assertEquals(item, ((Spinner) h.view(spinnerId)).getSelectedItem());
        return h;
    }

    /** Taps a shown row of a list (for a row whose text is also shown elsewhere, e.g. in the title). */
    private static Host tapRow(Host h, String listId, int position) {
        ListView list = h.view(listId);
        // getChildAt counts only laid-out rows, starting from the first visible one, so position
        // names the right row only while the list sits at its top.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        return h.settle().follow();
    }

    /** The text of the list's rows as shown, row by row. */
    private static String rows(Host h, String listId) {
        ListView list = h.view(listId);
        StringBuilder out = new StringBuilder();
        // Only laid-out rows are counted, so rows scrolled out of view are missing from the text.
        // An empty list gives "", which the last My Teams check relies on.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    private static String texts(View v) {
        // A TextView ends the recursion with its text plus one space, so a header row of cells
        // "Pool A", "W-L-T", "PTS" reads "Pool A W-L-T PTS ".
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + " ";
        StringBuilder out = new StringBuilder();
        // Views that are neither TextViews nor groups, such as images, add nothing to the text.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static void signIn() {
        // Signs in through the login form with the demo account. Later launches in the same test
        // see this sign-in, which is why it runs before opening My Teams.
        Host.launch(LoginActivity.class).type("etLoginUsername", "demo").type("etLoginPassword", "demo1234").tapId("btnLogin");
    }

    @Test
    public void leagueStandingsShowPoolsThenAFlatDivisionAndARowOpensTheTeamSchedule() {
        Host h = menu("102", "Standings");
        String pools = rows(h, "listview_standings");
        assertTrue(pools, pools.startsWith("Pool A W-L-T PTS GD PS \n"));
        // (?s) lets .* span lines. Some row must hold a team name, a one-digit number in brackets,
        // a W-L-T record, points, a signed goal difference and a place of 1, for example "Lions
        // (2) 3-0-0 9 +7 1 ".
        assertTrue(pools, pools.matches("(?s).*\n\\w[\\w ]+ \\(\\d\\) \\d+-\\d+-\\d+ \\d+ [+-]?\\d+ 1 \n.*"));

        pick(h, "spn_standings_division", "Masters Division");
        String flat = rows(h, "listview_standings");
        assertFalse(flat, flat.contains("Pool A"));
        assertTrue(h.text(), h.text().contains("Team | W-L-T | PCT | GD"));
        // The team name is the text before " (", e.g. "Lions" from "Lions (2) 3-0-0 ...".
        String first = flat.substring(0, flat.indexOf(" ("));
        // Taps the name cell, which reads "Lions (2)", the text up to and including the first ")".
        h.tap(flat.substring(0, flat.indexOf(')') + 1));
        assertEquals(ViewScheduleOtherHalvesActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().startsWith(first + " | ") && h.text().contains("Final"));

        // A team row of a pool opens its schedule too.
        h.back();
        pick(h, "spn_standings_division", "Open Division");
        // Row 0 is the "Pool A" header, so index 1 is the first team row of the pool.
        String team = rows(h, "listview_standings").split("\n")[1];
        h.tap(team.substring(0, team.indexOf(')') + 1));
        assertTrue(h.text(), h.top() instanceof ViewScheduleOtherHalvesActivity && h.text().startsWith(team.substring(0, team.indexOf(" ("))));
    }

    @Test
    public void footballStandingsShowPointsForAndAgainstAndOpenTheQuarterSchedule() {
        Host h = menu("101", "Standings");
        String pools = rows(h, "listview_standings");
        assertTrue(pools, pools.startsWith("Pool A W-L-T PCT PF PA PD PS \n"));
        pick(h, "spn_standings_division", "Masters Division");
        assertTrue(h.text(), h.text().contains("Team | W-L-T | PCT | PF | PA | PD"));
        String row = rows(h, "listview_standings").split("\n")[0];
        // PCT is either ".667" or "1.000", and the tie count may be absent. A matching row is
        // "Lynx (3) 2-1 .667 45 30 +15 ".
        assertTrue(row, row.matches("[\\w ]+ \\(\\d\\) \\d+-\\d+(-\\d+)? (1)?\\.\\d{3} \\d+ \\d+ [+-]?\\d+ "));
        h.tap(row.substring(0, row.indexOf(')') + 1));
        assertEquals(ViewScheduleFootballQuarterActivity.class, h.top().getClass());
    }

    @Test
    public void tournamentStandingsHavePoolPlayAndBracketPlayWithBracketStandings() {
        Host h = menu("201", "Standings");
        // Tournament event 201 shows its pools in the overall-standings list, not in
        // listview_standings.
        assertTrue(rows(h, "listview_ScoreBoard_overallstandings").startsWith("Pool A W-L-T PCT PF PA PD PS \n"));

        pick(h, "spn_standings_division", "Masters Division");
        h.tap("Bracket play");
        assertTrue(h.text(), h.text().contains("No brackets found for this division"));

        pick(h, "spn_standings_division", "Open Division");
        h.tap("Play-offs bracket");
        assertEquals(StandingsPoolPlayActivity.class, h.top().getClass());
        String standings = rows(h, "listview_scoreboard_poolplay");
        // The play-off standings are expected to show exactly four rows.
        assertEquals(standings, 4, standings.split("\n").length);
        String team = standings.substring(0, standings.indexOf(')') + 1);
        h.tap(team);
        // A team of event 201 opens the volleyball quarter schedule, while league event 102 opens
        // the halves schedule.
        assertEquals(ViewScheduleVolleyballQuarterActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().startsWith(team.substring(0, team.indexOf(" (")) + " | "));
    }

    @Test
    public void bracketsOfADivisionAndThePlayOffBracketsOpenTheBracketPage() throws Exception {
        Host h = menu("201", "Brackets");
        // Exactly two rows, in this order, with the trailing space that texts() adds after each
        // cell.
        assertEquals("Open Division \nMasters Division \n", rows(h, "listview_brackets"));
        h.tap("Open Division");
        assertTrue(h.text(), h.text().startsWith("Open Division | Play-offs bracket | Published"));
        h.tap("Play-offs bracket");
        assertEquals(BracketsWebviewActivity.class, h.top().getClass());
        String page = page(h);
        assertTrue(page, page.contains("Play-offs bracket") && page.contains("Match 2") && page.contains("Final"));
        h.back();

        h = menu("201", "Play-offs");
        h.tap("Bracket");
        assertEquals("Play-offs \n", rows(h, "listview_brackets"));
        // Tapped by position because the text "Play-offs" is also shown elsewhere on this screen.
        tapRow(h, "listview_brackets", 0);
        h.tap("Play-offs bracket");
        assertTrue(page(h).contains("Match 1"));
    }

    /** The page the bracket WebView loaded, as the browser gets it. */
    private static String page(Host h) throws Exception {
        // Robolectric's WebView shadow records the last URL given to loadUrl. The page is then
        // fetched again below to read its HTML.
        String url = shadowOf((WebView) h.view("webview_brackets")).getLastLoadedUrl();
        assertTrue(url, url.contains("?appid="));
        // Opens a real connection to the URL, so the backend must be reachable while the test
        // runs.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void divisionsAndTeamsShowPoolAndOverallStandings() {
        Host h = menu("102", "Divisions/Teams");
        h.tap("Open Division");
        assertEquals(ScoreBoardActivity.class, h.top().getClass());
        String pools = rows(h, "listview_scoreboard_poolplay");
        assertTrue(pools, pools.startsWith("Pool A W-L-T PCT GF GA GD PS \n"));
        h.tap("Overall standings");
        // The next check drops the last number of the pool row, the place column. For example,
        // "Lions (1) 3-0-0 1.000 9 2 +7 1 " becomes "Lions (1) 3-0-0 1.000 9 2 +7 ", which must
        // appear in the overall list.
        String overall = rows(h, "listview_ScoreBoard_overallstandings");
        // The pool's leader is in the overall list with the same record (the place column aside).
        assertTrue(overall, overall.contains(pools.split("\n")[1].replaceFirst("\\d+ $", "")));

        h = menu("108", "Divisions/Teams");
        h.tap("Masters Division");
        // Event 108 opens its divisions in the beach-soccer scoreboard, unlike event 102.
        assertEquals(ScoreBoardBeachSoccerActivity.class, h.top().getClass());
        assertTrue(h.text(), h.text().startsWith("Masters Division | Pool play | Overall standings | "));
    }

    @Test
    public void myTeamsAddListAndDeleteForASignedInUser() {
        Host h = menu("101", "My Teams");
        // Without a sign-in, My Teams shows a prompt. Cancel closes it before signing in.
        assertTrue(h.text(), h.text().contains("Please sign in to use this feature."));
        h.tap("Cancel");

        signIn();
        h = menu("101", "My Teams");
        assertTrue(h.text(), h.text().contains("You have not added any teams yet."));
        h.back();
        // The txtIcon on My Teams leads to the team picker.
        h.tapId("txtIcon");
        assertEquals(TeamDivisionActivity.class, h.top().getClass());
        pick(h, "spn_teamdivision_division", "Masters Division").tap("Logan Lynx");
        assertTrue(h.text(), h.text().contains("Logan Lynx added to my teams"));
        // The team added in the picker appears in the My Teams list as its only row.
        assertEquals("Logan Lynx (3) \n", rows(h, "listview_myteams"));
        pick(h.tapId("txtIcon"), "spn_teamdivision_division", "Masters Division").tap("Logan Lynx");
        // A second add of the same team is refused, and the picker stays on top.
        assertTrue(h.text(), h.top() instanceof TeamDivisionActivity && h.text().contains("Logan Lynx is already in my teams"));
        h.back();
        h.tap("Logan Lynx (3)");
        assertTrue(h.text(), h.top() instanceof ViewScheduleFootballQuarterActivity && h.text().startsWith("Logan Lynx | "));
        h.back();

        h.tapId("imgMyTeamsDelete");
        // Deleting the only team shows both the removal message and the empty-list text.
        assertTrue(h.text(), h.text().contains("Logan Lynx removed from my teams") && h.text().contains("You have not added any teams yet."));
        assertEquals("", rows(h.back(), "listview_myteams"));
    }

    @Test
    public void myTeamsWithAnExpiredSessionSendsTheUserToSignIn() {
        signIn();
        // Replacing the stored token with "expired" makes the next My Teams request fail its
        // session check.
        new PrefManager(RuntimeEnvironment.getApplication()).setToken("expired");
        Host h = menu("101", "My Teams");
        assertEquals(LoginActivity.class, h.top().getClass());
        // After this redirect, the stored event-detail screen type reads 0.
        assertEquals(0, new PrefManager(RuntimeEnvironment.getApplication()).getEventDetailMapActivityType());
    }
}
