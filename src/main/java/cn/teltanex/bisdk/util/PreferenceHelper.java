/*
 * Reads and writes int and boolean values in the app's default SharedPreferences, which are opened
 * lazily from BiUtils.appContext.
 */
package cn.teltanex.bisdk.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class PreferenceHelper {
	private static SharedPreferences sharedPrefs;

	/**
	 * Synchronized so concurrent first calls share one instance; BiUtils.appContext must be set
	 * before the first call.
	 */
	private static synchronized SharedPreferences getPrefs() {
		if (sharedPrefs == null)
			sharedPrefs = PreferenceManager.getDefaultSharedPreferences(BiUtils.appContext);
		return sharedPrefs;
	}

	public static void setInt(String key, int value) {
		Editor editor = getPrefs().edit();
		editor.putInt(key, value);
		// commit writes synchronously on the calling thread, and its success flag is ignored.
		editor.commit();
	}

	public static int getInt2(String key) {
		// A missing key reads as 0.
		return getPrefs().getInt(key, 0);
	}

	public static void setBoolean(String key, Boolean value) {
		Editor editor = getPrefs().edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean2(String key, boolean def) {
		return getPrefs().getBoolean(key, def);
	}

}
