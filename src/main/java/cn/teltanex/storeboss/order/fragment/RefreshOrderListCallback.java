/*
 * Handles the reply to a refresh of a SalesOrderListActivityPage's order list. onStart switches
 * the page to its content view when the request begins, and the success and failure handlers later
 * hide the overlay. Code 0 replaces orderItems with the parsed orders and sets which pull
 * directions the list allows. Codes 7 and 1, as well as network failures, show the page's default
 * error view.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class RefreshOrderListCallback extends RequestCallBack<String> {
	
	final SalesOrderListActivityPage page;
	
	RefreshOrderListCallback(SalesOrderListActivityPage page) {
		this.page = page;
	}
	
	@Override
    public void onStart() {
	    super.onStart();
	    // This runs when the request starts, before any reply, after the base class's own onStart
	    // handling.
	    page.showContent();
	}

	@Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        page.hideOverlay();
        final String result=responseInfo.result;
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
                	// Clearing first makes the refresh replace the list rather than append to it.
                	page.orderItems.clear();
                	page.orderItems.addAll(orderList.getOrderList());
                	page.orderListAdapter.notifyDataSetChanged();
                	// a full page of 20 means more orders may follow
	                if (orderList.getOrderList().size() == 20) {
		            	page.orderListView.enableLoadMore();
	                } else {
	                	page.orderListView.disableLoadMore();
	                	// With a short batch, such as 13 orders, the list view is limited to
	                	// pulling from the start, so only pull-down refresh remains.
	                	page.orderListView.setMode(Mode.PULL_FROM_START);
	                }
                } 
                else {
                	page.orderListView.disableLoadMore();
                	// The same limit applies when the body cannot be parsed into a StoreOrderList.
                	page.orderListView.setMode(Mode.PULL_FROM_START);
                }
                break;
            default:
            	break;
        }
	}
    
    @Override
    public void onFailure(HttpException error, String msg) {
    	page.hideOverlay();
        page.showDefaultError();
        ToastUtils.showShort("当前网络状况不好");
        // The error detail goes only to the log; the user sees the default error view and a toast.
        LogUtils.e("error: " + error.toString());
        
    }

}
