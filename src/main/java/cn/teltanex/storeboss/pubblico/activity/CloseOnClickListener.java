/*
 * Click listener that finishes the BaseActivity it was built with, whichever view was clicked.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class CloseOnClickListener implements OnClickListener {
	
	final BaseActivity activity;
	
	CloseOnClickListener(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
