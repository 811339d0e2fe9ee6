/*
 * Cancel listener for a ScanGoodsActivity dialog: when that dialog is cancelled, the whole
 * activity is finished rather than just the dialog closed.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class ScanGoodsCancelListener implements DialogInterface.OnCancelListener {

    final ScanGoodsActivity activity; // 显式保存外部类引用

    ScanGoodsCancelListener(final ScanGoodsActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
