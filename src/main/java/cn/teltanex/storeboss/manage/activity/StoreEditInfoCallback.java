/*
 * Handles the reply that loads store data into the edit page. It parses the JSON into
 * StoreEditInfoData and fills the views. On failure it closes the page, because there is nothing
 * to edit.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.StoreEditInfoData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreEditInfoCallback extends RequestCallBack<String> {
    final StoreEditActivity activity;

    StoreEditInfoCallback(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The content view is shown before the success check, so a reply the server marks as
        // failed still shows the page, with its fields left unfilled.
        activity.showContentView();
        String content = responseInfo.result;
        if (JsonHelper.isSuccess(content)) {
            // storeEditInfo has to be set before fillViews, which reads from it.
            activity.storeEditInfo = JsonHelper.fromJson(content, StoreEditInfoData.class);
            activity.fillViews();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.showContentView();
        // The page closes, and then the toast explains why.
        activity.finish(); // 获取店铺信息失败，关闭当前页面
        ToastUtils.showShort("暂时无法修改，请检查网络后重试");
    }
}
