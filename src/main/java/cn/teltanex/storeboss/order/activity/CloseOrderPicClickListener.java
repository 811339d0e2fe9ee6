/*
 * Click handler that calls submitApply on its CloseOrderApplyActivity, so the view it is attached
 * to sends the close-order application.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class CloseOrderPicClickListener implements View.OnClickListener {
    final CloseOrderApplyActivity activity;

    CloseOrderPicClickListener(CloseOrderApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitApply();
    }
}
