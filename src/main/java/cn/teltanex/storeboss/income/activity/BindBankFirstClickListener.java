/*
 * Hides the keyboard, then requests the bank list; the picker opens later from BankListCallback
 * once the reply arrives.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class BindBankFirstClickListener implements View.OnClickListener {

	final CBindBankActivity activity;

	BindBankFirstClickListener(CBindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
		activity.requestBankList();
	}
}
