/*
 * Confirm handler for the goods-submit dialog: it shows a loading dialog, builds a signed
 * add-goods URL from the scanned goods and the edited fields, and sends it with
 * SubmitGoodsCallback, which dismisses that dialog and resumes the camera.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.lidroid.xutils.util.LogUtils;

class ConfirmSubmitGoodsListener implements DialogInterface.OnClickListener {
    final SubmitGoodsClickListener parent;

    ConfirmSubmitGoodsListener(SubmitGoodsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoadingDialog.showDefault(parent.activity.context);
        // Argument order: user id, store id, goodsId, codeEdit text (the unit price in the
        // confirmation), quantity, title ("1" when the lookup had no price, "2" when it had one,
        // as set by GoodsInfoCallback) and remark.
        String url = ApiUrls.buildSignedUrl(ApiUrls.addGoodsUrl, parent.activity.getUserId2(), UserPrefs.getStoreId(), parent.activity
                .goodsInfo.goodsId, parent.activity
                .codeEdit.getText().toString(), parent.activity.quantityEdit.getText().toString(), parent.activity
                .title, parent.activity.remarkEdit.getText().toString());
        LogUtils.e("提交商品url====" + url);
        parent.activity.sendGet(url, new SubmitGoodsCallback(this));
        dialog.dismiss();
    }
}
