/*
 * Dialog-button handler that closes the dialog and opens CGoodsListActivity with the "clearTopC"
 * extra set to "1". It then finishes the address-editing activity, so that screen is no longer on
 * the back stack.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 跳转商品列表监听器（成功对话框确认按钮）
 */
class GoodsListNavigateListener implements DialogInterface.OnClickListener {
    final CEditAddressActivity activity;

    GoodsListNavigateListener(CEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // 跳转到商品列表
        Intent intent = new Intent(activity.context, CGoodsListActivity.class);
        intent.putExtra("clearTopC", "1");
        activity.startActivity(intent);
        activity.finish();
    }
}
