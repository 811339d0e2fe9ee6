/*
 * Developer screen for choosing the API type the app uses. It first checks the radio button that
 * matches the saved pref_api_type, then hands later changes to ApiTypeChangeListener. That
 * listener saves the new value and calls restartApp to relaunch from the welcome screen.
 */
package cn.teltanex.storeboss.develop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.activity.WelcomeActivity;

/**
 * 切换环境
 */
public class DevSwitchActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private RadioButton radioFirst, radioSecond, radioThird;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_switch);

        initViews();
    }

    private void initViews() {

        showTitle("切换环境");
        showBackButton();

        radioFirst = ((RadioButton) super.findViewById(R.id.radioFirst));
        radioSecond = ((RadioButton) super.findViewById(R.id.radioSecond));
        radioThird = ((RadioButton) super.findViewById(R.id.radioThird));
        radioGroup = ((RadioGroup) super.findViewById(R.id.radioGroup));

        // A stored 0 is shown as the first choice, the same as 1; any value outside 0 to 3 leaves
        // every button unchecked.
        int apiType = PrefsHelper.getInt("pref_api_type");
        switch (apiType) {
        case 0:
        case 1:
            radioFirst.setChecked(true);
            break;
        case 2:
            radioSecond.setChecked(true);
            break;
        case 3:
            radioThird.setChecked(true);
            break;
        }
        // The listener is attached only after the saved choice is checked, so restoring that
        // choice here neither saves nor restarts.
        radioGroup.setOnCheckedChangeListener(new ApiTypeChangeListener(this));
    }

    public void restartApp() {
        Intent RestartIntent = new Intent(activity, WelcomeActivity.class);
        RestartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(RestartIntent);
        // The start request is handed to the system first. Killing the process afterwards means
        // the welcome screen comes up in a new process, with none of this one's in-memory state.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
