/*
 * Toggles entry 5 of the activity's selectedDays array on each click and copies the new value to
 * the given check box.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.CheckBox;

class OrderTimeToggle5Listener implements View.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;
    final CheckBox checkBox;

    OrderTimeToggle5Listener(OrdersAcceptSettingTimeActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // The array holds the state, not the box, so the box is set from the flipped value rather
        // than read back.
        activity.selectedDays[5] = !activity.selectedDays[5];
        checkBox.setChecked(activity.selectedDays[5]);
    }
}
