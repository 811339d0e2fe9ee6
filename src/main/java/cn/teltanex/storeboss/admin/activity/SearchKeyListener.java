/*
 * Starts the store search when Enter is pressed down in the search box, returning submitSearch's
 * result as whether the key was consumed.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

	final AdminChooseStoreActivity activity;
	
	SearchKeyListener(AdminChooseStoreActivity adminchoosestoreactivity) {
        super();
        activity = adminchoosestoreactivity;
    }
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// getAction() == 0 is ACTION_DOWN, so key-up events and every other key return false and
		// go on to default handling.
		return keyCode == KeyEvent.KEYCODE_ENTER & event.getAction() == 0? activity.submitSearch(): false;
	}
	
}
