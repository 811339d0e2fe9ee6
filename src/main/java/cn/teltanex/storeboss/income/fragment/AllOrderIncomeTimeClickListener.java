/*
 * Click handler that forwards each click to the fragment's showStartDatePicker, whichever view was
 * clicked.
 */
package cn.teltanex.storeboss.income.fragment;

import android.view.View;

class AllOrderIncomeTimeClickListener implements View.OnClickListener {
	final AllOrderIncomeFragment fragment;

	AllOrderIncomeTimeClickListener(AllOrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	       // 显示开始时间
		fragment.showStartDatePicker();
	}
}
