// Stand-in for Bugtags (not served): lets the app run without the real service.
package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

/** No reports are taken. */
public class Bugtags {

    /**
     * Does nothing here, while the Bugtags SDK tracks the activity for its reports.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
