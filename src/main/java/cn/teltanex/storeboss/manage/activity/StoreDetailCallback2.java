/*
 * Loads the store detail for the store page and binds the store info, employees and comments, in
 * that order. The needsRefresh flag marks a load the screen still needs. While it is set, the
 * content view is shown on start and failures show a retry view. A successful bind clears the
 * flag, so later failed reloads leave the current content on screen without any message.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.StoreDetailData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class StoreDetailCallback2 extends RequestCallBack<String> {
    final StoreModelActivity activity;

    StoreDetailCallback2(StoreModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (activity.needsRefresh) {
            activity.showContentView();
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        activity.hideTopBar();
        String result = info.result;
        LogUtils.e(result);
        if (JsonHelper.isSuccess(result)) {
            StoreDetailData detailData = JsonHelper.fromJson(result, StoreDetailData.class);
            if (detailData == null) {
                if (activity.needsRefresh) {
                    activity.showEmptyViewWithListener(new RetryStoreDetailClickListener(this));
                }
                return;
            }
            activity.detailInfo = detailData.getStoreInfo();
            activity.comments = detailData.getCommentList();
            // The employee list is replaced only when the reply has at least one employee; an
            // empty or missing list keeps the previous employees.
            if (detailData.storeEmployeeList != null && detailData.storeEmployeeList.size() > 0) {
                activity.employees.clear();
                activity.employees.addAll(detailData.storeEmployeeList);
            }
            activity.bindStoreData();
            activity.bindEmployees();
            activity.bindComments();
            // The flag is cleared only after binding, so a null parse result keeps it set and a
            // later retry still shows errors.
            activity.needsRefresh = false;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (activity.needsRefresh) {
            activity.showEmptyViewWithListener(new RetryStoreDetailClickListener(this));
        }
    }
}
