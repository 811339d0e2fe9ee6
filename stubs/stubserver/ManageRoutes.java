/* Server replacement: store management (clerks, fans upkeep, photos, certificates, accept settings,
 * the store profile and its follow, hot cities). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ManageRoutes {
    private ManageRoutes() {
    }

    static void register() {
        // ---- clerks ----
        StubServer.route("employee/storeEmployeeList", req -> StubServer.ok("storeEmployeeList",
                Store.page(clerks(req.get("storeId", "")), req.getInt("start", 0), req.getInt("rows", 20))));
        StubServer.route("boss/addEmployee", req -> {
            String phone = req.get("cellPhone", "");
            JsonObject fail = checkPhoneCode(phone, req.get("code"));
            if (fail != null) {
                return fail;
            }
            JsonObject user = StubServer.store.find("users", "cellphone", phone);
            if (user == null) {
                return StubServer.fail("1", "该手机号未注册");
            }
            if (!Store.str(user, "storeId").isEmpty()) {
                return StubServer.fail("6", "该手机号已绑定药店");
            }
            user.addProperty("storeId", req.get("storeId", ""));
            user.addProperty("userType", "2");
            return StubServer.ok();
        });
        StubServer.route("boss/addNewEmployee", req -> {
            String phone = req.get("cellPhone", "");
            JsonObject fail = checkPhoneCode(phone, req.get("code"));
            if (fail != null) {
                return fail;
            }
            if (StubServer.store.find("users", "cellphone", phone) != null) {
                return StubServer.fail("17", "手机号已绑定");
            }
            JsonObject user = new JsonObject();
            user.addProperty("uid", StubServer.store.nextId());
            user.addProperty("cellphone", phone);
            user.addProperty("passwordMd5", req.get("passWord", ""));
            user.addProperty("userName", req.get("userName", ""));
            user.addProperty("gender", req.get("gender", ""));
            user.addProperty("avatar", req.get("avatar", ""));
            user.addProperty("userType", "2");
            user.addProperty("isAdmin", "0");
            user.addProperty("isAgent", "0");
            user.addProperty("storeId", req.get("storeId", ""));
            StubServer.store.insert("users", user);
            return StubServer.ok();
        });
        StubServer.route("boss/employeeSort", req -> {
            List<String> uids = all(req, "uids[]");
            for (int i = 0; i < uids.size(); i++) {
                JsonObject user = StubServer.store.find("users", "uid", uids.get(i));
                if (user != null) {
                    user.addProperty("sortOrder", i);
                }
            }
            return uids.isEmpty() ? StubServer.fail("1", "参数错误") : StubServer.ok();
        });
        StubServer.route("boss/delEmployee", req -> {
            String storeId = req.get("storeId", "");
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            JsonObject store = StubServer.store.find("stores", "storeId", storeId);
            if (user == null || store == null || !storeId.equals(Store.str(user, "storeId"))
                    || Store.str(store, "bossUid").equals(Store.str(user, "uid"))) {
                return StubServer.fail("1", "参数错误");
            }
            user.addProperty("storeId", "");
            user.remove("sortOrder");
            // The clerk's fans go back to the store's waiting list.
            for (JsonObject fan : StubServer.store.where("manage_fans", "eid", Store.str(user, "uid"))) {
                fan.addProperty("eid", "");
            }
            return StubServer.ok();
        });

        // ---- fans upkeep ----
        StubServer.route("boss/defendFansIndex", req -> {
            String storeId = req.get("storeId", "");
            JsonObject info = new JsonObject();
            info.addProperty("fansNum", String.valueOf(waitingFans(storeId).size()));
            info.addProperty("days", Store.str(row("manage_defend", storeId), "days"));
            JsonObject reply = StubServer.ok("fansInfo", info);
            reply.add("storeEmployeeList", Store.array(clerks(storeId)));
            return reply;
        });
        StubServer.route("boss/defendFansList", req -> StubServer.ok("fansList",
                Store.array(waitingFans(req.get("storeId", "")))));
        StubServer.route("boss/defendFans", req -> {
            String storeId = req.get("storeId", "");
            JsonObject clerk = StubServer.store.find("users", "uid", req.get("eid", ""));
            if (clerk == null || !storeId.equals(Store.str(clerk, "storeId"))) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject defend = row("manage_defend", storeId);
            if (!"0".equals(Store.str(defend, "days"))) {
                return StubServer.fail("6", "距离下次粉丝维护还有" + Store.str(defend, "days") + "天");
            }
            for (JsonObject fan : waitingFans(storeId)) {
                fan.addProperty("eid", Store.str(clerk, "uid"));
            }
            defend.addProperty("days", "30");
            return StubServer.ok();
        });

        // ---- photos ----
        StubServer.route("store/storePicList", req -> StubServer.ok("storePicList",
                Store.array(StubServer.store.where("manage_photos", "storeId", req.get("storeId", "")))));
        StubServer.route("boss/addStoreImg", req -> {
            String storeId = req.get("storeId", "");
            List<String> urls = all(req, "urls[]");
            if (storeId.isEmpty() || urls.isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            for (String url : urls) {
                JsonObject pic = new JsonObject();
                pic.addProperty("picId", StubServer.store.nextId());
                pic.addProperty("storeId", storeId);
                pic.addProperty("smallUrl", url);
                pic.addProperty("bigUrl", url);
                pic.addProperty("isCover", StubServer.store.where("manage_photos", "storeId", storeId).isEmpty() ? "1" : "2");
                StubServer.store.insert("manage_photos", pic);
            }
            return StubServer.ok();
        });
        StubServer.route("boss/delStoreImg", req -> {
            List<String> ids = all(req, "picIds[]");
            String storeId = null;
            for (String id : ids) {
                JsonObject pic = StubServer.store.find("manage_photos", "picId", id);
                if (pic == null) {
                    return StubServer.fail("1", "参数错误");
                }
                storeId = Store.str(pic, "storeId");
                StubServer.store.remove("manage_photos", pic);
            }
            // When the cover went, the first photo left becomes the cover.
            if (storeId != null) {
                List<JsonObject> left = StubServer.store.where("manage_photos", "storeId", storeId);
                if (!left.isEmpty() && left.stream().noneMatch(p -> "1".equals(Store.str(p, "isCover")))) {
                    left.get(0).addProperty("isCover", "1");
                }
            }
            return ids.isEmpty() ? StubServer.fail("1", "参数错误") : StubServer.ok();
        });
        StubServer.route("boss/setCover", req -> {
            JsonObject pic = StubServer.store.find("manage_photos", "picId", req.get("picId", ""));
            if (pic == null || !Store.str(pic, "storeId").equals(req.get("storeId", ""))) {
                return StubServer.fail("1", "参数错误");
            }
            for (JsonObject p : StubServer.store.where("manage_photos", "storeId", Store.str(pic, "storeId"))) {
                p.addProperty("isCover", p == pic ? "1" : "2");
            }
            return StubServer.ok();
        });
        StubServer.route("boss/addStoreBanner", req -> {
            JsonObject info = row("manage_store_info", req.get("storeId", ""));
            if (info == null || req.get("url", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            info.addProperty("storeBanner", req.get("url"));
            return StubServer.ok();
        });

        // ---- certificates ----
        StubServer.route("store/certs", req -> {
            JsonArray certs = new JsonArray();
            for (JsonObject c : certs(req.get("storeId", ""), "1")) {
                JsonObject cert = new JsonObject();
                for (String f : new String[] {"certId", "slot", "name", "img"}) {
                    cert.addProperty(f, Store.str(c, f));
                }
                certs.add(cert);
            }
            return StubServer.ok("certs", certs);
        });
        StubServer.route("store/verifyingCerts", req -> StubServer.ok("verifyingCerts",
                Store.array(certs(req.get("storeId", ""), null))));
        StubServer.route("store/addVerifyingCerts", req -> {
            String storeId = req.get("storeId", "");
            JsonArray imgs = JsonParser.parseString(req.get("imgs", "[]")).getAsJsonArray();
            if (StubServer.store.find("stores", "storeId", storeId) == null || imgs.size() == 0) {
                return StubServer.fail("1", "参数错误");
            }
            for (JsonElement e : imgs) {
                JsonObject posted = e.getAsJsonObject();
                JsonObject cert = null;
                for (JsonObject c : certs(storeId, null)) {
                    if (Store.str(c, "slot").equals(Store.str(posted, "slot"))) {
                        cert = c;
                    }
                }
                if (cert == null) {
                    cert = new JsonObject();
                    cert.addProperty("certId", StubServer.store.nextId());
                    cert.addProperty("storeId", storeId);
                    cert.addProperty("slot", Store.str(posted, "slot"));
                    cert.addProperty("name", "其他证书");
                    cert.addProperty("expire", "");
                    StubServer.store.insert("manage_certs", cert);
                }
                cert.addProperty("img", Store.str(posted, "img"));
                cert.addProperty("state", "0");
                cert.addProperty("rejectReason", "");
                cert.addProperty("addTime", "2024-06-01");
            }
            return StubServer.ok();
        });
        StubServer.route("store/deleteRejectedCert", req -> {
            JsonObject cert = StubServer.store.find("manage_certs", "certId", req.get("certId", ""));
            if (cert == null || !"2".equals(Store.str(cert, "state"))) {
                return StubServer.fail("1", "只能删除未通过的证书");
            }
            StubServer.store.remove("manage_certs", cert);
            return StubServer.ok();
        });

        // ---- order-accept settings ----
        StubServer.route("business/getStoreAcceptInfo", req -> {
            JsonObject accept = row("manage_accept", req.get("storeId", ""));
            return accept == null ? StubServer.fail("1", "参数错误") : merge(StubServer.ok(), accept);
        });
        StubServer.route("business/setStoreAcceptInfo", req -> {
            JsonObject accept = row("manage_accept", req.get("storeId", ""));
            String[] ids = req.get("shippingIds", "").split(",", -1);
            String[] fees = req.get("shippingFees", "").split(",", -1);
            String[] defaults = req.get("defaults", "").split(",", -1);
            String[] statuses = req.get("statuses", "").split(",", -1);
            String begin = req.get("acceptBegin", "");
            String end = req.get("acceptEnd", "");
            if (accept == null || fees.length != ids.length || defaults.length != ids.length
                    || statuses.length != ids.length || !begin.matches("\\d\\d:\\d\\d")
                    || !end.matches("\\d\\d:\\d\\d") || begin.compareTo(end) >= 0) {
                return StubServer.fail("1", "参数错误");
            }
            for (JsonElement e : accept.getAsJsonArray("shipMethods")) {
                JsonObject m = e.getAsJsonObject();
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i].equals(Store.str(m, "shippingId"))) {
                        m.addProperty("shippingFee", fees[i]);
                        m.addProperty("defaulted", defaults[i]);
                        m.addProperty("status", statuses[i]);
                    }
                }
            }
            accept.addProperty("acceptHint", req.get("acceptHint", ""));
            accept.addProperty("days", req.get("days", ""));
            accept.addProperty("acceptBegin", begin);
            accept.addProperty("acceptEnd", end);
            return StubServer.ok();
        });

        // ---- store profile ----
        StubServer.Route detail = req -> {
            String storeId = req.get("storeId", "");
            JsonObject store = StubServer.store.find("stores", "storeId", storeId);
            if (store == null) {
                return StubServer.fail("7", "暂无数据");
            }
            JsonObject reply = StubServer.ok("storeInfo", detailInfo(store, req.get("uid", "")));
            reply.add("commentList", Store.array(StubServer.store.where("manage_comments", "storeId", storeId)));
            reply.add("storeEmployeeList", Store.array(clerks(storeId)));
            JsonArray pics = new JsonArray();
            for (JsonObject c : certs(storeId, "1")) {
                JsonObject pic = new JsonObject();
                pic.addProperty("imgUrl", Store.str(c, "img"));
                pics.add(pic);
            }
            reply.add("businessPic", pics);
            return reply;
        };
        StubServer.route("store/storedetail", detail);
        StubServer.route("store/newStorePage", detail);
        StubServer.Route editInfo = req -> {
            JsonObject store = StubServer.store.find("stores", "storeId", req.get("storeId", ""));
            return store == null ? StubServer.fail("7", "暂无数据") : StubServer.ok("storeInfo", editInfo(store));
        };
        StubServer.route("boss/storeDetail", editInfo);
        StubServer.route("boss/storeUnPass", editInfo);
        StubServer.Route edit = req -> {
            JsonObject store = StubServer.store.find("stores", "storeId", req.get("storeId", ""));
            if (store == null || !Store.str(store, "bossUid").equals(req.get("uid", ""))) {
                return StubServer.fail("1", "参数错误");
            }
            if (req.get("storeName", "").isEmpty() || req.get("storeTel", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject info = row("manage_store_info", Store.str(store, "storeId"));
            store.addProperty("storeName", req.get("storeName"));
            store.addProperty("address", req.get("storeAddress", Store.str(store, "address")));
            store.addProperty("phone", req.get("storeTel"));
            store.addProperty("lat", req.get("lat", Store.str(store, "lat")));
            store.addProperty("lng", req.get("lng", Store.str(store, "lng")));
            store.addProperty("city", req.get("city", Store.str(store, "city")));
            String[][] fields = {{"addressExt", "storeAddressExt"}, {"certCode", "certCode"}, {"storeLabel", "storeTag"},
                    {"storeIntro", "storeIntro"}, {"storeActivity", "storeActivity"}, {"openType", "operateType"},
                    {"openHours", "operateTime"}, {"tag1", "isYibao"}, {"tag2", "isYaoshi"}, {"tag3", "is24"},
                    {"tag4", "isSongyao"}, {"tag5", "isZhongyao"}, {"tag6", "isMaizhongyao"}};
            for (String[] f : fields) {
                if (req.get(f[1]) != null) {
                    info.addProperty(f[0], req.get(f[1]));
                }
            }
            info.addProperty("rejectReason", "");
            return StubServer.ok();
        };
        StubServer.route("boss/editPassStore", edit);
        StubServer.route("boss/editUnPassStore", edit);
        StubServer.route("store/collect", req -> {
            String uid = req.get("uid", "");
            if (uid.isEmpty() || StubServer.store.find("stores", "storeId", req.get("dataId", "")) == null) {
                return StubServer.fail("1", "参数错误");
            }
            if (favourite(req.get("dataId"), uid) == null) {
                JsonObject fav = new JsonObject();
                fav.addProperty("dataId", req.get("dataId"));
                fav.addProperty("favType", req.get("favType", ""));
                fav.addProperty("uid", uid);
                StubServer.store.insert("manage_favs", fav);
            }
            return StubServer.ok();
        });
        StubServer.route("store/cancelcollect", req -> {
            JsonObject fav = favourite(req.get("dataId", ""), req.get("uid", ""));
            if (fav == null) {
                return StubServer.fail("1", "参数错误");
            }
            StubServer.store.remove("manage_favs", fav);
            return StubServer.ok();
        });
        StubServer.route("business/hotCity", req -> StubServer.ok("hotCityList",
                Store.array(StubServer.store.table("manage_hot_cities"))));
    }

    /** The store's clerks (users of that store) as the clerk lists read them, in the saved order. */
    static List<JsonObject> clerks(String storeId) {
        List<JsonObject> users = new ArrayList<>(StubServer.store.where("users", "storeId", storeId));
        users.sort((a, b) -> Integer.compare(a.has("sortOrder") ? a.get("sortOrder").getAsInt() : 999,
                b.has("sortOrder") ? b.get("sortOrder").getAsInt() : 999));
        JsonObject store = StubServer.store.find("stores", "storeId", storeId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            String uid = Store.str(u, "uid");
            JsonObject c = new JsonObject();
            for (String f : new String[] {"uid", "userName", "avatar", "userType", "storeId"}) {
                c.addProperty(f, Store.str(u, f));
            }
            c.addProperty("userAccount", Store.str(u, "cellphone"));
            c.addProperty("account", Store.str(u, "cellphone"));
            c.addProperty("cellPhone", Store.str(u, "cellphone"));
            c.addProperty("storeName", store == null ? "" : Store.str(store, "storeName"));
            c.addProperty("fansNum", String.valueOf(StubServer.store.where("manage_fans", "eid", uid).size()));
            // The stored clerk's states; one not stored is as for a verified clerk on line.
            String[][] states = {{"freeze", "0"}, {"isVerify", "2"}, {"onLine", "1"}, {"status", "1"}};
            for (String[] state : states) {
                c.addProperty(state[0], u.has(state[0]) ? Store.str(u, state[0]) : state[1]);
            }
            // The orders the clerk's own order list shows.
            List<JsonObject> handled = OrderRoutes.orders(Req.of("uid", uid, "userType", "1", "storeId", storeId));
            c.addProperty("orderNum", String.valueOf(handled.size()));
            c.addProperty("userRank", "9");
            c.addProperty("serviceNum", "0");
            c.addProperty("commentNum", "0");
            JsonObject extra = StubServer.store.find("manage_clerk_info", "uid", uid);
            if (extra != null) {
                merge(c, extra);
            }
            rows.add(c);
        }
        return rows;
    }

    static List<JsonObject> waitingFans(String storeId) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject fan : StubServer.store.where("manage_fans", "storeId", storeId)) {
            if (Store.str(fan, "eid").isEmpty()) {
                fans.add(fan);
            }
        }
        return fans;
    }

    /** The store's certificates, of one state or (null) all. */
    static List<JsonObject> certs(String storeId, String state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : StubServer.store.where("manage_certs", "storeId", storeId)) {
            if (state == null || state.equals(Store.str(c, "state"))) {
                found.add(c);
            }
        }
        return found;
    }

    static JsonObject row(String table, String storeId) {
        return StubServer.store.find(table, "storeId", storeId);
    }

    static JsonObject favourite(String storeId, String uid) {
        for (JsonObject fav : StubServer.store.where("manage_favs", "dataId", storeId)) {
            if (Store.str(fav, "uid").equals(uid)) {
                return fav;
            }
        }
        return null;
    }

    static JsonObject editInfo(JsonObject store) {
        JsonObject info = row("manage_store_info", Store.str(store, "storeId")).deepCopy();
        info.remove("storeId");
        info.remove("storeBanner");
        info.addProperty("storeName", Store.str(store, "storeName"));
        info.addProperty("address", Store.str(store, "address"));
        info.addProperty("storeTel", Store.str(store, "phone"));
        info.addProperty("lat", Store.str(store, "lat"));
        info.addProperty("lng", Store.str(store, "lng"));
        return info;
    }

    static JsonObject detailInfo(JsonObject store, String uid) {
        String storeId = Store.str(store, "storeId");
        JsonObject info = editInfo(store);
        info.addProperty("storeId", storeId);
        info.addProperty("storeType", Store.str(store, "storeType"));
        info.addProperty("storeBanner", Store.str(row("manage_store_info", storeId), "storeBanner"));
        List<JsonObject> comments = StubServer.store.where("manage_comments", "storeId", storeId);
        info.addProperty("commentNum", String.valueOf(comments.size()));
        info.addProperty("rank", "4.5");
        info.addProperty("goodRank", "98%");
        info.addProperty("favNum", String.valueOf(StubServer.store.where("manage_favs", "dataId", storeId).size()));
        info.addProperty("isFav", favourite(storeId, uid) == null ? "0" : "1");
        info.addProperty("hasku", "0");
        info.addProperty("isCoupon", "0");
        info.addProperty("couponNum", "0");
        info.addProperty("goodsNum", "0");
        info.addProperty("certCount", String.valueOf(certs(storeId, "1").size()));
        info.addProperty("accepting", "1");
        info.addProperty("chemistOnline", "1");
        info.addProperty("picNum", String.valueOf(StubServer.store.where("manage_photos", "storeId", storeId).size()));
        info.addProperty("employeeNum", String.valueOf(clerks(storeId).size()));
        return info;
    }

    /** Checks a phone's format and the code last sent to it; null when both are right. */
    static JsonObject checkPhoneCode(String phone, String code) {
        if (!phone.matches("1\\d{10}")) {
            return StubServer.fail("13", "手机号格式不对");
        }
        return StubServer.store.checkCode(phone, code) ? null : StubServer.fail("15", "验证码错误");
    }

    /** Every value of a repeated form field ("urls[]"), from the query and the form body. */
    static List<String> all(Req req, String key) throws Exception {
        List<String> values = new ArrayList<>();
        for (String pair : (req.body + "&").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(key)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
            }
        }
        if (values.isEmpty() && req.get(key) != null) {
            values.add(req.get(key));
        }
        return values;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (String key : from.keySet()) {
            into.add(key, from.get(key).deepCopy());
        }
        return into;
    }
}
