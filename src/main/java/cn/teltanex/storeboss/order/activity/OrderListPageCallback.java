/*
 * Handles the next-page response of the order list. It differs from the first-page callback in
 * three ways: it does not hide the top bar, it appends to orderItems instead of replacing them,
 * and an error code other than "1" only disables load-more and ends the refresh, with no error
 * view. A network failure shows the empty view with ParentRetryClickListener.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.UserOrderList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class OrderListPageCallback extends RequestCallBack<String> {

	final OrderListActivity activity;
	
	OrderListPageCallback(OrderListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		if (JsonHelper.isSuccess(json)) {
			UserOrderList userOrderList = JsonHelper.fromJson(json, UserOrderList.class);
			if (userOrderList != null) {
				// Rows are appended, not cleared, so earlier pages stay visible. For example, a
				// first page of 20 followed by a page of 7 shows 27 rows and turns load-more off.
				activity.orderItems.addAll(userOrderList.getOrderList());
				activity.orderAdapter.notifyDataSetChanged();
				activity.orderListView.onRefreshComplete();
				// Exactly 20 orders takes enableLoadMore(). Fewer takes disableLoadMore(), the same rule as on the first
				// page.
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
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.orderListView.disableLoadMore();
		activity.orderListView.onRefreshComplete();
		LogUtils.e("订单列表数据网络错误");
		activity.showEmptyViewWithListener(new ParentRetryClickListener(this));
	}
}
