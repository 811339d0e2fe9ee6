/*
 * Handles the goods list response for the store promotion preview. A successful reply with a
 * parsable data field refreshes the fragment's goods state and its filter adapter; a failed reply
 * or missing data shows the retry view instead.
 */
package cn.teltanex.storeboss.admin.fragment;

import cn.teltanex.storeboss.admin.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class ShopGoodsCallback extends RequestCallBack<String>
{

    final StorePromotionPreviewFragment fragment;

    public void onFailure(HttpException httpexception, String s)
    {
    }

    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        String s = (String)responseinfo.result;
        if(JsonHelper.isSuccess(s))
        {
            FatherEntity fatherentity = (FatherEntity)JsonHelper.fromJsonField(s, FatherEntity.class, "data");
            if(fatherentity == null)
                fragment.showRetryView();
            else
            {
                if(fatherentity.getYdGoodsList() != null)
                    LogUtils.w((new StringBuilder("size")).append(fatherentity.getYdGoodsList().size()).toString());
                // pendingGoods is replaced, not appended to: it is cleared, then filled from the
                // reply when the list is present.
                fragment.pendingGoods.clear();
                if(fatherentity.getYdGoodsList() != null)
                    fragment.pendingGoods.addAll(fatherentity.getYdGoodsList());
                // Both loaded flags are set and allGoods is cleared on every parsed reply, even
                // when the goods list is empty or missing.
                fragment.goodsLoaded = true;
                fragment.stockLoaded = true;
                fragment.allGoods.clear();
                // goods is cleared in both branches and the adapter notified, so an empty or
                // missing list empties the goods shown.
                if(fatherentity.getYdGoodsList() != null && fatherentity.getYdGoodsList().size() > 0)
                {
                    fragment.goods.clear();
                    fragment.goods.addAll(fatherentity.getYdGoodsList());
                    fragment.goodsAdapter.notifyDataSetChanged();
                } else
                {
                    fragment.goods.clear();
                    fragment.goodsAdapter.notifyDataSetChanged();
                }
                if(fatherentity.getFilter() != null && fatherentity.getFilter().size() > 0)
                {
                    // FilterGoodAdapter is an inner class of the fragment, so it is created
                    // through the fragment instance.
                    fragment.filterAdapter = fragment.new FilterGoodAdapter(fragment.context, fatherentity.getFilter());
                    fragment.selectedGoodsList.setAdapter(fragment.filterAdapter);
                    return;
                } else
                {
                    // With no filters only the field is cleared; selectedGoodsList is not given a
                    // new adapter here.
                    fragment.filterAdapter = null;
                    return;
                }
            }
        } else
        {
            fragment.showRetryView();
            LogUtils.w("========nodata");
            return;
        }
    }

    ShopGoodsCallback(StorePromotionPreviewFragment storepromotionpreviewfragment)
    {
        super();
        fragment = storepromotionpreviewfragment;
    }
}
