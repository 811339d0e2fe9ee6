/*
 * Opens CEditAddressActivity from the status screen, passing the activity's orderId under the
 * "orderId" extra. This screen is not finished, so returning lands back on it.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class EditAddressClickListener implements View.OnClickListener {

    final CReturnOrderStatusActivity activity;

    EditAddressClickListener(CReturnOrderStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.activity, CEditAddressActivity.class);
        intent.putExtra("orderId", this.activity.orderId);
        this.activity.startActivity(intent);
    }
}
