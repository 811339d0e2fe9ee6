/*
 * Click handler in the weekday dialog that flips weekday 4 and shows the new state on its
 * checkbox.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.CheckBox;

/** 星期选项被点击，切换选中状态. */
class WeekdayCheckListener4 implements View.OnClickListener {
    final StoreEditActivity activity;
    final CheckBox          checkBox;

    WeekdayCheckListener4(StoreEditActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // weekdaySelected[4] is the value WeekdaySelectionConfirmListener reads when the dialog is
        // confirmed; the checkbox only displays it.
        activity.weekdaySelected[4] = !activity.weekdaySelected[4];
        checkBox.setChecked(activity.weekdaySelected[4]);
    }
}
