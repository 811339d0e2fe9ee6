/*
 * On a tap, moves the cursor to the end of SearchLocationActivity's search text, asks the input
 * method to show the soft keyboard for the box, and gives the box focus.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchFocusClickListener implements View.OnClickListener {

    final SearchLocationActivity activity;

    SearchFocusClickListener(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Selection.setSelection(activity.searchEdit.getText(), activity.searchEdit.getText().toString().length());
        // Focus is cleared here and requested again after showSoftInput, so the search box ends up
        // focused.
        activity.searchEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.searchEdit, 0);
        activity.searchEdit.requestFocus();
        if (activity.searchEdit.getText().equals("")) {
        }
    }
}
