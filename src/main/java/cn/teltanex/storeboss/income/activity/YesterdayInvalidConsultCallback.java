/*
 * Loads the YesterdayInvalidConsultActivity list. A successful response replaces consults with
 * getYesterdayInvalid from the parsed FatherEntity, notifies the adapter and ends the list
 * refresh. A non-success body shows the error view and a network failure shows the empty view,
 * each with a listener that calls loadConsults again.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class YesterdayInvalidConsultCallback extends RequestCallBack<String> {
    final YesterdayInvalidConsultActivity activity;

    YesterdayInvalidConsultCallback(YesterdayInvalidConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideTopBar();
        String jsonStr = responseInfo.result;
        if (JsonHelper.isSuccess(jsonStr)) {
            FatherEntity result = JsonHelper.fromJson(jsonStr, FatherEntity.class);
            // Calling clear before addAll means every reload replaces the whole list.
            activity.consults.clear();
            activity.consults.addAll(result.getYesterdayInvalid());
            activity.adapter.notifyDataSetChanged();
            activity.listView.onRefreshComplete();
            return;
        }
        activity.hideTopBar();
        LogUtils.e("昨日无效咨询列表数据读取错误");
        activity.showErrorView(new YesterdayInvalidConsultRetryListener(this));
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.hideTopBar();
        LogUtils.e("昨日无效咨询列表数据网络错误");
        activity.showEmptyViewWithListener(new YesterdayInvalidConsultFailRetryListener(this));
    }
}
