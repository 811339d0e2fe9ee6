/*
 * Click listener that finishes the BaseActivity it holds, whichever view was clicked.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FinishOnClickListener implements OnClickListener {
	
	final BaseActivity activity;
	
	FinishOnClickListener(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
