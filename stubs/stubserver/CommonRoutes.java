/* Server replacement: the image upload URL, the uploaded images and the app's web pages. */
package stubserver;

import com.google.gson.JsonObject;

final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register() {
        // HttpHelper.uploadFile: multipart "picup" (the file) and "type".
        StubServer.path("/uploadpic/", req -> {
            byte[] file = req.files.get("picup");
            if (file == null || file.length == 0) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject data = new JsonObject();
            String url = StubServer.store.keepFile(file, "jpg");
            if ("uploadImg".equals(req.get("type")) || "drugstorealbums".equals(req.get("type"))) {
                // type uploadImg (certificates, tickets, posts) and drugstorealbums (store album): imgUrl holds the sizes.
                JsonObject sizes = new JsonObject();
                sizes.addProperty("smallUrl", url);
                sizes.addProperty("bigUrl", url);
                data.add("imgUrl", sizes);
            } else {
                data.addProperty("imgUrl", url);
            }
            return StubServer.ok("data", data);
        });
        StubServer.path("/img/", req -> StubServer.store.files.get(req.path.substring("/img/".length())));
        // Web pages the app opens (agreements, rules, shares): a plain page naming its path.
        StubServer.path("/", req -> "<html><head><title>" + req.path + "</title></head><body>" + req.path + "</body></html>");
    }
}
