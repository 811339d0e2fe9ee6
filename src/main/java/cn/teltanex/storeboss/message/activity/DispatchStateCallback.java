/*
 * Handles the reply to a dispatch-state request for the employee chat screen. When the reply code
 * is exactly "0", pref_dispatch_end is written as "false" through the activity's prefsEditor.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DispatchStateCallback extends RequestCallBack<String>{
	
	final ChatActivityEmployee activity;
	DispatchStateCallback(ChatActivityEmployee parent){
		activity=parent;;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		String result = arg0.result;
		if (JsonHelper.getCode(result).equals("0")) {
			activity.prefsEditor.putString("pref_dispatch_end", "false");
			activity.prefsEditor.commit();
		}
	}

	/**
	 * A failed request leaves the preference unchanged.
	 */
	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}
}
