/*
 * Checks the end date chosen in the picker and, if accepted, stores it as endDate, shows it and
 * reloads in non-refresh mode. The pick is checked against today, then against the Calendar from
 * the constructor, which acts as the lower bound. Each rejection toasts a message and passes false
 * to NumberFormatUtils.setShowing.
 */
package cn.teltanex.storeboss.income.fragment;

import android.content.DialogInterface;
import android.widget.DatePicker;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.Calendar;

/**
 * 结束时间控件点击事件
 */
class EndDatePickListener implements DialogInterface.OnClickListener {
	final AllOrderIncomeFragment fragment;
	final DatePicker picker;
	final Calendar calendar;

	EndDatePickListener(AllOrderIncomeFragment fragment, DatePicker picker, Calendar ce) {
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
		// equal. Picker months and Calendar.MONTH are both zero-based, so they compare directly.
		if (myear > calendar_now.get(Calendar.YEAR)) {
			ToastUtils.showShort("选择日期不能大于当前时间");
			NumberFormatUtils.setShowing(dialog, false);
		}

		else if (myear == calendar_now.get(Calendar.YEAR)&& mmonth > calendar_now.get(Calendar.MONTH)) {
			ToastUtils.showShort("选择日期不能大于当前时间");
			NumberFormatUtils.setShowing(dialog, false);
		}

		else if (myear == calendar_now.get(Calendar.YEAR)&& mmonth == calendar_now.get(Calendar.MONTH)&& mday > calendar_now.get(Calendar.DAY_OF_MONTH)) {
			ToastUtils.showShort("选择日期不能大于当前时间");
			NumberFormatUtils.setShowing(dialog, false);
		}
		
		else if (calendar.get(Calendar.YEAR) > myear) {
			ToastUtils.showShort("结束时间不能小于开始时间");
			NumberFormatUtils.setShowing(dialog, false);
		}
		else if (calendar.get(Calendar.YEAR) == myear && calendar.get(Calendar.MONTH) > mmonth) {
			ToastUtils.showShort("结束时间不能小于开始时间");
			NumberFormatUtils.setShowing(dialog, false);
		}
		else if (calendar.get(Calendar.YEAR) == myear && calendar.get(Calendar.MONTH) == mmonth && calendar.get(Calendar.DAY_OF_MONTH) >mday) {
			ToastUtils.showShort("结束时间不能小于开始时间");
			NumberFormatUtils.setShowing(dialog, false);
		}
		else {
			NumberFormatUtils.setShowing(dialog, true);
			// getMonth is zero-based, so month index 0 becomes 1 before two-digit formatting.
			fragment.endDate = picker.getYear() + "-" + fragment.formatTwoDigits((picker.getMonth() + 1)) + "-"+fragment.formatTwoDigits(picker.getDayOfMonth());
			fragment.endDateText.setText(fragment.endDate);
			fragment.loadData(false);
		}

	}
}
