/*
 * Tests the message database rules against a database emptied before every test, signed in as user
 * 10001. The helper receive builds an incoming SMessage and stores it through
 * MessageDao.saveReceivedMessage, which returns the stored IMessage, so a test can check fields
 * set while saving, such as the date flag. Other tests check paging, unread counts, drafts and
 * deletion, the handover of service messages at sign-in, and a schema upgrade. The upgrade test
 * reaches MessageDao's dbUtils field by reflection and then reopens the database. The last test
 * inflates one EditDrugListAdapter row and drives its watchers.
 */
package cn.teltanex.storeboss.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.lidroid.xutils.DbUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.message.adapter.DrugEditCallback;
import cn.teltanex.storeboss.message.adapter.EditDrugListAdapter;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.DrugList;
import cn.teltanex.storeboss.message.entity.IMessage;
import cn.teltanex.storeboss.message.entity.IUser;
import cn.teltanex.storeboss.message.entity.SMessage;

/** The rules J36–J39 rest on: MessageDao queries and upgrade, time grouping, drug watchers. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    /**
     * Runs before each test, so no rows from an earlier test change counts such as the 30 unread
     * messages below.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.signIn("10001", "2", "2001", "0", "0");
        MessageJobsTest.freshDatabase();
    }

    /**
     * The message id is "m" plus the time and the text is "第" plus the time, so each call needs
     * its own time and an assertion can tell from the text which message landed where.
     */
    static IMessage receive(String from, String to, int type, long time) {
        SMessage message = new SMessage();
        message.setFrom(from);
        message.setTo(to);
        message.setName("周敏");
        message.setType(type);
        message.setMessage("第" + time);
        return MessageDao.getInstance().saveReceivedMessage(message, "m" + time, 0, time, from, "");
    }

    @Test
    public void messagesPageByTwentyFiveAndUnreadCountsFollowReading() {
        long now = System.currentTimeMillis();
        // Stores 30 messages one second apart: the oldest at now − 30000 and the newest at now −
        // 1000.
        for (int i = 0; i < 30; i++) {
            receive("30004", "10001", 1, now - 30000 + i * 1000);
        }
        List<IMessage> page = new ArrayList<>();
        // Offset 0 fills the page with 25 rows, and loadMessages returns true, which the next call
        // shows means a full page came back.
        assertTrue(MessageDao.getInstance().loadMessages(0, "30004", "10001", page));
        assertEquals(25, page.size());
        // Index 24 holds the newest message (now − 1000), so the page runs from oldest to newest
        // and ends with the latest 25.
        assertEquals("第" + (now - 1000), page.get(24).getMessage());
        // From offset 25 only 5 rows remain, so the call returns false; it adds them ahead of the
        // loaded ones, and index 0 becomes the oldest (now − 30000).
        assertFalse(MessageDao.getInstance().loadMessages(25, "30004", "10001", page));
        assertEquals(30, page.size());
        assertEquals("第" + (now - 30000), page.get(0).getMessage());

        List<IUser> users = MessageDao.getInstance().listUsers("10001");
        assertEquals(1, users.size());
        // All 30 count as unread because nothing in this conversation has been read yet.
        MessageDao.getInstance().fillUnreadCounts(users, "10001");
        assertEquals(30, users.get(0).getRedNum());
        MessageDao.getInstance().markAsRead("30004", "10001");
        assertEquals(0, MessageDao.getInstance().findUnreadMessages("30004", "10001").size());

        MessageDao.getInstance().saveDraft("30004", "10001", "稍后回复");
        assertEquals("稍后回复", MessageDao.getInstance().listDrafts("10001").get(0).getContent());
        // Deleting the conversation removes both the user row and every message, which the next
        // two assertions check.
        MessageDao.getInstance().deleteConversation("30004", "10001");
        assertEquals(0, MessageDao.getInstance().listUsers("10001").size());
        assertEquals(0, MessageDao.getInstance().getMessages("30004", "10001").size());
    }

    @Test
    public void serviceMessagesReceivedBeforeSignInGoToTheUser() {
        // The empty "to" field makes this a message kept before anyone signed in: a service user
        // exists, but it is not yet linked to 10001.
        receive("1026756", "", 1, System.currentTimeMillis());
        assertTrue(MessageDao.getInstance().hasAnyServiceUser());
        assertFalse(MessageDao.getInstance().hasServiceUser("10001"));
        // After the uid is assigned, the earlier message is found under 10001.
        MessageDao.getInstance().assignUidToServiceUser("10001");
        assertTrue(MessageDao.getInstance().hasServiceUser("10001"));
        assertEquals(1, MessageDao.getInstance().getMessages("1026756", "10001").size());
    }

    @Test
    public void upgradeKeepsConversationsMessagesAndTheirDrugs() throws Exception {
        SMessage list = new SMessage();
        list.setFrom("30004");
        list.setTo("10001");
        list.setName("周敏");
        // A type 14 message carries a drug list; its toString() is passed as the last argument,
        // and the drug name must still read back after the upgrade.
        list.setType(14);
        DrugList drug = new DrugList();
        drug.setDrugId("d1");
        drug.setDrugName("感冒灵颗粒");
        drug.setDrugNum("2");
        list.getDrugList().add(drug);
        MessageDao.getInstance().saveReceivedMessage(list, "m1", 0, System.currentTimeMillis(), "30004", list.toString());
        MessageDao.getInstance().saveDraft("30004", "10001", "草稿");
        // An older database version makes the next open run the upgrade.
        Field field = MessageDao.class.getDeclaredField("dbUtils");
        // setAccessible lets the test read the field whatever its declared access.
        field.setAccessible(true);
        ((DbUtils) field.get(MessageDao.getInstance())).execNonQuery("PRAGMA user_version = 18");
        MessageJobsTest.reopenDatabase();

        // The user, the type and drug of the message, and the draft must all survive the upgrade
        // and the reopen.
        assertNotNull(MessageDao.getInstance().findUser("10001", "30004"));
        IMessage kept = MessageDao.getInstance().getMessages("30004", "10001").get(0);
        assertEquals(14, kept.getType());
        assertEquals("感冒灵颗粒", kept.getDrugList().get(0).getDrugname());
        assertEquals("草稿", MessageDao.getInstance().getDraftContent("30004", "10001"));
    }

    @Test
    public void timeHeadersStartADayAndTypeSixteenAlwaysShowsOne() {
        long now = System.currentTimeMillis();
        // The message a day back gets a header because it is the first one stored, and the one at
        // now gets a header because a new day starts.
        assertEquals(1, receive("30004", "10001", 1, now - 24L * 3600 * 1000).getDateflag());
        assertEquals(1, receive("30004", "10001", 1, now).getDateflag());
        // One second later falls in the same group, so there is no header.
        assertEquals(0, receive("30004", "10001", 1, now + 1000).getDateflag());
        // Type 16 gets a header although it is only two seconds after the last one.
        assertEquals(1, receive("30004", "10001", 16, now + 2000).getDateflag());
    }

    @Test
    public void priceIsKeptWithTwoDecimalsAndNumbersFollowTheSelector() {
        // A running activity provides the context used to inflate the adapter's row.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DrugList drug = new DrugList();
        drug.setDrugName("感冒清热颗粒");
        drug.setDrugPrice("");
        drug.setDrugNum("1");
        drug.setPriceEditable(true);
        List<DrugList> drugs = new ArrayList<>();
        drugs.add(drug);
        List<String> heard = new ArrayList<>();
        EditDrugListAdapter adapter = new EditDrugListAdapter(activity, drugs);
        adapter.setCallback(new DrugEditCallback() {
            public void onDrugPriceChanged(int position, String price) {
                heard.add("price " + price);
            }

            public void onDrugNumChanged(int position, String num) {
                heard.add("num " + num);
            }
        });
        // With a null convertView, getView inflates a new row whose watchers write back into drug
        // and report to the callback.
        View row = adapter.getView(0, null, new FrameLayout(activity));
        EditText price = row.findViewById(R.id.number_edit_text);
        // The typed 8.5 is kept as "8.50"; the non-numeric "八" then clears the price to "".
        price.setText("8.5");
        assertEquals("8.50", drug.getDrugPrice());
        price.setText("八");
        assertEquals("", drug.getDrugPrice());
        // Each "+" click raises the number by one (1 → 2 → 3) and reports it, so heard lists both
        // prices and then both numbers, in order.
        row.findViewWithTag("+").performClick();
        row.findViewWithTag("+").performClick();
        assertEquals("3", drug.getDrugNum());
        assertEquals("[price 8.50, price , num 2, num 3]", heard.toString());
    }
}
