/*
 * Toggles tagChecked[4], sets the given checkbox to match, and records the value as the
 * "isZhongyao" request parameter: "1" when on and "0" when off.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class ToggleZhongyaoListener implements View.OnClickListener {
    ToggleZhongyaoListener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        // The array is flipped first, so the checkbox follows the stored state.
        activity.tagChecked[4] = !activity.tagChecked[4];
        checkBox.setChecked(activity.tagChecked[4]);
        activity.putParam("isZhongyao", activity.tagChecked[4] ? "1" : "0");
    }
}
