/*
 * Opens the withdrawal record list, forwarding the activity's type value as the "type" extra. The
 * list there loads records page by page.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

/**
 * Class for income item click listener.
 */
class IncomeCashRecordClickListener implements View.OnClickListener {

	final CIncomeIndexActivity activity;

	IncomeCashRecordClickListener(CIncomeIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, CGetCashRecordActivity.class).putExtra("type",
				activity.type));
	}
}
