// Backend stand-in (replaces the app's remote API server for local runs and tests): schedules and
// scores of an event, a team, a division, and the games a signed-in referee or score keeper works,
// from the games of League.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * schedule/event (POST eventid, ispublicside, [ispoolplay], [isspeplayoff=1], timezone_offset_minutes),
 * schedule/team (POST teamid, [ispoolplay], [bracketid], ...), schedule/division (POST token,
 * divisionid, ...), schedule/referee and schedule/scorekeeper (GET token, username, eventid, ...)
 * → ScoreBoardViewScheduleMainObject {success, message, data:[League.json rows + referee/scorekeeper]}.
 * <ul>
 *   <li>isspeplayoff=1: only the games of the play-off division; ispoolplay=1: only pool games,
 *       ispoolplay=0 (or a bracketid): only bracket (play-off) games;</li>
 *   <li>dates and times are moved from the server's zone to timezone_offset_minutes;</li>
 *   <li>every game has one referee and one score keeper, taken in turn from the users of
 *       data/users.json; referee/scorekeeper answer the games of the token's user (refid and
 *       scorekeeperid are user names); an unknown token is a 401.</li>
 * </ul>
 * A request that finds no games answers success false with a message.
 */
public final class ScheduleApi implements Api {

    @Override
    public void routes() {
        Backend.route("api/schedule/event", this::event);
        Backend.route("api/schedule/team", this::team);
        Backend.route("api/schedule/division", this::division);
        Backend.route("api/schedule/referee", c -> official(c, "referee"));
        Backend.route("api/schedule/scorekeeper", c -> official(c, "scorekeeper"));
    }

    private Object event(Call c) {
        List<League.Game> games = new ArrayList<>();
        for (League.Game g : League.games(c.param("eventid", ""))) {
            if (c.param("isspeplayoff", "").equals("1") && !g.division.playoff) continue;
            if (stage(c, g)) games.add(g);
        }
        return answer(c, games, "No games have been scheduled for this event yet");
    }

    private Object team(Call c) {
        String teamId = c.param("teamid", "");
        String eventId = League.eventOf(teamId);
        List<League.Game> games = new ArrayList<>();
        if (eventId != null) {
            for (League.Game g : League.games(eventId)) {
                if (!String.valueOf(g.team1.id).equals(teamId) && !String.valueOf(g.team2.id).equals(teamId)) continue;
                if (!c.param("bracketid", "").isEmpty() && !g.division.playoff) continue;
                if (stage(c, g)) games.add(g);
            }
        }
        return answer(c, games, "No games have been scheduled for this team yet");
    }

    private Object division(Call c) {
        String token = c.param("token", "");
        if (!token.isEmpty() && Store.userByToken(token) == null) return Reply.error(401, "Unauthenticated");
        String divisionId = c.param("divisionid", "");
        String eventId = League.eventOf(divisionId);
        List<League.Game> games = new ArrayList<>();
        if (eventId != null) {
            for (League.Game g : League.games(eventId)) if (String.valueOf(g.division.id).equals(divisionId)) games.add(g);
        }
        return answer(c, games, "No games have been scheduled for this division yet");
    }

    /** The games of the event that the token's user referees or keeps the score of. */
    private Object official(Call c, String role) {
        JsonObject user = Store.userByToken(c.param("token"));
        if (user == null) return Reply.error(401, "Unauthenticated");
        String username = Store.text(user, "username");
        if (!c.param("username", "").isEmpty() && !c.param("username").equalsIgnoreCase(username)) {
            return Reply.error(403, "The user name does not match the signed-in user");
        }
        List<League.Game> games = new ArrayList<>();
        for (League.Game g : League.games(c.param("eventid", ""))) {
            if (username.equals(official(g, role))) games.add(g);
        }
        return answer(c, games, "You have no games assigned in this event");
    }

    /** ispoolplay=1 keeps pool games, ispoolplay=0 keeps bracket (play-off) games; absent keeps both. */
    private static boolean stage(Call c, League.Game g) {
        String pool = c.param("ispoolplay", "");
        if (pool.equals("1")) return !g.division.playoff;
        if (pool.equals("0")) return g.division.playoff;
        return true;
    }

    /** The user name of the game's referee or score keeper: the users of data/users.json in turn. */
    static String official(League.Game g, String role) {
        JsonArray users = Data.array("users");
        int i = (g.id + (role.equals("referee") ? 0 : 1)) % users.size();
        return Store.text(users.get(i).getAsJsonObject(), "username");
    }

    private static Object answer(Call c, List<League.Game> games, String none) {
        int offset = c.intParam("timezone_offset_minutes", Integer.MIN_VALUE);
        JsonArray data = new JsonArray();
        for (League.Game g : games) {
            JsonObject row = League.json(g);
            if (offset != Integer.MIN_VALUE) {
                LocalDateTime at = g.start.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.ofTotalSeconds(offset * 60)).toLocalDateTime();
                row.addProperty("scoredate", at.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
                row.addProperty("scoretime", at.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
            }
            row.add("referee", person("refid", official(g, "referee"), g));
            row.add("scorekeeper", person("scorekeeperid", official(g, "scorekeeper"), g));
            data.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", data.size() > 0);
        o.addProperty("message", data.size() == 1 ? "1 game found" : data.size() > 0 ? data.size() + " games found" : none);
        o.add("data", data);
        return o;
    }

    private static JsonElement person(String key, String username, League.Game g) {
        JsonObject p = new JsonObject();
        p.addProperty(key, username);
        p.addProperty("scoreid", String.valueOf(g.id));
        JsonArray a = new JsonArray();
        a.add(p);
        return a;
    }
}
