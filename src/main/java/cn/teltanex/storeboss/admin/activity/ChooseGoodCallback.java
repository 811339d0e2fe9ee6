/*
 * Handles the category-tree response for one of two goods chooser screens. Which constructor ran
 * decides which of the two activity fields is set, and both callbacks test chooseActivity to pick
 * a branch. On success the "data" field is parsed into a ChooseGoodEntity and a CategoryAdapter is
 * bound to the expandable list. The first group is then opened and its first child's goods loaded.
 * Group-click, expand and child-click listeners are attached last, and they reach the screen back
 * through this callback. On failure the top bar is hidden and an empty view with a retry listener
 * is shown.
 */
package cn.teltanex.storeboss.admin.activity;

import cn.teltanex.storeboss.admin.adapter.CategoryAdapter;
import cn.teltanex.storeboss.admin.entity.ChooseGoodEntity;
import cn.teltanex.storeboss.admin.entity.Class1;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Loads the category tree, then the goods of the first subcategory, for the multi chooser or
 * (built with AdminChooseGoodActivity) for the single chooser.
 */
class ChooseGoodCallback extends RequestCallBack<String> {
    /**
     * Set only by the multi-chooser constructor. The Good* listeners and RetryClickListener read
     * the screen through this field.
     */
    final AdminMultiChooseGoodActivity activity;
    final AdminChooseGoodActivity chooseActivity;

    /**
     * Leaves chooseActivity null, so both callbacks take the multi-chooser branch.
     */
    ChooseGoodCallback(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
        this.chooseActivity = null;
    }

    /**
     * Leaves activity null, so both callbacks go to the single-chooser branches.
     */
    ChooseGoodCallback(AdminChooseGoodActivity activity) {
        this.activity = null;
        this.chooseActivity = activity;
    }

    public void onSuccess(ResponseInfo<String> info) {
        if (chooseActivity != null) {
            onChooseSuccess(info);
            return;
        }
        this.activity.hideTopBar();
        String result = info.result;
        // If parsing yields null, nothing below runs: no adapter and no listeners are set, and
        // only the top bar has been hidden.
        this.activity.chosenEntity = JsonHelper.fromJsonField(result, ChooseGoodEntity.class, "data");
        if (this.activity.chosenEntity != null) {
            this.activity.expandAdapter = new CategoryAdapter(this.activity.context, this.activity.chosenEntity.getClass1());
            this.activity.categoryList.setAdapter(this.activity.expandAdapter);
            // When there is at least one top category with at least one subcategory, the first of
            // these is opened and its goods loaded.
            if (this.activity.chosenEntity.hasFirstSubcategory()) {
                this.activity.categoryList.expandGroup(0);
                this.activity.loadGoodsByFilter(((Class1) this.activity.chosenEntity.getClass1().get(0)).class2.get(0).cid, ((Class1) this.activity.chosenEntity.getClass1().get(0)).type);
            }
            // These are registered after expandGroup(0), so the initial expansion does not pass
            // through GoodGroupExpandListener.
            this.activity.categoryList.setOnGroupClickListener(new GoodGroupClickListener(this));
            this.activity.categoryList.setOnGroupExpandListener(new GoodGroupExpandListener(this));
            this.activity.categoryList.setOnChildClickListener(new GoodChildClickListener(this));
        }
    }

    /**
     * Each screen gets its own retry listener: ChooseGoodRetryListener for the single chooser,
     * RetryClickListener otherwise.
     */
    public void onFailure(HttpException e, String s) {
        if (chooseActivity != null) {
            chooseActivity.hideTopBar();
            chooseActivity.showEmptyViewWithListener(new ChooseGoodRetryListener(this));
            return;
        }
        this.activity.hideTopBar();
        this.activity.showEmptyViewWithListener(new RetryClickListener(this));
    }

    /**
     * Follows the same steps as the multi branch on the single chooser's own fields (selectedGood,
     * classAdapter, expandableList, context3), calling loadGoods in place of loadGoodsByFilter.
     */
    private void onChooseSuccess(ResponseInfo<String> responseInfo) {
        chooseActivity.hideTopBar();
        String ret = responseInfo.result;
        chooseActivity.selectedGood = JsonHelper.fromJsonField(ret, ChooseGoodEntity.class, "data");
        if(chooseActivity.selectedGood != null) {
            chooseActivity.classAdapter = new CategoryAdapter(chooseActivity.context3, chooseActivity.selectedGood.getClass1());
            chooseActivity.expandableList.setAdapter(chooseActivity.classAdapter);
            // Opens the first group and loads its first child's goods, when there is at least one
            // group with one child.
            if (chooseActivity.selectedGood.hasFirstSubcategory()) {
                chooseActivity.expandableList.expandGroup(0);
                chooseActivity.loadGoods(chooseActivity.selectedGood.getClass1().get(0).class2.get(0).cid, chooseActivity.selectedGood.getClass1().get(0).type);
            }

            // As in the multi branch, listeners come after the initial expansion and loading.
            chooseActivity.expandableList.setOnGroupClickListener(new GroupClickListener(this));

            chooseActivity.expandableList.setOnGroupExpandListener(new GroupExpandListener(this));

            chooseActivity.expandableList.setOnChildClickListener(new ChildClickListener(this));
        }
    }
}
