/*
 * Load callback for ImageDetailFragment that, on success, shows the image view, hides the spinner,
 * sets the bitmap and refreshes the zoom attacher.
 */
package cn.teltanex.storeboss.pubblico.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

class ImageLoadCallback extends BitmapLoadCallBack<View> {
	final ImageDetailFragment imageFragment;
	
	ImageLoadCallback(ImageDetailFragment imageFragment) {
		this.imageFragment = imageFragment;
	}

	@Override public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
	    imageFragment.imageView.setVisibility(View.VISIBLE);
	    imageFragment.progressBar.setVisibility(View.GONE);
	    imageFragment.imageView.setImageBitmap(bitmap);
	    // Refreshed after the bitmap is set so the attacher works with the new image's size.
	    imageFragment.photoViewAttacher.update();
	}
			
	/**
	 * On failure nothing changes, so the progress bar stays visible and no image is shown.
	 */
	@Override public void onLoadFailed(View container, String uri,
	            Drawable drawable) {
	
	}
}
