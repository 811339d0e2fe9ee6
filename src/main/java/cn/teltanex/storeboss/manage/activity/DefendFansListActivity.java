/*
 * Lists a store's fans awaiting maintenance. The title carries the fan count when one is passed.
 * onCreate wires the list, adapter and alphabetic SideBar, then sends one signed GET whose reply
 * goes to FansListCallBack. The adapter is built over the activity's fansList. Touching a sidebar
 * letter is handled by FansSideBarListener.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.StoreFans;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.SideBar;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 待维护粉丝列表
 */
public class DefendFansListActivity extends BaseActivity {
	/************************************************************************
	 * INSTANCE FIELDS
	 ************************************************************************/
	List<StoreFans> fansList = new ArrayList<StoreFans>();
	/* Views */
	ListView fansListView;
	private SideBar sideBar;
	private TextView letterOverlay;
	/* Data */
	private String storeId;
	/**
	 * Shown only in the title; absent means the title has no count.
	 */
	private String fansNum;
	
	/* Other */
	
	FansListAdapter fansAdapter;
	FansGroupComparator fansSorter;

	Context context;
	/************************************************************************
	 * CONSTRUCTOR
	 ************************************************************************/
	public DefendFansListActivity() {
		super();
	}

	/************************************************************************
	 * INSTANCE METHODS - LIFE CYCLE
	 ************************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acti_defend_fans_list);
		this.context = this;
		// loadData needs the layout above, because initViews looks up the list and sidebar in it.
		this.loadData();
	}

	/**
	 * onResume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(context);
	};

	/**
	 * onPause.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(context);
	};

	/**
	 * onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/*************************************************************************************************
	 * INSTANCE METHODS
	 *************************************************************************************************
	 */
	private void loadData() {
		// Views and storeId are set before the request, because the URL needs storeId.
		this.initViews();
		this.requestFans();
	}

	/** 初始化控件 */
	private void initViews() {
		this.showBackButton();
		
		Intent intent = this.getIntent();
		this.storeId = intent.getStringExtra("store_id");
		fansNum = intent.getStringExtra("fans_num");
		// A value of "12" gives the title 待维护粉丝(12). An empty string still passes this check and
		// gives 待维护粉丝().
		if(fansNum != null) {
			this.showTitle("待维护粉丝(" + fansNum + ")");
		} else {
			this.showTitle("待维护粉丝");
		}
		this.fansListView = (ListView) findViewById(R.id.fans_list);
		
		// Built over fansList itself, so the callback can fill that list in place.
		this.fansAdapter = new FansListAdapter(this, fansList);
		this.fansListView.setAdapter(fansAdapter);
		
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterOverlay = (TextView) findViewById(R.id.dialog);
		// The sidebar shows the touched letter in this overlay TextView.
		sideBar.setTextView(letterOverlay);
		
		sideBar.setOnTouchingLetterChangedListener(new FansSideBarListener(this));
	}

	/**
	 * 请求待维护粉丝列表.
	 */
	private void requestFans() {
		

		
		this.showContentView();
		
		// defendFansListUrl is signed with storeId as its single argument.
		String url = ApiUrls.buildSignedUrl(ApiUrls.defendFansListUrl, storeId);
		
		LogUtils.e("待维护粉丝列表：" + url);
		
		this.sendGet(url, new FansListCallBack(this));
	}
}
