/*
 * Runs the confirmed row action in CStoreOrderListActivity. It calls cancelOrder with the position
 * and an operation code chosen from the activity's orderStatus and userType, which is the same
 * test the dialog's prompt used.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class StoreOrderConfirmListener implements DialogInterface.OnClickListener {
    final StoreOrderActionListener parent;
    final int position;
    
    StoreOrderConfirmListener(StoreOrderActionListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 退货
        if(parent.activity.orderStatus.equals("40") && parent.activity.userType.equals("1")) {
            parent.activity.cancelOrder(position, "101");
            
        // 收到退货
        } else if(parent.activity.orderStatus.equals("40") && parent.activity.userType.equals("2")) {
            parent.activity.cancelOrder(position, "100");
            
        // 取消
        } else {
            parent.activity.cancelOrder(position, "60");
        }
        // The dialog is dismissed only after cancelOrder has been called.
        dialog.dismiss();
    }
}
