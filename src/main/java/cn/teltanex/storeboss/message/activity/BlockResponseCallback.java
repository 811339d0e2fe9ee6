/*
 * Reports the result of a block request with a short toast. It closes the parent
 * BlockClickListener's dialog both on a server reply and on a network failure.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BlockResponseCallback extends RequestCallBack<String> {
    BlockResponseCallback(BlockClickListener parent) {
      this.parent = parent;
    }

    final BlockClickListener parent;
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
      // Only JsonHelper's success check picks the message; every other reply is shown as a failed
      // block.
      if (JsonHelper.isSuccess(
        responseInfo.result))
        ToastUtils.showShort("屏蔽成功");
      else
        ToastUtils.showShort("屏蔽失败");

      parent.dialog.dismiss();
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
      ToastUtils.showShort("网络错误，屏蔽失败");
      parent.dialog.dismiss();
    }
  }
