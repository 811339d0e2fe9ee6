/*
 * Handles the server reply to the request that closes the current query in ChatActivityWeixin.
 * When JsonHelper reports success, it stores "pref_dispatch_end" as "true" through the activity's
 * shared preferences editor and switches the query state off. Any other reply, and any network
 * failure, shows the same short error toast.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CloseWeixinCallback extends RequestCallBack<String>{
	
	final ChatActivityWeixin activity;
	CloseWeixinCallback(ChatActivityWeixin a){
		this.activity = a;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		
		if (JsonHelper.isSuccess(responseInfo.result)) {
			activity.prefsEditor.putString("pref_dispatch_end", "true");
			// commit writes synchronously, so the flag is saved before setQueryOpen(false) runs.
			activity.prefsEditor.commit();
			activity.setQueryOpen(false);
		} else {
			ToastUtils.showShort("关闭失败，请稍后再试");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.showShort("关闭失败，请稍后再试");
	}
}
