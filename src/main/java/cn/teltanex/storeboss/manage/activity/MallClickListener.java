/*
 * Click handler on the store detail page that follows or unfollows the store as "mall". It needs a
 * user id, and without one it opens the login screen instead.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

/** 店铺详情：关注或取消关注店铺，未登录时跳转登录. */
class MallClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    MallClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // follow and unfollow get the same store, user and the three no-banner views, so either
        // call can update the favourite icon, text and fan count.
        if (activity.hasUserId()) {
            if (!activity.following) {
                activity.follow(activity.storeId, "mall", activity.userId, activity.noBannerFavIcon, activity.noBannerFavText,
                        activity.noBannerFansText);
            } else if (activity.following) {
                activity.unfollow(activity.storeId, "mall", activity.userId, activity.noBannerFavIcon, activity.noBannerFavText,
                        activity.noBannerFansText);
            }
        } else {
            // 66 is the request code passed to openLoginForResult, so the activity's result
            // handler must check for that value.
            IntentNavigator.openLoginForResult(activity, 66);
        }
    }
}
