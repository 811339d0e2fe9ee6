/*
 * Receives the order-confirmation data for CCreatOrderActivity and always closes the loading
 * dialog first. A success reply hides the top bar, empties the activity's cart list and passes the
 * parsed ConfirmOrderData to bindOrderData. An error reply shows the default error view.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 确认订单数据回调
 */
class ConfirmOrderDataCallback extends RequestCallBack<String> {

    final CCreatOrderActivity activity;

    ConfirmOrderDataCallback(CCreatOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            activity.hideTopBar();
            activity.cartList.clear();

            // 解析并绑定订单确认数据
            ConfirmOrderData orderData = JsonHelper.fromJson(result, ConfirmOrderData.class);
            activity.bindOrderData(orderData);
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        // A network failure shows the empty view, not the error view used for a rejected reply.
        activity.showEmptyView();
    }
}
