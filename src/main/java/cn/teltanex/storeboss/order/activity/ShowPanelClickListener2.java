/*
 * Click handler that makes the refresh and cancel buttons visible on the receive-money screen,
 * undoing HidePanelClickListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ShowPanelClickListener2 implements View.OnClickListener {
    final ReceiveMoneyActivity activity;

    ShowPanelClickListener2(ReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.refreshButton.setVisibility(View.VISIBLE);
        activity.cancelButton.setVisibility(View.VISIBLE);

    }
}
