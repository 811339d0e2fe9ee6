/*
 * Reacts to IM connection events by reporting the user's online state to the server. On connect it
 * posts a signed online-status request with flag "1". On a disconnect with code -1014 it sends
 * message 1001 to the application's kick handler. On any other code it posts flag "2", but only
 * when the network is available.
 */
package cn.teltanex.storeboss.pubblico.common;

import com.easemob.EMConnectionListener;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

/**
 * IM连接事件监听
 * 
 */
class ImConnectionListener implements EMConnectionListener {

	final YDApplication app;
	ImConnectionListener(YDApplication app) {
		this.app=app;
	}

	@Override
	public void onConnected() {
		String uid = PrefsHelper.getString("pref_user_uid");
		String url = ApiUrls.buildSignedUrl(ApiUrls.setSoftOnlineUrl, uid, "1");
		// No callback is passed, so nothing here reacts to the server's response.
		HttpHelper.getHttpUtils().send(HttpMethod.POST, url, null);
		LogUtils.e("IM============链接或者环信登录成功====");
	}

	@Override
	public void onDisconnected(int error) {
		LogUtils.e("IM=============网络或者IM连接断开====" + error);
		if(error==-1014){
			LogUtils.e("您的账号出现异常，请联系管理员！"+YDApplication.currentActivity.getClass().getSimpleName());
			app.kickHandler.sendEmptyMessage(1001);
		}else{
			// With no network, the disconnect is only logged and no status "2" request is sent.
			if (NetworkUtils.isNetworkAvailable(YDApplication.appContext)) {
				String uid = PrefsHelper.getString("pref_user_uid");
				String url = ApiUrls.buildSignedUrl(ApiUrls.setSoftOnlineUrl, uid, "2");
				HttpHelper.getHttpUtils().send(HttpMethod.POST, url, null);
				LogUtils.e("IM============IM连接断开====" + error);
			}
		}
	}
}
