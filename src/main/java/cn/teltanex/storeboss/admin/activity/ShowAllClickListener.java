/*
 * Restores the goods chooser's full list: any search or filter result is dropped, and goods again
 * holds every good from filteredGoods.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ShowAllClickListener implements View.OnClickListener {

    final AdminChooseGoodActivity activity;

    ShowAllClickListener(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //显示所有数据
        if (activity.filteredGoods.size() > 0) {
            activity.searchGoods.clear();
            activity.goods.clear();
            activity.goods.addAll(activity.filteredGoods);
            activity.goodAdapter.notifyDataSetChanged();
        }
    }
}
