/*
 * Click handler for the primary button on the refund status screen. It closes the screen, first
 * opening a fresh goods scan when the button reads "继续下单" (continue ordering).
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class ReturnMoneyFinishClickListener implements View.OnClickListener {
    final ReturnMoneyStatusActivity activity;

    ReturnMoneyFinishClickListener(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // getText returns a CharSequence, and it is compared to the String label here.
        if (activity.primaryButton.getText().equals("继续下单")) {
            Intent intent = new Intent(activity.context, ScanGoodsActivity.class);
            // isClear "1" is the same extra StartScanGoodsClickListener sends to
            // ScanGoodsActivity.
            intent.putExtra("isClear", "1");
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
