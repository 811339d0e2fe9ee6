/*
 * Click handler that, when the network is up, passes the content type to
 * ShareDialog.showShareTextEditor and closes the bottom sheet. With no network it only shows a
 * failure toast and closes the sheet.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Dialog;
import android.view.View;

class ShareTypeClickListener implements View.OnClickListener {
    private final ShareDialog data;
    private final Dialog dialog;
    private final int type;

    ShareTypeClickListener(ShareDialog data, Dialog bottomSheetDialog, int type) {
        this.data = data;
        this.dialog = bottomSheetDialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(data.context)) {
            ToastUtils.showShort("分享失败");
            dialog.dismiss();
            return;
        }
        data.showShareTextEditor(type);
        dialog.dismiss();
    }
}
