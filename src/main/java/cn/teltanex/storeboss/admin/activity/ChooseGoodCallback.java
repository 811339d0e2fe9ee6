package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.adapter.CategoryAdapter;
import cn.teltanex.storeboss.admin.entity.ChooseGoodEntity;
import cn.teltanex.storeboss.admin.entity.Class1;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Loads the category tree, then the goods of the first subcategory.
 */
class ChooseGoodCallback extends RequestCallBack<String> {
    final AdminMultiChooseGoodActivity activity;

    ChooseGoodCallback(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(ResponseInfo<String> info) {
        this.activity.hideTopBar();
        String result = info.result;
        // Only the "data" field is parsed. When it yields null, nothing is shown and no listeners
        // are attached.
        this.activity.chosenEntity = JsonHelper.fromJsonField(result, ChooseGoodEntity.class, "data");
        if (this.activity.chosenEntity != null) {
            this.activity.expandAdapter = new CategoryAdapter(this.activity.adapterContext, this.activity.chosenEntity.getClass1());
            this.activity.categoryList.setAdapter(this.activity.expandAdapter);
            // Expects at least one top category with at least one subcategory. The first of these
            // is opened and its goods loaded.
            this.activity.categoryList.expandGroup(0);
            this.activity.getGoods(((Class1) this.activity.chosenEntity.getClass1().get(0)).class2.get(0).cid, ((Class1) this.activity.chosenEntity.getClass1().get(0)).type);
            // Listeners are attached after the adapter is set, because they read chosenEntity and
            // expandAdapter.
            this.activity.categoryList.setOnGroupClickListener(new GoodGroupClickListener(this));
            this.activity.categoryList.setOnGroupExpandListener(new GoodGroupExpandListener(this));
            this.activity.categoryList.setOnChildClickListener(new GoodChildClickListener(this));
        }
    }

    public void onFailure(HttpException e, String s) {
        this.activity.hideTopBar();
        // The retry button on the empty view calls loadGoods again.
        this.activity.showEmptyViewWithListener(new RetryClickListener(this));
    }
}
