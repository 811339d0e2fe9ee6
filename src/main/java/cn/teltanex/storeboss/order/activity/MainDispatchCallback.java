/*
 * Handles the reply to a dispatch request from CMainActivity. When the reply's code is "0", it
 * sets pref_dispatch_end to "false" and pref_close_query_state to "open" through the given editor.
 * Failures and other codes change nothing.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.SharedPreferences;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class MainDispatchCallback extends RequestCallBack<String> {
    final CMainActivity activity;

    final SharedPreferences.Editor editor;

    MainDispatchCallback(CMainActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        if (JsonHelper.getCode(arg0.result).equals("0")) {
            editor.putString("pref_dispatch_end", "false");
            editor.putString("pref_close_query_state", "open");
            // commit writes synchronously, so the two values are stored before onSuccess returns.
            editor.commit();
        }
    }
}
