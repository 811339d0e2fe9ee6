/*
 * Click handler that opens CloseOrderApplyActivity to edit an application, passing the activity's
 * orderId and the captured reviewOrderDetail as "editData".
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.order.entity.CloseOrderData;

class EditApplyClickListener implements android.view.View.OnClickListener {
    final CloseOrderDetailActivity activity;
    final CloseOrderData data;

    EditApplyClickListener(CloseOrderDetailActivity activity, CloseOrderData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, CloseOrderApplyActivity.class);
        intent.putExtra("orderId", this.activity.orderId);
        intent.putExtra("editData", this.data.reviewOrderDetail);
        // The reply reaches CloseOrderDetailActivity's onActivityResult under request code 1214.
        this.activity.startActivityForResult(intent, 1214);
    }
}
