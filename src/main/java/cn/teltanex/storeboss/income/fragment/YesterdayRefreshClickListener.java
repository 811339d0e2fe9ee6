/*
 * Click handler that opens the employee dialog of a YesterdayOrderIncomeFragment by calling
 * showEmployeeDialog.
 */
package cn.teltanex.storeboss.income.fragment;

import android.view.View;

class YesterdayRefreshClickListener implements View.OnClickListener {
	final YesterdayOrderIncomeFragment fragment;

	YesterdayRefreshClickListener(YesterdayOrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.showEmployeeDialog();
	}
}
