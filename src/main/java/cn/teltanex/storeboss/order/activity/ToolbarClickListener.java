package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 左上角标题栏的点击事件
 */
class ToolbarClickListener implements View.OnClickListener {

    final BConfirmOrderLoadCallback holder;

    ToolbarClickListener(BConfirmOrderLoadCallback holder) {
        this.holder = holder;
    }

    /**
     * A tap on the top-left of the toolbar leaves through the activity's finish.
     */
    @Override
    public void onClick(View view) {
        // 返回
        holder.activity.finish();
    }
}
