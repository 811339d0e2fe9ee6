/*
 * Opens CSearchOrderActivity from the store order list. The list's userType is attached as
 * "userType" on the same Intent, so the search screen is started with that value.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class StoreOrderSearchClickListener implements View.OnClickListener {
    final CStoreOrderListActivity activity;
    
    StoreOrderSearchClickListener(CStoreOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
      activity.startActivity(new Intent(activity.activity, 
              CSearchOrderActivity.class).putExtra("userType", activity.userType));
    }
}
