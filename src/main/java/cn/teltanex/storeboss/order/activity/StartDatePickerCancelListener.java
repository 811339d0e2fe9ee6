/*
 * Handles the cancel button of the start-date picker by passing the dialog to
 * NumberFormatUtils.setShowing with true; startTime, its label and backIcon stay as they were.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class StartDatePickerCancelListener implements DialogInterface.OnClickListener {
    final StartDatePickerClickListener owner;

    StartDatePickerCancelListener(StartDatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
