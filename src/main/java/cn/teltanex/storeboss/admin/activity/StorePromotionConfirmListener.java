/*
 * Collects the ids of the stores held in searchResults into one comma-separated string. It opens
 * CopyPromotionActivity with that string and the source store id, or shows a toast when no store
 * has been chosen.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.teltanex.storeboss.admin.entity.StoreInfoList;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

class StorePromotionConfirmListener implements View.OnClickListener {

	final SearchStorePromotionActivity activity;

	StorePromotionConfirmListener(
			SearchStorePromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The first id is taken as is and each later one is appended after a comma. For stores
		// "3", "8" and "9" the result is "3,8,9".
		String storeIds = "";
		for (StoreInfoList selectedStore : activity.searchResults) {
			if (TextUtils.isEmpty(storeIds)) {
				storeIds = selectedStore.storeId;
			} else {
				storeIds += "," + selectedStore.storeId;
			}
		}
		// An empty string after the loop means searchResults had no stores, so nothing is opened.
		if (TextUtils.isEmpty(storeIds)) {
			ToastUtils.showShort("请先选择药店");
		} else {
			Intent intent = new Intent(activity.context11, CopyPromotionActivity.class);
			intent.putExtra("storeId", activity.storeId6);
			LogUtils.w("storeIds" + storeIds);
			intent.putExtra("storeIds", storeIds);
			activity.startActivity(intent);
		}
	}

}
