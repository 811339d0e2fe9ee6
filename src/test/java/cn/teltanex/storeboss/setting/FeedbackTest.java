/*
 * Robolectric tests for user feedback, run against the stub server with user 10002 signed in:
 * committing it with pictures, listing it and viewing its detail. Commit tests attach pictures by
 * answering the album pick with a selectedPhoto result and then submit. The list and detail checks
 * read data back from the stub's feedbacks table, which is seeded with two entries for this user
 * and a replied entry 3001.
 */
package cn.teltanex.storeboss.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.setting.activity.CommitFeedBackActivity;
import cn.teltanex.storeboss.setting.activity.FeedBackDetailActivity;
import cn.teltanex.storeboss.setting.activity.FeedBackListActivity;
import stubserver.StubServer;

/** J17 feedback: list, detail, commit with pictures. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
    }

    @Test
    public void feedbackWithTwoPicturesAppearsInTheListAndItsDetail() throws Exception {
        // The picture grid's last cell opens the picture source dialog. It is clicked twice, and
        // each round must add one cell.
        CommitFeedBackActivity commit = Robolectric.buildActivity(CommitFeedBackActivity.class).setup().get();
        GridView grid = commit.findViewById(R.id.act_feedback_image_gv);
        for (int i = 1; i <= 2; i++) {
            // The count is read before each round, so the wait below can spot the single new cell.
            int count = grid.getAdapter().getCount();
            grid.performItemClick(null, count - 1, count - 1);
            ShadowDialog.getLatestDialog().findViewById(R.id.toAlbum).performClick();
            // Choosing the album starts an activity for result; the test answers that request
            // itself.
            ShadowActivity.IntentForResult pick = shadowOf(commit).getNextStartedActivityForResult();
            ArrayList<String> photos = new ArrayList<>();
            photos.add("file://" + picture(commit, "p" + i + ".jpg").getPath());
            shadowOf(commit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhoto", photos));
            TestSupport.waitFor(() -> grid.getAdapter().getCount() == count + 1);
        }
        ((EditText) commit.findViewById(R.id.act_feedback_et_title)).setText("扫码枪连不上");
        ((EditText) commit.findViewById(R.id.act_feedback_et_content)).setText("蓝牙扫码枪配对后无反应");
        commit.findViewById(R.id.act_feedback_btn_sub).performClick();
        // Submitting finishes the commit screen with RESULT_OK once the upload is accepted.
        TestSupport.waitFor(commit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(commit).getResultCode());

        FeedBackListActivity list = Robolectric.buildActivity(FeedBackListActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.feedback_rv)).getRefreshableView();
        // Three feedbacks under the pull header (row 0); row 1 is the newest.
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        // Position 1 is the first feedback row below the pull header; clicking it opens the detail
        // with the intent that is then used to build it.
        rows.performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        FeedBackDetailActivity detail = Robolectric.buildActivity(FeedBackDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.feedback_title_txt);
        TestSupport.waitFor(() -> "扫码枪连不上".equals(title.getText().toString()));
        // The detail shows both uploaded pictures and the placeholder text for no reply yet.
        assertEquals(2, ((GridView) detail.findViewById(R.id.item_feedback_image_gv)).getAdapter().getCount());
        assertEquals("暂未回复，请稍后......", ((TextView) detail.findViewById(R.id.item_feedback_reply_content_txt)).getText().toString());
    }

    @Test
    public void repliedFeedbackShowsTheReply() {
        // Feedback 3001 already has a reply in the stub data, so its reply text and date are
        // shown.
        Intent open = new Intent().putExtra("feedbackId", "3001");
        FeedBackDetailActivity detail = Robolectric.buildActivity(FeedBackDetailActivity.class, open).setup().get();
        TextView reply = detail.findViewById(R.id.item_feedback_reply_content_txt);
        TestSupport.waitFor(() -> "请在消息提醒里打开声音".equals(reply.getText().toString()));
        assertEquals("2016-03-02", ((TextView) detail.findViewById(R.id.item_feedback_reply_date_txt)).getText().toString());
    }

    @Test
    public void emptyTitleIsNotSent() {
        CommitFeedBackActivity commit = Robolectric.buildActivity(CommitFeedBackActivity.class).setup().get();
        ((EditText) commit.findViewById(R.id.act_feedback_et_content)).setText("内容");
        // The content is filled in but the title is empty, so the title rule stops the submit.
        commit.findViewById(R.id.act_feedback_btn_sub).performClick();
        TestSupport.waitFor(() -> "标题不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The user still has only the two seeded feedbacks, so nothing was sent.
        List<JsonObject> rows = StubServer.store.where("feedbacks", "uid", "10002");
        assertEquals(2, rows.size());
        // The submit button stays enabled, so the user can correct the title and send again.
        assertTrue(commit.findViewById(R.id.act_feedback_btn_sub).isEnabled());
    }

    /**
     * Writes a small fixed byte sequence into the activity's files directory and returns the file;
     * the pick result only needs its path.
     */
    private static File picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        }
        return file;
    }
}
