/*
 * Retry action for the error view shown when a successful goods response parses to null: a click
 * runs loadGoods again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class NoGoodsFirstRetryListener implements View.OnClickListener { // no goods response
    private final GoodsListCallback owner;

    NoGoodsFirstRetryListener(GoodsListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadGoods();
    }
}
