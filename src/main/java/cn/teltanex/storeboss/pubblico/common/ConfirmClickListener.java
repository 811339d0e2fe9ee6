/*
 * Click handler for a dialog button: it calls confirm on the owning PhotoPicker, then dismisses
 * the dialog it was given.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

		final PhotoPicker owner;
		final Dialog dialog;

		ConfirmClickListener(PhotoPicker owner, Dialog dialog) {
			this.owner = owner;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			owner.confirm();
			dialog.dismiss();
		}
	}
