/*
 * Click handler that calls requestSubsidy on the OrderIncomeFragment, the same action the refresh
 * handler performs.
 */
package cn.teltanex.storeboss.income.fragment;

import android.view.View;

class OrderIncomeRetryClickListener implements View.OnClickListener {
	final OrderIncomeFragment fragment;

	OrderIncomeRetryClickListener(OrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.requestSubsidy();
	}
}
