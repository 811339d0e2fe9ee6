/*
 * Click handler that closes the print helper of its BPayOffLineActivity by calling dismiss on it;
 * it keeps no other state.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class BCloseListener implements View.OnClickListener {
    final BPayOffLineActivity activity;

    BCloseListener(BPayOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.printHelper.dismiss();
    }
}
