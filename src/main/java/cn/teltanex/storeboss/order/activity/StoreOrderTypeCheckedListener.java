/*
 * Switches the store order screen between its time-ordered and sales-ordered fragments when the
 * radio selection changes. Each branch creates its fragment lazily with the activity's store
 * bundle as arguments and hides the other fragment. It adds the chosen fragment to the content
 * layout the first time or just shows it later, then commits with slide animations. It then moves
 * currentFragment between the two tracking calls and sets the filter button for the chosen view.
 */
package cn.teltanex.storeboss.order.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.fragment.StoreOrderListBySalesFragment;
import cn.teltanex.storeboss.order.fragment.StoreOrderListByTimeFragment;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class StoreOrderTypeCheckedListener implements OnCheckedChangeListener {
    private final StoreOrderListActivity activity;

    StoreOrderTypeCheckedListener(StoreOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction trsc = activity.getSupportFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.store_order_list_by_time_btn:
                if (activity.timeFragment == null) {
                    activity.timeFragment = new StoreOrderListByTimeFragment();
                    activity.timeFragment.setArguments(activity.getStoreBundle());
                }
                trsc.setCustomAnimations(2130968590, R.anim.slide_out_to_right);
                //如果timeFragment未被添加过，添加一个
                if (!activity.timeFragment.isAdded()) {
                    trsc.hide(activity.salesFragment).add(R.id.store_order_list_content_layout, activity.timeFragment).show(
                            activity.timeFragment)
                            .commit();
                } else {
                    trsc.hide(activity.salesFragment).show(activity.timeFragment).commit();
                }

                // Tracking starts with the fragment being left, and stops with the new one only
                // after currentFragment is reassigned; moving the assignment would pass the same
                // fragment to both calls.
                TrackingHelper.startFragmentTracking(activity, activity.currentFragment);
                activity.currentFragment = activity.timeFragment;

                // The filter button is shown only when the time fragment's selectedPage is 0; for
                // any other page its visibility is left as it was.
                if (activity.timeFragment.selectedPage == 0) {
                    activity.filterButton.setVisibility(View.VISIBLE);
                }
                TrackingHelper.stopFragmentTracking(activity, activity.currentFragment);
                break;
            case R.id.store_order_list_by_sales_btn:
                if (activity.salesFragment == null) {
                    activity.salesFragment = new StoreOrderListBySalesFragment();
                    activity.salesFragment.setArguments(activity.getStoreBundle());
                }
                trsc.setCustomAnimations(2130968591, R.anim.slide_out_to_left);
                //如果salesFragment未被添加过，添加一个
                if (!activity.salesFragment.isAdded()) {
                    trsc.hide(activity.timeFragment).add(R.id.store_order_list_content_layout, activity.salesFragment).show(
                            activity.salesFragment).commit();
                } else {
                    trsc.hide(activity.timeFragment).show(activity.salesFragment).commit();
                }
                TrackingHelper.startFragmentTracking(activity, activity.currentFragment);
                activity.currentFragment = activity.salesFragment;
                TrackingHelper.stopFragmentTracking(activity, activity.currentFragment);
                // In the sales branch the filter button is hidden with no condition.
                activity.filterButton.setVisibility(View.GONE);
                break;
        }
    }
}
