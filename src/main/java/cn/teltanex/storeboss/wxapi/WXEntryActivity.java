/*
 * Handles WeChat requests routed through the ShareSDK handler activity. A get-message request
 * relaunches this app by its launch intent. A show-message request that carries an app-extend
 * object shows its extInfo in a short toast.
 */
package cn.teltanex.storeboss.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/** 微信分享接受程序 */
public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage message) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				getPackageName());
		startActivity(intent);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Null messages and other media types are ignored, and the instanceof check guards the
		// cast below.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
