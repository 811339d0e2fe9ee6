/*
 * Handles the reply to a create-QR-code request from CCreatOrderActivity. A success reply is
 * parsed into the activity's qrCode field. When that yields an object, the cart is cleared and
 * CReceiveMoneyActivity opens with the entity as the "qrCodeEntity" extra. Error replies show the
 * server message, and network failures a generic toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.order.entity.QrCodeEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 创建二维码回调
 */
class CreateQrCodeCallback extends RequestCallBack<String> {

    final CCreatOrderActivity activity;

    CreateQrCodeCallback(CCreatOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LoadingDialog.dismissInstance();

        if (JsonHelper.isSuccess(result)) {
            // 解析二维码数据
            activity.qrCode = JsonHelper.fromJson(result, QrCodeEntity.class);
            // If parsing returns null nothing more happens: the cart is kept and no screen opens,
            // although the dialog is already closed.
            if (activity.qrCode != null) {
                // 清空购物车
                activity.clearCart();
                // 跳转到收款页面
                Intent intent = new Intent(activity.activity, CReceiveMoneyActivity.class);
                intent.putExtra("qrCodeEntity", activity.qrCode);
                activity.startActivity(intent);
            }
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好请重试");
    }
}
