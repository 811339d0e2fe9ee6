/*
 * Click handler for the primary button of BReturnMoneyStatusActivity. Labelled "新生成购药单", it sets
 * the clear state to "1", opens StoreBuyBActivity and finishes. With any other label it only
 * finishes.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

/**
 * 状态按钮主监听器
 */
class ReturnStatusButtonListener implements View.OnClickListener {
    final BReturnMoneyStatusActivity activity;

    ReturnStatusButtonListener(BReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 按钮为“新生成购药单”时，将购药单清空后，跳入购药单页面
        if (activity.btnPrimary.getText().equals("新生成购药单")) {
            Intent intent = new Intent(activity.context, StoreBuyBActivity.class);
            activity.setBClearState("1");
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
