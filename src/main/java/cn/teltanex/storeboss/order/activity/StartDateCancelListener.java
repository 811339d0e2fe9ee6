/*
 * Handles the cancel button of the start-date dialog by passing true to
 * NumberFormatUtils.setShowing, as the pick listener does when it accepts a date.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class StartDateCancelListener implements DialogInterface.OnClickListener {
    private final CIncomeAndAmountActivity activity;

    StartDateCancelListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
