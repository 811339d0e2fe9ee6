package cn.teltanex.storeboss.admin.activity;

import android.widget.ExpandableListView;

/**
 * Keeps at most one category group open at a time.
 */
class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final ChooseGoodCallBack callback;

    GroupExpandListener(ChooseGoodCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        //收起其他分组
        for (int i = 0; i < callback.activity.classAdapter.getGroupCount(); i++) {
            // Every group except the one just expanded is collapsed.
            if (groupPosition != i) {
                callback.activity.expandableList.collapseGroup(i);
            }
        }
    }
}
