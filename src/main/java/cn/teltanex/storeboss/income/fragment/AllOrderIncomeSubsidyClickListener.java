/*
 * Click handler that forwards each click to the fragment's showEndDatePicker, whichever view was
 * clicked.
 */
package cn.teltanex.storeboss.income.fragment;

import android.view.View;

class AllOrderIncomeSubsidyClickListener implements View.OnClickListener {
	final AllOrderIncomeFragment fragment;

	AllOrderIncomeSubsidyClickListener(AllOrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 显示结束时间
		fragment.showEndDatePicker();
	}
}
