/*
 * Click listener that ignores every click; the activity reference it holds is never read.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;
import android.view.View.OnClickListener;

class NoopClickListener implements OnClickListener {
	
	final BaseFragmentActivity activity;
	
	NoopClickListener(BaseFragmentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
	}
	
}
