/*
 * Click handler that dismisses the dialog passed in at construction, for dialogs opened from an
 * OrderIncomeFragment.
 */
package cn.teltanex.storeboss.income.fragment;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final OrderIncomeFragment fragment;
	final Dialog dialog;

	DialogDismissClickListener(OrderIncomeFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
