/*
 * Click handler that always finishes BPayOffLineActivity. When the button shows the new-order
 * label, it first sets the clear state to "1" and opens StoreBuyBActivity.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class BNewOrderListener implements View.OnClickListener {
    final BPayOffLineActivity activity;

    BNewOrderListener(BPayOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.btnNewOrder.getText().equals("新生成购药单")) {
            Intent intent = new Intent(this.activity.activityContext, StoreBuyBActivity.class);
            this.activity.setBClearState("1");
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.finish();
        }
    }
}
