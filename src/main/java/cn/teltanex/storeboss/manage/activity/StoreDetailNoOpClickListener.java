/*
 * A click listener for StoreDetailActivity that ignores taps. Attaching it makes the view
 * clickable with no action.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class StoreDetailNoOpClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    StoreDetailNoOpClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // do nothing
    }
}
