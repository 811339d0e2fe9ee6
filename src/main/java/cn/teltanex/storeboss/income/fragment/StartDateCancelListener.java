/*
 * Cancel handler for the start-date picker. It only passes true to NumberFormatUtils.setShowing,
 * like an accepted pick, and leaves startDate unchanged.
 */
package cn.teltanex.storeboss.income.fragment;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

/**
 * 开始时间控件取消事件
 */
class StartDateCancelListener implements DialogInterface.OnClickListener {
	final AllOrderIncomeFragment fragment;

	StartDateCancelListener(AllOrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NumberFormatUtils.setShowing(dialog, true);
	}
}
