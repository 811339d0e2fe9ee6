package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.adapter.CategoryAdapter;
import cn.teltanex.storeboss.admin.entity.ChooseGoodEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Loads the category tree, shows it, and loads goods for the first subcategory.
 */
class ChooseGoodCallBack extends RequestCallBack<String> {

    final AdminChooseGoodActivity activity;

    ChooseGoodCallBack(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideTopBar();
        String ret = responseInfo.result;
        // If the data field is missing, the result is null and the screen stays as it is, apart
        // from the hidden top bar.
        activity.selectedGood = JsonHelper.fromJsonField(ret, ChooseGoodEntity.class, "data");
        if(activity.selectedGood != null) {
            activity.classAdapter = new CategoryAdapter(activity.context3, activity.selectedGood.getClass1());
            activity.expandableList.setAdapter(activity.classAdapter);
            // Opens the first group and loads its first child's goods. This needs at least one
            // group with one child, or get(0) throws.
            activity.expandableList.expandGroup(0);
            activity.loadGoods(activity.selectedGood.getClass1().get(0).class2.get(0).cid, activity.selectedGood.getClass1().get(0).type);

            // The listeners are attached only after a successful load, because they read
            // selectedGood.
            activity.expandableList.setOnGroupClickListener(new GroupClickListener(this));

            activity.expandableList.setOnGroupExpandListener(new GroupExpandListener(this));

            activity.expandableList.setOnChildClickListener(new ChildClickListener(this));
        }
    }

    @Override
    public void onFailure(HttpException ex, String msg) {
        activity.hideTopBar();
        // Clicking the empty view loads the categories again.
        activity.showEmptyViewWithListener(new ChooseGoodRetryListener(this));
    }
}
