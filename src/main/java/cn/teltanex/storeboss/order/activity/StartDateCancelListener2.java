/*
 * Cancel button handler of the start-date dialog. It only passes true to
 * NumberFormatUtils.setShowing, the value used for accepted dates, and leaves every start field
 * unchanged.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class StartDateCancelListener2 implements DialogInterface.OnClickListener {

    final StartDatePickerListener listener; // 显式保存外部类引用

    StartDateCancelListener2(final StartDatePickerListener listener) { // 构造方法注入
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        NumberFormatUtils.setShowing(arg0, true);
    }
}
