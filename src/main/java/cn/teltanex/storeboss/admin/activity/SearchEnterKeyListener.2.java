package cn.teltanex.storeboss.admin.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter key-down runs onSearchKey() and returns its result. Other keys are not consumed.
 */
class SearchEnterKeyListener implements View.OnKeyListener {

	final SearchStorePromotionActivity activity;

	SearchEnterKeyListener(SearchStorePromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER & event.getAction() == KeyEvent.ACTION_DOWN) {
			return activity.onSearchKey();
		}
		return false;
	}

}
