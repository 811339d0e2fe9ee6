/*
 * Handles the negative button of the weekday picker dialog in OrdersAcceptSettingTimeActivity. It
 * leaves selectedDays as they are and dismisses only when at least one of the seven days is set.
 * Otherwise it reopens the picker and asks for a day.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class DayPickCancelListener implements DialogInterface.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;

    DayPickCancelListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity) {
        this.activity = ordersAcceptSettingTimeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean anySelected = false;
        for (int i = 0; i < 7; i++) {
            if (this.activity.selectedDays[i]) {
                anySelected = true;
            }
        }
        if (!anySelected) {
            this.activity.showDayPicker();
            ToastUtils.showShort("请选择日期");
            return;
        }
        dialog.dismiss();
    }
}
