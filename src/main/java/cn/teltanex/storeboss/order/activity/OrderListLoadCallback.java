/*
 * Handles the first-page response of OrderListActivity's order list. A success replaces orderItems
 * with the parsed page, notifies the adapter, ends the pull-to-refresh and sets load-more from the
 * page size. Code "1" toasts and ends the refresh. Other codes and network failures disable
 * load-more, end the refresh and show an error or empty view whose listener calls loadFirstPage
 * again.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.UserOrderList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class OrderListLoadCallback extends RequestCallBack<String>{

	final OrderListActivity activity;
	
	OrderListLoadCallback(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideTopBar();
		String json = responseInfo.result;
		if (JsonHelper.isSuccess(json)) {
			UserOrderList userOrderList = JsonHelper.fromJson(json, UserOrderList.class);
			if (userOrderList != null) {
				// Cleared before adding because this is the first page, so a pull-down refresh
				// replaces the old rows instead of appending to them.
				activity.orderItems.clear();
				activity.orderItems.addAll(userOrderList.getOrderList());
				activity.orderAdapter.notifyDataSetChanged();
				activity.orderListView.onRefreshComplete();
				// A page of exactly 20 orders takes enableLoadMore(). Any other count, including 0, takes disableLoadMore().
				if (userOrderList.getOrderList().size() == 20) {
					activity.orderListView.enableLoadMore();
				} else {
					activity.orderListView.disableLoadMore();
				}
			}
		} else if (JsonHelper.getCode(json).equals("1")) {
			ToastUtils.showShort("参数错误");
			activity.orderListView.onRefreshComplete();
		} else {
			LogUtils.e("订单列表数据读取错误");
			activity.orderListView.disableLoadMore();
			activity.orderListView.onRefreshComplete();
			activity.showErrorView(new OrderListReloadListener(this));
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideTopBar();
		activity.orderListView.disableLoadMore();
		activity.orderListView.onRefreshComplete();
		LogUtils.e("订单列表数据网络错误");
		activity.showEmptyViewWithListener(new OrderListNetworkRetryListener(this));
	}
}
