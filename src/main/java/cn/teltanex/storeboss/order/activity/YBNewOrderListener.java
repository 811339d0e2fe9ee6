/*
 * Click handler that always finishes YBPayOffLineActivity. When the button shows the new-order
 * label, it first sets the YB clear state to "1" and opens YBBuyActivity.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class YBNewOrderListener implements View.OnClickListener {
    final YBPayOffLineActivity activity;

    YBNewOrderListener(YBPayOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.newPrescriptionButton.getText().equals("新生成购药单")) {
            Intent intent = new Intent(this.activity.activityContext, YBBuyActivity.class);
            this.activity.setYbClearState("1");
            this.activity.startActivity(intent);
            this.activity.finish();
        } else {
            this.activity.finish();
        }
    }
}
