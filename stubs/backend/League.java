// Backend stand-in: the competition of each event (divisions, pools, teams, games), made the same
// way every time from the event's data (sport, dates, fields, score type) and from data/league.json,
// so that schedules, standings, brackets, my teams and the calendar all tell one story.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class League {

    public static final class Team {
        public int id, seeding;
        public String name, image;
        public Division division;
        public Pool pool;
    }

    public static final class Pool {
        public int id;
        public String name;
        public final List<Team> teams = new ArrayList<>();
    }

    public static final class Division {
        public int id;
        public String name;
        /** "1" when the division plays in pools first. */
        public String hasPool;
        /** True for the play-off division (asked for with isspeplayoff=1). */
        public boolean playoff;
        public final List<Pool> pools = new ArrayList<>();
        public final List<Team> teams = new ArrayList<>();
    }

    public static final class Game {
        public int id;
        public Team team1, team2;
        public Division division;
        public Pool pool;
        public LocalDateTime start;
        public String field;
        /** Points per period of each team; answered only once the game is played. */
        public int[] periods1 = new int[0], periods2 = new int[0];

        public boolean played() {
            return start.isBefore(LocalDateTime.now());
        }

        public int total(int[] p) {
            int t = 0;
            for (int v : p) t += v;
            return t;
        }
    }

    private static final Map<String, List<Division>> DIVISIONS = new LinkedHashMap<>();
    private static final Map<String, List<Game>> GAMES = new LinkedHashMap<>();

    private League() {
    }

    /** Divisions of the event (play-off division included when the event has play-offs). */
    public static synchronized List<Division> divisions(String eventId) {
        if (!DIVISIONS.containsKey(eventId)) build(eventId);
        return DIVISIONS.get(eventId);
    }

    /** All games of the event, in start order. */
    public static synchronized List<Game> games(String eventId) {
        if (!GAMES.containsKey(eventId)) build(eventId);
        return GAMES.get(eventId);
    }

    public static Team team(String eventId, String teamId) {
        for (Division d : divisions(eventId)) for (Team t : d.teams) if (String.valueOf(t.id).equals(teamId)) return t;
        return null;
    }

    /** The event that owns a division or team id (ids start with the event id). */
    public static String eventOf(String id) {
        for (JsonObject e : EventsApi.events()) {
            String ev = EventsApi.s(e, "eventid");
            if (id != null && id.startsWith(ev) && !divisions(ev).isEmpty()) return ev;
        }
        return null;
    }

    private static void build(String eventId) {
        List<Division> divisions = new ArrayList<>();
        List<Game> games = new ArrayList<>();
        DIVISIONS.put(eventId, divisions);
        GAMES.put(eventId, games);
        JsonObject event = EventsApi.event(eventId);
        if (event == null || EventsApi.s(event, "eventmethod").equalsIgnoreCase("Other")) return;
        JsonObject data = Data.object("league");
        JsonArray names = data.getAsJsonArray("teams");
        JsonArray divisionNames = data.getAsJsonArray("divisions");
        int eventNo = Integer.parseInt(eventId);
        boolean tournament = EventsApi.s(event, "eventmethod").equalsIgnoreCase("Tournament");
        for (int d = 0; d < 2; d++) {
            Division division = new Division();
            division.id = eventNo * 10 + d + 1;
            division.name = divisionNames.get(d).getAsString();
            // Tournaments play pools in every division; leagues only in the first one.
            division.hasPool = tournament || d == 0 ? "1" : "0";
            int poolCount = division.hasPool.equals("1") ? 2 : 1;
            for (int p = 0; p < poolCount; p++) {
                Pool pool = new Pool();
                pool.id = division.id * 10 + p + 1;
                pool.name = division.hasPool.equals("1") ? "Pool " + (char) ('A' + p) : division.name;
                for (int t = 0; t < 4; t++) {
                    Team team = new Team();
                    int n = d * 8 + p * 4 + t;
                    team.id = eventNo * 100 + n + 1;
                    team.name = names.get((n + eventNo) % names.size()).getAsString();
                    team.image = Backend.base() + "img/team-" + team.id + ".png?color=" + colour(team.id) + "&shape=circle";
                    team.division = division;
                    team.pool = pool;
                    team.seeding = t + 1;
                    pool.teams.add(team);
                    division.teams.add(team);
                }
                division.pools.add(pool);
            }
            divisions.add(division);
        }
        schedule(event, divisions, games);
        if (hasFeature(event, "playoffs")) {
            Division playoff = new Division();
            playoff.id = eventNo * 10 + 9;
            playoff.name = data.get("playoff").getAsString();
            playoff.hasPool = "0";
            playoff.playoff = true;
            Pool pool = new Pool();
            pool.id = playoff.id * 10 + 1;
            pool.name = playoff.name;
            // The two leaders of each pool of the first division, by its standings, go on to the play-offs.
            for (Pool p : divisions.get(0).pools) {
                List<Team> ranked = StandingsApi.ranked(eventId, divisions.get(0), p);
                for (int i = 0; i < 2 && i < ranked.size(); i++) {
                    Team t = ranked.get(i);
                    pool.teams.add(t);
                    playoff.teams.add(t);
                }
            }
            playoff.pools.add(pool);
            divisions.add(playoff);
            List<Game> finals = new ArrayList<>();
            LocalDate end = Data.day(EventsApi.s(event, "enddate"));
            for (int i = 0; i + 1 < pool.teams.size(); i += 2) {
                finals.add(game(event, games.size() + finals.size() + 1, pool.teams.get(i), pool.teams.get(pool.teams.size() - 1 - i),
                        playoff, pool, end.atTime(LocalTime.of(10 + i, 0)), "1"));
            }
            games.addAll(finals);
        }
        games.sort((a, b) -> a.start.compareTo(b.start));
    }

    /** Round robin inside every pool, spread over the event's days, fields and hours. */
    private static void schedule(JsonObject event, List<Division> divisions, List<Game> games) {
        LocalDate start = Data.day(EventsApi.s(event, "startdate"));
        LocalDate end = Data.day(EventsApi.s(event, "enddate"));
        int fields = Math.max(1, event.has("fields") ? event.get("fields").getAsInt() : 1);
        List<Team[]> pairs = new ArrayList<>();
        List<Pool> pairPools = new ArrayList<>();
        for (Division d : divisions) {
            for (Pool p : d.pools) {
                for (int i = 0; i < p.teams.size(); i++) {
                    for (int j = i + 1; j < p.teams.size(); j++) {
                        pairs.add(new Team[]{p.teams.get(i), p.teams.get(j)});
                        pairPools.add(p);
                    }
                }
            }
        }
        long days = Math.max(1, end.toEpochDay() - start.toEpochDay());
        int rounds = Math.max(1, (pairs.size() + fields * 3 - 1) / (fields * 3));
        for (int k = 0; k < pairs.size(); k++) {
            int round = k / (fields * 3);
            int slot = k % (fields * 3);
            LocalDate day = start.plusDays(round * days / rounds);
            LocalDateTime at = day.atTime(LocalTime.of(9 + (slot / fields) * 2, (slot % 2) * 30));
            Team[] pair = pairs.get(k);
            games.add(game(event, k + 1, pair[0], pair[1], pair[0].division, pairPools.get(k), at, String.valueOf(slot % fields + 1)));
        }
    }

    private static Game game(JsonObject event, int n, Team a, Team b, Division d, Pool p, LocalDateTime at, String field) {
        Game g = new Game();
        g.id = Integer.parseInt(EventsApi.s(event, "eventid")) * 1000 + n;
        g.team1 = a;
        g.team2 = b;
        g.division = d;
        g.pool = p;
        g.start = at;
        g.field = field;
        int periods = periods(event);
        g.periods1 = new int[periods];
        g.periods2 = new int[periods];
        for (int i = 0; i < periods; i++) {
            // Scores follow from the ids, so a game always ends the same way, whenever its start
            // passes. Quarters take 7: four quarters mod 4 would run through every residue, so every
            // game would end 6-6.
            g.periods1[i] = (a.id * 7 + b.id * 3 + i * 5 + g.id) % (periods == 1 ? 6 : periods == 4 ? 7 : 4);
            g.periods2[i] = (b.id * 5 + a.id * 11 + i * 3 + g.id) % (periods == 1 ? 6 : periods == 4 ? 7 : 4);
        }
        if (EventsApi.s(event, "eventsportid").equals("4")) volleyball(g);
        return g;
    }

    /** Volleyball plays sets to 25: the winner of each set takes 25, the loser fewer. */
    private static void volleyball(Game g) {
        for (int i = 0; i < g.periods1.length; i++) {
            boolean first = (g.team1.id + g.team2.id + i + g.id) % 3 != 0;
            int other = 15 + (g.id + i) % 9;
            g.periods1[i] = first ? 25 : other;
            g.periods2[i] = first ? other : 25;
        }
    }

    /** Periods per game from the score type: total 1, halves 2, quarters 4, volleyball 3 sets. */
    public static int periods(JsonObject event) {
        if (EventsApi.s(event, "eventsportid").equals("4")) return 3;
        switch (EventsApi.s(event, "scoretype")) {
            case "halves":
                return 2;
            case "quater":
                return 4;
            default:
                return 1;
        }
    }

    /** The game in the shape of the app's ScoreBoardViewScheduleData. */
    public static JsonObject json(Game g) {
        JsonObject o = new JsonObject();
        boolean played = g.played();
        int t1 = g.total(g.periods1), t2 = g.total(g.periods2);
        o.addProperty("id", g.id);
        o.addProperty("scoredate", g.start.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        o.addProperty("scoretime", g.start.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
        o.addProperty("fieldname", g.field);
        o.addProperty("matchnumber", String.valueOf(g.id % 1000));
        o.addProperty("status", played ? "1" : "0");
        o.addProperty("timeupdated", "0");
        o.addProperty("type", g.division.playoff ? "playoff" : "pool");
        o.addProperty("divisionid", String.valueOf(g.division.id));
        o.addProperty("divisionname", g.division.name);
        o.addProperty("poolid", String.valueOf(g.pool.id));
        o.addProperty("poolname", g.pool.name);
        o.addProperty("locks", "0");
        boolean volley = g.periods1.length == 3 && (t1 > 40 || t2 > 40);
        int wins1 = 0, wins2 = 0;
        for (int i = 0; i < g.periods1.length; i++) {
            if (g.periods1[i] > g.periods2[i]) wins1++;
            else if (g.periods2[i] > g.periods1[i]) wins2++;
        }
        team(o, "team1", g.team1, played, volley ? wins1 : t1, g.periods1, wins1, played && (volley ? wins1 > wins2 : t1 > t2) ? 3 : played && t1 == t2 ? 1 : 0);
        team(o, "team2", g.team2, played, volley ? wins2 : t2, g.periods2, wins2, played && (volley ? wins2 > wins1 : t2 > t1) ? 3 : played && t1 == t2 ? 1 : 0);
        o.add("referee", new JsonArray());
        o.add("scorekeeper", new JsonArray());
        return o;
    }

    private static void team(JsonObject o, String k, Team t, boolean played, int score, int[] periods, int wins, int points) {
        o.addProperty(k + "id", String.valueOf(t.id));
        o.addProperty(k + "name", t.name);
        o.addProperty(k + "image", t.image);
        o.addProperty(k + "score", played ? String.valueOf(score) : "");
        o.addProperty(k + "point", played ? String.valueOf(points) : "");
        o.addProperty(k + "overtimescore", played ? "0" : "");
        o.addProperty(k + "pkscore", played ? "0" : "");
        o.addProperty(k + "wins", played ? String.valueOf(wins) : "");
        String[] h = {"h1", "h2"}, q = {"q1", "q2", "q3", "q4"}, v = {"v1", "v2", "v3", "v4", "v5"};
        for (int i = 0; i < h.length; i++) o.addProperty(k + h[i], played && periods.length == 2 ? String.valueOf(periods[i]) : "");
        for (int i = 0; i < q.length; i++) o.addProperty(k + q[i], played && periods.length == 4 ? String.valueOf(periods[i]) : "");
        for (int i = 0; i < v.length; i++) o.addProperty(k + v[i], played && periods.length == 3 && i < 3 ? String.valueOf(periods[i]) : "");
        o.addProperty(k + "t", played ? String.valueOf(score) : "");
    }

    static boolean hasFeature(JsonObject event, String feature) {
        if (!event.has("features")) return false;
        for (JsonElement f : event.getAsJsonArray("features")) if (f.getAsString().equals(feature)) return true;
        return false;
    }

    private static String colour(int id) {
        String[] c = {"1E88E5", "43A047", "E53935", "FB8C00", "8E24AA", "00897B", "6D4C41", "3949AB"};
        return c[id % c.length];
    }
}
