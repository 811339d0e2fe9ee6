/*
 * Loads the first page of CStoreOrderListActivity's order list. After the loading dialog closes, a
 * successful response with orders is appended to the activity's shared orders list. The adapter is
 * then refreshed, the list scrolls to the top, and load-more is turned on or off by page size. An
 * error status, a null parse or no orders shows the default error view, while a network failure
 * shows the empty view and a toast. StoreOrderLoadMoreCallback appends later pages to the same
 * list.
 */
package cn.teltanex.storeboss.order.activity;

import android.widget.ListView;

import cn.teltanex.storeboss.order.entity.COrderInfoList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreOrderListCallback extends RequestCallBack<String> {
    final CStoreOrderListActivity activity;
    
    StoreOrderListCallback(CStoreOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        final String result = info.result;
        LoadingDialog.dismissInstance();
        if(JsonHelper.isSuccess(result)) {
            COrderInfoList orderList = JsonHelper.fromJson(result, COrderInfoList.class);
            if(orderList != null && orderList.orderList != null && orderList.orderList.size() > 0) {
                // This line is reached only when the page has orders. Every other outcome shows
                // the error or empty view instead.
                activity.hideTopBar();

                // 加载订单列表
                activity.orders.addAll(orderList.orderList);
                activity.orderAdapter.notifyDataSetChanged();

                ((ListView)activity.orderListView.getRefreshableView()).setSelection(0); // 滚动到顶部
                // 20 is the page size assumed here. For example, 13 orders calls disableLoadMore(), while
                // exactly 20 calls enableLoadMore() because a further page may exist.
                if(orderList.orderList.size() < 20) { // 不足一页
                    activity.orderListView.disableLoadMore();
                } else {
                    activity.orderListView.enableLoadMore();
                }
            } else {
                activity.showDefaultErrorView();
            }           
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        activity.showEmptyView();
        ToastUtils.showShort("网络错误");
    }
}
