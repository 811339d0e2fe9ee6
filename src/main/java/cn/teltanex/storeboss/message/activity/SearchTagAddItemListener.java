/*
 * Adds the tapped search result to SearchTagActivity's selected tags, then syncs the confirm
 * button and the selected-tag grid with the new count. A tag is skipped when one with an equal
 * tagName is already selected, and the list is capped at 14.
 */
package cn.teltanex.storeboss.message.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SearchTagAddItemListener implements AdapterView.OnItemClickListener {
        final SearchTagActivity activity;
        
        SearchTagAddItemListener(SearchTagActivity activity) {
                this.activity = activity;
        }
        
        @SuppressLint("ResourceAsColor")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adding only while the size is below 14 caps the list at 14: at 13 one more fits,
                // and at 14 the toast shows instead.
                if (activity.selectedTags.size() < 14) {
                        boolean repeat = false;
                        // Tags are compared by tagName with equals, not by object identity.
                        for (int i = 0; i < activity.selectedTags.size(); i++) {
                                if (activity.selectedTags.get(i).tagName.equals(activity.searchResults.get(position).tagName)) {
                                        repeat = true;
                                }
                        }
                        if (!repeat) {
                                activity.selectedTags.add(activity.searchResults.get(position));
                        }
                        activity.selectedAdapter.notifyDataSetChanged();
                } else {
                        ToastUtils.showShort("标签最多勾选14个");
                }
                // This check runs after both branches, so the button is enabled and the grid shown
                // whenever at least one tag is selected.
                if (activity.selectedTags.size() == 0) {
                        activity.confirmButton.setTextColor(Color.parseColor("#66ffffff"));
                        activity.confirmButton.setClickable(false);
                        activity.selectedGrid.setVisibility(View.GONE);
                } else {
                        activity.confirmButton.setTextColor(Color.parseColor("#ffffff"));
                        activity.confirmButton.setClickable(true);
                        activity.selectedGrid.setVisibility(View.VISIBLE);
                }
        }
}
