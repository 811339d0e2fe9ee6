/*
 * Click handler on the sales order list that opens SelectOrderActivity for a result. Request code
 * 321 lets the list activity's onActivityResult match the reply. The extra isDY is set to "1".
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class SelectOrderClickListener implements View.OnClickListener {
    final SalesOrderListActivity activity;

    SelectOrderClickListener(SalesOrderListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectOrderActivity.class);
        intent.putExtra("isDY", "1");
        activity.startActivityForResult(intent, 321);
    }
}
