/*
 * Applies the category filter chosen in the preview fragment's filter panel. It hides the panel
 * and rebuilds allGoods from pendingGoods by matching each good's class3 id against the selected
 * ids. The result is then copied into the displayed goods list.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.YdGoodEntity;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

class FilterClickListener implements View.OnClickListener {
    final StorePromotionPreviewFragment fragment;
    FilterClickListener(StorePromotionPreviewFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // The click does nothing until the filter adapter exists.
        if (this.fragment.filterAdapter != null) {
            this.fragment.filterLayout.setVisibility(View.GONE);
            List<String> ids = this.fragment.filterAdapter.getSelectItemId();
            LogUtils.e("ids======="+ids);
            this.fragment.allGoods.clear();
            // With no ids selected, allGoods and the displayed list both end up empty.
            for(YdGoodEntity good : this.fragment.pendingGoods){
                for(String s : ids){
                    if(good.getClass3Id().equals(s)){
                        this.fragment.allGoods.add(good);
                    }
                }
            }
            this.fragment.goods.clear();
            this.fragment.goods.addAll(this.fragment.allGoods);
            this.fragment.goodsAdapter.notifyDataSetChanged();
        }
    }
}
