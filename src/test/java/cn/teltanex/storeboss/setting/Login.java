/*
 * Issues the app's login request to the stub server with the password hashed by Store.md5, and
 * extracts the reply's code so password tests can check which credentials are accepted.
 */
package cn.teltanex.storeboss.setting;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Store;
import stubserver.StubServer;

/** Signs in on the server replacement as the login screen does, and returns the reply's code. */
final class Login {
    private Login() {
    }

    static String code(String phone, String password) throws Exception {
        URL url = new URL(StubServer.base() + "/index.php?r=user/login&userName=" + phone + "&passWord=" + Store.md5(password));
        try (InputStream in = url.openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // (?s) lets the pattern match across line breaks; if there is no match, replaceAll
            // returns the whole reply unchanged.
            return reply.replaceAll("(?s).*\"code\":\"(\\d+)\".*", "$1");
        }
    }
}
