/*
 * A row with the menu pinned to the right and the content layered above it. The offset is just the
 * content's negative translationX, clamped between 0 and the total menu width. The menu is hidden
 * whenever the offset is 0.
 */
package cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行: 内容在上层, 菜单靠右藏在内容后面; 左滑内容露出菜单
 */
class SwipeRowLayout extends FrameLayout {

	View contentView;
	final LinearLayout menuView;
	final SwipeActionMenu menu;
	int position;
	/**
	 * Sum of all item widths; the upper bound for the offset.
	 */
	private int menuWidth;

	SwipeRowLayout(Context context, SwipeActionMenu menu, RefreshSwipeMenuListView listView) {
		super(context);
		this.menu = menu;
		menuView = new LinearLayout(context);
		menuView.setOrientation(LinearLayout.HORIZONTAL);
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeActionItem item = menu.getMenuItems().get(i);
			TextView button = new TextView(context);
			button.setText(item.title);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
			button.setTextColor(item.titleColor);
			button.setGravity(Gravity.CENTER);
			if (item.background != null) {
				button.setBackground(item.background);
			}
			button.setOnClickListener(new SwipeItemClickListener(listView, this, i));
			menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
			menuWidth += item.width;
		}
		// The menu is added first, so content added later draws above it and covers it at offset
		// 0.
		addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
	}

	void setContentView(View view) {
		// Content is swapped only when it is a different view, but the offset is reset on every
		// call.
		if (contentView != view) {
			if (contentView != null) {
				removeView(contentView);
			}
			contentView = view;
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		setOffset(0);
	}

	int getMenuWidth() {
		return menuWidth;
	}

	/** 内容左移的距离, 限制在 0 到菜单宽度之间 */
	void setOffset(float offset) {
		// With a 200 px menu, 250 becomes 200 and -10 becomes 0.
		offset = Math.max(0, Math.min(menuWidth, offset));
		if (contentView != null) {
			contentView.setTranslationX(-offset);
		}
		menuView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
	}

	float getOffset() {
		// The offset is read back from the translation, so there is no separate offset field to
		// keep in sync.
		return contentView == null ? 0 : -contentView.getTranslationX();
	}

	boolean isOpen() {
		return getOffset() > 0;
	}

	void open() {
		setOffset(menuWidth);
	}

	void close() {
		setOffset(0);
	}
}
