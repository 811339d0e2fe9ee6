/*
 * Opens the end-date picker of CSearchOrderActivity through its showEndDatePicker; the click
 * submits nothing itself.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class SearchSubmitListener implements View.OnClickListener {
    final CSearchOrderActivity activity;

    SearchSubmitListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showEndDatePicker();
    }
}
