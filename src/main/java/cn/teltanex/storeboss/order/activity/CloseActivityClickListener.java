/*
 * Click handler that closes the return-goods process screen by calling finish on the activity it
 * was built with.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final ReturnGoodsProcessActivity activity;

    CloseActivityClickListener(ReturnGoodsProcessActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
