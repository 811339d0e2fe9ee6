/*
 * Key handler for the loading dialog. When finishOnBack is true, the back key finishes the owner's
 * Context as an Activity; otherwise any key dismisses the dialog.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingKeyListener implements DialogInterface.OnKeyListener {
    private final LoadingDialog owner;
    private final boolean finishOnBack;

    LoadingKeyListener(LoadingDialog loadingDialog, boolean finishOnBack) {
        this.owner = loadingDialog;
        this.finishOnBack = finishOnBack;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (finishOnBack) {
            if (i == KeyEvent.KEYCODE_BACK) {
                ((Activity) owner.context).finish();
            }
        } else {
            dialogInterface.dismiss();
        }
        // Returning false leaves the event unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }
}
