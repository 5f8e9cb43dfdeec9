// Backend stand-in (replaces the app's remote API server and Cloudinary for local runs and tests):
// AR video contests of an event, their entries, and the Cloudinary video upload, from data/contests.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * contest/list (GET eventid) → {success, data:[ContestListModel]}: the event's contests with status
 * "upcoming", "active" or "ended" from their dates, and for an ended one the winner's name and
 * thumbnail. contest/participants/get (GET eventid, contestid) → {success, data:[ContestParticipantModel]}:
 * the seeded entries and those added since, oldest first. contest/participants/add (POST video,
 * eventid, token, contestid) → {success, message}: an unknown token is a 401; a contest that is not
 * running, or a player who already has the contest's maxentries entries, is refused with a message.
 * Cloudinary: POST cloudinary/v1_1/CLOUD/video/upload (multipart "file" plus the unsigned fields; a
 * wrong cloud is a 401 and an unknown upload_preset a 400, as Cloudinary answers) keeps the file and
 * answers its secure_url;
 * GET cloudinary/CLOUD/video/upload/vN/PUBLIC_ID.mp4 serves the kept file (for a seeded entry, bytes
 * that stand for its clip), and .../w_WIDTH/vN/PUBLIC_ID.gif (or .jpg) a thumbnail drawn for it.
 */
public final class ContestApi implements Api {

    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Pattern FETCH = Pattern.compile("\\w+/image/fetch/w_(\\d+)/(.+)");
    private static final Pattern ASSET = Pattern.compile("([^/]+)/video/upload/(?:w_(\\d+)/)?v(\\d+)/(.+)\\.(\\w+)");

    @Override
    public void routes() {
        Backend.route("api/contest/list", this::list);
        Backend.route("api/contest/participants/get", this::participants);
        Backend.route("api/contest/participants/add", this::add);
        Backend.route("cloudinary/*", this::cloudinary);
    }

    private Object list(Call c) {
        String eventId = c.param("eventid", "");
        JsonArray data = new JsonArray();
        for (JsonObject contest : contests()) {
            if (!s(contest, "eventid").equals(eventId)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "title", "description", "winningprice", "winnerid", "imageurl", "purchased"}) {
                row.add(key, contest.get(key));
            }
            JsonObject ad = contest.getAsJsonObject("advertise");
            row.addProperty("status", status(contest));
            row.add("adid", ad.get("advertiseid"));
            row.add("advertiseid", ad.get("advertiseid"));
            row.add("advertise", ad);
            row.add("advertiseweb", ad.get("website"));
            row.add("photo", contest.get("imageurl"));
            JsonObject winner = null;
            if (status(contest).equals("ended")) {
                for (JsonObject p : entries(contest.get("id").getAsInt())) {
                    if (s(p, "id").equals(s(contest, "winnerid"))) winner = p;
                }
            }
            row.addProperty("winnername", winner == null ? "" : s(winner, "fname") + " " + s(winner, "lname"));
            row.addProperty("video_thumbnail", winner == null ? "" : s(winner, "video_thumbnail"));
            data.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", data.size() > 0);
        o.addProperty("message", data.size() > 0 ? "Contests found" : "No contests for this event");
        o.add("data", data);
        return o;
    }

    private Object participants(Call c) {
        JsonObject contest = contest(c.param("eventid", ""), c.intParam("contestid", -1));
        JsonObject o = new JsonObject();
        if (contest == null) {
            o.addProperty("success", false);
            o.addProperty("message", "Contest not found");
            return o;
        }
        JsonArray data = new JsonArray();
        for (JsonObject p : entries(contest.get("id").getAsInt())) {
            JsonObject row = p.deepCopy();
            row.remove("contestid");
            row.remove("userid");
            data.add(row);
        }
        o.addProperty("success", true);
        o.addProperty("message", data.size() > 0 ? "Entries found" : "No entries yet");
        o.add("data", data);
        return o;
    }

