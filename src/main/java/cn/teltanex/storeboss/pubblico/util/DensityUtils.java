/*
 * Converts between dp and pixels using the display density, and reports the screen size in pixels.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.Context;

/**
 * 尺寸换算, 屏幕宽高
 */
public class DensityUtils {

	/**
	 * dp 转 px, 四舍五入
	 */
	public static int dip2px(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to nearest. For example, 15dp at density 1.5 gives
		// 22.5 + 0.5, which is 23px.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * px 转 dp, 四舍五入
	 */
	public static int convertPxToDp(Context context, float px) {
		float scale = context.getResources().getDisplayMetrics().density;
		// For example, 45px at density 1.5 gives 30 + 0.5, which truncates to 30dp.
		return (int) (px / scale + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
