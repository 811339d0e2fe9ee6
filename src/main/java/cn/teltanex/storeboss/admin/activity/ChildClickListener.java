/*
 * Handles taps on a second-level category row of the goods chooser. If the tapped child is not
 * already selected, it becomes the selection and the goods are reloaded for that child's cid and
 * its parent group's type.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.lidroid.xutils.util.LogUtils;

class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final ChooseGoodCallback callback;

    ChildClickListener(ChooseGoodCallback callback) {
        this.callback = callback;
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        LogUtils.e("test==2=groupPosition==" + groupPosition + "==childPosition==" + childPosition);
        //与点击一级菜单逻辑一样
        //记录值
        if (!"1".equals(callback.chooseActivity.selectedGood.getClass1().get(groupPosition).class2.get(childPosition).selected)) {
            callback.chooseActivity.updateSelection(callback.chooseActivity.selectedGood.getClass1(), groupPosition, childPosition);

            String val1 = callback.chooseActivity.selectedGood.getClass1().get(groupPosition).class2.get(childPosition).cid;
            String val2 = callback.chooseActivity.selectedGood.getClass1().get(groupPosition).type;
            callback.chooseActivity.loadGoods(val1, val2);
        }
        // Returning false leaves the click unconsumed.
        return false;
    }
}
