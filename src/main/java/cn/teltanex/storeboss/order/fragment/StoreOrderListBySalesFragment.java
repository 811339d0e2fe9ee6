/*
 * Lists the store's employees, and tapping one opens that employee's order list. onCreateView
 * inflates the layout and reads store_id from the arguments. onActivityCreated then wires the item
 * click listener and calls initData, which sets context and sends the employee list request.
 * EmployeeListCallBack fills employees and builds adapter with context, so context has to be set
 * before that reply arrives.
 */
package cn.teltanex.storeboss.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.order.adapter.MoreEmployeeAdapter;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderListBySalesFragment extends BaseFragment {
    private View rootView8;

    private String storeId;
    ListView listView;//商家的员工列表
    /**
     * Filled in place by EmployeeListCallBack and read by position in SalesItemClickListener.
     */
    List<StoreEmployeeList> employees = new ArrayList<StoreEmployeeList>();
    MoreEmployeeAdapter adapter;//商家的员工列表Adapter
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView8 = inflater.inflate(R.layout.fragment_order_by_sales, null);

        if (getArguments() != null) {
            // storeId is only logged here; the request takes its store id from
            // UserPrefs.getStoreId() instead.
            storeId = getArguments().getString("store_id");
            LogUtils.w("store_id: " + storeId);
        }
        return rootView8;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initListView();
        initData();
    }

    private void initListView() {
        listView = (ListView) rootView8.findViewById(R.id.list_order_sales);
        listView.setOnItemClickListener(new SalesItemClickListener(this));
    }

    /**
     * Also called by the retry listener, so context is refreshed from getActivity() before every
     * employee request.
     */
    final void initData() {
        context = getActivity();
        loadEmployees();
    }


    /**
     * 员工列表
     */
    private void loadEmployees() {
        // The literal arguments "0" and "100" are fixed, so every call sends the same request for
        // the logged-in store.
        String url = ApiUrls.buildSignedUrl(ApiUrls.storeEmployeeListUrl, UserPrefs.getStoreId(), "0", "100");
        LogUtils.e("店员列表：" + url);
        sendRequest(url, new EmployeeListCallBack(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
