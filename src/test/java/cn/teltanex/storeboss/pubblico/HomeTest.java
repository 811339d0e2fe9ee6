package cn.teltanex.storeboss.pubblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.Map;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.message.MessageJobsTest;
import cn.teltanex.storeboss.message.activity.MicroCommunityActivity;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.message.entity.SMessage;
import cn.teltanex.storeboss.order.activity.ScanGoodsActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.setting.activity.SettingActivity;
import cn.teltanex.storeboss.user.activity.LoginActivity;
import stubserver.StubServer;

/** J02 home screen (MainActivity) on the server replacement; J01's routing to it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        // The stub server must be running before the sign-in, because every home screen built
        // later loads from it.
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
    }

    /**
     * Builds a fresh home screen and returns only once the grid's adapter has items, which means
     * the server's menu has arrived.
     */
    private static MainActivity openHome() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = a.findViewById(R.id.home_menu_grid);
        TestSupport.waitFor(() -> grid.getAdapter().getCount() > 0);
        return a;
    }

    @Test
    public void homeShowsTheStoreFiguresAndTheBossMenu() {
        MainActivity a = openHome();
        // The signed-in boss gets 16 menu entries from the server.
        assertEquals(16, a.menuList.size());
        LinearLayout store = a.findViewById(R.id.store_month_container);
        assertEquals(2, store.getChildCount());
        assertEquals("1.2万+", ((TextView) store.getChildAt(1).findViewById(R.id.month_count)).getText().toString());
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.my_month_container)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner_layout).getVisibility());
        assertEquals("暂停咨询", ((TextView) a.findViewById(R.id.consult_toggle_button)).getText().toString());

        TestSupport.signIn("10001", "2", "2001", "0", "0");
        // Signing in again as user 10001 with different arguments and opening a new home screen
        // gives 12 entries, so the menu depends on the signed-in user.
        assertEquals(12, openHome().menuList.size());
    }

    @Test
    public void consultSwitchChangesWhatTheServerHolds() {
        MainActivity a = openHome();
        TextView toggle = a.findViewById(R.id.consult_toggle_button);
        // The switch writes to the server, and the label changes only when the answer comes back,
        // so the test waits on the label.
        toggle.performClick();
        TestSupport.waitFor(() -> "开启咨询".equals(toggle.getText().toString()));
        // Pausing sets the user's isOnline to "2" in the store; resuming below sets it back to
        // "1".
        assertEquals("2", StubServer.store.find("users", "uid", "10002").get("isOnline").getAsString());
        assertEquals("店长在接单时间下线将关闭接单设置", ShadowToast.getTextOfLatestToast());

        toggle.performClick();
        TestSupport.waitFor(() -> "暂停咨询".equals(toggle.getText().toString()));
        assertEquals("1", StubServer.store.find("users", "uid", "10002").get("isOnline").getAsString());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        MainActivity a = openHome();
        GridView grid = a.findViewById(R.id.home_menu_grid);
        int community = TestSupport.menuPosition(a, "微社区");
        // The menu position is looked up by label instead of fixed, so a change in menu order does
        // not break the click.
        grid.performItemClick(grid.getChildAt(community), community, 0);
        assertEquals(MicroCommunityActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // 下单 asks the server whether ordering is open first.
        int order = TestSupport.menuPosition(a, "下单");
        grid.performItemClick(grid.getChildAt(order), order, 0);
        // Unlike 微社区, 下单 starts its screen only after a server reply, so the test waits for the
        // started intent.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ScanGoodsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Closing the payState switch in the store makes the next 下单 check fail, and a toast shows
        // in place of the screen.
        StubServer.store.find("pubblico_switches", "name", "payState").addProperty("open", "0");
        grid.performItemClick(grid.getChildAt(order), order, 0);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("由于"));
        // getNextStartedActivity above already took the ScanGoods intent, so null here means
        // nothing new was started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void unreadMessagesShowOnTheMessageMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        TestSupport.waitFor(() -> a.menuList.size() == 16);
        SMessage message = new SMessage();
        message.setTo("10002");
        message.setFrom("20001");
        message.setName("顾客");
        message.setMessage("在吗");
        message.setType(1);
        // The message is written straight into the message store, and the menu picks it up only
        // when the screen resumes.
        MessageDao.getInstance().saveReceivedMessage(message, "m1", 0, System.currentTimeMillis(), "20001", "");
        // The pause and resume make the screen re-read the unread count.
        controller.pause().resume();
        assertEquals("1", a.menuList.get(TestSupport.menuPosition(a, "消息")).num);

        // A message arriving after the pause is saved once, not once per resume.
        message.setMessage("还在吗");
        EMMessage arriving = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        arriving.setFrom("20001");
        arriving.setReceipt("10002");
        arriving.addBody(new TextMessageBody(message.toString()));
        // deliverIncoming stores the message and posts EventNewMessage to the main looper; the
        // screen is not paused again.
        EMChatManager.getInstance().deliverIncoming(arriving);
        // The condition is true at once; the wait only lets the event posted to the main looper
        // run before the count is read.
        TestSupport.waitFor(() -> true);
        assertEquals("2", a.menuList.get(TestSupport.menuPosition(a, "消息")).num);

        // The assistant's picture reaches the assistant's branch of the home screen.
        EMChatManager.getInstance().deliverIncoming(MessageJobsTest.assistantPicture());
        // Passes once the message store holds exactly one message for the 1026756 and 10002 pair.
        TestSupport.waitFor(() -> MessageDao.getInstance().getMessages("1026756", "10002").size() == 1);
    }

    @Test
    public void failedLoadShowsTheErrorViewAndRetryLoads() throws Exception {
        Map<String, StubServer.Route> routes = TestSupport.stubRoutes("routes");
        // The real route is kept so it can be put back, since the retry below needs the home route
        // up again.
        StubServer.Route home = routes.get("store/index");
        routes.put("store/index", req -> null); // the home route is down: HTTP 404
        MainActivity a;
        // The finally puts the route back even if the wait for the error view fails, so later
        // tests don't see a broken route.
        try {
            a = Robolectric.buildActivity(MainActivity.class).setup().get();
            View error = a.findViewById(R.id.load_error_layout);
            TestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        } finally {
            routes.put("store/index", home);
        }
        // Tapping the top bar is the retry, and it loads from the restored route.
        a.findViewById(R.id.header_top_bar).performClick();
        // a is assigned inside the try, so it is not effectively final; the lambda needs this
        // final copy.
        MainActivity shown = a;
        TestSupport.waitFor(() -> shown.menuList.size() == 16);
        assertEquals(View.GONE, a.findViewById(R.id.load_error_layout).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndLoggingOutInSettingsOpensLogin() {
        MainActivity a = openHome();
        // Changing menu 8's text in the store shows that the pull refresh really loads from the
        // server again.
        StubServer.store.find("pubblico_menus", "mId", "8").addProperty("text", "店员");
        ((PullToRefreshScrollView) a.findViewById(R.id.content_pull_scrollview)).setRefreshing();
        TestSupport.waitFor(() -> a.menuList.stream().anyMatch(m -> "店员".equals(m.text)));

        a.findViewById(R.id.header_icon).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // An OK result from settings is how the logout reaches the home screen, which then opens
        // login and finishes.
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
