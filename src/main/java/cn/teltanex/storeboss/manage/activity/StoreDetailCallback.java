/*
 * Loads store detail data for StoreDetailActivity; onStart shows the content view only on the
 * first load. A successful parse copies store info, comments, coupons and employees onto the
 * activity, then runs its setup methods and clears firstLoad. A bad code or a null parse shows the
 * error view. A network failure hides the header image and, on the first load only, shows an empty
 * view whose retry button reloads through StoreDetailRetryClickListener.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.manage.entity.StoreDetailData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class StoreDetailCallback extends RequestCallBack<String> {

    final StoreDetailActivity activity;

    StoreDetailCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (activity.firstLoad) {
            activity.showContentView();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        activity.hideTopBar();
        String json = arg0.result;
        LogUtils.e(json);
        if (JsonHelper.isSuccess(json)) {
            StoreDetailData bean = JsonHelper.fromJson(json, StoreDetailData.class);
            if (bean == null) {
                activity.showDefaultErrorView();
            } else {
                activity.storeDetail = bean.getStoreInfo();
                activity.comments = bean.getCommentList();
                activity.coupons = bean.couponList;
                // A missing or empty employee list keeps the employees already held instead of
                // clearing them.
                if (bean.storeEmployeeList != null && bean.storeEmployeeList.size() > 0) {
                    activity.employees.clear();
                    activity.employees.addAll(bean.storeEmployeeList);
                }
                activity.setupHeader();
                activity.bindDetail();
                activity.setupComments();
                activity.setupEmployees();
                // firstLoad is cleared only after a successful bind, so later failures keep the
                // loaded page instead of showing the retry view.
                activity.firstLoad = false;
                activity.headerImage.setVisibility(View.VISIBLE);
                activity.setupCertificates(bean.businessPic);
            }
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.headerImage.setVisibility(View.GONE);
        // After any successful load, a failure only hides the header image.
        if (activity.firstLoad) {
            activity.showEmptyViewWithListener(new StoreDetailRetryClickListener(this));
        }
    }
}
