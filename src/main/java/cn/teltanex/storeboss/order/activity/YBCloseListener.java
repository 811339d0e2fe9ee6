/*
 * Click handler that dismisses the photo picker of its YBPayOffLineActivity; it keeps no state
 * other than that activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class YBCloseListener implements View.OnClickListener {
    final YBPayOffLineActivity activity;

    YBCloseListener(YBPayOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.photoPicker.dismiss();
    }
}
