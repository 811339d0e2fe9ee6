/*
 * Click listener that forwards a click to an item action handler, passing the view it was built
 * for, the clicked view, the row position and the row data.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;

class ViewActionListener implements View.OnClickListener {
    final BaseListAdapter adapter;
    final View view;
    final Integer position;
    final Object data;
    final ItemActionListener handler;

    ViewActionListener(BaseListAdapter adapter, ItemActionListener handler,  View view, Integer position, Object data) {
        this.adapter = adapter;
        this.handler = handler;
        this.view = view;
        this.position = position;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        handler.onItemAction(view, v, position, data);
    }
}
