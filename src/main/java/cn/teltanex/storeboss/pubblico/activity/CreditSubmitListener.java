/*
 * Click listener that calls submitCredit on the static CreditActivity.instance with this
 * activity's card number, context, user id, store id and memo. It does nothing while instance is
 * null.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CreditSubmitListener implements OnClickListener {
	
	final CreditActivity activity;
	
	CreditSubmitListener(CreditActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CreditActivity.instance != null) {
			CreditActivity.instance.submitCredit(activity.cardNo, activity.context, activity.userId, activity.storeId, activity.memo);
		}
	}
	
}
