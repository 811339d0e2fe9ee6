/*
 * Confirms removal of one goods row. It starts the remove animation on that row's visible child
 * view and closes the dialog.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.DialogInterface;

class ZuPromotionDeleteConfirmListener implements DialogInterface.OnClickListener {
    final AdminEditZuPromotionActivity activity;
    final int position;

    ZuPromotionDeleteConfirmListener(AdminEditZuPromotionActivity adminEditZuPromotionActivity, int i) {
        this.activity = adminEditZuPromotionActivity;
        this.position = i;
    }

    public void onClick(DialogInterface dialog, int which) {
        // the list has a header row, so the child index is shifted by one
        this.activity.playRemoveAnimation(this.position, this.activity.goodsListView.getChildAt((this.position + 1) - this.activity.goodsListView.getFirstVisiblePosition()));
        // The dialog is dismissed once the animation has started; the list entry itself is removed
        // later, when the animation ends.
        dialog.dismiss();
    }
}
