/*
 * Dialog click handler on ConfirmOrderActivity. It reads the cart id at the stored index, builds a
 * signed delete URL, shows the loading dialog and sends a GET. DeleteCartItemCallback2 then
 * dismisses the dialog and, on success, removes the row at that same index.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

class DeleteCartItemDialogListener implements android.content.DialogInterface.OnClickListener {
    final ConfirmOrderActivity activity;
    final int index;

    DeleteCartItemDialogListener(ConfirmOrderActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String cartId = ((CartList)this.activity.cartList.get(this.index)).cartId;
        String url = ApiUrls.buildSignedUrl(ApiUrls.delCartUrl, cartId);
        LogUtils.w("删除" + url);
        LoadingDialog.showDefault(this.activity.context);
        this.activity.sendGet(url, new DeleteCartItemCallback2(this, cartId));
    }
}
