/*
 * Dispatches taps on the home menu grid by the menu id of the HomeData item at the tapped
 * position. Most ids start a fixed screen, some first send a tracking event tagged with
 * getUserId2, and some pass the store id, store name, manager flag or a user type as extras. Id
 * "2" instead asks the server first and leaves the decision to open the ordering screen to
 * ScanGoodsCallback. An id with no matching case is ignored.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.admin.activity.AdminBBXActivity;
import cn.teltanex.storeboss.income.activity.MyIncomeActivity;
import cn.teltanex.storeboss.manage.activity.ManageSalesClerkActivity;
import cn.teltanex.storeboss.manage.activity.StoreDecorationActivity;
import cn.teltanex.storeboss.message.activity.FansActivity;
import cn.teltanex.storeboss.message.activity.MessageActivity;
import cn.teltanex.storeboss.message.activity.MicroCommunityActivity;
import cn.teltanex.storeboss.order.activity.CGoodsListActivity;
import cn.teltanex.storeboss.order.activity.CStoreOrderListActivity;
import cn.teltanex.storeboss.order.activity.CheckGoodsActivity;
import cn.teltanex.storeboss.order.activity.SalesOrderListActivity;
import cn.teltanex.storeboss.order.activity.StoreBuyBActivity;
import cn.teltanex.storeboss.order.activity.StoreBuyBListActivity;
import cn.teltanex.storeboss.order.activity.StoreOrderListActivity;
import cn.teltanex.storeboss.order.activity.YBBuyActivity;
import cn.teltanex.storeboss.order.activity.YBBuyListActivity;
import cn.teltanex.storeboss.pubblico.entity.HomeData;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

/** Opens the page of the clicked home menu item. */
class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;
    /**
     * The HomeData whose menuList filled the grid. Tapped positions are looked up in it, so it
     * must be the same list the adapter shows, in the same order.
     */
    final HomeData data;

    MainMenuItemClickListener(MainActivity activity, HomeData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
        // Ids are strings compared by value, so an item with mId "4" reaches the order list case
        // wherever it sits in the grid.
        switch (data.menuList.get(position).mId) {
            case "1":
                TrackingHelper.initTrackingWithParams(activity.context, "商户+消息+" + activity.getUserId2(), "");
                Intent msgInt = new Intent(activity.context, MessageActivity.class);
                activity.startActivity(msgInt);
                break;
            case "2":
                TrackingHelper.initTrackingWithParams(activity.context, "商户+下单按钮+" + activity.getUserId2(), "");
                // ScanGoodsCallback dismisses this dialog in both its onSuccess and its onFailure.
                LoadingDialog.showDefault(activity.context);
                String url = ApiUrls.buildSignedUrl(ApiUrls.payStateUrl);
                // The callback receives this listener rather than the activity and reaches
                // MainActivity through its activity field.
                activity.sendGet(url, new ScanGoodsCallback(MainMenuItemClickListener.this));
                break;
            case "3":
                TrackingHelper.initTrackingWithParams(activity.context, "商户+微社区+" + activity.getUserId2(), "");
                Intent mInt = new Intent(activity.context, MicroCommunityActivity.class);
                activity.startActivity(mInt);
                break;
            case "4":
                TrackingHelper.initTrackingWithParams(activity.context, "商户+订单管理按钮+" + activity.getUserId2(), "");
                // 清出销售成员id
                PrefsHelper.putString("item_sales_uid", "");
                // An isManager value of "1" opens StoreOrderListActivity, and any other value
                // opens SalesOrderListActivity. Either screen starts only after item_sales_uid has
                // been emptied above.
                if (data.storeInfo.isManager.equals("1")) {
                    activity.startActivity(new Intent(activity.context, StoreOrderListActivity.class));
                } else {
                    activity.startActivity(new Intent(activity.context, SalesOrderListActivity.class));
                }
                break;
            case "5":
                TrackingHelper.initTrackingWithParams(activity.context, "商户+我的收入+" + activity.getUserId2(), "");
                activity.startActivity(new Intent(activity.context, MyIncomeActivity.class));
                break;
            // From this case on, only id 8 sends a tracking event; the others just start their
            // screen.
            case "6":
                Intent fansInt = new Intent(activity.context, FansActivity.class);
                activity.startActivity(fansInt);
                break;
            case "7":
                Intent decorationInt = new Intent(activity.context, StoreDecorationActivity.class);
                // The store id and name are read from UserPrefs at click time rather than from
                // data, so they carry whatever values are stored at that moment.
                decorationInt.putExtra("store_id", UserPrefs.getStoreId());
                decorationInt.putExtra("store_name", UserPrefs.getStoreName());
                activity.startActivity(decorationInt);
                break;
            case "8":
                TrackingHelper.initTrackingWithParams(activity.context, "商户+店员管理+" + activity.getUserId2(), "");
                Intent intent1 = new Intent(activity.context, ManageSalesClerkActivity.class);
                intent1.putExtra("store_id", UserPrefs.getStoreId());
                intent1.putExtra("store_name", UserPrefs.getStoreName());
                activity.startActivity(intent1);
                break;
            case "9":
                Intent scanInt = new Intent(activity.context, CheckGoodsActivity.class);
                // The manager flag is passed through as the raw string, for example "1", for the
                // opened screen to read.
                scanInt.putExtra("isManager", data.storeInfo.isManager);
                activity.startActivity(scanInt);
                break;
            case "10":
                Intent remittanceInt = new Intent(activity.context, StoreBuyBListActivity.class);
                activity.startActivity(remittanceInt);
                break;
            case "11":
                Intent payInt = new Intent(activity.context, StoreBuyBActivity.class);
                activity.startActivity(payInt);
                break;
            case "12":
                activity.startActivity(new Intent(activity.context, YBBuyActivity.class));
                break;
            case "13":
                activity.startActivity(new Intent(activity.context, YBBuyListActivity.class));
                break;
            case "14":
                Intent BbxInt = new Intent(activity.context, AdminBBXActivity.class);
                // This screen gets the store id under the key storeId, unlike the store_id key
                // used by ids 7 and 8.
                BbxInt.putExtra("storeId", UserPrefs.getStoreId());
                activity.startActivity(BbxInt);
                break;
            case "15":
                Intent Int = new Intent(activity.context, CGoodsListActivity.class);
                activity.startActivity(Int);
                break;
            case "16":
                Intent oInt = new Intent(activity.context, CStoreOrderListActivity.class);
                // Ids 16 and 17 open the same CStoreOrderListActivity and differ only in the
                // userType extra: "1" here and "2" below.
                oInt.putExtra("userType", "1");
                activity.startActivity(oInt);
                break;
            case "17":
                Intent scInt = new Intent(activity.context, CStoreOrderListActivity.class);
                scInt.putExtra("userType", "2");
                activity.startActivity(scInt);
                break;
        }
    }
}
