/*
 * Cancel-button handler for the end-date dialog built by EndDatePickClickListener. It only calls
 * NumberFormatUtils.setShowing with true.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class EndDateCancelListener4 implements DialogInterface.OnClickListener {
    final EndDatePickClickListener outer;

    EndDateCancelListener4(EndDatePickClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
