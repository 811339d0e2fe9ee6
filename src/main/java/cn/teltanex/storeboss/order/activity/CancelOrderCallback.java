/*
 * Handles the reply to a cancel-order request sent from one of two status screens. The constructor
 * used decides which owner field is set, and so which screen is left. On a success reply the user
 * is sent to a fresh ordering screen and the current status activity finishes; any other reply, or
 * a network failure, only shows a toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 取消订单回调. For ReturnMoneyStatusActivity (moneyOwner set) a success starts a new scan with
 * isClear "1" and closes the status screen; a failure keeps it open with a toast.
 */
class CancelOrderCallback extends RequestCallBack<String> {
    final ReturnStatusActionListener owner;
    final ReturnMoneyActionClickListener moneyOwner;

    CancelOrderCallback(ReturnStatusActionListener owner) {
        this.owner = owner;
        this.moneyOwner = null;
    }

    CancelOrderCallback(ReturnMoneyActionClickListener owner) {
        this.owner = null;
        this.moneyOwner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // moneyOwner is non-null only after the ReturnMoneyActionClickListener constructor, so
        // this branch takes the ScanGoodsActivity path; otherwise owner is the one that is set.
        if (moneyOwner != null) {
            onMoneyCancelled(responseInfo.result);
            return;
        }
        if (JsonHelper.isSuccess(responseInfo.result)) {
            ToastUtils.showShort("取消订单成功");
            // 跳转到购药单页面
            Intent intent = new Intent(owner.activity.context, StoreBuyBActivity.class);
            // The clear state is set before StoreBuyBActivity starts, and finish() then drops the
            // status screen, so back does not return to it.
            owner.activity.setBClearState("1");
            owner.activity.startActivity(intent);
            owner.activity.finish();
        } else {
            ToastUtils.showShort("取消订单失败");
        }
    }

    private void onMoneyCancelled(String json) {
        if(JsonHelper.isSuccess(json)){
            ToastUtils.showShort("取消订单成功");

            Intent intent = new Intent(moneyOwner.activity.context, ScanGoodsActivity.class);
            intent.putExtra("isClear","1");
            moneyOwner.activity.startActivity(intent);

            moneyOwner.activity.finish();
        }else{
            ToastUtils.showShort("取消订单失败");
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtils.showShort("网络不好，请检查网络连接");
    }
}
