/*
 * Static wrapper over the app's default SharedPreferences, created lazily from the application
 * instance on first use. Each write commits synchronously on the calling thread. A missing key
 * reads as "" for strings, 0 for int and long, and 0.0 for doubles.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.teltanex.storeboss.pubblico.common.YDApplication;

public class PrefsHelper {

    private static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls see a single instance.
     */
    private static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(YDApplication.getInstance());
        }
        return prefs;
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        return getPrefs().getString(key, "");
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).commit();
    }

    public static int getInt(String key) {
        return getPrefs().getInt(key, 0);
    }

    public static void putDouble(String key, double d) {
        // Doubles are stored as strings, so getDouble must read the key as a string. A key written
        // as an int, long or other type makes getString throw ClassCastException.
        getPrefs().edit().putString(key, Double.toString(d)).commit();
    }

    public static Double getDouble(String key) {
        // A stored string that is not a number, such as "", throws NumberFormatException.
        return Double.parseDouble(getPrefs().getString(key, "0.0"));
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).commit();
    }

    public static long getLong(String key) {
        return getPrefs().getLong(key, 0);
    }

    public static void remove(String key) {
        getPrefs().edit().remove(key).commit();
    }

}
