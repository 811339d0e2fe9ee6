/*
 * Starts a ticket upload for one row. It saves the row position in PrefsHelper under
 * post_ticket_click_position, then shows the activity's photoPicker.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

class PostTicketClickListener implements View.OnClickListener {
    final YBBuyListActivity.YBBuyListAdapter adapter;
    final int position;

    PostTicketClickListener(YBBuyListActivity.YBBuyListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The cast that follows requires the adapter's context to be a YBBuyListActivity; any
        // other context throws ClassCastException.
        PrefsHelper.putInt("post_ticket_click_position", position);
        ((YBBuyListActivity) adapter.context).photoPicker.show();
    }
}
