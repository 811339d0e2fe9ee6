/*
 * Runs a goods search on every text change. Blank text after trimming only hides the top bar. Any
 * other text is stored trimmed in content before searchGoods is called, so each keystroke starts a
 * new search.
 */
package cn.teltanex.storeboss.admin.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lidroid.xutils.util.LogUtils;

class SearchTextWatcher implements TextWatcher {
    final AdminSearchGoodActivity activity;

    SearchTextWatcher(AdminSearchGoodActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if ("".equals(this.activity.searchEdit.getText().toString().trim())) {
            LogUtils.e("afterTextChanged=====0");
            this.activity.hideTopBar();
            return;
        }
        LogUtils.e("afterTextChanged=====>0");
        this.activity.content = this.activity.searchEdit.getText().toString().trim();
        this.activity.searchGoods();
    }

    public void afterTextChanged(Editable s) {
    }
}
