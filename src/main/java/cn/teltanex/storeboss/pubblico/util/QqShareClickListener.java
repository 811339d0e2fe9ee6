/*
 * Click handler that shares ShareDialog content to QQ through ShareSDK after a network check, then
 * closes the bottom sheet. It fills title, text and image the same way as the QZone handler. It
 * sets no site name or site URL, and instead falls back to a fixed preview page for the title URL.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

class QqShareClickListener implements View.OnClickListener {
    private final ShareDialog data;
    private final Dialog dialog;

    QqShareClickListener(ShareDialog data, Dialog bottomSheetDialog) {
        this.data = data;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        // With no network: a failure toast, the sheet is dismissed, and nothing is sent to
        // ShareSDK.
        if (!NetworkUtils.isNetworkAvailable(data.context)) {
            ToastUtils.showShort("分享失败");
            dialog.dismiss();
            return;
        }
        ShareSDK.initSDK(data.context);
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(data.drugName)) {
            oks.setTitle(data.drugName);
        }
        if (!TextUtils.isEmpty(data.storeAddress)) {
            oks.setText(data.storeAddress);
        } else {
            oks.setText("【分享自掌上药店】");
        }

        if (!TextUtils.isEmpty(data.imageUrl)) {
            oks.setImageUrl(data.imageUrl);
        } else if (!TextUtils.isEmpty(data.localImagePath)) {
            oks.setImagePath(data.localImagePath);
        } else {
            oks.setImagePath(data.defaultSharePicPath);
        }

        // An empty link is replaced by the app's fixed preview page, so the title URL is always
        // set.
        if (!TextUtils.isEmpty(data.link)) {
            oks.setTitleUrl(data.link);
        } else {
            oks.setTitleUrl("http://phone.example/ydzx/business/app_preview/");
        }
        oks.setPlatform(QQ.NAME);
        oks.show(data.context);
        dialog.dismiss();
    }

};
