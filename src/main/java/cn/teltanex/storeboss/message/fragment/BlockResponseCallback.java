/*
 * Turns the reply to a block request into a short toast, then dismisses the options dialog held by
 * the BlockClickListener that sent the request. The dialog closes whether the server accepts the
 * request, refuses it, or the network call fails.
 */
package cn.teltanex.storeboss.message.fragment;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BlockResponseCallback extends RequestCallBack<String> {
    final BlockClickListener owner;

    BlockResponseCallback(BlockClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.isSuccess(responseInfo.result)) {
            ToastUtils.showShort("屏蔽成功");
        } else {
            ToastUtils.showShort("屏蔽失败");
        }
        owner.dialog.dismiss();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtils.showShort("网络错误，屏蔽失败");
        owner.dialog.dismiss();
    }
}
