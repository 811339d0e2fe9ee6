/*
 * Retry action for the error view shown when the goods response is not a success: a click runs
 * loadGoods again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class NoGoodsRetryListener implements View.OnClickListener { // no goods response
    private final GoodsListCallback owner;

    NoGoodsRetryListener(GoodsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadGoods();
    }
}
