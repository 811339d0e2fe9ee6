/*
 * Click handler that starts CMainActivity. It uses MainActivity's activity field as the Intent
 * context, where the other listeners use its context field.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.order.activity.CMainActivity;

/** Opens CMainActivity. */
class OpenCMainClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenCMainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.activity, CMainActivity.class));
    }
}
