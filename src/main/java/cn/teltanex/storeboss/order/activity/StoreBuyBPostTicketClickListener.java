/*
 * Saves the clicked row position in preferences under post_ticket_click_position and then shows
 * the list activity's photo helper, so the position is stored before any photo is chosen.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

class StoreBuyBPostTicketClickListener implements OnClickListener {
    private final StoreBuyBListAdapter adapter;
    int position;

    StoreBuyBPostTicketClickListener(StoreBuyBListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PrefsHelper.putInt("post_ticket_click_position", position);
        adapter.activity.photoHelper.show();
    }
}
