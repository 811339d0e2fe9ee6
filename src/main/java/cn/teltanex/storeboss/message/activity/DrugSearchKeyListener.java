/*
 * Starts a drug search when Enter is pressed in the view this listener is attached to.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.KeyEvent;
import android.view.View;

class DrugSearchKeyListener implements View.OnKeyListener {
    final ChooseDrugActivity activity;

    DrugSearchKeyListener(ChooseDrugActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down of Enter counts, so one press searches once; its return value decides
        // whether the key is consumed, and other keys fall through.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            return activity.searchFromKeyboard();
        }

        return false;
    }
}
