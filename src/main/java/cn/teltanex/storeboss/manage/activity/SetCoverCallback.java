/*
 * Handles the reply to a set-cover request from PhotoBrowseActivity. On code "0" it marks the
 * picture at activity.position as the cover in storePicList, marks every other picture as not the
 * cover, and hides the cover icon; codes "6" and "1" and failures show an error toast.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.manage.entity.StorePicList;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class SetCoverCallback extends RequestCallBack<String> {
    final PhotoBrowseActivity activity;

    SetCoverCallback(PhotoBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseText = responseInfo.result;
        LogUtils.e((new StringBuilder("=========")).append(JsonHelper.getCode(responseText)).toString());

        switch (JsonHelper.getCode(responseText)) {
            case "0":
                StorePicList picture = activity.storePics.storePicList.get(activity.position);
                LoadingDialog.dismissInstance();
                // This reset has to run before the mark below, or it would overwrite the new cover
                // with "2"; afterwards exactly one entry holds "1".
                for (int i = 0; i < activity.storePics.storePicList.size(); i++) {
                    activity.storePics.storePicList.get(i).setIsCover("2");
                }
                activity.storePics.storePicList.get(activity.position).setIsCover("1");
                // The icon is hidden because the current picture is now the cover, the same rule
                // DeletePhotoCallback applies to pictures whose isCover is "1".
                activity.coverIcon.setVisibility(View.GONE);
                ToastUtils.showShort("设置封面成功");
                break;

            case "6":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("设置封面失败");
                break;

            // Any other code matches no case, so the loading dialog stays up and the list is
            // unchanged.
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("参数错误");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("删除失败");
    }
}
