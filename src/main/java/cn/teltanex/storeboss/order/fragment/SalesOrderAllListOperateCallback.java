/*
 * Handles the reply to an order operation started from the all-orders page. The loading dialog is
 * closed first on both paths. A success reply shows a toast and, when the page sits in a
 * SalesOrderListActivity, calls that activity's refreshOrders(). Any other reply, or a transport
 * failure, only shows a failure toast.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.activity.SalesOrderListActivity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SalesOrderAllListOperateCallback extends RequestCallBack<String> {
    
    final SalesOrderAllListActivityPage page;
    
    SalesOrderAllListOperateCallback(SalesOrderAllListActivityPage page) {
        this.page = page;
    }
    
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            ToastUtils.showShort("\u64cd\u4f5c\u6210\u529f");
            // instanceof is false both for another host activity and for a null getActivity(), so
            // in those cases only the toast is shown and nothing is refreshed.
            if (page.getActivity() instanceof SalesOrderListActivity) {
                SalesOrderListActivity activity = (SalesOrderListActivity) page.getActivity();
                activity.refreshOrders();
            }
        } else {
            ToastUtils.showShort("\u64cd\u4f5c\u5931\u8d25");
        }
    }
    
    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("\u64cd\u4f5c\u5931\u8d25");
    }
    
}
