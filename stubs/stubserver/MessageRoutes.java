/* Server replacement: the message screens (consults ended, inquiries and customer tags, blacklist,
 * the clerk's own card, fans, the store's drugs, WeChat messages, the community red dot). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register() {
        // End of a consult: the begun chat is closed; imId is the chat to send the closing message in.
        StubServer.route("im/endChats", req -> {
            String uid = req.get("uid", ""), userId = req.get("userId", "");
            if (uid.isEmpty() || userId.isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            String imId = userId;
            for (JsonObject chat : StubServer.store.where("pubblico_chats", "userId", userId)) {
                if (Store.str(chat, "uid").equals(uid) && !Store.str(chat, "imId").isEmpty()) {
                    imId = Store.str(chat, "imId");
                }
            }
            JsonObject ended = new JsonObject();
            ended.addProperty("uid", uid);
            ended.addProperty("userId", userId);
            ended.addProperty("imId", req.get("imId", ""));
            StubServer.store.insert("message_ended_chats", ended);
            JsonObject im = new JsonObject();
            im.addProperty("imId", imId);
            return StubServer.ok("imId", im);
        });
        // The inquiry is kept; the reply is the common tags and the customer's own (tagSource "1").
        StubServer.route("im/submitInquiry", req -> {
            String uid = req.get("uid", ""), userId = req.get("userId", "");
            if (uid.isEmpty() || userId.isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject inquiry = new JsonObject();
            inquiry.addProperty("uid", uid);
            inquiry.addProperty("userId", userId);
            inquiry.addProperty("firstContent", req.get("firstContent", ""));
            StubServer.store.insert("message_inquiries", inquiry);
            JsonArray tags = new JsonArray();
            for (JsonObject tag : StubServer.store.table("message_tags")) {
                boolean own = customerTag(uid, userId, Store.str(tag, "tagName")) != null;
                if (own || "1".equals(Store.str(tag, "common"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("tagName", Store.str(tag, "tagName"));
                    item.addProperty("tagSource", own ? "1" : "0");
                    tags.add(item);
                }
            }
            return tags.size() == 0 ? StubServer.fail("7", "暂无标签") : StubServer.ok("tagList", tags);
        });
        // The customer's tags become the ones sent; new names join the tag list.
        StubServer.route("employee/setTag", req -> {
            String uid = req.get("uid", ""), userId = req.get("userId", "");
            JsonArray tags;
            try {
                tags = JsonParser.parseString(req.get("tags", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                return StubServer.fail("1", "参数错误");
            }
            if (uid.isEmpty() || userId.isEmpty() || tags.size() == 0) {
                return StubServer.fail("1", "参数错误");
            }
            for (JsonObject row : StubServer.store.where("message_customer_tags", "userId", userId)) {
                if (Store.str(row, "uid").equals(uid)) {
                    StubServer.store.remove("message_customer_tags", row);
                }
            }
            for (JsonElement e : tags) {
                String name = Store.str(e.getAsJsonObject(), "tagName");
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("userId", userId);
                row.addProperty("tagName", name);
                StubServer.store.insert("message_customer_tags", row);
                if (StubServer.store.find("message_tags", "tagName", name) == null) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("tagName", name);
                    StubServer.store.insert("message_tags", tag);
                }
            }
            return StubServer.ok();
        });
        // All tags whose name holds the key word.
        StubServer.route("employee/searchTagResult", req -> {
            String key = req.get("keyWord", "").trim();
            if (key.isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            JsonArray tags = new JsonArray();
            for (JsonObject tag : StubServer.store.table("message_tags")) {
                if (Store.str(tag, "tagName").contains(key)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("tagName", Store.str(tag, "tagName"));
                    item.addProperty("tagSource", "0");
                    tags.add(item);
                }
            }
            return tags.size() == 0 ? StubServer.fail("7", "暂无标签") : StubServer.ok("tagList", tags);
        });
        // The clerk uid blocks the customer cid (employee/checkBlack then answers success).
        StubServer.route("employee/setBlack", req -> {
            String cid = req.get("cid", ""), uid = req.get("uid", "");
            if (cid.isEmpty() || uid.isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            for (JsonObject row : StubServer.store.where("blacklist", "cid", cid)) {
                if (Store.str(row, "uid").equals(uid)) {
                    return StubServer.ok();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("cid", cid);
            row.addProperty("uid", uid);
            StubServer.store.insert("blacklist", row);
            return StubServer.ok();
        });
        // The clerk's own card, shown to the customer (isFav is the dispatch mode).
        StubServer.route("employee/employeeInfo", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (user == null) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject clerk = StubServer.store.find("manage_clerk_info", "uid", Store.str(user, "uid"));
            JsonObject store = StubServer.store.find("stores", "storeId", Store.str(user, "storeId"));
            JsonObject info = new JsonObject();
            info.addProperty("uid", Store.str(user, "uid"));
            info.addProperty("userName", Store.str(user, "realname"));
            info.addProperty("avatar", Store.str(user, "avatar"));
            info.addProperty("userType", Store.str(user, "userType"));
            info.addProperty("storeId", Store.str(user, "storeId"));
            info.addProperty("storeName", store == null ? "" : Store.str(store, "storeName"));
            info.addProperty("signature", clerk == null ? "" : Store.str(clerk, "signature"));
            info.addProperty("serviceNum", clerk == null ? "0" : Store.str(clerk, "serviceNum"));
            info.addProperty("isFav", "0");
            return StubServer.ok("employeeInfo", info);
        });
        // Fans: type 1 the clerk's own (eid), type 2 the whole store's.
        StubServer.route("employee/fansList", req -> {
            String type = req.get("type", "");
            JsonArray fans = new JsonArray();
            for (JsonObject row : "1".equals(type) ? StubServer.store.where("manage_fans", "eid", req.get("uid", ""))
                    : StubServer.store.where("manage_fans", "storeId", req.get("storeId", ""))) {
                JsonObject fan = new JsonObject();
                fan.addProperty("uid", Store.str(row, "fansId"));
                fan.addProperty("nickname", Store.str(row, "fansName"));
                fan.addProperty("avatar", Store.str(row, "avatar"));
                fan.addProperty("date", Store.str(row, "addTime"));
                fan.addProperty("group", Store.str(row, "group"));
                fans.add(fan);
            }
            return "1".equals(type) || "2".equals(type) ? StubServer.ok("fansList", fans) : StubServer.fail("1", "参数错误");
        });
        // The store's drugs whose name holds the text.
        StubServer.route("business/storeDrugList", req -> {
            String text = req.get("text", "").trim();
            JsonArray drugs = new JsonArray();
            for (JsonObject row : StubServer.store.where("message_store_drugs", "storeId", req.get("storeId", ""))) {
                if (Store.str(row, "drugName").contains(text)) {
                    JsonObject drug = row.deepCopy();
                    drug.remove("storeId");
                    drugs.add(drug);
                }
            }
            return drugs.size() == 0 ? StubServer.fail("7", "暂无数据") : StubServer.ok("drugList", drugs);
        });
        // A message to a WeChat customer: content is the message JSON.
        StubServer.route("im/sendMessageToWeChat", req -> {
            JsonObject message;
            try {
                message = JsonParser.parseString(req.get("content", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                return StubServer.fail("1", "参数错误");
            }
            if (Store.str(message, "to").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            StubServer.store.insert("message_wechat_sent", message);
            return StubServer.ok();
        });
        // Community red dots of a user: new posts (redFeed) and new comments (redComment).
        StubServer.route("weibo/redDot", req -> {
            String uid = req.get("uid", "");
            if (uid.isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject row = StubServer.store.find("message_red_dots", "uid", uid);
            JsonObject dot = new JsonObject();
            dot.addProperty("redFeed", row == null ? "0" : Store.str(row, "redFeed"));
            dot.addProperty("redComment", row == null ? "0" : Store.str(row, "redComment"));
            return StubServer.ok("redDot", dot);
        });
    }

    private static JsonObject customerTag(String uid, String userId, String tagName) {
        for (JsonObject row : StubServer.store.where("message_customer_tags", "userId", userId)) {
            if (Store.str(row, "uid").equals(uid) && Store.str(row, "tagName").equals(tagName)) {
                return row;
            }
        }
        return null;
    }
}
