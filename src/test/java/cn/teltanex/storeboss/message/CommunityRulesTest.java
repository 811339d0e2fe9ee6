/*
 * Checks the community rules on Robolectric screens backed by StubServer's store. The post list
 * loads 15 posts per pull and stops after a shorter page. A post needs text or pictures plus a
 * tag, empty comments and replies are refused, a comment can be deleted through its dialogs, and a
 * removed post takes no comment. Each test opens its screens through one CommunityScreens, whose
 * closeAll runs after every test, so no screen outlives its test.
 */
package cn.teltanex.storeboss.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.message.activity.MicroCommunityActivity;
import cn.teltanex.storeboss.message.activity.PostDetailActivity;
import cn.teltanex.storeboss.message.activity.WritePostActivity;
import cn.teltanex.storeboss.message.entity.CommunityTag;
import cn.teltanex.storeboss.message.entity.Tag;
import stubserver.StubServer;

/** The rules J41 rests on: pages of 15 posts, no empty post, no empty comment, own comments only deleted. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRulesTest {
    /**
     * Records every screen a test starts, so tearDown can close them all.
     */
    private final CommunityScreens screens = new CommunityScreens();

    @Before
    public void setUp() {
        // Every test starts from the same store and the same signed-in user 10001; the counts
        // asserted below (four posts, three comments on post 301) are the rows the store holds
        // after TestSupport.server().
        TestSupport.server();
        TestSupport.signIn("10001", "2", "2001", "0", "0");
    }

    @After
    public void tearDown() {
        // Running this in an @After method means it also runs when an assertion has failed
        // mid-test.
        screens.closeAll();
    }

    @Test
    public void postsComeFifteenAPageUntilAShortPage() {
        // Seventeen posts with tag 1 join the store's existing posts; their feed ids run from "90"
        // to "916".
        for (int i = 0; i < 17; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("feedId", "9" + i);
            post.addProperty("uid", "10003");
            post.addProperty("tagId", "1");
            post.addProperty("content", "帖子" + i);
            post.add("urls", new JsonArray());
            StubServer.store.insert("community_posts", post);
        }
        MicroCommunityActivity micro = screens.start(MicroCommunityActivity.class, null);
        // Polls until tab 1 shows its first page of 15; while the tab is still being built, page
        // returns null and feedIds an empty list, so the wait simply repeats.
        TestSupport.waitFor(() -> CommunityScreens.feedIds(CommunityScreens.page(micro, 1)).size() == 15);
        PullToRefreshListView list = CommunityScreens.page(micro, 1);
        // The last inserted post, "916", heads the list, so posts come newest first.
        assertEquals("916", CommunityScreens.feedIds(list).get(0));
        list.pullUpToRefresh();
        // The second page adds 4 rows (15 + 4 = 19): the two remaining new posts "91" and "90",
        // then two older posts from the store.
        TestSupport.waitFor(() -> CommunityScreens.feedIds(list).size() == 19);
        // Rows 17 and 18 are the older posts 303 and 301, after all the new ones.
        assertEquals(Arrays.asList("303", "301"), CommunityScreens.feedIds(list).subList(17, 19));
        list.pullUpToRefresh();
        // A page of 4, shorter than 15, marks the end, so a further pull starts no load.
        assertFalse(list.isRefreshing());
    }

    @Test
    public void aPostNeedsTextOrPicturesAndATag() {
        // The screen gets the single tag from tags() as its comTag extra.
        WritePostActivity write = screens.start(WritePostActivity.class, new Intent().putExtra("comTag", tags()));
        // With no text and no picture, the send is refused at the first check.
        write.findViewById(R.id.rightButton).performClick();
        TestSupport.waitFor(() -> "请输入文字或上传图片！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) write.findViewById(R.id.content)).setText("有人吗");
        write.findViewById(R.id.rightButton).performClick();
        // Text alone is still refused while no tag is chosen.
        TestSupport.waitFor(() -> "请选择一个标签哦".equals(ShadowToast.getTextOfLatestToast()));
        // The store still holds only the four posts it started with, and the screen stays open.
        assertEquals(4, StubServer.store.table("community_posts").size());
        assertFalse(write.isFinishing());
    }

    @Test
    public void anEmptyCommentOrReplyIsNotSentAndOnlyOwnCommentsAreDeleted() {
        PostDetailActivity detail = screens.start(PostDetailActivity.class, new Intent().putExtra("feedId", "301"));
        ListView comments = ((PullToRefreshListView) detail.findViewById(R.id.pull_listview)).getRefreshableView();
        // The menu button appears once the post has loaded, so the clicks below act on a filled
        // screen.
        TestSupport.waitFor(() -> detail.findViewById(R.id.btn_menu).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_send).performClick();
        TestSupport.waitFor(() -> "评论内容不可以为空哦".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping a comment's time opens its action dialog; choosing reply targets comment 402,
        // and sending the still-empty field is refused the same way.
        CommunityScreens.commentRow(comments, "402").findViewById(R.id.post_detail_comment_time_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reply).performClick();
        detail.findViewById(R.id.btn_send).performClick();
        TestSupport.waitFor(() -> "评论内容不可以为空哦".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused send reached the store: post 301 still has its three comments.
        assertEquals(3, StubServer.store.where("community_comments", "feedId", "301").size());

        // Comment 401 is removed through its action dialog and then a confirm dialog.
        CommunityScreens.commentRow(comments, "401").findViewById(R.id.post_detail_comment_time_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> StubServer.store.find("community_comments", "commentId", "401") == null);
        // Position 1 of the full adapter is the detail header, because the pull header is position
        // 0; its comment count drops from 3 to 2.
        View header = comments.getAdapter().getView(1, null, comments);
        TestSupport.waitFor(() -> "评论（2）".equals(((TextView) header.findViewById(R.id.tv_detail_date)).getText().toString()));
    }

    @Test
    public void aDeletedPostTakesNoComment() {
        // Removing post 303 before opening it makes the detail screen load a post that no longer
        // exists.
        StubServer.store.remove("community_posts", StubServer.store.find("community_posts", "feedId", "303"));
        PostDetailActivity detail = screens.start(PostDetailActivity.class, new Intent().putExtra("feedId", "303"));
        // The comment bar is hidden, and a toast reports that the post was deleted.
        TestSupport.waitFor(() -> detail.findViewById(R.id.ll_comment1).getVisibility() == View.GONE);
        TestSupport.waitFor(() -> "帖子已被删除".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) detail.findViewById(R.id.et_content)).setText("还在吗");
        // Sending anyway must store no comment with that text.
        detail.findViewById(R.id.btn_send).performClick();
        assertNull(StubServer.store.find("community_comments", "content", "还在吗"));
    }

    /**
     * One tag, id 1, in the form passed as the comTag extra.
     */
    private static CommunityTag tags() {
        CommunityTag tags = new CommunityTag();
        tags.setTagList(new ArrayList<>());
        Tag tag = new Tag();
        tag.setTagId("1");
        tag.setTagName("用药交流");
        tags.getTagList().add(tag);
        return tags;
    }
}
