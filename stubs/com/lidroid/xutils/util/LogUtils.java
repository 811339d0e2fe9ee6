// Stand-in for xUtils 2.x (not served), written for this project: logging over android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

/** Each message is tagged with the simple name of the calling class. */
public class LogUtils {

    public static boolean allowD = true;
    public static boolean allowE = true;
    public static boolean allowI = true;
    public static boolean allowV = true;
    public static boolean allowW = true;
    public static boolean allowWtf = true;

    /**
     * Nothing here holds a CustomLogger, so messages always go to android.util.Log; xUtils passes
     * them to a custom logger when one is set.
     */
    public interface CustomLogger {
        void d(String tag, String content);

        void d(String tag, String content, Throwable tr);

        void e(String tag, String content);

        void e(String tag, String content, Throwable tr);

        void i(String tag, String content);

        void i(String tag, String content, Throwable tr);

        void v(String tag, String content);

        void v(String tag, String content, Throwable tr);

        void w(String tag, String content);

        void w(String tag, String content, Throwable tr);

        void w(String tag, Throwable tr);

        void wtf(String tag, String content);

        void wtf(String tag, String content, Throwable tr);

        void wtf(String tag, Throwable tr);
    }

    /**
     * The tag is only the caller's simple class name; xUtils uses class.method(L:line), prefixed
     * by customTagPrefix when that is set.
     */
    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return "xUtils";
        }
        String cls = trace[2].getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1);
    }

    public static void d(String content) {
        if (allowD) Log.d(tag(), String.valueOf(content));
    }

    public static void e(String content) {
        if (allowE) Log.e(tag(), String.valueOf(content));
    }

    public static void i(String content) {
        if (allowI) Log.i(tag(), String.valueOf(content));
    }

    public static void w(String content) {
        if (allowW) Log.w(tag(), String.valueOf(content));
    }

    public static void w(String content, Throwable tr) {
        if (allowW) Log.w(tag(), String.valueOf(content), tr);
    }

    public static void w(Throwable tr) {
        if (allowW) Log.w(tag(), tr);
    }
}
