// School server stand-in: a small HTTP server that answers the app's school API from a Store.
package server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class SchoolServer {
    /** One endpoint: computes the reply from the store and the request. */
    public interface Route {
        Reply handle(Store store, Request request);
    }

    /** Route table: "METHOD path" (path relative to the base URL, no leading slash). */
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("POST initial/auth", LoginApi::auth);
        ROUTES.put("POST initial/forgot_password", LoginApi::forgotPassword);
        ROUTES.put("POST initial/getUserNameAndPassword", LoginApi::userNameAndPassword);
        ROUTES.put("POST initial/change", LoginApi::changePassword);
        ROUTES.put("POST notice/register", LoginApi::registerDevice);
        HomeApi.register(ROUTES);
        ProfileApi.register(ROUTES);
        PeopleApi.register(ROUTES);
        ChildApi.register(ROUTES);
        EventApi.register(ROUTES);
        ConfigApi.register(ROUTES);
        SignUpApi.register(ROUTES);
        LeaveApi.register(ROUTES);
        RemarkApi.register(ROUTES);
        AttendanceApi.register(ROUTES);
        FeeApi.register(ROUTES);
        PayrollApi.register(ROUTES);
        OnlineClassApi.register(ROUTES);
        TrackingApi.register(ROUTES);
        TripApi.register(ROUTES);
        DirectionsApi.register(ROUTES);
        ExamApi.register(ROUTES);
        HomeworkApi.register(ROUTES);
        NoticeApi.register(ROUTES);
        MessageApi.register(ROUTES);
    }

    private final HttpServer http;
    private final ExecutorService workers = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "school-server");
        t.setDaemon(true);
        return t;
    });
    private final Store store;

    private SchoolServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Reads the seed (setting SCHOOL_SEED) and starts on the port; 0 picks a free port. */
    public static SchoolServer start(int port) throws IOException {
        return start(port, Store.load(seedPath()));
    }

    public static SchoolServer start(int port, Store store) throws IOException {
        // The app sends large JSON documents in headers.
        System.setProperty("sun.net.httpserver.maxReqHeaderSize", "1048576");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SchoolServer server = new SchoolServer(http, store);
        http.createContext("/", server::serve);
        http.setExecutor(server.workers);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    public Store store() {
        return store;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    static String setting(String name, String fallback) {
        String value = System.getenv(name);
        if (value == null || value.isEmpty()) {
            value = System.getProperty(name);
        }
        return value == null || value.isEmpty() ? fallback : value;
    }

    static Path seedPath() {
        return Path.of(setting("SCHOOL_SEED", "stubs/server/school.json"));
    }

    static int portFromSetting() {
        int port = URI.create(setting("SCHOOL_BASE_URL", "http://127.0.0.1:18080/")).getPort();
        return port < 0 ? 18080 : port;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = ROUTES.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                // A path that ends in an id, e.g. allot/student/{id}.
                route = ROUTES.get(exchange.getRequestMethod() + " " + path.replaceFirst("/[^/]+$", "/{id}"));
            }
            if (route == null && knownPath(path)) {
                reply = Reply.error(405, "Method not allowed: " + exchange.getRequestMethod() + " " + path);
            } else if (route == null) {
                reply = Reply.error(404, "No such service: " + path);
            } else {
                reply = route.handle(store, new Request(exchange));
            }
        } catch (Request.BadRequest e) {
            reply = Reply.error(400, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Server error");
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean knownPath(String path) {
        for (String key : ROUTES.keySet()) {
            if (key.endsWith(" " + path)) {
                return true;
            }
        }
        return false;
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = start(portFromSetting());
        System.out.println("School server stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }
}
