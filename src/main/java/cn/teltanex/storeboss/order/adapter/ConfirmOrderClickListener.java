/*
 * Sends a click to the adapter's action.onRemove with the row position fixed when this listener
 * was created.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

class ConfirmOrderClickListener implements View.OnClickListener {
    final ConfirmOrderAdapter adapter;
    final int position;

    ConfirmOrderClickListener(ConfirmOrderAdapter adapter,int position)
    {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.action.onRemove(position);
    }
}
