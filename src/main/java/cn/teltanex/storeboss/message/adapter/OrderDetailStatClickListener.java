/*
 * Click handler that only records the order-detail tracking event with an empty parameter. It
 * opens no screen itself.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class OrderDetailStatClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    OrderDetailStatClickListener(MessageAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.initTrackingWithParams(adapter.context, "查看订单详情点击量", "");
    }
}
