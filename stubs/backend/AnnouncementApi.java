// Backend stand-in (replaces the app's remote API server for local runs and tests): the
// announcements of each event, from data/announcements.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * announcement/get (GET eventid, lastid) → AnnouncementMainObject {success, data:{current_page,
 * data:[{id, eventid, announcement, date_time}], ...}}: the event's announcements with an id above
 * lastid, newest first (the app keeps the first id as its next lastid). An unknown event is a 404.
 */
public final class AnnouncementApi implements Api {

    @Override
    public void routes() {
        Backend.route("api/announcement/get", this::get);
    }

    private Object get(Call c) {
        String eventId = c.param("eventid", "");
        if (EventsApi.event(eventId) == null) return Reply.error(404, "Event not found");
        int lastId = c.intParam("lastid", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Data.object("announcements").getAsJsonArray("announcements")) {
            JsonObject a = e.getAsJsonObject();
            if (EventsApi.s(a, "eventid").equals(eventId) && a.get("id").getAsInt() > lastId) rows.add(a);
        }
        rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", rows.isEmpty() ? "No new announcements" : "Announcements found");
        o.add("data", Data.page(rows, c, 25));
        return o;
    }
}
