/*
 * Hides the refresh and share views of CReceiveMoneyActivity; ShowPayPanelListener makes the same
 * two views visible again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class HidePayPanelListener implements View.OnClickListener {
    final CReceiveMoneyActivity activity;

    HidePayPanelListener(CReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshView.setVisibility(View.GONE);
        activity.shareView.setVisibility(View.GONE);
    }
}
