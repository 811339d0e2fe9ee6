/*
 * Handles the reply to the pay-state request sent by PlaceOrderClickListener. Both outcomes first
 * dismiss the loading dialog that the listener showed. A reply that JsonHelper.isSuccess accepts
 * opens ScanGoodsActivity through the parent's activity. Any other reply shows a short toast
 * saying the feature is closed for now, and a network failure shows a toast asking the user to
 * retry.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;

import cn.teltanex.storeboss.order.activity.ScanGoodsActivity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ScanCheckCallback extends RequestCallBack<String>{
    final PlaceOrderClickListener parent;
    ScanCheckCallback(PlaceOrderClickListener parent){

        this.parent=parent;
    }
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            parent.activity.startActivity(new Intent(parent.activity.context, ScanGoodsActivity.class));
        } else {
            ToastUtils.showShort("由于微信、支付宝问题，暂时关闭该功能，给您带来的不便敬请谅解！");
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试！");
    }
}
