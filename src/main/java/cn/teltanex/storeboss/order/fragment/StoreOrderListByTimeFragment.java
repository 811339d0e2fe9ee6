/*
 * Hosts a tab strip over a ViewPager with one page per order status: five titles are paired by
 * index with status codes, and the first code is empty. setupListeners builds channelData, hands
 * it to a new MyFragmentPageAdapter, styles the tabs and requests the count shown in the third
 * title. It runs from onActivityCreated and again on each onResume, so the adapter is rebuilt
 * every time. An intent saved by onActivityResult is passed to the next adapter that gets built.
 */
package cn.teltanex.storeboss.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.MyFragmentPageAdapter;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.PagerSlidingTabStrip;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家订单列表按照订单状态分类
 */
public class StoreOrderListByTimeFragment extends BaseFragment {

    private View rootView9;
    /**
     * Package-visible so OrderCountCallBack can redraw it after changing a title.
     */
    PagerSlidingTabStrip tabStrip;

    public MyFragmentPageAdapter pageAdapter;
    private ViewPager viewPager;
    private DisplayMetrics displayMetrics;
    private String storeName;
    /**
     * One map per tab with keys order_status, channel_title and store_name; OrderCountCallBack
     * edits the map at index 2 in place.
     */
    List<HashMap<String, String>> channelData = new ArrayList<HashMap<String, String>>();
    /**
     * Each title pairs with orderStatuses at the same index, and buildChannelData loops over this
     * array's length, so the two arrays must keep equal length and order.
     */
    String[] channelTitles = new String[]{"全部", "已付款", "配药中", "送药中", "已送达"};
    
    private String[] orderStatuses = new String[]{"", "20", "30", "40", "50"};
    /**
     * Written by TimePageChangeListener when it is notified, and read in setupListeners to restore
     * the pager position.
     */
    public int selectedPage = 0;

    private String extraTextOne = "";
    private String extraTextTwo = "";
    private String extraTextThree = "";
    private String extraTextFour = "";
    private String extraTextFive = "";
    private Intent resultIntent;
    /**
     * True only while onResume is running setupListeners.
     */
    private boolean resuming;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView9 = inflater.inflate(R.layout.fragment_order_sales_and_type, null);

        if (getArguments() != null) {
            storeName = getArguments().getString("store_name");
        }
        return rootView9;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setupListeners();
    }



    private void initViews() {

        tabStrip = (PagerSlidingTabStrip) rootView9.findViewById(R.id.sales_time_tabs);
        viewPager = (ViewPager) rootView9.findViewById(R.id.sales_time_pager);
    }

    private void setupListeners() {
        tabStrip.setOnPageChangeListener(new TimePageChangeListener(this));
        // buildChannelData must run before loadOrderCount, because OrderCountCallBack writes into
        // channelData.get(2).
        buildChannelData();
        loadOrderCount();
        LogUtils.w("=====position." + selectedPage);
        // setupAdapter has just reset the pager to page 0; this moves it back to the tab stored in
        // selectedPage.
        viewPager.setCurrentItem(selectedPage);
    }

    private void buildChannelData() {
        // Cleared first because this runs on each resume; without it the five tabs would be added
        // again every time.
        channelData.clear();
        for(int i=0;i<channelTitles.length;i++){
            HashMap<String, String> item = new HashMap<>();
            item.put("order_status",orderStatuses[i]);
            item.put("channel_title",channelTitles[i]);
            // storeName is null when the fragment was created without arguments.
            item.put("store_name",storeName);
            channelData.add(item);
        }
        setupAdapter(channelData);
    }

    private void setupAdapter(List<HashMap<String, String>> datas) {
        displayMetrics = getResources().getDisplayMetrics();
        // resultIntent is whatever onActivityResult last stored, and it stays null until then.
        // support-v4 r7 has no child fragment manager: the pages go to the activity's manager.
        pageAdapter = new MyFragmentPageAdapter(getFragmentManager(),datas,StoreOrderListByTimeFragment.this,resultIntent);

        if(pageAdapter!= null){
            LogUtils.w("pageAdapter not null .");
            viewPager.setAdapter(pageAdapter);
        }
        viewPager.setCurrentItem(0);
        tabStrip.setViewPager(viewPager);
        styleTabs();
        // TabVisibilityPageListener casts getActivity() to StoreOrderListActivity, so this
        // fragment must be hosted by that activity.
        tabStrip.setOnPageChangeListener(new TabVisibilityPageListener(this));
        tabStrip.setFadeEnabled(true);
    }


    private void styleTabs() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.parseColor("#cccccc"));
        // An underline height of 0 dp hides the underline. The indicator is 1 dp and the text is
        // 12 sp, each converted to pixels with the screen's display metrics.
        tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, displayMetrics));
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
        tabStrip.setIndicatorColorResource(R.color.lk_common);
        tabStrip.setSelectedTextColorResource(R.color.lk_common);
        tabStrip.setTextColorResource(R.color.deep_gray_2_color);
        tabStrip.setTabBackground(0);
    }


    /**
     * 配药中订单的数量
     */
    private void loadOrderCount(){
        // The "30" argument equals orderStatuses[2], the status of the tab whose title
        // OrderCountCallBack updates.
        String url = ApiUrls.buildSignedUrl(ApiUrls.newOrderListUrl, UserPrefs.getStoreId(), "1", "30", loadUserUid());
        LogUtils.w("=====url: " + url);
        sendRequest(url, new OrderCountCallBack(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pages share the activity's fragment manager, so setting the adapter runs that
        // manager's pending moves, which call this onResume again from inside; that call is skipped.
        if (resuming) {
            return;
        }
        resuming = true;
        setupListeners();
        resuming = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers onActivityResult before onResume, so the adapter built in that onResume
        // is the first to receive the stored intent.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            LogUtils.w("byTime========onActivityResult");
            resultIntent = data;
        }
    }


}
