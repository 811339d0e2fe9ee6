/*
 * Toggles the follow state of the shown store. A signed-in user gets follow or unfollow depending
 * on activity.following, which FollowStoreCallback and UnfollowStoreCallback update on success.
 * Without a user id, the login screen is opened for a result with request code 65.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class StoreDetailFollowClickListener implements View.OnClickListener {

    final StoreDetailActivity activity;

    StoreDetailFollowClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.hasUserId()) {
            if (!activity.following) {
                // Both calls pass the same three views so the callback can update the icon, label
                // and fan count in place.
                activity.follow(activity.storeId, "mall", activity.userId, activity.favIcon, activity.favText,
                        activity.fansText);
            } else if (activity.following) {
                activity.unfollow(activity.storeId, "mall", activity.userId, activity.favIcon, activity.favText,
                        activity.fansText);
            }
        } else {
            IntentNavigator.openLoginForResult(activity, 65);
        }
    }
}
