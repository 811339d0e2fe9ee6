/*
 * Forwards a click on an order row to the adapter's listener, passing the row index fixed when
 * this listener was built.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

class COrderClickListener implements View.OnClickListener {
    final COrderListAdapter adapter;
    final int position;
    COrderClickListener(COrderListAdapter adapter, int position)
    {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPositionClick(position);
    }
}
