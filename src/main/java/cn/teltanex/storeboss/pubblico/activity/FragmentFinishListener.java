/*
 * Click listener that finishes the held BaseFragmentActivity on any click, the same as
 * FragmentCloseListener.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class FragmentFinishListener implements OnClickListener {
	
	final BaseFragmentActivity activity;
	
	FragmentFinishListener(BaseFragmentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
