/*
 * Handles the reply to the store's promotion-list request and always hides the overlay first. A
 * successful reply with at least one promotion installs a new PromotionAdapter on the fragment's
 * list view; otherwise a no-promotions message is shown. On network failure an empty view appears
 * whose retry button reloads the list.
 */
package cn.teltanex.storeboss.admin.fragment;

import cn.teltanex.storeboss.admin.adapter.PromotionAdapter;
import cn.teltanex.storeboss.admin.entity.PromotionData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class LoadCallback extends RequestCallBack<String> {
    final StorePromotionInfoFragment fragment;
    LoadCallback(StorePromotionInfoFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        this.fragment.hideOverlay();
        String content = info.result;
        if (JsonHelper.isSuccess(content)) {
            PromotionData promotionData = JsonHelper.fromJson(content, PromotionData.class);
            // A success reply whose promotion list is null or empty is treated the same as a
            // failed reply.
            if (promotionData.promotionInfo != null && promotionData.promotionInfo.size() > 0) {
                this.fragment.adapter = new PromotionAdapter(fragment.getActivity(), promotionData.promotionInfo);
                this.fragment.listView.setAdapter(this.fragment.adapter);
            } else {
                this.fragment.showErrorMessage("暂无促销");
            }
        } else {
            this.fragment.showErrorMessage("暂无促销");
        }
    }
    @Override
    public void onFailure(HttpException error, String content) {
        // The retry listener keeps this callback so it can reach the fragment and call
        // loadPromotions again.
        this.fragment.showEmptyWithRetry(new RetryClickListener2(this));
    }
}
