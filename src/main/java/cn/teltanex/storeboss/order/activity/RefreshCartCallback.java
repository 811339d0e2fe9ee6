/*
 * Handles a cart-refresh reply for CCreatOrderActivity. The loading dialog is closed in every
 * case, and only a success reply triggers loadConfirmOrder. Failures and rejected replies leave
 * the screen unchanged with no message.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 刷新购物车回调
 */
class RefreshCartCallback extends RequestCallBack<String> {
    final CCreatOrderActivity activity;

    RefreshCartCallback(CCreatOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            activity.loadConfirmOrder();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
    }
}
