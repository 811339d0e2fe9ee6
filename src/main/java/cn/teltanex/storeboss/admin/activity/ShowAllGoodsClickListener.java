/*
 * Shows every loaded good again. It also clears selectedGoods, so later sorting works on all
 * gifts. Nothing happens while gifts is empty.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ShowAllGoodsClickListener implements View.OnClickListener {
    final AdminMultiChooseGoodActivity activity;

    ShowAllGoodsClickListener(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.gifts.size() > 0) {
            this.activity.selectedGoods.clear();
            this.activity.goods.clear();
            this.activity.goods.addAll(this.activity.gifts);
            this.activity.goodAdapter.notifyDataSetChanged();
        }
    }
}
