/*
 * Toggles the sort order of AdminChooseGoodActivity's visible goods. Search results take
 * precedence over filtered goods. selectedGoods is the working list, and goods, which goodAdapter
 * shows, is refilled from it before each redraw. Sorting uses the elements' natural ordering, so
 * they must be Comparable.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

import java.util.Collections;

class SortClickListener implements View.OnClickListener {
    final AdminChooseGoodActivity activity;

    SortClickListener(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.searchGoods.size() > 0) {
            // Search branch: the first tap copies searchGoods and sorts it ascending. The next tap
            // only reverses selectedGoods as it stands, so taps alternate ascending, descending,
            // ascending.
            if (activity.showGoodList) {
                activity.showGoodList = false;
                activity.selectedGoods.clear();
                activity.selectedGoods.addAll(activity.searchGoods);
                Collections.sort(activity.selectedGoods);
                activity.goods.clear();
                activity.goods.addAll(activity.selectedGoods);
                activity.goodAdapter.notifyDataSetChanged();
            } else {
                activity.showGoodList = true;
                Collections.reverse(activity.selectedGoods);
                activity.goods.clear();
                activity.goods.addAll(activity.selectedGoods);
                activity.goodAdapter.notifyDataSetChanged();
            }
        } else {
            // With no search results, filteredGoods is used instead and is rebuilt on every tap.
            // showClassList picks either ascending order or sorted-then-reversed descending order.
            // If both lists are empty, the tap changes nothing.
            if (activity.filteredGoods.size() > 0) {
                if (activity.showClassList) {
                    activity.showClassList = false;
                    activity.selectedGoods.clear();
                    activity.selectedGoods.addAll(activity.filteredGoods);
                    Collections.sort(activity.selectedGoods);
                    activity.goods.clear();
                    activity.goods.addAll(activity.selectedGoods);
                    activity.goodAdapter.notifyDataSetChanged();
                } else {
                    activity.showClassList = true;
                    activity.selectedGoods.clear();
                    activity.selectedGoods.addAll(activity.filteredGoods);
                    Collections.sort(activity.selectedGoods);
                    Collections.reverse(activity.selectedGoods);
                    activity.goods.clear();
                    activity.goods.addAll(activity.selectedGoods);
                    activity.goodAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
