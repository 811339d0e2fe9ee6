/*
 * Clear button for the goods chooser's search box: a click empties the text field and leaves the
 * goods list unchanged.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ClearSearchClickListener2 implements View.OnClickListener {//取消搜索

    final AdminChooseGoodActivity activity;

    ClearSearchClickListener2(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
