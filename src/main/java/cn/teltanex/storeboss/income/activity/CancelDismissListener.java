/*
 * Dialog button handler for the income screen that passes true to NumberFormatUtils.setShowing for
 * the clicked dialog. It reads nothing from the activity it holds.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

    class CancelDismissListener implements DialogInterface.OnClickListener {
        final CStoreIncomeActivity activity;

        CancelDismissListener(CStoreIncomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            NumberFormatUtils.setShowing(dialog, true);
        }
    }
