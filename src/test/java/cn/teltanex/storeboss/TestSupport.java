package cn.teltanex.storeboss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        // Screens of earlier tests stay registered with the chat replacement.
        try {
            Field listeners = EMChatManager.class.getDeclaredField("eventListeners");
            listeners.setAccessible(true);
            ((Map<?, ?>) listeners.get(EMChatManager.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in a seeded user the way LoginUserInfoCallback stores one. */
    public static void signIn(String uid, String userType, String storeId, String isAdmin, String isAgent) {
        PrefsHelper.putString("pref_user_uid", uid);
        PrefsHelper.putString("pref_user_usertype", userType);
        PrefsHelper.putString("pref_user_storeid", storeId);
        PrefsHelper.putString("pref_user_admin", isAdmin);
        PrefsHelper.putString("pref_user_isagent", isAgent);
    }

    /** The home grid position of the menu entry with this text. */
    public static int menuPosition(MainActivity a, String text) {
        for (int i = 0; i < a.menuList.size(); i++) {
            if (text.equals(a.menuList.get(i).text)) {
                return i;
            }
        }
        throw new AssertionError(text);
    }

    /** Stores the seeded user's position, as LoginUserInfoCallback does from the login reply. */
    public static void seededPosition(String uid) {
        PrefsHelper.putString("pref_user_position", StubServer.store.find("users", "uid", uid).get("position").getAsString());
    }

    /** One of the stub server's route tables ("routes" by r=, "paths" by path prefix), to take a route down and put it back. */
    @SuppressWarnings("unchecked")
    public static Map<String, StubServer.Route> stubRoutes(String table) throws ReflectiveOperationException {
        Field field = StubServer.class.getDeclaredField(table);
        field.setAccessible(true);
        return (Map<String, StubServer.Route>) field.get(null);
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
                for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                    System.err.println(t.getKey() + " " + java.util.Arrays.toString(t.getValue()));
                }
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Takes the test's windows down, as leaving its screens does. A code button counts down on a
     * timer thread until its window goes; a tick during the next test's set-up finds no application.
     */
    public static void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View window : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(window, true);
        }
    }

    /** An intent for a screen with string extras given as key, value pairs. */
    public static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Opens the screen an intent names, as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> screen, String... extras) {
        return start(screen, intent(screen, extras));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen this one opened (for a result or not), checked by class. */
    public static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("opened " + (next == null ? null : next.getComponent()));
        }
        return next;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
