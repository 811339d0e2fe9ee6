/*
 * Applies the filter panel's choices to the multi chooser. It hides the panel, then rebuilds
 * selectedGoods and the shown goods from gifts, keeping each good whose third-level class id is
 * among the selected ids.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.YdGoodEntity;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

class FilterConfirmClickListener implements View.OnClickListener {
    final AdminMultiChooseGoodActivity activity;

    FilterConfirmClickListener(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // A null filterAdapter means the last load had no filters, so the click does nothing.
        if (this.activity.filterAdapter != null) {
            this.activity.filterView.setVisibility(8);
            List<String> ids = this.activity.filterAdapter.getSelectItemId();
            LogUtils.e("ids=======" + ids);
            // For each good, every matching id adds it once. Duplicate ids in the list therefore
            // add the same good more than once.
            this.activity.selectedGoods.clear();
            for (YdGoodEntity good : this.activity.gifts) {
                for (String id : ids) {
                    if (good.getClass3Id().equals(id)) {
                        this.activity.selectedGoods.add(good);
                    }
                }
            }
            // Because selectedGoods is now non-empty whenever anything matched,
            // GoodSortClickListener sorts this subset and not all gifts.
            this.activity.goods.clear();
            this.activity.goods.addAll(this.activity.selectedGoods);
            this.activity.goodAdapter.notifyDataSetChanged();
        }
    }
}
