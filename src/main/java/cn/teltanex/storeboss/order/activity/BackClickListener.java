/*
 * Click handler that goes through the ConfirmOrderCallback to its activity and calls loadOrderData
 * to fetch the order data again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ConfirmOrderCallback activity; // 显式保存外部类引用

    BackClickListener(final ConfirmOrderCallback activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activity.loadOrderData();
    }
}
