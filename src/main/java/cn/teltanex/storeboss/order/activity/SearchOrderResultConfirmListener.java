/*
 * Runs the confirmed action for a search-result order by calling cancelOrder on the activity with
 * the row position and an operation code. The code is chosen from the entity captured when the
 * dialog opened and is "101", "100" or "60" for the three cases labelled below.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.order.entity.COrderInfo;

class SearchOrderResultConfirmListener implements DialogInterface.OnClickListener {
    final SearchOrderResultActionListener parent;
    final COrderInfo entity;
    final int position;
    
    SearchOrderResultConfirmListener(SearchOrderResultActionListener parent, COrderInfo entity, int position) {
        this.parent = parent;
        this.entity = entity;
        this.position = position;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 退货
        if(entity.orderStatus.equals("40") && parent.activity.userType.equals("1")) {
            parent.activity.cancelOrder(position, "101");
            
        // 收到退货
        } else if(entity.orderStatus.equals("40") && parent.activity.userType.equals("2")) {
            parent.activity.cancelOrder(position, "100");
            
        // 取消
        } else {
            parent.activity.cancelOrder(position, "60");
        }
    }
}
