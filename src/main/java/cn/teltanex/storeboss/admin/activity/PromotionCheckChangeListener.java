package cn.teltanex.storeboss.admin.activity;

import android.widget.CompoundButton;

import cn.teltanex.storeboss.admin.entity.Promotion;

/**
 * Writes a row checkbox's state straight into the Promotion bound to that row.
 * CopyPromotionActivity's selection therefore lives in the data, not in the views.
 */
class PromotionCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final PromotionListAdapter adapter;
	final Promotion promotion;

	PromotionCheckChangeListener(PromotionListAdapter adapter, Promotion promotion) {
		this.adapter = adapter;
		this.promotion = promotion;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// PromotionListAdapter detaches this listener before calling setChecked during binding, so
		// only user taps reach this line.
		promotion.setSelected(isChecked);
	}

}
