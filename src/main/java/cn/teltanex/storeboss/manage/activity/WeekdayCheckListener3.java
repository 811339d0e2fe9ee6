/*
 * Click handler in the weekday dialog that flips weekday 3 and shows the new state on its
 * checkbox.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.CheckBox;

/** 星期选项被点击，切换选中状态. */
class WeekdayCheckListener3 implements View.OnClickListener {
    final StoreEditActivity activity;
    final CheckBox          checkBox;

    WeekdayCheckListener3(StoreEditActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // weekdaySelected[3] is the value WeekdaySelectionConfirmListener reads when the dialog is
        // confirmed; the checkbox only displays it.
        activity.weekdaySelected[3] = !activity.weekdaySelected[3];
        checkBox.setChecked(activity.weekdaySelected[3]);
    }
}
