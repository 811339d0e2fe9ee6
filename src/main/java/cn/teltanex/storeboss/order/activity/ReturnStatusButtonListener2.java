/*
 * Handles the primary button of CReturnOrderStatusActivity. With the label "继续下单" it opens
 * CGoodsListActivity with clearTopC "1" and then finishes; any other label only finishes the
 * screen.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class ReturnStatusButtonListener2 implements View.OnClickListener {
    final CReturnOrderStatusActivity activity;

    ReturnStatusButtonListener2(CReturnOrderStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.primaryButton.getText().equals("继续下单")) {
            Intent intent = new Intent(this.activity.activityContext, CGoodsListActivity.class);
            intent.putExtra("clearTopC", "1");
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.finish();
        }
    }
}
