/*
 * Toggles certChecked[1] and its checkbox. Turning it on also clears certChecked[0] and the other
 * checkbox, which mirrors ToggleExclusiveFirstListener.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;
import android.widget.CheckBox;

class ToggleExclusiveSecondListener implements View.OnClickListener {
    /**
     * The box this listener toggles comes first and the box it clears comes second, the reverse of
     * the first listener's call site order.
     */
    ToggleExclusiveSecondListener(EmployeeAddYaoDian activity, CheckBox secondBox, CheckBox firstBox) {
        this.activity = activity;
        this.checkBox = secondBox;
        this.otherCheckBox = firstBox;
    }

    final EmployeeAddYaoDian activity;

    final CheckBox checkBox;

    final CheckBox otherCheckBox;

    @Override
    public void onClick(View v) {
        activity.certChecked[1] = !activity.certChecked[1];
        checkBox.setChecked(activity.certChecked[1]);
        if (activity.certChecked[1]) {
            otherCheckBox.setChecked(false);
            activity.certChecked[0] = false;
        }
    }
}
