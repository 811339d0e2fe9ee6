/*
 * Handles a pull-up request for the next page of the all-orders list. Unlike the first-load and
 * refresh callbacks, code "0" appends the parsed orders to the shared orderItems instead of
 * clearing it. It then ends the pull animation and keeps loading more on only while a full page
 * came back. Codes "0", "1" and "7" and the failure path each call onRefreshComplete(); a code
 * matching no case does not, so the indicator is left as it was.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SalesOrderAllListLoadMoreCallback extends RequestCallBack<String> {
    
    final SalesOrderAllListActivityPage page;
    
    SalesOrderAllListLoadMoreCallback(SalesOrderAllListActivityPage page) {
        this.page = page;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LogUtils.w("result: " + result);
        switch (JsonHelper.getCode(result)) {
            case "0":
                StoreOrderList storeOrderList = JsonHelper.fromJson(result, StoreOrderList.class);
                if (storeOrderList != null) {
                    page.headerTextView.setText(storeOrderList.title);
                    // Appending keeps earlier pages. The pull-up listener sets pageIndex to
                    // orderItems.size() before calling loadMoreOrders(), so with 20 shown, this
                    // reply's orders become entries 21 onward.
                    page.orderItems.addAll(storeOrderList.getOrderList());
                    page.orderListAdapter.notifyDataSetChanged();
                    page.orderListView.onRefreshComplete();
                    // a full page of 20 means more orders may follow
                    if (storeOrderList.getOrderList().size() == 20) {
                        page.orderListView.enableLoadMore();
                    } else {
                        // A short page, for example 13 orders, turns pull-up loading off. Unlike
                        // the first load, the list mode is not reset to PULL_FROM_START here.
                        page.orderListView.disableLoadMore();
                    }
                } else {
                    page.orderListView.disableLoadMore();
                    page.orderListView.onRefreshComplete();
                }
                break;
            // A "1" reply keeps the list and skips disableLoadMore(), unlike a "7" reply.
            case "1":
                ToastUtils.showShort("\u53c2\u6570\u9519\u8bef");
                page.orderListView.onRefreshComplete();
                break;
            case "7":
                page.orderListView.disableLoadMore();
                page.orderListView.onRefreshComplete();
                break;
        }
    }
    
    @Override
    public void onFailure(HttpException e, String s) {
        page.orderListView.onRefreshComplete();
        // The shown orders and the load-more setting are kept. Pulling up again sets pageIndex to
        // the same orderItems.size() and repeats the request.
        ToastUtils.showShort("\u7f51\u7edc\u4e0d\u597d\uff0c\u8bf7\u91cd\u8bd5");
    }
    
}
