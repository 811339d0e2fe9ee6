/*
 * Shows the avatar photo picker only when a network is available. Without a network it shows a
 * short toast saying the feature can't be used offline, and the picker is not opened.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class AvatarClickListener implements View.OnClickListener {
	
	final UserInfoActivity userInfoActivity;
	
	AvatarClickListener(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if(NetworkUtils.isNetworkAvailable(userInfoActivity.context)){
			userInfoActivity.photoPicker.show();
		}else{
			ToastUtils.showShort("当前无网络连接，暂无法使用此功能");	
		}
	}
	
}