    private Object add(Call c) {
        JsonObject user = Store.userByToken(c.param("token"));
        if (user == null) return Reply.error(401, "Unauthenticated");
        JsonObject contest = contest(c.param("eventid", ""), c.intParam("contestid", -1));
        String video = c.param("video", "");
        if (contest == null) return refused("Contest not found");
        if (video.isEmpty()) return refused("The video is required");
        switch (status(contest)) {
            case "ended": return refused("This contest has ended");
            case "upcoming": return refused("This contest has not started yet");
            default: break;
        }
        int id = contest.get("id").getAsInt(), max = contest.get("maxentries").getAsInt();
        List<JsonObject> stored = Store.list("contest-entries");
        synchronized (stored) {
            int mine = 0;
            for (JsonObject p : entries(id)) if (s(p, "userid").equals(Store.text(user, "id"))) mine++;
            if (mine >= max) {
                return refused("You have reached the maximum of " + max + (max == 1 ? " entry" : " entries") + " for this contest");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", 100 + Integer.parseInt(Store.nextId("contest-entry")));
            p.addProperty("contestid", id);
            p.addProperty("userid", Store.text(user, "id"));
            p.addProperty("fname", Store.text(user, "firstname"));
            p.addProperty("lname", Store.text(user, "lastname"));
            p.addProperty("username", Store.text(user, "username"));
            p.addProperty("email", Store.text(user, "email"));
            p.addProperty("usercity", Store.text(user, "city"));
            p.addProperty("userstate", Store.text(user, "state"));
            p.addProperty("usercountry", Store.text(user, "country"));
            p.addProperty("video", video);
            stored.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", "Your entry has been added to " + s(contest, "title"));
        return o;
    }

    private Object cloudinary(Call c) throws Exception {
        String rest = c.rest.replaceFirst("^/+", "");
        JsonObject account = Data.object("contests").getAsJsonObject("cloudinary");
        if (c.method.equals("POST")) {
            String[] parts = rest.split("/");
            if (parts.length != 4 || !parts[0].equals("v1_1") || !parts[3].equals("upload")) return cloudError(404, "Not found");
            if (!parts[1].equals(s(account, "cloud_name"))) return cloudError(401, "Invalid cloud_name " + parts[1]);
            if (!s(account, "upload_preset").equals(c.param("upload_preset", ""))) return cloudError(400, "Upload preset not found");
            Call.Part file = c.files.get("file");
            if (file == null || file.data.length == 0) return cloudError(400, "Missing required parameter - file");
            String name = file.filename.replaceFirst("\\.[^.]*$", "");
            String format = file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.') + 1) : "mp4";
            String folder = c.param("folder", "");
            String publicId = (folder.isEmpty() ? "" : folder + "/") + name + "_" + Store.nextId("cloudinary");
            String version = String.valueOf(System.currentTimeMillis() / 1000);
            FILES.put(publicId, file.data);
            String url = Backend.base() + "cloudinary/" + parts[1] + "/" + parts[2] + "/upload/v" + version + "/" + publicId + "." + format;
            JsonObject o = new JsonObject();
            o.addProperty("public_id", publicId);
            o.addProperty("version", Long.parseLong(version));
            o.addProperty("resource_type", parts[2]);
            o.addProperty("type", "upload");
            o.addProperty("format", format);
            o.addProperty("bytes", file.data.length);
            // created_at is today's local date with midnight UTC as the time, unlike Cloudinary,
            // which gives the actual moment of the upload.
            o.addProperty("created_at", LocalDate.now() + "T00:00:00Z");
            o.addProperty("original_filename", name);
            o.addProperty("url", url);
            // Both links are this server's own base address, so url and secure_url are the same
            // here, unlike Cloudinary, where url is http and secure_url https.
            o.addProperty("secure_url", url);
            return o;
        }
        Matcher fetch = FETCH.matcher(rest);
        if (fetch.matches()) {
            // The fetched URL's own query string arrives as this request's query.
            StringBuilder url = new StringBuilder(fetch.group(2));
            for (java.util.Map.Entry<String, String> q : c.query.entrySet()) url.append(url.indexOf("?") < 0 ? '?' : '&').append(q.getKey()).append('=').append(q.getValue());
            return fetch(Integer.parseInt(fetch.group(1)), url.toString());
        }
        // The cloud name in a delivery path is matched but never checked, unlike Cloudinary, which
        // refuses an unknown cloud; seeded entries' links use the cloud name "local".
        Matcher m = ASSET.matcher(rest);
        if (!m.matches()) return cloudError(404, "Not found");
        // A thumbnail is drawn for any public id, even one never uploaded or seeded, unlike
        // Cloudinary, which answers 404 for a missing resource.
        if (m.group(2) != null) return thumbnail(m.group(4), Integer.parseInt(m.group(2)), m.group(5));
        byte[] data = FILES.containsKey(m.group(4)) ? FILES.get(m.group(4)) : seededClip(m.group(4));
        if (data == null) return cloudError(404, "Resource not found - " + m.group(4));
        // The kept bytes are returned as they were uploaded, with the content type taken from the
        // requested extension, unlike Cloudinary, which converts the video to the requested
        // format.
        return Reply.bytes(200, "video/" + m.group(5), data);
    }

    /** Cloudinary's fetch: the image at the URL (only this server's own), scaled to the width. */
    private static Object fetch(int width, String url) throws Exception {
        if (!url.startsWith(Backend.base())) return cloudError(404, "Resource not found - " + url);
        java.awt.image.BufferedImage src = javax.imageio.ImageIO.read(new java.net.URL(url));
        if (src == null) return cloudError(404, "Resource not found - " + url);
        int height = Math.max(1, src.getHeight() * width / src.getWidth());
        java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, width, height, null);
        g.dispose();
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // The scaled image is always encoded as PNG, unlike Cloudinary's fetch, which keeps the
        // source image's format unless a format is asked for.
        javax.imageio.ImageIO.write(out, "png", bytes);
        return Reply.bytes(200, "image/png", bytes.toByteArray());
    }

    /** The contests of the data file, dates filled in for today. */
    private static List<JsonObject> contests() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.object("contests").getAsJsonArray("contests")) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject contest(String eventId, int id) {
        for (JsonObject contest : contests()) {
            if (contest.get("id").getAsInt() == id && s(contest, "eventid").equals(eventId)) return contest;
        }
        return null;
    }

