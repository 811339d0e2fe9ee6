/*
 * Handles the first load of the by-time order page. onStart shows the content view before the
 * request runs. On success the overlay is hidden: code "0" fills the shared orders list from the
 * parsed reply and decides whether pull-up loading stays on, while codes "1" and "7" show the
 * default error. A failed request shows an empty view whose retry calls loadOrders(). It mirrors
 * the all-orders first load, except that no header text is set.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class StoreOrderListByTimeFirstLoadCallback extends RequestCallBack<String> {
    
    final StoreOrderListByTimeFragmentPage page;
    
    StoreOrderListByTimeFirstLoadCallback(StoreOrderListByTimeFragmentPage page) {
        this.page = page;
    }
    
    @Override
    public void onStart() {
        super.onStart();
        page.showContent();
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        page.hideOverlay();
        String result = responseInfo.result;
        LogUtils.w("result: " + result);
        // Codes other than "0", "1" and "7" match no case, so only hideOverlay() has taken effect
        // for them.
        switch (JsonHelper.getCode(result)) {
            case "0":
                StoreOrderList storeOrderList = JsonHelper.fromJson(result, StoreOrderList.class);
                if (storeOrderList != null) {
                    // Clearing before adding makes orders hold just this reply. The pull-up
                    // listener later sets offset to orders.size(), which is 20 after a full first
                    // page.
                    page.orders.clear();
                    page.orders.addAll(storeOrderList.getOrderList());
                    page.adapter.notifyDataSetChanged();
                    // a full page of 20 means more orders may follow
                    if (storeOrderList.getOrderList().size() == 20) {
                        page.listView.enableLoadMore();
                    } else {
                        page.listView.disableLoadMore();
                        // With fewer than 20 orders, for example 3, pull-up is turned off and the
                        // list is limited to pull-down refresh.
                        page.listView.setMode(Mode.PULL_FROM_START);
                    }
                } else {
                    // A reply that parses to null is handled like a short page.
                    page.listView.disableLoadMore();
                    page.listView.setMode(Mode.PULL_FROM_START);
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
        page.showEmptyWithRetry(new StoreOrderListByTimeFirstLoadRetryListener(this));
    }
    
}
