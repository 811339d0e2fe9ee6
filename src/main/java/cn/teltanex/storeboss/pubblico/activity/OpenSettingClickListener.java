/*
 * Click handler that opens SettingActivity with request code 2222. Its result comes back to
 * MainActivity under that code, so result handling there must match the same number.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.setting.activity.SettingActivity;

/** Opens SettingActivity for a result. */
class OpenSettingClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity.context, SettingActivity.class), 2222);
    }
}
