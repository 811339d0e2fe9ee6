/*
 * Dialog button handler that finishes ScanGoodsActivity when pressed; it does not touch the dialog
 * or any of the activity's state.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class ScanGoodsFinishClickListener implements DialogInterface.OnClickListener {

    final ScanGoodsActivity activity; // 显式保存外部类引用

    ScanGoodsFinishClickListener(final ScanGoodsActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
