/*
 * Supplies ViewPager pages from a list of string maps. Page 0 becomes a
 * StoreOrderListAllFragmentPage built from its map and the Intent; every later page becomes a
 * StoreOrderListByTimeFragmentPage built from its map. Both kinds receive the shared
 * StoreOrderListByTimeFragment and their own index. Page titles come from each map's
 * "channel_title" entry.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.teltanex.storeboss.order.fragment.StoreOrderListAllFragmentPage;
import cn.teltanex.storeboss.order.fragment.StoreOrderListByTimeFragment;
import cn.teltanex.storeboss.order.fragment.StoreOrderListByTimeFragmentPage;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class MyFragmentPageAdapter extends FragmentStatePagerAdapter {

	private List<HashMap<String, String>> pageList;

	private StoreOrderListByTimeFragment timeFragment;
	
	private Intent intent;
	
	/**
	 * Holds the fragment created by the most recent getItem call; the pager may call getItem for
	 * neighbouring positions, so this is not necessarily the page on screen.
	 */
	private BaseFragment currentFragment;

	public MyFragmentPageAdapter(FragmentManager fm,List<HashMap<String, String>> pageList,StoreOrderListByTimeFragment timeFragment,Intent intent) {
		super(fm);
		this.pageList = pageList;
		this.timeFragment = timeFragment;
		this.intent = intent;
	}

	@Override
	public Fragment getItem(int position) {
		HashMap<String, String> data = pageList.get(position);
		if(position == 0){
			currentFragment = StoreOrderListAllFragmentPage
					.newInstance(data,intent);
			((StoreOrderListAllFragmentPage) currentFragment)
					.setTimeFragment(timeFragment);
			((StoreOrderListAllFragmentPage) currentFragment).setTabIndex(position);
		}else{
			currentFragment = StoreOrderListByTimeFragmentPage
					.newInstance(data);
			((StoreOrderListByTimeFragmentPage) currentFragment)
					.setParentFragment(timeFragment);
			((StoreOrderListByTimeFragmentPage) currentFragment).setCurrentPage(position);
		}
		return currentFragment;
	}

	@Override
	public int getCount() {
		return pageList.size();
	}

	@Override
	public int getItemPosition(Object object) {	
		// Delegates to the base class, whose default result POSITION_UNCHANGED keeps the existing
		// fragments when notifyDataSetChanged is called.
		return super.getItemPosition(object);	
	}

	@Override
	public CharSequence getPageTitle(int position) {

		// A map without a "channel_title" entry yields a null title.
		return pageList.get(position).get("channel_title");
	}

}
