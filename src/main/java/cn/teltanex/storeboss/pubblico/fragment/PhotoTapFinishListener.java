/*
 * Closes the host activity when the attacher reports a tap on the photo; the tap coordinates x and
 * y are ignored.
 */
package cn.teltanex.storeboss.pubblico.fragment;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.photoview.OnViewTapListener;

class PhotoTapFinishListener implements OnViewTapListener {
	final ImageDetailFragment imageFragment;
	
	PhotoTapFinishListener(ImageDetailFragment imageFragment) {
		this.imageFragment = imageFragment;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		imageFragment.getActivity().finish();
	}
}
