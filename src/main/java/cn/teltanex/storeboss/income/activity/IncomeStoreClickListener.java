/*
 * Opens the store income screen with no extras. Its refresh button starts by showing a start-date
 * picker.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

/**
 * Class for income item click listener.
 */
class IncomeStoreClickListener implements View.OnClickListener {

	final CIncomeIndexActivity activity;

	IncomeStoreClickListener(CIncomeIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, CStoreIncomeActivity.class));
	}
}
