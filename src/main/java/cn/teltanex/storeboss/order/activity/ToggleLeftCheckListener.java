/*
 * Click handler that inverts onlineCheckBox's checked state on each click, so two clicks return it
 * to where it started.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ToggleLeftCheckListener implements View.OnClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用

    ToggleLeftCheckListener(final SelectOrderActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.onlineCheckBox.setChecked(!activity.onlineCheckBox.isChecked());
    }
}
