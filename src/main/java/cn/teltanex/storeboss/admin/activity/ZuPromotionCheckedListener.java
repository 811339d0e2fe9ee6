/*
 * Shows the stock layout while stockCheck is checked and hides it otherwise. The checkbox is read
 * directly instead of the isOn argument.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.CompoundButton;

class ZuPromotionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AdminEditZuPromotionActivity activity;

    ZuPromotionCheckedListener(AdminEditZuPromotionActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isOn) {
        if (this.activity.stockCheck.isChecked()) {
            this.activity.stockLayout.setVisibility(0);
        } else {
            this.activity.stockLayout.setVisibility(8);
        }
    }
}
