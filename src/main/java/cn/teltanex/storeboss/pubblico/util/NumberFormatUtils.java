/*
 * String helpers that shorten large counts using the 万 (ten-thousand) unit, plus a reflective
 * setter for a dialog's showing flag.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.DialogInterface;

import java.lang.reflect.Field;
import java.math.BigDecimal;

public class NumberFormatUtils {
	/**
	 * Counts of at least 10000 are divided by 10000 and truncated to one decimal. Example:
	 * "123456" gives 12.3456, which becomes "12.3万+". Positive counts below 10000, zero and
	 * negative values are returned unchanged. Unparseable or null input gives "0".
	 */
	public static String abbreviateCount(String count) {
		try {
			Double d = Double.parseDouble(count);
			if (d > 0) {
				if (d >= 10000) {
					d = d / 10000;
					BigDecimal b = BigDecimal.valueOf(d);
					d = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
					count = d + "万+";
				} 
			}
		} catch (Exception e) {
			count = "0";
		}
		return count;
	}
	
	public static String formatCount(String count){
		try {
			Double d = Double.parseDouble(count);
			if (d > 0) {
				// From 10000 up to but not including 100000, the value is rounded half-up to one
				// decimal and a trailing ".0" is dropped. Example: 20000 gives "2万", and 15500
				// gives "1.6万". 99999 rounds to 10.0 and gives "10万".
				if (d >= 10000 && d < 100000) {
					d=d/10000;
					BigDecimal b = BigDecimal.valueOf(d);
				    d = b.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
					if((d%1)==0){
						count = d.intValue() + "万";
					} else {
						count = d + "万";
					}
				} else if (d >= 100000) {
					// 100000 and above round to a whole number. Example: 123456 gives 12.3456,
					// which becomes "12万".
					d=d/10000;
					BigDecimal b = new BigDecimal(d);
					count = b.setScale(0,BigDecimal.ROUND_HALF_UP).intValue() + "万";
				}
			}
		} catch (Exception e) {
			count = "0";
		}
		return count;
	}
	
	/**
	 * Works on string length, not on numeric value. Example: "123456" drops its last four
	 * characters and gives "12万+". Strings shorter than 6 characters are returned as they are.
	 * Null, empty or whitespace-only input gives "0".
	 */
	public static String formatWan(String count) {
		if (StringUtils.isNotEmpty(count)) {
			if (count.length() >= 6) {
				count = count.substring(0, count.length() - 4) + "万+";
			}
		} else {
			count = "0";
		}
		return count;
	}	
	
	/**
	 * 设置当前dialog的状态
	 * 
	 * @param dialog
	 * @param isShowing
	 */
	public static void setShowing(DialogInterface dialog, boolean isShowing) {
		try {
			// Looks up mShowing on the dialog's direct superclass. Any failure, including a
			// missing field, is printed and ignored.
			Field e = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			e.setAccessible(true);
			e.set(dialog, isShowing);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
