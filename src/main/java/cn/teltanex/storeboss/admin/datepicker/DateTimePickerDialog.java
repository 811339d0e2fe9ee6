/*
 * Builds a dialog with a date picker and a 24-hour time picker, seeded from a "year/month/day
 * hour:minute" string or from the current time. Both picker listeners lead to onDateChanged, which
 * reads the pickers, formats selectedTime and shows it as the title. The buttons then copy that
 * text into a text view or clear it. showPickerDialog must run first, because onDateChanged uses
 * the pickers and the dialog that it assigns.
 */
package cn.teltanex.storeboss.admin.datepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.teltanex.storeboss.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickerDialog implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
	private DatePicker datePicker;
	private TimePicker timePicker;
	private Activity activity;
	String selectedTime; 

	private String initialTime;
	private AlertDialog dialog;

	public DateTimePickerDialog(Activity activity, String initialTime) {
		this.activity = activity;
		this.initialTime = initialTime;
	}

	public void initPickers(DatePicker datePicker, TimePicker timePicker) {
		Calendar calendar;
		// A null or empty initial time falls back to now and stores a text form of it, which
		// becomes the first dialog title.
		if(this.initialTime == null || "".equals(this.initialTime)) {
			calendar = Calendar.getInstance();
			this.initialTime = calendar.get(Calendar.YEAR) + "/" 
			+ calendar.get(Calendar.MONTH) + "/" 
			+ calendar.get(Calendar.DAY_OF_MONTH) + " " 
			+ calendar.get(Calendar.HOUR_OF_DAY) + ":" 
			+ calendar.get(Calendar.MINUTE);
		} else {
			calendar = parseCalendar(initialTime);
		}
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
	}

	public AlertDialog showPickerDialog(TextView textTime) {
		LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_datetime, null);
		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.ddp);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.dtp);
		initPickers(datePicker, timePicker);

		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		dialog = new AlertDialog.Builder(activity)
		.setTitle(initialTime)
		.setView(dateTimeLayout)
		.setPositiveButton("确定", new ConfirmClickListener(this, textTime))
		.setNegativeButton("取消", new ClearClickListener(this, textTime))
		.show();
		// Runs after show, once dialog is assigned, so selectedTime is already in its formatted
		// form even if the user changes nothing.
		onDateChanged(null, 0, 0, 0);
		return dialog;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		onDateChanged(null, 0, 0, 0);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// The callback arguments are ignored and both pickers are read instead, which lets
		// onTimeChanged reuse this method with dummy zeros.
		calendar.set(datePicker.getYear(), datePicker.getMonth(),
				datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
				timePicker.getCurrentMinute());
		// Month, day, hour and minute are zero-padded, and picker month index 0 is written as 01.
		selectedTime = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(calendar.getTime());
		dialog.setTitle(selectedTime);
	}

	//解析时间
	private Calendar parseCalendar(String time) {
		Calendar c  = Calendar.getInstance();
		// Splits on the first space into date and time parts, then splits the date on its first
		// "/" into the year and the rest, and that rest on its first "/" into month and day.
		String date=DateTimePickerDialog.substringAt(time, " ", "index", "front");
		String times=DateTimePickerDialog.substringAt(time, " ", "index", "back");

		String year=DateTimePickerDialog.substringAt(date, "/", "index", "front");
		String months=DateTimePickerDialog.substringAt(date, "/", "index", "back");
		String month=DateTimePickerDialog.substringAt(months, "/", "index", "front");
		String day=DateTimePickerDialog.substringAt(months, "/", "index", "back");

		String hour=DateTimePickerDialog.substringAt(times, ":", "index", "front");
		String miniute=DateTimePickerDialog.substringAt(times, ":", "index", "back");
		//月份的题目是0~11所以这里把1月当0算
		c.set(Integer.valueOf(year.trim()), Integer.valueOf(month.trim())-1, Integer.valueOf(day.trim()), Integer.valueOf(hour.trim()), Integer.valueOf(miniute.trim()));
		// A missing piece comes back as "", and Integer.valueOf has already thrown
		// NumberFormatException for it; on success, seconds and milliseconds keep the current
		// time's values.
		return c;
	}

	/**
	 * 截取字符串
	 */
	public static String substringAt(String value, String characters, String mode, String location) {
		// Mode "index" uses the first occurrence, and any other mode the last. Location "front"
		// returns the text before it, and any other location the text after it. For example,
		// "a/b/c" with "/" gives "a" and "b/c", and no match gives "".
		int m =0;
		if(mode.equalsIgnoreCase("index")) {
			m = value.indexOf(characters);
		} else {
			m = value.lastIndexOf(characters);
		}
		if(location.equalsIgnoreCase("front")) {
			if(m != -1) {
				return value.substring(0, m);
			}
		} else {
			if(m !=  -1) {
				return value.substring(m+1,value.length());
			}
		}
		return "";
	}
}
