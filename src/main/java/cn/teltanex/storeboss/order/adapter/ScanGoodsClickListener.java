/*
 * Forwards a click to the adapter's action.onAction with the row position fixed when this listener
 * was created.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

class ScanGoodsClickListener implements View.OnClickListener {
    final ScanGoodsAdapter adapter;
    final int position;

    ScanGoodsClickListener(ScanGoodsAdapter adapter,int position)
    {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        adapter.action.onAction(position);
    }
}
