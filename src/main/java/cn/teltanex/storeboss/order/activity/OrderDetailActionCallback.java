/*
 * Handles the reply to an order action sent from COrderDetailActivity. The loading dialog closes
 * in every outcome. Success shows an operation-succeeded toast and reloads the order detail. A
 * failed reply shows the server's message, and a network failure shows a network-error toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class OrderDetailActionCallback extends RequestCallBack<String> {
    final COrderDetailActivity activity;

    OrderDetailActionCallback(COrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String body = responseInfo.result;
        // Dismissed before the body is checked, so the dialog closes whether the server accepted
        // the action or not.
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(body)) {
            ToastUtils.showShort("操作成功");
            activity.reloadOrderDetail();
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(body));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络错误");
    }
}
