/*
 * Confirms the save dialog on PromotionDetailActivity by submitting the promotion info fragment,
 * then closing the dialog.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.admin.fragment.PromotionInfoFragment;

class SavePromotionDialogClickListener implements android.content.DialogInterface.OnClickListener {

	final PromotionDetailActivity activity;

	SavePromotionDialogClickListener(PromotionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((PromotionInfoFragment) activity.pageAdapter.infoFragment).submit();
		// The submit runs first, so the dialog is dismissed only after the fragment has started
		// its save.
		dialog.dismiss();
	}

}
