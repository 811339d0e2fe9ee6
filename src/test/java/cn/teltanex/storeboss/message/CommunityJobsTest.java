/*
 * Robolectric tests of the micro-community screens, run as clerk 10001 of store 2001 unless a test
 * signs in as someone else first. Screens are started through the CommunityScreens helper, which
 * also closes them after each test, and the tests reach rows, pages and feed ids through its
 * static methods. Each action is checked twice: on screen after waiting for the reply, and in the
 * StubServer.store tables for posts, comments, reports, blacks and red dots. Pictures are fed in
 * as files in the activity's files folder.
 */
package cn.teltanex.storeboss.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.message.activity.MicroCommunityActivity;
import cn.teltanex.storeboss.message.activity.PostDetailActivity;
import cn.teltanex.storeboss.message.activity.PostFilterActivity;
import cn.teltanex.storeboss.message.activity.PostShieldActivity;
import cn.teltanex.storeboss.message.activity.WithCommentActivity;
import cn.teltanex.storeboss.message.activity.WritePostActivity;
import cn.teltanex.storeboss.pubblico.activity.ShowImagePagerActivity;
import stubserver.Store;
import stubserver.StubServer;

/** J41 the micro-community: write, comment, reply, collect, report, shield, delete. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /**
     * Screens started through this instance are closed through the same instance in tearDown.
     */
    private final CommunityScreens screens = new CommunityScreens();

    @Before
    public void setUp() {
        TestSupport.server();
        // Tests that sign in again replace this user before opening any screen.
        TestSupport.signIn("10001", "2", "2001", "0", "0");
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void aPostWithTwoPicturesShowsFirstUnderItsTag() throws Exception {
        MicroCommunityActivity micro = screens.start(MicroCommunityActivity.class, null);
        // The wait ends once page(micro, 1), the tag page, is no longer null.
        TestSupport.waitFor(() -> CommunityScreens.page(micro, 1) != null);
        micro.findViewById(R.id.btn_menu).performClick();
        Intent open = shadowOf(micro).getNextStartedActivity();
        // The tags travel serialized, as between processes.
        open.putExtra("comTag", copy(open.getSerializableExtra("comTag")));
        WritePostActivity write = screens.start(WritePostActivity.class, open);
        GridView pictures = write.findViewById(R.id.imageGrid);
        // Each round taps the last grid cell, picks the album in the dialog it opens, and returns
        // one photo. The count is read first so the wait knows this picture was added.
        for (int i = 1; i <= 2; i++) {
            int count = pictures.getAdapter().getCount();
            pictures.performItemClick(null, count - 1, count - 1);
            ShadowDialog.getLatestDialog().findViewById(R.id.toAlbum).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
            ArrayList<String> photos = new ArrayList<>();
            photos.add("file://" + picture(write, "p" + i + ".jpg").getPath());
            shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhoto", photos));
            TestSupport.waitFor(() -> pictures.getAdapter().getCount() == count + 1);
        }
        ((EditText) write.findViewById(R.id.content)).setText("到了一批退烧药");
        ((GridView) write.findViewById(R.id.categoryGrid)).performItemClick(null, 0, 0);
        // The right button posts, and the screen closes once the server has replied.
        write.findViewById(R.id.rightButton).performClick();
        TestSupport.waitFor(write::isFinishing);

        List<JsonObject> posts = StubServer.store.table("community_posts");
        // The new post is the last row of community_posts.
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("1", Store.str(post, "tagId"));
        assertEquals(2, post.getAsJsonArray("urls").size());
        assertTrue(post.getAsJsonArray("urls").get(1).getAsString().contains("/img/"));
        String feedId = Store.str(post, "feedId");
        // The tag page lists newest first, with the new post ahead of 303 and 301.
        TestSupport.waitFor(() -> CommunityScreens.feedIds(CommunityScreens.page(micro, 1)).equals(Arrays.asList(feedId, "303", "301")));
        View row = CommunityScreens.postRow(CommunityScreens.page(micro, 1), feedId);
        assertEquals("到了一批退烧药", ((TextView) row.findViewById(R.id.textview_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageview_2).getVisibility());
        row.findViewById(R.id.imageview_2).performClick();
        Intent pager = shadowOf(micro).getNextStartedActivity();
        assertEquals(ShowImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The second picture view opens the pager at index 1, with both URLs.
        assertEquals(1, pager.getIntExtra("image_index", -1));
        assertEquals(2, pager.getStringArrayListExtra("image_urls").size());
    }

    @Test
    public void aPostIsCommentedRepliedToCollectedAndReported() {
        PostDetailActivity detail = screens.start(PostDetailActivity.class, new Intent().putExtra("feedId", "301"));
        ListView comments = ((PullToRefreshListView) detail.findViewById(R.id.pull_listview)).getRefreshableView();
        // The menu button turns visible once the post has loaded.
        TestSupport.waitFor(() -> detail.findViewById(R.id.btn_menu).getVisibility() == View.VISIBLE);
        EditText input = detail.findViewById(R.id.et_content);
        input.setText("我也备了");
        detail.findViewById(R.id.btn_send).performClick();
        TestSupport.waitFor(() -> comment("我也备了") != null && CommunityScreens.rows(comments).getCount() == 5);
        // A plain comment has no target, stored as an empty toUid.
        assertEquals("", Store.str(comment("我也备了"), "toUid"));

        // Tapping a comment's time opens its menu. Delete is hidden because comment 402 belongs to
        // user 10002.
        CommunityScreens.commentRow(comments, "402").findViewById(R.id.post_detail_comment_time_text).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_delete).getVisibility());
        menu.findViewById(R.id.tv_reply).performClick();
        // Reply fills the input with a prefix naming the comment's author, and text appended after
        // it forms the reply.
        assertEquals("回复王店长:", input.getText().toString());
        input.append("感冒灵");
        detail.findViewById(R.id.btn_send).performClick();
        TestSupport.waitFor(() -> comment("感冒灵") != null);
        assertEquals("10002", Store.str(comment("感冒灵"), "toUid"));
        // A reply sets redComment to "1" for the user replied to.
        assertEquals("1", Store.str(StubServer.store.find("message_red_dots", "uid", "10002"), "redComment"));

        // Adapter position 1 holds the post header with the comment count and like controls.
        View header = comments.getAdapter().getView(1, null, comments);
        TestSupport.waitFor(() -> "评论（5）".equals(((TextView) header.findViewById(R.id.tv_detail_date)).getText().toString()));
        header.findViewById(R.id.rl_bottom).performClick();
        // Tapping the bottom bar likes the post: the count shows 1 and one community_diggs row
        // exists.
        TestSupport.waitFor(() -> "1".equals(((TextView) header.findViewById(R.id.tv_numberlike)).getText().toString()));
        assertEquals(1, StubServer.store.where("community_diggs", "feedId", "301").size());

        header.findViewById(R.id.img_share).performClick();
        // The share dialog is dismissed so that the menu dialog opened next becomes the latest
        // one.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        detail.findViewById(R.id.btn_menu).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, more.findViewById(R.id.tv_delete).getVisibility());
        // Report closes the menu and stores the reporter as uid and the post's author as fuid.
        more.findViewById(R.id.tv_report).performClick();
        TestSupport.waitFor(() -> !more.isShowing());
        JsonObject report = StubServer.store.find("community_reports", "aid", "301");
        assertEquals("10001", Store.str(report, "uid"));
        assertEquals("10002", Store.str(report, "fuid"));

        // The filter screen opened with this urlflag lists the collected posts, 302 then 301.
        PostFilterActivity collected = screens.start(PostFilterActivity.class, new Intent().putExtra("urlflag", "我收藏的"));
        PullToRefreshListView list = collected.findViewById(R.id.listView);
        TestSupport.waitFor(() -> CommunityScreens.feedIds(list).equals(Arrays.asList("302", "301")));
    }

    @Test
    public void aShieldedAuthorLeavesTheListUntilLetBack() {
        MicroCommunityActivity micro = screens.start(MicroCommunityActivity.class, null);
        TestSupport.waitFor(() -> CommunityScreens.feedIds(CommunityScreens.page(micro, 0)).size() == 4);
        PullToRefreshListView all = CommunityScreens.page(micro, 0);
        // divider_1 on a post row opens its options, where delete is hidden because 10001 did not
        // write post 301.
        CommunityScreens.postRow(all, "301").findViewById(R.id.divider_1).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, options.findViewById(R.id.tv_delete).getVisibility());
        options.findViewById(R.id.tv_blacklist).performClick();
        TestSupport.waitFor(() -> !options.isShowing());
        // After a refresh 301 is gone, the only one of the four posts by the shielded author.
        all.setRefreshing();
        TestSupport.waitFor(() -> CommunityScreens.feedIds(all).equals(Arrays.asList("304", "303", "302")));

        micro.findViewById(R.id.tv_share).performClick();
        // The popup's opt6 item opens the list of shielded authors.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.opt6).performClick();
        Intent open = shadowOf(micro).getNextStartedActivity();
        assertEquals(PostShieldActivity.class.getName(), open.getComponent().getClassName());
        PostShieldActivity shield = screens.start(PostShieldActivity.class, open);
        ListView blocked = ((PullToRefreshListView) shield.findViewById(R.id.listView)).getRefreshableView();
        TestSupport.waitFor(() -> CommunityScreens.rows(blocked).getCount() == 1);
        View row = CommunityScreens.rows(blocked).getView(0, null, blocked);
        assertEquals("王店长", ((TextView) row.findViewById(R.id.post_shield_name_text)).getText().toString());
        row.findViewById(R.id.post_shield_cancel_btn).performClick();
        // Cancelling removes the row and every community_blacks row of 10001, and a refresh brings
        // back all four posts.
        TestSupport.waitFor(() -> CommunityScreens.rows(blocked).getCount() == 0);
        assertTrue(StubServer.store.where("community_blacks", "uid", "10001").isEmpty());
        all.setRefreshing();
        TestSupport.waitFor(() -> CommunityScreens.feedIds(all).size() == 4);
    }

    @Test
    public void aDeletedPostLeavesTheList() {
        // Signs in as 10003 before any screen opens; this user is offered the delete option below.
        TestSupport.signIn("10003", "3", "2001", "1", "0");
        MicroCommunityActivity micro = screens.start(MicroCommunityActivity.class, null);
        TestSupport.waitFor(() -> CommunityScreens.feedIds(CommunityScreens.page(micro, 0)).size() == 4);
        // divider_6 on a post row opens that post's detail screen.
        CommunityScreens.postRow(CommunityScreens.page(micro, 0), "303").findViewById(R.id.divider_6).performClick();
        PostDetailActivity detail = screens.start(PostDetailActivity.class, shadowOf(micro).getNextStartedActivity());
        TestSupport.waitFor(() -> detail.findViewById(R.id.btn_menu).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Delete asks for confirmation in a second dialog, which is now the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(detail::isFinishing);
        assertNull(StubServer.store.find("community_posts", "feedId", "303"));
        // The list updates without a pull, keeping the other three posts in order.
        TestSupport.waitFor(() -> CommunityScreens.feedIds(CommunityScreens.page(micro, 0)).equals(Arrays.asList("304", "302", "301")));
    }

    @Test
    public void repliesToMyCommentsAreListedFromTheRedDot() {
        TestSupport.signIn("10002", "3", "2001", "0", "0");
        MicroCommunityActivity micro = screens.start(MicroCommunityActivity.class, null);
        TextView dot = micro.findViewById(R.id.tv_active);
        // The dot shows because 10002 has an unread reply.
        TestSupport.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        micro.findViewById(R.id.tv_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.label_history_area).performClick();
        // The dot is hidden at the tap itself, before the replies screen loads.
        assertEquals(View.GONE, dot.getVisibility());
        WithCommentActivity replies = screens.start(WithCommentActivity.class, shadowOf(micro).getNextStartedActivity());
        ListView list = ((PullToRefreshListView) replies.findViewById(R.id.list_with_comment)).getRefreshableView();
        TestSupport.waitFor(() -> CommunityScreens.rows(list).getCount() == 1);
        View row = CommunityScreens.rows(list).getView(0, null, list);
        assertEquals("总部管理员", ((TextView) row.findViewById(R.id.community_list_item_author_text)).getText().toString());
        assertEquals("同问", ((TextView) row.findViewById(R.id.community_list_item_reply_text)).getText().toString());
        // Opening the replies resets redComment to "0" on the server.
        assertEquals("0", Store.str(StubServer.store.find("message_red_dots", "uid", "10002"), "redComment"));
        row.findViewById(R.id.community_list_item_content_view).performClick();
        // Tapping the reply opens the post it belongs to.
        assertEquals("301", shadowOf(replies).getNextStartedActivity().getStringExtra("feedId"));
    }

    private static JsonObject comment(String content) {
        // Returns the first comment with exactly this content, or null until the server has stored
        // it; the tests keep contents unique.
        return StubServer.store.find("community_comments", "content", content);
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    private static File picture(Activity activity, String name) throws Exception {
        // Writes a few fixed bytes under the given name in the activity's files folder, replacing
        // any file of that name.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        }
        return file;
    }
}
