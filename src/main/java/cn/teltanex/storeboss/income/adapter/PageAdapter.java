/*
 * Supplies pager pages from an array of titles. The page titled exactly "昨天" gets a
 * YesterdayOrderIncomeFragment, and every other title gets an AllOrderIncomeFragment. Each getItem
 * call builds a new fragment, and FragmentStatePagerAdapter handles saving and restoring page
 * state.
 */
package cn.teltanex.storeboss.income.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.teltanex.storeboss.income.fragment.AllOrderIncomeFragment;
import cn.teltanex.storeboss.income.fragment.YesterdayOrderIncomeFragment;

public class PageAdapter extends FragmentStatePagerAdapter {
	private String[] titles;
	/**
	 * Holds only the fragment built by the latest getItem call.
	 */
	private Fragment fragment;
    private FragmentManager fragmentManager;
	public PageAdapter(FragmentManager fm,String[] titles) {
		super(fm);
		this.titles= titles;
		this.fragmentManager = fm;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		if(titles[position].equals("昨天")){
			fragment = new YesterdayOrderIncomeFragment();
		}else{
			fragment = new AllOrderIncomeFragment();
		}
		return fragment;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Defers to the base behaviour, which reports pages as unchanged.
		return super.getItemPosition(object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
