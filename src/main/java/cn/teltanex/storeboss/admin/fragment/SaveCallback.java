/*
 * Handles the reply to a save from PromotionInfoFragment and closes the loading dialog in every
 * case. On success it shows a saved message and finishes the hosting activity; otherwise it shows
 * the server's message or a network error.
 */
package cn.teltanex.storeboss.admin.fragment;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SaveCallback extends RequestCallBack<String> {
    final PromotionInfoFragment fragment;
    SaveCallback(PromotionInfoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LoadingDialog.dismissInstance();
        String content = info.result;
        if (JsonHelper.isSuccess(content)) {
            ToastUtils.showShort("保存成功");
            // The editing screen closes only after the server confirms the save, so a rejected
            // save keeps the user's input on screen.
            fragment.getActivity().finish();
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(content));
        }
    }
    @Override
    public void onFailure(HttpException error, String content) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试");
    }
}
