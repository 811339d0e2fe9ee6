/*
 * Confirms the delete-goods dialog: it closes the dialog and builds a signed delete-cart URL from
 * the cartId of the goods at the stored position. It then shows the loading dialog and sends a GET
 * whose reply goes to YBBuyDeleteGoodsCallback.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

class YBBuyDeleteGoodsDialogListener implements DialogInterface.OnClickListener {
    /**
     * activity and position are package-visible so that YBBuyDeleteGoodsCallback can read them and
     * remove the same row.
     */
    final YBBuyActivity activity;
    final int position;

    YBBuyDeleteGoodsDialogListener(YBBuyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String cartId = activity.goods.get(position).cartId;
        String url = ApiUrls.buildSignedUrl(ApiUrls.delCartUrl, cartId);
        LogUtils.w("删除" + url);
        LoadingDialog.showDefault(activity.activityContext);
        activity.sendGet(url, new YBBuyDeleteGoodsCallback(this));
    }
}
