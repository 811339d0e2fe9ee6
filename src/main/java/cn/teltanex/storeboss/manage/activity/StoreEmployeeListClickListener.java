/*
 * Opens the full employee list for the store shown in StoreDetailActivity, passing a fixed title
 * and the activity's storeId.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class StoreEmployeeListClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    StoreEmployeeListClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        IntentNavigator.openEmployeeList(activity.context, "店员列表", activity.storeId);
    }
}
