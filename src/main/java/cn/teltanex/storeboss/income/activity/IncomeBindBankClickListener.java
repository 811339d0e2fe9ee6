/*
 * Opens the bank-binding screen with no extras; bank and region choices are loaded on that screen.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

class IncomeBindBankClickListener implements View.OnClickListener {

	final CIncomeIndexActivity activity;

	IncomeBindBankClickListener(CIncomeIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, CBindBankActivity.class));
	}
}
