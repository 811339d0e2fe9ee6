/*
 * Opens WithdrawCashActivity from the income package when the bound view is clicked. The intent is
 * built with the setting screen's context and started from that screen.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.income.activity.WithdrawCashActivity;

class WithdrawCashListener implements View.OnClickListener {
	
	final SettingActivity settingActivity;
	
	WithdrawCashListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(settingActivity.context, WithdrawCashActivity.class);
		settingActivity.startActivity(intent);
	}
	
}
