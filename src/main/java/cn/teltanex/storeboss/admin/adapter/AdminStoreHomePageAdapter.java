/*
 * Supplies the two pages of a store home pager, promotion info and promotion preview, with tab
 * titles taken from the given array. currentFragment tracks the page the pager reports as primary.
 * pageFragment holds the most recently built page.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import cn.teltanex.storeboss.admin.fragment.StorePromotionInfoFragment;
import cn.teltanex.storeboss.admin.fragment.StorePromotionPreviewFragment;

public class AdminStoreHomePageAdapter extends FragmentPagerAdapter {

    public Fragment currentFragment;
    public Fragment pageFragment;
    private String[] titles;

    public AdminStoreHomePageAdapter(FragmentManager fragmentManager, String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already in the
     * manager. Positions 0 and 1 each get a new fragment.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            pageFragment = StorePromotionInfoFragment.newInstance();
        } else {
            if (position == 1) {
                pageFragment = StorePromotionPreviewFragment.newInstance();
            }
        }
        return pageFragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * POSITION_NONE makes the pager drop and re-add every page on notifyDataSetChanged. Fragments
     * already in the manager are reattached rather than rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object object) {
        this.currentFragment = (Fragment) object;
        super.setPrimaryItem(viewGroup, i, object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, position);
        return fragment;
    }
}
