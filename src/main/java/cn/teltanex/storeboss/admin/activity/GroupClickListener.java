/*
 * Handles taps on a first-level category in the goods chooser. A newly tapped group becomes
 * selectedIndex, its first child is marked selected, and goods load for that child's cid and the
 * group's type.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.lidroid.xutils.util.LogUtils;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final ChooseGoodCallback callback;

    GroupClickListener(ChooseGoodCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        //记录
        LogUtils.e("test==1=groupPos==" + callback.chooseActivity.selectedIndex + "==groupPosition==" + groupPosition);
        if (callback.chooseActivity.selectedIndex == groupPosition) {
            // Returning true consumes the tap, so tapping the current group neither reloads the
            // goods nor collapses the group.
            return true;
        } else {
            callback.chooseActivity.selectedIndex = groupPosition;
            callback.chooseActivity.updateSelection(callback.chooseActivity.selectedGood.getClass1(), groupPosition, 0);

            // Reads child 0, so every group needs at least one second-level child.
            String val1 = callback.chooseActivity.selectedGood.getClass1().get(callback.chooseActivity.selectedIndex).class2.get(0).cid;
            String val2 = callback.chooseActivity.selectedGood.getClass1().get(callback.chooseActivity.selectedIndex).type;
            callback.chooseActivity.loadGoods(val1, val2);

            // Returning false lets the list expand the group as usual.
            return false;
        }
    }
}
