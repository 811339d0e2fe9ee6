/*
 * Listener that showRetryView sets on the container; it holds the fragment, but its onClick takes
 * no action.
 */
package cn.teltanex.storeboss.pubblico.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final BaseFragment baseFragment;
	
	ReloadClickListener(BaseFragment baseFragment) {
		this.baseFragment = baseFragment;
	}

	@Override public void onClick(View v) {
	}
}
