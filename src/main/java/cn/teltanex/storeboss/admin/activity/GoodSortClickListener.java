/*
 * Toggles the order of the shown goods. It works on selectedGoods when any are selected, otherwise
 * on gifts. The first click copies the list into groups and sorts it by the goods' natural order,
 * and the next click reverses groups. isMulti tracks the state for selectedGoods and hasPending
 * for gifts. For example, [3,1,2] shows as [1,2,3], then [3,2,1], then [1,2,3] again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

import java.util.Collections;

class GoodSortClickListener implements View.OnClickListener {
    final AdminMultiChooseGoodActivity activity;

    GoodSortClickListener(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.selectedGoods.size() > 0) {
            if (this.activity.isMulti) {
                this.activity.isMulti = false;
                this.activity.groups.clear();
                this.activity.groups.addAll(this.activity.selectedGoods);
                Collections.sort(this.activity.groups);
                this.activity.goods.clear();
                this.activity.goods.addAll(this.activity.groups);
                this.activity.goodAdapter.notifyDataSetChanged();
                return;
            }
            this.activity.isMulti = true;
            // Reverses whatever groups holds from the last ascending sort, flipping it to
            // descending.
            Collections.reverse(this.activity.groups);
            this.activity.goods.clear();
            this.activity.goods.addAll(this.activity.groups);
            this.activity.goodAdapter.notifyDataSetChanged();
        } else if (this.activity.gifts.size() > 0) {
            if (this.activity.hasPending) {
                this.activity.hasPending = false;
                this.activity.groups.clear();
                this.activity.groups.addAll(this.activity.gifts);
                Collections.sort(this.activity.groups);
                this.activity.goods.clear();
                this.activity.goods.addAll(this.activity.groups);
                this.activity.goodAdapter.notifyDataSetChanged();
                return;
            }
            this.activity.hasPending = true;
            Collections.reverse(this.activity.groups);
            this.activity.goods.clear();
            this.activity.goods.addAll(this.activity.groups);
            this.activity.goodAdapter.notifyDataSetChanged();
        }
    }
}
