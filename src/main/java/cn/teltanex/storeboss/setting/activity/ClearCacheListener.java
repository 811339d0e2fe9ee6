/*
 * When a network is available, the click points UpdateManager at the setting activity and asks it
 * to check for the latest version. Otherwise it shows the offline toast, and no check is made.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.UpdateManager;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ClearCacheListener implements View.OnClickListener {
	
	final SettingActivity settingActivity;
	
	ClearCacheListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if(NetworkUtils.isNetworkAvailable(settingActivity.activity)){
			UpdateManager.getInstance(settingActivity.activity,false).setActivity(settingActivity.activity);
			UpdateManager.getInstance(settingActivity.activity,false).checkLatestVersion();
		}else{
			ToastUtils.showShort("当前无网络连接，暂无法使用此功能");
		}
	}
	
}
