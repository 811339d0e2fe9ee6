/*
 * Click handler that only calls StoreBuyBListActivity.search; any filter state the search uses is
 * read by the activity, not by this listener.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ListActionClickListener implements View.OnClickListener {

    final StoreBuyBListActivity activity;

    ListActionClickListener(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
