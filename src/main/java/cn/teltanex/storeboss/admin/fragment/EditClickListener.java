/*
 * Opens the gift goods edit screen for one row, passing the goods and its row index as extras, and
 * also stores the index in the fragment's selectedPosition before launching.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.admin.activity.EditPromotionGiftGoodsActivity;
import cn.teltanex.storeboss.admin.entity.GiftGoodsInfo;

class EditClickListener
    implements android.view.View.OnClickListener
{

    final GiftGoodsAdapter adapter;
    final GiftGoodsInfo goodInfo;
    final int position;

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.fragment.getActivity(), EditPromotionGiftGoodsActivity.class);
        intent.putExtra("GiftGoodsInfo", goodInfo);
        adapter.fragment.selectedPosition = position;
        intent.putExtra("position", position);
        // Started from the fragment rather than its activity, so the result for request code 3494
        // is delivered to the fragment's onActivityResult.
        adapter.fragment.startActivityForResult(intent, 3494);
    }

    EditClickListener(GiftGoodsAdapter giftgoodsadapter, GiftGoodsInfo giftgoodsinfo, int i)
    {
        adapter = giftgoodsadapter;
        goodInfo = giftgoodsinfo;
        position = i;
    }
}
