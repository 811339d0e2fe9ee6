/*
 * A click listener for StoreDetailActivity whose onClick does nothing. Attaching it still makes
 * the view clickable, so taps are taken without any action.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class StoreDetailBlankClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    StoreDetailBlankClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // do nothing
    }
}
