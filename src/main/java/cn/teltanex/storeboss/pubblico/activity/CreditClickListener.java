/*
 * Click listener that forwards every click to the CreditActivity's submit method.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CreditClickListener implements OnClickListener {
	
	final CreditActivity activity;
	
	CreditClickListener(CreditActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
	
}
