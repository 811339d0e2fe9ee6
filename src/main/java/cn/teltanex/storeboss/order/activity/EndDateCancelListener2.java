/*
 * Cancel button handler of the end-date dialog. It only passes true to
 * NumberFormatUtils.setShowing, as the confirm handler does for accepted dates, and changes no
 * filter state.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class EndDateCancelListener2 implements DialogInterface.OnClickListener {

    final EndDatePickerListener listener; // 显式保存外部类引用

    EndDateCancelListener2(final EndDatePickerListener listener) { // 构造方法注入
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        NumberFormatUtils.setShowing(arg0, true);
    }
}
