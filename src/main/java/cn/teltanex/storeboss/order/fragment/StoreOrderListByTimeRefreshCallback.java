/*
 * Handles a pull-down refresh of the by-time order page. Code "0" replaces the shared orders list
 * with the parsed reply, notifies the adapter and ends the pull animation. It then sets pull-up
 * loading from whether the reply held 20 orders. Codes "1" and "7" switch to the default error
 * view. A transport failure ends the pull animation and shows an empty view whose retry calls
 * loadOrders().
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class StoreOrderListByTimeRefreshCallback extends RequestCallBack<String> {
    
    final StoreOrderListByTimeFragmentPage page;
    
    StoreOrderListByTimeRefreshCallback(StoreOrderListByTimeFragmentPage page) {
        this.page = page;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LogUtils.w("result: " + result);
        switch (JsonHelper.getCode(result)) {
            case "0":
                StoreOrderList storeOrderList = JsonHelper.fromJson(result, StoreOrderList.class);
                // A null parse keeps the orders already shown and only calls disableLoadMore().
                if (storeOrderList != null) {
                    // Clearing drops every page appended by earlier pull-ups, so after a refresh
                    // of 20 orders the next pull-up sets offset to 20 again.
                    page.orders.clear();
                    page.orders.addAll(storeOrderList.getOrderList());
                    page.adapter.notifyDataSetChanged();
                    page.listView.onRefreshComplete();
                    // a full page of 20 means more orders may follow
                    if (storeOrderList.getOrderList().size() == 20) {
                        page.listView.enableLoadMore();
                    } else {
                        // A short page, for example 11 orders, switches pull-up off. The mode is
                        // left unchanged here, unlike the first load.
                        page.listView.disableLoadMore();
                    }
                } else {
                    page.listView.disableLoadMore();
                }
                break;
            case "1":
                // Codes "1" and "7" reach showDefaultError() without onRefreshComplete(), unlike
                // the failure path below.
                ToastUtils.showShort("\u53c2\u6570\u9519\u8bef");
                page.showDefaultError();
                break;
            case "7":
                page.showDefaultError();
                break;
        }
    }
    
    @Override
    public void onFailure(HttpException e, String s) {
        page.listView.onRefreshComplete();
        page.showEmptyWithRetry(new StoreOrderListByTimeRefreshRetryListener(this));
    }
    
}
