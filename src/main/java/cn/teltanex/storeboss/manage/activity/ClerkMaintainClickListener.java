/*
 * Handles a tap on a clerk row's action icon. It records a tracking event, shows the loading
 * dialog, then sends a signed GET for that clerk's maintain request through the activity.
 * MaintainRequestCallBack closes the dialog and reports the result.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.SalesClerk;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class ClerkMaintainClickListener implements View.OnClickListener
{
    final ClerkListAdapter adapter;
    final SalesClerk clerk;
    final StoreInfoHolder holder;

    ClerkMaintainClickListener(ClerkListAdapter paramClerkListAdapter, SalesClerk paramSalesClerk, StoreInfoHolder paramStoreInfoHolder)
    {
        this.adapter = paramClerkListAdapter;
        this.clerk = paramSalesClerk;
        this.holder = paramStoreInfoHolder;
    }

    @Override
    public void onClick(View paramView)
    {
        TrackingHelper.initTrackingWithParams(this.adapter.activity.context, "TA来维护点击量", this.adapter.activity.storeId);
        // The dialog opened here is closed by MaintainRequestCallBack on both success and failure.
        LoadingDialog.showDefault(this.adapter.activity.context);
        // The signed URL is built from the signed-in uid, the store id and the clerk's uid. Calling
        // toString requires getUid() to be non-null.
        String str = ApiUrls.buildSignedUrl(ApiUrls.defendFansUrl, this.adapter.activity.userId, this.adapter.activity.storeId, this.clerk.getUid().toString());
        LogUtils.e("粉丝维护URL：" + str);
        // The callback keeps this listener to reach the adapter, its activity and context.
        this.adapter.activity.sendGet(str, new MaintainRequestCallBack(this));
    }
}
