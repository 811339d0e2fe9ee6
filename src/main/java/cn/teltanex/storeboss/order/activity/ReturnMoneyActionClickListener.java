/*
 * Click handler for the secondary button on the refund status screen. What it does depends on the
 * button's current label text, so the activity must set one of the two labels it knows. Any other
 * label does nothing.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;

class ReturnMoneyActionClickListener implements View.OnClickListener {
    final ReturnMoneyStatusActivity activity;

    ReturnMoneyActionClickListener(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The "返回首页" (back to home) label opens MainActivity; the status screen is not finished
        // here.
        if (activity.secondaryButton.getText().toString().equals("返回首页")) {
            Intent intent = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent);
        } else if (activity.secondaryButton.getText().toString().equals("取消订单")) {
            String url = ApiUrls.buildSignedUrl(ApiUrls.cancelArriveOrderUrl, activity.orderSn);
            activity.sendGet(url, new CancelOrderCallback(this));
        }
    }
}
