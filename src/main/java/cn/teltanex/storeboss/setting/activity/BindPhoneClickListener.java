/*
 * Opens BindAccountActivity for a result with request code 20, and picks the mode from whether a
 * phone is already known.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.util.LogUtils;

class BindPhoneClickListener implements View.OnClickListener {

    final MyAccountActivity activity;

    BindPhoneClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // With an empty phone, only type 0 is sent and there is no number extra. Otherwise type 1
        // is sent together with the number, for example a known mobile gives type 1 plus that
        // mobile.
        if(StringUtils.isEmptyString(activity.phone)){
            intent.putExtra("type", 0);
        }else{
            intent.putExtra("type", 1);
            intent.putExtra("number", activity.phone);
            LogUtils.e("===" + activity.phone);
        }
        intent.setClass(activity.activity, BindAccountActivity.class);
        activity.startActivityForResult(intent, 20);
    }

}
