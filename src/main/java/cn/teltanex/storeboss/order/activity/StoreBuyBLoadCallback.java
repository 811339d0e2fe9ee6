/*
 * Handles the reply to a fresh load of the order list. On a success reply it replaces the
 * activity's order list with the returned pushOrderList and ends the pull-to-refresh. On an error
 * reply it shows the error view, empties the list and shows the popup layout instead of the filter
 * layout. Both replies hide the top bar first and the soft keyboard last. A network failure
 * instead shows an empty view whose click runs the search again through
 * StoreBuyBRetryClickListener.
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

class StoreBuyBLoadCallback extends RequestCallBack<String> {
    final StoreBuyBListActivity activity;

    StoreBuyBLoadCallback(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        String result = arg0.result;
        activity.hideTopBar();
        if (JsonHelper.isSuccess(result)) {
            PushOrderListData data = JsonHelper.fromJson(result, PushOrderListData.class);
            // A null or empty pushOrderList leaves the previous orders on screen; only a non-empty
            // reply replaces them.
            if (data.pushOrderList != null && data.pushOrderList.size() > 0) {
                activity.orderList.clear();
                activity.orderList.addAll(data.pushOrderList);
                activity.orderAdapter.notifyDataSetChanged();
            }
            activity.orderListView.onRefreshComplete();

            // Only a page of exactly 20 orders turns load-more on; 19 orders or a null list turn
            // it off.
            if (data.pushOrderList != null && data.pushOrderList.size() == 20) {
                activity.orderListView.enableLoadMore();
            } else {
                activity.orderListView.disableLoadMore();
            }
        } else {
            activity.showDefaultErrorView();
            activity.orderListView.disableLoadMore();
            activity.orderListView.onRefreshComplete();
            activity.orderList.clear();
            activity.filterLayout.setVisibility(View.GONE);
            activity.popupLayout.setVisibility(View.VISIBLE);
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0); // 强制隐藏键盘
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.orderListView.disableLoadMore();
        activity.orderListView.onRefreshComplete();

        activity.showEmptyViewWithListener(new StoreBuyBRetryClickListener(this));

    }
}
