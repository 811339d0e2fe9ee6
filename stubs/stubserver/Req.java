/* Server replacement: one request's parameters (query, form or multipart body) and uploaded files. */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Req {
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public String body = "";

    Req(String path) {
        this.path = path;
    }

    /** A request made in process, for routes that call each other. */
    public static Req of(String... keyValues) {
        Req req = new Req("/index.php");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            req.params.put(keyValues[i], keyValues[i + 1]);
        }
        return req;
    }

    static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req(exchange.getRequestURI().getPath());
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] raw = StubServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else {
            req.body = new String(raw, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(req.body, req.params);
            }
        }
        return req;
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(key, value);
            }
        }
    }

    private static void parseMultipart(byte[] raw, String boundary, Req req) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(head, "filename") != null) {
                req.files.put(name, bytes);
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    public String get(String name) {
        return params.get(name);
    }

    public String get(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
