/*
 * Removes the tapped tag from SearchTagActivity's selected tags, then syncs the confirm button and
 * the selected-tag grid with what is left.
 */
package cn.teltanex.storeboss.message.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

class SearchTagRemoveItemListener implements AdapterView.OnItemClickListener {
        final SearchTagActivity activity;
        
        SearchTagRemoveItemListener(SearchTagActivity activity) {
                this.activity = activity;
        }
        
        @SuppressLint("ResourceAsColor")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes selectedTags directly, so the grid's adapter must show that
                // list in the same order; a stale position throws IndexOutOfBoundsException.
                activity.selectedTags.remove(position);
                activity.selectedAdapter.notifyDataSetChanged();
                // Removing the last tag disables confirm and hides the grid. With 3 tags, one
                // removal leaves 2 and both stay active.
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
