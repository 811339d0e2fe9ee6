/*
 * Handles the server reply to deleting one order from the all-orders page. The page and the order
 * are captured at construction. When the reply arrives, the loading dialog is closed and the order
 * is removed through the page's adapter, but only when JsonHelper.isSuccess accepts the reply. Any
 * other reply, or a transport failure, leaves the list unchanged and shows a failure toast.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SalesOrderAllListDeleteCallback extends RequestCallBack<String> {
    
    final SalesOrderAllListActivityPage page;
    final StoreOrderItem item;
    
    SalesOrderAllListDeleteCallback(SalesOrderAllListActivityPage page, StoreOrderItem item) {
        this.page = page;
        this.item = item;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Dismissed on both the success and failure paths, so the loading dialog is closed
        // whatever reply comes back.
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            page.orderListAdapter.delete(item);
            ToastUtils.showShort("\u5220\u9664\u6210\u529f");
        } else {
            ToastUtils.showShort("\u5220\u9664\u5931\u8d25");
        }
    }
    
    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("\u5220\u9664\u5931\u8d25");
    }
    
}
