/*
 * Clears the category filter by emptying allGoods and showing every good from pendingGoods again;
 * the click does nothing when pendingGoods is empty. Emptying allGoods also makes later sorts work
 * on pendingGoods.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final StorePromotionPreviewFragment fragment;
    ResetClickListener(StorePromotionPreviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (this.fragment.pendingGoods.size() > 0) {
            this.fragment.allGoods.clear();
            this.fragment.goods.clear();
            this.fragment.goods.addAll(this.fragment.pendingGoods);
            this.fragment.goodsAdapter.notifyDataSetChanged();
        }
    }
}
