/*
 * Hosts a store's order list with two tabs and starts on the by-time fragment. initTitleAndFilter
 * reads the store id, name and type from the launching intent and sets up the filter button;
 * getStoreBundle repacks those values under the same keys. The tab listener is registered after
 * the time fragment is added. currentFragment is the fragment passed to TrackingHelper on resume
 * and pause.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.fragment.StoreOrderListBySalesFragment;
import cn.teltanex.storeboss.order.fragment.StoreOrderListByTimeFragment;
import cn.teltanex.storeboss.pubblico.activity.BaseFragmentActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

public class StoreOrderListActivity extends BaseFragmentActivity {
	private RadioGroup tabGroup;
	private String storeId;
	private String storeName;
	private String storeType;
	StoreOrderListByTimeFragment timeFragment;
	StoreOrderListBySalesFragment salesFragment;

	Context context;
	Fragment currentFragment;
	public TextView filterButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_order_list);
		initData();
		// context is assigned after initData, so it is still null while the views and listeners
		// are set up; those listeners are given this directly.
		context = this;
	}

	private void initData() {
		initTitleAndFilter();
		initViews();
	}

	private void initTitleAndFilter() {
		showBackButton();
		showRadioTitles("\u6309\u65f6\u95f4", "\u6309\u5e97\u5458");
		storeId = getIntent().getStringExtra("store_id");
		storeName = getIntent().getStringExtra("store_name");
		storeType = getIntent().getStringExtra("store_type");
		LogUtils.w("list_store_infor : " + storeId + "/" + storeName + "/"
				+ storeType);
		filterButton = (TextView) findViewById(R.id.btn_title_right);
		filterButton.setText("\u7b5b\u9009");
		filterButton.setVisibility(View.VISIBLE);
		filterButton.setOnClickListener(new SelectOrderClickListener2(this));
	}

	public void initViews() {
		showTimeFragment();
		initTabs();
	}

	private void initTabs() {
		tabGroup = (RadioGroup) findViewById(R.id.respond_type);
		tabGroup.setOnCheckedChangeListener(new StoreOrderTypeCheckedListener(
				this));

	}

	/**
	 * The keys match the intent extras read in initTitleAndFilter, so a receiver can read them the
	 * same way.
	 */
	final Bundle getStoreBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("store_id", storeId);
		bundle.putString("store_type", storeType);
		bundle.putString("store_name", storeName);
		return bundle;
	}

	private void showTimeFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		timeFragment = new StoreOrderListByTimeFragment();
		// Adds the fragment to the store_order_list_content container and records it as
		// currentFragment for onResume; commit schedules the transaction rather than running it at
		// once.
		transaction.add(R.id.store_order_list_content, timeFragment);
		transaction.show(timeFragment);
		currentFragment = timeFragment;
		transaction.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.resumeFragmentTracking(this, currentFragment);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// startFragmentTracking records the close, as the tab listeners use it for the page left.
		TrackingHelper.startFragmentTracking(this, currentFragment);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with request code 321 is forwarded, and only to timeFragment; the sales
		// fragment never receives it, and other codes are dropped.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			case 321:
				LogUtils.w("storeOrderListActivity=========onActivityResult");
				timeFragment.onActivityResult(requestCode, resultCode, data);
				break;
			default:
				break;
			}
		}

	}

}
