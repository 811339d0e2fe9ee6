/*
 * Opens the bank info screen from the income index, passing indexEntity, which IncomeIndexCallback
 * sets once the index data loads.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

class IncomeBankInfoClickListener implements View.OnClickListener {

	final CIncomeIndexActivity activity;

	IncomeBankInfoClickListener(CIncomeIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, CBankInfoActivity.class)
				.putExtra("indexEntity", activity.indexEntity));
	}
}
