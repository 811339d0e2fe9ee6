// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/** Entry point for WeChat's requests; with no WeChat app none arrive, so it just closes. */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
