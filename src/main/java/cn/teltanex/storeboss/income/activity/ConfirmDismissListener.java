/*
 * Dialog button handler with the same body as the cancel handler. It passes true to
 * NumberFormatUtils.setShowing for the dialog whose button was pressed, whatever button index
 * arrives.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

    class ConfirmDismissListener implements DialogInterface.OnClickListener {
        final CStoreIncomeActivity activity;

        ConfirmDismissListener(CStoreIncomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            NumberFormatUtils.setShowing(dialog, true);
        }
    }
