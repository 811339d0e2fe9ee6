/*
 * Toggles tagChecked[5], sets the given checkbox to match, and records the value as the
 * "isMaizhongyao" request parameter: "1" when on and "0" when off.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class ToggleMaizhongyaoListener implements View.OnClickListener {
    ToggleMaizhongyaoListener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        // The array is flipped first, so the checkbox follows the stored state.
        activity.tagChecked[5] = !activity.tagChecked[5];
        checkBox.setChecked(activity.tagChecked[5]);
        activity.putParam("isMaizhongyao", activity.tagChecked[5] ? "1" : "0");
    }
}
