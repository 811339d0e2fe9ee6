/*
 * Shows the limit layout while limitCheck is checked and hides it otherwise. The checkbox itself
 * is read, not the isOn argument.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.CompoundButton;

class ZuPromotionSecondCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AdminEditZuPromotionActivity activity;

    ZuPromotionSecondCheckedListener(AdminEditZuPromotionActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isOn) {
        if (this.activity.limitCheck.isChecked()) {
            this.activity.limitLayout.setVisibility(0);
        } else {
            this.activity.limitLayout.setVisibility(8);
        }
    }
}
