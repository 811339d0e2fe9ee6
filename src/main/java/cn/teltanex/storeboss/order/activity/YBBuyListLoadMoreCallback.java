/*
 * Handles the reply to fetching the next page of orders. A success reply appends any returned
 * orders, and it re-enables load-more only when the page holds 20. An error reply or a network
 * failure turns load-more off and subtracts 20 from the activity's offset.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.PushOrderListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class YBBuyListLoadMoreCallback extends RequestCallBack<String> {
    final YBBuyListActivity activity;

    YBBuyListLoadMoreCallback(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        String result = arg0.result;
        if (JsonHelper.isSuccess(result)) {
            PushOrderListData data = JsonHelper.fromJson(result, PushOrderListData.class);
            if (data.orderList != null && data.orderList.size() > 0) {
                activity.orders.addAll(data.orderList);
                activity.adapter.notifyDataSetChanged();
            }
            activity.orderListView.onRefreshComplete();

            if (data.orderList != null && data.orderList.size() == 20) {
                activity.orderListView.enableLoadMore();
            } else {
                activity.orderListView.disableLoadMore();
            }
        } else {
            activity.orderListView.disableLoadMore();
            ToastUtils.showShort("没有更多内容");
            // Example: if the offset was raised from 20 to 40 before this request, a failed reply
            // sets it back to 20.
            activity.offset = activity.offset - 20;
            activity.orderListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.orderListView.disableLoadMore();
        activity.orderListView.onRefreshComplete();
        activity.offset = activity.offset - 20;
    }
}
