/*
 * Handles a tap on a top category in the multi chooser. Tapping the group already at selectedIndex
 * is swallowed. Any other group becomes the selection, with its first subcategory marked and that
 * subcategory's goods loaded.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.ExpandableListView;

import cn.teltanex.storeboss.admin.entity.Class1;

import com.lidroid.xutils.util.LogUtils;

class GoodGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ChooseGoodCallback callback;

    GoodGroupClickListener(ChooseGoodCallback chooseGoodCallback) {
        this.callback = chooseGoodCallback;
    }

    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        LogUtils.e("test==1=groupPos==" + this.callback.activity.selectedIndex + "==groupPosition==" + groupPosition);
        // Returning true consumes the click, so the list neither expands nor collapses the current
        // group.
        if (this.callback.activity.selectedIndex == groupPosition) {
            return true;
        }
        this.callback.activity.selectedIndex = groupPosition;
        this.callback.activity.setSelection(this.callback.activity.chosenEntity.getClass1(), groupPosition, 0);
        // Uses class2.get(0), so every group must have at least one subcategory here.
        this.callback.activity.loadGoodsByFilter(((Class1) this.callback.activity.chosenEntity.getClass1().get(groupPosition)).class2.get(0).cid, ((Class1) this.callback.activity.chosenEntity.getClass1().get(groupPosition)).type);
        return false;
    }
}
