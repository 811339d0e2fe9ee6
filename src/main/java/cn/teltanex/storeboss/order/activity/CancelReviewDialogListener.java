/*
 * Closes the review confirmation without submitting; checked flags, batch mode and the filter bar
 * stay as they were, so the selection can still be adjusted.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class CancelReviewDialogListener implements DialogInterface.OnClickListener {
    final ReviewSelectedClickListener host;

    CancelReviewDialogListener(ReviewSelectedClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
