/*
 * Receives the account-info HTTP response for MyAccountActivity. It copies the grade, mobile
 * number and password flag into the activity's fields and then asks the activity to redraw. On a
 * network failure it shows the empty view, whose retry handler sends the request again.
 */
package cn.teltanex.storeboss.setting.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.setting.entity.AccountInfoData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AccountInfoCallback extends RequestCallBack<String> {

    final MyAccountActivity activity;

    AccountInfoCallback(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        String result = response.result;
        // A response that isn't judged successful, or that parses to null data, is dropped with no
        // change to the UI.
        if (JsonHelper.isSuccess(result)) {
            AccountInfoData data = JsonHelper.fromJson(result,
                    AccountInfoData.class);
            if (data != null) {
                // All three fields are assigned before refreshViews and hideTopBar run, so those
                // calls see the complete new values.
                activity.level = data.accountInfo.accountGrade;
                activity.phone=data.accountInfo.mobile;
                activity.settingFlag=data.accountInfo.isPassword;
                activity.refreshViews();
                activity.hideTopBar();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.showEmptyViewWithListener(new AccountInfoRetryClickListener(this));
    }

}
