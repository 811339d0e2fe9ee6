/*
 * Maps the three radio buttons of the developer switch screen to pref_api_type values 1, 2 and 3.
 * It saves the picked value and then calls the activity's restartApp, which ends the current
 * process.
 */
package cn.teltanex.storeboss.develop.activity;

import android.widget.RadioGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

class ApiTypeChangeListener implements RadioGroup.OnCheckedChangeListener{

    final DevSwitchActivity activity;

    ApiTypeChangeListener(DevSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as -1 when the group is cleared, saves nothing and does not restart.
        switch (checkedId) {
        case R.id.radioFirst:
            PrefsHelper.putInt("pref_api_type", 1);
            activity.restartApp();
            break;
        case R.id.radioSecond:
            PrefsHelper.putInt("pref_api_type", 2);
            activity.restartApp();
            break;
        case R.id.radioThird:
            PrefsHelper.putInt("pref_api_type", 3);
            activity.restartApp();
            break;
        }
    
    }

}
