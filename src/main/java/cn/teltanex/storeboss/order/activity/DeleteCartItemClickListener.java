/*
 * Runs when the delete confirmation is accepted. It closes the dialog, takes the cartId of the
 * goods at the stored position, builds a signed delete URL and sends it as a GET while a loading
 * dialog is shown. DeleteCartItemCallback3 reads this listener's activity and position to apply
 * the result.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.order.entity.GoodsInfo;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

class DeleteCartItemClickListener implements DialogInterface.OnClickListener {

    final StoreBuyBActivity activity;
    final int position;

    DeleteCartItemClickListener(StoreBuyBActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        GoodsInfo goodsInfo = activity.goodsList.get(position);
        String cartId = goodsInfo.cartId;

        String url = ApiUrls.buildSignedUrl(ApiUrls.delCartUrl, cartId);
        LogUtils.w("删除" + url);
        LoadingDialog.showDefault(activity.context);
        activity.sendGet(url, new DeleteCartItemCallback3(this));
    }
}
