// Backend stand-in (replaces the app's remote API server for local runs and tests): divisions,
// standings, brackets (with a bracket page), the teams of a division and each user's teams, all
// worked out from the divisions, pools, teams and played games of League.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <ul>
 *   <li>divisions/list (POST eventid, [isspeplayoff=1 or type=1: the play-off division only,
 *       otherwise the other divisions]) → ScoreBoardMainObjectBean {data:[{id, name, has_pool,
 *       pools:[{id, name}]}]};</li>
 *   <li>standings/pool (POST divisionid) → ScoreBoardPoolPlayMainObject: each pool with its teams
 *       ranked; standings/overall (POST divisionid = a division, or a bracket id, which is a pool id)
 *       → ScoreBoardAllStandingsMainObject, one ranked list; with leaguehaspool=1 the pool shape.
 *       A row is the team's record in the played games of that scope: W, L, T, points (3 a win,
 *       1 a tie), goalfor/goalagainst/goaldifference (volleyball counts sets), percentage, ps (place);</li>
 *   <li>brackets/list (GET eventid, id, type=division|pool) → GetBracketMainObject: the brackets
 *       are the pools of the play-off division, listed for that division and for the division whose
 *       teams go on to it (others have none); brackets/view (POST id, type) → ViewBracketsBean whose
 *       module_url is brackets/page/ID, an HTML draw made from the play-off games;</li>
 *   <li>teams/list (POST divisionid) → TeamByDivisionMainObject {data:[{id, name, seeding}]};</li>
 *   <li>myteams/get (GET eventId, token), myteams/add and myteams/delete (POST eventId, teamId,
 *       token) → MyTeamsMainObject {data:[{id, name, seeding}]}: the teams the token's user follows
 *       in that event; an unknown token is a 401.</li>
 * </ul>
 * An unknown id is answered with success false and a message (status 200, as the app reads it).
 */
public final class StandingsApi implements Api {

    @Override
    public void routes() {
        Backend.route("api/divisions/list", this::divisions);
        Backend.route("api/standings/pool", c -> standings(c, true));
        Backend.route("api/standings/overall", c -> standings(c, c.param("leaguehaspool", "").equals("1")));
        Backend.route("api/brackets/list", this::brackets);
        Backend.route("api/brackets/view", this::viewBracket);
        Backend.route("brackets/page/*", this::page);
        Backend.route("api/teams/list", this::teams);
        Backend.route("api/myteams/get", c -> myTeams(c, "get"));
        Backend.route("api/myteams/add", c -> myTeams(c, "add"));
        Backend.route("api/myteams/delete", c -> myTeams(c, "delete"));
    }

