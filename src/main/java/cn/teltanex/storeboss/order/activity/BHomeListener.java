/*
 * Click handler for the home button of BPayOffLineActivity that opens MainActivity, but only while
 * the button shows the label checked below.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.activity.MainActivity;

class BHomeListener implements View.OnClickListener {
    final BPayOffLineActivity activity;

    BHomeListener(BPayOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The label must match exactly. With any other label the click does nothing, and the
        // current activity is never finished in either case.
        if (this.activity.btnBackHome.getText().toString().equals("返回首页")) {
            Intent intent = new Intent(this.activity.activityContext, MainActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
