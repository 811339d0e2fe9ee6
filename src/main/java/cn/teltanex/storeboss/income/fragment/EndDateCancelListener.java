/*
 * Cancel handler for the end-date picker. It only passes true to NumberFormatUtils.setShowing, the
 * same call an accepted pick makes, and leaves endDate unchanged.
 */
package cn.teltanex.storeboss.income.fragment;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

/**
 * 结束时间控件取消事件
 */
class EndDateCancelListener implements DialogInterface.OnClickListener {
	final AllOrderIncomeFragment fragment;

	EndDateCancelListener(AllOrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NumberFormatUtils.setShowing(dialog, true);
	}
}
