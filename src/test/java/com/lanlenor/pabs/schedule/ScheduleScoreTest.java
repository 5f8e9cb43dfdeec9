/*
 * Exercises the event screen's Schedules/Scores list for several sports, opened through Rows,
 * which launches the event screen, opens its drawer and lets frames settle. Assertions read both
 * the ListView's adapter items (ListSection headers and ScoreBoardViewScheduleData games) and the
 * rows actually laid out, so they check the data as well as what a user sees. Grouping checks tap
 * Field, Division or Team, then walk the shown rows top to bottom while tracking the last header.
 * Score checks take the first game marked Final and recompute its total, sets won or points from
 * the shown period columns.
 */
package com.lanlenor.pabs.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.activity.PlayOffActivity;
import com.lanlenor.pabs.bean.ListSection;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** The event screen's "Schedules/Scores" (the ScheduleScore*Fragment family) and its play-offs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleScoreTest {

    /**
     * Section titles and game dates are month/day/year strings, and this pattern parses them to
     * measure the distance from today.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    /** Football with quarters: opens at the date nearest today, then regroups by field, division and team. */
    @Test
    public void scheduleOpensAtTheNearestDateAndRegroups() {
        Host h = Rows.schedule("101");
        ListView list = Rows.list(h);
        String nearest = null;
        // Scans every adapter item, not just the visible ones, for the section date closest to
        // today. On a tie the earlier one is kept because the comparison is strict.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ListSection) {
                String day = ((ListSection) item).getTitle();
                if (nearest == null || distance(day) < distance(nearest)) nearest = day;
            }
        }
        // The list must have scrolled away from position 0, so it opened further down.
        assertTrue(h.text(), list.getFirstVisiblePosition() > 0);
        int top = list.getFirstVisiblePosition();
        while (!(list.getItemAtPosition(top) instanceof ScoreBoardViewScheduleData)) top++;
        assertEquals(nearest, ((ScoreBoardViewScheduleData) list.getItemAtPosition(top)).getScoredate());

        h.tap("Field");
        // Grouping by field puts field 1 first. Each game's field cell shows the header value with
        // a "Field: " prefix.
        assertEquals("1", Rows.headers(h).get(0));
        assertGrouped(h, "txt_editscore_field", "Field: ");
        h.tap("Division");
        assertEquals("Masters Division", Rows.headers(h).get(0));
        assertGrouped(h, "txt_editscore_division", "");
        h.tap("Team");
        assertGrouped(h, "txt_teamOneName", "");

        // The quarters add up to the total shown beside each team.
        View game = Rows.firstFinal(h, "txt_editscore_final");
        for (String team : new String[]{"One", "Two"}) {
            int sum = 0;
            // Every period column, overtime included, must show a number. A hidden or absent cell
            // reads as "" and parseInt throws on it. Example: 7+3+0+7+0 must equal a shown total
            // of 17.
            for (String q : new String[]{"Q1", "Q2", "Q3", "Q4", "OT"}) sum += Rows.number(h, game, "txt_team" + team + q);
            assertEquals(Rows.all(game), sum, Rows.number(h, game, "txt_team" + team + "T"));
        }
    }

    /** A total-score sport: the search keeps the games of matching teams; clear and refresh show all again. */
    @Test
    public void searchAndRefresh() {
        Host h = Rows.schedule("106");
        h.tap("Field");
        h.tapId("et_score_Search");
        // Games are read right after typing. Every remaining game must contain "aces" in its shown
        // text, compared in lower case.
        h.type("et_score_Search", "aces");
        List<View> games = Rows.games(h);
        assertFalse(h.text(), games.isEmpty());
        for (View g : games) assertTrue(Rows.all(g), Rows.all(g).toLowerCase().contains("aces"));

        // The close icon empties the search box, and at least one game without the term must come
        // back.
        h.tapId("img_score_close");
        assertEquals("", ((EditText) h.view("et_score_Search")).getText().toString());
        assertTrue(h.text(), anyWithout(h, "aces"));

        h.type("et_score_Search", "aces");
        // With the term typed again, the refresh icon must bring back unmatched games while
        // keeping the Field grouping, so field 1 heads the list.
        h.tapId("txtIcon");
        assertEquals("1", Rows.headers(h).get(0));
        assertTrue(h.text(), anyWithout(h, "aces"));
        View game = Rows.firstFinal(h, "txt_scoreboard_final");
        // Total-score rows show one number per team. Parsing both proves each is shown and
        // numeric; their values are not compared.
        Rows.number(h, game, "txt_scoreboard_teamOneScore");
        Rows.number(h, game, "txt_scoreboard_teamTwoScore");
    }

    /** "Play-offs" opens the play-off screen: its Schedule tab lists the play-off games only. */
    @Test
    public void playOffsShowOnlyPlayOffGames() {
        Host h = Rows.schedule("102");
        h.tap("Play-offs");
        assertTrue(h.top() instanceof PlayOffActivity);
        // The play-off screen's tab strip appears as "Schedule | Bracket" in the joined screen
        // text.
        assertTrue(h.text(), h.text().contains("Schedule | Bracket"));
        List<View> games = Rows.games(h);
        assertFalse(h.text(), games.isEmpty());
        // Every shown game must belong to the "Play-offs" division.
        for (View g : games) assertEquals("Play-offs", Rows.text(h, g, "txt_editscore_division"));
    }

    /** Each sport's fragment shows its own score columns, and they add up; no play-off button without play-offs. */
    @Test
    public void eachSportShowsItsScoreColumns() {
        Host h = Rows.schedule("103");
        assertTrue(h.text(), h.text().contains("H1 | H2 | OT | T"));
        // Event 103's screen must show no "Play-offs" text at all.
        assertFalse(h.text(), h.text().contains("Play-offs"));
        View game = Rows.firstFinal(h, "txt_editscore_final");
        assertEquals(Rows.number(h, game, "txt_teamOneQ1") + Rows.number(h, game, "txt_teamOneQ2") + Rows.number(h, game, "txt_teamOneOT"),
                Rows.number(h, game, "txt_teamOneT"));

        h = Rows.schedule("104");
        h.tap("Field");
        assertTrue(h.text(), h.text().contains("S1 | S2 | S3 | S4 | S5 | W"));
        game = Rows.firstFinal(h, "txt_editscore_final");
        int won = 0;
        // Volleyball totals count sets won. Team one takes a set only with a strictly higher score
        // over the first three sets. Example: 25-20, 18-25, 25-23 gives 2.
        for (String s : new String[]{"Q1", "Q2", "Q3"}) if (Rows.number(h, game, "txt_teamOne" + s) > Rows.number(h, game, "txt_teamTwo" + s)) won++;
        assertEquals(Rows.all(game), won, Rows.number(h, game, "txt_teamOneT"));

        h = Rows.schedule("108");
        h.tap("Field");
        assertTrue(h.text(), h.text().contains("G | OT | PK | Pts"));
        game = Rows.firstFinal(h, "txt_editscore_final");
        int goals1 = Rows.number(h, game, "txt_gOne"), goals2 = Rows.number(h, game, "txt_gTwo");
        // Soccer points are 3 for a win, 1 for a draw and 0 for a loss, taken from the goal cells.
        // Example: 2-2 gives team one 1.
        assertEquals(Rows.all(game), goals1 > goals2 ? 3 : goals1 == goals2 ? 1 : 0, Rows.number(h, game, "txt_ptsOne"));

        h = Rows.schedule("102");
        h.tap("Team");
        assertTrue(h.text(), h.text().contains("H1 | H2 | T"));
        game = Rows.firstFinal(h, "txt_editscore_final");
        // Halves without overtime: team two's H1 plus H2 must equal its total.
        assertEquals(Rows.number(h, game, "txt_teamTwoQ1") + Rows.number(h, game, "txt_teamTwoQ2"), Rows.number(h, game, "txt_teamTwoT"));
    }

    private static long distance(String day) {
        // Counts whole days to today ignoring sign, so a past date and a future date the same
        // distance away tie.
        return Math.abs(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(day, DAY)));
    }

    /** Every shown game sits under the header its grouping value names. */
    static void assertGrouped(Host h, String idName, String prefix) {
        // Rows shown before the first header are skipped because header is still null. Each later
        // game must show prefix plus the current header in the given cell.
        String header = null;
        int games = 0;
        for (View row : Rows.shown(h)) {
            if (Rows.isHeader(h, row)) {
                header = Rows.text(h, row, "txt_scoreboard_header");
            } else if (header != null) {
                assertEquals(Rows.all(row), prefix + header, Rows.text(h, row, idName));
                games++;
            }
        }
        // At least one game must have been checked, so an empty or header-only list fails.
        assertTrue(h.text(), games > 0);
    }

    private static boolean anyWithout(Host h, String text) {
        // Returns true as soon as one shown game lacks the text. It is used to prove a filter was
        // lifted.
        for (View g : Rows.games(h)) if (!Rows.all(g).toLowerCase().contains(text)) return true;
        return false;
    }
}
