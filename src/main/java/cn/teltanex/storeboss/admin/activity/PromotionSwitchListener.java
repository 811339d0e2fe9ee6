/*
 * Shows stockLayout while stockCheck is checked and hides it otherwise. It reads the box from the
 * activity instead of the isChecked argument, so the layout follows stockCheck whichever button
 * fired.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.CompoundButton;

class PromotionSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final AdminEditPromotionActivity activity;
	
	PromotionSwitchListener(AdminEditPromotionActivity admineditpromotionactivity) {
        super();
        activity = admineditpromotionactivity;
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.stockCheck.isChecked()) {
			activity.stockLayout.setVisibility(View.VISIBLE);
		} else {
			activity.stockLayout.setVisibility(View.GONE);
		}
	}
	
}
