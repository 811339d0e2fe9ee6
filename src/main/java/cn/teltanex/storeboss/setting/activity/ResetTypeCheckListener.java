/*
 * Switches the visible password-recovery fragment when the radio selection changes. Each branch
 * creates its fragment lazily, adds it to the container on first use or just shows it again later,
 * hides the other fragment, and commits all of this in one transaction with a slide animation for
 * that direction. It then moves the activity's currentFragment to the newly shown fragment, with
 * tracking calls around the swap.
 */
package cn.teltanex.storeboss.setting.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.setting.fragment.ResetByEmailFragment;
import cn.teltanex.storeboss.setting.fragment.ResetByPhoneFragment;

/**
 * 密码找回方式类型选择监听器
 *
 */
class ResetTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ResetPasswordActivity activity;

    ResetTypeCheckListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // IDs other than the two radio buttons match no case, so the transaction that was begun is
        // never committed.
        switch (checkedId) {
            case R.id.type_phone:
                if (activity.phoneFragment == null) {
                    activity.phoneFragment = new ResetByPhoneFragment();
                }
                // setCustomAnimations applies only to operations added to the transaction after
                // it, so it must come before hide, add and show.
                transaction.setCustomAnimations(R.anim.from_left_enter, R.anim.to_right_exit);
                // isAdded prevents adding the same fragment twice. After the first add, switching
                // back only toggles visibility, so each fragment keeps its state.
                if (!activity.phoneFragment.isAdded()) {
                    transaction.hide(activity.emailFragment).add(R.id.fragment_container, activity.phoneFragment).show(activity.phoneFragment).commit();
                } else {
                    transaction.hide(activity.emailFragment).show(activity.phoneFragment).commit();
                }
                // The tracking call receives the previous fragment, then currentFragment is
                // reassigned and the second call receives the new one.
                TrackingHelper.startFragmentTracking(activity,activity.currentFragment);
                activity.currentFragment=activity.phoneFragment;
                TrackingHelper.stopFragmentTracking(activity,activity.currentFragment);
                break;
            case R.id.type_email:
                if (activity.emailFragment == null) {
                    activity.emailFragment = new ResetByEmailFragment();
                }
                transaction.setCustomAnimations(R.anim.from_right_enter, R.anim.to_left_exit);
                if (!activity.emailFragment.isAdded()) {
                    transaction.hide(activity.phoneFragment).add(R.id.fragment_container, activity.emailFragment).show(activity.emailFragment).commit();
                } else {
                    transaction.hide(activity.phoneFragment).show(activity.emailFragment).commit();
                }
                TrackingHelper.startFragmentTracking(activity,activity.currentFragment);
                activity.currentFragment=activity.emailFragment;
                TrackingHelper.stopFragmentTracking(activity,activity.currentFragment);
                break;
        }
    }

}
