/*
 * Puts the user into the store search field of SearchStorePromotionActivity when the search area
 * is tapped: it shows the soft keyboard for searchEdit and gives that field focus.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusClickListener implements View.OnClickListener {

	final SearchStorePromotionActivity activity;

	SearchFocusClickListener(SearchStorePromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager inputManager = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 asks for the keyboard with no extra show options.
		inputManager.showSoftInput(activity.searchEdit, 0);
		activity.searchEdit.requestFocus();
		if (activity.searchEdit.getText().equals("")) {

		}

	}

}
