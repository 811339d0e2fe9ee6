/*
 * Shows the orders returned by a search and keeps the list in step with actions taken on them.
 * onCreate copies the serialized order list from the intent into orders, and the adapter displays
 * that list. cancelOrder sends a signed status request for one row, with a callback that is given
 * the row position. onActivityResult updates or drops the row at selectedPosition when request
 * 1001 returns RESULT_OK.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.COrderListAdapter;
import cn.teltanex.storeboss.order.entity.COrderInfo;
import cn.teltanex.storeboss.order.entity.COrderInfoList;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代购订单查找结果界面
 *
 */
public class CSearchOrderResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_search_order_result);
        showBackButton();
        showTitle("查找");

        // The intent must carry an "orderList" extra. A missing one leaves orderInfoList null, and
        // the next line then throws.
        orderInfoList = (COrderInfoList) getIntent().getSerializableExtra("orderList");
        orders.addAll(orderInfoList.orderList);
        userType = getIntent().getStringExtra("userType");
        initList();
    }

    /**
     * 初始化列表
     */
    private void initList() {

        ListView listView = (ListView) findViewById(R.id.listview);
        // The adapter is given the orders list itself. onActivityResult relies on editing that
        // list and then notifying the adapter.
        orderListAdapter = new COrderListAdapter(activity, orders, userType);
        listView.setAdapter(orderListAdapter);
        listView.setOnItemClickListener(new SearchOrderResultItemClickListener(this));
        orderListAdapter.setOnClicKCancelListener(new SearchOrderResultActionListener(this));
    }

    // 取消订单
    void cancelOrder(int position, String content) {

        LoadingDialog.showDefault(activity);
        // position indexes orders, and the same position is also handed to the callback.
        String cancelOrderInfo = ApiUrls.buildSignedUrl(ApiUrls.cSetOrderStatusUrl, orders.get(position).orderId,
                getUserId2(), content);
        LogUtils.e("=========" + cancelOrderInfo);
        sendGet(cancelOrderInfo, new OrderOperationCallback(this,position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selectedPosition starts at -1 and is not set in this class, so a valid row index must be
        // stored before request 1001 returns.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Here the order's own status decides. Status "40" with user type "1" keeps the row
            // and marks its return state "2"; every other case removes the row.
            if ("40".equals(orders.get(selectedPosition).orderStatus) && userType.equals("1")) {
                orders.get(selectedPosition).setReturnState("2");
            } else if ("40".equals(orders.get(selectedPosition).orderStatus) && userType.equals("2")) {
                orders.remove(selectedPosition);
            } else {
                // 其他状态都删除
                orders.remove(selectedPosition);
            }
            orderListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(activity);
    }

    COrderListAdapter orderListAdapter;
    String userType;
    COrderInfoList orderInfoList;
    List<COrderInfo> orders = new ArrayList<COrderInfo>();
    int selectedPosition = -1;
}
