/*
 * Click listener whose onClick does nothing, giving a view a handler with no effect.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final MessageAdapter adapter;

    NoOpClickListener2(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
