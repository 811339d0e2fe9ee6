/*
 * Opens the bank info screen, handing over the activity's indexEntity under the "indexEntity"
 * extra, the same key IncomeBankInfoClickListener uses.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

class GetCashBankInfoClickListener implements View.OnClickListener {

	final CGetCashActivity activity;

	GetCashBankInfoClickListener(CGetCashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity.activity, CBankInfoActivity.class)
				.putExtra("indexEntity", activity.indexEntity));
	}
}
