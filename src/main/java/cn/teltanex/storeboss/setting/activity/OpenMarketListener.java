/*
 * Opens this app's details page in an installed app market through a market URI.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class OpenMarketListener implements View.OnClickListener {
	
	final SettingActivity settingActivity;
	
	OpenMarketListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Uri uri = Uri.parse("market://details?id=cn.teltanex.storeboss");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// FLAG_ACTIVITY_NEW_TASK lets the market open in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			settingActivity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showShort("请先安装应用市场");
		}
	}
	
}
