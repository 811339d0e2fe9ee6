/*
 * A click only asks the store income activity to show its start-date picker; no request is made
 * here.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class StoreIncomeRefreshClickListener implements View.OnClickListener {

	final CStoreIncomeActivity activity;

	StoreIncomeRefreshClickListener(CStoreIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showStartDatePicker();
	}
}
