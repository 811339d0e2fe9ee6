/*
 * Checks the date chosen in the birthday dialog against the current date and writes it into
 * UserInfoActivity's birthdayText only if it lies strictly in the past. The comparison goes year,
 * then month, then day. A date on or after today shows a toast and passes false to
 * NumberFormatUtils.setShowing; an accepted date passes true.
 */
package cn.teltanex.storeboss.setting.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class BirthdayConfirmListener implements DialogInterface.OnClickListener {
	
	final BirthdayClickListener birthdayClickListener;
	/**
	 * The picker is captured when the dialog is built, and its values are read only when the
	 * confirm button is pressed.
	 */
	final DatePicker datePicker;
	
	BirthdayConfirmListener(BirthdayClickListener listener, DatePicker picker) {
		birthdayClickListener = listener;
		datePicker = picker;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		int year=datePicker.getYear();
		int month=datePicker.getMonth();
		int day=datePicker.getDayOfMonth();
		 Calendar c = Calendar.getInstance();  
		 // A later year is rejected here without looking at month or day.
		 if (year > c.get(Calendar.YEAR)) {  
			 	ToastUtils.showShort("出生日期不能大于当前时间");
				NumberFormatUtils.setShowing(dialog, false);  
	    } else if (year == c.get(Calendar.YEAR)) {  
	        if (month > c.get(Calendar.MONTH)) {  
	        	ToastUtils.showShort("出生日期不能大于当前时间");
				NumberFormatUtils.setShowing(dialog, false);  
	        } else if (month == c.get(Calendar.MONTH)) {  
	            // Today itself counts as too late. With current month index 5 and day 10, choosing
	            // month index 5, day 10 is rejected and day 9 is accepted.
	            if (day >= c.get(Calendar.DAY_OF_MONTH)) {  
		        	ToastUtils.showShort("出生日期不能大于当前时间");
					NumberFormatUtils.setShowing(dialog, false);  
	            }else{
					NumberFormatUtils.setShowing(dialog, true);
					// DatePicker months are zero-based, so one is added before formatting: picker
					// month index 2 is written as month 3.
					birthdayClickListener.userInfoActivity.birthdayText.setText(datePicker.getYear() + "-"
							+ birthdayClickListener.userInfoActivity.formatTwoDigits(datePicker.getMonth() + 1) + "-"
							+ birthdayClickListener.userInfoActivity. formatTwoDigits(datePicker.getDayOfMonth()));
				}
	        }else{
	        	NumberFormatUtils.setShowing(dialog, true);
				birthdayClickListener.userInfoActivity.birthdayText.setText(datePicker.getYear() + "-"
						+ birthdayClickListener.userInfoActivity.formatTwoDigits(datePicker.getMonth() + 1) + "-"
						+ birthdayClickListener.userInfoActivity. formatTwoDigits(datePicker.getDayOfMonth()));
	        }
	    }else{
	    	//选择日期在当前日期的前面
	    	NumberFormatUtils.setShowing(dialog, true);
			birthdayClickListener.userInfoActivity.birthdayText.setText(datePicker.getYear() + "-"
					+ birthdayClickListener.userInfoActivity.formatTwoDigits(datePicker.getMonth() + 1) + "-"
					+ birthdayClickListener.userInfoActivity. formatTwoDigits(datePicker.getDayOfMonth()));
	    }
	}
	
}
