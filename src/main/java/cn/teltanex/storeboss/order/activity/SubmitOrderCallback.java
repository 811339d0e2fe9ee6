/*
 * Handles the response to the order submission sent by SubmitOrderClickListener2, dismissing the
 * loading dialog first in every outcome. On code "0" it parses the same JSON twice: as OrderEntity
 * to get orderId, and as OrderSn to get orderSn. It then starts YBPayOffLineActivity with both
 * values and a title. Any other code, or a network failure, only shows a toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.admin.entity.OrderSn;
import cn.teltanex.storeboss.order.entity.OrderEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 提交订单
 */
class SubmitOrderCallback extends RequestCallBack<String> {
    final SubmitOrderClickListener2 outer;

    SubmitOrderCallback(SubmitOrderClickListener2 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String result = info.result;
        LoadingDialog.dismissInstance();
        // Codes are compared as strings. getCode must not return null here, since a switch on a
        // null String throws NullPointerException.
        switch (JsonHelper.getCode(result)) {
            case "0":
                OrderEntity order = JsonHelper.fromJson(result, OrderEntity.class);
                // Each parse reads one field from the same result string: orderId comes from
                // OrderEntity, and orderSn from OrderSn.
                OrderSn orderSn2 = JsonHelper.fromJson(result, OrderSn.class);
                // The started activity receives the extras under the keys title, orderSn and
                // orderId.
                Intent intent = new Intent(outer.activity.context, YBPayOffLineActivity.class);
                intent.putExtra("title", "登记成功");
                intent.putExtra("orderSn", orderSn2.orderSn);
                intent.putExtra("orderId", order.orderId);
                outer.activity.startActivity(intent);
                break;
            default:
                ToastUtils.showShort("登记失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
