/*
 * Picks a clerk for the filter from a dialog list. It stores the clerk's userId as keyword, shows
 * the userName, then closes the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class UserItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsCheckListActivity activity;
    final Dialog dialog;

    UserItemClickListener(GoodsCheckListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // The last entry of the list only closes the dialog
        if (position == this.activity.clerkList.size() - 1) {
            this.dialog.dismiss();
        } else {
            this.activity.keyword = this.activity.clerkList.get(position).userId;
            this.activity.clerkLabel.setText(this.activity.clerkList.get(position).userName);
            this.dialog.dismiss();
        }
    }
}
