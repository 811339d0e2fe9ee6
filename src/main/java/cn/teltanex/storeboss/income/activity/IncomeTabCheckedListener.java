/*
 * Switches the income screen between the order and consult fragments when a radio tab is checked.
 * Each fragment is created on first use and stored on the activity. The first time a fragment is
 * shown it is added to incomeContainer; after that it is only shown, and the other tab's fragment
 * is hidden either way. currentFragment then points at the visible fragment. The order tab slides
 * in with the left animations and the consult tab with the right ones.
 */
package cn.teltanex.storeboss.income.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.fragment.ConsultFragment;
import cn.teltanex.storeboss.income.fragment.OrderIncomeFragment;

class IncomeTabCheckedListener implements RadioGroup.OnCheckedChangeListener{
    final MyIncomeActivity activity;

    IncomeTabCheckedListener(MyIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        switch (checkedId){
            case R.id.orderTab:
                if(activity.orderFragment==null){
                    activity.orderFragment = new OrderIncomeFragment();
                }
                // The animations must be set before the hide, add and show calls, because
                // setCustomAnimations only applies to operations added to the transaction after
                // it.
                fragmentTransaction.setCustomAnimations(R.anim.open_left_enter, R.anim.open_left_exit);
                // The isAdded check stops the same fragment from being added twice, which the
                // fragment manager rejects with an exception.
                if(!activity.orderFragment.isAdded()){
                    fragmentTransaction.hide(activity.consultFragment)
                            .add(R.id.incomeContainer,activity.orderFragment)
                            .show(activity.orderFragment).commit();
                }else{
                    fragmentTransaction.hide(activity.consultFragment)
                            .show(activity.orderFragment).commit();
                }
                activity.currentFragment = activity.orderFragment;
                break;
            case R.id.consultTab:
                if(activity.consultFragment==null){
                    activity.consultFragment = new ConsultFragment();
                }
                fragmentTransaction.setCustomAnimations(R.anim.open_right_enter, R.anim.open_right_exit);
                if(!activity.consultFragment.isAdded()){
                    fragmentTransaction.hide(activity.orderFragment)
                            .add(R.id.incomeContainer,activity.consultFragment)
                            .show(activity.consultFragment).commit();
                }else{
                    fragmentTransaction.hide(activity.orderFragment)
                            .show(activity.consultFragment).commit();
                }
                activity.currentFragment = activity.consultFragment;
                break;
        }
    }
}
