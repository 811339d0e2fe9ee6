/*
 * Handles the server reply to an avatar image upload, with a loading dialog shown while the
 * request runs. On code "0" it stores the returned image URL on the owner's activity and shows it
 * on the avatar button. Codes "6" and "1" only show a toast, and any other code is ignored once
 * the dialog closes.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends RequestCallBack {
    final AddClerkPhotoCallback owner;

    AvatarUploadCallback(AddClerkPhotoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.show(owner.activity.activity, "提交中...");
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        // The dialog is dismissed before parsing so that it closes on every reply, including codes
        // the switch does not handle.
        LoadingDialog.dismissInstance();
        // This is a raw RequestCallBack, so the result arrives as an Object and is turned into a
        // string with toString.
        String result = info.result.toString();
        LogUtils.e("result: " + result);
        String code = JsonHelper.getCode(result);
        switch (code) {
            case "0": {
                try {
                    JSONObject jobj = JsonHelper.getJsonObjectField(new JSONObject(result), "data");
                    // optString falls back to an empty string, so a missing imgUrl becomes ""
                    // rather than null.
                    owner.activity.avatarUrl = jobj.optString("imgUrl", "");
                    LogUtils.e("imgURL: " + owner.activity.avatarUrl);
                    ImageUtils.displayCached(owner.activity.activity, owner.activity.pickAvatarButton, owner.activity.avatarUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastUtils.showShort("更换头像成功");
                break;
            }
            case "6":
                ToastUtils.showShort("数据库操作失败");
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A network failure closes the dialog as well, so it is not left on screen.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
