/*
 * Keeps the add-clerk screen's clerkId in step with its clerk radio button.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.CompoundButton;

class AddClerkCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AddSalesClerkActivity activity;

	AddClerkCheckedListener(AddSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reads clerkRadio instead of isChecked, so whichever button fired the event, a checked
		// clerk radio gives "1" and an unchecked one gives "0".
		activity.clerkId=activity.clerkRadio.isChecked()?"1":"0";	
	}

}
