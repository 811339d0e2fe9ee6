/*
 * Retry action for the empty view shown after a network failure; it calls loadConsults on the
 * activity of the failed callback.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class YesterdayInvalidConsultFailRetryListener implements View.OnClickListener {
    final YesterdayInvalidConsultCallback callback;

    YesterdayInvalidConsultFailRetryListener(YesterdayInvalidConsultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadConsults();
    }
}
