/*
 * Confirms the weekday picker. It requires at least one of the seven selectedDays flags, then
 * writes the chosen indexes to acceptDays and the text from describeDays to dayText. With nothing
 * chosen it reopens the picker instead of closing.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class DayPickConfirmListener implements DialogInterface.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;

    DayPickConfirmListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity) {
        this.activity = ordersAcceptSettingTimeActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean anySelected = false;
        for (int i = 0; i < 7; i++) {
            if (activity.selectedDays[i]) {
                anySelected = true;
            }
        }
        if (!anySelected) {
            activity.showDayPicker();
            ToastUtils.showShort("请选择日期");
            return;
        }
        dialog.dismiss();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (activity.selectedDays[i]) {
                sb.append(i + ",");
            }
        }
        // Indexes are joined with a trailing comma that is then cut off; e.g. days 0, 2 and 4 give
        // "0,2,4," and then "0,2,4". The earlier check guarantees the builder is never empty here.
        activity.acceptDays = sb.toString().substring(0, sb.toString().length() - 1);
        String daysText = activity.describeDays(activity.selectedDays);
        if ("".equals(daysText)) {
            activity.dayText.setText("");
            return;
        }
        if ("1".equals(daysText)) {
            activity.dayText.setText("");
            return;
        }
        activity.dayText.setText(daysText);
    }
}
