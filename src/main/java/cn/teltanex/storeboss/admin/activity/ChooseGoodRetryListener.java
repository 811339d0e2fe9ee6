/*
 * Retry button for the goods chooser: a click asks the callback's activity to load the category
 * classes again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ChooseGoodRetryListener implements View.OnClickListener {

    final ChooseGoodCallback callback;

    ChooseGoodRetryListener(ChooseGoodCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.chooseActivity.loadClasses();
    }
}
