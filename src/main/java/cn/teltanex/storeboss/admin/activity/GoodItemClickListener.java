/*
 * Turns a tap in the goods list into the chooser's result. The tapped good is copied into one of
 * three result types and put in the result intent, and the activity then finishes with RESULT_OK.
 * The activity's selectGift flag is checked first, then selectGroup, to decide which type is
 * built. Outside gift mode, a good that already carries promotions is refused with a toast and the
 * activity stays open.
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

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

class GoodItemClickListener implements AdapterView.OnItemClickListener {

    final AdminChooseGoodActivity activity;

    GoodItemClickListener(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's goods list, which is the same list the goods adapter
        // shows.
        YdGoodEntity info = activity.goods.get(position);
        // Gift mode skips the promotion check, so a good already in a promotion can still be
        // picked as a gift.
        if(activity.selectGift) {
            Intent intent = new Intent();
            GiftGoodsInfo data = new GiftGoodsInfo();
            // The good's form is carried over into the pack field, as it is in all three result
            // types.
            data.setPack(info.getForm());
            data.setGoodsId(info.getGoodsId());
            data.setCnName(info.getCnName());
            data.setPicPath(info.getPicPath());
            data.setGoodsPrice(info.getGoodsPrice());
            data.setIndication(info.getIndication());
            // A picked gift starts with a quantity of one.
            data.setQuantity("1");
            data.setStorage(info.getStorage());

            intent.putExtra("giftGoodsInfo", data);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            //判断是否参加其他活动了
            if (info.getPromotions() != null  && info.getPromotions().size() > 0 ) {
                // The message says the good is already in a promotion and cannot be chosen; no
                // result is set and the activity stays open.
                ToastUtils.showShort("该商品已经参加促销活动，不能选择");
            } else {
                if (activity.selectGroup) {
                    Intent intent = new Intent();
                    GroupGoodsList data = new GroupGoodsList(
                            info.getGoodsId(),
                            info.getCnName(),
                            info.getForm(),
                            info.getPicPath(),
                            info.getIndication(),
                            info.getGoodsPrice(),
                            info.getStorage()
                    );
                    intent.putExtra("groupGoodsList", data);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent();
                    PromotionGoodsInfo data = new PromotionGoodsInfo();
                    // The promotion type comes from the activity, not from the good.
                    data.setType(activity.type);
                    LogUtils.w("type=======" + activity.type);
                    data.setCnName(info.getCnName());
                    data.setPicPath(info.getPicPath());
                    data.setGoodsPrice(info.getGoodsPrice());
                    data.setIndication(info.getIndication());
                    data.setGoodsId(info.getGoodsId());
                    data.setPack(info.getForm());
                    data.setStorage(info.getStorage());
                    // The promotion starts with an empty gift list rather than null.
                    data.setGiftGoodsInfo(new ArrayList<GiftGoodsInfo>());

                    // Each branch uses its own extra key (giftGoodsInfo, groupGoodsList or
                    // promotionGoodsInfo), and the caller must read that key to get the picked
                    // good.
                    intent.putExtra("promotionGoodsInfo", data);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }
}
