/*
 * Handles the home data response for MainActivity. Both outcomes first end the pull-to-refresh
 * animation. A successful response is parsed into HomeData and bound; if parsing yields null, the
 * default error view is shown. A network failure shows the empty view with a listener that retries
 * the load.
 */
package cn.teltanex.storeboss.pubblico.activity;

import cn.teltanex.storeboss.pubblico.entity.HomeData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/** Handles the home data response. */
class HomeDataCallback extends RequestCallBack<String> {

    final MainActivity activity;
    final boolean showProgress;

    HomeDataCallback(MainActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.pullRefreshScrollView.onRefreshComplete();
        // The top bar is hidden only for loads started with showProgress false. A response that is
        // not a success does nothing beyond these two steps.
        if (!showProgress) activity.hideTopBar();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            HomeData data = JsonHelper.fromJson(result, HomeData.class);
            if (data != null) {
                activity.bindHomeData(data);
            } else {
                activity.showDefaultErrorView();
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.pullRefreshScrollView.onRefreshComplete();
        activity.showEmptyViewWithListener(new RetryHomeDataClickListener(this));
    }
}
