/*
 * Retry click handler for the consult screen that reloads the income index through the fragment
 * held by the given ConsultInfoCallback.
 */
package cn.teltanex.storeboss.income.fragment;

import android.view.View;

class ConsultRetryClickListener implements View.OnClickListener {
	final ConsultInfoCallback callback;

	ConsultRetryClickListener(ConsultInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		callback.fragment.loadIncomeIndex();
	}
}
