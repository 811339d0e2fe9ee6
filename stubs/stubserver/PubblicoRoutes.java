/* Server replacement: the shared screens (home data, consult online switch, pay state, version
 * check and the APK, chats begun, blacklist check, message details, the credit mall link). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class PubblicoRoutes {
    private PubblicoRoutes() {
    }

    static void register() {
        // MainActivity: HomeData (storeInfo, menuList, bannerInfo, storeMonthInfo, myMonthInfo).
        StubServer.route("store/index", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (user == null) {
                return StubServer.fail("1", "参数错误");
            }
            String storeId = Store.str(user, "storeId");
            JsonObject store = StubServer.store.find("stores", "storeId", storeId);
            JsonObject info = new JsonObject();
            info.addProperty("storeName", store == null ? "" : Store.str(store, "storeName"));
            info.addProperty("userName", Store.str(user, "realname"));
            info.addProperty("isManager", "3".equals(Store.str(user, "userType")) ? "1" : "0");
            info.addProperty("isPopular", "0");
            info.addProperty("identity", Store.str(user, "userType"));
            info.addProperty("isOnline", Store.str(user, "isOnline").isEmpty() ? "1" : Store.str(user, "isOnline"));
            info.addProperty("isBussiness", "1");
            JsonObject reply = StubServer.ok("storeInfo", info);
            JsonArray menus = new JsonArray();
            for (JsonObject menu : StubServer.store.table("pubblico_menus")) {
                if (("," + Store.str(menu, "roles") + ",").contains("," + Store.str(user, "userType") + ",")) {
                    JsonObject item = menu.deepCopy();
                    item.remove("roles");
                    menus.add(item);
                }
            }
            reply.add("menuList", menus);
            JsonArray banners = new JsonArray();
            for (JsonObject banner : StubServer.store.table("pubblico_banners")) {
                JsonObject item = banner.deepCopy();
                item.addProperty("linkUrl", Store.str(banner, "linkUrl").replace("{base}", StubServer.base()));
                banners.add(item);
            }
            reply.add("bannerInfo", banners);
            reply.add("storeMonthInfo", Store.array(StubServer.store.where("pubblico_store_month", "storeId", storeId)));
            reply.add("myMonthInfo", Store.array(StubServer.store.where("pubblico_my_month", "uid", Store.str(user, "uid"))));
            return reply;
        });
        // MarkManager's RedCircleEntity: markInfo of the user and the store.
        StubServer.route("store/markRed", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (user == null) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("employeeOnLine", Store.str(user, "isOnline").isEmpty() ? "1" : Store.str(user, "isOnline"));
            mark.addProperty("storeFansSum", String.valueOf(StubServer.store.where("manage_fans", "storeId", Store.str(user, "storeId")).size()));
            mark.add("storeFansList", new JsonArray());
            return StubServer.ok("markInfo", mark);
        });
        // Consult switch: status 1 online, 2 paused. isShow "1": a store boss going offline.
        StubServer.route("employee/setOnline", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            String status = req.get("status", "");
            if (user == null || !("1".equals(status) || "2".equals(status))) {
                return StubServer.fail("1", "参数错误");
            }
            user.addProperty("isOnline", status);
            JsonObject reply = StubServer.ok();
            reply.addProperty("isShow", "2".equals(status) && "3".equals(Store.str(user, "userType")) ? "1" : "0");
            return reply;
        });
        // Chat connection up (1) or lost (2).
        StubServer.route("employee/setsoftOnline", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (user == null) {
                return StubServer.fail("1", "参数错误");
            }
            user.addProperty("softOnline", req.get("status", ""));
            return StubServer.ok();
        });
        // Ordering allowed while the pay switch is open.
        StubServer.route("business/payState", req -> {
            JsonObject pay = StubServer.store.find("pubblico_switches", "name", "payState");
            return pay != null && "1".equals(Store.str(pay, "open")) ? StubServer.ok() : StubServer.fail("6", "暂停下单");
        });
        // VersionUpdateEntity under versionInfo when a newer version exists, code 7 otherwise.
        StubServer.route("user/userVersionUpdate", req -> {
            JsonObject latest = StubServer.store.find("pubblico_versions", "appId", req.get("appId", ""));
            if (latest == null) {
                return StubServer.fail("1", "参数错误");
            }
            if (latest.get("versionCode").getAsInt() <= req.getInt("versionCode", 0)) {
                return StubServer.fail("7", "已是最新版本");
            }
            JsonObject version = latest.deepCopy();
            version.remove("appId");
            version.addProperty("downloadUrl", StubServer.base() + "/apk/storeboss-" + Store.str(latest, "versionCode") + ".apk");
            return StubServer.ok("versionInfo", version);
        });
        // Chats begun and message details are kept as sent.
        StubServer.route("im/beginChats", req -> keep("pubblico_chats", req, "uid", "userId", "imId"));
        StubServer.route("im/messageDetail", req -> keep("pubblico_message_details", req, "uid", "sendid", "recevieid", "type", "msg", "msgid", "date"));
        // Success means the chat is blocked (a row of blacklist for cid and uid).
        StubServer.route("employee/checkBlack", req -> {
            for (JsonObject row : StubServer.store.where("blacklist", "cid", req.get("cid", ""))) {
                if (Store.str(row, "uid").equals(req.get("uid", ""))) {
                    return StubServer.ok();
                }
            }
            return StubServer.fail("1", "不在黑名单");
        });
        // A banner's credit-mall link: the page address under "url".
        StubServer.route("duiba/activityTool", req -> {
            if (req.get("uuid", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject reply = StubServer.ok();
            reply.addProperty("url", StubServer.base() + "/credit/mall?uid=" + req.get("uuid"));
            return reply;
        });
        // The APK the update downloads.
        StubServer.path("/apk/", req -> ("APK " + req.path).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject keep(String table, Req req, String... fields) {
        JsonObject row = new JsonObject();
        for (String field : fields) {
            row.addProperty(field, req.get(field, ""));
        }
        if (row.get(fields[0]).getAsString().isEmpty()) {
            return StubServer.fail("1", "参数错误");
        }
        StubServer.store.insert(table, row);
        return StubServer.ok();
    }
}
