// Backend stand-in (replaces the app's remote API server for local runs and tests): the data files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the JSON files under stubs/backend/data/ (relative to the project root, the working
 * directory of tests and the start; the property "pabs.backend.data" names another folder). One
 * file per area. Strings in the files may hold tokens that are filled in when answering:
 * <ul>
 *   <li>{@code {today}}, {@code {today+3}}, {@code {today-10}}: that day as "yyyy-MM-dd" (the app's
 *       Gson date pattern), so past/current/future stay true whatever the date;</li>
 *   <li>{@code {today+3|MM/dd/yyyy}}: the same day in another pattern;</li>
 *   <li>{@code {base}}: the stand-in's base URL, e.g. for image links.</li>
 * </ul>
 */
public final class Data {
    public static final String DATE = "yyyy-MM-dd";
    private static final Pattern TOKEN = Pattern.compile("\\{today([+-]\\d+)?(?:\\|([^}]*))?\\}");
    private static final Map<String, JsonElement> FILES = new ConcurrentHashMap<>();

    private Data() {
    }

    /** The file data/NAME.json with its tokens filled in for today (a fresh copy on every call). */
    public static JsonElement json(String name) {
        return resolve(FILES.computeIfAbsent(name, Data::read));
    }

    public static JsonObject object(String name) {
        return json(name).getAsJsonObject();
    }

    public static JsonArray array(String name) {
        return json(name).getAsJsonArray();
    }

    /** Today plus offset days in the app's date pattern. */
    public static String date(int offset) {
        return date(offset, DATE);
    }

    public static String date(int offset, String pattern) {
        return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Parses a "yyyy-MM-dd" date as answered. */
    public static LocalDate day(String date) {
        return LocalDate.parse(date, DateTimeFormatter.ofPattern(DATE));
    }

    /** Fills the tokens of every string in a copy of the element. */
    public static JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), resolve(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(fill(e.getAsString()));
        return e;
    }

    static String fill(String s) {
        if (s.indexOf('{') < 0) return s;
        Matcher m = TOKEN.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int offset = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(out, Matcher.quoteReplacement(date(offset, m.group(2) == null ? DATE : m.group(2))));
        }
        m.appendTail(out);
        String base = Backend.base() == null ? "" : Backend.base();
        return out.toString().replace("{base}", base);
    }

    /**
     * One page of items, Laravel style: current_page, data, first_page_url, from, last_page,
     * last_page_url, next_page_url (null on the last page), path, per_page, prev_page_url, to, total.
     * The page comes from "page" (or "currentpage"), the size from "length" (default given).
     */
    public static JsonObject page(List<? extends JsonElement> items, Call call, int defaultLength) {
        int length = Math.max(1, call.intParam("length", defaultLength));
        int page = Math.max(1, call.intParam("page", call.intParam("currentpage", 1)));
        int total = items.size(), last = Math.max(1, (total + length - 1) / length);
        int from = (page - 1) * length, to = Math.min(total, from + length);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(items.get(i));
        String path = Backend.base() + call.path;
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("first_page_url", pageUrl(call, path, 1));
        o.addProperty("from", data.size() > 0 ? from + 1 : null);
        o.addProperty("last_page", last);
        o.addProperty("last_page_url", pageUrl(call, path, last));
        o.addProperty("next_page_url", page < last ? pageUrl(call, path, page + 1) : null);
        o.addProperty("path", path);
        o.addProperty("per_page", length);
        o.addProperty("prev_page_url", page > 1 ? pageUrl(call, path, page - 1) : null);
        o.addProperty("to", data.size() > 0 ? to : null);
        o.addProperty("total", total);
        return o;
    }

    private static String pageUrl(Call call, String path, int page) {
        StringBuilder sb = new StringBuilder(path).append("?page=").append(page);
        for (Map.Entry<String, String> en : call.query.entrySet()) {
            if (!en.getKey().equals("page") && !en.getKey().equals("currentpage")) {
                sb.append('&').append(en.getKey()).append('=').append(en.getValue());
            }
        }
        return sb.toString();
    }

    private static JsonElement read(String name) {
        Path file = Paths.get(System.getProperty("pabs.backend.data", "stubs/backend/data"), name + ".json");
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot read " + file.toAbsolutePath(), e);
        }
    }
}
