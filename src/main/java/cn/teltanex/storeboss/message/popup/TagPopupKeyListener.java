package cn.teltanex.storeboss.message.popup;

import android.view.KeyEvent;
import android.view.View;

/**
	* Counts key events on the popup content and dismisses the popup
	* when the second event is a menu key event.
	*/
	class TagPopupKeyListener implements View.OnKeyListener
	{
		final TagPopup popup;
		TagPopupKeyListener(TagPopup popup){
			this.popup = popup;
		}

		public boolean onKey(View v, int keyCode, KeyEvent event)
		{
			
			popup.keyPressCount ++;
			
			// Key down and key up each count, so a single menu press can take the count from 0 to
			// 2 and dismiss.
			if (keyCode == KeyEvent.KEYCODE_MENU && popup.keyPressCount == 2)
			{
				popup.popupWindow.dismiss();
			}
			// Returning false leaves the event to other handlers.
			return false;
		}

};
