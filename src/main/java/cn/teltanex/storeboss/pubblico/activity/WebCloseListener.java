/*
 * Close button listener that finishes the CommonWebActivity at once, whatever web history it
 * holds.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class WebCloseListener implements OnClickListener {
	
	final CommonWebActivity activity;
	
	WebCloseListener(CommonWebActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
