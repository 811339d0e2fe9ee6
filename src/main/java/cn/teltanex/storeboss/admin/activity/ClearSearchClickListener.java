/*
 * Clears the search text and the result list, then tells the result adapter to redraw the now
 * empty list.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final AdminSearchGoodActivity activity;

    ClearSearchClickListener(AdminSearchGoodActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.searchEdit.setText("");
        this.activity.goods.clear();
        this.activity.resultAdapter.notifyDataSetChanged();
    }
}
