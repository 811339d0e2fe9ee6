/*
 * Opens DevSwitchActivity from the develop package when the bound view is clicked. The intent is
 * built with the setting screen's context and started from that screen.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.develop.activity.DevSwitchActivity;

class DevSwitchListener implements View.OnClickListener {
	
	final SettingActivity settingActivity;
	
	DevSwitchListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(settingActivity.context, DevSwitchActivity.class);
		settingActivity.startActivity(intent);
	}
	
}
