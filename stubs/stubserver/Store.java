/* Server replacement: the in-memory data behind every route, seeded from seed.json. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class Store {
    private final JsonObject data;
    private int nextId = 5000;
    /** Uploaded files by name, served back under /img/. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The last verification code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        try (InputStream in = open()) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json cannot be read", e);
        }
    }

    private static InputStream open() throws java.io.IOException {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        return in != null ? in : Files.newInputStream(Paths.get("stubs/stubserver/seed.json"));
    }

    /** The rows of a table (created empty when the seed has none). */
    public synchronized List<JsonObject> table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table);
        data.getAsJsonArray(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return data.has(table) && data.getAsJsonArray(table).remove(row);
    }

    public synchronized String nextId() {
        return String.valueOf(++nextId);
    }

    /** Sends (stores) a new six-digit code for a phone and returns it. */
    public synchronized String newCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        return code;
    }

    public synchronized boolean checkCode(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    /** Keeps an uploaded file and returns the URL it is served under. */
    public synchronized String keepFile(byte[] bytes, String extension) {
        String name = nextId() + "." + extension;
        files.put(name, bytes);
        return StubServer.base() + "/img/" + name;
    }

    /** Rows start..start+rows of a list, as a JSON array. */
    public static JsonArray page(List<JsonObject> rows, int start, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < rows.size() && i < start + count; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        return page(rows, 0, Integer.MAX_VALUE);
    }

    /** Lower-case hex MD5, as the app's StringUtils.md5 sends passwords. */
    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
