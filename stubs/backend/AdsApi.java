// Backend stand-in (replaces the app's remote API server for local runs and tests): the ads of each
// event (banners, map pins, ground overlays, AR pins) and their categories, from data/ads.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * ads/list (POST eventid, screenname, phonedate, latitude, longitude, optional catid) →
 * AdListMainObjectBean {success, data:[AdListData]}: the event's pins (adtype 3), ground overlays
 * (4) and AR pins (5) that run on the phone's date, plus, when a screen is named, the one banner
 * (1) of that screen (the event's "*" banner when none names it); catid keeps one category.
 * Positions are laid out in metres around the event's lat/lng. An event without ads answers an
 * empty list; an unknown event is success false.
 * ads/categories (GET, optional eventid) → EventAdvertisersMainObject {success, data:[{id,
 * catname, created_at, updated_at}]}; with an eventid only the categories that event has ads in.
 */
public final class AdsApi implements Api {

    @Override
    public void routes() {
        Backend.route("api/ads/list", this::list);
        Backend.route("api/ads/categories", this::categories);
    }

    private Object list(Call c) {
        String eventId = c.param("eventid", "");
        JsonObject event = EventsApi.event(eventId);
        JsonObject o = new JsonObject();
        JsonArray data = new JsonArray();
        o.addProperty("success", event != null);
        o.addProperty("message", event == null ? "Event not found" : "Ads found");
        o.add("data", data);
        if (event == null) return o;
        String screen = c.param("screenname", "");
        String catId = c.param("catid", "");
        String day = c.param("phonedate", Data.date(0)).trim();
        day = day.length() >= 10 ? day.substring(0, 10) : Data.date(0);
        JsonObject file = Data.object("ads");
        JsonObject banner = null, anyBanner = null;
        for (JsonElement el : ads(eventId)) {
            JsonObject ad = el.getAsJsonObject();
            if (!catId.isEmpty() && !EventsApi.s(ad, "catid").equals(catId)) continue;
            if (ad.has("from") && EventsApi.s(ad, "from").compareTo(day) > 0) continue;
            if (ad.has("until") && EventsApi.s(ad, "until").compareTo(day) < 0) continue;
            if (EventsApi.s(ad, "adtype").equals("1")) {
                if (screen.isEmpty()) continue;
                for (JsonElement s : ad.getAsJsonArray("screens")) {
                    if (banner == null && s.getAsString().equals(screen)) banner = ad;
                    if (anyBanner == null && s.getAsString().equals("*")) anyBanner = ad;
                }
                continue;
            }
            data.add(row(ad, event, eventId, file));
        }
        if (banner == null) banner = anyBanner;
        if (banner != null) data.add(row(banner, event, eventId, file));
        return o;
    }

    private Object categories(Call c) {
        String eventId = c.param("eventid", "");
        JsonArray data = new JsonArray();
        for (JsonElement el : Data.object("ads").getAsJsonArray("categories")) {
            String id = EventsApi.s(el.getAsJsonObject(), "id");
            boolean keep = eventId.isEmpty();
            for (JsonElement ad : ads(eventId)) keep |= EventsApi.s(ad.getAsJsonObject(), "catid").equals(id);
            if (keep) data.add(el);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data);
        return o;
    }

    private static JsonArray ads(String eventId) {
        JsonObject events = Data.object("ads").getAsJsonObject("events");
        return events.has(eventId) ? events.getAsJsonArray(eventId) : new JsonArray();
    }

    /** One ad in the AdListData shape: every string field present, positions as lat/lng. */
    private static JsonObject row(JsonObject ad, JsonObject event, String eventId, JsonObject file) {
        double lat = event.get("lat").getAsDouble(), lng = event.get("lng").getAsDouble();
        String type = EventsApi.s(ad, "adtype");
        JsonObject r = new JsonObject();
        for (String key : new String[] {"description", "offerdescription", "rating", "hasoffer", "lat", "lng", "bounds",
                "angle", "altitude", "shape", "size", "length", "width", "height", "diameter", "radius", "rotation",
                "imgsize", "imgwidth", "imgheight", "imgopacity"}) {
            r.addProperty(key, ad.has(key) && ad.get(key).isJsonPrimitive() ? EventsApi.s(ad, key) : "");
        }
        String id = EventsApi.s(ad, "id");
        String catId = EventsApi.s(ad, "catid");
        String page = Backend.base() + "page/" + EventsApi.s(ad, "link");
        String[] image = EventsApi.s(ad, "image").split("\\?", 2);
        r.addProperty("advertiseid", id);
        r.addProperty("advertise", EventsApi.s(ad, "title"));
        r.addProperty("title", EventsApi.s(ad, "title"));
        r.addProperty("adtype", type);
        r.addProperty("catid", catId);
        r.addProperty("catname", "");
        for (JsonElement cat : file.getAsJsonArray("categories")) {
            if (EventsApi.s(cat.getAsJsonObject(), "id").equals(catId)) r.add("catname", cat.getAsJsonObject().get("catname"));
        }
        String label = type.equals("1") ? "&label=" + URLEncoder.encode(EventsApi.s(ad, "title"), StandardCharsets.UTF_8) : "";
        r.addProperty("image", Backend.base() + "img/" + image[0] + ".png" + (image.length > 1 ? "?" + image[1] + label : ""));
        r.addProperty("adlink", page);
        r.addProperty("fulladlink", page + "?eventid=" + eventId + "&adid=" + id);
        r.addProperty("viewlink", page);
        r.addProperty("website", page);
        r.addProperty("visible", "1");
        r.addProperty("iseventimage", ad.has("iseventimage") ? ad.get("iseventimage").getAsInt() : 0);
        r.addProperty("visibleonslider", ad.has("slider") ? ad.get("slider").getAsInt() : 0);
        if (ad.has("at")) {
            JsonArray at = ad.getAsJsonArray("at");
            String[] p = point(lat, lng, at.get(0).getAsDouble(), at.get(1).getAsDouble());
            r.addProperty("lat", p[0]);
            r.addProperty("lng", p[1]);
        }
        if (type.equals("4")) {
            JsonArray b = ad.getAsJsonArray("bounds");
            String[] p1 = point(lat, lng, b.get(0).getAsDouble(), b.get(1).getAsDouble());
            String[] p2 = point(lat, lng, b.get(2).getAsDouble(), b.get(3).getAsDouble());
            String[] mid = point(lat, lng, (b.get(0).getAsDouble() + b.get(2).getAsDouble()) / 2,
                    (b.get(1).getAsDouble() + b.get(3).getAsDouble()) / 2);
            r.addProperty("bounds", String.join(",", p1[0], p1[1], p2[0], p2[1]));
            r.addProperty("lat", mid[0]);
            r.addProperty("lng", mid[1]);
            r.addProperty("imgopacity", "0.7");
            r.addProperty("imgwidth", String.valueOf(Math.round(Math.abs(b.get(2).getAsDouble() - b.get(0).getAsDouble()))));
            r.addProperty("imgheight", String.valueOf(Math.round(Math.abs(b.get(3).getAsDouble() - b.get(1).getAsDouble()))));
        }
        if (type.equals("5")) {
            r.addProperty("shape", "sphere");
            r.addProperty("radius", "2");
            r.addProperty("diameter", "4");
        }
        return r;
    }

    /** "lat", "lng" of the point x metres east and y metres north of lat/lng. */
    private static String[] point(double lat, double lng, double x, double y) {
        double la = lat + y / 111320.0, ln = lng + x / (111320.0 * Math.cos(Math.toRadians(lat)));
        return new String[] {String.format(Locale.US, "%.6f", la), String.format(Locale.US, "%.6f", ln)};
    }
}
