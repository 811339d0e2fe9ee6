/*
 * Opens the edit screen for a tapped promotion: the item at the tapped position in the promotion
 * detail data picks the screen by its type, and every screen gets the item and the store id of the
 * host PromotionDetailActivity. All three screens are started from the activity with request code
 * 723, so the result returns to the activity rather than to the fragment.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.admin.activity.AdminEditPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditZengPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditZuPromotionActivity;
import cn.teltanex.storeboss.admin.activity.PromotionDetailActivity;
import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.admin.entity.PromotionDetailData;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PromotionGoodsItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final PromotionGoodsFragment fragment;
    final PromotionDetailData data;
    
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
    {
        // 按促销类型打开对应的编辑页面：400 赠送，500 组合，其他为普通促销
        Intent intent;
        // The tapped position indexes promotionGoodsInfo directly, so the list's rows must match
        // that list one to one.
        PromotionGoodsInfo promotiongoodsinfo = data.promotionGoodsInfo.get(position);
        // Comparing with the literal first means a null type falls through to the general
        // promotion screen.
        if("400".equals(promotiongoodsinfo.type))
        {
            intent = new Intent(fragment.getActivity(), AdminEditZengPromotionActivity.class);
            intent.putExtra("promotionGoodsInfo", promotiongoodsinfo);
            intent.putExtra("storeId", ((PromotionDetailActivity)fragment.getActivity()).storeId);
            fragment.getActivity().startActivityForResult(intent, 723);
        } else
        if("500".equals(promotiongoodsinfo.type))
        {
            intent = new Intent(fragment.getActivity(), AdminEditZuPromotionActivity.class);
            List list = new ArrayList();
            // The tapped goods itself becomes the first entry of the group list and its own
            // groupGoodsList follows; with two group goods the screen gets three entries.
            list.add(new GroupGoodsList(promotiongoodsinfo.goodsId, promotiongoodsinfo.cnName, promotiongoodsinfo.pack, promotiongoodsinfo.picPath, promotiongoodsinfo.indication, promotiongoodsinfo.goodsPrice, promotiongoodsinfo.storage));
            if(promotiongoodsinfo.groupGoodsList != null && promotiongoodsinfo.groupGoodsList.size() > 0)
                list.addAll(promotiongoodsinfo.groupGoodsList);
            // The list goes in as a Serializable extra, so every entry in it must be serializable
            // when the Intent is parceled.
            intent.putExtra("groupGoodsList", (Serializable)list);
            intent.putExtra("promotionGoodsInfo", promotiongoodsinfo);
            intent.putExtra("storeId", ((PromotionDetailActivity)fragment.getActivity()).storeId);
            fragment.getActivity().startActivityForResult(intent, 723);
        } else
        {
            Intent intent1 = new Intent(fragment.getActivity(), AdminEditPromotionActivity.class);
            intent1.putExtra("promotionGoodsInfo", promotiongoodsinfo);
            intent1.putExtra("storeId", ((PromotionDetailActivity)fragment.getActivity()).storeId);
            fragment.getActivity().startActivityForResult(intent1, 723);
        }
        
        
    }

	PromotionGoodsItemClickListener(
			PromotionGoodsFragment promotionGoodsFragment, PromotionDetailData promotionDetailData) {
        this.fragment = promotionGoodsFragment;
        this.data = promotionDetailData;
	}
}
