/*
 * Singleton that keeps the display metrics of the first activity passed in and reports the screen
 * width in pixels from them.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenMetrics {

	DisplayMetrics displayMetrics;

	static ScreenMetrics instance = null;

	/**
	 * Later activity arguments are ignored, and the metrics captured on the first call are reused.
	 */
	public static ScreenMetrics getInstance(Activity activity) {
		if (instance == null) {
			instance = new ScreenMetrics();
			instance.displayMetrics = activity.getResources()
					.getDisplayMetrics();
		}
		return instance;
	}

	/**
	 * 获取屏幕宽度
	 */
	public int getScreenWidth() {
		return displayMetrics.widthPixels;
	}

}
