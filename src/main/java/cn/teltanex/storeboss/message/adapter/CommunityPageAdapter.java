/*
 * Supplies one CommunityListFragment per tag of the held CommunityTag and titles each page with
 * the tag name. After notifyDataSetChanged, every existing page reports as changed, so the pager
 * rebuilds all fragments from the current tags.
 */
package cn.teltanex.storeboss.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.teltanex.storeboss.message.entity.CommunityTag;
import cn.teltanex.storeboss.message.entity.Tag;
import cn.teltanex.storeboss.message.fragment.CommunityListFragment;

public class CommunityPageAdapter extends FragmentStatePagerAdapter {

    private CommunityTag communityTag;
    private int pendingNotifyCount = 0;
    private Fragment currentFragment;

    public CommunityPageAdapter(FragmentManager fm , CommunityTag communityTag) {
        super(fm);

        this.communityTag = communityTag;

    }

    @Override
    public void notifyDataSetChanged() {
        // Records how many pages exist now; getItemPosition then answers POSITION_NONE that many
        // times. With 4 tags, the next 4 queries return POSITION_NONE and later ones fall back to
        // the default.
        pendingNotifyCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Holds the last fragment built, which need not be the page on screen.
        currentFragment = CommunityListFragment.newInstance((Tag) communityTag.getTagList().get(position));
        return currentFragment;
    }

    @Override
    public int getCount() {

        return communityTag.getTagList().size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (pendingNotifyCount > 0) {

            pendingNotifyCount--;
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((Tag) communityTag.getTagList().get(position)).getTagName();
    }

}
