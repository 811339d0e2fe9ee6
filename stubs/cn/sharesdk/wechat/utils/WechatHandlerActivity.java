// Stand-in for ShareSDK (not served): lets the app run without the real service.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry point for WeChat's requests. With no WeChat app, a request comes as the starting intent's
 * extras (see {@link #putRequest}): its message goes to the handler of its kind, then the screen
 * closes. Without a request it just closes.
 */
public class WechatHandlerActivity extends Activity {

    /** The request's kind: {@link #GET_MESSAGE} or {@link #SHOW_MESSAGE}. */
    public static final String EXTRA_REQUEST = "wx_request";
    /** WeChat asks the app for a message: onGetMessageFromWXReq. */
    public static final String GET_MESSAGE = "get_message";
    /** WeChat shows the app a message: onShowMessageFromWXReq. */
    public static final String SHOW_MESSAGE = "show_message";
    /** The extInfo of the message's WXAppExtendObject; absent, the message has no media object. */
    public static final String EXTRA_EXT_INFO = "wx_ext_info";

    /** Puts a request of the kind into the intent, as WeChat would send it; extInfo may be null. */
    public static Intent putRequest(Intent intent, String kind, String extInfo) {
        intent.putExtra(EXTRA_REQUEST, kind);
        if (extInfo != null) {
            intent.putExtra(EXTRA_EXT_INFO, extInfo);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String kind = intent == null ? null : intent.getStringExtra(EXTRA_REQUEST);
        if (kind != null) {
            WXMediaMessage message = new WXMediaMessage();
            // Only an app-extend object carrying extInfo is ever built here, while WeChat itself
            // can send other media objects.
            if (intent.hasExtra(EXTRA_EXT_INFO)) {
                WXAppExtendObject extend = new WXAppExtendObject();
                extend.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
                message.mediaObject = extend;
            }
            // A kind that matches neither constant calls no handler, yet the screen still closes.
            if (GET_MESSAGE.equals(kind)) {
                onGetMessageFromWXReq(message);
            } else if (SHOW_MESSAGE.equals(kind)) {
                onShowMessageFromWXReq(message);
            }
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
