/*
 * Shows limitBuyLayout while limitBuyCheck is checked and hides it otherwise. It reads the check
 * box from the activity rather than the isChecked argument, so the layout follows limitBuyCheck
 * whichever button fired the event.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;
import android.widget.CompoundButton;

class GiftSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final AdminEditPromotionActivity activity;
	
	GiftSwitchListener(AdminEditPromotionActivity admineditpromotionactivity) {
        super();
        activity = admineditpromotionactivity;
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (activity.limitBuyCheck.isChecked()) {
			activity.limitBuyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.limitBuyLayout.setVisibility(View.GONE);
		}
	}

}
