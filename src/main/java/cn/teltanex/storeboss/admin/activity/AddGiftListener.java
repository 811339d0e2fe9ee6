/*
 * Handles the action button on the gift-promotion edit screen. When the button reads "保存", it
 * submits the promotion. Otherwise it opens the goods picker to add a gift, and refuses once two
 * gifts are already listed. GiftPageChangeListener sets the button text when the page changes, so
 * that text decides which branch runs.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.admin.fragment.EditPromotionGiftGoodsFragment;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class AddGiftListener implements View.OnClickListener {

	final AdminEditZengPromotionActivity activity;
	
	AddGiftListener(AdminEditZengPromotionActivity admineditzengpromotionactivity) {
        super();
        activity = admineditzengpromotionactivity;
    }
	
	@Override
	public void onClick(View v) {
		// The label text, not the page index, decides between submitting and adding, so this
		// literal must match the one set by GiftPageChangeListener exactly.
		if ("保存".equals(activity.saveText.getText().toString())) {
			activity.submit();
			return;
		}
		
		// With two gifts already in giftGoods, size() is 2, so a toast is shown and the picker
		// stays closed.
		if (((EditPromotionGiftGoodsFragment)activity.pagerAdapter.giftFragment).giftGoods.size() >= 2) {
			ToastUtils.showShort("最多只能添加2个赠品");
			return;
		}
		Intent intent = new Intent(activity.context, AdminChooseGoodActivity.class);
		intent.putExtra("storeId", activity.storeId);
		intent.putExtra("type", activity.type);
		intent.putExtra("canSelect", "select");
		intent.putExtra("selectGift", true);
		// Request code 2121 marks this pick when the result comes back to the activity.
		activity.startActivityForResult(intent, 2121);
	}
	
}
