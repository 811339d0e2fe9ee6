/*
 * Collapses every other group whenever one group of the multi chooser's category list expands.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.ExpandableListView;

class GoodGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final ChooseGoodCallback callback;

    GoodGroupExpandListener(ChooseGoodCallback chooseGoodCallback) {
        this.callback = chooseGoodCallback;
    }

    public void onGroupExpand(int groupPosition) {
        // keep only the expanded group open
        int i = 0;
        // The bound is read from the adapter on each pass. For example, with 4 groups and group 2
        // expanded, indices 0, 1 and 3 are collapsed.
        while (i < this.callback.activity.expandAdapter.getGroupCount()) {
            if (groupPosition != i) {
                this.callback.activity.categoryList.collapseGroup(i);
            }
            i++;
        }
    }
}
