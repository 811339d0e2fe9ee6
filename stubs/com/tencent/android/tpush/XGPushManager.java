// Stand-in for XGPush (not served): lets the app run without the real service.
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {

    /** A notification click waiting to be picked up by the next started activity; null if none. */
    public static XGPushClickedResult pendingClick;

    /** The click that opened this activity, once; null when nothing was clicked. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        // Filled only from pendingClick, not from real notifications.
        XGPushClickedResult click = pendingClick;
        pendingClick = null;
        return click;
    }
}
