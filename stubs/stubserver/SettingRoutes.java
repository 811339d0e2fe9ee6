/* Server replacement: settings (feedback, profile, account, passwords, binding a phone). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class SettingRoutes {
    private SettingRoutes() {
    }

    static void register() {
        // The user's feedback, newest first: only the fields FeedbackList reads.
        StubServer.route("user/feedbackList", req -> {
            List<JsonObject> rows = StubServer.store.where("feedbacks", "uid", req.get("uid", ""));
            Collections.reverse(rows);
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                JsonObject item = new JsonObject();
                for (String key : new String[] {"feedbackId", "title", "content", "date", "isReply"}) {
                    item.addProperty(key, Store.str(row, key));
                }
                list.add(item);
            }
            return StubServer.ok("feedbackList", list);
        });
        StubServer.route("user/feedbackDetail", req -> {
            JsonObject row = StubServer.store.find("feedbacks", "feedbackId", req.get("feedbackId", ""));
            if (row == null) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject detail = row.deepCopy();
            detail.remove("uid");
            detail.remove("feedbackId");
            return StubServer.ok("feedbackDetail", detail);
        });
        // url: the uploaded pictures, comma-separated (empty pieces are skipped).
        StubServer.route("user/submitFeedback", req -> {
            if (req.get("title", "").isEmpty() || req.get("content", "").isEmpty()
                    || StubServer.store.find("users", "uid", req.get("uid", "")) == null) {
                return StubServer.fail("1", "参数错误");
            }
            JsonArray urls = new JsonArray();
            for (String url : req.get("url", "").split(",")) {
                if (!url.isEmpty()) {
                    JsonObject u = new JsonObject();
                    u.addProperty("url", url);
                    urls.add(u);
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("feedbackId", StubServer.store.nextId());
            row.addProperty("uid", req.get("uid"));
            row.addProperty("title", req.get("title"));
            row.addProperty("content", req.get("content"));
            row.add("urlList", urls);
            row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            row.addProperty("isReply", "0");
            row.addProperty("toContent", "");
            row.add("tourlList", new JsonArray());
            row.addProperty("toDate", "");
            StubServer.store.insert("feedbacks", row);
            return StubServer.ok();
        });
        // Profile: what the next user/userinfo returns.
        StubServer.route("user/updateuserinfo", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            String name = req.get("userName", "").trim();
            if (user == null) {
                return StubServer.fail("3", "用户不存在");
            }
            if (name.isEmpty() || name.length() > 16) {
                return StubServer.fail("1", "昵称长度应为1到16个字");
            }
            if (!req.get("birthday", "").matches("\\d{4}-\\d{2}-\\d{2}")) {
                return StubServer.fail("1", "生日格式错误");
            }
            user.addProperty("userName", name);
            user.addProperty("gender", req.get("gender", ""));
            user.addProperty("birthday", req.get("birthday"));
            return StubServer.ok();
        });
        StubServer.route("user/updateAvatar", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (user == null || req.get("userImg", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            user.addProperty("avatar", req.get("userImg"));
            return StubServer.ok();
        });
        // Grade 1..3: one step for a phone, one for a password chosen in the app.
        StubServer.route("user/accounts", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (user == null) {
                return StubServer.fail("3", "用户不存在");
            }
            String phone = Store.str(user, "cellphone");
            boolean password = user.has("passwordMd5") || !Store.str(user, "password").isEmpty();
            JsonObject info = new JsonObject();
            info.addProperty("accountGrade", String.valueOf(1 + (phone.isEmpty() ? 0 : 1) + (password ? 1 : 0)));
            info.addProperty("mobile", phone);
            info.addProperty("isPassword", password ? "1" : "0");
            return StubServer.ok("accountInfo", info);
        });
        StubServer.route("user/setPassword", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (user == null || req.get("password", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            setPassword(user, req.get("password"));
            return StubServer.ok();
        });
        // A new password is mailed to the address the user gave; it then signs in.
        StubServer.route("user/resetpasswordemail", req -> {
            JsonObject user = StubServer.store.find("users", "email", req.get("email", ""));
            String name = req.get("userName", "");
            if (user == null || !(name.equals(Store.str(user, "userName")) || name.equals(Store.str(user, "cellphone")))) {
                return StubServer.fail("1", "用户名和邮箱不匹配");
            }
            String password = String.valueOf(100000 + new Random().nextInt(900000));
            setPassword(user, Store.md5(password));
            JsonObject mail = new JsonObject();
            mail.addProperty("email", Store.str(user, "email"));
            mail.addProperty("password", password);
            StubServer.store.insert("mails", mail);
            return StubServer.ok();
        });
        StubServer.route("user/bindingphone", req -> bindPhone(req));
        StubServer.route("user/changePhone", req -> bindPhone(req));
    }

    /**
     * user/getcellphonecode type 2: a code to bind a phone. A phone held by another account is
     * first refused with "17" (the app asks), then sent once useType is 1.
     */
    static Object bindCode(Req req) {
        String phone = req.get("cellphone", "");
        if (!phone.matches("1\\d{10}")) {
            return StubServer.fail("13", "手机号码不合法");
        }
        if (StubServer.store.find("users", "cellphone", phone) != null && !"1".equals(req.get("useType"))) {
            return StubServer.fail("17", "该手机号已被其他账号绑定");
        }
        StubServer.store.newCode(phone);
        return StubServer.ok();
    }

    /** The phone becomes the account's (its sign-in name); another account holding it loses it. */
    private static Object bindPhone(Req req) {
        String phone = req.get("cellphone", "");
        JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
        if (user == null || req.get("passWord", "").isEmpty()) {
            return StubServer.fail("1", "参数错误");
        }
        if (!StubServer.store.checkCode(phone, req.get("code"))) {
            return StubServer.fail("15", "验证码错误");
        }
        StubServer.store.codes.remove(phone);
        JsonObject other = StubServer.store.find("users", "cellphone", phone);
        if (other != null && other != user) {
            other.addProperty("cellphone", "");
        }
        user.addProperty("cellphone", phone);
        setPassword(user, req.get("passWord"));
        return StubServer.ok();
    }

    /** Kept as the md5 the app sent, as user/login compares it. */
    private static void setPassword(JsonObject user, String md5) {
        user.remove("password");
        user.addProperty("passwordMd5", md5);
    }
}
