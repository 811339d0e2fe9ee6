/*
 * Forwards taps on the search button to CSearchOrderActivity.search() and makes no checks of its
 * own.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 搜索订单按钮点击监听器
 */
class SearchOrderClickListener implements View.OnClickListener {
    final CSearchOrderActivity activity;
    
    SearchOrderClickListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.search();
    }
}
