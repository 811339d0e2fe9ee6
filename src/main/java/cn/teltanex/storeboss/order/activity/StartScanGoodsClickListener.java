/*
 * Click handler on the receive-money screen that opens ScanGoodsActivity with isClear "1". It
 * leaves the current screen open underneath.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class StartScanGoodsClickListener implements View.OnClickListener {
    final ReceiveMoneyActivity activity;

    StartScanGoodsClickListener(ReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        Intent intent = new Intent(activity.context, ScanGoodsActivity.class);
        intent.putExtra("isClear","1");
        activity.startActivity(intent);

    }
}
