/*
 * Handles a pull-down refresh of the all-orders list. Code "0" clears the shared orderItems and
 * refills it and the header from the parsed reply. It then ends the pull animation and sets
 * pull-up loading from whether the reply held 20 orders. Codes "1" and "7" switch the page to its
 * default error view. A transport failure ends the pull animation and shows an empty view whose
 * retry button calls page.loadOrderList().
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SalesOrderAllListRefreshCallback extends RequestCallBack<String> {
    
    final SalesOrderAllListActivityPage page;
    
    SalesOrderAllListRefreshCallback(SalesOrderAllListActivityPage page) {
        this.page = page;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LogUtils.w("result: " + result);
        // Codes "1" and "7" go to showDefaultError() without calling onRefreshComplete(), unlike
        // the same codes in the load-more callback.
        switch (JsonHelper.getCode(result)) {
            case "0":
                StoreOrderList storeOrderList = JsonHelper.fromJson(result, StoreOrderList.class);
                if (storeOrderList != null) {
                    page.headerTextView.setText(storeOrderList.title);
                    // Clearing first discards pages appended by earlier pull-ups. After a refresh
                    // that returns 20 orders, orderItems.size() is 20, and the next pull-up sets
                    // pageIndex to that.
                    page.orderItems.clear();
                    page.orderItems.addAll(storeOrderList.getOrderList());
                    page.orderListAdapter.notifyDataSetChanged();
                    page.orderListView.onRefreshComplete();
                    // a full page of 20 means more orders may follow
                    if (storeOrderList.getOrderList().size() == 20) {
                        page.orderListView.enableLoadMore();
                    } else {
                        // Fewer than 20 orders, for example 5, turns pull-up off. The list mode is
                        // left as it is here, whereas the first load also falls back to
                        // PULL_FROM_START.
                        page.orderListView.disableLoadMore();
                    }
                } else {
                    // A null parse keeps the current header and orders and only calls disableLoadMore().
                    page.orderListView.disableLoadMore();
                }
                break;
            case "1":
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
        page.orderListView.onRefreshComplete();
        page.showEmptyWithRetry(new SalesOrderAllListRefreshRetryListener(this));
    }
    
}
