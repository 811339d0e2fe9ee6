/*
 * Starts a phone call to the fixed service number through IntentNavigator when the row is clicked,
 * using the setting screen's context.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Context;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class CallServiceListener implements View.OnClickListener {
	
	final SettingActivity settingActivity;
	
	CallServiceListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		IntentNavigator.callPhone((Context) settingActivity.context, "4001234567");
	}
	
}
