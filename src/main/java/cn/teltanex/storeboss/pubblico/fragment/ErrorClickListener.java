/*
 * Click listener that showErrorMessage sets on the container; it keeps the fragment but its
 * onClick takes no action.
 */
package cn.teltanex.storeboss.pubblico.fragment;

import android.view.View;

class ErrorClickListener implements View.OnClickListener {
	final BaseFragment baseFragment;
	
	ErrorClickListener(BaseFragment baseFragment) {
		this.baseFragment = baseFragment;
	}

	@Override public void onClick(View v) {
	}
}
