/*
 * Loads the store's certificates into the qualification screen. A success with a non-empty list
 * replaces the local list, gives imageless entries state "4" and hides the add footer at eight or
 * more entries. Code "7" shows the default error view. A network failure shows an empty view whose
 * click retries loadCerts.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.VerifyingCerts;
import cn.teltanex.storeboss.manage.entity.VerifyingCertsData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class LoadCertsCallback extends RequestCallBack<String> {
    final StoreQualificationActivity activity;

    LoadCertsCallback(StoreQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String result = info.result;
        // The top bar is hidden on every reply, before the result is checked.
        activity.hideTopBar();
        if (JsonHelper.isSuccess(result)) {
            VerifyingCertsData data = JsonHelper.fromJson(result, VerifyingCertsData.class);
            // An empty or missing list leaves the current certificates and the footer untouched.
            if (data.verifyingCerts != null && data.verifyingCerts.size() > 0) {
                activity.certs.clear();
                activity.certs.addAll(data.verifyingCerts);
                for (VerifyingCerts certs : activity.certs) {
                    if ("".equals(certs.img)) {
                        certs.setState("4");
                    }
                }
                activity.certAdapter.notifyDataSetChanged();
                // Eight is the same cap that AddOtherCertClickListener applies when adding a slot.
                if (data.verifyingCerts.size() >= 8) {
                    activity.certList.removeFooterView(activity.addFooter);
                }
            }
        } else {
            String code = JsonHelper.getCode(result);
            if ("7".equals(code)) {
                activity.showDefaultErrorView();
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.showEmptyViewWithListener(new RetryLoadCertsClickListener(this));
    }
}
