/*
 * Opens AboutUsActivity when the bound view is clicked. The intent is built with the setting
 * screen's context and started from that screen.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

class AboutUsListener implements View.OnClickListener {
	
	final SettingActivity settingActivity;
	
	AboutUsListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(settingActivity.context, AboutUsActivity.class);
		settingActivity.startActivity(intent);
	}
	
}
