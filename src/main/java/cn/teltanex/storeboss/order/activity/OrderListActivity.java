/*
 * Lists the store's orders in a pull-to-refresh list. onCreate reads the store id from
 * preferences, binds an adapter over orderItems and loads the first page, and pulling down runs
 * loadFirstPage again. The first-page callback replaces the list contents, while the next-page
 * callback appends to them; both change the same orderItems list the adapter shows and then notify
 * it. Any activity result reloads the first page.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.UserOrderListAdapter;
import cn.teltanex.storeboss.order.entity.OrderItem;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.entity.NetResponse;
import cn.teltanex.storeboss.pubblico.http.ApiCallback;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity{
	private Context context;
	PullToRefreshListView orderListView;
	List<OrderItem> orderItems;
	UserOrderListAdapter orderAdapter;
	private String storeId;
	/**
	 * This is an item offset, not a page number: 0 for the first page, and the current item count
	 * for the next page.
	 */
	private int pageOffset = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		context = this;
		showBackButton();
		showTitle("订单列表");
		storeId = PrefsHelper.getString("pref_user_storeid");
		
		orderListView = (PullToRefreshListView) findViewById(R.id.order_list);
		orderItems = new ArrayList<OrderItem>();
		orderAdapter = new UserOrderListAdapter(context, orderItems);
		orderListView.setAdapter(orderAdapter);
		loadFirstPage();
		setupRefresh();
	}

	private void setupRefresh(){
		orderListView.setOnRefreshListener(new OnRefreshListener<ListView>(){

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadFirstPage();
			}
			
		});
	}
	
	final void loadFirstPage(){
		showContentView();
		pageOffset = 0;
		// Page size "20" is sent with the offset; "1" and the trailing empty string are passed as
		// they are.
		String url = ApiUrls.buildSignedUrl(ApiUrls.orderListUrl, userId, storeId, "1", "20", "" + pageOffset,"");
		LogUtils.w("===url: " + url);
		sendGet(url, new OrderListLoadCallback(this));
	}
	
	final void loadNextPage(){
		// Example: with 40 orders loaded, the next request asks for offset 40, right after the
		// last item shown.
		pageOffset = orderItems.size();
		String url = ApiUrls.buildSignedUrl(ApiUrls.orderListUrl, userId, storeId, "1", "20", "" + pageOffset,"");
		LogUtils.w("===url: " + url);
		sendGet(url, new OrderListPageCallback(this));
	}
	
	// 首页加载：替换列表内容
	final class OrderListLoadCallback extends ApiCallback<NetResponse<List<OrderItem>>> {
		public OrderListLoadCallback(Context context){
			super(context);
		}
		@Override
		protected void onSuccess(NetResponse<List<OrderItem>> data) {
			// The refresh indicator is stopped on both success and failure, so a pull never stays
			// spinning.
			orderListView.onRefreshComplete();
			// The list is cleared before adding, so a refresh does not duplicate rows; null data
			// leaves the list empty.
			orderItems.clear();
			if(data.getData() != null){
				orderItems.addAll(data.getData());
			}
			orderAdapter.notifyDataSetChanged();
		}
		@Override
		protected void onFailure(int status, String msg) {
			orderListView.onRefreshComplete();
			ToastUtils.showShort(msg);
		}
		@Override
		protected Class<OrderItem> getDataType() {
			return OrderItem.class;
		}
	}
	
	// 下一页加载：追加到列表末尾
	final class OrderListPageCallback extends ApiCallback<NetResponse<List<OrderItem>>> {
		public OrderListPageCallback(Context context){
			super(context);
		}
		@Override
		protected void onSuccess(NetResponse<List<OrderItem>> data) {
			orderListView.onRefreshComplete();
			if(data.getData() != null){
				orderItems.addAll(data.getData());
			}
			orderAdapter.notifyDataSetChanged();
		}
		@Override
		protected void onFailure(int status, String msg) {
			orderListView.onRefreshComplete();
			ToastUtils.showShort(msg);
		}
		@Override
		protected Class<OrderItem> getDataType() {
			return OrderItem.class;
		}
	}
	
	@Override	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			data.getStringExtra("order_id");
		}
		// Reloads the first page after any returned activity, whatever the result code or data.
		loadFirstPage();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(context);
	}
}
