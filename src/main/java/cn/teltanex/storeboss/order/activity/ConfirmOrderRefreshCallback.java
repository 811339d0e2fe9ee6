/*
 * Handles a reload of ConfirmOrderActivity's order data and dismisses the shared LoadingDialog on
 * both outcomes. A success result clears cartList and rebinds the parsed data. Code "7" replaces
 * the screen with an error view, while any other code only toasts the server message and leaves
 * the current data on screen. A transport failure shows an empty view, and both retry listeners
 * call the full loadOrder.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ConfirmOrderRefreshCallback extends RequestCallBack<String> {
    final ConfirmOrderActivity activity;

    ConfirmOrderRefreshCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            this.activity.cartList.clear();
            ConfirmOrderData data = JsonHelper.fromJson(result, ConfirmOrderData.class);
            this.activity.bindOrderData(data);
        } else if (JsonHelper.getCode(result).equals("7")) {
            this.activity.showErrorView(new RetryOnSessionExpiredListener(this));
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        this.activity.showEmptyViewWithListener(new RetryOnRequestFailureListener(this));
    }
}
