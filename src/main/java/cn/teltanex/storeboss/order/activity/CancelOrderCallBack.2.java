package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Result of cancelling an order. On success a new scan starts with isClear "1" and the status
 * screen closes. On failure the screen stays open with a toast.
 */
class CancelOrderCallBack extends RequestCallBack<String> {
    final ReturnMoneyActionClickListener owner;

    CancelOrderCallBack(ReturnMoneyActionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        if(JsonHelper.isSuccess(json)){
            ToastUtils.showShort("取消订单成功");

            Intent intent = new Intent(owner.activity.context, ScanGoodsActivity.class);
            intent.putExtra("isClear","1");
            owner.activity.startActivity(intent);

            // This screen is finished after the scan screen starts, so it does not stay on the
            // back stack.
            owner.activity.finish();
        }else{
            ToastUtils.showShort("取消订单失败");
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showShort("网络不好，请检查网络连接");
    }
}
