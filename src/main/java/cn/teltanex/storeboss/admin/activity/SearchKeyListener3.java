/*
 * Submits the goods chooser's search when Enter is pressed.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener3 implements View.OnKeyListener {

    final AdminChooseGoodActivity activity;

    SearchKeyListener3(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // submitSearch runs only on the Enter key-down event, and its result decides whether the
        // key is consumed; all other keys pass through.
        return (keyCode == KeyEvent.KEYCODE_ENTER) & (event.getAction() == KeyEvent.ACTION_DOWN) && activity.submitSearch();
    }
}
