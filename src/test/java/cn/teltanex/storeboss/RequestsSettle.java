/*
 * Before each application set-up, waits for the network and image pool threads to go idle and then
 * drains the main looper. busy() polls every thread's stack, and the set-up hook loops on it every
 * 10 ms for at most 10 seconds.
 */
package cn.teltanex.storeboss;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Before a test sets up its application, lets the requests and image loads that the test before it
 * left running post their replies, and runs them while that test's application is still there. A
 * reply run while the next application is being set up would find no application.
 */
public class RequestsSettle implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // The 10-second cap keeps a stuck thread from hanging the run; once it passes, set-up goes
        // on and the looper is still idled.
        long end = System.currentTimeMillis() + 10000;
        while (busy() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (Looper.getMainLooper() != null) {
            // Runs whatever the finished threads posted, before the application is replaced.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A request or image thread is busy unless it waits in its pool for the next task. */
    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            String name = thread.getKey().getName();
            // A pool thread parked for its next task shows a getTask frame, so any matching thread
            // without one still has work in flight.
            if ((name.startsWith("xutils-") || name.startsWith("uil-pool-"))
                    && Arrays.stream(thread.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask"))) {
                return true;
            }
        }
        return false;
    }
}
