/*
 * Opens SearchStorePromotionActivity from AdminStorePromotionActivity, passing the current store's
 * id so the search screen knows the source store.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;

class OpenSearchStoreClickListener implements View.OnClickListener {

	final AdminStorePromotionActivity activity;

	OpenSearchStoreClickListener(AdminStorePromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, SearchStorePromotionActivity.class);
		intent.putExtra("storeId", activity.storeId);
		activity.startActivity(intent);
	}

}
