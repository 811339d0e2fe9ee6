/*
 * A click only opens the list activity's rule dialog through showRuleDialog; it does not reload
 * any orders itself.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.view.View.OnClickListener;

class YBBuyListRefreshClickListener implements OnClickListener {
    private final YBBuyListActivity activity;

    YBBuyListRefreshClickListener(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.showRuleDialog();
    }
}
