/*
 * Click handler that forwards each click to the fragment's showEmployeeDialog, whichever view was
 * clicked.
 */
package cn.teltanex.storeboss.income.fragment;

import android.view.View;

class AllOrderIncomeRefreshClickListener implements View.OnClickListener {
	final AllOrderIncomeFragment fragment;

	AllOrderIncomeRefreshClickListener(AllOrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showEmployeeDialog();
	}
}
