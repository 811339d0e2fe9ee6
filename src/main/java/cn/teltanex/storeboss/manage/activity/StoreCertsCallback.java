/*
 * Loads a store's certificates for StoreCertsActivity. A successful reply is parsed into
 * StoreCertsData; each certificate's image URL is then appended to certUrls and a CertAdapter2 is
 * set on certGrid. An unsuccessful code or a network failure shows the activity's default error
 * view instead.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.Cert;
import cn.teltanex.storeboss.manage.entity.StoreCertsData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class StoreCertsCallback extends RequestCallBack<String> {

    final StoreCertsActivity activity;

    StoreCertsCallback(StoreCertsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        // The top bar is hidden for every reply that arrives, whether or not its code means
        // success.
        activity.hideTopBar();
        if (JsonHelper.isSuccess(json)) {
            activity.certs = JsonHelper.fromJson(json, StoreCertsData.class);
            // A null or empty certificate list sets no adapter, so the grid stays blank and no
            // error view is shown.
            if (activity.certs.certs != null && activity.certs.certs.size() > 0) {
                for (Cert cert : activity.certs.certs) {
                    // URLs are appended in list order, so grid position N maps to certUrls entry N
                    // for StoreCertItemClickListener.
                    activity.certUrls.add(cert.img);
                }
                activity.certAdapter = new CertAdapter2(activity, activity.certs.certs);
                activity.certGrid.setAdapter(activity.certAdapter);
            }
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.showDefaultErrorView();
    }
}
