/*
 * Stores the message-sound switch as "1" or "0" under "message_sound" and keeps the master
 * checkbox in step with the sound and vibrate switches.
 */
package cn.teltanex.storeboss.setting.activity;

import android.widget.CompoundButton;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

class MessageSoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    final MessageReminderSettingActivity activity;

    MessageSoundCheckListener(MessageReminderSettingActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            try {
                // Plays a preview ringtone. Any exception is printed and swallowed, so the
                // preference is still saved.
                activity.playDefaultRingtone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.allCheckBox.setChecked(true);
            PrefsHelper.putString("message_sound", "1");
            if(activity.vibrateCheckBox.isChecked()){
                activity.allCheckBox.setChecked(true);
            }
        } else {
            PrefsHelper.putString("message_sound", "0");
            // The master switch is cleared only when vibrate is also off. Turning sound off while
            // vibrate stays on leaves the master checked.
            if(!activity.vibrateCheckBox.isChecked()){
                activity.allCheckBox.setChecked(false);
            }
        }
    }

}
