/*
 * Shows the store's orders as a pull-to-refresh list with a rules header, requested twenty at a
 * time and filtered by status, time range, order type and employee. The filter fields are filled
 * from the newInstance arguments and later from a filter result delivered to onActivityResult.
 * Every list request is built from those fields together with employeeFilter. onActivityCreated
 * sends the first request, and reloadOrders clears the filters back to the logged-in user. Each
 * reply goes to a callback class that receives this fragment, and the package-private list,
 * adapter and page fields are left within reach of those classes.
 */
package cn.teltanex.storeboss.order.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.StoreOrderListAdapter;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.CusWebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 全部订单列表页面.
 */
public class StoreOrderListAllFragmentPage extends BaseFragment {

    PullToRefreshListView orderListView;
    StoreOrderListAdapter orderListAdapter;
    List<StoreOrderItem> orderItems = new ArrayList<>();
    /**
     * Page number sent with every request next to the page size "20"; only reloadOrders sets it
     * back to 0.
     */
    int pageIndex = 0;
    private int tabIndex;

    public void setTimeFragment(StoreOrderListByTimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    private StoreOrderListByTimeFragment timeFragment;
    TextView headerTitleView;
    private String orderStatus="";
    private String employeeId="";
    private String startTime="";
    private String endTime="";
    private String orderType="";
    /**
     * Starts as "0"; onCreateView sets it to "1" when the arguments name an employee, reloadOrders
     * puts it back to "0", and onActivityResult leaves it alone.
     */
    private String employeeFilter="0";
    private ImageView headerRuleIcon;
    private View headerView;

    /**
     * The tab's "order_status" and "channel_title" are always stored, and the filter extras only
     * when data is non-null. An absent or empty employeeId extra is stored as "", which
     * onCreateView reads as no employee chosen.
     */
    public static StoreOrderListAllFragmentPage newInstance(HashMap<String, String> status, Intent data) {
        StoreOrderListAllFragmentPage pageFragment = new StoreOrderListAllFragmentPage();
        Bundle cates = new Bundle();
        cates.putString("order_status", status.get("order_status"));
        cates.putString("channel_title", status.get("channel_title"));
        LogUtils.w("StoreOrderListAllFragmentPage create=========");
        if (data!=null) {
            LogUtils.w("data stime======" + data.getStringExtra("stime"));
            cates.putString("stime", data.getStringExtra("stime"));
            cates.putString("etime", data.getStringExtra("etime"));
            cates.putString("orderType", data.getStringExtra("orderType"));
            if (!TextUtils.isEmpty(data.getStringExtra("employeeId"))) {
                cates.putString("employeeId", data.getStringExtra("employeeId"));
            } else {
                cates.putString("employeeId", "");
            }
            cates.putString("orderStatus", data.getStringExtra("orderStatus"));
        }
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
            startTime = (String) getArguments().get("stime");
            endTime = (String) getArguments().get("etime");
            orderType = (String) getArguments().get("orderType");
            // The later "orderStatus" value replaces "order_status" only when the filter Intent
            // supplied one.
            if (getArguments().get("orderStatus") != null) {
                orderStatus = (String) getArguments().get("orderStatus");
            }
            // A null or empty employeeId means the logged-in user's own list from loadUserUid with
            // employeeFilter left at "0"; a named employee is used as given and sets the flag to
            // "1".
            if (TextUtils.isEmpty((String) getArguments().get("employeeId"))) {
                employeeId = loadUserUid();
            } else {
                employeeId = (String) getArguments().get("employeeId");
                employeeFilter="1";
                LogUtils.w("employeeId===" + employeeId);
            }

            // The action bar button in the inflated layout shows the tab title; this happens only
            // when arguments exist.
            Button tv_title = (Button) view.findViewById(R.id.btn_actionbar);
            String title = (String) getArguments().get("channel_title");
            tv_title.setText(title);

        }

        initViews(view);
        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is sent only after initViews has built the list and adapter in
        // onCreateView.
        loadOrderList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View view) {
        orderListView = (PullToRefreshListView) view.findViewById(R.id.lst_order_list);
        // 添加头部
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_order_list, null);
        headerTitleView= (TextView) headerView.findViewById(R.id.tv_value);
        headerRuleIcon = (ImageView) headerView.findViewById(R.id.iv_right_icon);
        headerRuleIcon.setOnClickListener(new ReloadClickListener(this));
        ((ListView)orderListView.getRefreshableView()).addHeaderView(headerView);
        orderListAdapter = new StoreOrderListAdapter(getActivity(), orderItems);
        orderListAdapter.setOnOperation(new OrderListAllItemActionListener(this));
        orderListView.setAdapter(orderListAdapter);
        orderListView.setMode(PullToRefreshBase.Mode.BOTH);
        orderListView.setOnRefreshListener(new PullRefreshListener(this));
    }

    final void showRuleDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

        // The dialog is shown first, so the size, background and content set below apply to the
        // window that show created.
        dialog.show();

        // 获取显示窗体
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams p = mWindow.getAttributes();

        View decorView = mWindow.getDecorView();
        decorView.setBackgroundResource(android.R.color.transparent);
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // On a 720x1280 screen the dialog becomes 648 wide and 1024 tall, with any fraction
        // dropped by the int casts.
        p.height = (int) (dm.heightPixels * 0.8);
        p.width = (int) (dm.widthPixels * 0.9);
        mWindow.setAttributes(p);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setWindowAnimations(R.style.base_dialog_anim);
        dialog.setCanceledOnTouchOutside(true);


        mWindow.setContentView(R.layout.dialog_rule);
        ImageView ivClose = (ImageView) mWindow.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new DialogDismissListener(this, dialog));
        CusWebView webView = (CusWebView) mWindow.findViewById(R.id.cwv_dialog);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The web view gets the dialog width and the dialog height minus 100dp converted by
        // DensityUtils.dip2px; caching is off, so each opening fetches the page again.
        webView.setContentSize(p.width, p.height- DensityUtils.dip2px(getActivity(),100.0F), 10.0F);
        webView.loadUrl("https://phone.pharmacy-app.example/ydzx/business/sh_rule/rule.php?type=order_list");

    }

    /**
     * Every filter goes back to its default, employeeId to the logged-in user and employeeFilter
     * to "0", and then page 0 is requested.
     */
    final void reloadOrders() {
        pageIndex = 0;
        orderStatus = "";
        employeeId = loadUserUid();
        startTime = "";
        endTime = "";
        orderType = "";
        employeeFilter="0";

        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListUserTypeUrl,
                UserPrefs.getStoreId(), "1", orderStatus, employeeId, startTime, endTime, orderType, employeeFilter, "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new ListLoadCallback(this));
    }

    /**
     * The fields are reused exactly as they stand, including pageIndex, which nothing in this
     * class increments.
     */
    final void loadMoreOrders() {
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListUserTypeUrl,
                UserPrefs.getStoreId(), "1", orderStatus, employeeId, startTime, endTime, orderType, employeeFilter, "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new LoadMoreCallback(this));
    }


    /**
     * The delete is keyed by loadUserUid() rather than employeeId, so it does not follow the
     * employee filter; with no network only a toast appears.
     */
    void deleteOrder(StoreOrderItem item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showShort("网络不好，请重试");
            return;
        }
        LoadingDialog.showDefault(getActivity());
        String url = ApiUrls.buildSignedUrl(ApiUrls.deleteOrderUrl, loadUserUid(), item.getOrderId(), "3");
        LogUtils.w("=========删除订单url" + url);

        sendRequest(url, new DeleteOrderCallBack(this, item));
    }

    /**
     * Same network guard and loading dialog as deleteOrder; the delivery request carries only the
     * order ID.
     */
    void completeOrder(StoreOrderItem item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showShort("网络不好，请重试");
            return;
        }
        LoadingDialog.showDefault(getActivity());
        String url = ApiUrls.buildSignedUrl(ApiUrls.deliveryUrl, item.getOrderId());
        sendRequest(url, new OperationCallBack(this));
    }

    /**
     * Used both for the first load and after a filter result, and sends whatever pageIndex holds
     * at that moment.
     */
    final void loadOrderList() {
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListUserTypeUrl,
                UserPrefs.getStoreId(), "1", orderStatus, employeeId, startTime, endTime, orderType, employeeFilter, "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new OrderListCallBack(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 321 together with RESULT_OK is handled; any other result leaves the
        // fields and the list unchanged.
        if (requestCode==321&&resultCode== Activity.RESULT_OK){
            LogUtils.w("StoreOrderListAllFragmentPage========onActivityResult");
            // Time, type and status are overwritten from the extras unconditionally, while
            // employeeId changes only when a non-empty one arrives; employeeFilter and pageIndex
            // are not touched here.
            startTime=data.getStringExtra("stime");
            endTime=data.getStringExtra("etime");
            orderType=data.getStringExtra("orderType");
            if (!TextUtils.isEmpty(data.getStringExtra("employeeId"))) {
                employeeId=data.getStringExtra("employeeId");
            }
            orderStatus=data.getStringExtra("orderStatus");
            loadOrderList();
        }
    }
}
