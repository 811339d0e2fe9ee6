/*
 * Shows one status tab of sales orders as a pull-to-refresh list, requested twenty rows at a time
 * with the time range and order type always sent empty. newInstance stores the tab's status in the
 * arguments, and onCreateView reads it and wires the list, adapter and refresh listener.
 * onActivityCreated then calls loadSalesOrders for the first page. loadSalesOrders sets salesUid,
 * which reloadOrders, loadMoreOrders and deleteOrder reuse afterwards, and each reply goes to a
 * callback that receives this fragment.
 */
package cn.teltanex.storeboss.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.SalesOrderListAdapter;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalesOrderListActivityPage extends BaseFragment {

    PullToRefreshListView orderListView;
    SalesOrderListAdapter orderListAdapter;
    List<StoreOrderItem> orderItems = new ArrayList<>();
    /**
     * Page number sent with every request next to the page size "20"; only reloadOrders sets it
     * back to 0.
     */
    int pageIndex = 0;
    /**
     * Remains null when the fragment has no arguments, and is then passed as null to
     * buildSignedUrl in every list request.
     */
    private String orderStatus;
    /**
     * Null until loadSalesOrders has run, so any request built before onActivityCreated would
     * carry null.
     */
    private String salesUid;


    public static SalesOrderListActivityPage newInstance(HashMap<String, String> status) {
        SalesOrderListActivityPage pageFragment = new SalesOrderListActivityPage();
        Bundle cates = new Bundle();
        cates.putString("order_status", status.get("order_status"));
        cates.putString("channel_title", status.get("channel_title"));
        pageFragment.setArguments(cates);
        return pageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fmt_order_item, null);

        if (getArguments() != null) {
            orderStatus = (String) getArguments().get("order_status");
        }

        initViews(view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested only after initViews has set up the list in onCreateView.
        loadSalesOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initViews(View view) {
        orderListView = (PullToRefreshListView) view.findViewById(R.id.lst_order_list);
        orderListAdapter = new SalesOrderListAdapter(getActivity(), orderItems);
        orderListAdapter.setOnOperation(new SalesOrderListItemListener(this));
        orderListView.setAdapter(orderListAdapter);
        orderListView.setMode(PullToRefreshBase.Mode.BOTH);
        orderListView.setOnRefreshListener(new SalesOrderListRefreshListener(this));
    }


    /**
     * Only the page goes back to 0; the status tab and salesUid stay as they were.
     */
    final void reloadOrders() {
        pageIndex = 0;
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl,
                UserPrefs.getStoreId(), "1", orderStatus, salesUid, "", "", "", "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new SalesOrderListRefreshCallback(this));
    }

    /**
     * pageIndex is read as it stands, because this method does not advance it.
     */
    final void loadMoreOrders() {
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl,
                UserPrefs.getStoreId(), "1", orderStatus, salesUid, "", "", "", "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new AppendOrderListCallback(this));
    }


    /**
     * Without a network only a toast appears; otherwise the loading dialog is shown and the delete
     * is keyed by salesUid and the order ID.
     */
    void deleteOrder(StoreOrderItem item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showShort("网络不好，请重试");
            return;
        }
        LoadingDialog.showDefault(getActivity());
        String url = ApiUrls.buildSignedUrl(ApiUrls.deleteOrderUrl, salesUid, item.getOrderId(), "2");
        LogUtils.w("=========删除订单url" + url);

        sendRequest(url, new DeleteOrderCallBack(this, item));
    }

    /**
     * Same guard as deleteOrder; the delivery request carries only the order ID.
     */
    void completeOrder(StoreOrderItem item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showShort("网络不好，请重试");
            return;
        }
        LoadingDialog.showDefault(getActivity());
        String url = ApiUrls.buildSignedUrl(ApiUrls.deliveryUrl, item.getOrderId());

        sendRequest(url, new OperationResultCallback(this));
    }

    final void loadSalesOrders() {
        // Prefer the stored sales uid, otherwise fall back to the logged-in uid
        if(!TextUtils.isEmpty(PrefsHelper.getStringOrDefault("item_sales_uid",""))){
           salesUid=PrefsHelper.getStringOrDefault("item_sales_uid","");
        }else{
            salesUid=uid;
        }
        // The three empty strings in this call stand for the start time, end time and order type,
        // which this list never filters by.
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl,
                UserPrefs.getStoreId(), "1", orderStatus, salesUid, "", "", "", "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new RefreshOrderListCallback(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
