/*
 * Handles the drug search reply for the picker: a successful reply with drugs replaces the shown
 * list, an error reply shows the default error view, and a network failure offers a retry that
 * repeats the same keyword.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.ChooseDrugData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DrugListRequestCallback extends RequestCallBack<String> {
    final ChooseDrugActivity activity;
    /**
     * Kept so the retry button can rerun the exact search that failed.
     */
    final String keyword;

    DrugListRequestCallback(ChooseDrugActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String jsonStr = responseInfo.result;

        // Runs before the reply is checked, so the top bar is hidden on both success and error
        // replies.
        activity.hideTopBar();

        if (JsonHelper.isSuccess(jsonStr)) {
            ChooseDrugData response = JsonHelper.fromJson(jsonStr, ChooseDrugData.class);
            // A null or empty drug list leaves the current items and the empty view as they were.
            if (response.drugList != null && response.drugList.size() > 0) {

                activity.emptyView.setVisibility(android.view.View.GONE);
                // Clearing first means the new results replace earlier ones instead of being
                // appended.
                activity.drugs.clear();
                activity.drugs.addAll(response.drugList);
                activity.drugAdapter.notifyDataSetChanged();
            }
        } else {

            String errcode = JsonHelper.getCode(jsonStr);

            if (errcode.equals("7")) {
                activity.showDefaultErrorView();

            } else {
                activity.showDefaultErrorView();
            }

        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.showEmptyViewWithListener(new RetryDrugRequestListener(this));
    }
}
