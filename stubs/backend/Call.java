// Backend stand-in (replaces the app's remote API server for local runs and tests): one incoming request.
package backend;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the routes see it. The app joins query pairs with "&&" and does not always
 * URL-encode, so pairs are split on '&', empty pairs skipped and values decoded leniently. When a
 * key repeats, the last value wins (Volley sends its pairs as a map, so the last one is what it sends).
 */
public final class Call {
    public final String method;
    /** Path below the server root without the leading slash, e.g. "api/events/list". */
    public final String path;
    /** For a prefix route "img/*": the part of the path after the prefix; otherwise "". */
    public final String rest;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final Headers headers;
    public final byte[] body;
    /** Files of a multipart body by field name. */
    public final Map<String, Part> files = new LinkedHashMap<>();

    /** One uploaded file of a multipart body. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    Call(String method, String path, String rest, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.rest = rest;
        this.headers = headers;
        this.body = body;
        this.query = pairs(rawQuery);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            this.form = new LinkedHashMap<>();
            multipart(type);
        } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            this.form = pairs(new String(body, StandardCharsets.UTF_8));
        } else {
            this.form = new LinkedHashMap<>();
        }
    }

    /** The value of a parameter from the query string, else the form body, else a header; null if absent. */
    public String param(String name) {
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        return headers.getFirst(name);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Map<String, String> pairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(String type) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // skip CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, partStart, headEnd - partStart, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = headerValue(head, "name"), filename = headerValue(head, "filename");
            Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String partType = ct.find() ? ct.group(1) : null;
            if (name != null && filename != null) files.put(name, new Part(name, filename, partType, data));
            else if (name != null) form.put(name, new String(data, StandardCharsets.UTF_8));
            start = next;
        }
    }

    private static String headerValue(String head, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
