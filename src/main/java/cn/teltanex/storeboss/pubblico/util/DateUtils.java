/*
 * Formats and parses dates with SimpleDateFormat and Calendar in the device's default time zone.
 * Two formatters turn an epoch value into zero-padded text, treating it as seconds unless told it
 * is milliseconds, and log the result before returning it. The other methods convert between date
 * strings, epoch seconds and Calendar objects. Each call builds its own formatter or Calendar, so
 * calls share no state.
 */
package cn.teltanex.storeboss.pubblico.util;

import com.lidroid.xutils.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * 返回文件命名的日期值
	 * 
	 * @return
	 */
	public static String formatNowFileName() {
		return formatNow("yyyyMMdd_HHmmss");
	}

	public static String formatNowHourMinute() {
		return formatNow("HH:mm");
	}

	/**
	 * A new SimpleDateFormat is built on each call, so any pattern may be passed and no formatter
	 * is shared between callers.
	 */
	public static String formatNow(String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(new Date());
	}

	/**
	 * 将日期字符串（格式yyyy-MM-dd）转换成Calendar
	 * 
	 * @param date
	 * @return
	 */
	public static Calendar parseDateToCalendar(String date) {
		Calendar ca = null;
		String[] dateArr = date.split("-");
		if (dateArr.length == 3) {
			ca = Calendar.getInstance();
			// The month is lowered by one because Calendar months start at 0: "03" parses to 3 and
			// is stored as 2.
			ca.set(Integer.parseInt(dateArr[0]),
					Integer.parseInt(dateArr[1]) - 1,
					Integer.parseInt(dateArr[2]));
		}

		return ca;
	}

	public static Calendar getDefaultStartCalendar() {
		Calendar ca = Calendar.getInstance();
		// Only the date is fixed; the time of day stays the current one, as in
		// parseDateToCalendar.
		ca.set(1990, 0, 1);
		return ca;
	}

	public static String formatTimestamp(long timestamp) {
		// The value is read as epoch seconds.
		return formatRelativeTime(timestamp, false);
	}

	/**
	 * 将时间毫秒值或时间戳（秒）转换成相对时间，转换逻辑如下：
	 * 1、如果时间戳的日期是今年之前，则返回yyyy-MM-dd HH:mm
	 * 2、否则如果月日与今天不同，则返回MM-dd HH:mm
	 * 3、否则返回HH:mm
	 * 
	 * @param time
	 * @param isMillisecond
	 * @return
	 */
	public static String formatRelativeTime(long time, boolean isMillisecond) {
		// i100 is the padding threshold: any field below 10 gets a leading "0", so month index 2
		// prints as "03" and 9:05 prints as "09:05".
		int i100 = 10;
		Calendar currentCalendar = Calendar.getInstance();
		Calendar itemCalendar = Calendar.getInstance();
		if (!isMillisecond) {
			// Seconds are scaled to milliseconds, so 1500 becomes 1500000.
			itemCalendar.setTimeInMillis(time * 1000);
		} else {
			itemCalendar.setTimeInMillis(time);
		}

		StringBuffer buffer = new StringBuffer();
		if (itemCalendar.get(Calendar.YEAR) < currentCalendar
				.get(Calendar.YEAR)) {
			buffer.append(itemCalendar.get(Calendar.YEAR));
			buffer.append("-");
			if (itemCalendar.get(Calendar.MONTH) + 1 < i100) {
				buffer.append("0");
			}
			buffer.append(itemCalendar.get(Calendar.MONTH) + 1);
			buffer.append("-");
			if (itemCalendar.get(Calendar.DAY_OF_MONTH) < i100) {
				buffer.append("0");
			}
			buffer.append(itemCalendar.get(Calendar.DAY_OF_MONTH));
			buffer.append(" ");
		} else {
			// Within the same year the month and day are compared, so a time from today prints
			// only "HH:mm" and any other day prints "MM-dd HH:mm".
			if ((itemCalendar.get(Calendar.MONTH) != currentCalendar
					.get(Calendar.MONTH)
					|| itemCalendar.get(Calendar.DAY_OF_MONTH) != currentCalendar
					.get(Calendar.DAY_OF_MONTH))) {
				if (itemCalendar.get(Calendar.MONTH) + 1 < i100) {
					buffer.append("0");
				}
				buffer.append(itemCalendar.get(Calendar.MONTH) + 1);
				buffer.append("-");
				if (itemCalendar.get(Calendar.DAY_OF_MONTH) < i100) {
					buffer.append("0");
				}
				buffer.append(itemCalendar.get(Calendar.DAY_OF_MONTH));
				buffer.append(" ");
			}
		}

		if (itemCalendar.get(Calendar.HOUR_OF_DAY) < i100) {
			buffer.append("0");
		}
		buffer.append(itemCalendar.get(Calendar.HOUR_OF_DAY));
		buffer.append(":");
		if (itemCalendar.get(Calendar.MINUTE) < i100) {
			buffer.append("0");
		}
		buffer.append(itemCalendar.get(Calendar.MINUTE));
		LogUtils.d("看看时间对不对==" + buffer.toString());
		return buffer.toString();
	}

	public static String formatDateTime(long time) {
		// The value is read as epoch seconds.
		return formatFullDateTime(time, false);
	}

	/**
	 * 将时间毫秒值或时间戳（秒）转换成yyyy-MM-dd HH:mm格式日期时间
	 * 
	 * @param time
	 * @param isMillisecond
	 * @return
	 */
	public static String formatFullDateTime(long time, boolean isMillisecond) {
		int i100 = 10;
		Calendar currentCalendar = Calendar.getInstance();
		Calendar itemCalendar = Calendar.getInstance();
		if (!isMillisecond) {
			itemCalendar.setTimeInMillis(time * 1000);
		} else {
			itemCalendar.setTimeInMillis(time);
		}

		StringBuffer buffer = new StringBuffer();
		// Every field is written on every call, so the output always has the full "yyyy-MM-dd
		// HH:mm" shape.
		buffer.append(itemCalendar.get(Calendar.YEAR));
		buffer.append("-");
		if (itemCalendar.get(Calendar.MONTH) + 1 < i100) {
			buffer.append("0");
		}
		buffer.append(itemCalendar.get(Calendar.MONTH) + 1);
		buffer.append("-");
		if (itemCalendar.get(Calendar.DAY_OF_MONTH) < i100) {
			buffer.append("0");
		}
		buffer.append(itemCalendar.get(Calendar.DAY_OF_MONTH));
		buffer.append(" ");

		if (itemCalendar.get(Calendar.HOUR_OF_DAY) < i100) {
			buffer.append("0");
		}
		buffer.append(itemCalendar.get(Calendar.HOUR_OF_DAY));
		buffer.append(":");
		if (itemCalendar.get(Calendar.MINUTE) < i100) {
			buffer.append("0");
		}
		buffer.append(itemCalendar.get(Calendar.MINUTE));
		LogUtils.d("看看时间对不对==" + buffer.toString());
		return buffer.toString();
	}

	public static long parseDayMillis(String dateString) {
		// A successful parse gives the milliseconds of local midnight on that day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date.getTime();
	}

	/**
	 * 将时间戳（秒）转换成日期字符串
	 * 
	 * @param sentime
	 *            时间戳（秒）
	 * @param format
	 *            日期格式
	 * @return
	 */
	public static String formatEpochSeconds(String sentime, String format) {
		String difftime = "";
		// Null, empty, or the literal text "null" gives an empty string.
		if (sentime != null && !sentime.isEmpty() && !sentime.equals("null")) {
			if (format == null || format.isEmpty()) {
				format = "yyyy/MM/dd HH:mm";
			}
			SimpleDateFormat df = new SimpleDateFormat(format);
			// Appending "000" to the digits multiplies the seconds by 1000, so "1500" becomes
			// 1500000 ms.
			long time = Long.valueOf(sentime + "000").longValue();
			Date d = new Date(time);
			difftime = df.format(d);
		}

		return difftime;
	}

	/**
	 * 将时间字符串转换成时间戳（秒）
	 * 
	 * @param dateString
	 * @param format
	 * @return
	 */
	public static String toEpochSeconds(String dateString, String format) {
		String sTime = "";
		// Any exception from the pattern or the parse is caught, and the result is then "".
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(format);
			Date date = formatter.parse(dateString);
			// Integer division drops the leftover milliseconds, so 1500999 ms gives "1500".
			sTime = String.valueOf(date.getTime() / 1000L);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sTime;
	}

}
