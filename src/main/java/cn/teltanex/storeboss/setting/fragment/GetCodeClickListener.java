/*
 * Copies the phone field into the fragment, builds a signed code-request URL with use type "1",
 * logs it and sends it. GetCodeCallback handles the reply.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;

import com.lidroid.xutils.util.LogUtils;

/**
 * 获取验证码事件
 */
 class GetCodeClickListener implements View.OnClickListener {
    final ResetByPhoneFragment fragment;

    GetCodeClickListener(ResetByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.phone = fragment.phoneInput.getText().toString();
        String url = ApiUrls.buildSignedUrl(ApiUrls.cellphoneCodeWithUseTypeUrl, fragment.phone, "1", "");
        LogUtils.e("===" + url);

        fragment.sendRequest(url, new GetCodeCallback(this));
    }
}
