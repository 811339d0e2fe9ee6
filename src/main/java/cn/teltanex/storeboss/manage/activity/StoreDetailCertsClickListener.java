/*
 * Opens StoreCertsActivity for the store shown in StoreDetailActivity, passing storeIdFromDetail
 * under the "storeId" extra.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

class StoreDetailCertsClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    StoreDetailCertsClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.startActivity(
                new Intent(activity.activity, StoreCertsActivity.class)
                        .putExtra("storeId", activity.storeIdFromDetail));
    }
}
