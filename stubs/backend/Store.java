// Backend stand-in (replaces the app's remote API server for local runs and tests): in-memory state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * State kept while the server runs: users (seeded from data/users.json), sign-in tokens,
 * favourites per user, devices, and named lists other APIs use for what they store (my teams,
 * contest entries, uploads, ...). All methods are synchronized on the class.
 */
public final class Store {
    private static Map<String, JsonObject> users;
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, Set<String>> FAVOURITES = new HashMap<>();
    private static final Map<String, JsonObject> DEVICES = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> LISTS = new HashMap<>();
    private static final Map<String, Integer> IDS = new HashMap<>();

    private Store() {
    }

    private static Map<String, JsonObject> users() {
        if (users == null) {
            users = new LinkedHashMap<>();
            for (JsonElement e : Data.array("users")) {
                JsonObject u = e.getAsJsonObject();
                users.put(u.get("id").getAsString(), u);
            }
        }
        return users;
    }

    /** Users are JSON objects: id, username, email, password, firstname, lastname, city, state, country, ... */
    public static synchronized JsonObject addUser(JsonObject user) {
        int max = 0;
        for (String id : users().keySet()) max = Math.max(max, Integer.parseInt(id));
        user.addProperty("id", String.valueOf(max + 1));
        users().put(String.valueOf(max + 1), user);
        return user;
    }

    /** The user whose username or email equals the given text (case-insensitive); null if none. */
    public static synchronized JsonObject findUser(String usernameOrEmail) {
        if (usernameOrEmail == null) return null;
        for (JsonObject u : users().values()) {
            if (usernameOrEmail.equalsIgnoreCase(text(u, "username")) || usernameOrEmail.equalsIgnoreCase(text(u, "email"))) return u;
        }
        return null;
    }

    public static synchronized JsonObject userById(String id) {
        return id == null ? null : users().get(id);
    }

    /** Issues a new sign-in token for the user. */
    public static synchronized String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, text(user, "id"));
        return token;
    }

    /** The signed-in user of a token; null for a missing or unknown token. */
    public static synchronized JsonObject userByToken(String token) {
        return token == null ? null : userById(TOKENS.get(token));
    }

    /** The user's favourite event ids, live (add/remove change the store). */
    public static synchronized Set<String> favourites(String userId) {
        return FAVOURITES.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Adds the event to the user's favourites, or removes it if present; true if now a favourite. */
    public static synchronized boolean toggleFavourite(String userId, String eventId) {
        Set<String> set = favourites(userId);
        if (set.remove(eventId)) return false;
        set.add(eventId);
        return true;
    }

    /** Stores a device under its key (keychain); true if it was new. */
    public static synchronized boolean putDevice(String key, JsonObject device) {
        return DEVICES.put(key, device) == null;
    }

    /** A named list for an API's own state, e.g. "myteams:" + userId (synchronized; lock it while iterating). */
    public static synchronized List<JsonObject> list(String name) {
        return LISTS.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The next id of a kind ("1", "2", ...), for stored records. */
    public static synchronized String nextId(String kind) {
        int id = IDS.getOrDefault(kind, 0) + 1;
        IDS.put(kind, id);
        return String.valueOf(id);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
