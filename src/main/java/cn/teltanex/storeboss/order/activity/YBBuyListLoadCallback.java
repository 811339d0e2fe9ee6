/*
 * Handles the reply to a fresh load of the order list. A success reply that contains orders
 * replaces the activity's orders and redraws; a success reply with none shows the error view and
 * keeps the old orders. An error reply shows the error view, empties the orders and swaps the
 * content layout for the date picker layout. Both replies hide the top bar first and the keyboard
 * last. A network failure instead shows an empty view whose click reloads the orders.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.teltanex.storeboss.order.entity.PushOrderListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class YBBuyListLoadCallback extends RequestCallBack<String> {
    final YBBuyListActivity activity;

    YBBuyListLoadCallback(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        String result = arg0.result;
        activity.hideTopBar();
        if (JsonHelper.isSuccess(result)) {
            PushOrderListData data = JsonHelper.fromJson(result, PushOrderListData.class);
            if (data.orderList != null && data.orderList.size() > 0) {
                activity.orders.clear();
                activity.orders.addAll(data.orderList);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.showDefaultErrorView();
            }
            activity.orderListView.onRefreshComplete();

            // Exactly 20 orders enables load-more; fewer orders, or a null list, disables it.
            if (data.orderList != null && data.orderList.size() == 20) {
                activity.orderListView.enableLoadMore();
            } else {
                activity.orderListView.disableLoadMore();
            }
        } else {
            activity.showDefaultErrorView();
            activity.orderListView.disableLoadMore();
            activity.orderListView.onRefreshComplete();
            activity.orders.clear();
            activity.contentLayout.setVisibility(View.GONE);
            activity.datePickerLayout.setVisibility(View.VISIBLE);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.orderListView.disableLoadMore();
        activity.orderListView.onRefreshComplete();
        activity.showEmptyViewWithListener(new YBBuyListRetryClickListener(this));
    }
}
