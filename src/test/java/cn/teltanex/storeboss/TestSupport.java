package cn.teltanex.storeboss;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import com.easemob.chat.EMChatManager;

import stubserver.StubServer;

/** Shared by the job tests: the server replacement, a signed-in user, waiting for replies. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the server replacement (once per run) and puts its data back to the seed. Also drops
     * the app's static caches, which would otherwise outlive the test's application.
     */
    public static void server() {
        StubServer.start();
        StubServer.reset();
        String[][] caches = {
                {"cn.teltanex.storeboss.pubblico.util.PrefsHelper", "prefs"},
                {"cn.teltanex.bisdk.util.PreferenceHelper", "sharedPrefs"},
                {"cn.teltanex.storeboss.message.database.MessageDao", "instance"},
                {"cn.teltanex.storeboss.pubblico.util.MessageNotifier", "instance"},
                {"cn.teltanex.storeboss.pubblico.util.LoadingDialog", "instance"},
                {"cn.teltanex.storeboss.pubblico.util.BlackListChecker", "instance"},
                {"cn.teltanex.storeboss.pubblico.common.MarkManager", "instance"},
                {"cn.teltanex.storeboss.pubblico.common.UpdateManager", "instance"},
                {"cn.teltanex.storeboss.pubblico.common.ScreenMetrics", "instance"},
                {"cn.teltanex.storeboss.pubblico.util.ToastUtils", "toast"},
        };
        for (String[] cache : caches) {
            try {
                Field field = Class.forName(cache[0]).getDeclaredField(cache[1]);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        EMChatManager.getInstance().logout();
    }

    /** Signs in a seeded user the way LoginUserInfoCallback stores one. */
    public static void signIn(String uid, String userType, String storeId, String isAdmin, String isAgent) {
        PrefsHelper.putString("pref_user_uid", uid);
        PrefsHelper.putString("pref_user_usertype", userType);
        PrefsHelper.putString("pref_user_storeid", storeId);
        PrefsHelper.putString("pref_user_admin", isAdmin);
        PrefsHelper.putString("pref_user_isagent", isAgent);
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
