/*
 * Opens StoreSwitchCityActivity from the location picker with request code 1117. That screen
 * returns its choice under the "city_selected" extra.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

class OpenCitySelectorClickListener implements View.OnClickListener{
	
	final ChooseLocationActivity activity;
	
	OpenCitySelectorClickListener(ChooseLocationActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context,
				StoreSwitchCityActivity.class);
		activity.startActivityForResult(intent, 1117);
	}
}
