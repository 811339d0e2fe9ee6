/*
 * Opens SelectOrderActivity when clicked, started for a result with request code 321 so the reply
 * comes back to the store order list activity under that code.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SelectOrderClickListener2 implements OnClickListener {
    private final StoreOrderListActivity activity;

    SelectOrderClickListener2(StoreOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SelectOrderActivity.class);
        activity.startActivityForResult(intent, 321);
    }
}
