/*
 * Click handler that only dismisses the AlertDialog passed to its constructor, so the attached
 * button closes that dialog without starting any share.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final ShareDialog data;
    private final AlertDialog dialog;

    DismissClickListener(ShareDialog data, AlertDialog alertDialog) {
        this.data = data;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
