/*
 * Click handler on the settings screen that starts UserInfoActivity with an explicit intent built
 * on the settings activity's context.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

class OpenUserInfoClickListener implements View.OnClickListener {

    final SettingActivity activity;

    OpenUserInfoClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.context, UserInfoActivity.class));
    }

}
