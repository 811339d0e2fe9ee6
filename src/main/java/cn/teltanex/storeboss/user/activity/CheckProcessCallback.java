/*
 * Handles the response of the check-progress request for RegisterProgressActivity. On success it
 * refills the activity's shared checkProcesses list and sets the title; otherwise it shows an
 * error or retry view. A network failure installs a RetryClickListener, which calls loadProgress
 * on the same activity so the request runs again.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.user.entity.CheckProcessData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

/**
 * Callback for loading check process data
 */
class CheckProcessCallback extends RequestCallBack<String> {

    final RegisterProgressActivity activity;

    CheckProcessCallback(RegisterProgressActivity registerProgressActivity) {
        this.activity = registerProgressActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String resultJson = responseInfo.result;
        activity.hideTopBar();

        // Only a response that JsonHelper reports as successful is parsed; anything else shows the
        // activity's default error view.
        if (JsonHelper.isSuccess(resultJson)) {
            CheckProcessData checkProcessData = JsonHelper.fromJson(resultJson, CheckProcessData.class);
            // A missing or empty list leaves the previous rows in place. Otherwise the list is
            // refilled in place rather than replaced, and the adapter is notified and reattached
            // after the refill.
            if (checkProcessData.checkProcess != null && checkProcessData.checkProcess.size() > 0) {
                activity.checkProcesses.clear();
                activity.checkProcesses.addAll(checkProcessData.checkProcess);
                activity.checkListAdapter.notifyDataSetChanged();
                activity.listView.setAdapter(activity.checkListAdapter);
            }
            activity.titleText.setText(checkProcessData.name);
            activity.emptyText.setVisibility(View.VISIBLE);
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.showEmptyViewWithListener(new RetryClickListener(this));
    }
}
