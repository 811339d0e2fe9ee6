/*
 * Checks the start date chosen in the picker and, if accepted, stores it as startDate, shows it
 * and reloads in non-refresh mode. The pick must not be after today, nor after the Calendar from
 * the constructor, which acts as the upper bound. Each rejection toasts a message and passes false
 * to NumberFormatUtils.setShowing.
 */
package cn.teltanex.storeboss.income.fragment;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

/**
 * 开始时间控件点击事件
 */
class StartDatePickListener implements DialogInterface.OnClickListener {
	final AllOrderIncomeFragment fragment;
	final DatePicker picker;
	final Calendar calendar;

	StartDatePickListener(AllOrderIncomeFragment fragment, DatePicker picker, Calendar ce) {
		this.fragment = fragment;
		this.picker = picker;
		calendar = ce;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		int myear = picker.getYear();
		int mmonth = picker.getMonth();
		int mday = picker.getDayOfMonth();

		Calendar calendar_now = Calendar.getInstance();

		// Year, then month, then day: a later field is compared only when the earlier ones are
		// equal. Both month values are zero-based.
		if (myear > calendar_now.get(Calendar.YEAR)) {
			ToastUtils.showShort("选择日期不能大于当前时间");
			NumberFormatUtils.setShowing(dialog, false);
		}

		else if (myear == calendar_now.get(Calendar.YEAR) && mmonth > calendar_now.get(Calendar.MONTH)) {
			ToastUtils.showShort("选择日期不能大于当前时间"); 
			NumberFormatUtils.setShowing(dialog, false);
		}

		else if (myear == calendar_now.get(Calendar.YEAR) && mmonth == calendar_now.get(Calendar.MONTH) && mday > calendar_now.get(Calendar.DAY_OF_MONTH)) {
			ToastUtils.showShort("选择日期不能大于当前时间");
			NumberFormatUtils.setShowing(dialog, false);
		}

		else if (myear > calendar.get(Calendar.YEAR)) {
			ToastUtils.showShort("开始时间不能大于结束时间");
			NumberFormatUtils.setShowing(dialog, false);
		}
		else if (myear == calendar.get(Calendar.YEAR) && mmonth > calendar.get(Calendar.MONTH)) {
			ToastUtils.showShort("开始时间不能大于结束时间");
			NumberFormatUtils.setShowing(dialog, false);
		}
		else if (myear == calendar.get(Calendar.YEAR) && mmonth == calendar.get(Calendar.MONTH) && mday > calendar.get(Calendar.DAY_OF_MONTH)) {
			ToastUtils.showShort("开始时间不能大于结束时间"); 
			NumberFormatUtils.setShowing(dialog, false);
		}
		else { 
			NumberFormatUtils.setShowing(dialog, true);
			// getMonth is zero-based, so month index 11 becomes 12 before two-digit formatting.
			fragment.startDate = picker.getYear() + "-" + fragment.formatTwoDigits((picker.getMonth() + 1)) + "-"+fragment.formatTwoDigits(picker.getDayOfMonth());
			fragment.startDateText.setText(fragment.startDate);
			fragment.loadData(false); 
		}
		 
	}
}
