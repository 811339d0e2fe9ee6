/*
 * Receives the reply to a banner image upload started by PhotoFileCallback. It stores the returned
 * URL in the activity's accountId and then calls loadStoreComments.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.BannerImageUrlData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class BannerUploadCallback extends RequestCallBack {
    final PhotoFileCallback owner;

    BannerUploadCallback(PhotoFileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        String result = info.result.toString();
        if (JsonHelper.isSuccess(result)) {
            BannerImageUrlData imagedata = JsonHelper.fromJsonField(
                    result, BannerImageUrlData.class, "data");
            // When fromJsonField gives null, nothing is stored and no further call is made. A
            // non-success reply is likewise ignored without any message.
            if (imagedata != null) {
                owner.activity.accountId = imagedata.imgUrl;
                LogUtils.e("===" + owner.activity.accountId);
                owner.activity.loadStoreComments();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Only a network failure produces the failure toast.
        ToastUtils.showShort("上传失败");
    }
}
