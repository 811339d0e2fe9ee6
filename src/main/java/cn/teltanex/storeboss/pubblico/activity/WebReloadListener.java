/*
 * Click listener that reloads the page currently shown in the activity's web view.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class WebReloadListener implements OnClickListener {
	
	final CommonWebActivity activity;
	
	WebReloadListener(CommonWebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.reload();
	}
	
}
