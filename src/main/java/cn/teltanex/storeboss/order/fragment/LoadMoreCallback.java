/*
 * Handles the reply to a pull-up request for the next batch of orders on a
 * StoreOrderListAllFragmentPage, after PullRefreshListener has set pageIndex to the number of
 * items already shown. Code 0 appends the parsed orders and also resets the header title from the
 * reply. Codes 7 and 1 end the refresh without touching the list. Codes 7, 1 and 0 all end the
 * refresh indicator, while an unknown code changes nothing.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class LoadMoreCallback extends RequestCallBack<String> {
	
	final StoreOrderListAllFragmentPage page;
	
	LoadMoreCallback(final StoreOrderListAllFragmentPage page) {
		this.page = page;
	}

	@Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        final String result=responseInfo.result;
        LogUtils.w("result: " + result);
        switch (JsonHelper.getCode(result)) {
            case "7":
            	// Code 7 disables load-more, so the user cannot pull up for another batch.
            	this.page.orderListView.disableLoadMore();
            	this.page.orderListView.onRefreshComplete();
            	break;
            case "1":
            	this.page.orderListView.onRefreshComplete();
            	ToastUtils.showShort("参数错误");
                break;
            case "0":
                StoreOrderList orderList = JsonHelper.fromJson(result, StoreOrderList.class);
                if (orderList != null) {
                	this.page.headerTitleView.setText(orderList.title);
                	// Orders are appended, not replaced: with 20 items shown and 20 returned, the
                	// list holds 40, which becomes pageIndex on the next pull-up.
                	this.page.orderItems.addAll(orderList.getOrderList());
                	this.page.orderListAdapter.notifyDataSetChanged();
                	this.page.orderListView.onRefreshComplete();
                	// a full page of 20 means more orders may follow
		            if (orderList.getOrderList().size() == 20) {
		            	this.page.orderListView.enableLoadMore();
                    } else {
                    	this.page.orderListView.disableLoadMore();
                    }
                } 
                else {
                	// A null parse appends nothing and stops further load-more requests.
                	this.page.orderListView.disableLoadMore();
                	this.page.orderListView.onRefreshComplete();
                }
                break;
            default:
            	break;
        }
	}
    
    @Override
    public void onFailure(HttpException error, String msg) { 
    	page.orderListView.onRefreshComplete();
    	// On failure the items already loaded are kept and load-more stays as it was, so the user
    	// can pull up again.
    	ToastUtils.showShort("网络不好，请重试");
    }

}
