/*
 * Reacts to the server's reply to an order deletion. It closes the shared loading dialog, and on a
 * success code it removes the given row from the list adapter of the page it was built with, then
 * shows a toast. The constructor used decides which page field is filled: the other one is set to
 * null.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderItem;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles the result of deleting one order from StoreOrderListAllFragmentPage or
 * SalesOrderListActivityPage (whichever is set). item is the row to remove.
 */
class DeleteOrderCallBack extends RequestCallBack<String> {
    final StoreOrderListAllFragmentPage page;
    final SalesOrderListActivityPage salesPage;
    final StoreOrderItem item;

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo) {
        LoadingDialog.dismissInstance();
        // JsonHelper.isSuccess judges the body. A reply that arrives but reports failure leaves
        // the list unchanged and shows the same failure toast as a network error.
        if (JsonHelper.isSuccess(responseinfo.result)) {
            // page is null only after the sales-page constructor, so the else branch relies on
            // salesPage having been passed in.
            if (page != null) {
                page.orderListAdapter.delete(item);
            } else {
                salesPage.orderListAdapter.delete(item);
            }
            ToastUtils.showShort("删除成功");
        } else {
            ToastUtils.showShort("删除失败");
        }
    }

    DeleteOrderCallBack(StoreOrderListAllFragmentPage storeorderlistallfragmentpage, StoreOrderItem storeorderitem) {
        super();
        page = storeorderlistallfragmentpage;
        salesPage = null;
        item = storeorderitem;
    }

    DeleteOrderCallBack(final SalesOrderListActivityPage salesPage, final StoreOrderItem item) {
        this.page = null;
        this.salesPage = salesPage;
        this.item = item;
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
        // The dialog is closed on both outcomes so a failed request does not leave the screen
        // blocked by it.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("删除失败");
    }
}
