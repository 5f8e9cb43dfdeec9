// Backend stand-in (replaces the app's remote API server for local runs and tests): the gallery,
// news, social links and calendar notes of each event, from data/media.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * gallery/get (POST eventid) → GalleryMainObject {success, galleryimages:[{galleryid, images}]},
 * one row per picture of each of the event's albums.
 * news/get (GET eventid, page, length, device_width) → {success, message, data:{current_page, from,
 * next_page_url, prev_page_url, data:[NewsModel]}}: the event's posts already published, newest
 * first, one page of them; pictures are sized to device_width.
 * social/get (GET eventid) → {success, data:{facebookurl, twitterurl, instagramurl}}, pages the
 * stand-in serves.
 * calendar/get (GET eventid) → CalenderMainObject {success, message, data:[{id, eventid, date
 * (MM/dd/yyyy), notes:[{id, calendarid, note}]}]}, the event's days that carry notes.
 * An unknown event is success false.
 */
public final class MediaApi implements Api {

    private static final DateTimeFormatter POSTED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void routes() {
        Backend.route("api/gallery/get", this::gallery);
        Backend.route("api/news/get", this::news);
        Backend.route("api/social/get", this::social);
        Backend.route("api/calendar/get", this::calendar);
    }

    /** The event's entry of a section of media.json (empty when it has none); null for an unknown event. */
    private static JsonArray section(String name, Call c) {
        String eventId = c.param("eventid", "");
        if (EventsApi.event(eventId) == null) return null;
        JsonObject all = Data.object("media").getAsJsonObject(name);
        return all.has(eventId) ? all.getAsJsonArray(eventId) : new JsonArray();
    }

    private static String image(String name, int size) {
        String[] parts = name.split("\\?", 2);
        return Backend.base() + "img/" + parts[0] + ".png?size=" + size + (parts.length > 1 ? "&" + parts[1] : "");
    }

    private Object gallery(Call c) {
        JsonArray albums = section("gallery", c);
        if (albums == null) return Reply.error(200, "Event not found");
        JsonArray rows = new JsonArray();
        for (JsonElement a : albums) {
            JsonObject album = a.getAsJsonObject();
            for (JsonElement picture : album.getAsJsonArray("images")) {
                JsonObject row = new JsonObject();
                row.add("galleryid", album.get("galleryid"));
                row.addProperty("images", image(picture.getAsString(), 640));
                rows.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("galleryimages", rows);
        return o;
    }

    private Object news(Call c) {
        JsonArray posts = section("news", c);
        if (posts == null) return Reply.error(200, "Event not found");
        int width = Math.min(1024, Math.max(160, c.intParam("device_width", 480)));
        LocalDateTime now = LocalDateTime.now();
        String eventId = c.param("eventid");
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            JsonObject post = posts.get(i).getAsJsonObject();
            LocalDateTime at = LocalDateTime.parse(EventsApi.s(post, "at"), POSTED);
            if (at.isAfter(now)) continue;
            String body = EventsApi.s(post, "body");
            String plain = body.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            String title = EventsApi.s(post, "title");
            JsonObject n = new JsonObject();
            n.addProperty("id", Integer.parseInt(eventId) * 1000 + i + 1);
            n.addProperty("title", title);
            n.addProperty("slug", title.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", ""));
            n.addProperty("post_body", body);
            n.addProperty("post_body_limited", plain.length() > 90 ? plain.substring(0, 87).trim() + "..." : plain);
            n.addProperty("postdate", at.format(POSTED));
            n.addProperty("posted_at", at.format(POSTED));
            n.addProperty("posted_hr_date", ago(Duration.between(at, now)));
            n.addProperty("is_published", "1");
            n.addProperty("username", EventsApi.s(post, "by"));
            n.addProperty("image_large_url", image(EventsApi.s(post, "image"), width));
            n.addProperty("image_medium_url", image(EventsApi.s(post, "image"), width / 2));
            n.addProperty("image_thumbnail_url", image(EventsApi.s(post, "image"), 150));
            items.add(n);
        }
        items.sort(Comparator.comparing((JsonObject n) -> EventsApi.s(n, "postdate")).reversed());
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", items.isEmpty() ? "No news found" : "News found");
        o.add("data", Data.page(items, c, 25));
        return o;
    }

    private static String ago(Duration d) {
        long hours = d.toHours();
        if (hours < 1) return d.toMinutes() + " minutes ago";
        if (hours < 24) return hours + (hours == 1 ? " hour ago" : " hours ago");
        long days = hours / 24;
        return days + (days == 1 ? " day ago" : " days ago");
    }

    private Object social(Call c) {
        String eventId = c.param("eventid", "");
        if (EventsApi.event(eventId) == null) return Reply.error(200, "Event not found");
        JsonObject all = Data.object("media").getAsJsonObject("social");
        JsonObject links = new JsonObject();
        for (String site : new String[] {"facebook", "twitter", "instagram"}) {
            String handle = all.has(eventId) ? EventsApi.s(all.getAsJsonObject(eventId), site) : "";
            links.addProperty(site + "url", handle.isEmpty() ? "" : Backend.base() + "page/" + site + "-" + handle);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", links);
        return o;
    }

    private Object calendar(Call c) {
        JsonArray days = section("calendar", c);
        if (days == null) return Reply.error(200, "Event not found");
        String eventId = c.param("eventid");
        JsonArray data = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            int id = Integer.parseInt(eventId) * 100 + i + 1;
            JsonArray notes = new JsonArray();
            JsonArray texts = day.getAsJsonArray("notes");
            for (int j = 0; j < texts.size(); j++) {
                JsonObject note = new JsonObject();
                note.addProperty("id", id * 10 + j + 1);
                note.addProperty("calendarid", String.valueOf(id));
                note.addProperty("note", texts.get(j).getAsString());
                notes.add(note);
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("eventid", eventId);
            d.add("date", day.get("date"));
            d.add("notes", notes);
            data.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", data.size() == 0 ? "No notes found" : "Notes found");
        o.add("data", data);
        return o;
    }
}
