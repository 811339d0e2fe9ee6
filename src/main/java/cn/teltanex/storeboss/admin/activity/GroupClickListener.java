package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.lidroid.xutils.util.LogUtils;

/**
 * Switches to a top-level category and loads its first subcategory's goods.
 */
class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ChooseGoodCallBack callback;

    GroupClickListener(ChooseGoodCallBack callback) {
        this.callback = callback;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        //记录
        LogUtils.e("test==1=groupPos==" + callback.activity.selectedIndex + "==groupPosition==" + groupPosition);
        // Clicking the already selected group returns true, which consumes the click, so the group
        // neither collapses nor reloads.
        if (callback.activity.selectedIndex == groupPosition) {
            return true;
        } else {
            // Select the group's first child. Returning false lets the list expand the group;
            // GroupExpandListener then collapses the others.
            callback.activity.selectedIndex = groupPosition;
            callback.activity.updateSelection(callback.activity.selectedGood.getClass1(), groupPosition, 0);

            int val1 = callback.activity.selectedGood.getClass1().get(callback.activity.selectedIndex).class2.get(0).cid;
            String val2 = callback.activity.selectedGood.getClass1().get(callback.activity.selectedIndex).type;
            callback.activity.loadGoods(val1, val2);

            return false;
        }
    }
}
