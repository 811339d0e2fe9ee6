/*
 * Click handler that brings up the soft keyboard for the tag search field and gives that field
 * focus.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchTagFocusListener implements View.OnClickListener {
        final SearchTagActivity activity;
        
        SearchTagFocusListener(SearchTagActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onClick(View v) {
                //强制显示键盘
                InputMethodManager imm = (InputMethodManager) activity.searchInput.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The InputMethodManager comes from the field's own context, and flag 0 asks for
                // the keyboard with no extra show options.
                imm.showSoftInput(activity.searchInput, 0);
                //使EditText触发一次获取焦点事件
                activity.searchInput.requestFocus();
                if (activity.searchInput.getText().equals("")) {
                }
                
        }
}
