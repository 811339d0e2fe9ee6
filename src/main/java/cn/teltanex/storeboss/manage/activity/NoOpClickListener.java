/*
 * Ignores every click; assigning it makes a view clickable while tapping it does nothing.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final StoreModelActivity activity;

    NoOpClickListener(StoreModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) { }
}
