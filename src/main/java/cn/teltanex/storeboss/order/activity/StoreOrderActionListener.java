/*
 * Shows a yes/no MessageDialog for a row action in CStoreOrderListActivity. The prompt is chosen
 * from the activity-wide orderStatus and userType rather than from the row, so every row in the
 * list gets the same question. Confirming goes to StoreOrderConfirmListener with the position, and
 * cancelling goes to StoreOrderDismissListener.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.adapter.COrderPositionListener;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

/**
 * 点击了订单列表中的“取消”或“退货”后的处理监听器
 */
class StoreOrderActionListener implements COrderPositionListener {
    final CStoreOrderListActivity activity;
    
    StoreOrderActionListener(CStoreOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPositionClick(int position) {
        MessageDialog dialog = new MessageDialog(activity.activity);
        // This test matches the one in StoreOrderConfirmListener. Changing only one of them would
        // ask one question and then run a different operation.
        if(activity.orderStatus.equals("40") && activity.userType.equals("1")) {
            dialog.setMessage("是否退货？");
        } else if(activity.orderStatus.equals("40") && activity.userType.equals("2")) {
            dialog.setMessage("是否收到退货？");
        } else {
            dialog.setMessage("是否取消订单？");
        }
        dialog.setCancelText("否");
        dialog.setConfirmText("是");
        dialog.setConfirmListener(new StoreOrderConfirmListener(this, position));
        dialog.setCancelListener(new StoreOrderDismissListener(this));
        dialog.show();
    }
}
