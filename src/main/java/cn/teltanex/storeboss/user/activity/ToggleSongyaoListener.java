/*
 * Toggles tagChecked[3], sets the given checkbox to match, and records the value as the
 * "isSongyao" request parameter: "1" when on and "0" when off.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class ToggleSongyaoListener implements View.OnClickListener {
    ToggleSongyaoListener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        // The array is flipped first, so the checkbox follows the stored state.
        activity.tagChecked[3] = !activity.tagChecked[3];
        checkBox.setChecked(activity.tagChecked[3]);
        activity.putParam("isSongyao", activity.tagChecked[3] ? "1" : "0");
    }
}
