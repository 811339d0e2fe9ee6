/*
 * Returns the tapped store to whoever started CSelectStoreActivity. The position indexes the same
 * CStoreList that StoreListCallback gave the adapter, and that store's storeId and storeName go
 * into a result Intent.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.order.entity.CStoreList;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
    final StoreListCallback parent;
    final CStoreList list;
    
    StoreItemClickListener(StoreListCallback parent, CStoreList list) {
        this.parent = parent;
        this.list = list;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("storeId", list.storeList.get(position).storeId);
        intent.putExtra("storeName", list.storeList.get(position).storeName);
        // Calling finish right after setResult hands the Intent back to the activity that started
        // this one for a result.
        this.parent.activity.setResult(this.parent.activity.RESULT_OK, intent);
        this.parent.activity.finish();
    }
}
