/*
 * Share button of the text-editor dialog. It posts the edited text to Sina Weibo silently, without
 * ShareSDK's own editor, and reports the result through ShareActionListener.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.io.File;

class SinaWeiboShareClickListener implements View.OnClickListener {
    private final ShareDialog data;
    /**
     * Editor the user typed into; its current text is read at click time.
     */
    private final EditText text;
    private final AlertDialog dialog;

    SinaWeiboShareClickListener(ShareDialog data, EditText editText, AlertDialog alertDialog) {
        this.data = data;
        this.text = editText;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        ShareSDK.initSDK(data.context);
        OnekeyShare oks = new OnekeyShare();
        oks.setText(text.getText().toString());
        // Silent mode skips ShareSDK's edit page, since the text already comes from this dialog's
        // editor.
        oks.setSilent(true);
        // A remote imageUrl is not passed as a URL: the file cached on disk for it is used
        // instead, falling back to defaultSharePicPath when nothing is cached.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            File file = ImageUtils.getBitmapUtils(data.context).getBitmapFileFromDiskCache(data.imageUrl);
            if (file != null && file.exists()) {
                oks.setImagePath(file.getAbsolutePath());
            } else {
                oks.setImagePath(data.defaultSharePicPath);
            }
        } else if (!TextUtils.isEmpty(data.localImagePath)) {
            oks.setImagePath(data.localImagePath);
        } else {
            oks.setImagePath(data.defaultSharePicPath);
        }
        oks.setPlatform(SinaWeibo.NAME);
        oks.setCallback(new ShareActionListener(this));
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 启动分享
        oks.show(data.context);
        dialog.dismiss();
    }

};
