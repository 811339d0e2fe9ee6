/*
 * Hides the keyboard before showing the region picker, whose choice BankRegionPickerListener
 * applies.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class BindBankSecondClickListener implements View.OnClickListener {

	final CBindBankActivity activity;

	BindBankSecondClickListener(CBindBankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideKeyboard();
		activity.showRegionPicker();
	}
}
