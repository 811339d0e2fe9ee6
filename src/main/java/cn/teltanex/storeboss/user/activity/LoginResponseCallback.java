/*
 * Handles the server reply to a login request and picks the next step from the reply's code. Code
 * "0" saves the uid, user type and agent/admin flags in preferences, then asks LoginActivity to
 * load the full profile. Code "47" routes a user of type "1" by drugstore status to registration
 * completion, registration progress or the same profile load. Any other code shows the server's
 * message. The loading dialog is left open on the paths that call loadUserInfo, and the paths that
 * end here dismiss it.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.user.entity.UserInfo;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class LoginResponseCallback extends RequestCallBack<String> {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseInfoJSONStr = responseInfo.result;

        final String code = JsonHelper.getCode(responseInfoJSONStr);
        LogUtils.e("=========" + code);
        UserInfo userInfo;

        switch (code) {
            case "0":
            {
                // The profile is read from the reply's "userInfo" field. When that yields null,
                // nothing is stored and no next step is started.
                userInfo = JsonHelper.fromJsonField(responseInfoJSONStr, UserInfo.class, "userInfo");
                if (userInfo != null) {
                    final String uid = userInfo.uid;
                    LogUtils.e("uid" + uid);
                    // All four values are written before loadUserInfo is called, so the follow-up
                    // profile step finds the uid and role flags already saved.
                    PrefsHelper.putString("pref_user_uid", uid);
                    PrefsHelper.putString("pref_user_usertype", userInfo.userType);
                    PrefsHelper.putString("pref_user_isagent", userInfo.isAgent);
                    PrefsHelper.putString("pref_user_admin", userInfo.isAdmin);
                    activity.loadUserInfo(uid);
                }
                break;
            }
            // For code "47", drugstoreStatus decides the route only when userType is "1". Any
            // other user type just sees the server message.
            case "47":
            {
                userInfo = JsonHelper.fromJsonField(responseInfoJSONStr, UserInfo.class, "userInfo");
                if ("1".equals(userInfo.userType)) {
                    // Status "0" opens RegisterCompleteFileActivity. The uid and type go only
                    // under the temporary keys, so no permanent session uid is recorded.
                    if ("0".equals(userInfo.drugstoreStatus)) {
                        final String uid = userInfo.uid;
                        activity.startActivity(new Intent(activity.context, RegisterCompleteFileActivity.class));
                        PrefsHelper.putString("pref_temp_user_uid", uid);
                        PrefsHelper.putString("pref_temp_user_usertype", userInfo.userType);
                        LoadingDialog.dismissInstance();
                        return;
                    } else if ("1".equals(userInfo.drugstoreStatus) || "3".equals(userInfo.drugstoreStatus)) {
                        final String uid = userInfo.uid;
                        LogUtils.e("uid" + uid);
                        PrefsHelper.putString("pref_temp_user_uid", uid);
                        PrefsHelper.putString("pref_temp_user_usertype", userInfo.userType);
                        LoadingDialog.dismissInstance();
                        activity.startActivity(new Intent(activity.context, RegisterProgressActivity.class));
                        return;
                    } else {
                        final String uid = userInfo.uid;
                        LogUtils.e("uid" + uid);
                        PrefsHelper.putString("pref_user_uid", uid);
                        PrefsHelper.putString("pref_user_usertype", userInfo.userType);
                        activity.loadUserInfo(uid);
                        return;
                    }
                } else {
                    LoadingDialog.dismissInstance();
                    ToastUtils.showShort(JsonHelper.getMsg(responseInfoJSONStr));
                    return;
                }
            }
            // Unknown codes show the message text carried in the reply.
            default:
                LoadingDialog.dismissInstance();
                ToastUtils.showShort(JsonHelper.getMsg(responseInfoJSONStr));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A transport failure closes the dialog and keeps the user on the login screen with a
        // network toast.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
