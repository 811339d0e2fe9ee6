/*
 * Handles a pull-up request for more by-time orders. Code "0" appends the parsed orders to the
 * shared orders list, notifies the adapter and ends the pull animation. It keeps pull-up loading
 * on only when the reply held a full page of 20. Codes "1" and "7" and the failure path also end
 * the pull animation, and only "7" also turns pull-up off. A code matching no case leaves the
 * indicator as it was.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class StoreOrderListByTimeLoadMoreCallback extends RequestCallBack<String> {
    
    final StoreOrderListByTimeFragmentPage page;
    
    StoreOrderListByTimeLoadMoreCallback(StoreOrderListByTimeFragmentPage page) {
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
                    // Appending, not replacing: the pull-up listener sets offset to orders.size()
                    // before calling loadMore(), so with 20 shown, the new orders are added as
                    // entries 21 onward.
                    page.orders.addAll(storeOrderList.getOrderList());
                    page.adapter.notifyDataSetChanged();
                    page.listView.onRefreshComplete();
                    // a full page of 20 means more orders may follow
                    if (storeOrderList.getOrderList().size() == 20) {
                        page.listView.enableLoadMore();
                    } else {
                        // A short page, for example 6 orders, turns pull-up off; a later refresh
                        // that returns 20 orders turns it back on.
                        page.listView.disableLoadMore();
                    }
                } else {
                    page.listView.disableLoadMore();
                    page.listView.onRefreshComplete();
                }
                break;
            // A "1" reply keeps the shown orders and skips disableLoadMore(), unlike a null parse or a "7"
            // reply.
            case "1":
                ToastUtils.showShort("\u53c2\u6570\u9519\u8bef");
                page.listView.onRefreshComplete();
                break;
            case "7":
                page.listView.disableLoadMore();
                page.listView.onRefreshComplete();
                break;
        }
    }
    
    @Override
    public void onFailure(HttpException e, String s) {
        // The orders and the pull-up setting are kept. Pulling up again sets offset to the same
        // orders.size() and repeats the request.
        ToastUtils.showShort("\u7f51\u7edc\u4e0d\u597d\uff0c\u8bf7\u91cd\u8bd5");
        page.listView.onRefreshComplete();
    }
    
}
