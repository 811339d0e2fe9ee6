/*
 * Switches to the first fans tab: it highlights this tab's label and indicator, greys the other
 * tab, and loads fans of type "1".
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.R;

class FansTabOneListener implements View.OnClickListener {
    final FansActivity activity;

    FansTabOneListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A true fansLoaded marks this tab as active, so a second tap on it does nothing and no
        // duplicate request is sent.
        if (!activity.fansLoaded) {
            activity.allFansTab.setTextColor(activity.getResources().getColor(R.color.base_title_color));
            activity.allFansIndicator.setVisibility(View.VISIBLE);

            activity.myFansTab.setTextColor(activity.getResources().getColor(R.color.base_bg_gray));
            activity.myFansIndicator.setVisibility(View.GONE);

            activity.loadFans("1");
            activity.fansLoaded = true;
        }
    }
}
