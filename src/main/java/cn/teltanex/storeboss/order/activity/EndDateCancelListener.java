/*
 * Handles the cancel button of the end-date dialog by passing true to
 * NumberFormatUtils.setShowing, the same flag the pick listener passes when it accepts a date.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class EndDateCancelListener implements DialogInterface.OnClickListener {
    private final CIncomeAndAmountActivity activity;

    EndDateCancelListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
