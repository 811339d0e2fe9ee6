/*
 * Keeps at most one first-level category open in the goods chooser: when a group expands, every
 * other group in the class adapter is collapsed.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final ChooseGoodCallback callback;

    GroupExpandListener(ChooseGoodCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        //收起其他分组
        for (int i = 0; i < callback.chooseActivity.classAdapter.getGroupCount(); i++) {
            if (groupPosition != i) {
                callback.chooseActivity.expandableList.collapseGroup(i);
            }
        }
    }
}
