/*
 * Shows a yes/no MessageDialog when a row's action is used in CSearchOrderResultActivity. The
 * order at that position chooses the prompt from its own orderStatus and the activity's userType.
 * The same entity and position are then passed to SearchOrderResultConfirmListener, which repeats
 * these checks to pick the operation code.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.adapter.COrderPositionListener;
import cn.teltanex.storeboss.order.entity.COrderInfo;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

/**
 * 点击了订单列表中的“取消”或“退货”后的处理监听器
 */
class SearchOrderResultActionListener implements COrderPositionListener {
    final CSearchOrderResultActivity activity;
    
    SearchOrderResultActionListener(CSearchOrderResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPositionClick(int position) {
        final COrderInfo entity = activity.orders.get(position);
        
        MessageDialog dialog = new MessageDialog(activity.activity);
        // The three prompts match the three branches in SearchOrderResultConfirmListener. Changing
        // a condition in one place but not the other would ask one question and then run a
        // different operation.
        if(entity.orderStatus.equals("40") && activity.userType.equals("1")) {
            dialog.setMessage("是否退货？");
        } else if(entity.orderStatus.equals("40") && activity.userType.equals("2")) {
            dialog.setMessage("是否收到退货？");
        } else {
            dialog.setMessage("是否取消订单？");
        }
        dialog.setCancelText("否");
        dialog.setConfirmText("是");
        dialog.setConfirmListener(new SearchOrderResultConfirmListener(this, entity, position));
        dialog.setCancelListener(new DismissDialogListener2(this));
        dialog.show();
    }
}
