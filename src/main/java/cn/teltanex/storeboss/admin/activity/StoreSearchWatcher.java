/*
 * Reacts to every text change in AdminChooseStoreActivity's search box. Non-empty trimmed text
 * goes to AdminChooseStoreActivity.access$4000; empty trimmed text only hides the top bar. It
 * reads the EditText directly instead of the s argument and works in onTextChanged, so each typed
 * character triggers another call.
 */
package cn.teltanex.storeboss.admin.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lidroid.xutils.util.LogUtils;

class StoreSearchWatcher implements TextWatcher {
	
	final AdminChooseStoreActivity activity;
	
	StoreSearchWatcher(AdminChooseStoreActivity adminchoosestoreactivity) {
        super();
        activity = adminchoosestoreactivity;
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text made only of whitespace trims to "" and counts as empty here.
		if (("").equals(activity.searchEdit.getText().toString().trim())) {
			LogUtils.e("afterTextChanged=====0");
			activity.hideTopBar();
			return;
		} else {
			LogUtils.e("afterTextChanged=====>0");
			AdminChooseStoreActivity.access$4000(activity, activity.searchEdit.getText().toString().trim());
		}
	}

	@Override
	public void afterTextChanged(Editable s){
		
	}
	
}
