/*
 * Exercises the message centre, the chats, tagging, drug lists, fans and the other chat screens
 * under Robolectric. Messages come in through the chat replacement's deliverIncoming and
 * deliverAck, or go straight into MessageDao. Checks read the stub server's store tables and
 * message.db. Each test starts from reset stub data, clerk 10001 signed in at store 2001 and an
 * empty message.db. Server failures are staged by swapping a route in the stub's route table for
 * one that returns null or throws, and every such swap is undone in a finally block.
 */
package cn.teltanex.storeboss.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.message.activity.AddTagActivity;
import cn.teltanex.storeboss.message.activity.ChatActivityEmployee;
import cn.teltanex.storeboss.message.activity.ChatActivityOrderManager;
import cn.teltanex.storeboss.message.activity.ChatActivityWeixin;
import cn.teltanex.storeboss.message.activity.ChatActivityZY;
import cn.teltanex.storeboss.message.activity.ChooseDrugActivity;
import cn.teltanex.storeboss.message.activity.EmployeeSeeSelfDrugListActivity;
import cn.teltanex.storeboss.message.activity.FansActivity;
import cn.teltanex.storeboss.message.activity.MessageActivity;
import cn.teltanex.storeboss.message.activity.SearchTagActivity;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;
import cn.teltanex.storeboss.user.activity.LoginActivity;
import stubserver.Store;
import stubserver.StubServer;

