/*
 * Handles the relocate button on the location picker: only when activity.isIntervalElapsed()
 * returns true, it clears the shared LocationManager2.enabled flag and asks locationHelper for a
 * new fix, which is delivered to activity.locationListener.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.LocationManager2;

class ChooseLocationConfirmListener implements View.OnClickListener {

    final ChooseLocationActivity activity;

    ChooseLocationConfirmListener(ChooseLocationActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isIntervalElapsed()) {
            LocationManager2.enabled = false;
            activity.locationHelper.requestLocation(activity.locationListener);
        }
    }


}
