/*
 * Cancel button of the start-date dialog. It only passes true to setShowing, the same value the
 * confirm listener uses for an accepted date, and leaves every filter field unchanged.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class StartDateCancelListener3 implements DialogInterface.OnClickListener {

    final StartDatePickerClickListener2 owner;

    StartDateCancelListener3(StartDatePickerClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
