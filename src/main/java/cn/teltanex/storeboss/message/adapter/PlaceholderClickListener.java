/*
 * Click handler with an empty onClick. Attaching it consumes taps on the view without any action.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    PlaceholderClickListener(MessageAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View v) {
    }
}
