/*
 * Handles a finished drag-and-drop move in the sales clerk list of ManageSalesClerkActivity. A
 * move that starts or ends at position 0 builds a fresh SalesClerkAdapter over activity.clerks and
 * reattaches it. Any other move collects each clerk's uid in the adapter's current order into
 * selectedUids and hands that list to saveSortOrder.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.order.entity.SalesClerk;

import com.lidroid.xutils.util.LogUtils;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.dragdrop.OnItemMovedListener;

class ClerkOrderChangeListener implements OnItemMovedListener{

    private final ArrayAdapter<SalesClerk> adapter;
    final ManageSalesClerkActivity activity;

    ClerkOrderChangeListener(ManageSalesClerkActivity tmpActivity,ArrayAdapter tmpAdapter){
        this.activity = tmpActivity;
        adapter= tmpAdapter;
    }

    @Override
    public void onItemMoved(int originalPosition, int newPosition) {

        LogUtils.e("mlist Size : "+activity.clerks.size());
            // Position 0 is handled on its own. Instead of saving, the list is reset with a new
            // adapter built from activity.clerks.
            if (newPosition == 0 || originalPosition == 0){
                activity.clerkAdapter = new SalesClerkAdapter(activity,activity.clerks);
                activity.clerkListView.setAdapter(activity.clerkAdapter);
            }else {
                // The loop bound comes from activity.clerks, but the items come from clerkAdapter,
                // so both must hold the same number of entries.
                for (int i = 0; i < activity.clerks.size(); i++) {
                    LogUtils.e(" uid :" + (activity.clerkAdapter.getItem(i)).getUid());
                    activity.selectedUids.add(activity.clerkAdapter.getItem(i).getUid());
                }
                activity.saveSortOrder(activity.selectedUids);
            }
    }
}
