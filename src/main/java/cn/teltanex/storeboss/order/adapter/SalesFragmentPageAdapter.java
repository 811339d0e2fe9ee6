/*
 * Supplies one order-list page per channel map to a view pager, with each tab title read from that
 * map's "channel_title" entry and the page count following the channel list size.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.teltanex.storeboss.order.activity.SalesOrderListActivity;
import cn.teltanex.storeboss.order.fragment.SalesOrderAllListActivityPage;
import cn.teltanex.storeboss.order.fragment.SalesOrderListActivityPage;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class SalesFragmentPageAdapter extends FragmentStatePagerAdapter {
	private List<HashMap<String, String>> channels;
	private SalesOrderListActivity activity;
	private BaseFragment currentFragment;
	private Intent intent;
	
	public SalesFragmentPageAdapter(FragmentManager fm,
			List<HashMap<String, String>> channels, SalesOrderListActivity activity, Intent intent) {
		super(fm);
		this.channels = channels;
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public Fragment getItem(int i) {
		HashMap<String, String> map = channels.get(i);
		// Position 0 builds the all-orders page and also hands it the launching intent; every
		// other position builds a per-channel page from its map alone. currentFragment only tracks
		// the page created last.
		if(i == 0){ // 全部频道
			currentFragment = SalesOrderAllListActivityPage.newInstance(map, intent);
		}else{
			currentFragment = SalesOrderListActivityPage.newInstance(map);
		}
		return currentFragment;
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// A map without a "channel_title" entry yields a null title.
		CharSequence channelTitle = channels.get(position).get("channel_title");
		return channelTitle;
	}

}
