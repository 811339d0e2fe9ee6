/*
 * Toggles entry 6 of the activity's selectedDays array on each click and copies the new value to
 * the given check box.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.CheckBox;

class OrderTimeToggle6Listener implements View.OnClickListener {
    final OrdersAcceptSettingTimeActivity activity;
    final CheckBox checkBox;

    OrderTimeToggle6Listener(OrdersAcceptSettingTimeActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // The array holds the state, not the box, so the box is set from the flipped value rather
        // than read back.
        activity.selectedDays[6] = !activity.selectedDays[6];
        checkBox.setChecked(activity.selectedDays[6]);
    }
}
