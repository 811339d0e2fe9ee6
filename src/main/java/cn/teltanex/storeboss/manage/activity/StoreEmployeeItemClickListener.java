/*
 * Records two tracking events when an employee row is tapped in MoreStoreEmployeeListActivity. The
 * first is keyed by the employee's uid and store name joined with "+". The second is keyed by the
 * uid alone.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class StoreEmployeeItemClickListener implements AdapterView.OnItemClickListener {
    final MoreStoreEmployeeListActivity activity;

    StoreEmployeeItemClickListener(MoreStoreEmployeeListActivity tmpActivity){
        this.activity = tmpActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if ("".equals(activity.storeId)) {

            }
            // The row position is reduced by 1, so position 1 reads employees.get(0). Any
            // exception here, such as an index out of range, is caught below and only printed.
            TrackingHelper.initTrackingWithParams(activity.context, "药师点击量", ((StoreEmployeeList) activity.employees.get(position - 1)).uid + "+" + ((StoreEmployeeList) activity.employees.get(position - 1)).storeName);

            TrackingHelper.initTrackingWithParams(activity.context, "店员主页点击量", ((StoreEmployeeList) activity.employees.get(position - 1)).uid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
