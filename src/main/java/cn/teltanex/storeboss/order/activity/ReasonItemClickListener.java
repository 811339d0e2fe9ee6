/*
 * Item handler for the close-reason list dialog: the chosen CloseOrderReason's label goes to
 * reasonText and reasonContent, its value to reasonId, and the dialog given at construction is
 * then dismissed.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ReasonItemClickListener implements AdapterView.OnItemClickListener {
    final CloseOrderApplyActivity activity;
    final MessageDialog dialog;

    ReasonItemClickListener(CloseOrderApplyActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.reasons directly, so the list must show the reasons in the
        // same order with no header rows.
        activity.reasonText.setText(activity.reasons.get(position).label);
        activity.reasonId = activity.reasons.get(position).value;
        activity.reasonContent = activity.reasons.get(position).label;
        dialog.dismiss();
    }
}
