/*
 * Runs when the batch review is confirmed. It leaves batch mode, sends the checked goods through
 * submitChecked, rebuilds the multi-select state and closes the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class ConfirmReviewDialogListener implements DialogInterface.OnClickListener {
    final ReviewSelectedClickListener host;

    ConfirmReviewDialogListener(ReviewSelectedClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Hiding the bar and clearing editMode before notifying the adapter makes the rows redraw
        // without batch selection.
        this.host.activity.filterLayout.setVisibility(8);
        this.host.activity.editMode = false;
        this.host.activity.goodsAdapter.notifyDataSetChanged();
        this.host.activity.listView.onRefreshComplete();
        // Runs after the batch flag is cleared and before initMultiSelect.
        this.host.activity.submitChecked(this.host.activity.goodsList);
        this.host.activity.initMultiSelect();
        dialog.dismiss();
    }
}
