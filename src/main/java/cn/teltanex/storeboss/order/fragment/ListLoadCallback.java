/*
 * Handles the reply to a full load of a StoreOrderListAllFragmentPage's order list, replacing its
 * orderItems and header title with the server's data. The overlay is hidden first on every
 * successful reply. The code then chooses the default error view (codes 7 and 1), a fresh list
 * (code 0) or no change. On a network failure the page shows an empty view whose retry button,
 * through RetryClickListener, calls loadOrderList again on this callback's page.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class ListLoadCallback extends RequestCallBack<String> {
	
	final StoreOrderListAllFragmentPage page;
	
	ListLoadCallback(final StoreOrderListAllFragmentPage page) {
		this.page = page;
	}

	@Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        final String result=responseInfo.result;
        // The overlay is hidden before the code is checked, so it is gone whichever branch
        // follows.
        page.hideOverlay();
        LogUtils.w("result: " + result);
        switch (JsonHelper.getCode(result)) {
            case "7":
            	page.showDefaultError();
            	break;
            case "1":
            	ToastUtils.showShort("参数错误");
            	page.showDefaultError();
                break;
            case "0":
                StoreOrderList orderList = JsonHelper.fromJson(result, StoreOrderList.class);
                if (orderList != null) {
                	page.headerTitleView.setText(orderList.title);
                	// The list is cleared before adding, so a reload replaces the old orders
                	// instead of stacking new ones after them.
                	page.orderItems.clear();
                	page.orderItems.addAll(orderList.getOrderList());
                	page.orderListAdapter.notifyDataSetChanged();
                	page.orderListView.onRefreshComplete();
                	// a full page of 20 means more orders may follow
                	if (orderList.getOrderList().size() == 20) {
		            	page.orderListView.enableLoadMore();
                	} else {
                		page.orderListView.disableLoadMore();
                	}
                } else {
                	page.orderListView.disableLoadMore();
                }
                break;
            default:
            	break;
        }
	}
    
    @Override
    public void onFailure(HttpException error, String msg) {
    	page.orderListView.onRefreshComplete();
        // The retry listener is given this callback and reaches the page through its page field.
        page.showEmptyWithRetry(new RetryClickListener(this));
    }

}
