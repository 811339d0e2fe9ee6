/*
 * Click listener that finishes the BaseFragmentActivity it holds, whichever view was clicked.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FragmentCloseListener implements OnClickListener {
	
	final BaseFragmentActivity activity;
	
	FragmentCloseListener(BaseFragmentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
