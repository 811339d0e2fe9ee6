/*
 * Toggles certChecked[0] and its checkbox. Turning it on also clears certChecked[1] and the other
 * checkbox, which mirrors ToggleExclusiveSecondListener so that these clicks never leave both on.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class ToggleExclusiveFirstListener implements View.OnClickListener {
    ToggleExclusiveFirstListener(EmployeeAddYaoDian activity, CheckBox firstBox, CheckBox secondBox) {
        this.activity = activity;
        this.checkBox = firstBox;
        this.otherCheckBox = secondBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    final CheckBox otherCheckBox;

    @Override
    public void onClick(View v) {
        activity.certChecked[0] = !activity.certChecked[0];
        checkBox.setChecked(activity.certChecked[0]);
        // Turning it off leaves the other box and certChecked[1] unchanged.
        if (activity.certChecked[0]) {
            otherCheckBox.setChecked(false);
            activity.certChecked[1] = false;
        }
    }
}
