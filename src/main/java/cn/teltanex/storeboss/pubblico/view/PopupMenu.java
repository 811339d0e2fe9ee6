/*
 * A drop-down list of text items, optionally with icons, shown under an anchor view. Each
 * constructor inflates the list layout, binds a PopupMenuAdapter that reads items, icons and
 * context from this object, wires the key-counting and counter-resetting listeners, and shows the
 * popup at once. dismissCount is the state shared by those listeners.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.teltanex.storeboss.R;

public class PopupMenu {

	/**
	 * icons is indexed by the same position as items, so when non-empty it needs at least as many
	 * entries as items.
	 */
	@SuppressWarnings("deprecation")
	public PopupMenu(Context context, View anchor, int[] icons, String[] items) {
		this.context = context;
		this.icons = icons;
		this.items = items;
		this.anchor = anchor;

		View menu = LayoutInflater.from(context).inflate(R.layout.popup_menu_layout, null);
		menu.setFocusable(true);
		menu.setFocusableInTouchMode(true);
		// The content view must be focusable in touch mode to receive key events for the key
		// listener.
		menu.setOnKeyListener(new PopupKeyListener(this));

		listView = (ListView) menu.findViewById(R.id.popup_list_view);
		listView.setAdapter(new PopupMenuAdapter(this));

		popupWindow = new PopupWindow(menu, -2, -2);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		// The popup appears as soon as it is constructed, directly below the anchor with no
		// offset.
		popupWindow.showAsDropDown(this.anchor, 0, 0);
	}

	/**
	 * Without icons, the field stays null and the adapter hides every icon view.
	 */
	public PopupMenu(Context context, View anchor, String[] items) {
		this.context = context;
		this.items = items;
		this.anchor = anchor;

		View menu = LayoutInflater.from(context).inflate(R.layout.popup_menu_layout, null);
		menu.setFocusable(true);
		menu.setFocusableInTouchMode(true);
		menu.setOnKeyListener(new PopupKeyListenerB(this));

		listView = (ListView) menu.findViewById(R.id.popup_list_view);
		listView.setAdapter(new PopupMenuAdapter(this));

		popupWindow = new PopupWindow(menu, -2, -2);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new PopupDismissListenerB(this));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.showAsDropDown(this.anchor, 0, 0);
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	public void show() {
		// Reshows below the same anchor after a dismiss.
		popupWindow.showAsDropDown(anchor, 0, 0);
	}

	PopupWindow popupWindow;
	Context context;
	private ListView listView;
	private View anchor;
	private boolean enabled = false;
	int dismissCount = 0;
	/**
	 * Read by PopupMenuAdapter for the row count and labels.
	 */
	String[] items;
	int[] icons;

	/**
	 * Item positions reported to the listener match indexes into items, since getItemId returns
	 * the position.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}
}
