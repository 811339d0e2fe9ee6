/*
 * Opens the add-clerk screen for the current store from the clerk management screen, logging a
 * tracking event first.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class AddClerkClickListener implements View.OnClickListener {
	final ManageSalesClerkActivity activity;

	AddClerkClickListener(ManageSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		TrackingHelper.initTrackingWithParams(activity.context, "新增店员点击量",
				activity.storeName);
		Intent i = new Intent();
		i.putExtra("add_type", "0");
		i.putExtra("store_id", activity.storeId);
		i.setClass(activity.context, AddSalesClerkActivity.class);
		// Request code 65 sends the returned result back to this activity's onActivityResult;
		// add_type always goes out as "0" from here.
		activity.startActivityForResult(i, 65);
	}

}
