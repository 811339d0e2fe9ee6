/*
 * Negative-button handler of the date dialog: it only passes the dialog to
 * NumberFormatUtils.setShowing with true. The confirm handler passes the same value when it
 * accepts a date.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

import android.content.DialogInterface;

class DatePickerCancelListener implements DialogInterface.OnClickListener {
    final DatePickerClickListener owner;

    DatePickerCancelListener(DatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
