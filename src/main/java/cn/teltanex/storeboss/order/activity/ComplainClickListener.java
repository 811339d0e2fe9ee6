/*
 * Click handler that asks CloseOrderDetailActivity to cancel the application identified by the
 * complainId in the data's reviewOrderDetail; the data is fixed when the listener is built.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.CloseOrderData;

class ComplainClickListener implements android.view.View.OnClickListener {
    final CloseOrderDetailActivity activity;
    final CloseOrderData data;

    ComplainClickListener(CloseOrderDetailActivity activity, CloseOrderData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        this.activity.cancelApply(this.data.reviewOrderDetail.complainId);
    }
}
