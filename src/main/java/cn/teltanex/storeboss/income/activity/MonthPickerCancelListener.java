/*
 * Negative-button handler for the month picker dialog. It passes true to
 * NumberFormatUtils.setShowing for that dialog and changes no state in the bill activity it can
 * reach.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

    class MonthPickerCancelListener implements DialogInterface.OnClickListener {
        final ShowMonthPickerClickListener owner;

        MonthPickerCancelListener(ShowMonthPickerClickListener showMonthPickerClickListener) {
            owner = showMonthPickerClickListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            NumberFormatUtils.setShowing(dialog, true);
        }
    }
