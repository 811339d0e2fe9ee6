package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchOrderResultItemClickListener implements AdapterView.OnItemClickListener {
    final CSearchOrderResultActivity activity;
    
    SearchOrderResultItemClickListener(CSearchOrderResultActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This list has no header, so position indexes orders directly. The row is recorded
        // before the detail screen opens under request code 1001.
        activity.selectedPosition = position;
        Intent intent = new Intent(activity.activity, COrderDetailActivity.class);
        intent.putExtra("orderId", activity.orders.get(position).orderId);
        intent.putExtra("userType", activity.userType);
        activity.startActivityForResult(intent, 1001); 
    }
}
