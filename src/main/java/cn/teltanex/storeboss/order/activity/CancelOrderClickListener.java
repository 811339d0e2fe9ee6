/*
 * Lets one button on CReturnOrderStatusActivity serve two actions, chosen by the button's current
 * label text.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class CancelOrderClickListener implements View.OnClickListener {
    final CReturnOrderStatusActivity activity;

    CancelOrderClickListener(CReturnOrderStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Labels are matched exactly, and any other text makes the click do nothing. "返回首页" opens
        // MainActivity without finishing this screen.
        if (this.activity.secondaryButton.getText().toString().equals("返回首页")) {
            Intent intent = new Intent(this.activity.activityContext, MainActivity.class);
            this.activity.startActivity(intent);
        } else if (this.activity.secondaryButton.getText().toString().equals("取消订单")) {
            // "取消订单" signs the cancel URL with the activity's orderSn and sends it through the
            // activity's sendGet. CancelOrderCallback2 handles the reply.
            String url = ApiUrls.buildSignedUrl(ApiUrls.cancelArriveOrderUrl, this.activity.orderSn);
            this.activity.sendGet(url, new CancelOrderCallback2(this));
        }
    }
}
