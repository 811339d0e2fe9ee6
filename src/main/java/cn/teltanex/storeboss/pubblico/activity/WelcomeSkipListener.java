/*
 * Skip button listener that hides the loading view first and then enters the app immediately
 * through WelcomeActivity.enterApp.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class WelcomeSkipListener implements OnClickListener {
	
	final WelcomeActivity activity;
	
	WelcomeSkipListener(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingView.setVisibility(View.GONE);
		activity.enterApp();
	}
	
}
