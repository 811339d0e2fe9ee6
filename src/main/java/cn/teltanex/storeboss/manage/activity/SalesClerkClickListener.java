/*
 * Opens EditSalesClerkActivity for a tapped clerk, passing the clerk along with the store id and
 * store name, and waits for a result under request code 66. Taps on clerks whose isVerify is "1"
 * do nothing.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.order.entity.SalesClerk;

class SalesClerkClickListener implements View.OnClickListener{
    final SalesClerkAdapter adapter;
    final SalesClerk clerk;

    SalesClerkClickListener(SalesClerkAdapter tmpAdapter,SalesClerk tmpClerk){
        this.adapter = tmpAdapter;
        this.clerk = tmpClerk;
    }

    @Override
    public void onClick(View v) {
        if (!"1".equals(clerk.getIsVerify())){

            Intent i = new Intent();
            // Putting the clerk into the Intent requires SalesClerk to be Serializable or
            // Parcelable.
            i.putExtra("sales_clerk", clerk);
            i.putExtra("store_id", adapter.activity.storeId);
            i.putExtra("store_name", adapter.activity.storeName);
            i.setClass(adapter.activity.context, EditSalesClerkActivity.class);
            // The result comes back to ManageSalesClerkActivity under request code 66.
            adapter.activity.startActivityForResult(i, 66);
        }
    }
}
