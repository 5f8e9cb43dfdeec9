// Backend stand-in: a small local HTTP server (JDK com.sun.net.httpserver) that replaces the app's
// remote API, the Google Directions API, the weather service and Cloudinary for local runs and tests.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Starts the stand-in on 127.0.0.1 (ephemeral port) and routes requests to the registered APIs.
 * Each API class registers its paths in {@link Api#routes()}; to add one, append a line to
 * {@link #apis()}. Paths are relative to the server root: "api/..." for the app's backend.
 */
public final class Backend {

    /** The API groups; each helper appends one line here. */
    private static Api[] apis() {
        return new Api[] {
                new AppApi(),
                new EventsApi(),
                new WeatherApi(),
                new UserApi(),
                new ContestApi(),
                new ScheduleApi(),
                new AdsApi(),
                new MapApi(),
                new AnnouncementApi(),
                new StandingsApi(),
                new MediaApi(),
        };
    }

    /** JSON writer for answers; keeps null values so keys such as next_page_url are present. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicInteger STARTED = new java.util.concurrent.atomic.AtomicInteger();
    private static final java.util.concurrent.atomic.AtomicInteger ANSWERED = new java.util.concurrent.atomic.AtomicInteger();
    private static HttpServer server;
    private static String base;

    private Backend() {
    }

    /**
     * Starts the server once and points the app at it through system properties (set before the
     * app's Config/MyURLs classes load). Returns the base URL "http://127.0.0.1:PORT/".
     */
    public static synchronized String start() {
        if (server != null) return base;
        System.setProperty("java.awt.headless", "true");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", Backend::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (Api api : apis()) api.routes();
        System.setProperty("pabs.api.base", base + "api/");
        System.setProperty("pabs.directions.url", base + "maps/api/directions/json?");
        System.setProperty("pabs.weather.url", base + "weather/");
        System.setProperty("pabs.cloudinary.url", base + "cloudinary/");
        System.setProperty("pabs.cloudinary.fetch", base + "cloudinary/demo/image/fetch/");
        // The dispatcher thread takes its daemon flag from the thread that starts it: start it from a
        // daemon thread so the server never keeps a finished test JVM alive.
        Thread starter = new Thread(server::start, "backend-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return base;
    }

    /** The base URL "http://127.0.0.1:PORT/"; null before {@link #start()}. */
    public static String base() {
        return base;
    }

    /** Requests received and requests answered so far, so a run can wait until the app is quiet. */
    public static int[] traffic() {
        return new int[] {STARTED.get(), ANSWERED.get()};
    }

    /** Registers a path ("api/events/list"), or a prefix ending in "/*" ("img/*"). */
    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        STARTED.incrementAndGet();
        try {
            answer(ex);
        } finally {
            ANSWERED.incrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        try {
            byte[] body = readAll(ex.getRequestBody());
            String rest = "";
            Route route = ROUTES.get(path);
            if (route == null) {
                String best = null;
                for (String key : ROUTES.keySet()) {
                    if (key.endsWith("/*") && path.startsWith(key.substring(0, key.length() - 1))
                            && (best == null || key.length() > best.length())) best = key;
                }
                if (best != null) {
                    route = ROUTES.get(best);
                    rest = path.substring(best.length() - 1);
                }
            }
            if (route == null) {
                reply = Reply.error(404, "Not found: " + path);
            } else {
                Call call = new Call(ex.getRequestMethod(), path, Call.decode(rest),
                        ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
                Object answer = route.answer(call);
                reply = answer instanceof Reply ? (Reply) answer : Reply.json(200, answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Server error: " + e);
        }
        if (Boolean.getBoolean("pabs.backend.log")) {
            System.err.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
