/*
 * Click handler that hides the refresh and cancel buttons on the receive-money screen;
 * ShowPanelClickListener2 makes the same pair visible again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {
    final ReceiveMoneyActivity activity;

    HidePanelClickListener(ReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.refreshButton.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);

    }
}
