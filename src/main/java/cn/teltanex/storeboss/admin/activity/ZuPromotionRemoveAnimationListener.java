/*
 * Removes a goods row from the editor's list once its remove animation ends.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.animation.Animation;

class ZuPromotionRemoveAnimationListener implements Animation.AnimationListener {
    final AdminEditZuPromotionActivity activity;
    final int position;

    ZuPromotionRemoveAnimationListener(AdminEditZuPromotionActivity adminEditZuPromotionActivity, int i) {
        this.activity = adminEditZuPromotionActivity;
        this.position = i;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The entry is removed only now, so the position stays valid while the row animates.
     */
    public void onAnimationEnd(Animation animation) {
        this.activity.groupGoodsList.remove(this.position);
        this.activity.goodsAdapter.notifyDataSetChanged();
        // The add footer is removed first and re-added only when under 3 goods remain, so it never
        // appears twice. For example, 3 goods minus one leaves 2, and the footer shows again.
        this.activity.goodsListView.removeFooterView(this.activity.addFooterView);
        if (this.activity.groupGoodsList.size() < 3) {
            this.activity.goodsListView.addFooterView(this.activity.addFooterView);
        }
        animation.cancel();
    }
}
