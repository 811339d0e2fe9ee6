/*
 * Click handler that only calls showReasonDialog on its CloseOrderApplyActivity, letting the user
 * pick a close reason.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class CloseOrderSubmitClickListener implements View.OnClickListener {
    final CloseOrderApplyActivity activity;

    CloseOrderSubmitClickListener(CloseOrderApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReasonDialog();
    }
}
