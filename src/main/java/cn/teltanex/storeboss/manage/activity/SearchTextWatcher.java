/*
 * Reacts to each edit in the search box once the edit is done: blank text, after trimming, clears
 * the results and shows the header, and any other text starts a new place search through
 * searchPoi.
 */
package cn.teltanex.storeboss.manage.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lidroid.xutils.util.LogUtils;

class SearchTextWatcher implements TextWatcher {

    SearchTextWatcher(SearchLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is read from activity.searchEdit rather than from the editable argument, so
        // this watcher belongs on that field.
        if ("".equals(activity.searchEdit.getText().toString().trim())) {
            // Removing the header first keeps it attached exactly once, however many times the box
            // is cleared.
            activity.resultList.removeHeaderView(activity.headerView);
            activity.resultList.addHeaderView(activity.headerView);
            LogUtils.e((new StringBuilder("afterTextChanged=====")).append(0).toString());
            activity.poiList.clear();
            activity.adapter.notifyDataSetChanged();
        } else {
            LogUtils.e((new StringBuilder("afterTextChanged=====>")).append(0).toString());
            activity.searchPoi();
        }
    }

    final SearchLocationActivity activity;
}
