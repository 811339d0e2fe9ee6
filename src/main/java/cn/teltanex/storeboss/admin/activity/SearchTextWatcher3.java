/*
 * Watches the goods chooser's search box; of the three callbacks, only onTextChanged does any
 * work.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.lidroid.xutils.util.LogUtils;

class SearchTextWatcher3 implements TextWatcher {

    final AdminChooseGoodActivity activity;

    SearchTextWatcher3(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When the field's trimmed text is not blank, this builds an intent for
        // AdminSearchGoodActivity. The intent holds the trimmed text as content, the storeId, and
        // the selectGift and selectGroup flags copied from the activity's own launch intent (each
        // false when absent). The text is read from the field itself rather than from s.
        if (!"".equals(activity.searchEdit.getText().toString().trim())) {
            LogUtils.e("afterTextChanged=====0");
            Intent intent = new Intent(activity.context3, AdminSearchGoodActivity.class);
            intent.putExtra("content", activity.searchEdit.getText().toString().trim());
            intent.putExtra("selectGift", activity.getIntent().getBooleanExtra("selectGift", false));
            intent.putExtra("selectGroup", activity.getIntent().getBooleanExtra("selectGroup", false));
            intent.putExtra("storeId", activity.storeId);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
