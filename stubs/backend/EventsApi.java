// Backend stand-in (replaces the app's remote API server for local runs and tests): events list,
// event detail (menus, map shapes) and favourites, from data/events.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * events/list (GET; type current|future|past|favorite|default, eventmethod, appid, page|currentpage,
 * length) → CurrentEvent_MainObjectBean; without a type it is the app's history, its past events; events/detail (POST eventid, userid/token) →
 * EventDetail_MainObjectBean; events/favourite (POST token, eventid) toggles a favourite.
 */
public final class EventsApi implements Api {

    /** The menus that an event with its own URLs (ownurls.hasownurls "1") links to them, and the URL of each. */
    private static final Map<String, String> OWN_URLS = Map.of("teams_divisions", "divteamsurl", "schedulescores", "scheduleurl",
            "standings", "standingurl", "brackets", "bracketurl");

    @Override
    public void routes() {
        Backend.route("api/events/list", this::list);
        Backend.route("api/events/detail", this::detail);
        Backend.route("api/events/favourite", this::favourite);
    }

    /** All events of the data file, dates filled in for today. */
    public static List<JsonObject> events() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.object("events").getAsJsonArray("events")) list.add(e.getAsJsonObject());
        return list;
    }

    /** The event with that id, or null. */
    public static JsonObject event(String eventId) {
        for (JsonObject e : events()) if (s(e, "eventid").equals(eventId)) return e;
        return null;
    }

    /** The caller's user id: the user of a known token, else the userid parameter ("" if none). */
    static String callerId(Call c) {
        JsonObject user = Store.userByToken(c.param("token"));
        return user != null ? s(user, "id") : c.param("userid", "");
    }

    private Object list(Call c) {
        String type = c.param("type", "");
        String method = c.param("eventmethod", "");
        String appId = c.param("appid", "");
        Set<String> favourites = Store.favourites(callerId(c));
        if (type.equals("favorite") && Store.userByToken(c.param("token")) == null) {
            return Reply.error(401, "Unauthenticated");
        }
        LocalDate today = LocalDate.now();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject e : events()) {
            LocalDate start = Data.day(s(e, "startdate")), end = Data.day(s(e, "enddate"));
            if (!appId.isEmpty() && !s(e, "appid").equals(appId)) continue;
            if (!method.isEmpty() && !s(e, "eventmethod").equalsIgnoreCase(method)) continue;
            boolean keep;
            switch (type) {
                case "current": keep = !start.isAfter(today) && !end.isBefore(today); break;
                case "future": keep = start.isAfter(today); break;
                case "past":
                case "": keep = end.isBefore(today); break;
                case "favorite": keep = favourites.contains(s(e, "eventid")); break;
                case "default": keep = e.has("default") && e.get("default").getAsBoolean(); break;
                default: keep = true;
            }
            if (keep) chosen.add(e);
        }
        Comparator<JsonObject> order = Comparator.comparing((JsonObject e) -> s(e, "startdate")).thenComparing(e -> s(e, "eventname"));
        if (type.equals("past") || type.isEmpty()) order = Comparator.comparing((JsonObject e) -> s(e, "enddate")).reversed().thenComparing(e -> s(e, "eventname"));
        chosen.sort(order);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : chosen) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"eventid", "eventname", "city", "state", "location", "startdate", "enddate"}) row.add(key, e.get(key));
            row.add("eventImage", e.get("eventlogo"));
            row.addProperty("favorite", favourites.contains(s(e, "eventid")) ? "1" : "0");
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", rows.isEmpty() ? "No events found" : "Events found");
        o.add("data", Data.page(rows, c, 25));
        return o;
    }

    private Object favourite(Call c) {
        JsonObject user = Store.userByToken(c.param("token"));
        if (user == null) return Reply.error(401, "Unauthenticated");
        String eventId = c.param("eventid", "");
        if (event(eventId) == null) return Reply.error(404, "Event not found");
        boolean now = Store.toggleFavourite(s(user, "id"), eventId);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", now ? "Event added to favourites" : "Event removed from favourites");
        o.addProperty("favorite", now ? "1" : "0");
        return o;
    }

    private Object detail(Call c) {
        String eventId = c.param("eventid", "");
        JsonObject e = event(eventId);
        JsonObject o = new JsonObject();
        JsonArray data = new JsonArray();
        o.addProperty("success", e != null);
        o.addProperty("message", e != null ? "Event found" : "Event not found");
        o.add("data", data);
        if (e == null) return o;
        JsonObject file = Data.object("events");
        JsonArray features = e.has("features") ? e.getAsJsonArray("features") : new JsonArray();
        JsonObject d = new JsonObject();
        d.addProperty("id", Integer.parseInt(eventId));
        d.addProperty("eventid", eventId);
        d.addProperty("username", s(e, "email").replaceFirst("@.*", ""));
        for (String key : new String[] {"eventname", "eventsportid", "eventmethod", "eventlogo", "maptype", "defaultzoom",
                "scoretype", "location", "address", "director", "email", "phone", "website", "price", "registrationfee",
                "teams", "attends", "startdate", "enddate"}) {
            d.add(key, e.get(key));
        }
        d.add("eventcity", e.get("city"));
        d.add("eventstate", e.get("state"));
        d.add("eventzip", e.get("zip"));
        d.add("eventcountry", e.get("country"));
        d.add("eventdesc", e.get("description"));
        d.add("eventnotes", e.get("notes"));
        d.add("eventregisterlink", e.get("registerlink"));
        d.add("rules", e.has("rules") ? e.get("rules") : file.getAsJsonObject("rules").get(s(e, "eventsportid")));
        d.addProperty("isplayOffcreated", features.contains(new JsonPrimitive("playoffs")) ? "1" : "0");
        d.addProperty("ispublic", "1");
        d.addProperty("isgroup", "0");
        d.addProperty("pinstatus", "1");
        d.addProperty("adprice", "0");
        d.addProperty("comissions", "0");
        d.addProperty("sponsslider", "1");
        d.addProperty("updatedon", Data.date(0));
        d.addProperty("favorite", Store.favourites(callerId(c)).contains(eventId));
        JsonObject own = new JsonObject();
        own.addProperty("hasownurls", "0");
        for (String key : new String[] {"bracketurl", "divteamsurl", "scheduleurl", "standingurl"}) own.addProperty(key, "");
        d.add("ownurls", e.has("ownurls") ? e.get("ownurls") : own);
        d.add("menus", menus(file, e, features));
        new Venue(e, file.getAsJsonObject("layout"), sportSize(s(e, "eventsportid"))).addShapes(d);
        data.add(d);
        return o;
    }

    private static JsonArray menus(JsonObject file, JsonObject e, JsonArray features) {
        JsonArray menus = new JsonArray();
        String method = s(e, "eventmethod");
        JsonObject ownUrls = e.has("ownurls") ? e.getAsJsonObject("ownurls") : new JsonObject();
        for (JsonElement m : file.getAsJsonObject("menus").getAsJsonArray(method)) {
            JsonObject item = m.getAsJsonObject();
            if (item.has("when") && !features.contains(item.get("when"))) continue;
            // An event with its own URLs links these menus to its own pages.
            String own = s(ownUrls, "hasownurls").equals("1") ? s(ownUrls, OWN_URLS.getOrDefault(s(item, "menuid"), "")) : "";
            boolean link = item.has("link") || !own.isEmpty();
            JsonObject menu = new JsonObject();
            menu.add("menuid", item.get("menuid"));
            menu.add("menuname", item.get("menuname"));
            menu.addProperty("haslink", link ? "1" : item.has("haslink") ? s(item, "haslink") : "0");
            menu.addProperty("menulink", !own.isEmpty() ? own : link ? s(item, "link") + "-" + s(e, "eventid") : "");
            menu.addProperty("menutype", link ? "custom" : "default");
            menu.addProperty("sorting", String.valueOf(menus.size() + 1));
            menus.add(menu);
        }
        return menus;
    }

    /** The first size of the sport: {sizeid, length, width} in metres (size "LxW"). */
    private static String[] sportSize(String sportId) {
        for (JsonElement sp : Data.array("sports")) {
            JsonObject sport = sp.getAsJsonObject();
            if (s(sport, "sportid").equals(sportId) && sport.getAsJsonArray("sizes").size() > 0) {
                JsonObject size = sport.getAsJsonArray("sizes").get(0).getAsJsonObject();
                String[] lw = s(size, "size").split("x");
                return new String[] {s(size, "sizeid"), lw[0], lw[1]};
            }
        }
        return new String[] {"", "60", "40"};
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Map shapes laid out around the venue's lat/lng in metres: fields in two columns north of the
     * rally point, parking to the south, with lines, areas, a tent, a label and an overlay. Points are
     * "lat lng", lists of points are joined with ",".
     */
    private static final class Venue {
        final double lat, lng;
        final JsonObject e, layout;
        final String sportId, sizeId;
        final double length, width;
        final int fields;

        Venue(JsonObject e, JsonObject layout, String[] size) {
            this.e = e;
            this.layout = layout;
            this.lat = e.get("lat").getAsDouble();
            this.lng = e.get("lng").getAsDouble();
            this.sportId = s(e, "eventsportid");
            this.sizeId = size[0];
            this.length = Double.parseDouble(size[1]);
            this.width = Double.parseDouble(size[2]);
            this.fields = e.has("fields") ? e.get("fields").getAsInt() : 0;
        }

        /** "lat lng" of the point x metres east and y metres north of the venue. */
        String p(double x, double y) {
            double la = lat + y / 111320.0, ln = lng + x / (111320.0 * Math.cos(Math.toRadians(lat)));
            return String.format(java.util.Locale.US, "%.6f %.6f", la, ln);
        }

        String box(double x1, double y1, double x2, double y2) {
            return String.join(",", p(x1, y2), p(x2, y2), p(x2, y1), p(x1, y1));
        }

        double fieldX(int i) {
            return (i % 2 == 0 ? -1 : 1) * (width / 2 + 6);
        }

        double fieldY(int i) {
            return 40 + length / 2 + (i / 2) * (length + 12);
        }

        void addShapes(JsonObject d) {
            JsonArray polygons = new JsonArray(), points = new JsonArray();
            points.add(point("1", p(0, 0), "rally", s(e, "location")));
            points.add(point("2", p(0, -80), "parking", s(layout, "parking")));
            for (int i = 0; i < fields; i++) {
                double x = fieldX(i), y = fieldY(i);
                JsonObject poly = new JsonObject();
                poly.addProperty("polygonid", String.valueOf(i + 1));
                poly.addProperty("sportid", sportId);
                poly.addProperty("sizeid", sizeId);
                poly.addProperty("polygon", box(x - width / 2, y - length / 2, x + width / 2, y + length / 2));
                poly.addProperty("degree", "0");
                polygons.add(poly);
                points.add(point(String.valueOf(i + 3), p(x, y), String.valueOf(i + 1), s(layout, "field") + " " + (i + 1)));
            }
            double top = fields > 0 ? fieldY(fields - 1) + length / 2 + 15 : 60;
            double side = fields > 0 ? width + 30 : 70;
            d.add("polygons", polygons);
            d.add("points", points);
            d.add("ewmarker", one(obj("pointsid", "1", "points", p(-40, 0), "pinname", "event")));
            d.add("areas", list(
                    obj("areaid", "1", "area", box(-35, -95, 35, -65), "areacolor", s(layout, "parkingcolor"), "isback", "0"),
                    obj("areaid", "2", "area", box(-side - 25, 20, -side, top), "areacolor", s(layout, "spectatorcolor"), "isback", "1")));
            d.add("eventlines", one(obj("lineid", "1", "eventlines",
                    String.join(",", p(-side - 30, -100), p(side + 5, -100), p(side + 5, top + 5), p(-side - 30, top + 5), p(-side - 30, -100)))));
            d.add("measurelines", one(obj("measureid", "1", "measurelines", String.join(",", p(side, 40), p(side, 40 + (fields > 0 ? length : 50))))));
            d.add("highlighterlines", one(obj("highlighterid", "1", "highlighterlines", String.join(",", p(0, -65), p(0, -40), p(0, 0)))));
            JsonObject path = obj("lineid", "1", "polylines", String.join(",", p(0, 0), p(0, 20), p(0, 40)),
                    "color", s(layout, "pathcolor"), "width", "4");
            path.addProperty("id", 1);
            d.add("polylines", one(path));
            JsonObject tent = obj("rctid", "1", "rct_bounds", box(20, -10, 40, 10), "rct_color", s(layout, "tentcolor"), "rct_angle", "0");
            tent.addProperty("id", 1);
            d.add("rectangles", one(tent));
            String[] at = p(30, 0).split(" ");
            JsonObject label = obj("lbl_id", "1", "lbl_text", s(layout, "label"), "lbl_fontsize", "12", "lbl_textcolor", "#FFFFFF",
                    "lbl_bgcolor", s(layout, "tentcolor"), "lbl_width", "90", "lbl_height", "30", "lbl_latitude", at[0],
                    "lbl_longitude", at[1], "point", p(30, 0), "pinname", "label", "lbl_fontfamily", s(layout, "font"),
                    "lbl_shadowcolor", "#000000", "lbl_shadowsize", "0");
            label.addProperty("id", 1);
            d.add("labels", one(label));
            String[] gate = p(0, -40).split(" ");
            String[] c1 = p(-20, -45).split(" "), c2 = p(20, -35).split(" ");
            JsonObject overlay = obj("ovr_id", "1", "ovr_text", s(layout, "overlay"), "ovr_angle", "0", "ovr_width", "160",
                    "ovr_height", "40", "ovr_fontsize", "14", "ovr_bgcolor", "#FFFFFF", "ovr_textcolor", "#212121",
                    "ovr_shadowcolor", "#000000", "ovr_shadowsize", "0", "ovrbounds", String.join(",", c1[0], c1[1], c2[0], c2[1]),
                    "point", p(0, -40), "ovr_latitude", gate[0], "ovr_longitude", gate[1], "pinname", "overlay",
                    "ovr_fontfamily", s(layout, "font"));
            overlay.addProperty("id", 1);
            d.add("overlays", one(overlay));
        }

        static JsonObject point(String id, String at, String pin, String locationName) {
            return obj("pointsid", id, "points", at, "pinname", pin, "locationid", "1", "locationname", locationName);
        }

        static JsonObject obj(String... kv) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
            return o;
        }

        static JsonArray one(JsonObject o) {
            return list(o);
        }

        static JsonArray list(JsonObject... items) {
            JsonArray a = new JsonArray();
            for (JsonObject o : items) a.add(o);
            return a;
        }
    }
}
