/*
 * Does the same for vibration as the sound listener: stores "message_vibrate" as "1" or "0" and
 * keeps the master checkbox aligned with both switches.
 */
package cn.teltanex.storeboss.setting.activity;

import android.widget.CompoundButton;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

class MessageVibrateCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MessageReminderSettingActivity activity;

    MessageVibrateCheckListener(MessageReminderSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // A repeat index of -1 plays the preview pattern once instead of looping.
            activity.vibrator.vibrate(activity.vibratePattern, -1);
            activity.allCheckBox.setChecked(true);
            PrefsHelper.putString("message_vibrate", "1");
            if (activity.soundCheckBox.isChecked()) {
                activity.allCheckBox.setChecked(true);
            }
        } else {
            PrefsHelper.putString("message_vibrate", "0");
            // The master is unchecked only when sound is also off, so it reads as on while either
            // switch is on.
            if (!activity.soundCheckBox.isChecked()) {
                activity.allCheckBox.setChecked(false);
            }
        }
    }

}
