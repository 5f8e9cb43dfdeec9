/*
 * Opens each ViewSchedule*Activity by intent extras such as SCOREBOARD_TYPE, EVENT_ID and
 * ISPOOLPLAY, the way other screens open them, and checks what each mode lists. The standings and
 * calendar tests check filtering by team and by day. The bracket test contrasts bracket play
 * (ISPOOLPLAY "0") with pool play ("1"). It reuses a team found only in pool play to reach the
 * case of a team with no bracket games. Screen reads go through Rows, and grouping checks reuse
 * ScheduleScoreTest.assertGrouped.
 */
package com.lanlenor.pabs.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanlenor.pabs.Host;
import com.lanlenor.pabs.activity.ViewEventMapActivity;
import com.lanlenor.pabs.activity.ViewScheduleBeachSoccerActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleFootballQuarterActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherActivity;
import com.lanlenor.pabs.activity.ViewScheduleOtherHalvesActivity;
import com.lanlenor.pabs.activity.ViewScheduleVolleyballQuarterActivity;
import com.lanlenor.pabs.bean.ScoreBoardViewScheduleData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The ViewSchedule*Activity screens, opened the way the standings, calendar and bracket screens open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewScheduleTest {

    /**
     * Extras come in key, value pairs, so k steps by 2 and k+1 is the value. An odd count would
     * index past the array end. Example: "EVENT_ID", "204" adds one extra.
     */
    private static Host open(Class<? extends Activity> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Host.launch(i);
    }

    /** Standings: "Schedules / Scores" shows the event's games, a team row that team's games. */
    @Test
    public void eventAndTeamScheduleFromTheStandings() {
        Host h = Rows.event("102");
        // Each drawer step is framed so the sliding drawer settles before the next tap by text.
        Rows.frame(h.tapId("publicevent_backimageView"));
        Rows.frame(h.tap("Standings"));
        h.tap("Schedules / Scores");
        assertTrue(h.top() instanceof ViewScheduleOtherHalvesActivity);
        // Screen text is joined with " | ". The title, the grouping tabs and the search
        // placeholder must come first, in this order.
        assertTrue(h.text(), h.text().startsWith("Northside Youth Soccer League | Time | Field | Division | Team | [Search teams] |"));
        Set<String> teams = new HashSet<>();
        for (View g : Rows.games(h)) teams.add(Rows.text(h, g, "txt_teamOneName"));
        // An event-wide schedule must show more than one distinct first-team name.
        assertTrue(h.text(), teams.size() > 1);

        h.tapId("scoreboard_backimageView");
        // A team row from the standings opens the same screen filtered to that team, with the
        // search box hidden.
        h.tap("Riverside Rockets (1)");
        assertTrue(h.top() instanceof ViewScheduleOtherHalvesActivity);
        assertFalse(h.view("layoutSearchBox").isShown());
        assertFalse(Rows.games(h).isEmpty());
        for (View g : Rows.games(h)) assertTrue(Rows.all(g), Rows.all(g).contains("Riverside Rockets"));
    }

    /** Calendar's "View schedules": only the chosen day's games. */
    @Test
    public void calendarDayListsThatDaysGames() {
        // Today in MM/dd/yyyy form, passed as EVENT_DATE and expected back as the first header and
        // as every game's date.
        String today = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date());
        Host h = open(ViewScheduleFootballQuarterActivity.class, "SCOREBOARD_TYPE", "Calendar", "EVENT_ID", "204",
                "EVENT_NAME", "Flag Football Shootout", "EVENT_DATE", today);
        assertEquals(today, Rows.headers(h).get(0));
        ListView list = Rows.list(h);
        int games = 0;
        // Checks every adapter item, not just visible rows: each game must carry today's date, and
        // at least one game must exist.
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ScoreBoardViewScheduleData) {
                assertEquals(today, ((ScoreBoardViewScheduleData) item).getScoredate());
                games++;
            }
        }
        assertTrue(h.text(), games > 0);
        assertFalse(h.view("layoutSearchBox").isShown());
    }

    /**
     * Bracket play keeps the play-off games, pool play the others; a team without bracket games gets
     * the server's message and "View map", which opens the event screen.
     */
    @Test
    public void bracketPlayWithoutGamesShowsTheMessageAndViewMap() {
        Host h = open(ViewScheduleFootballQuarterActivity.class, "SCOREBOARD_TYPE", "beachScoreEvent", "EVENT_ID", "204",
                "EVENT_NAME", "Flag Football Shootout", "ISPOOLPLAY", "0");
        // Collects both team ids of every bracket game, each of which must be in the "Play-offs"
        // division.
        Set<String> bracketTeams = new HashSet<>();
        ListView list = Rows.list(h);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ScoreBoardViewScheduleData) {
                assertEquals("Play-offs", ((ScoreBoardViewScheduleData) item).getDivisionname());
                bracketTeams.add(((ScoreBoardViewScheduleData) item).getTeam1id());
                bracketTeams.add(((ScoreBoardViewScheduleData) item).getTeam2id());
            }
        }
        assertFalse(h.text(), bracketTeams.isEmpty());

        h = open(ViewScheduleFootballQuarterActivity.class, "SCOREBOARD_TYPE", "beachScoreEvent", "EVENT_ID", "204",
                "EVENT_NAME", "Flag Football Shootout", "ISPOOLPLAY", "1");
        list = Rows.list(h);
        ScoreBoardViewScheduleData poolOnly = null;
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ScoreBoardViewScheduleData) {
                assertFalse(((ScoreBoardViewScheduleData) item).getDivisionname().equals("Play-offs"));
                // Keeps the last pool game whose first team is not among the bracket teams. That
                // team is opened next as one with no bracket games.
                if (!bracketTeams.contains(((ScoreBoardViewScheduleData) item).getTeam1id())) poolOnly = (ScoreBoardViewScheduleData) item;
            }
        }
        // Pool play with games shows no View map button.
        assertFalse(h.view("btnViewmap_scheduleScore").isShown());

        h = open(ViewScheduleFootballQuarterActivity.class, "SCOREBOARD_TYPE", "beachScoreTeam", "EVENT_ID", "204",
                "TEAM_ID", poolOnly.getTeam1id(), "TEAM_NAME", poolOnly.getTeam1name(), "ISPOOLPLAY", "0");
        // Host's screen text reports toasts with a "toast: " prefix. Bracket play for this
        // pool-only team shows the server's message and no games.
        assertTrue(h.text(), h.text().contains("toast: No games have been scheduled for this team yet"));
        assertTrue(Rows.games(h).isEmpty());
        h.tap("View map");
        assertTrue(h.top() instanceof ViewEventMapActivity);
        // View map opens the event screen for the same event, passed as EVENT_ID.
        assertEquals("204", h.top().getIntent().getStringExtra("EVENT_ID"));
    }

    /** Each sport's screen shows its own score columns, and they add up. */
    @Test
    public void eachSportScreenShowsItsScoreColumns() {
        // The volleyball screen is opened with "total" scoring, and this time the sets-won rule is
        // checked from team two's side.
        Host h = open(ViewScheduleVolleyballQuarterActivity.class, "SCOREBOARD_TYPE", "PoolPlay", "EVENT_ID", "104",
                "EVENT_NAME", "Monday Night Volleyball League", "SCORE_TYPE_VOLLEYBALL", "total");
        h.tap("Field");
        assertTrue(h.text(), h.text().contains("S1 | S2 | S3 | S4 | S5 | W"));
        View game = Rows.firstFinal(h, "txt_editscore_final");
        int won = 0;
        // Team two takes a set only with a strictly higher score, so a tied set counts for neither
        // team.
        for (String s : new String[]{"Q1", "Q2", "Q3"}) if (Rows.number(h, game, "txt_teamTwo" + s) > Rows.number(h, game, "txt_teamOne" + s)) won++;
        assertEquals(Rows.all(game), won, Rows.number(h, game, "txt_teamTwoT"));

        h = open(ViewScheduleBeachSoccerActivity.class, "SCOREBOARD_TYPE", "beachScoreEvent", "EVENT_ID", "205",
                "EVENT_NAME", "Beach Soccer Open", "ISPOOLPLAY", "1");
        assertTrue(h.text(), h.text().contains("G | OT | PK | Pts"));
        game = Rows.firstFinal(h, "txt_editscore_final");
        int goals1 = Rows.number(h, game, "txt_gOne"), goals2 = Rows.number(h, game, "txt_gTwo");
        // Points from team two's side: a 1-3 result gives team two 3.
        assertEquals(Rows.all(game), goals2 > goals1 ? 3 : goals1 == goals2 ? 1 : 0, Rows.number(h, game, "txt_ptsTwo"));

        h = open(ViewScheduleOtherActivity.class, "SCOREBOARD_TYPE", "PoolPlay", "EVENT_ID", "106", "EVENT_NAME", "Summer Softball League");
        h.tap("Division");
        // Grouping by division must hold both before and after the refresh icon reloads the list.
        ScheduleScoreTest.assertGrouped(h, "txt_scoreboard_division", "");
        h.tapId("scoreboard_refresh");
        ScheduleScoreTest.assertGrouped(h, "txt_scoreboard_division", "");

        h = open(ViewScheduleFootballHalvesActivity.class, "SCOREBOARD_TYPE", "PoolPlay", "EVENT_ID", "103", "EVENT_NAME", "Riverside Flag Football League");
        h.tap("Field");
        assertTrue(h.text(), h.text().contains("H1 | H2 | OT | T"));
        game = Rows.firstFinal(h, "txt_editscore_final");
        // Halves with overtime: team two's H1 + H2 + OT must equal its total.
        assertEquals(Rows.number(h, game, "txt_teamTwoQ1") + Rows.number(h, game, "txt_teamTwoQ2") + Rows.number(h, game, "txt_teamTwoOT"),
                Rows.number(h, game, "txt_teamTwoT"));
    }
}
