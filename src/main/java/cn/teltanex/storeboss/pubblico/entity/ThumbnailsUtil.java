/*
 * Process-wide static map from integer keys to strings, with put, lookup with a fallback, and
 * clear.
 */
package cn.teltanex.storeboss.pubblico.entity;

import android.annotation.SuppressLint;

import java.util.HashMap;

public class ThumbnailsUtil {
	@SuppressLint("UseSparseArrays")
	private static HashMap<Integer, String> hash = new HashMap<Integer, String>();

	/**
	 * Returns the default only when the key is absent; a key stored with a null value comes back
	 * as null, since containsKey is true for it.
	 */
	public static String MapgetHashValue(int key, String defaultValue) {
		if (hash != null&&hash.containsKey(key)) {
			return hash.get(key);
		} else {
			return defaultValue;
		}

	}

	public static void put(Integer key, String value) {
		hash.put(key, value);
	}
	
	public static void clear() {
		hash.clear();
	}
}
