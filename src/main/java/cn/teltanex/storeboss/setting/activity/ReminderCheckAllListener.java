/*
 * Makes the sound and vibrate boxes follow a master check box: checking it checks both, and
 * unchecking it clears both.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;
import android.widget.CheckBox;

class ReminderCheckAllListener implements View.OnClickListener {
	final MessageReminderSettingActivity activity;

	ReminderCheckAllListener(MessageReminderSettingActivity messageReminderSettingActivity) {
		activity = messageReminderSettingActivity;
	}

	@Override
	public void onClick(View view) {
		// The clicked view must be a CheckBox; by the time the click listener runs it already
		// shows its new state.
		CheckBox checkBox = (CheckBox) view;
		if (checkBox.isChecked()) {
			activity.soundCheckBox.setChecked(true);
			activity.vibrateCheckBox.setChecked(true);
		} else {
			activity.soundCheckBox.setChecked(false);
			activity.vibrateCheckBox.setChecked(false);
		}
	}
}
