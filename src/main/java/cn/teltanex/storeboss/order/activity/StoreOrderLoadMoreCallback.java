/*
 * Appends another page of orders to CStoreOrderListActivity's shared orders list after a load-more
 * request. No loading dialog is used here. A non-empty page is added and load-more is toggled by
 * page size. An error status leaves both the list and the load-more state unchanged, and a network
 * failure only shows a toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.COrderInfoList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreOrderLoadMoreCallback extends RequestCallBack<String> {
    final CStoreOrderListActivity activity;
    
    StoreOrderLoadMoreCallback(CStoreOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        final String result = info.result;
        if(JsonHelper.isSuccess(result)) {
            COrderInfoList orderList = JsonHelper.fromJson(result, COrderInfoList.class);
            if(orderList != null && orderList.orderList != null && orderList.orderList.size() > 0) {                 
                // New rows go after the existing ones, so the indexes of rows already on screen do
                // not change.
                activity.orders.addAll(orderList.orderList);
                
                // This uses the same 20-row page size as the first load. An empty page calls
                // neither disableLoadMore() nor enableLoadMore(), but the adapter is still refreshed.
                if(orderList.orderList.size() < 20) {
                    activity.orderListView.disableLoadMore();
                } else {
                    activity.orderListView.enableLoadMore();
                }
            }
            activity.orderAdapter.notifyDataSetChanged();
        }       
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showShort("网络错误");
    }
}
