/*
 * Opens COrderDetailActivity for a tapped order in CStoreOrderListActivity under request code
 * 1001. The row index is stored in selectedPosition before the screen opens.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.order.entity.COrderInfo;

class StoreOrderItemClickListener implements AdapterView.OnItemClickListener {
    final CStoreOrderListActivity activity;
    
    StoreOrderItemClickListener(CStoreOrderListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表带有头部，位置需减一
        activity.selectedPosition = position - 1;
        Intent intent = new Intent(activity.activity, COrderDetailActivity.class);
        // For example, the first order row arrives as position 1 and reads orders index 0, the
        // same index that was stored in selectedPosition above.
        intent.putExtra("orderId", ((COrderInfo) activity.orders.get(position - 1)).orderId);
        intent.putExtra("userType", activity.userType);
        activity.startActivityForResult(intent, 1001);
    }
}
