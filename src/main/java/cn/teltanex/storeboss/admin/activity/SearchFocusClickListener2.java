/*
 * Tapping puts AdminChooseStoreActivity's search field in focus and asks the input method to show
 * the soft keyboard for it.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusClickListener2 implements View.OnClickListener {
    final AdminChooseStoreActivity activity;

    SearchFocusClickListener2(AdminChooseStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        (
                (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.searchEdit, 0);
        // Focus is requested after showSoftInput; flag 0 asks for neither implicit nor forced
        // display.
        activity.searchEdit.requestFocus();

        if (activity.searchEdit.getText().equals("")) {
        }
    }
}
