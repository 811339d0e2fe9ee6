/*
 * Feeds picture pages to the photo browser's ViewPager, creating one ImageView per page that loads
 * the picture's bigUrl through ImageUtils. The page count is read from the list given to the
 * constructor, so removing an entry from that list and then calling notifyDataSetChanged shrinks
 * the pager.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.teltanex.storeboss.manage.entity.StorePicList;

import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoBrowseActivity activity;

    public PhotoPagerAdapter(PhotoBrowseActivity activity, List pictures) {
        this.activity = activity;
        this.pictures = (List<StorePicList>) pictures;
    }

    @Override
    public void notifyDataSetChanged() {
        count = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, which marks every existing page as stale so all pages
        // are rebuilt after notifyDataSetChanged and stay in step after a deletion.
        return -2;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup vg, int position, Object object) {
        // The page key is the view, so removing it from the container releases the page.
        vg.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup vg, int position) {
        // A fresh ImageView is built for every page the pager asks for, since destroyed pages are
        // not reused.
        ImageView imageview = new ImageView(activity.activity);
        imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageUtils.displayCached((Context) activity.context, (View) imageview, pictures.get(position).bigUrl);
        vg.addView(imageview);
        return imageview;
    }

    private int count = 0;
    private List<StorePicList> pictures;
}
