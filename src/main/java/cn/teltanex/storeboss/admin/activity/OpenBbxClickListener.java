/*
 * Opens AdminBBXActivity for the store currently shown in AdminStorePromotionActivity, passing
 * that store's id as the "storeId" extra.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;

class OpenBbxClickListener implements View.OnClickListener {

	final AdminStorePromotionActivity activity;

	OpenBbxClickListener(AdminStorePromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, AdminBBXActivity.class);
		intent.putExtra("storeId", activity.storeId);
		activity.startActivity(intent);
	}

}
