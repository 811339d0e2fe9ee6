/*
 * Click listener on CutMainActivity that opens SettingActivity with an explicit intent built from
 * the activity's context field.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.setting.activity.SettingActivity;

class SettingClickListener implements View.OnClickListener {
    final CutMainActivity activity;
    SettingClickListener(CutMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent showIntent = new Intent(activity.context, SettingActivity.class);
        activity.startActivity(showIntent);
    }

}
