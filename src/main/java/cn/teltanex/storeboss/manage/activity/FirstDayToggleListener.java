/*
 * Flips weekday flag 0 of the activity's selectedDays on each click and sets the given checkbox to
 * the new value, so the box mirrors the flag that DayPickConfirmListener later reads.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.CheckBox;

class FirstDayToggleListener implements View.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;
    final CheckBox buyCB;

    FirstDayToggleListener(OrdersAcceptSettingTimeActivity ordersAcceptSettingTimeActivity, CheckBox checkBox) {
        this.activity = ordersAcceptSettingTimeActivity;
        this.buyCB = checkBox;
    }

    @Override
    public void onClick(View view) {
        this.activity.selectedDays[0] = (!this.activity.selectedDays[0]);
        this.buyCB.setChecked(this.activity.selectedDays[0]);
    }
}
