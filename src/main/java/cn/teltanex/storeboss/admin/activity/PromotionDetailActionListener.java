/*
 * Drives the action button of PromotionDetailActivity. The button's text, set by
 * PromotionPageChangeListener, says which page is shown. That text decides between saving the
 * promotion form and choosing goods for the promotion type.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.admin.fragment.PromotionInfoFragment;

class PromotionDetailActionListener implements View.OnClickListener {

	final PromotionDetailActivity activity;

	PromotionDetailActionListener(PromotionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// "保存" is shown on the first page, so a click there submits the info fragment; any other
		// text means the goods page is shown.
		if ("保存".equals(activity.saveView.getText().toString())) {
			((PromotionInfoFragment) activity.pageAdapter.infoFragment).submit();
		} else {
			// A switch on a String throws NullPointerException if promotionType is null, so the
			// type must be set before this button is used.
			switch (activity.promotionType) {
			case "100":
			case "200":
			case "300":
			case "400":
			{
				Intent intent = new Intent(activity.context, AdminChooseGoodActivity.class);
				intent.putExtra("storeId", activity.storeId);
				intent.putExtra("type", activity.promotionType);
				intent.putExtra("canSelect", "select");
				// Types "100" to "400" use the single chooser with selection on. The result comes
				// back under request code 3232, which tells it apart from the multi chooser's
				// 5678.
				activity.startActivityForResult(intent, 3232);
			}
				break;
			// Type "500" uses the multi-choice chooser. Any type not listed here makes the button
			// do nothing.
			case "500":
			{
				Intent intent = new Intent(activity.context, AdminMultiChooseGoodActivity.class);
				intent.putExtra("storeId", activity.storeId);
				intent.putExtra("type", activity.promotionType);
				activity.startActivityForResult(intent, 5678);
			}
				break;
			}
		}
	}

}
