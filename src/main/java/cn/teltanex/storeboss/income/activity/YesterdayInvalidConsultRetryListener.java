/*
 * Retry action for the error view shown after a non-success response; it calls loadConsults on the
 * callback's activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class YesterdayInvalidConsultRetryListener implements View.OnClickListener {
    final YesterdayInvalidConsultCallback callback;

    YesterdayInvalidConsultRetryListener(YesterdayInvalidConsultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadConsults();
    }
}
