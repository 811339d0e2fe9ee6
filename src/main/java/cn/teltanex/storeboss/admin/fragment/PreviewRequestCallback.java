/*
 * Handles the response of the category request for the store promotion preview. Either way it
 * hides the loading overlay first; a failure shows an empty view whose retry calls loadGoodsList
 * again, and a success parses the data field into the fragment's selectedEntity, binds the
 * category list and wires the group, expand and child listeners. Those listeners keep this
 * callback and reach the fragment through it.
 */
package cn.teltanex.storeboss.admin.fragment;

import cn.teltanex.storeboss.admin.adapter.CategoryAdapter;
import cn.teltanex.storeboss.admin.entity.ChooseGoodEntity;
import cn.teltanex.storeboss.admin.entity.Class1;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PreviewRequestCallback extends RequestCallBack<String>
{

    final StorePromotionPreviewFragment fragment;

    public void onFailure(HttpException httpexception, String s)
    {
        fragment.hideOverlay();
        fragment.showEmptyWithRetry(new RetryClickListener(this));
    }

    public void onSuccess(ResponseInfo<String> responseinfo)
    {
        fragment.hideOverlay();
        String s = (String)responseinfo.result;
        fragment.selectedEntity = (ChooseGoodEntity)JsonHelper.fromJsonField(s, ChooseGoodEntity.class, "data");
        // If the data field cannot be parsed into an entity, the list keeps its previous adapter
        // and no listeners are attached.
        if(fragment.selectedEntity != null)
        {
            fragment.categoryAdapter = new CategoryAdapter(fragment.context, fragment.selectedEntity.getClass1());
            fragment.categoryList.setAdapter(fragment.categoryAdapter);
            // When there is at least one group, and its first group has at least one child, the
            // first group is opened and its first child's goods loaded.
            if (fragment.selectedEntity.hasFirstSubcategory()) {
                fragment.categoryList.expandGroup(0);
                fragment.loadFilteredGoods(((Class1)fragment.selectedEntity.getClass1().get(0)).class2.get(0).cid, ((Class1)fragment.selectedEntity.getClass1().get(0)).type);
            }
            // These listeners are set after the first group was expanded above, so that expansion
            // does not run GroupExpandListener.
            fragment.categoryList.setOnGroupClickListener(new GroupClickListener(this));
            fragment.categoryList.setOnGroupExpandListener(new GroupExpandListener(this));
            fragment.categoryList.setOnChildClickListener(new ChildClickListener(this));
        }
    }

    PreviewRequestCallback(StorePromotionPreviewFragment storepromotionpreviewfragment)
    {
        super();
        fragment = storepromotionpreviewfragment;
    }
}
