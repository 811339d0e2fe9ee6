/*
 * After each edit of the search field, runs a tag search, or hides the search views when the field
 * is blank.
 */
package cn.teltanex.storeboss.message.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;

class SearchTagTextWatcher implements TextWatcher {
        final SearchTagActivity activity;
        
        SearchTagTextWatcher(SearchTagActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
                
        }
        
        @Override
        public void afterTextChanged(Editable s) {
                // The field is read again and trimmed instead of using s, so "   " counts as blank
                // and hides both the container and the result list.
                if ("".equals(activity.searchInput.getText().toString().trim())) {
                        LogUtils.e("afterTextChanged=====0");
                        activity.selectedContainer.setVisibility(View.GONE);
                        activity.resultList.setVisibility(View.GONE);
                        
                } else {
                        LogUtils.e("afterTextChanged=====>0");
                        activity.selectedContainer.setVisibility(View.GONE);
                        // The trimmed text is sent, so " ab " searches for "ab", and every
                        // non-blank edit starts a new request.
                        activity.searchTags(activity.searchInput.getText().toString().trim());
                }
        }
}
