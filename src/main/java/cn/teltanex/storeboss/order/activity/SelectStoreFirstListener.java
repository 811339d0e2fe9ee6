/*
 * Opens CSelectStoreActivity for a result under request code 1001, passing the activity's userType
 * as "type". The code separates this reply from the 1002 request of SelectStoreSecondListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class SelectStoreFirstListener implements View.OnClickListener {
    final CIncomeAndAmountActivity activity;

    SelectStoreFirstListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(
                new Intent(activity.activity, CSelectStoreActivity.class).putExtra("type", activity.userType),
                1001);
    }
}
