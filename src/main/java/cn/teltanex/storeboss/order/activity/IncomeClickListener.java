/*
 * Opens CIncomeAndAmountActivity from the store order list and passes the list's userType under
 * "userType".
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class IncomeClickListener implements View.OnClickListener {
    final CStoreOrderListActivity activity;
    
    IncomeClickListener(CStoreOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // activity.activity serves as the Intent context, while startActivity is called on the
        // list activity itself.
        Intent intent = new Intent(activity.activity, CIncomeAndAmountActivity.class);
        intent.putExtra("userType", activity.userType);
        activity.startActivity(intent);
    }
}
