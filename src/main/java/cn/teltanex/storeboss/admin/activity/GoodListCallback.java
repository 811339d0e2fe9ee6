/*
 * Handles the goods-list response of the multi chooser. On success it replaces gifts and the shown
 * goods with the returned list and clears selectedGoods. It also resets both sort toggles and
 * builds the filter panel adapter when filters come back. A non-success result or a missing "data"
 * object shows the default error view.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class GoodListCallback extends RequestCallBack<String> {
    final AdminMultiChooseGoodActivity activity;

    GoodListCallback(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // The success flag is checked first; only then is the "data" field parsed.
        if (JsonHelper.isSuccess(result)) {
            FatherEntity entity = JsonHelper.fromJsonField(result, FatherEntity.class, "data");
            if (entity == null) {
                this.activity.showDefaultErrorView();
                return;
            }
            LogUtils.w("size" + (entity.getYdGoodsList() == null ? 0 : entity.getYdGoodsList().size()));
            // gifts is cleared even for an empty list, so an empty result leaves nothing to sort
            // or show.
            this.activity.gifts.clear();
            if (entity.getYdGoodsList() != null) {
                this.activity.gifts.addAll(entity.getYdGoodsList());
            }
            // Setting both flags to true means the next GoodSortClickListener click sorts
            // ascending.
            this.activity.hasPending = true;
            this.activity.isMulti = true;
            this.activity.selectedGoods.clear();
            if (entity.getYdGoodsList() == null || entity.getYdGoodsList().size() <= 0) {
                this.activity.goods.clear();
                this.activity.goodAdapter.notifyDataSetChanged();
            } else {
                this.activity.goods.clear();
                this.activity.goods.addAll(entity.getYdGoodsList());
                this.activity.goodAdapter.notifyDataSetChanged();
            }
            // With no filters, filterAdapter stays null. ShowFilterClickListener and
            // FilterConfirmClickListener then do nothing.
            if (entity.getFilter() == null || entity.getFilter().size() <= 0) {
                this.activity.filterAdapter = null;
                return;
            }
            this.activity.filterAdapter = new AdminMultiChooseGoodActivity$FilterGoodAdapter(this.activity, this.activity.context, entity.getFilter());
            this.activity.scrollGoodList.setAdapter(this.activity.filterAdapter);
            return;
        }
        this.activity.showDefaultErrorView();
        LogUtils.w("========nodata");
    }

    public void onFailure(HttpException e, String s) {
    }
}
