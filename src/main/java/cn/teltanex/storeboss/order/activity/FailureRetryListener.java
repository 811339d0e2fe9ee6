/*
 * Retry action for the view shown after a goods-list network failure: a click asks the activity to
 * load the goods again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class FailureRetryListener implements View.OnClickListener { // request failure
    private final GoodsListCallback owner;

    FailureRetryListener(GoodsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadGoods();
    }
}
