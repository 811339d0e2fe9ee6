/*
 * Click handler that finishes SelectOrderActivity directly, without calling confirmFilter or
 * touching any filter field first.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class SelectOrderCloseListener implements View.OnClickListener {

    final SelectOrderActivity activity; // 显式保存外部类引用

    SelectOrderCloseListener(final SelectOrderActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }
}
