/*
 * Switches to the second fans tab, mirroring FansTabOneListener: it highlights this tab, greys the
 * first, and loads fans of type "2".
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.R;

class FansTabTwoListener implements View.OnClickListener {
    final FansActivity activity;

    FansTabTwoListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Acts only while fansLoaded is true, meaning the first tab is active; setting it false
        // afterwards blocks repeat taps here.
        if (activity.fansLoaded) {
            activity.myFansTab.setTextColor(activity.getResources().getColor(R.color.base_title_color));
            activity.myFansIndicator.setVisibility(View.VISIBLE);

            activity.allFansTab.setTextColor(activity.getResources().getColor(R.color.base_bg_gray));
            activity.allFansIndicator.setVisibility(View.GONE);

            activity.loadFans("2");
            activity.fansLoaded = false;
        }
    }
}