/** J36–J40: message centre, chat, tags, drug lists, fans. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() throws Exception {
        // Order matters: server() resets the stub and static caches, then sign-in, then the
        // database is emptied for this test.
        TestSupport.server();
        TestSupport.signIn("10001", "2", "2001", "0", "0");
        freshDatabase();
    }

    /** Each test starts with an empty message.db. */
    static void freshDatabase() throws Exception {
        // The cached MessageDao is dropped first, so the next call builds a new instance over the
        // deleted file rather than reusing the old one.
        reopenDatabase();
        SQLiteDatabase.deleteDatabase(new File(StorageUtils.getFileDir(), "message.db"));
    }

    /** The next MessageDao call opens message.db again. */
    static void reopenDatabase() throws Exception {
        // Clears the private static singleton by reflection; MessageDao.getInstance then creates a
        // fresh one.
        Field instance = MessageDao.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The customer 30004 writes to the clerk 10001 through the chat replacement. */
    static void arrive(String text) {
        // The app payload is an SMessage whose toString becomes the text body. The EMMessage
        // around it carries the same from and receipt ids as the payload.
        SMessage sent = new SMessage();
        sent.setFrom("30004");
        sent.setTo("10001");
        sent.setName("周敏");
        sent.setType(1);
        sent.setMessage(text);
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("30004");
        message.setReceipt("10001");
        message.addBody(new TextMessageBody(sent.toString()));
        EMChatManager.getInstance().deliverIncoming(message);
    }

    @Test
    public void arrivingMessageShowsUnreadInTheCentreAndOpensItsChat() {
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = centre.findViewById(R.id.lv_prescription);
        arrive("请问感冒药怎么吃");
        // waitFor idles the main looper until the centre's list shows the one conversation built
        // from the delivery.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("周敏", ((TextView) row.findViewById(R.id.textViewUsername)).getText().toString());
        assertEquals("请问感冒药怎么吃", ((TextView) row.findViewById(R.id.textViewContent)).getText().toString());
        // The title view shows the unread count, 1 for one new message.
        assertEquals("1", ((TextView) row.findViewById(R.id.title)).getText().toString());

        list.performItemClick(row, 0, 0);
        // The click starts the chat asynchronously, so the test waits for a started screen before
        // taking it.
        TestSupport.waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(ChatActivityEmployee.class.getName(), open.getComponent().getClassName());
        assertEquals("30004", open.getStringExtra("cid"));
        ChatActivityEmployee chat = Robolectric.buildActivity(ChatActivityEmployee.class, open).setup().get();
        ListView messages = rows(chat, R.id.message_list);
        // The chat's data holds two rows, with the arrived text second.
        assertEquals(2, data(messages).getCount());
        assertEquals("请问感冒药怎么吃", ((IMessage) data(messages).getItem(1)).getMessage());
        // Opening the chat leaves no unread messages for this customer and clerk pair.
        assertEquals(0, MessageDao.getInstance().findUnreadMessages("30004", "10001").size());

        // The assistant's picture reaches the assistant's branch of the centre too.
        EMChatManager.getInstance().deliverIncoming(assistantPicture());
        // Only waits for at least one message stored under the assistant account's id, since the
        // delivery is handled off the test thread.
        TestSupport.waitFor(() -> MessageDao.getInstance().getMessages("1026756", "10001").size() > 0);
    }

    static void chatLogin() {
        // The callbacks do nothing: the sign-in only matters because later sends through the
        // replacement then succeed.
        EMChatManager.getInstance().login("10001", "123456", new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String message) { }
            public void onProgress(int progress, String status) { }
        });
    }

    static ListView rows(Activity chat, int id) {
        // Chat lists are pull-to-refresh wrappers; the inner ListView holds the adapter.
        return ((PullToRefreshListView) chat.findViewById(id)).getRefreshableView();
    }

    /** A chat's messages, without the list's pull header. */
    static Adapter data(ListView list) {
        // The cast holds only while the list has a header, so the adapter is wrapped in
        // HeaderViewListAdapter.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static View row(ListView list, int position) {
        // Inflates a new row for each call, with no view to reuse, so clicks act on a row bound to
        // the item's current state.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void chatReceivesSendsTextAndPictureAndResendsAFailedText() throws Exception {
        ChatActivityEmployee chat = Robolectric.buildActivity(ChatActivityEmployee.class,
                new Intent().putExtra("cid", "30004").putExtra("cName", "周敏")).setup().get();
        ListView list = rows(chat, R.id.message_list);
        // Counts rows already shown, header included, so positions below are offsets from this
        // start.
        int start = list.getAdapter().getCount();
        arrive("在吗");
        TestSupport.waitFor(() -> list.getAdapter().getCount() == start + 1);
        assertEquals("在吗", ((TextView) row(list, start).findViewById(R.id.tv_chatcontent)).getText().toString());

        // Not signed in to the chat service: the text fails and offers a resend.
        ((EditText) chat.findViewById(R.id.input_field)).setText("可以的");
        // This click sends the typed text. Without a chat sign-in, the row ends with issuccess 0
        // and its resend view visible.
        chat.findViewById(R.id.attach_button).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == start + 2
                && row(list, start + 1).findViewById(R.id.more).getVisibility() == View.VISIBLE);
        assertEquals(0, ((IMessage) list.getAdapter().getItem(start + 1)).getIssuccess());

        chatLogin();
        // After chatLogin the resend sets the row and the stored message to 1 and hides the resend
        // view.
        row(list, start + 1).findViewById(R.id.more).performClick();
        TestSupport.waitFor(() -> ((IMessage) list.getAdapter().getItem(start + 1)).getIssuccess() == 1);
        assertEquals(View.GONE, row(list, start + 1).findViewById(R.id.more).getVisibility());
        assertEquals(1, MessageDao.getInstance().findLatestMessage("30004", "10001").getIssuccess());

        // The partner's delivery ack marks a text that is still sending as delivered.
        EMMessage text = EMMessage.createSendMessage(EMMessage.Type.TXT);
        text.setReceipt("30004");
        SMessage mine = new SMessage();
        mine.setFrom("10001");
        mine.setTo("30004");
        mine.setType(1);
        mine.setMessage("稍等");
        MessageDao.getInstance().saveSentMessage(mine, text.getMsgTime());
        EMChatManager.getInstance().deliverAck(text);
        TestSupport.waitFor(() -> MessageDao.getInstance().findLatestMessage("30004", "10001").getIssuccess() == 1);

        // A picture from the album is uploaded and its address sent.
        chat.findViewById(R.id.close_button).performClick();
        // close_button opens the album for a result; the captured intent is what the result must
        // be returned against.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        File photo = new File(chat.getFilesDir(), "photo.jpg");
        // A real 20x20 JPEG is written to the files directory so there is a file to upload.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        ArrayList<String> photos = new ArrayList<>();
        photos.add("file://" + photo.getPath());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhoto", photos));
        // The picture makes the third new row and must reach issuccess 1 once uploaded.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == start + 3
                && ((IMessage) list.getAdapter().getItem(start + 2)).getIssuccess() == 1);
        assertEquals(2, ((IMessage) list.getAdapter().getItem(start + 2)).getType());
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("30004").getAllMessages();
        // The last message in the conversation carries an SMessage as JSON text. Its message field
        // is the uploaded address, which starts with the stub's base URL.
        SMessage picture = new Gson().fromJson(((TextMessageBody) sent.get(sent.size() - 1).getBody()).getMessage(), SMessage.class);
        assertTrue(picture.getMessage().startsWith(StubServer.base()));

        // With the upload down, the next picture is marked failed.
        Map<String, StubServer.Route> uploads = TestSupport.stubRoutes("paths");
        StubServer.Route upload = uploads.get("/uploadpic/");
        try {
            // A null route makes the upload fail, and the new picture row ends with issuccess 0.
            uploads.put("/uploadpic/", req -> null);
            chat.findViewById(R.id.close_button).performClick();
            pick = shadowOf(chat).getNextStartedActivityForResult();
            shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhoto", photos));
            TestSupport.waitFor(() -> list.getAdapter().getCount() == start + 4
                    && ((IMessage) list.getAdapter().getItem(start + 3)).getIssuccess() == 0);
            // Its resend uploads the file again, and fails again.
            row(list, start + 3).findViewById(R.id.more).performClick();
            // Right after the resend click the row is in state 2, before the failed upload puts it
            // back to 0.
            assertEquals(2, ((IMessage) list.getAdapter().getItem(start + 3)).getIssuccess());
            TestSupport.waitFor(() -> ((IMessage) list.getAdapter().getItem(start + 3)).getIssuccess() == 0);
        } finally {
            // Restores the upload route even if an assertion above fails, so later tests can
            // upload.
            uploads.put("/uploadpic/", upload);
        }
    }

    /**
     * Saves an incoming text straight into message.db without the chat replacement. Its id is "m-"
     * plus the text, so different texts get different ids.
     */
    static void saveArrived(String text) {
        SMessage sent = new SMessage();
        sent.setFrom("30004");
        sent.setTo("10001");
        sent.setName("周敏");
        sent.setType(1);
        sent.setMessage(text);
        MessageDao.getInstance().saveReceivedMessage(sent, "m-" + text, 0, System.currentTimeMillis(), "30004", sent.toString());
    }

    static ChatActivityEmployee openChat() {
        return Robolectric.buildActivity(ChatActivityEmployee.class,
                new Intent().putExtra("cid", "30004").putExtra("cName", "周敏")).setup().get();
    }

    @Test
    public void endingAConsultSendsTheClosingMessageAndOpensTagging() {
        // The chat opens over a stored incoming message, and the end control must then be enabled.
        saveArrived("谢谢药师");
        ChatActivityEmployee chat = openChat();
        ListView list = rows(chat, R.id.message_list);
        TextView end = chat.findViewById(R.id.end_query);
        assertTrue(end.isEnabled());
        end.performClick();
        // Ending the consult appends a row of type 9 last. The stub records one ended chat for the
        // customer, and the end control is disabled.
        TestSupport.waitFor(() -> ((IMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getType() == 9);
        assertEquals(1, StubServer.store.where("message_ended_chats", "userId", "30004").size());
        assertFalse(end.isEnabled());

        // Confirming the dialog opens AddTagActivity with type "1" and finishes the chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent tagging = shadowOf(chat).getNextStartedActivity();
        assertEquals(AddTagActivity.class.getName(), tagging.getComponent().getClassName());
        assertEquals("1", tagging.getStringExtra("type"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void blockingACustomerStopsTheChat() {
        saveArrived("在吗");
        ChatActivityEmployee chat = openChat();
        // Checks the two buttons' labels before one of them is used to block the customer.
        assertEquals("求分享", ((TextView) chat.findViewById(R.id.order_button)).getText().toString());
        assertEquals("拉黑", ((TextView) chat.findViewById(R.id.photo_button)).getText().toString());
        chat.findViewById(R.id.photo_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The block is done once the stub holds one blacklist row for the customer. The chat
        // finishes, the customer is no longer found locally, and the row names the clerk.
        TestSupport.waitFor(() -> StubServer.store.where("blacklist", "cid", "30004").size() == 1);
        assertTrue(chat.isFinishing());
        assertEquals(null, MessageDao.getInstance().findUser("10001", "30004"));
        assertEquals("10001", Store.str(StubServer.store.where("blacklist", "cid", "30004").get(0), "uid"));
    }

    /** A picture from the assistant account, through the chat replacement. */
    public static EMMessage assistantPicture() {
        EMMessage picture = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        picture.setFrom("1026756");
        // The image body has no local file, only a remote address, which the app stores as the
        // message text.
        ImageMessageBody body = new ImageMessageBody(null);
        body.setRemoteUrl("http://img.example/notice.png");
        picture.addBody(body);
        return picture;
    }

    /** A plain, non-JSON text from the assistant account, through the chat replacement. */
    public static EMMessage assistantText(String text) {
        // The body is a bare string, not an SMessage in JSON, so the app must handle plain text
        // from this account.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("1026756");
        message.addBody(new TextMessageBody(text));
        return message;
    }

    @Test
    public void theAssistantsPictureAndPlainTextReachAnOpenChat() {
        openChat();
        EMChatManager.getInstance().deliverIncoming(assistantPicture());
        EMChatManager.getInstance().deliverIncoming(assistantText("今晚系统维护"));
        // Both deliveries end up stored under the assistant account. The picture is stored with
        // type 2 and the remote address as its message.
        TestSupport.waitFor(() -> MessageDao.getInstance().getMessages("1026756", "10001").size() == 2);
        assertTrue(MessageDao.getInstance().getMessages("1026756", "10001").stream()
                .anyMatch(m -> m.getType() == 2 && "http://img.example/notice.png".equals(m.getMessage())));
    }

    @Test
    public void taggingACustomerWithAListedAndASearchedTag() {
        AddTagActivity tags = Robolectric.buildActivity(AddTagActivity.class,
                new Intent().putExtra("cid", "30004").putExtra("type", "2")).setup().get();
        GridView grid = tags.findViewById(R.id.tagGrid);
        // The stub supplies four tags. The second is already checked and the first is checked by
        // the click.
        TestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        View cold = grid.getAdapter().getView(0, null, grid);
        assertEquals("感冒", ((TextView) cold.findViewById(R.id.tv_tag)).getText().toString());
        assertTrue(((CheckBox) grid.getAdapter().getView(1, null, grid).findViewById(R.id.tag_check)).isChecked());
        cold.findViewById(R.id.tag_item).performClick();
        assertTrue(((CheckBox) cold.findViewById(R.id.tag_check)).isChecked());

        // The fourth tag opens the search screen for a result; the search screen is built from
        // that intent.
        grid.getAdapter().getView(3, null, grid).findViewById(R.id.tag_item).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(tags).getNextStartedActivityForResult();
        SearchTagActivity search = Robolectric.buildActivity(SearchTagActivity.class, pick.intent).setup().get();
        ((EditText) search.findViewById(R.id.searchInput)).setText("血");
        ListView results = search.findViewById(R.id.resultList);
        TestSupport.waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        // A null view is enough to select the first result. The right button then sets the result,
        // which is handed back to the tag screen by hand.
        results.performItemClick(null, 0, 0);
        search.findViewById(R.id.rightButton).performClick();
        shadowOf(tags).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // One searched tag is added, so the grid grows from four to five items.
        assertEquals(4, grid.getAdapter().getCount() - 1);

        tags.findViewById(R.id.buttonSubmit).performClick();
        TestSupport.waitFor(tags::isFinishing);
        List<String> kept = new ArrayList<>();
        for (JsonObject row : StubServer.store.where("message_customer_tags", "userId", "30004")) {
            kept.add(Store.str(row, "tagName"));
        }
        // The stub keeps exactly three tag rows for the customer, compared in store order.
        assertEquals(Arrays.asList("感冒", "慢性病", "高血压"), kept);
    }

    @Test
    public void choosingTwoDrugsWithPricesSendsADrugList() throws Exception {
        ChatActivityEmployee chat = openChat();
        // Signs in to the chat replacement so the drug list message can be sent.
        chatLogin();
        // business_button opens the drug list for a result, and its header button opens the drug
        // chooser for another.
        chat.findViewById(R.id.business_button).performClick();
        ShadowActivity.IntentForResult listIntent = shadowOf(chat).getNextStartedActivityForResult();
        EmployeeSeeSelfDrugListActivity drugs = Robolectric.buildActivity(EmployeeSeeSelfDrugListActivity.class, listIntent.intent).setup().get();
        drugs.findViewById(R.id.header_btn_right_text).performClick();
        ShadowActivity.IntentForResult chooseIntent = shadowOf(drugs).getNextStartedActivityForResult();
        ChooseDrugActivity choose = Robolectric.buildActivity(ChooseDrugActivity.class, chooseIntent.intent).setup().get();
        EditText key = choose.findViewById(R.id.searchEdit);
        key.setText("感冒");
        // The Enter key runs the search, which must find two drugs. Both are then checked and
        // confirmed.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView found = choose.findViewById(R.id.message_list);
        TestSupport.waitFor(() -> found.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            found.getAdapter().getView(i, null, found).findViewById(R.id.drug_check).performClick();
        }
        choose.findViewById(R.id.confirmBtn).performClick();
        // The chooser's result is passed to the list screen by hand, because the screens were
        // built separately.
        shadowOf(drugs).receiveResult(chooseIntent.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());

        ListView chosen = drugs.findViewById(R.id.lv_prescription);
        View second = chosen.getAdapter().getView(1, null, chosen);
        ((EditText) second.findViewById(R.id.number_edit_text)).setText("8.5");
        chosen.getAdapter().getView(0, null, chosen).findViewWithTag("+").performClick();
        assertEquals("￥33.50", ((TextView) drugs.findViewById(R.id.tv_total)).getText().toString());
        drugs.findViewById(R.id.bt_submit).performClick();
        // The list screen's result is handed back to the chat, which appends the drug list
        // message.
        shadowOf(chat).receiveResult(listIntent.intent, Activity.RESULT_OK, shadowOf(drugs).getResultIntent());

        ListView list = rows(chat, R.id.message_list);
        IMessage sent = (IMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        // A drug list is a row of type 14, and it must reach issuccess 1 once sent.
        assertEquals(14, sent.getType());
        TestSupport.waitFor(() -> sent.getIssuccess() == 1);
        // Read back from the database: the drugs are stored with the message.
        reopenDatabase();
        IMessage stored = MessageDao.getInstance().getMessages("30004", "10001").get(0);
        assertEquals(2, stored.getDrugList().size());
        assertEquals("8.50", stored.getDrugList().get(1).getDrugprice());
        assertEquals("2", stored.getDrugList().get(0).getDrugnumber());
    }

    @Test
    public void fansAreGroupedByLetterAndOpenAChat() throws Exception {
        // A user of type 3 sees four fans grouped by letter, with the "#" group last.
        TestSupport.signIn("10002", "3", "2001", "0", "0");
        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        ListView list = fans.findViewById(R.id.fans_lv);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.nickname_textview)).getText().toString());
        }
        assertEquals(Arrays.asList("陈晓", "林峰", "周敏", "#游客"), names);

        // Clicking the second fan starts a chat for customer 30002.
        list.getAdapter().getView(1, null, list).findViewById(R.id.row).performClick();
        TestSupport.waitFor(() -> shadowOf(fans).peekNextStartedActivity() != null);
        Intent chat = shadowOf(fans).getNextStartedActivity();
        assertEquals(ChatActivityEmployee.class.getName(), chat.getComponent().getClassName());
        assertEquals("30002", chat.getStringExtra("cid"));

        // Switching to the store's fans must empty the list.
        fans.findViewById(R.id.store_fans).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 0);

        // A clerk's own fans fail to load; retry loads them again, not the store's.
        TestSupport.signIn("10001", "2", "2001", "0", "0");
        Map<String, StubServer.Route> routes = TestSupport.stubRoutes("routes");
        StubServer.Route fansList = routes.get("employee/fansList");
        FansActivity mine;
        try {
            routes.put("employee/fansList", req -> null);
            mine = Robolectric.buildActivity(FansActivity.class).setup().get();
            TestSupport.waitFor(() -> mine.findViewById(R.id.load_error_layout).getVisibility() == View.VISIBLE);
        } finally {
            routes.put("employee/fansList", fansList);
        }
        // Clicking the header bar retries; it must load the clerk's one fan, not the store's list.
        mine.findViewById(R.id.header_top_bar).performClick();
        ListView mineList = mine.findViewById(R.id.fans_lv);
        TestSupport.waitFor(() -> mineList.getAdapter().getCount() == 1);
        assertEquals("周敏", ((TextView) mineList.getAdapter().getView(0, null, mineList).findViewById(R.id.nickname_textview)).getText().toString());
    }

    @Test
    public void weChatSecretaryAndOrderManagerChats() throws Exception {
        SMessage weChat = new SMessage();
        weChat.setFrom("40001");
        weChat.setTo("10001");
        weChat.setName("微信顾客");
        weChat.setType(1);
        weChat.setMessage("有布洛芬吗");
        MessageDao.getInstance().saveReceivedMessage(weChat, "w1", 0, System.currentTimeMillis(), "wechat", weChat.toString());
        ChatActivityWeixin weixin = Robolectric.buildActivity(ChatActivityWeixin.class,
                new Intent().putExtra("cid", "40001").putExtra("cName", "微信顾客")).setup().get();
        ((EditText) weixin.findViewById(R.id.chat_message)).setText("有的");
        // The reply goes to the stub's WeChat route; the row at data position 1 reaches 1 and the
        // stub stores its text.
        weixin.findViewById(R.id.send_btn).performClick();
        ListView weixinList = rows(weixin, R.id.list);
        TestSupport.waitFor(() -> ((IMessage) data(weixinList).getItem(1)).getIssuccess() == 1);
        assertEquals("有的", Store.str(StubServer.store.where("message_wechat_sent", "to", "40001").get(0), "message"));

        // With the server down the next text fails; once it is back, the reopened chat resends it.
        Map<String, StubServer.Route> routes = TestSupport.stubRoutes("routes");
        StubServer.Route send = routes.get("im/sendMessageToWeChat");
        try {
            // A route that throws makes the send fail, so both the stored message and the shown
            // row end with issuccess 0.
            routes.put("im/sendMessageToWeChat", req -> { throw new IOException("down"); });
            ((EditText) weixin.findViewById(R.id.chat_message)).setText("几点关门");
            weixin.findViewById(R.id.send_btn).performClick();
            TestSupport.waitFor(() -> MessageDao.getInstance().findLatestMessage("40001", "10001").getIssuccess() == 0);
            TestSupport.waitFor(() -> ((IMessage) data(weixinList).getItem(2)).getIssuccess() == 0);
        } finally {
            routes.put("im/sendMessageToWeChat", send);
        }
        // A fresh chat screen reads the failed text back from message.db. Its last row's resend
        // succeeds, leaving two sent rows in the stub.
        ChatActivityWeixin again = Robolectric.buildActivity(ChatActivityWeixin.class,
                new Intent().putExtra("cid", "40001").putExtra("cName", "微信顾客")).setup().get();
        ListView againList = rows(again, R.id.list);
        int last = data(againList).getCount() - 1;
        data(againList).getView(last, null, againList).findViewById(R.id.more).performClick();
        TestSupport.waitFor(() -> ((IMessage) data(againList).getItem(last)).getIssuccess() == 1);
        assertEquals(1, MessageDao.getInstance().findLatestMessage("40001", "10001").getIssuccess());
        assertEquals(2, StubServer.store.where("message_wechat_sent", "to", "40001").size());

        chatLogin();
        // The secretary chat starts with one row. moreButton sends the typed text, which must
        // appear second with issuccess 1.
        ChatActivityZY secretary = Robolectric.buildActivity(ChatActivityZY.class).setup().get();
        ListView secretaryList = rows(secretary, R.id.message_list);
        assertEquals(1, data(secretaryList).getCount());
        ((EditText) secretary.findViewById(R.id.inputEdit)).setText("怎么开通咨询");
        secretary.findViewById(R.id.moreButton).performClick();
        TestSupport.waitFor(() -> data(secretaryList).getCount() == 2
                && ((IMessage) data(secretaryList).getItem(1)).getIssuccess() == 1);

        // Gson builds a type 15 message with an order object, stored with an empty content string.
        // The order card then shows its number and amount with their labels.
        SMessage order = new Gson().fromJson("{\"from\":\"101492342\",\"to\":\"10001\",\"type\":15,\"name\":\"订单管家\","
                + "\"order\":{\"orderId\":\"70001\",\"orderSn\":\"SN24060001\",\"orderTitle\":\"新订单\",\"totalPrice\":\"25.00\"}}", SMessage.class);
        MessageDao.getInstance().saveReceivedMessage(order, "o1", 0, System.currentTimeMillis(), "101492342", "");
        ChatActivityOrderManager manager = Robolectric.buildActivity(ChatActivityOrderManager.class,
                new Intent().putExtra("cid", "101492342").putExtra("cName", "订单管家")).setup().get();
        ListView orders = rows(manager, R.id.lv2_store);
        View card = data(orders).getView(0, null, orders);
        assertEquals("用药单号：SN24060001", ((TextView) card.findViewById(R.id.tv_snumber)).getText().toString());
        assertEquals("订单金额：25.00元", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());

        // Signed out, the Enter key sends nothing and asks for the login, as the send button does.
        TestSupport.signIn("", "", "", "", "");
        ChatActivityZY visitor = Robolectric.buildActivity(ChatActivityZY.class).setup().get();
        EditText input = visitor.findViewById(R.id.inputEdit);
        input.setText("在吗");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(LoginActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("在吗", input.getText().toString());
    }
}
