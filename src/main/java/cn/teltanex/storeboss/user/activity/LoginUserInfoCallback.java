/*
 * Finishes the login once the full profile reply arrives. It copies the profile fields into
 * preferences, then links the chat id in the local message store. Next it opens the home screen
 * chosen by the saved role flags and closes LoginActivity. The role flags are read back through
 * UserPrefs, not from this reply, so they must already be saved. A network failure clears the
 * saved user preferences.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;

import cn.teltanex.storeboss.admin.activity.AdminChooseStoreActivity;
import cn.teltanex.storeboss.message.database.MessageDao;
import cn.teltanex.storeboss.order.activity.CMainActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.user.entity.UserInfo;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class LoginUserInfoCallback extends RequestCallBack<String> {
    final LoginActivity activity;
    /**
     * Chat identifier given by the creator of this callback. It is handed to MessageDao only after
     * a successful profile reply.
     */
    final String chatId;

    LoginUserInfoCallback(LoginActivity activity, String chatId) {
        this.activity = activity;
        this.chatId = chatId;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseInfoJSONStr = responseInfo.result;
        // The dialog is dismissed before any check, so it closes on every reply, including an
        // unsuccessful code or a missing profile.
        LoadingDialog.dismissInstance();

        // If the reply is not a success, or it has no profile, the user stays on the login screen
        // with nothing stored and no message shown.
        if (JsonHelper.isSuccess(responseInfoJSONStr)) {
            UserInfo userInfo = JsonHelper.fromJsonField(responseInfoJSONStr, UserInfo.class, "userInfo");
            if (userInfo != null) {
                PrefsHelper.putString("pref_user_avatar", userInfo.avatar);
                PrefsHelper.putString("pref_user_username", userInfo.userName);
                PrefsHelper.putString("pref_user_gender", userInfo.gender);
                PrefsHelper.putString("pref_user_realavatar", userInfo.realAvatar);
                PrefsHelper.putString("pref_user_realname", userInfo.realname);
                PrefsHelper.putString("pref_user_birthday", userInfo.birthday);
                PrefsHelper.putString("pref_user_city", userInfo.city);
                PrefsHelper.putString("pref_user_storecity", userInfo.storeCity);
                PrefsHelper.putString("pref_user_storeid", userInfo.storeId);
                PrefsHelper.putString("pref_user_storetype", userInfo.storeType);
                PrefsHelper.putString("pref_user_storename", userInfo.storeName);
                PrefsHelper.putString("pref_user_position", userInfo.position);
                PrefsHelper.putString("pref_user_isbusiness", userInfo.isPrescriptions);

                // Runs after the profile fields are saved and before any navigation, so the
                // message store is updated before the home screen opens.
                MessageDao.getInstance().assignUidToServiceUser(chatId);

                // The admin check comes first. A user flagged both admin and agent gets
                // AdminChooseStoreActivity, an agent gets CMainActivity, and everyone else gets
                // MainActivity.
                if ("1".equals(UserPrefs.getAdmin())) {
                    activity.startActivity(new Intent(activity.context, AdminChooseStoreActivity.class));
                } else {
                    if ("1".equals(UserPrefs.getIsAgent())) {
                        activity.startActivity(new Intent(activity.context, CMainActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity.context, MainActivity.class));
                    }
                }

                // Finishing LoginActivity keeps the back button from returning to the login form
                // after entry.
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试！");
        // Clearing preferences drops values that LoginResponseCallback has already written, such
        // as the uid, so no half-finished session remains.
        UserPrefs.clear();
    }
}
