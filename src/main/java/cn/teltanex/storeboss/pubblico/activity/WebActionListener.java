/*
 * Click listener that hides the activity's top bar and loads the page again, but only when
 * NetworkUtils reports a network; otherwise the click does nothing.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;

class WebActionListener implements OnClickListener {
	
	final CommonWebActivity activity;
	
	WebActionListener(CommonWebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity.context)) {
			activity.hideTopBar();
			activity.loadPage();
		}
	}
	
}
