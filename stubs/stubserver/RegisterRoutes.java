/* Server replacement: signing up and recovering a password (codes by SMS, user/reg,
 * user/resetpasswordphone) and a new store's onboarding (store/addstoreless, store/storeCheckProcess). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class RegisterRoutes {
    private RegisterRoutes() {
    }

    static void register() {
        // type 0: a code to sign up, for a phone not yet registered.
        StubServer.route("user/getphonecode", req -> {
            String phone = req.get("cellphone", "");
            if (!phone.matches("1\\d{10}")) {
                return StubServer.fail("13", "手机号码不合法");
            }
            if (StubServer.store.find("users", "cellphone", phone) != null) {
                return StubServer.fail("12", "该手机号已经注册");
            }
            StubServer.store.newCode(phone);
            return StubServer.ok();
        });
        // type 1: a code to reset the password of a registered phone; type 2: to bind a phone.
        StubServer.route("user/getcellphonecode", req -> {
            if ("2".equals(req.get("type"))) {
                return SettingRoutes.bindCode(req);
            }
            String phone = req.get("cellphone", "");
            if (!phone.matches("1\\d{10}")) {
                return StubServer.fail("13", "手机号码不合法");
            }
            // type 0 (a new clerk's phone, manage) and 3 (a customer's phone, buy list) need not be registered.
            if (!"0".equals(req.get("type")) && !"3".equals(req.get("type")) && StubServer.store.find("users", "cellphone", phone) == null) {
                return StubServer.fail("2", "手机号未注册");
            }
            StubServer.store.newCode(phone);
            return StubServer.ok();
        });
        StubServer.route("user/checkCode", req -> StubServer.store.checkCode(req.get("cellphone"), req.get("code"))
                ? StubServer.ok() : StubServer.fail("15", "验证码错误"));
        // password is md5(password) as the app sends it; login then compares it as sent.
        StubServer.route("user/reg", req -> {
            String phone = req.get("cellphone", "");
            if (!StubServer.store.checkCode(phone, req.get("code"))) {
                return StubServer.fail("15", "验证码错误");
            }
            if (StubServer.store.find("users", "cellphone", phone) != null) {
                return StubServer.fail("12", "该手机号已经注册");
            }
            if (req.get("password", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            StubServer.store.codes.remove(phone);
            JsonObject user = new JsonObject();
            user.addProperty("uid", StubServer.store.nextId());
            user.addProperty("cellphone", phone);
            user.addProperty("passwordMd5", req.get("password"));
            user.addProperty("userName", phone);
            user.addProperty("userType", "1");
            user.addProperty("isAdmin", "0");
            user.addProperty("isAgent", "0");
            user.addProperty("drugstoreStatus", "0");
            StubServer.store.insert("users", user);
            return StubServer.ok("userInfo", UserRoutes.userInfo(user));
        });
        StubServer.route("user/resetpasswordphone", req -> {
            String phone = req.get("cellphone", "");
            JsonObject user = StubServer.store.find("users", "cellphone", phone);
            if (user == null || req.get("passWord", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            if (!StubServer.store.checkCode(phone, req.get("code"))) {
                return StubServer.fail("15", "验证码错误");
            }
            StubServer.store.codes.remove(phone);
            user.remove("password");
            user.addProperty("passwordMd5", req.get("passWord"));
            return StubServer.ok();
        });
        // Multipart form of EmployeeAddYaoDian: the application waits for review.
        StubServer.route("store/addstoreless", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            if (user == null || req.get("storeName", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject apply = new JsonObject();
            for (String key : req.params.keySet()) {
                if (!"r".equals(key)) {
                    apply.addProperty(key, req.get(key));
                }
            }
            apply.addProperty("status", "1");
            apply.addProperty("time", now());
            StubServer.store.insert("storeApplications", apply);
            user.addProperty("drugstoreStatus", "1");
            return StubServer.ok();
        });
        // The steps of the user's latest application, newest first.
        StubServer.route("store/storeCheckProcess", req -> {
            List<JsonObject> applies = StubServer.store.where("storeApplications", "uid", req.get("uid", ""));
            JsonObject reply = StubServer.ok();
            JsonArray steps = new JsonArray();
            if (!applies.isEmpty()) {
                JsonObject apply = applies.get(applies.size() - 1);
                reply.addProperty("name", Store.str(apply, "storeName"));
                if ("3".equals(Store.str(apply, "status"))) {
                    steps.add(step("审核未通过", Store.str(apply, "checkTime"), Store.str(apply, "reason"), "0"));
                } else {
                    steps.add(step("资料审核中", Store.str(apply, "time"), "", ""));
                }
                steps.add(step("提交药店资料", Store.str(apply, "time"), "", ""));
            }
            reply.add("checkProcess", steps);
            return reply;
        });
    }

    private static JsonObject step(String detail, String time, String reason, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        o.addProperty("time", time);
        o.addProperty("reason", reason);
        o.addProperty("type", type);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
