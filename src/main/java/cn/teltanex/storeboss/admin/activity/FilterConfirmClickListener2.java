/*
 * Applies the filter panel's choices. It hides the panel, keeps the goods from filteredGoods whose
 * class3 id is among the selected ids, and shows them as the goods list.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.YdGoodEntity;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

class FilterConfirmClickListener2 implements View.OnClickListener {

    final AdminChooseGoodActivity activity;

    FilterConfirmClickListener2(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the last goods load brought no filters, there is no filter adapter, so the click
        // does nothing and the panel stays open.
        if (activity.filterAdapter != null) {
            activity.selectAllView.setVisibility(View.GONE);

            List<String> ids = activity.filterAdapter.getSelectItemId();
            LogUtils.e("ids=======" + ids);
            activity.searchGoods.clear();
            // A good is added once per matching id, so if "7" appears twice in the ids, each
            // class-7 good is added twice. With no ids selected, the list ends up empty.
            for (YdGoodEntity entity : activity.filteredGoods) {
                for (String id : ids) {
                    if (entity.getClass3Id().equals(id)) {
                        activity.searchGoods.add(entity);
                    }
                }
            }

            activity.goods.clear();
            activity.goods.addAll(activity.searchGoods);
            activity.goodAdapter.notifyDataSetChanged();
        }
    }
}
