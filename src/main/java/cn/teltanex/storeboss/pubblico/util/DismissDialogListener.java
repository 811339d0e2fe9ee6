/*
 * Dialog click listener that only dismisses the dialog whose button or item was clicked.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.DialogInterface;

/**
 * 消失
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
