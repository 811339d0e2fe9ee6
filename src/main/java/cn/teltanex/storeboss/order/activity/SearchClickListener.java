/*
 * Opens the start-date picker of CSearchOrderActivity through its showStartDatePicker; the click
 * starts no search itself.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final CSearchOrderActivity activity;

    SearchClickListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showStartDatePicker();
    }
}
