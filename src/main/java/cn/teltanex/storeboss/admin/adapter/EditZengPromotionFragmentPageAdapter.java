/*
 * Supplies the two pages of the promotion editor, an info page and a gift goods page, both built
 * from the same PromotionGoodsInfo reference. It keeps the last built instance of each in
 * infoFragment and giftFragment. currentFragment follows the page the pager reports as primary.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.admin.fragment.EditPromotionGiftGoodsFragment;
import cn.teltanex.storeboss.admin.fragment.EditZengPromotionInfoFragment;

public class EditZengPromotionFragmentPageAdapter extends FragmentPagerAdapter {

    public Fragment currentFragment;
    public Fragment infoFragment;
    public Fragment giftFragment;
    private PromotionGoodsInfo goodsInfo;
    private String[] titles;

    public EditZengPromotionFragmentPageAdapter(FragmentManager fragmentManager, PromotionGoodsInfo goodsInfo, String[] titles) {
        super(fragmentManager);
        this.goodsInfo = goodsInfo;
        this.titles = titles;
    }

    /**
     * Called only when no fragment for the position is in the manager yet. Any position other than
     * 0 or 1 returns the last info fragment built.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            infoFragment = EditZengPromotionInfoFragment.newInstance(goodsInfo);
            return infoFragment;
        } else {
            if (position == 1) {
                giftFragment = EditPromotionGiftGoodsFragment.newInstance(goodsInfo);
                return giftFragment;
            }
        }
        return infoFragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * The default keeps pages in place on notifyDataSetChanged, unlike AdminStoreHomePageAdapter.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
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

    /**
     * Changing titles changes getCount, so callers must call notifyDataSetChanged before the pager
     * lays out again.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }
}
