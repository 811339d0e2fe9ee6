/*
 * Receives the fans list reply: on success it appends the fans, sorts them by group and refreshes
 * the adapter; an error reply shows the default error view, and a network failure shows an empty
 * view whose button retries.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.StoreFansData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Collections;

class FansListRequestCallback extends RequestCallBack<String> {

    final FansActivity activity;

    FansListRequestCallback(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {

        String jsonStr = responseInfo.result;

        if (JsonHelper.isSuccess(jsonStr)) {
            activity.hideTopBar();

            StoreFansData response = JsonHelper.fromJson(jsonStr, StoreFansData.class);

            // Appends to activity.fans; this callback does not clear earlier entries.
            activity.fans.addAll(response.getFansList());
            // The comparator is stored on the activity's listener field before sorting.
            activity.listener = new FansGroupComparator(activity);

            Collections.sort(activity.fans, activity.listener);
            // Sorting before the refresh means the list draws with "#" fans at the end.
            activity.adapter.notifyDataSetInvalidated();

        } else {
            activity.hideTopBar();
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

        // FansRetryListener reloads using activity.fansType.
        activity.showEmptyViewWithListener(new FansRetryListener(this));

    }
}
