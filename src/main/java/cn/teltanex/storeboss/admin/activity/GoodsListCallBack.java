/*
 * Handles the response of a goods-list request for the goods chooser. A successful reply's data
 * field is parsed into a FatherEntity. Its goods list replaces both filteredGoods (the base for
 * filtering and show-all) and the visible goods, and searchGoods is emptied. A failed status or
 * data that cannot be parsed shows the default error view instead. The reply's filters decide
 * whether the filter panel gets a new adapter.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class GoodsListCallBack extends RequestCallBack<String> {

    final AdminChooseGoodActivity activity;

    GoodsListCallBack(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String ret = responseInfo.result;
        if (JsonHelper.isSuccess(ret)) {
            FatherEntity entity = JsonHelper.fromJsonField(ret, FatherEntity.class, "data");
            if (null == entity) {
                activity.showDefaultErrorView();
            } else {
                LogUtils.w("size" + (entity.getYdGoodsList() == null ? 0 : entity.getYdGoodsList().size()));
                // A null goods list is treated as empty, so filteredGoods never keeps goods from
                // an earlier load.
                activity.filteredGoods.clear();
                if (entity.getYdGoodsList() != null) {
                    activity.filteredGoods.addAll(entity.getYdGoodsList());
                }
                activity.showClassList = true;
                activity.showGoodList = true;
                activity.searchGoods.clear();
                // Both branches clear goods and refresh the adapter, so an empty reply also
                // empties the list on screen.
                if (entity.getYdGoodsList() != null && entity.getYdGoodsList().size() > 0) {
                    activity.goods.clear();
                    activity.goods.addAll(entity.getYdGoodsList());
                    activity.goodAdapter.notifyDataSetChanged();
                } else {
                    activity.goods.clear();
                    activity.goodAdapter.notifyDataSetChanged();
                }

                // With no filters, the adapter field is set to null. This makes the filter confirm
                // button do nothing until a later load brings filters.
                if (entity.getFilter() != null && entity.getFilter().size() > 0) {
                    activity.filterAdapter = new AdminChooseGoodActivity$FilterGoodAdapter(activity, activity.context3, entity.getFilter());
                    activity.filterList.setAdapter(activity.filterAdapter);
                } else {
                    activity.filterAdapter = null;
                }
            }
        } else {
            activity.showDefaultErrorView();
            LogUtils.w("========nodata");
        }
    }

    @Override
    public void onFailure(HttpException ex, String msg) {
    }
}
