/*
 * Writes pref_dispatch_end as "false" and pref_close_query_state as "open" through the caller's
 * editor, but only when the response code is "0". Any other code or a network failure leaves the
 * stored preferences unchanged.
 */
package cn.teltanex.storeboss.pubblico.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/** Stores the reset dispatch state on success. */
class DispatchStateCallback extends RequestCallBack<String> {

    final MainActivity activity;
    final android.content.SharedPreferences.Editor editor;

    DispatchStateCallback(MainActivity activity, android.content.SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.getCode(responseInfo.result).equals("0")) {
            editor.putString("pref_dispatch_end", "false");
            editor.putString("pref_close_query_state", "open");
            // commit writes both values together, so readers never see one key updated without the
            // other.
            editor.commit();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
