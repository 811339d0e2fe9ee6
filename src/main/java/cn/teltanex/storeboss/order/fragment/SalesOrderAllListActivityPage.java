/*
 * Shows one tab of sales orders as a pull-to-refresh list, requested twenty rows at a time and
 * narrowed by status, time range and order type. newInstance packs the tab's status map and an
 * optional filter Intent into the arguments. onCreateView copies those arguments into fields and
 * builds the list with its header, and onActivityCreated sends the first request through
 * loadOrderList. All three list requests are built from the same fields, so reloadOrders and
 * loadMoreOrders use whatever salesUid loadOrderList last chose. Each reply goes to a callback
 * object that receives this fragment; the list, adapter and page fields are package-private so
 * such classes in this package can reach them.
 */
package cn.teltanex.storeboss.order.fragment;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.activity.SalesOrderListActivity;
import cn.teltanex.storeboss.order.adapter.SalesOrderListAdapter;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.CusWebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalesOrderAllListActivityPage extends BaseFragment {

    PullToRefreshListView orderListView;
    SalesOrderListAdapter orderListAdapter;
    /**
     * Rows handed to SalesOrderListAdapter in initViews; the list is created once, together with
     * the fragment.
     */
    List<StoreOrderItem> orderItems = new ArrayList<>();
    /**
     * Page number sent with every list request next to the fixed page size "20"; it starts at 0,
     * only reloadOrders sets it back to 0, and nothing in this class advances it.
     */
    int pageIndex = 0;
    /**
     * The filter fields start as empty strings, and reloadOrders restores exactly these values to
     * clear the filter.
     */
    private String orderStatus="";
    /**
     * Assigned only in loadOrderList, so it stays null until onActivityCreated has run.
     */
    private String salesUid;
    private String employeeId="";
    private String startTime="";
    private String endTime="";
    private String orderType="";
    private ImageView headerRuleIcon;
    private View headerView;
    TextView headerTextView;


    /**
     * The tab's "order_status" and "channel_title" are always stored; the filter extras are stored
     * only when data is non-null. In that case an absent or empty employeeId extra is stored as
     * "", so the key is then always present.
     */
    public static SalesOrderAllListActivityPage newInstance(HashMap<String, String> status, Intent data) {
        SalesOrderAllListActivityPage pageFragment = new SalesOrderAllListActivityPage();
        Bundle bundle = new Bundle();
        bundle.putString("order_status", status.get("order_status"));
        bundle.putString("channel_title", status.get("channel_title"));
        LogUtils.w("StoreOrderListAllFragmentPage create=========");
        if (data!=null) {
            LogUtils.w("data stime======" + data.getStringExtra("stime"));
            bundle.putString("stime", data.getStringExtra("stime"));
            bundle.putString("etime", data.getStringExtra("etime"));
            bundle.putString("orderType", data.getStringExtra("orderType"));
            if (!TextUtils.isEmpty(data.getStringExtra("employeeId"))) {
                bundle.putString("employeeId", data.getStringExtra("employeeId"));
            } else {
                bundle.putString("employeeId", "");
            }
            bundle.putString("orderStatus", data.getStringExtra("orderStatus"));
        }
        pageFragment.setArguments(bundle);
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
            // Read order matters: the later "orderStatus" value replaces "order_status".
            // Without a filter Intent the tab's "order_status" and the empty defaults are kept.
            orderStatus = (String) getArguments().get("order_status");
            // getString with a default keeps the field's empty value when the key is missing or
            // maps to null; for example, a filter Intent without "etime" leaves endTime as "".
            startTime = getArguments().getString("stime", startTime);
            endTime = getArguments().getString("etime", endTime);
            orderType = getArguments().getString("orderType", orderType);
            orderStatus = getArguments().getString("orderStatus", orderStatus);

        }


        initViews(view);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested only after onCreateView has run initViews, so the adapter
        // and list already exist when the reply is handled.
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
        headerTextView= (TextView) headerView.findViewById(R.id.tv_value);
        headerRuleIcon = (ImageView) headerView.findViewById(R.id.iv_right_icon);
        headerRuleIcon.setOnClickListener(new PageClickListener(this));
        // The header is added only when the host activity's salesUidSet is false; getActivity()
        // must be a SalesOrderListActivity, or this cast throws ClassCastException.
        if(!((SalesOrderListActivity)getActivity()).salesUidSet) {
            ((ListView)orderListView.getRefreshableView()).addHeaderView(headerView);
        }
        orderListAdapter = new SalesOrderListAdapter(getActivity(), orderItems);
        orderListAdapter.setOnOperation(new SalesOrderAllListItemListener(this));
        orderListView.setAdapter(orderListAdapter);
        // BOTH turns on the pull-down and the pull-up gesture for the same listener.
        orderListView.setMode(PullToRefreshBase.Mode.BOTH);
        orderListView.setOnRefreshListener(new SalesOrderAllListRefreshListener(this));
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
        // The size comes from the screen: on a 1080x1920 display the dialog becomes 972 wide and
        // 1536 tall, and the int casts drop any fraction.
        p.height = (int) (dm.heightPixels * 0.8);
        p.width = (int) (dm.widthPixels * 0.9);
        mWindow.setAttributes(p);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mWindow.setWindowAnimations(R.style.base_dialog_anim);
        dialog.setCanceledOnTouchOutside(true);


        mWindow.setContentView(R.layout.dialog_rule);
        ImageView ivClose = (ImageView) mWindow.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new SalesOrderDialogDismissListener(this, dialog));
        CusWebView webView = (CusWebView) mWindow.findViewById(R.id.cwv_dialog);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The web view gets the full dialog width and the dialog height minus 100dp, as converted
        // by DensityUtils.dip2px.
        webView.setContentSize(p.width, p.height- DensityUtils.dip2px(getActivity(),100.0F), 10.0F);
        // Caching is switched off above, so every opening of the dialog fetches the rule page
        // again.
        webView.loadUrl("https://phone.pharmacy-app.example/ydzx/business/sh_rule/rule.php?type=order_list");

    }


    /**
     * Every filter is cleared and the page goes back to 0 before the request, so the reply is the
     * unfiltered first page; salesUid keeps the value from the last loadOrderList.
     */
    final void reloadOrders() {
        pageIndex = 0;
        orderStatus = "";
        employeeId = loadUserUid();
        startTime = "";
        endTime = "";
        orderType = "";

        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl,
                UserPrefs.getStoreId(), "1", orderStatus, salesUid, startTime, endTime, orderType, "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new SalesOrderAllListRefreshCallback(this));
    }

    /**
     * The current filters and pageIndex are sent as they stand; pageIndex must already hold the
     * wanted page, because this method does not change it.
     */
    final void loadMoreOrders() {
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl,
                UserPrefs.getStoreId(), "1", orderStatus, salesUid, startTime, endTime, orderType, "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new SalesOrderAllListLoadMoreCallback(this));
    }


    /**
     * With no network the user only gets a toast and no loading dialog appears; otherwise the
     * loading dialog is raised before the request, and the callback also receives the item.
     */
    void deleteOrder(StoreOrderItem item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showShort("网络不好，请重试");
            return;
        }
        LoadingDialog.showDefault(getActivity());
        String url = ApiUrls.buildSignedUrl(ApiUrls.deleteOrderUrl, salesUid, item.getOrderId(), "2");
        LogUtils.w("=========删除订单url" + url);

        sendRequest(url, new SalesOrderAllListDeleteCallback(this, item));
    }

    /**
     * Same network guard and loading dialog as deleteOrder; the request carries only the order ID.
     */
    void completeOrder(StoreOrderItem item) {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showShort("网络不好，请重试");
            return;
        }
        LoadingDialog.showDefault(getActivity());
        String url = ApiUrls.buildSignedUrl(ApiUrls.deliveryUrl, item.getOrderId());

        sendRequest(url, new SalesOrderAllListOperateCallback(this));
    }

    final void loadOrderList() {
        // Prefer the stored sales uid, otherwise fall back to the logged-in uid
        if(!TextUtils.isEmpty(PrefsHelper.getStringOrDefault("item_sales_uid",""))){
            salesUid=PrefsHelper.getStringOrDefault("item_sales_uid","");
        }else{
            salesUid=uid;
        }
        // pageIndex is still 0 on the first load, so the first page is requested.
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListTypedUrl,
                UserPrefs.getStoreId(), "1", orderStatus, salesUid, startTime, endTime, orderType, "" + pageIndex, "20");
        LogUtils.w("url : " + url);
        sendRequest(url, new SalesOrderAllListFirstLoadCallback(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
