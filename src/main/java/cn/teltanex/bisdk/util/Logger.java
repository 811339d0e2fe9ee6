/*
 * Writes debug and error messages to the Android log. Each level is gated by its own static flag,
 * and each message is tagged with the calling class's simple name, method and line number.
 */
package cn.teltanex.bisdk.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

	public static boolean verboseEnabled = false;
	public static boolean debugEnabled = true;
	public static boolean errorEnabled = true;
	public static boolean infoEnabled = true;
	public static boolean warnEnabled = true;
	public static boolean traceEnabled = true;

	public static boolean fileLogEnabled = true;
	public static String tagPrefix = "";

	private static String getLogTag(StackTraceElement caller) {
		String tag = String
				.format("%s.%s(L:%d)", caller.getClassName().substring(caller.getClassName().lastIndexOf(".") + 1),
						caller.getMethodName(), caller.getLineNumber());
		tag = !TextUtils.isEmpty(tagPrefix) ? tagPrefix + ":" + tag : tag;
		return tag;
	}

	/* Debug */
	public static void debug(String msg) {
		debug(msg, null);
	}

	public static void debug(String msg, Throwable err) {
		if (debugEnabled) {
			// Index 4 skips the stack lookup and both overloads, so the tag names whoever called
			// debug(msg); called directly, this overload tags one frame further up.
			StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
			String logTag = getLogTag(caller);
			if (err == null) {
				Log.d(logTag, msg);
			} else {
				Log.d(logTag, msg, err);
			}
		}
	}

	public static void error(String msg) {
		error(msg, null);
	}

	public static void error(String msg, Throwable err) {
		if (errorEnabled) {
			// Same frame count as debug: the tag is right for callers of error(msg).
			StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
			String logTag = getLogTag(caller);
			if (err == null) {
				Log.e(logTag, msg);
			} else {
				Log.e(logTag, msg, err);
			}
		}
	}
}
