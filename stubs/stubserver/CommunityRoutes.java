/* Server replacement: the micro-community (weibo/...): tags, posts by tag and by filter, post detail
 * with comments and replies, collecting (digg), reporting, deleting, shielding authors, the lists of
 * comments on the user's posts and replies to the user's comments. The red dot is in MessageRoutes. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register() {
        StubServer.route("weibo/tagList", req -> StubServer.ok("tagList", Store.array(StubServer.store.table("community_tags"))));
        // Newest first; posts of authors the user shields are left out; an empty tagId is every tag.
        StubServer.route("weibo/feedList", req -> {
            String tagId = req.get("tagId", "");
            return feeds(req, p -> tagId.isEmpty() || Store.str(p, "tagId").equals(tagId), false);
        });
        StubServer.route("weibo/essenceFeedList", req -> feeds(req, p -> "1".equals(Store.str(p, "isEssence")), false));
        // Most commented first.
        StubServer.route("weibo/activeFeedList", req -> feeds(req, p -> comments(Store.str(p, "feedId")).size() > 0, true));
        StubServer.route("weibo/collectFeedList", req -> feeds(req, p -> digg(req.get("uid", ""), Store.str(p, "feedId")) != null, false));
        StubServer.route("weibo/myFeedList", req -> feeds(req, p -> Store.str(p, "uid").equals(req.get("uid", "")), false));
        StubServer.route("weibo/myCommentFeedList", req -> feeds(req, p -> {
            for (JsonObject c : comments(Store.str(p, "feedId"))) {
                if (Store.str(c, "uid").equals(req.get("uid", ""))) {
                    return true;
                }
            }
            return false;
        }, false));
        // Comments others made on the user's posts; reading them clears the red dot for posts.
        StubServer.route("weibo/myFeedListS", req -> {
            String uid = req.get("uid", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : StubServer.store.table("community_comments")) {
                JsonObject post = StubServer.store.find("community_posts", "feedId", Store.str(c, "feedId"));
                if (post != null && Store.str(post, "uid").equals(uid) && !Store.str(c, "uid").equals(uid)) {
                    JsonObject row = notice(c, post);
                    row.addProperty("userName", Store.str(c, "toUid").isEmpty() ? "" : name(Store.str(c, "toUid")));
                    row.addProperty("content", Store.str(c, "content"));
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            clearDot(uid, "redFeed");
            return StubServer.ok("feedList", page(req, rows));
        });
        // Replies others made to the user's comments; reading them clears the red dot for comments.
        StubServer.route("weibo/myCommentFeedListS", req -> {
            String uid = req.get("uid", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : StubServer.store.table("community_comments")) {
                JsonObject post = StubServer.store.find("community_posts", "feedId", Store.str(c, "feedId"));
                if (post != null && Store.str(c, "toUid").equals(uid) && !Store.str(c, "uid").equals(uid)) {
                    JsonObject row = notice(c, post);
                    row.addProperty("content2", Store.str(c, "content"));
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            clearDot(uid, "redComment");
            return StubServer.ok("feedList", page(req, rows));
        });
        StubServer.route("weibo/feedDetail", req -> {
            JsonObject post = StubServer.store.find("community_posts", "feedId", req.get("feedId", ""));
            if (post == null) {
                return StubServer.fail("7", "帖子已被删除");
            }
            JsonObject detail = post(post, req.get("uid", ""));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments(Store.str(post, "feedId"))) {
                list.add(comment(c));
            }
            detail.add("commentList", Store.page(list, req.getInt("start", 0), req.getInt("rows", 15)));
            return StubServer.ok("feedDetail", detail);
        });
        // uid, content, url (pictures from the upload URL, comma separated), tagId.
        StubServer.route("weibo/sendFeed", req -> {
            String uid = req.get("uid", ""), content = req.get("content", "").trim(), urls = req.get("url", "");
            if (uid.isEmpty() || (content.isEmpty() && urls.isEmpty())) {
                return StubServer.fail("1", "参数错误");
            }
            if (StubServer.store.find("community_tags", "tagId", req.get("tagId", "")) == null) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject post = new JsonObject();
            post.addProperty("feedId", StubServer.store.nextId());
            post.addProperty("uid", uid);
            post.addProperty("tagId", req.get("tagId"));
            post.addProperty("content", content);
            JsonArray urlList = new JsonArray();
            for (String url : urls.split(",")) {
                if (!url.isEmpty()) {
                    urlList.add(url);
                }
            }
            post.add("urls", urlList);
            post.addProperty("time", now());
            StubServer.store.insert("community_posts", post);
            return StubServer.ok();
        });
        // uid is the post's author, fuid the commenter.
        StubServer.route("weibo/commentFeed", req -> addComment(req, ""));
        // euid is the user replied to, cId the comment answered.
        StubServer.route("weibo/replayCommentFeed", req -> {
            if (StubServer.store.find("community_comments", "commentId", req.get("cId", "")) == null) {
                return StubServer.fail("6", "评论不存在");
            }
            return addComment(req, req.get("euid", ""));
        });
        StubServer.route("weibo/deleteComment", req -> {
            JsonObject c = StubServer.store.find("community_comments", "commentId", req.get("commentId", ""));
            if (c == null || !Store.str(c, "feedId").equals(req.get("feedId", ""))) {
                return StubServer.fail("6", "评论不存在");
            }
            StubServer.store.remove("community_comments", c);
            return StubServer.ok();
        });
        StubServer.route("weibo/deleteFeed", req -> {
            JsonObject post = StubServer.store.find("community_posts", "feedId", req.get("feedId", ""));
            if (post == null) {
                return StubServer.fail("6", "帖子已被删除");
            }
            StubServer.store.remove("community_posts", post);
            for (JsonObject c : comments(Store.str(post, "feedId"))) {
                StubServer.store.remove("community_comments", c);
            }
            return StubServer.ok();
        });
        // type 1 collects (diggs) the post, 2 takes it back.
        StubServer.route("weibo/collectFeed", req -> {
            String uid = req.get("uid", ""), feedId = req.get("feedId", ""), type = req.get("type", "");
            if (StubServer.store.find("community_posts", "feedId", feedId) == null) {
                return StubServer.fail("6", "帖子已被删除");
            }
            JsonObject digg = digg(uid, feedId);
            if (uid.isEmpty() || !("1".equals(type) ? digg == null : "2".equals(type) && digg != null)) {
                return StubServer.fail("1", "参数错误");
            }
            if (digg != null) {
                StubServer.store.remove("community_diggs", digg);
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("feedId", feedId);
                StubServer.store.insert("community_diggs", row);
            }
            return StubServer.ok();
        });
        // uid reports post aid of author fuid.
        StubServer.route("weibo/reportFeed", req -> {
            if (StubServer.store.find("community_posts", "feedId", req.get("aid", "")) == null) {
                return StubServer.fail("6", "帖子已被删除");
            }
            if (req.get("uid", "").isEmpty()) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject row = new JsonObject();
            for (String key : new String[] {"uid", "aid", "fuid", "reason", "content"}) {
                row.addProperty(key, req.get(key, ""));
            }
            StubServer.store.insert("community_reports", row);
            return StubServer.ok();
        });
        // uid shields author fuid: the author's posts leave uid's lists.
        StubServer.route("weibo/setBlack", req -> {
            String uid = req.get("uid", ""), fuid = req.get("fuid", "");
            if (uid.isEmpty() || fuid.isEmpty() || uid.equals(fuid) || black(uid, fuid) != null) {
                return StubServer.fail("1", "参数错误");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("fuid", fuid);
            StubServer.store.insert("community_blacks", row);
            return StubServer.ok();
        });
        StubServer.route("weibo/cancelBlack", req -> {
            JsonObject row = black(req.get("uid", ""), req.get("fuid", ""));
            if (row == null) {
                return StubServer.fail("1", "参数错误");
            }
            StubServer.store.remove("community_blacks", row);
            return StubServer.ok();
        });
        // The shielded authors, with the time of their last post.
        StubServer.route("weibo/blackList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : StubServer.store.where("community_blacks", "uid", req.get("uid", ""))) {
                String fuid = Store.str(b, "fuid");
                JsonObject row = new JsonObject();
                row.addProperty("uid", fuid);
                row.addProperty("nickname", name(fuid));
                row.addProperty("avatar", avatar(fuid));
                String date = "";
                for (JsonObject p : StubServer.store.where("community_posts", "uid", fuid)) {
                    date = Store.str(p, "time").compareTo(date) > 0 ? Store.str(p, "time") : date;
                }
                row.addProperty("date", date);
                rows.add(row);
            }
            return StubServer.ok("blackList", page(req, rows));
        });
    }

    private static Object feeds(Req req, Predicate<JsonObject> filter, boolean byComments) {
        String uid = req.get("uid", "");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : StubServer.store.table("community_posts")) {
            if (filter.test(p) && black(uid, Store.str(p, "uid")) == null) {
                posts.add(p);
            }
        }
        Collections.reverse(posts);
        if (byComments) {
            posts.sort((a, b) -> comments(Store.str(b, "feedId")).size() - comments(Store.str(a, "feedId")).size());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : posts) {
            rows.add(post(p, uid));
        }
        return StubServer.ok("feedList", page(req, rows));
    }

    private static JsonArray page(Req req, List<JsonObject> rows) {
        return Store.page(rows, req.getInt("start", 0), req.getInt("rows", 15));
    }

    /** A post as the app reads it, with counts and the viewer's collect flag. */
    private static JsonObject post(JsonObject p, String viewer) {
        String feedId = Store.str(p, "feedId"), uid = Store.str(p, "uid");
        JsonObject tag = StubServer.store.find("community_tags", "tagId", Store.str(p, "tagId"));
        JsonObject o = new JsonObject();
        o.addProperty("feedId", feedId);
        o.addProperty("uid", uid);
        o.addProperty("nickname", name(uid));
        o.addProperty("avatar", avatar(uid));
        o.addProperty("time", Store.str(p, "time"));
        o.addProperty("tagId", Store.str(p, "tagId"));
        o.addProperty("tagName", tag == null ? "" : Store.str(tag, "tagName"));
        o.addProperty("content", Store.str(p, "content"));
        o.addProperty("isRecommend", "1".equals(Store.str(p, "isRecommend")) ? "1" : "0");
        o.addProperty("isEssence", "1".equals(Store.str(p, "isEssence")) ? "1" : "0");
        o.addProperty("diggCount", String.valueOf(StubServer.store.where("community_diggs", "feedId", feedId).size()));
        o.addProperty("commentNum", String.valueOf(comments(feedId).size()));
        o.addProperty("isDigg", digg(viewer, feedId) == null ? "0" : "1");
        JsonArray urlList = new JsonArray();
        if (p.has("urls")) {
            for (JsonElement url : p.getAsJsonArray("urls")) {
                JsonObject u = new JsonObject();
                u.addProperty("url", url.getAsString());
                urlList.add(u);
            }
        }
        o.add("urlList", urlList);
        return o;
    }

    private static JsonObject comment(JsonObject c) {
        String uid = Store.str(c, "uid"), toUid = Store.str(c, "toUid");
        JsonObject o = new JsonObject();
        o.addProperty("commentId", Store.str(c, "commentId"));
        o.addProperty("appUid", uid);
        o.addProperty("uid", uid);
        o.addProperty("nickname", name(uid));
        o.addProperty("avatar", avatar(uid));
        o.addProperty("content", Store.str(c, "content"));
        o.addProperty("time", Store.str(c, "time"));
        o.addProperty("toUid", toUid);
        o.addProperty("userName", toUid.isEmpty() ? "" : name(toUid));
        return o;
    }

    /** A row of the lists of comments on the user's posts and replies to the user's comments. */
    private static JsonObject notice(JsonObject c, JsonObject post) {
        String uid = Store.str(c, "uid");
        JsonObject row = new JsonObject();
        row.addProperty("feedId", Store.str(post, "feedId"));
        row.addProperty("nickname", name(uid));
        row.addProperty("avatar", avatar(uid));
        JsonArray urls = post.has("urls") ? post.getAsJsonArray("urls") : new JsonArray();
        row.addProperty("feedUrl", urls.size() > 0 ? urls.get(0).getAsString() : "");
        row.addProperty("feedContent", Store.str(post, "content"));
        row.addProperty("time", Store.str(c, "time"));
        return row;
    }

    private static Object addComment(Req req, String toUid) {
        String fuid = req.get("fuid", ""), content = req.get("content", "").trim();
        JsonObject post = StubServer.store.find("community_posts", "feedId", req.get("feedId", ""));
        if (post == null) {
            return StubServer.fail("6", "帖子已被删除");
        }
        if (fuid.isEmpty() || content.isEmpty()) {
            return StubServer.fail("1", "参数错误");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentId", StubServer.store.nextId());
        c.addProperty("feedId", Store.str(post, "feedId"));
        c.addProperty("uid", fuid);
        c.addProperty("toUid", toUid);
        c.addProperty("content", content);
        c.addProperty("time", now());
        StubServer.store.insert("community_comments", c);
        // The author (for a comment) or the user answered (for a reply) gets the red dot.
        String owner = Store.str(post, "uid");
        if (toUid.isEmpty() ? !owner.equals(fuid) : !toUid.equals(fuid)) {
            setDot(toUid.isEmpty() ? owner : toUid, toUid.isEmpty() ? "redFeed" : "redComment");
        }
        return StubServer.ok();
    }

    private static List<JsonObject> comments(String feedId) {
        return StubServer.store.where("community_comments", "feedId", feedId);
    }

    private static JsonObject digg(String uid, String feedId) {
        for (JsonObject d : StubServer.store.where("community_diggs", "uid", uid)) {
            if (Store.str(d, "feedId").equals(feedId)) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject black(String uid, String fuid) {
        for (JsonObject b : StubServer.store.where("community_blacks", "uid", uid)) {
            if (Store.str(b, "fuid").equals(fuid)) {
                return b;
            }
        }
        return null;
    }

    private static String name(String uid) {
        JsonObject user = StubServer.store.find("users", "uid", uid);
        return user == null ? uid : Store.str(user, "userName");
    }

    private static String avatar(String uid) {
        JsonObject user = StubServer.store.find("users", "uid", uid);
        return user == null ? "" : Store.str(user, "avatar");
    }

    private static void setDot(String uid, String field) {
        JsonObject row = StubServer.store.find("message_red_dots", "uid", uid);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("redFeed", "0");
            row.addProperty("redComment", "0");
            StubServer.store.insert("message_red_dots", row);
        }
        row.addProperty(field, "1");
    }

    private static void clearDot(String uid, String field) {
        JsonObject row = StubServer.store.find("message_red_dots", "uid", uid);
        if (row != null) {
            row.addProperty(field, "0");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
