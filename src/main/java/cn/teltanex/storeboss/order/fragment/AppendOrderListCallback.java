/*
 * Handles the server reply when more sales orders are appended to the list of a
 * SalesOrderListActivityPage, working on the page's orderItems, orderListAdapter and orderListView
 * fields. The reply's code picks the branch: code 0 parses a StoreOrderList and appends its
 * orders, while codes 7 and 1 only end the refresh. A network failure ends the refresh and shows a
 * toast. Load-more is switched on or off after each parsed reply, so a further pull-up is offered
 * only when the last batch was full.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class AppendOrderListCallback extends RequestCallBack<String> {
	
	/**
	 * The page whose list, adapter and list view this callback updates; it is set once at
	 * construction.
	 */
	final SalesOrderListActivityPage page;
	
	AppendOrderListCallback(final SalesOrderListActivityPage page) {
		this.page = page;
	}
	
	@Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        final String result=responseInfo.result;
        LogUtils.w("result: " + result);
        // Any code other than 7, 1 or 0 falls to default and leaves both the list and the refresh
        // state untouched.
        switch (JsonHelper.getCode(result)) {
            case "7":
            	// Code 7 turns off load-more before ending the refresh, so no further pull-up is
            	// offered.
            	this.page.orderListView.disableLoadMore();
            	this.page.orderListView.onRefreshComplete();
            	break;
            case "1":
            	ToastUtils.showShort("参数错误");
            	this.page.orderListView.onRefreshComplete();
                break;
            case "0":
                StoreOrderList orderList = JsonHelper.fromJson(result, StoreOrderList.class);
                
                if (orderList != null) {
                	// New orders go after the existing ones and the list is not cleared, so
                	// entries already shown keep their places.
                	this.page.orderItems.addAll(orderList.getOrderList());
                	this.page.orderListAdapter.notifyDataSetChanged();
                	this.page.orderListView.onRefreshComplete();
                	// a full page of 20 means more orders may follow
	                if (orderList.getOrderList().size() == 20) {
		            	this.page.orderListView.enableLoadMore();
	                } else {
	                	// A short batch takes this branch; for example, a reply with 13 orders
	                	// turns load-more off.
	                	this.page.orderListView.disableLoadMore();
	                }
                } 
                else {
                	// When parsing yields null, nothing is appended and load-more is switched off.
                	this.page.orderListView.disableLoadMore();
                	this.page.orderListView.onRefreshComplete();
                }
                break;
            default:
            	break;
        }
	}
    
    /**
     * A network failure ends the refresh and shows a short message; the list is kept.
     */
    @Override
    public void onFailure(HttpException error, String msg) {
    	ToastUtils.showShort("网络不好，请重试");
    	this.page.orderListView.onRefreshComplete();
    }

}
