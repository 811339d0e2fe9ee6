/*
 * Back button listener that runs the activity's own onBackPressed handling, as the system back key
 * would.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class WebBackListener implements OnClickListener {
	
	final CommonWebActivity activity;
	
	WebBackListener(CommonWebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
	
}
