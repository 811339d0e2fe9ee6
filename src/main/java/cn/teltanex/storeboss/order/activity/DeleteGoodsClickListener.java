/*
 * Dialog button handler that deletes one cart entry. It dismisses the dialog, reads the cartId at
 * the stored position, builds a signed delete URL, shows the loading dialog and sends a GET. The
 * DeleteGoodsCallback on that GET later removes the same position from goodsList.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.order.entity.GoodsInfo;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

class DeleteGoodsClickListener implements DialogInterface.OnClickListener {

    final ScanGoodsActivity activity; // 显式保存外部类引用
    final int position;

    DeleteGoodsClickListener(final ScanGoodsActivity activity, final int position) { // 构造方法注入
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        final String cartId = activity.goodsList.get(position).cartId;
        String url = ApiUrls.buildSignedUrl(ApiUrls.delCartUrl, cartId);
        LogUtils.w("删除" + url);
        LoadingDialog.showDefault(activity.context);
        // Passing this listener lets the callback reach both the activity and the position.
        activity.sendGet(url, new DeleteGoodsCallback(DeleteGoodsClickListener.this));
    }
}
