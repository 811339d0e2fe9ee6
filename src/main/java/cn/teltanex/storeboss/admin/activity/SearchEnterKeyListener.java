package cn.teltanex.storeboss.admin.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Submits the search on the enter key, for the goods search or the store search screen.
 */
class SearchEnterKeyListener implements View.OnKeyListener {
    final AdminSearchGoodActivity activity;
    final SearchStorePromotionActivity storeActivity;

    SearchEnterKeyListener(AdminSearchGoodActivity activity) {
        this.activity = activity;
        this.storeActivity = null;
    }

    SearchEnterKeyListener(SearchStorePromotionActivity activity) {
        this.activity = null;
        this.storeActivity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter key-down on the store screen runs onSearchKey() and returns its result.
        if (storeActivity != null) {
            if (keyCode == KeyEvent.KEYCODE_ENTER & event.getAction() == KeyEvent.ACTION_DOWN) {
                return storeActivity.onSearchKey();
            }
            return false;
        }
        // 66 is the enter key, action 0 is key down
        if (keyCode != 66 || event.getAction() != 0) {
            return false;
        }
        // The return value tells the view whether the key was consumed.
        return this.activity.submitSearch();
    }
}
