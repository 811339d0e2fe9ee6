/*
 * Click handler that shares ShareDialog content to QZone through ShareSDK, checking the network
 * first and closing the bottom sheet on every path. Each field falls back to a fixed value when
 * empty: storeAddress supplies the body text, descriptionText the site name and extraText the site
 * URL.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qzone.QZone;

class QZoneShareClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final ShareDialog data;

    QZoneShareClickListener(ShareDialog data, Dialog bottomSheetDialog) {
        this.data = data;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        // With no network the share is abandoned with a failure toast, and the sheet still closes.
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
        // Image order: remote imageUrl first, then localImagePath, then defaultSharePicPath, which
        // is set even when it is empty.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            oks.setImageUrl(data.imageUrl);
        } else if (!TextUtils.isEmpty(data.localImagePath)) {
            oks.setImagePath(data.localImagePath);
        } else {
            oks.setImagePath(data.defaultSharePicPath);
        }
        // Without a link no title URL is set; there is no fallback here, unlike the site URL
        // below.
        if (!TextUtils.isEmpty(data.link)) {
            oks.setTitleUrl(data.link);
        }
        if (!TextUtils.isEmpty(data.descriptionText)) {
            oks.setSite(data.descriptionText);
        } else {
            oks.setSite("掌上药店");
        }
        if (!TextUtils.isEmpty(data.extraText)) {
            oks.setSiteUrl(data.extraText);
        } else {
            oks.setSiteUrl("http://phone.example/ydzx/business/app_preview/");
        }
        oks.setPlatform(QZone.NAME);
        oks.show(data.context);
        dialog.dismiss();
    }

};
