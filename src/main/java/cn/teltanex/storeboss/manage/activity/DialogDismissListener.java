/*
 * Dialog button handler for OrdersAcceptSettingTimeActivity that only passes the clicked dialog,
 * together with true, to NumberFormatUtils.setShowing. TimeRangeConfirmListener passes true for a
 * valid range and false for an invalid one.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;

    DialogDismissListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity) {
        this.activity = ordersAcceptSettingTimeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
