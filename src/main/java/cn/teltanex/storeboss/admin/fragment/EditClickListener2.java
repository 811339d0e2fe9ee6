/*
 * Row edit-button handler that passes its bound goods entry to the adapter, which picks the edit
 * screen from the entry's promotion type.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;

class EditClickListener2 implements View.OnClickListener {
    final PromotionGoodsAdapter adapter;
    final PromotionGoodsInfo info;
    EditClickListener2(PromotionGoodsAdapter adapter, PromotionGoodsInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        adapter.startEditActivity(this.info);
    }
}
