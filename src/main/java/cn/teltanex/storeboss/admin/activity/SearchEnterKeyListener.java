package cn.teltanex.storeboss.admin.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Submits the search on the enter key.
 */
class SearchEnterKeyListener implements View.OnKeyListener {
    final AdminSearchGoodActivity activity;

    SearchEnterKeyListener(AdminSearchGoodActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 66 is the enter key, action 0 is key down
        if (keyCode != 66 || event.getAction() != 0) {
            return false;
        }
        // The return value tells the view whether the key was consumed.
        return this.activity.submitSearch();
    }
}
