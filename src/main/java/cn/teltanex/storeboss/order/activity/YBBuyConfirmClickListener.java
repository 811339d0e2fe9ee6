/*
 * Moves on to order confirmation only when the goods list holds at least one item. It sets the
 * activity's clear state to "0", passes lastScanCode as the extra "number" and starts
 * YBConfirmOrderActivity with request code 2018. With an empty list it only shows a toast saying
 * no goods are selected.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class YBBuyConfirmClickListener implements View.OnClickListener {
    private final YBBuyActivity activity;

    YBBuyConfirmClickListener(YBBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (activity.goods.size() > 0) {
            activity.setYbClearState("0");
            Intent intent = new Intent(activity.activityContext, YBConfirmOrderActivity.class);
            intent.putExtra("number", activity.lastScanCode);
            activity.startActivityForResult(intent, 2018);
        } else {
            ToastUtils.showShort("您还没有选择商品");
        }
    }
}
