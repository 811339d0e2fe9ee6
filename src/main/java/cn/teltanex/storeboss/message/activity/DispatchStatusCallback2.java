/*
 * Handles the reply to a dispatch-state request from MessageActivity. When the server code is "0",
 * it writes pref_dispatch_end as "false" and pref_close_query_state as "open" through the passed
 * editor and commits them.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.SharedPreferences;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DispatchStatusCallback2 extends RequestCallBack<String> {
	final MessageActivity activity;
	final SharedPreferences.Editor editor;
	
	DispatchStatusCallback2(MessageActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		if (JsonHelper.getCode(json).equals("0")) {
			editor.putString("pref_dispatch_end", "false");
			editor.putString("pref_close_query_state", "open");
			editor.commit();
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
