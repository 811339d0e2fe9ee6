/*
 * Positive-button handler for a delete confirmation dialog. It closes the dialog and builds a
 * signed delete URL from the cart id at the stored position. It then shows the loading dialog and
 * sends a GET whose reply goes to DeleteCartItemCallback.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

/**
 * 删除购物车项确认对话框监听器
 */
class DeleteCartItemListener implements DialogInterface.OnClickListener {

    final CCreatOrderActivity activity;
    /**
     * Index into activity.cartList, read only at click time, so the list must still hold the item
     * at this index then.
     */
    final int position;

    DeleteCartItemListener(CCreatOrderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        String itemId = ((CartList) activity.cartList.get(position)).cartId;
        String deleteUrl = ApiUrls.buildSignedUrl(ApiUrls.delCartUrl, itemId);
        LogUtils.w("删除" + deleteUrl);
        LoadingDialog.showDefault(activity.context);
        activity.sendGet(deleteUrl, new DeleteCartItemCallback(this));
    }
}
