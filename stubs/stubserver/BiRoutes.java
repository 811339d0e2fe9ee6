/* Server replacement: the BI statistics server (config the SDK reads, uploads kept as sent). */
package stubserver;

import com.google.gson.JsonObject;

/**
 * Answers config requests with the first biConfig seed row, and records each upload's appKey,
 * deviceId and raw body in biUploads.
 */
final class BiRoutes {
    private BiRoutes() {
    }

    static void register() {
        // /1/update_config/<appKey>/<deviceId>: ConfigUpdateTask reads data.config.
        // /1/upload/<appKey>/<deviceId>: the form field "request" as the SDK sends it (ciphered, not read here).
        StubServer.path("/1/", req -> {
            // "", "1", kind, appKey, deviceId (empty when the SDK has no phone-state permission)
            String[] parts = req.path.split("/", 5);
            if (parts.length < 5) {
                return StubServer.fail("1", "参数错误");
            }
            if ("update_config".equals(parts[2])) {
                JsonObject data = new JsonObject();
                data.add("config", StubServer.store.table("biConfig").get(0));
                return StubServer.ok("data", data);
            }
            if ("upload".equals(parts[2]) && req.get("request") != null) {
                JsonObject row = new JsonObject();
                row.addProperty("appKey", parts[3]);
                row.addProperty("deviceId", parts[4]);
                row.addProperty("body", req.body);
                StubServer.store.insert("biUploads", row);
                return StubServer.ok();
            }
            return StubServer.fail("1", "参数错误");
        });
    }
}
