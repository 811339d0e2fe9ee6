/*
 * Pages a promotion's detail screen: position 0 is a PromotionInfoFragment and position 1 a
 * PromotionGoodsFragment, both built from the same PromotionDetailData. The page count comes from
 * the titles array. The adapter keeps the last fragments it created and the one the pager marks as
 * primary, so callers can reach them directly.
 */
package cn.teltanex.storeboss.admin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.teltanex.storeboss.admin.entity.PromotionDetailData;
import cn.teltanex.storeboss.admin.fragment.PromotionGoodsFragment;
import cn.teltanex.storeboss.admin.fragment.PromotionInfoFragment;

public class PromotionFragmentPageAdapter extends FragmentPagerAdapter {

    private PromotionDetailData promotionDetail;

    public Fragment infoFragment;

    public Fragment goodsFragment;

    public Fragment currentFragment;

    private String[] titles;

    public PromotionFragmentPageAdapter(FragmentManager fm, PromotionDetailData promotionDetail, String[] titles) {
        super(fm);
        this.promotionDetail = promotionDetail;
        this.titles = titles;
    }

    /**
     * 得到每个item
     */
    @Override
    public Fragment getItem(int position) {
        // Positions past 1 return the last infoFragment, so a titles array longer than two repeats
        // that fragment.
        if (position == 0) {
            // These fields are set only when getItem runs, and FragmentPagerAdapter calls getItem
            // only when its FragmentManager does not already hold that page's fragment.
            infoFragment = PromotionInfoFragment.newInstance(promotionDetail);
            return infoFragment;
        } else if (position == 1) {
            goodsFragment = PromotionGoodsFragment.newInstance(promotionDetail);
            return goodsFragment;
        } else {
            return infoFragment;
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every page as gone on
        // notifyDataSetChanged, so pages are rebuilt rather than kept.
        return POSITION_NONE;
    }

    //设置item的标题
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Recorded before delegating, so currentFragment always names the page the pager last made
        // primary.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (Fragment) super.instantiateItem(container,position);
    }
}
