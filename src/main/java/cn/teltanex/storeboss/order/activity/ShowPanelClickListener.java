/*
 * Reveals the bottom bar by starting animation2op1 on it, making it visible, and hiding the
 * empty-state layout.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    ShowPanelClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.bottomBar.startAnimation(this.activity.animation2op1);
        this.activity.bottomBar.setVisibility(0);
        this.activity.emptyLayout.setVisibility(8);
    }
}
