/*
 * Starts a POI search when Enter is pressed in SearchLocationActivity's search box. Before
 * searching it hides the keyboard and moves the cursor to the end of the text. Blank input shows a
 * toast instead, and the key is not consumed.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

class SearchEnterKeyListener implements View.OnKeyListener {

    final SearchLocationActivity activity;

    SearchEnterKeyListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
        // Only ACTION_DOWN is handled, so the ACTION_UP of the same press does not start a second
        // search.
        if ((arg1 == KeyEvent.KEYCODE_ENTER) & (arg2.getAction() == KeyEvent.ACTION_DOWN)) {
            LogUtils.e("KEYCODE_ENTER=======");
            if (StringUtils.isNotEmptyOrNull(activity.searchEdit.getText().toString(), true)) {
                activity.hideKeyboard();
                Selection.setSelection(activity.searchEdit.getText(), activity.searchEdit.getText().toString()
                        .length());
                activity.searchPoi();
                return true;
            } else {
                ToastUtils.showShort("搜索内容不能为空");
                // Returning false leaves the Enter event to the view's default handling.
                return false;
            }
        }
        return false;
    }
}
