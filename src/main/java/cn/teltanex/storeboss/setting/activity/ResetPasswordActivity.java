/*
 * Builds a password-recovery screen with two radio titles, phone and email, and places a
 * phone-reset fragment in the fragment container when the activity is created. The default
 * fragment is added before the radio group's check listener is attached, which receives this
 * activity. currentFragment records the fragment in use and is passed to TrackingHelper on resume
 * and on pause.
 */
package cn.teltanex.storeboss.setting.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseFragmentActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.setting.fragment.ResetByEmailFragment;
import cn.teltanex.storeboss.setting.fragment.ResetByPhoneFragment;

/**
 * 找回密码页
 *
 */
public class ResetPasswordActivity extends BaseFragmentActivity {

    ResetByPhoneFragment phoneFragment;
    ResetByEmailFragment emailFragment;
    /**
     * Set to phoneFragment at creation; it is the fragment passed to TrackingHelper in onResume
     * and onPause.
     */
    Fragment currentFragment;
    private RadioGroup typeRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        showBackButton();
        showRadioTitles("手机找回", "邮箱找回");

        addDefaultFragment();
        initRadioGroup();
    }

    /**初始化radiogroup组件*/
    private void initRadioGroup() {
        typeRadioGroup = (RadioGroup) findViewById(R.id.type_radio_group);
        typeRadioGroup.setOnCheckedChangeListener(new ResetTypeCheckListener(this));
    }

    /**添加默认fragment*/
    private void addDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        phoneFragment = new ResetByPhoneFragment();
        transaction.add(R.id.fragment_container, phoneFragment);
        transaction.show(phoneFragment);
        // Assigned before commit, so currentFragment is never null by the time onResume first
        // runs.
        currentFragment = phoneFragment;
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.resumeFragmentTracking(this,currentFragment);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // startFragmentTracking records the close, as the tab listeners use it for the page left.
        TrackingHelper.startFragmentTracking(this,currentFragment);
    }
}
