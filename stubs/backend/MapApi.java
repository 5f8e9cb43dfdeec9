// Backend stand-in (replaces the app's remote API server and Google's Directions API for local runs
// and tests): the games on one field of an event (the event map's field pins) and driving routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * schedule/field (POST eventid, fieldnumber, [locationid], ispublicside, timezone_offset_minutes)
 * → ScoreBoardViewScheduleMainObject {success, message, data:[League.json rows]}: the event's games
 * on that field, dates and times moved to the offset; none is success false with a message.
 * maps/api/directions/json (GET origin=lat,lng, destination=lat,lng, mode, key) → the Directions
 * API's answer {status, routes:[{summary, overview_polyline, legs:[{distance, duration,
 * start/end_location, steps:[{distance, duration, start/end_location, polyline, travel_mode}]}]}]}:
 * one leg along a street grid, first east or west on the origin's latitude, then north or south,
 * each step's points in Google's encoded polyline form, distance in metres (text in km or m as
 * Google writes it) and duration at city driving speed. No key is REQUEST_DENIED, a missing or
 * unreadable point INVALID_REQUEST, points farther apart than any road goes ZERO_RESULTS.
 */
public final class MapApi implements Api {

    /** City driving, metres per second (about 40 km/h). */
    private static final double SPEED = 11.1;
    /** Farther apart than this (metres) there is no road between the points. */
    private static final double LONGEST_ROUTE = 3_000_000;
    private static final double EARTH_RADIUS = 6_371_000;

    @Override
    public void routes() {
        Backend.route("api/schedule/field", this::field);
        Backend.route("maps/api/directions/json", this::directions);
    }

    private Object field(Call c) {
        String field = c.param("fieldnumber", "");
        int offset = c.intParam("timezone_offset_minutes", Integer.MIN_VALUE);
        JsonArray data = new JsonArray();
        for (League.Game g : League.games(c.param("eventid", ""))) {
            if (!g.field.equals(field)) continue;
            JsonObject row = League.json(g);
            if (offset != Integer.MIN_VALUE) {
                LocalDateTime at = g.start.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.ofTotalSeconds(offset * 60)).toLocalDateTime();
                row.addProperty("scoredate", at.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
                row.addProperty("scoretime", at.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
            }
            data.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", data.size() > 0);
        o.addProperty("message", data.size() > 0 ? "Matches found" : "No matches on field " + field);
        o.add("data", data);
        return o;
    }

    private Object directions(Call c) {
        JsonObject o = new JsonObject();
        JsonArray routes = new JsonArray();
        o.add("routes", routes);
        double[] from = point(c.param("origin", "")), to = point(c.param("destination", ""));
        if (c.param("key", "").isEmpty()) {
            o.addProperty("status", "REQUEST_DENIED");
            o.addProperty("error_message", "You must use an API key to authenticate each request.");
            return o;
        }
        // Google also accepts addresses and place names as origin and destination, but this stub
        // reads only "lat,lng", so any other text ends here as INVALID_REQUEST.
        if (from == null || to == null) {
            o.addProperty("status", "INVALID_REQUEST");
            return o;
        }
        if (metres(from, to) > LONGEST_ROUTE) {
            o.addProperty("status", "ZERO_RESULTS");
            return o;
        }
        double[] corner = {from[0], to[1]};
        JsonArray steps = new JsonArray();
        List<double[]> way = new ArrayList<>();
        double total = 0;
        for (double[][] part : new double[][][] {{from, corner}, {corner, to}}) {
            double length = metres(part[0], part[1]);
            if (length < 1 && steps.size() > 0) continue;
            List<double[]> points = new ArrayList<>();
            for (int i = 0; i <= 10; i++) {
                points.add(new double[] {part[0][0] + (part[1][0] - part[0][0]) * i / 10, part[0][1] + (part[1][1] - part[0][1]) * i / 10});
            }
            if (!way.isEmpty()) way.remove(way.size() - 1);
            way.addAll(points);
            JsonObject step = new JsonObject();
            step.add("distance", distance(length));
            // Duration here is always at driving speed and mode is passed through without a check,
            // while Google times walking, cycling and transit routes at their own speeds.
            step.add("duration", duration(length));
            step.add("start_location", location(part[0]));
            step.add("end_location", location(part[1]));
            step.add("polyline", polyline(points));
            step.addProperty("travel_mode", c.param("mode", "DRIVING").toUpperCase(Locale.US));
            steps.add(step);
            total += length;
        }
        JsonObject leg = new JsonObject();
        leg.add("distance", distance(total));
        leg.add("duration", duration(total));
        leg.add("start_location", location(from));
        leg.add("end_location", location(to));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.addProperty("summary", "Street grid");
        route.add("overview_polyline", polyline(way));
        route.add("legs", legs);
        routes.add(route);
        o.addProperty("status", "OK");
        return o;
    }

    /** "lat,lng" → {lat, lng}; null when it is not two numbers in range. */
    private static double[] point(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[] {lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    /** As Google writes it in metric: "850 m", "12.3 km". */
    private static JsonObject distance(double metres) {
        JsonObject o = new JsonObject();
        long m = Math.round(metres);
        o.addProperty("text", m < 1000 ? m + " m" : String.format(Locale.US, "%.1f km", m / 1000.0));
        o.addProperty("value", m);
        return o;
    }

    /** As Google writes it: "1 min", "25 mins", "1 hour 5 mins". */
    private static JsonObject duration(double metres) {
        JsonObject o = new JsonObject();
        long seconds = Math.round(metres / SPEED);
        long minutes = Math.max(1, Math.round(seconds / 60.0)), hours = minutes / 60;
        String mins = (minutes % 60) + ((minutes % 60) == 1 ? " min" : " mins");
        String text = hours == 0 ? mins : hours + (hours == 1 ? " hour" : " hours") + (minutes % 60 == 0 ? "" : " " + mins);
        o.addProperty("text", text);
        o.addProperty("value", seconds);
        return o;
    }

    private static JsonObject location(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    /** {"points": the points in Google's encoded polyline form (1e-5 degrees, deltas, 5-bit chunks)}. */
    private static JsonObject polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        JsonObject o = new JsonObject();
        o.addProperty("points", out.toString());
        return o;
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
