/*
 * Fills the order list of StoreOrderListAllFragmentPage from a server reply. onStart switches the
 * page to its content view. On code "0", onSuccess sets the header title, replaces page.orderItems
 * in place, notifies the adapter and turns load-more on or off by the row count. Codes "1" and "7"
 * show the page's error state. A network failure shows a retry view whose listener calls
 * page.loadOrderList again.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class OrderListCallBack extends RequestCallBack<String> {
    final StoreOrderListAllFragmentPage page;

    @Override
    public void onStart() {
        super.onStart();
        page.showContent();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo) {
        page.hideOverlay();
        String s = responseinfo.result;
        LogUtils.w("result: " + s);
        switch (JsonHelper.getCode(s)) {
            case "7":
                page.showDefaultError();
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                page.showDefaultError();
                break;
            case "0": {
                StoreOrderList list = JsonHelper.fromJson(s, StoreOrderList.class);
                if (list != null) {
                    page.headerTitleView.setText(list.title);
                    // Clear then addAll replaces the rows rather than appending, so this reply is
                    // always shown as the first page.
                    page.orderItems.clear();
                    page.orderItems.addAll(list.getOrderList());
                    page.orderListAdapter.notifyDataSetChanged();
                    // a full page of 20 means more orders may follow
                    if (list.getOrderList().size() == 20) {
                        page.orderListView.enableLoadMore();
                        break;
                    }
                    // Fewer than 20 rows, e.g. 7, means the end was reached: load-more is turned
                    // off and only pull-from-start refresh remains.
                    page.orderListView.disableLoadMore();
                    page.orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    break;
                }
                // A null parse result is treated like an empty last page: load-more is off and the
                // existing rows stay.
                page.orderListView.disableLoadMore();
                page.orderListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            }
            // Any other code only hides the overlay.
            default:
                break;
        }
    }

    OrderListCallBack(StoreOrderListAllFragmentPage storeorderlistallfragmentpage) {
        super();
        page = storeorderlistallfragmentpage;
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
        page.showEmptyWithRetry(new RetryOrderListListener(this));
    }
}
