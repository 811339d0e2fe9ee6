/*
 * Click handler for a share dialog's WeChat option. It checks that the package com.tencent.mm is
 * installed and the network is up, showing a short toast otherwise. It then builds a OnekeyShare
 * for the Wechat platform from the dialog's fields and shows it. The dialog is dismissed on every
 * path.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

class WechatShareListener implements View.OnClickListener {
    final ShareDialog params;
    final Dialog dialog;

    WechatShareListener(ShareDialog shareDialog, Dialog dialog) {
        this.params = shareDialog;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (!this.params.isPackageInstalled(this.params.context, "com.tencent.mm")) {
            ToastUtils.showShort("未安装微信");
            this.dialog.dismiss();
        } else if (!NetworkUtils.isNetworkAvailable(this.params.context)) {
            ToastUtils.showShort("分享失败");
            this.dialog.dismiss();
        } else {
            ShareSDK.initSDK(this.params.context);
            OnekeyShare oks = new OnekeyShare();
            // The title is set only when a drug name exists; the text falls back to a fixed label
            // when the address is empty.
            if (!TextUtils.isEmpty(this.params.drugName)) {
                oks.setTitle(this.params.drugName);
            }
            if (!TextUtils.isEmpty(this.params.storeAddress)) {
                oks.setText(this.params.storeAddress);
            } else {
                oks.setText("【分享自掌上药店】");
            }
            // Image priority is the remote URL, then the local path, then the default share
            // picture.
            if (!TextUtils.isEmpty(this.params.imageUrl)) {
                oks.setImageUrl(this.params.imageUrl);
            } else if (!TextUtils.isEmpty(this.params.localImagePath)) {
                oks.setImagePath(this.params.localImagePath);
            } else {
                oks.setImagePath(this.params.defaultSharePicPath);
            }
            if (!TextUtils.isEmpty(this.params.link)) {
                oks.setUrl(this.params.link);
            }
            oks.setPlatform(Wechat.NAME);
            oks.show(this.params.context);
            this.dialog.dismiss();
        }
    }
}
