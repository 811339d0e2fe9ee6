/*
 * Empty click handler. Setting it still marks the view clickable, so taps are consumed without
 * effect.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    NoOpClickListener(MessageAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View v) {
    }
}
