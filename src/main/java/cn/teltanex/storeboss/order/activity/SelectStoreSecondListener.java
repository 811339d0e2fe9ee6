/*
 * Opens CSelectStoreActivity for a result under request code 1002, passing the activity's userType
 * as "type". The code separates this reply from the 1001 request of SelectStoreFirstListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class SelectStoreSecondListener implements View.OnClickListener {
    final CIncomeAndAmountActivity activity;

    SelectStoreSecondListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(
                new Intent(activity.activity, CSelectStoreActivity.class).putExtra("type", activity.userType),
                1002);
    }
}
