/*
 * Refresh click handler that asks the OrderIncomeFragment to request its subsidy data again
 * through requestSubsidy.
 */
package cn.teltanex.storeboss.income.fragment;

import android.view.View;

class OrderIncomeRefreshClickListener implements View.OnClickListener {
	final OrderIncomeFragment fragment;

	OrderIncomeRefreshClickListener(OrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.requestSubsidy();
	}
}
