/*
 * Shares ShareDialog content to WeChat Moments through ShareSDK after checking that the WeChat
 * package is installed and the network is up; either failure shows a toast and closes the bottom
 * sheet. For type 7 the body is drugName joined to storeAddress up to its first 】. Otherwise
 * storeAddress is the body when non-empty.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

class WeChatMomentsClickListener implements View.OnClickListener {
    private final ShareDialog data;
    private final Dialog dialog;
    private final int type;

    WeChatMomentsClickListener(ShareDialog data, Dialog bottomSheetDialog, int type) {
        this.data = data;
        this.dialog = bottomSheetDialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (!data.isPackageInstalled(data.context, "com.tencent.mm")) {
            ToastUtils.showShort("未安装微信");
            dialog.dismiss();
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(data.context)) {
            ToastUtils.showShort("分享失败");
            dialog.dismiss();
            return;
        }
        ShareSDK.initSDK(data.context);
        OnekeyShare oks = new OnekeyShare();
        // Records whether the type 7 text was set, so the storeAddress fallback below does not
        // overwrite it.
        boolean textSet = false;
        if (!TextUtils.isEmpty(data.drugName)) {
            oks.setTitle(data.drugName);

            // Example: type 7, drugName "A", storeAddress "x】y" gives end 1 and text "Ax". Without
            // 】 the fallback uses the whole storeAddress.
            int end = data.storeAddress == null ? -1 : data.storeAddress.indexOf("】");
            if (type == 7 && end >= 0) {
                oks.setText(data.drugName + data.storeAddress.substring(0, end));
                textSet = true;
            }

        }
        if (!textSet && !TextUtils.isEmpty(data.storeAddress)) {
            oks.setText(data.storeAddress);
        }
        if (!TextUtils.isEmpty(data.imageUrl)) {
            oks.setImageUrl(data.imageUrl);
        } else if (!TextUtils.isEmpty(data.localImagePath)) {
            oks.setImagePath(data.localImagePath);
        } else {
            oks.setImagePath(data.defaultSharePicPath);
        }
        if (!TextUtils.isEmpty(data.link)) {
            oks.setUrl(data.link);
        }
        oks.setPlatform(WechatMoments.NAME);
        oks.show(data.context);
        dialog.dismiss();
    }

};
