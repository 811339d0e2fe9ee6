/*
 * Reacts to the reply of a store background-image update. On code "0" it restyles the banner
 * overlay to translucent black with a white icon and white text, then loads the image whose URL is
 * held in accountId. Codes "1" and "6" and a network failure all show the same retry toast.
 */
package cn.teltanex.storeboss.manage.activity;

import android.graphics.Color;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BackgroundUpdateCallback extends RequestCallBack<String> {
    final StoreModelActivity activity;

    BackgroundUpdateCallback(StoreModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String code = JsonHelper.getCode(info.result);
        switch (code) {
            case "0":
                // #7f000000 is black with alpha 0x7f (127 of 255), about half opacity, which dims
                // the image under the white text.
                activity.bannerLayout.setBackgroundColor(Color.parseColor("#7f000000"));
                activity.bannerIcon.setBackgroundResource(R.drawable.icon_image_white);
                activity.bannerText.setTextColor(Color.parseColor("#ffffff"));
                activity.bannerText.setText("更换背景图片");
                // accountId holds the uploaded banner URL, written there by BannerUploadCallback.
                ImageUtils.displayCached(activity.context,
                        activity.bannerImage, activity.accountId);
                ToastUtils.showShort("更换成功");

                break;
            case "1":
            case "6":
                ToastUtils.showShort("请求失败请重试");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtils.showShort("请求失败请重试");
    }
}
