/*
 * Hides the soft keyboard, then calls loadExpressCompanies on CSaveExpressInfoActivity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class SaveExpressClickListener implements View.OnClickListener {
    final CSaveExpressInfoActivity activity;

    SaveExpressClickListener(CSaveExpressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.hideKeyboard();
        this.activity.loadExpressCompanies();
    }
}
