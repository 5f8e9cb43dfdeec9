// Backend stand-in (replaces the app's remote API server for local runs and tests): an answer with a status.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** An HTTP answer: status, content type and body bytes. */
public final class Reply {
    final int status;
    final String type;
    final byte[] body;

    private Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply json(int status, Object body) {
        String text = Backend.GSON.toJson(body);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String type, byte[] body) {
        return new Reply(status, type, body);
    }

    /** {"success":false,"message":...} with the given status (401 bad token, 404 unknown, ...). */
    public static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return json(status, o);
    }
}
