package cn.teltanex.storeboss.message.popup;

import android.widget.PopupWindow;

	/**
	* Resets the key press counter when the popup is dismissed
	* 
	*/
	class TagPopupDismissListener implements PopupWindow.OnDismissListener
	{
		final TagPopup popup;
		TagPopupDismissListener(TagPopup popup){
			this.popup = popup;
		}
		public void onDismiss()
		{
			// Resetting lets each showing start the menu-key count from zero.
			popup.keyPressCount = 0;
		}
	}
