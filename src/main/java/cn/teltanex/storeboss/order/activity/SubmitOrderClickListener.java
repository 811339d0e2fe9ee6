/*
 * Click handler that copies values into CCreatOrderActivity and then calls submitOrder. couponId
 * receives the finalPrice of the ConfirmOrderData captured at construction, and remark receives
 * the result of getGoodsIdsParam.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.ConfirmOrderData;

/**
 * 提交订单点击监听器
 */
class SubmitOrderClickListener implements View.OnClickListener {

    final CCreatOrderActivity activity;
    final ConfirmOrderData data;

    SubmitOrderClickListener(CCreatOrderActivity activity, ConfirmOrderData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        activity.couponId = data.finalPrice;
        activity.remark = activity.getGoodsIdsParam();
        activity.submitOrder();
    }
}
