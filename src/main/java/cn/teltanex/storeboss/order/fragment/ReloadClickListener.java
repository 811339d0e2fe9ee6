/*
 * Click listener that opens a StoreOrderListAllFragmentPage's rule dialog by calling its
 * showRuleDialog method.
 */
package cn.teltanex.storeboss.order.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	
	final StoreOrderListAllFragmentPage page;
	
	ReloadClickListener(final StoreOrderListAllFragmentPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		this.page.showRuleDialog();
	}

}
