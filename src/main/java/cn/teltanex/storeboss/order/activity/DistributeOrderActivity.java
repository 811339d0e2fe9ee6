/*
 * Lists a store's clerks so that an order can be assigned to one of them. The order and store ids
 * come from intent extras. The clerk list comes from a signed request handled by
 * SalesClerkCallback, and item clicks go to SalesClerkItemClickListener. distributeOrder sends the
 * signed assignment request, and its reply goes to SubmitCallback.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.SalesClerk;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DistributeOrderActivity extends BaseActivity {
	ListView clerkListView;
	SalesClerkAdapter adapter;
	List<SalesClerk> clerkList = new ArrayList<SalesClerk>();
	String orderId;
	private String storeId;
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_distribute_order_list);
		mContext = this;
		initViews();
		loadData();
	}

	private void initViews() {
		showTitle("分配订单");
		showBackButton();

		// The extras are read here because onCreate calls initViews before loadData, and
		// requestClerks needs storeId to be set already.
		orderId = getIntent().getStringExtra("order_id");
		storeId = getIntent().getStringExtra("store_id");
		clerkListView = (ListView) findViewById(R.id.lv_clerks);
		clerkListView.setOnItemClickListener(new SalesClerkItemClickListener(
				DistributeOrderActivity.this));

	}

	final void loadData() {

		requestClerks();
	}

	/** 请求员工列表 */
	private void requestClerks() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeEmployeeListUrl,
				storeId, "0", "100");
		LogUtils.e("店员列表：" + url);
		// The same activity instance is passed to the callback, as it is to the item click
		// listener.
		sendGet(url, new SalesClerkCallback(this));
	}

	/** 分配订单 */
	final void distributeOrder(String remark, String status, String message,
			String targetOrderId, String employeeId) {

		String url = ApiUrls.buildSignedUrl(ApiUrls.allotOrderUrl, remark,
				status, message, targetOrderId, employeeId);
		LogUtils.w("分配订单：" + url);
		sendGet(url, new SubmitCallback(this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}
}
