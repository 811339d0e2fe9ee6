// Stand-in for Umeng analytics (not served): lets the app run without the real service.
package com.umeng.analytics;

import android.content.Context;

/** Nothing is counted or sent. */
public class MobclickAgent {

    /**
     * Fetches no online parameters, unlike Umeng's.
     */
    public static void updateOnlineConfig(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }
}
