/*
 * Cancel-button handler for the start-date dialog built by StartDatePickClickListener. It only
 * calls NumberFormatUtils.setShowing with true.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class StartDateCancelListener4 implements DialogInterface.OnClickListener {
    final StartDatePickClickListener outer;

    StartDateCancelListener4(StartDatePickClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
