/*
 * Handles a tap on a subcategory in the multi chooser. Unless the tapped child is already marked
 * selected, it marks that child as the selection and loads its goods.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.ExpandableListView;

import cn.teltanex.storeboss.admin.entity.Class1;

import com.lidroid.xutils.util.LogUtils;

class GoodChildClickListener implements ExpandableListView.OnChildClickListener {
    final ChooseGoodCallback callback;

    GoodChildClickListener(ChooseGoodCallback chooseGoodCallback) {
        this.callback = chooseGoodCallback;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        LogUtils.e("test==2=groupPosition==" + groupPosition + "==childPosition==" + childPosition);
        // A child whose selected field equals "1" is the current one. Tapping it again does no
        // reload.
        if (!"1".equals(((Class1) this.callback.activity.chosenEntity.getClass1().get(groupPosition)).class2.get(childPosition).selected)) {
            this.callback.activity.setSelection(this.callback.activity.chosenEntity.getClass1(), groupPosition, childPosition);
            this.callback.activity.loadGoodsByFilter(((Class1) this.callback.activity.chosenEntity.getClass1().get(groupPosition)).class2.get(childPosition).cid, ((Class1) this.callback.activity.chosenEntity.getClass1().get(groupPosition)).type);
        }
        // Returning false lets the list run its own child-click handling.
        return false;
    }
}
