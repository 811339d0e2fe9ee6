/*
 * Handles one page of the pushed-order list loaded by a pull-up in StoreBuyBListActivity. Received
 * orders are appended to orderList and the adapter is refreshed. Every path ends the
 * pull-to-refresh animation and sets whether another pull may load more.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.PushOrderListData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class LoadMoreCallback2 extends RequestCallBack<String> {

    final StoreBuyBListActivity activity;

    LoadMoreCallback2(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> resp) {
        String respBody = resp.result;
        if (JsonHelper.isSuccess(respBody)) {
            PushOrderListData pushOrderListResult = JsonHelper.fromJson(respBody, PushOrderListData.class);
            if (pushOrderListResult.pushOrderList != null && pushOrderListResult.pushOrderList.size() > 0) {
                activity.orderList.addAll(pushOrderListResult.pushOrderList);
                activity.orderAdapter.notifyDataSetChanged();
            }
            // A successful empty page adds nothing but still reaches the check below, which turns
            // load-more off.
            activity.orderListView.onRefreshComplete();
            // A full page of 20 means more may follow
            if (pushOrderListResult.pushOrderList != null && pushOrderListResult.pushOrderList.size() == 20) {
                // With a page size of 20, a reply of 20 orders keeps load-more on, while 13
                // orders, 0 orders or a null list turns it off.
                activity.orderListView.enableLoadMore();
            } else {
                activity.orderListView.disableLoadMore();
            }
        } else {
            activity.orderListView.disableLoadMore();
            ToastUtils.showShort("没有更多内容");
            // Steps offset back by one page of 20, so a later load asks for the same range again;
            // an offset of 40 becomes 20.
            activity.offset = activity.offset - 20;
            activity.orderListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.orderListView.disableLoadMore();
        activity.orderListView.onRefreshComplete();
        activity.offset = activity.offset - 20;
    }
}
