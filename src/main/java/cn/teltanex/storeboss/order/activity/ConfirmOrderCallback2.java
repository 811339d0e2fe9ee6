/*
 * Handles the confirm-order response for YBConfirmOrderActivity. On a success result it empties
 * cartList, parses the body as ConfirmOrderData and hands it to showOrderData. Otherwise it shows
 * an error view, or an empty view on network failure, and either view retries through
 * loadConfirmOrder.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 请求确认订单
 */
class ConfirmOrderCallback2 extends RequestCallBack<String> {
    final YBConfirmOrderActivity activity;

    ConfirmOrderCallback2(YBConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        // The top bar is hidden for any response that arrives, successful or not, but a network
        // failure leaves it as it is.
        activity.hideTopBar();
        String result = info.result;
        if (JsonHelper.isSuccess(result)) {
            activity.cartList.clear();
            ConfirmOrderData data = JsonHelper.fromJson(result, ConfirmOrderData.class);
            activity.showOrderData(data);
        } else {
            activity.showErrorView(new ReloadClickListener3(this));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A network failure gets the empty view, not the error view used for a non-success result.
        activity.showEmptyViewWithListener(new ReloadOnFailureListener(this));
    }
}
