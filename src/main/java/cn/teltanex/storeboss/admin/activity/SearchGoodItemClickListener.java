/*
 * Turns a tapped search result on AdminSearchGoodActivity into the goods object its caller
 * expects, returns it with RESULT_OK and closes. Goods already in a promotion are refused. The
 * activity's giftMode and groupMode flags pick one of three result shapes, each with its own extra
 * key.
 */
package cn.teltanex.storeboss.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.teltanex.storeboss.admin.entity.GiftGoodsInfo;
import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.admin.entity.YdGoodEntity;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import java.util.ArrayList;

class SearchGoodItemClickListener implements AdapterView.OnItemClickListener {

	final AdminSearchGoodActivity activity;

	SearchGoodItemClickListener(AdminSearchGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		YdGoodEntity good = (YdGoodEntity) activity.goods.get(position);
		// A null or empty promotions list counts as free. A good with even one promotion shows a
		// toast and the screen stays open.
		if (good.getPromotions() != null && good.getPromotions().size() > 0) {
			ToastUtils.showShort("该商品已经参加促销活动，不能选择");
		} else if (activity.giftMode) {
			Intent intent = new Intent();
			GiftGoodsInfo ggi = new GiftGoodsInfo();
			ggi.setPack(good.getForm());
			ggi.setGoodsId(good.getGoodsId());
			ggi.setCnName(good.getCnName());
			ggi.setPicPath(good.getPicPath());
			ggi.setGoodsPrice(good.getGoodsPrice());
			ggi.setIndication(good.getIndication());
			ggi.setStorage(good.getStorage());
			// A newly chosen gift starts with quantity "1"; the count can be changed later on the
			// gift editing screen.
			ggi.setQuantity("1");
			intent.putExtra("giftGoodsInfo", ggi);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else if (activity.groupMode) {
			Intent intent = new Intent();
			GroupGoodsList ggi = new GroupGoodsList(good.getGoodsId(), good.getCnName(), good.getForm(), good.getPicPath(), good.getIndication(),
					good.getGoodsPrice(), good.getStorage());
			intent.putExtra("groupGoodsList", ggi);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			Intent intent = new Intent();
			PromotionGoodsInfo pgi = new PromotionGoodsInfo();
			// In the default mode the promotion type comes from the "type" extra that launched
			// this screen. The gift list starts empty rather than null, so callers can add gifts
			// without a null check.
			pgi.setType(activity.getIntent().getStringExtra("type"));
			pgi.setCnName(good.getCnName());
			pgi.setPicPath(good.getPicPath());
			pgi.setGoodsPrice(good.getGoodsPrice());
			pgi.setIndication(good.getIndication());
			pgi.setGoodsId(good.getGoodsId());
			pgi.setPack(good.getForm());
			pgi.setStorage(good.getStorage());
			pgi.setGiftGoodsInfo(new ArrayList<GiftGoodsInfo>());
			intent.putExtra("promotionGoodsInfo", pgi);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
