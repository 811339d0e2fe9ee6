/*
 * Dialog button handler that just dismisses. It closes the DialogInterface it was called with, and
 * the stored NumberInputDialog field plays no part in that.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.DialogInterface;

/*package*/
class DismissClickListener implements DialogInterface.OnClickListener {
    /*package*/
    final NumberInputDialog dialog;

    DismissClickListener(NumberInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
