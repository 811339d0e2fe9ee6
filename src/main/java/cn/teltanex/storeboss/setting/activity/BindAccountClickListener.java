/*
 * Opens BindAccountActivity with the current phone under "number" and type 0, started for a
 * result. Android returns that result to MyAccountActivity with request code 20.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

class BindAccountClickListener implements View.OnClickListener {

    final MyAccountActivity activity;

    BindAccountClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("number", activity.phone);
        intent.putExtra("type", 0);
        intent.setClass(activity.activity, BindAccountActivity.class);
        activity.startActivityForResult(intent, 20);
    }

}
