/*
 * Fragment-state pager adapter that creates an ImageDetailFragment for the image URL at each
 * requested position. A null URL list counts as zero pages.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.teltanex.storeboss.pubblico.fragment.ImageDetailFragment;

import java.util.ArrayList;

class ImagePagerAdapter extends FragmentStatePagerAdapter {
	
	final ShowImagePagerActivity activity;

	public ArrayList<String> imageUrls;

	public ImagePagerAdapter(ShowImagePagerActivity activity, FragmentManager fm, ArrayList<String> imageUrls) {
		super(fm);
		this.activity = activity;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A fresh fragment is built on each request. FragmentStatePagerAdapter decides when to ask
		// and keeps the saved state of pages it drops.
		return ImageDetailFragment.newInstance(imageUrls.get(position));
	}

}
