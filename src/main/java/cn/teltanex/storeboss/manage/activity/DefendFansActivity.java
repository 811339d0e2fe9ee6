/*
 * Shows the store's clerks on the fans-maintenance screen. onCreate calls loadData, which wires
 * the views and then sends one signed GET for the list. The adapter is built over the same clerks
 * list the activity holds, and the reply goes to DefendFansRequestCallBack. An underlined link
 * above the list is handled by DefendFansClickListener.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.SalesClerk;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 粉丝维护的员工列表
 */
public class DefendFansActivity extends BaseActivity {
	/************************************************************************
	 * INSTANCE FIELDS
	 ************************************************************************/
	List<SalesClerk> clerks = new ArrayList<SalesClerk>();
	/* Views */
	private TextView manageLinkView;
	private ListView clerkListView;
	TextView emptyTipView;
	/* Data */
	String storeName;
	/**
	 * Read from the "store_id" extra in initViews, and required by requestClerks to build the URL.
	 */
	String storeId;
	String fansNum;
	
	/* Other */
	
	/** 店员列表适配器 */
	ClerkListAdapter clerkAdapter;


	Context context;
	TextView storeNameView;
	/************************************************************************
	 * CONSTRUCTOR
	 ************************************************************************/
	public DefendFansActivity() {
		super();
	}

	/************************************************************************
	 * INSTANCE METHODS - LIFE CYCLE
	 ************************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before loadData, because initViews looks up views in it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acti_defend_fans);
		this.context = this;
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
	final void loadData() {
		// initViews must run first: it sets storeId, which requestClerks puts into the URL.
		this.initViews();
		this.requestClerks();
	}

	/** 初始化控件 */
	void initViews() {
		this.showBackButton();
		this.showTitle("粉丝维护");
		
		Intent intent = this.getIntent();
		storeId = intent.getStringExtra("store_id");
		
		this.storeNameView = (TextView) findViewById(R.id.store_name);
		
		this.manageLinkView = (TextView) findViewById(R.id.manage_link);
		// Underline and anti-alias are set on the TextView's own Paint, so they apply only to this
		// link.
		this.manageLinkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线  
		this.manageLinkView.getPaint().setAntiAlias(true);//抗锯齿   
		this.manageLinkView.setOnClickListener(new DefendFansClickListener(this));
		
		this.emptyTipView = (TextView) findViewById(R.id.empty_tip);
		// The empty tip starts blank.
		this.emptyTipView.setText("");
		this.clerkListView = (ListView) findViewById(2131558970);

		// The adapter shares the clerks list instance, so items added to that list later show up
		// after the adapter is notified.
		this.clerkAdapter = new ClerkListAdapter(this, clerks);
		this.clerkListView.setAdapter(clerkAdapter);
		
	}

	/**
	 * 请求员工列表.
	 */
	private void requestClerks() {
		

		
		// The content view is shown before the request is sent, not after the reply arrives.
		this.showContentView();
		
		// buildSignedUrl fills defendFansIndexUrl with storeId; a null storeId is passed on as is.
		String url = ApiUrls.buildSignedUrl(ApiUrls.defendFansIndexUrl, storeId);
		
		LogUtils.e("粉丝维护的店员列表：" + url);
		
		this.sendGet(url,new DefendFansRequestCallBack(this));
	}

}
