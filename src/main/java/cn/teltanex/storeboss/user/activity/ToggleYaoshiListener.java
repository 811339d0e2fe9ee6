/*
 * Toggles tagChecked[1], sets the given checkbox to match, and records the value as the "isYaoshi"
 * request parameter: "1" when on and "0" when off.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class ToggleYaoshiListener implements View.OnClickListener {
    ToggleYaoshiListener(EmployeeAddYaoDian activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    @Override
    public void onClick(View view) {
        // The array is flipped first, so the checkbox follows the stored state.
        activity.tagChecked[1] = !activity.tagChecked[1];
        checkBox.setChecked(activity.tagChecked[1]);
        activity.putParam("isYaoshi", activity.tagChecked[1] ? "1" : "0");
    }
}