    private static String status(JsonObject contest) {
        LocalDate today = LocalDate.now();
        if (Data.day(s(contest, "enddate")).isBefore(today)) return "ended";
        if (Data.day(s(contest, "startdate")).isAfter(today)) return "upcoming";
        return "active";
    }

    /** The seeded and the added entries of a contest, each with its video and thumbnail links. */
    private static List<JsonObject> entries(int contestId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.object("contests").getAsJsonArray("participants")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("contestid").getAsInt() != contestId) continue;
            String asset = "v" + s(p, "version") + "/" + s(p, "public_id");
            JsonObject row = p.deepCopy();
            row.remove("public_id");
            row.remove("version");
            row.addProperty("video", Backend.base() + "cloudinary/local/video/upload/" + asset + ".mp4");
            list.add(row);
        }
        List<JsonObject> stored = Store.list("contest-entries");
        synchronized (stored) {
            for (JsonObject p : stored) if (p.get("contestid").getAsInt() == contestId) list.add(p.deepCopy());
        }
        for (JsonObject p : list) {
            // Cloudinary makes a video's thumbnail from its link: a width step and the .gif format.
            String video = s(p, "video");
            String thumbnail = video.replaceFirst("/upload/", "/upload/w_100/").replaceFirst("\\.\\w+$", ".gif");
            p.addProperty("video_thumbnail", thumbnail);
            p.addProperty("photo_thumbnail", thumbnail.replaceFirst("\\.gif$", ".jpg"));
            p.add("photo", null);
            p.add("selfie", null);
        }
        return list;
    }

    /** The clip of a seeded entry, which no upload brought: a few bytes stand for it; null for another id. */
    private static byte[] seededClip(String publicId) {
        for (JsonElement e : Data.object("contests").getAsJsonArray("participants")) {
            if (s(e.getAsJsonObject(), "public_id").equals(publicId)) return ("clip " + publicId).getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    /** A GIF (or, asked as .jpg, a JPEG) of the given width standing for a video's first frame, coloured after the public id. */
    private static Reply thumbnail(String publicId, int width, String format) throws Exception {
        // The width is clamped to 8 to 1024 and the height is always 16/9 of it, unlike
        // Cloudinary, which keeps the video's own aspect ratio when only w_ is given. For example,
        // w_100 gives a 100×177 image.
        int w = Math.min(1024, Math.max(8, width)), h = w * 16 / 9;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((publicId.hashCode() & 0xffff) / 65536f, 0.5f, 0.75f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.fillPolygon(new int[] {w * 2 / 5, w * 2 / 5, w * 3 / 5}, new int[] {h / 2 - w / 8, h / 2 + w / 8, h / 2}, 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean jpeg = format.equals("jpg");
        ImageIO.write(img, jpeg ? "jpg" : "gif", out);
        return Reply.bytes(200, jpeg ? "image/jpeg" : "image/gif", out.toByteArray());
    }

    private static JsonObject refused(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    private static Reply cloudError(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return Reply.json(status, o);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
