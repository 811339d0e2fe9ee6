/* Server replacement: signing in (user/login, user/userinfo). */
package stubserver;

import com.google.gson.JsonObject;

final class UserRoutes {
    private UserRoutes() {
    }

    static void register() {
        StubServer.route("user/login", req -> {
            JsonObject user = StubServer.store.find("users", "cellphone", req.get("userName", ""));
            if (user == null) {
                return StubServer.fail("3", "用户不存在");
            }
            // A password chosen in the app (sign-up, reset) is kept as the md5 the app sent.
            String hash = user.has("passwordMd5") ? Store.str(user, "passwordMd5") : Store.md5(Store.str(user, "password"));
            if (!hash.equals(req.get("passWord"))) {
                return StubServer.fail("2", "密码错误");
            }
            // A store owner whose store is not yet approved continues the sign-up ("47").
            String status = Store.str(user, "drugstoreStatus");
            boolean signingUp = "1".equals(Store.str(user, "userType")) && !"2".equals(status);
            JsonObject reply = signingUp ? StubServer.fail("47", "店铺未完善") : StubServer.ok();
            reply.add("userInfo", userInfo(user));
            return reply;
        });
        StubServer.route("user/userinfo", req -> {
            JsonObject user = StubServer.store.find("users", "uid", req.get("uid", ""));
            return user == null ? StubServer.fail("3", "用户不存在") : StubServer.ok("userInfo", userInfo(user));
        });
    }

    /** The user as UserInfo reads it: every field but the password. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        JsonObject store = StubServer.store.find("stores", "storeId", Store.str(user, "storeId"));
        if (store != null) {
            info.addProperty("storeName", Store.str(store, "storeName"));
            info.addProperty("storeCity", Store.str(store, "city"));
            info.addProperty("storeType", Store.str(store, "storeType"));
        }
        return info;
    }
}
