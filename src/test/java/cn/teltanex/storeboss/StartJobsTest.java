/*
 * Runs the start and login screens under Robolectric against the stub server. The start screen
 * cases cover the first-run guide, routing of a stored user by admin and agent flags, and the chat
 * listener that posts a notification. The login cases cover success and refusal. startFromSplash
 * builds the welcome screen, advances the main looper past the splash's delayed work and returns
 * whatever screen it started. Tests that store "guidname" as 5 get a routed screen, while the
 * first-run test, without it, stays on the guide. Each test first calls TestSupport.server so stub
 * data and the app's static caches start from the seed.
 */
package cn.teltanex.storeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.teltanex.storeboss.admin.activity.AdminChooseStoreActivity;
import cn.teltanex.storeboss.message.MessageJobsTest;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.order.activity.CMainActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.activity.WelcomeActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.user.activity.LoginActivity;
import stubserver.StubServer;

/** J01 start and J10 login, from the app's first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Launches the start screen, lets the splash run and returns the screen it opens (or null). */
    static Intent startFromSplash(WelcomeActivity[] shown) {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Moves the main looper clock 1600 ms ahead so the splash's delayed work runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // shown is optional: callers that need the welcome screen itself pass a one-slot array and
        // read it back.
        if (shown != null) {
            shown[0] = welcome;
        }
        // Null when the splash opened no screen, as on a first run, where it stays to show the
        // guide.
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** The guide page that takes a click: the last one. */
    static View lastGuidePage(ViewPager pager) {
        // Searches the pager's attached children and returns the first one with a click listener,
        // instead of indexing by page number.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no attached page has a listener, for example before the last page has been
        // laid out.
        throw new AssertionError("no last guide page");
    }

    @Test
    public void firstRunShowsGuideSavesWelcomeMessageThenOpensLogin() {
        WelcomeActivity[] shown = new WelcomeActivity[1];
        // A null start means the welcome screen kept the user on the guide.
        assertEquals(null, startFromSplash(shown));
        WelcomeActivity welcome = shown[0];
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ll_loading).getVisibility());
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue("welcome message saved", MessageDao.getInstance().hasAnyServiceUser());

        // Moving to page 1 and idling the looper attaches the last page so lastGuidePage can find
        // its listener.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        StartJobsTest.lastGuidePage(pager).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInUsersAreRoutedByRole() {
        // With "guidname" stored as 5 the splash routes the signed-in user instead of showing the
        // guide.
        PrefsHelper.putInt("guidname", 5);
        // Each row is uid, admin flag, agent flag and expected screen. Admin "1" leads to
        // AdminChooseStoreActivity, agent "1" to CMainActivity, and both "0" to MainActivity.
        String[][] roles = {
                {"10001", "0", "0", MainActivity.class.getName()},
                {"10004", "0", "1", CMainActivity.class.getName()},
                {"10003", "1", "0", AdminChooseStoreActivity.class.getName()},
        };
        for (String[] role : roles) {
            // User type "2" and store "2001" are the same for every row. Each pass overwrites the
            // previous sign-in and launches a fresh welcome screen.
            TestSupport.signIn(role[0], "2", "2001", role[1], role[2]);
            assertEquals(role[3], startFromSplash(null).getComponent().getClassName());
        }
    }

    @Test
    public void aSignedInStartListensForChatMessagesWhileTheAppIsAway() {
        PrefsHelper.putInt("guidname", 5);
        TestSupport.signIn("10001", "2", "2001", "0", "0");
        startFromSplash(null);
        // The splash itself signs the stored user in to the chat replacement.
        assertTrue(EMChat.getInstance().isLoggedIn());
        // The message arrives after the splash has gone. Idling the main looper lets the chat
        // listener post its notification, and exactly one must exist.
        EMChatManager.getInstance().deliverIncoming(MessageJobsTest.assistantText("今晚系统维护"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void loginWithSeededClerkSavesUserAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_userName)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        // The reply comes on another thread, so the test waits for the login screen to finish
        // rather than asserting at once.
        login.findViewById(R.id.bt_login).performClick();
        TestSupport.waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10001", UserPrefs.getUid());
        assertEquals("2001", UserPrefs.getStoreId());
        // The store name comes from the seeded store for the clerk, saved on login.
        assertEquals("康宁大药房", UserPrefs.getStoreName());
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button button = (Button) login.findViewById(R.id.bt_login);
        ((EditText) login.findViewById(R.id.ed_userName)).setText("13800000001");
        // The button stays disabled while the password field is empty.
        assertFalse("no password, no login", button.isEnabled());

        ((EditText) login.findViewById(R.id.ed_password)).setText("654321");
        assertTrue(button.isEnabled());
        button.performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A wrong password leaves the uid empty and the login screen open.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserPrefs.getUid());
        assertNotNull(login.findViewById(R.id.ed_userName));
        assertFalse(login.isFinishing());

        // The profile cannot be fetched: the loading dialog closes and login stays open.
        Map<String, StubServer.Route> routes = TestSupport.stubRoutes("routes");
        // The original route is kept so the finally block can put it back for later tests.
        StubServer.Route userInfo = routes.get("user/userinfo");
        try {
            // A route that returns null makes the profile request fail, so the app shows its
            // failed-request toast.
            routes.put("user/userinfo", req -> null);
            ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
            button.performClick();
            TestSupport.waitFor(() -> "网络不好，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            routes.put("user/userinfo", userInfo);
        }
        // The loading dialog must be closed again after the failed profile request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }
}
