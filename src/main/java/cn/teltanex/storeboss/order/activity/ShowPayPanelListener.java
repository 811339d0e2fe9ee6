/*
 * Makes the refresh and share views of CReceiveMoneyActivity visible; HidePayPanelListener hides
 * exactly these two.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ShowPayPanelListener implements View.OnClickListener {
    final CReceiveMoneyActivity activity;

    ShowPayPanelListener(CReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshView.setVisibility(View.VISIBLE);
        activity.shareView.setVisibility(View.VISIBLE);
    }
}
