/*
 * Handles the reply to the begin-chat request sent by MessageNotifier.checkDispatchState. It
 * writes into that customer's SharedPreferences through the editor passed in.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.SharedPreferences;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DispatchCallBack extends RequestCallBack<String> {

	final MessageNotifier owner;
	final SharedPreferences.Editor editor;
	
	DispatchCallBack(MessageNotifier owner, SharedPreferences.Editor editor) {
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		String resultJson = arg0.result;
		// Only a reply code of "0" marks the dispatch as begun ("pref_dispatch_end" false), which
		// stops later checks from sending the request again. A failure leaves the preferences
		// unchanged.
		if(JsonHelper.getCode(resultJson).equals("0")){
			editor.putString("pref_dispatch_end", "false");
			editor.putString("pref_close_query_state", "open");
			editor.commit();
		}
		
		
	}

}
