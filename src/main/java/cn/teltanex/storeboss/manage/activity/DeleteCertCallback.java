/*
 * Finishes removing a certificate row once the server confirms the deletion, using the row
 * position captured when the request was made.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DeleteCertCallback extends RequestCallBack<String> {
    final StoreQualificationActivity activity;
    final int position;

    DeleteCertCallback(StoreQualificationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String result = info.result;
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(result)) {
            // The position was captured at request time, so the list must not change order while
            // the request runs.
            activity.certs.remove(position);
            // Removing before adding keeps exactly one add footer. The footer may already be gone
            // (at eight entries) or still present, and adding without removing first would
            // duplicate it.
            activity.certList.removeFooterView(activity.addFooter);
            activity.certList.addFooterView(activity.addFooter);
            activity.certAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort("删除失败");
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("删除失败");
    }
}
