/*
 * On a tap in the employee list, takes the entry at that position in StoreDetailActivity's
 * employees, casts it to StoreEmployeeList and passes its uid with "0" to IntentNavigator.ignore.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class StoreEmployeeItemClickListener2 implements AdapterView.OnItemClickListener {

    final StoreDetailActivity activity;

    StoreEmployeeItemClickListener2(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        IntentNavigator.ignore(activity.context, ((StoreEmployeeList) activity.employees.get(arg2)).uid, "0");
    }
}
