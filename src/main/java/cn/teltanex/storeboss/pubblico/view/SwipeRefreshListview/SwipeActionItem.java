/*
 * Style holder for one menu button, read directly by SwipeRowLayout when a row is built. Changes
 * made after that do not reach the built button, and a width left at 0 gives a zero-width button.
 */
package cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单中的一个按钮: 背景, 宽度(像素), 文字, 字号(sp), 文字颜色
 */
public class SwipeActionItem {

	Drawable background;
	int width;
	String title;
	int titleSize = 14;
	int titleColor = 0xFFFFFFFF;

	/** 按钮的样式取自菜单所在的列表, context 不用保存 */
	public SwipeActionItem(Context context) {
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}
}
