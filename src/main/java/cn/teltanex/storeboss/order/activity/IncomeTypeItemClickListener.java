/*
 * Handles a choice in the income-type popup. The first item opens CIncomeIndexActivity with type
 * "1" and the second with type "2", and each closes the popup first.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.income.activity.CIncomeIndexActivity;
import cn.teltanex.storeboss.pubblico.view.PopupMenu;

class IncomeTypeItemClickListener implements AdapterView.OnItemClickListener {
    private final CIncomeAndAmountActivity activity;
    private final PopupMenu popup;

    IncomeTypeItemClickListener(CIncomeAndAmountActivity activity, PopupMenu popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only positions 0 and 1 are handled. Any other position does nothing and leaves the popup
        // open.
        switch (position) {
            case 0:
                popup.dismiss();
                activity.startActivity(new Intent(activity.activity, CIncomeIndexActivity.class)
                        .putExtra("type", "1"));
                break;
            case 1:
                popup.dismiss();
                activity.startActivity(new Intent(activity.activity, CIncomeIndexActivity.class)
                        .putExtra("type", "2"));
                break;
        }
    }
}
