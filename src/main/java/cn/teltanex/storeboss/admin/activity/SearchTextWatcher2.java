/*
 * Starts a store search on each edit of the search field of SearchStorePromotionActivity, or hides
 * the top bar when the field is blank.
 */
package cn.teltanex.storeboss.admin.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lidroid.xutils.util.LogUtils;

class SearchTextWatcher2 implements TextWatcher {

	final SearchStorePromotionActivity activity;

	SearchTextWatcher2(SearchStorePromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The field's current text is read and trimmed instead of using the change arguments. For
		// example, "  ab " searches for "ab", while "   " is treated as empty.
		if ("".equals(activity.searchEdit.getText().toString().trim())) {
			LogUtils.e("afterTextChanged=====0");
			activity.hideTopBar();
		} else {
			LogUtils.e("afterTextChanged=====>0");
			// Every non-blank change starts a new search, so typing "abc" starts three searches:
			// "a", "ab" and "abc".
			SearchStorePromotionActivity.startSearch(activity, activity.searchEdit.getText().toString().trim());
		}
	}

}
