/*
 * Deletes one cart entry when the dialog button is pressed on YBConfirmOrderActivity. It dismisses
 * the dialog, reads the cartId at the stored position and builds the delete URL from it. It then
 * shows the loading dialog and sends a GET handled by DeleteCartCallback, which also receives the
 * cart id.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

class DeleteCartItemListener2 implements DialogInterface.OnClickListener {
    final YBConfirmOrderActivity activity;
    final int position;

    DeleteCartItemListener2(YBConfirmOrderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The entry is read when the button is clicked, so position must still point at the same
        // entry in cartList at that moment.
        CartList cartList = activity.cartList.get(position);
        String cartId = cartList.cartId;
        String url = ApiUrls.buildSignedUrl(ApiUrls.delCartUrl, cartId);
        LogUtils.w("删除===========" + url);
        LoadingDialog.showDefault(activity.context);
        activity.sendGet(url, new DeleteCartCallback(this, cartId));
    }
}
