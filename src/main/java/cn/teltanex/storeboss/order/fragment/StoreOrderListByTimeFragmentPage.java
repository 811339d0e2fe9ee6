/*
 * One tab page listing orders of a single status, 20 per request, in a pull-to-refresh list.
 * newInstance stores order_status and channel_title as arguments, onCreateView reads them and
 * builds the list, and onActivityCreated sends the first request. refreshList, loadMore and
 * loadOrders build the same URL from orderStatus and offset, but each hands the reply to a
 * different callback. Row delete and delivery actions arrive through
 * StoreOrderItemOperationAdapter and are sent only when the network is available, behind the
 * shared loading dialog.
 */
package cn.teltanex.storeboss.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.StoreOrderListAdapter;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家订单列表按照订单状态分类
 */
public class StoreOrderListByTimeFragmentPage extends BaseFragment {

    private String orderStatus;
    PullToRefreshListView listView;
    StoreOrderListAdapter adapter;
    /**
     * The adapter is built on this same list object, so it has to be changed in place rather than
     * replaced.
     */
    List<StoreOrderItem> orders = new ArrayList<StoreOrderItem>();
    /**
     * Start row of the next request. refreshList resets it to 0 and loadMore sends its current
     * value; nothing in this class moves it forward.
     */
    int offset = 0;
    private StoreOrderListByTimeFragment parentFragment;
    private int currentPage;

    /**
     * Only order_status and channel_title are copied into the arguments; the store_name entry of
     * the map is not passed on.
     */
    public static StoreOrderListByTimeFragmentPage newInstance(HashMap<String,String> data){
        StoreOrderListByTimeFragmentPage f = new StoreOrderListByTimeFragmentPage();
        Bundle args = new Bundle();
        args.putString("order_status", data.get("order_status"));
        args.putString("channel_title",data.get("channel_title"));
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView6 = inflater.inflate(R.layout.fragment_order_type, null);
        if (getArguments() != null) {
            // Read here, before onActivityCreated builds the first URL from it.
            orderStatus = (String) getArguments().get("order_status");
            Button button = (Button) rootView6.findViewById(R.id.channel_title);
            button.setText((String) getArguments().get("channel_title"));
        }

        initList(rootView6);
        return rootView6;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadOrders();
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    private void initList(View view) {
        listView = (PullToRefreshListView) view.findViewById(R.id.order_list2);
        adapter = new StoreOrderListAdapter(getActivity(), orders);
        adapter.setOnOperation(new StoreOrderItemOperationAdapter(this));
        listView.setAdapter(adapter);
        // BOTH allows pulling from either end of the list; StoreOrderListByTimeRefreshListener
        // receives both gestures.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new StoreOrderListByTimeRefreshListener(this));
    }

    /**
     * 从第一页重新加载
     */
    final void refreshList() {
        // Resetting offset makes this a first-page request again; e.g. after 40 rows have loaded,
        // the request starts at 0.
        offset = 0;
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl, UserPrefs.getStoreId(), "1",orderStatus,loadUserUid(), "", "", "", offset + "", "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new StoreOrderListByTimeRefreshCallback(this));
    }

    /**
     * 加载更多
     */
    final void loadMore() {
        // Same URL as loadOrders with the current offset; only the callback that handles the reply
        // differs.
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl, UserPrefs.getStoreId(), "1", orderStatus, loadUserUid(), "", "", "", offset + "", "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new StoreOrderListByTimeLoadMoreCallback(this));
    }

    //删除订单
    void deleteOrder(final StoreOrderItem item){
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            LoadingDialog.showDefault(getActivity());
            String url = ApiUrls.buildSignedUrl(ApiUrls.deleteOrderUrl, loadUserUid(), item.getOrderId(),"3"  );
            LogUtils.w("=========删除订单url" + url);
            // item is handed to the callback along with this page.
            sendRequest(url,  new StoreOrderListByTimeDeleteCallback(this, item));//删除订单的回调
        } else {
            ToastUtils.showShort("网络不好，请重试");
        }
    }

    void cancelOrder(StoreOrderItem item){
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            LoadingDialog.showDefault(getActivity());
            // Only the order id goes into the delivery URL.
            String url = ApiUrls.buildSignedUrl(ApiUrls.deliveryUrl, item.getOrderId());
            sendRequest(url, new StoreOrderListByTimeOperateCallback(this));
        } else {
            ToastUtils.showShort("网络不好，请重试");
        }
    }

    /**
     * 商家订单列表数据加载
     */
    final void loadOrders() {

        // offset starts at 0, so the first call asks for rows starting at 0, with a page size of
        // 20.
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl, UserPrefs.getStoreId(), "1",orderStatus,loadUserUid(), "", "", "", offset + "", "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new StoreOrderListByTimeFirstLoadCallback(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void setParentFragment(StoreOrderListByTimeFragment parent) {
        this.parentFragment = parent;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
