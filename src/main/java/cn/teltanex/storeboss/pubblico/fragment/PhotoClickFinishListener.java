/*
 * Closes the host activity when the fragment's root view is clicked; getActivity() must not be
 * null at that moment.
 */
package cn.teltanex.storeboss.pubblico.fragment;

import android.view.View;

class PhotoClickFinishListener implements View.OnClickListener {
	final ImageDetailFragment imageFragment;
	
	PhotoClickFinishListener(ImageDetailFragment imageFragment) {
		this.imageFragment = imageFragment;
	}

	@Override public void onClick(View v) {
		imageFragment.getActivity().finish();
	}
}
