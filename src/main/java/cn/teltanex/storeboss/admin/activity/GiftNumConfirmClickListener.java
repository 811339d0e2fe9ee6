/*
 * Validates the gift quantity typed on EditPromotionGiftGoodsActivity and, when it is usable,
 * returns it to the caller as the "num" result extra before closing.
 */
package cn.teltanex.storeboss.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class GiftNumConfirmClickListener implements View.OnClickListener {

	final EditPromotionGiftGoodsActivity activity;

	GiftNumConfirmClickListener(EditPromotionGiftGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.quantityEdit.getText().toString())) {
			ToastUtils.showShort("请填写赠送数量");
		} else if ("0".equals(activity.quantityEdit.getText().toString())) {
			ToastUtils.showShort("赠送数量需要大于0");
		} else {
			Intent intent = new Intent();
			// The quantity goes back as the raw text, not a number, so the receiver does its own
			// parsing.
			intent.putExtra("num", activity.quantityEdit.getText().toString());
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
