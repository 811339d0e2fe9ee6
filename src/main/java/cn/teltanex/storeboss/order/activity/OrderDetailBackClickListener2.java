/*
 * Back-button handler for DDGOrderDetailActivity that finishes with RESULT_OK (-1) in both
 * branches. The "order_id" extra carries the activity's orderId when hasOrderChanged is set, and
 * an empty string otherwise.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class OrderDetailBackClickListener2 implements android.view.View.OnClickListener {
    final DDGOrderDetailActivity activity;

    OrderDetailBackClickListener2(DDGOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // hasOrderChanged is set by RefundSubmitCallback after a successful refund submission.
        if (this.activity.hasOrderChanged) {
            intent = new Intent();
            intent.putExtra("order_id", this.activity.orderId);
            this.activity.setResult(-1, intent);
            this.activity.finish();
        } else {
            intent = new Intent();
            intent.putExtra("order_id", "");
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }

    }
}
