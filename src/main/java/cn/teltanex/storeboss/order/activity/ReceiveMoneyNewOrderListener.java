/*
 * Click handler on BReceiveMoneyActivity that sets the clear state to "1" and then opens
 * StoreBuyBActivity. It never calls finish, so the current activity stays open.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class ReceiveMoneyNewOrderListener implements View.OnClickListener {
    final BReceiveMoneyActivity activity;

    ReceiveMoneyNewOrderListener(BReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.activityContext, StoreBuyBActivity.class);
        activity.setBClearState("1");
        activity.startActivity(intent);
    }
}
