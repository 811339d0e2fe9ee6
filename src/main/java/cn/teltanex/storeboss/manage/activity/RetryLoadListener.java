/*
 * Retries loading the order-accept settings by calling loadSetting on the activity behind the
 * failed SettingsLoadCallback when the view it was attached to is clicked.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

class RetryLoadListener implements View.OnClickListener {
    final SettingsLoadCallback owner;

    RetryLoadListener(SettingsLoadCallback settingsLoadCallback) {
        owner = settingsLoadCallback;
    }

    @Override
    public void onClick(View view) {
        owner.activity.loadSetting();
    }
}
