/*
 * Row delete-button handler that carries the bound goods entry and its list position to the
 * adapter's confirmation dialog; no request is sent from here.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;

class DeleteClickListener2 implements View.OnClickListener {
    final PromotionGoodsAdapter adapter;
    final PromotionGoodsInfo info;
    final int position;
    DeleteClickListener2(PromotionGoodsAdapter adapter, PromotionGoodsInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        this.adapter.showDeleteDialog(this.info, this.position);
    }
}
