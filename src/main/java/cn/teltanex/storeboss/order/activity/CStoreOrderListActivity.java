/*
 * Lists purchase orders page by page and lets the user filter them by status. loadFirstPage resets
 * the page offset and selection, empties orders, and requests the first page for the current
 * orderStatus and userType. loadNextPage advances the offset by 20 and requests the next page
 * without a loading dialog. The adapter draws from orders, and the cancel action and
 * onActivityResult work on that list by position. Six tab rows and a search button are wired to
 * listener objects that receive this activity, and orderStatus starts as "20".
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.COrderListAdapter;
import cn.teltanex.storeboss.order.entity.COrderInfo;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 代购订单管理
 *
 */
public class CStoreOrderListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_order_list);
        showBackButton();
        showTitle("代购订单管理");

        userType = getIntent().getStringExtra("userType");
        // 设置查找按钮
        setImageButton(R.drawable.menu_search, new StoreOrderSearchClickListener(this));
        initViews();
        loadFirstPage();
    }

    /**
     * 重新加载该列表
     */
    final void loadFirstPage() {
        // Offset and selection are reset together with the cleared list, so after a reload
        // selectedPosition never points into a list that is gone.
        pageOffset = 0;
        selectedPosition = -1;
        orders.clear();
        // Argument order: store id, user id, status, user type, offset as a string, and an empty
        // last value. The first page always uses offset "0".
        String getOrdersInfo = ApiUrls.buildSignedUrl(ApiUrls.cOrderListUrl, getStoreId2(), getUserId2(), orderStatus, userType, "" + pageOffset, "");
        LogUtils.e("=========" + getOrdersInfo);
        LoadingDialog.showDefault(context);
        sendGet(getOrdersInfo, new StoreOrderListCallback(this));
    }

    /**
     * 加载更多
     */
    final void loadNextPage() {
        // The offset moves before the request is sent, so after the first page and two more loads
        // it is 40. Nothing here moves it back if a request fails.
        pageOffset += 20;
        String getOrdersInfo = ApiUrls.buildSignedUrl(ApiUrls.cOrderListUrl, getStoreId2(), getUserId2(), orderStatus, userType, "" + pageOffset, "");
        LogUtils.e("=========" + getOrdersInfo);
        sendGet(getOrdersInfo, new StoreOrderLoadMoreCallback(this));
    }

    // 取消订单
    void cancelOrder(int position, String content) {
        LoadingDialog.showDefault(activity);
        // position indexes orders as shown by the adapter, and the same position is also handed to
        // the callback.
        String cancelOrderInfo = ApiUrls.buildSignedUrl(ApiUrls.cSetOrderStatusUrl, orders.get(position).orderId,
                getUserId2(), content);
        LogUtils.e("=========" + cancelOrderInfo);
        sendGet(cancelOrderInfo, new StoreOrderOperationCallback(this,position));
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // The layout is shared with StoreOrderListActivity; this screen's part is hidden there.
        findViewById(R.id.c_order_layout).setVisibility(View.VISIBLE);
        // 顶部选项点亮的指示符
        indicatorAll = findViewById(R.id.tab_indicator);
        // The indicator and label fields are package-visible and are not changed again in this
        // class.
        indicatorPending = findViewById(R.id.tab_indicator_pending);
        indicatorShipping = findViewById(R.id.tab_indicator_shipping);
        indicatorReceived = findViewById(R.id.tab_indicator_received);
        indicatorDone = findViewById(R.id.tab_indicator_done);
        indicatorCancelled = findViewById(R.id.tab_indicator_cancel);
        // 顶部切换tab View
        orderTabAll = (TextView) findViewById(R.id.order_tab_all);
        orderTabPending = (TextView) findViewById(R.id.order_tab_pending);
        orderTabShipping = (TextView) findViewById(R.id.order_tab_shipping);
        orderTabReceived = (TextView) findViewById(R.id.order_tab_received);
        orderTabDone = (TextView) findViewById(R.id.order_tab_done);
        orderTabCancelled = (TextView) findViewById(R.id.order_tab_cancel);

        RelativeLayout allOrders = (RelativeLayout) findViewById(
                R.id.relativeLayout1);
        RelativeLayout pendingOrders = (RelativeLayout) findViewById(
                R.id.relativeLayout2);
        RelativeLayout shippingOrders = (RelativeLayout) findViewById(
                R.id.relativeLayout3);
        RelativeLayout receivedOrders = (RelativeLayout) findViewById(
                R.id.relativeLayout4);
        RelativeLayout doneOrders = (RelativeLayout) findViewById(
                R.id.relativeLayout5);
        RelativeLayout cancelOrders = (RelativeLayout) findViewById(
                R.id.relativeLayout6);
        // 设置点击事件
        allOrders.setOnClickListener(new OrderTab20ClickListener(this));
        pendingOrders.setOnClickListener(new OrderTab40ClickListener(this));
        shippingOrders.setOnClickListener(new OrderTab50ClickListener(this));
        receivedOrders.setOnClickListener(new OrderTab60ClickListener(this));
        doneOrders.setOnClickListener(new OrderTab100ClickListener(this));
        cancelOrders.setOnClickListener(new IncomeClickListener(this));

        orderListView = (PullToRefreshListView) findViewById(R.id.order_list);
        // The adapter is given orders itself. The page loaders and onActivityResult change that
        // list rather than giving the adapter a new one.
        orderAdapter = new COrderListAdapter(context, orders, userType);
        orderAdapter.setOnClicKCancelListener(new StoreOrderActionListener(this));
        orderListView.setAdapter(orderAdapter);

        // Pull-to-refresh starts disabled, so the refresh listener registered below has no effect
        // until the mode is changed.
        orderListView.setMode(PullToRefreshBase.Mode.DISABLED);
        orderListView
                .setOnItemClickListener(new StoreOrderItemClickListener(this));
        orderListView.setOnRefreshListener(new StoreOrderRefreshListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK
                && requestCode == 1001) {

            // Unlike the search result screen, the current tab's orderStatus decides here. On tab
            // "40", user type "1" keeps the row and sets its return state "2"; every other case
            // removes the row at selectedPosition, which must not be -1.
            if (orderStatus.equals("40") && userType.equals("1")) {
                orders.get(selectedPosition).setReturnState("2");
            } else if (orderStatus.equals("40") && userType.equals("2")) {
                orders.remove(selectedPosition);
            } else {
                // 其他状态都删除
                orders.remove(selectedPosition);
            }
            orderAdapter.notifyDataSetChanged();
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

    TextView orderTabAll, orderTabPending, orderTabShipping,
            orderTabReceived, orderTabDone, orderTabCancelled;
    View indicatorAll, indicatorPending, indicatorShipping,
            indicatorReceived, indicatorDone, indicatorCancelled;

    COrderListAdapter orderAdapter;

    PullToRefreshListView orderListView;

    /**
     * Initial status filter sent by the first load; loadFirstPage and loadNextPage read it.
     */
    String orderStatus = "20";
    String userType;
    List<COrderInfo> orders = new ArrayList<COrderInfo>();

    /**
     * -1 means no row is selected; loadFirstPage resets it to that value.
     */
    int selectedPosition = -1;

    // 分页加载参数
    private int pageOffset = 0;
}
