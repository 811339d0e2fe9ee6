/*
 * Toggles every promotion in CopyPromotionActivity. If all are selected it clears them all,
 * otherwise it selects them all. For example, 2 of 3 selected become 3 of 3, and the next press
 * clears all 3.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.Promotion;

class SelectAllClickListener implements View.OnClickListener {

	final CopyPromotionActivity activity;

	SelectAllClickListener(CopyPromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isAllSelected()) {
			for (Promotion p : activity.promotions) {
				p.setSelected(false);
			}
			// Only the data flags change; notifyDataSetChanged makes the adapter rebind and redraw
			// the checkboxes.
			activity.promotionAdapter.notifyDataSetChanged();
		} else {
			for (Promotion p : activity.promotions) {
				p.setSelected(true);
			}
			activity.promotionAdapter.notifyDataSetChanged();
		}
	}

}
