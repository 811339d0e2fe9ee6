/*
 * Forwards the tapped row's position, fixed when the listener was created, to the activity's
 * confirmCheck; no list entry is touched here.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class RemoveGoodClickListener implements View.OnClickListener {
    final GoodsCheckListAdapter adapter;
    final int position;

    RemoveGoodClickListener(GoodsCheckListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.confirmCheck(this.position);
    }
}
