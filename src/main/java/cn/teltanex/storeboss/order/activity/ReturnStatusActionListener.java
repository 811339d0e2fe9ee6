/*
 * Click handler for the secondary button of BReturnMoneyStatusActivity, acting on the button's
 * current label. "返回首页" opens MainActivity. "取消订单" sends a signed cancel request for the
 * activity's orderSn, answered by CancelOrderCallback. Any other label does nothing.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

/**
 * 状态按钮操作监听器
 */
class ReturnStatusActionListener implements View.OnClickListener {
    final BReturnMoneyStatusActivity activity;

    ReturnStatusActionListener(BReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 按钮为“返回首页”时，返回首页
        if (activity.btnSecondary.getText().toString().equals("返回首页")) {
            // The status screen is not finished on this path, unlike a successful cancel.
            Intent intent = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent);
        } else if (activity.btnSecondary.getText().toString().equals("取消订单")) {
            // 取消订单
            String cancelUrl = ApiUrls.buildSignedUrl(ApiUrls.cancelArriveOrderUrl, activity.orderSn);
            activity.sendGet(cancelUrl, new CancelOrderCallback(this));
        }
    }
}
