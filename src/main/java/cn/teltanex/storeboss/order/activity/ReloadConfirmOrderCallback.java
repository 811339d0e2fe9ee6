/*
 * Handles the response when confirm-order data is reloaded, and dismisses the loading dialog first
 * in every outcome. A success result clears cartList and passes the parsed ConfirmOrderData to
 * showOrderData. Code "7" shows an error view that retries through SessionRetryListener. A network
 * failure shows the empty view, retrying through NetworkRetryListener.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 重新加载确认订单数据
 */
class ReloadConfirmOrderCallback extends RequestCallBack<String> {
    final YBConfirmOrderActivity activity;

    ReloadConfirmOrderCallback(YBConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LoadingDialog.dismissInstance();
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            activity.cartList.clear();
            ConfirmOrderData data = JsonHelper.fromJson(result, ConfirmOrderData.class);
            activity.showOrderData(data);
        } else if (JsonHelper.getCode(result).equals("7")) {
            activity.showErrorView(new SessionRetryListener(this));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        activity.showEmptyViewWithListener(new NetworkRetryListener(this));
    }
}