    private Object divisions(Call c) {
        String eventId = c.param("eventid", "");
        boolean playoff = c.param("isspeplayoff", "").equals("1") || c.param("type", "").equals("1");
        JsonArray data = new JsonArray();
        for (League.Division d : League.divisions(eventId)) {
            if (d.playoff != playoff) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(d.id));
            o.addProperty("name", d.name);
            o.addProperty("has_pool", d.hasPool);
            JsonArray pools = new JsonArray();
            for (League.Pool p : d.pools) {
                JsonObject po = new JsonObject();
                po.addProperty("id", p.id);
                po.addProperty("name", p.name);
                pools.add(po);
            }
            o.add("pools", pools);
            data.add(o);
        }
        return answer(data.size() > 0, data.size() > 0 ? "Divisions found"
                : playoff ? "No play-off division for this event" : "No divisions found", data);
    }

    /** The standings of a division (or of one bracket, i.e. pool), as pools or as one list. */
    private Object standings(Call c, boolean poolShape) {
        String id = c.param("divisionid", "");
        Scope s = scope(id);
        if (s == null) return answer(false, "Division not found", new JsonArray());
        JsonArray data = new JsonArray();
        if (poolShape) {
            for (League.Pool p : s.pools) {
                JsonObject o = new JsonObject();
                o.addProperty("id", p.id);
                o.addProperty("poolname", p.name);
                o.addProperty("division", s.division.name);
                o.addProperty("status", "1");
                JsonArray teams = new JsonArray();
                int place = 1;
                for (Row r : table(s, p.teams)) teams.add(r.json(place++, false));
                o.add("teams", teams);
                data.add(o);
            }
        } else {
            List<League.Team> teams = new ArrayList<>();
            for (League.Pool p : s.pools) teams.addAll(p.teams);
            int place = 1;
            for (Row r : table(s, teams)) data.add(r.json(place++, true));
        }
        return answer(data.size() > 0, data.size() > 0 ? "Standings found" : "No standings yet", data);
    }

    private Object brackets(Call c) {
        String eventId = c.param("eventid", "");
        String id = c.param("id", "");
        Scope s = scope(id);
        List<League.Pool> brackets = new ArrayList<>();
        if (s != null && (eventId.isEmpty() || s.eventId.equals(eventId))) {
            // type=division asks with a division id, type=pool with the id of one bracket.
            boolean pool = s.pools.size() == 1 && s.pools.get(0).id == intOf(id);
            if (pool == c.param("type", "division").equals("pool")) brackets = pool ? s.division.playoff ? s.pools : brackets : brackets(s);
        }
        JsonArray data = new JsonArray();
        for (League.Pool p : brackets) {
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("url", Backend.base() + "brackets/page/" + p.id);
            o.addProperty("name", p.name + " bracket");
            o.addProperty("type", "elimination");
            o.addProperty("is_publish", "1");
            o.addProperty("bracket_type", "1");
            data.add(o);
        }
        return answer(data.size() > 0, data.size() == 0 ? "No brackets found for this division"
                : data.size() == 1 ? "1 bracket found" : data.size() + " brackets found", data);
    }

    private Object viewBracket(Call c) {
        String id = c.param("id", "");
        Scope s = scope(id);
        JsonObject o = new JsonObject();
        if (s == null || !s.division.playoff || s.pools.size() != 1 || s.pools.get(0).id != intOf(id)) {
            o.addProperty("success", false);
            o.addProperty("message", "Bracket not found");
            return o;
        }
        League.Pool p = s.pools.get(0);
        o.addProperty("success", true);
        o.addProperty("message", "Bracket found");
        o.addProperty("id", p.id);
        o.addProperty("bracket_name", p.name + " bracket");
        o.addProperty("bracketType", "elimination");
        o.addProperty("is_publish", "1");
        o.addProperty("module_url", Backend.base() + "brackets/page/" + p.id);
        o.addProperty("match_3rd_place", "0");
        o.addProperty("no_of_games", String.valueOf(games(s).size()));
        o.addProperty("roundrobin_subtype", "");
        return o;
    }

    /** The bracket page: the first-round matches with their scores, then the final. */
    private Object page(Call c) {
        Scope s = scope(c.rest);
        if (s == null || !s.division.playoff || s.pools.size() != 1) return Reply.error(404, "Bracket not found");
        League.Pool p = s.pools.get(0);
        StringBuilder h = new StringBuilder("<html><head><meta name='viewport' content='width=device-width'><title>")
                .append(esc(p.name)).append(" bracket</title><style>body{font-family:sans-serif;margin:8px}"
                        + ".m{border:1px solid #999;margin:6px 0;padding:4px;width:240px}.w{font-weight:bold}</style></head><body>")
                .append("<h2>").append(esc(p.name)).append(" bracket</h2><h3>Round 1</h3>");
        List<String> winners = new ArrayList<>();
        int n = 1;
        for (League.Game g : games(s)) {
            JsonObject j = League.json(g);
            String w = winner(j);
            winners.add(w);
            h.append("<div class='m'>Match ").append(n++).append(" &middot; ").append(esc(j.get("scoredate").getAsString()))
                    .append(' ').append(esc(j.get("scoretime").getAsString())).append("<br>")
                    .append(side(j, "team1", w)).append("<br>").append(side(j, "team2", w)).append("</div>");
        }
        if (winners.size() > 1) {
            h.append("<h3>Final</h3><div class='m'>");
            for (int i = 0; i < winners.size(); i++) {
                h.append(i > 0 ? "<br>" : "").append(esc(winners.get(i) != null ? winners.get(i) : "Winner of match " + (i + 1)));
            }
            h.append("</div>");
        }
        h.append("</body></html>");
        return Reply.bytes(200, "text/html; charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object teams(Call c) {
        Scope s = scope(c.param("divisionid", ""));
        JsonArray data = new JsonArray();
        if (s != null && String.valueOf(s.division.id).equals(c.param("divisionid", ""))) {
            for (League.Pool p : s.pools) for (League.Team t : p.teams) data.add(team(t));
        }
        return answer(data.size() > 0, data.size() > 0 ? "Teams found" : "No teams found", data);
    }

    private Object myTeams(Call c, String action) {
        JsonObject user = Store.userByToken(c.param("token"));
        if (user == null) return Reply.error(401, "Unauthenticated");
        String eventId = c.param("eventId", "");
        List<JsonObject> list = Store.list("myteams:" + Store.text(user, "id") + ":" + eventId);
        boolean success = true;
        String message;
        synchronized (list) {
            if (action.equals("get")) {
                message = list.isEmpty() ? "No teams added yet" : "Teams found";
            } else {
                String teamId = c.param("teamId", "");
                League.Team t = League.team(eventId, teamId);
                JsonObject stored = null;
                for (JsonObject o : list) if (Store.text(o, "teamid").equals(teamId)) stored = o;
                if (t == null) {
                    success = false;
                    message = "Team not found in this event";
                } else if (action.equals("add")) {
                    success = stored == null;
                    if (success) {
                        JsonObject o = new JsonObject();
                        o.addProperty("teamid", teamId);
                        list.add(o);
                    }
                    message = success ? t.name + " added to my teams" : t.name + " is already in my teams";
                } else {
                    success = stored != null;
                    if (success) list.remove(stored);
                    message = success ? t.name + " removed from my teams" : t.name + " is not in my teams";
                }
            }
            JsonArray data = new JsonArray();
            for (JsonObject o : list) {
                League.Team t = League.team(eventId, Store.text(o, "teamid"));
                if (t != null) data.add(team(t));
            }
            return answer(success, message, data);
        }
    }

    // ---- the scope of a division or bracket id, and standings tables ----

    /** A division with all its pools, or (for a pool id) the division with just that pool. */
    private static final class Scope {
        String eventId;
        League.Division division;
        final List<League.Pool> pools = new ArrayList<>();
    }

    private static Scope scope(String id) {
        String eventId = League.eventOf(id);
        if (eventId == null) return null;
        for (League.Division d : League.divisions(eventId)) {
            Scope s = new Scope();
            s.eventId = eventId;
            s.division = d;
            if (String.valueOf(d.id).equals(id)) {
                s.pools.addAll(d.pools);
                return s;
            }
            for (League.Pool p : d.pools) {
                if (String.valueOf(p.id).equals(id)) {
                    s.pools.add(p);
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * The brackets (play-off pools) of a scope: the play-off division's own, or, for the division
     * whose teams go on to the play-offs, the play-off division's. Other divisions have none.
     */
    private static List<League.Pool> brackets(Scope s) {
        if (s.division.playoff) return s.pools;
        for (League.Division d : League.divisions(s.eventId)) {
            if (d.playoff && !d.teams.isEmpty() && d.teams.get(0).division == s.division) return d.pools;
        }
        return new ArrayList<>();
    }

    /** The games of the scope: those of its division within its pools. */
    private static List<League.Game> games(Scope s) {
        List<League.Game> list = new ArrayList<>();
        for (League.Game g : League.games(s.eventId)) {
            if (g.division == s.division && s.pools.contains(g.pool)) list.add(g);
        }
        return list;
    }

    private static final class Row {
        final League.Team team;
        /** The team's pool in the scope (a play-off team's regular pool is another). */
        final League.Pool pool;
        int w, l, t, goalFor, goalAgainst, played;

        Row(League.Team team, League.Pool pool) {
            this.team = team;
            this.pool = pool;
        }

        int points() {
            return 3 * w + t;
        }

        JsonObject json(int place, boolean overall) {
            JsonObject o = new JsonObject();
            if (overall) o.addProperty("id", team.id);
            else o.addProperty("id", String.valueOf(team.id));
            o.addProperty("name", team.name);
            o.addProperty("seeding", String.valueOf(team.seeding));
            o.addProperty("finalseeding", String.valueOf(place));
            o.addProperty("ps", String.valueOf(place));
            o.addProperty("status", "1");
            o.addProperty("poolname", pool.name);
            o.addProperty("imageurl", team.image);
            o.addProperty("W", String.valueOf(w));
            o.addProperty("L", String.valueOf(l));
            o.addProperty("T", String.valueOf(t));
            o.addProperty("points", String.valueOf(points()));
            o.addProperty("total_matches", String.valueOf(played));
            o.addProperty("percentage", played == 0 ? ".000" : String.format(Locale.US, "%.3f", (w + t / 2.0) / played).replaceFirst("^0", ""));
            o.addProperty("goalfor", String.valueOf(goalFor));
            o.addProperty("goalagainst", String.valueOf(goalAgainst));
            o.addProperty("goaldifference", (goalFor > goalAgainst ? "+" : "") + (goalFor - goalAgainst));
            o.addProperty("overtime", "0");
            o.addProperty("paneltykick", "0");
            return o;
        }
    }

    /** The teams' records in the played games of the scope, best first (points, difference, for, seed). */
    private static List<Row> table(Scope s, List<League.Team> teams) {
        Map<League.Team, Row> rows = new LinkedHashMap<>();
        for (League.Pool p : s.pools) for (League.Team t : p.teams) if (teams.contains(t)) rows.put(t, new Row(t, p));
        for (League.Game g : games(s)) {
            JsonObject j = League.json(g);
            if (!j.get("status").getAsString().equals("1")) continue;
            int s1 = intOf(j.get("team1score").getAsString()), s2 = intOf(j.get("team2score").getAsString());
            record(rows.get(g.team1), s1, s2);
            record(rows.get(g.team2), s2, s1);
        }
        List<Row> list = new ArrayList<>(rows.values());
        list.sort(Comparator.comparingInt(Row::points).reversed()
                .thenComparing(Comparator.comparingInt((Row r) -> r.goalFor - r.goalAgainst).reversed())
                .thenComparing(Comparator.comparingInt((Row r) -> r.goalFor).reversed())
                .thenComparingInt(r -> r.team.seeding));
        return list;
    }

    /** The teams of a pool in the order of its standings. */
    static List<League.Team> ranked(String eventId, League.Division division, League.Pool pool) {
        Scope s = new Scope();
        s.eventId = eventId;
        s.division = division;
        s.pools.add(pool);
        List<League.Team> teams = new ArrayList<>();
        for (Row r : table(s, pool.teams)) teams.add(r.team);
        return teams;
    }

    private static void record(Row r, int own, int other) {
        if (r == null) return;
        r.played++;
        r.goalFor += own;
        r.goalAgainst += other;
        if (own > other) r.w++;
        else if (own < other) r.l++;
        else r.t++;
    }

    // ---- small helpers ----

    private static String winner(JsonObject j) {
        if (!j.get("status").getAsString().equals("1")) return null;
        int s1 = intOf(j.get("team1score").getAsString()), s2 = intOf(j.get("team2score").getAsString());
        return s1 == s2 ? null : j.get(s1 > s2 ? "team1name" : "team2name").getAsString();
    }

    private static String side(JsonObject j, String k, String winner) {
        String name = j.get(k + "name").getAsString();
        String score = j.get(k + "score").getAsString();
        return (name.equals(winner) ? "<span class='w'>" : "<span>") + esc(name) + (score.isEmpty() ? "" : " " + score) + "</span>";
    }

    private static JsonObject team(League.Team t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("seeding", String.valueOf(t.seeding));
        return o;
    }

    private static JsonObject answer(boolean success, String message, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
