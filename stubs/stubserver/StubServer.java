/*
 * Server replacement (none of the real servers can be had): a small JDK HttpServer standing in for
 * the app's API (index.php?r=route&...), its image upload URL, its web pages and the BI server.
 * Each route reads and changes the in-memory Store (seeded from seed.json) for real.
 * Start: StubServer.start() listens on the port of the "storeboss.server" setting
 * (http://127.0.0.1:PORT), the one setting that points the app at this machine.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One API route: "user/login" and the like. Returns a JsonElement or a String. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public static final String SETTING = "storeboss.server";

    static final Map<String, Route> routes = new LinkedHashMap<>();
    /** Handlers for other paths, by prefix ("/1/" for the BI server, ...); the longest prefix wins. */
    static final Map<String, Route> paths = new LinkedHashMap<>();

    public static Store store;
    private static HttpServer server;

    static {
        store = Store.load();
        BiRoutes.register();
        PubblicoRoutes.register();
        CommonRoutes.register();
        UserRoutes.register();
        ManageRoutes.register();
        AdminRoutes.register();
        RegisterRoutes.register();
        SettingRoutes.register();
        MessageRoutes.register();
        CommunityRoutes.register();
        BuyRoutes.register();
        OrderRoutes.register();
        IncomeRoutes.register();
        AgentRoutes.register(); // keep last: it hands on the cart and order routes it shares
    }

    private StubServer() {
    }

    public static void route(String name, Route route) {
        routes.put(name, route);
    }

    public static void path(String prefix, Route route) {
        paths.put(prefix, route);
    }

    /** Starts the server once (on the setting's port, default 18931) and returns its base URL. */
    public static synchronized String start() {
        if (server == null) {
            String base = System.getProperty(SETTING);
            if (base == null) {
                base = "http://127.0.0.1:18931";
                System.setProperty(SETTING, base);
            }
            int port = URI.create(base).getPort();
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            } catch (IOException e) {
                throw new IllegalStateException("server replacement cannot listen on " + base, e);
            }
            server.createContext("/", StubServer::serve);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
        }
        return System.getProperty(SETTING);
    }

    /** Puts the store back to the seed data. */
    public static synchronized void reset() {
        store = Store.load();
    }

    public static String base() {
        return System.getProperty(SETTING);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Req req = Req.parse(exchange);
            Object reply = dispatch(exchange.getRequestURI().getPath(), req);
            if (reply == null) {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else if (reply instanceof byte[]) {
                type = "application/octet-stream";
                body = (byte[]) reply;
            } else if (reply instanceof JsonElement) {
                body = new Gson().toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            } else {
                String text = reply.toString();
                if (text.startsWith("<")) {
                    type = "text/html; charset=utf-8";
                }
                body = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Object dispatch(String path, Req req) throws Exception {
        if (path.endsWith("/index.php") && req.get("r") != null && !path.startsWith("/uploadpic")) {
            Route route = routes.get(req.get("r"));
            return route == null ? fail("404", "no route " + req.get("r")) : route.handle(req);
        }
        String best = null;
        for (String prefix : paths.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : paths.get(best).handle(req);
    }

    // ---- reply helpers -------------------------------------------------------------------

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "成功");
        return o;
    }

    public static JsonObject ok(String field, JsonElement value) {
        JsonObject o = ok();
        o.add(field, value);
        return o;
    }

    public static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
