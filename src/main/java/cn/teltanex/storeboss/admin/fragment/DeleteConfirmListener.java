/*
 * Runs when the delete dialog is confirmed. It builds a signed delete URL from the entry's sale
 * id, shows the loading dialog, and sends the request through the fragment with a DeleteCallback
 * that holds this listener for adapter and position. Then it closes the dialog.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.content.DialogInterface;

import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PromotionGoodsAdapter adapter;
    final PromotionGoodsInfo info;
    final int position;
    DeleteConfirmListener(PromotionGoodsAdapter adapter, PromotionGoodsInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = ApiUrls.buildSignedUrl(ApiUrls.delPromotionUrl, this.info.saleId);
        LogUtils.w("url===="+url);
        // The loading dialog opened here is dismissed by DeleteCallback on both success and
        // failure.
        LoadingDialog.showDefault(this.adapter.fragment.getActivity());
        this.adapter.fragment.sendRequest(url, new DeleteCallback(this));
        dialog.dismiss();
    }
}
