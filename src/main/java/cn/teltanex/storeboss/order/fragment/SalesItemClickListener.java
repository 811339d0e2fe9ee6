/*
 * Opens SalesOrderListActivity for the employee tapped in StoreOrderListBySalesFragment. The
 * employee's uid and user name go in as the "uid" and "from_sale" extras, and the uid is also
 * saved in preferences under "item_sales_uid".
 */
package cn.teltanex.storeboss.order.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.order.activity.SalesOrderListActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

class SalesItemClickListener implements AdapterView.OnItemClickListener {
    final StoreOrderListBySalesFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        intent.setClass(fragment.context, SalesOrderListActivity.class);
        // Position i indexes fragment.employees directly, so the list view must show that list in
        // the same order with no extra header rows.
        intent.putExtra("uid", ((StoreEmployeeList) fragment.employees.get(i)).getUid());
        intent.putExtra("from_sale", ((StoreEmployeeList) fragment.employees.get(i)).getUserName());
        // The uid is written before startActivity, so it is already in preferences when the new
        // screen starts.
        PrefsHelper.putString("item_sales_uid", ((StoreEmployeeList) fragment.employees.get(i)).getUid());
        fragment.startActivity(intent);
    }

    SalesItemClickListener(StoreOrderListBySalesFragment storeorderlistbysalesfragment) {
        super();
        fragment = storeorderlistbysalesfragment;
    }
}
