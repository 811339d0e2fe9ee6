/*
 * Click handler whose onClick does nothing. Setting it still makes the view clickable, so taps are
 * absorbed with no effect.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final AdminChooseStoreActivity activity;

    EmptyClickListener(AdminChooseStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
