/*
 * Lists a seller's orders in four tabs, each pairing a title with a status code. Every onResume
 * calls refreshOrders, which rebuilds the tab maps and creates a fresh SalesFragmentPageAdapter
 * over them. It then styles the strip, sends the order list request to OrderListCallback and moves
 * the pager to currentPage. A stored sales uid decides whose orders are requested and keeps the
 * filter button from being made visible. A result from request 321 is kept and handed to the next
 * adapter built.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.SalesFragmentPageAdapter;
import cn.teltanex.storeboss.pubblico.activity.BaseFragmentActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.PagerSlidingTabStrip;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalesOrderListActivity extends BaseFragmentActivity {

    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    SalesFragmentPageAdapter pageAdapter;

    public TextView filterView;
    List<HashMap<String, String>> tabData = new ArrayList<HashMap<String, String>>();
    /**
     * Parallel to tabStatuses: index i pairs a title with a status, so index 1 pairs "配药中" with
     * "30", and "全部" has an empty status. buildTabs loops over tabTitles.length, so tabStatuses
     * needs at least as many entries.
     */
    String[] tabTitles = {"全部", "配药中", "送药中", "已送达"};
    private String[] tabStatuses = {"", "30", "40", "50"};

    private DisplayMetrics displayMetrics;
    int currentPage = 0;
    private Intent resultIntent;
    private String salesUid;
    public boolean salesUidSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before initViews so the filter button's visibility is decided with this flag
        // already set.
        if (!TextUtils.isEmpty(PrefsHelper.getStringOrDefault("item_sales_uid", ""))) {
            salesUidSet = true;
        }
        setContentView(R.layout.activity_sales_orderlist);
        if (getIntent().getStringExtra("from_sale") != null) {
            showTitle(getIntent().getStringExtra("from_sale") + "的订单");
        } else {
            showTitle("我的订单");
        }
        initViews();
    }

    private void initViews() {
        showBackButton();
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_sales_orders);
        viewPager = (ViewPager) findViewById(R.id.pager_sales_orders);
        filterView = (TextView) findViewById(R.id.tv_btn_operate);
        filterView.setText("筛选");
        // The filter is made visible only when no sales uid is stored; otherwise the layout's own
        // visibility stands.
        if (!salesUidSet) {
            filterView.setVisibility(View.VISIBLE);
        }
        filterView.setOnClickListener(new SelectOrderClickListener(this));
    }

    public void refreshOrders() {
        tabStrip.setOnPageChangeListener(new OrderPageChangeListener(this));
        buildTabs();
        loadOrders();
        LogUtils.w("=====position." + currentPage);
        // setupAdapter resets the pager to item 0, so this call must come after buildTabs to
        // restore the remembered page. currentPage starts at 0.
        viewPager.setCurrentItem(currentPage);
    }

    private void buildTabs() {
        // Cleared first because refreshOrders runs on every resume; without this, each resume
        // would append another four maps.
        tabData.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("order_status", tabStatuses[i]);
            hashMap.put("channel_title", tabTitles[i]);
            tabData.add(hashMap);
        }
        setupAdapter(tabData);
    }

    private void setupAdapter(List<HashMap<String, String>> tabData) {
        displayMetrics = this.getResources().getDisplayMetrics();
        // Each new adapter gets the current resultIntent, so a result received before a resume
        // reaches the tabs on the rebuild that follows.
        pageAdapter = new SalesFragmentPageAdapter(getSupportFragmentManager(), tabData, this, resultIntent);
        if (pageAdapter != null) {
            LogUtils.w("pageAdapter not null .");
            viewPager.setAdapter(pageAdapter);
        }
        viewPager.setCurrentItem(0);
        tabStrip.setViewPager(viewPager);
        styleTabs();
        tabStrip.setFadeEnabled(true);
    }

    private void styleTabs() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.parseColor("#cccccc"));
        // Sizes are converted to pixels with the screen metrics. At density 2.0 the 0dp underline
        // stays 0px and the 1dp indicator becomes 2px. The 12sp text uses scaledDensity, so 2.0
        // gives 24px.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        tabStrip.setIndicatorColorResource(R.color.theme_color);
        tabStrip.setSelectedTextColorResource(R.color.theme_color);
        tabStrip.setTextColorResource(R.color.light_gray_text);
        tabStrip.setTabBackground(0);
    }

    private void loadOrders() {
        // A stored sales uid takes precedence and also sets salesUidSet. Without one, the
        // logged-in uid from "pref_user_uid" is used. The store id, the literals "1" and "30", and
        // this uid are signed into the URL.
        if (!TextUtils.isEmpty(PrefsHelper.getStringOrDefault("item_sales_uid", ""))) {
            salesUid = PrefsHelper.getStringOrDefault("item_sales_uid", "");
            salesUidSet = true;
        } else {
            salesUid = PrefsHelper.getString("pref_user_uid");
        }

        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListUrl,
                UserPrefs.getStoreId(), "1", "30", salesUid);
        LogUtils.w("url : " + url);
        sendGet(url, new OrderListCallback(SalesOrderListActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshOrders();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Android delivers this before onResume, so the refreshOrders
        // call that follows passes the stored data to its new adapter.
        if (requestCode == 321 && resultCode == -1) {
            LogUtils.w("byTime========onActivityResult");
            resultIntent = data;
        }
    }
}
